package com.appbrain.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;

import cmn.ImageCallback;
import cmn.ImageLoader;

/**
 * Level list drawable that shows a transparent placeholder until the image at
 * the given url is loaded, then switches to the loaded bitmap.
 */
public final class RemoteImageDrawable extends LevelListDrawable {
  private Runnable c;
  private int d;
  private int b;
  private Context a;

  public RemoteImageDrawable(Context context, String url) {
    this.a = context;
    d = 0;
    // The placeholder covers levels 0 to 2, so level 1 selects it until the bitmap arrives.
    addLevel(0, 2, new ColorDrawable(0));
    b = 1;
    setLevel(1);
    // The callback adds the loaded bitmap at levels 9 to 11 and moves the pinned level to 10, so
    // the placeholder is no longer shown.
    ImageLoader.load(null, url, new ImageCallback() {
      @Override
      public final void onLoaded(Object resultObj) {
        Bitmap bitmap = (Bitmap) resultObj;
        addLevel(9, 11, new BitmapDrawable(RemoteImageDrawable.this.a.getResources(), bitmap));
        b = 10;
        setLevel(10);
        // c is never assigned in this class, so this runs only if set elsewhere.
        if (c != null) {
          c.run();
        }
      }
    });
  }

  /**
   * Any level other than b is forced back to b, so outside setLevel calls cannot switch away from
   * the chosen layer.
   */
  @Override
  protected final boolean onLevelChange(int level) {
    // Only the level chosen by this drawable is allowed.
    if (level != b) {
      setLevel(b);
    }
    return super.onLevelChange(b);
  }
}
