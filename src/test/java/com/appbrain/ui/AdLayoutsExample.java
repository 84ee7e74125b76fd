package com.appbrain.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import de.fenvenex.feiertagsliste.app.RunApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example of the AdLayouts ad views: builds the four video-ad layouts and the four button
 * layouts, waits for their images, clicks one row's text and one button ad's background and prints
 * each view tree. Run: mvn -q test -Dtest=AdLayoutsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayoutsExample {

  /** Writes a small red PNG and returns its file: URL. */
  public static String writeImage() throws Exception {
    File file = File.createTempFile("icon", ".png");
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    // Opaque red, so the loaded pixels differ from the transparent placeholder.
    bitmap.eraseColor(0xFFCC0000);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A file: URL, so loading needs no network.
    return file.toURI().toString();
  }

  /** Lets the main looper run until the images have loaded (done holds), for five seconds at most. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // 500 rounds of 10 ms give five seconds at most. On timeout it returns quietly, so callers
    // must check the result themselves.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      // Idling runs the callbacks posted to the main looper, which is where the loaded images
      // arrive.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String url = writeImage();
    View.OnClickListener clicked = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        System.out.println("ad clicked");
      }
    };
    // Slots 0 to 3 hold the video ad layouts and slots 4 to 7 the button layouts, with the same
    // colour scheme index in each pair.
    View[] views = new View[8];
    for (int i = 0; i < 4; i++) {
      views[i] = AdLayouts.createLayout(i).createView(activity, new AdLayouts.AdInfo(
          "Holiday Game", "A game for the holidays", url, url, AdLayouts.colorSchemes[i], clicked));
      views[4 + i] = AdLayouts.layouts[i].createView(activity, new AdLayouts.ButtonInfo(
          "Holiday Game", "Install", AdLayouts.colorSchemes[i], 0, clicked));
    }
    // The image-only layout gets its click listener only once its image has loaded.
    waitFor(views[3]::hasOnClickListeners);
    System.out.println("image-only layout clickable: " + views[3].hasOnClickListeners());
    // The row's text and the button ad's background, each the first child of its view.
    ((ViewGroup) views[0]).getChildAt(0).performClick();
    ((ViewGroup) views[4]).getChildAt(0).performClick();
    for (View view : views) {
      System.out.println();
      RunApp.print(view, "");
    }
  }
}
