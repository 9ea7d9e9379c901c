package com.jaldera.womanhelper.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.login.LoginMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录页：手机号 + 密码登录（/user/login），或本机号码一键登录（极光认证，/user/onekey/login）。
 * 登录成功后令牌写入 AppContext.TOKEN 和 SharedPreUtil，发出 227，再由 checkCurUserIsNewUser
 * 发回的 650/651 关闭本页。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.pwEdit)
    EditText pwEdit;
    @BindView(R.id.loginText)
    TextView loginText;
    @BindView(R.id.oneClickText)
    TextView oneClickText;
    @BindView(R.id.registerText)
    TextView registerText;
    @BindView(R.id.forgetPwText)
    TextView forgetPwText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        barTitle.setText("登录");
    }

    /**
     * 手机号密码登录
     */
    @OnClick(R.id.loginText)
    public void loginText() {
        String phone = phoneEdit.getText().toString();
        String pw = pwEdit.getText().toString();
        if (!StringUtils.isHave(phone)) {
            mSVProgressHUD.showInfoWithStatus("请正确填写电话号");
            return;
        }
        if (!StringUtils.isHavePw(pw)) {
            mSVProgressHUD.showErrorWithStatus("请输入6-16位密码");
            return;
        }
        AnalyticsTracker.event(getApplicationContext(), "auth_login_submit", "method=phone_password");
        mSVProgressHUD.showWithStatus("登录中");

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("password", pw);
        paramsMap.put("sign", URLManager.getInstance().getRegisterSign());
        paramsMap.put("device", DeviceManager.getInstance().getDeviceName());
        paramsMap.put("devicetoken", "");
        paramsMap.put("iosversion", DeviceManager.getInstance().getDeviceVersion());
        paramsMap.put("idfa", DeviceManager.getInstance().getLocalMac());
        paramsMap.put("mid", DeviceManager.getInstance().getMID());
        paramsMap.put("clientid", DeviceManager.getInstance().getCilentID());
        paramsMap.put("version", DeviceManager.getInstance().getAppVersionName());

        VolleyUtils.getInstance().putContent(URLManager.getInstance().getURLLoginPhone(), appContext.gson.toJson(paramsMap), new StringCallBack() {
            @Override
            public void getStringData(String json) {
                mSVProgressHUD.dismiss();
                loginComplete(json, "phone");
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showErrorWithStatus("网络异常");
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * 本机号码一键登录；环境不支持或授权失败时留在本页用密码登录
     */
    @OnClick(R.id.oneClickText)
    public void oneClickText() {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            mSVProgressHUD.showInfoWithStatus("当前网络环境不支持一键登录，请用手机号密码登录");
            return;
        }
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject object) {
                // 6000 表示授权成功，content 为登录 token
                if (code == 6000) {
                    loadNetLoginOneClickPhone(content);
                } else {
                    AnalyticsTracker.event(getApplicationContext(), "auth_login_fail", "method=one_click,code=" + code);
                    mSVProgressHUD.showInfoWithStatus("一键登录失败，请用手机号密码登录");
                }
            }
        });
    }

    public void loadNetLoginOneClickPhone(String loginToken) {
        AnalyticsTracker.event(getApplicationContext(), "auth_login_submit", "method=one_click_sdk_verified");
        mSVProgressHUD.showWithStatus("登录中");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", StringUtils.isEmpty(AppContext.TOKEN) ? "0" : AppContext.TOKEN); //游客传0
        paramsMap.put("devicetoken", "");
        paramsMap.put("device", DeviceManager.getInstance().getDeviceName());
        paramsMap.put("iosversion", DeviceManager.getInstance().getDeviceVersion());
        paramsMap.put("idfa", DeviceManager.getInstance().getLocalMac());
        paramsMap.put("token", loginToken);
        paramsMap.put("mid", DeviceManager.getInstance().getMID());
        paramsMap.put("clientid", DeviceManager.getInstance().getCilentID());
        paramsMap.put("version", DeviceManager.getInstance().getAppVersionName());
        paramsMap.put("sign", URLManager.getInstance().getRegisterSign());

        URLManager.getInstance().loadNetLoginOneClickPhone(appContext.gson.toJson(paramsMap), new ModelBackInter() {
            @Override
            public void success(String object) {
                mSVProgressHUD.dismiss();
                loginComplete(object, "one_click");
            }

            @Override
            public void error(String error) {
                mSVProgressHUD.showErrorWithStatus(error);
            }
        });
    }

    /**
     * code 为 0 时 data 是令牌：写入内存和本地，首次用该账号登录时上传设备号，然后通知各页面（227）
     */
    public void loginComplete(String json, String method) {
        LoginMain mainBean = (LoginMain) appContext.fromJson(json, LoginMain.class);
        if (mainBean == null) {
            mSVProgressHUD.showInfoWithStatus("数据异常，请重试");
            return;
        }
        if (mainBean.getCode() != 0) {
            mSVProgressHUD.showErrorWithStatus(mainBean.getMsg());
            return;
        }
        AnalyticsTracker.event(getApplicationContext(), "auth_login_success", "method=" + method);
        Log.i("isLogin", "Token-1-" + method);
        AppContext.TOKEN = mainBean.getData();
        if (!SharedPreUtil.getInstance().getDefaultId().equals(mainBean.getData())) {
            SharedPreUtil.getInstance().setDefaultId(mainBean.getData());
            appContext.uploadDeviceToken("", true);
        }
        SharedPreUtil.getInstance().setToken(mainBean.getData());
        EventBus.getDefault().post(new MessageEvent<>(227));
        appContext.checkCurUserIsNewUser();
    }

    @OnClick(R.id.registerText)
    public void registerText() {
        startActivity(RegisterActivity.class, null);
    }

    @OnClick(R.id.forgetPwText)
    public void forgetPwText() {
        startActivity(ForgetPwActivity.class, null);
    }

    @OnClick(R.id.barBack)
    public void back() {
        close();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 650:
                close();
                break;
            case 651: //老用户登录成功
                if (!appContext.hasMainActivity) {
                    appContext.startActivity(MainActivity.class, LoginActivity.this);
                }
                close();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("auth_login");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("auth_login");
        AnalyticsTracker.pause(this);
    }
}
