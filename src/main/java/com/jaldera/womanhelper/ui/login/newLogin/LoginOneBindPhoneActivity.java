/*
 * Binds the user's phone through the JVerification one-click flow, for an existing account.
 * onCreate sets the layout and calls initData. initData reads the agreement links from the app
 * config and then calls oneClickLoginAuth, which styles the SDK's auth page and starts loginAuth.
 * On result 6000 the SDK's message is sent to the server as the token. A server reply with code 0
 * stores the returned value as the session token, posts an event and closes the page. An
 * unsupported network or a server rejection leads to ReplaceBindPhoneActivity, and the link on the
 * auth page does as well.
 */
package com.jaldera.womanhelper.ui.login.newLogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.login.LoginMain;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.me.ReplaceBindPhoneActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 快捷登录，老用户
 */

public class LoginOneBindPhoneActivity extends Activity {

    /**
     * Assigned in onCreate before initData, so every later method may use it without a null check.
     */
    public AppContext appContext;
    /**
     * Created in initData, before loginAuth starts, so the network callbacks that show it always
     * find it set.
     */
    public SVProgressHUD mSVProgressHUD;

    /**
     * Stay null when the app config or its content config is missing; in that case null links go
     * to the SDK's two privacy clauses.
     */
    private String userPolicy, priPolicy;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_one_phone);
        appContext = (AppContext) getApplication();
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        //激活状态栏样式（字体变黑）
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs before initData, so the one-click flow starts only after the layout is bound.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        mSVProgressHUD = new SVProgressHUD(this);
        Data config = appContext.getAppConfig();
        if (config != null) {
            if (config.getContentConfig() != null) {
                userPolicy = config.getContentConfig().getServiceAgreement();
                priPolicy = config.getContentConfig().getPolicyUrl();
            }
        }
        // Called last, so userPolicy and priPolicy are already filled when getPortraitConfig hands
        // them to the auth page.
        oneClickLoginAuth();
    }

    private void oneClickLoginAuth() {
        //判断当前网络环境是否支持一键登录
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            // Returning here skips setUIConfig and loginAuth, so the SDK page never opens and the
            // user goes straight to ReplaceBindPhoneActivity.
            jumpOtherBindPhone();
            return;
        }

        // The custom UI is set before loginAuth, so the auth page opened by that call already uses
        // this layout.
        setUIConfig();

        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, String message, String operator, JSONObject object) {
                // In the 6000 case the message argument holds the token that
                // loadNetLoginOneClickPhone sends to the server.
                Log.i("234234", "[" + code + "]message=" + message + ", operator=" + operator);
                switch (code) {
                    case 6000://成功
                        loadNetLoginOneClickPhone(message);
                        break;
                    case 6002://用户取消登录
                        finish();
                        break;
                    default://其它
                        JUtils.Toast("登陆失败，请重试或用其他方式登陆");
                        MobclickAgent.onEvent(getApplicationContext(), "loginNew", "一键登陆失败 code=" + code + "content=" + message + ",operator=" + operator);
                        jumpOtherBindPhone();
                        break;
                }
            }
        });
    }

    private void setUIConfig() {
        JVerifyUIConfig uiConfig = getPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    private JVerifyUIConfig getPortraitConfig() {

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        // A close icon aligned right with a 10dp margin, added to the SDK's navigation bar by
        // addNavControlView below.
        ImageView closeImg = new ImageView(this);
        closeImg.setImageDrawable(getResources().getDrawable(R.drawable.login_new_close));
        RelativeLayout.LayoutParams closeBtnLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeBtnLp.rightMargin = JUtils.dip2px(10);
        closeImg.setLayoutParams(closeBtnLp);

        // A text link centred horizontally 30dp above the bottom, added below as a custom view
        // whose click opens the manual binding page.
        TextView bindOtherPhone = new TextView(this);
        bindOtherPhone.setText("其他手机号>>");
        RelativeLayout.LayoutParams bindOtherPhoneLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bindOtherPhoneLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bindOtherPhoneLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bindOtherPhoneLp.bottomMargin = JUtils.dip2px(30);
        bindOtherPhone.setLayoutParams(bindOtherPhoneLp);

        // The vertical offsets rise in screen order (logo 50, slogan 220, number 250, button 300,
        // privacy 380), so changing one can make it overlap its neighbour. Because the privacy box
        // starts unchecked, pressing the button without ticking it shows the "请勾选协议" toast.
        uiConfigBuilder
                //ui总体布局
                .setAuthBGImgPath("main_bg")   //设置授权界面图片
                .setStatusBarColorWithNav(true)  //状态栏颜色同导航栏
                //标题栏
                .setNavColor(Color.WHITE)      //导航栏颜色
                .setNavText("登录")             //导航栏标题
                .setNavTextColor(Color.WHITE)   //导航栏标题颜色
                .setNavReturnImgPath("umcsdk_return_bg")   //导航栏返回按钮图标
                .setNavTransparent(false)                //导航栏是否透明
                //logo
                .setLogoWidth(100)              //logo宽度
                .setLogoHeight(125)             //logo高度
                .setLogoHidden(false)           //logo是否隐藏
                .setLogoOffsetY(50)             //logo偏移y
                .setLogoImgPath("login_new_app_logo")
                //校验框
                .setUncheckedImgPath("umcsdk_uncheck_image") //取消选择框图标
                .setCheckedImgPath("umcsdk_check_image")   //选择框图标
                //slogan
                .setSloganOffsetY(220)          //slogan偏移y
                .setSloganTextColor(0xFF999999) //slogan文字颜色
                .setSloganTextSize(15)          //slogan文字大小
                //手机号码
                .setNumFieldOffsetY(250)         //手机号码偏移y
                .setNumberColor(0xFF333333)     //手机号码颜色
                .setNumberSize(24)             //手机号码大小
                .setNumberTextBold(true)       //手机号是否粗体
                //登录按钮
                .setLogBtnText("本机号码一键绑定")             //登录按钮文本
                .setLogBtnTextColor(Color.WHITE)  //登录按钮文字颜色
                .setLogBtnImgPath("login_new_btn_bg")
                .setLogBtnHeight(70)             //登录按钮高度
                .setLogBtnOffsetY(300)          //登录按钮偏移y
                //隐私相关
                .setPrivacyState(false)              //隐私条款勾选框是否默认选中
                .setPrivacyTopOffsetY(380)         //隐私条款偏移y
                .setAppPrivacyOne("用户协议", userPolicy) //开发者设置的条款一的名称和链接
                .setAppPrivacyTwo("隐私协议", priPolicy)   //开发者设置的条款二的名称和链接
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0) // 隐私条款文本颜色，基础文字颜色和协议文字颜色
                .setPrivacyCheckboxSize(13)                 //选择框的框大小
                .setPrivacyTextSize(12)       //隐私条款文本大小
                .enableHintToast(true, Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT))
                //其他
                .addNavControlView(closeImg, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Closes only the SDK's auth page and records the event; this activity is
                        // not finished here.
                        JVerificationInterface.dismissLoginAuthActivity();
                        MobclickAgent.onEvent(getApplicationContext(), "loginNew", "一键登陆-右上角关闭");
                    }
                })
                .addCustomView(bindOtherPhone, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Opens ReplaceBindPhoneActivity without dismissing the auth page or
                        // finishing this activity, unlike jumpOtherBindPhone.
                        appContext.startActivity(ReplaceBindPhoneActivity.class, LoginOneBindPhoneActivity.this);
                        MobclickAgent.onEvent(getApplicationContext(), "loginNew", "一键登陆-底部-跳转到其他电话号登陆页");
                    }
                });

        return uiConfigBuilder.build();
    }

    /**
     * 一键登录成功后回调，老用户登录接口
     *
     * @param token
     */
    public void loadNetLoginOneClickPhone(String token) {
        HashMap<String, String> params = new HashMap<>();
        // Sends the current session token as userid, or "0" when none is stored.
        params.put("userid", StringUtils.isEmpty(AppContext.TOKEN) ? "0" : AppContext.TOKEN);
        params.put("devicetoken", "");
        params.put("device", DeviceManager.getInstance().getDeviceName());
        params.put("iosversion", DeviceManager.getInstance().getDeviceVersion());
        params.put("idfa", DeviceManager.getInstance().getLocalMac());

        params.put("token", token);//一键登录，获取的token
        params.put("mid", DeviceManager.getInstance().getMID());
        params.put("clientid", DeviceManager.getInstance().getCilentID());
        params.put("version", DeviceManager.getInstance().getAppVersionName());
        // The sign comes from URLManager and is sent along with the other device fields to the
        // server.
        params.put("sign", URLManager.getInstance().getRegisterSign());

        // All parameters go to the server as a single JSON object made from the map.
        String json = appContext.gson.toJson(params);
        URLManager.getInstance().loadNetLoginOneClickPhone(json, new ModelBackInter() {
            @Override
            public void success(String result) {
                loginComplete(result);
            }

            @Override
            public void error(String error) {
                // A request failure only shows the error, and the user stays on this page.
                mSVProgressHUD.showErrorWithStatus(error);
            }
        });

    }

    /**
     * 一键登录成功后回调，老用户登录接口完成
     *
     * @param arg
     */
    public void loginComplete(String arg) {
        // A reply that cannot be parsed gives null, which shows a retry hint and leaves everything
        // unchanged.
        LoginMain loginMain = (LoginMain) appContext.fromJson(arg, LoginMain.class);
        if (loginMain == null) {
            mSVProgressHUD.showInfoWithStatus("数据异常，请重试");
            return;
        }
        // Code 0 means success, and data then holds the token that all three stores below receive.
        if (loginMain.getCode() == 0) {
            Log.i("isLogin", "Token-5-" + loginMain.getData());
            AppContext.TOKEN = loginMain.getData();

            // When the stored default id differs from the returned token, the token becomes the
            // new default id and the device token is uploaded once with the arguments "" and true.
            if (!SharedPreUtil.getInstance().getDefaultId().equals(loginMain.getData())) {
                //第一次登陆
                SharedPreUtil.getInstance().setDefaultId(loginMain.getData());
                appContext.uploadDeviceToken("", true);
            }

            // Persisted on every successful login, not only the first, so the saved token always
            // matches AppContext.TOKEN.
            SharedPreUtil.getInstance().setToken(loginMain.getData());

            //登录成功后的回掉处理
            MessageEvent<Integer> messageEvent = new MessageEvent<>(227);
            // Subscribers to event 227 receive this after the token is stored, so they can read
            // the new value.
            EventBus.getDefault().post(messageEvent);

            //退出页面
            finish();
        } else {
            // Shows the server's message, then sends the user to manual binding through
            // jumpOtherBindPhone.
            JUtils.Toast(loginMain.getMsg());
            jumpOtherBindPhone();
        }
    }

    /**
     * 跳转其他电话号绑定
     */
    public void jumpOtherBindPhone() {

        //跳转到其他电话号绑定页
        appContext.startActivity(ReplaceBindPhoneActivity.class, LoginOneBindPhoneActivity.this);

        //退出页面
        JVerificationInterface.dismissLoginAuthActivity();
        // The replacement page is started before the SDK page is dismissed and this activity
        // finishes, so Back does not return to either.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the time the
        // activity is in the foreground.
        MobclickAgent.onPageStart("一键登录（手机号）页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键登录（手机号）页面");
        MobclickAgent.onPause(this);
    }
}
