/*
 * Hosts the app's four-tab main screen, with the home view built at once and the wiki, discovery
 * and me views created only the first time their tab is selected. Tab switches, lifecycle
 * callbacks and EventBus messages all lead to updateHomeLoginPromptVisibility, which decides
 * whether the login bar and the feedback-reply bar are shown on the home tab. onResume runs a
 * fixed chain of checks: app lock, reminder rescheduling, daily sign-in and record rewards, the
 * migration and exact-alarm dialogs, and a widget refresh. Intents, including ones delivered
 * through onNewIntent, can select a tab or ask the home view to focus a record row.
 */
package com.jaldera.womanhelper.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.tab.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.StartupDebugTracker;
import com.jaldera.womanhelper.bean.config.ContentConfig;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.reminder.MensReminderPrefs;
import com.jaldera.womanhelper.reminder.MensReminderScheduler;
import com.jaldera.womanhelper.reminder.RetentionActivityTracker;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.security.AppLockActivity;
import com.jaldera.womanhelper.security.AppLockStore;
import com.jaldera.womanhelper.ui.discovery.DiscoveryView;
import com.jaldera.womanhelper.ui.homeNew.HomeNewView;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.me.MeView;
import com.jaldera.womanhelper.ui.wiki.WikiView;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StoreDownloadUrlHelper;
import com.jaldera.womanhelper.util.UIUtils;
import com.jaldera.womanhelper.widget.MensAppWidgetUpdater;
import com.umeng.socialize.utils.ContextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Home tab position, and also the fallback when an intent asks for a tab index outside the
     * adapter's range.
     */
    public static final int TAB_INDEX_HOME = 0;
    public static final String EXTRA_TARGET_TAB_INDEX = "main_target_tab_index";
    public static final String EXTRA_HOME_FOCUS_RECORD = "home_focus_record";
    /**
     * Prefix for the preference that stores the migration answer ("skip" or "merge"). The login
     * token is appended, so each token is asked at most once.
     */
    private static final String PREF_MENS_ANON_MIGRATION_DECISION_PREFIX = "mens_anonymous_migrate_choice_";
    /**
     * Bundle key that carries homeLoginPromptDismissed across recreation; onCreate reads it back.
     */
    private static final String STATE_HOME_LOGIN_PROMPT_DISMISSED = "state_home_login_prompt_dismissed";
    private TabPagerAdapter pagerAdapter;
    private PopupWindow popupWindow;
    private AlertDialog mensMigrationDialog;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.hintText)
    TextView hintText;

    @BindView(R.id.homeLoginPromptBar)
    LinearLayout homeLoginPromptBar;
    @BindView(R.id.homeLoginPromptGo)
    TextView homeLoginPromptGo;
    @BindView(R.id.homeLoginPromptClose)
    TextView homeLoginPromptClose;
    @BindView(R.id.homeFeedbackPromptBar)
    LinearLayout homeFeedbackPromptBar;
    @BindView(R.id.homeFeedbackPromptText)
    TextView homeFeedbackPromptText;
    @BindView(R.id.homeFeedbackPromptGo)
    TextView homeFeedbackPromptGo;
    @BindView(R.id.homeFeedbackPromptClose)
    TextView homeFeedbackPromptClose;
    /**
     * Set when the user closes the login bar. It is cleared again when a login is seen or a type 4
     * event arrives, so the bar can come back later.
     */
    private boolean homeLoginPromptDismissed = false;
    /**
     * Makes sure the first-screen milestone is reported once per activity instance, not on every
     * resume.
     */
    private boolean startupFirstScreenReported = false;
    /**
     * Reply text and target page of the pending feedback reply. A non-empty reply is what makes
     * the feedback bar show, and the URL is what opening it needs.
     */
    private String latestHomeFeedbackReply;
    private String latestHomeFeedbackUrl;
    /**
     * Stays null until the me tab is first selected, because only the me tab's creator assigns it;
     * refreshMeInfoIfReady depends on this.
     */
    private MeView meView;
    private HomeNewView homeNewView;
    /**
     * Placeholders handed to the pager adapter in place of the real tab views; ensureTabInflated
     * fills them.
     */
    private LazyTabContainer wikiTabContainer;
    private LazyTabContainer discoveryTabContainer;
    private LazyTabContainer meTabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        StartupDebugTracker.markMilestone("main_onCreate");
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        // The light-status-bar flag draws dark icons, so they stay visible on the white status bar
        // set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must happen before anything touches the @BindView fields below.
        ButterKnife.bind(this);
        // The dismissed flag is restored before the first visibility update, so a closed login bar
        // stays closed after rotation.
        if (savedInstanceState != null) {
            homeLoginPromptDismissed = savedInstanceState.getBoolean(STATE_HOME_LOGIN_PROMPT_DISMISSED, false);
        }
        // Registered here and unregistered in onDestroy; while the activity exists, posted events
        // reach Event on the main thread.
        EventBus.getDefault().register(this);
        StartupDebugTracker.markMilestone("main_tabs_init_start");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // Home is the only tab view created eagerly. It is shown first, and the intent focus and
        // the feedback bar call into it directly.
        homeNewView = new HomeNewView(this);
        pagerAdapter.addTab(R.string.tab_home, R.drawable.tab_shouye, homeNewView);
        // The wiki, discovery and me tabs get a LazyTabContainer, so their view constructors run
        // on first selection instead of during startup.
        wikiTabContainer = new LazyTabContainer(this, new TabViewCreator() {
            @Override
            public View create(Context context) {
                return new WikiView(context);
            }
        });
        pagerAdapter.addTab(R.string.tab_baike, R.drawable.tab_baike, wikiTabContainer);
        discoveryTabContainer = new LazyTabContainer(this, new TabViewCreator() {
            @Override
            public View create(Context context) {
                return new DiscoveryView(context);
            }
        });
        pagerAdapter.addTab(R.string.tab_faxian, R.drawable.tab_discovery, discoveryTabContainer);
        meTabContainer = new LazyTabContainer(this, new TabViewCreator() {
            @Override
            public View create(Context context) {
                meView = new MeView(context);
                return meView;
            }
        });
        pagerAdapter.addTab(R.string.tab_me, R.drawable.tab_me, meTabContainer);
        StartupDebugTracker.markMilestone("main_tabs_init_end");


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        StartupDebugTracker.markMilestone("main_viewpager_bind_end");
        // Replaces each tab's default view with the adapter's custom view. setupWithViewPager must
        // have created the tabs before this loop runs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Builds the selected tab's real view before the event is logged. Position 0 does
                // nothing here because home is never lazy.
                ensureTabInflated(i);
                switch (i) {
                    case 0:
                        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=home");
                        break;
                    case 1:
                        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=wiki");
                        break;
                    case 2:
                        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=discovery");
                        break;
                    case 3:
                        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=me");
                        break;
                    case 4:
                        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=reserved");
                        break;
                }
                // Checked again on every switch because both bars show only while the home tab is
                // current.
                updateHomeLoginPromptVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The hint dot is a 5x5 dp view pinned to the right. Its right margin is a quarter of one
        // tab's width; for example, a 1080 px screen with 4 tabs gives 1080 / 4 / 4 = 67 px with
        // integer division.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(JUtils.dip2px(5), JUtils.dip2px(5));
        layoutParams.rightMargin = JUtils.getScreenWidth() / tabLayout.getTabCount() / 4;
        layoutParams.topMargin = JUtils.dip2px(5);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        hintText.setLayoutParams(layoutParams);
        homeLoginPromptGo.setOnClickListener(v -> appContext.goToLogin(this));
        // Closing hides the bar only until a login or a type 4 event clears the flag.
        homeLoginPromptClose.setOnClickListener(v -> {
            homeLoginPromptDismissed = true;
            updateHomeLoginPromptVisibility();
        });
        homeFeedbackPromptBar.setOnClickListener(v -> openFeedbackPromptPage());
        homeFeedbackPromptGo.setOnClickListener(v -> openFeedbackPromptPage());
        // When the home view exists, closing is passed to consumeCurrentFeedbackReply; otherwise
        // the stored reply is cleared and the bar is hidden here.
        homeFeedbackPromptClose.setOnClickListener(v -> {
            if (homeNewView != null) {
                homeNewView.consumeCurrentFeedbackReply();
            } else {
                hideHomeFeedbackPrompt();
            }
        });
        updateHomeLoginPromptVisibility();
        // The home tab is shown first without onPageSelected firing, so its tab event is recorded
        // by hand.
        AnalyticsTracker.event(getApplicationContext(), "home_tab_click", "tab_name=home");
        if (getIntent() != null && getIntent().getBooleanExtra("from_widget", false)) {
            AnalyticsTracker.event(getApplicationContext(), "mens_widget_click");
        }
        // Runs after the adapter is set, so the tab range check and setCurrentItem have pages to
        // work with.
        handleIntentNavigation(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so later reads match the navigation
        // below.
        setIntent(intent);
        handleIntentNavigation(intent);
    }

    /**
     * Reads and then removes the navigation extras, so handling the same intent again does not
     * jump tabs or focus a row twice.
     */
    private void handleIntentNavigation(Intent intent) {
        if (intent == null || viewPager == null) return;
        if (intent.hasExtra(EXTRA_TARGET_TAB_INDEX)) {
            int targetTab = intent.getIntExtra(EXTRA_TARGET_TAB_INDEX, TAB_INDEX_HOME);
            // Out-of-range values fall back to home; with four pages, an index of 7 or -1 opens
            // tab 0.
            if (targetTab < 0 || targetTab >= pagerAdapter.getCount()) targetTab = TAB_INDEX_HOME;
            if (viewPager.getCurrentItem() != targetTab) {
                // Passing false switches pages without the slide animation.
                viewPager.setCurrentItem(targetTab, false);
            }
            intent.removeExtra(EXTRA_TARGET_TAB_INDEX);
        }
        final String focus = intent.getStringExtra(EXTRA_HOME_FOCUS_RECORD);
        if (!TextUtils.isEmpty(focus) && homeNewView != null) {
            intent.removeExtra(EXTRA_HOME_FOCUS_RECORD);
            // Posted to the home view's queue so the focus runs after the pending layout, when the
            // tab switch has been applied.
            homeNewView.post(new Runnable() {
                @Override
                public void run() {
                    homeNewView.focusRecordRow(focus);
                }
            });
        }
    }

    /**
     * The bar shows only when the user is logged out, has not dismissed it and is on the home tab.
     * The result is passed on so the feedback bar can adjust its spacing.
     */
    private void updateHomeLoginPromptVisibility() {
        if (homeLoginPromptBar == null) return;
        boolean login = appContext.isLogin();
        boolean show = !login && !homeLoginPromptDismissed && viewPager.getCurrentItem() == TAB_INDEX_HOME;
        // A login resets the dismissed flag, so the bar appears again after a later logout.
        if (login) {
            homeLoginPromptDismissed = false;
            show = false;
        }
        homeLoginPromptBar.setVisibility(show ? View.VISIBLE : View.GONE);
        updateHomeFeedbackPromptVisibility(show);
    }

    /**
     * The login state does not decide this bar's visibility. It only picks the bottom margin: 10
     * dp when the login bar is also visible, 4 dp otherwise.
     */
    private void updateHomeFeedbackPromptVisibility(boolean loginPromptVisible) {
        if (homeFeedbackPromptBar == null || homeFeedbackPromptText == null || viewPager == null) return;
        boolean show = !TextUtils.isEmpty(latestHomeFeedbackReply) && viewPager.getCurrentItem() == TAB_INDEX_HOME;
        homeFeedbackPromptBar.setVisibility(show ? View.VISIBLE : View.GONE);
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) homeFeedbackPromptBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = UIUtils.dp2px(this, loginPromptVisible ? 10f : 4f);
            homeFeedbackPromptBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Stores the reply and URL first, then reruns the full visibility pass, so the bar appears
     * only if the home tab is current.
     */
    public void showHomeFeedbackPrompt(String reply, String feedbackUrl) {
        latestHomeFeedbackReply = reply;
        latestHomeFeedbackUrl = feedbackUrl;
        if (homeFeedbackPromptText != null) {
            homeFeedbackPromptText.setText(getString(R.string.home_feedback_prompt_text, reply));
        }
        updateHomeLoginPromptVisibility();
    }

    /**
     * Clears both fields, so a later visibility pass keeps the bar hidden and
     * openFeedbackPromptPage returns early.
     */
    public void hideHomeFeedbackPrompt() {
        latestHomeFeedbackReply = null;
        latestHomeFeedbackUrl = null;
        if (homeFeedbackPromptBar != null) {
            homeFeedbackPromptBar.setVisibility(View.GONE);
        }
    }

    private void openFeedbackPromptPage() {
        if (TextUtils.isEmpty(latestHomeFeedbackUrl)) return;
        // Logged-out users are sent to login and the reply is kept, so the bar is still there when
        // they return.
        if (!appContext.isLogin()) {
            JUtils.Toast("请先登录");
            appContext.goToLogin(this);
            return;
        }
        // Captured before consumeCurrentFeedbackReply runs, so the page opens with this URL even
        // if that call clears the stored fields.
        String feedbackUrl = latestHomeFeedbackUrl;
        if (homeNewView != null) {
            homeNewView.consumeCurrentFeedbackReply();
        }
        // The string array passed as page arguments holds a title and the feedback URL.
        appContext.startActivity(ReportActivity.class, this, new String[]{"意见反馈", feedbackUrl});
    }

    //弹出框
    protected void getPopWin() {
        // Works as a toggle: a second call while the window shows only dismisses it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }

        View popView = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.pop_download_pro_hint, null);
        // The window is full-screen and focusable, so it covers the tabs and takes touches until
        // it is dismissed.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationPop2);
        popupWindow.showAtLocation(viewPager, Gravity.NO_GRAVITY, 0, 0);
        // 点击弹出框任意处即关闭
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the window's content dismisses it. Returning false leaves the event
                // unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        TextView yesText = popView.findViewById(R.id.yesText);
        TextView noText = popView.findViewById(R.id.noText);
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling getPopWin again dismisses the window before leaving for the store.
                getPopWin();
                //跳转到应用商店
                Uri uri = Uri.parse("market://details?id=com.ld.life");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the intent is started from an application-level
                // context, not from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app handles market: links, the catch shows a toast instead.
                try {
                    ContextUtil.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ContextUtil.getContext(), "无法找到App store", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }






    /**
     * Single EventBus entry point. The int type code picks the action, and some types carry data
     * that the case casts to the type it expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            // Type 4 also clears the dismissed flag, so the login bar may reappear; type 6 only
            // refreshes.
            case 4:
                refreshMeInfoIfReady();
                homeLoginPromptDismissed = false;
                updateHomeLoginPromptVisibility();
                break;
            case 5:
                // The data is cast to an int: 0 hides the hint dot on the tab bar, and any other
                // value shows it.
                int charing_downloaod = (int) event.getData();
                if (charing_downloaod == 0)
                    hintText.setVisibility(View.GONE);
                else
                    hintText.setVisibility(View.VISIBLE);
                break;
            case 6:
                refreshMeInfoIfReady();
                updateHomeLoginPromptVisibility();
                break;
            case 7://点击了一键推荐
                //第一步,获取config
                ContentConfig config = appContext.gson.fromJson(SharedPreUtil.getInstance().getConfigJson(), ContentConfig.class);
                //第二步: 弹出分享界面
                String title = getString(R.string.app_name);
                String content = getString(R.string.me_recommend_pro_share_desc);
                if (null != config) {
                    if (null != config.getShareTitle() && !config.getShareTitle().isEmpty())
                        title = config.getShareTitle();
                    if (null != config.getShareWord() && !config.getShareWord().isEmpty())
                        content = config.getShareWord();
                }
                // StoreDownloadUrlHelper supplies the share link and the extra text line for this
                // app's own package.
                String shareUrl = StoreDownloadUrlHelper.getHttpsShareUrlForPackage(this, "com.jaldera.womanhelper");
                content = StoreDownloadUrlHelper.appendIosAppStoreLine(this, content);
                Share.getInstance().setDefaultData(this, title, content, shareUrl);
                Share.getInstance().setHiddenJubao();
                Share.getInstance().getPopupWindow(viewPager);
                break;
            case 31:
                Integer.parseInt(event.getData().toString());
                break;
            case 33:
                ((Boolean) event.getData()).booleanValue();
                break;
            case 34:
                getPopWin();
                break;
            // The migration merge button also posts type 50. It reschedules reminders, checks the
            // record reward and refreshes widgets, then uploads the data after 5000 ms.
            case 50:
                MensReminderScheduler.scheduleAll(this);
                maybeRewardRecordTask();
                MensAppWidgetUpdater.updateAll(this);
                // A no-argument Handler uses the current thread's looper, which is the main one
                // because Event runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appContext.uploadMensData();
                    }
                }, 5000);
                break;
            // Types 51 and 80 do the same local refresh as 50, but without the upload.
            case 51:
            case 80:
                MensReminderScheduler.scheduleAll(this);
                maybeRewardRecordTask();
                MensAppWidgetUpdater.updateAll(this);
                break;
            case 227:
                updateHomeLoginPromptVisibility();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app lock check runs first, so the lock screen starts before the dialogs and toasts
        // below.
        maybeShowAppLock();
        if (!startupFirstScreenReported) {
            startupFirstScreenReported = true;
            // Posted to the pager so the milestone is marked after the first layout pass, not at
            // the start of onResume.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    StartupDebugTracker.markFirstScreenRendered("MainActivity");
                }
            });
        }
        // This refresh work runs on every resume because login state, reminders and records may
        // have changed on other screens.
        refreshMeInfoIfReady();
        AnalyticsTracker.pageStart("main_home_tab");
        AnalyticsTracker.resume(this);
        updateHomeLoginPromptVisibility();
        // Each of these has its own guard: the exact-alarm dialog shows at most once a day, and
        // the migration dialog once per token.
        maybePromptExactAlarmOnMainResume();
        maybePromptMensAnonymousMigration();
        maybeSignInTaskOnOpen();
        maybeRewardRecordTask();
        RetentionActivityTracker.markAppActive();
        MensReminderScheduler.scheduleAll(this);
        MensAppWidgetUpdater.updateAll(this);
        if (homeNewView != null) homeNewView.syncCalendarTodayFromSystemClock();
    }

    /**
     * Returns when the store reports no lock is needed. Otherwise it marks the lock prompt as
     * showing and opens AppLockActivity in app mode. SINGLE_TOP means an AppLockActivity already
     * on top gets the intent instead of a new instance being created.
     */
    private void maybeShowAppLock() {
        if (!AppLockStore.needsLock()) return;
        AppLockStore.markLockPromptShowing(true);
        Intent intent = new Intent(this, AppLockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_main", true);
        intent.putExtra("lock_mode", "app");
        startActivity(intent);
    }

    /**
     * Shows toasts only when signInIfNeeded reports a sign-in just now. Up to three follow: points
     * and streak, guard card use, and a streak bonus when bonusPoints is above 0.
     */
    private void maybeSignInTaskOnOpen() {
        RetentionTaskManager.SignInResult result = RetentionTaskManager.signInIfNeeded(this);
        if (!result.signedNow) return;
        Toast.makeText(this, getString(R.string.retention_sign_toast, result.gainedPoints, result.streak, result.totalPoints), Toast.LENGTH_SHORT).show();
        if (result.usedGuardCard) Toast.makeText(this, R.string.retention_guard_card_used_toast, Toast.LENGTH_SHORT).show();
        if (result.bonusPoints > 0) {
            Toast.makeText(this, getString(R.string.retention_streak_bonus_toast, result.bonusPoints, result.streak), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a toast only when a positive amount was granted; 0 shows nothing.
     */
    private void maybeRewardRecordTask() {
        int gained = RetentionTaskManager.rewardTodayRecordIfNeeded(this);
        if (gained > 0) {
            Toast.makeText(this, getString(R.string.retention_record_reward_toast, gained), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only for a logged-in user who has a token and no stored decision for that token.
     */
    private void maybePromptMensAnonymousMigration() {
        if (mensMigrationDialog != null && mensMigrationDialog.isShowing()) return;
        if (!appContext.isLogin()) return;
        final String token = appContext.getToken();
        if (token == null || token.length() == 0) return;
        final String decisionKey = PREF_MENS_ANON_MIGRATION_DECISION_PREFIX + token;
        String decision = SharedPreUtil.getInstance().getValByKeyFromShared(decisionKey);
        if (decision != null && decision.length() > 0) return;
        // Period rows and event rows are counted together; for example, 3 anonymous period rows
        // plus 2 anonymous events give 5. With 0 there is nothing to offer.
        long anonMensCount = DbUtil.getInstance().getAnonymousMensCount() + DbUtil.getInstance().getAnonymousEventCount();
        if (anonMensCount <= 0) return;
        // The user's own count is used only in the message, so both numbers appear in the dialog.
        long userMensCount = DbUtil.getInstance().getCurrentUserMensCount() + DbUtil.getInstance().getCurrentUserEventCount();
        // Skips the dialog when the window is going away.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.mens_data_migrate_prompt_title));
        builder.setMessage(getString(R.string.mens_data_migrate_prompt_message, anonMensCount, userMensCount));
        // The dialog cannot be cancelled, so the user must pick skip or merge and a decision is
        // always written.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.mens_data_migrate_prompt_skip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreUtil.getInstance().saveToSharedSmall(decisionKey, "skip");
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.mens_data_migrate_prompt_merge), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both anonymous tables are bound to the current user before the choice is saved.
                // The data is then uploaded, and a type 50 event triggers the reminder, reward and
                // widget refresh in Event.
                DbUtil.getInstance().bindAnonymousMensDataToCurrentUserForce();
                DbUtil.getInstance().bindAnonymousEventDataToCurrentUserForce();
                SharedPreUtil.getInstance().saveToSharedSmall(decisionKey, "merge");
                appContext.uploadMensData();
                EventBus.getDefault().post(new MessageEvent<>(50));
                JUtils.Toast(getString(R.string.mens_data_migrate_prompt_merge_done));
                dialog.dismiss();
            }
        });
        mensMigrationDialog = builder.show();
    }

    /**
     * Does nothing until the me tab has been created.
     */
    private void refreshMeInfoIfReady() {
        if (meView != null) {
            meView.refreshInfo();
        }
    }

    /**
     * Maps pager positions to lazy containers. Position 0 and unknown positions have nothing to
     * inflate.
     */
    private void ensureTabInflated(int position) {
        switch (position) {
            case 1:
                if (wikiTabContainer != null) wikiTabContainer.ensureInflated();
                break;
            case 2:
                if (discoveryTabContainer != null) discoveryTabContainer.ensureInflated();
                break;
            case 3:
                if (meTabContainer != null) meTabContainer.ensureInflated();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only on Android 12 (API 31) and up, only when the scheduler asks for it, and at most
     * once a day.
     */
    private void maybePromptExactAlarmOnMainResume() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        if (!MensReminderScheduler.shouldShowExactAlarmPrompt(this)) return;
        if (MensReminderPrefs.hasOfferedExactAlarmLaunchPromptToday()) return;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.mens_rem_exact_alarm_dialog_title)
                .setMessage(R.string.mens_rem_exact_alarm_dialog_msg)
                .setPositiveButton(R.string.mens_rem_exact_alarm_go_settings, (d, w) -> MensReminderScheduler.openExactAlarmPermissionSettings(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The offer is recorded when the dialog actually shows, not when it is built, so a dialog
        // that never appears does not use up the day.
        dialog.setOnShowListener(d -> MensReminderPrefs.markExactAlarmLaunchPromptOffered());
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("main_home_tab");
        AnalyticsTracker.pause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Activity", "WZDHXN1314XWNYYY");
        outState.putBoolean(STATE_HOME_LOGIN_PROMPT_DISMISSED, homeLoginPromptDismissed);
        // Dropping the saved fragment state stops the fragment manager from restoring old
        // fragments on recreation, so the tabs are rebuilt from scratch in onCreate. The fragment
        // manager saves it through the saved-state registry, under that registry's own bundle.
        outState.remove("android:support:fragments");
        Bundle savedComponents = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (savedComponents != null) {
            savedComponents.remove("android:support:fragments");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the app's exit transition after finishing.
        appContext.activity_out_alpha(this);
    }

    /**
     * quit and quitTime together drive the press-back-twice exit.
     */
    private boolean quit = false;
    private boolean quitTime = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press arms quitTime for 2000 ms and shows the toast. A second press
        // inside that window sets quit and finishes. After 2000 ms the handler disarms quitTime,
        // so a later single press starts over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (quitTime) quit = true;
            if (quit) {
                finish();
                return false;
            }
            quitTime = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    quitTime = false;
                }
            }, 2000);
        }
        return false;
    }

    /**
     * Supplies a tab's real view on demand. LazyTabContainer stops calling it once a view has been
     * added.
     */
    private interface TabViewCreator {
        View create(Context context);
    }

    /**
     * FrameLayout given to the pager in place of the real tab view. It stays empty until
     * ensureInflated runs, so the heavy view is built only for tabs the user opens.
     */
    private static final class LazyTabContainer extends FrameLayout {
        private final TabViewCreator creator;
        private boolean inflated = false;

        LazyTabContainer(Context context, TabViewCreator creator) {
            super(context);
            this.creator = creator;
            setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        /**
         * Once a child is added, later calls return at once. If the creator returns null, the flag
         * stays false and the next selection tries again. A child that already has a parent is
         * detached first, because addView throws for a view that has one.
         */
        void ensureInflated() {
            if (inflated || creator == null) return;
            View child = creator.create(getContext());
            if (child == null) return;
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            inflated = true;
        }
    }
}
