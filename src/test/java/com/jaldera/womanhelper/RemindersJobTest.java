package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.jaldera.womanhelper.db.DbUtil;
import androidx.biometric.BiometricPrompt;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.jaldera.womanhelper.onboarding.HomeOnboardingActivity;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.ui.StartActivity;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.security.AppLockActivity;
import com.jaldera.womanhelper.security.AppLockStore;
import com.jaldera.womanhelper.security.PrivacyLockScopeActivity;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
import com.jaldera.womanhelper.ui.me.MeSetActivity;
import com.jaldera.womanhelper.ui.retention.RetentionTaskActivity;
import java.io.File;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;
import com.jaldera.womanhelper.reminder.MensReminderSettingsActivity;
import com.jaldera.womanhelper.reminder.MensTimedReminderActivity;
import com.jaldera.womanhelper.reminder.RemoteReminderBridge;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.widget.MensAppWidgetProvider;
import com.jaldera.womanhelper.widget.MensCountdownWidgetProvider;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/** Reminders, home-screen widgets, app lock, onboarding and the sign-in task, each reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class RemindersJobTest {
  static final String ACT = "com.jaldera.womanhelper.action.";
  Application app;
  AppDriver drv = new AppDriver();

  @Before public void setUp() {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
  }

  @After public void tearDown() { drv.stop(); }

  @Test public void reminderSetInSettingsFiresTheAppsNotification() throws Exception {
    period(10, 30);
    drv.start(MensReminderSettingsActivity.class);
    drv.click("advanceLinear");
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    list.performItemClick(null, 2, 2);
    drv.click("timeLinear");
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateTime(8, 30);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    drv.settle(1);
    assertEquals("08:30", drv.text("timeValueText"));
    assertEquals("提前2天 08:30", drv.text("advanceValueText"));

    ShadowAlarmManager.ScheduledAlarm upcoming = alarm("MENS_REM_UPCOMING");
    assertEquals(at(20 - 2, 8, 30), upcoming.getTriggerAtMs()); // next start: 30 - 10 days ahead, 2 days early
    fire(upcoming);
    Notification n = shadowOf(nm()).getAllNotifications().get(0);
    assertEquals(app.getString(R.string.mens_rem_notify_upcoming_title), n.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(app.getString(R.string.mens_rem_notify_upcoming_text), n.extras.getString(Notification.EXTRA_TEXT));
  }

  @Test public void timedReminderFromItsScreenFiresAndStopsWhenSwitchedOff() throws Exception {
    drv.start(MensReminderSettingsActivity.class);
    drv.click("timedReminderEntry");
    drv.on(MensTimedReminderActivity.class);
    drv.click("quickTonightBtn"); // a daily record reminder at 20:00, beside the seeded 09:00 and 20:30 ones
    ShadowAlarmManager.ScheduledAlarm timed = null;
    for (ShadowAlarmManager.ScheduledAlarm a : alarms("MENS_TIMED")) if (a.getTriggerAtMs() == daily(20, 0)) timed = a;
    assertEquals(3, alarms("MENS_TIMED").size());
    PendingIntent stale = timed.operation;
    fire(timed);
    Notification n = shadowOf(nm()).getAllNotifications().get(0);
    assertEquals(app.getString(R.string.timed_rem_title_record), n.extras.getString(Notification.EXTRA_TITLE));
    assertFalse(n.extras.getString(Notification.EXTRA_TEXT).isEmpty());
    assertEquals(3, alarms("MENS_TIMED").size()); // the next day's one is set again

    ViewGroup row = (ViewGroup) ((ViewGroup) drv.find("timedReminderList")).getChildAt(1);
    assertEquals("20:00 每日提醒", text(row, R.id.timedTimeText));
    tapSwitch(row.findViewById(R.id.timedEnableSwitch));
    assertEquals(2, alarms("MENS_TIMED").size());
    nm().cancelAll();
    app.sendBroadcast(shadowOf(stale).getSavedIntent()); // an alarm already in flight for the switched-off entry
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, shadowOf(nm()).getAllNotifications().size());
  }

  @Test public void receiverRulesForLateChainLoggedPeriodNudgeAndMasterSwitch() throws Exception {
    period(10, 30);
    drv.start(MensReminderSettingsActivity.class);
    tapSwitch(drv.find("lateSwitch")); // off and on again: the alarms are set from the settings
    tapSwitch(drv.find("lateSwitch"));
    // inactivity recall: first scheduling counts today as active, so it is set a week out and stays quiet now
    ShadowAlarmManager.ScheduledAlarm inactive = alarm("MENS_RETENTION_INACTIVE_7D");
    assertEquals(at(7, 9, 0), inactive.getTriggerAtMs());
    fire(inactive);
    assertEquals(0, shadowOf(nm()).getAllNotifications().size());

    // late chain: first late alarm the day after the predicted start, then daily, fifteen at most
    ShadowAlarmManager.ScheduledAlarm late = alarm("MENS_REM_LATE");
    assertEquals(at(21, 9, 0), late.getTriggerAtMs());
    for (int i = 0; i < 15; i++) {
      fire(alarm("MENS_REM_LATE"));
      assertEquals(app.getString(R.string.mens_rem_notify_late_title), shadowOf(nm()).getNotification(52002).extras.getString(Notification.EXTRA_TITLE));
      if (i < 14) assertEquals(at(1, 9, 0), alarm("MENS_REM_LATE").getTriggerAtMs());
    }
    assertNull(alarm("MENS_REM_LATE"));

    // a period logged on the predicted day silences the late alarm and moves it to the next cycle
    tapSwitch(drv.find("lateSwitch"));
    tapSwitch(drv.find("lateSwitch"));
    late = alarm("MENS_REM_LATE");
    DbUtil.getInstance().mensInsert(ymd(20), 30, 5, 25, ymd(49), "");
    nm().cancelAll();
    fire(late);
    assertEquals(0, shadowOf(nm()).getAllNotifications().size());
    assertEquals(at(51, 9, 0), alarm("MENS_REM_LATE").getTriggerAtMs());

    // a server nudge without text gets the app's own title
    RemoteReminderBridge.dispatchViaReceiver(app, "", "", "");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.mens_rem_notify_upcoming_title), shadowOf(nm()).getNotification(52050).extras.getString(Notification.EXTRA_TITLE));

    // master switch off: every alarm goes
    tapSwitch(drv.find("masterSwitch"));
    assertEquals(0, shadowAm().getScheduledAlarms().size());
  }

  @Test public void widgetShowsThePredictedDays() throws Exception {
    period(10, 30);
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int countdown = widgets.createWidget(MensCountdownWidgetProvider.class, R.layout.widget_mens_countdown);
    int overview = widgets.createWidget(MensAppWidgetProvider.class, R.layout.widget_mens_overview);
    assertEquals("20", text(widgets.getViewFor(countdown), R.id.widgetCountdownNumber));
    assertEquals(app.getString(R.string.widget_countdown_unit_days), text(widgets.getViewFor(countdown), R.id.widgetCountdownUnit));
    assertEquals("距下次经期 20 天", text(widgets.getViewFor(overview), R.id.widgetTitle));
    // today's period start is logged; the widgets follow when the app comes to the front
    DbUtil.getInstance().mensInsert(ymd(0), 30, 5, 25, ymd(29), "");
    main();
    assertEquals("1", text(widgets.getViewFor(countdown), R.id.widgetCountdownNumber));
    assertEquals(app.getString(R.string.widget_countdown_unit_day_of), text(widgets.getViewFor(countdown), R.id.widgetCountdownUnit));
    assertEquals("经期第 1 天", text(widgets.getViewFor(overview), R.id.widgetTitle));
  }

  @Test public void appLockBlocksMainUntilTheUserAuthenticates() throws Exception {
    biometrics(true);
    main();
    drv.start(MeSetActivity.class);
    tapSwitch(drv.find("appLockSwitch"));
    drv.current().finish();
    drv.settle(2);
    drv.on(AppLockActivity.class); // back on main, the lock comes first
    assertEquals(app.getString(R.string.app_lock_title), drv.text("appLockTitle"));
    drv.current().onBackPressed(); // no way around it: the app goes to the background, still locked
    drv.settle(1);
    drv.on(AppLockActivity.class);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    drv.settle(2);
    drv.on(MainActivity.class);
    assertFalse(AppLockStore.needsLock());
  }

  @Test public void privacyLockGuardsTheDiaryRowAndFollowsTheScopeChoice() throws Exception {
    biometrics(false); // a device without biometrics or a screen lock cannot turn the privacy lock on
    SharedPreUtil.getInstance().setConfigJson("{}");
    drv.start(MeSetActivity.class);
    tapSwitch(drv.find("privacyLockSwitch"));
    assertFalse(PrivacyLockStore.isEnabled());
    biometrics(true);
    tapSwitch(drv.find("privacyLockSwitch"));
    assertTrue(PrivacyLockStore.isEnabled());
    drv.click("privacyLockScopeRow");
    tapSwitch(drv.on(PrivacyLockScopeActivity.class).findViewById(R.id.privacyScopeDiarySwitch)); // diary: off
    drv.current().finish();
    main();
    drv.click("homeDiaryTrendEntry");
    drv.on(DiaryListActivity.class).finish(); // not chosen: no lock
    drv.settle(2);
    drv.start(PrivacyLockScopeActivity.class);
    tapSwitch(drv.find("privacyScopeDiarySwitch")); // diary: on again
    drv.current().finish();
    drv.settle(2);
    drv.click("diaryLinear");
    drv.on(AppLockActivity.class);
    assertEquals(app.getString(R.string.privacy_lock_title), drv.text("appLockTitle"));
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "cancelled");
    drv.settle(2);
    drv.on(MainActivity.class); // cancelled: the diary stays closed
    drv.click("homeDiaryTrendEntry");
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    drv.settle(2);
    drv.on(DiaryListActivity.class);
  }

  @Test public void signInOnOpeningAddsPointsOncePerDay() throws Exception {
    period(10, 30);
    main();
    assertEquals(app.getString(R.string.retention_sign_toast, 5, 1, 5), ShadowToast.getTextOfLatestToast());
    ((ViewPager) drv.find("viewPager")).setCurrentItem(3);
    drv.settle(1);
    drv.click("meTaskCenterLinear");
    drv.on(RetentionTaskActivity.class);
    assertEquals(app.getString(R.string.retention_task_points_label, 5), drv.text("retentionTaskPoints"));
    assertEquals(app.getString(R.string.retention_task_sign_done, 5), drv.text("retentionTaskSign"));
    drv.current().finish();
    drv.settle(2);
    drv.on(MainActivity.class);
    assertEquals(5, RetentionTaskManager.getTotalPoints());
  }

  @Test public void onboardingShowsOnceOnTheFirstRun() throws Exception {
    drv.start(StartActivity.class);
    drv.click("userPowerPolicySubmit");
    await(drv, HomeOnboardingActivity.class);
    ViewPager2 pager = (ViewPager2) drv.find("onboardingPager");
    assertEquals(5, pager.getAdapter().getItemCount());
    for (int i = 0; i < 4; i++) drv.click("onboardingNext");
    assertEquals(4, pager.getCurrentItem());
    assertEquals(app.getString(R.string.onboarding_start), drv.text("onboardingNext"));
    assertEquals(View.GONE, drv.find("onboardingSkip").getVisibility());
    drv.click("onboardingNext");
    await(drv, SelectMensDataActivity.class);
    drv.current().finish();
    drv.settle(1);
    AppDriver again = new AppDriver();
    again.start(StartActivity.class);
    await(again, SelectMensDataActivity.class);
  }

  @Test public void streakGuardCardBonusAndRecordRewardRules() {
    // yesterday closed a six-day streak: today's sign-in makes seven and pays the streak bonus, once
    store("last_sign_ymd", ymd(-1), "sign_streak", "6", "total_points", "100");
    RetentionTaskManager.SignInResult r = RetentionTaskManager.signInIfNeeded(app);
    assertEquals(7, r.streak);
    assertEquals(20, r.bonusPoints);
    assertEquals(125, r.totalPoints);
    assertFalse(RetentionTaskManager.signInIfNeeded(app).signedNow);
    // one missed day: a guard card keeps the streak and is used up; without one the streak starts over
    store("sign_day_history_json", "", "last_sign_ymd", ymd(-2), "sign_streak", "3", "streak_guard_card_count", "1");
    r = RetentionTaskManager.signInIfNeeded(app);
    assertTrue(r.usedGuardCard);
    assertEquals(4, r.streak);
    assertEquals(0, RetentionTaskManager.getStreakGuardCardCount());
    store("sign_day_history_json", "", "last_sign_ymd", ymd(-2), "sign_streak", "3");
    assertEquals(1, RetentionTaskManager.signInIfNeeded(app).streak);
    // records: one point per item recorded today, the new ones only, five a day at most
    DbUtil.getInstance().mensInsert(ymd(0), 30, 5, 25, ymd(29), "");
    assertEquals(1, RetentionTaskManager.rewardTodayRecordIfNeeded(app));
    Calendar c = Calendar.getInstance();
    for (int type = 0; type < 6; type++) {
      DbUtil.getInstance().eventInsert(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), type, "1", "");
    }
    assertEquals(4, RetentionTaskManager.rewardTodayRecordIfNeeded(app));
    assertEquals(0, RetentionTaskManager.rewardTodayRecordIfNeeded(app));
  }

  // --- helpers ---

  /** Waits for this screen and fails if another one comes to stay first. */
  static void await(AppDriver d, Class<? extends Activity> cls) throws Exception {
    for (int i = 0; i < 40 && !cls.isInstance(d.current()); i++) d.settle(1);
    d.on(cls);
  }

  /** Sign-in state as an earlier day left it (retention_task_ keys). */
  static void store(String... kv) {
    for (int i = 0; i < kv.length; i += 2) SharedPreUtil.getInstance().saveToSharedSmall("retention_task_" + kv[i], kv[i + 1]);
  }

  /** MainActivity against the backend stand-in, with the hosts a start would have stored. */
  void main() throws Exception {
    if (drv.server() == null) drv.backend(new File(getClass().getResource("/backend").toURI()));
    SharedPreUtil.getInstance().saveApiChange(drv.server().url());
    SharedPreUtil.getInstance().setConfigJson("{}");
    drv.start(MainActivity.class);
  }

  /** Whether the device has biometrics or a screen lock enrolled. */
  void biometrics(boolean enrolled) {
    ((ShadowBiometricManager) Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(enrolled);
  }

  /** A period that started daysAgo days ago, as the first-use setup stores it. */
  static void period(int daysAgo, int circle) {
    DbUtil.getInstance().mensInsert(ymd(-daysAgo), circle, 5, 25, ymd(-daysAgo + circle - 1), "");
    SharedPreUtil.getInstance().setMenstruationCycle(String.valueOf(circle));
    SharedPreUtil.getInstance().setMenstruationDay("5");
  }

  static String ymd(int offsetDays) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, offsetDays);
    return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
  }

  static long at(int offsetDays, int hour, int minute) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, offsetDays);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  void tapSwitch(View zySwitch) throws Exception {
    zySwitch.findViewById(R.id.switchRel).performClick();
    drv.settle(1);
  }

  List<ShadowAlarmManager.ScheduledAlarm> alarms(String action) {
    List<ShadowAlarmManager.ScheduledAlarm> out = new ArrayList<>();
    for (ShadowAlarmManager.ScheduledAlarm a : shadowAm().getScheduledAlarms()) {
      if ((ACT + action).equals(shadowOf(a.operation).getSavedIntent().getAction())) out.add(a);
    }
    return out;
  }

  /** The next 20:00 (say) from now, as a daily reminder fires. */
  static long daily(int hour, int minute) {
    long t = at(0, hour, minute);
    return t > System.currentTimeMillis() ? t : at(1, hour, minute);
  }

  ShadowAlarmManager shadowAm() { return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)); }

  NotificationManager nm() { return app.getSystemService(NotificationManager.class); }

  /** The scheduled alarm for this action (null if none). */
  ShadowAlarmManager.ScheduledAlarm alarm(String action) {
    List<ShadowAlarmManager.ScheduledAlarm> l = alarms(action);
    return l.isEmpty() ? null : l.get(0);
  }

  void fire(ShadowAlarmManager.ScheduledAlarm a) {
    shadowAm().fireAlarm(a);
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
}
