/*
 * Start screen with a year picker and four buttons, each opening a different holiday list activity
 * for the chosen year. Every button passes the year as an int extra under the key Data. The
 * options menu adds an entry that opens ImpressumActivity.
 */
package de.fenvenex.feiertagsliste.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

public class MainActivity extends ActionBarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    
    final NumberPicker nPicker = (NumberPicker) findViewById(R.id.numberPicker);
    // Years run from 1977 to 2050, starting at 2014; with wrapping on, stepping past 2050 returns
    // to 1977.
    nPicker.setMinValue(1977);
    nPicker.setMaxValue(2050);  
    nPicker.setValue(2014);
    nPicker.setWrapSelectorWheel(true);
    
    Button clickFeier = (Button) findViewById(R.id.clickFeiertage);
    clickFeier.setOnClickListener(new View.OnClickListener() {
    
      @Override
      public void onClick(View v) {
        Intent feier = new Intent(v.getContext(), FeiertagActivity.class);
        // The value is read at click time, so spinning the picker to 2020 and then tapping sends
        // 2020, not the initial 2014.
        feier.putExtra("Data", nPicker.getValue());
        startActivity(feier); 
      }
    });
    
    Button clickFest = (Button) findViewById(R.id.clickFesttage);
    clickFest.setOnClickListener(new View.OnClickListener() {
    
      @Override
      public void onClick(View v) {
        Intent fest = new Intent(v.getContext(), FesttagActivity.class);
        fest.putExtra("Data", nPicker.getValue());
        startActivity(fest); 
      }
    });
    
    Button clickAustria = (Button) findViewById(R.id.clickAustria);
    clickAustria.setOnClickListener(new View.OnClickListener() {
    
      @Override
      public void onClick(View view) {
        Intent austria = new Intent(view.getContext(), FeierAustriaActivity.class);
        austria.putExtra("Data", nPicker.getValue());
        startActivity(austria);
      }
    });
    
    Button clickSwiss = (Button) findViewById(R.id.clickSwiss);
    clickSwiss.setOnClickListener(new View.OnClickListener() {
    
      @Override
      public void onClick(View view) {
        Intent swiss = new Intent(view.getContext(), FeierSwissActivity.class);
        swiss.putExtra("Data", nPicker.getValue());
        startActivity(swiss);
      }
    });
          
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    // Returning true makes the inflated menu shown.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean bReturnValue = false;
    int id = item.getItemId();

    // Only the settings item is handled here, opening ImpressumActivity and reporting true; any
    // other item goes to the superclass, whose result is returned.
    if (id == R.id.action_settings) {
        Intent impressum = new Intent(this, ImpressumActivity.class);
        startActivity(impressum);
        bReturnValue = true;
      } else {
        bReturnValue = super.onOptionsItemSelected(item);
      }
      return bReturnValue;
  }
}
