package com.jaldera.womanhelper.ui.homeNew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.homeTip.MainClass;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.ui.diary.DiaryDetailActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener{

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.mensTipText)
    TextView mensTipText;

    @BindView(R.id.loveZiWeiImage)
    ImageView loveZiWeiImage;

    @BindView(R.id.loveNoImage)
    ImageView loveNoImage;

    @BindView(R.id.loveCondomImage)
    ImageView loveCondomImage;

    @BindView(R.id.loveMedicineImage)
    ImageView loveMedicineImage;

    @BindView(R.id.loveOutImage)
    ImageView loveOutImage;

    @BindView(R.id.baidaifaganImage)
    ImageView baidaifaganImage;

    @BindView(R.id.baidaichouhouImage)
    ImageView baidaichouhouImage;

    @BindView(R.id.baidairuyeImage)
    ImageView baidairuyeImage;

    @BindView(R.id.baidaishuizhuangImage)
    ImageView baidaishuizhuangImage;

    @BindView(R.id.baidaidanqingImage)
    ImageView baidaidanqingImage;

    @BindView(R.id.todayTipLinear)
    LinearLayout todayTipLinear;

    private TextView timeSelectText;

    private Calendar selectCalendar;

    private AppContext appContext;

    private MainClass tipMainCache;
    private String lastTipRequestKey = "";
    private long lastTipFetchTimeMs = 0L;
    private String lastTipHint = "";
    private boolean tipRequestInFlight = false;
    private int pendingTipZonePositionTag = -1;
    private int pendingTipZoneTag = -1;

    private String buildDateKey(int year, int month, int day) {
        return year + "_" + month + "_" + day;
    }

    private String buildMonthKey(int year, int month) {
        return year + "_" + month;
    }

    /**
     * Builds the set of "year_month" keys for every month touched by a recorded period, so a
     * period running past a month end marks both months. Null lists, null entries and unparsable
     * start dates are skipped, so the result is never null.
     */
    private Set<String> buildRealMensMonthSet(List<Map<String, Object>> mensArr) {
        Set<String> monthSet = new HashSet<>();
        if (mensArr == null) {
            return monthSet;
        }

        java.util.Calendar startCal = java.util.Calendar.getInstance();
        for (Map<String, Object> menstruation : mensArr) {
            if (menstruation == null) {
                continue;
            }

            Date mensDay = StringUtils.getDateFromStr(String.valueOf(menstruation.get("mensTime")));
            if (mensDay == null) {
                continue;
            }

            int mensiDurationDday = StringUtils.getIntFromString(String.valueOf(menstruation.get("mensDays")));
            // A missing or non-positive length falls back to 5 days, and anything above 15 is
            // capped at 15. This bounds the inner loop to 15 steps per record.
            if (mensiDurationDday <= 0) {
                mensiDurationDday = 5;
            }
            if (mensiDurationDday > 15) {
                mensiDurationDday = 15;
            }

            for (int i = 0; i < mensiDurationDday; i++) {
                // The calendar is reset to the start day on every pass, so the offset i is always
                // counted from the period start, never added on top of the previous step.
                startCal.setTime(mensDay);
                startCal.set(java.util.Calendar.DATE, startCal.get(java.util.Calendar.DATE) + i);
                // Calendar.MONTH is zero-based, so 1 is added to match the 1-based months used
                // elsewhere. For example, a 5-day period starting on the 30th of month 1 adds keys
                // for months 1 and 2.
                monthSet.add(buildMonthKey(startCal.get(java.util.Calendar.YEAR), startCal.get(java.util.Calendar.MONTH) + 1));
            }
        }
        return monthSet;
    }

    public boolean isEventExist(Set<String> monthSet,int year, int month, int day)
    {
        return monthSet != null && monthSet.contains(buildDateKey(year, month, day));
    }

    /**
     * Adds cycle * forwardNum days to firstDay. The default lenient Calendar rolls an overflowing
     * DATE into later months, so a start on the 20th with cycle 28 and forwardNum 1 lands 28 days
     * later in the next month.
     */
    public Date getMenstruationDay(Date firstDay, int cycle, int forwardNum)
    {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(firstDay);
        cal.set(java.util.Calendar.DATE, cal.get(java.util.Calendar.DATE) + cycle * forwardNum);

        return cal.getTime();

    }

    /**
     * Moves forward forwardNum whole cycles, then adds a further cycle - 14 days. For example,
     * cycle 28 and forwardNum 1 gives firstDay + 28 + 14 = firstDay + 42 days. With forwardNum 0
     * it is firstDay + 14.
     */
    public Date getOvuDay(Date firstDay,int cycle,int forwardNum)
    {
        //计算一个排卵日就是 下一个月经的第一天 - 14
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(firstDay);
        cal.set(java.util.Calendar.DATE, cal.get(java.util.Calendar.DATE) + cycle * forwardNum);
        cal.set(java.util.Calendar.DATE,cal.get(java.util.Calendar.DATE) + cycle - 14);

        return cal.getTime();
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int schemeColor, String bottomText, int flag, int zoneTag, int zonePositionTag, int bgColorMens, int mensStarEndTag, int isOvuDay, boolean forecast, int forecastBgColor) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        calendar.setSchemeColor(schemeColor);//如果单独标记颜色、则会使用这个颜色
        calendar.setFlag(flag);//设置旗帜
        calendar.setZonePositionTag(zonePositionTag);
        calendar.setZoneTag(zoneTag);
        calendar.setBottomText(bottomText);
        calendar.setBgColorMens(bgColorMens);
        calendar.setMensStarEndTag(mensStarEndTag);
        calendar.setIsOvuDay(isOvuDay);
        calendar.setForecast(forecast);//设置为预计经期
        calendar.setForecastBgColor(forecastBgColor);
        return calendar;
    }
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The return-to-today entry is only useful away from today, so it is hidden rather than
        // removed to keep the layout from shifting.
        if(calendar.isCurrentDay()){
            todayTipLinear.setVisibility(View.INVISIBLE);
        }else{
            todayTipLinear.setVisibility(View.VISIBLE);
        }
        this.selectCalendar = calendar;
        timeSelectText.setText(calendar.getYear()
                + "年"
                + calendar.getMonth() + "月");
        dispatchSelectedDayUi(isClick);
    }

    @OnClick({R.id.symptomText,R.id.addSymptomLinear,R.id.homeSymptomTrendEntry,R.id.descLinear,R.id.addXiongWeiLinear, R.id.xiongweiText,R.id.addDuWeiLinear, R.id.duweiText, R.id.loveLinear, R.id.diaryLinear,R.id.homeLoveTrendEntry, R.id.baidaiLinear,R.id.homeBaidaiTrendEntry, R.id.addTempLinear, R.id.tempText, R.id.addWeightLinear, R.id.weightText, R.id.stoolAddLinear, R.id.addStoolImage, R.id.addMoreRecordLinear, R.id.todayTipLinear,R.id.homeDiaryTrendEntry,R.id.homeMoodTrendEntry,R.id.homeStoolTrendEntry,R.id.homeWeightTrendEntry,R.id.homeTempTrendEntry,R.id.homeChestTrendEntry,R.id.homeBellyTrendEntry,R.id.homeRecordManageEntry})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.todayTipLinear://回到今天
                mCalendarView.scrollToCurrent();
                break;
            case R.id.stoolAddLinear:
            case R.id.addStoolImage:
                if (isSelectedDayFuture()) {
                    JUtils.Toast("不可以设置大于今天的记录");
                } else {
                    popStoolAdd();
                }
                break;
            case R.id.addTempLinear:
            case R.id.tempText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的体温");
                } else {
                    tempSelect();
                }
                break;
            case R.id.addWeightLinear:
            case R.id.weightText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的体重");
                } else {
                    weightSelect();
                }

                break;
            case R.id.addXiongWeiLinear:
            case R.id.xiongweiText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的胸围");
                } else {
                    xiongweiSelect();
                }
                break;
            case R.id.addSymptomLinear:
            case R.id.symptomText:
            case R.id.homeSymptomTrendEntry:
                if (isSelectedDayFuture()) {
                    JUtils.Toast("不可以设置大于今天的症状");
                } else {
                    showSymptomSelectDialog();
                }
                break;
            case R.id.descLinear:
                appContext.startActivity(DescActivity.class, getContext());
                break;
            case R.id.homeLoveTrendEntry:
                HomeMoodLoveDetailActivity.start(getContext(), 0);
                break;
            case R.id.homeBaidaiTrendEntry:
                HomeMoodLoveDetailActivity.start(getContext(), 6);
                break;
            case R.id.homeMoodTrendEntry:
                HomeMoodLoveDetailActivity.start(getContext(), 5);
                break;
            case R.id.homeStoolTrendEntry:
                HomeStoolDetailActivity.start(getContext());
                break;
            case R.id.homeWeightTrendEntry:
                HomeMetricDetailActivity.start(getContext(), 3);
                break;
            case R.id.homeTempTrendEntry:
                HomeMetricDetailActivity.start(getContext(), 4);
                break;
            case R.id.homeChestTrendEntry:
                HomeMetricDetailActivity.start(getContext(), 8);
                break;
            case R.id.homeBellyTrendEntry:
                HomeMetricDetailActivity.start(getContext(), 9);
                break;
            case R.id.homeRecordManageEntry:
                openHomeRecordItemSettings();
                break;
            case R.id.addDuWeiLinear:
            case R.id.duweiText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的肚围");
                } else {
                    duweiSelect();
                }
                break;
            case R.id.loveLinear:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的同房记录");
                } else {
                    String selectLove = "";
                    // Each visible marker appends its index with a trailing comma, always in the
                    // order 0 to 4. With the condom and outside markers shown this gives "1,3,".
                    // With none shown the string is empty.
                    selectLove = loveNoImage.getVisibility() == View.VISIBLE ? selectLove + "0," : selectLove;
                    selectLove = loveCondomImage.getVisibility() == View.VISIBLE ? selectLove + "1," : selectLove;
                    selectLove = loveMedicineImage.getVisibility() == View.VISIBLE ? selectLove + "2," : selectLove;
                    selectLove = loveOutImage.getVisibility() == View.VISIBLE ? selectLove + "3," : selectLove;
                    selectLove = loveZiWeiImage.getVisibility() == View.VISIBLE ? selectLove + "4," : selectLove;

                    popLoveSelect(selectLove);
                }
                break;
            case R.id.addMoreRecordLinear:
                popLoveSelectAddMore();
                break;
            case R.id.baidaiLinear:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的白带记录");
                } else {
                    String baidaiStr = "";
                    // Same encoding as the love markers: the indices 0 to 4 of the visible
                    // discharge markers, each followed by a comma.
                    baidaiStr = baidaifaganImage.getVisibility() == View.VISIBLE ? baidaiStr + "0," : baidaiStr;
                    baidaiStr = baidaichouhouImage.getVisibility() == View.VISIBLE ? baidaiStr + "1," : baidaiStr;
                    baidaiStr = baidairuyeImage.getVisibility() == View.VISIBLE ? baidaiStr + "2," : baidaiStr;
                    baidaiStr = baidaishuizhuangImage.getVisibility() == View.VISIBLE ? baidaiStr + "3," : baidaiStr;
                    baidaiStr = baidaidanqingImage.getVisibility() == View.VISIBLE ? baidaiStr + "4," : baidaiStr;

                    popBaidaiSelect(baidaiStr);
                }
                break;
            case R.id.diaryLinear:
            case R.id.homeDiaryTrendEntry:
                // The privacy lock needs an Activity. When the context is not one, the same diary
                // screens open without going through the lock.
                if (getContext() instanceof Activity) {
                    PrivacyLockGate.ensureUnlocked((Activity) getContext(), PrivacyLockStore.Scope.DIARY, () -> {
                        if (view.getId() == R.id.homeDiaryTrendEntry) {
                            appContext.startActivity(DiaryListActivity.class, getContext(), new String[]{"0"});
                        } else {
                            appContext.startActivity(DiaryDetailActivity.class, getContext(), new String[]{"0", "0"});
                        }
                    });
                } else {
                    if (view.getId() == R.id.homeDiaryTrendEntry) {
                        appContext.startActivity(DiaryListActivity.class, getContext(), new String[]{"0"});
                    } else {
                        appContext.startActivity(DiaryDetailActivity.class, getContext(), new String[]{"0", "0"});
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Records the latest requested zone first, so a response that arrives later renders the tip
     * for the most recent selection rather than the one that started the request.
     */
    public void loadNetTip(int zonePositionTag, int zoneTag) {
        pendingTipZonePositionTag = zonePositionTag;
        pendingTipZoneTag = zoneTag;

        String requestKey = zonePositionTag + "_" + zoneTag;
        // Shows the previous hint at once when the same zone is asked for again, so the text does
        // not blank out while the cache is checked.
        if (requestKey.equals(lastTipRequestKey) && !StringUtils.isEmpty(lastTipHint)) {
            mensTipText.setText(lastTipHint);
        }

        // applyTipFromCache returns true whenever any cache exists. A refresh therefore happens
        // only when nothing is cached or the last successful fetch is at least 30 seconds old.
        // Only one request runs at a time.
        boolean hasRecentSuccess = applyTipFromCache(zonePositionTag, zoneTag);
        long now = System.currentTimeMillis();
        boolean shouldRefresh = !hasRecentSuccess || now - lastTipFetchTimeMs >= 30000;
        if (!shouldRefresh || tipRequestInFlight) {
            return;
        }

        tipRequestInFlight = true;
        String mainURLGsonEncryption = URLManager.getInstance().getURLHomeTip();

        VolleyUtils.getInstance().okGetRequestMethodCache(mainURLGsonEncryption, new StringCallBack() {
            @Override
            public void getStringData(String jsonStringEncryption) {
                String jsonObject = DESUtil.decryptText(jsonStringEncryption);
                MainClass mainClass = appContext.gson.fromJson(jsonObject, MainClass.class);

                // Only the code "E00000000" counts as success. Any other code keeps the old cache
                // and its fetch time, so the next call will retry.
                if (mainClass != null && "E00000000".equals(mainClass.getCode())) {
                    tipMainCache = mainClass;
                    lastTipFetchTimeMs = System.currentTimeMillis();
                    tipRequestInFlight = false;
                    renderPendingTipFromCache();
                } else {
                    tipRequestInFlight = false;
                }
            }

            @Override
            public void errorMsg(String returnObj) {
                // On a network error the old cache, if any, is still rendered for the pending
                // zone.
                tipRequestInFlight = false;
                renderPendingTipFromCache();
            }
            @Override
            public void getBimtapData(Bitmap imgBitmap) {
            }
        });
    }

    private void renderPendingTipFromCache() {
        // A negative tag means no zone has been requested yet, so there is nothing to render.
        if (pendingTipZonePositionTag < 0 || pendingTipZoneTag < 0) {
            return;
        }
        applyTipFromCache(pendingTipZonePositionTag, pendingTipZoneTag);
    }

    /**
     * Returns false only when no response has been cached. Any lookup failure, such as an index
     * past the end of the list or missing data, falls through to the default hint, and the method
     * still returns true.
     */
    private boolean applyTipFromCache(int zonePositionTag, int zoneTag) {
        if (tipMainCache == null) {
            return false;
        }

        String requestKey = zonePositionTag + "_" + zoneTag;
        try {
            String tipHint = resolveTipHintFromMain(tipMainCache, zonePositionTag, zoneTag);
            if (StringUtils.isEmpty(tipHint)) {
                tipHint = "亲，今天没有要提示的";
            }
            lastTipRequestKey = requestKey;
            lastTipHint = tipHint;
            mensTipText.setText(tipHint);
            return true;
        } catch (Exception ignored) {
            lastTipRequestKey = requestKey;
            lastTipHint = "亲，今天没有要提示的";
            mensTipText.setText("亲，今天没有要提示的");
            return true;
        }
    }

    /**
     * zonePositionTag 0 to 3 selects which list of the response to read, and zoneTag is the index
     * within it. Any other position yields an empty string, which the caller replaces with the
     * default hint.
     */
    private String resolveTipHintFromMain(MainClass mainClass, int zonePositionTag, int zoneTag) {
        switch (zonePositionTag) {
            case 0:
                return mainClass.getData().getMenses().get(zoneTag).getTips();
            case 1:
                return mainClass.getData().getMensesAfter().get(zoneTag).getTips();
            case 2:
                return mainClass.getData().getEasy().get(zoneTag).getTips();
            case 3:
                return mainClass.getData().getEasyAfter().get(zoneTag).getTips();
            default:
                return "";
        }
    }

    private final Handler feedbackFloatHandler = new Handler();
    private boolean feedbackFloatRequestStarted = false;
    private int feedbackFloatRetryCount = 0;
    private String latestFeedbackReplyText = "";
    private String latestFeedbackReplyConsumeKey = "";
    private String latestFeedbackPageUrl = "";
    private final Runnable feedbackFloatLoadRunnable = new Runnable() {
        @Override
        public void run() {
            loadLatestFeedbackReplyAsync();
        }
    };
    private void initHomeFeedbackFloatBar() {
        renderHomeFeedbackFloatBar();
    }

    /**
     * Starts the load only once per view. It waits 1200 ms, and any earlier queued run is removed
     * so the load never runs twice.
     */
    private void scheduleLoadHomeFeedbackFloatBar() {
        if (feedbackFloatRequestStarted) {
            return;
        }
        feedbackFloatRequestStarted = true;
        feedbackFloatRetryCount = 0;
        feedbackFloatHandler.removeCallbacks(feedbackFloatLoadRunnable);
        feedbackFloatHandler.postDelayed(feedbackFloatLoadRunnable, 1200);
    }

    private void retryLoadHomeFeedbackFloatBar() {
        // Allows at most 2 retries, each 2500 ms after the failure, so there are at most 3
        // attempts in total.
        if (feedbackFloatRetryCount >= 2) {
            return;
        }
        feedbackFloatRetryCount++;
        feedbackFloatHandler.removeCallbacks(feedbackFloatLoadRunnable);
        feedbackFloatHandler.postDelayed(feedbackFloatLoadRunnable, 2500);
    }

    private void loadLatestFeedbackReplyAsync() {
        String token = appContext != null ? appContext.getToken() : "";
        // Without a token no feedback URL can be built, so the stored page URL is cleared and a
        // retry is scheduled instead.
        if (TextUtils.isEmpty(token)) {
            Log.w("HomeFeedbackFloat", "skip loadLatestFeedbackReplyAsync: token empty");
            latestFeedbackPageUrl = "";
            retryLoadHomeFeedbackFloatBar();
            return;
        }

        String feedbackUrl = URLManager.getInstance().getURLFeedBackWithUserId(token);
        latestFeedbackPageUrl = feedbackUrl;
        // the url carries the user token, so it is not written to the log
        Log.i("HomeFeedbackFloat", "load feedback url");
        VolleyUtils.getInstance().okGetRequestMethod(feedbackUrl, new StringCallBack() {
            @Override
            public void getStringData(String returnObj) {
                // The consume key is cleared before extraction. If it is still empty after a reply
                // is found, the reply text itself is used as the key.
                latestFeedbackReplyConsumeKey = "";
                latestFeedbackReplyText = extractLatestFeedbackReply(returnObj);

                // An empty reply from the page response falls back to the ajax endpoint with the
                // same URL and token. It is not counted as a failure and does not use a retry.
                if (TextUtils.isEmpty(latestFeedbackReplyText)) {
                    loadLatestFeedbackReplyFromAjax(feedbackUrl, token);
                    return;
                }

                if (TextUtils.isEmpty(latestFeedbackReplyConsumeKey)) {
                    latestFeedbackReplyConsumeKey = latestFeedbackReplyText;
                }
                Log.i("HomeFeedbackFloat", "load feedback success, payloadLen=" + (returnObj == null ? 0 : returnObj.length())
                        + ", latestReply=" + latestFeedbackReplyText);
                renderHomeFeedbackFloatBar();
            }

            @Override
            public void errorMsg(String returnObj) {
                Log.w("HomeFeedbackFloat", "load feedback failed: " + returnObj);
                retryLoadHomeFeedbackFloatBar();
            }

            @Override
            public void getBimtapData(Bitmap imgBitmap) {
            }
        });
    }

}
