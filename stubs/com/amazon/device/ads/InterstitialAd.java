// Stand-in for the Amazon Mobile Ads SDK's InterstitialAd. No ad network can be reached here, so
// nothing loads and showAd() never shows one.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd {
  public InterstitialAd(Activity activity) {
  }

  public void loadAd() {
  }

  public boolean showAd() {
    return false;
  }
}
