/*
 * Shows the holidays of one year, passed in by the starting intent, as a ListView backed by
 * CustomAdapter, with the German states (or, for one entry, the city) where each applies. initList
 * fills the shared feiertage list before the adapter is built: fixed dates are parsed directly,
 * and movable feasts are offset from 1 March by the Easter Sunday day count from CalcEastern. Each
 * entry is flagged by weekday as a possible bridge day or long weekend. A banner area starts with
 * an Amazon ad and swaps to an AppBrain banner whenever Amazon fails, tracked by
 * isAmazonAdEnabled. Pressing back shows an interstitial, with AppBrain as the fallback, before
 * the activity closes.
 */
package de.fenvenex.feiertagsliste.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FeiertagActivity extends ActionBarActivity {
	/**
	 * AppBrain banner built in onCreate, but it only enters adContainer after an Amazon banner
	 * fails to load.
	 */
	private AppBrainBanner appbrainAdView;
	private static final String LOG_TAG = "SimpleAdSample";
	private static final String LOG_TAG2 = "InterstitialAdSample";
	/**
	 * Holds exactly one banner at a time, either amazonAdView or appbrainAdView; AmazonAdListener
	 * swaps them.
	 */
	private ViewGroup adContainer;
	private AdLayout amazonAdView;
	/**
	 * True while amazonAdView is the child of adContainer; the listener checks it so that a view
	 * is never added twice.
	 */
	private boolean isAmazonAdEnabled;
	/**
	 * Filled by initList and AddFeiertag and handed to CustomAdapter. Entries are only appended,
	 * never cleared, and they keep the order in which they were added.
	 */
	final List<Feiertag> feiertage = new ArrayList<Feiertag>();
	/**
	 * Created and loaded in onCreate so that it has time to load before the user presses back.
	 */
	private InterstitialAd interstitialAd;

	// The app key from the Amazon Mobile Ads account
	private static final String APP_KEY = "YOUR_AMAZON_APP_KEY";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feiertage);
		Intent intent1 = getIntent();
		// Falls back to the year 2000 when the starting intent carries no "Data" extra.
		int year = intent1.getIntExtra("Data", 2000);
		// The list is filled before the adapter is created and set, so the first display already
		// shows every holiday.
		initList(year);

		final ListView listView = (ListView) findViewById(R.id.ListView01);
		listView.setClickable(true);

		CustomAdapter adapter = new CustomAdapter(this, feiertage);

		listView.setAdapter(adapter);

		// Set up the amazon ad view.
		AdRegistration.setAppKey(APP_KEY);
		// Amazon SDK logging and test mode are both switched off before the ad view is created.
		AdRegistration.enableLogging(false);
		AdRegistration.enableTesting(false);
		// SIZE_AUTO lets the SDK choose the banner size for the screen.
		amazonAdView = new AdLayout(this, AdSize.SIZE_AUTO);
		amazonAdView.setListener(new AmazonAdListener());
		// Set up the appbrain ad view.
		AppBrain.initApp(this);
		// AppBrain must be initialised with initApp before this fallback banner and the fallback
		// interstitial are used.
		appbrainAdView = new AppBrainBanner(this);
		// Find the container in which to put Ads.
		adContainer = (ViewGroup) findViewById(R.id.adContainer);
		// The flag is set to match the view added on the next line; otherwise the first load
		// failure would not swap to AppBrain.
		isAmazonAdEnabled = true;
		adContainer.addView(amazonAdView);
		// Load an ad.
		amazonAdView.loadAd(new AdTargetingOptions());

		interstitialAd = new InterstitialAd(this);
		// This is the only load call, so one interstitial is loaded per activity instance.
		loadInterstitial();
	}

	private void loadInterstitial() {

		interstitialAd.loadAd();

	}

	private void showInterstitial() {
		// showAd() returns false if the ad could not be shown; in that case
		// an appbrain interstitial is shown instead.
		if (!interstitialAd.showAd()) {
			// Reuses the banner log tag even though the message concerns the interstitial.
			Log.w(LOG_TAG,
					"The ad was not shown. Check the logcat for more information.");
			AppBrain.getAds().showInterstitial(this);
		}
	}

	@Override
	public void onBackPressed() {
		// The interstitial is requested first, while the activity is still running; finish() and
		// super.onBackPressed() then close it.
		showInterstitial();
		finish();
		super.onBackPressed();
	}

	/**
	 * Appends holiday entries in fixed block order. Each block parses a "year-MM-dd" string into a
	 * Calendar at local midnight, adds a day offset, and formats the result as "dd.MM.yyyy" and as
	 * a weekday name. It then builds a Feiertag and marks it as a bridge day (Tuesday or Thursday)
	 * or a long weekend (Monday or Friday). Movable feasts start from "year-03-01" and add
	 * CalcEastern(year) plus a fixed shift, so every one of them follows from Easter Sunday.
	 */
	public void initList(int year) {
		String dateInString = year + "-01-01";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat fmtIn = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// SimpleDateFormat parses in the default time zone, so the Calendar holds local
			// midnight of that day.
			cal.setTime(fmtIn.parse(dateInString));
		} catch (ParseException e) {
			// On a ParseException, cal keeps the current date and time from Calendar.getInstance()
			// and the block carries on with that date.
			e.printStackTrace();
		}
		int minus = 0;
		// Fixed-date holidays use offset 0, so this add leaves the date unchanged.
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate = new Date(cal.getTimeInMillis());
		dateInString = fmtOut.format(resultDate);

		SimpleDateFormat formatterNew = null;
		String day = null;

		// "EEEE" gives the full weekday name in the device's default locale.
		formatterNew = new SimpleDateFormat("EEEE");
		day = formatterNew.format(resultDate);
		// Months are 0-based (Calendar.JANUARY is 0), matching Date.getMonth() used for the
		// movable feasts.
		Feiertag ft = new Feiertag("Neujahr", "alle Bundesländer", 1,
				Calendar.JANUARY, year);

		// Date.getDay() counts from Sunday as 0, so 2 and 4 are Tuesday and Thursday: one working
		// day lies between the holiday and the weekend.
		if (resultDate.getDay() == 2 || resultDate.getDay() == 4) {
			ft.SetBridgeday(true);
		}
		// 1 and 5 are Monday and Friday, which border a weekend. A Saturday or Sunday holiday gets
		// neither flag; for example, Neujahr 2024 was a Monday and is marked as a long weekend.
		if (resultDate.getDay() == 1 || resultDate.getDay() == 5) {
			ft.SetLongWeekend(true);
		}
		ft.SetFullDate(dateInString);
		ft.SetDayOfWeek(day);
		feiertage.add(ft);

		dateInString = year + "-01-06";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn1 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn1.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut1 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate1 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut1.format(resultDate1);

		SimpleDateFormat formatterNew1 = null;
		String day1 = null;

		formatterNew1 = new SimpleDateFormat("EEEE");
		day1 = formatterNew1.format(resultDate1);
		Feiertag ft1 = new Feiertag("Hl. Drei Könige",
				"Baden-Württemberg, Bayern, Sachsen-Anhalt", 6,
				Calendar.JANUARY, year);

		if (resultDate1.getDay() == 2 || resultDate1.getDay() == 4) {
			ft1.SetBridgeday(true);
		}
		if (resultDate1.getDay() == 1 || resultDate1.getDay() == 5) {
			ft1.SetLongWeekend(true);
		}
		ft1.SetFullDate(dateInString);
		ft1.SetDayOfWeek(day1);
		feiertage.add(ft1);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn2.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Good Friday is two days before Easter Sunday. For 2024, CalcEastern returns 30, so the
		// offset 28 added to 01.03 gives 29.03.2024.
		minus = CalcEastern(year) - 2;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut2 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate2 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut2.format(resultDate2);

		SimpleDateFormat formatterNew2 = null;
		String day2 = null;

		formatterNew2 = new SimpleDateFormat("EEEE");
		day2 = formatterNew2.format(resultDate2);
		// Movable feasts take day and month from the computed Date rather than from literals,
		// because they change every year.
		Feiertag ft2 = new Feiertag("Karfreitag", "alle Bundesländer",
				resultDate2.getDate(), resultDate2.getMonth(), year);

		if (resultDate2.getDay() == 2 || resultDate2.getDay() == 4) {
			ft2.SetBridgeday(true);
		}
		if (resultDate2.getDay() == 1 || resultDate2.getDay() == 5) {
			ft2.SetLongWeekend(true);
		}
		ft2.SetFullDate(dateInString);
		ft2.SetDayOfWeek(day2);
		feiertage.add(ft2);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn3 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn3.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// For 2024, the offset 30 added to 01.03 gives Sunday 31.03.2024.
		minus = CalcEastern(year);
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut3 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate3 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut3.format(resultDate3);

		SimpleDateFormat formatterNew3 = null;
		String day3 = null;

		formatterNew3 = new SimpleDateFormat("EEEE");
		day3 = formatterNew3.format(resultDate3);
		Feiertag ft3 = new Feiertag("Ostersonntag", "alle Bundesländer",
				resultDate3.getDate(), resultDate3.getMonth(), year);

		if (resultDate3.getDay() == 2 || resultDate3.getDay() == 4) {
			ft3.SetBridgeday(true);
		}
		if (resultDate3.getDay() == 1 || resultDate3.getDay() == 5) {
			ft3.SetLongWeekend(true);
		}
		ft3.SetFullDate(dateInString);
		ft3.SetDayOfWeek(day3);
		feiertage.add(ft3);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn4 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn4.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar.add carries across month ends: 2024 gives offset 31, which is 01.04.2024, and
		// the Monday sets the long-weekend flag.
		minus = CalcEastern(year) + 1;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut4 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate4 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut4.format(resultDate4);

		SimpleDateFormat formatterNew4 = null;
		String day4 = null;

		formatterNew4 = new SimpleDateFormat("EEEE");
		day4 = formatterNew4.format(resultDate4);
		Feiertag ft4 = new Feiertag("Ostermontag", "alle Bundesländer",
				resultDate4.getDate(), resultDate4.getMonth(), year);

		if (resultDate4.getDay() == 2 || resultDate4.getDay() == 4) {
			ft4.SetBridgeday(true);
		}
		if (resultDate4.getDay() == 1 || resultDate4.getDay() == 5) {
			ft4.SetLongWeekend(true);
		}
		ft4.SetFullDate(dateInString);
		ft4.SetDayOfWeek(day4);
		feiertage.add(ft4);

		dateInString = year + "-05-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn5 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn5.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Labour Day is a fixed date. Ascension, added next, can fall as early as 30 April, so the
		// list order is not strictly by date.
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut5 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate5 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut5.format(resultDate5);

		SimpleDateFormat formatterNew5 = null;
		String day5 = null;

		formatterNew5 = new SimpleDateFormat("EEEE");
		day5 = formatterNew5.format(resultDate5);
		Feiertag ft5 = new Feiertag("Tag der Arbeit", "alle Bundesländer", 1,
				Calendar.MAY, year);

		if (resultDate5.getDay() == 2 || resultDate5.getDay() == 4) {
			ft5.SetBridgeday(true);
		}
		if (resultDate5.getDay() == 1 || resultDate5.getDay() == 5) {
			ft5.SetLongWeekend(true);
		}
		ft5.SetFullDate(dateInString);
		ft5.SetDayOfWeek(day5);
		feiertage.add(ft5);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn6 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn6.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Ascension is 39 days after Easter. For 2024 the offset 69 gives 09.05.2024, a Thursday,
		// so it is flagged as a bridge day.
		minus = CalcEastern(year) + 39;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut6 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate6 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut6.format(resultDate6);

		SimpleDateFormat formatterNew6 = null;
		String day6 = null;

		formatterNew6 = new SimpleDateFormat("EEEE");
		day6 = formatterNew6.format(resultDate6);
		Feiertag ft6 = new Feiertag("Christi Himmelfahrt",
				"alle Bundesländer", resultDate6.getDate(),
				resultDate6.getMonth(), year);

		if (resultDate6.getDay() == 2 || resultDate6.getDay() == 4) {
			ft6.SetBridgeday(true);
		}
		if (resultDate6.getDay() == 1 || resultDate6.getDay() == 5) {
			ft6.SetLongWeekend(true);
		}
		ft6.SetFullDate(dateInString);
		ft6.SetDayOfWeek(day6);
		feiertage.add(ft6);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn61 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn61.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Whit Sunday is 49 days after Easter: 19.05.2024 for 2024.
		minus = CalcEastern(year) + 49;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut61 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate61 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut61.format(resultDate61);

		SimpleDateFormat formatterNew61 = null;
		String day61 = null;

		formatterNew61 = new SimpleDateFormat("EEEE");
		day61 = formatterNew61.format(resultDate61);
		Feiertag ft61 = new Feiertag("Pfingstsonntag", "alle Bundesländer",
				resultDate61.getDate(), resultDate61.getMonth(), year);

		if (resultDate61.getDay() == 2 || resultDate61.getDay() == 4) {
			ft61.SetBridgeday(true);
		}
		if (resultDate61.getDay() == 1 || resultDate61.getDay() == 5) {
			ft61.SetLongWeekend(true);
		}
		ft61.SetFullDate(dateInString);
		ft61.SetDayOfWeek(day61);
		feiertage.add(ft61);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn7 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn7.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Whit Monday is 50 days after Easter: 20.05.2024 for 2024.
		minus = CalcEastern(year) + 50;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut7 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate7 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut7.format(resultDate7);

		SimpleDateFormat formatterNew7 = null;
		String day7 = null;

		formatterNew7 = new SimpleDateFormat("EEEE");
		day7 = formatterNew7.format(resultDate7);
		Feiertag ft7 = new Feiertag("Pfingstmontag", "alle Bundesländer",
				resultDate7.getDate(), resultDate7.getMonth(), year);

		if (resultDate7.getDay() == 2 || resultDate7.getDay() == 4) {
			ft7.SetBridgeday(true);
		}
		if (resultDate7.getDay() == 1 || resultDate7.getDay() == 5) {
			ft7.SetLongWeekend(true);
		}
		ft7.SetFullDate(dateInString);
		ft7.SetDayOfWeek(day7);
		feiertage.add(ft7);

		dateInString = year + "-03-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn8 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn8.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Corpus Christi is 60 days after Easter, so it always falls on a Thursday and gets the
		// bridge-day flag; for 2024 it is 30.05.2024.
		minus = CalcEastern(year) + 60;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut8 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate8 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut8.format(resultDate8);

		SimpleDateFormat formatterNew8 = null;
		String day8 = null;

		formatterNew8 = new SimpleDateFormat("EEEE");
		day8 = formatterNew8.format(resultDate8);
		Feiertag ft8 = new Feiertag(
				"Fronleichnam",
				"Baden-Württemberg, Bayern, Hessen, Nordrhein-Westfalen, Rheinland-Pfalz, Saarland",
				resultDate8.getDate(), resultDate8.getMonth(), year);

		if (resultDate8.getDay() == 2 || resultDate8.getDay() == 4) {
			ft8.SetBridgeday(true);
		}
		if (resultDate8.getDay() == 1 || resultDate8.getDay() == 5) {
			ft8.SetLongWeekend(true);
		}
		ft8.SetFullDate(dateInString);
		ft8.SetDayOfWeek(day8);
		feiertage.add(ft8);

		dateInString = year + "-08-08";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn9 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn9.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut9 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate9 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut9.format(resultDate9);

		SimpleDateFormat formatterNew9 = null;
		String day9 = null;

		formatterNew9 = new SimpleDateFormat("EEEE");
		day9 = formatterNew9.format(resultDate9);
		// This entry's region is a single city, not a list of states.
		Feiertag ft9 = new Feiertag("Augsburger Friedensfest", "Augsburg Stadt",
				8, Calendar.AUGUST, year);

		if (resultDate9.getDay() == 2 || resultDate9.getDay() == 4) {
			ft9.SetBridgeday(true);
		}
		if (resultDate9.getDay() == 1 || resultDate9.getDay() == 5) {
			ft9.SetLongWeekend(true);
		}
		ft9.SetFullDate(dateInString);
		ft9.SetDayOfWeek(day9);
		feiertage.add(ft9);

		dateInString = year + "-08-15";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn10 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn10.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut10 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate10 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut10.format(resultDate10);

		SimpleDateFormat formatterNew10 = null;
		String day10 = null;

		formatterNew10 = new SimpleDateFormat("EEEE");
		day10 = formatterNew10.format(resultDate10);
		Feiertag ft10 = new Feiertag("Mariä Himmelfahrt", "Bayern, Saarland", 15,
				Calendar.AUGUST, year);

		if (resultDate10.getDay() == 2 || resultDate10.getDay() == 4) {
			ft10.SetBridgeday(true);
		}
		if (resultDate10.getDay() == 1 || resultDate10.getDay() == 5) {
			ft10.SetLongWeekend(true);
		}
		ft10.SetFullDate(dateInString);
		ft10.SetDayOfWeek(day10);
		feiertage.add(ft10);

		dateInString = year + "-10-03";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn11 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn11.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut11 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate11 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut11.format(resultDate11);

		SimpleDateFormat formatterNew11 = null;
		String day11 = null;

		formatterNew11 = new SimpleDateFormat("EEEE");
		day11 = formatterNew11.format(resultDate11);
		Feiertag ft11 = new Feiertag("Tag der Deutschen Einheit",
				"alle Bundesländer", 3, Calendar.OCTOBER, year);

		if (resultDate11.getDay() == 2 || resultDate11.getDay() == 4) {
			ft11.SetBridgeday(true);
		}
		if (resultDate11.getDay() == 1 || resultDate11.getDay() == 5) {
			ft11.SetLongWeekend(true);
		}
		ft11.SetFullDate(dateInString);
		ft11.SetDayOfWeek(day11);
		feiertage.add(ft11);

		dateInString = year + "-10-31";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn12 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn12.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut12 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate12 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut12.format(resultDate12);

		SimpleDateFormat formatterNew12 = null;
		String day12 = null;

		formatterNew12 = new SimpleDateFormat("EEEE");
		day12 = formatterNew12.format(resultDate12);
		Feiertag ft12 = new Feiertag(
				"Reformationstag",
				"Brandenburg, Mecklenburg-Vorpommern, Sachsen, Sachsen-Anhalt, Thüringen",
				31, Calendar.OCTOBER, year);

		if (resultDate12.getDay() == 2 || resultDate12.getDay() == 4) {
			ft12.SetBridgeday(true);
		}
		if (resultDate12.getDay() == 1 || resultDate12.getDay() == 5) {
			ft12.SetLongWeekend(true);
		}
		ft12.SetFullDate(dateInString);
		ft12.SetDayOfWeek(day12);
		feiertage.add(ft12);

		dateInString = year + "-11-01";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn13 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn13.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut13 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate13 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut13.format(resultDate13);

		SimpleDateFormat formatterNew13 = null;
		String day13 = null;

		formatterNew13 = new SimpleDateFormat("EEEE");
		day13 = formatterNew13.format(resultDate13);
		Feiertag ft13 = new Feiertag(
				"Allerheiligen",
				"Baden-Württemberg, Bayern, Nordrhein-Westfalen, Rheinland-Pfalz, Saarland",
				1, Calendar.NOVEMBER, year);

		if (resultDate13.getDay() == 2 || resultDate13.getDay() == 4) {
			ft13.SetBridgeday(true);
		}
		if (resultDate13.getDay() == 1 || resultDate13.getDay() == 5) {
			ft13.SetLongWeekend(true);
		}
		ft13.SetFullDate(dateInString);
		ft13.SetDayOfWeek(day13);
		feiertage.add(ft13);

		dateInString = year + "-11-22";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn14 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn14.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Buß- und Bettag is the Wednesday before 23 November: back from the 22nd to a Wednesday.
		minus = -((cal.get(Calendar.DAY_OF_WEEK) - Calendar.WEDNESDAY + 7) % 7);
		// For 2024 the 22nd is a Friday (DAY_OF_WEEK 6): (6 - 4 + 7) % 7 = 2, so minus is -2 and
		// the result is 20.11.2024. If the 22nd is itself a Wednesday the offset is 0, so the date
		// always lies between 16 and 22 November.
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut14 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate14 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut14.format(resultDate14);

		SimpleDateFormat formatterNew14 = null;
		String day14 = null;

		formatterNew14 = new SimpleDateFormat("EEEE");
		day14 = formatterNew14.format(resultDate14);
		// Day and month come from the computed Wednesday; the month is always November, since at
		// most six days are subtracted.
		Feiertag ft14 = new Feiertag("Buß- und Bettag", "Sachsen",
				resultDate14.getDate(), resultDate14.getMonth(), year);

		if (resultDate14.getDay() == 2 || resultDate14.getDay() == 4) {
			ft14.SetBridgeday(true);
		}
		if (resultDate14.getDay() == 1 || resultDate14.getDay() == 5) {
			ft14.SetLongWeekend(true);
		}
		ft14.SetFullDate(dateInString);
		ft14.SetDayOfWeek(day14);
		feiertage.add(ft14);

		dateInString = year + "-12-25";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn15 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn15.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut15 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate15 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut15.format(resultDate15);

		SimpleDateFormat formatterNew15 = null;
		String day15 = null;

		formatterNew15 = new SimpleDateFormat("EEEE");
		day15 = formatterNew15.format(resultDate15);
		// The two Christmas days are consecutive, so at most one of them can be a bridge day and
		// each is checked on its own.
		Feiertag ft15 = new Feiertag("1. Weihnachtstag", "alle Bundesländer",
				25, Calendar.DECEMBER, year);

		if (resultDate15.getDay() == 2 || resultDate15.getDay() == 4) {
			ft15.SetBridgeday(true);
		}
		if (resultDate15.getDay() == 1 || resultDate15.getDay() == 5) {
			ft15.SetLongWeekend(true);
		}
		ft15.SetFullDate(dateInString);
		ft15.SetDayOfWeek(day15);
		feiertage.add(ft15);

		dateInString = year + "-12-26";
		cal = Calendar.getInstance();
		SimpleDateFormat fmtIn16 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(fmtIn16.parse(dateInString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		minus = 0;
		cal.add(Calendar.DAY_OF_MONTH, minus);
		SimpleDateFormat fmtOut16 = new SimpleDateFormat("dd.MM.yyyy");
		Date resultDate16 = new Date(cal.getTimeInMillis());
		dateInString = fmtOut16.format(resultDate16);

		SimpleDateFormat formatterNew16 = null;
		String day16 = null;

		formatterNew16 = new SimpleDateFormat("EEEE");
		day16 = formatterNew16.format(resultDate16);
		Feiertag ft16 = new Feiertag("2. Weihnachtstag", "alle Bundesländer",
				26, Calendar.DECEMBER, year);

		if (resultDate16.getDay() == 2 || resultDate16.getDay() == 4) {
			ft16.SetBridgeday(true);
		}
		if (resultDate16.getDay() == 1 || resultDate16.getDay() == 5) {
			ft16.SetLongWeekend(true);
		}
		ft16.SetFullDate(dateInString);
		ft16.SetDayOfWeek(day16);
		feiertage.add(ft16);

	}

	/**
	 * Adds the day offset days after year-strMonthDay (MM-dd) to feiertage, as each block of
	 * initList does. Only days off (bDayOff) are marked as bridge day or long weekend.
	 */
	protected void AddFeiertag(String strName, String strOccurence, int year, String strMonthDay,
			int offset, boolean bDayOff) {
		// Same steps as one block of initList, with the base date and offset passed in. For
		// example, year 2024, strMonthDay "03-01" and offset 28 give 29.03.2024.
		Calendar cal = Calendar.getInstance();
		try {
			// strMonthDay must be "MM-dd" so that the joined string matches "yyyy-MM-dd". On
			// failure the current date is used, just as in initList.
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-" + strMonthDay));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		cal.add(Calendar.DAY_OF_MONTH, offset);
		Date resultDate = new Date(cal.getTimeInMillis());
		// The day and the 0-based month come from the shifted date; the year is passed through
		// unchanged.
		Feiertag ft = new Feiertag(strName, strOccurence, resultDate.getDate(),
				resultDate.getMonth(), year);
		// When bDayOff is false, neither setter is called, so both flags keep whatever Feiertag
		// sets by default.
		if (bDayOff) {
			ft.SetBridgeday(resultDate.getDay() == 2 || resultDate.getDay() == 4);
			ft.SetLongWeekend(resultDate.getDay() == 1 || resultDate.getDay() == 5);
		}
		ft.SetFullDate(new SimpleDateFormat("dd.MM.yyyy").format(resultDate));
		ft.SetDayOfWeek(new SimpleDateFormat("EEEE").format(resultDate));
		feiertage.add(ft);
	}

	/**
	 * Calculation of the date of easter-sunday (Gauss' Easter formula).
	 * 
	 * @param jahr
	 *            the year of the desired calculation
	 * @return int the number of days from 1 March to easter-sunday
	 */
	protected int CalcEastern(int jahr) {
		// Worked through for 2024: century is 20.
		int century = jahr / 100;
		// Moon correction for the century: 63/4 + 15 - 173/25 = 15 + 15 - 6 = 24 for 2024.
		int moonShift = (century * 3 + 3) / 4 + 15 - (century * 8 + 13) / 25;
		// Sun correction for the century: 2 - 15 = -13 for 2024.
		int sunShift = 2 - (century * 3 + 3) / 4;
		// Position in the 19-year lunar cycle: 2024 % 19 = 10.
		int moonParam = jahr % 19;
		// Spread of the full moon after 21 March, 0 to 29 days: (10 * 19 + 24) % 30 = 4 for 2024.
		int moonSeed = (moonParam * 19 + moonShift) % 30;
		// Becomes 1 only when moonSeed is 29, or 28 with moonParam of at least 11; otherwise it is
		// 0, as for 2024.
		int correction = (moonParam / 11 + moonSeed) / 29;
		// day in March of the paschal full moon
		int easterLimit = moonSeed + 21 - correction;
		// day in March of the first Sunday
		int firstSunday = 7 - (jahr / 4 + jahr + sunShift) % 7;
		// Days from the full moon to the next Sunday, from 1 to 7; a remainder of 0 yields 7, so
		// Easter always falls after easterLimit. For 2024, 7 - (25 - 3) % 7 = 6.
		int distance = 7 - (easterLimit - firstSunday) % 7;
		// easter-sunday as day in March (values above 31 run into April)
		int easterInMarch = easterLimit + distance;
		// Turns a March day number into an offset from 1 March: 25 + 6 = 31 becomes 30 for 2024,
		// and callers add this to "year-03-01".
		return easterInMarch - 1;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	/**
	 * Opens the imprint when the settings item is selected.
	 * 
	 * @param item
	 *            the menu-item to be selected
	 * @return boolean true if the selection was handled
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here; every other id goes to the superclass, whose
		// answer is returned.
		boolean ret = true;
		switch (item.getItemId()) {

		case R.id.action_settings:
			// Opens ImpressumActivity on top of this activity without finishing it.
			Intent showContent = new Intent(this, ImpressumActivity.class);
			startActivity(showContent);
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	/**
	 * Reacts to the Amazon banner's load results by swapping the banner in adContainer, so exactly
	 * one ad view is shown at a time.
	 */
	class AmazonAdListener extends DefaultAdListener {

		@Override
		public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
			Log.i(LOG_TAG,
					adProperties.getAdType().toString()
							+ " ad loaded successfully.");
		
			// Swaps back only if the AppBrain banner is currently shown. Android throws if a view
			// that already has a parent is added again, so the flag guards addView.
			if (!isAmazonAdEnabled) {
				isAmazonAdEnabled = true;
				// Swap back to the amazon ad view.
				adContainer.removeView(appbrainAdView);
				adContainer.addView(amazonAdView);
			}
		}

		@Override
		public void onAdFailedToLoad(final Ad ad, final AdError error) {
			Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode()
					+ ", Message: " + error.getMessage());
			
			// Swaps only on the first failure while Amazon is shown; repeated failures leave the
			// AppBrain banner in place without asking it for more ads.
			if (isAmazonAdEnabled) {
				isAmazonAdEnabled = false;
				// Swap out to the appbrain ad view.
				adContainer.removeView(amazonAdView);
				adContainer.addView(appbrainAdView);
				// The AppBrain ad is requested only after its view is attached to the container.
				appbrainAdView.requestAd();
			}
		}

		@Override
		public void onAdExpanded(final Ad ad) {
			// Expand and collapse events are only logged; the banner swap does not depend on them.
			Log.i(LOG_TAG, "Ad expanded.");
		}

		@Override
		public void onAdCollapsed(final Ad ad) {
			Log.i(LOG_TAG, "Ad collapsed.");
		}
	}

}
