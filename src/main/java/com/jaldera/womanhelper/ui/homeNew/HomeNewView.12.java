package com.jaldera.womanhelper.ui.homeNew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeMens.MensFuzhurizhiData;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    private Context context;
    private AppContext appContext;

    private ViewGroup adLinear;
    private ViewGroup adView;
    private boolean adVisible = true;
    private boolean adReady = false;
    private String lastDayUiRenderKey = "";
    private Calendar selectCalendar;
    private String riqi;

    @BindView(R.id.homeMensTipAdCell)
    ConstraintLayout homeMensTipAdCell;
    @BindView(R.id.homeMensTipAdClose)
    ImageView homeMensTipAdClose;

    private boolean isAdMiddleTopDislike;

    private String baidai = "";

    private void commitPostStool(java.util.Calendar c, int durationSeconds) {
        if (appContext == null || TextUtils.isEmpty(appContext.getToken())) {
            return;
        }
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        final String selCal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", appContext.getToken());
        map.put("occurred_at", selCal);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        if (durationSeconds > 0) {
            map.put("duration_seconds", String.valueOf(durationSeconds));
        }
        String url = URLManager.getInstance().getURLHabitStoolAdd();
        VolleyUtils.getInstance().postContentBody(url, map, new StringCallBack() {
            @Override
            public void errorMsg(String str) {
                post(() -> JUtils.Toast(getContext().getString(R.string.home_stool_add_fail)));
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String str) {
                try {
                    EncryptionMain tan = appContext.gson.fromJson(str, EncryptionMain.class);
                    if (tan == null || tan.getCode() != 0) {
                        post(() -> JUtils.Toast(getContext().getString(R.string.home_stool_add_fail)));
                        return;
                    }
                    post(() -> {
                        JUtils.Toast(getContext().getString(R.string.home_stool_add_ok));
                        refreshStoolForHomeRow();
                    });
                } catch (Exception e) {
                    post(() -> JUtils.Toast(getContext().getString(R.string.home_stool_add_fail)));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 80:
                requestCalendarRefresh(false);
                updateData();
                break;
            case 53:
                selectDateEventFromDb();
                break;
            case 663:
                requestCalendarRefresh(true);
                break;
            case 664:
                loadNetMensData(0);
                loadNetGetJingQiFuZhuRiZhi();
                break;
            case 390:
                if (messageEvent.getPosition() == 0) {
                    isAdMiddleTopDislike = true;
                    adLinear.removeAllViews();
                    adLinear.setVisibility(GONE);
                    syncHomeMensTipAdCell();
                }
                break;
            case 4:
                if (appContext != null && appContext.isLogin()) {
                    DbUtil.getInstance().bindAnonymousEventDataToCurrentUser();
                    requestCalendarRefresh(true);
                    if (selectCalendar != null) {
                        dispatchSelectedDayUi(true);
                    }
                    refreshStoolForHomeRow();
                }
                break;
            case 51:
                requestCalendarRefresh(true);
                break;
            case 50:
                lastDayUiRenderKey = "";
                requestCalendarRefresh(false);
                break;
            case 52:
                refreshStoolForHomeRow();
                break;
            default:
                break;
        }
    }

    private void refreshHomeMiddleAd() {
        if (adLinear == null || !(context instanceof Activity)) {
            return;
        }
        if (!isHomeMiddleAdEnabled()) {
            adLinear.removeAllViews();
            adLinear.setVisibility(GONE);
            syncHomeMensTipAdCell();
            return;
        }
        isAdMiddleTopDislike = false;
        adLinear.removeAllViews();
        syncHomeMensTipAdCell();
        appContext.loadAdMiddleTop((Activity) context, adLinear, 0, true);
        adLinear.post(new Runnable() {
            @Override
            public void run() {
                syncHomeMensTipAdCell();
            }
        });
    }

    /**
     * 根据中部广告容器的显示状态，同步提示卡片和关闭按钮的可见性。
     */
    private void syncHomeMensTipAdCell() {
        if (homeMensTipAdCell == null || adLinear == null) {
            return;
        }
        boolean adShown = adLinear.getVisibility() == VISIBLE;
        homeMensTipAdCell.setVisibility(adShown ? VISIBLE : GONE);
        if (homeMensTipAdClose != null) {
            boolean hasChild = adShown && adLinear.getChildCount() > 0;
            homeMensTipAdClose.setVisibility(hasChild ? VISIBLE : GONE);
            if (hasChild) {
                homeMensTipAdClose.bringToFront();
            }
        }
    }

    public void updateData(){
        //日历组件 中的内容刷新一下
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(50));
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appContext.uploadMensData();
            }
        }, 2000);
    }

    public void loadMiddleAd(int adsCount) {
        if (!adVisible) {
            adReady = true;
        }
        if (adsCount >= 1) {
            adReady = true;
        }
        ViewGroup ad_linear = adLinear;
        if (!isHomeMiddleAdEnabled()) {
            ad_linear.removeAllViews();
            ad_linear.setVisibility(GONE);
            syncHomeMensTipAdCell();
            return;
        }
        if (isAdMiddleTopDislike) {
            return;
        }
        appContext.loadAdMiddleTop((Activity) context, ad_linear, 0);
        ad_linear.post(new Runnable() {
            @Override
            public void run() {
                syncHomeMensTipAdCell();
            }
        });
        adView = ad_linear;
    }

    private boolean isHomeMiddleAdEnabled() {
        Data appConfig = appContext.getAppConfig();
        return appConfig != null
                && appConfig.getMiddleAd() != null
                && appConfig.getMiddleAd().getMiddleAdSwitch() == 1;
    }

    public void netUpdateJingQiFuZhuRiZhi() {
        if (riqi == null) {
            return;
        }
        long select = selectCalendar.getTimeInMillis();
        long today = System.currentTimeMillis();
        if (select > today) {
            return;
        }
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().eventSelect(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        if (list.size() == 0) {
            return;
        }
        String temp = "";
        String tiZhong = "";
        String tongFang = "";
        String xiongWei = "";
        String duWei = "";
        int liuliang = 0;
        int tongjing = 0;
        int xinqing = 0;
        int bbt = 0;
        for (Map<String, Object> map : list) {
            int type = StringUtils.getIntFromString(map.get("type").toString());
            String content = map.get("content").toString();
            switch (type) {
                case 3:
                    tiZhong = content;
                    break;
                case 9:
                    duWei = content;
                    break;
                case 8:
                    xiongWei = content;
                    break;
                case 0:
                    String[] strings = content.split(",");
                    for (String str : strings) {
                        if (!StringUtils.isEmpty(str)) {
                            int index = Integer.parseInt(str);
                            switch (index) {
                                case 0:
                                    tongFang = "无措施";
                                    break;
                                case 1:
                                    tongFang = "避孕套";
                                    break;
                                case 2:
                                    tongFang = "避孕药";
                                    break;
                                case 3:
                                    tongFang = "体外排精";
                                    break;
                                case 4:
                                    tongFang = "自慰";
                                    break;
                            }
                        }
                    }
                    break;
                case 1:
                    liuliang = StringUtils.getIntFromString(content);
                    break;
                case 2:
                    tongjing = StringUtils.getIntFromString(content);
                    break;
                case 4:
                    temp = content;
                    break;
                case 5:
                    xinqing = StringUtils.getIntFromString(content);
                    break;
                case 6:
                    String[] strings2 = content.split(",");
                    for (String str : strings2) {
                        if (!StringUtils.isEmpty(str)) {
                            int index = Integer.parseInt(str);
                            switch (index) {
                                case 0:
                                    baidai = "发干";
                                    break;
                                case 1:
                                    baidai = "稠厚";
                                    break;
                                case 2:
                                    baidai = "乳液";
                                    break;
                                case 3:
                                    baidai = "水状";
                                    break;
                                case 4:
                                    baidai = "蛋清";
                                    break;
                            }
                        }
                    }
                    break;
                case 7:
                    bbt = StringUtils.getIntFromString(content);
                    break;
            }
        }
        Map<String, Object> upMap = new HashMap<>();
        upMap.put("userid", appContext.getToken());
        upMap.put("riqi", riqi);
        upMap.put("liuliang", liuliang + 1);
        upMap.put("tongjing", tongjing + 1);
        upMap.put("tiwen", temp);
        upMap.put("tizhong", tiZhong);
        upMap.put("xinqing", xinqing + 1);
        upMap.put("color", bbt + 1);
        upMap.put("tongfang", tongFang);
        upMap.put("baidai", "");
        upMap.put("xiongwei", xiongWei);
        upMap.put("duwei", duWei);
        upMap.put("id", "0");
        upMap.put("isb9", "0");
        upMap.put("pregnancy", "0");
        upMap.put("test_paper_result", "");

        String data = appContext.gson.toJson(new ArrayList<>(Arrays.asList(upMap)));
        URLManager.getInstance().netUploadJingQiFuZhuRiZhi(data, new ModelBackInter() {
            @Override
            public void success(String data) {
                //上传数据经期辅助日志 成功
            }

            @Override
            public void error(String str) {
                //上传数据经期辅助日志 失败
            }
        });
    }

    //加载网络经期数据
    public void loadNetMensData(int coverMode){
        String url = URLManager.getInstance().getURLMensData(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
                if (main!=null&&main.getCode() ==0){
                    String data2 = DESUtil.decryptText(main.getData());
                    ArrayList<Datum> list = appContext.gson.fromJson(data2, new TypeToken<ArrayList<Datum>>() {
                    }.getType());
                    int mensCount = (list == null) ? 0 : list.size();
                    Context ctx = getContext();
                    if (mensCount <= 1 && ctx instanceof Activity) {
                        MensLocalRecoveryActivity.launchIfNeeded((Activity) ctx, mensCount, false);
                    }
                    ArrayList<Datum> list2 = new ArrayList<>();
                    if (list != null) {
                        for (Datum datum : list) {
                            String date = datum.getFLastYueJingKEY();
                            int yuce = datum.getIsYuCeKEY();
                            if (list2.stream().anyMatch(mens -> mens.getFLastYueJingKEY().equals(date)
                                    && mens.getIsYuCeKEY() == yuce)) {
                                continue;
                            }
                            if (datum.getIsYuCeKEY() == 0) {
                                ArrayList<Map<String,Object>> list1 = DbUtil.getInstance().mensSelectNow(datum.getFLastYueJingKEY());
                                if (list1 != null && list1.size() > 0) {
                                    continue;
                                }
                                list2.add(datum);
                            }
                        }
                        if (list2.size() != 0) {
                            if(coverMode == 1){
                                //需要抹掉原有数据
                                DbUtil.getInstance().mensClearAllData();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DbUtil.getInstance().mensInsertAllData(list2);
                                }
                            }, 300);
                        }else{
                            //添加一条假数据
                            addTempData();
                        }
                    } else {
                        //添加一条假数据
                        addTempData();
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //再次刷新日历
                            EventBus.getDefault().post(new MessageEvent(51));
                            EventBus.getDefault().post(new MessageEvent(470));
                        }
                    }, 600);
                }else{
                    //添加一条假数据
                    addTempData();
                }
            }

            @Override
            public void errorMsg(String str) {
                //失败
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });

    }

    //获取经期辅助
    public void loadNetGetJingQiFuZhuRiZhi(){
        URLManager.getInstance().loadNetGetJingQiFuZhuRiZhi(appContext.getToken(), new ModelBackInter() {
            @Override
            public void success(String data) {
                EncryptionMain main = (EncryptionMain) appContext.fromJson(data, EncryptionMain.class);
                if (main.getCode() == 0) {
                    String response2 = DESUtil.decryptText(main.getData());
                    //请求数据成功
                    ArrayList<MensFuzhurizhiData> records;
                    try {
                        records = appContext.gson.fromJson(response2, new TypeToken<ArrayList<MensFuzhurizhiData>>() {
                        }.getType());
                    } catch (Exception e) {
                        return;
                    }
                    if (records == null || records.size() == 0) {
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DbUtil.getInstance().eventInsertAllDataByCheck(records);
                        }
                    }, 300);
                } else {
                    //服务器状态错误
                }
            }

            @Override
            public void error(String str) {
                //网络错误
            }
        });
    }

    public void addTempData(){
        if(DbUtil.getInstance().mensAllCount() <=0){
            //添加一条假数据
            String menstruationTime = SharedPreUtil.getInstance().getMenstruationTime();
            Date date = StringUtils.getDateFromStr(menstruationTime);
            if(StringUtils.isEmpty(menstruationTime) || date == null){
                //自动添加一条今天的日子
                menstruationTime =  StringUtils.getCurrentTimeType(1);
                SharedPreUtil.getInstance().setMenstruationTimeStr(menstruationTime);
                date = StringUtils.getDateFromStr(menstruationTime);
            }
            if(date == null){
                return;
            }
            int menstruationDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
            if (menstruationDay <= 0) {
                //默认经期为7天
                menstruationDay = 7;
            }
            if(menstruationDay > 15){
                menstruationDay = 15;//最多15天
            }
            SharedPreUtil.getInstance().saveMenstruationDays(String.valueOf(menstruationDay));

            int menstruationCycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
            if (menstruationCycle <= 0) {
                //默认月经周期为28天
                menstruationCycle = 28;
            }
            if(menstruationCycle < menstruationDay + 5){
                menstruationCycle = menstruationDay + 5;
            }
            if(menstruationCycle > 120){
                menstruationCycle = 120;
            }
            SharedPreUtil.getInstance().saveMenstruationCycle(String.valueOf(menstruationCycle));


            Date ovuDay = getOvuDay(date, 0, menstruationCycle);
            if (ovuDay != null) {
                //如果排卵日期不为空，那么就保存排卵日期
                String ovuDayStr = StringUtils.getYyyyMmDdFromDate(ovuDay);
                SharedPreUtil.getInstance().setPre(ovuDayStr);
            }


            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(date);
            instance.set(java.util.Calendar.DAY_OF_MONTH, instance.get(java.util.Calendar.DAY_OF_MONTH) + menstruationCycle - 1);
            String isFutureData = StringUtils.getYyyyMmDdFromDate(instance.getTime());

            String token = appContext != null ? appContext.getToken() : "";

            //这里往数据库里直接插入一条新的数据
            DbUtil.getInstance().mensInsert(menstruationTime, menstruationCycle,
                    menstruationDay, 18, isFutureData, token);
        }
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
}
