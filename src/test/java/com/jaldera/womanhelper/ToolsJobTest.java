package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.tool.contraction.ContractionData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.portabletools.babynaming.BabyNamingActivity;
import com.jaldera.womanhelper.portabletools.meihua.MeihuaFortuneActivity;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.StartActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.AddHeightWeightActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.HeightWeightChartActivity;
import com.jaldera.womanhelper.ui.discovery.DiscoveryView;
import com.jaldera.womanhelper.ui.tool.*;
import com.jaldera.womanhelper.ui.tool.babyWeight.*;
import com.jaldera.womanhelper.ui.tool.contraction.*;
import com.jaldera.womanhelper.util.SharedPreUtil;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Discovery tab's tools, opened as its grid and its local tools block open them, on input typed in. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest {
  private AppDriver d;
  private AppContext app;
  private MainActivity main;

  @Before public void setUp() throws Exception {
    d = new AppDriver().backend(new File(ToolsJobTest.class.getResource("/backend").toURI()));
    URLManager.ApiChange = d.server().url();
    URLManager.QuanziApiChange = d.server().url();
    app = (AppContext) RuntimeEnvironment.getApplication();
    key(cb -> URLManager.getInstance().getDesKey(app, cb)); // the key exchange StartActivity runs first
    key(cb -> URLManager.getInstance().queryDesKey(app, cb));
    SharedPreUtil.getInstance().setAllConfigJson("{\"KaiPingAd\":{\"isShowCeSuanSwitch\":1}}");
    main = d.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 2));
  }

  @After public void tearDown() { d.stop(); }

  private void key(Consumer<ModelBackInter> call) throws Exception {
    String[] out = new String[1];
    call.accept(new ModelBackInter() {
      @Override public void success(String s) { out[0] = s; }
      @Override public void error(String e) { out[0] = "error " + e; }
    });
    for (int i = 0; i < 100 && out[0] == null; i++) d.settle(1);
    assertTrue(String.valueOf(out[0]), out[0] != null && !out[0].startsWith("error"));
  }

  /** Opens a grid tool as a cell of the Discovery grid does. */
  private <T extends Activity> T open(String key, String name, Class<T> cls) throws Exception {
    app.jumpTypeToolDiscovery(main, 2, name, key, 0, "discoveryTool");
    d.settle(2);
    return d.on(cls);
  }

  /** Taps a cell of the Discovery tab's local tools block. */
  private void openPortable(String title) throws Exception {
    tap((View) withText(main.findViewById(R.id.toolLinear), title).getParent());
  }

  private static <V extends View> List<V> views(View v, Class<V> cls, List<V> out) {
    if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(cls.cast(v));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
    return out;
  }

  /** The visible texts under v, each followed by '|'. */
  private static String textOf(View v) {
    StringBuilder sb = new StringBuilder();
    for (TextView t : views(v, TextView.class, new ArrayList<>())) sb.append(t.getText()).append('|');
    return sb.toString();
  }

  private static Dialog dialog() {
    Dialog dg = ShadowDialog.getLatestDialog();
    return dg != null && dg.isShowing() ? dg : null;
  }

  private static String dialogText() {
    return dialog() == null ? "" : textOf(dialog().getWindow().getDecorView());
  }

  private static TextView withText(View root, String text) {
    for (TextView t : views(root, TextView.class, new ArrayList<>())) if (text.contentEquals(t.getText())) return t;
    throw new AssertionError("no '" + text + "' in " + textOf(root));
  }

  private void tap(View v) throws Exception {
    v.performClick();
    d.settle(2);
  }

  /** Turns the showing picker's wheels to these rows and confirms. */
  private void pick(int... rows) throws Exception {
    View root = dialog().getWindow().getDecorView();
    List<WheelView> wheels = views(root, WheelView.class, new ArrayList<>());
    for (int i = 0; i < rows.length; i++) wheels.get(i).setCurrentItem(rows[i]);
    tap(withText(root, "确定"));
  }

  private void pickDate(String label, int y, int month, int day) throws Exception {
    d.click(label);
    DatePickerDialog dp = (DatePickerDialog) dialog();
    dp.updateDate(y, month - 1, day);
    tap(dp.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private void pickTime(String label, int h, int min) throws Exception {
    d.click(label);
    TimePickerDialog tp = (TimePickerDialog) dialog();
    tp.updateTime(h, min);
    tap(tp.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private RecyclerView list(String id) { return (RecyclerView) d.find(id); }

  @Test public void fetalMovementCounterKeepsTheCountInHistory() throws Exception {
    for (int i = 10; i < 34; i++) DbUtil.getInstance().tdHistoryRecordInsert("2024-01-01 08:" + i, i); // older records
    open("quickening", "数胎动", ToolTaidongActivity.class);
    d.click("babyImage"); // not counting yet
    d.click("startText");
    for (int i = 0; i < 3; i++) d.click("babyImage");
    assertEquals("3", d.text("countText"));
    d.click("closeImage");
    assertTrue(dialogText(), dialogText().contains("正在计数，确定要退出吗?|继续|退出|")); // title, then cancel and OK
    d.click("okText");
    d.settle(4);
    assertFalse(d.current() instanceof ToolTaidongActivity);
    open("quickening", "数胎动", ToolTaidongActivity.class);
    d.click("historyImage");
    d.on(ToolTaidongHistoryActivity.class).onLoadMore(); // pages of 20: the second brings the last 5
    StringBuilder want = new StringBuilder("胎动次数: 3|");
    for (int i = 33; i >= 10; i--) want.append("胎动次数: ").append(i).append('|');
    assertEquals(want.toString(), textOf(d.find("scrollLinear")).replaceAll("[^|]*\\|(胎动次数: \\d+\\|)", "$1"));
    d.click("barBack");
    d.click("helpImage");
    d.on(ToolTaidongHelpActivity.class);
  }

  @Test public void contractionTimerShowsDurationIntervalAndHint() throws Exception {
    ContractionData earlier = new ContractionData();
    earlier.setStartTime(System.currentTimeMillis() - 7 * 60_000);
    earlier.setEndTime(earlier.getStartTime() + 42_000);
    List<ContractionData> stored = new ArrayList<>();
    stored.add(earlier);
    SharedPreUtil.getInstance().setToolContractionData(app.gson.toJson(stored));
    open("gongsuo", "记宫缩", ToolContractionActivity.class);
    d.click("timeImage").click("timeImage"); // under 5 s: dropped
    assertEquals("间隔时间小于5秒，自动清除记录", ShadowToast.getTextOfLatestToast());
    assertEquals(1, ((LinearLayout) d.find("contentLinear")).getChildCount());

    d.click("timeImage");
    for (int i = 0; i < 12; i++) { Thread.sleep(400); d.settle(1); }
    assertTrue(d.text("timeText").matches("00:(0[6-9]|1\\d)"));
    d.click("timeImage");
    List<ContractionData> saved = app.gson.fromJson(SharedPreUtil.getInstance().getToolContractionData(),
        new TypeToken<List<ContractionData>>() {}.getType());
    long took = saved.get(0).getEndTime() - saved.get(0).getStartTime();
    assertTrue(took > 5000 && took < 20000);
    assertEquals(saved.get(0).getStartTime() - earlier.getStartTime(), saved.get(0).getIntervalTime());
    // newest first: its length, about 7 min since the earlier start (5 to 10 min: 注意); the earlier has no interval
    String rows = textOf(d.find("contentLinear"));
    assertTrue(rows, rows.matches(".*\\|00:(0[6-9]|1\\d)\\|07:\\d\\d\\|注意\\|.*\\|00:42\\|- -\\|"));
    d.click("historyText");
    d.on(ToolContrationHistoryActivity.class);
    String history = textOf(d.find("scrollLinear"));
    assertTrue(history, history.matches("\\d{4}-\\d\\d-\\d\\d\\|.*\\|07:\\d\\d\\|注意\\|.*\\|- -\\|"));
    d.click("barBack").click("helpText");
    d.on(ToolContrationHelpActivity.class);
  }

  @Test public void tangScreeningMapsAfpAndHcgToTheGuess() throws Exception {
    open("screeningSeeBabySex", "唐筛看男女", ToolTangshaiActivity.class);
    d.click("submitText");
    assertTrue(dialogText().contains("请补全参数"));
    d.type("afpEdit", ".").type("hcgEdit", "1.2").click("submitText"); // a lone point is no number: asked again, no crash
    assertTrue(dialogText().contains("请补全参数"));
    String[][] cases = {{"1.3", "1.2", "男宝可能性大"}, {"0.8", "0.7", "可能是女宝"}, {"0.8", "0.3", "女宝可能性大"},
        {"1.4", "0.6", "可能是男宝"}, {"1.4", "0.2", "有95%的可能是男宝"}, {"0.7", "1.6", "有95%的可能是女宝"},
        {"1", "2.5", "男宝女宝无法确定"}, {"1.2", "0.5", "男宝女宝无法确定"}};
    for (String[] c : cases) {
      d.type("afpEdit", c[0]).type("hcgEdit", c[1]).click("submitText");
      assertEquals(c[0] + "/" + c[1], c[2], d.text("sexText"));
    }
  }

  @Test public void bloodTypeCalculatorShowsTheParentsCombination() throws Exception {
    open("babyBlood", "宝宝血型", ToolBabyBloodTypeActivity.class);
    tap(withText(d.find("fatherTypeLinear"), "O"));
    tap(withText(d.find("matherTypeLinear"), "AB"));
    d.click("lookResultText");
    d.on(ToolResultActivity.class);
    assertEquals("爸爸血型:O|妈妈血型:AB|可能为A型或B型，不可能为AB型和O型",
        d.text("fatherText") + "|" + d.text("motherText") + "|" + d.text("resultText"));
    d.click("barBack");
    tap(withText(d.find("fatherTypeLinear"), "B"));
    tap(withText(d.find("matherTypeLinear"), "A"));
    d.click("lookResultText");
    assertEquals("可能为A型或B型或AB型或O型", d.text("resultText"));
  }

  @Test public void babyHeightCalculatorAppliesTheSexFormula() throws Exception {
    open("babyHeight", "宝宝身高", ToolBabyHeightActivity.class);
    d.type("fatherEdit", "300").type("motherEdit", "160").click("lookResultText");
    assertEquals("身高数据异常", ShadowToast.getTextOfLatestToast());
    d.type("fatherEdit", "175").click("lookResultText");
    d.on(ToolResultActivity.class);
    assertEquals("爸爸身高:175厘米", d.text("fatherText"));
    assertEquals("男宝宝身高可能是:180.90厘米", d.text("resultText")); // (175 + 160) × 1.08 / 2
    d.click("barBack").click("womenLinear").click("lookResultText");
    assertEquals("女宝宝身高可能是:160.76厘米", d.text("resultText")); // (175 × 0.923 + 160) / 2
  }

  @Test public void fetalWeightCalculatorEstimatesFromTheScan() throws Exception {
    open("taierWeight", "胎儿体重", ToolBabyWeightCalActivity.class);
    d.click("barRight");
    assertTrue(d.text("descText").contains("胎儿体重（克）= 1.07 × 双顶径³ + 0.3 × 腹围² × 股骨长"));
    d.click("barBack").click("submitRel");
    assertTrue(dialogText().contains("请选择正确孕周"));
    d.click("weekLinear");
    pick(30 - 13);
    assertEquals("30周", d.text("weekText"));
    d.type("bpdEdit", "9").type("acEdit", "24.9").type("flEdit", "5.8").click("submitRel");
    assertTrue(dialogText(), dialogText().contains("请输入双顶径的正确范围：|7.21cm～8.45cm")); // week 30: 7.83 ± 0.62
    d.click("okText");
    d.type("bpdEdit", "7.8").click("submitRel");
    d.on(ToolBabyWeightCalResultActivity.class);
    // 1.07 × 7.8³ + 0.3 × 24.9² × 5.8 = 1587 g; the range from the week's low and high BPD, AC and FL
    assertEquals("胎儿体重约1587克", d.text("weightText"));
    assertEquals("本孕周参考范围：1231克～2001克", d.text("rangeText"));
  }

  @Test public void qingPalaceChartReadsAgeAndMonth() throws Exception {
    open("qingPalaceSeeBabySex", "清宫表", ToolQinggongbiaoActivity.class);
    d.type("ageEdit", "50").type("monthEdit", "3").click("submitText");
    assertTrue(dialogText().contains("清宫表只适用于18-45岁（虚岁）"));
    d.type("ageEdit", "18").type("monthEdit", "1").click("submitText");
    assertEquals("清宫表结果：女宝", d.text("sexText"));
    d.type("monthEdit", "2").click("submitText");
    assertEquals("清宫表结果：男宝", d.text("sexText"));
  }

  @Test public void checklistIsReadFromTheServerAndMarksACheckupDone() throws Exception {
    open("examination", "产检时间表", ToolTodoListActivity.class);
    assertTrue(textOf(list("recycleView")).startsWith("6周|第一次产检(孕6-8周)|确认宫内孕|查看|12周|NT检查(孕11-13周)|"));
    assertEquals(2, DbUtil.getInstance().vaccineSelect().size()); // the other lists are stored with it
    tap(list("recycleView").getChildAt(1).findViewById(R.id.linear));
    d.on(ToolTodoDetailActivity.class);
    assertEquals("NT检查|12周  孕11-13周", d.text("barTitle") + "|" + d.text("timeText"));
    d.click("doneText");
    assertEquals("已完成，点击取消", d.text("doneText"));
    assertEquals("1", DbUtil.getInstance().physicalSelectById("2").get(0).get("status"));
    d.click("barBack");
    assertEquals(View.GONE, list("recycleView").getChildAt(0).findViewById(R.id.checkedImage).getVisibility());
    assertEquals(View.VISIBLE, list("recycleView").getChildAt(1).findViewById(R.id.checkedImage).getVisibility());
    d.click("closeImage");
    open("vaccine", "疫苗时间表", ToolTodoListActivity.class);
    assertTrue(textOf(list("recycleView")).startsWith("0月|乙肝疫苗第一针(出生24小时内)|预防乙型肝炎|查看|0月|卡介苗(出生时)|"));
    assertEquals(2, DbUtil.getInstance().physicalSelect().size());
  }

  @Test public void shoppingListIsReadOnceThenTicksItemsAndShowsTheirNote() throws Exception {
    open("pregnancyList", "待产包清单", ToolShopListActivity.class);
    assertTrue(textOf(list("swipe_target")).startsWith("孕妇内衣|3件|详情|防辐射服|1件|详情|"));
    assertEquals(6, list("swipe_target").getAdapter().getItemCount()); // all three sections
    View row = list("swipe_target").getChildAt(1);
    tap(row.findViewById(R.id.selRel));
    assertEquals(View.VISIBLE, row.findViewById(R.id.selOkImage).getVisibility());
    assertEquals("0 1", DbUtil.getInstance().shopListSelect().get(0).get("selFlag") + " " + DbUtil.getInstance().shopListSelect().get(1).get("selFlag"));
    tap(row.findViewById(R.id.rootLinear));
    d.on(ToolShopListDetailActivity.class);
    assertEquals("防辐射服|按个人需要准备", d.text("barTitle") + "|" + d.text("descText"));
    d.click("barBack").click("closeImage");
    d.server().stop(); // the stored list shows without the network, once, ticks kept
    open("pregnancyList", "待产包清单", ToolShopListActivity.class);
    assertEquals(6, DbUtil.getInstance().shopListAllCount());
    assertEquals(View.VISIBLE, list("swipe_target").getChildAt(1).findViewById(R.id.selOkImage).getVisibility());
  }

  @Test public void shoppingListBoxIsTappedAndItsTickStaysWhenTheListIsBoundAgain() throws Exception {
    open("pregnancyList", "待产包清单", ToolShopListActivity.class);
    View box = list("swipe_target").getChildAt(1).findViewById(R.id.selRel);
    assertTrue(box.getMeasuredHeight() > 0);
    tap(box);
    assertEquals(View.VISIBLE, list("swipe_target").getChildAt(1).findViewById(R.id.selOkImage).getVisibility());
    list("swipe_target").getAdapter().notifyDataSetChanged(); // bound again, as a row scrolled off and back is
    d.settle(1);
    assertEquals(View.VISIBLE, list("swipe_target").getChildAt(1).findViewById(R.id.selOkImage).getVisibility());
  }

  @Test public void canEatGuideGoesFromCategoryToItemDetail() throws Exception {
    open("canEat", "能不能吃", ToolEatAndDoActivity.class);
    d.settle(2);
    tap((View) withText(d.find("scrollLinear"), "水果").getParent());
    d.settle(2);
    d.on(ToolEatAndDoListActivity.class);
    assertEquals("水果", d.text("barTitle"));
    assertTrue(textOf(list("swipe_target")).startsWith("榴莲|热量高，适量吃|"));
    tap(list("swipe_target").getChildAt(0).findViewById(R.id.rootLinear));
    d.settle(2);
    d.on(ToolEatAndDoDetailActivity.class);
    assertEquals("榴莲|榴莲性热，热量和含糖量高。|孕妇慎吃|婴幼儿不能吃|榴莲的营养成分", d.text("barTitle") + "|" + d.text("descText")
        + "|" + d.text("pregStatusText") + "|" + d.text("infantStatusText") + "|" + d.text("nutritionText"));
    assertTrue(textOf(d.find("nutritionLinear")).contains("热量|150大卡|"));
  }

  @Test public void growthCurveDrawsTheRecordsAndSendsANewOne() throws Exception {
    SharedPreUtil.getInstance().setPregUserStatus("1");
    open("heightWeightLine", "体重曲线", HeightWeightChartActivity.class);
    d.settle(2);
    d.find("chartView").draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    assertEquals("体重 : 52.5kg|2024-05-01", d.text("hintText") + "|" + d.text("ageText")); // the first record, under the marker
    tap(withText(d.find("tabLinear"), "历史记录"));
    assertTrue(textOf(d.find("recyclerView")).matches("2024-05-11\\|\\|当前您的体重\\|.*53\\.0kg.*"));
    d.click("barRight");
    d.on(AddHeightWeightActivity.class);
    d.click("weightMotherText");
    pick(54 - 20, 5);
    assertEquals("54.5", d.text("weightMotherText"));
    d.click("submitImage2").settle(2);
    d.on(HeightWeightChartActivity.class);
    Field f = BackendServer.class.getDeclaredField("store");
    f.setAccessible(true);
    @SuppressWarnings("unchecked") Map<String, List<Map<String, Object>>> store = (Map<String, List<Map<String, Object>>>) f.get(d.server());
    assertEquals(54.5, ((Number) store.get("w:/album/add/growthlog").get(0).get("weight")).doubleValue(), 1e-6);
  }

  @Test public void babyChartsDrawTheStandardCurvesFromTheConfigHost() throws Exception {
    SharedPreUtil.getInstance().setPregUserStatus("2");
    SharedPreUtil.getInstance().setAppOpenCount("1"); // agreed on the first run
    d.start(StartActivity.class); // takes the config, with its babyHeightWeightApi
    HeightWeightChartActivity chartScreen = open("heightWeightLine", "体重曲线", HeightWeightChartActivity.class);
    String[][] tabs = {{"宝宝体重", "体重参考范围 : 3.6-5.1kg"}, {"宝宝身高", "身高参考范围 : 51.0-56.5cm"}};
    for (int i = 0; i < 2; i++) {
      tap(withText(d.find("tabLinear"), tabs[i][0]));
      View page = chartScreen.getSupportFragmentManager().getFragments().get(2 + i).getView();
      View chart = page.findViewById(R.id.chartView);
      page.findViewById(R.id.scrollView).scrollTo(chart.getWidth() / 15 / 30 * 30, 0); // one column on: whole days
      d.settle(1);
      assertEquals("1个月|" + tabs[i][1], ((TextView) page.findViewById(R.id.ageText)).getText() + "|"
          + ((TextView) page.findViewById(R.id.minMaxText)).getText()); // the standard's month 1
    }
  }

  @Test public void meihuaFortuneCastsFromTheBirthTimeBehindTheAdGate() throws Exception {
    SharedPreUtil.getInstance().setAllConfigJson("{\"KaiPingAd\":{\"isShowCeSuanSwitch\":0}}");
    assertEquals("", textOf(new DiscoveryView(main))); // the switch off: no local block
    SharedPreUtil.getInstance().setAllConfigJson("{\"KaiPingAd\":{\"isShowCeSuanSwitch\":1},\"ChaPingAd\":"
        + "{\"chapingADSwitch\":1,\"isMeiHuaYiShuAdSwitch\":1,\"SoltId\":\"901\",\"JiLiShowCount\":1}}");
    SharedPreUtil.getInstance().setAppOpenCount("1");
    app.initBaseService(); // after consent, as StartActivity does: the ad SDK starts
    openPortable("梅花易数");
    d.on(MeihuaFortuneActivity.class);
    pickDate("textBirthDate", 2000, 6, 15);
    pickTime("textBirthTime", 14, 30);
    d.click("btnSave");
    assertTrue(ShadowToast.showedToast("今日首次免费"));
    // 0+6+15 = 21 → 巽 above; 21+14+30 = 65 → 乾 below and 65 mod 6 → line 5 moves: 小畜 turns into 大畜
    int year = Calendar.getInstance().get(Calendar.YEAR);
    assertTrue(d.text("resultText").startsWith("【" + year + " 年流年参考】\n\n本卦：风天小畜（上巽 · 下乾）\n动爻：第 5 爻\n之卦：山天大畜\n\n"));
    d.click("btnSave"); // the second of the day waits for an interstitial, which never fills, then casts all the same
    assertTrue(ShadowToast.showedToast("广告加载失败"));
    assertEquals(2, ((LinearLayout) d.find("historyList")).getChildCount());
    d.click("barBack");
    openPortable("梅花易数");
    assertEquals("2000-06-15 14:30", d.text("textBirthDate") + " " + d.text("textBirthTime"));
  }

  @Test public void babyNamingGeneratesFiveNamesAndAnalysesOne() throws Exception {
    openPortable("宝宝起名");
    d.on(BabyNamingActivity.class);
    d.type("editSurnameGen", "欧阳修").click("btnGenerate");
    assertEquals("请填写 1～2 个字的姓氏", ShadowToast.getTextOfLatestToast());
    d.type("editSurnameGen", "李");
    pickDate("textBirthDateGen", 1949, 10, 2); // the day after 甲子 day 1949-10-01
    pickTime("textBirthTimeGen", 23, 0); // 23:00 is already the 子 hour; an 乙 day starts its hours at 丙子
    Set<String> names = new HashSet<>();
    Pattern entry = Pattern.compile("(?m)^(\\d)\\. (李\\S{2})  ·  评分 (\\d+)\\n   五行走势：\\S→\\S \\S→\\S\\n   (.*)$");
    for (int round = 1; round <= 2; round++) {
      d.click("btnGenerate");
      Matcher m = entry.matcher(d.text("generateResultText"));
      int n = 0;
      while (m.find()) {
        assertEquals(String.valueOf(++n), m.group(1));
        assertTrue(m.group(2) + " again", names.add(m.group(2))); // never a name already in the history
        assertTrue(Integer.parseInt(m.group(3)) >= 70 && Integer.parseInt(m.group(3)) <= 98);
        assertTrue(m.group(4), m.group(4).contains("日柱「乙丑」、时柱「丙子」") && m.group(4).contains("日主「木」"));
      }
      assertEquals(5, n);
      assertEquals(round, ((LinearLayout) d.find("historyGenList")).getChildCount());
    }
    ((TabLayout) d.find("babyTabLayout")).getTabAt(1).select();
    d.settle(2);
    assertEquals("李", d.text("editSurnameAna")); // the last surname used
    d.type("editSurnameAna", "张").type("editGivenAna", "子涵");
    pickDate("textBirthDateAna", 2000, 1, 1);
    d.click("btnAnalyze");
    String out = d.text("analyzeResultText");
    assertTrue(out, out.startsWith("【姓名】张子涵\n") && out.contains("【出生日柱】戊午（日主五行：土）"));
    // strokes 张 11, 子 3, 涵 12
    assertTrue(out, out.contains("天格 12（半吉）\n人格 14（半吉）\n地格 15（吉）\n总格 26（半吉）\n外格 13（吉）"));
  }

  @Config(qualifiers = "w411dp-h891dp") // a phone wide enough to scroll the chart's last point under the marker
  @Test public void growthRecordAddedFromTheChartComesBackInTheChartAndTheHistory() throws Exception {
    SharedPreUtil.getInstance().setAppOpenCount("1"); // agreed on the first run; no status chosen, no baby
    d.start(StartActivity.class); // takes the user id and the config (the standard curves' host)
    open("heightWeightLine", "体重曲线", HeightWeightChartActivity.class);
    d.click("addDataText"); // on the 宝妈体重 page
    d.on(AddHeightWeightActivity.class);
    String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
    String screen = textOf(d.current().getWindow().getDecorView()); // each row: its value (empty, a hint), its label
    assertTrue(screen, screen.contains("|" + today + "|日期||身高||宝宝体重||妈妈体重||体温|") && screen.endsWith("|保存|"));
    d.click("weightMotherText");
    pick(54 - 20, 5);
    d.click("heightText");
    pick(60 - 30, 3);
    d.click("submitImage2").settle(2);
    d.on(HeightWeightChartActivity.class);
    View chart = d.find("chartView"); // 2 padding points, 2024-05-01, 2024-05-11, the new one, 2 padding points
    ((View) chart.getParent().getParent()).scrollTo(chart.getWidth() / 7 * 2, 0); // its point under the marker
    assertEquals("体重 : 54.5kg|" + today, d.text("hintText") + "|" + d.text("ageText"));
    tap(withText(d.find("tabLinear"), "历史记录"));
    assertTrue(textOf(d.find("recyclerView")).startsWith(today + "|"));
    tap(withText(list("recyclerView").getChildAt(0), "删除"));
    tap(withText(dialog().getWindow().getDecorView(), "确定")); // the list reloads
    String history = textOf(d.find("recyclerView"));
    assertTrue(history, history.startsWith("2024-05-11|") && !history.contains(today));
  }
}
