// Small working replacement for the AppBrain SDK's RoundedBoundsDrawable: a top-to-bottom gradient
// between two colours with small rounded corners.
package com.appbrain.drawable;

import android.graphics.drawable.GradientDrawable;

import cmn.Dimens;

public class RoundedBoundsDrawable extends GradientDrawable {
  public RoundedBoundsDrawable(int startColor, int endColor) {
    super(Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
    setCornerRadius(Dimens.toPixelsFloat(3));
  }
}
