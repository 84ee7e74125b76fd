package com.appbrain.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
  private Runnable loadedCallback;
  private int d;
  private int pinnedLevel;
  private Context context;

  public RemoteImageDrawable(Context context, String url) {
    this.context = context;
    d = 0;
    // The placeholder covers levels 0 to 2, so level 1 selects it until the bitmap arrives.
    addLevel(0, 2, new ColorDrawable(Color.TRANSPARENT));
    // pinnedLevel is set before setLevel, because onLevelChange forces every other level back to
    // the pinned one.
    pinnedLevel = 1;
    setLevel(1);
    // The callback adds the loaded bitmap at levels 9 to 11 and moves the pinned level to 10, so
    // the placeholder is no longer shown.
    ImageLoader.load(null, url, new ImageCallback() {
      @Override
      public final void onLoaded(Object resultObj) {
        Bitmap bitmap = (Bitmap) resultObj;
        addLevel(9, 11, new BitmapDrawable(context.getResources(), bitmap));
        // pinnedLevel must move to 10 before setLevel(10), or onLevelChange would force the level
        // back to 1 and the bitmap would never show.
        pinnedLevel = 10;
        setLevel(10);
        // loadedCallback is never assigned in this class, so this runs only if set elsewhere.
        if (loadedCallback != null) {
          loadedCallback.run();
        }
      }
    });
  }

  /**
   * Any level other than pinnedLevel is forced back to it, so outside setLevel calls cannot switch
   * away from the chosen layer.
   */
  @Override
  protected final boolean onLevelChange(int level) {
    // Only the level chosen by this drawable is allowed.
    if (level != pinnedLevel) {
      // The nested setLevel comes back here with the pinned level, so it recurses only once.
      setLevel(pinnedLevel);
    }
    // The pinned level is passed on, whatever level was asked for.
    return super.onLevelChange(pinnedLevel);
  }
}
