package com.jaldera.womanhelper.ui.homeNew;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.StartupDebugTracker;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.db.DbUtil;
import com.dortevo.zyswitch.OnSelectListener;
import com.dortevo.zyswitch.ZySwitch;
import com.zy.overscrollview.inter.OverScrollCallback;
import com.zy.overscrollview.view.OverScrollView;
import java.util.ArrayList;
import java.util.Map;

/**
 * Home tab view: month calendar plus per-day period, mood and metric entry; also receives the
 * calendar's date-selection callbacks.
 */
public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    private ImageView timeSelectImage;
    private TextView timeSelectText;
    private LinearLayout dataDetailLinear;

    private Calendar selectCalendar;
    private int timeType;
    private Map<String, Calendar> pendingSchemeMap;
    private boolean isAdMiddleTopDislike;

    private ArrayList<String> tempIntList = new ArrayList<>();
    private ArrayList<String> tempDecimalList = new ArrayList<>();

    private ArrayList<String> weightIntList = new ArrayList<>();
    private ArrayList<String> weightDecimalList = new ArrayList<>();

    private ArrayList<String> xiongweiIntList = new ArrayList<>();
    private ArrayList<String> xiongweiDecimalList = new ArrayList<>();
    private ArrayList<String> duweiIntList = new ArrayList<>();
    private ArrayList<String> duweiDecimalList = new ArrayList<>();

    private boolean isSelectMensFlow = false;
    private boolean isSelectMensPain = false;
    private boolean isSelectMensColor = false;

    private ArrayList<MensData> mensDataList = new ArrayList<>();

    private AppContext appContext;

    private final Handler tipTextHandler = new Handler();
    private int pendingUiTipZonePositionTag = -1;
    private int pendingUiTipZoneTag = -1;

    /**
     * Coalesces tip-text refreshes: the latest zone tags overwrite any pending ones, and a queued
     * run is cancelled, so a burst of calls within 160 ms triggers one refresh using the last
     * tags.
     */
    private void dispatchTipTextRefresh(int zonePositionTag, int zoneTag, boolean immediate) {
        pendingUiTipZonePositionTag = zonePositionTag;
        pendingUiTipZoneTag = zoneTag;
        // Removing first keeps an immediate run from being followed by a stale delayed run of the
        // same runnable.
        tipTextHandler.removeCallbacks(tipTextRunnable);
        if (immediate) {
            tipTextRunnable.run();
        } else {
            tipTextHandler.postDelayed(tipTextRunnable, 160);
        }
    }

    /**
     * Copies the marker data computed for the month onto the given calendar, matched by its string
     * key, so a freshly created or selected day shows the same zone, scheme and forecast state as
     * its calendar cell.
     */
    private void syncSelectedCalendarScheme(Calendar calendar) {
        // With no calendar, or no scheme map yet, the calendar keeps whatever fields it already
        // has.
        if (calendar == null || pendingSchemeMap == null || pendingSchemeMap.isEmpty()) {
            return;
        }
        Calendar cachedCalendar = pendingSchemeMap.get(calendar.toString());
        if (cachedCalendar == null) {
            return;
        }
        calendar.setFlag(cachedCalendar.getFlag());
        calendar.setZonePositionTag(cachedCalendar.getZonePositionTag());
        calendar.setZoneTag(cachedCalendar.getZoneTag());
        calendar.setScheme(cachedCalendar.getScheme());
        calendar.setSchemeColor(cachedCalendar.getSchemeColor());
        calendar.setBottomText(cachedCalendar.getBottomText());
        calendar.setBgColorMens(cachedCalendar.getBgColorMens());
        calendar.setMensStarEndTag(cachedCalendar.getMensStarEndTag());
        calendar.setIsOvuDay(cachedCalendar.getIsOvuDay());
        calendar.setForecast(cachedCalendar.isForecast());
        calendar.setForecastBgColor(cachedCalendar.getForecastBgColor());
    }

    /**
     * Makes sure selectCalendar is set before any handler reads it: falls back to a new Calendar
     * holding the calendar view's current year, month and day when nothing is selected yet.
     */
    private void ensureSelectedCalendarSeed() {
        if (mCalendarView == null) {
            return;
        }
        Calendar calendar = mCalendarView.getSelectedCalendar();
        if (calendar == null) {
            calendar = new Calendar();
            calendar.setYear(mCalendarView.getCurYear());
            calendar.setMonth(mCalendarView.getCurMonth());
            calendar.setDay(mCalendarView.getCurDay());
        }
        syncSelectedCalendarScheme(calendar);
        selectCalendar = calendar;
        // The "back to today" tip is hidden while today is selected, but stays INVISIBLE rather
        // than GONE so it keeps its layout space.
        if (todayTipLinear != null) {
            todayTipLinear.setVisibility(calendar.isCurrentDay() ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Day UI is drawn only once a zone position has been assigned (a negative value means not yet
     * computed) and at least two period records are loaded.
     */
    private boolean isSelectedDayUiDataReady() {
        return selectCalendar != null
                && selectCalendar.getZonePositionTag() >= 0
                && mensDataList != null
                && mensDataList.size() >= 2;
    }

    /**
     * Last flow and pain levels saved from this view; -1 means none chosen yet, and 0 is also
     * written back when a level is cleared.
     */
    private int liuliang = -1;
    private int tongjing = -1;

    private ImageView dividerShadowImage;
    private ViewGroup adLinear;

    private OverScrollView overScrollView;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.todayTipLinear)
    LinearLayout todayTipLinear;
    @BindView(R.id.mensSwitch)
    ZySwitch mensSwitch;
    @BindView(R.id.pregedSwitch)
    ZySwitch pregedSwitch;
    @BindView(R.id.mensFlowRootLinear)
    LinearLayout mensFlowRootLinear;
    @BindView(R.id.mensFlowLinear)
    LinearLayout mensFlowLinear;
    @BindView(R.id.mensPainLinear)
    LinearLayout mensPainLinear;
    @BindView(R.id.mensPainRootLinear)
    LinearLayout mensPainRootLinear;
    @BindView(R.id.mensColorLinear)
    LinearLayout mensColorLinear;
    @BindView(R.id.mensColorRootLinear)
    LinearLayout mensColorRootLinear;
    @BindView(R.id.smileLinear)
    LinearLayout smileLinear;
    @BindView(R.id.homeHealthTempArea)
    LinearLayout homeHealthTempArea;
    @BindView(R.id.homeMensTipAdClose)
    ImageView homeMensTipAdClose;

    /**
     * view初始化
     */
    public void initView() {
        timeSelectText = findViewById(R.id.timeSelectText);
        timeSelectImage = findViewById(R.id.timeSelectImage);
        dataDetailLinear = findViewById(R.id.dataDetailLinear);
        dividerShadowImage = findViewById(R.id.dividerShadowImage);
        overScrollView = findViewById(R.id.overScrollView);

        // The scroll content is inflated apart from this view and handed to the OverScrollView
        // later, so ButterKnife binds against that inflated content rather than this layout.
        View view = View.inflate(getContext(), R.layout.tab_view_home_new_content, null);
        ButterKnife.bind(this, view);
        if (homeHealthTempArea != null) {
            homeHealthTempArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeMetricDetailActivity.start(getContext(), 4);
                }
            });
        }
        adLinear = view.findViewById(R.id.adLinear);
        if (homeMensTipAdClose != null) {
            homeMensTipAdClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAdMiddleTopDislike = true;
                    // Once dismissed, the flag is set and the container emptied, so later ad loads
                    // can check the flag; the tip cell is then resized to match.
                    adLinear.removeAllViews();
                    adLinear.setVisibility(GONE);
                    syncHomeMensTipAdCell();
                }
            });
        }
        // The ad container can change size as ads load asynchronously, so the tip cell is
        // re-synced on every layout pass.
        adLinear.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                syncHomeMensTipAdCell();
            }
        });
        // Deferred to after the first layout pass so that the OverScrollView and the content view
        // have been measured.
        this.post(new Runnable() {
            @Override
            public void run() {
                overScrollView.setParamData(getContext(), view, false, false, false, false, new OverScrollCallback() {
                    @Override
                    public void loadMore() {
                    }

                    @Override
                    public void refresh() {
                        refreshHomeMiddleAd();
                    }

                    @Override
                    public void getPosition(int position) {
                        // Divider shadow fades in as the list is pulled: alpha is half the offset,
                        // capped at 255, and 0 for no or negative offset. Example: position 300
                        // gives 150, which is about 0.59 opacity; 600 and above is fully opaque.
                        int alpha = position / 2;

                        if (position > 0) {
                            if (alpha > 255)
                                alpha = 255;
                        } else {
                            alpha = 0;
                        }
                        dividerShadowImage.setAlpha(alpha / 255f);
                    }
                });
                overScrollView.setRecyclerViewStaticHeaderFocusBehavior();
            }
        });
        initHomeFeedbackFloatBar();
    }

    public void initEvent() {
        timeSelectText.setOnClickListener(click);
        timeSelectImage.setOnClickListener(click);
        dataDetailLinear.setOnClickListener(click);

        mensSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean status, View view) {
                // The switch has already toggled by the time this fires, so it is put back to its
                // pre-click state when no date is selected.
                if (selectCalendar == null) {
                    JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
                    revertMensSwitchToPreClickState(status);
                    return;
                }
                if (isSelectedFutureDate()) {
                    JUtils.Toast("不可以设置未来日期的经期记录");
                    if (selectCalendar != null) {
                        // For a future date, the switch is reset by reloading the stored record
                        // for that day instead of flipping it back.
                        selectDateCheckMensFromDb(selectCalendar);
                    }
                    return;
                }
                changeMensStatus(timeType, status);
            }

            @Override
            public void switchHint(String hint) {
                JUtils.Toast(hint);
            }
        });
        pregedSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean status, View view) {
                if (status) {
                    //跳转应用商店
                    Uri uri = Uri.parse("market://details?id=com.ld.life");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is needed because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(intent);
                    }catch (Exception e){
                        Toast.makeText(getContext(), "无法找到App store", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void switchHint(String hint) {

            }
        });
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            // Each icon's child index is its tag, and it is passed to changeSmile as the mood
            // value.
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This assumes selectCalendar is already set; ensureSelectedCalendarSeed runs
                    // before this is reached.
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的心情");
                        return;
                    }

                    changeSmile((Integer) view.getTag(), true);
                }
            });
        }
    }

    public void initData() {
        StartupDebugTracker.markMilestone("home_init_data_start");
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setWeekStarWithSun();
        timeSelectText.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        // Picker ranges: temperature 33–48 with two decimals .00–.99; weight 20–150; chest and
        // waist 60–150 with one decimal.
        for (int i = 33; i <= 48; i++) {
            tempIntList.add(i + "");
        }

        for (int i = 0; i < 100; i++) {
            String tempString = "";
            // Zero-pads so that, for example, 5 becomes ".05" rather than ".5".
            if (i < 10) {
                tempString = "0" + i;
            } else {
                tempString = i + "";
            }
            tempDecimalList.add("." + tempString);
        }

        for (int i = 20; i <= 150; i++) {
            weightIntList.add(i + "");
        }

        for (int i = 0; i <= 9; i++) {
            weightDecimalList.add("." + i);
        }

        for (int i = 60; i <= 150; i++) {
            xiongweiIntList.add(i + "");
        }

        for (int i = 0; i <= 9; i++) {
            xiongweiDecimalList.add("." + i);
        }

        for (int i = 60; i <= 150; i++) {
            duweiIntList.add(i + "");
        }

        for (int i = 0; i <= 9; i++) {
            duweiDecimalList.add("." + i);
        }

        // Calendar data, anonymous-data binding and ad loading are posted so the first frame is
        // drawn before the database work runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (mCalendarView == null) {
                    return;
                }
                StartupDebugTracker.markMilestone("home_calendar_data_start");
                // Records made while logged out are attached to the user before the calendar reads
                // them, so they show on the calendar.
                if (appContext != null && appContext.isLogin()) {
                    DbUtil.getInstance().bindAnonymousEventDataToCurrentUser();
                }
                initCalendarData();
                StartupDebugTracker.markMilestone("home_calendar_data_end");
                scheduleLoadHomeFeedbackFloatBar();
                StartupDebugTracker.markMilestone("home_middle_ad_start");
                loadMiddleAd(-1);
                StartupDebugTracker.markMilestone("home_middle_ad_end");
                StartupDebugTracker.markMilestone("home_init_data_end");
            }
        });
    }

    /**
     * Shows the period detail rows and clears any level not yet chosen. Click listeners are
     * rebound on each call; the index tag is the level, 0–4.
     */
    public void mensopen() {
        if (mensFlowRootLinear.getVisibility() != VISIBLE) {
            mensFlowRootLinear.setVisibility(VISIBLE);
        }
        if (mensPainRootLinear.getVisibility() != VISIBLE) {
            mensPainRootLinear.setVisibility(VISIBLE);
        }
        if (mensColorRootLinear.getVisibility() != VISIBLE) {
            mensColorRootLinear.setVisibility(VISIBLE);
        }
        if (!isSelectMensFlow) {
            changeMensAndPain(0, -1, mensFlowLinear, false);
        }

        if (!isSelectMensPain) {
            changeMensAndPain(1, -1, mensPainLinear, false);
        }

        if (!isSelectMensColor) {
            changeMensColor(-1, false);
        }

        for (int i = 0; i < mensFlowLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensFlowLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的流量");
                        return;
                    }
                    changeMensAndPain(0, (Integer) view.getTag(), mensFlowLinear, true);
                }
            });
        }

        for (int i = 0; i < mensPainLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensPainLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的痛经");
                        return;
                    }
                    changeMensAndPain(1, (Integer) view.getTag(), mensPainLinear, true);
                }
            });
        }

        for (int i = 0; i < mensColorLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensColorLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的颜色");
                        return;
                    }

                    changeMensColor((Integer) view.getTag(), true);
                    AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=color_select");
                }
            });
        }
    }

    /**
     * Hides the period detail rows; the chosen levels and stored data are left as they are.
     */
    public void mensClose() {
        if (mensFlowRootLinear.getVisibility() != GONE) {
            mensFlowRootLinear.setVisibility(GONE);
        }
        if (mensPainRootLinear.getVisibility() != GONE) {
            mensPainRootLinear.setVisibility(GONE);
        }
        if (mensColorRootLinear.getVisibility() != GONE) {
            mensColorRootLinear.setVisibility(GONE);
        }
    }

    /**
     * type 0：经量  1：痛经
     * liuliang是选择的值
     * 再点当前状态，恢复状态
     */
    public void changeMensAndPain(int type, int liuliang, LinearLayout layout, boolean isSaveToServer) {
        int selectCount = 0;
        int drawableY = 0;
        int drawableN = 0;
        boolean isEqualsOld = false;

        if (type == 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                ImageView imageView = (ImageView) layout.getChildAt(i);
                // Drawables are compared by ConstantState because each getDrawable call returns a
                // new instance; matching state means the same resource.
                if (imageView.getDrawable().getConstantState() == getContext().getResources().getDrawable(R.drawable.mens_flow_y).getConstantState()) {
                    selectCount++;
                }
            }
            if (selectCount == liuliang + 1) {
                isEqualsOld = true;
            }
            drawableY = R.drawable.mens_flow_y;
            drawableN = R.drawable.mens_flow_n;
            if (!isEqualsOld && isSaveToServer) {
                switch (liuliang) {
                    case 0:
                        JUtils.Toast("月经量很少");
                        break;
                    case 1:
                        JUtils.Toast("月经量偏少");
                        break;
                    case 2:
                        JUtils.Toast("月经量正常");
                        break;
                    case 3:
                        JUtils.Toast("月经量偏多");
                        break;
                    case 4:
                        JUtils.Toast("月经量很多");
                        break;
                }
            }
        } else if (type == 1) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                ImageView imageView = (ImageView) layout.getChildAt(i);
                if (imageView.getDrawable().getConstantState() == getContext().getResources().getDrawable(R.drawable.mens_pain_y).getConstantState()) {
                    selectCount++;
                }
            }
            if (selectCount == liuliang + 1) {
                isEqualsOld = true;
            }
            drawableY = R.drawable.mens_pain_y;
            drawableN = R.drawable.mens_pain_n;
            if (!isEqualsOld && isSaveToServer) {
                switch (liuliang) {
                    case 0:
                        JUtils.Toast("基本不痛");
                        break;
                    case 1:
                        JUtils.Toast("轻微痛");
                        break;
                    case 2:
                        JUtils.Toast("很痛");
                        break;
                    case 3:
                        JUtils.Toast("非常痛");
                        break;
                    case 4:
                        JUtils.Toast("痛死了");
                        break;
                }
            }
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView imageView = (ImageView) layout.getChildAt(i);
            // i <= -1 is never true, so a level of -1 leaves every icon unselected.
            if (i <= liuliang && !isEqualsOld) {
                imageView.setImageResource(drawableY);
            } else {
                imageView.setImageResource(drawableN);
            }
        }

        if (isSaveToServer) {
            if (type == 0) {
                if (isEqualsOld) {
                    // When cleared, the field is set to 0, not -1, and the record of that kind (1
                    // flow, 2 pain) is deleted.
                    this.liuliang = 0;
                    deleteDataToDb(1);
                } else {
                    this.liuliang = liuliang;
                    addDataToDb(1, liuliang + "", "");
                }
            } else if (type == 1) {
                if (isEqualsOld) {
                    tongjing = 0;
                    deleteDataToDb(2);
                } else {
                    tongjing = liuliang;
                    addDataToDb(2, liuliang + "", "");
                }
            }
        }
        // Hints are refreshed even when nothing was saved, so the initial reset also updates them.
        refreshMensSubcategoryHints();
    }

}
