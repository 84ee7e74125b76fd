// Stand-in for the AppBrain SDK's banner view: no ad service can be reached here, so a request
// shows nothing.
package com.appbrain;

import android.content.Context;
import android.view.View;

public class AppBrainBanner extends View {
  public AppBrainBanner(Context context) {
    super(context);
  }

  public void requestAd() {
  }
}
