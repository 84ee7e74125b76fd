/*
 * Drives the German holiday list under Robolectric with German resources and checks its rows,
 * calendar button, ad banner, back key and menu. The static helpers start a screen with an
 * optional year, look up a row by the name in tvContact and compare its date, weekday and mark
 * columns. OtherListsTest reuses these helpers for the other lists.
 */
package de.fenvenex.feiertagsliste.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.appbrain.AppBrainBanner;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class FeiertagActivityTest {

  /** Starts a list screen as MainActivity does, with the year as "Data" unless it is null. */
  static <T extends Activity> T start(Class<T> screen, Integer year) {
    // The year goes in as an int extra named "Data", the same key MainActivity uses; without it
    // the screen falls back to 2000, as easterFollowsTheYear checks.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    if (year != null) {
      intent.putExtra("Data", year);
    }
    // setup runs create, start and resume, so the list is already filled when the activity is
    // returned.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  static int rowCount(Activity activity) {
    return ((ListView) activity.findViewById(R.id.ListView01)).getAdapter().getCount();
  }

  /** The row of the list that shows the day of that name. */
  static View row(Activity activity, String name) {
    ListView list = activity.findViewById(R.id.ListView01);
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Passing null as the convert view builds a fresh row for every index, so rows off the
      // screen are found too.
      View row = adapter.getView(i, null, list);
      if (name.equals(text(row, R.id.tvContact))) {
        return row;
      }
    }
    throw new AssertionError("no row " + name);
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Asserts the date, weekday and mark that the row of that name shows. */
  static void assertDay(Activity activity, String name, String date, String weekday,
      String mark) {
    View row = row(activity, name);
    // The day's name is the assertion message, so a failure shows which row was wrong.
    assertEquals(name, date, text(row, R.id.tvInfo3));
    assertEquals(name, weekday, text(row, R.id.tvInfo4));
    assertEquals(name, mark, text(row, R.id.tvInfo6));
  }

  @Test
  public void germanListOf2024() {
    FeiertagActivity activity = start(FeiertagActivity.class, 2024);
    // Germany 2024 has 18 rows, counting Pfingstsonntag and the Wednesday Buß- und Bettag.
    assertEquals(18, rowCount(activity));
    // Marks follow the weekday: a Friday or Monday holiday is a long weekend and a Thursday a
    // bridge day, while a Sunday such as Pfingstsonntag on 19.05.2024 gets none.
    assertDay(activity, "Karfreitag", "29.03.2024", "Freitag", "Langes Wochenende");
    assertDay(activity, "Ostermontag", "01.04.2024", "Montag", "Langes Wochenende");
    assertDay(activity, "Christi Himmelfahrt", "09.05.2024", "Donnerstag", "Brückentag");
    assertDay(activity, "Pfingstmontag", "20.05.2024", "Montag", "Langes Wochenende");
    assertDay(activity, "Fronleichnam", "30.05.2024", "Donnerstag", "Brückentag");
    assertDay(activity, "Pfingstsonntag", "19.05.2024", "Sonntag", "");
    // Both kinds of mark are drawn in the orange colour resource.
    int orange = activity.getResources().getColor(R.color.orange);
    assertEquals(orange,
        ((TextView) row(activity, "Fronleichnam").findViewById(R.id.tvInfo6)).getCurrentTextColor());
    assertEquals(orange,
        ((TextView) row(activity, "Karfreitag").findViewById(R.id.tvInfo6)).getCurrentTextColor());
  }

  @Test
  public void easterFollowsTheYear() {
    // Without "Data" the list is for 2000.
    assertDay(start(FeiertagActivity.class, null), "Ostersonntag", "23.04.2000", "Sonntag", "");
    // 2008 had an early Easter on 23 March, so Karfreitag, two days earlier, is 21 March and still
    // gets the long-weekend mark.
    assertDay(start(FeiertagActivity.class, 2008), "Ostersonntag", "23.03.2008", "Sonntag", "");
    assertDay(start(FeiertagActivity.class, 2008), "Karfreitag", "21.03.2008", "Freitag",
        "Langes Wochenende");
  }

  @Test
  public void bussUndBettagIsTheWednesdayBefore23November() {
    // 23 November 2024 is a Saturday, so the Wednesday before it is the 20th; in 2023 it is a
    // Thursday, which gives the 22nd.
    assertDay(start(FeiertagActivity.class, 2024), "Buß- und Bettag", "20.11.2024", "Mittwoch", "");
    assertDay(start(FeiertagActivity.class, 2023), "Buß- und Bettag", "22.11.2023", "Mittwoch", "");
  }

  @Test
  public void calendarButtonEntersTheDay() {
    FeiertagActivity activity = start(FeiertagActivity.class, 2024);
    // The row's btnRemove button starts an insert intent for the system calendar's events.
    row(activity, "Karfreitag").findViewById(R.id.btnRemove).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_INSERT, intent.getAction());
    assertEquals(Events.CONTENT_URI, intent.getData());
    Calendar begin = Calendar.getInstance();
    begin.setTimeInMillis(intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    Calendar end = Calendar.getInstance();
    end.setTimeInMillis(intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    for (Calendar cal : new Calendar[] {begin, end}) {
      assertEquals(2024, cal.get(Calendar.YEAR));
      assertEquals(Calendar.MARCH, cal.get(Calendar.MONTH));
      assertEquals(29, cal.get(Calendar.DAY_OF_MONTH));
    }
    // The event spans the whole day, from 00:00 to 23:59 on 29 March, and is also flagged all-day.
    assertEquals(0, begin.get(Calendar.HOUR_OF_DAY) * 60 + begin.get(Calendar.MINUTE));
    assertEquals(23 * 60 + 59, end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE));
    assertEquals("Karfreitag", intent.getStringExtra(Events.TITLE));
    assertEquals("Karfreitag: 29.03.2024", intent.getStringExtra(Events.DESCRIPTION));
    // The location field carries the row's region text.
    assertEquals("alle Bundesländer", intent.getStringExtra(Events.EVENT_LOCATION));
    assertTrue(intent.getBooleanExtra(Events.ALL_DAY, false));
  }

  @Test
  public void bannerSwapsBetweenAmazonAndAppBrain() {
    FeiertagActivity activity = start(FeiertagActivity.class, 2024);
    ViewGroup adContainer = activity.findViewById(R.id.adContainer);
    assertEquals(1, adContainer.getChildCount());
    assertTrue(adContainer.getChildAt(0) instanceof AppBrainBanner);

    FeiertagActivity.AmazonAdListener listener = activity.new AmazonAdListener();
    // Two load callbacks in a row still leave one child, so a loaded banner is not added twice.
    listener.onAdLoaded(null, new AdProperties("BANNER"));
    listener.onAdLoaded(null, new AdProperties("BANNER"));
    assertEquals(1, adContainer.getChildCount());
    AdLayout amazon = (AdLayout) adContainer.getChildAt(0);

    // Two failures in a row: the first swaps, the second changes nothing.
    amazon.loadAd(new AdTargetingOptions());
    amazon.loadAd(new AdTargetingOptions());
    // Lets the main looper run pending work so the load results arrive before the container is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, adContainer.getChildCount());
    assertTrue(adContainer.getChildAt(0) instanceof AppBrainBanner);
  }

  @Test
  public void backShowsTheInterstitialFallbackAndCloses() {
    // Clears earlier log entries so that only this screen's warning can pass the check.
    ShadowLog.clear();
    FeiertagActivity activity = start(FeiertagActivity.class, 2024);
    // With no interstitial shown, back logs a warning under the tag SimpleAdSample and finishes
    // the screen.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    boolean warned = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SimpleAdSample")) {
      warned |= item.type == Log.WARN && item.msg.startsWith("The ad was not shown");
    }
    assertTrue(warned);
  }

  @Test
  public void listMenuItemOpensTheImprint() {
    FeiertagActivity activity = start(FeiertagActivity.class, 2024);
    // The action_settings menu item opens the imprint, as it does in MainActivity.
    shadowOf(activity).clickMenuItem(R.id.action_settings);
    assertEquals(ImpressumActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
