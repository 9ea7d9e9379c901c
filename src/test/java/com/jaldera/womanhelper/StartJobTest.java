package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.onboarding.HomeOnboardingActivity;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.SelectMensData.OverdueHintActivity;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.ui.StartActivity;
import com.jaldera.womanhelper.ui.discovery.DiscoveryView;
import com.jaldera.womanhelper.ui.me.MeView;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.ui.wiki.WikiView;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start as a user makes it: consent, key/config/ad step, onboarding, first period, MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {
  private final AppDriver app = new AppDriver();

  @After
  public void tearDown() {
    app.stop();
    AppContext.TOKEN = "";
    URLManager.ApiChange = "";
    URLManager.QuanziApiChange = "";
  }

  @Test
  public void firstRunEndsOnMainWithCalendarAndSecondStartGoesStraightThere() throws Exception {
    app.start(StartActivity.class);
    assertEquals("同意", app.text("userPowerPolicySubmit"));
    assertEquals("不同意", app.text("cancelText"));
    app.click("userPowerPolicySubmit");
    await(HomeOnboardingActivity.class); // offline: the config retries fall back, there is no ad config
    app.click("onboardingSkip");
    await(SelectMensDataActivity.class);
    for (int page = 0; page < 4; page++) tap("nextImage"); // start date, cycle, days, age as offered (PeriodJobTest turns the wheels)
    MainActivity main = await(MainActivity.class);
    assertEquals(1, DbUtil.getInstance().mensAllCount());
    assertTrue(app.find("calendarView").isShown());
    assertTrue(app.text("timeSelectText").contains("年"));
    Bitmap bmp = frame();
    Set<Integer> colours = new HashSet<>();
    for (int y = 0; y < bmp.getHeight(); y += 4) for (int x = 0; x < bmp.getWidth(); x += 4) colours.add(bmp.getPixel(x, y));
    assertTrue(colours.size() > 8);
    main = app.recreate().on(MainActivity.class); // turning the device builds the tabs again
    assertTrue(app.find("calendarView").isShown());
    // the other tabs build their views when first chosen
    View root = main.getWindow().getDecorView();
    TabLayout tabLayout = (TabLayout) app.find("tabLayout");
    Class<?>[] tabs = {WikiView.class, DiscoveryView.class, MeView.class};
    for (int i = 0; i < 3; i++) {
      assertNull(first(root, tabs[i]::isInstance));
      tabLayout.getTabAt(i + 1).view.performClick();
      app.settle(2);
      assertTrue(first(root, tabs[i]::isInstance).isShown());
    }
    main.finish();
    app.settle(2);

    AppDriver again = new AppDriver();
    launch(again);
    await(again, MainActivity.class);
  }

  @Test
  public void refusingConsentClosesTheApp() throws Exception {
    app.start(StartActivity.class);
    app.click("cancelText");
    assertNull(app.current());
    assertTrue(StringUtils.isEmpty(SharedPreUtil.getInstance().getAppOpenCount()));
  }

  @Test
  public void lastPeriodMoreThanTenDaysOverTheCycleLeadsToOverdueHint() throws Exception {
    record(-38); // 28 + 10 days: not overdue yet
    app.start(StartActivity.class);
    app.click("userPowerPolicySubmit");
    await(MainActivity.class).finish();
    app.settle(2);
    record(-39); // the same period, a day earlier
    AppDriver again = new AppDriver();
    launch(again);
    await(again, OverdueHintActivity.class);
    assertEquals("距离上次记录已有39天", again.text("hintText"));
    again.click("addDataText");
    await(again, SelectMensDataActivity.class);
  }

  /** A second start online after records were kept offline: key, config with ads on, device id, no ad, local recovery. */
  @Test
  public void onlineStartPassesTheAdStepAndOffersLocalRecovery() throws Exception {
    File dir = Files.createTempDirectory("backend").toFile();
    Files.writeString(new File(dir, "wallpaper_config.json").toPath(),
        "{\"KaiPingAd\": {\"kaipingADSwitch\": 1, \"kaipingTurn\": \"8-9\", \"firstLaunchNoAd\": 1}}");
    app.backend(dir);
    SharedPreUtil.getInstance().setAppOpenCount("1"); // agreed on the first run
    record(-3);
    launch(app);
    await(MensLocalRecoveryActivity.class);
    assertEquals("0", SharedPreUtil.getInstance().getAdKaiPingTurnPosition()); // the ad step ran: GDT, then CSJ, no ad
    assertFalse(StringUtils.isEmpty(SharedPreUtil.getInstance().getValByKeyFromShared("des_key_id")));
    assertEquals(AppContext.TOKEN, SharedPreUtil.getInstance().getDeviceDefault());
  }

  private static void record(int daysAgo) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, daysAgo);
    String start = StringUtils.getYyyyMmDdFromDate(c.getTime());
    c.add(Calendar.DATE, 27);
    DbUtil.getInstance().mensInsert(start, 28, 5, 25, StringUtils.getYyyyMmDdFromDate(c.getTime()), "");
  }

  /** Starts the launcher; with consent already given it may have moved on by the time start() returns. */
  private static void launch(AppDriver d) throws Exception {
    try {
      d.start(StartActivity.class);
    } catch (ClassCastException movedOn) {
    }
  }

  private <T extends Activity> T await(Class<T> cls) throws Exception { return await(app, cls); }

  private static <T extends Activity> T await(AppDriver d, Class<T> cls) throws Exception {
    for (int i = 0; i < 40 && !cls.isInstance(d.current()); i++) d.settle(1);
    return d.on(cls);
  }

  /** The view with this id that is on screen (a pager keeps its neighbour pages, with the same ids, attached). */
  private View onScreen(String idName) {
    Activity a = app.current();
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    View v = first(a.getWindow().getDecorView(), x -> x.getId() == id && x.getGlobalVisibleRect(new Rect()));
    if (v == null) throw new AssertionError("no @" + idName + " on screen");
    return v;
  }

  private void tap(String idName) throws Exception {
    onScreen(idName).performClick();
    app.settle(2);
    frame();
  }

  /** Draws the screen as the device does each frame (a pager scrolls to its new page while it is drawn). */
  private Bitmap frame() throws Exception {
    View root = app.current().getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    app.settle(1);
    return bmp;
  }

  private static View first(View v, Predicate<View> p) {
    if (p.test(v)) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = first(((ViewGroup) v).getChildAt(i), p);
      if (found != null) return found;
    }
    return null;
  }
}
