package com.jaldera.womanhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.course.courseMainNew.CourseMainAndPurseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseShopJobTest {
  @org.junit.BeforeClass public static void realServices() { System.setProperty("robolectric.bindRealServices", "true"); }
  @org.junit.AfterClass public static void noRealServices() { System.clearProperty("robolectric.bindRealServices"); }
  private final AppDriver app = new AppDriver();

  @Before public void setUp() throws Exception {
    URLManager.QuanziApiChange = "";
    app.backend(new File(getClass().getResource("/backend").toURI()));
    AppContext ctx = (AppContext) RuntimeEnvironment.getApplication();
    SharedPreUtil.getInstance().setAppOpenCount("1"); // the user agreed at first start, as StartActivity does
    ctx.initBaseService();
    keys(cb -> URLManager.getInstance().getDesKey(ctx, cb));
    keys(cb -> URLManager.getInstance().queryDesKey(ctx, cb));
    SharedPreUtil.getInstance().setToken("1001");
    AppContext.TOKEN = "1001";
  }

  @After public void tearDown() { app.stop(); AppContext.TOKEN = ""; }

  @Test public void explore() throws Exception {
    app.start(CourseMainAndPurseActivity.class);
    app.settle(6);
    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1/audio/301.mp3"),
        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100000, 200));
    clickText("孕期营养课");
    app.settle(6);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    clickText("章节");
    app.settle(6);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    clickText("1-吃什么补叶酸");
    app.settle(6);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    app.settle(4);
    System.out.println("PLAYING2 " + com.jaldera.womanhelper.service.AudioServiceImpl.getInstance().isPlayIng());
    System.out.println("PLAYING " + com.jaldera.womanhelper.service.AudioServiceImpl.getInstance().isPlayIng());
    app.click("buySubmitLinear");
    app.settle(4);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    app.click("buySubmitText");
    app.settle(4);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    app.click("wxPayText");
    app.click("submitText");
    app.settle(4);
    Launch.dump(app.current().getWindow().getDecorView(), "");
    Launch.dump(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
  }

  /** Taps the view showing this text (its nearest clickable ancestor), as a user would. */
  private void clickText(String text) throws Exception {
    View v = findText(app.current().getWindow().getDecorView(), text);
    assertNotNull("no \"" + text + "\" on " + app.current().getClass().getSimpleName(), v);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    app.settle(2);
  }

  private static View findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View f = findText(((ViewGroup) v).getChildAt(i), text);
      if (f != null) return f;
    }
    return null;
  }

  private static void keys(java.util.function.Consumer<ModelBackInter> call) throws Exception {
    String[] out = new String[1];
    call.accept(new ModelBackInter() {
      @Override public void success(String s) { out[0] = s; }
      @Override public void error(String e) { out[0] = "error " + e; }
    });
    for (int i = 0; i < 200 && out[0] == null; i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(String.valueOf(out[0]), out[0] != null && !out[0].startsWith("error"));
  }
}
