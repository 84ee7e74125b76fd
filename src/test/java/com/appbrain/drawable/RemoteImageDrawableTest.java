/*
 * Checks under Robolectric that a RemoteImageDrawable made from a local PNG file URL first shows a
 * transparent colour placeholder at level 1. Once the image has loaded it shows the 8-pixel-wide
 * bitmap at level 10, and it stays at level 10 when level 1 is set again.
 */
package com.appbrain.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.appbrain.ui.AdLayoutsExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteImageDrawableTest {

  @Test
  public void showsThePlaceholderUntilTheImageHasLoaded() throws Exception {
    RemoteImageDrawable drawable = new RemoteImageDrawable(RuntimeEnvironment.getApplication(),
        AdLayoutsExample.writeImage());
    assertEquals(1, drawable.getLevel());
    assertEquals(0, ((ColorDrawable) drawable.getCurrent()).getColor());

    // Sleeps and runs the main looper in 10 ms steps, for five seconds at most, until loading has
    // finished.
    AdLayoutsExample.waitFor(() -> drawable.getLevel() == 10);
    assertEquals(10, drawable.getLevel());
    assertEquals(8, ((BitmapDrawable) drawable.getCurrent()).getBitmap().getWidth());
    drawable.setLevel(1);
    assertEquals(10, drawable.getLevel());
    assertTrue(drawable.getCurrent() instanceof BitmapDrawable);
  }
}
