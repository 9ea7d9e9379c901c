package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.circle.CircleCreateActivity;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.circle.TopicDetailEvaActivity;
import com.jaldera.womanhelper.ui.circle.TopicZanUserListActivity;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.login.RegisterActivity;
import com.jaldera.womanhelper.ui.me.chat.ChatActivity;
import com.jaldera.womanhelper.ui.me.friend.FriendActivity;
import com.jaldera.womanhelper.ui.me.msg.MsgActivity;
import com.jaldera.womanhelper.ui.me.msg.MsgReplyMeActivity;
import com.jaldera.womanhelper.ui.me.userPage.UserDetailActivity;
import com.jaldera.womanhelper.ui.otherPersonPage.OtherPersonPageActivity2;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.ui.special.SpecialCateActivity;
import com.jaldera.womanhelper.ui.special.SpecialCreateActivity;
import com.jaldera.womanhelper.ui.special.SpecialDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.melvozo.select.ui.PictureSelectMain;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Topics, user pages, friends, chat, messages and special articles, as users reach them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobTest {
  private final AppDriver app = new AppDriver();

  @Before public void setUp() throws Exception {
    AppContext ctx = (AppContext) RuntimeEnvironment.getApplication();
    Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071"); // a device has one
    app.backend(new File(getClass().getResource("/backend").toURI()));
    URLManager.QuanziApiChange = ""; // read again from the settings, which name this test's stand-in
    SharedPreUtil.getInstance().setAppOpenCount("1"); // the user agreed at the first start, which starts the base services
    ctx.initBaseService();
    boolean[] keyed = {false}; // the key exchange StartActivity runs
    URLManager.getInstance().getDesKey(ctx, new ModelBackInter() {
      public void success(String s) { keyed[0] = true; }
      public void error(String e) { throw new AssertionError(e); }
    });
    for (int i = 0; i < 50 && !keyed[0]; i++) app.settle(1);
  }

  @After public void tearDown() { app.stop(); }

  @Test public void topicPostedCommentedAndLiked() throws Exception {
    signUp("13800000001");
    post("今天第一次记录经期，很顺利");
    app.start(UserDetailActivity.class); // Me tab, "my page": the post is listed
    app.click("circleDetailRel");
    String tid = app.on(TopicDetailActivity.class).getIntent().getStringExtra("key0");
    app.click("replyText");
    popupAnswer("恭喜恭喜");
    app.click("replyZanLinear");
    app.click("replyClickLinear"); // a reply to the comment
    popupAnswer("谢谢");
    app.click("replyClickLinear");
    popupAnswer("不客气");
    app.click("barBack").click("circleDetailRel"); // open it again: all of it comes from the stand-in
    assertEquals("1", app.text("zanText"));
    assertTrue(screen(), screen().contains("评论 1\n") && screen().contains("恭喜恭喜") && screen().contains("用户0001 回复:谢谢"));
    assertEquals(2, ((ViewGroup) app.find("contentLinear")).getChildCount()); // the text and the picture
    String cid = app.find("replyClickLinear").getTag().toString();
    app.start(TopicDetailEvaActivity.class, new Intent().putExtra("key0", tid).putExtra("key1", cid).putExtra("key2", "1")); // a comment's replies, to her
    app.settle(2);
    assertTrue(screen(), screen().matches("(?s).*恭喜恭喜\n.*谢谢\n.*")); // the comment, then its replies
    ViewGroup replies = (ViewGroup) app.find("replySecondLinear");
    replies.getChildAt(1).findViewById(R.id.deleteText).performClick(); // the second reply's 删除 marks that reply
    assertEquals("谢谢|已删除", ((TextView) replies.getChildAt(0).findViewById(R.id.evaText)).getText() + "|"
        + ((TextView) replies.getChildAt(1).findViewById(R.id.evaText)).getText());
    TextView replyZan = replies.getChildAt(0).findViewById(R.id.evaZanText);
    replyZan.performClick(); // a reply's 赞 counts it
    assertEquals("1", replyZan.getText().toString());
    app.settle(2);
    shown(app.current().getWindow().getDecorView(), app.find("replyText").getId()).performClick(); // asks to bind a phone first,
    app.settle(2).click("okText"); // a screen SafeActivityStarter blocks
    assertEquals("该功能暂不可用", ShadowToast.getTextOfLatestToast());
    app.start(TopicZanUserListActivity.class, new Intent().putExtra("key0", tid)); // nothing in the app opens it for topics
    assertTrue(screen().contains("用户0001"));
  }

  @Test public void userPageShowsPostsAndFollows() throws Exception {
    String author = signUp("13800000002");
    post("第一次用这个记录，求推荐");
    signUp("13800000003");
    follow(author); // her page, as a topic's or a friend's row opens it
    assertTrue(screen().contains("用户0002") && screen().contains("第一次用这个记录，求推荐"));
    app.click("barBack");
    app.start(OtherUserDetailActivity.class, new Intent().putExtra("key0", author));
    assertEquals(View.GONE, app.find("attentionLinear").getVisibility()); // followed, as the stand-in says
    app.start(OtherPersonPageActivity2.class, new Intent().putExtra("key0", author)); // the other page: its 成就 tab lists her head
    ((ViewGroup) app.find("tabFloatLinear")).getChildAt(3).findViewById(R.id.selectRel).performClick();
    app.settle(2);
    assertEquals(1, ((ViewGroup) app.find("recyclerView")).getChildCount());
    app.start(FriendActivity.class, new Intent().putExtra("key0", "friend"));
    app.click("myAttentionLinear");
    assertTrue(screen().contains("用户0002"));
  }

  @Test public void friendsChatAndSeeTheLetterInMessages() throws Exception {
    String anna = signUp("13800000004");
    String bea = signUp("13800000005");
    follow(anna);
    signIn("13800000004");
    follow(bea); // they follow each other: friends
    app.start(FriendActivity.class, new Intent().putExtra("key0", "friend")); // Me tab, "friends"
    assertTrue(screen().contains("用户0005"));
    app.click("linear");
    app.on(ChatActivity.class);
    app.type("edit", "周末一起去散步吗").click("submitText");
    assertTrue(screen().contains("周末一起去散步吗"));
    signIn("13800000005");
    app.start(MsgActivity.class); // Me tab, "messages": a new fan and a letter
    assertTrue(screen(), screen().contains("新的粉丝\n1\n私信\n1\n"));
    clickText(app.current().getWindow().getDecorView(), "私信");
    Intent letters = new Intent().putExtras(app.on(MsgReplyMeActivity.class).getIntent());
    assertTrue(screen().contains("用户0004") && screen().contains("周末一起去散步吗"));
    app.start(com.jaldera.womanhelper.ui.message.MsgReplyMeActivity.class, letters); // the other letter list lists her too
    assertTrue(screen(), screen().contains("用户0004"));
    app.current().finish();
    app.settle(1);
    app.click("rel");
    app.on(ChatActivity.class);
    app.type("edit", "好呀").click("submitText");
    assertTrue(screen(), screen().contains("周末一起去散步吗\n好呀\n"));
    app.click("barBack").click("barBack");
    assertTrue(screen(), screen().contains("私信\n") && !screen().contains("私信\n1")); // the letter is read
  }

  @Test public void specialArticleCreatedFoundAndCommented() throws Exception {
    String author = signUp("13800000006");
    app.start(SpecialCateActivity.class); // the "special" tool
    app.click("createImage"); // opens the editor and the picture selector over it
    pick();
    File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic2.png"); // and a second picture
    Files.copy(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png").toPath(), second.toPath());
    app.on(SpecialCreateActivity.class).showImage(List.of(second.getPath()));
    app.type("titleEdit", "宝宝辅食小记").type("contentEdit", "南瓜小米粥，宝宝很爱吃");
    app.click("cateLinear");
    clickText(popupView(), "妈咪好物");
    app.click("rightText").settle(4); // uploads the pictures, then the article
    app.on(SpecialCateActivity.class).finish();
    app.start(SpecialCateActivity.class); // the category lists it
    app.click("rootLinear");
    app.on(SpecialDetailActivity.class);
    app.click("replyText");
    popupAnswer("看着就好吃");
    app.click("replyText");
    popupAnswer("南瓜要蒸软");
    app.click("replyZanLinear").click("replyCollectLinear"); // the first 收藏 tap collects
    assertEquals("已有1人收藏", app.text("collectText"));
    app.click("barBack").click("rootLinear"); // again: counts and comments come from the stand-in
    assertEquals("1赞|1|已有1人收藏", app.text("zanText") + "|" + app.text("zanCountText") + "|" + app.text("collectText"));
    assertTrue(screen(), screen().contains("宝宝辅食小记") && screen().contains("看着就好吃"));
    ViewGroup rows = (ViewGroup) app.find("evaLinear"); // newest first; a finger scrolls to the second
    View delete = rows.getChildAt(1).findViewById(R.id.deleteText);
    for (int i = 0; i < 12 && !delete.getGlobalVisibleRect(new Rect()); i++) swipeUp(app.find("scrollView"));
    assertTrue(delete.getGlobalVisibleRect(new Rect()) && app.find("replyText").getGlobalVisibleRect(new Rect()));
    delete.performClick(); // its 删除 marks that row, not the first
    app.settle(2);
    assertEquals("南瓜要蒸软|已删除", ((TextView) rows.getChildAt(0).findViewById(R.id.evaText)).getText() + "|"
        + ((TextView) rows.getChildAt(1).findViewById(R.id.evaText)).getText());
    TextView zan = rows.getChildAt(0).findViewById(R.id.evaZanText);
    zan.performClick(); // the other comment's 赞 counts it
    assertEquals("1", zan.getText().toString());
    app.click("barBack").click("rootLinear"); // from the top again: the like is kept
    assertEquals("1", ((TextView) ((ViewGroup) app.find("evaLinear")).getChildAt(0).findViewById(R.id.evaZanText)).getText().toString());
    app.click("deleteText").click("barBack").click("rootLinear"); // the comment, deleted, stays gone
    assertFalse(screen(), screen().contains("看着就好吃"));
    app.click("barBack").click("barRight"); // search
    app.type("searchEdit", "小米粥");
    ((TextView) app.find("searchEdit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    app.settle(2);
    assertTrue(screen().contains("宝宝辅食小记"));
    signUp("13800000009"); // a reader taps the author on the article
    app.start(SpecialCateActivity.class);
    app.click("rootLinear").click("headImage");
    assertEquals(author, app.on(OtherUserDetailActivity.class).getIntent().getStringExtra("key0"));
    assertEquals("用户0006", app.text("nameText"));
    app.click("attentionLinear").click("barBack").click("headImage"); // again: the stand-in keeps the follow
    assertEquals(View.GONE, app.find("attentionLinear").getVisibility());
    signIn("13800000006"); // the author comments again: the reader may not delete it
    app.start(SpecialCateActivity.class);
    app.click("rootLinear").click("replyText");
    popupAnswer("下次加点红枣");
    signIn("13800000009");
    app.start(SpecialCateActivity.class);
    app.click("rootLinear").click("deleteText");
    assertTrue(hud(), hud().contains("无权删除"));
    app.click("barBack").click("rootLinear");
    assertTrue(screen(), screen().contains("下次加点红枣"));
  }

  @Test public void postsNeedEnoughWordsFriendsFollowEachOther() throws Exception {
    String anna = signUp("13800000007");
    app.start(CircleCreateActivity.class);
    app.type("textContent", "好短啊").click("barRight");
    assertTrue(hud().contains("最少要5个字"));
    app.click("imageLinear");
    clickText(popupView(), "拍照"); // the photo popup's camera choice opens the camera
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app.current()).getNextStartedActivityForResult().intent.getAction());
    app.start(UserDetailActivity.class);
    assertFalse(screen().contains("好短啊")); // nothing went up
    signUp("13800000008");
    follow(anna); // one way: she is followed, not a friend
    app.start(FriendActivity.class, new Intent().putExtra("key0", "friend"));
    assertFalse(screen().contains("用户0007"));
    app.click("myAttentionLinear").click("deleteButton"); // unfollow her
    assertFalse(screen().contains("用户0007"));
    app.start(SpecialCreateActivity.class);
    app.click("rightText");
    assertTrue(hud().contains("请添加图片"));
  }

  @Test public void commentDeletedFromUserPageAndTopicRowOpensTheTopic() throws Exception {
    String me = signUp("13800000010");
    post("宝宝今天会翻身了");
    app.start(UserDetailActivity.class);
    app.click("circleDetailRel");
    String tid = app.on(TopicDetailActivity.class).getIntent().getStringExtra("key0");
    app.click("replyText");
    popupAnswer("记录一下翻身");
    app.start(UserDetailActivity.class); // Me tab, "my page", its comments tab
    clickText(app.current().getWindow().getDecorView(), "评论");
    assertTrue(screen(), screen().contains("记录一下翻身"));
    app.click("deleteButton"); // the row's menu: 删除, then the list reloads
    assertFalse(screen(), screen().contains("记录一下翻身"));
    app.start(OtherUserDetailActivity.class, new Intent().putExtra("key0", me)); // her page as a topic's row opens it
    clickText(app.current().getWindow().getDecorView(), "宝宝今天会翻身了"); // a tap on the row's text
    assertEquals(tid, app.on(TopicDetailActivity.class).getIntent().getStringExtra("key0"));
    assertFalse(screen(), screen().contains("记录一下翻身"));
  }

  /** A finger dragging the content up by most of the view's height, held still before it lifts (no fling). */
  private void swipeUp(View v) throws Exception {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float[] ys = {at[1] + v.getHeight() * 0.9f, at[1] + v.getHeight() * 0.8f, at[1] + v.getHeight() * 0.1f, at[1] + v.getHeight() * 0.1f};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i < ys.length; i++) app.current().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300, actions[i], at[0] + 20, ys[i], 0));
    app.settle(2);
  }

  /** Registers through the app's register screens (the code comes in the HUD), then signs in; returns the user id. */
  private String signUp(String phone) throws Exception {
    app.start(RegisterActivity.class);
    app.type("phoneEdit", phone).click("getCheckCodeText");
    app.type("checkCodeEdit", hud().replaceAll("\\D", "")).click("nextText");
    app.type("pwEdit", "secret1").type("pwRepeatEdit", "secret1").click("registerButton");
    app.settle(4);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); // the code countdown runs out
    return signIn(phone);
  }

  private String signIn(String phone) throws Exception {
    app.start(LoginActivity.class);
    app.type("phoneEdit", phone).type("pwEdit", "secret1").click("loginText");
    app.settle(2);
    return AppContext.TOKEN;
  }

  /** Opens a user's page and follows her. */
  private void follow(String uid) throws Exception {
    app.start(OtherUserDetailActivity.class, new Intent().putExtra("key0", uid));
    app.click("attentionLinear");
  }

  /** Posts a topic with a picture through CircleCreateActivity (nothing in the app starts it). */
  private void post(String text) throws Exception {
    app.start(CircleCreateActivity.class);
    app.type("textContent", text);
    app.click("imageLinear");
    clickText(popupView(), "相册");
    Intent picked = pick();
    CircleCreateActivity create = app.on(CircleCreateActivity.class);
    shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    app.click("barRight");
    app.settle(6);
  }

  /** Answers the system picker the selector opened with a new picture; returns the selector's result. */
  private Intent pick() throws Exception {
    Activity selector = null; // it may be under the screen started with it
    for (Stage stage : Stage.values())
      for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))
        if (a instanceof PictureSelectMain && !a.isFinishing()) selector = a;
    Intent toPicker = shadowOf(selector).getNextStartedActivityForResult().intent; // the newest first
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
    try (FileOutputStream out = new FileOutputStream(f)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(selector).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    for (int i = 0; i < 10 && !selector.isFinishing(); i++) app.settle(1);
    return shadowOf(selector).getResultIntent();
  }

  /** Writes into the reply popup and sends it. */
  private void popupAnswer(String text) throws Exception {
    View pop = popupView();
    ((TextView) pop.findViewById(pop.getResources().getIdentifier("replayEdit", "id", pop.getContext().getPackageName()))).setText(text);
    clickText(pop, "发送");
    app.settle(2);
  }

  private static View popupView() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  /** Clicks the clickable view that holds this text. */
  private void clickText(View root, String text) throws Exception {
    View v = withText(root, text);
    while (!v.isClickable()) v = (View) v.getParent();
    v.performClick();
    app.settle(2);
  }

  private static View withText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = withText(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** The first shown view with this id (AppDriver.find takes the first, shown or not). */
  private static View shown(View v, int id) {
    if (v.getId() == id && v.isShown()) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = shown(((ViewGroup) v).getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  private String screen() { return texts(app.current().getWindow().getDecorView()); }

  /** The texts of the latest dialog (the status HUD). */
  private static String hud() { return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()); }

  /** All texts shown under a view, one a line. */
  private static String texts(View v) {
    if (v.getVisibility() != View.VISIBLE) return "";
    if (v instanceof TextView) return ((TextView) v).getText() + "\n";
    StringBuilder out = new StringBuilder();
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
    return out.toString();
  }
}
