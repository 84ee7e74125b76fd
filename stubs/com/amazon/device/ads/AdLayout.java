// Stand-in for the Amazon Mobile Ads SDK's banner view. No ad network can be reached here, so every
// request fails: the listener hears onAdFailedToLoad on the main thread after loadAd returns.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdLayout extends View implements Ad {
  private DefaultAdListener listener;

  public AdLayout(Context context, AdSize adSize) {
    super(context);
  }

  public void setListener(DefaultAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdTargetingOptions options) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onAdFailedToLoad(AdLayout.this,
              new AdError("NETWORK_ERROR", "No ad could be loaded: no ad network can be reached."));
        }
      }
    });
  }
}
