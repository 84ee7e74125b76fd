// Small working replacement for the AppBrain SDK's cmn.Dimens: converts dp to pixels by the system
// display density.
package cmn;

import android.content.res.Resources;

public final class Dimens {
  private Dimens() {
  }

  public static int toPixels(float dp) {
    return Math.round(toPixelsFloat(dp));
  }

  public static float toPixelsFloat(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }
}
