/*
 * Application subclass that boots the app's shared singletons, analytics, crash reporting and the
 * mediation ad SDK, then acts as a process-wide helper reached through the static getInstance.
 * onCreate publishes the instance first and wires the singletons to this context, while the
 * heavier services in initBaseService run at startup only when a stored app-open count exists.
 * Screens call its startActivity overloads, jump routers and transition helpers, which pack string
 * extras as key0, key1, … and play a matching animation. It also holds the static login TOKEN, a
 * debounced background upload of local period records, the middle ad slot rotation kept in
 * SharedPreUtil, the cached self-run ad config, and small file, JSON and network utilities.
 */
package com.jaldera.womanhelper.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.ad.adSelfCom.AdSelfComMain;
import com.jaldera.womanhelper.bean.ad.middleTurn.AdMiddleTurn;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.MainClass;
import com.jaldera.womanhelper.bean.shopHomeTemplate.ListTemplatePic;
import com.jaldera.womanhelper.bean.uploadMensData.UploadMensData;
import com.jaldera.womanhelper.bean.userInfoSimple.SimpleData;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.Hint;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.control.ad.AdControl;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.HeightWeightChartActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.course.courseMainNew.CourseMainAndPurseActivity;
import com.jaldera.womanhelper.ui.discovery.DiscoveryActivity;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.login.newLogin.LoginOneBindPhoneActivity;
import com.jaldera.womanhelper.ui.me.vip.VipActivity;
import com.jaldera.womanhelper.ui.mens.ovulationTestPaper.OvulationTestPaperActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;
import com.jaldera.womanhelper.ui.special.SpecialCateActivity;
import com.jaldera.womanhelper.ui.special.SpecialDetailActivity;
import com.jaldera.womanhelper.ui.tool.ToolBabyBloodTypeActivity;
import com.jaldera.womanhelper.ui.tool.ToolBabyHeightActivity;
import com.jaldera.womanhelper.ui.tool.ToolEatAndDoActivity;
import com.jaldera.womanhelper.ui.tool.ToolQinggongbiaoActivity;
import com.jaldera.womanhelper.ui.tool.ToolShopListActivity;
import com.jaldera.womanhelper.ui.tool.ToolTaidongActivity;
import com.jaldera.womanhelper.ui.tool.ToolTangshaiActivity;
import com.jaldera.womanhelper.ui.tool.ToolTodoListActivity;
import com.jaldera.womanhelper.ui.tool.babyWeight.ToolBabyWeightCalActivity;
import com.jaldera.womanhelper.ui.tool.contraction.ToolContractionActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.RomUtil;
import com.jaldera.womanhelper.util.SafeActivityStarter;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppContext extends MultiDexApplication
{
    /**
     * True while the ten-minute countdown started by getDownTime is running; onFinish and
     * timeRestart clear it, and it is what stops getDownTime from starting a second timer.
     */
    public boolean timering = false;
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private final static int CACHE_TIME = 60 * 60 * 1000;
    public final static String PAGE_SIZE = "20";
    public final static String UTF_8 = "UTF-8";
    public final static String GB2312 = "GB2312";
    public final static String GBK = "GBK";
    /**
     * Codes returned by getNetworkType; the value 0, which has no constant, means no active
     * network or a mobile network whose extra info is empty.
     */
    public final static int NETTYPE_WIFI = 0x01;
    public final static int NETTYPE_CMWAP = 0x02;
    public final static int NETTYPE_CMNET = 0x03;
    public static int listFriction = 2;
    public String NET_OKHTTP_CACHE = "okhttp/cache";
    public static boolean LOGIN = false;
    /**
     * isLogin treats any non-empty value as logged in, and doUploadMensDataInternal parses it with
     * Integer.parseInt, so a logged-in token has to be a numeric user id.
     */
    public static String TOKEN = "";//用户的userid

    /**
     * Shared Gson used by fromJson, getAppConfig, the ad rotation, the self-run ad cache and the
     * period upload.
     */
    public Gson gson = new Gson();
    //图片储存地址
    public String IMAGE_SAVE_PATH = "/jqgj/image";
    //视频本地压缩图片地址
    public String VIDEO_COMPRESS_PATH = "/jqgj/video/compress";
    //音频本地储存地址
    public String AUDIO_SAVE_PATH = "/jqgj/download/audio";
    //apk本地储存地址
    public String APK_SAVE_PATH = "/jqgj/download/apk";
    public int customerActivityStatus = 0;//客户端当前的页面标识

    public long homeTime;//记录用户无操作时的时间值
    /**
     * Created anew by initTime each time getDownTime starts a run; stays null until the first run,
     * which is why timeRestart checks it.
     */
    private CountDownTimer timer;
    /**
     * Assigned at the start of onCreate so singletons set up later in onCreate can already call
     * getInstance; null before the Application object is created.
     */
    private static AppContext instance;

    public boolean isUpload = false;//记录是否更新
    public String newVersion = "0";//新版本信息
    public String downUrl = "";
    public boolean hasMainActivity = false;//记录是否存在MainActivity对象
    public boolean isPicCreate = false;
    //友盟
    {
        // Instance initializer: runs once when the system constructs the Application, before
        // onCreate, and registers the share-platform keys with the social-share SDK.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setPinterest("YOUR_PINTEREST_APP_ID");
    }

    /**
     * Forward slide: the new page enters from the right while the current one leaves to the left.
     * overridePendingTransition affects the transition just requested, so call this right after
     * starting the activity.
     */
    public void activity_in(Activity activity){
        activity.overridePendingTransition(R.anim.activity_righttoleft,R.anim.activity_righttoleft_left);
    }
    /**
     * Mirror of activity_in for closing a page, meant to be called right after finish.
     */
    public void activity_out(Activity activity){
        activity.overridePendingTransition(R.anim.activity_lefttoright_left,R.anim.activity_lefttoright);
    }
    /**
     * Bottom-up enter animation; the startActivity overloads use it for LoginActivity and for
     * animation code 1.
     */
    public void activity_in2(Activity activity){
        activity.overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_alpha_open_second);
    }
    /**
     * Closing pair for pages opened with activity_in2: no enter animation for the revealed page,
     * and the closing page slides down.
     */
    public void activity_out2(Activity activity){
        activity.overridePendingTransition(0, R.anim.activity_top_to_bottom);
    }
    /**
     * Fade-in pair, used by the startActivity overload for animation code 2.
     */
    public void activity_in_alpha(Activity activity){
        activity.overridePendingTransition(R.anim.activity_alpha_open_first,R.anim.activity_alpha_open_second);
    }
    /**
     * Fade-out exit with no enter animation for the page underneath.
     */
    public void activity_out_alpha(Activity activity){
        activity.overridePendingTransition(0,R.anim.activity_main_out_alpha);
    }

    /**
     *  @param colorId 需要设置的颜色(转换过的int类型)
     *  @param isFullScreen 标示是否全透明模式
     *  处理Activity的透明度以及非全屏页面蒙版色
     *
     */
    public void setStatusBarColor(Activity activity, int colorId, boolean isFullScreen) {
        // In full-screen mode FLAG_TRANSLUCENT_STATUS is added and then cleared, so the end state
        // comes from the layout flags: content is laid out under the status bar,
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar, and the bar colour
        // becomes transparent. Otherwise colorId, already a resolved colour int and not a resource
        // id, is painted directly.
        if( isFullScreen ){//全透明模式
            activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );//透明顶部状态栏
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set translucent status bar background
            window.setStatusBarColor(Color.TRANSPARENT);
        }else {
            activity.getWindow().setStatusBarColor(colorId);
        }
    }

    /**
     * Order matters: the instance is published first, then each singleton gets this context, so
     * any of them can call getInstance during its own setup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        MultiDex.install(this);
        //异常上传
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
        // DbUtil receives both this and getApplicationContext cast to AppContext; the cast holds
        // because this class is the process's Application.
        JUtils.initialize(this);
        DeviceManager.getInstance().setContext(this);
        SharedPreUtil.getInstance().setContext(this);
        DbUtil.getInstance().setContext(this, (AppContext) getApplicationContext());
        VolleyUtils.createInstance(this);
        Hint.getInstance().setContext(this);
        AudioServiceImpl.getInstance().initAudioService(this);
        ModelImpl.getInstance(this);

        // Only the analytics pre-init runs on every start; the full init and the remaining
        // services are deferred below.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", RomUtil.getRomStr());
        // The full services start here only when SharedPreUtil already holds a non-empty app-open
        // count; otherwise they stay uninitialised until initBaseService is called.
        if(!StringUtils.isEmpty(SharedPreUtil.getInstance().getAppOpenCount())){
            initBaseService();
        }
    }
    public static AppContext getInstance(){
        return instance;
    }

    /**
     * Second-stage start-up: full analytics init, image loaders, HTTP client and the mediation ad
     * SDK. It is public so it can run after onCreate when onCreate skipped it.
     */
    public void initBaseService(){
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", RomUtil.getRomStr(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // DbUtil and VolleyUtils are set up again here even though onCreate already did so, so
        // this method works on its own whichever path reaches it.
        DbUtil.getInstance().setContext(this, (AppContext) getApplicationContext());//这个一定要了，DbUtil！
        ImageLoadGlide.getInstance().setContext(this);
        GlideImageLoad.getInstance().setContext(this);
        VolleyUtils.createInstance(this);
        // The ad SDK starts last, after the HTTP and image singletons it may rely on for ad
        // rendering are in place.
        initMediationAdSdk(this);
    }

    //初始化穿山甲聚合SDK
    private void initMediationAdSdk(Context context) {
        // init only registers the configuration; start brings the SDK up asynchronously, and the
        // callback only logs the outcome, so nothing here waits for the SDK to be ready.
        TTAdSdk.init(context, buildConfig(context));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("TTAdSdk","mediation start ok, ver=7.6.4.3, ready=" + TTAdSdk.isSdkReady());
            }
            @Override
            public void fail(int code, String msg) {
                Log.w("TTAdSdk","mediation start fail code=" + code +" msg=" + msg);
            }
        });
    }

    /**
     * Mediation mode on, single process, no debug logging; the custom controller supplies the
     * privacy answers given to the SDK.
     */
    private TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("经期管家安卓")
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .useMediation(true) //是否使用聚合模式
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false) //不支持多进程则设置为false
                .setMediationConfig(getMediationConfig())
                .customController(getTTCustomController())//隐私权限控制
                .build();
    }

    /**
     * getCustomLocalConfig(null) always returns null, so the mediation config is built without a
     * local fallback configuration.
     */
    private MediationConfig getMediationConfig() {
        return new MediationConfig.Builder()
                .setCustomLocalConfig(getCustomLocalConfig(null))
                .build();
    }

    /**
     * Turns a JSON string into a JSONObject; an empty or null string, or text that fails to parse,
     * yields null instead of an exception.
     */
    private JSONObject getCustomLocalConfig(String customLocalConfig) {
        JSONObject jsonObject;
        if (TextUtils.isEmpty(customLocalConfig)) {
            jsonObject = null;
        } else {
            try {
                jsonObject = new JSONObject(customLocalConfig);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    /**
     * Answers false to every device-data permission query the SDK makes (Wi-Fi state, phone state,
     * external write, Android ID, location), returns no MAC address, and reports false for both
     * personalised-ad limits in the mediation privacy config.
     */
    private TTCustomController getTTCustomController() {

        return new TTCustomController() {public boolean isCanUseWifiState() { return false; } public String getMacAddress() { return null; } public boolean isCanUsePhoneState() { return false; } public boolean alist() { return false; } public boolean isCanUseWriteExternal() { return false; } public boolean isCanUseAndroidId() { return false; } public boolean isCanUseLocation() { return false; } public MediationPrivacyConfig getMediationPrivacyConfig() { return new MediationPrivacyConfig() { public boolean isLimitPersonalAds() { return false; } public boolean isProgrammaticRecommend() { return false; } }; }};
    }

    /**
     * Login is judged by the static TOKEN alone; the LOGIN flag is not consulted.
     */
    public boolean isLogin(){
        return !TextUtils.isEmpty(TOKEN);
    }

    /**
     * The context is cast to Activity for the transition, so callers must pass an Activity or a
     * ClassCastException follows.
     */
    public void goToLogin(Context _context){
        _context.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        activity_in2((Activity) _context);
    }
    /**
     * Logged-in users get TOKEN; anonymous users get the device id stored under "DeviceDefault" in
     * SharedPreUtil, so the result is never the empty TOKEN while logged out.
     */
    public String getToken(){
        if(isLogin()){
            return TOKEN;
        }else {
            return SharedPreUtil.getInstance().getValByKeyFromShared("DeviceDefault");
        }
    }
    /**
     * Builds one line such as "appVersion=A deviceName=B deviceVersion=C" from DeviceManager.
     */
    public String getMyDeviceMsg(){
        return "appVersion=" +DeviceManager.getInstance().getAppVersionName() + " " +
                "deviceName=" + DeviceManager.getInstance().getDeviceName() + " " +
                "deviceVersion=" + DeviceManager.getInstance().getDeviceVersion();
    }
    /**
     * Ten minutes (600,000 ms) ticking every second. Each tick posts event 0 with whole seconds
     * left, truncated by integer division, and finishing posts event 1 and clears timering.
     */
    public void initTime(){
        timer = new CountDownTimer(1000 * 60 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 59,999 ms remaining is shown as "59秒".
                EventBus.getDefault().post(new MessageEvent(0,(millisUntilFinished / 1000) + "秒"));
            }

            @Override
            public void onFinish() {
                timering = false;
                EventBus.getDefault().post(new MessageEvent(1,null));

            }
        };
    }
    /**
     * Starts a fresh countdown only when none is running and returns true; returns false and
     * leaves the running timer untouched otherwise.
     */
    public Boolean getDownTime(){
        if(!timering){
            timering = true;
            initTime();
            timer.start();
            return true;
        }else {
            return false;
        }
    }
    /**
     * 停止并重置倒计时
     */
    public void timeRestart(){
        //未初始化则直接退出
        if(null == timer){
            return;
        }
        // Cancelling does not fire onFinish, so the flag is cleared and event 1 posted here by
        // hand, letting listeners handle a reset exactly like a natural finish.
        timer.cancel();
        timering = false;
        EventBus.getDefault().post(new MessageEvent(1,null));
    }
    /**
     * 启动新界面
     * @param startActivity
     * @param context
     * @param msg
     */
    public void startActivity(Class startActivity, Context context, String... msg) {
        // The Intent targets this application's package and is launched by the caller's context,
        // which must be an Activity because the transition below casts it.
        Intent intent = new Intent(this, startActivity);
        // Each extra is stored under its index: startActivity(X.class, ctx, "a", "b") puts
        // key0="a" and key1="b". With no extra strings, no bundle is attached.
        if(msg != null && msg.length != 0){
            Bundle bundle = new Bundle();
            for(int i = 0 ; i < msg.length ; i++){
                bundle.putString("key" + i, msg[i]);
            }
            intent.putExtras(bundle);
        }
        // If SafeActivityStarter reports the launch failed, no transition is applied.
        if(!SafeActivityStarter.start(context, intent)){
            return;
        }
        //登陆页面默认上下滑动
        if(startActivity == LoginActivity.class){
            activity_in2((Activity) context);
        }else {
            activity_in((Activity) context);
        }
    }

    /**
     * 启动新界面并指定进入动画
     * @param animation 0右滑进入，1底部弹出，2渐显，3无动画
     */
    public void startActivity(Class startActivity, Context context, int animation, String... msg) {
        // Same extras scheme as the overload above; an int third argument selects this overload,
        // so startActivity(X.class, ctx, 1, "2") means animation 1 with key0="2".
        Intent intent = new Intent(this, startActivity);
        if(msg != null && msg.length != 0){
            Bundle bundle = new Bundle();
            for(int i = 0 ; i < msg.length ; i++){
                bundle.putString("key" + i, msg[i]);
            }
            intent.putExtras(bundle);
        }
        if(!SafeActivityStarter.start(context, intent)){
            return;
        }
        // 0 slide from the right, 1 bottom-up, 2 fade, 3 no animation; any other value falls back
        // to the slide.
        switch (animation){
            case 0:
                activity_in((Activity) context);
                break;
            case 1:
                activity_in2((Activity) context);
                break;
            case 2:
                activity_in_alpha((Activity) context);
                break;
            case 3:
                ((Activity)context).overridePendingTransition(0,0);
                break;
            default:
                activity_in((Activity) context);
                break;
        }
    }

    /**
     * 查看照片
     * @param startActivity
     * @param context
     * @param imageList
     * @param position
     * @param v
     */
    public void startActivityToPhotoView(Class startActivity, Context context, ArrayList imageList, String position, View v) {
        // Opens the photo viewer with the start index as a string extra "position" and an optional
        // list of image paths.
        Intent intent = new Intent(this, startActivity);
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        intent.putExtras(bundle);

        // The second putExtras merges into the intent's extras, so "position" and "imageList" both
        // arrive.
        if (imageList != null) {
            bundle = new Bundle();
            bundle.putStringArrayList("imageList", imageList);
            intent.putExtras(bundle);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the context passed in is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The viewer scales up from the centre of the tapped view v, which must not be null since
        // its size is read.
        if(!SafeActivityStarter.start(context, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(v,v.getWidth()/2,v.getHeight()/2,0,0).toBundle())){
            return;
        }
    }

    /**
     * 查看照片
     * @param startActivity
     * @param context
     * @param mixDataJson
     * @param position
     * @param v
     * @param isShowControl
     */
    public void startActivityToPhotoView(Class startActivity, Context context, String mixDataJson, String position, boolean isShowControl,  boolean isAllowDelete, View v) {
        // Variant that passes mixed media as a JSON string and two booleans controlling the
        // viewer's controls and whether deletion is allowed.
        Intent intent = new Intent(this, startActivity);
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putString("mixDataJson", mixDataJson);
        bundle.putBoolean("isShowControl", isShowControl);
        bundle.putBoolean("isAllowDelete", isAllowDelete);

        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(!SafeActivityStarter.start(context, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(v,v.getWidth()/2,v.getHeight()/2,0,0).toBundle())){
            return;
        }
    }

    /**
     * 推迟上传：短时间内的多次请求合并为一次上传。
     */
    private static final long MENS_UPLOAD_DEBOUNCE_MS = 1500L;
    /**
     * Bound to the main looper, so the debounce timer runs on the main thread whichever thread
     * calls uploadMensData.
     */
    private final Handler mensUploadHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so two uploads can never run at the same time.
     */
    private final ExecutorService mensUploadExecutor = Executors.newSingleThreadExecutor();
    private final Runnable mensUploadRunnable = this::flushMensUpload;
    /**
     * Running marks an upload in progress on the executor; pending marks a request not yet taken
     * by an upload. Both are read and written only inside synchronized blocks on this object.
     */
    private boolean mensUploadRunning = false;
    private boolean mensUploadPending = false;

    /**
     * Logged-out calls are dropped. Each call marks work pending and restarts the 1.5 s delay, so
     * a burst collapses into one upload: calls at 0, 500 and 1,000 ms produce a single flush at
     * about 2,500 ms.
     */
    public void uploadMensData() {
        if (!isLogin()) {
            return;
        }
        synchronized (this) {
            mensUploadPending = true;
        }
        // Removing the earlier post before re-posting is what makes the last call in a burst win.
        mensUploadHandler.removeCallbacks(mensUploadRunnable);
        mensUploadHandler.postDelayed(mensUploadRunnable, MENS_UPLOAD_DEBOUNCE_MS);
    }

    /**
     * Runs on the main thread and hands the real work to the executor. It moves the pending
     * request into the running state in one locked step, so a request that arrives during an
     * upload is kept pending rather than lost.
     */
    private void flushMensUpload() {
        synchronized (this) {
            // While an upload runs, pending stays true and the finally block below re-posts this
            // runnable, so the later request is still sent.
            if (mensUploadRunning) {
                return;
            }
            if (!mensUploadPending) {
                return;
            }
            mensUploadRunning = true;
            mensUploadPending = false;
        }
        // The finally block clears running even when the upload throws, for example on a
        // non-numeric token, so later requests are not blocked forever.
        mensUploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doUploadMensDataInternal();
                } finally {
                    // Locking on AppContext.this matches the synchronized(this) blocks above; a
                    // plain this here would refer to the anonymous Runnable.
                    synchronized (AppContext.this) {
                        mensUploadRunning = false;
                        if (mensUploadPending) {
                            mensUploadHandler.removeCallbacks(mensUploadRunnable);
                            mensUploadHandler.postDelayed(mensUploadRunnable, MENS_UPLOAD_DEBOUNCE_MS);
                        }
                    }
                }
            }
        });
    }

    /**
     * Collects the local period rows of the current user, derives end, next start and ovulation
     * dates for each row, and posts them as one JSON array. Runs on the upload executor.
     */
    private void doUploadMensDataInternal() {
        if (!isLogin()) {
            return;
        }
        // Anonymous rows are bound to the current user first, so records made before login carry
        // this user id and pass the filter below.
        DbUtil.getInstance().bindAnonymousMensDataToCurrentUser();
        DbUtil.getInstance().bindAnonymousEventDataToCurrentUser();
        ArrayList<Map<String, Object>> mensData = DbUtil.getInstance().mensSelectAllData();
        ArrayList<UploadMensData> listLocal = new ArrayList<>();
        // getToken returns TOKEN here because login was just checked; parseInt throws on a
        // non-numeric value.
        int myUserId = Integer.parseInt(getToken());
        for (Map<String, Object> map : mensData) {
            UploadMensData uploadMensData = new UploadMensData();
            // Rows of any other user id are skipped; each row's userId must parse as an int.
            if (myUserId != Integer.parseInt(map.get("userId").toString())) {
                continue;
            }
            uploadMensData.setUserId(myUserId);
            uploadMensData.setMid(DeviceManager.getInstance().getMID());
            String mensTime = map.get("mensTime").toString();
            uploadMensData.setLastYueJingKEY(mensTime);//上次经期 mensTime
            Date dateMensTime = StringUtils.toDate2(mensTime);
            int mensCircle = Integer.parseInt(map.get("mensCircle").toString());
            int mensDays = Integer.parseInt(map.get("mensDays").toString());
            uploadMensData.setYueJingComeDaysKEY(mensDays);//经期持续天数   mensDays
            Calendar calender = Calendar.getInstance();
            calender.setTime(dateMensTime);
            // Calendar is lenient, so an overflowing day rolls into the next month. A start on day
            // 10 with mensDays 5 gives an end on day 10 + 5 - 1 = 14.
            calender.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DAY_OF_MONTH) + mensDays - 1);
            uploadMensData.setLastYueJingEndKEY(StringUtils.getYyyyMmDdFromDate(calender.getTime()));//上次经期最后一天
            calender.setTime(dateMensTime);
            // Next start is start plus the cycle length: day 10 with mensCircle 28 gives day 38,
            // which in a 31-day month becomes day 7 of the next month.
            calender.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DAY_OF_MONTH) + mensCircle);
            uploadMensData.setNextYueJingKEY(StringUtils.getYyyyMmDdFromDate(calender.getTime()));//下次经期开始 经期周期
            // Counts back 14 days from the next start already held in the calendar, so ovulation
            // is start + cycle - 14: day 7 of the next month becomes day 24 of the start month.
            calender.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DAY_OF_MONTH) - 14);
            uploadMensData.setPaiLuanRiKEY(StringUtils.getYyyyMmDdFromDate(calender.getTime()));//排卵日
            uploadMensData.setIsYuCeKEY(0);//是否是预测
            uploadMensData.setIsUnCompleteKey(1);//是否不完整
            listLocal.add(uploadMensData);
        }
        // 避免向服务器提交空数组
        if (listLocal.isEmpty()) {
            // With no rows for this user nothing is sent; the log records the user id and the
            // total local row count for diagnosis.
            Log.w("MensDataUpload", "skip empty mens upload, userId=" + myUserId
                    + ", localRows=" + (null == mensData ? 0 : mensData.size()));
            return;
        }
        // 上传到服务器
        String dataURL = URLManager.getInstance().getURLMensDataUpload();
        // The request is fire-and-forget: the response and any error are ignored and nothing
        // retries here, so the next upload happens only on the next uploadMensData call.
        VolleyUtils.getInstance().postContent(dataURL, gson.toJson(listLocal),new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String s) {
            }

            @Override
            public void errorMsg(String msg) {
            }
        });
    }


    /**
     * 获取本地缓存的全局配置信息
     */
    public Data getAppConfig(){
        // Parses the global config cached by SharedPreUtil on every call; any parse failure yields
        // null, and callers treat null as config unavailable.
        Data gdtAllKeyReturn;
        try{
            gdtAllKeyReturn = gson.fromJson(SharedPreUtil.getInstance().getAllConfigJson(),Data.class);
        }catch (Exception e){
            gdtAllKeyReturn = null;
        }
        return  gdtAllKeyReturn;
    }

    /**
     * 检测网络是否可用
     *
     * @return
     */
    public boolean isNetworkConnected() {
        // True when an active network is connected or connecting; false when there is no active
        // network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Enables every StrictMode thread check with log-only penalties, so violations are reported
     * but the app keeps running.
     */
    private static void setThreadPolicy() {

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()

                .detectAll()
                .penaltyLog()
                .build());

    }

    /**
     * VM-wide counterpart of setThreadPolicy, again with log-only penalties.
     */
    private static void setVmPolicy() {

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()

                .detectAll()

                .penaltyLog()

                .build());

    }
    /**
     * 判断缓存数据是否可读
     *
     * @param cachefile
     * @return
     */
    public boolean isReadDataCache(String cachefile) {
        // Reads and deserialises the whole file just to test it, so the cost equals a full
        // readObject call.
        return readObject(cachefile) != null;
    }

    /**
     * 判断缓存是否存在
     *

     * @return
     */
    private boolean isExistDataCache(String cachefile) {
        // Checks the app's private files directory, the same place openFileInput and
        // openFileOutput use.
        boolean exist = false;
        File data = getFileStreamPath(cachefile);
        if (data.exists())
            exist = true;
        return exist;
    }

    /**
     * 读取对象
     *
     * @param file
     * @return
     */
    public Serializable readObject(String file) {
        // Returns null when the file is missing or cannot be read. When the stored class no longer
        // matches (InvalidClassException) the file is deleted, so the next call returns null
        // without retrying the failing read.
        if (!isExistDataCache(file))
            return null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = openFileInput(file);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败 - 删除缓存文件
            if (e instanceof InvalidClassException) {
                // Other failures leave the file in place.
                File data = getFileStreamPath(file);
                data.delete();
            }
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 保存对象
     *
     * @param ser
     * @param file
     * @return
     */
    public boolean saveObject(Serializable ser, String file) {
        // Overwrites the private file on every call and returns true only when the object was
        // written and flushed; any exception is logged and turns into false.
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 清除缓存目录
     *

     * @return 返回清除成功的个数
     */
    private int clearCacheFolder(File dir, long numDays) {

        // Walks the directory depth first and returns how many files and folders were deleted; a
        // null or non-directory argument returns 0.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {

            try {

                // Sub-folders are cleared first, so a folder emptied this way can pass the age
                // test and be deleted in the same pass.
                for (File child : dir.listFiles()) {

                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // numDays is compared directly with File.lastModified, so it acts as a cutoff
                    // in epoch milliseconds, not as a day count.
                    if (child.lastModified() < numDays) {
                        if (child.delete())
                            deletedFiles++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        return deletedFiles;

    }

    /**
     * 当前网络类型的描述
     * @return
     */
    public String  getNetworkTypeStr(){
        // Maps getNetworkType to a label: 1 → "wifi", 2 or 3 → "4g", 0 → empty string, anything
        // else → "未知".
        int networkType = getNetworkType();
        switch (networkType){
            case NETTYPE_WIFI:
                return "wifi";
            case NETTYPE_CMNET:
            case NETTYPE_CMWAP:
                return "4g";
            case 0:
                return "";
            default:
                return "未知";
        }
    }
    /**
     * 获取当前网络类型
     *
     * @return
     * 	0：没有网络
     * 	1：WIFI网络
     * 	2：WAP网络
     * 	3：NET网络
     */
    public int getNetworkType() {
        // Returns 0 with no active network, 1 for Wi-Fi, 3 for a mobile network whose extra info
        // equals "cmnet" in any letter case, and 2 for any other non-empty mobile extra info. A
        // mobile network with empty extra info, and every other network type, returns 0.
        int netType = 0;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            if(!StringUtils.isEmpty(extraInfo)){
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }

    /**
     * 消除缓存
     */
    public void clearAppCache() {

    }


    /**
     * Looks up this app's own package and never returns null: a failed lookup yields an empty
     * PackageInfo whose fields are unset.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);

        }

        return pi == null ? new PackageInfo() : pi;

    }

    /**
     *  Json字符串->Object
     *
     */
    public synchronized  <T> T fromJson(String json, Class classObject){
        // Unchecked cast to the caller's type. Any parse error is reported as an analytics event
        // carrying the raw JSON, and null is returned instead of throwing, so callers must check
        // for null.
        T t = null;
        try {
            t = (T) gson.fromJson(json, classObject);
        } catch (Exception e) {
            MobclickAgent.onEvent(getApplicationContext(), "ceshi", "AppContext-fromJson " + json);
        }
        return t;
    }

    /**
     * Middle ad config held in memory through the getter and setter below.
     */
    private com.jaldera.womanhelper.bean.netConfig.adMiddle.MiddleAd MiddleAd;

    public com.jaldera.womanhelper.bean.netConfig.adMiddle.MiddleAd getMiddleAd() {
        return  MiddleAd;
    }

    public void setMiddleAd(com.jaldera.womanhelper.bean.netConfig.adMiddle.MiddleAd middleAd) {
        MiddleAd = middleAd;
    }

    /**
     * 中部广告位的轮转平台获取，返回 "平台-次数"
     * @return
     */
    private String getAdMiddleTurn(Data data, int position){
        // Chooses which ad platform the middle slot at this position shows next and returns it as
        // "platform-count". The turn string from config, such as "8-12", lists platforms cycled in
        // order; the cursor for each position is saved as JSON in SharedPreUtil between calls.
        int first,second;
        String adMiddleTurnStr;
        // A missing turn string falls back to platform 8 with count 0, is reported to analytics,
        // and saves nothing.
        if(data.getMiddleAd().getAdtype().get(position).getTurn() == null){
            //异常收集
            MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "getAdMiddleTurn异常,原因 getTurn() == null 位置=" + position);
            adMiddleTurnStr = "8-0";
        } else {
            String[] adMiddleTurnArr = data.getMiddleAd().getAdtype().get(position).getTurn().split("-");
            String adMiddleTurnJson = SharedPreUtil.getInstance().getMiddleAdTurnJson();
            ArrayList<AdMiddleTurn> list;
            // First use of any position: the first listed platform is served, and a new record is
            // stored.
            if(StringUtils.isEmpty(adMiddleTurnJson)){
                //新建
                first = StringUtils.getIntFromString(adMiddleTurnArr[0]);
                second = 0;
                list = new ArrayList<>();
                AdMiddleTurn adMiddleTurn = new AdMiddleTurn();
                adMiddleTurn.setPosition(position);
                // turnFirst 0 and turnSecond -1 mean the next update moves on to index 1, and a
                // first hit on platform 12 produces count 0.
                adMiddleTurn.setTurnFirst(0);
                adMiddleTurn.setTurnSecond(-1);
                list.add(adMiddleTurn);
                adMiddleTurnStr = String.valueOf(first) + "-" + String.valueOf(second);
            } else {
                list = gson.fromJson(adMiddleTurnJson, new TypeToken<ArrayList<AdMiddleTurn>>() {}.getType());
                AdMiddleTurn adMiddleTurn = null;
                // No break, so if several records share a position the last one wins.
                for(AdMiddleTurn adTemp:list){
                    if(adTemp.getPosition() == position){
                        adMiddleTurn = adTemp;
                    }
                }
                // Unknown position in an existing list: serve the first platform and append a
                // fresh record.
                if(adMiddleTurn == null){
                    //新建
                    first = StringUtils.getIntFromString(adMiddleTurnArr[0]);
                    second = 0;
                    adMiddleTurn = new AdMiddleTurn();
                    adMiddleTurn.setPosition(position);
                    adMiddleTurn.setTurnFirst(0);
                    adMiddleTurn.setTurnSecond(-1);
                    list.add(adMiddleTurn);
                } else {
                    //更新
                    if(adMiddleTurn.getTurnFirst() < adMiddleTurnArr.length -1 ){
                        // The cursor wraps: with "8-12" and turnFirst 0 it moves to 1, and at 1,
                        // the last index, it returns to 0.
                        adMiddleTurn.setTurnFirst(adMiddleTurn.getTurnFirst() + 1);
                    } else {
                        adMiddleTurn.setTurnFirst(0);
                    }
                    first = StringUtils.getIntFromString(adMiddleTurnArr[adMiddleTurn.getTurnFirst()]);
                    // Only platform 12 keeps a running count. With "8-12", calls alternate "12-0",
                    // "8-0", "12-1", "8-0", "12-2".
                    if ( first != 12 ){
                        second = 0;
                    } else {
                        adMiddleTurn.setTurnSecond(adMiddleTurn.getTurnSecond() + 1);
                        second = adMiddleTurn.getTurnSecond();
                    }
                }
                adMiddleTurnStr = String.valueOf(first) + "-" + String.valueOf(second);
            }
            //存储最新的轮转状态
            SharedPreUtil.getInstance().setMiddleAdTurnJson(gson.toJson(list));
        }
        return adMiddleTurnStr;
    }

    /**
     * Throttle flag for automatic middle ad loads; set by loadAdMiddleTop and cleared one second
     * later.
     */
    private boolean isAdMiddlePause = false;

    /**
     * Automatic load, subject to the one-second throttle.
     */
    public synchronized void loadAdMiddleTop(Activity _context,  final ViewGroup rel,final int position ){
        loadAdMiddleTop(_context,rel,position,false);
    }
    /**
     * Synchronized on this application object. Checks config and SDK level, advances the rotation
     * for this position, tags the container, then hands it to AdControl for the chosen platform.
     * Any exception, such as a position past the end of a config list, is caught and reported to
     * analytics.
     */
    public synchronized void loadAdMiddleTop(final Activity _context, final ViewGroup rel, final int position, boolean isClickTrigger){
        // Automatic loads are ignored within one second of the previous automatic load.
        // Click-triggered loads neither check nor set the throttle.
        if(!isClickTrigger && isAdMiddlePause){
            return;
        } else if(!isClickTrigger){
            isAdMiddlePause = true;
            // new Handler() binds to the calling thread's looper, so this must be called from a
            // thread with a looper, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAdMiddlePause = false;
                }
            },1000);
        }
        try{
            final Data data = getAppConfig();
            // The slot shows only when config exists, the middle-ad switch and this position's
            // type are both non-zero, and the device API level is strictly above minSystemLimit. A
            // limit of 28 hides the slot on API 28 and shows it from 29.
            if(null != data && null != data.getMiddleAd() &&
                    data.getMiddleAd().getMiddleAdSwitch() != 0 &&
                    data.getMiddleAd().getAdtype().get(position).getType() != 0 &&
                    data.getMiddleAd().getAdtype().get(position).getMinSystemLimit() < Build.VERSION.SDK_INT
                    ){
                rel.setVisibility(View.VISIBLE);
            } else {
                rel.setVisibility(View.GONE);
                return;
            }
            //轮转参数
            String adMiddleTurnStr = getAdMiddleTurn(data, position);
            // getAdMiddleTurn never returns null and always builds two parts, so these two checks
            // only guard against later changes to its format.
            if(null == adMiddleTurnStr){
                //异常收集
                MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "loadAdMiddleTop异常，返回的adMiddleTurnStr为null");
                return;
            }
            String[] strings = adMiddleTurnStr.split("-");
            if(strings.length != 2){
                //异常收集
                MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "loadAdMiddleTop异常，返回的adMiddleTurnStr经过split后未正确分裂成2部分，字符串=" + adMiddleTurnStr);
                return;
            }
            int first = StringUtils.getIntFromString(strings[0]);
            int second = StringUtils.getIntFromString(strings[1]);


            // A timestamp identifying this load request, given to AdControl and saved in the tag
            // along with the position.
            Long adTemp = StringUtils.getCurrentTimeLong();
            AdControl adControl = new AdControl(_context, rel, data.getMiddleAd().getAdtype().get(position).getViewPosition(), position,  adTemp);
            rel.setTag(R.id.id_temp,position);
            rel.setTag(R.id.id_time,adTemp);
            // Platform codes handled: 8, 9, 13 and 18. Any other code, including 12 from the
            // rotation, loads nothing, and the container stays visible.
            switch (first){
                case 8://gdt
                    if( position == 0 ){
                        rel.setBackgroundResource(R.drawable.bg_radius10_white);//1.主页顶部bannner
                    }
                    adControl.showGDTModelAd(data.getGdtAllKeys().get(position).getAppkey() , data.getGdtAllKeys().get(position).getPlacementid());
                    break;
                case 9:// csj
                    if( position == 0  ){//1.主页顶部bannner
                        rel.setBackgroundResource(R.drawable.bg_radius10_white);
                    }
                    adControl.showCSJAd(data.getCSJAllKeys().get(position).getSlotAd());
                    break;
                case 13:// csj 模板
                    if( position == 0 ){//1.主页顶部banner
                        rel.setBackgroundResource(R.drawable.bg_radius10_white);
                        rel.setPadding(JUtils.dip2px(3),JUtils.dip2px(3),JUtils.dip2px(3),JUtils.dip2px(3));
                    }
                    adControl.showCSJAdExpress(data.getCSJAllKeys().get(position).getSlotAd());
                    break;
                case  18:// GroMore 聚合
                    if(position == 0 ){//1.主页顶部banner
                        rel.setBackgroundResource(R.drawable.bg_radius10_white);
                        rel.setPadding(JUtils.dip2px(3),JUtils.dip2px(3),JUtils.dip2px(3),JUtils.dip2px(3));
                    }
                    // The slot id is looked up with bounds and null checks; if none is found the
                    // container is emptied and hidden, and the case is reported to analytics.
                    String groSlotId = resolveGroMoreMiddleSlotId(data, position);
                    if (StringUtils.isEmpty(groSlotId)) {
                        rel.removeAllViews();
                        rel.setVisibility(View.GONE);
                        MobclickAgent.onEvent(getApplicationContext(), "adSelfComException",
                                "loadAdMiddleTop GroMore slotId empty position=" + position);
                    } else {
                        adControl.showGroMoreAdExpress(groSlotId);
                    }
                    break;
                default:
                    break;
            }

        }catch (Exception e){
            //异常收集
            MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "loadAdMiddleTop异常=" + position + " " + e);
        }
    }

    /**
     * Returns the slot id from the CSJ key list at this position, or null when the config, the
     * list or the entry is missing or the position is outside the list.
     */
    private String resolveGroMoreMiddleSlotId(Data data, int position) {
        if (null == data || null == data.getCSJAllKeys()) {
            return null;
        }
        if (position < 0 || position >= data.getCSJAllKeys().size()) {
            return null;
        }
        if (null == data.getCSJAllKeys().get(position)) {
            return null;
        }
        return data.getCSJAllKeys().get(position).getSlotAd();
    }

    /**
     * 刘海屏手机状态栏高度问题
     * @param view
     */
    public void setViewMarginToStatusBarRel(View view){
        // The view's layout params must be RelativeLayout params or the cast throws. The top
        // margin is set in place to the status bar height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, JUtils.getStatusBarHeight(), 0, 0);
    }
    /**
     * LinearLayout counterpart of the method above, with the same cast requirement.
     */
    public void setViewMarginToStatusBarLinear(View view){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, JUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 绑定手机号
     */
    public void phoneBind(Activity _context){
        // Opens the phone-binding screen with the default slide animation and no extras.
        startActivity(LoginOneBindPhoneActivity.class, _context);
    }

    //根据位置返回位置描述
    private String getLocalDesc(int position){
        // Readable name for each self-run ad position from 0 to 8; any other position maps to an
        // empty string.
        switch (position){
            case 0:
                return "大首页顶部_自营广告";
            case 1:
                return "发现详情_自营广告";
            case 2:
                return "购物清单_自营广告";
            case 3:
                return "体检产检_自营广告";
            case 4:
                return "百科详情_自营广告";
            case 5:
                return "帖子列表_首页tab_自营广告";
            case 6:
                return "帖子列表_圈子tab_自营广告";
            case 7:
                return "帖子列表_圈子详情帖子列表_自营广告";
            case 8:
                return "帖子列表_话题详情帖子列表_自营广告";
        }
        return "";
    }

    /**
     * 首页工具点击跳转
     * @param _context
     * @param toolType
     * @param toolName
     * @param url
     * @param toolId
     */
    public void jumpTypeToolDiscovery(Activity _context, int toolType, String toolName, String url, int toolId,String desc) {
        // toolType 0 opens a web page in ReportActivity with key0=toolName and key1=url, toolType
        // 2 routes by the key in url to a native screen, and toolType 1 or any other value does
        // nothing.
        switch (toolType){
            case 0:
                startActivity(ReportActivity.class, _context, toolName, url);
                MobclickAgent.onEvent(_context, desc, "web" + toolName);
                break;
            case 1:
                break;
            case 2:
                // Tools without a case here open nothing, but the analytics event below is still
                // sent for them.
                switch (url){
                    case "screeningSeeBabySex":
                        // The trailing 1 selects the int overload, so this means bottom-up
                        // animation with no extras.
                        startActivity(ToolTangshaiActivity.class, _context, 1);
                        break;
                    case "qingPalaceSeeBabySex":
                        startActivity(ToolQinggongbiaoActivity.class, _context, 1);
                        break;
                    case "quickening":
                        startActivity(ToolTaidongActivity.class, _context, 1);
                        break;
                    case "gongsuo":
                        startActivity(ToolContractionActivity.class, _context);
                        break;
                    case "vaccine":
                        startActivity(ToolTodoListActivity.class, _context, 1, toolName);
                        break;
                    case "examination":
                        startActivity(ToolTodoListActivity.class, _context, 1, toolName);
                        break;
                    case "physical":
                        startActivity(ToolTodoListActivity.class, _context, 1, toolName);
                        break;
                    // Login-gated tools send logged-out users to the login page instead.
                    case "pailuan":
                        if(isLogin()){
                            startActivity(OvulationTestPaperActivity.class, _context);
                        } else {
                            goToLogin(_context);
                        }
                        break;
                    case "applyCourse":
                        if(isLogin()){
                            startActivity(CourseMainAndPurseActivity.class, _context, 1);
                        } else {
                            goToLogin(_context);
                        }
                        break;
                    case "babyBlood":
                        startActivity(ToolBabyBloodTypeActivity.class, _context, 1);
                        break;
                    case "babyHeight":
                        startActivity(ToolBabyHeightActivity.class, _context, 1);
                        break;
                    case "taierWeight":
                        startActivity(ToolBabyWeightCalActivity.class, _context);
                        break;
                    case "special":
                        startActivity(SpecialCateActivity.class, _context, 1);
                        break;
                    // These keys only redirect logged-out users to login; for a logged-in user
                    // nothing opens here.
                    case "mycollect"://我的收藏
                    case "pregnancyDiary"://孕期日记
                    case "babyDiary"://宝宝日记
                    case "friend":
                        if(!isLogin()){
                            goToLogin(_context);
                        }
                        break;
                    case "heightWeightLine"://体重身高线
                        startActivity(HeightWeightChartActivity.class, _context);
                        break;
                    case "motherCourse":
                        if(isLogin()){
                            startActivity(CourseMainAndPurseActivity.class, _context, 1);
                        } else {
                            goToLogin(_context);
                        }
                        break;
                    case "canDo":
                        // Animation 1 with key0 "2"; the "canEat" case below passes key0 "1"
                        // instead.
                        startActivity(ToolEatAndDoActivity.class, _context, 1,"2");
                        break;
                    case "canEat":
                        startActivity(ToolEatAndDoActivity.class, _context, 1,"1");
                        break;
                    case "pregnancyList":
                        startActivity(ToolShopListActivity.class, _context, 1);
                        break;
                    case "more":
                        startActivity(DiscoveryActivity.class, _context);
                        break;
                    case "temperatureLine":
                        startActivity(HeightWeightChartActivity.class, _context);
                        break;

                    // The tool id is turned into a string and passed as key0 to the course page.
                    case "specialCourseDetail":
                        //跳转对应的课程
                        startActivity(CourseDetailActivity.class, _context, 1,toolId+"");
                        break;
                    // No int argument, so the slide overload runs with key0 set to the id and key1
                    // set to desc.
                    case "active":
                        //跳转对应的活动
                        startActivity(ShopEventActivity.class, _context, toolId + "",desc);
                        break;
                }
                // Sent for every toolType 2 tap, whatever the url key.
                MobclickAgent.onEvent(getApplicationContext(), desc, "app内部跳转" + toolName);
                break;
        }
    }


    /**
     * 页面模板跳转
     */
    public void jumpTypeTemplate(Activity context, String desc, ListTemplatePic item) {

        // Routes a template tile by its jump type; each target gets the item id as key0, and some
        // also get desc plus "_模板" as key1. Unknown jump types do nothing.
        switch (item.getJumptype()){
            case 1:
                //产品详情
                startActivity(ProductDetailActivity.class, context, item.getItemids(), desc + "_模板");
                break;
            case 2:
                //商家
                startActivity(StoreDetailActivity.class, context, item.getItemids());
                break;
            case 4:
                //活动
                startActivity(ShopEventActivity.class, context, item.getItemids(), desc + "_模板");
                break;
            case 5:
                //百科帖子
                startActivity(WikiDetailActivity.class, context, item.getItemids());
                break;
            case 6:
                //对应的固定的分类
                startActivity(SpecialDetailActivity.class, context, item.getItemids());
                break;
            case 7:
                //跳转淘宝
                aliBC(context, item.getUrl());
                break;
            // Asks listeners to refresh by posting event 31; no page is opened.
            case 9:
                //刷新
                EventBus.getDefault().post(new MessageEvent(31));
                break;
            // The item's url field is used as the store package id here.
            case 32:
                //直接唤起商店
                jumpAppStore(item.getUrl());
                break;
            case 31:
                startActivity(ReportActivity.class, context, item.getActivity_title(), item.getUrl());
                break;
            case 12:
                //vip
                startActivity(VipActivity.class, context);
                break;
            case 13:
                startActivity(CourseDetailActivity.class, context, item.getItemids());
                break;
            case 40:
                //话题
                startActivity(TopicDetailActivity.class, context, item.getItemids());
                break;
        }
    }

    /**
     * Opens the store listing for the given package id. NEW_TASK is needed because the launch
     * comes from the Application context; if no store app can handle the intent, a toast is shown
     * instead.
     */
    public void jumpAppStore(String url){

        Uri uri=Uri.parse("market://details?id="+ url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            startActivity(intent);
        }catch (Exception e){
            JUtils.Toast("无法找到App store");
        }
    }


    /**
     * isOk false always comes with a null adSelfComMain in the calls here. isOk true normally
     * comes with parsed data, but that data can be null when parsing fails quietly in fromJson.
     */
    public interface AdSelfComCallBack{
        void callBack(boolean isOk, AdSelfComMain adSelfComMain);
    }


    /**
     * Serves the self-run ad config from the SharedPreUtil cache while it is fresh, otherwise from
     * the network. The callback runs on whichever thread delivers the result.
     */
    public void getAdSelfComJson(AdSelfComCallBack  adSelfComCallBack){
        String adSelfComJson = SharedPreUtil.getInstance().getAdSelfComJson();
        String adSelfComJsonTime = SharedPreUtil.getInstance().getAdSelfComJsonTime();
        if(StringUtils.isEmpty(adSelfComJson) || StringUtils.isEmpty(adSelfComJsonTime)){
            loadNetAddSelfCom(adSelfComCallBack);
        } else {
            // Cached data is used only when StringUtils.timeSubMin of the saved time is below 5;
            // any older cache, or a missing JSON or time, goes to the network.
            long adSelfComTime = StringUtils.getLongFromString(adSelfComJsonTime);
            long adSelfComOffset = StringUtils.timeSubMin(adSelfComTime);
            if(adSelfComOffset < 5){
                try{
                    // fromJson returns null rather than throwing on bad JSON, so this catch mainly
                    // handles exceptions thrown inside the callback, and it then falls back to the
                    // network.
                    adSelfComCallBack.callBack(true, fromJson(adSelfComJson, AdSelfComMain.class));
                }catch (Exception e){
                    loadNetAddSelfCom(adSelfComCallBack);
                    MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "本地获取解析失败=" + adSelfComJson);
                }
            } else {
                loadNetAddSelfCom(adSelfComCallBack);
            }
        }
    }

    /**
     * 获取自运营广告位配置请求
     * @param adSelfComCallBack
     */
    private void loadNetAddSelfCom( AdSelfComCallBack adSelfComCallBack){
        // With no network (type 0) the callback gets false at once and no request is made.
        int networkType = getNetworkType();
        if(networkType == 0){
            adSelfComCallBack.callBack(false, null);
            return;
        }
        String typeName = "未知";
        switch (networkType){
            case NETTYPE_WIFI:
                typeName = "wifi";
                break;
            case NETTYPE_CMWAP:
            case NETTYPE_CMNET:
                typeName = "4g";
                break;
        }
        // Sends the device, user and network description, with the network reduced to "wifi" or
        // "4g", to the self-run ad endpoint.
        URLManager.getInstance().loadNetAdCom(SharedPreUtil.getInstance().getDefaultId(),
                SharedPreUtil.getInstance().getPreUserStatus(), DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName(),
                DeviceManager.getInstance().getMID(), DeviceManager.getInstance().getDeviceName(), DeviceManager.getInstance().getDeviceVersion(),
                typeName, "", "", SharedPreUtil.getInstance().getUserSex(),SharedPreUtil.getInstance().getPre(), new ModelBackInter() {
                    @Override
                    public void success(String content) {
                        // The response is an envelope whose data field is DES-encrypted; a missing
                        // envelope or a non-zero code is reported as failure.
                        EncryptionMain encryptionMain = fromJson(content, EncryptionMain.class);
                        if(null == encryptionMain){
                            adSelfComCallBack.callBack(false, null);
                            return;
                        }
                        if(encryptionMain.getCode() != 0){
                            adSelfComCallBack.callBack(false, null);
                            MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "网络获取异常" + " code=" + encryptionMain.getCode() + " msg=" + encryptionMain.getMsg());
                            return;
                        }
                        // The decrypted text is parsed, passed to the callback, and only then
                        // cached together with the current time, which the freshness check in
                        // getAdSelfComJson reads.
                        String resultStr = DESUtil.decryptText(encryptionMain.getData());
                        try{
                            AdSelfComMain adSelfComMain = fromJson(resultStr, AdSelfComMain.class);
                            //回调
                            adSelfComCallBack.callBack(true, adSelfComMain);
                            //本地存储
                            SharedPreUtil.getInstance().setAdSelfComJson(gson.toJson(adSelfComMain));
                            // The cache time is written after the JSON, so a crash between the two
                            // writes leaves no time stored and the next call refetches.
                            SharedPreUtil.getInstance().setAdSelfComJsonTime(StringUtils.getCurrentTimeLong() + "");
                        }catch (Exception e){
                            adSelfComCallBack.callBack(false, null);
                            MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", "网络获取解析失败=" + resultStr);

                        }

                    }

                    @Override
                    public void error(String error) {
                        adSelfComCallBack.callBack(false,null);
                        MobclickAgent.onEvent(getApplicationContext(), "adSelfComException", error);
                    }
                });
    }

    /**
     * 自运营广告点击事件
     * @param strings
     */
    public void adJumpAppStoreClick(String strings){
        // Empty input does nothing. Otherwise the URL-decoded string is requested with GET and the
        // response is ignored, so the request only serves as a click report.
        if (StringUtils.isEmpty(strings)){
            return;
        }
        VolleyUtils.getInstance().okGetRequestMethod(StringUtils.getURLDecoder(strings), new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String s) {

            }

            @Override
            public void errorMsg(String msg) {

            }
        });
    }

    //自运营广告轮转次数的重置
    private void adMiddleSecondRefresh(int position){
        // Resets the platform-12 count for the first record at this position to 0 and saves the
        // list again; nothing changes when no rotation state is stored.
        String adMiddleTurnJson = SharedPreUtil.getInstance().getMiddleAdTurnJson();
        if(!StringUtils.isEmpty(adMiddleTurnJson)){
            ArrayList<AdMiddleTurn> list = gson.fromJson(adMiddleTurnJson, new TypeToken<ArrayList<AdMiddleTurn>>() {}.getType());
            if(null != list){
                for(AdMiddleTurn adTemp:list){
                    if(adTemp.getPosition() == position){
                        adTemp.setTurnSecond(0);
                        break;
                    }
                }
                SharedPreUtil.getInstance().setMiddleAdTurnJson(gson.toJson(list));
            }
        }
    }



    /**
     * 上传推送设备token
     */
    public void uploadDeviceToken(String deviceToken, boolean isFromSharePerData){
        // Reports the push device token along with the default id, user status, baby sex and pre
        // value from SharedPreUtil.
        String dataURL;
        // Resend mode: the token already stored in SharedPreUtil is sent, and nothing happens when
        // none is stored.
        if(isFromSharePerData){
            if(StringUtils.isEmpty(SharedPreUtil.getInstance().getDeviceToken())){
                return;
            }
            dataURL = URLManager.getInstance().getURLDeviceTokenUpload(
                    SharedPreUtil.getInstance().getDefaultId(),
                    SharedPreUtil.getInstance().getPreUserStatus(),
                    SharedPreUtil.getInstance().getBabySex(),
                    SharedPreUtil.getInstance().getPre(),
                    SharedPreUtil.getInstance().getDeviceToken());
        } else {
            // New-token mode: nothing is sent when the new token equals the stored one, so the
            // same token is not uploaded twice.
            if(SharedPreUtil.getInstance().getDeviceToken().equals(deviceToken)){
                return;
            }
            dataURL = URLManager.getInstance().getURLDeviceTokenUpload(
                    SharedPreUtil.getInstance().getDefaultId(),
                    SharedPreUtil.getInstance().getPreUserStatus(),
                    SharedPreUtil.getInstance().getBabySex(),
                    SharedPreUtil.getInstance().getPre(), deviceToken);
        }

        VolleyUtils.getInstance().okGetRequestMethod(dataURL, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String s) {
                // The response is DES-encrypted JSON; decrypt or parse failures, including a null
                // result, are swallowed silently.
                try{
                    String decryptText = DESUtil.decryptText(s);
                    MainClass mainClass = fromJson(decryptText, MainClass.class);
                    // Only the success code "E00000000" saves the deviceToken argument, so a
                    // failed upload is tried again the next time a token is reported.
                    if(mainClass.getCode().equals("E00000000")){
                        SharedPreUtil.getInstance().setDeviceToken(deviceToken);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void errorMsg(String msg) {

            }
        });
    }

    /**
     * Asks the server for the current user's basic info and posts event 651 for an existing user
     * or 650 for a new one; every failure path also posts 650.
     */
    public void checkCurUserIsNewUser(){
        String dataURL = URLManager.getInstance().getURLUserSimpleInfo(getToken());
        VolleyUtils.getInstance().okGetRequestMethod(dataURL, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String result) {
                // The envelope's data is DES-encrypted; a missing envelope, a non-zero code or
                // unparseable inner data all count as a new user.
                EncryptionMain encryptionMain = fromJson(result,EncryptionMain.class);
                if(null == encryptionMain || encryptionMain.getCode() != 0){
                    EventBus.getDefault().post(new MessageEvent(650));
                } else {
                    String resultStr = DESUtil.decryptText(encryptionMain.getData());
                    SimpleData userInfoSimple = fromJson(resultStr,SimpleData.class);
                    if(null == userInfoSimple){
                        EventBus.getDefault().post(new MessageEvent(650));
                    } else {
                        //判断当前时间是否在创建时间大于3小时
                        long currentTime = StringUtils.getCurrentTimeLong()/1000;
                        // Both times are compared in seconds, and integer division gives whole
                        // hours since account creation.
                        long createTime = userInfoSimple.getIcreatetime();
                        long subTime =  (currentTime - createTime) / 3600;
                        // Strictly more than 3 whole hours: 4 h 59 min gives 4 and counts as
                        // existing, 3 h 59 min gives 3 and counts as new. For an existing user the
                        // baby id, picture and pre value are saved before event 651 is posted.
                        if(subTime > 3){//如果相差大于3小时就是老用户
                            SharedPreUtil.getInstance().setBabyDefaultId(userInfoSimple.getBabyid() + "");
                            SharedPreUtil.getInstance().setBabyDefaultImage(userInfoSimple.getPic());
                            SharedPreUtil.getInstance().setPre(userInfoSimple.getStr_childbirth());
                            //老用户
                            EventBus.getDefault().post(new MessageEvent(651));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(650));
                        }
                    }
                }
            }

            @Override
            public void errorMsg(String msg) {
                EventBus.getDefault().post(new MessageEvent(650));
            }
        });
    }

    public void aliBC(Activity activity, String url) {
    }
}
