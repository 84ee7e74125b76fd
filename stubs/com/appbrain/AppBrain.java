// Stand-in for the AppBrain SDK's entry point: no ad service can be reached here, so an
// interstitial shows nothing.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
  private static final Ads ADS = new Ads();

  private AppBrain() {
  }

  public static void initApp(Context context) {
  }

  public static Ads getAds() {
    return ADS;
  }

  /** The AppBrain interstitials. */
  public static final class Ads {
    public boolean showInterstitial(Context context) {
      return false;
    }
  }
}
