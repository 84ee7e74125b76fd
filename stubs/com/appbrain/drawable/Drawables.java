// Small working replacement for the AppBrain SDK's Drawables: the backgrounds of clickable rows and
// buttons, which darken while the view is pressed.
package com.appbrain.drawable;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

public final class Drawables {
  private Drawables() {
  }

  /** The given drawable, with a translucent dark layer over it while the view is pressed. */
  public static Drawable create(Context context, Drawable drawable) {
    StateListDrawable pressed = new StateListDrawable();
    pressed.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0x40000000));
    pressed.addState(new int[0], new ColorDrawable(0));
    return new LayerDrawable(new Drawable[] {drawable, pressed});
  }

  /** As create, and tells the listener each new size of the shape before it is drawn at it. */
  public static Drawable createWithListener(Context context, BorderedShape shape,
      final ClickableListener listener) {
    return create(context, new LayerDrawable(new Drawable[] {shape}) {
      @Override
      protected void onBoundsChange(Rect bounds) {
        listener.onCreate(bounds.width(), bounds.height());
        super.onBoundsChange(bounds);
      }
    });
  }

  /** Told the size of its shape whenever that changes. */
  public abstract static class ClickableListener {
    protected final BorderedShape shape;

    public ClickableListener(BorderedShape shape) {
      this.shape = shape;
    }

    protected abstract void onCreate(int width, int height);
  }
}
