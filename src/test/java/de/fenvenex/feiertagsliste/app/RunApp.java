/*
 * Runs the app as a scripted session, with a stack of open screens whose top screen receives each
 * step. After each step the main looper runs, a started in-app screen is built from its intent and
 * pushed, and an intent for another app is printed with its extras. The top screen's view tree is
 * printed after every step, and the run ends once the stack is empty.
 */
package de.fenvenex.feiertagsliste.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the app under Robolectric as on a German phone. Starts MainActivity, performs the
 * comma-separated steps of -Dsteps in order and prints the screen after each. Steps:
 * numberPicker=2024 sets that picker; an id name clicks that view; btnRemove#3 clicks that view in
 * list row 3; a menu item's id selects it; back presses back.
 * Run: mvn -q test -Dtest=RunApp -Dsteps="numberPicker=2024,clickFeiertage"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class RunApp {

  @Test
  public void run() throws Exception {
    Deque<Activity> stack = new ArrayDeque<>();
    stack.push(Robolectric.buildActivity(MainActivity.class).setup().get());
    print(stack.peek());
    // Without -Dsteps, the empty string splits into one empty step, which is skipped, so only the
    // start screen is printed.
    for (String step : System.getProperty("steps", "").split(",")) {
      if (step.isEmpty()) {
        continue;
      }
      Activity activity = stack.peek();
      System.out.println("\n== " + step);
      // parts[0] is the id name and parts[1] the picker value or row index; for a plain id name
      // the split leaves only parts[0].
      String[] parts = step.split("[=#]");
      // getIdentifier returns 0 when no id has that name.
      int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
      if (step.equals("back")) {
        activity.onBackPressed();
      } else if (step.contains("=")) {
        ((NumberPicker) activity.findViewById(id)).setValue(Integer.parseInt(parts[1]));
      } else if (step.contains("#")) {
        // A row step takes the first AdapterView in the window, builds that row fresh from the
        // adapter and clicks its child with the given id.
        AdapterView<?> list = findList(activity.getWindow().getDecorView());
        list.getAdapter().getView(Integer.parseInt(parts[1]), null, list).findViewById(id)
            .performClick();
      } else if (activity.findViewById(id) != null) {
        // An id that is not found on the screen is taken for a menu item.
        activity.findViewById(id).performClick();
      } else {
        shadowOf(activity).clickMenuItem(id);
      }
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent = shadowOf(activity).getNextStartedActivity();
      // An intent with a component names a screen of this app, which is built with that intent and
      // becomes the top of the stack.
      if (intent != null && intent.getComponent() != null) {
        Class<? extends Activity> target =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(target, intent).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
      } else if (intent != null) {
        // Long extras are also shown as dates, which makes the calendar's begin and end times
        // readable.
        System.out.println("Intent for another app: " + intent.getAction() + " " + intent.getData());
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
          Object value = extras.get(key);
          System.out.println("  " + key + " = " + value
              + (value instanceof Long ? " (" + new Date((Long) value) + ")" : ""));
        }
      }
      // The check uses the screen the step ran on, since a new screen may already be on top.
      if (activity.isFinishing()) {
        System.out.println(activity.getClass().getSimpleName() + " closed");
        stack.pop();
      }
      if (stack.isEmpty()) {
        return;
      }
      print(stack.peek());
    }
  }

  private static AdapterView<?> findList(View view) {
    if (view instanceof AdapterView) {
      return (AdapterView<?>) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        AdapterView<?> list = findList(((ViewGroup) view).getChildAt(i));
        if (list != null) {
          return list;
        }
      }
    }
    return null;
  }

  private static void print(Activity activity) {
    System.out.println("-- " + activity.getClass().getSimpleName() + " ("
        + activity.getTitle() + ")");
    print(activity.findViewById(android.R.id.content), "");
  }

  /** Prints the view tree: class, id name, text, visibility if not shown, and list rows. */
  public static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        // Ids with no resource entry make getResourceEntryName throw, so the bare number is
        // printed instead.
        line.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        line.append(" @").append(view.getId());
      }
    }
    if (view instanceof NumberPicker) {
      line.append(" ").append(((NumberPicker) view).getValue());
    } else if (view instanceof TextView) {
      line.append(" \"").append(((TextView) view).getText()).append("\"");
    }
    if (view.getVisibility() != View.VISIBLE) {
      line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    System.out.println(line);
    // List rows are printed from the adapter, each built fresh, so rows that are not on screen
    // appear too.
    if (view instanceof AdapterView) {
      AdapterView<?> list = (AdapterView<?>) view;
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        System.out.println(indent + "  row " + i + ":");
        print(list.getAdapter().getView(i, null, list), indent + "    ");
      }
    } else if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
