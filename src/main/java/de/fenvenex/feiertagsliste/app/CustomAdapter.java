/*
 * Binds a list of Feiertag holidays to list rows and lets each row's button open the device
 * calendar's insert screen for that holiday. getView fills a row's text fields from one entry and
 * stores the entry as the button's tag. The adapter itself is the click listener, so onClick reads
 * the entry back from the tag and builds an all-day event intent in addAppointment.
 */
package de.fenvenex.feiertagsliste.app;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

public class CustomAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    /**
     * Stored as given, so getCount, getItem and getView all index into the caller's own list.
     */
    private List<Feiertag> list;

    public CustomAdapter(Context context, List<Feiertag> list) {
    	this.context = context;
    	this.list = list;
    }

    /******** What is the size of Passed Array List ***********/
    public int getCount() {
    	return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Get a single Item of Listview
        Feiertag entry = list.get(position);

        // A recycled row is reused as is and only a missing one is inflated; each text field below
        // is then overwritten for this entry.
        if(convertView==null) {
            // Inflate the Layout for single List item
            LayoutInflater vi_inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            vi = vi_inflater.inflate(R.layout.item_row, null);
        }
        // Set Title 
        TextView tvTitle = (TextView)vi.findViewById(R.id.tvContact);
        tvTitle.setText(entry.GetName());
        // Set Details Column 1
        TextView tvInfo1 = (TextView)vi.findViewById(R.id.tvInfo1);
        tvInfo1.setText(entry.GetOccurence());
        // Set Details Column 3
        TextView tvInfo3 = (TextView)vi.findViewById(R.id.tvInfo3);
        tvInfo3.setText(entry.GetFullDate());
        // Set Details Column 4
        TextView tvInfo4 = (TextView)vi.findViewById(R.id.tvInfo4);
        tvInfo4.setText(entry.GetDayOfWeek());
        // Set Details Column 6 Bridgeday/LongWeekend
        String strInfo = "";
        TextView tvInfo6 = (TextView)vi.findViewById(R.id.tvInfo6);
        if(entry.IsBridgeDay())
        {
        	tvInfo6.setTextColor(context.getResources().getColor(R.color.orange));
        	strInfo = "Brückentag";        
        }
        // Checked after the bridge-day case, so an entry flagged as both shows Langes Wochenende;
        // with neither flag the text stays empty.
        if(entry.IsLongWeekend())
        {
        	tvInfo6.setTextColor(context.getResources().getColor(R.color.orange));
        	strInfo = "Langes Wochenende";
        }
        tvInfo6.setText(strInfo);
        // Day appointment button
        Button btnCreateAppointment = (Button) vi.findViewById(R.id.btnRemove);
        btnCreateAppointment.setFocusableInTouchMode(true);
        // Focusability is switched off so the button does not take focus away from its list row.
        btnCreateAppointment.setFocusable(false);
        btnCreateAppointment.setOnClickListener(this);
        // The entry rides on the button, letting the single shared listener tell which row was
        // clicked.
        btnCreateAppointment.setTag(entry);
        return vi;
    }
    
    public void onClick(View v)
    {
    	Feiertag tempEntry = (Feiertag)(v.getTag());
    	addAppointment(tempEntry.GetYear(), tempEntry.GetMonth(), tempEntry.GetDay(), tempEntry.GetName(), tempEntry.GetOccurence(), tempEntry.GetFullDate());
        notifyDataSetChanged();
    }
    
    private void addAppointment(int iYear, int iMonth, int iDay, String strAppointmentName, String strLocation, String strFullDate)
    {    	
    	Calendar beginTime = Calendar.getInstance();
    	Calendar endTime = Calendar.getInstance();
    	// Calendar counts months from 0, so a stored month of 0 with day 1 gives January 1; the
    	// event spans 00:00 to 23:59 of that day.
    	beginTime.set(iYear, iMonth, iDay, 0, 0);
    	endTime.set(iYear, iMonth, iDay, 23, 59);
    	Intent intent = new Intent(Intent.ACTION_INSERT)
            .setData(Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
            .putExtra(Events.TITLE, strAppointmentName)
            .putExtra(Events.DESCRIPTION, strAppointmentName + ": " + strFullDate)
            .putExtra(Events.EVENT_LOCATION, strLocation)
            .putExtra(Events.ALL_DAY, true)
            .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);

    	context.startActivity(intent);
    }
    
    private void showDialog(Feiertag entry)
    {
    }

}
