package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.tool.contraction.ContractionData;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.tool.ToolBabyBloodTypeActivity;
import com.jaldera.womanhelper.ui.tool.ToolBabyHeightActivity;
import com.jaldera.womanhelper.ui.tool.ToolQinggongbiaoActivity;
import com.jaldera.womanhelper.ui.tool.ToolResultActivity;
import com.jaldera.womanhelper.ui.tool.ToolTaidongActivity;
import com.jaldera.womanhelper.ui.tool.ToolTaidongHistoryActivity;
import com.jaldera.womanhelper.ui.tool.ToolTangshaiActivity;
import com.jaldera.womanhelper.ui.tool.babyWeight.ToolBabyWeightCalActivity;
import com.jaldera.womanhelper.ui.tool.babyWeight.ToolBabyWeightCalResultActivity;
import com.jaldera.womanhelper.ui.tool.contraction.ToolContractionActivity;
import com.jaldera.womanhelper.ui.tool.contraction.ToolContrationHistoryActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Discovery tab's tools, opened as the tab's grid and local block open them, on input typed in. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest {
  private AppDriver d;
  private AppContext app;
  private MainActivity main;

  @Before public void setUp() throws Exception {
    d = new AppDriver().backend(new File(ToolsJobTest.class.getResource("/backend").toURI()));
    URLManager.ApiChange = d.server().url();
    app = (AppContext) RuntimeEnvironment.getApplication();
    SharedPreUtil.getInstance().setAllConfigJson("{\"KaiPingAd\":{\"isShowCeSuanSwitch\":1}}");
    main = d.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 2));
  }

  @After public void tearDown() { d.stop(); }

  /** Opens a grid tool as the Discovery grid's cell does. */
  private <T extends Activity> T open(String key, String name, Class<T> cls) throws Exception {
    app.jumpTypeToolDiscovery(main, 2, name, key, 0, "discoveryTool");
    d.settle(2);
    return d.on(cls);
  }

  private static List<TextView> texts(View v, List<TextView> out) {
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add((TextView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static String textOf(View v) {
    StringBuilder sb = new StringBuilder();
    for (TextView t : texts(v, new ArrayList<>())) sb.append(t.getText()).append('|');
    return sb.toString();
  }

  private static Dialog dialog() {
    Dialog dg = ShadowDialog.getLatestDialog();
    return dg != null && dg.isShowing() ? dg : null;
  }

  private static String dialogText() {
    Dialog dg = dialog();
    return dg == null ? "" : textOf(dg.getWindow().getDecorView());
  }

  private static TextView withText(View root, String text) {
    for (TextView t : texts(root, new ArrayList<>())) if (text.contentEquals(t.getText())) return t;
    throw new AssertionError("no '" + text + "' in " + textOf(root));
  }

  private void tap(View v) throws Exception {
    v.performClick();
    d.settle(2);
  }

  /** Turns the showing picker's wheels to these rows and confirms. */
  private void pick(int... rows) throws Exception {
    View root = dialog().getWindow().getDecorView();
    List<WheelView> wheels = new ArrayList<>();
    collect(root, wheels);
    for (int i = 0; i < rows.length; i++) wheels.get(i).setCurrentItem(rows[i]);
    tap(withText(root, "确定"));
  }

  private static void collect(View v, List<WheelView> out) {
    if (v instanceof WheelView) out.add((WheelView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  @Test public void fetalMovementCounterKeepsTheCountInHistory() throws Exception {
    open("quickening", "数胎动", ToolTaidongActivity.class);
    d.click("babyImage"); // not counting yet
    d.click("startText");
    for (int i = 0; i < 3; i++) d.click("babyImage");
    assertEquals("3", d.text("countText"));
    d.click("closeImage");
    assertTrue(dialogText().contains("正在计数，确定要退出吗?"));
    d.click("okText");
    d.settle(4);
    assertNull(d.current() instanceof ToolTaidongActivity ? d.current() : null);
    open("quickening", "数胎动", ToolTaidongActivity.class);
    d.click("historyImage");
    d.settle(2);
    d.on(ToolTaidongHistoryActivity.class);
    assertTrue(textOf(d.find("scrollLinear")).contains("胎动次数: 3|"));
  }

  @Test public void contractionTimerShowsDurationIntervalAndHint() throws Exception {
    long t0 = System.currentTimeMillis();
    ContractionData earlier = new ContractionData();
    earlier.setStartTime(t0 - 7 * 60_000);
    earlier.setEndTime(t0 - 7 * 60_000 + 42_000);
    List<ContractionData> stored = new ArrayList<>();
    stored.add(earlier);
    SharedPreUtil.getInstance().setToolContractionData(app.gson.toJson(stored));
    open("gongsuo", "记宫缩", ToolContractionActivity.class);

    d.click("timeImage"); // a press under 5 s is dropped
    d.click("timeImage");
    assertEquals("间隔时间小于5秒，自动清除记录", ShadowToast.getTextOfLatestToast());
    assertEquals(1, ((LinearLayout) d.find("contentLinear")).getChildCount());

    d.click("timeImage");
    for (int i = 0; i < 12; i++) { Thread.sleep(400); d.settle(1); }
    assertTrue(d.text("timeText").matches("00:0[6-9]"));
    d.click("timeImage");
    List<ContractionData> saved = app.gson.fromJson(SharedPreUtil.getInstance().getToolContractionData(),
        new TypeToken<List<ContractionData>>() {}.getType());
    assertEquals(2, saved.size());
    long took = saved.get(0).getEndTime() - saved.get(0).getStartTime();
    assertTrue(took > 5000 && took < 12000);
    assertEquals(saved.get(0).getStartTime() - earlier.getStartTime(), saved.get(0).getIntervalTime());
    String rows = textOf(d.find("contentLinear"));
    assertTrue(rows, rows.matches(".*\\|00:(0[6-9]|1[01])\\|07:0\\d\\|注意\\|.*\\|00:42\\|- -\\|"));

    d.click("historyText");
    d.on(ToolContrationHistoryActivity.class);
    String history = textOf(d.find("scrollLinear"));
    assertTrue(history, history.matches("\\d{4}-\\d\\d-\\d\\d\\|.*\\|07:0\\d\\|注意\\|.*\\|- -\\|"));
  }

  @Test public void tangScreeningMapsAfpAndHcgToTheGuess() throws Exception {
    open("screeningSeeBabySex", "唐筛看男女", ToolTangshaiActivity.class);
    d.click("submitText");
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
    ToolBabyBloodTypeActivity a = open("babyBlood", "宝宝血型", ToolBabyBloodTypeActivity.class);
    tap(withText(d.find("fatherTypeLinear"), "O"));
    tap(withText(d.find("matherTypeLinear"), "AB"));
    d.click("lookResultText");
    d.on(ToolResultActivity.class);
    assertEquals("爸爸血型:O", d.text("fatherText"));
    assertEquals("妈妈血型:AB", d.text("motherText"));
    assertEquals("可能为A型或B型，不可能为AB型和O型", d.text("resultText"));
    d.click("barBack");
    d.on(ToolBabyBloodTypeActivity.class);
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
    assertEquals("男宝宝身高可能是:180.90厘米", d.text("resultText"));
    d.click("barBack");
    d.click("womenLinear");
    d.click("lookResultText");
    assertEquals("女宝宝身高可能是:160.76厘米", d.on(ToolResultActivity.class) == null ? "" : d.text("resultText"));
  }

  @Test public void fetalWeightCalculatorEstimatesFromTheScan() throws Exception {
    open("taierWeight", "胎儿体重", ToolBabyWeightCalActivity.class);
    d.click("submitRel");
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
}
