/*
 * Second step of the password reset. It takes the phone and verification code from the
 * "key0"/"key1" intent extras and checks that the new password was typed twice. It then sends
 * phone, code, both passwords and a sign from URLManager to the server in one request. On success
 * (code 0) it stores the new password through SharedPreUtil.setLoginPw, shows the message, and
 * after 1500 ms closes the activities tracked by AppManager and this screen.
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
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

public class ForgetPwNextActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.pwEdit)
    EditText pwEdit;
    @BindView(R.id.pwEditClearImage)
    ImageView pwEditClearImage;
    @BindView(R.id.pwRepeatEdit)
    EditText pwRepeatEdit;
    @BindView(R.id.repeatPwEditClearImage)
    ImageView repeatPwEditClearImage;
    @BindView(R.id.registerButton)
    TextView registerButton;
    private String phone;
    private String checkCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_next);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("找回密码");
        barRight.setVisibility(View.INVISIBLE);
        registerButton.setText("确定");
        phone = getIntent().getStringExtra("key0");
        checkCode = getIntent().getStringExtra("key1");
        // If either extra is missing, an error is shown and finish() is called. onCreate still
        // completes, so the views remain bound until the screen closes.
        if(StringUtils.isEmpty(phone)||StringUtils.isEmpty(checkCode)){
            mSVProgressHUD.showErrorWithStatus("参数异常，请重新获取验证码");
            finish();
        }
    }

    public void loadNetForgetPwBack() {
        // A progress indicator is shown until one of the callbacks replaces it with a result.
        mSVProgressHUD.showWithStatus("修改中");
        URLManager urlManager = URLManager.getInstance();
        // Both password fields are sent as typed; registerButton has already checked that they are
        // equal.
        String url = urlManager.getURLForgetPwBack(phone, checkCode, pwEdit.getText().toString(), pwRepeatEdit.getText().toString(), urlManager.getRegisterSign());

        VolleyUtils.getInstance().putContent( url, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain;
                // A null parse result, such as from an empty body, is reported as a service error.
                statusMain = appContext.gson.fromJson(data, StatusMain.class);
                if (statusMain == null) {
                    mSVProgressHUD.showErrorWithStatus("服务异常，请稍后重试");
                } else {
                    if (statusMain.getCode() == 0) {
                        // The password is read from the field again when the response arrives, so
                        // the saved value is whatever the field holds at that moment.
                        SharedPreUtil.getInstance().setLoginPw(pwEdit.getText().toString());
                        mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                        // The 1500 ms delay keeps the success message visible before every screen
                        // in the reset flow closes, including ForgetPwActivity, which registered
                        // with AppManager.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getAppManager().finishAllActivity();
                                // finish() is called after finishAllActivity so this screen closes
                                // as well.
                                finish();
                            }
                        }, 1500);
                    } else {
                        mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });
    }

    @OnClick(R.id.registerButton)
    public void registerButton() {
        // The checks run in order: new password, repeat, then equality. The first failure shows
        // its message and stops, so only one error appears at a time.
        if(!StringUtils.isHavePw(pwEdit.getText().toString())){
            mSVProgressHUD.showErrorWithStatus("请输入6-16位密码");
            return;
        }else if(!StringUtils.isHavePw(pwRepeatEdit.getText().toString())){
            mSVProgressHUD.showErrorWithStatus("请输入6-16位重复密码");
            return;
        }else{
            // The comparison is exact, with no trimming, so a trailing space in one field counts
            // as a mismatch.
            if(!pwEdit.getText().toString().equals(pwRepeatEdit.getText().toString())){
                mSVProgressHUD.showErrorWithStatus("密码不相同");
                return;
            }
        }
        // The request is sent only after all three checks pass.
        loadNetForgetPwBack();

    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the tracker pairs the start and end.
        AnalyticsTracker.pageStart("auth_forget_password_reset");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("auth_forget_password_reset");
        AnalyticsTracker.pause(this);
    }
}
