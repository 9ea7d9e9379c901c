package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dortevo.zyswitch.ZySwitch2;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.common.ChoiceListActivity;
import com.jaldera.womanhelper.common.pictureSelect.PictureSelectMain;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.StartActivity;
import com.jaldera.womanhelper.security.PrivacyLockScopeActivity;
import com.jaldera.womanhelper.ui.diary.DiaryDetailActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
import com.jaldera.womanhelper.ui.diary.DiaryShareViewActivity;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.login.RegisterActivity;
import com.jaldera.womanhelper.ui.me.DeleteAccountActivity;
import com.jaldera.womanhelper.ui.me.MeSetActivity;
import com.jaldera.womanhelper.ui.me.MeUserInfoActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs as a user reaches them from the Me tab: sign-in, profile, settings, diary, the Me tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
  private final AppDriver app = new AppDriver();

  @After public void tearDown() { app.stop(); }

  @Test public void registerSignInAndOut() throws Exception {
    meTab();
    register("13800000001", "secret1");
    app.click("loginText").on(LoginActivity.class);
    app.type("phoneEdit", "13800000001").type("pwEdit", "wrong99").click("loginText");
    assertTrue(hud(), hud().contains("手机号或密码错误"));
    app.on(LoginActivity.class);
    app.type("pwEdit", "secret1").click("loginText");
    skipRecovery();
    app.on(MainActivity.class);
    assertEquals(View.VISIBLE, app.find("loginLinear").getVisibility());
    assertEquals("用户0001", app.text("nameText"));

    app.click("headImage").on(MeUserInfoActivity.class);
    app.click("exitText").on(MainActivity.class);
    assertEquals(View.VISIBLE, app.find("unLoginLinear").getVisibility());
    assertEquals(View.GONE, app.find("loginLinear").getVisibility());
    app.click("meMsgLinear").on(LoginActivity.class); // messages need an account
  }

  @Test public void profileNameAndAvatar() throws Exception {
    signedIn("13800000002");
    MeUserInfoActivity profile = app.click("headImage").on(MeUserInfoActivity.class);
    ViewGroup rows = (ViewGroup) app.find("userUiLinear");
    View name = rows.findViewWithTag("昵称");
    for (int i = 0; name == null && i < 20; i++) name = app.settle(1).find("userUiLinear").findViewWithTag("昵称"); // rows come from the server
    name.performClick();
    ((TextView) name.findViewById(R.id.userEdit)).setText("小满");
    app.settle(2);
    rows.findViewWithTag("性别").performClick();
    ChoiceListActivity choice = app.settle(2).on(ChoiceListActivity.class);
    assertEquals("性别", app.text("barTitle"));
    ((ViewGroup) app.find("choiceLinear")).getChildAt(1).performClick(); // 男, 女, 保密
    shadowOf(profile).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    app.settle(2).on(MeUserInfoActivity.class);
    assertEquals("女", sex(rows));
    ((TextView) name.findViewById(R.id.userEdit)).setText("小满呀"); // typed on after the sex row: still the name
    app.settle(2);
    rows.findViewWithTag("头像").performClick();
    app.settle(2);
    PictureSelectMain picker = app.on(PictureSelectMain.class);
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
    android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
    Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
    shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    for (int i = 0; i < 20 && !(app.current() instanceof MeUserInfoActivity); i++) app.settle(1); // copy and crop run on threads
    app.click("barBack").settle(2).on(MainActivity.class);
    assertEquals("小满呀", app.text("nameText"));
    app.click("headImage"); // the profile as the server now has it: sex "2"
    assertEquals("女", sex((ViewGroup) app.find("userUiLinear")));
    app.current().finish();
    // the cropped picture went up and came back as the user's logo, which the Me tab keeps for its next start
    assertTrue(SharedPreUtil.getInstance().getValByKeyFromShared("MeUserLogoCache").startsWith(app.server().url() + "/files/"));
  }

  @Test public void settingsFeedbackAndDeleteAccount() throws Exception {
    signedIn("13800000003");
    app.click("setUpText").on(MeSetActivity.class);
    app.click("privacyLockScopeRow").on(PrivacyLockScopeActivity.class).finish();
    app.settle(1).on(MeSetActivity.class);
    app.click("restoreDataText"); // nothing on the server for a new account: the download status closes
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    for (boolean on : new boolean[] {false, true}) { // the recommendation switch starts on; reopened, it shows what was chosen
      assertEquals(!on, ((ZySwitch2) app.find("recomSwitch")).getIsSelect());
      app.find("recomSwitch").findViewById(R.id.switchRel).performClick();
      app.current().finish();
      app.settle(1).click("setUpText");
      assertEquals(on, ((ZySwitch2) app.find("recomSwitch")).getIsSelect());
    }
    app.current().finish();
    app.settle(1).click("clearText");
    assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());

    app.click("meFeedbackText").on(ReportActivity.class);
    assertEquals("意见反馈", app.text("barTitle"));
    String page = shadowOf((WebView) app.find("webview")).getLastLoadedUrl();
    assertTrue(page, page.startsWith(app.server().url() + "/news/feedback?") && page.contains("UserId=" + AppContext.TOKEN));
    app.click("barBack").click("headImage").click("zhuxiaoText").on(DeleteAccountActivity.class);
    app.click("confirmButton").click("okText").settle(6);
    assertTrue(hud(), hud().contains("已收到注销申请"));
    app.on(MeUserInfoActivity.class);
  }

  @Test public void diaryWrittenListedAndShared() throws Exception {
    signedIn("13800000004");
    ((ViewPager) app.find("viewPager")).setCurrentItem(0);
    app.settle(1).click("diaryLinear").on(DiaryDetailActivity.class);
    app.type("edit", "今天散步了半小时").click("saveLinear").settle(2).on(MainActivity.class);
    app.click("homeDiaryTrendEntry").on(DiaryListActivity.class);
    RecyclerView list = (RecyclerView) app.find("recyclerView");
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    View row = list.getChildAt(0);
    assertEquals("今天散步了半小时", ((TextView) row.findViewById(R.id.contentText)).getText().toString());
    row.performClick();
    app.settle(2).on(DiaryDetailActivity.class);
    assertEquals("今天散步了半小时", app.text("edit"));
    assertEquals("我的日记(1)", app.text("countText"));
    app.click("shareImage").on(DiaryShareViewActivity.class);
    assertEquals("用户0004", app.text("nameText"));
    assertEquals("为我自己记录了1篇日记", app.text("countText"));
    app.click("submitText"); // the card as a picture, to the share panel
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
  }

  @Test public void meEntries() throws Exception {
    signedIn("13800000005");
    String[][] entries = {{"meMsgLinear", "MsgActivity"}, {"meCollectLinear", "CollectActivity"}, {"meFriendLinear", "FriendActivity"},
        {"mePageLinear", "UserDetailActivity"}, {"addRemindText", "MensReminderSettingsActivity"}, {"meTaskCenterLinear", "RetentionTaskActivity"},
        {"statusText", "MeStatusActivity"}};
    for (String[] e : entries) {
      app.click(e[0]);
      assertEquals(e[1], app.current().getClass().getSimpleName());
      app.current().finish();
      app.settle(1).on(MainActivity.class);
    }
  }

  @Test public void signInRefusalsPasswordsAndPhone() throws Exception {
    meTab();
    app.click("registerText").type("phoneEdit", "13800000006").click("getCheckCodeText");
    app.type("checkCodeEdit", "1234567").click("nextText"); // never a code the server sent
    app.type("pwEdit", "secret1").type("pwRepeatEdit", "secret2").click("registerButton");
    assertTrue(hud(), hud().contains("密码不相同"));
    app.type("pwRepeatEdit", "secret1").click("registerButton");
    assertTrue(hud(), hud().contains("验证码错误"));
    app.settle(4).on(RegisterActivity.class).finish(); // back to ask for a new code: the countdown was reset
    app.settle(1);
    register("13800000006", "secret1");
    app.click("loginText").click("oneClickText"); // one-tap: the JVerification stand-in has no carrier gateway
    assertTrue(hud(), hud().contains("不支持一键登录"));
    app.type("phoneEdit", "13800000006").type("pwEdit", "secret1").click("loginText");
    skipRecovery();

    app.click("headImage");
    ViewGroup rows = (ViewGroup) app.find("userUiLinear");
    rows.findViewWithTag("修改密码").performClick();
    app.settle(1).type("oldEdit", "wrong11").type("newEdit", "secret2").type("okEdit", "secret2").click("submitButton");
    assertTrue(hud(), hud().contains("原密码错误"));
    app.type("oldEdit", "secret1").click("submitButton").settle(4).on(MeUserInfoActivity.class);

    rows.findViewWithTag("手机号").performClick(); // 更换手机号: check the password, then a code for the new phone
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bindPhone).performClick();
    app.settle(1).type("pwEdit", "secret1").click("nextText");
    assertTrue(hud(), hud().contains("密码不正确"));
    app.type("pwEdit", "secret2").click("nextText");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); // one code per 10 minutes, for all SMS screens
    app.type("phoneEdit", "13900000006").click("getCheckCodeText");
    app.type("checkCodeEdit", code()).click("nextText").type("pwEdit", "secret3").type("pwRepeatEdit", "secret3").click("registerButton");
    assertTrue(hud(), hud().contains("绑定成功"));
    app.settle(4).click("exitText");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));

    app.click("loginText").click("forgetPwText").type("phoneEdit", "13900000006").click("getCheckCodeText");
    app.type("checkCodeEdit", code()).click("nextText").type("pwEdit", "secret4").type("pwRepeatEdit", "secret4").click("registerButton");
    assertTrue(hud(), hud().contains("密码已修改"));
    app.settle(4).type("phoneEdit", "13900000006").type("pwEdit", "secret4").click("loginText");
    skipRecovery();
    app.on(MainActivity.class);
    assertEquals("用户0006", app.text("nameText"));
    assertFalse(SharedPreUtil.getInstance().getLoginPw().startsWith("secret")); // the preferences keep no password
  }

  private static String sex(ViewGroup rows) { return ((TextView) rows.findViewWithTag("性别").findViewById(R.id.userEdit)).getText().toString(); }

  /** Starts the app as a first-time user (agrees to the privacy terms), then shows the Me tab. */
  private void meTab() throws Exception {
    // a device has an ANDROID_ID (the app's mid); Robolectric's has none
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f");
    // statics survive from the previous test in this JVM, a fresh process has them empty
    URLManager.ApiChange = URLManager.QuanziApiChange = URLManager.API_FEED_BACK = AppContext.TOKEN = "";
    app.backend(new File(getClass().getResource("/backend").toURI()));
    app.start(StartActivity.class);
    app.click("userPowerPolicySubmit").settle(6);
    app.start(MainActivity.class);
    ((ViewPager) app.find("viewPager")).setCurrentItem(3);
    app.settle(2);
  }

  /** Registers from the Me tab with the code the stand-in's SMS reply shows. */
  private void register(String phone, String pw) throws Exception {
    app.click("registerText");
    app.type("phoneEdit", phone).click("getCheckCodeText");
    app.type("checkCodeEdit", code()).click("nextText");
    app.type("pwEdit", pw).type("pwRepeatEdit", pw).click("registerButton");
    assertTrue(hud(), hud().contains("注册成功"));
    app.settle(2).on(MainActivity.class);
  }

  private void signedIn(String phone) throws Exception {
    meTab();
    register(phone, "secret1");
    app.click("loginText").type("phoneEdit", phone).type("pwEdit", "secret1").click("loginText");
    skipRecovery();
  }

  /** After a sign-in the app offers to move this device's period records to the account: not now. */
  private void skipRecovery() throws Exception {
    for (int i = 0; i < 8; i++) {
      app.settle(1);
      if (app.current() instanceof MensLocalRecoveryActivity) app.click("recoveryCancelText");
    }
  }

  /** The code in the stand-in's SMS reply, which the HUD shows. */
  static String code() {
    Matcher code = Pattern.compile("\\d{6}").matcher(hud());
    assertTrue(hud(), code.find());
    return code.group();
  }

  /** The text of the latest HUD (a dialog), shown or just hidden again. */
  static String hud() {
    Dialog d = ShadowDialog.getLatestDialog();
    StringBuilder b = new StringBuilder();
    if (d != null) texts(d.getWindow().getDecorView(), b);
    return b.toString();
  }

  static void texts(View v, StringBuilder b) {
    if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
  }
}
