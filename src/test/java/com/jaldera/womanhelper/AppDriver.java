package com.jaldera.womanhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.jaldera.womanhelper.util.SharedPreUtil;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the system's part for the app under Robolectric, as a user's device would: starts activities, runs the
 * main looper (with real time for the network threads), starts each activity that the app starts next, returns
 * to the previous one when an activity finishes, and taps or types into views named by their resource id.
 */
public class AppDriver {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private BackendServer server;

  public AppDriver() { // a device has an Android id, which the app's device id (mid) is made from
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "5f3c0a9d1e2b4c67");
  }

  /** Starts the backend stand-in with the content in dataDir and points the app at it (the apiUrl setting). */
  public AppDriver backend(File dataDir) throws Exception {
    server = BackendServer.start(0, dataDir);
    com.jaldera.womanhelper.app.URLManager.ApiChange = ""; // static: a previous test's server may be left in it
    com.jaldera.womanhelper.app.URLManager.QuanziApiChange = "";
    com.jaldera.womanhelper.app.URLManager.API_BABY_HEIGHT_WEIGHT = "";
    SharedPreUtil.getInstance().setApiUrl(server.url());
    SharedPreUtil.getInstance().saveQuanziApiChange(server.url());
    return this;
  }

  public BackendServer server() { return server; }

  public void stop() { if (server != null) server.stop(); }

  public <T extends Activity> T start(Class<T> cls) throws Exception { return start(cls, null); }

  public <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
    ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
    show(controller);
    settle(4);
    return controller.get(); // the app may have moved on to its next screen already: current() tells
  }

  /** The device turned: the current activity is made again from its saved state. */
  public AppDriver recreate() throws Exception {
    stack.peek().recreate();
    return settle(2);
  }

  public Activity current() { return stack.isEmpty() ? null : stack.peek().get(); }

  /** The current activity, which must be of this class. */
  public <T extends Activity> T on(Class<T> cls) {
    Activity a = current();
    if (!cls.isInstance(a)) throw new AssertionError("on " + (a == null ? "nothing" : a.getClass().getName()) + ", not " + cls.getName());
    return cls.cast(a);
  }

  private void show(ActivityController<? extends Activity> controller) {
    if (!stack.isEmpty()) stack.peek().pause().stop();
    stack.push(controller);
    controller.setup();
    System.out.println("started " + controller.get().getClass().getName());
  }

  /** Runs the main looper half a second at a time, as the system would run the app. */
  public AppDriver settle(int halfSeconds) throws Exception {
    for (int i = 0; i < halfSeconds; i++) {
      Thread.sleep(100);
      // the app's requests run on its own network threads: let those to the backend stand-in finish first
      for (long end = System.currentTimeMillis() + 10000; server != null && !server.quietFor(150) && System.currentTimeMillis() < end; ) {
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      frame();
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() == null) { System.out.println("intent " + next); continue; }
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
      }
      while (!stack.isEmpty() && current().isFinishing()) {
        stack.pop().pause().stop().destroy();
        if (!stack.isEmpty()) stack.peek().restart().resume();
      }
    }
    return this;
  }

  /** Draws the current window as the device does each frame (scrolling views such as pagers move on while drawn). */
  private void frame() {
    if (current() == null) return;
    View d = current().getWindow().getDecorView();
    if (d.getWidth() > 0 && d.getHeight() > 0) d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
  }

  /** The first view with this id that is on screen, so a pager's neighbour pages (same ids) are passed over. */
  private static View onScreen(View v, int id) {
    if (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      View found = onScreen(((android.view.ViewGroup) v).getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  /** The view with this id name in the showing dialog or the current activity. */
  public View find(String idName) {
    Activity a = current();
    int id = idName.startsWith("android:") ? a.getResources().getIdentifier(idName.substring(8), "id", "android")
        : a.getResources().getIdentifier(idName, "id", a.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    if (v == null) v = onScreen(a.getWindow().getDecorView(), id);
    if (v == null) v = a.findViewById(id);
    if (v == null) throw new AssertionError("no view @" + idName + " on " + a.getClass().getName());
    return v;
  }

  public AppDriver click(String idName) throws Exception {
    find(idName).performClick();
    return settle(2);
  }

  public AppDriver type(String idName, String text) {
    ((TextView) find(idName)).setText(text);
    return this;
  }

  public String text(String idName) { return ((TextView) find(idName)).getText().toString(); }
}
