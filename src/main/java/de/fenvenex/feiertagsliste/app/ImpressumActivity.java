/*
 * Shows the imprint screen: the activity's only work is to inflate the impressum layout as its
 * content.
 */
package de.fenvenex.feiertagsliste.app;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the imprint.
 */
public class ImpressumActivity extends ActionBarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.impressum);
  }
}
