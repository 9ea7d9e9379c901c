package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.haibin.calendarview.CalendarView;
import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.SelectMensData.OverdueHintActivity;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.ui.homeNew.HomeNewView;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateSetActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The period jobs a user reaches from MainActivity: first-run setup, the home calendar and day log, trends, settings. */
@RunWith(RobolectricTestRunner.class)
public class PeriodJobTest {
  private AppDriver d;

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void setUp() throws Exception {
    // the shared backend content, plus the server's stool list: one record today at 08:30 taking 5 minutes
    File dir = tmp.newFolder("backend");
    for (File f : new File(PeriodJobTest.class.getResource("/backend").toURI()).listFiles()) Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
    Files.write(new File(dir, "habit_stool_list.json").toPath(), String.format(Locale.US,
        "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":3,\"occurred_at\":\"%tF 08:30:00\",\"duration_seconds\":300}]}", new java.util.Date()).getBytes("UTF-8"));
    d = new AppDriver().backend(dir);
    URLManager.ApiChange = d.server().url(); // the stored config's ApiChange host
  }

  @After
  public void tearDown() {
    AppContext.TOKEN = "";
    URLManager.ApiChange = "";
    d.stop();
  }

  static Object get(Object o, String name) throws Exception {
    for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
      try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { if (c == Object.class) throw e; }
    }
  }

  static String ymd(Calendar c) { return String.format(Locale.US, "%tF", c); }

  static String key(Calendar c) { return String.format(Locale.US, "%tY%<tm%<td", c); }

  static Calendar day(int plusDays) {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.DATE, plusDays);
    return c;
  }

  static int id(String name) {
    return AppContext.getInstance().getResources().getIdentifier(name, "id", AppContext.getInstance().getPackageName());
  }

  /** Taps the row that many rows below (above if negative) a wheel's middle, up to 3 at a time, as a user brings a value up. */
  void wheel(View wheel, int rows) throws Exception {
    WheelView w = (WheelView) wheel;
    float item = (Float) get(w, "mItemHeight");
    for (int left = rows; left != 0; ) {
      int step = Math.max(-3, Math.min(3, left));
      float y = w.getHeight() / 2f + step * item;
      long t = SystemClock.uptimeMillis();
      w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
      w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
      d.settle(2);
      left -= step;
    }
  }

  void next(View page) throws Exception { clickIn(page, "nextImage"); }

  /** Runs the first-run setup a user sees: a start some days back, a 30-day cycle, 6 period days. Returns the days back. */
  int enterFirstPeriod() throws Exception {
    SelectMensDataActivity setup = d.on(SelectMensDataActivity.class);
    @SuppressWarnings("unchecked") List<View> pages = (List<View>) get(setup, "viewLists");
    int back = Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1, 8);
    int[] rows = {-back, 2, -1, 0};                    // the day wheel starts on today, cycle 28 -> 30, days 7 -> 6
    for (int i = 0; i < 4; i++) {
      wheel(pages.get(i).findViewById(id(i == 0 ? "wheelView2" : "wheelView")), rows[i]);
      next(pages.get(i));
    }
    d.settle(2);
    d.on(MainActivity.class);
    return back;
  }

  HomeNewView home() throws Exception { return (HomeNewView) get(d.on(MainActivity.class), "homeNewView"); }

  CalendarView cal() throws Exception { return (CalendarView) get(home(), "mCalendarView"); }

  View pop(String field) throws Exception { return ((android.widget.PopupWindow) get(home(), field)).getContentView(); }

  void tab(int i) throws Exception {
    ((com.google.android.material.tabs.TabLayout) d.find("tabLayout")).getTabAt(i).select();
    d.settle(2);
  }

  static Calendar plus(Calendar c, int days) { Calendar r = (Calendar) c.clone(); r.add(Calendar.DATE, days); return r; }

  static String month(Calendar c) { return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月"; }

  /** The calendar's mark for a day (the app keys them by the day's yyyyMMdd). */
  @SuppressWarnings("unchecked")
  static com.haibin.calendarview.Calendar cell(CalendarView cv, Calendar c) throws Exception {
    return ((Map<String, com.haibin.calendarview.Calendar>) get(cv, "mSchemeMap")).get(key(c));
  }

  void touch(View v, float x0, float y0, float x1, float y1) throws Exception {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x1, y1, 0));
    d.settle(2);
  }

  /** The showing picker's title bar (0: cancel, title, confirm) or wheels (1). */
  static ViewGroup picker(int part) {
    return (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(part);
  }

  void confirm() throws Exception {
    picker(0).getChildAt(2).performClick();
    d.settle(2);
  }

  void clickIn(View root, String idName) throws Exception {
    root.findViewById(id(idName)).performClick();
    d.settle(2);
  }

  static View byText(View v, String text) {
    if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View r = byText(((ViewGroup) v).getChildAt(i), text);
      if (r != null) return r;
    }
    return null;
  }

  static String event(Calendar c, int type) {
    List<Map<String, Object>> l = DbUtil.getInstance().eventSelect(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), type);
    return l.isEmpty() ? null : String.valueOf(l.get(0).get("content"));
  }

  /** Taps a day of the shown month in the grid. */
  void tapDay(CalendarView cv, int dayOfMonth) throws Exception {
    View mv = (View) get(cv, "mMonthView");
    mv.draw(new Canvas(Bitmap.createBitmap(mv.getWidth(), mv.getHeight(), Bitmap.Config.ARGB_8888)));
    int pos = (Integer) get(mv, "mLeading") + dayOfMonth - 1;
    float w = mv.getWidth() / 7f, h = (Integer) get(mv, "mItemHeight");
    touch(mv, (pos % 7 + .5f) * w, (pos / 7 + .5f) * h, (pos % 7 + .5f) * w, (pos / 7 + .5f) * h);
  }

  @Test
  public void firstRunSetupStoresThePeriodAndOverdueAndRecoveryRouteOn() throws Exception {
    // StartActivity sends a user whose last period is long past to the overdue hint
    d.start(OverdueHintActivity.class, new Intent().putExtra("key0", "45"));
    assertEquals("距离上次记录已有45天", d.text("hintText"));
    d.click("addDataText").settle(2);
    int back = enterFirstPeriod();

    Calendar start = day(-back);
    List<Map<String, Object>> rows = DbUtil.getInstance().mensSelectAllData();
    assertEquals(1, rows.size());
    assertEquals(ymd(start), rows.get(0).get("mensTime"));
    assertEquals(30, rows.get(0).get("mensCircle"));
    assertEquals(6, rows.get(0).get("mensDays"));
    assertEquals(ymd(plus(start, 29)), rows.get(0).get("mensEndTime")); // start + cycle - 1
    assertEquals("30", SharedPreUtil.getInstance().getMenstruationCycle());
    assertEquals("6", SharedPreUtil.getInstance().getMenstruationDay());
    String head = d.text("fromMensDayText");
    assertTrue(head, back < 6 ? head.endsWith("第" + (back + 1) + "天") : head.endsWith("还有" + (30 - back) + "天"));

    // after a login, the record made while logged out is offered to the account and bound to it
    AppContext.TOKEN = "7";
    assertEquals(0, DbUtil.getInstance().mensSelectAllData().size());
    d.start(MensLocalRecoveryActivity.class, new Intent().putExtra("from_start", true));
    assertEquals("本地可恢复记录：1条", d.text("recoveryCountText"));
    d.click("recoveryConfirmText").settle(2);
    d.on(MainActivity.class);
    rows = DbUtil.getInstance().mensSelectAllData();
    assertEquals("7", rows.get(0).get("userId"));
    assertEquals(ymd(start), rows.get(0).get("mensTime"));
    // preparing for a pregnancy, the due date card counts from the ovulation day that the 备孕 screen stored
    SharedPreUtil.getInstance().setPregUserStatus("0");
    SharedPreUtil.getInstance().savePre(plus(start, 16).getTime());
    d.start(ExpectDateSetActivity.class);
    assertEquals(String.format(Locale.US, "推算预产期:  %tY年%<tm月%<td日", plus(start, 16 + 258)), d.text("expectDateText"));
  }

  @Test
  public void homeCalendarMarksPeriodPredictionFertileAndOvulationDaysAndMovesBetweenMonths() throws Exception {
    d.start(SelectMensDataActivity.class);
    int back = enterFirstPeriod();
    HomeNewView h = home();
    CalendarView cv = (CalendarView) get(h, "mCalendarView");
    Calendar s = day(-back);
    // the app's rule: each cycle starts the day after the last one ends and runs 30 days (the set cycle, one record):
    // days 0-5 period, ovulation on day 30 - 14, fertile from 5 days before it to 4 after; predicted periods are
    // left out of months that hold a recorded one
    java.util.Set<String> recordedMonths = new java.util.HashSet<>();
    for (int i = 0; i < 6; i++) recordedMonths.add(month(plus(s, i)));
    for (int n = 0; n < 3; n++) {
      for (int i = 0; i < 30; i++) {
        Calendar c = plus(s, 30 * n + i);
        com.haibin.calendarview.Calendar m = cell(cv, c);
        if (i < 6 && n > 0 && recordedMonths.contains(month(c))) { assertNull(ymd(c), m); continue; }
        assertEquals(ymd(c), n > 0, m.isForecast());
        assertEquals(ymd(c), i == 16 ? 1 : 0, m.getIsOvuDay());
        assertEquals(ymd(c), i < 6 ? 0xFFFB6D9D : 0, m.getBgColorMens());
        assertEquals(ymd(c), i < 6 ? 0xFFFFFFFF : i == 16 ? 0xFFF55DFF : i >= 11 && i <= 20 ? 0xFFFFD173 : 0xFF71DC70, m.getSchemeColor());
      }
    }
    Calendar next = plus(s, 30);
    assertEquals("预计下次经期开始日" + (next.get(Calendar.MONTH) + 1) + "月" + next.get(Calendar.DAY_OF_MONTH), d.text("mensStartTimeText"));
    // today is in the period (fertility 2) or in the safe days before the fertile window (4)
    assertEquals(back < 6 ? "经期" : "安全期", d.text("homeHealthPhaseLabel"));
    assertEquals(back < 6 ? "2%" : "4%", get(d.find("homeHealthRingView"), "centerText"));
    assertEquals(back < 6 ? "受孕概率 2%" : "受孕概率 4%", d.text("homeTopOvuRateText"));

    // a tap on the period's first day reaches the app's listener with that date
    tapDay(cv, s.get(Calendar.DAY_OF_MONTH));
    com.haibin.calendarview.Calendar picked = (com.haibin.calendarview.Calendar) get(h, "selectCalendar");
    assertEquals(ymd(s), String.format(Locale.US, "%d-%02d-%02d", picked.getYear(), picked.getMonth(), picked.getDay()));
    assertTrue(d.text("fromMensDayText").endsWith("第1天"));
    assertEquals(month(s), d.text("timeSelectText"));

    // a swipe to the left shows the next month, its first day selected
    View mv = (View) get(cv, "mMonthView");
    touch(mv, mv.getWidth() - 10, 50, 10, 50);
    Calendar first = plus(s, 0); first.set(Calendar.DAY_OF_MONTH, 1); first.add(Calendar.MONTH, 1);
    assertEquals(month(first), d.text("timeSelectText"));
    assertEquals(key(first), cv.getSelectedCalendar().toString());

    // the month picker: the year wheel one on from today's, confirmed, hands its date to the calendar
    d.click("timeSelectText");
    wheel(picker(1).getChildAt(0), 1);
    confirm();
    Calendar chosen = Calendar.getInstance();
    chosen.set(Calendar.DAY_OF_MONTH, 1);
    chosen.add(Calendar.YEAR, 1);
    chosen.set(Calendar.DAY_OF_MONTH, Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
    assertEquals(key(chosen), cv.getSelectedCalendar().toString());
    assertEquals(String.format(Locale.US, "%tY年%<tm月", chosen), d.text("timeSelectText"));
  }

  @Test
  public void dayLogIsStoredAndShownAgainAfterTheHomeScreenIsRebuilt() throws Exception {
    d.start(SelectMensDataActivity.class);
    int back = enterFirstPeriod();
    CalendarView cv = cal();
    Calendar s = day(-back);
    // period start on the 1st of the month before: no record before it and the only one in another month,
    // so its cycle runs to the next record's start (counting both ends, 28 past 40 days)
    touch((View) get(cv, "mMonthView"), 10, 50, 300, 50);
    Calendar x = plus(s, 0); x.set(Calendar.DAY_OF_MONTH, 1); x.add(Calendar.MONTH, -1);
    assertEquals("月经来了", d.text("mensSwitchText"));
    clickIn(d.find("mensSwitch"), "switchRel");
    int gap = days(x, s) + 1;
    int cycle = Math.max(gap > 40 ? 28 : gap, 11);
    Map<String, Object> rec = DbUtil.getInstance().mensSelect(ymd(x)).get(0);
    assertEquals(cycle, rec.get("mensCircle"));
    assertEquals(6, rec.get("mensDays"));
    assertEquals(ymd(plus(x, cycle - 1)), rec.get("mensEndTime"));
    // period end on its 4th day
    Calendar e = plus(x, 3);
    tapDay(cv, 4);
    assertEquals("月经走了", d.text("mensSwitchText"));
    clickIn(d.find("mensSwitch"), "switchRel");
    assertEquals(4, DbUtil.getInstance().mensSelect(ymd(x)).get(0).get("mensDays"));

    // that day's flow, pain, colour, mood, love, discharge, temperature, weight and symptoms
    ((ViewGroup) d.find("mensFlowLinear")).getChildAt(2).performClick();
    ((ViewGroup) d.find("mensPainLinear")).getChildAt(1).performClick();
    ((ViewGroup) d.find("mensColorLinear")).getChildAt(3).performClick();
    ((ViewGroup) d.find("mensColorLinear")).getChildAt(3).performClick(); // a second tap clears the colour
    assertNull(event(e, 7));
    ((ViewGroup) d.find("mensColorLinear")).getChildAt(3).performClick();
    ((ViewGroup) d.find("smileLinear")).getChildAt(4).performClick();
    d.click("loveLinear");
    clickIn(pop("popWin"), "loveCondomImage");
    d.click("baidaiLinear");
    clickIn(pop("popWinBaidai"), "baidairuyeImage");
    d.click("addTempLinear");
    wheel(picker(1).getChildAt(1), 5);                 // 36 .00 -> .05
    confirm();
    d.click("addWeightLinear");
    confirm();                                         // the picker opens on 50 .0
    d.click("addSymptomLinear");
    View dlg = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    byText(dlg, "头痛").performClick();
    byText(dlg, "腰酸").performClick();
    clickIn(dlg, "barRight");
    String[][] stored = {{"1", "2"}, {"2", "1"}, {"7", "3"}, {"5", "4"}, {"0", "1,"}, {"6", "2,"}, {"4", "36.05"}, {"3", "50.0"}, {"10", "头痛、腰酸"}};
    for (String[] t : stored) assertEquals("type " + t[0], t[1], event(e, Integer.parseInt(t[0])));

    // the settings screen takes the chest row off the home tab
    d.click("homeRecordManageEntry");
    View chest = byText(d.current().getWindow().getDecorView(), "胸围");
    clickIn((View) chest.getParent(), "switchRel");
    d.current().finish();
    d.settle(2);

    // a new home screen shows the day as stored
    d.start(MainActivity.class);
    cv = cal();
    touch((View) get(cv, "mMonthView"), 10, 50, 300, 50);
    tapDay(cv, 4);
    assertEquals(0xFFFB6D9D, cell(cv, e).getBgColorMens());
    assertEquals(0, cell(cv, plus(e, 1)).getBgColorMens());
    assertEquals("正常", d.text("mensFlowHintText"));
    assertEquals("轻微痛", d.text("mensPainHintText"));
    assertEquals("褐色", d.text("mensColorHintText"));
    assertEquals(R.drawable.smile_cry_y, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) ((ViewGroup) d.find("smileLinear")).getChildAt(4)).getDrawable()).getCreatedFromResId());
    assertEquals(View.VISIBLE, d.find("loveCondomImage").getVisibility());
    assertEquals(View.GONE, d.find("loveNoImage").getVisibility());
    assertEquals(View.VISIBLE, d.find("baidairuyeImage").getVisibility());
    assertEquals("36.05℃", d.text("tempText"));
    assertEquals("50.0kg", d.text("weightText"));
    assertEquals("已记录2项", d.text("symptomText"));
    assertEquals(View.GONE, d.find("xiongweiRootRel").getVisibility());
    assertEquals(View.VISIBLE, d.find("duweiRootRel").getVisibility());

    // signed in, today's stool row shows the server's count; a new record goes up; the detail screen lists them
    AppContext.TOKEN = "7";
    d.click("todayTipLinear").settle(2);
    assertEquals("今天排便1次", d.text("stoolDayText"));
    d.click("stoolAddLinear");
    clickIn(pop("popWinStool"), "stoolPopSave");
    d.settle(2);
    assertEquals("排便记录已添加", ShadowToast.getTextOfLatestToast());
    d.click("homeStoolTrendEntry").settle(2);
    assertEquals("平均用时 5.0分钟", d.text("statExtraText"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void trendsHistoryAndExportFollowTheRecords() throws Exception {
    d.start(SelectMensDataActivity.class);
    int back = enterFirstPeriod();
    Calendar s = day(-back), today = day(0);
    // 36.00 on the period's first day (when that is not today), 37.00 today
    if (back > 0) {
      tapDay(cal(), s.get(Calendar.DAY_OF_MONTH));
      d.click("addTempLinear");
      confirm();
      d.click("todayTipLinear");
    }
    d.click("addTempLinear");
    wheel(picker(1).getChildAt(0), 1);
    confirm();
    boolean inWeek = back > 0 && back <= 6;  // the card's spark covers today and the 6 days before
    assertEquals("近7天记录了" + (inWeek ? 2 : 1) + "天体温", d.text("homeHealthTempHint"));
    float[] spark = (float[]) get(d.find("homeHealthTempSpark"), "values");
    assertEquals(37f, spark[6], 0);
    if (inWeek) assertEquals(36f, spark[6 - back], 0);

    // the temperature trend of this month
    d.click("homeHealthTempArea").settle(2);
    boolean two = back > 0;
    String fmt = "%d年%02d月%02d日";
    assertEquals(String.format(Locale.US, "最高 37.0℃（" + fmt + "）", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), d.text("statMaxText"));
    Calendar low = two ? s : today;
    assertEquals(String.format(Locale.US, "最低 %s℃（" + fmt + "）", two ? "36.0" : "37.0", low.get(Calendar.YEAR), low.get(Calendar.MONTH) + 1, low.get(Calendar.DAY_OF_MONTH)), d.text("statMinText"));
    assertEquals(two ? "平均 36.5℃" : "平均 37.0℃", d.text("statAvgText"));
    assertEquals("记录 " + (two ? 2 : 1) + " 天", d.text("statDaysText"));
    assertEquals(two ? 2 : 1, ((androidx.recyclerview.widget.RecyclerView) d.find("historyRecycler")).getAdapter().getItemCount());
    d.current().finish();
    d.settle(2);

    // the period history: averages, the record (highlighted, as today falls in its cycle), the charts
    d.click("dataDetailLinear").settle(2);
    assertEquals("30", d.text("mensCircleText"));
    assertEquals("6", d.text("mensDaysText"));
    assertEquals(ymd(s), d.text("timeText"));
    assertEquals("6", d.text("daysText"));
    assertEquals("30", d.text("circleText"));
    assertEquals(View.VISIBLE, d.find("coverBar").getVisibility());
    assertEquals(View.VISIBLE, d.find("mensDataTempChart").getVisibility());

    // the exported summary is the picture the app's rule draws: one record, so the set cycle and days, no spread
    d.click("mensDataExportBtn");
    File[] out = new File(AppContext.getInstance().getCacheDir(), "exports").listFiles();
    assertEquals(1, out.length);
    Bitmap want = Bitmap.createBitmap(1080, 1400, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(want);
    c.drawColor(0xFFFFFFFF);
    android.graphics.Paint title = paint(0xFF222222, 56), body = paint(0xFF444444, 40);
    title.setFakeBoldText(true);
    c.drawText("经期摘要（近 6 次）", 60, 100, title);
    c.drawText("加权平均周期：30 天（样本 1）", 60, 180, body);
    c.drawText("平均经期：6 天，波动 ±0.0 天", 60, 240, body);
    c.drawText("最近记录：", 60, 320, body);
    c.drawText("• " + ymd(s) + "  周期30天 / 经期6天", 60, 380, body);
    c.drawText("以上内容仅供参考，不能替代医生的诊断", 60, 472, paint(0xFF999999, 32));
    assertTrue(want.sameAs(decode(Files.readAllBytes(out[0].toPath()))));
    d.current().finish();
    d.settle(2);

    d.click("descLinear").settle(2);
    assertTrue(byText(d.current().getWindow().getDecorView(), "排卵日") != null);
  }

  static Bitmap decode(byte[] png) { return android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length); }

  static android.graphics.Paint paint(int color, int size) {
    android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    p.setColor(color);
    p.setTextSize(size);
    return p;
  }

  @Test
  public void periodSettingsFromTheMeTabChangeThePredictions() throws Exception {
    d.start(SelectMensDataActivity.class);
    int back = enterFirstPeriod();
    Calendar s = day(-back);
    tab(3);
    d.click("statusText").settle(2);
    assertEquals(String.format(Locale.US, "%tY年%<tm月%<td日", s), d.text("mensTimeText"));
    assertEquals("30天", d.text("mensCircleText"));
    assertEquals("6天", d.text("mensDaysText"));
    d.click("mensCircleLinear");
    wheel(picker(1).getChildAt(0), 7);                 // opens on 28 -> 35
    confirm();
    d.click("mensDaysLinear");
    wheel(picker(1).getChildAt(0), -2);                // opens on 7 -> 5
    confirm();
    d.click("submitText").settle(4);
    d.on(MainActivity.class);
    Map<String, Object> rec = DbUtil.getInstance().mensSelectAllData().get(0);
    assertEquals(35, rec.get("mensCircle"));
    assertEquals(5, rec.get("mensDays"));
    assertEquals(ymd(plus(s, 34)), rec.get("mensEndTime"));
    assertEquals("35", SharedPreUtil.getInstance().getMenstruationCycle());
    // back on the home tab the calendar follows: 5 period days, ovulation 35 - 14 days in, the next periods 35 and 70 days on
    tab(0);
    CalendarView cv = cal();
    assertEquals(0xFFFB6D9D, cell(cv, plus(s, 4)).getBgColorMens());
    assertEquals(0, cell(cv, plus(s, 5)).getBgColorMens());
    assertEquals(1, cell(cv, plus(s, 21)).getIsOvuDay());
    for (int n = 1; n <= 2; n++) {
      assertTrue(cell(cv, plus(s, 35 * n)).isForecast());
      assertEquals(0, cell(cv, plus(s, 35 * n - 1)).getBgColorMens());
    }
    assertEquals(0xFFFB6D9D, cell(cv, plus(s, 70)).getBgColorMens());
    Calendar next = plus(s, 35);
    assertEquals("预计下次经期开始日" + (next.get(Calendar.MONTH) + 1) + "月" + next.get(Calendar.DAY_OF_MONTH), d.text("mensStartTimeText"));
  }

  static int days(Calendar from, Calendar to) { return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 864e5); }

  @Test
  public void insightsFollowTheWeightedCycleAndTheDayPhase() throws Exception {
    d.start(SelectMensDataActivity.class);
    int back = enterFirstPeriod();
    Calendar s = day(-back);
    CalendarView cv = cal();
    SharedPreUtil.getInstance().saveToSharedSmall("cycle_predict_deltas_v1", "8"); // an earlier prediction missed by 8 days
    // an earlier period logged on the 1st of the month before (its cycle reaches to the next start, 28 past 40 days)
    touch((View) get(cv, "mMonthView"), 10, 50, 300, 50);
    Calendar x = plus(s, 0); x.set(Calendar.DAY_OF_MONTH, 1); x.add(Calendar.MONTH, -1);
    clickIn(d.find("mensSwitch"), "switchRel");
    int c1 = days(x, s) + 1 > 40 ? 28 : days(x, s) + 1;
    // the start is kept as a miss against the prediction the home screen showed (s + 30)
    assertEquals(days(plus(s, 30), x) + ",8", SharedPreUtil.getInstance().getValByKeyFromShared("cycle_predict_deltas_v1"));
    // two cycles now: newest first, weighted 6 and 5; predictions after s's own 30 days follow the weighted mean
    float mean = (30 * 6 + c1 * 5) / 11f;
    int avg = Math.round(mean);
    float std = (float) Math.sqrt(((30 - mean) * (30 - mean) + (c1 - mean) * (c1 - mean)) / 2);
    Calendar third = plus(s, 30 + avg);
    assertTrue(cell(cv, third).isForecast());
    assertEquals(0xFFFB6D9D, cell(cv, third).getBgColorMens());
    assertEquals(0, cell(cv, plus(third, -1)).getBgColorMens());

    // x's ovulation day (its own cycle - 14): the top rate and the ring give 40
    Calendar ovu = plus(x, c1 - 14);
    tapDay(cv, ovu.get(Calendar.DAY_OF_MONTH));
    assertEquals("排卵日", d.text("homeHealthPhaseLabel"));
    assertEquals("40%", get(d.find("homeHealthRingView"), "centerText"));
    assertEquals("受孕概率 40%", d.text("homeTopOvuRateText"));
    // two days before it: fertile, scored by the distance to the ovulation the weighted cycle puts after x
    Calendar sel = plus(ovu, -2);
    tapDay(cv, sel.get(Calendar.DAY_OF_MONTH));
    int dist = Math.abs(avg - 14 - (c1 - 16));
    int score = dist == 0 ? 40 : dist <= 1 ? 32 : dist <= 3 ? 22 : 18;
    assertEquals("易孕期", d.text("homeHealthPhaseLabel"));
    assertEquals(score + "%", get(d.find("homeHealthRingView"), "centerText"));
    // the day's advice: a pick, seeded by the date, among the fertile-day reminders for what is unrecorded and the cycle figures
    android.content.res.Resources r = AppContext.getInstance().getResources();
    List<Object[]> cand = new java.util.ArrayList<>();
    int[] w = {8, 7, 10, 9, 9, 5, 7};
    int[] msg = {R.string.home_insight_remind_symptom, R.string.home_insight_remind_mood, R.string.home_insight_remind_temp_fertile,
        R.string.home_insight_remind_baidai_fertile, R.string.home_insight_remind_love, R.string.home_insight_remind_weight, R.string.home_insight_care_in_fertile};
    for (int i = 0; i < w.length; i++) cand.add(new Object[]{w[i], r.getString(msg[i])});
    cand.add(new Object[]{9, r.getString(R.string.home_insight_predict_off)}); // two misses of more than 5 days
    cand.add(new Object[]{8, r.getString(R.string.home_insight_stats_cycle, 2, (float) avg, days(sel, s))});
    if (std > 5f) cand.add(new Object[]{7, r.getString(R.string.home_insight_stats_irregular, std)});
    cand.add(new Object[]{6, r.getString(R.string.home_insight_stats_temp, 0)});
    int total = 0;
    for (Object[] c : cand) total += (Integer) c[0];
    long left = Math.floorMod(((long) ymd(sel).hashCode()) & 0xFFFFFFFFL, (long) total);
    String pick = null;
    for (Object[] c : cand) if (pick == null && (left -= (Integer) c[0]) < 0) pick = (String) c[1];
    assertEquals(pick + "\n" + r.getString(R.string.home_insight_disclaimer_suffix), d.text("homeInsightText"));
  }
}
