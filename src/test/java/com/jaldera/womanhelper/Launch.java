package com.jaldera.womanhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part under Robolectric: java ... Launch [activity class] [steps] [png].
 * Starts the activity, runs the main looper, starts each activity that the app starts next (as the system
 * would), carries out the steps (space separated: click:ID, type:ID=TEXT, wait:SECONDS, back), then prints
 * the view tree of the screen it ends on and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  public static void main(String[] args) { // the sandbox reloads this class: hand the arguments over as properties
    if (args.length > 0 && !args[0].isEmpty()) System.setProperty("launch.activity", args[0]);
    if (args.length > 1) System.setProperty("launch.steps", args[1]);
    if (args.length > 2) System.setProperty("launch.png", args[2]);
    Result r = JUnitCore.runClasses(Launch.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  private Activity current;

  @Test public void launch() throws Exception {
    String name = System.getProperty("launch.activity", "com.jaldera.womanhelper.ui.StartActivity");
    show(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)));
    settle(10);
    for (String step : System.getProperty("launch.steps", "").trim().split("\\s+")) {
      if (step.isEmpty()) continue;
      System.out.println("step " + step);
      if (step.startsWith("click:")) find(step.substring(6)).performClick();
      else if (step.startsWith("type:")) {
        String[] kv = step.substring(5).split("=", 2);
        ((TextView) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
      } else if (step.startsWith("wait:")) settle(Integer.parseInt(step.substring(5)) * 2);
      else if (step.equals("back")) current.onBackPressed();
      settle(4);
    }
    System.out.println("on " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    dump(root, "");
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    String png = System.getProperty("launch.png", "target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("screenshot " + png + " " + bmp.getWidth() + "x" + bmp.getHeight());
  }

  private void show(ActivityController<? extends Activity> controller) {
    current = controller.setup().get();
    System.out.println("started " + current.getClass().getName());
  }

  /** Runs the main looper half a second at a time (with real time for network threads), starting what the app starts. */
  private void settle(int halfSeconds) throws Exception {
    for (int i = 0; i < halfSeconds; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() == null) { System.out.println("intent " + next); continue; }
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
      }
    }
  }

  private View find(String idName) {
    int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    if (v == null) v = current.findViewById(id);
    if (v == null) throw new IllegalArgumentException("no view @" + idName + " on " + current.getClass().getName());
    return v;
  }

  static void dump(View v, String indent) {
    String id = "";
    try { if (v.getId() != View.NO_ID) id = " @" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
