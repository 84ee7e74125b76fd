/*
 * Tests the ad views that AdLayouts builds, each inside a fresh Robolectric activity made in
 * setUp. Every click reaches the shared listener, which records the clicked view, so a loop test
 * finds its own click at its loop index. Views are drawn at 320 x 60 pixels before clicking, and
 * find picks out labels and buttons by their exact class.
 */
package com.appbrain.ui;

import static com.appbrain.ui.AdLayoutsExample.waitFor;
import static com.appbrain.ui.AdLayoutsExample.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cmn.TextButton;
import cmn.TextLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutsTest {
  private Activity activity;
  /**
   * Clicked views in the order the listener received them; each loop iteration below must add
   * exactly one, or clicks.get(index) reads another iteration's view.
   */
  private final List<View> clicks = new ArrayList<>();
  private final View.OnClickListener listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      clicks.add(v);
    }
  };

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Both image fields get the same URL, so a URL that names no file breaks both images.
   */
  private AdLayouts.AdInfo adInfo(String url) {
    return new AdLayouts.AdInfo("Title", "Description", url, url, AdLayouts.colorSchemes[4],
        listener);
  }

  /** Lays the view out at 320 x 60 pixels and draws it, as the screen would. */
  private static void draw(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 320, 60);
    view.draw(new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)));
  }

  /** The views of that class in the tree, in order. */
  private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
    // Compares the exact class, so subclasses of the type are not collected; the walk visits a
    // parent before its children, in child order.
    if (view.getClass() == type) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        find(((ViewGroup) view).getChildAt(i), type, found);
      }
    }
    return found;
  }

  @Test
  public void layoutChoiceIconsAndColours() {
    Set<Integer> chosen = new HashSet<>();
    // In 300 draws without the flag, 3 must never come up, and together the draws must cover 0, 1
    // and 2.
    for (int i = 0; i < 300; i++) {
      int index = AdLayouts.randomLayoutIndex(false);
      assertTrue(index != 3);
      chosen.add(index);
    }
    assertEquals(Set.of(0, 1, 2), chosen);
    boolean excludedCame = false;
    // With the flag, index 3 must come up at least once in 300 draws.
    for (int i = 0; i < 300; i++) {
      excludedCame |= AdLayouts.randomLayoutIndex(true) == 3;
    }
    assertTrue(excludedCame);
    assertTrue(AdLayouts.isExcluded(3));
    assertFalse(AdLayouts.isExcluded(2));
    assertNull(AdLayouts.createLayout(4));
    // The expected value keeps alpha 0xFF and shrinks each channel to about two thirds: 0x45 (69)
    // becomes 0x2E (46), 0xBB (187) becomes 0x7C (124) and 0xD3 (211) becomes 0x8C (140).
    assertEquals(0xFF2E7C8C, AdLayouts.darken(0xFF45BBD3));

    // Icon sizes are given in dp, scaled by the system density and rounded: 44 dp wide for the
    // play icon and 48 dp tall for the arrow.
    float density = Resources.getSystem().getDisplayMetrics().density;
    ShapeDrawable play = AdLayouts.createPlayIcon(0xFF58A802);
    assertEquals(Math.round(44 * density), play.getIntrinsicWidth());
    assertEquals(0xFF58A802, play.getPaint().getColor());
    ShapeDrawable arrow = AdLayouts.createArrowIcon(0xFFFF6E03);
    assertEquals(Math.round(48 * density), arrow.getIntrinsicHeight());
    assertEquals(0xFFFF6E03, arrow.getPaint().getColor());
  }

  @Test
  public void videoRowShowsItsLabelOnClickOfTheText() {
    for (int index = 0; index < 3; index++) {
      ViewGroup view = (ViewGroup) AdLayouts.createLayout(index).createView(activity, adInfo("x"));
      draw(view);
      List<TextLabel> texts = find(view, TextLabel.class, new ArrayList<>());
      assertEquals("Title", texts.get(0).getText().toString());
      assertEquals("Description", texts.get(1).getText().toString());
      // The second child is the row, whose first child is the install label; the label stays
      // hidden until the text is clicked.
      LinearLayout row = (LinearLayout) view.getChildAt(1);
      TextView label = (TextView) row.getChildAt(0);
      assertEquals(View.GONE, label.getVisibility());

      // Clicking the first child must reveal the label, reading "Install".
      view.getChildAt(0).performClick();
      assertEquals(View.VISIBLE, label.getVisibility());
      assertEquals("Install", label.getText().toString());
      row.performClick();
      assertEquals(row, clicks.get(index));
    }
  }

  @Test
  public void imageLayoutIsClickableOnceItsImageHasLoaded() throws Exception {
    ImageView broken = (ImageView) AdLayouts.createLayout(3)
        .createView(activity, adInfo("file:/no/such/image.png"));
    ImageView image = (ImageView) AdLayouts.createLayout(3)
        .createView(activity, adInfo(writeImage()));
    // Until the image has loaded, the view has no click listener, so performClick returns false.
    assertFalse(image.performClick());

    waitFor(image::hasOnClickListeners);
    assertTrue(image.performClick());
    assertEquals(image, clicks.get(0));
    // The broken image never gets a listener, so this wait runs the full five seconds and the view
    // stays unclickable.
    waitFor(broken::hasOnClickListeners);
    assertFalse(broken.performClick());
  }

  @Test
  public void buttonAdSwitchesItsButtonOnClickOfTheBackground() {
    for (int index = 0; index < 4; index++) {
      AdLayouts.ButtonInfo info = new AdLayouts.ButtonInfo(
          "Title", "Install", AdLayouts.colorSchemes[index], 0, listener);
      ViewGroup view = (ViewGroup) AdLayouts.layouts[index].createView(activity, info);
      draw(view);
      assertEquals("Title", find(view, TextLabel.class, new ArrayList<>()).get(0).getText());
      TextButton shown = find(view, TextButton.class, new ArrayList<>()).get(0);
      assertEquals("Install", shown.getText().toString());
      // Before the switch, the tree holds a TextButton and no view of exactly class Button.
      assertTrue(find(view, Button.class, new ArrayList<>()).isEmpty());

      // Clicking the background, which is the first child, replaces the TextButton with a Button.
      view.getChildAt(0).performClick();
      assertTrue(find(view, TextButton.class, new ArrayList<>()).isEmpty());
      Button button = find(view, Button.class, new ArrayList<>()).get(0);
      draw(view);
      button.performClick();
      assertEquals(button, clicks.get(index));
    }
  }
}
