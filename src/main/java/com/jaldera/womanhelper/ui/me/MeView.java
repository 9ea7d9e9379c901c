/*
 * A profile tab view that inflates its layout, binds widgets through ButterKnife and switches
 * between a logged-out panel and a logged-in panel. When the user is logged in with a stored
 * token, cached name and logo are shown first, then user info and message counts are fetched over
 * the network, decrypted and used to update the panel and the caches. A successful user-info load
 * may post a throttled sync event. The view registers with EventBus in setup and on attach, and
 * unregisters on detach, and it re-runs the refresh when an event of type 227 arrives. One click
 * handler routes every bound entry to an activity, the login screen, a popup, analytics or the
 * store page.
 */
package com.jaldera.womanhelper.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.config.ContentConfig;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.meMessageCount.Datum;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.reminder.MensReminderSettingsActivity;
import com.jaldera.womanhelper.retention.RetentionTaskManager;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.login.RegisterActivity;
import com.jaldera.womanhelper.ui.me.collect.CollectActivity;
import com.jaldera.womanhelper.ui.me.friend.FriendActivity;
import com.jaldera.womanhelper.ui.me.msg.MsgActivity;
import com.jaldera.womanhelper.ui.me.status.MeStatusActivity;
import com.jaldera.womanhelper.ui.me.userPage.UserDetailActivity;
import com.jaldera.womanhelper.ui.retention.RetentionTaskActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeView extends LinearLayout {

	/**
	 * Preference key for the epoch-millis time of the last posted sync event, stored as a decimal
	 * string.
	 */
	private static final String KEY_MENS_CHECK_ONLINE_LAST_TIME = "mens_check_online_last_time";
	private static final String KEY_ME_USER_NAME_CACHE = "MeUserNameCache";
	private static final String KEY_ME_USER_LOGO_CACHE = "MeUserLogoCache";
	/**
	 * 10 * 60 * 1000 = 600,000 ms, so a sync event is posted at most once every ten minutes.
	 */
	private static final long MENS_CHECK_ONLINE_MIN_INTERVAL_MS = 10 * 60 * 1000L;

	private AppContext appContext;

	@BindView(R.id.loginLinear)
	LinearLayout loginLinear;
	@BindView(R.id.meMsgLinear)
	LinearLayout meMsgLinear;
	@BindView(R.id.meCollectLinear)
	LinearLayout meCollectLinear;
	@BindView(R.id.meFriendLinear)
	LinearLayout meFriendLinear;
	@BindView(R.id.headImage)
	ImageView headImage;
	@BindView(R.id.nameText)
	TextView nameText;
	@BindView(R.id.msgCountText)
	TextView msgCountText;
	@BindView(R.id.unLoginLinear)
	LinearLayout unLoginLinear;

	@BindView(R.id.meFeedbackText)
	TextView meFeedbackText;

	@BindView(R.id.setUpText)
	TextView setUpText;
	@BindView(R.id.loginText)
	TextView loginText;

	@BindView(R.id.registerText)
	TextView registerText;

	@BindView(R.id.statusText)
	TextView statusText;
	@BindView(R.id.remindRel)
	RelativeLayout remindRel;

	@BindView(R.id.addRemindText)
	TextView addRemindText;

	@BindView(R.id.remindCloseImage)
	ImageView remindCloseImage;
	@BindView(R.id.meTaskCenterLinear)
	RelativeLayout meTaskCenterLinear;

	@BindView(R.id.meTaskCenterSubText)
	TextView meTaskCenterSubText;
	@BindView(R.id.clearText)
	TextView clearText;

	@BindView(R.id.appStoreScoreText)
	TextView appStoreScoreText;

	@BindView(R.id.mePageLinear)
	LinearLayout mePageLinear;

	@BindView(R.id.recommendText)
	TextView recommendText;

	@BindView(R.id.meHelpText)
	TextView meHelpText;

	private PopupWindow meHelpPopupWindow;

	@BindView(R.id.notifyText)
	TextView notifyText;

	/**
	 * Guards the single delayed retry in loadNetUserInfo. A success resets it. A failed retry
	 * leaves it true, so later failures do not schedule another retry until a load succeeds.
	 */
	private boolean userInfoRetrying;

	public MeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	public MeView(Context context) {
		super(context);
		setupView();
	}

	/**
	 * Inflates and attaches the layout before binding, because ButterKnife looks up the annotated
	 * ids inside the inflated view. The isRegistered check stops a second EventBus registration,
	 * which would otherwise throw when onAttachedToWindow registers again.
	 */
	public void setupView() {

		appContext = (AppContext) getContext().getApplicationContext();

		View view = View.inflate(getContext(), R.layout.tab_view_me, null);
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		ButterKnife.bind(this, view);

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		initView();
		initDate();

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Parses the stored config JSON on each call. The store-rating entry is hidden only when the
	 * config parses and its star control equals 0. A null config leaves the entry visible.
	 */
	public void initView() {
		ContentConfig config = appContext.gson.fromJson(SharedPreUtil.getInstance().getConfigJson(), ContentConfig.class);
		if (config != null) {
			if (config.getAppStoreStarControl() == 0){
				appStoreScoreText.setVisibility(GONE);
			}
		}
	}

	public void initDate() {
		refreshInfo();
		updateMeTaskCenterLabel();
	}
	
	/**
	 * A user who counts as logged in but has an empty stored token still gets the logged-out panel
	 * and no network calls. Only a non-empty token leads to the cached info and the two fetches.
	 * The task-center label is refreshed in every branch.
	 */
	public void refreshInfo() {
		Log.i("isLogin", "4-" + appContext.isLogin());
		if (appContext.isLogin()) {
			if (StringUtils.isEmpty(SharedPreUtil.getInstance().getToken())) {
				unLoginLinear.setVisibility(VISIBLE);
				loginLinear.setVisibility(GONE);
				remindRel.setVisibility(GONE);
			} else {
				unLoginLinear.setVisibility(GONE);
				loginLinear.setVisibility(VISIBLE);
				applyCachedUserInfo();
				loadNetUserInfo();
				loadNetMsgCount();
			}
		} else {
			unLoginLinear.setVisibility(VISIBLE);
			loginLinear.setVisibility(GONE);
			remindRel.setVisibility(GONE);
		}
		updateMeTaskCenterLabel();
	}

	/**
	 * Fills the entry subtitle with today's done and total counts from the task manager, for
	 * example 2 and 5 formatted into the progress string.
	 */
	private void updateMeTaskCenterLabel() {
		RetentionTaskManager.TodayTaskSummary summary = RetentionTaskManager.getTodayTaskSummary();
		meTaskCenterSubText.setText(getResources().getString(R.string.me_task_center_entry_progress,
				summary.doneCount, summary.totalCount));
	}

	/**
	 * Runs before the network load so the name and avatar show at once. The logo is cached in its
	 * raw URL-encoded form and decoded here, and a decode exception is only logged, which leaves
	 * the current image as it was.
	 */
	private void applyCachedUserInfo() {
		String cachedName = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_ME_USER_NAME_CACHE);
		if (!StringUtils.isEmpty(cachedName)) {
			nameText.setText(cachedName);
		}
		String cachedLogo = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_ME_USER_LOGO_CACHE);
		if (!StringUtils.isEmpty(cachedLogo)) {
			try {
				ImageLoadGlide.loadImage(URLDecoder.decode(cachedLogo), headImage);
			} catch (Exception e) {
				Log.i("MeView", "applyCachedUserInfo logo decode fail: " + e);
			}
		}
	}
	
	/**
	 * Sends an authenticated GET with the special sign. On success the flag is cleared and show
	 * parses the body. On the first failure a 600 ms delayed call to this method is posted on the
	 * main looper, and that call runs again only if no retry is pending.
	 */
	public void loadNetUserInfo(){
		String url = URLManager.getInstance().getURLUserInfo(AppContext.TOKEN);
		VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
			@Override
			public void getStringData(String data) {
				userInfoRetrying = false;
				show(data);
			}

			@Override
			public void errorMsg(String erroStr) {
				/* 加载失败时延后重试一次 */
				if (!userInfoRetrying) {
					userInfoRetrying = true;
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							loadNetUserInfo();
						}
					}, 600L);
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	/**
	 * Does nothing unless the envelope parses and its code is 0. The data field is then
	 * DES-decrypted and parsed as user Data. The logo and nickname are cached only when non-empty,
	 * but the nickname is set on the view even when empty, which replaces any cached name shown
	 * earlier.
	 */
	public void show(String data){
		EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
		if (main != null) {
			if (main.getCode() == 0) {
				String st = DESUtil.decryptText(main.getData());
				Data contentData = appContext.gson.fromJson(st, Data.class);
				if (contentData != null) {
					String logoRaw = contentData.getLogo();
					if (!StringUtils.isEmpty(logoRaw)) {
						SharedPreUtil.getInstance().saveToSharedSmall(KEY_ME_USER_LOGO_CACHE, logoRaw);
						ImageLoadGlide.loadImage(URLDecoder.decode(logoRaw), headImage);
					}
					if (!StringUtils.isEmpty(contentData.getNickname())) {
						SharedPreUtil.getInstance().saveToSharedSmall(KEY_ME_USER_NAME_CACHE, contentData.getNickname());
					}
					nameText.setText(contentData.getNickname());
					/* 无绑定手机时显示 remindRel（绑定手机入口），拉取到带 phone 的资料时收起 */
					if (StringUtils.isEmpty(contentData.getPhone())) {
						if (remindRel.getVisibility() != VISIBLE) {
							remindRel.setVisibility(VISIBLE);
						}
					} else if (remindRel.getVisibility() == VISIBLE) {
						remindRel.setVisibility(GONE);
					}
					// Runs only after a successful, parsed user-info load.
					maybeTriggerOnlineMensSync();
				}
			}
		}
	}

	/**
	 * Returns early for logged-out users, or when the last post was less than 600,000 ms ago. For
	 * example, with a last time of 1,000,000 and now at 1,500,000 the gap of 500,000 returns
	 * early. A missing or unparseable stored time counts as 0, so the event is posted. The new
	 * time is saved before posting, so a second call inside the window is skipped.
	 */
	private void maybeTriggerOnlineMensSync() {
		if (!appContext.isLogin()) {
			return;
		}
		long now = System.currentTimeMillis();
		long lastTime = 0L;
		try {
			String cached = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_MENS_CHECK_ONLINE_LAST_TIME);
			if (!StringUtils.isEmpty(cached)) {
				lastTime = Long.parseLong(cached);
			}
		} catch (Exception ignored) {
		}
		if (now - lastTime < MENS_CHECK_ONLINE_MIN_INTERVAL_MS) {
			return;
		}
		SharedPreUtil.getInstance().saveToSharedSmall(KEY_MENS_CHECK_ONLINE_LAST_TIME, String.valueOf(now));
		EventBus.getDefault().post(new MessageEvent<>(664));
	}


	/**
	 * Delivered on the main thread, because refreshInfo changes view visibility. Every event type
	 * except 227 is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(MessageEvent event) {
		if (event.getType() != 227){
			return;
		}
		refreshInfo();
	}

	/**
	 * Requests the per-type message counts. When the code is 0 and the list decrypts and parses,
	 * the counts are summed, for example entries of 2 and 3 give 5. A sum of 0 hides the badge and
	 * any other sum shows it. A type-5 event carrying the sum is posted even when the sum is 0.
	 * Failures are dropped.
	 */
	public void loadNetMsgCount() {
		String url = URLManager.getInstance().getURLMsgCount(AppContext.TOKEN);
		VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
			@Override
			public void getStringData(String data) {
				final EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
				if (main != null) {
					if (main.getCode() == 0) {
						String st = DESUtil.decryptText(main.getData());

						final ArrayList<Datum> contentData = appContext.gson.fromJson(st, new TypeToken<ArrayList<Datum>>() {
						}.getType());
						if (contentData != null) {
							int count = 0;

							for (int i = 0; i < contentData.size(); i++) {
								count += contentData.get(i).getCount();
							}
							if (count == 0) {
								msgCountText.setVisibility(GONE);
							} else {

								msgCountText.setVisibility(VISIBLE);
								msgCountText.setText(count + "");
							}
							EventBus.getDefault().post(new MessageEvent<>(5, count));

						}
					}
				}
			}

			@Override
			public void errorMsg(String erroStr) {

			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}


	/**
	 * One handler for every listed id. Most entries open their screen when logged in and send the
	 * user to login otherwise, and most record a profile-click analytics event with an entry tag.
	 */
	@OnClick({R.id.goToRemindText, R.id.meFriendLinear, R.id.meHelpText, R.id.recommendText, R.id.mePageLinear, R.id.clearText, R.id.appStoreScoreText, R.id.headImage, R.id.loginLinear, R.id.meMsgLinear, R.id.meFeedbackText, R.id.setUpText,
			R.id.loginText, R.id.meCollectLinear, R.id.registerText, R.id.statusText, R.id.addRemindText, R.id.remindCloseImage, R.id.meTaskCenterLinear, R.id.notifyText})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.headImage:
			case R.id.loginLinear:
				if (appContext.isLogin()){
					appContext.startActivity(MeUserInfoActivity.class, getContext());
				} else {
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=user_detail");
				break;
			case R.id.meMsgLinear:
				if (appContext.isLogin()){
					appContext.startActivity(MsgActivity.class, getContext());
				} else {
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=message");
				break;
			// Passes the screen title and a feedback URL built from the token as string extras.
			// When logged out it shows a toast before opening login.
			case R.id.meFeedbackText:
				if (appContext.isLogin()) {
					appContext.startActivity(ReportActivity.class, getContext(), new String[]{"意见反馈", URLManager.getInstance().getURLFeedBackWithUserId(appContext.getToken())});
				}else{
					JUtils.Toast("请先登录");
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_feedback_click");
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=feedback");
				break;
			case R.id.meHelpText:
				toggleMeHelpPopup();
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=help");
				break;
			case R.id.setUpText:
				if (appContext.isLogin()){
					appContext.startActivity(MeSetActivity.class, getContext());
				} else {
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_settings_click");
				break;
			// Login, register and status open directly, with no login check and no analytics.
			case R.id.loginText:
				appContext.startActivity(LoginActivity.class, getContext());
				break;
			case R.id.registerText:
				appContext.startActivity(RegisterActivity.class, getContext());
				break;
			case R.id.statusText:
				appContext.startActivity(MeStatusActivity.class, getContext());
				break;
			case R.id.meCollectLinear:
				if (appContext.isLogin()){
					appContext.startActivity(CollectActivity.class, getContext());
				} else {
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=collect");
				break;
			case R.id.meFriendLinear:

				if (appContext.isLogin()){
					appContext.startActivity(FriendActivity.class, getContext(), new String[]{"friend"});
				}else{
					appContext.goToLogin(getContext());
				}
				break;
			// Only posts a type-7 event with a null payload; the view itself does not navigate.
			case R.id.recommendText:
				EventBus.getDefault().post(new MessageEvent<>(7, null));
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=recommend");
				break;
			case R.id.goToRemindText:
				if (appContext.isLogin()){
					appContext.startActivity(ReplaceBindPhoneActivity.class, getContext());
				}else{
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=bind_phone");
				break;
			// Hides the tip only until the next show call finds no phone and makes it visible
			// again.
			case R.id.remindCloseImage:
				remindRel.setVisibility(GONE);
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=close_bind_phone_tip");
				break;
			case R.id.addRemindText:
				appContext.startActivity(MensReminderSettingsActivity.class, getContext());
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=reminder_settings");
				break;
			case R.id.meTaskCenterLinear:
				appContext.startActivity(RetentionTaskActivity.class, getContext());
				AnalyticsTracker.event(getContext(), "retention_task_entry_me_click");
				break;
			case R.id.mePageLinear:
				if (appContext.isLogin()){
					appContext.startActivity(UserDetailActivity.class, getContext());
				}else{
					appContext.goToLogin(getContext());
				}
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=user_home");
				break;
			// The toast appears before the work it reports. The work is clearing the special time
			// and posting a type-50 event.
			case R.id.clearText:

				JUtils.Toast("清除缓存完成");


				SharedPreUtil.getInstance().setSpecialTime("");
				EventBus.getDefault().post(new MessageEvent(50));

				AnalyticsTracker.event(getContext(), "me_clear_cache_click");
				AnalyticsTracker.event(getContext(), "me_profile_click", "entry=clear_cache");
				break;
			// Opens the market page for this package. When no activity handles the intent, the
			// exception is caught and a toast is shown, and the analytics event is recorded only
			// when the start succeeds.
			case R.id.appStoreScoreText:
				Uri uri = Uri.parse("market://details?id=com.jaldera.womanhelper");
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					getContext().startActivity(intent);
					AnalyticsTracker.event(getContext(), "me_profile_click", "entry=app_store_score");
				}catch (Exception e){
					Toast.makeText(getContext(),"无法找到App store",Toast.LENGTH_SHORT).show();
				}
				break;

		}
	}

	/**
	 * Toggles the popup. If it is showing, it is dismissed and the reference is cleared. Otherwise
	 * a new full-screen focusable popup is built and shown at the view's origin. Touching the
	 * content or pressing OK dismisses it, because OK calls this method while the popup is
	 * showing.
	 */
	private void toggleMeHelpPopup() {
		if (meHelpPopupWindow != null && meHelpPopupWindow.isShowing()) {
			meHelpPopupWindow.dismiss();
			meHelpPopupWindow = null;
			return;
		}

		ContentConfig config = appContext.gson.fromJson(SharedPreUtil.getInstance().getConfigJson(), ContentConfig.class);
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_me_help, null);
		meHelpPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		meHelpPopupWindow.setAnimationStyle(R.style.AnimationPop2);
		meHelpPopupWindow.showAtLocation(MeView.this, Gravity.NO_GRAVITY, 0, 0);
		// Returning false lets the touch continue to child views after the dismissal, so a tap on
		// OK may still reach its click listener, which then finds the popup already closed and
		// opens a new one.
		contentView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (meHelpPopupWindow != null && meHelpPopupWindow.isShowing()) {
					meHelpPopupWindow.dismiss();
					meHelpPopupWindow = null;
				}
				return false;
			}
		});
		TextView helpText = contentView.findViewById(R.id.helpText);
		TextView btnOK = contentView.findViewById(R.id.btnOK);
		// The configured help text replaces the layout's text only when the config parses and the
		// text is non-empty.
		if (config != null && !StringUtils.isEmpty(config.getHelpWord())) {
			helpText.setText(config.getHelpWord());
		}
		btnOK.setOnClickListener(view -> toggleMeHelpPopup());
	}
}
