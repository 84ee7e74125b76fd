// Small working replacement for the AppBrain SDK's RowViewsClickListener: a click shows the row's
// hidden label.
package com.appbrain.ui;

import android.view.View;

import com.appbrain.tracking.ViewTracker;

final class RowViewsClickListener implements View.OnClickListener {
  private final AdLayouts.RowViews rowViews;

  RowViewsClickListener(AdLayouts.RowViews rowViews, ViewTracker tracker) {
    this.rowViews = rowViews;
  }

  @Override
  public void onClick(View v) {
    rowViews.label.setVisibility(View.VISIBLE);
  }
}
