/*
 * Drives a menstrual-cycle calendar screen. Period records read from DbUtil are expanded on one
 * background thread into per-day scheme Calendars, covering the recorded cycles plus 20 forecast
 * cycles. After a short debounce, the newest result is applied to CalendarView and mensDataList.
 * Selecting a day stores selectCalendar and then refreshes four things: a tip from a cached server
 * response, the headline from calCurStatus, the day's stored events, and a timeType value that
 * drives the period switch. Record edits upsert or delete event rows, recompute the calendar and
 * upload the day's fields, so each field must be set before the write.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.bean.homeMens.MensFuzhurizhiData;
import com.jaldera.womanhelper.bean.homeMensTip.MainClass;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateSetActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.dortevo.zyswitch.OnSelectListener;
import com.dortevo.zyswitch.ZySwitch;
import com.zy.overscrollview.inter.OverScrollCallback;
import com.zy.overscrollview.view.OverScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A LinearLayout that hosts the whole screen. It receives day selections from CalendarView through
 * OnCalendarSelectListener and fans them out to the tip, headline, event panel and period-switch
 * logic below.
 */
public class MensView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    /**
     * Event-table type code for the symptom list. The other codes read back in
     * selectDateEventFromDb are 0 intercourse icon, 1 flow level, 2 pain level, 3 weight, 4
     * temperature and 5 mood.
     */
    private static final int EVENT_TYPE_SYMPTOM_TAGS = 10;
    /**
     * loadNetTip skips the network while a tip could be rendered from cache and the last
     * successful fetch is younger than this. For example, a fetch at 0 s and a new day selected at
     * 10 s uses the cache, while one at 40 s fetches again.
     */
    private static final long TIP_MIN_REQUEST_INTERVAL_MS = 30 * 1000L;
    /**
     * Delay before tipTextRunnable runs for a non-immediate selection. Each new selection cancels
     * and reposts it, so only the last day picked while scrolling loads a tip.
     */
    private static final long TIP_TEXT_SETTLE_DELAY_MS = 160L;
    /**
     * Scroll-driven selections wait this long before processSelectedDayUi runs. Taps bypass the
     * delay through dispatchSelectedDayUi(true).
     */
    private static final long DAY_SELECT_UI_DEBOUNCE_MS = 120L;
    /**
     * Debounce for reloads requested by EventBus messages. Several messages arriving within this
     * window cause a single initCalendarData call.
     */
    private static final long CALENDAR_REFRESH_DEBOUNCE_MS = 180L;
    /**
     * Delay between a finished background computation and applying it to the calendar. A newer
     * result arriving within this window replaces the pending one before it is drawn.
     */
    private static final long SCHEME_APPLY_DEBOUNCE_MS = 48L;
    /**
     * 800 days in milliseconds (69,120,000,000). The L suffixes keep the product in long
     * arithmetic, since it exceeds the int range. calCurStatus rejects larger gaps to the next
     * period.
     */
    private static final long MENS_HEADLINE_MAX_GAP_MS = 800L * 24L * 60L * 60L * 1000L;
    /**
     * Number of symptom chips per row in the symptom dialog. Short final rows are padded with
     * placeholders up to this count.
     */
    private static final int SYMPTOM_ROW_COLUMN_COUNT = 3;
    /**
     * Chip text and background colors used by updateSymptomChipStyle for the unselected and
     * selected states.
     */
    private static final int CHIP_GRAY_TEXT = Color.parseColor("#222222");
    private static final int CHIP_BG_NORMAL = Color.parseColor("#FAFAFA");
    private static final int CHIP_BG_SELECTED = Color.parseColor("#FF6E8B");

    @BindView(R.id.mensSwitchText)
    TextView mensSwitchText;
    @BindView(R.id.mensSwitch)
    ZySwitch mensSwitch;

    @BindView(R.id.mensFlowLinear)
    LinearLayout mensFlowLinear;
    @BindView(R.id.mensFlowRootLinear)
    LinearLayout mensFlowRootLinear;
    @BindView(R.id.mensPainLinear)
    LinearLayout mensPainLinear;
    @BindView(R.id.mensPainRootLinear)
    LinearLayout mensPainRootLinear;

    private AppContext appContext;
    /**
     * Top-bar views found with findViewById in initView from the tab_mens_view layout added in
     * setupView. They are not part of the ButterKnife-bound content view.
     */
    private RelativeLayout timeSelectRel;
    private TextView timeSelectText;
    private ImageView timeSelectImage;
    private LinearLayout dataDetailLinear;
    private ImageView dividerShadowImage;
    private OverScrollView overScrollView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tempRootRel)
    RelativeLayout tempRootRel;
    @BindView(R.id.addTempLinear)
    LinearLayout addTempLinear;
    @BindView(R.id.tempText)
    TextView tempText;
    @BindView(R.id.weightRootRel)
    RelativeLayout weightRootRel;
    @BindView(R.id.addWeightLinear)
    LinearLayout addWeightLinear;
    @BindView(R.id.weightText)
    TextView weightText;

    @BindView(R.id.addMoreRecordLinear)
    LinearLayout addMoreRecordLinear;

    @BindView(R.id.pregedSwitch)
    ZySwitch pregedSwitch;
    @BindView(R.id.todayTipLinear)
    LinearLayout todayTipLinear;
    @BindView(R.id.mensTipText)
    TextView mensTipText;
    @BindView(R.id.mensStartTimeText)
    TextView mensStartTimeText;
    @BindView(R.id.fromMensDayText)
    TextView fromMensDayText;
    @BindView(R.id.smileRootLinear)
    LinearLayout smileRootLinear;
    @BindView(R.id.smileLinear)
    LinearLayout smileLinear;
    @BindView(R.id.loveRootLinear)
    RelativeLayout loveRootLinear;

    @BindView(R.id.loveNoImage)
    ImageView loveNoImage;
    @BindView(R.id.loveCondomImage)
    ImageView loveCondomImage;
    @BindView(R.id.loveMedicineImage)
    ImageView loveMedicineImage;
    @BindView(R.id.loveOutImage)
    ImageView loveOutImage;
    @BindView(R.id.loveZiWeiImage)
    ImageView loveZiWeiImage;
    @BindView(R.id.addLoveImage)
    ImageView addLoveImage;
    @BindView(R.id.loveLinear)
    LinearLayout loveLinear;
    /**
     * The three Handlers use the looper of the thread that constructs the view, so every debounced
     * runnable below runs on that thread. daySelectHandler also queues applySchemeRunnable.
     */
    private final Handler calendarRefreshHandler = new Handler();
    private final Handler daySelectHandler = new Handler();
    private final Handler tipTextHandler = new Handler();
    /**
     * A single worker, so calendar computations run one at a time in submission order. Results
     * still race against newer requests, which is why calendarComputeVersion is checked.
     */
    private final ExecutorService calendarComputeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Incremented by every initCalendarData call. A finished computation or a pending apply whose
     * version no longer matches belongs to an older request and is dropped.
     */
    private final AtomicInteger calendarComputeVersion = new AtomicInteger(0);
    /**
     * Tip cache state. It holds the "zonePositionTag_zoneTag" key and text of the last rendered
     * tip, the time of the last successful fetch, and an in-flight flag that stops overlapping
     * requests.
     */
    private String lastTipRequestKey = "";
    private long lastTipFetchTimeMs = 0L;
    private String lastTipHint = "";
    private boolean tipRequestInFlight = false;
    /**
     * Zone of the most recent loadNetTip call. A response or error renders this zone rather than
     * the one that started the request, because the user may have moved on. The value -1 means
     * none.
     */
    private int pendingTipZonePositionTag = -1;
    private int pendingTipZoneTag = -1;
    /**
     * The yyyy-MM-dd date last handled by processSelectedDayUi. A non-forced run for the same date
     * returns early, which stops a debounced scroll from repeating work a tap already did.
     */
    private String lastDayUiRenderKey = "";
    /**
     * Hint for resolveStatusRangeIndex, which starts its search at this window. It is reset to -1
     * whenever mensDataList is replaced, because old indices no longer match.
     */
    private int lastStatusRangeIndex = -1;
    /**
     * Tags handed from dispatchTipTextRefresh to tipTextRunnable. They are kept separate from the
     * pendingTip fields that loadNetTip sets.
     */
    private int pendingUiTipZonePositionTag = -1;
    private int pendingUiTipZoneTag = -1;
    /**
     * Latest background result waiting for applySchemeRunnable, together with the compute version
     * it came from.
     */
    private ArrayList<MensData> pendingSchemeMensDataList;
    private Map<String, Calendar> pendingSchemeMap;
    private int pendingSchemeVersion = -1;
    /**
     * Posted only through requestCalendarRefresh, so EventBus-driven reloads are debounced. Direct
     * callers such as addDataToDb call initCalendarData themselves.
     */
    private final Runnable calendarRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            initCalendarData();
        }
    };
    /**
     * Debounced selection handling. It passes force=false, so a date that was already rendered is
     * skipped.
     */
    private final Runnable daySelectRunnable = new Runnable() {
        @Override
        public void run() {
            processSelectedDayUi(false);
        }
    };
    private final Runnable tipTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Negative tags mean no selection has been dispatched yet, so there is no zone to look
            // up.
            if (pendingUiTipZonePositionTag < 0 || pendingUiTipZoneTag < 0) {
                return;
            }
            loadNetTip(pendingUiTipZonePositionTag, pendingUiTipZoneTag);
        }
    };
    private final Runnable applySchemeRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops when a newer computation has started since this result was scheduled, or when
            // nothing is pending or the calendar view is gone.
            if (pendingSchemeVersion != calendarComputeVersion.get() || mCalendarView == null || pendingSchemeMensDataList == null || pendingSchemeMap == null) {
                return;
            }
            // The list is replaced in place on the UI thread. The background task fills its own
            // list, so calCurStatus never sees a half-built one.
            mensDataList.clear();
            mensDataList.addAll(pendingSchemeMensDataList);
            // Indices into the old list are meaningless for the new one, so the range-search hint
            // starts over.
            lastStatusRangeIndex = -1;
            syncCalendarTodayFromSystemClock();
            mCalendarView.setSchemeDate(pendingSchemeMap);
            // The headline is recomputed because mensDataList has changed under the current
            // selection.
            calCurStatus();
        }
    };
    /**
     * Picker columns filled in initData. A choice is the integer string plus the decimal string,
     * for example "36" plus ".5".
     */
    private ArrayList<String> tempIntList = new ArrayList<>();
    private ArrayList<String> tempDecimalList = new ArrayList<>();
    private ArrayList<String> weightIntList = new ArrayList<>();
    private ArrayList<String> weightDecimalList = new ArrayList<>();

    /**
     * Whether the selected day has a stored flow, pain or color value. selectDateEventFromDb sets
     * them, and mensopen resets a row's icons only when its flag is false.
     */
    private boolean isSelectMensFlow = false;
    private boolean isSelectMensPain = false;
    private boolean isSelectMensColor = false;

    /**
     * Cycles behind the headline. Entries from the reversed database list come first, followed by
     * forecasts in time order. calCurStatus treats each entry and the one after it as a window,
     * and resolveStatusRangeIndex walks the list as if start times ascend.
     */
    private ArrayList<MensData> mensDataList = new ArrayList<>();

    private Calendar selectCalendar;      //当前选择的日期
    private String riqi;                 //当前选择的日期
    /**
     * Current day values that loadNetUpdateJingQiFuZhuRiZhi uploads. tiwen and tizhong hold the
     * picked temperature and weight strings, and tongfang holds the label chosen in changeLove.
     */
    private String tiwen;
    private String tizhong;
    private String tongfang;
    /**
     * The last tip response whose code matched in loadNetTip. applyTipFromCache reads every hint
     * from it.
     */
    private MainClass tipMainCache;

    /**
     * Selected icon indexes, or -1 when unset. The upload adds 1 to each.
     */
    private int liuliang = -1;
    private int tongjing = -1;
    private int xinqing = -1;
    private int color = -1;
    /**
     * Symptom names for the selected day, in stored order without duplicates. It is filled by
     * parseSymptomTags and replaced by persistSymptomSelection.
     */
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();

    /**
     * Shared listener for the top bar. The title text and arrow open the month picker, and the
     * data area opens MensDataNewActivity, each logging its own analytics entry.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.timeSelectText:
                case R.id.timeSelectImage:
                    timeSelect();
                    AnalyticsTracker.event(getContext(), "mens_data_screen_view", "entry=top_date_picker");
                    break;

                case R.id.dataDetailLinear:
                    appContext.startActivity(MensDataNewActivity.class, getContext());
                    AnalyticsTracker.event(getContext(), "mens_data_screen_view", "entry=top_data_list");
                    break;
            }
        }
    };


    /**
     * Each constructor runs setupView, so the view is fully built however it is inflated.
     */
    public MensView(Context context) {
        super(context);
        setupView();
    }

    public MensView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public MensView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * 按系统时间刷新日历中的「今天」。
     */
    private void syncCalendarTodayFromSystemClock() {
        if (mCalendarView == null) {
            return;
        }
        mCalendarView.updateCurrentDate();
        mCalendarView.invalidate();
    }

    /**
     * The order matters. The top layout must be added before initView looks up its views, initView
     * binds the content views that initData uses, and initEvent attaches listeners to views
     * created by both.
     */
    public void setupView() {
        appContext = (AppContext) getContext().getApplicationContext();
        View view = View.inflate(getContext(), R.layout.tab_mens_view, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // EventBus rejects registering the same subscriber twice. Registration is therefore
        // guarded here and in onAttachedToWindow, which also re-registers after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering on detach stops messages from reaching a view that is off screen. A later
     * reattach registers again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }



    public void initView() {
        timeSelectRel = (RelativeLayout) findViewById(R.id.timeSelectRel);
        timeSelectText = (TextView) findViewById(R.id.timeSelectText);
        timeSelectImage = (ImageView) findViewById(R.id.timeSelectImage);
        dataDetailLinear = (LinearLayout) findViewById(R.id.dataDetailLinear);
        dividerShadowImage = (ImageView) findViewById(R.id.dividerShadowImage);
        overScrollView = (OverScrollView) findViewById(R.id.overScrollView);

        // The scrollable content is inflated separately, bound with ButterKnife and handed to
        // OverScrollView, which places it inside itself.
        View view = View.inflate(getContext(), R.layout.tab_mens_view_content, null);
        ButterKnife.bind(this, view);
        overScrollView.setParamData(getContext(), view, false, false, false, false, new OverScrollCallback() {

            @Override
            public void getPosition(int position) {
                // Turns scroll position into shadow opacity. Half the position is clamped to 0–255
                // and divided by 255. For example, 100 gives 50/255, about 0.2, 600 gives 255,
                // fully opaque, and any position of 0 or less gives 0.
                int z = position / 2;
                if (position > 0) {
                    if (z > 0xff) {
                        z = 0xff;
                    }
                } else {
                    z = 0;
                }
                dividerShadowImage.setAlpha(z / (float) 0xff);
            }

            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {

            }
        });

        overScrollView.setRecyclerViewStaticHeaderFocusBehavior();
    }


    public void initEvent() {
        timeSelectText.setOnClickListener(click);
        timeSelectImage.setOnClickListener(click);
        dataDetailLinear.setOnClickListener(click);

        mensSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean isSelected, View v) {
                // The switch has already toggled by the time this callback runs. Without a
                // selected day it is flipped back, so the visual state does not change.
                if (selectCalendar == null) {
                    JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
                    revertMensSwitchToPreClickState(isSelected);
                    return;
                }
                // A future start date is refused, and the switch is turned off after 500 ms.
                // Otherwise changeMensStatus acts on timeType, which is computed by
                // selectDateCheckMensFromDb when the day was selected, so it always refers to the
                // last processed day.
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的经期开始时间");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mensSwitch.selectFalse();
                        }
                    },500);
                } else {
                    changeMensStatus(timeType);
                }
                AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=start_period");
            }

            @Override
            public void switchHint(String hint) {
                JUtils.Toast(hint);
            }
        });

        // Only the switch-on transition opens ExpectDateSetActivity. Turning the switch off does
        // nothing here.
        pregedSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean isSelected, View v) {
                if (!isSelected) {
                    return;
                }
                appContext.startActivity(ExpectDateSetActivity.class, getContext());
                AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=pregnant");
            }

            @Override
            public void switchHint(String hint) {

            }
        });

        //心情
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            // Each mood icon carries its child index as a tag. changeSmile uses that index as the
            // mood value, stores it as event type 5 and uploads it plus 1.
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mood cannot be set for a day later than now, so the tap is rejected before
                    // anything is changed or saved.
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的心情");
                        return;
                    }
                    changeSmile((Integer) v.getTag(), true);
                    AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=select_mood");
                }
            });
        }
    }

    /**
     * Runs once from setupView. It sets the margins, hooks the calendar, starts the first
     * background computation, fills the picker lists and draws an initial headline.
     */
    public void initData() {
        RelativeLayout.LayoutParams timeSelectRelLayoutParams = (RelativeLayout.LayoutParams) timeSelectRel.getLayoutParams();
        // The top bar is pushed below the status bar by its height. It gets a fixed bottom gap of
        // 12 dp.
        timeSelectRelLayoutParams.topMargin = JUtils.getStatusBarHeight();
        timeSelectRelLayoutParams.bottomMargin = JUtils.dip2px(12);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setWeekStarWithSun();
        timeSelectText.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        // Starts the asynchronous calendar build. Its result reaches mensDataList only later,
        // through applySchemeRunnable.
        initCalendarData();
        // Temperature integers 35 to 42 (8 entries) and decimals .0 to .9. Weight integers are 20
        // to 150 (131 entries) with the same decimals.
        for (int i = 35; i <= 42; i++) {
            tempIntList.add("" + i);
        }
        for (int i = 0; i <= 9; i++) {
            tempDecimalList.add("." + i);
        }
        for (int i = 20; i <= 150; i++) {
            weightIntList.add("" + i);
        }
        for (int i = 0; i <= 9; i++) {
            weightDecimalList.add("." + i);
        }
        // The background computation has usually not delivered yet, so mensDataList is typically
        // empty and this shows the placeholder. applySchemeRunnable calls calCurStatus again once
        // the data is in.
        calCurStatus();
    }

    /**
     * Shows the flow and pain rows for a day inside a period. Rows without a stored value are
     * cleared, and click listeners are (re)attached with each icon's index as its tag.
     */
    public void mensopen() {
        mensFlowRootLinear.setVisibility(VISIBLE);
        mensPainRootLinear.setVisibility(VISIBLE);
        if (!isSelectMensFlow) {
            // Position -1 with isChange false turns every icon off without a toast or a database
            // write. The count test never matches, and no index is at or below -1.
            changeMensAndPain(0, -1, mensFlowLinear, false);
        }
        if (!isSelectMensPain) {
            changeMensAndPain(1, -1, mensPainLinear, false);
        }

        // setOnClickListener replaces any earlier listener, so calling mensopen on every selection
        // does not stack handlers.
        for (int i = 0; i < mensFlowLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensFlowLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的流量");
                        return;
                    }
                    changeMensAndPain(0, (int) v.getTag(), mensFlowLinear, true);
                    AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=select_flow");
                }
            });
        }

        for (int i = 0; i < mensPainLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensPainLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的痛经");
                        return;
                    }
                    changeMensAndPain(1, (int) v.getTag(), mensPainLinear, true);
                    AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=select_pain");
                }
            });
        }
    }

    /**
     * Only hides the rows. The stored values and liuliang and tongjing are left as they are.
     */
    public void mensClose() {
        mensFlowRootLinear.setVisibility(GONE);
        mensPainRootLinear.setVisibility(GONE);
    }


    /**
     * Sets flow (type 0) or pain (type 1) to a cumulative level: icons 0..position light up.
     * Tapping the level that is already the top lit icon clears it. For example, with three lit
     * icons, tapping index 2 gives count 3 == 2+1, so everything goes off and the row is deleted,
     * while tapping index 4 lights 0–4 and saves "4".
     */
    public void changeMensAndPain(int type, int position, LinearLayout linearLayout, boolean isChange) {
        int colorId = 0;
        int colorId_n = 0;
        boolean isCancel = false;
        if (type == 0) {
            liuliang = position;
            int selCount = 0;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                // Drawables loaded from the same resource share one ConstantState. This comparison
                // therefore counts the icons currently showing the selected flow image.
                if (imageView.getDrawable().getConstantState() == getContext().getResources().getDrawable(R.drawable.mens_flow_y).getConstantState()) {
                    selCount++;
                }
            }
            // The count equals position+1 only when the tapped icon is the highest lit one, so the
            // tap means cancel and the field returns to -1.
            if (selCount == position + 1) {
                liuliang = -1;
                isCancel = true;
            }

            // Toasts appear only for user taps. Restoring a stored level from the database passes
            // isChange false and stays silent.
            if (!isCancel) {
                if (isChange) {
                    switch (position) {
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
            }
            colorId = R.drawable.mens_flow_y;
            colorId_n = R.drawable.mens_flow_n;
        } else if (type == 1) {
            tongjing = position;
            int selCount = 0;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                if (imageView.getDrawable().getConstantState() == getContext().getResources().getDrawable(R.drawable.mens_pain_y).getConstantState()) {
                    selCount++;
                }
            }
            if (selCount == position + 1) {
                tongjing = -1;
                isCancel = true;
            }
            if (!isCancel) {
                if (isChange) {
                    switch (position) {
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
            colorId = R.drawable.mens_pain_y;
            colorId_n = R.drawable.mens_pain_n;
        }
        // The current count was taken before this redraw. The next tap on the same icon therefore
        // sees the state drawn here and can cancel it.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) linearLayout.getChildAt(i);
            if (i <= position && !isCancel) {
                imageView.setImageResource(colorId);
            } else {
                imageView.setImageResource(colorId_n);
            }
        }

        // The field was already updated above, so the upload inside addDataToDb or deleteDataToDb
        // sends the new level, or 0 after a cancel.
        if (isChange) {
            if (type == 0) {
                if (isCancel) {
                    deleteDataToDb(1);
                } else {
                    addDataToDb(1, position+"", "");
                }
            } else if (type == 1) {
                if (isCancel) {
                    deleteDataToDb(2);
                } else {
                    addDataToDb(2, position+"", "");
                }
            }
        }
    }

    /**
     * Exactly the icon at position shows its selected image, and -1 leaves all five unselected.
     * isDb marks a user action, which adds a toast and an upsert of event type 5.
     */
    public void changeSmile(int position, boolean isDb) {
        xinqing = position;
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            switch (i) {
                case 0:
                    if (i == position) {
                        imageView.setImageResource(R.drawable.mens_smile_very_happy_y);
                        if (isDb) {
                            JUtils.Toast("超开心的～");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.mens_smile_very_happy_n);
                    }
                    break;

                case 1:
                    if (i == position) {
                        imageView.setImageResource(R.drawable.mens_smile_happy_y);
                        if (isDb) {
                            JUtils.Toast("挺开心的");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.mens_smile_happy_n);
                    }
                    break;

                case 2:
                    if (i == position) {
                        imageView.setImageResource(R.drawable.mens_smile_noraml_y);
                        if (isDb) {
                            JUtils.Toast("心情一般");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.mens_smile_noraml_n);
                    }
                    break;

                case 3:
                    if (i == position) {
                        imageView.setImageResource(R.drawable.mens_smile_unhappy_y);
                        if (isDb) {
                            JUtils.Toast("不开心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.mens_smile_unhappy_n);
                    }
                    break;

                case 4:
                    if (i == position) {
                        imageView.setImageResource(R.drawable.mens_smile_cry_y);
                        if (isDb) {
                            JUtils.Toast("好伤心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.mens_smile_cry_n);
                    }
                    break;
            }
        }


        if (isDb) {
            addDataToDb(5, position+"", "");
        }
    }

    /**
     * Rebuilds the calendar scheme. Database reads happen here on the calling thread, the per-day
     * expansion runs on calendarComputeExecutor, and the result comes back through post and
     * scheduleSchemeApply.
     */
    protected void initCalendarData() {
        // Incremented before any work, so any computation or apply still pending from an earlier
        // call is dropped even if this call returns early.
        final int computeVersion = calendarComputeVersion.incrementAndGet();
        ArrayList<Map<String, Object>> maps = DbUtil.getInstance().mensSelectAllData();
        // The list is used reversed. getForecastAnchor scans the reversed list from its end.
        Collections.reverse(maps);
        // With no records, a seed record built from preferences is inserted. If even that fails,
        // the method falls back to the network loaders and returns, leaving mensDataList and the
        // drawn scheme as they were.
        if (maps.size() == 0) {
            addTempData();
            maps = DbUtil.getInstance().mensSelectAllData();
            Collections.reverse(maps);
            if (maps.size() == 0) {
                loadNetMensData(1);
                loadNetGetJingQiFuZhuRiZhi();
                return;
            }
        }

        // Both database snapshots are taken before the task is submitted. The background thread
        // works only on these lists.
        final ArrayList<Map<String, Object>> lastList = maps;
        final List<Map<String, Object>> eventList = DbUtil.getInstance().eventSelect();
        calendarComputeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MensData> finalMensDataList = new ArrayList<>();
                // Days that have any stored event, as "year_month_day" keys. Each day's lookup
                // while building the scheme is then a set lookup rather than a database query.
                final Set<String> eventDaySet = buildEventDaySet(eventList);
                // One Calendar instance is reused for every day in every segment.
                // appendMensSegment resets it from the start date on each iteration.
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                Map<String, Calendar> finalSchemeMap = new HashMap<>();

                for (int i = 0; i <= lastList.size() - 1; i++) {
                    String mensTime = (String) lastList.get(i).get("mensTime");
                    String mensEndTime = (String) lastList.get(i).get("mensEndTime");
                    int mensCircle = (int) lastList.get(i).get("mensCircle");
                    // Stored lengths pass through the StringUtils clamps before use. The period
                    // length is clamped first because the cycle clamp depends on it.
                    int mensDays = StringUtils.clampMensDaysForModel((int) lastList.get(i).get("mensDays"));
                    mensCircle = StringUtils.clampMensCircleForModel(mensCircle, mensDays);
                    Date date = StringUtils.toDate2(mensTime);
                    if (date == null) {
                        return;
                    }
                    appendMensSegment(finalMensDataList, finalSchemeMap, eventDaySet, calendar, date, mensEndTime, mensCircle, mensDays, false);
                }

                // Forecasts start from the anchor and step forward 20 times. With anchor start S,
                // cycle 28 and period 5, the first forecast runs S+28 to S+32 days, the second
                // S+56 to S+60, and so on.
                ForecastAnchor forecastAnchor = getForecastAnchor(lastList);
                if (forecastAnchor != null) {
                    long startTime = StringUtils.getSecondFromYyyyMmDd(forecastAnchor.startTime);
                    for (int i = 0; i < 20; i++) {
                        startTime += StringUtils.getSecondFromDay(forecastAnchor.circleDays);
                        String mensStartTime = StringUtils.getYyyyMmDdFromSecond(startTime);
                        // The end date is start plus period length minus 1 day, the same rule
                        // isValidMensRecord checks against.
                        String mensEndTime = StringUtils.getYyyyMmDdFromSecond(startTime + StringUtils.getSecondFromDay(forecastAnchor.mensDays - 1));
                        Date date = StringUtils.toDate2(mensStartTime);
                        if (date == null) {
                            break;
                        }
                        appendMensSegment(finalMensDataList, finalSchemeMap, eventDaySet, calendar, date, mensEndTime,
                                forecastAnchor.circleDays, forecastAnchor.mensDays, true);
                    }
                }

                // The result returns to the UI thread. The version is checked there, so a
                // computation overtaken by a newer call never reaches scheduleSchemeApply.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (computeVersion != calendarComputeVersion.get() || mCalendarView == null) {
                            return;
                        }
                        scheduleSchemeApply(finalMensDataList, finalSchemeMap, computeVersion);
                    }
                });
            }
        });
    }

    /**
     * Keeps only the latest result and (re)arms a 48 ms apply. Two results within that window lead
     * to one setSchemeDate call with the newer data.
     */
    private void scheduleSchemeApply(ArrayList<MensData> finalMensDataList,
                                     Map<String, Calendar> finalSchemeMap,
                                     int computeVersion) {
        pendingSchemeMensDataList = finalMensDataList;
        pendingSchemeMap = finalSchemeMap;
        pendingSchemeVersion = computeVersion;
        daySelectHandler.removeCallbacks(applySchemeRunnable);
        daySelectHandler.postDelayed(applySchemeRunnable, SCHEME_APPLY_DEBOUNCE_MS);
    }

    /**
     * Appends one MensData and one scheme entry for each of the circleDays days from startDate.
     * With a 28-day cycle and a 5-day period, days 0–4 are period, ovulation is day 14, days 9–18
     * are the fertile window, and the remaining days are "other". Zone counters run 1–5, 1–4 for
     * days 5–8, 1–6 for days 9–14, then 1–13 for days 15–27.
     */
    private void appendMensSegment(ArrayList<MensData> mensDataList,
                                   Map<String, Calendar> schemeMap,
                                   Set<String> eventDaySet,
                                   java.util.Calendar calendar,
                                   Date startDate,
                                   String mensEndTime,
                                   int circleDays,
                                   int mensDays,
                                   boolean isForecast) {
        // The clamps are applied again here, so forecast and recorded segments obey the same
        // bounds whatever the caller passed.
        mensDays = StringUtils.clampMensDaysForModel(mensDays);
        circleDays = StringUtils.clampMensCircleForModel(circleDays, mensDays);

        MensData mensData = new MensData();
        mensData.setStartTime(startDate.getTime());
        // The start comes from the parsed date, while the end comes from the stored end string.
        // Forecasts pass a computed end instead.
        mensData.setEndTime(StringUtils.getDateFromStr(mensEndTime).getTime());
        mensData.setCircleDays(circleDays);
        mensData.setMensDays(mensDays);
        mensData.setForecast(isForecast);
        mensDataList.add(mensData);

        java.util.Calendar startCal = java.util.Calendar.getInstance();
        startCal.setTime(startDate);
        int mensStartYear = startCal.get(java.util.Calendar.YEAR);
        int mensStartMonth = startCal.get(java.util.Calendar.MONTH) + 1;
        int mensStartDay = startCal.get(java.util.Calendar.DAY_OF_MONTH);

        // The lenient Calendar rolls overflowing days into the next month. Moving to start plus
        // period length gives the first day after the period, used below as an exclusive bound.
        // For example, a start on the 30th of a 31-day month with 5 days gives the 4th of the next
        // month.
        startCal.set(java.util.Calendar.DAY_OF_MONTH,
                startCal.get(java.util.Calendar.DAY_OF_MONTH) + mensDays);
        int mensEndYear = startCal.get(java.util.Calendar.YEAR);
        int mensEndMonth = startCal.get(java.util.Calendar.MONTH) + 1;
        int mensEndDay = startCal.get(java.util.Calendar.DAY_OF_MONTH);

        // getOvuDay with position 0 puts ovulation at start plus cycle minus 14 days. A 28-day
        // cycle gives day 14, and a 35-day cycle gives day 21.
        Date ovuDate = getOvuDay(startDate, 0, circleDays);
        java.util.Calendar ovuDateCal = java.util.Calendar.getInstance();
        ovuDateCal.setTime(ovuDate);
        int ovuStartYear = ovuDateCal.get(java.util.Calendar.YEAR);
        int ovuStartMonth = ovuDateCal.get(java.util.Calendar.MONTH) + 1;
        int ovuStartDay = ovuDateCal.get(java.util.Calendar.DAY_OF_MONTH);

        // The fertile window starts 5 days before ovulation.
        ovuDateCal.set(java.util.Calendar.DAY_OF_MONTH,
                ovuDateCal.get(java.util.Calendar.DAY_OF_MONTH) - 5);
        int fertilityStartYear = ovuDateCal.get(java.util.Calendar.YEAR);
        int fertilityStartMonth = ovuDateCal.get(java.util.Calendar.MONTH) + 1;
        int fertilityStartDay = ovuDateCal.get(java.util.Calendar.DAY_OF_MONTH);

        // Adding 9 to the window start moves to 4 days after ovulation. The window end is
        // inclusive, so the fertile window covers 10 days.
        ovuDateCal.set(java.util.Calendar.DAY_OF_MONTH,
                ovuDateCal.get(java.util.Calendar.DAY_OF_MONTH) + 9);
        int fertilityEndYear = ovuDateCal.get(java.util.Calendar.YEAR);
        int fertilityEndMonth = ovuDateCal.get(java.util.Calendar.MONTH) + 1;
        int fertilityEndDay = ovuDateCal.get(java.util.Calendar.DAY_OF_MONTH);

        boolean isOvuDay = false;           //是否已过排卵日
        int menstruationCount = 0;          //经期天数
        int ovuBeforeDays = 0;              //经期后、易孕期前的天数
        int fertilityDays = 0;              //易孕期中排卵日前（含排卵日）的天数
        int ovuAfterDays = 0;               //排卵日后的天数

        // Each iteration resets the shared calendar from startDate and adds i days. Only the
        // period counter and the zone counters carry over between days.
        for (int i = 0; i < circleDays; i++) {
            calendar.setTime(startDate);
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.get(java.util.Calendar.DAY_OF_MONTH) + i);
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

            boolean inMens;
            // When the start and the exclusive end share a month number, a day must satisfy both
            // bounds. Otherwise it belongs either to the start month on or after the start day, or
            // to the end month before the end day, which covers a span across one month boundary.
            if (mensStartMonth == mensEndMonth) {
                inMens = year == mensStartYear && month == mensStartMonth && day >= mensStartDay
                        && year == mensEndYear && month == mensEndMonth && day < mensEndDay;
            } else {
                inMens = (year == mensStartYear && month == mensStartMonth && day >= mensStartDay)
                        || (year == mensEndYear && month == mensEndMonth && day < mensEndDay);
            }

            boolean inFertility;
            // Same month-split test for the fertile window, except that its end day is inclusive.
            if (fertilityStartMonth == fertilityEndMonth) {
                inFertility = year == fertilityStartYear && month == fertilityStartMonth && day >= fertilityStartDay
                        && year == fertilityEndYear && month == fertilityEndMonth && day <= fertilityEndDay;
            } else {
                inFertility = (year == fertilityStartYear && month == fertilityStartMonth && day >= fertilityStartDay)
                        || (year == fertilityEndYear && month == fertilityEndMonth && day <= fertilityEndDay);
            }

            // Period days take precedence over the fertile window, and the fertile window over
            // "other", so a very short cycle whose window reaches into the period still draws
            // those days as period.
            if (inMens) {
                int mensStartDayTag = 0;
                // Tag 1 marks the start day. Tag 2 marks the day one away from the exclusive end
                // bound, which is the last period day when it lies in the same month as that
                // bound.
                if (day == mensStartDay) {
                    mensStartDayTag = 1;
                } else if (Math.abs(day - mensEndDay) == 1) {
                    mensStartDayTag = 2;
                }
                // The last period index plus 1 is kept. Later zone counters subtract it so they
                // restart at 1.
                menstruationCount = i + 1;
                addCalendarTag(year, month, day, 0, schemeMap, eventDaySet, menstruationCount, 0, mensStartDayTag, isForecast);
            } else if (inFertility) {
                // The ovulation day gets tag 1 in zone 2 and ends the pre-ovulation count. The
                // continue skips the generic branches, and isOvuDay switches later days to zone 3.
                if (year == ovuStartYear && month == ovuStartMonth && day == ovuStartDay) {
                    fertilityDays = i + 1 - ovuBeforeDays - menstruationCount;
                    addCalendarTag(year, month, day, 1, schemeMap, eventDaySet, fertilityDays, 2, 0, isForecast);
                    isOvuDay = true;
                    continue;
                }
                // After ovulation, fertile and ordinary days share the zone-3 counter. The fertile
                // days after ovulation and the days that follow form one run, for example 1–13 in
                // a 28-day cycle.
                if (isOvuDay) {
                    ovuAfterDays = i + 1 - fertilityDays - ovuBeforeDays - menstruationCount;
                } else {
                    fertilityDays = i + 1 - ovuBeforeDays - menstruationCount;
                }
                addCalendarTag(year, month, day, 2, schemeMap, eventDaySet, isOvuDay ? ovuAfterDays : fertilityDays, isOvuDay ? 3 : 2, 0, isForecast);
            } else {
                // Before ovulation, ordinary days count from the day after the period, in zone 1.
                if (isOvuDay) {
                    ovuAfterDays = i + 1 - fertilityDays - ovuBeforeDays - menstruationCount;
                } else {
                    ovuBeforeDays = i + 1 - menstruationCount;
                }
                addCalendarTag(year, month, day, 3, schemeMap, eventDaySet, isOvuDay ? ovuAfterDays : ovuBeforeDays, isOvuDay ? 3 : 1, 0, isForecast);
            }
        }
    }

    /**
     * Finds the cycle forecasts are projected from. It scans the reversed history from its end for
     * the first record whose stored end matches its length and whose cycle is positive. If none
     * qualifies it uses the preferences, and it returns null, which means no forecasts, when
     * neither source has a start and a positive cycle.
     */
    private ForecastAnchor getForecastAnchor(ArrayList<Map<String, Object>> history) {
        for (int i = history.size() - 1; i >= 0; i--) {
            Map<String, Object> item = history.get(i);
            String startTime = String.valueOf(item.get("mensTime"));
            String endTime = String.valueOf(item.get("mensEndTime"));
            int mensDays = StringUtils.getIntFromString(String.valueOf(item.get("mensDays")));
            int circleDays = StringUtils.getIntFromString(String.valueOf(item.get("mensCircle")));
            if (isValidMensRecord(startTime, endTime, mensDays) && circleDays > 0) {
                mensDays = StringUtils.clampMensDaysForModel(mensDays);
                circleDays = StringUtils.clampMensCircleForModel(circleDays, mensDays);
                // A period length below 2 is raised to 2 for forecasts.
                return new ForecastAnchor(startTime, circleDays, Math.max(mensDays, 2));
            }
        }

        // Preference fallback. getSafeMensDays already enforces at least 2 days, and the cycle
        // must parse to a positive number.
        String mensTime = SharedPreUtil.getInstance().getMenstruationTime();
        int mensDays = getSafeMensDays();
        int circleDays = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
        if (!StringUtils.isEmpty(mensTime) && circleDays > 0) {
            mensDays = StringUtils.clampMensDaysForModel(mensDays);
            circleDays = StringUtils.clampMensCircleForModel(circleDays, mensDays);
            return new ForecastAnchor(mensTime, circleDays, mensDays);
        }

        return null;
    }

    /**
     * A record is consistent when start plus (mensDays - 1) days, formatted the same way, equals
     * the stored end. With 5 days, the end must be exactly 4 days after the start.
     */
    private boolean isValidMensRecord(String startTime, String endTime, int mensDays) {
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime) || mensDays <= 0) {
            return false;
        }
        String calculatedEndTime = StringUtils.getYyyyMmDdFromSecond(
                StringUtils.getSecondFromYyyyMmDd(startTime) + StringUtils.getSecondFromDay(mensDays - 1)
        );
        return calculatedEndTime.equals(endTime);
    }


    /**
     * @param year           自定义标记代表的年份
     * @param month          自定义标记代表的月份
     * @param day            自定义标记代表的天
     * @param tag            0是月经期，1是排卵日，2是易孕期，3是其他日子
     * @param positionTag    在所在区域中是第几天
     * @param flag           所在区域：0经期，1经期后，2易孕期，3排卵后
     * @param startEndDayTag 月经开始结束标识，1 开始，2 结束
     */
    public void addCalendarTag(int year, int month, int day, int tag, Map<String, Calendar> map, Set<String> eventDaySet, int positionTag, int flag, int startEndDayTag, boolean isForecast) {
        // Colors and bottom text are chosen by tag. Only period days (tag 0) get a background
        // color, and only the ovulation day (tag 1) gets bottom text.
        int schemeColor = Color.TRANSPARENT;
        String bottomText = "";
        int bgColorMens = Color.TRANSPARENT;

        switch (tag) {
            case 0:
                schemeColor = 0xFFFFFFFF;
                bgColorMens = 0xFFFB6D9D;
                bottomText = "";
                break;

            case 1:
                schemeColor = 0xFFF55DFF;
                bottomText = "排卵日";
                break;

            case 2:
                schemeColor = 0xFFFFD173;
                break;

            case 3:
                schemeColor = 0xFF71DC70;
                break;

            default:
                break;
        }

        // Event presence becomes the scheme's flag (1 or 0), and tag 1 becomes isOvuDay. Entries
        // go into the map under the Calendar's string form, so where two segments produce the same
        // key, the segment appended later replaces the earlier one.
        if (isEventExist(eventDaySet, year, month, day)) {
            Calendar calendar = getSchemeCalendar(year, month, day, schemeColor, bottomText, 1, positionTag, flag, bgColorMens, startEndDayTag, tag == 1 ? 1 : 0, isForecast, 0xFFFFD8E5);
            map.put(calendar.toString(), calendar);
        } else {
            Calendar calendar = getSchemeCalendar(year, month, day, schemeColor, bottomText, 0, positionTag, flag, bgColorMens, startEndDayTag, tag == 1 ? 1 : 0, isForecast, 0xFFFFD8E5);
            map.put(calendar.toString(), calendar);
        }
    }

    /**
     * A null list gives an empty set. Keys are built from the stored year, month and day without
     * zero padding, to match isEventExist.
     */
    private Set<String> buildEventDaySet(List<Map<String, Object>> eventList) {
        Set<String> eventDaySet = new HashSet<>();
        if (eventList == null) {
            return eventDaySet;
        }
        for (Map<String, Object> event : eventList) {
            int year = StringUtils.getIntFromString(String.valueOf(event.get("year")));
            int month = StringUtils.getIntFromString(String.valueOf(event.get("month")));
            int day = StringUtils.getIntFromString(String.valueOf(event.get("day")));
            eventDaySet.add(buildDateKey(year, month, day));
        }
        return eventDaySet;
    }

    /**
     * Both the set builder and the lookup must use this exact format. For example, month 3 day 7
     * ends in "_3_7", never "_03_07".
     */
    private String buildDateKey(int year, int month, int day) {
        return year + "_" + month + "_" + day;
    }

    public boolean isEventExist(Set<String> eventDaySet, int year, int month, int day) {
        return eventDaySet != null && eventDaySet.contains(buildDateKey(year, month, day));
    }

    /**
     * Shifts the date by position × mensCount days through the lenient DAY_OF_MONTH field, so
     * month ends roll over.
     */
    public Date getMenstruationDay(Date date, int position, int mensCount) {
        java.util.Calendar startCal = java.util.Calendar.getInstance();
        startCal.setTime(date);
        startCal.set(java.util.Calendar.DAY_OF_MONTH, startCal.get(java.util.Calendar.DAY_OF_MONTH) + position * mensCount);
        return startCal.getTime();
    }

    /**
     * Returns start plus position × cycle plus cycle minus 14 days. With position 0 and cycle 30
     * that is start + 16, and with position 1 it is start + 46.
     */
    public Date getOvuDay(Date date, int position, int mensCount) {
        java.util.Calendar startCal = java.util.Calendar.getInstance();
        startCal.setTime(date);
        startCal.set(java.util.Calendar.DAY_OF_MONTH, startCal.get(java.util.Calendar.DAY_OF_MONTH) + position * mensCount);
        startCal.set(java.util.Calendar.DAY_OF_MONTH, startCal.get(java.util.Calendar.DAY_OF_MONTH) + mensCount - 14);
        return startCal.getTime();
    }

    /**
     * @param color            自定义标记文字的颜色
     * @param text             自定义标记文字的内容
     * @param zoneTag          在所在区域中是第几天
     * @param zoneTagPotistion 所在区域，用来决定去哪组提示里找
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int flag, int zoneTag, int zoneTagPotistion, int bgColorMens, int mensStarEndTag, int isOvuDay, boolean isForecast, int forecastBgColor) {
        // Packs one day's scheme into the calendar library's Calendar. The custom fields set here
        // are what processSelectedDayUi later reads back for tips and the period rows.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        // A single space is stored as the scheme text. The meaning of the day travels in the
        // custom fields set below.
        calendar.setScheme(" ");
        calendar.setFlag(flag);
        // The zone (0–3) and the day number within it are read back on selection. They choose the
        // tip list and the entry inside it.
        calendar.setZonePositionTag(zoneTagPotistion);
        calendar.setZoneTag(zoneTag);
        calendar.setBottomText(text);

        calendar.setBgColorMens(bgColorMens);
        calendar.setMensStarEndTag(mensStarEndTag);
        calendar.setIsOvuDay(isOvuDay);

        calendar.setForecast(isForecast);
        calendar.setForecastBgColor(forecastBgColor);

        return calendar;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Called for taps (isClick true) and for selections made by scrolling or by code. It stores
     * the day, rebuilds riqi with zero padding (month 3 day 7 gives "-03-07"), updates the title
     * at once and hands the slower work to dispatchSelectedDayUi.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (calendar.isCurrentDay()) {
            todayTipLinear.setVisibility(INVISIBLE);
        } else {
            todayTipLinear.setVisibility(VISIBLE);
        }
        selectCalendar = calendar;
        // Manual zero padding keeps riqi in yyyy-MM-dd form. processSelectedDayUi later overwrites
        // it with the StringUtils format.
        String yearMonth = (selectCalendar.getMonth() < 10 ? "0" + selectCalendar.getMonth() : selectCalendar.getMonth() + "");
        String dayMonth = (selectCalendar.getDay() < 10 ? "0" + selectCalendar.getDay() : selectCalendar.getDay() + "");
        riqi = selectCalendar.getYear() + "-" + yearMonth + "-" + dayMonth;
        // The title changes immediately, even when the rest of the selection work is debounced.
        timeSelectText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        dispatchSelectedDayUi(isClick);
    }

    /**
     * 滑动日历：只更新日期标题，需 debounce 后再拉 Tip / 状态 / 数据库。
     * 点击选日：立即更新 UI（isClick=true 直达 {@link #processSelectedDayUi}）。
     */
    private void dispatchSelectedDayUi(boolean immediate) {
        // Any pending debounced run is cancelled first, so a tap that follows a scroll is handled
        // once, immediately.
        daySelectHandler.removeCallbacks(daySelectRunnable);
        if (immediate) {
            processSelectedDayUi(true);
        } else {
            daySelectHandler.postDelayed(daySelectRunnable, DAY_SELECT_UI_DEBOUNCE_MS);
        }
    }

    /**
     * force bypasses the same-date check. The order matters: selectDateEventFromDb sets
     * isSelectMensFlow and isSelectMensPain before selectDateCheckMensFromDb may call mensopen,
     * which reads them to decide whether to clear the rows.
     */
    private void processSelectedDayUi(boolean force) {
        if (selectCalendar == null) {
            return;
        }
        String selectedDate = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        if (!force && selectedDate.equals(lastDayUiRenderKey)) {
            return;
        }
        lastDayUiRenderKey = selectedDate;
        riqi = selectedDate;
        // The zone tags come from the scheme Calendar the library handed back. A day without a
        // scheme entry passes whatever defaults that object holds.
        dispatchTipTextRefresh(selectCalendar.getZonePositionTag(), selectCalendar.getZoneTag(), force);
        calCurStatus();
        selectDateEventFromDb();
        selectDateCheckMensFromDb(selectCalendar);
    }

    /**
     * Records the tags and either runs the tip lookup now or reposts it after the settle delay.
     * Each call replaces the previous pending lookup.
     */
    private void dispatchTipTextRefresh(int zonePositionTag, int zoneTag, boolean immediate) {
        pendingUiTipZonePositionTag = zonePositionTag;
        pendingUiTipZoneTag = zoneTag;
        tipTextHandler.removeCallbacks(tipTextRunnable);
        if (immediate) {
            tipTextRunnable.run();
        } else {
            tipTextHandler.postDelayed(tipTextRunnable, TIP_TEXT_SETTLE_DELAY_MS);
        }
    }




    /**
     * ButterKnife routes clicks on the listed content views here. The temperature, weight and
     * intercourse entries refuse days later than now, while the description and "add more" entries
     * have no date check.
     */
    @OnClick({R.id.descLinear,R.id.addTempLinear, R.id.tempText, R.id.addWeightLinear, R.id.weightText, R.id.loveRootLinear, R.id.addMoreRecordLinear, R.id.todayTipLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addTempLinear:
            case R.id.tempText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的体温");
                    return;
                }
                tempSelect();
                AnalyticsTracker.event(getContext(), "mens_record_save", "action=add_temp");
                break;

            case R.id.addWeightLinear:
            case R.id.weightText:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的体重");
                    return;
                }
                weightSelect();
                AnalyticsTracker.event(getContext(), "mens_record_save", "action=add_weight");
                break;

            case R.id.addMoreRecordLinear:
                popLoveSelectAddMore();
                AnalyticsTracker.event(getContext(), "mens_record_save", "action=add_more");
                break;

            case R.id.descLinear:
                appContext.startActivity(MensDescActivity.class, getContext());
                AnalyticsTracker.event(getContext(), "mens_data_screen_view", "entry=term_desc");
                break;

            case R.id.loveRootLinear:
                if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    JUtils.Toast("不可以设置大于今天的同房记录");
                    return;
                }
                // Builds a comma list of the codes of the visible intercourse icons. For example,
                // only the condom icon visible gives "1,". popLoveSelect uses it to pre-mark those
                // options.
                String loveStatus = "";
                if (loveNoImage.getVisibility() == View.VISIBLE) {
                    loveStatus = "0,";
                }
                if (loveCondomImage.getVisibility() == View.VISIBLE) {
                    loveStatus += "1,";
                }
                if (loveMedicineImage.getVisibility() == View.VISIBLE) {
                    loveStatus += "2,";
                }
                if (loveOutImage.getVisibility() == View.VISIBLE) {
                    loveStatus += "3,";
                }
                if (loveZiWeiImage.getVisibility() == View.VISIBLE) {
                    loveStatus += "4,";
                }
                popLoveSelect(loveStatus);
                AnalyticsTracker.event(getContext(), "mens_record_save", "action=add_love");
                break;

            case R.id.todayTipLinear:
                mCalendarView.scrollToCurrent();
                AnalyticsTracker.event(getContext(), "mens_calendar_day_click", "action=back_to_today");
                break;
        }
    }

    /**
     * First shows the remembered hint for the same zone key, then re-renders from the cached
     * response. It fetches only when nothing could be rendered or the last success is at least 30
     * s old, and never while a request is in flight.
     */
    public void loadNetTip(int zonePositionTag, int zoneTag) {
        pendingTipZonePositionTag = zonePositionTag;
        pendingTipZoneTag = zoneTag;
        String requestKey = zonePositionTag + "_" + zoneTag;
        if (requestKey.equals(lastTipRequestKey) && !StringUtils.isEmpty(lastTipHint)) {
            mensTipText.setText(lastTipHint);
        }

        // Rendering from cache also updates the remembered key and hint. A stale cache still shows
        // a tip while a fresh one loads.
        boolean hasRenderedTip = applyTipFromCache(zonePositionTag, zoneTag);
        long now = System.currentTimeMillis();
        if (hasRenderedTip && now - lastTipFetchTimeMs < TIP_MIN_REQUEST_INTERVAL_MS) {
            return;
        }
        // Only one request at a time. Selections made while it runs update the pending tags, and
        // the response renders the latest of them.
        if (tipRequestInFlight) {
            return;
        }

        tipRequestInFlight = true;
        String url = URLManager.getInstance().getURLHomeTip();
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                // The body is decrypted before JSON parsing. Only a response whose code equals the
                // expected success string replaces the cache and the fetch time.
                String en = DESUtil.decryptText(data);
                MainClass mainClass = appContext.gson.fromJson(en, MainClass.class);
                if (mainClass != null && mainClass.getCode().equals("E00000000")) {
                    tipMainCache = mainClass;
                    lastTipFetchTimeMs = System.currentTimeMillis();
                    tipRequestInFlight = false;
                    renderPendingTipFromCache();
                } else {
                    tipRequestInFlight = false;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            // On failure the flag is cleared so the next selection can retry. Any older cached
            // response is still rendered for the latest zone.
            @Override
            public void errorMsg(String error) {
                tipRequestInFlight = false;
                renderPendingTipFromCache();
            }
        });
    }

    private void renderPendingTipFromCache() {
        if (pendingTipZonePositionTag < 0 || pendingTipZoneTag < 0) {
            return;
        }
        applyTipFromCache(pendingTipZonePositionTag, pendingTipZoneTag);
    }

    /**
     * Returns false only when no response is cached. An empty hint, or any exception while reading
     * the lists (such as an index past a list's end), shows the fixed fallback text and still
     * returns true.
     */
    private boolean applyTipFromCache(int zonePositionTag, int zoneTag) {
        if (tipMainCache == null) {
            return false;
        }
        String requestKey = zonePositionTag + "_" + zoneTag;
        try {
            String hint = resolveTipHintFromMain(tipMainCache, zonePositionTag, zoneTag);
            if (StringUtils.isEmpty(hint)) {
                hint = "亲，今天没有要提示的";
            }
            lastTipRequestKey = requestKey;
            lastTipHint = hint;
            mensTipText.setText(hint);
            return true;
        } catch (Exception e) {
            lastTipRequestKey = requestKey;
            lastTipHint = "亲，今天没有要提示的";
            mensTipText.setText(lastTipHint);
            return true;
        }
    }

    /**
     * Zones 0–3 select the period, after-period, fertile and after-ovulation lists. zoneTag is
     * used unchanged as the list index, so a counter value of 3 reads get(3). Any other zone
     * returns "", which falls back to the default text.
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


    /**
     * Year and month picker. The chosen date scrolls the calendar there, and the title is set from
     * the date.
     */
    public void timeSelect() {
        TimePickerView pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String year = StringUtils.getYearFromDate(date);
                String month = StringUtils.getMonthFromDate(date);
                String day = StringUtils.getDayFromDate(date);
                mCalendarView.scrollToCalendar(StringUtils.getIntFromString(year), StringUtils.getIntFromString(month), StringUtils.getIntFromString(day));

                try {
                    // This format zero-pads the month, unlike the unpadded title set in initData
                    // and onCalendarSelect.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    timeSelectText.setText(format.format(date));
                } catch (Exception e) {
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(17)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("时间")//标题文字
                .isCyclic(true)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.black_222222))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.text_pink))//确定按钮文字颜色
                .setCancelColor(0xFFFFFFFF)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pickerView.show();
    }





    /**
     * Two independent columns. Indexes 1 and 5 give "36" + ".5" = "36.5". The picker starts on the
     * first entries, 35 and .0.
     */
    public void tempSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerOptions = tempIntList.get(options1) + tempDecimalList.get(option2);
                tempText.setText(pickerOptions + "℃");
                tiwen = pickerOptions;
                addTempLinear.setVisibility(GONE);
                tempText.setVisibility(VISIBLE);

                addDataToDb(4, pickerOptions, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                // Cancelling the picker deletes the day's stored temperature (type 4), and
                // deleteDataToDb then shows the add button again.
                deleteDataToDb(4);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("体温")
                .setTitleSize(17)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(getResources().getColor(R.color.black_222222))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.text_pink))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_pink))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .setLabels(null, "℃", null)
                .build();
        //整数和小数两列，不联动
        pickerView.setNPicker(tempIntList, tempDecimalList, null);
        pickerView.setSelectOptions(0);//默认选中第一项
        pickerView.show();
    }

    /**
     * Same two-column scheme for weight. Indexes 40 and 3 give "60" + ".3" = "60.3", saved as type
     * 3. Cancelling deletes the stored weight.
     */
    public void weightSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerOptions = weightIntList.get(options1) + weightDecimalList.get(option2);
                weightText.setText(pickerOptions + "kg");
                tizhong = pickerOptions;
                addWeightLinear.setVisibility(GONE);
                weightText.setVisibility(VISIBLE);

                addDataToDb(3, pickerOptions, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(3);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("体重")
                .setTitleSize(17)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(getResources().getColor(R.color.black_222222))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.text_pink))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_pink))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .setLabels(null, "kg", null)
                .build();
        //整数和小数两列，不联动
        pickerView.setNPicker(weightIntList, weightDecimalList, null);
        pickerView.setSelectOptions(0);//默认选中第一项
        pickerView.show();
    }

    /**
     * Non-null while the matching popup is open. Calling its opener again dismisses it instead of
     * opening a second one.
     */
    private PopupWindow popWin;
    private PopupWindow popWinAddMore;

    /**
     * Toggles the intercourse-option popup. The option handlers call this with null only while the
     * popup is open, which takes the early dismiss path before status is read.
     */
    public void popLoveSelect(String status) {
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_love_select, null);
        // A focusable, full-screen popup drawn without clipping, anchored at the top-left of the
        // window.
        popWin = new PopupWindow(layout, width, height, true);
        popWin.setClippingEnabled(false);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        // Touching the backdrop dismisses the popup. The listener returns false, so the touch is
        // not consumed.
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });

        // Clears the field when the popup closes some other way, such as back or an outside touch,
        // so the next call opens a fresh one.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });

        ImageView popNoImage = (ImageView) layout.findViewById(R.id.loveNoImage);
        ImageView popNoSelectImage = (ImageView) layout.findViewById(R.id.loveNoSelectImage);
        ImageView popCondomImage = (ImageView) layout.findViewById(R.id.loveCondomImage);
        ImageView popCondomSelectImage = (ImageView) layout.findViewById(R.id.loveCondomSelectImage);
        ImageView popMedicineImage = (ImageView) layout.findViewById(R.id.loveMedicineImage);
        ImageView popMedicineSelectImage = (ImageView) layout.findViewById(R.id.loveMedicineSelectImage);
        ImageView popOutImage = (ImageView) layout.findViewById(R.id.loveOutImage);
        ImageView popOutSelectImage = (ImageView) layout.findViewById(R.id.loveOutSelectImage);
        ImageView popZiWeiImage = (ImageView) layout.findViewById(R.id.loveZiWeiImage);
        ImageView popZiWeiSelectImage = (ImageView) layout.findViewById(R.id.loveZiWeiSelectImage);

        // Codes are split on commas and empty pieces are skipped. Each code marks the matching
        // option with a pink circle and a check.
        String[] statusArr = status.split(",");
        for (String status_s : statusArr) {
            if(StringUtils.isEmpty(status_s)){
                continue;
            }
            int status_int = Integer.parseInt(status_s);
            switch (status_int) {
                case 0:
                    popNoImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                    popNoSelectImage.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    popCondomImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                    popCondomSelectImage.setVisibility(View.VISIBLE);

                    break;

                case 2:
                    popMedicineImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                    popMedicineSelectImage.setVisibility(View.VISIBLE);

                    break;

                case 3:
                    popOutImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                    popOutSelectImage.setVisibility(View.VISIBLE);

                    break;

                case 4:
                    popZiWeiImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                    popZiWeiSelectImage.setVisibility(View.VISIBLE);

                    break;

            }
        }

        // Each option works as a single choice. It closes the popup, hides the other four icons,
        // toggles its own, then saves through changeLove. Tapping the current choice hides all
        // icons, so an empty status is saved.
        popNoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                loveCondomImage.setVisibility(View.GONE);
                loveMedicineImage.setVisibility(View.GONE);
                loveOutImage.setVisibility(View.GONE);
                loveZiWeiImage.setVisibility(View.GONE);
                if (loveNoImage.getVisibility() == View.VISIBLE) {
                    loveNoImage.setVisibility(View.GONE);
                } else {
                    loveNoImage.setVisibility(View.VISIBLE);
                }
                changeLove();
            }
        });

        popCondomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                loveNoImage.setVisibility(View.GONE);
                loveMedicineImage.setVisibility(View.GONE);
                loveOutImage.setVisibility(View.GONE);
                loveZiWeiImage.setVisibility(View.GONE);
                if (loveCondomImage.getVisibility() == View.VISIBLE) {
                    loveCondomImage.setVisibility(View.GONE);
                } else {
                    loveCondomImage.setVisibility(View.VISIBLE);
                }
                changeLove();
            }
        });

        popMedicineImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                loveNoImage.setVisibility(View.GONE);
                loveCondomImage.setVisibility(View.GONE);
                loveOutImage.setVisibility(View.GONE);
                loveZiWeiImage.setVisibility(View.GONE);
                if (loveMedicineImage.getVisibility() == View.VISIBLE) {
                    loveMedicineImage.setVisibility(View.GONE);
                } else {
                    loveMedicineImage.setVisibility(View.VISIBLE);
                }
                changeLove();
            }
        });

        popOutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                loveNoImage.setVisibility(View.GONE);
                loveCondomImage.setVisibility(View.GONE);
                loveMedicineImage.setVisibility(View.GONE);
                loveZiWeiImage.setVisibility(View.GONE);
                if (loveOutImage.getVisibility() == View.VISIBLE) {
                    loveOutImage.setVisibility(View.GONE);
                } else {
                    loveOutImage.setVisibility(View.VISIBLE);
                }
                changeLove();
            }
        });

        popZiWeiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                loveNoImage.setVisibility(View.GONE);
                loveCondomImage.setVisibility(View.GONE);
                loveMedicineImage.setVisibility(View.GONE);
                loveOutImage.setVisibility(View.GONE);
                if (loveZiWeiImage.getVisibility() == View.VISIBLE) {
                    loveZiWeiImage.setVisibility(View.GONE);
                } else {
                    loveZiWeiImage.setVisibility(View.VISIBLE);
                }
                changeLove();
            }
        });

    }

    /**
     * Takes the code of the visible icon (at most one after the popup handlers) and saves it as
     * event type 0. The display is rebuilt from the database 100 ms later by showLove.
     */
    public void changeLove() {
        String status = "";
        if (loveNoImage.getVisibility() == View.VISIBLE) {
            status = "0";
            tongfang = "无措施";
        }
        if (loveCondomImage.getVisibility() == View.VISIBLE) {
            status = "1";
            tongfang = "避孕套";
        }
        if (loveMedicineImage.getVisibility() == View.VISIBLE) {
            status = "2";
            tongfang = "避孕药";
        }
        if (loveOutImage.getVisibility() == View.VISIBLE) {
            status = "3";
            tongfang = "体外排精";
        }
        if (loveZiWeiImage.getVisibility() == View.VISIBLE) {
            status = "4";
            tongfang = "自慰";
        }
        addDataToDb(0, status, "");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLove();
            }
        }, 100);
    }

    /**
     * Hides every option icon, then shows the one whose code matches the stored type-0 content for
     * the selected day. The add icon stays visible in every case.
     */
    public void showLove() {
        ArrayList<Map<String, Object>> eventData = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay(), 0);
        loveNoImage.setVisibility(View.GONE);
        loveCondomImage.setVisibility(View.GONE);
        loveMedicineImage.setVisibility(View.GONE);
        loveOutImage.setVisibility(View.GONE);
        loveZiWeiImage.setVisibility(View.GONE);
        addLoveImage.setVisibility(View.VISIBLE);

        if (eventData.size() != 0) {
            switch (StringUtils.getIntFromString(eventData.get(0).get("content").toString())) {
                case 0:
                    loveNoImage.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    loveCondomImage.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    loveMedicineImage.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    loveOutImage.setVisibility(View.VISIBLE);
                    break;

                case 4:
                    loveZiWeiImage.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Toggles the "add more" popup. Sections already shown (temperature, weight, mood) and a
     * non-empty symptom list are pre-marked. Tapping a hidden section opens it empty, and symptoms
     * open the selection dialog.
     */
    public void popLoveSelectAddMore() {
        if (popWinAddMore != null) {
            popWinAddMore.dismiss();
            popWinAddMore = null;
            return;
        }

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_tag_add_more, null);
        popWinAddMore = new PopupWindow(layout, width, height, true);
        popWinAddMore.setClippingEnabled(false);
        popWinAddMore.setAnimationStyle(R.style.AnimationPop2);
        popWinAddMore.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWinAddMore != null && popWinAddMore.isShowing()) {
                    popWinAddMore.dismiss();
                    popWinAddMore = null;
                }
                return false;
            }
        });

        popWinAddMore.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinAddMore != null) {
                    popWinAddMore.dismiss();
                    popWinAddMore = null;
                }
            }
        });

        ImageView tempImage = (ImageView) layout.findViewById(R.id.tempImage);
        ImageView tempSelectImage = (ImageView) layout.findViewById(R.id.tempSelectImage);
        ImageView weightImage = (ImageView) layout.findViewById(R.id.weightImage);
        ImageView weightSelectImage = (ImageView) layout.findViewById(R.id.weightSelectImage);
        ImageView smileImage = (ImageView) layout.findViewById(R.id.smileImage);
        ImageView smileSelectImage = (ImageView) layout.findViewById(R.id.smileSelectImage);
        ImageView symptomImage = (ImageView) layout.findViewById(R.id.symptomImage);
        ImageView symptomSelectImage = (ImageView) layout.findViewById(R.id.symptomSelectImage);

        if (tempRootRel.getVisibility() == View.VISIBLE) {
            tempImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            tempSelectImage.setVisibility(View.VISIBLE);
        }

        if (weightRootRel.getVisibility() == View.VISIBLE) {
            weightImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            weightSelectImage.setVisibility(View.VISIBLE);
        }

        if (smileRootLinear.getVisibility() == View.VISIBLE) {
            smileImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            smileSelectImage.setVisibility(View.VISIBLE);
        }

        if (!selectedSymptomTags.isEmpty()) {
            symptomImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            symptomSelectImage.setVisibility(View.VISIBLE);
        }

        tempImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelectAddMore();
                if (tempRootRel.getVisibility() == View.GONE) {
                    openTempNoData();
                    checkAddMoreTag();
                }
            }
        });

        weightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelectAddMore();
                if (weightRootRel.getVisibility() == View.GONE) {
                    openWeightNoData();
                    checkAddMoreTag();
                }
            }
        });

        smileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelectAddMore();

                if (smileRootLinear.getVisibility() == View.GONE) {
                    openSmileNoData();
                    checkAddMoreTag();
                }
            }
        });

        // The popup is closed before the date check, so a refused future day still closes it.
        symptomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelectAddMore();
                if (isSelectedDayFuture()) {
                    JUtils.Toast("不可以设置大于今天的症状");
                    return;
                }
                showSymptomSelectDialog();
            }
        });
    }

    /**
     * The add-more entry hides only when the temperature, weight and mood sections are all
     * visible. Symptoms are not counted.
     */
    public void checkAddMoreTag() {
        if (tempRootRel.getVisibility() == View.VISIBLE && weightRootRel.getVisibility() == View.VISIBLE && smileRootLinear.getVisibility() == View.VISIBLE) {
            addMoreRecordLinear.setVisibility(View.GONE);
        } else {
            addMoreRecordLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upserts one event for the selected day, keyed by (year, month, day, eventType), then
     * rebuilds the calendar and uploads the day's fields. Callers set the matching field
     * (liuliang, tiwen and so on) before calling, so the upload carries the new value.
     */
    public void addDataToDb(int eventType, String value, String eventDate) {
        // For a future day nothing is saved, and the panel is reloaded from the database to undo
        // the change already drawn.
        if (isSelectedDayFuture()) {
            JUtils.Toast("不可以设置大于今天的症状");
            selectDateEventFromDb();
            return;
        }
        ArrayList<Map<String, Object>> eventData = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay(), eventType);
        if (eventData.size() == 0) {
            DbUtil.getInstance().eventInsert(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay(), eventType, value, eventDate);
        } else {
            DbUtil.getInstance().eventUpdate(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay(), eventType, value, eventDate);
        }
        // The rebuild refreshes the per-day event marks used when the scheme is drawn.
        initCalendarData();
        loadNetUpdateJingQiFuZhuRiZhi();
    }

    /**
     * A missing selection counts as not in the future, so callers that go on to use selectCalendar
     * need their own null check.
     */
    private boolean isSelectedDayFuture() {
        if (selectCalendar == null) {
            return false;
        }
        return selectCalendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Builds a full-screen symptom dialog in code. Chips edit a copy of the selection, so closing
     * with back discards changes, and only the right-hand bar button saves them.
     */
    private void showSymptomSelectDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final List<String> pendingSelected = new ArrayList<>(selectedSymptomTags);
        final LinkedHashMap<String, String[]> symptomGroups = buildSymptomGroups();

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout navContainer = new LinearLayout(context);
        navContainer.setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true the inflater returns navContainer itself, so the findViewById
        // calls below search the inflated bar inside it.
        View innerNavView = LayoutInflater.from(context).inflate(R.layout.page_head_bar, navContainer, true);
        rootView.addView(navContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View barBack = innerNavView.findViewById(R.id.barBack);
        TextView barTitle = (TextView) innerNavView.findViewById(R.id.barTitle);
        LinearLayout barRight = (LinearLayout) innerNavView.findViewById(R.id.barRight);
        if (barTitle != null) {
            barTitle.setText("症状");
        }
        if (barRight != null) {
            barRight.setVisibility(View.VISIBLE);
            barRight.removeAllViews();
            TextView saveText = new TextView(context);
            saveText.setText("确定");
            saveText.setTextSize(16);
            saveText.setTextColor(Color.parseColor("#222222"));
            saveText.setPadding(0, 0, JUtils.dip2px(15), 0);
            barRight.addView(saveText, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        View dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.parseColor("#F2F2F2"));
        rootView.addView(dividerLine, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                JUtils.dip2px(1)));

        ScrollView scrollView = new ScrollView(context);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int contentPadding = JUtils.dip2px(16);
        contentLayout.setPadding(contentPadding, JUtils.dip2px(8), contentPadding, JUtils.dip2px(20));
        scrollView.addView(contentLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the scroll area take all the space below the header and
        // the divider.
        rootView.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1));

        for (Map.Entry<String, String[]> group : symptomGroups.entrySet()) {
            addSymptomSection(contentLayout, group.getKey(), group.getValue(), pendingSelected);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(rootView)
                .create();
        dialog.show();
        // The window is given a white background and a full-screen size after show. The dialog
        // fills the screen rather than appearing as a centered card.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (barBack != null) {
            barBack.setOnClickListener(v -> dialog.dismiss());
        }
        if (barRight != null) {
            // The listener sits on the barRight container. The TextView added to it has no
            // listener of its own, so taps on it reach the container.
            barRight.setOnClickListener(v -> {
                persistSymptomSelection(pendingSelected);
                dialog.dismiss();
            });
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so the five sections appear in this order with 34 names
     * in all (10, 8, 6, 6 and 4).
     */
    private LinkedHashMap<String, String[]> buildSymptomGroups() {
        LinkedHashMap<String, String[]> symptomGroups = new LinkedHashMap<>();
        symptomGroups.put("头部", new String[]{"头痛", "眩晕", "粉刺", "呕吐", "失眠", "牙痛", "耳鸣", "口苦", "咳嗽", "咽喉痛"});
        symptomGroups.put("腹部", new String[]{"腹泻", "小腹坠胀", "腹痛", "食欲不振", "胃痛", "贪冷饮", "食欲变大", "气闷"});
        symptomGroups.put("腰臀", new String[]{"腰酸", "便秘", "尿频", "多屁", "私处瘙痒", "痔疮"});
        symptomGroups.put("全身", new String[]{"皮肤干燥", "浮肿", "发热", "身体酸痛", "没劲乏力", "身体僵硬"});
        symptomGroups.put("其他", new String[]{"乳房胀痛", "白带异常", "感冒", "点滴出血"});
        return symptomGroups;
    }

    /**
     * Adds a section title and then rows of three equal-weight chips. A short last row is padded
     * with 1-pixel-high placeholders, so chip widths stay equal. For example, 8 names give rows 3,
     * 3 and 2 plus one placeholder.
     */
    private void addSymptomSection(LinearLayout container,
                                   String groupName,
                                   String[] symptoms,
                                   List<String> pendingSelected) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        TextView groupTitle = new TextView(context);
        groupTitle.setText(groupName);
        groupTitle.setTextColor(Color.parseColor("#999999"));
        groupTitle.setTextSize(15);
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        groupParams.topMargin = JUtils.dip2px(12);
        groupParams.bottomMargin = JUtils.dip2px(8);
        container.addView(groupTitle, groupParams);

        int chipGap = JUtils.dip2px(10);
        for (int i = 0; i < symptoms.length; i += SYMPTOM_ROW_COLUMN_COUNT) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = chipGap;
            container.addView(rowLayout, rowParams);

            for (int col = 0; col < SYMPTOM_ROW_COLUMN_COUNT; col++) {
                int itemIndex = i + col;
                if (itemIndex >= symptoms.length) {
                    View placeholder = new View(context);
                    LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(
                            0,
                            1,
                            1);
                    // Every column except the last gets a right margin, so the gaps stay equal
                    // whether a slot holds a chip or a placeholder.
                    if (col < SYMPTOM_ROW_COLUMN_COUNT - 1) {
                        phParams.rightMargin = chipGap;
                    }
                    rowLayout.addView(placeholder, phParams);
                    continue;
                }

                TextView chipView = buildSymptomChip(context, symptoms[itemIndex], pendingSelected);
                LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1);
                if (col < SYMPTOM_ROW_COLUMN_COUNT - 1) {
                    chipParams.rightMargin = chipGap;
                }
                rowLayout.addView(chipView, chipParams);
            }
        }
    }

    /**
     * A tap toggles the name in the shared pending list and restyles the chip. The initial style
     * reflects whether the name was already selected.
     */
    private TextView buildSymptomChip(Context context, String symptomName, List<String> pendingSelected) {
        TextView chipView = new TextView(context);
        chipView.setText(symptomName);
        chipView.setTextSize(14);
        chipView.setGravity(Gravity.CENTER);
        chipView.setSingleLine(true);
        chipView.setPadding(
                JUtils.dip2px(8),
                JUtils.dip2px(8),
                JUtils.dip2px(8),
                JUtils.dip2px(8));
        updateSymptomChipStyle(chipView, pendingSelected.contains(symptomName));
        chipView.setOnClickListener(v -> {
            if (pendingSelected.contains(symptomName)) {
                pendingSelected.remove(symptomName);
                updateSymptomChipStyle(chipView, false);
            } else {
                pendingSelected.add(symptomName);
                updateSymptomChipStyle(chipView, true);
            }
        });
        return chipView;
    }

    /**
     * A new rounded background is built on every call. Only the unselected style has a thin
     * border.
     */
    private void updateSymptomChipStyle(TextView chipView, boolean selected) {
        GradientDrawable chipBg = new GradientDrawable();
        chipBg.setCornerRadius(JUtils.dip2px(16));
        if (selected) {
            chipBg.setColor(CHIP_BG_SELECTED);
            chipView.setTextColor(Color.WHITE);
        } else {
            chipBg.setColor(CHIP_BG_NORMAL);
            chipBg.setStroke(JUtils.dip2px(1), Color.parseColor("#EEEEEE"));
            chipView.setTextColor(CHIP_GRAY_TEXT);
        }
        chipView.setBackground(chipBg);
    }

    /**
     * Replaces the saved selection. An empty selection deletes the day's symptom event, and
     * otherwise the names are joined and upserted as type 10.
     */
    private void persistSymptomSelection(List<String> pendingSelected) {
        selectedSymptomTags.clear();
        if (pendingSelected != null) {
            selectedSymptomTags.addAll(pendingSelected);
        }
        if (selectedSymptomTags.isEmpty()) {
            deleteDataToDb(EVENT_TYPE_SYMPTOM_TAGS);
            return;
        }
        String symptomText = joinSymptomTags(selectedSymptomTags);
        addDataToDb(EVENT_TYPE_SYMPTOM_TAGS, symptomText, "");
    }

    /**
     * Joins with the enumeration comma and no trailing separator. ["头痛", "腰酸"] gives "头痛、腰酸".
     */
    private String joinSymptomTags(List<String> selectedList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (i > 0) {
                builder.append("、");
            }
            builder.append(selectedList.get(i));
        }
        return builder.toString();
    }

    /**
     * Splits on any run of 、 , ， | or / and trims each piece. Empty pieces and repeats are
     * dropped, so "a, b、a" gives [a, b].
     */
    private void parseSymptomTags(String symptomText) {
        selectedSymptomTags.clear();
        if (symptomText == null || symptomText.trim().isEmpty()) {
            return;
        }
        String[] splitTags = symptomText.split("[、,，|/]+");
        for (String rawTag : splitTags) {
            String tagName = rawTag == null ? "" : rawTag.trim();
            if (!tagName.isEmpty() && !selectedSymptomTags.contains(tagName)) {
                selectedSymptomTags.add(tagName);
            }
        }
    }

    /**
     * Removes one event type for the selected day, rebuilds the calendar and uploads the current
     * fields. Weight (3) and temperature (4) also get their add buttons back. Callers that clear a
     * value set its field first, as changeMensAndPain does with -1.
     */
    public void deleteDataToDb(int type) {
        DbUtil.getInstance().eventDelete(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay(), type);
        initCalendarData();

        if (type == 3) {
            addWeightLinear.setVisibility(View.VISIBLE);
            weightText.setVisibility(View.GONE);
        } else if (type == 4) {
            addTempLinear.setVisibility(View.VISIBLE);
            tempText.setVisibility(View.GONE);
        }
        loadNetUpdateJingQiFuZhuRiZhi();
    }

    /**
     * Headline for the selected day, or today when none is selected. It finds the window [start i,
     * start i+1) that contains the day. Inside the first mensDays days it shows "day N", and
     * otherwise it shows the days left until the next start, then states that start's month and
     * day.
     */
    public void calCurStatus() {
        String selectedDate = selectCalendar != null ? StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay())
                : StringUtils.getCurrentTimeType(1);
        Date selectedDateValue = StringUtils.getDateFromStr(selectedDate);
        // An unparsable date falls back to the out-of-range gap message and clears the subtitle.
        if (selectedDateValue == null) {
            fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
            if (mensStartTimeText != null) {
                mensStartTimeText.setText("");
            }
            return;
        }

        long selectTime = selectedDateValue.getTime();
        int rangeIndex = resolveStatusRangeIndex(selectTime);
        // Fewer than two cycles means there is no window at all, shown as the placeholder. With
        // two or more, a date before the first or after the last start shows the out-of-range
        // message.
        if (rangeIndex < 0 || rangeIndex + 1 >= mensDataList.size()) {
            if (mensDataList.size() < 2) {
                fromMensDayText.setText(R.string.mens_home_headline_placeholder);
            } else {
                fromMensDayText.setText(R.string.mens_home_headline_out_of_range);
            }
            if (mensStartTimeText != null) {
                mensStartTimeText.setText("");
            }
            return;
        }

        MensData curMensData = mensDataList.get(rangeIndex);
        MensData nextMensData = mensDataList.get(rangeIndex + 1);
        // The period part of the window is inclusive: start through start + (mensDays - 1) days.
        if (selectTime >= curMensData.getStartTime()
                && selectTime <= curMensData.getStartTime() + StringUtils.getSecondFromDay(curMensData.getMensDays() - 1)) {
            // The day number is counted from 1. Selecting the third day of a 5-day period gives 3,
            // and the value is capped at the planned length.
            int dayCount = (int) StringUtils.getDayFromSecond(Math.abs(selectTime - curMensData.getStartTime())) + 1;
            int planned = Math.max(1, curMensData.getMensDays());
            if (dayCount > planned) {
                dayCount = planned;
            }
            fromMensDayText.setText(getContext().getString(
                    SharedPreUtil.getInstance().isMensWordingFormal()
                            ? R.string.mens_home_day_n_formal : R.string.mens_home_day_n_casual,
                    dayCount));
        } else {
            long gapPreNext = nextMensData.getStartTime() - selectTime;
            // A gap of zero or less, or more than 800 days, is treated as unreasonable and the
            // subtitle is cleared.
            if (gapPreNext <= 0 || gapPreNext > MENS_HEADLINE_MAX_GAP_MS) {
                fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
                if (mensStartTimeText != null) {
                    mensStartTimeText.setText("");
                }
                return;
            }
            int dayUntilNext = (int) StringUtils.getDayFromSecond(gapPreNext);
            fromMensDayText.setText(getContext().getString(
                    SharedPreUtil.getInstance().isMensWordingFormal()
                            ? R.string.mens_home_until_formal : R.string.mens_home_until_casual,
                    dayUntilNext));
        }
        // The subtitle always names the start of the following entry, which may be a forecast.
        Date date = StringUtils.getDateFromSecond(nextMensData.getStartTime());
        String mStr = StringUtils.getMonthFromDate(date);
        String dStr = StringUtils.getDayFromDate(date);
        String text = "预计下次经期开始日" + mStr + "月" + dStr;
        mensStartTimeText.setText(text);
    }

    /**
     * Returns the index i whose window [start i, start i+1) contains the time, or -1. The search
     * starts from the cached hint (or the last window), walks forward or backward from there, and
     * falls back to a full linear scan. Each hit is cached for the next call.
     */
    private int resolveStatusRangeIndex(long selectTime) {
        // The last usable index is size - 2, because each window needs the entry after it. A list
        // of 5 gives windows 0–3.
        int maxIndex = mensDataList.size() - 2;
        if (maxIndex < 0) {
            lastStatusRangeIndex = -1;
            return -1;
        }

        int index = lastStatusRangeIndex;
        if (index < 0 || index > maxIndex) {
            index = maxIndex;
        }

        if (isTimeInStatusWindow(selectTime, index)) {
            lastStatusRangeIndex = index;
            return index;
        }

        // The forward walk stops as soon as the next start lies beyond the time. The backward walk
        // steps down while the time is before the current start.
        if (selectTime >= mensDataList.get(index).getStartTime()) {
            while (index < maxIndex && selectTime >= mensDataList.get(index + 1).getStartTime()) {
                if (isTimeInStatusWindow(selectTime, index + 1)) {
                    lastStatusRangeIndex = index + 1;
                    return lastStatusRangeIndex;
                }
                index++;
            }
        } else {
            while (index > 0 && selectTime < mensDataList.get(index).getStartTime()) {
                index--;
                if (isTimeInStatusWindow(selectTime, index)) {
                    lastStatusRangeIndex = index;
                    return lastStatusRangeIndex;
                }
            }
        }

        // The full scan covers lists whose start times do not ascend, which the walks above can
        // miss.
        for (int i = 0; i <= maxIndex; i++) {
            if (isTimeInStatusWindow(selectTime, i)) {
                lastStatusRangeIndex = i;
                return lastStatusRangeIndex;
            }
        }

        lastStatusRangeIndex = -1;
        return -1;
    }

    /**
     * The window is half-open, so a next-period start day belongs to the following window.
     */
    private boolean isTimeInStatusWindow(long selectTime, int index) {
        if (index < 0 || index + 1 >= mensDataList.size()) {
            return false;
        }
        long curStart = mensDataList.get(index).getStartTime();
        long nextStart = mensDataList.get(index + 1).getStartTime();
        return selectTime >= curStart && selectTime < nextStart;
    }

    /**
     * The stored period length, raised to at least 2 days.
     */
    private int getSafeMensDays() {
        int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
        return Math.max(mensDay, 2);
    }

    /**
     * Nearest recorded periods around the selected date, as returned by mensSelectPre and
     * mensSelectNext. They are filled by selectDateCheckMensFromDb and used by changeMensStatus.
     * When a side has no record, its values are 0 or "".
     */
    private long preStartTime = 0;
    private long preEndTime = 0;
    private int preMensDay = 0;

    private long nextStartTime = 0;
    private long nextEndTime = 0;
    private int nextMensDay = 0;

    private String preStartTimeStr;
    /**
     * The selected date in the same time units as the period starts. It is written only when at
     * least one neighboring record exists.
     */
    private long curTime = 0;
    private String nextStartTimeStr;

    //选中日期相对经期的状态，由 selectDateCheckMensFromDb 计算
    private int timeType;
    /**
     * Classifies the selected day into timeType using the neighboring records, then sets the flow
     * rows, the switch label, the switch state and its click lock. When neither neighbor exists,
     * timeType and the pre/next fields keep their previous values and the switch is left
     * untouched.
     */
    public void selectDateCheckMensFromDb(Calendar calendar) {
        String dateStr = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        ArrayList<Map<String, Object>> preMaps = DbUtil.getInstance().mensSelectPre(dateStr);
        ArrayList<Map<String, Object>> nextMaps = DbUtil.getInstance().mensSelectNext(dateStr);

        if (preMaps.size() != 0 || nextMaps.size() != 0) {
            curTime = StringUtils.getDateFromStr(dateStr).getTime();
            if (preMaps.size() == 0) {
                preStartTimeStr = "";
                preStartTime = 0;
                preEndTime = 0;
                preMensDay = 0;
            } else {
                preStartTimeStr = preMaps.get(0).get("mensTime").toString();
                preStartTime = StringUtils.getDateFromStr(preMaps.get(0).get("mensTime").toString()).getTime();
                preEndTime = StringUtils.getDateFromStr(preMaps.get(0).get("mensEndTime").toString()).getTime();
                preMensDay = StringUtils.getIntFromString(preMaps.get(0).get("mensDays").toString());
            }

            if (nextMaps.size() == 0) {
                nextStartTimeStr = "";
                nextStartTime = 0;
                nextEndTime = 0;
                nextMensDay = 0;
            } else {
                nextStartTimeStr = nextMaps.get(0).get("mensTime").toString();
                nextStartTime = StringUtils.getDateFromStr(nextMaps.get(0).get("mensTime").toString()).getTime();
                nextEndTime = StringUtils.getDateFromStr(nextMaps.get(0).get("mensEndTime").toString()).getTime();
                nextMensDay = StringUtils.getIntFromString(nextMaps.get(0).get("mensDays").toString());
            }

            // The window after the previous start covers its period plus a few more days. With 5
            // days it reaches start + 9 days, and it is cut to end before the next start when that
            // comes sooner.
            long preEndTimePlus3Days = 0;
            if (preStartTime > 0) {
                preEndTimePlus3Days = preStartTime + StringUtils.getSecondFromDay(preMensDay + 4);
                if (nextStartTime > preStartTime) {
                    long nextMinusOneDay = nextStartTime - 1;
                    if (nextMinusOneDay >= preStartTime) {
                        preEndTimePlus3Days = Math.min(preEndTimePlus3Days, nextMinusOneDay);
                    }
                }
            }

            // Inside the previous period's window: 0 on its start day, 1 on its planned last day
            // (start + mensDays - 1), 2 on the other days. The next-period window is tested the
            // same way, giving 3, 4 and 5.
            if (preStartTime > 0 && this.curTime >= preStartTime && this.curTime <= preEndTimePlus3Days) {
                if (this.curTime == preStartTime) {
                    timeType = 0;
                } else if (this.curTime == (preStartTime + StringUtils.getSecondFromDay(preMensDay - 1))) {
                    timeType = 1;
                } else if (this.curTime > preStartTime && this.curTime <= preEndTimePlus3Days) {
                    timeType = 2;
                } else {
                    timeType = -1;
                }
            } else if (nextStartTime > 0 && curTime >= nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
                if (curTime == nextStartTime) {
                    timeType = 3;
                } else if (curTime == (nextStartTime + StringUtils.getSecondFromDay(nextMensDay - 1))) {
                    timeType = 4;
                } else if (curTime > nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
                    timeType = 5;
                } else {
                    timeType = -1;
                }
            } else if (preStartTime == 0) {
                // Outside both windows with no earlier record: 6 when the day is at least 7 days
                // from the next start, 9 when it is closer.
                if (StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) >= 7) {
                    timeType = 6;
                } else {
                    timeType = 9;
                }
            } else if (nextStartTime == 0) {
                // No later record, so the day follows the previous period with nothing after it.
                timeType = 7;
            } else if (preStartTime + StringUtils.getSecondFromDay(7) <= curTime && (curTime + StringUtils.getSecondFromDay(7) <= nextStartTime)) {
                // At least 7 days after the previous start and at least 7 days before the next
                // one.
                timeType = 8;
            } else if ((preStartTime + StringUtils.getSecondFromDay(7) > curTime) || (curTime + StringUtils.getSecondFromDay(7) <= nextStartTime)) {
                // The remaining day is either within 7 days after the previous start or at least 7
                // days before the next one. The remaining case, close to the next start, becomes
                // 9.
                timeType = 10;
            } else {
                timeType = 9;
            }

            // Flow and pain rows appear only on days drawn in the period zone.
            if(calendar.getZonePositionTag()==0){
                mensopen();
            }else{
                mensClose();
            }

            // The lock is cleared on every pass. Types 1, 4 and 10 set it again with a hint, so a
            // stale lock from another day never remains.
            mensSwitch.isNotAllowClick(false);
            switch (timeType) {
                case 0:
                    this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    if (!mensSwitch.getIsSelect()) {
                        mensSwitch.selectTrue();
                    }
                    break;

                case 1:
                case 4:
                    mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                    if (!mensSwitch.getIsSelect()) {
                        mensSwitch.selectTrue();
                    }

                    mensSwitch.isNotAllowClick(true,"如果不是今天，请在结束那天选“是”;如果到今天还没结束，等到未来结束那天选“是”");
                    break;

                case 2:
                    // The label depends on whether the day is still inside the planned period
                    // length. The switch is shown off, because turning it on ends the period on
                    // that day.
                    if (this.curTime < (this.preStartTime + StringUtils.getSecondFromDay(preMensDay))) {
                        this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    } else {
                        this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                    }
                    if (mensSwitch.getIsSelect()) {
                        mensSwitch.selectFalse();
                    }
                    break;

                case 3:
                    this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    if (!mensSwitch.getIsSelect()) {
                        mensSwitch.selectTrue();
                    }
                    break;

                case 5:
                    if (this.curTime < (this.nextStartTime + StringUtils.getSecondFromDay(nextMensDay))) {
                        this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    } else {
                        this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                    }
                    if (mensSwitch.getIsSelect()) {
                        mensSwitch.selectFalse();
                    }
                    break;

                case 6:
                case 7:
                case 8:
                    this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    if (mensSwitch.getIsSelect()) {
                        mensSwitch.selectFalse();
                    }
                    break;

                case 9:
                    this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    if (mensSwitch.getIsSelect()) {
                        mensSwitch.selectFalse();
                    }
                    break;

                case 10:
                    this.mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                    mensSwitch.isNotAllowClick(true, "姨妈来得这么频繁是不是记错了?如果记录当日月经，请修改临近的经期哦!");
                    break;

                default:

                    break;
            }
        }
    }

    /**
     * Puts the switch back to the state it had before the tap. A tap that turned it on is undone
     * by turning it off, and the reverse.
     */
    private void revertMensSwitchToPreClickState(boolean selectedAfterClick) {
        if (mensSwitch == null) {
            return;
        }
        // 恢复到点击前的开关状态。
        if (selectedAfterClick) {
            mensSwitch.selectFalse();
        } else {
            mensSwitch.selectTrue();
        }
    }

    /**
     * timeType = 0           选中上次经期开始日，删除该经期
     * timeType = 2           选中上次经期中的一天，经期改为在当天结束
     * timeType = 3           选中下次经期开始日，删除该经期
     * timeType = 5           选中下次经期中的一天，经期改为在当天结束
     * timeType = 6、8        在当天新增一次经期
     * timeType = 7           在当天新增一次经期，并修正上一次经期
     * timeType = 9           把下一次经期移到当天开始，并修正上一次经期
     * 其他状态不处理
     **/
    public void changeMensStatus(int timeType) {
        // Guards the direct call path. The switch listener already checks selectCalendar before
        // calling.
        if (selectCalendar == null) {
            JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
            return;
        }

        // The login token is recorded with every newly inserted period.
        String token = appContext.getToken();
        int mensDay = 0;
        switch (timeType) {
            // curTime is the start of the matched record here, so the record is deleted by its
            // start date. Each case then rebuilds the calendar, redraws the headline and schedules
            // updateData.
            case 0:
                DbUtil.getInstance().mensDelete(StringUtils.getYyyyMmDdFromSecond(curTime));
                initCalendarData();
                calCurStatus();
                updateData();
                break;

            case 2:
                // The new period length runs from the previous start through the selected day
                // inclusive. Selecting 3 days after the start gives 4.
                mensDay = (int) StringUtils.getDayFromSecond(Math.abs(curTime - preStartTime)) + 1;
                String oldTime = preStartTimeStr;
                DbUtil.getInstance().mensUpdate(oldTime, mensDay);
                initCalendarData();
                calCurStatus();
                updateData();

                break;

            case 3:
                DbUtil.getInstance().mensDelete(StringUtils.getYyyyMmDdFromSecond(curTime));
                initCalendarData();
                calCurStatus();
                updateData();
                break;

            case 5:
                mensDay = (int) StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) + 1;
                oldTime = nextStartTimeStr;
                DbUtil.getInstance().mensUpdate(oldTime, mensDay);
                initCalendarData();
                calCurStatus();
                updateData();
                break;

            case 6: {
                String startTime = StringUtils.getYyyyMmDdFromSecond(curTime);
                // The new cycle length is the days from the selected day to the next recorded
                // start, plus 1. More than 40 is replaced by 28, and a next start 30 days away
                // gives 31. The period length comes from getSafeMensDays.
                mensDay = (int) StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) + 1;
                if (mensDay > 40) {
                    mensDay = 28;
                }
                int mensDay2 = getSafeMensDays();
                String endTime = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(mensDay2 - 1));
                DbUtil.getInstance().mensInsert(startTime, mensDay, mensDay2, 18, endTime, token);
                initCalendarData();
                calCurStatus();
                updateData();
                break;
            }

            case 7: {
                String startTime = StringUtils.getYyyyMmDdFromSecond(curTime);
                int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                int mensDay2 = getSafeMensDays();
                String endTime = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(mensDay2 - 1));
                DbUtil.getInstance().mensInsert(startTime, cycle, mensDay2, 18, endTime, token);
                // With no later record, the cycle comes from the preferences. The previous record
                // is closed off at the day before the new start.
                updatePreData(startTime);
                initCalendarData();
                calCurStatus();
                updateData();

                break;
            }

            case 8: {
                String startTime = StringUtils.getYyyyMmDdFromSecond(curTime);
                mensDay = (int) StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) + 1;
                if (mensDay > 40) {
                    mensDay = 28;
                }
                int mensDay2 = getSafeMensDays();
                String endTime = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(mensDay2 - 1));
                DbUtil.getInstance().mensInsert(startTime, mensDay, mensDay2, 18, endTime, token);
                initCalendarData();
                calCurStatus();
                updateData();
                break;
            }

            case 9: {
                String oldTime2 = nextStartTimeStr;
                String time2 = StringUtils.getYyyyMmDdFromSecond(curTime);
                // Moves the next record's start to the selected day. Its period length is
                // nextMensDay, defaulting to 5 when 0 or less and capped at 15. Its cycle is the
                // days from the selected day to its old end plus 1, clamped between period + 5 and
                // 120. For example, a period of 6 and an end 3 days away give 4, raised to 11.
                mensDay = (int) StringUtils.getDayFromSecond(Math.abs(curTime - nextEndTime)) + 1;

                int riqiStartTime = nextMensDay <= 0 ? 5 : nextMensDay;
                if (riqiStartTime > 15) {
                    riqiStartTime = 15;
                }

                if (mensDay < riqiStartTime + 5) {//如果不正常，取个默认的最大值
                    mensDay = riqiStartTime + 5;
                }
                if (mensDay > 120) {
                    mensDay = 120;
                }
                // The previous record is then shortened so that it ends the day before the moved
                // start.
                DbUtil.getInstance().mensUpdate(oldTime2, time2, mensDay, riqiStartTime);
                updatePreData(time2);
                initCalendarData();
                calCurStatus();
                updateData();
                break;
            }
        }

    }



    /**
     * Rewrites the record before the given start. Its day count becomes the StringUtils difference
     * between the two start strings, and its end becomes the day before the given start. The
     * parameter shadows the curTime field and is a yyyy-MM-dd string.
     */
    public void updatePreData(String curTime) {
        ArrayList<Map<String, Object>> date = DbUtil.getInstance().mensSelectPre(curTime);
        if (date != null && date.size() > 0) {
            String oldTime = date.get(0).get("mensTime").toString();
            int day = StringUtils.getDayFromTimeSub(curTime, oldTime);
            java.util.Calendar endTimeCal = java.util.Calendar.getInstance();
            endTimeCal.setTime(StringUtils.getDateFromStr(curTime));
            // The lenient Calendar handles the month boundary, so a start on the 1st gives an end
            // on the last day of the previous month.
            endTimeCal.set(java.util.Calendar.DAY_OF_MONTH, endTimeCal.get(java.util.Calendar.DAY_OF_MONTH) - 1);
            String endTime = DateFormat.format("yyyy'-'MM'-'dd", endTimeCal).toString();
            DbUtil.getInstance().mensUpdate(oldTime, day, endTime);
        }

    }

    /**
     * Reloads the record panel for the selected day. The upload fields and symptom list are reset
     * first, and each stored event row then restores its value and the visibility of its section.
     */
    public void selectDateEventFromDb() {
        ArrayList<Map<String, Object>> maps = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        if (maps.size() == 0) {
            selectedSymptomTags.clear();
            isSelectMensFlow = false;
            isSelectMensPain = false;
            isSelectMensColor = false;
            closeTemp();
            closeWeight();
            closeSmile();
            closeLove();
            checkAddMoreTag();
            // Cleared values are -1 here, the same unset state used elsewhere. The upload adds 1,
            // so a reset day uploads 0 until a value is set.
            liuliang = -1;
            tongjing = -1;
            tiwen = "";
            tizhong = "";
            xinqing = -1;
            tongfang = "";
        } else {
            // The fields are reset before the loop, so a type missing from the rows stays unset
            // instead of keeping the previous day's value.
            selectedSymptomTags.clear();
            liuliang = -1;
            tongjing = -1;
            tiwen = "";
            tizhong = "";
            xinqing = -1;
            tongfang = "";
            boolean isF = false;
            boolean isP = false;
            boolean isTemp = false;
            boolean isWeight = false;
            boolean isSmile = false;
            boolean isLove = false;
            for (Map<String, Object> map : maps) {
                int type = StringUtils.getIntFromString(map.get("type").toString());
                String content = map.get("content").toString();
                switch (type) {
                    case 0:
                        isLove = true;
                        // showLove queries the database again for the type-0 row rather than using
                        // this row's content.
                        showLove();
                        break;

                    case 1:
                        isF = true;
                        changeMensAndPain(0, StringUtils.getIntFromString(content), mensFlowLinear, false);
                        break;

                    case 2:
                        isP = true;
                        changeMensAndPain(1, StringUtils.getIntFromString(content), mensPainLinear, false);
                        break;

                    case 3:
                        isWeight = true;
                        weightText.setText(content + "kg");
                        tizhong = content;
                        break;

                    case 4:
                        isTemp = true;
                        tempText.setText(content + "℃");
                        tiwen = content;
                        break;

                    case 5:
                        isSmile = true;
                        changeSmile(StringUtils.getIntFromString(content), false);
                        break;
                    case EVENT_TYPE_SYMPTOM_TAGS:
                        parseSymptomTags(content);
                        break;
                }
            }

            // mensopen reads these flags. It runs after this method in processSelectedDayUi and
            // leaves a row alone when its flag is true.
            isSelectMensFlow = isF;
            isSelectMensPain = isP;

            if (isTemp) {
                openTemp();
            } else {
                closeTemp();
            }

            if (isWeight) {
                openWeight();
            } else {
                closeWeight();
            }

            if (isSmile) {
                openSmile();
            } else {
                closeSmile();
            }
            // A stored choice was already drawn by showLove, so only the absent case needs
            // clearing.
            if (!isLove) {
                closeLove();
            }

            checkAddMoreTag();
        }

    }


    /**
     * The "NoData" variants show a section with its add button. openTemp and openWeight show the
     * stored value text instead.
     */
    public void openTempNoData() {
        tempRootRel.setVisibility(VISIBLE);
        addTempLinear.setVisibility(VISIBLE);
        tempText.setVisibility(GONE);
    }

    public void openTemp() {
        tempRootRel.setVisibility(VISIBLE);
        addTempLinear.setVisibility(GONE);
        tempText.setVisibility(VISIBLE);
    }

    public void closeTemp() {
        tempRootRel.setVisibility(GONE);
    }

    public void openWeightNoData() {
        weightRootRel.setVisibility(VISIBLE);
        addWeightLinear.setVisibility(VISIBLE);
        weightText.setVisibility(GONE);
    }

    public void openWeight() {
        weightRootRel.setVisibility(VISIBLE);
        addWeightLinear.setVisibility(GONE);
        weightText.setVisibility(View.VISIBLE);
    }

    public void closeWeight() {
        weightRootRel.setVisibility(GONE);
    }

    /**
     * Opens the mood row with no icon selected and saves nothing until a mood is tapped.
     */
    public void openSmileNoData() {
        smileRootLinear.setVisibility(VISIBLE);
        changeSmile(-1, false);
    }

    public void openSmile() {
        smileRootLinear.setVisibility(VISIBLE);
    }

    public void closeSmile() {
        smileRootLinear.setVisibility(GONE);
    }



    /**
     * Hides every intercourse option icon and shows only the add icon.
     */
    public void closeLove() {
        addLoveImage.setVisibility(View.VISIBLE);
        loveNoImage.setVisibility(View.GONE);
        loveCondomImage.setVisibility(View.GONE);
        loveMedicineImage.setVisibility(View.GONE);
        loveOutImage.setVisibility(View.GONE);
        loveZiWeiImage.setVisibility(View.GONE);
    }


    /**
     * Receives MessageEvent on the main thread. Type 80 triggers a debounced reload plus
     * updateData, types 51 and 663 a debounced reload, and type 664 the network loaders.
     * updateData posts type 50, which this switch ignores, so it does not loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 80:
                requestCalendarRefresh();
                updateData();
                break;

            case 51:
            case 663: {
                requestCalendarRefresh();
                break;
            }

            case 664: {
                loadNetMensData(1);
                this.loadNetGetJingQiFuZhuRiZhi();
                break;
            }

            default:
                break;
        }

    }

    /**
     * Repeated requests within 180 ms collapse into one initCalendarData call.
     */
    private void requestCalendarRefresh() {
        calendarRefreshHandler.removeCallbacks(calendarRefreshRunnable);
        calendarRefreshHandler.postDelayed(calendarRefreshRunnable, CALENDAR_REFRESH_DEBOUNCE_MS);
    }

    /**
     * After 500 ms it posts MessageEvent 50, and after 2000 ms it asks appContext to upload period
     * data. The Handlers are created per call, so back-to-back calls each schedule their own pair.
     */
    public void updateData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent<>(50));
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appContext.uploadMensData();
            }
        }, 2000);
    }


    //月经辅助日志
    public void loadNetUpdateJingQiFuZhuRiZhi() {
        // Uploads one record for riqi built from the current fields. The index fields are sent
        // plus 1, so unset (-1) goes as 0 and the first icon as 1. The remaining keys are sent as
        // fixed values, and both success and error are ignored.
        HashMap<String, Object> map = new HashMap<>();

        map.put("userid", appContext.getToken());
        map.put("riqi", riqi);
        map.put("liuliang", liuliang + 1);
        map.put("tongjing", tongjing + 1);
        map.put("color", color + 1);
        map.put("tiwen", tiwen);
        map.put("tizhong", tizhong);
        map.put("xinqing", xinqing + 1);
        map.put("tongfang", tongfang);
        map.put("id", "0");
        map.put("isb9", "0");
        map.put("pregnancy", "0");
        map.put("test_paper_result", "");
        ArrayList<Map<String, Object>> au = new ArrayList<>();
        au.add(map);

        URLManager.getInstance().netUploadJingQiFuZhuRiZhi(appContext.gson.toJson(au), new ModelBackInter() {
            @Override
            public void success(String result) {

            }

            @Override
            public void error(String error) {

            }
        });

    }


    /**
     * 如果本地没有经期数据，按设置的经期信息插入一条初始记录
     **/
    public void addTempData() {
        // Runs only when the period table is empty. It seeds one record from the preferences,
        // defaulting the start to today and saving that default back.
        long count = DbUtil.getInstance().mensAllCount();
        if (count <= 0) {
            String startTimeStr = SharedPreUtil.getInstance().getMenstruationTime();
            Date date = StringUtils.getDateFromStr(startTimeStr);
            if (StringUtils.isEmpty(startTimeStr) || date == null) {
                startTimeStr = StringUtils.getCurrentTimeType(1);
                SharedPreUtil.getInstance().setMenstruationTimeStr(startTimeStr);
                date = StringUtils.getDateFromStr(startTimeStr);
            }
            if (date != null) {
                // The period length defaults to 7 when not positive and is capped at 15. The value
                // is saved back so later reads agree.
                int endDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                if (endDay <= 0) {
                    endDay = 7;
                }
                if (endDay > 15) {
                    endDay = 15;
                }
                SharedPreUtil.getInstance().saveMenstruationDays(String.valueOf(endDay));
                // The cycle defaults to 28, is raised to at least period + 5 and is capped at 120.
                // For example, a period of 10 with a cycle of 12 becomes 15. The clamped cycle is
                // saved back.
                int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                if (cycle <= 0) {
                    cycle = 28;
                }
                if (cycle < endDay + 5) {
                    cycle = endDay + 5;
                }
                if (cycle > 120) {
                    cycle = 120;
                }
                SharedPreUtil.getInstance().saveMenstruationCycle(String.valueOf(cycle));
                // Stores the predicted ovulation date for the seeded start in the preferences.
                Date pre = ModelImpl.getInstance().getOvuDay(date, 0, cycle);
                SharedPreUtil.getInstance().setPre(StringUtils.getYyyyMmDdFromDate(pre));

                java.util.Calendar endCalendar = java.util.Calendar.getInstance();
                endCalendar.setTime(date);
                // The seeded end date is start + cycle - 1 days. A 28-day cycle puts it 27 days
                // after the start.
                endCalendar.set(java.util.Calendar.DAY_OF_MONTH, endCalendar.get(java.util.Calendar.DAY_OF_MONTH) + cycle - 1);

                String token = appContext.getToken();

                DbUtil.getInstance().mensInsert(startTimeStr, cycle, endDay, 18, StringUtils.getYyyyMmDdFromDate(endCalendar.getTime()), token);
            }
        }
    }

    //获取月经的辅助日志
    public void loadNetGetJingQiFuZhuRiZhi() {
        // Fetches the auxiliary day records. When the wrapper code is 0, it decrypts and parses
        // them, and a non-empty list replaces the whole event table. A parse failure or an empty
        // list leaves the table untouched.
        URLManager.getInstance().loadNetGetJingQiFuZhuRiZhi(appContext.getToken(), new ModelBackInter() {
            @Override
            public void success(String result) {
                EncryptionMain encryptionMain = appContext.fromJson(result, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    String en = DESUtil.decryptText(encryptionMain.getData());
                    ArrayList<MensFuzhurizhiData> datas;
                    try {
                        datas = appContext.gson.fromJson(en, new TypeToken<ArrayList<MensFuzhurizhiData>>() {
                        }.getType());
                    } catch (Exception e) {
                        return;
                    }

                    if (datas != null && datas.size() != 0) {
                        DbUtil.getInstance().eventClearAllData();
                        // The table is cleared now and refilled 300 ms later. Nothing here
                        // rebuilds the calendar after the insert.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DbUtil.getInstance().eventInsertAllData(datas);
                            }
                        }, 300);
                    }
                }

            }

            @Override
            public void error(String error) {

            }
        });

    }

    /**
     * Immutable start, cycle and period values that the forecast loop in initCalendarData projects
     * from.
     */
    private static class ForecastAnchor {
        private final String startTime;
        private final int circleDays;
        private final int mensDays;

        private ForecastAnchor(String startTime, int circleDays, int mensDays) {
            this.startTime = startTime;
            this.circleDays = circleDays;
            this.mensDays = mensDays;
        }
    }

    public void loadNetMensData(int type) {
    }

}
