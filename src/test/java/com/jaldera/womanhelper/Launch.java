package com.jaldera.womanhelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part under Robolectric: java ... Launch [activity class] [steps] [backend data folder].
 * Starts the activity (StartActivity by default) through AppDriver, carries out the steps (space separated:
 * click:ID, type:ID=TEXT, wait:SECONDS, back), prints the view tree of the screen it ends on and saves a
 * screenshot (target/screenshot.png, or -Dlaunch.png). With a data folder, the backend stand-in runs too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  public static void main(String[] args) { // the sandbox reloads this class: hand the arguments over as properties
    if (args.length > 0 && !args[0].isEmpty()) System.setProperty("launch.activity", args[0]);
    if (args.length > 1) System.setProperty("launch.steps", args[1]);
    if (args.length > 2 && !args[2].isEmpty()) System.setProperty("launch.backend", args[2]);
    Result r = JUnitCore.runClasses(Launch.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test public void launch() throws Exception {
    AppDriver app = new AppDriver();
    if (System.getProperty("launch.backend") != null) app.backend(new File(System.getProperty("launch.backend")));
    String name = System.getProperty("launch.activity", "com.jaldera.womanhelper.ui.StartActivity");
    app.start(Class.forName(name).asSubclass(Activity.class));
    app.settle(6);
    for (String step : System.getProperty("launch.steps", "").trim().split("\\s+")) {
      if (step.isEmpty()) continue;
      System.out.println("step " + step);
      if (step.startsWith("click:")) app.click(step.substring(6));
      else if (step.startsWith("type:")) {
        String[] kv = step.substring(5).split("=", 2);
        app.type(kv[0], kv.length > 1 ? kv[1] : "");
      } else if (step.startsWith("wait:")) app.settle(Integer.parseInt(step.substring(5)) * 2);
      else if (step.equals("back")) app.current().onBackPressed();
      app.settle(4);
    }
    Activity current = app.current();
    System.out.println("on " + (current == null ? "nothing (the app closed)" : current.getClass().getName()));
    app.stop();
    if (current == null) return;
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    dump(root, "");
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    String png = System.getProperty("launch.png", "target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("screenshot " + png + " " + bmp.getWidth() + "x" + bmp.getHeight());
  }

  static void dump(View v, String indent) {
    String id = "";
    try { if (v.getId() != View.NO_ID) id = " @" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
