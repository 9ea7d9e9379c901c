/*
 * Offers to attach recoverable locally stored records to the logged-in account. launchIfNeeded
 * decides whether to show the screen; when called from the start flow it finishes the caller, so
 * this screen must then open the next one. onCreate rechecks the conditions and shows a summary.
 * Confirming rebinds the records on a worker thread and uploads them, while cancel, the bar's back
 * button and system back all record a skip for the current token. Every exit goes through
 * continueAfterPage.
 */
package com.jaldera.womanhelper.ui.mens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MensLocalRecoveryActivity extends BaseActivity {
	private static final String EXTRA_FROM_START = "from_start";
	private static final String EXTRA_SERVER_COUNT = "server_count";
	/**
	 * Prefix of the preference key that stores, per token, the StringUtils.getCurrentTimeType(1)
	 * value from when the user skipped. A matching value suppresses the screen.
	 */
	private static final String KEY_SKIP_PREFIX = "mens_local_recovery_skip_";

	private boolean fromStart;

	/**
	 * Returns true only when it started this screen. A serverCount of 0 or 1 lets the checks go
	 * on, while 2 or more returns false at once.
	 */
	public static boolean launchIfNeeded(Activity activity, int serverCount, boolean fromStart) {
		if (activity == null || activity.isFinishing()) {
			return false;
		}
		AppContext appContext = (AppContext) activity.getApplication();
		if (appContext == null || !appContext.isLogin() || serverCount > 1) {
			return false;
		}
		String token = appContext.getToken();
		if (StringUtils.isEmpty(token)) {
			return false;
		}
		// The skip holds only while getCurrentTimeType(1) keeps returning the saved string. Once
		// the string differs, the screen can appear again for this token.
		String skipDate = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_SKIP_PREFIX + token);
		if (StringUtils.getCurrentTimeType(1).equals(skipDate)) {
			return false;
		}
		if (!DbUtil.getInstance().hasRecoverableMensDataForCurrentUser()) {
			return false;
		}
		Intent intent = new Intent(activity, MensLocalRecoveryActivity.class);
		intent.putExtra(EXTRA_FROM_START, fromStart);
		intent.putExtra(EXTRA_SERVER_COUNT, serverCount);
		activity.startActivity(intent);
		// The caller is finished only in the start flow; continueAfterPage then opens the next
		// screen in its place.
		if (fromStart) {
			activity.finish();
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mens_local_recovery_activity);
		fromStart = getIntent().getBooleanExtra(EXTRA_FROM_START, false);

		LinearLayout backLayout = findViewById(R.id.barBack);
		TextView title = findViewById(R.id.barTitle);
		TextView account = findViewById(R.id.recoveryAccountText);
		TextView serverCount = findViewById(R.id.recoveryServerText);
		TextView localCount = findViewById(R.id.recoveryCountText);
		TextView timeRange = findViewById(R.id.recoveryRangeText);
		TextView source = findViewById(R.id.recoverySourceText);
		TextView cancel = findViewById(R.id.recoveryCancelText);
		TextView confirm = findViewById(R.id.recoveryConfirmText);

		title.setText(R.string.mens_local_recovery_title);
		backLayout.setOnClickListener(v -> skipAndContinue());
		cancel.setOnClickListener(v -> skipAndContinue());
		confirm.setOnClickListener(v -> recoverAndContinue());

		// Rechecks login and recoverable data here. When either check fails, the screen continues
		// straight on without filling its texts.
		if (!appContext.isLogin() || !DbUtil.getInstance().hasRecoverableMensDataForCurrentUser()) {
			continueAfterPage();
			return;
		}

		Map<String, Object> summary = DbUtil.getInstance().mensGetLocalRecoverySummary();
		// String.valueOf turns a missing map entry into the text "null", so an absent key shows as
		// that word in the texts below instead of failing.
		int count = StringUtils.getIntFromString(String.valueOf(summary.get("count")));
		String minTime = String.valueOf(summary.get("minTime"));
		String maxTime = String.valueOf(summary.get("maxTime"));
		String userIds = String.valueOf(summary.get("userIds"));
		// Defaults to 0 when the intent carries no count.
		int serverRecordCount = getIntent().getIntExtra(EXTRA_SERVER_COUNT, 0);

		account.setText(getString(R.string.mens_local_recovery_account, appContext.getToken()));
		serverCount.setText(getString(R.string.mens_local_recovery_server_count, serverRecordCount));
		localCount.setText(getString(R.string.mens_local_recovery_count, count));
		timeRange.setText(getString(R.string.mens_local_recovery_range, minTime, maxTime));
		source.setText(getString(R.string.mens_local_recovery_source, userIds));
	}

	private void recoverAndContinue() {
		mSVProgressHUD.showWithStatus(getString(R.string.mens_local_recovery_working));
		// Rebinding runs off the main thread. The result is applied on the UI thread, where the
		// progress HUD is dismissed before either toast.
		new Thread(() -> {
			final int count = DbUtil.getInstance().bindRecoverableMensDataToCurrentUser();
			runOnUiThread(() -> {
				mSVProgressHUD.dismiss();
				// The upload and the two event posts happen only when at least one record was
				// rebound; with 0, only a toast is shown. Both branches then continue past this
				// page.
				if (count > 0) {
					Toast.makeText(this, getString(R.string.mens_local_recovery_done, count), Toast.LENGTH_SHORT).show();
					appContext.uploadMensData();
					EventBus.getDefault().post(new MessageEvent<>(50));
					EventBus.getDefault().post(new MessageEvent<>(470));
				} else {
					Toast.makeText(this, R.string.mens_local_recovery_none, Toast.LENGTH_SHORT).show();
				}
				continueAfterPage();
			});
		}).start();
	}

	private void skipAndContinue() {
		String token = appContext.getToken();
		// A skip is stored only when there is a token to key it by. Either way, the page is left.
		if (!StringUtils.isEmpty(token)) {
			SharedPreUtil.getInstance().saveToSharedSmall(KEY_SKIP_PREFIX + token, StringUtils.getCurrentTimeType(1));
		}
		continueAfterPage();
	}

	/**
	 * Outside the start flow, the caller is still below this screen, so finishing is enough. In
	 * the start flow, it opens MainActivity when mensAllCount is above 0, for example 3 after a
	 * recovery of 3 records, and SelectMensDataActivity when it is 0.
	 */
	private void continueAfterPage() {
		if (!fromStart) {
			finish();
			return;
		}
		Class<?> target = DbUtil.getInstance().mensAllCount() > 0 ? MainActivity.class : SelectMensDataActivity.class;
		startActivity(new Intent(this, target));
		finish();
	}

	/**
	 * super is not called, so system back behaves like cancel. It saves a skip and goes through
	 * continueAfterPage instead of just finishing.
	 */
	@Override
	public void onBackPressed() {
		skipAndContinue();
	}
}
