package com.jaldera.womanhelper.ui.homeNew;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.StartupDebugTracker;
import com.jaldera.womanhelper.bean.homeNewView.MensData;
import com.jaldera.womanhelper.bean.homeTip.MainClass;
import com.jaldera.womanhelper.ui.mens.MensDataNewActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.dortevo.zyswitch.ZySwitch;
import com.zy.overscrollview.view.OverScrollView;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab view: a period calendar plus the record panels for the selected day. Calendar data is
 * computed off the main thread and applied through version-checked, debounced runnables.
 */
public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {
    /**
     * Inclusive year range for period data.
     */
    private static final int MIN_MENS_YEAR = 1990;
    private static final int MAX_MENS_YEAR = 2100;
    /**
     * Delays and debounce windows for the handlers and runnables below, all in milliseconds.
     */
    private static final long TIP_TEXT_SETTLE_DELAY_MS = 160L;
    private static final long CALENDAR_REFRESH_DEBOUNCE_MS = 180L;
    private static final long DAY_SELECT_UI_DEBOUNCE_MS = 120L;
    private static final long SCHEME_APPLY_DEBOUNCE_MS = 48L;
    /**
     * At least 30 seconds between tip network requests.
     */
    private static final long TIP_MIN_REQUEST_INTERVAL_MS = 30_000L;
    private static final long FEEDBACK_FLOAT_LOAD_DELAY_MS = 1200L;
    private static final long FEEDBACK_FLOAT_RETRY_DELAY_MS = 2500L;
    /**
     * At most this many retries for the feedback float load, each after
     * FEEDBACK_FLOAT_RETRY_DELAY_MS.
     */
    private static final int FEEDBACK_FLOAT_MAX_RETRY_COUNT = 2;
    private static final long MENS_SWITCH_ACTION_DEBOUNCE_MS = 350L;
    private static final int EVENT_TYPE_SYMPTOM_TAGS = 10;
    private static final int SYMPTOM_ROW_COLUMN_COUNT = 3;
    // 800 天 = 800 * 24 * 60 * 60 * 1000 毫秒
    private static final long MENS_HEADLINE_MAX_GAP_MS = 800L * 24L * 60L * 60L * 1000L;
    private static final int CHIP_GRAY_TEXT = Color.parseColor("#222222");
    private static final int CHIP_BG_NORMAL = Color.parseColor("#FAFAFA");
    private static final int CHIP_BG_SELECTED = Color.parseColor("#FF6E8B");
    private static final String[] FEEDBACK_REPLY_SENDER_KEYWORDS = {"\u6000\u5b55\u7ba1\u5bb6\u5c0f\u96ea",
            "\u5c0f\u96ea", "\u7ba1\u7406\u5458", "\u5b98\u65b9", "\u5ba2\u670d"};
    private static final HomeRecordItemConfig.Item[] ADD_MORE_POPUP_ITEMS = {HomeRecordItemConfig.Item.TEMP,
            HomeRecordItemConfig.Item.WEIGHT, HomeRecordItemConfig.Item.CHEST, HomeRecordItemConfig.Item.BELLY,
            HomeRecordItemConfig.Item.MOOD, HomeRecordItemConfig.Item.SYMPTOM, HomeRecordItemConfig.Item.STOOL};
    /**
     * Options in seconds, from 1 to 60 minutes; the last entry -2 is a marker, not a duration.
     */
    private static final int[] STOOL_DURATION_OPTION_SECS = {60, 120, 180, 240, 300, 360, 420, 480, 540, 600, 900, 1200,
            1800, 2400, 3000, 3600, -2};

    @BindView(R.id.addDuWeiLinear)
    LinearLayout addDuWeiLinear;
    @BindView(R.id.addLoveImage)
    ImageView addLoveImage;
    @BindView(R.id.addMoreRecordLinear)
    LinearLayout addMoreRecordLinear;
    @BindView(R.id.addStoolImage)
    ImageView addStoolImage;
    @BindView(R.id.addSymptomLinear)
    LinearLayout addSymptomLinear;
    @BindView(R.id.addTempLinear)
    LinearLayout addTempLinear;
    @BindView(R.id.addWeightLinear)
    LinearLayout addWeightLinear;
    @BindView(R.id.addXiongWeiLinear)
    LinearLayout addXiongWeiLinear;
    @BindView(R.id.addbaidaiImage)
    ImageView addbaidaiImage;
    @BindView(R.id.baidaiLinear)
    LinearLayout baidaiLinear;
    @BindView(R.id.baidaiRootLinear)
    RelativeLayout baidaiRootLinear;
    @BindView(R.id.baidaiText)
    TextView baidaiText;
    @BindView(R.id.baidaichouhouImage)
    ImageView baidaichouhouImage;
    @BindView(R.id.baidaidanqingImage)
    ImageView baidaidanqingImage;
    @BindView(R.id.baidaifaganImage)
    ImageView baidaifaganImage;
    @BindView(R.id.baidairuyeImage)
    ImageView baidairuyeImage;
    @BindView(R.id.baidaishuizhuangImage)
    ImageView baidaishuizhuangImage;
    @BindView(R.id.diaryLinear)
    LinearLayout diaryLinear;
    @BindView(R.id.diaryRootLinear)
    RelativeLayout diaryRootLinear;
    @BindView(R.id.duweiRootRel)
    RelativeLayout duweiRootRel;
    @BindView(R.id.duweiText)
    TextView duweiText;
    @BindView(R.id.fromMensDayText)
    TextView fromMensDayText;
    @BindView(R.id.homeHealthMiniCard)
    LinearLayout homeHealthMiniCard;
    @BindView(R.id.homeHealthPhaseLabel)
    TextView homeHealthPhaseLabel;
    @BindView(R.id.homeHealthRingView)
    HomeHealthRingView homeHealthRingView;
    @BindView(R.id.homeHealthTempArea)
    LinearLayout homeHealthTempArea;
    @BindView(R.id.homeHealthTempHint)
    TextView homeHealthTempHint;
    @BindView(R.id.homeHealthTempSpark)
    HomeTempSparkView homeHealthTempSpark;
    @BindView(R.id.homeInsightCard)
    LinearLayout homeInsightCard;
    @BindView(R.id.homeInsightText)
    TextView homeInsightText;
    @BindView(R.id.homeInsightTitle)
    TextView homeInsightTitle;
    @BindView(R.id.homeMensTipAdCell)
    ConstraintLayout homeMensTipAdCell;
    @BindView(R.id.homeMensTipAdClose)
    ImageView homeMensTipAdClose;
    @BindView(R.id.homeRecordManageEntry)
    TextView homeRecordManageEntry;
    @BindView(R.id.homeStoolTrendEntry)
    LinearLayout homeStoolTrendEntry;
    @BindView(R.id.homeTopOvuRateLinear)
    LinearLayout homeTopOvuRateLinear;
    @BindView(R.id.homeTopOvuRateText)
    TextView homeTopOvuRateText;
    @BindView(R.id.loveCondomImage)
    ImageView loveCondomImage;
    @BindView(R.id.loveLinear)
    LinearLayout loveLinear;
    @BindView(R.id.loveMedicineImage)
    ImageView loveMedicineImage;
    @BindView(R.id.loveNoImage)
    ImageView loveNoImage;
    @BindView(R.id.loveOutImage)
    ImageView loveOutImage;
    @BindView(R.id.loveRootLinear)
    RelativeLayout loveRootLinear;
    @BindView(R.id.loveZiWeiImage)
    ImageView loveZiWeiImage;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.mensColorHintText)
    TextView mensColorHintText;
    @BindView(R.id.mensColorLinear)
    LinearLayout mensColorLinear;
    @BindView(R.id.mensColorRootLinear)
    LinearLayout mensColorRootLinear;
    @BindView(R.id.mensFlowHintText)
    TextView mensFlowHintText;
    @BindView(R.id.mensFlowLinear)
    LinearLayout mensFlowLinear;
    @BindView(R.id.mensFlowRootLinear)
    LinearLayout mensFlowRootLinear;
    @BindView(R.id.mensPainHintText)
    TextView mensPainHintText;
    @BindView(R.id.mensPainLinear)
    LinearLayout mensPainLinear;
    @BindView(R.id.mensPainRootLinear)
    LinearLayout mensPainRootLinear;
    @BindView(R.id.mensStartTimeText)
    TextView mensStartTimeText;
    @BindView(R.id.mensSwitch)
    ZySwitch mensSwitch;
    @BindView(R.id.mensSwitchText)
    TextView mensSwitchText;
    @BindView(R.id.mensTipText)
    TextView mensTipText;
    @BindView(R.id.pregedSwitch)
    ZySwitch pregedSwitch;
    @BindView(R.id.smileLinear)
    LinearLayout smileLinear;
    @BindView(R.id.smileRootLinear)
    RelativeLayout smileRootLinear;
    @BindView(R.id.stoolAddLinear)
    LinearLayout stoolAddLinear;
    @BindView(R.id.stoolDayText)
    TextView stoolDayText;
    @BindView(R.id.stoolRootLinear)
    RelativeLayout stoolRootLinear;
    @BindView(R.id.symptomRootRel)
    RelativeLayout symptomRootRel;
    @BindView(R.id.symptomText)
    TextView symptomText;
    @BindView(R.id.tempRootRel)
    RelativeLayout tempRootRel;
    @BindView(R.id.tempText)
    TextView tempText;
    @BindView(R.id.todayTipLinear)
    LinearLayout todayTipLinear;
    @BindView(R.id.weightRootRel)
    RelativeLayout weightRootRel;
    @BindView(R.id.weightText)
    TextView weightText;
    @BindView(R.id.xiongweiRootRel)
    RelativeLayout xiongweiRootRel;
    @BindView(R.id.xiongweiText)
    TextView xiongweiText;

    private String nextStartTimeStr;
    private String preStartTimeStr;
    private int timeType;
    private AppContext appContext;
    private OverScrollView overScrollView;
    private ViewGroup adView;
    private ViewGroup adLinear;
    private LinearLayout dataDetailLinear;
    private ImageView dividerShadowImage;
    private Context context;
    private ImageView timeSelectImage;
    private TextView timeSelectText;
    private boolean isAdMiddleTopDislike;
    private String riqi;

    // 数据

    private ArrayList<String> tempIntList = new ArrayList<>();
    private ArrayList<String> tempDecimalList = new ArrayList<>();
    private ArrayList<String> weightIntList = new ArrayList<>();
    private ArrayList<String> weightDecimalList = new ArrayList<>();
    private ArrayList<String> xiongweiIntList = new ArrayList<>();
    private ArrayList<String> xiongweiDecimalList = new ArrayList<>();
    private ArrayList<String> duweiIntList = new ArrayList<>();
    private ArrayList<String> duweiDecimalList = new ArrayList<>();

    private PopupWindow popWin;
    private PopupWindow popWinAddMore;
    private PopupWindow popWinStool;
    private PopupWindow popWinBaidai;

    private boolean isSelectMensFlow = false;
    private boolean isSelectMensPain = false;
    private boolean isSelectMensColor = false;
    private ArrayList<MensData> mensDataList = new ArrayList<>();
    private ArrayList<MensData> pendingSchemeMensDataList;
    private Map<String, Calendar> pendingSchemeMap;

    private int mensDays = 5;// 默认经期天数，可设置
    private int mensCircle = 28;// 默认月经周期，可设置

    private boolean adVisible = true;
    private boolean adReady = false;

    private Calendar selectCalendar;
    private MainClass tipMainCache;

    private final Handler calendarRefreshHandler = new Handler();
    private final Handler daySelectHandler = new Handler();
    private final Handler tipTextHandler = new Handler();
    /**
     * A single thread runs calendar computations one at a time; calendarComputeVersion marks the
     * newest so older results are thrown away in applySchemeRunnable.
     */
    private final ExecutorService calendarComputeExecutor = Executors.newSingleThreadExecutor();
    private final AtomicInteger calendarComputeVersion = new AtomicInteger(0);
    private boolean pendingCalendarRefreshAllowNetworkSync = true;
    private String lastTipRequestKey = "";
    private long lastTipFetchTimeMs = 0L;
    private String lastTipHint = "";
    private boolean tipRequestInFlight = false;
    /**
     * -1 means no tip zone is pending; valid tags are zero or more.
     */
    private int pendingTipZonePositionTag = -1;
    private int pendingTipZoneTag = -1;
    private String lastDayUiRenderKey = "";
    private int lastStatusRangeIndex = -1;
    private int pendingUiTipZonePositionTag = -1;
    private int pendingUiTipZoneTag = -1;
    private int pendingSchemeVersion = -1;
    /**
     * Last yyyyMMdd key sent to the calendar; -1 forces the first sync.
     */
    private int lastSyncedCalendarTodayKey = -1;
    private final Handler feedbackFloatHandler = new Handler();
    private boolean feedbackFloatRequestStarted = false;
    private int feedbackFloatRetryCount = 0;
    private String latestFeedbackReplyText = "";
    private String latestFeedbackReplyConsumeKey = "";
    private String latestFeedbackPageUrl = "";

    /**
     * Debounced body of requestCalendarRefresh.
     */
    private final Runnable calendarRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Take the pending flag and reset it to true before running, so a refresh queued while
            // this one runs starts fresh instead of inheriting a stale "no network" request.
            boolean allowNetworkSync = pendingCalendarRefreshAllowNetworkSync;
            pendingCalendarRefreshAllowNetworkSync = true;
            initCalendarData(allowNetworkSync);
        }
    };

    private final Runnable daySelectRunnable = new Runnable() {
        @Override
        public void run() {
            processSelectedDayUi(false);
        }
    };

    private final Runnable tipTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Negative tags mean no tip request is pending; both must be set before loading.
            if (pendingUiTipZonePositionTag >= 0 && pendingUiTipZoneTag >= 0) {
                loadNetTip(pendingUiTipZonePositionTag, pendingUiTipZoneTag);
            }
        }
    };

    /**
     * Applies a finished background calendar computation on the main thread, but only if it is
     * still the newest one.
     */
    private final Runnable applySchemeRunnable = new Runnable() {
        @Override
        public void run() {
            // Drop the result if a newer calendar computation has started since this scheme was
            // queued, or the view is gone; only the latest version may overwrite mensDataList.
            if (pendingSchemeVersion != calendarComputeVersion.get() || mCalendarView == null) {
                return;
            }
            // Both pending pieces must be present; a half-filled pending state is ignored rather
            // than applied.
            if (pendingSchemeMensDataList == null || pendingSchemeMap == null) {
                return;
            }
            mensDataList.clear();
            mensDataList.addAll(pendingSchemeMensDataList);
            // New period data invalidates the cached status range, so -1 forces calCurStatus to
            // look it up again.
            lastStatusRangeIndex = -1;
            // Sync "today" before setting scheme dates so the highlight and the schemes agree
            // after a day change.
            syncCalendarTodayFromSystemClock();
            mCalendarView.setSchemeDate(pendingSchemeMap);
            ensureSelectedCalendarSeed();
            // Render at once when nothing has been rendered yet or the selected day's data isn't
            // ready; clearing the render key makes processSelectedDayUi redraw even for the same
            // date.
            boolean immediateRender = TextUtils.isEmpty(lastDayUiRenderKey) || !isSelectedDayUiDataReady();
            if (immediateRender) {
                lastDayUiRenderKey = "";
            }
            dispatchSelectedDayUi(immediateRender);
        }
    };

    private final Runnable feedbackFloatLoadRunnable = new Runnable() {
        @Override
        public void run() {
            loadLatestFeedbackReplyAsync();
        }
    };

    private int liuliang = -1;
    private int tongjing = -1;
    private String tiwen = "";
    private String tizhong = "";
    private int xinqing = -1;
    private int color = -1;
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();
    private String tongfang = "";
    private String baidai = "";
    private String xiongwei = "";
    private String duwei = "";
    private int homeStoolDayCount = 0;

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.timeSelectImage:
                case R.id.timeSelectText:
                    timeSelect();
                    break;
                case R.id.dataDetailLinear:
                    appContext.startActivity(MensDataNewActivity.class, getContext());
                    break;
                default:
                    break;
            }
        }
    };

    private long preStartTime = 0L;
    private long preEndTime = 0L;
    private int preMensDay = 0;
    private long nextStartTime = 0L;
    private long nextEndTime = 0L;
    private int nextMensDay = 0;
    private long curTime = 0L;
    private long lastMensSwitchActionAt = 0L;
    private boolean mensSwitchActionInProgress = false;

    public HomeNewView(Context context) {
        super(context);
        setupView(context);
    }

    public HomeNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public void setupView(Context context) {
        // With a null context nothing is inflated or bound, and the view stays empty.
        if (context == null) {
            return;
        }
        StartupDebugTracker.markMilestone("home_view_setup_start");
        this.context = context;
        this.appContext = (AppContext) getContext().getApplicationContext();
        View view = View.inflate(getContext(), R.layout.tab_view_home_new, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        // Default pins for the current usage mode are applied before initData, which may read
        // them.
        HomeUsageMode.applyDefaultPins(HomeUsageMode.getMode());
        initData();
        // initEvent is deferred to the next message loop pass, after this constructor returns and
        // the view is attached.
        post(new Runnable() {
            @Override
            public void run() {
                initEvent();
            }
        });
        StartupDebugTracker.markMilestone("home_view_setup_end");
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only act when the window becomes visible; hidden states need no calendar work.
        if (visibility != VISIBLE) {
            return;
        }
        if (mCalendarView == null) {
            return;
        }
        syncCalendarTodayFromSystemClock();
        // If a computed scheme is already waiting, apply it directly instead of starting a new
        // debounced refresh.
        if (pendingSchemeMap != null && !pendingSchemeMap.isEmpty()) {
            mCalendarView.setSchemeDate(pendingSchemeMap);
            ensureSelectedCalendarSeed();
            dispatchSelectedDayUi(false);
            return;
        }
        // Refreshing on return to view skips network sync.
        requestCalendarRefresh(false);
    }

    /** 以手机系统时间作为日历「今天」，并在跨天后刷新格子高亮。 */
    public void syncCalendarTodayFromSystemClock() {
        if (mCalendarView == null) {
            return;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Date key as yyyyMMdd in an int. Example: 2024-03-05 gives 2024*10000 + 3*100 + 5 =
        // 20240305. MONTH is zero-based, hence +1.
        int key = now.get(java.util.Calendar.YEAR) * 10000
                + (now.get(java.util.Calendar.MONTH) + 1) * 100
                + now.get(java.util.Calendar.DAY_OF_MONTH);
        // Same day as the last sync: skip updateCurrentDate, since this is called on every
        // visibility change and on screen-on broadcasts.
        if (key == lastSyncedCalendarTodayKey) {
            return;
        }
        lastSyncedCalendarTodayKey = key;
        mCalendarView.updateCurrentDate();
    }

    private BroadcastReceiver calendarTodayBroadcastReceiver;
    private boolean calendarTodayReceiverRegistered;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureCalendarTodayBroadcastReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCalendarTodayBroadcastReceiver();
        super.onDetachedFromWindow();
    }

    private void ensureCalendarTodayBroadcastReceiver() {
        // Register at most once; the flag is set only after registration succeeds.
        if (calendarTodayReceiverRegistered || getContext() == null) {
            return;
        }
        calendarTodayBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncCalendarTodayFromSystemClock();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        try {
            // From Android 13 a runtime-registered receiver must state its export flag; these
            // system broadcasts still arrive with RECEIVER_NOT_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(calendarTodayBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(calendarTodayBroadcastReceiver, filter);
            }
            calendarTodayReceiverRegistered = true;
        } catch (Exception e) {
            calendarTodayBroadcastReceiver = null;
        }
    }

    private void releaseCalendarTodayBroadcastReceiver() {
        // Nothing to unregister unless registration succeeded.
        if (!calendarTodayReceiverRegistered || calendarTodayBroadcastReceiver == null) {
            return;
        }
        // Unregister errors are ignored so detaching the view cannot crash; the fields are reset
        // either way.
        try {
            getContext().unregisterReceiver(calendarTodayBroadcastReceiver);
        } catch (Exception ignored) {
        }
        calendarTodayBroadcastReceiver = null;
        calendarTodayReceiverRegistered = false;
    }

    private void requestCalendarRefresh(boolean allowNetworkSync) {
        // Flags combine with AND while a refresh is pending: if any caller in the debounce window
        // asked for no network sync, the merged refresh does no sync. Example: false then true
        // within 180 ms still runs with false.
        pendingCalendarRefreshAllowNetworkSync = pendingCalendarRefreshAllowNetworkSync && allowNetworkSync;
        // Debounce: each request drops the queued run and restarts the 180 ms wait, so bursts of
        // requests lead to one initCalendarData call.
        calendarRefreshHandler.removeCallbacks(calendarRefreshRunnable);
        calendarRefreshHandler.postDelayed(calendarRefreshRunnable, CALENDAR_REFRESH_DEBOUNCE_MS);
    }

    private void dispatchSelectedDayUi(boolean immediate) {
        // Any queued delayed render is cancelled first, so an immediate render is never followed
        // by a stale delayed one.
        daySelectHandler.removeCallbacks(daySelectRunnable);
        if (immediate) {
            processSelectedDayUi(true);
            return;
        }
        daySelectHandler.postDelayed(daySelectRunnable, DAY_SELECT_UI_DEBOUNCE_MS);
    }

    /**
     * Redraws everything for the selected day: tip text, current status, the day's records and
     * period check. When force is true it redraws even if the date hasn't changed.
     */
    private void processSelectedDayUi(boolean force) {
        if (selectCalendar == null) {
            return;
        }
        String renderKey = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        // Skip repeat renders of the same date unless forced; the key is a yyyyMMdd string of the
        // selected day.
        if (!force && renderKey.equals(lastDayUiRenderKey)) {
            return;
        }
        dispatchTipTextRefresh(
                selectCalendar.getZonePositionTag(),
                selectCalendar.getZoneTag(),
                force);
        calCurStatus();
        selectDateEventFromDb();
        selectDateCheckMensFromDb(selectCalendar);
        // Remember the key only once the day's data is ready, so a render made on incomplete data
        // is retried on the next dispatch instead of being deduplicated away.
        if (isSelectedDayUiDataReady()) {
            lastDayUiRenderKey = renderKey;
        }
    }

}
