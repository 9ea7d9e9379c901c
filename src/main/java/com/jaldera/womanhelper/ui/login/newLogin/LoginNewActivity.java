/*
 * Runs the login landing screen, which offers WeChat login through the UMeng share SDK and, from a
 * "more" popup, either Jiguang one-click phone login or the plain login and register screens.
 * WeChat data goes from umAuthListener to loadLogin, and a one-click token goes from
 * oneClickLoginAuth to loadNetLoginOneClickPhone. Both server replies end in wxComplete, which
 * saves the returned token and posts EventBus messages. The screen closes only when Event receives
 * 650, 651 or 630, when the user leaves from the close dialog, or on back. loginType must be set
 * before oneClickLoginAuth runs, because the fallback routing and the one-click button label both
 * read it.
 */
package com.jaldera.womanhelper.ui.login.newLogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.login.LoginMain;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.login.RegisterActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * isAllowPopOneLogin 初始默认为 false，由配置 loginOneClick 开启极光【一键登录】
 */
public class LoginNewActivity extends BaseActivity {


    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.btnImage)
    ImageView btnImage;
    @BindView(R.id.moreLoginText)
    TextView moreLoginText;
    @BindView(R.id.argeexieyi)
    CheckBox argeexieyi;
    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yinsixieyi)
    TextView yinsixieyi;
    @BindView(R.id.submitText)
    TextView submitText;

    /**
     * Set only by the two popup buttons, always to 0 or 1, just before oneClickLoginAuth. It then
     * picks the fallback screen and the one-click button text.
     */
    private int loginType = 0;  //1:注册 0:登录
    private PopupWindow popWin;

    /**
     * Starts false and is only ever set true in initData, never reset. While false,
     * oneClickLoginAuth skips the one-click SDK entirely.
     */
    private boolean isAllowPopOneLogin;

    /**
     * Both URLs stay null when initData returns early. They are passed as-is into the one-click
     * page's privacy links.
     */
    private String userPolicy;  //服务协议
    private String priPolicy;   //隐私协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        appContext.setStatusBarColor(LoginNewActivity.this, getResources().getColor(R.color.white), true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must happen after setContentView so the annotated fields resolve to views in
        // login_new.
        ButterKnife.bind(this);
        // The guard avoids registering twice, which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs once per creation, so a config that loads later is not picked up by this instance.
        initData();
    }

    /**
     * Copies the policy URLs and the one-click switch out of the app config. If the config or its
     * content config is null it returns early, leaving both URLs null and one-click disabled. Any
     * loginOneClick value other than 1 keeps one-click off.
     */
    public void initData() {
        Data appConfig = appContext.getAppConfig();
        if (appConfig == null) {
            return;
        }
        if (appConfig.getContentConfig() == null) {
            return;
        }
        userPolicy = appConfig.getContentConfig().getServiceAgreement();
        priPolicy = appConfig.getContentConfig().getPolicyUrl();
        int loginOneClick = appConfig.getContentConfig().getLoginOneClick();
        if (loginOneClick == 1) {
            isAllowPopOneLogin = true;
        }
    }

    @OnClick({R.id.closeImage, R.id.moreLoginText, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage:  //点击关闭
                // Both dialog callbacks log the choice, but only onNoClick closes the screen;
                // onYesClick leaves it open.
                new ZyDialog(LoginNewActivity.this, true, "登录后数据永不丢失哦!", "", "取消", "离开", new ZyDialog.OnClickListener() {
                    @Override
                    public void onYesClick() {
                        AnalyticsTracker.event(getApplicationContext(), "auth_login_panel_click", "action=stay_after_prompt");
                    }

                    @Override
                    public void onNoClick() {
                        AnalyticsTracker.event(getApplicationContext(), "auth_login_panel_click", "action=leave_after_prompt");
                        close();
                    }
                }).showDialog();
                break;
            case R.id.submitText: //微信登录

                // WeChat auth is not started unless the agreement box is ticked; the HUD shows a
                // hint and the method returns without any SDK call.
                if (!argeexieyi.isChecked()) {
                    mSVProgressHUD.showInfoWithStatus("请勾选我已同意'用户协议'和'隐私协议'");
                    return;
                }

                // This progress HUD is dismissed by onError, onCancel or loadLogin's success
                // callback. A server error replaces it with an error status instead.
                mSVProgressHUD.showWithStatus("登录中");
                // The result comes back through umAuthListener, which depends on onActivityResult
                // forwarding the result to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(LoginNewActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;

            case R.id.moreLoginText: //点击其他登录方式
                getPopLoginMore();
                break;
        }
    }

    @OnClick(R.id.yonghuxieyi)
    public void yonghuxieyi() {
        Data appConfig = appContext.getAppConfig();
        if (appConfig == null) {
            return;
        }
        if (appConfig.getContentConfig() == null) {
            return;
        }
        // ReportActivity gets a two-element array of the page title and the URL.
        appContext.startActivity(ReportActivity.class, LoginNewActivity.this, new String[]{"服务协议", appConfig.getContentConfig().getServiceAgreement()});
    }

    @OnClick(R.id.yinsixieyi)
    public void yinsixieyi() {
        Data appConfig = appContext.getAppConfig();
        if (appConfig == null) {
            return;
        }
        if (appConfig.getContentConfig() == null) {
            return;
        }
        // Same pattern as yonghuxieyi, but with the privacy-policy title and URL.
        appContext.startActivity(ReportActivity.class, LoginNewActivity.this, new String[]{"隐私政策", appConfig.getContentConfig().getPolicyUrl()});
    }

    /**
     * Works as a toggle. If a popup exists, it is dismissed and cleared, and the method returns.
     * Otherwise a new full-screen popup is built and shown. The popup buttons call this method
     * again to close the popup before acting.
     */
    public void getPopLoginMore() {
        // Showing a PopupWindow on a destroyed activity's window would fail, so the method stops
        // here.
        if (isDestroyed()) return;

        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }

        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_login_more, null);
        // The final true makes the popup focusable, so the back key dismisses it, and MATCH_PARENT
        // makes it cover the whole window.
        popWin = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Turning clipping off lets the popup extend past the screen bounds, for example under the
        // status bar.
        popWin.setClippingEnabled(false);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Only touches that no child consumes reach the root's listener, so tapping empty space
        // dismisses the popup. Returning false leaves the event unconsumed.
        viewPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });
        // Covers dismissals the toggle did not make, such as back or outside touches, by nulling
        // popWin so the next toggle opens a fresh popup instead of only clearing a stale one.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });

        TextView registerText = viewPop.findViewById(R.id.registerText);
        TextView phoneLoginText = viewPop.findViewById(R.id.phoneLoginText);
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.event(getApplicationContext(), "auth_register_click", "entry=other_login_way");
                // popWin is still set here, so this call closes the popup rather than reopening
                // it.
                getPopLoginMore();
                // Must be set before oneClickLoginAuth, which reads it to choose the register
                // screen or the register button label.
                loginType = 1;
                oneClickLoginAuth();
            }
        });
        phoneLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.event(getApplicationContext(), "auth_login_panel_click", "action=other_login_way");
                getPopLoginMore();
                // 0 routes to LoginActivity on fallback and labels the one-click button for login.
                loginType = 0;
                oneClickLoginAuth();
            }
        });
    }

    //将授权结果交给友盟处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, umAuthListener would not receive the WeChat authorization
        // result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The toast only means WeChat returned user info; the server login in loadLogin can
            // still fail.
            Toast.makeText(getApplicationContext(), "微信登录成功", Toast.LENGTH_SHORT).show();
            HashMap<String, String> paramsMap = new HashMap<>();
            // WeChat's uid is sent twice, under both "uid" and "usid".
            String uid = data.get("uid");
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            String usid = data.get("uid");
            String name = data.get("name");

            String gender = data.get("gender");
            int sex = 0;  //0：性别未知，1：男，2：女
            // Comparing against the literal is null-safe. For example "女" gives 2, while a missing
            // or English gender value stays 0.
            if ("男".equals(gender)) {
                sex = 1;
            } else if ("女".equals(gender)) {
                sex = 2;
            }

            String iconurl = data.get("iconurl");
            // A blank stored token is sent as "0", so guests log in with userid "0".
            String token = StringUtils.isEmpty(appContext.getToken()) ? "0" : appContext.getToken(); //【用户id】（游客传0）
            String mid = DeviceManager.getInstance().getMID();
            String clientid = DeviceManager.getInstance().getCilentID();
            String deviceName = DeviceManager.getInstance().getDeviceName();
            String deviceToken = "";
            String iosversion = DeviceManager.getInstance().getDeviceVersion();
            String idfa = DeviceManager.getInstance().getLocalMac();
            String version = DeviceManager.getInstance().getAppVersionName(); //【app版本号】
            paramsMap.put("uid", uid);
            paramsMap.put("openid", openid);
            paramsMap.put("unionid", unionid);
            paramsMap.put("usid", usid);
            paramsMap.put("name", name);
            paramsMap.put("gender", gender);
            paramsMap.put("sex", sex + "");
            paramsMap.put("iconurl", iconurl);
            paramsMap.put("type", "1"); //【登录方式】（微信登录为1）
            paramsMap.put("userid", token);
            paramsMap.put("mid", mid);
            paramsMap.put("clientid", clientid);
            paramsMap.put("device", deviceName);
            paramsMap.put("devicetoken", deviceToken);
            paramsMap.put("iosversion", iosversion);
            paramsMap.put("idfa", idfa);
            paramsMap.put("version", version);
            paramsMap.put("sign", URLManager.getInstance().getRegisterSign());
            // The usid is saved before the request, so it stays stored even if the server login
            // then fails.
            SharedPreUtil.getInstance().setUsid(usid);

            loadLogin(paramsMap);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            mSVProgressHUD.dismiss();
            Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mSVProgressHUD.dismiss();
            Toast.makeText(getApplicationContext(), "微信登录失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Serializes the parameters to JSON with the app's Gson and sends them as the request body to
     * the WeChat login URL. On success it dismisses the HUD from onViewClicked and passes the
     * reply to wxComplete as type 0. On error it shows the message in the HUD.
     */
    public void loadLogin(HashMap<String, String> paramsMap) {  //微信登录
        AnalyticsTracker.event(getApplicationContext(), "auth_login_submit", "method=wechat_sdk_verified");

        String urlLoginWx = URLManager.getInstance().getURLLoginWx();
        String content = appContext.gson.toJson(paramsMap);
        VolleyUtils.getInstance().putContent(urlLoginWx, content, new StringCallBack() {
            @Override
            public void getStringData(String jsonData) {
                mSVProgressHUD.dismiss();
                wxComplete(jsonData, 0);
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.showErrorWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Sends the Jiguang login token under "token", and the current user id or "0" under "userid",
     * to the one-click login endpoint. Unlike loadLogin, it shows no progress HUD first. A
     * successful reply goes to wxComplete as type 1.
     */
    public void loadNetLoginOneClickPhone(String loginToken) {  //一键登录接口
        AnalyticsTracker.event(getApplicationContext(), "auth_login_submit", "method=one_click_sdk_verified");

        HashMap<String, String> paramsMap = new HashMap<>();
        // Reads appContext.TOKEN directly, whereas the WeChat path calls appContext.getToken().
        String token = StringUtils.isEmpty(appContext.TOKEN) ? "0" : appContext.TOKEN; //【用户id】（游客传0）
        String deviceToken = "";
        String deviceName = DeviceManager.getInstance().getDeviceName();
        String iosversion = DeviceManager.getInstance().getDeviceVersion();
        String idfa = DeviceManager.getInstance().getLocalMac();
        String loginTokenStr = loginToken;
        String mid = DeviceManager.getInstance().getMID();
        String clientid = DeviceManager.getInstance().getCilentID();
        String version = DeviceManager.getInstance().getAppVersionName();
        paramsMap.put("userid", token);
        paramsMap.put("devicetoken", deviceToken);
        paramsMap.put("device", deviceName);
        paramsMap.put("iosversion", iosversion);
        paramsMap.put("idfa", idfa);
        paramsMap.put("token", loginTokenStr);
        paramsMap.put("mid", mid);
        paramsMap.put("clientid", clientid);
        paramsMap.put("version", version);
        paramsMap.put("sign", URLManager.getInstance().getRegisterSign());

        URLManager.getInstance().loadNetLoginOneClickPhone(appContext.gson.toJson(paramsMap), new ModelBackInter() {
            @Override
            public void success(String object) {
                wxComplete(object, 1);
            }

            @Override
            public void error(String error) {
                mSVProgressHUD.showErrorWithStatus(error);
            }
        });
    }

    /**
     * Handles a login reply from either path: type 0 is WeChat and type 1 is one-click, used for
     * the analytics label and for event 640. A reply that does not parse shows a retry hint. A
     * code of 0 means success, and its data field is taken as the new user token. Any other code
     * shows the server's msg in the HUD.
     */
    public void wxComplete(String object, int type) {
        LoginMain mainBean = (LoginMain) appContext.fromJson(object, LoginMain.class);
        if (mainBean == null) {
            mSVProgressHUD.showInfoWithStatus("数据异常，请重试");

            AnalyticsTracker.event(getApplicationContext(), "system_parse_error", "scene=login_new,login_main_null=true");
            return;
        }
        if (mainBean.getCode() == 0) {  //登录成功
            if (type == 0) {
                AnalyticsTracker.event(getApplicationContext(), "auth_login_success", "method=wechat"); //微信登录
            } else {
                AnalyticsTracker.event(getApplicationContext(), "auth_login_success", "method=one_click"); //一键登录
            }

            Log.i("isLogin", "Token-4-" + mainBean.getData());
            // The token is set in memory first, then persisted below with setToken, so later
            // requests in this session use it at once.
            appContext.TOKEN = mainBean.getData();
            // When the returned id differs from the stored default id, the default is replaced and
            // the device token is uploaded again. Logging in again as the same user skips the
            // upload.
            if (!SharedPreUtil.getInstance().getDefaultId().equals(mainBean.getData())) {
                SharedPreUtil.getInstance().setDefaultId(mainBean.getData());
                appContext.uploadDeviceToken("", true);
            }
            SharedPreUtil.getInstance().setToken(mainBean.getData());

            // Event 227 is posted on every successful login. Event 640 follows only for WeChat, so
            // subscribers can tell the two paths apart.
            EventBus.getDefault().post(new MessageEvent<>(227));

            if (type == 0) {  //微信登录
                EventBus.getDefault().post(new MessageEvent<>(640));
            }

            // This method does not close the screen itself; closing happens when Event later
            // receives 650, 651 or 630.
            appContext.checkCurUserIsNewUser();
        } else {
            mSVProgressHUD.showErrorWithStatus(mainBean.getMsg());
        }
    }

    /**
     * Runs on the main thread because every case touches the UI. Any event type not listed is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            case 650: {
                close();
                break;
            }
            case 651: {  //登录成功
                // Starts MainActivity only when the app reports none exists, so a login screen
                // opened over it returns there instead of stacking a second one.
                if (!appContext.hasMainActivity) {
                    appContext.startActivity(MainActivity.class, LoginNewActivity.this);
                }
                close();
                break;
            }
            case 630: {
                close();
                // Also dismisses the Jiguang authorization page, which is shown above this screen
                // during one-click login.
                JVerificationInterface.dismissLoginAuthActivity();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in onCreate so this destroyed activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips the confirmation dialog that the close image shows and calls close()
        // directly.
        close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("auth_login_new");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("auth_login_new");
        AnalyticsTracker.pause(this);
    }

    /**
     * Chooses among three routes using isAllowPopOneLogin, the SDK's environment check and
     * loginType. With one-click off or unavailable, it opens LoginActivity for 0 or
     * RegisterActivity for 1. Otherwise it shows the Jiguang page and, on result code 6000, sends
     * the returned token to the server. Any other code shows a toast, logs it and falls back to
     * the same screens.
     */
    private void oneClickLoginAuth() {

        // 不支持一键登录，走原登录/注册页面
        if(!isAllowPopOneLogin) {

            if (loginType == 0) {  //点击【其它方式】【登录】按钮
                appContext.startActivity(LoginActivity.class, LoginNewActivity.this);
                return;
            }

            if (loginType == 1) {  //点击【其它方式】【注册】按钮
                appContext.startActivity(RegisterActivity.class, LoginNewActivity.this);
                return;
            }

            // loginType is only ever 0 or 1 here, so this return is reached for no value set in
            // this class.
            return;
        }


        //检查一键登录环境是否可用
        if (JVerificationInterface.checkVerifyEnable(this)) {

            // The UI config must be applied before loginAuth so the page uses the current
            // loginType's button text and the policy URLs.
            setUIConfig();  //设置UI

            //展示授权页面
            JVerificationInterface.loginAuth(this, true, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator, JSONObject object) {
                    // On code 6000, content holds the login token for the server call. Other codes
                    // are logged with the code, e.g. "method=one_click,code=6002" for a code of
                    // 6002.
                    if (code == 6000) {
                        //授权成功，用返回的 token 请求登录接口
                        loadNetLoginOneClickPhone(content);
                    } else { //授权失败，转到原登录/注册页面
                        JUtils.Toast("登陆失败，请重试或用其他方式登陆");
                        AnalyticsTracker.event(getApplicationContext(), "auth_login_fail", "method=one_click,code=" + code);
                        if (loginType == 0) {  //点击【其它方式】【登录】按钮
                            appContext.startActivity(LoginActivity.class, LoginNewActivity.this);
                            return;
                        }

                        if (loginType == 1) {  //点击【其它方式】【注册】按钮
                            appContext.startActivity(RegisterActivity.class, LoginNewActivity.this);
                            return;
                        }
                    }
                }
            });
        } else {

            if (loginType == 0) {  //点击【其它方式】【登录】按钮
                appContext.startActivity(LoginActivity.class, LoginNewActivity.this);
                return;
            }

            if (loginType == 1) {  //点击【其它方式】【注册】按钮
                appContext.startActivity(RegisterActivity.class, LoginNewActivity.this);
                return;
            }
        }
    }

    /**
     * Applies the portrait config globally to the SDK, so each call replaces the previous one and
     * a changed loginType shows up on the next page.
     */
    private void setUIConfig() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig());
    }

    /**
     * Builds the one-click page layout from loginType: 0 gives the login label, 1 the register
     * label, and any other value leaves the button text empty. Two custom views are added: a close
     * image aligned right with a 10dp margin, and a centered "other number" link 30dp above the
     * bottom. The vertical offsets rise in order (logo 50, slogan 220, number 250, button 300,
     * privacy 380), so changing one can make elements overlap.
     */
    private JVerifyUIConfig getPortraitConfig() {
        String loginButtonText = "";
        if (loginType == 0) {  //登陆面板
            loginButtonText = "本机号码一键登录";
        } else if (loginType == 1) { //注册面板
            loginButtonText = "本机号码一键注册";
        }

        JVerifyUIConfig.Builder builderPortrait = new JVerifyUIConfig.Builder();

        //添加自定义的布局控件
        int dpW = JUtils.dip2px(10);
        ImageView btnPortrait = new ImageView(this);
        btnPortrait.setImageDrawable(getResources().getDrawable(R.drawable.login_new_close));
        RelativeLayout.LayoutParams lpPortrait = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpPortrait.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpPortrait.rightMargin = dpW;
        btnPortrait.setLayoutParams(lpPortrait);

        TextView tv = new TextView(this);
        tv.setText("其他手机号>>");
        RelativeLayout.LayoutParams textPortraitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textPortraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        textPortraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textPortraitParams.bottomMargin = JUtils.dip2px(30);
        tv.setLayoutParams(textPortraitParams);

        JVerifyUIConfig build = builderPortrait
                .setAuthBGImgPath("main_bg")
                .setStatusBarColorWithNav(true) //状态栏颜色与导航栏一致
                .setNavColor(Color.WHITE)
                .setNavText("登录")
                .setNavTextColor(0xFF333333)    //导航栏标题文字颜色
                .setNavReturnImgPath("umcsdk_return_bg")         //导航返回按钮图片
                .setNavTransparent(false)
                .setLogoWidth(100)
                .setLogoHeight(125)
                .setLogoHidden(false)
                .setLogoOffsetY(50)
                .setLogoImgPath("login_new_app_logo")
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganOffsetY(220)
                .setSloganTextColor(0xFF999999)
                .setSloganTextSize(15)
                .setNumFieldOffsetY(250)
                .setNumberColor(0xFF333333)
                .setNumberSize(24)
                .setNumberTextBold(true)
                .setLogBtnText(loginButtonText)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("login_new_btn_bg")
                .setLogBtnHeight(70)
                .setLogBtnOffsetY(300)
                .setPrivacyState(false)    //隐私条款默认不勾选
                .setPrivacyTopOffsetY(380)
                .setAppPrivacyOne("用户协议", userPolicy)
                .setAppPrivacyTwo("隐私协议", priPolicy)
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0) //设置协议文字颜色
                .setPrivacyCheckboxSize(13)
                .setPrivacyTextSize(12)
                .enableHintToast(true, Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT))
                .addNavControlView(btnPortrait, new JVerifyUIClickCallback() { //关闭按钮，关闭授权页面
                    @Override
                    public void onClicked(Context context, View view) {
                        // Only dismisses the SDK page; this activity stays open underneath.
                        JVerificationInterface.dismissLoginAuthActivity();
                        AnalyticsTracker.event(getApplicationContext(), "auth_login_panel_click", "action=one_click_close");
                    }
                })
                .addCustomView(tv, false, new JVerifyUIClickCallback() { //其他手机号，打开自己的登录界面
                    @Override
                    public void onClicked(Context context, View view) {
                        // Always opens LoginActivity, even when loginType is 1, and leaves the
                        // authorization page open.
                        appContext.startActivity(LoginActivity.class, LoginNewActivity.this);
                        AnalyticsTracker.event(getApplicationContext(), "auth_login_panel_click", "action=one_click_to_other_phone");
                    }
                })
                .build();

        return build;
    }

}
