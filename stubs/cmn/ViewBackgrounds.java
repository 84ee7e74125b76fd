// Small working replacement for the AppBrain SDK's cmn.ViewBackgrounds: sets a view's background.
package cmn;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgrounds {
  private static final ViewBackgrounds INSTANCE = new ViewBackgrounds();

  private ViewBackgrounds() {
  }

  public static ViewBackgrounds get() {
    return INSTANCE;
  }

  public void setBackground(View view, Drawable background) {
    view.setBackground(background);
  }
}
