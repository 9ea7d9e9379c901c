/*
 * Collects a phone number, asks the server to send a verification code to it, and passes the phone
 * and the typed code on to ForgetPwNextActivity. The countdown state is kept in appContext
 * (timering, getDownTime, timeRestart) and reaches this screen as EventBus MessageEvent posts.
 * Those posts update the button text and unlock the phone field once the countdown ends. When a
 * code is requested, the phone is saved under "forgetPhone" in shared preferences, so a fresh
 * instance opened while the countdown runs restores the same number, locked. onCreate registers
 * the EventBus subscriber and onDestroy removes it.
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

public class ForgetPwActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.checkCodeEdit)
    EditText checkCodeEdit;
    @BindView(R.id.phoneEditClear)
    ImageView phoneEditClear;
    @BindView(R.id.checkCodeEditClear)
    ImageView checkCodeEditClear;
    @BindView(R.id.getCheckCodeText)
    TextView getCheckCodeText;
    @BindView(R.id.nextText)
    TextView nextText;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register layout is reused, so every id bound below must exist in it.
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        // Events posted before this registration are not delivered here, so it comes before
        // initData and before any code request.
        EventBus.getDefault().register(this);
        // Registering with AppManager lets ForgetPwNextActivity's finishAllActivity close this
        // screen after a successful reset.
        AppManager.getAppManager().addActivity(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initData();
    }

    public void initData() {
        barTitle.setText("找回密码");
        barRight.setVisibility(View.INVISIBLE);
        // While appContext.timering is set, a code sent from an earlier request is still valid, so
        // the saved phone is restored and locked to keep the code tied to that number.
        if(appContext.timering){
            String phone=SharedPreUtil.getInstance().getValByKeyFromShared("forgetPhone");
            phoneEdit.setText(phone);
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
        }
    }

    public void loadGetCheckCode(String phone) {
        URLManager urlManager = URLManager.getInstance();
        String url = urlManager.getURLForgetCheckCode(phone);
        VolleyUtils.getInstance().okGetRequestMethod( url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain;
                // Gson returns null for an empty response body, which is handled as a service
                // error below.
                statusMain = appContext.gson.fromJson(data, StatusMain.class);
                if (statusMain == null) {
                    // Each failure path (null body, nonzero code, network error) calls
                    // appContext.timeRestart(), which undoes the getDownTime() step that let the
                    // request out.
                    appContext.timeRestart();
                    mSVProgressHUD.showErrorWithStatus("服务异常，请稍后重试");
                } else {
                    // Code 0 means the code was sent; any other code shows the server's message as
                    // an error.
                    if (statusMain.getCode() == 0) {
                        mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    } else {
                        appContext.timeRestart();
                        mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                appContext.timeRestart();
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.nextText)
    public void nextText() {
        // Only an empty code is rejected here; the phone field is not checked again before moving
        // on.
        if ("".equals(checkCodeEdit.getText().toString())) {
            return;
        }
        // ForgetPwNextActivity reads the phone from extra "key0" and the code from "key1", so this
        // argument order must match.
        startActivity(ForgetPwNextActivity.class, null, phoneEdit.getText().toString(), checkCodeEdit.getText().toString());
    }

    @OnClick(R.id.getCheckCodeText)
    public void getCheckCodeText() {
        // A phone number that StringUtils.isHave rejects stops here with a prompt, and no
        // countdown is started.
        if(!StringUtils.isHave(phoneEdit.getText().toString())){
            mSVProgressHUD.showInfoWithStatus("请正确填写电话号");
            return;
        }
        // A request goes out only when appContext.getDownTime() returns true; otherwise the tap
        // does nothing.
        if(appContext.getDownTime()){
            // The phone is saved before the request so initData can restore it if the screen is
            // recreated mid-countdown.
            SharedPreUtil.getInstance().saveToSharedSmall("forgetPhone",phoneEdit.getText().toString());
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            // Hides the soft keyboard, since the phone field can no longer be edited.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            loadGetCheckCode(phoneEdit.getText().toString());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent mb) {
        // Types other than 0 and 1 are ignored.
        switch (mb.getType()) {
            case 0:
                // Type 0 shows the event's data as the button text, for example the remaining
                // countdown.
                getCheckCodeText.setText(mb.getData().toString());
                break;
            case 1:
                getCheckCodeText.setText(R.string.register_check_code_get);
                // Type 1 ends the lock set in getCheckCodeText or initData, so a different number
                // can be entered.
                phoneEdit.setFocusable(true);
                phoneEdit.setFocusableInTouchMode(true);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check keeps onDestroy from calling unregister on a subscriber that is
        // not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the tracker pairs the start and end.
        AnalyticsTracker.pageStart("auth_forget_password");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("auth_forget_password");
        AnalyticsTracker.pause(this);
    }
}
