/*
 * Runs the launch screen. After the first layout pass it asks for consent on a first launch, then
 * fetches an encrypted remote configuration, retrying and falling back to a second address source
 * and then to built-in addresses. When needed it registers the device and seeds period records in
 * the background, then decides whether to show a splash ad and from which network. Ad outcomes,
 * the outer timeout, the countdown and a return from the background all lead into
 * gotoHomeActivity. That method may first run onboarding; proceedToHomeActivity then picks the
 * next screen from local period data, guarded by homeNavigationStarted so navigation happens at
 * most once.
 */
package com.jaldera.womanhelper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.StartupDebugTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.apiQiNiu.ApiQiNiu;
import com.jaldera.womanhelper.bean.config.ContentConfig;
import com.jaldera.womanhelper.bean.config.MainClass;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.KaiPingAd;
import com.jaldera.womanhelper.bean.netConfig.adKaiping.ZiYing;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.common.exception.ExceptionHandler;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.crypt.SecureKeyManager;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.onboarding.HomeOnboardingActivity;
import com.jaldera.womanhelper.onboarding.HomeOnboardingStore;
import com.jaldera.womanhelper.reminder.MensReminderScheduler;
import com.jaldera.womanhelper.ui.SelectMensData.OverdueHintActivity;
import com.jaldera.womanhelper.ui.SelectMensData.SelectMensDataActivity;
import com.jaldera.womanhelper.ui.dialog.StartActivityDialog;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.RomUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.util.UIUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * The state fields below are written by SDK listener callbacks, Handler messages and lifecycle
 * methods. Apart from the period insert, which runs on MENS_BOOT_IO, the code touches them from
 * the main thread.
 */
public class StartActivity extends AppCompatActivity {

    /** 启动期经期数据写库使用的后台线程。 */
    private static final Executor MENS_BOOT_IO =
            Executors.newSingleThreadExecutor(
                    runnable -> {
                        // The factory names the executor's one worker thread and sets its priority
                        // one step below normal, so the boot-time database insert yields to UI
                        // work. Being static and single-threaded, inserts queued by several
                        // launches run one after another.
                        Thread t = new Thread(runnable, "start-mens-boot-io");
                        t.setPriority(Thread.NORM_PRIORITY - 1);
                        return t;
                    });

    /**
     * Passed to the SDK's loadSplashAd as its own load timeout. It is longer than
     * SPLASH_OUTER_TIMEOUT_MS (3500 vs 3200 ms), so if neither resolves, the outer Handler timeout
     * normally fires first.
     */
    private static final int AD_TIME_OUT = 3500;

    /** 开屏广告外层超时，超时后直接进入主页。 */
    private static final int SPLASH_OUTER_TIMEOUT_MS = 3200;
    /**
     * Message 1 is the outer splash timeout posted by armSplashTimeout. It only navigates while
     * mSplashLoading is still true, so a message that slips past disarmSplashTimeout does nothing.
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (mSplashLoading){
                        gotoHomeActivity();
                    }
                    break;
            }
        }
    };

    /**
     * True between armSplashTimeout and disarmSplashTimeout; read by the timeout message to decide
     * whether the ad is still pending.
     */
    private volatile boolean mSplashLoading;
    /**
     * Length of the self-run splash countdown. Its outer timeout is armed 800 ms longer (4000 ms)
     * so the 3000 ms countdown normally ends first.
     */
    private static final int ZIYING_SPLASH_TOTAL_SEC = 3;
    /**
     * Held so that a skip, a click or onDestroy can cancel the countdown before its onFinish
     * navigates.
     */
    private CountDownTimer ziyingSplashTimer;
    /**
     * Set when a CSJ or GroMore load or render attempt resolves, whether it succeeded or failed.
     */
    private boolean mHasLoaded;
    /**
     * Created in loadGDTKaiPingAd and cleared on dismiss, on no-fill and on the compliance close.
     * It is shown only once onADLoaded arrives.
     */
    private SplashAD mGdtSplashAd;
    /** 广点通开屏容器，onADLoaded 后在此容器中 showAd */
    private ViewGroup mGdtSplashContainer;
    /** 当前展示的穿山甲开屏，合规关闭时需销毁。 */
    private CSJSplashAd mActiveCsjSplashForComplianceSkip;
    /**
     * Request code for onboarding; onActivityResult matches it to continue to the home screen.
     */
    private static final int REQ_ONBOARDING = 9101;
    /**
     * Set once, at the start of proceedToHomeActivity. Both gotoHomeActivity and
     * proceedToHomeActivity return early once it is true, so duplicate callbacks (ad close plus
     * timeout, onActivityResult plus onResume) navigate only once.
     */
    private volatile boolean homeNavigationStarted;
    /** Decided before this start registers the device, which would make a new user look like an old one. */
    private boolean onboardingNeeded;

    /**
     * The ad_container view from the layout. It hosts the ad views of each network, the self-run
     * layout and the overlaid close button.
     */
    private FrameLayout mSplashContainer;

    private AppContext appContext;

    /**
     * Counts failed config loads. Each failure retries while the count is at most 3; the fourth
     * failure moves on to repeatQiNiu. That allows up to four config requests before the fallback
     * source.
     */
    private int repeatCount=0;
    /**
     * Counts attempts on the QiNiu address source, with the same limit of three as repeatCount.
     */
    private int repeatCountQiNiu=0;
    /**
     * Becomes true once an API address was obtained from the QiNiu source. A later round of config
     * failures then skips fetching it again and goes straight to the fallback.
     */
    private boolean  isQiNiu=false;
    /**
     * True while the consent dialog is showing, so onStop during the dialog does not set
     * mForceGoMain.
     */
    private boolean isDialogShow=false;

    /**
     * Set in onStop when no dialog is showing. The next onResume cancels the pending timeout and
     * leaves the splash, so returning from the background never resumes a stale ad.
     */
    private boolean mForceGoMain;
    /**
     * Slot ids for the CSJ splash and the CSJ full-screen ad, filled from the config in
     * showKaiPingAd. They are empty strings when the config lacks them.
     */
    private String csjId;
    private String csjChapingId;
    /**
     * When true, buildSplashAdslot shrinks the requested GroMore height to four fifths.
     */
    private boolean mIsHalfSize = false;
    /**
     * Set false when the full-screen ad object arrives and true when its media is cached; showing
     * waits for the cached callback.
     */
    private boolean mIsLoaded = false;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * GDT app id and placement key from the config, empty strings when absent. Only posId is
     * passed to the SplashAD constructor.
     */
    private String appId;
    private String posId;

    /**
     * The local DES key is reused for up to 1,800,000 ms after its stored time, which is 30 × 60 ×
     * 1000.
     */
    private static final long DES_KEY_EXPIRE_MS = 30 * 60 * 1000L; // 30分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch into a task that already exists finishes this instance at once. This
        // keeps the startup chain from running again on top of the running app.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        appContext = (AppContext) getApplication();
        onboardingNeeded = !HomeOnboardingStore.isCompleted(this);
        // Clears fullscreen so the status bar shows in the color set on the next line.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color),true);
        setContentView(R.layout.activity_main_start);
        mSplashContainer = findViewById(R.id.ad_container);
        // The debuggable flag from ApplicationInfo lets the tracker tell debug builds from release
        // builds.
        StartupDebugTracker.markLaunchStart(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, "StartActivity.onCreate");
        // 待首帧布局完成后再开始加载配置与广告
        mSplashContainer.post(this::beginSplashBootstrap);
    }

    /**
     * Runs from the runnable posted in onCreate. The finishing check skips all startup work if the
     * activity was closed before the first layout pass completed.
     */
    private void beginSplashBootstrap() {
        if (isFinishing()) {
            return;
        }
        userPowerHint();
    }


    /**
     * Decides whether the stored DES key can be reused. A missing id, value or time, an
     * unparseable time, or an age over 30 minutes each fetch a new key. Otherwise the key is
     * checked with the server, and a failed check also fetches a new one. Both callers wrap this
     * in try/catch, so an exception here never stops startup.
     */
    private void initDesKey(AppContext appContext){
        SecureKeyManager sk = SecureKeyManager.getInstance(appContext);
        if (!sk.verifyKeyPair()) {
            // 密钥对校验失败时重新获取实例
            SecureKeyManager.getInstance(appContext);
        }

        //检查本地 DES key 是否存在且未过期
        final String desKeyId = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_id");
        final String desKey   = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_value");
        final String desKeyTime = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_time");

        if (desKeyId == null || desKey == null || desKeyTime == null) {
            // key不存在 → 拉新key
            fetchNewDesKey(appContext);
            return;
        }

        long keyTime;
        try {
            keyTime = Long.parseLong(desKeyTime);
        } catch (Exception e) {
            // 时间解析失败 → 拉新key
            fetchNewDesKey(appContext);
            return;
        }

        long now = System.currentTimeMillis();


        // For example, a key stored 31 minutes ago gives now − keyTime = 1,860,000 ms, which
        // exceeds 1,800,000, so a new key is fetched. At 29 minutes the server check runs instead.
        if (now - keyTime > DES_KEY_EXPIRE_MS) {
            // key过期 → 拉新key
            fetchNewDesKey(appContext);
            return;
        }

        // 本地 key 可用 → 向服务器验证
        URLManager.getInstance().queryDesKey(appContext, new ModelBackInter() {
            @Override
            public void success(String s) {
                SharedPreUtil.getInstance().getValByKeyFromShared("des_key_value");
            }

            @Override
            public void error(String s) {
                // key失效 / 验证失败 → 拉新key
                fetchNewDesKey(appContext);
            }
        });
    }


    /**
     * Asks the server for a new key, then repeats the verification query once it succeeds. Neither
     * the second query nor a failed fetch changes the flow; both are only logged, and the config
     * load runs independently of this chain.
     */
    private void fetchNewDesKey(AppContext appContext){
        Log.i("DESKEY", "开始 getDesKey() → 向服务器申请新 DES KEY");
        URLManager.getInstance().getDesKey(appContext, new ModelBackInter() {
            @Override
            public void success(String s) {
                Log.i("DESKEY", "🎉 成功获取新的 DES Key → keyId + des_key_value 已更新");
                // 拉取成功后 → 再走一次验证接口
                URLManager.getInstance().queryDesKey(appContext, new ModelBackInter() {
                    @Override
                    public void success(String s) {
                        Log.i("DESKEY", "二次验证成功 → DES KEY 安全可用");
                    }
                    @Override
                    public void error(String s) {
                        Log.e("DESKEY", "⚠️ 二次验证失败，但本次 getDesKey 已成功，继续使用当前 KEY");
                    }
                });
            }
            @Override
            public void error(String s) {
                Log.e("DESKEY", "❌ getDesKey 失败 → 无法获取 DES Key，请检查网络");
            }
        });
    }
    /**
     * Routes startup by whether an open count is stored. A non-empty value means consent was given
     * on an earlier launch, so the key check and config load start right away. An empty value
     * shows the consent dialog. Accepting stores the count, initializes services and the
     * verification SDK, and loads the config. Refusing only finishes the activity, so no network
     * or ad work happens.
     */
    public void userPowerHint(){
        if (isFinishing()) {
            return;
        }
        if(!StringUtils.isEmpty(SharedPreUtil.getInstance().getAppOpenCount())) {
            // 第二次及以后打开：允许继续执行下面流程
            try {
                initDesKey(appContext);
            } catch (Exception e) {
                Log.i("SecureKeyManager error", e.toString());
            }
            Log.i("0918", "getConfigUrl");
            getConfigUrl();
            return;
        }
        // Keeps onStop from forcing the home screen while the dialog is up, for example if the
        // user leaves to read the policy and comes back.
        isDialogShow = true;
        new StartActivityDialog(this, new StartActivityDialog.DialogInter() {
            @Override
            public void DialogCallback() {

                // 用户点击后，才允许继续进行初始化/广告等流程
                isDialogShow = false;
                // Recording "1" marks consent. control later treats an empty value or "1" as a
                // first launch for the first-launch-no-ad rule and advances it to "2".
                SharedPreUtil.getInstance().setAppOpenCount("1");
                // Base services are initialized here only after acceptance; returning users skip
                // this call in the branch above.
                appContext.initBaseService();
                getConfigUrl();
                Log.i("0918","點擊同意");
                JVerificationInterface.init(appContext);

                try {
                    initDesKey(appContext);
                } catch (Exception e) {
                    Log.i("SecureKeyManager error", e.toString());
                }
            }

            @Override
            public void dialogCancel() {
                // 用户点击拒绝：直接关闭页面（不要继续初始化、不要加载广告）
                Log.i("0918","點擊拒絕");
                finish();
            }
        }).show();
    }
    /**
     * 获取URL
     */
    public  void getConfigUrl(){
        // Every retry from repeatNet and the QiNiu path re-enters here, so the config URL is taken
        // from URLManager afresh on each attempt.
        StartupDebugTracker.markMilestone("start_load_config");
        loadNetConfig(URLManager.getInstance().getURLForConfig());

    }
    /**
     * 读取配置
     */
    public void loadNetConfig(String url){
        // The response is decrypted with DESUtil before parsing, and the code must equal
        // "E00000000". A network error, a wrong code, a missing data or urlConfig section, or an
        // unparseable body each go to repeatNet.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                String result=DESUtil.decryptText(data);
                MainClass mainClass=appContext.gson.fromJson(result,MainClass.class);
                // If the decrypted text maps to null, the getCode call throws. The catch turns
                // that into a retry instead of a crash.
                try {
                    mainClass.getCode();
                }catch (Exception e){
                    repeatNet();
                    return;
                }
                if(!("E00000000".equals(mainClass.getCode()))){
                    repeatNet();
                    return;
                }
                if(mainClass.getData() !=null && mainClass.getData().getUrlConfig() !=null){
                    // The new addresses go into URLManager's static fields for this process and
                    // are also persisted, so later launches and the fallback check in repeatQiNiu
                    // can see them.
                    URLManager.ConfigApi=mainClass.getData().getUrlConfig().getConfigApi();
                    URLManager.ApiChange=mainClass.getData().getUrlConfig().getApiChange();
                    URLManager.QuanziApiChange=mainClass.getData().getUrlConfig().getQuanziApiChange();
                    URLManager.API_FEED_BACK=mainClass.getData().getUrlConfig().getFeedbackUrl();
                    SharedPreUtil.getInstance().setApiUrl(URLManager.ConfigApi);
                    SharedPreUtil.getInstance().saveApiChange(URLManager.ApiChange);
                    SharedPreUtil.getInstance().saveQuanziApiChange(URLManager.QuanziApiChange);
                    SharedPreUtil.getInstance().saveFeedBack(URLManager.API_FEED_BACK);
                    ContentConfig contentConfig=mainClass.getData().getContentConfig();
                    // An absent content section stores empty strings, so readers of these
                    // preferences get "" rather than stale values from an older config.
                    SharedPreUtil.getInstance().setConfigJson(contentConfig!=null?appContext.gson.toJson(contentConfig):"");
                    SharedPreUtil.getInstance().setBabyHeightWeightApi(contentConfig!=null?contentConfig.getBabyHeightWeightApi():"");
                    SharedPreUtil.getInstance().setAllConfigJson(appContext.gson.toJson(mainClass.getData()));
                    // An empty device default means this install was never registered, so
                    // registration runs first. It then leads to the period-data fetch and on to
                    // control.
                    if (StringUtils.isEmpty(SharedPreUtil.getInstance().getDeviceDefault())){
                        StartupDebugTracker.markMilestone("config_ok_need_device_bootstrap");
                        loadUploadDefault();
                    }else{
                        StartupDebugTracker.markMilestone("config_ok_direct_control");
                        control();
                    }
                }else{
                    repeatNet();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String data) {
                repeatNet();
            }
        });
    }
    /**
     * 重试获取配置
     */
    public void repeatNet(){
        // Example: failures one to three (count 1–3) call getConfigUrl again; the fourth failure
        // (count 4) switches to the QiNiu source.
        repeatCount++;
        if (repeatCount<=3){
            getConfigUrl();
        }else{
            repeatQiNiu();
        }
    }
    /**
     * After three QiNiu failures it stops retrying. It installs built-in addresses only if no API
     * change address was ever saved, then continues to control with whatever addresses exist.
     */
    public void repeatQiNiu(){
        repeatCountQiNiu++;
        if (repeatCountQiNiu<=3){
            getQiNiuJson();
        }else{
            if (StringUtils.isEmpty(SharedPreUtil.getInstance().getApiChange())){
                defaultUrl();
            }
            control();
        }
    }
    /**
     * 七牛云json
     */
    public void getQiNiuJson(){
        // Once isQiNiu is set, a new round of config failures ends here without another QiNiu
        // request. For example, the QiNiu address succeeds and repeatCount is reset to 0; four
        // more config failures reach repeatQiNiu, then this branch, then control.
        if (isQiNiu){
            if (StringUtils.isEmpty(SharedPreUtil.getInstance().getApiChange())){
                defaultUrl();
            }
            control();
        }else{
            String url=URLManager.getInstance().getURLFromQiNiu();
            VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
                @Override
                public void getStringData(String data) {
                    try{
                        // A malformed or empty body throws during parsing or at getApi and falls
                        // into repeatQiNiu. Success stores the address, resets the config retry
                        // count and restarts the config load.
                        ApiQiNiu apiQiNiu=appContext.gson.fromJson(data,ApiQiNiu.class);
                        SharedPreUtil.getInstance().setApiUrl(apiQiNiu.getApi());
                        repeatCount=0;
                        isQiNiu=true;
                        getConfigUrl();
                    }catch (Exception e){
                        repeatQiNiu();
                    }
                }

                @Override
                public void getBimtapData(Bitmap bitmap) {

                }

                @Override
                public void errorMsg(String data) {
                    repeatQiNiu();
                }
            });
        }
    }
    /**
     * 切换本地地址
     */
    public void defaultUrl(){
        // Fixed fallback addresses for the main API, the second API and feedback. The analytics
        // event records that the fallback was used, stamped with the current time.
        SharedPreUtil.getInstance().saveApiChange("https://apis.service-a.example");
        SharedPreUtil.getInstance().saveQuanziApiChange("https://apis.service-b.example");
        SharedPreUtil.getInstance().saveFeedBack("http://sharenews.service-a.example/news/feedback");
        AnalyticsTracker.event(this.getApplicationContext(), "system_startup_config_fallback", "ts="+ StringUtils.getCurrentTimeType(1));
    }
    /**
     * 上报设备信息
     */
    public void loadUploadDefault(){
        // Registers the device by posting its identifiers as JSON. A response with data stores it
        // as both the device default and the process-wide TOKEN, then loads period data. An empty
        // response or an error goes directly to control without a token.
        String url=URLManager.getInstance().getURLUpDevice();
        Map<String,Object> map=new HashMap<>();
        map.put("device",DeviceManager.getInstance().getDeviceName());
        // The idfa field carries the value from getLocalMac.
        map.put("idfa", DeviceManager.getInstance().getLocalMac());
        map.put("iosversion",DeviceManager.getInstance().getDeviceVersion());
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("clientid",DeviceManager.getInstance().getCilentID());
        map.put("version",DeviceManager.getInstance().getAppVersionName());
        map.put("sign", URLManager.getInstance().getRegisterSign());
        Log.i("isLogin","Token-URL-"+url);
        VolleyUtils.getInstance().postContent(url,appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain statusMain= appContext.gson.fromJson(data,StatusMain.class);
                if(statusMain!=null && statusMain.getData()!=null ){
                    SharedPreUtil.getInstance().setDeviceDefault(statusMain.getData());
                    Log.i("isLogin","Token-1-saved");
                    AppContext.TOKEN=statusMain.getData();
                    loadNetMensData();
                }else{
                    control();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String data) {
                control();
            }
        });
    }
    /**
     * 本地无经期数据时从服务器拉取，并在后台线程写入数据库。
     */
    public void loadNetMensData(){
        // Existing local records skip the download. A failing count check is only logged, and the
        // fetch proceeds as if the table were empty.
        try {
            if (DbUtil.getInstance().mensAllCount() > 0) {
                control();
                return;
            }
        } catch (Exception e) {
            Log.w("StartActivity", "check local mens count failed", e);
        }
        String url=URLManager.getInstance().getURLMensData(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                EncryptionMain encryptionMain= appContext.gson.fromJson(data,EncryptionMain.class);
                // Code 0 marks success. The data field is DES-encrypted JSON for the record list;
                // an empty or null list, a non-zero code or an error each continue straight to
                // control.
                if(encryptionMain!=null && encryptionMain.getCode()==0){
                    String result= DESUtil.decryptText(encryptionMain.getData());
                    ArrayList<Datum> list=appContext.gson.fromJson(result,new TypeToken<ArrayList<Datum>>(){}.getType());
                    if (list == null || list.isEmpty()) {
                        control();
                        return;
                    }
                    // The background task gets its own copy of the parsed list, separate from the
                    // reference this callback holds.
                    final ArrayList<Datum> listCopy = new ArrayList<>(list);
                    // 后台写库完成后回到主线程继续流程
                    MENS_BOOT_IO.execute(() -> {
                        try {
                            DbUtil.getInstance().mensInsertAllData(listCopy);
                        } catch (Exception e) {
                            Log.w("StartActivity", "mens boot insert failed", e);
                        }
                        // Flow continues on the main thread only after the insert has finished or
                        // failed. The finishing check stops control from running on a closed
                        // activity.
                        runOnUiThread(() -> {
                            if (!isFinishing()) {
                                control();
                            }
                        });
                    });
                }else{
                    control();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String data) {
                control();
            }
        });
    }
    /**
     * Chooses between a splash ad and going home. A VIP record of "1" skips ads entirely; any
     * exception while reading the config also goes home.
     */
    public void control(){
        Log.d("开屏广告","判断是否加载开屏广告数据");

        if("1".equals(SharedPreUtil.getInstance().getVipRecord())){
            gotoHomeActivity();
        }else{
            try {
                Data data = appContext.getAppConfig();
                // All five conditions must hold: a config, an ad section, a non-zero switch, a
                // minimum SDK strictly below the device's, and shoufa not equal to 1. For example,
                // a limit of 28 on API 28 goes home, while API 29 passes.
                if ( data !=null &&  data.getKaiPingAd()!= null  && data.getKaiPingAd().getKaipingADSwitch()!=0 && data.getKaiPingAd().getMinSystemLimit()<Build.VERSION.SDK_INT && data.getKaiPingAd().getShoufa() !=1){
                    // ROM types 0–3 map to per-vendor flags, and each must equal 1 for an ad to
                    // show. Any other ROM value leaves showAd true.
                    int romType = RomUtil.getRomInt();
                    boolean showAd = true;
                    switch (romType) {
                        case 0:
                            showAd = data.getKaiPingAd().getIsEmui() == 1;
                            break;
                        case 1:
                            showAd = data.getKaiPingAd().getIsOppo() == 1;
                            break;
                        case 2:
                            showAd = data.getKaiPingAd().getIsVivo() == 1;
                            break;
                        case 3:
                            showAd = data.getKaiPingAd().getIsMiui() == 1;
                            break;
                    }
                    // 当前机型的开屏开关关闭时直接跳过开屏
                    if (!showAd) {
                        gotoHomeActivity();
                        return;
                    }
                        /**
                         * 首次启动不展示广告
                         * */
                        if (data.getKaiPingAd().getFirstLaunchNoAd() == 0 && (StringUtils.isEmpty(SharedPreUtil.getInstance().getAppOpenCount()) || "1".equals(SharedPreUtil.getInstance().getAppOpenCount()))) {
                            // Example: a first accepted launch stores "1", reaches here, writes
                            // "2" and goes home with no ad. The next launch reads "2" and proceeds
                            // to showKaiPingAd. When firstLaunchNoAd is non-zero, the first launch
                            // can already show an ad.
                            SharedPreUtil.getInstance().setAppOpenCount("2");
                            gotoHomeActivity();
                        } else {
                            Log.d("开屏广告","开屏开始前BEGIN");
                            showKaiPingAd(data.getKaiPingAd());
                        }
                }else{
                    gotoHomeActivity();
                }
            }catch (Exception e){
                // Any failure in the config checks falls back to the home screen rather than
                // stalling on the splash.
                gotoHomeActivity();
            }
        }
    }



    /**
     * Onboarding is launched at most once. Clearing the flag before starting it means any later
     * call, such as onResume after returning from onboarding, goes straight to
     * proceedToHomeActivity. onActivityResult arrives before onResume, so it usually navigates
     * first and the homeNavigationStarted guard stops the second attempt.
     */
    private void gotoHomeActivity(){
        if (homeNavigationStarted) {
            return;
        }
        if (onboardingNeeded) {
            onboardingNeeded = false;
            startActivityForResult(new Intent(this, HomeOnboardingActivity.class), REQ_ONBOARDING);
            return;
        }
        proceedToHomeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ONBOARDING) {
            // Proceed regardless of the onboarding result
            proceedToHomeActivity();
        }
    }

    /**
     * The flag is set before any navigation, so concurrent triggers stop at the guard. The method
     * fills in default cycle (28) and period (5) lengths when missing, schedules reminders,
     * restores the stored token and optionally enables exception interception. It then picks the
     * recovery, data-entry, overdue-hint or main screen from the period table.
     */
    private void proceedToHomeActivity() {
        if (homeNavigationStarted) {
            return;
        }
        homeNavigationStarted = true;
        StartupDebugTracker.markMilestone("goto_home_activity");
        Log.i("isLogin","gotoHomeActivity-"+!StringUtils.isEmpty(AppContext.TOKEN));
        if (StringUtils.isEmpty(SharedPreUtil.getInstance().getMenstruationCycle())){
            SharedPreUtil.getInstance().setMenstruationCycle("28");
        }
        if (StringUtils.isEmpty(SharedPreUtil.getInstance().getMenstruationDay())){
            SharedPreUtil.getInstance().setMenstruationDay("5");
        }
        Context appCtx = getApplicationContext();
        // Posting defers reminder scheduling to a later main-loop turn, after this method has
        // started the next screen.
        new Handler(Looper.getMainLooper()).post(() -> MensReminderScheduler.scheduleAll(appCtx));

        //获取本地的token
        String token= SharedPreUtil.getInstance().getToken();
        Log.i("isLogin","Token-2-"+!StringUtils.isEmpty(token));
        if(token.length()!=0)
            AppContext.TOKEN=token;
        Data data = appContext.getAppConfig();
        if (data != null && data.getExceptionIntercept() != null && data.getExceptionIntercept().getExceptionInterSwitch() == 1) {
            ExceptionHandler.createInstance(getApplicationContext()).startIntercept();
        }
        long mensCount = DbUtil.getInstance().mensAllCount();
        // With zero or one record, the recovery screen gets the first chance. When it reports
        // true, this method returns without starting any other screen or finishing.
        if (mensCount <= 1 && MensLocalRecoveryActivity.launchIfNeeded(this, (int) mensCount, true)) {
            return;
        }
        // No records at all sends the user to enter period data first.
        if (mensCount==0){
            Intent mainIntent = new Intent(this, SelectMensDataActivity.class);
            startActivity(mainIntent);
            finish();
        }
        else {
            String dateNow = StringUtils.getYyyyMmDdFromDate(Calendar.getInstance().getTime());
            String mensSpecialTime = SharedPreUtil.getInstance().getSpecialTime();
            // The most recent record supplies the last start date (mensTime) and the cycle length
            // (mensCircle).
            ArrayList<Map<String, Object>> mensData = DbUtil.getInstance().mensSelectLast();
            if (mensData != null && !mensData.isEmpty()) {
                String lastMensWeek = mensData.get(0).get("mensTime").toString();
                String lastMensDay = mensData.get(0).get("mensCircle").toString();
                int mensDay;
                // A stored special time replaces the last record's date as the point the elapsed
                // days are counted from.
                if (mensSpecialTime == null || mensSpecialTime.length() == 0) {
                    mensDay = StringUtils.getDayFromTimeSubNoAbs(dateNow, lastMensWeek);
                } else {
                    mensDay = StringUtils.getDayFromTimeSubNoAbs(dateNow, mensSpecialTime);
                }
                // This counts as overdue when the days since the start exceed the cycle length by
                // more than 10. Example: cycle "28" and 40 days gives 40 > 38, so the hint screen
                // opens with "40"; at 35 days the main screen opens.
                if (mensDay > 0 && mensDay > Integer.parseInt(lastMensDay)+10) {
                    appContext.startActivity(OverdueHintActivity.class, this, new String[]{mensDay + ""});
                    finishAfterTransition();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finishAfterTransition();
                }
            }else{
                Intent mainIntent = new Intent(this, SelectMensDataActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }
    }

    /**
     * isClickAd is set by the GDT click callback. isPause follows onPause and onResume. isAdCover
     * marks a click that took the user away, so the next onResume goes home.
     */
    private boolean isClickAd = false;//是否点击-广告
    private boolean isPause = false;//是否处于暂停状态-广告
    private boolean isAdCover = false;//广告是否结束-广告


    /**
     * Returning after an ad click goes home here. mForceGoMain, set by onStop, also cancels any
     * pending timeout and goes home, so coming back from the background never shows the splash
     * again.
     */
    @Override
    protected void onResume() {

        super.onResume();
        isPause = false;
        if (isAdCover) {
            isAdCover = false;
            isClickAd = false;
            gotoHomeActivity();
        }
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
            gotoHomeActivity();
        }
        AnalyticsTracker.pageStart("splash_start");
        AnalyticsTracker.resume(this);
    }

    /**
     * Any stop outside the consent dialog, such as an ad landing page opening or the user leaving,
     * makes the next resume go home.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isDialogShow) {
            mForceGoMain = true;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // The splash page span for analytics closes here and reopens in onResume.
        AnalyticsTracker.pageEnd("splash_start");
        AnalyticsTracker.pause(this);
    }



    /**
     * 通用的onclick跳转
     */
    private void next() {
        // Only a click that paused the activity defers navigation to onResume. The CSJ and GroMore
        // click handlers do not set isClickAd, so there this goes home at once unless an earlier
        // GDT click left the flag set.
        if (isClickAd) {
            if (isPause) {
                isAdCover = true;
            } else {
                gotoHomeActivity();
            }
        } else {
            gotoHomeActivity();
        }
    }
    /**
     * 开屏广告方法
     */

    public void showKaiPingAd(KaiPingAd kaiPingAd) {
        // Reads the network ids, picks which network to use from the kaipingTurn list, arms the
        // outer timeout and starts that network's load. A null config, an empty turn string or any
        // parse exception goes home.
        if (kaiPingAd == null) {
            gotoHomeActivity();
            return;
        }

        /**穿山甲配置***/
        if (kaiPingAd.getCSJ() == null) {
            // Missing config sections leave empty ids rather than null, so the loaders' length
            // checks and builders never see null.
            csjId = "";
            csjChapingId = "";
        }else{
            csjId = StringUtils.isEmpty(kaiPingAd.getCSJ().getSlotId()) ? "" : kaiPingAd.getCSJ().getSlotId();
            csjChapingId = StringUtils.isEmpty(kaiPingAd.getCSJ().getChapingslotId()) ? "" : kaiPingAd.getCSJ().getChapingslotId();
        }
        /**广点通配置***/
        if (kaiPingAd.getGDT() == null) {
            appId = "";
            posId = "";
        }else{
            appId = StringUtils.isEmpty(kaiPingAd.getGDT().getAppId()) ? "" : kaiPingAd.getGDT().getAppId();
            posId = StringUtils.isEmpty(kaiPingAd.getGDT().getKey()) ? "" : kaiPingAd.getGDT().getKey();
        }
        int chose = 0;
        try {
            if(StringUtils.isEmpty(kaiPingAd.getKaipingTurn())){
                // 异常状态处理
                gotoHomeActivity();
                return;
            }else{
                // A single entry is always used. Several entries rotate through a stored position.
                // Example with "8-9-10": an empty position chooses 8 and stores 0; next launch 1
                // chooses 9, then 2 chooses 10, then 3 is not below the length 3, so it wraps to 0
                // and chooses 8.
                final String[] split = kaiPingAd.getKaipingTurn().split("-");
                if(split.length==1){
                    chose = StringUtils.getIntFromString(split[0]);
                }else{
                    if(StringUtils.isEmpty(SharedPreUtil.getInstance().getAdKaiPingTurnPosition())){
                        chose = StringUtils.getIntFromString(split[0]);
                        SharedPreUtil.getInstance().setAdKaiPingTurnPosition("0");
                    }else{
                        int position = StringUtils.getIntFromString(SharedPreUtil.getInstance().getAdKaiPingTurnPosition())+1;
                        if(position<split.length){
                            SharedPreUtil.getInstance().setAdKaiPingTurnPosition(position+"");
                        }else{
                            position = 0;
                            SharedPreUtil.getInstance().setAdKaiPingTurnPosition("0");
                        }
                        chose = StringUtils.getIntFromString(split[position]);
                    }
                }
            }
        } catch (Exception e) {
            // 异常状态处理
            gotoHomeActivity();
            return;
        }
        // Codes: 8 GDT, 10 self-run, 9 CSJ splash, 22 CSJ full-screen, 18 GroMore; any other value
        // goes home. Each case arms the outer timeout before loading, so a silent SDK still leaves
        // the splash.
        switch (chose) {
            case 8://广点通
                trackSplash("gdt", "start", "");
                armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS);
                showGDTAd();
                break;
            case 10://自营
                trackSplash("ziying", "start", "");
                armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS + 800);
                showZiYingAd(kaiPingAd.getZiYing());
                break;
            case 9://穿山甲-开屏
                trackSplash("csj", "start", "");
                armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS);
                loadCSJKaiPingAd();
                break;
            case 22://穿山甲-插屏
                trackSplash("chaping", "start", "");
                armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS);
                showChaPingAd();
                break;
            case 18://GroMore开屏
                trackSplash("gromore", "start", "");
                armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS);
                showGroMoreKaiPingAd();
                break;
            default://未开屏-去主界面
                gotoHomeActivity();
        }

    }

    /**
     * 方法名称：展示广告开屏插屏
     */
    private void showChaPingAd() {
        // Loads a CSJ full-screen video and shows it only after its media is cached. Load errors,
        // close, completion and skip each go home through onSplashClosedByUser.
        Log.d("插屏广告","开始1111111");
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // An empty configured id is replaced by a fixed built-in id so the request still has a
        // code id.
        if (csjChapingId.length() == 0) {
            csjChapingId = "CSJ_FULLSCREEN_SLOT_ID";
            Log.i("插屏广告", "穿山甲插屏参数为空赋值" + csjChapingId);
        }else{
            Log.i("插屏广告", "穿山甲插屏参数非空"+csjChapingId);
        }
        // Requests a 500×500 dp express view in vertical orientation as a real-time load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjChapingId) //广告id
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true) //是否支持applink，true支持
                .setOrientation(TTAdConstant.VERTICAL)  //期望视频的播放方向：竖屏
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次请求为实时加载
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("插屏广告",message+"请求广告失败");
                trackSplash("chaping", "fail", code + ":" + message);
                onSplashClosedByUser();
            }

            //广告物料加载完成的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i("插屏广告", "广告物料加载完成的回调");
                mttFullVideoAd = ad;
                mIsLoaded = false;
                // Completion, skip and close can all fire for one ad. The homeNavigationStarted
                // guard behind onSplashClosedByUser keeps that to a single navigation.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //广告展示回调
                    @Override
                    public void onAdShow() {
                        Log.i("插屏广告", "广告的展示回调");
                        trackSplash("chaping", "show", "");
                    }

                    //广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("插屏广告", "广告的下载bar点击回调");
                    }

                    //广告关闭回调
                    @Override
                    public void onAdClose() {
                        Log.i("插屏广告", "广告关闭的回调");
                        trackSplash("chaping", "close", "onAdClose");
                        onSplashClosedByUser();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("插屏广告", "视频播放完毕的回调");
                        trackSplash("chaping", "close", "onVideoComplete");
                        // 广告播放完毕后，自动跳转
                        onSplashClosedByUser();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("插屏广告", "跳过视频播放");
                        trackSplash("chaping", "close", "onSkippedVideo");
                        // 点击跳过广告后，自动跳转
                        onSplashClosedByUser();
                    }
                });
            }

            @Override
            //视频广告加载后的视频文件资源缓存到本地的回调
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i("插屏广告", "广告视频/图片加载完成的回调");
                // The outer timeout is cancelled just before showing. Clearing mttFullVideoAd
                // after showing sends any further cached callback to the else branch instead of
                // showing the same ad twice.
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    disarmSplashTimeout();
                    //展示广告，并传入广告展示的场景
                    Log.i("插屏广告", "展示广告，并传入广告展示的场景");
                    mttFullVideoAd.showFullScreenVideoAd(StartActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                } else {
                    Log.i("插屏广告错误", "请先加载广告");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i("插屏广告", "广告视频/图片加载完成的回调无参数");
            }
        });
        Log.i("插屏广告","结束");
    }

    /**
     * 方法名称：展示穿山甲广告开屏
     */
    private void loadCSJKaiPingAd() {
        // Requests an image sized to the full screen including the status bar, with AD_TIME_OUT as
        // the SDK's own load limit.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位id
                .setCodeId(csjId)
                // 是否支持DeepLink跳转
                .setSupportDeepLink(true)
                // 设置期望的广告宽高
                .setImageAcceptedSize(JUtils.getScreenWidth(),
                        JUtils.getScreenHeightWithStatusBar())
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The outer timeout is cancelled as soon as the load resolves, so from here only
                // the ad's own callbacks or the close button navigate.
                mHasLoaded = true;
                disarmSplashTimeout();
                trackSplash("csj", "show", "loadSuccess");
                if (ad == null) {
                    return;
                }
                try {
                    // The SDK skip button is hidden; attachComplianceSplashSkip adds the app's own
                    // close button instead. Throwables are swallowed so an SDK that rejects the
                    // call still shows the ad.
                    ad.hideSkipButton();
                } catch (Throwable ignored) {
                }
                // Kept so the app's close button can destroy this ad's mediation manager.
                mActiveCsjSplashForComplianceSkip = ad;
                View splashView = ad.getSplashView();
                // Without a view there is nothing to show, so the kept reference is dropped and
                // the flow goes home.
                if (splashView == null) {
                    mActiveCsjSplashForComplianceSkip = null;
                    trackSplash("csj", "fail", "splashViewNull");
                    gotoHomeActivity();
                    return;
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {

                    }
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        next();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        mActiveCsjSplashForComplianceSkip = null;
                        trackSplash("csj", "close", "onSplashAdClose");
                        onSplashClosedByUser();
                    }
                });
                // The container is cleared first so only this ad's view sits beneath the close
                // button added next.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);
                attachComplianceSplashSkip("csj");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load failure navigates home before recording the error event.
                mHasLoaded = true;
                disarmSplashTimeout();
                trackSplash("csj", "fail", String.valueOf(error));
                gotoHomeActivity();
                AnalyticsTracker.event(getApplicationContext(), "ad_error", "ad_network=csj,ad_position=splash,error="+error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure after a successful load also goes home.
                disarmSplashTimeout();
                trackSplash("csj", "fail", "render:" + error);
                gotoHomeActivity();
            }
        },AD_TIME_OUT);
    }



    /**
     * 方法名称：展示广点通广告
     */
    public void showGDTAd() {
        // Loads a GDT splash into the shared container with no separate skip view and no fetch
        // delay.
        loadGDTKaiPingAd(this, mSplashContainer, null, appId, posId, gdtListener, 0);
    }

    /**
     * onADLoaded shows the fetched ad and attaches the close button. onNoAD re-arms the timeout
     * and falls back to the CSJ splash. onADDismissed clears the GDT references and goes home.
     * onADClicked marks a click for next() and onResume.
     */
    private SplashADListener gdtListener = new SplashADListener() {
        @Override
        public void onADPresent() {
            // 广告在 onADLoaded 中展示
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            disarmSplashTimeout();
            trackSplash("gdt", "show", "loaded");
            if (mGdtSplashAd != null && mGdtSplashContainer != null) {
                // Clearing the CSJ reference means a compliance close here touches only GDT state.
                mActiveCsjSplashForComplianceSkip = null;
                mGdtSplashAd.showAd(mGdtSplashContainer);
                attachComplianceSplashSkip("gdt");
            }
        }

        @Override
        public void onADDismissed() {
            mGdtSplashAd = null;
            mGdtSplashContainer = null;
            trackSplash("gdt", "close", "onADDismissed");
            onSplashClosedByUser();
        }

        @Override
        public void onNoAD(AdError adError) {
            // The error code goes into the analytics event; the message goes only into
            // trackSplash's detail.
            AnalyticsTracker.event(getApplicationContext(), "ad_error", "ad_network=gdt,ad_position=splash,error_code="
                    + adError.getErrorCode());
            trackSplash("gdt", "fail", adError.getErrorCode() + ":" + adError.getErrorMsg());
            mGdtSplashAd = null;
            mGdtSplashContainer = null;
            // 重新计时并改试穿山甲开屏
            armSplashTimeout(SPLASH_OUTER_TIMEOUT_MS);
            loadCSJKaiPingAd();

        }

        @Override
        public void onADExposure() {
            AnalyticsTracker.event(getApplicationContext(), "ad_splash_impression", "ad_network=gdt,ad_position=splash");
        }

        @Override
        public void onADClicked() {
            isClickAd = true;
            AnalyticsTracker.event(getApplicationContext(), "ad_splash_click", "ad_network=gdt,ad_position=splash");
        }

        @Override
        public void onADTick(long l) {
        }
    };

    /**
     * The container is stored before the ad is created because onADLoaded shows into
     * mGdtSplashContainer. fetchAdOnly loads without displaying. Any exception falls back to the
     * CSJ splash, leaving the timeout armed in showKaiPingAd in force.
     */
    private void loadGDTKaiPingAd(Activity a, ViewGroup container, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        try {
            Log.i("开屏广告","广点通开始");
            mGdtSplashContainer = container;
            mGdtSplashAd = new SplashAD(a, posId, adListener, fetchDelay);
            mGdtSplashAd.fetchAdOnly();
            Log.i("开屏广告","广点通结束");

        } catch (Exception e) {
            Log.i("234234"," gdtAd异常 "+e);
            loadCSJKaiPingAd();
        }
    }

    /**
     * Looks up the close button by its fixed id, so re-attaching never stacks a second button.
     */
    private void removeSplashComplianceSkipIfPresent() {
        if (mSplashContainer == null) {
            return;
        }
        View old = mSplashContainer.findViewById(R.id.splash_compliance_skip);
        if (old != null) {
            mSplashContainer.removeView(old);
        }
    }

    /**
     * 在开屏广告右上角叠加应用自己的关闭按钮，点击后销毁广告并进入主页。
     */
    private void attachComplianceSplashSkip(String adNetwork) {
        // Builds the app's close button over the ad in the top-end corner. Example at density 3:
        // padding is 48 px horizontally and 30 px vertically, and the top margin is the status bar
        // height plus 36 px. Clicking it tears down the current ad and goes home.
        if (mSplashContainer == null || isFinishing()) {
            return;
        }
        removeSplashComplianceSkipIfPresent();
        float d = getResources().getDisplayMetrics().density;
        int minTextW = getResources().getDimensionPixelSize(R.dimen.ad_close_text_min_width);
        int minTouch = getResources().getDimensionPixelSize(R.dimen.ad_close_touch_min);
        TextView v = new TextView(this);
        v.setId(R.id.splash_compliance_skip);
        v.setText(R.string.ad_close);
        v.setTextColor(Color.WHITE);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        int ph = Math.round(16 * d);
        int pv = Math.round(10 * d);
        v.setPadding(ph, pv, ph, pv);
        v.setMinWidth(minTextW);
        v.setMinHeight(minTouch);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundResource(R.drawable.bg_splash_skip_compliance);
        v.setContentDescription(getString(R.string.ad_close));

        v.setOnClickListener(x -> {
            trackSplash(adNetwork, "close", "complianceSkip");
            tearDownActiveSplashAdsForCompliance();
            onSplashClosedByUser();
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        int statusH = 0;
        // The platform status_bar_height dimension is looked up by name. If it is not found the id
        // is 0 and the margin is only the 12 dp pad.
        int rid = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (rid > 0) {
            statusH = getResources().getDimensionPixelSize(rid);
        }
        int pad = Math.round(12 * d);
        lp.setMargins(0, statusH + pad, pad, 0);
        mSplashContainer.addView(v, lp);
        // The button is added after the ad view and then raised, so it stays above the ad's
        // content.
        mSplashContainer.bringChildToFront(v);
    }

    /**
     * Destroys the kept CSJ or GroMore ad's mediation manager, ignoring any Throwable. It then
     * drops the GDT references and empties the container, which also removes the close button
     * itself.
     */
    private void tearDownActiveSplashAdsForCompliance() {
        if (mActiveCsjSplashForComplianceSkip != null) {
            try {
                MediationSplashManager mgr = mActiveCsjSplashForComplianceSkip.getMediationManager();
                if (mgr != null) {
                    mgr.destroy();
                }
            } catch (Throwable ignored) {
            }
            mActiveCsjSplashForComplianceSkip = null;
        }
        mGdtSplashAd = null;
        mGdtSplashContainer = null;
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }

    /**
     * 方法名称：展示自营广告
     */
    public void showZiYingAd(ZiYing ziYing) {
        // Shows the self-run image for a 3-second countdown. Skip, image click and countdown end
        // each cancel the timer and the outer timeout before going home. A click also posts the
        // ad's target as a sticky event for a later screen to handle.
        trackSplash("ziying", "show", "");
        View ziYingView = View.inflate(this, R.layout.ad_kaiping_ziying, null);
        mSplashContainer.addView(ziYingView);
        ImageView image = ziYingView.findViewById(R.id.image);
        TextView timeText = ziYingView.findViewById(R.id.timeText);
        final View skipBar = ziYingView.findViewById(R.id.ziyingSkipBar);
        // The skip bar, or the time text if the layout lacks the bar, is raised and given 8 dp of
        // elevation so the loaded image never covers it.
        if (skipBar != null) {
            skipBar.bringToFront();
            // 跳过按钮置于最上层
            skipBar.setElevation(8 * getResources().getDisplayMetrics().density);
        } else {
            timeText.bringToFront();
            timeText.setElevation(8 * getResources().getDisplayMetrics().density);
        }
        // A shared skip action for both the time text and the skip bar, so either cancels the
        // timer and the outer timeout before navigating.
        final Runnable afterSkipShell = () -> {
            if (ziyingSplashTimer != null) {
                ziyingSplashTimer.cancel();
                ziyingSplashTimer = null;
            }
            disarmSplashTimeout();
            trackSplash("ziying", "close", "skipClick");
            onSplashClosedByUser();
        };
        final long totalMs = (long) ZIYING_SPLASH_TOTAL_SEC * 1000L;
        ziyingSplashTimer = new CountDownTimer(totalMs, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. For example, 2,801 ms gives (2801+999)/1000 = 3,
                // while 2,000 ms gives 2; the 200 ms tick keeps the label close to real time.
                long sec = (millisUntilFinished + 999) / 1000;
                timeText.setText(sec + " | 跳过");
            }

            // The countdown end goes home directly rather than through onSplashClosedByUser, so
            // the click and pause flags are left as they are.
            @Override
            public void onFinish() {
                ziyingSplashTimer = null;
                trackSplash("ziying", "close", "timerFinish");
                disarmSplashTimeout();
                gotoHomeActivity();
            }
        }.start();
        timeText.setOnClickListener(v -> afterSkipShell.run());
        if (skipBar != null) {
            skipBar.setOnClickListener(v -> afterSkipShell.run());
        }
        //广告图片设置
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(ziYing.getImageUrl()), image);
        // The open type, title, URL and app id ride on the image's tags. The click listener reads
        // them back from the clicked view.
        image.setTag(ziYing.getOpenType());
        image.setTag(R.id.id_temp,ziYing.getWebTitle());
        image.setTag(R.id.id_temp1,ziYing.getWebUrl());
        image.setTag(R.id.id_temp2,ziYing.getAppId());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.event(getApplicationContext(), "ad_splash_click", "ad_network=self,ad_position=splash");
                if (ziyingSplashTimer != null) {
                    ziyingSplashTimer.cancel();
                    ziyingSplashTimer = null;
                }
                disarmSplashTimeout();
                // Posted as sticky through EventBus, so a subscriber that registers later, such as
                // the next screen, still receives event 90 with the ad's target.
                MessageEvent event = new MessageEvent(90);
                event.setFlag(v.getTag().toString());
                event.setFlag1(v.getTag(R.id.id_temp).toString());
                event.setFlag2(v.getTag(R.id.id_temp1).toString());
                event.setFlag3(v.getTag(R.id.id_temp2).toString());
                EventBus.getDefault().postSticky(event);
                trackSplash("ziying", "close", "adClick");
                onSplashClosedByUser();
            }
        });
        // The impression is recorded as soon as the view is built, before Glide has loaded the
        // image.
        AnalyticsTracker.event(getApplicationContext(), "ad_splash_impression", "ad_network=self,ad_position=splash");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the user cannot leave the splash midway; navigation
        // happens only through the ad and timeout paths.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 方法名称：展示GroMore广告开屏
     */
    private void showGroMoreKaiPingAd() {
        // GroMore uses the same CSJ load API with a mediation slot built in buildSplashAdslot.
        Log.d("GroMore广告","开始1111111");
        loadSplashAd(this);
    }

    //混批模式
    private AdSlot buildSplashAdslot() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The express size is in dp and the image size in px. In half-size mode both heights
        // become four fifths; for example, 2400 px becomes 1920. The mediation slot allows a close
        // button and carries fixed fallback request info.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, UIUtils.getScreenHeight(this));
        int adWidth = UIUtils.getScreenWidthInPx(this);
        int adHeight = UIUtils.getScreenHeight(this);
        if (mIsHalfSize) {
            expressViewHeight = expressViewHeight * 4 / 5;
            adHeight = (int) (adHeight * 4 / 5f);
        }

        return new AdSlot.Builder()
                .setCodeId("GROMORE_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(adWidth, adHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setAllowShowCloseBtn(true)
                        .setMediationSplashRequestInfo( new MediationSplashRequestInfo("pangle","PANGLE_SPLASH_SLOT_ID","PANGLE_APP_ID",""){})
                        .build())
                .build();
    }

    /**
     * Load success is ignored; the ad is shown only on render success. Load or render failure
     * marks loaded, cancels the timeout and goes home.
     */
    private void loadSplashAd(Activity activity) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数
        AdSlot adSlot = buildSplashAdslot();
        //加载开屏广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            //请求广告失败
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                mHasLoaded = true;
                disarmSplashTimeout();
                trackSplash("gromore", "fail", String.valueOf(error));
                gotoHomeActivity();
                AnalyticsTracker.event(getApplicationContext(), "ad_error", "ad_network=gromore,ad_position=splash,error="+error);
            }

            //请求广告成功
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            //渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad, mSplashContainer);
            }

            //渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                mHasLoaded = true;
                disarmSplashTimeout();
                trackSplash("gromore", "fail", "render:" + error);
                gotoHomeActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Cancels the outer timeout, hides the SDK skip button and keeps the ad for the compliance
     * close. It then wires the show, click and close callbacks, renders into the cleared container
     * and adds the app's close button.
     */
    private void showSplashAd(CSJSplashAd ad, FrameLayout splashView) {
        if (ad == null || splashView == null) {
            return;
        }
        mHasLoaded = true;
        disarmSplashTimeout();
        try {
            ad.hideSkipButton();
        } catch (Throwable ignored) {
        }
        mActiveCsjSplashForComplianceSkip = ad;
        //设置广告事件监听
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd shownAd) {
                // The ecpm details are read from the mediation manager only after the show
                // callback, which is when the SDK provides them.
                trackSplash("gromore", "show", "");
                //获取ecpm信息，请在展示后调用
                MediationBaseManager mediationManager = ad.getMediationManager();
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    double ecpm = showEcpm.getEcpm();
                    String mSdkName = showEcpm.getSdkName();
                    String slotId = showEcpm.getSlotId();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

                next();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                mActiveCsjSplashForComplianceSkip = null;
                trackSplash("gromore", "close", "onSplashAdClose");
                onSplashClosedByUser();
            }
        });

        // Clearing first leaves only this ad and, right after, the close button in the container.
        splashView.removeAllViews();
        //把开屏视图添加到区域中
        ad.showSplashView(splashView);
        attachComplianceSplashSkip("gromore");
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown's onFinish from navigating after the activity is
        // destroyed.
        if (ziyingSplashTimer != null) {
            ziyingSplashTimer.cancel();
            ziyingSplashTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The single close path for ads. It cancels the timeout and resets the click and pause flags
     * so a later onResume cannot act on a stale isAdCover, then navigates.
     */
    private void onSplashClosedByUser() {
        disarmSplashTimeout();
        isAdCover = false;
        isClickAd = false;
        isPause = false;
        gotoHomeActivity();
    }

    /**
     * Removing message 1 first means re-arming, as in the GDT-to-CSJ fallback, replaces the
     * pending timeout instead of adding a second one.
     */
    private void armSplashTimeout(long delayMs) {
        mSplashLoading = true;
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, delayMs);
    }

    /**
     * Clearing the flag and removing the message together cover a message that is already being
     * dispatched as well as one still queued.
     */
    private void disarmSplashTimeout() {
        mSplashLoading = false;
        mHandler.removeMessages(1);
    }

    /**
     * 按阶段上报开屏埋点：{@code ad_splash_*} / {@code ad_error}。
     */
    private void trackSplash(String network, String stage, String detail) {
        // A null detail becomes "" so the event text never contains "null".
        if (detail == null) {
            detail = "";
        }
        // Maps the stage to an event name: show to impression, click to click, close to skip, fail
        // to error, and any other stage such as "start" keeps the impression default. For example,
        // ("gdt", "fail", "code:msg") sends ad_error with
        // "ad_network=gdt,stage=fail,detail=code:msg".
        String name = "ad_splash_impression";
        if ("show".equals(stage)) {
            name = "ad_splash_impression";
        } else if ("click".equals(stage)) {
            name = "ad_splash_click";
        } else if ("close".equals(stage)) {
            name = "ad_splash_skip";
        } else if ("fail".equals(stage)) {
            name = "ad_error";
        }
        AnalyticsTracker.event(getApplicationContext(), name, "ad_network=" + network + ",stage=" + stage + ",detail="
                + detail);
    }
}
