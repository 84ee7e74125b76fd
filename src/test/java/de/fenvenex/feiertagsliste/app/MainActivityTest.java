/*
 * Checks MainActivity with German resources: its year picker, the four buttons that each start a
 * holiday screen with the picked year, and the menu item that opens the imprint, whose text is
 * then checked.
 */
package de.fenvenex.feiertagsliste.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class MainActivityTest {

  @Test
  public void eachButtonStartsItsScreenWithThePickedYear() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    NumberPicker picker = activity.findViewById(R.id.numberPicker);
    // The picker runs from 1977 to 2050, starts at 2014 and wraps around at both ends.
    assertEquals(1977, picker.getMinValue());
    assertEquals(2050, picker.getMaxValue());
    assertEquals(2014, picker.getValue());
    assertTrue(picker.getWrapSelectorWheel());

    picker.setValue(2024);
    // The buttons and screens arrays are parallel: the button at index i must start the screen at
    // index i.
    int[] buttons = {R.id.clickFeiertage, R.id.clickFesttage, R.id.clickAustria, R.id.clickSwiss};
    Class<?>[] screens = {FeiertagActivity.class, FesttagActivity.class,
        FeierAustriaActivity.class, FeierSwissActivity.class};
    for (int i = 0; i < buttons.length; i++) {
      activity.findViewById(buttons[i]).performClick();
      // getNextStartedActivity takes the recorded intent off the queue, so each pass sees only its
      // own button's intent.
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(screens[i].getName(), intent.getComponent().getClassName());
      assertEquals(2024, intent.getIntExtra("Data", 0));
    }
  }

  @Test
  public void menuItemOpensTheImprint() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(activity).clickMenuItem(R.id.action_settings);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImpressumActivity.class.getName(), intent.getComponent().getClassName());

    // Builds the imprint from the recorded intent, as the system would.
    ImpressumActivity impressum =
        Robolectric.buildActivity(ImpressumActivity.class, intent).setup().get();
    ViewGroup content = impressum.findViewById(android.R.id.content);
    // The first child of the content frame is the root of the imprint layout, and it is expected
    // to be a TextView.
    String text = ((TextView) content.getChildAt(0)).getText().toString();
    assertTrue(text, text.contains("fenvenex") && text.contains("Alle Angaben ohne Gewähr."));
  }
}
