/*
 * Runs the second registration step: it reads the phone and code passed from RegisterActivity,
 * checks the two password fields and sends a JSON sign-up request. registerButton does the checks
 * and calls loadNetRegister only when all of them pass. On a server code of 0 it waits 1500 ms and
 * closes every activity tracked by AppManager. On any other code it shows the server message,
 * calls appContext.timeRestart and, after the same delay, finishes back to the previous screen.
 */
package com.jaldera.womanhelper.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterNextActivity extends BaseActivity{

    @BindView(R.id.barBack)                         LinearLayout   barBack;
    @BindView(R.id.barRight)                        LinearLayout   barRight;
    @BindView(R.id.barTitle)                        TextView   barTitle;
    @BindView(R.id.pwEdit)                         EditText pwEdit;
    @BindView(R.id.pwEditClearImage)               ImageView  pwEditClearImage;
    @BindView(R.id.pwRepeatEdit)                   EditText pwRepeatEdit;
    @BindView(R.id.repeatPwEditClearImage)         ImageView  repeatPwEditClearImage;
    @BindView(R.id.registerButton)                 TextView   registerButton;

    /**
     * Filled from intent extras in initData and sent unchanged; null if the starting intent lacked
     * them.
     */
    private String phone;
    private String checkCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_next);
        // Binding must come before initData, which writes to barTitle and barRight.
        ButterKnife.bind(this);
        initData();
    }

    public void initData(){
        barTitle.setText("注册");
        barRight.setVisibility(View.INVISIBLE);
        // key0 and key1 carry the phone and code in the order that RegisterActivity.nextText
        // passes them.
        phone = getIntent().getStringExtra("key0");
        checkCode = getIntent().getStringExtra("key1");
    }

    /**
     * 提交注册请求
     */
    public void loadNetRegister() {
        // The progress HUD stays up until the response callback dismisses it; the error path
        // replaces it with an info message instead.
        mSVProgressHUD.showWithStatus("注册中");
        // The client id and app version go into the URL; everything else goes into the JSON body
        // built below.
        String url = URLManager.getInstance().getURLRegister(DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName());
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", pwEdit.getText().toString());
        map.put("cnfpwd", pwRepeatEdit.getText().toString());
        map.put("code", checkCode);
        map.put("sign", URLManager.getInstance().getRegisterSign());
        map.put("device", DeviceManager.getInstance().getDeviceName());
        map.put("devicetoken", "");
        map.put("iosversion", DeviceManager.getInstance().getDeviceVersion());
        map.put("idfa", DeviceManager.getInstance().getLocalMac());
        map.put("mid", DeviceManager.getInstance().getMID());
        // The map is serialised with Gson to a flat JSON object and sent through
        // VolleyUtils.putContent.
        VolleyUtils.getInstance().putContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String results) {
                mSVProgressHUD.dismiss();
                StatusMain sm = appContext.gson.fromJson(results, StatusMain.class);
                // A code of 0 means success; any other code is treated as failure and its msg is
                // shown.
                if (sm.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(sm.getMsg());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // finishAllActivity closes the tracked activities, which include
                            // RegisterActivity since it adds itself in onCreate, and this activity
                            // is finished as well.
                            AppManager.getAppManager().finishAllActivity();
                            finish();
                        }
                    }, 1500);
                }else {
                    mSVProgressHUD.showErrorWithStatus(sm.getMsg());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // appContext.timeRestart runs before this screen closes, leaving the
                            // user on the previous screen to try again.
                            appContext.timeRestart();
                            finish();
                        }
                    }, 1500);
                }
            }

            @Override
            public void errorMsg(String e) {
                // The HUD switches to an info message; the user stays on this screen and can tap
                // register again.
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @OnClick(R.id.registerButton)
    public void registerButton(){
        // Each field is checked alone with isHavePw before the two are compared, so the first
        // failing rule decides which message is shown.
        if (!StringUtils.isHavePw(pwEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位密码");
        } else if (!StringUtils.isHavePw(pwRepeatEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位重复密码");
        } else if (!pwEdit.getText().toString().equals(pwRepeatEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("密码不相同");
        } else {
            loadNetRegister();
        }
    }

    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面开始
        AnalyticsTracker.pageStart("auth_register_set_password");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面结束
        AnalyticsTracker.pageEnd("auth_register_set_password");
        // Uses the same page name as onResume so that start and end pair up.
        AnalyticsTracker.pause(this);
    }
}
