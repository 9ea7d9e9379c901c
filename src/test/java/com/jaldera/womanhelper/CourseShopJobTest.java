package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.ui.message.MessageActivity;
import com.jaldera.womanhelper.ui.message.MessageStoreCustomerActivity;
import com.jaldera.womanhelper.ui.course.AudioPlayActivity;
import com.jaldera.womanhelper.ui.course.CourseBuyActivity;
import com.jaldera.womanhelper.ui.course.CourseCateListActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.course.courseMainNew.CourseMainAndPurseActivity;
import com.jaldera.womanhelper.ui.course.coursePlayDetail.CoursePlayDetailActivity;
import com.jaldera.womanhelper.ui.me.pruseAndConpon.PurseAndCouponActivity;
import com.jaldera.womanhelper.ui.shop.CarActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.zy.circularviewpage.ViewPageImage;
import com.zy.photoview.PictureScaleActivity;
import java.io.File;
import java.time.Duration;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Courses (list, chapters, free chapter through AudioService, buying with coins) and the shop cart, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseShopJobTest {
  private static final String CHAPTER1 = "http://127.0.0.1/audio/301.mp3";
  private final AppDriver app = new AppDriver();
  private AppContext ctx;

  // bindService creates and binds the real service, as the system does on a device (read when AppContext binds it)
  @BeforeClass public static void realServices() { System.setProperty("robolectric.bindRealServices", "true"); }
  @AfterClass public static void noRealServices() { System.clearProperty("robolectric.bindRealServices"); }

  @Before public void setUp() throws Exception {
    URLManager.QuanziApiChange = "";
    app.backend(new File(getClass().getResource("/backend").toURI()));
    ctx = (AppContext) RuntimeEnvironment.getApplication();
    SharedPreUtil.getInstance().setAppOpenCount("1"); // the user agreed at first start, as StartActivity stores it
    ctx.initBaseService();
    await(cb -> URLManager.getInstance().getDesKey(ctx, cb));
    await(cb -> URLManager.getInstance().queryDesKey(ctx, cb));
    SharedPreUtil.getInstance().setToken("1001"); // signed in, as LoginActivity stores it
    AppContext.TOKEN = "1001";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CHAPTER1), new ShadowMediaPlayer.MediaInfo(100000, 300));
  }

  @After public void tearDown() {
    if (AudioServiceImpl.getInstance().isPlayIng()) AudioServiceImpl.getInstance().closeAudio();
    app.stop();
    AppContext.TOKEN = "";
  }

  @Test public void courseListChaptersAndFreeTrialThroughAudioService() throws Exception {
    CourseMainAndPurseActivity courses = app.start(CourseMainAndPurseActivity.class);
    clickText("我的");
    ViewPager banner = banner(app.current().getWindow().getDecorView());
    for (int i = 0, page = banner.getCurrentItem(); i < 12 && page == banner.getCurrentItem(); i++) app.settle(1);
    clickText("产后恢复课"); // a bought course opens, just after a turn of the banner
    assertEquals("32", app.on(CourseDetailActivity.class).getIntent().getStringExtra("key0"));
    app.current().finish();
    app.settle(1);
    int page = banner.getCurrentItem();
    app.settle(12); // back within the banner's five seconds, it goes on turning
    assertNotEquals(page, banner.getCurrentItem());
    clickText("宝妈课堂");
    assertNotNull(findText("购买:30.0"));
    clickText("孕期营养课");
    app.on(CourseDetailActivity.class);
    assertEquals("30.0宝妈币", app.text("priceText"));
    clickText("章节");
    assertNotNull(findText("2-控糖怎么吃"));
    clickText("1-吃什么补叶酸");
    app.on(CoursePlayDetailActivity.class);
    app.settle(2);
    assertTrue(AudioServiceImpl.getInstance().isPlayIng());
    play(20);
    assertTrue(app.text("curTimeText").startsWith("00:2"));
    assertEquals(View.GONE, app.find("hintLinear").getVisibility());
    play(41); // past the chapter's 60 s trial: playback stops and the page offers the course
    assertFalse(AudioServiceImpl.getInstance().isPlayIng());
    assertEquals(View.VISIBLE, app.find("hintLinear").getVisibility());
    assertEquals("(30.00宝妈币)", app.text("buySubmitPriceText"));
    app.current().finish();
    app.settle(1).current().finish();
    app.settle(1).on(CourseMainAndPurseActivity.class);
    app.click("barBack"); // the course screen's 返回 closes it
    assertTrue(courses.isFinishing());
  }

  @Test public void courseCategoryRowsShowTheirOwnVipPrice() throws Exception {
    app.start(CourseCateListActivity.class, new Intent(ctx, CourseCateListActivity.class).putExtra("key0", "孕期课").putExtra("key1", "6"));
    RecyclerView list = (RecyclerView) app.find("swipe_target");
    for (int step = 0; step < 10; step++) { // down the list: the first row, a course with no VIP price, is recycled for the others
      list.scrollBy(0, 300);
      app.settle(1);
      View row = list.getChildAt(list.getChildCount() - 1);
      assertEquals(View.VISIBLE, in(row, "vipTitleText").getVisibility());
      assertEquals(0, ((TextView) in(row, "changePriceText")).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }

  @Test public void audioPlayerPlaysFreeChapterAndStopsAtPaidOne() throws Exception {
    Intent intent = new Intent(ctx, AudioPlayActivity.class); // as CourseDetailActivity.getGotoCourseFree builds it
    String[] extras = {"孕期营养课", "1", "吃什么补叶酸", "00:00", "01:40", CHAPTER1, "31", "", "", "301", "30.0"};
    for (int i = 0; i < extras.length; i++) intent.putExtra("key" + i, extras[i]);
    app.start(AudioPlayActivity.class, intent);
    assertTrue(AudioServiceImpl.getInstance().isPlayIng());
    play(5);
    assertTrue(app.text("curTimeText"), app.text("curTimeText").compareTo("00:05") >= 0);
    app.click("nextImage"); // chapter 2 has no trial: the player asks to buy instead of playing it
    assertTrue(dialogText(), dialogText().contains("付费章节"));
    ShadowDialog.getLatestDialog().dismiss();
    app.click("playImage");
    assertFalse(AudioServiceImpl.getInstance().isPlayIng());
    String paused = app.text("curTimeText");
    play(5);
    assertEquals(paused, app.text("curTimeText"));
  }

  @Test public void buyingACourseWithoutCoinsStaysUnpaid() throws Exception {
    app.start(CourseDetailActivity.class, new Intent(ctx, CourseDetailActivity.class).putExtra("key0", "31"));
    app.click("rightLinear");
    app.on(CourseBuyActivity.class);
    assertEquals("0.0宝妈币 (不足以支付)", app.text("balanceText"));
    app.click("buySubmitText");
    app.on(PurseAndCouponActivity.class);
    for (String way : new String[] {"wxPayText", "alipayText"}) {
      app.click(way).click("submitText").settle(2);
      assertTrue(dialogText(), dialogText().contains("订单未支付"));
      assertEquals("0.0", app.text("moneyText"));
    }
    app.click("barBack");
    app.on(CourseBuyActivity.class);
    assertEquals("宝妈币不足以支付，请充值", app.text("buySubmitText"));
    app.click("barBack");
    app.on(CourseDetailActivity.class);
    assertEquals(View.VISIBLE, app.find("bottomLinear").getVisibility()); // still for sale
  }

  @Test public void productFromStoreGoesIntoCartCountAndTotalChangeCheckoutStaysUnpaid() throws Exception {
    app.start(ShopEventActivity.class, new Intent(ctx, ShopEventActivity.class).putExtra("key0", "7").putExtra("key1", "发现"));
    ((ViewGroup) app.find("rootLinear")).getChildAt(0).performClick(); // the event's picture leads to its store
    app.settle(4);
    app.on(StoreDetailActivity.class);
    assertEquals("贝贝母婴店", app.text("storeNameText"));
    app.click("collectText");
    assertEquals("已收藏", app.text("collectText"));
    assertEquals("销量300 | 已有9人收藏", app.text("descText"));
    clickText("防溢乳垫");
    app.on(ProductDetailActivity.class);
    assertEquals("¥39.9", app.text("priceText"));
    app.click("image0"); // a review's picture opens the viewer
    app.on(PictureScaleActivity.class).finish();
    app.settle(2).click("addToCarText");
    View pop = shadowOf(ctx).getLatestPopupWindow().getContentView();
    clickText(pop, "12片装");
    assertEquals("12片装", text(pop, "popCateText"));
    in(pop, "popAddText").performClick();
    in(pop, "popSubmitText").performClick();
    app.settle(4);
    assertEquals("2", app.text("msgCountText"));
    app.click("immediatelyBuyText"); // buying now keeps the choice; there is no order screen to go on to
    pop = shadowOf(ctx).getLatestPopupWindow().getContentView();
    assertEquals("12片装", text(pop, "popCateText"));
    in(pop, "popSubmitText").performClick();
    app.settle(2).on(ProductDetailActivity.class);
    app.click("barBack").on(StoreDetailActivity.class);
    assertEquals("2", app.text("carCountText"));
    app.click("carLinear");
    app.on(CarActivity.class);
    assertEquals("2", app.text("numText"));
    app.click("selectImage");
    assertEquals("79.80", total());
    app.click("addLinear");
    assertEquals("119.70", total());
    assertEquals("去付款(3)", app.text("submitText"));
    app.click("subLinear");
    assertEquals("79.80", total());
    app.click("submitText"); // checkout: nothing is paid, the cart stays
    app.on(CarActivity.class);
    app.click("barRight").click("deleteText");
    assertNull(findText("防溢乳垫"));
    assertEquals("0.0", total());
  }

  @Test public void couponClaimedOnAStorePageShowsTheReceivedMark() throws Exception {
    app.start(StoreDetailActivity.class, new Intent(ctx, StoreDetailActivity.class).putExtra("key0", "7"));
    app.settle(4);
    assertEquals(View.GONE, app.find("receiveImage").getVisibility());
    app.click("rootView").settle(4); // 领取, then the list reloads
    assertEquals(View.VISIBLE, app.find("receiveImage").getVisibility());
    app.click("rootView").settle(4); // a second claim is refused
    assertTrue(AccountJobTest.hud(), AccountJobTest.hud().contains("已领取过"));
  }

  @Config(qualifiers = "w360dp-h760dp") // a common phone, where the sheet has room for more than one row
  @Test public void productCouponPopupShowsEveryRowAndAClaimFromItShowsTheReceivedMark() throws Exception {
    app.start(ProductDetailActivity.class, new Intent(ctx, ProductDetailActivity.class).putExtra("key0", "88"));
    app.settle(2).click("popCouponsRootLinear").settle(2); // 领券
    PopupWindow pop = shadowOf(ctx).getLatestPopupWindow();
    ViewGroup list = (ViewGroup) in(pop.getContentView(), "popCouponsLinear");
    Rect r = new Rect();
    for (int i = 0; i < list.getChildCount(); i += 2) { // each coupon row, then its spacer
      assertTrue("row " + i / 2, list.getChildAt(i).getGlobalVisibleRect(r) && r.height() > 0);
    }
    View second = list.getChildAt(2);
    assertEquals(View.GONE, in(second, "receiveImage").getVisibility());
    second.getGlobalVisibleRect(r); // a finger's tap on the second coupon claims it
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      pop.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
    }
    app.settle(4); // then the popup's list reloads
    assertTrue(pop.isShowing());
    assertEquals(View.VISIBLE, in(list.getChildAt(2), "receiveImage").getVisibility());
  }

  @Test public void customerServiceFromProductPageSendsMessagesToTheStore() throws Exception {
    app.start(ProductDetailActivity.class, new Intent(ctx, ProductDetailActivity.class).putExtra("key0", "88"));
    app.settle(2).click("customerLinear").settle(2);
    app.on(MessageStoreCustomerActivity.class);
    assertEquals("贝贝母婴店", app.text("barTitle"));
    assertEquals("防溢乳垫", app.text("productTitleText")); // the product asked about, ready to send
    assertEquals("¥39.9", app.text("priceText"));
    app.type("edit", "这件有大包装吗").click("submitText").settle(2);
    app.type("edit", "什么时候发货").click("submitText").settle(2);
    assertEquals("", app.text("edit"));
    View first = findText("这件有大包装吗"), second = findText("什么时候发货");
    assertNotNull(first);
    assertNotNull(second);
    assertTrue(top(first) < top(second)); // the newest at the end, above the input box
    app.click("submitText").settle(2); // an empty box sends nothing
    assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
    View pic = ((View) second.getParent()).findViewById(R.id.msgRightImage); // one's own message at the right edge, the text beside its picture
    assertEquals(((View) second.getParent()).getWidth() - ((View) second.getParent()).getPaddingRight(), pic.getRight());
    assertEquals(pic.getLeft(), second.getRight());
    app.start(MessageActivity.class); // the message centre (its entries are blocked): the store's row opens the conversation
    assertNotNull(findText("什么时候发货"));
    clickText("贝贝母婴店");
    assertEquals("贝贝母婴店", app.on(MessageStoreCustomerActivity.class).getIntent().getStringExtra("key2"));
    app.click("barBack").on(MessageActivity.class);
    app.click("deleteButton").settle(2); // the row's menu closes and the conversation is gone
    assertNull(findText("贝贝母婴店"));
  }

  private static int top(View v) { int[] xy = new int[2]; v.getLocationOnScreen(xy); return xy[1]; }

  private String total() { return text(app.find("bottomLinear"), "priceText"); }

  private View in(View root, String idName) { return root.findViewById(root.getResources().getIdentifier(idName, "id", ctx.getPackageName())); }

  private String text(View root, String idName) { return ((TextView) in(root, idName)).getText().toString(); }

  /** Lets the audio play on for this many seconds of the device's clock. */
  private void play(int seconds) throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    app.settle(8);
  }

  private String dialogText() {
    StringBuilder out = new StringBuilder();
    texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View v, StringBuilder out) {
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
  }

  /** Taps the view showing this text (its nearest clickable ancestor), as a user would. */
  private void clickText(String text) throws Exception { clickText(app.current().getWindow().getDecorView(), text); }

  private void clickText(View root, String text) throws Exception {
    View v = findText(root, text);
    assertNotNull("no \"" + text + "\" on " + app.current().getClass().getSimpleName(), v);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    app.settle(4);
  }

  private static ViewPager banner(View v) {
    if (v instanceof ViewPageImage) return (ViewPager) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      ViewPager found = banner(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  private View findText(String text) { return findText(app.current().getWindow().getDecorView(), text); }

  private static View findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View found = findText(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  private static void await(Consumer<ModelBackInter> call) throws Exception {
    String[] out = new String[1];
    call.accept(new ModelBackInter() {
      @Override public void success(String s) { out[0] = s; }
      @Override public void error(String e) { out[0] = "error " + e; }
    });
    for (int i = 0; i < 200 && out[0] == null; i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(String.valueOf(out[0]), out[0] != null && !out[0].startsWith("error"));
  }
}
