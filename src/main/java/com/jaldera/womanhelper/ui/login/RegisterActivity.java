/*
 * Runs the first registration step: the user enters a phone number, asks the server to send a
 * code, and types that code before moving on to the password screen. A tap on the get-code text
 * saves the phone to shared preferences, locks the phone field and sends the request. Countdown
 * ticks then arrive as EventBus MessageEvents on the UI thread and update that text, until the end
 * message unlocks the field. The phone and code are handed to RegisterNextActivity, which sends
 * the actual sign-up request.
 */
package com.jaldera.womanhelper.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity{
	private InputMethodManager imm;
	@BindView(R.id.barBack)                         LinearLayout barBack;
	@BindView(R.id.barRight)                        LinearLayout barRight;
	@BindView(R.id.barTitle)                      TextView barTitle;
	@BindView(R.id.phoneEdit)                      EditText phoneEdit;
	@BindView(R.id.checkCodeEdit)                  EditText checkCodeEdit;
	@BindView(R.id.phoneEditClear)                 ImageView phoneEditClear;
	@BindView(R.id.checkCodeEditClear)             ImageView checkCodeEditClear;
	@BindView(R.id.getCheckCodeText)               TextView   getCheckCodeText;
	@BindView(R.id.nextText)						TextView nextText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// Views must be bound before initData, which writes to barTitle, barRight and phoneEdit.
		ButterKnife.bind(this);
		// Registering lets Event receive the countdown messages; onDestroy undoes it.
		EventBus.getDefault().register(this);
		AppManager.getAppManager().addActivity(this);
		imm = (InputMethodManager) getSystemService(RegisterActivity.INPUT_METHOD_SERVICE) ;
		initData();
	}
	
	public void initData(){
		barTitle.setText("注册");
		barRight.setVisibility(View.INVISIBLE);
		// When appContext.timering is set, the phone saved under registerPhone by getCheckCodeText
		// is restored and locked, so reopening the screen mid-countdown keeps the number the code
		// was requested for; an Event of type 1 unlocks it again.
		if (appContext.timering) {
			phoneEdit.setText(SharedPreUtil.getInstance().getValByKeyFromShared("registerPhone"));
			phoneEdit.setFocusable(false);
			phoneEdit.setFocusableInTouchMode(false);
		}
	}
	/**
	 * 请求发送注册验证码
	 */
	public void loadGetCheckCode(String phone) {
		String url = URLManager.getInstance().getURLRegisterCheckCode(phone);
		VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
			@Override
			public void getStringData(String results) {
				// Gson yields null for an empty response body, hence the check; the server's msg
				// is shown whatever code it carries.
				StatusMain sm = appContext.gson.fromJson(results, StatusMain.class);
				if (sm != null) {
					mSVProgressHUD.showInfoWithStatus(sm.getMsg());
				}
			}

			@Override
			public void errorMsg(String e) {
				mSVProgressHUD.showInfoWithStatus("网络异常");
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	@OnClick(R.id.barBack)
	public void back(){
		finish();
	}

	@OnClick(R.id.nextText)
	public void nextText(){
		// Only the code field is checked here; the phone text is passed on as it stands.
		if ("".equals(checkCodeEdit.getText().toString())) {
			mSVProgressHUD.showErrorWithStatus("请填写验证码");
		}else {
			String[] ss = {phoneEdit.getText().toString(), checkCodeEdit.getText().toString()};
			// Phone first, then code: RegisterNextActivity reads the phone from extra key0 and the
			// code from key1.
			startActivity(RegisterNextActivity.class, null, ss[0], ss[1]);
		}
	}

	@OnClick(R.id.getCheckCodeText)
	public void getCheckCodeText(){
		if (StringUtils.isHave(phoneEdit.getText().toString())) {
			// When appContext.getDownTime() returns false nothing happens and no message is shown.
			// Otherwise the phone is saved and locked before the request goes out, so initData can
			// restore it.
			if (appContext.getDownTime()) {
				SharedPreUtil.getInstance().saveToSharedSmall("registerPhone", phoneEdit.getText().toString());
				phoneEdit.setFocusable(false);
				phoneEdit.setFocusableInTouchMode(false);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  // 隐藏输入法
				loadGetCheckCode(phoneEdit.getText().toString());
			}
		}else {
			mSVProgressHUD.showInfoWithStatus("请正确填写电话号");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
	public void Event(MessageEvent event) {
		// 0: 倒计时更新, 1: 倒计时结束
		switch (event.getType()) {
			case 0:
				// Type 0 replaces the button label with the tick value carried in the event data.
				getCheckCodeText.setText(event.getData().toString());
				break;
			case 1:
				// Restoring the label and focus lets the user edit the number and ask for a new
				// code; other event types are ignored.
				getCheckCodeText.setText(R.string.register_check_code_get);
				phoneEdit.setFocusable(true);
				phoneEdit.setFocusableInTouchMode(true);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only when registered, matching the register call in onCreate.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始
		AnalyticsTracker.pageStart("auth_register");
		AnalyticsTracker.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束
		AnalyticsTracker.pageEnd("auth_register");
		// pageEnd uses the same page name as pageStart in onResume so the two calls pair up.
		AnalyticsTracker.pause(this);
	}
}
