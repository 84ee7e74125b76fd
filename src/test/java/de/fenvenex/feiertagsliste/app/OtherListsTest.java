/*
 * Checks the Austrian, Swiss and Festtag lists for a year through the helpers of
 * FeiertagActivityTest: the row count and the date, weekday and mark of chosen days.
 */
package de.fenvenex.feiertagsliste.app;

import static de.fenvenex.feiertagsliste.app.FeiertagActivityTest.assertDay;
import static de.fenvenex.feiertagsliste.app.FeiertagActivityTest.rowCount;
import static de.fenvenex.feiertagsliste.app.FeiertagActivityTest.start;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class OtherListsTest {

  @Test
  public void austria2024() {
    FeierAustriaActivity activity = start(FeierAustriaActivity.class, 2024);
    assertEquals(13, rowCount(activity));
    // A holiday that falls on a Saturday gets no mark.
    assertDay(activity, "Nationalfeiertag", "26.10.2024", "Samstag", "");
    assertDay(activity, "Fronleichnam", "30.05.2024", "Donnerstag", "Brückentag");
  }

  @Test
  public void switzerland2024() {
    FeierSwissActivity activity = start(FeierSwissActivity.class, 2024);
    assertEquals(14, rowCount(activity));
    // A Thursday holiday, such as Bundesfeier on 1 August, is a bridge day.
    assertDay(activity, "Bundesfeier", "01.08.2024", "Donnerstag", "Brückentag");
    assertDay(activity, "Auffahrt", "09.05.2024", "Donnerstag", "Brückentag");
    assertDay(activity, "Karfreitag", "29.03.2024", "Freitag", "Langes Wochenende");
  }

  @Test
  public void festtageCarryNoMark() {
    FesttagActivity activity = start(FesttagActivity.class, 2024);
    // Festtage carry no mark on any weekday, not even on a Friday like Nikolaus 2024.
    assertEquals(11, rowCount(activity));
    assertDay(activity, "Rosenmontag", "12.02.2024", "Montag", "");
    // 1 May 2024 is a Wednesday, so the first Sunday is 4 days on, the 5th, and a week later gives
    // the 12th.
    assertDay(activity, "Muttertag", "12.05.2024", "Sonntag", "");
    assertDay(activity, "Nikolaus", "06.12.2024", "Freitag", "");
    // 1 May 2022 is itself a Sunday, so the second Sunday is the 8th.
    assertDay(start(FesttagActivity.class, 2022), "Muttertag", "08.05.2022", "Sonntag", "");
  }
}
