// Stand-in for the old support library's ActionBarActivity (com.android.support:appcompat-v7), which
// no reachable registry serves: the screens use only android.app.Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library's class, this adds nothing to Activity, so getSupportActionBar() does
 * not exist.
 */
public class ActionBarActivity extends Activity {
}
