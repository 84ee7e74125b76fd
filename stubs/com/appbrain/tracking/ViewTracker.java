// Small working replacement for the AppBrain SDK's ViewTracker: keeps the view that it tracks.
package com.appbrain.tracking;

import android.view.View;

public final class ViewTracker {
  private final View view;

  public ViewTracker(View view) {
    this.view = view;
  }
}
