// Small working replacement for the AppBrain SDK's SwitchViewsOnClickListener: a click puts the
// button in the shown view's place in its parent, the next click puts the view back.
package com.appbrain.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.appbrain.tracking.ViewTracker;

final class SwitchViewsOnClickListener implements View.OnClickListener {
  private View shown;
  private View hidden;

  SwitchViewsOnClickListener(Button button, Button view, RelativeLayout root, ViewTracker tracker) {
    this.shown = view;
    this.hidden = button;
  }

  @Override
  public void onClick(View v) {
    ViewGroup parent = (ViewGroup) shown.getParent();
    int index = parent.indexOfChild(shown);
    parent.removeViewAt(index);
    parent.addView(hidden, index, shown.getLayoutParams());
    View swap = shown;
    shown = hidden;
    hidden = swap;
  }
}
