/*
 * Runs the home tab as a custom LinearLayout: a calendar marked with period, fertile and ovulation
 * days, plus the selected day's record rows, status text, tip, insight cards, stool count, ad slot
 * and feedback prompt. Period rows from DbUtil, plus twenty forecast cycles, become per-day scheme
 * Calendars on a single-thread executor. calendarComputeVersion lets only the newest result reach
 * mensDataList and the CalendarView. A selected day flows through dispatchSelectedDayUi into
 * processSelectedDayUi. Edits write event or period rows, upload the day and restart the
 * computation, as do EventBus messages and date broadcasts. setupView binds views and schedules
 * the first load.
 */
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

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dortevo.zyswitch.OnSelectListener;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.api.UserHabitStoolApi;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeMens.MensFuzhurizhiData;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.BodyStatusAdvisor;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.insight.CyclePhaseResolver;
import com.jaldera.womanhelper.insight.DailyRecordSnapshot;
import com.jaldera.womanhelper.insight.HealthMiniSnapshot;
import com.jaldera.womanhelper.insight.HealthMiniSnapshotBuilder;
import com.jaldera.womanhelper.insight.InsightStats;
import com.jaldera.womanhelper.insight.PredictionFeedbackStore;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.diary.DiaryDetailActivity;
import com.jaldera.womanhelper.ui.diary.DiaryListActivity;
import com.jaldera.womanhelper.ui.mens.MensLocalRecoveryActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.jude.utils.JUtils;
import com.zy.overscrollview.inter.OverScrollCallback;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the calendar selection callback, so every CalendarView selection lands in
 * onCalendarSelect. Most other methods read the selectCalendar stored there, and many dereference
 * it without a null check, so they rely on a selection having been made or seeded first.
 */
public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {
    /**
     * Year bounds checked by isSelectedDateValidForMensAction. A selected year below 1990 or above
     * 2100 makes changeMensStatus refuse the switch action with a date-error toast.
     */
    private static final int MIN_MENS_YEAR = 1990;
    private static final int MAX_MENS_YEAR = 2100;
    /**
     * Delay before tipTextRunnable fetches the tip for a non-immediate selection. When the user
     * scrolls quickly through days, only the day where scrolling stops asks for a tip.
     */
    private static final long TIP_TEXT_SETTLE_DELAY_MS = 160L;
    /**
     * Debounce window of requestCalendarRefresh. Each request within 180 ms cancels the pending
     * one, so a burst of refresh messages costs a single initCalendarData run.
     */
    private static final long CALENDAR_REFRESH_DEBOUNCE_MS = 180L;
    /**
     * Delay for selections that do not come from a click. A click skips it and renders at once
     * through processSelectedDayUi(true).
     */
    private static final long DAY_SELECT_UI_DEBOUNCE_MS = 120L;
    /**
     * Short delay before a finished background computation is applied. A newer result arriving
     * within 48 ms replaces the pending one before setSchemeDate runs.
     */
    private static final long SCHEME_APPLY_DEBOUNCE_MS = 48L;
    /**
     * Minimum gap between tip network fetches once a cached response exists. Within 30 s of the
     * last success the cached tips are shown and no request is sent.
     */
    private static final long TIP_MIN_REQUEST_INTERVAL_MS = 30_000L;
    /**
     * The first feedback-reply load waits 1.2 s. Retries after an empty token or a network error
     * wait 2.5 s and happen at most twice, so one view makes at most three attempts.
     */
    private static final long FEEDBACK_FLOAT_LOAD_DELAY_MS = 1200L;
    private static final long FEEDBACK_FLOAT_RETRY_DELAY_MS = 2500L;
    private static final int FEEDBACK_FLOAT_MAX_RETRY_COUNT = 2;
    /**
     * Minimum gap between two accepted switch actions in changeMensStatus. A second toggle within
     * 350 ms of the last accepted one is ignored.
     */
    private static final long MENS_SWITCH_ACTION_DEBOUNCE_MS = 350L;
    /**
     * Event type used for the multi-select symptom row. Its content is the tag list joined by
     * joinSymptomTags and split again by parseSymptomTags.
     */
    private static final int EVENT_TYPE_SYMPTOM_TAGS = 10;
    /**
     * Chips per row in the symptom dialog. addSymptomSection pads the last row with spacers up to
     * this count so the columns keep equal width.
     */
    private static final int SYMPTOM_ROW_COLUMN_COUNT = 3;
    // 800 天 = 800 * 24 * 60 * 60 * 1000 毫秒
    private static final long MENS_HEADLINE_MAX_GAP_MS = 800L * 24L * 60L * 60L * 1000L;
    /**
     * Chip text and fill colours used by updateSymptomChipStyle for unselected and selected chips.
     */
    private static final int CHIP_GRAY_TEXT = Color.parseColor("#222222");
    private static final int CHIP_BG_NORMAL = Color.parseColor("#FAFAFA");
    private static final int CHIP_BG_SELECTED = Color.parseColor("#FF6E8B");
    /**
     * Sender keywords for feedback replies, used three ways. isLikelyFeedbackAdminReply matches a
     * nickname containing any of them. normalizeFeedbackReply strips each one it finds as a
     * leading prefix, in array order. extractLatestReplyFromPlainText takes the text after the
     * last occurrence of the first keyword that yields text. Changing the array order can
     * therefore change results.
     */
    private static final String[] FEEDBACK_REPLY_SENDER_KEYWORDS = {"\u6000\u5b55\u7ba1\u5bb6\u5c0f\u96ea",
            "\u5c0f\u96ea", "\u7ba1\u7406\u5458", "\u5b98\u65b9", "\u5ba2\u670d"};
    /**
     * Rows offered in the add-more popup. checkAddMoreTag hides the add-more entry only when all
     * seven of these rows are visible; the love, baidai and diary rows are not counted.
     */
    private static final HomeRecordItemConfig.Item[] ADD_MORE_POPUP_ITEMS = {HomeRecordItemConfig.Item.TEMP,
            HomeRecordItemConfig.Item.WEIGHT, HomeRecordItemConfig.Item.CHEST, HomeRecordItemConfig.Item.BELLY,
            HomeRecordItemConfig.Item.MOOD, HomeRecordItemConfig.Item.SYMPTOM, HomeRecordItemConfig.Item.STOOL};
    /**
     * Options in seconds, from 1 to 60 minutes; the last entry -2 is a marker, not a duration.
     * 与 {@code R.array.home_stool_duration_options} 中各项文案一一对应的秒数
     */
    private static final int[] STOOL_DURATION_OPTION_SECS = {60, 120, 180, 240, 300, 360, 420, 480, 540, 600, 900, 1200,
            1800, 2400, 3000, 3600, -2};

    /**
     * The fields below are bound by ButterKnife in initView against the separately inflated
     * content layout, which is then handed to overScrollView. They stay null until initView has
     * run.
     */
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
    /**
     * Card around the middle ad. syncHomeMensTipAdCell shows it only while adLinear is visible.
     */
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
    /**
     * Calendar widget. setSchemeDate receives the per-day map built in
     * computeCalendarDataOnBackground, keyed by Calendar.toString().
     */
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.mensColorHintText)
    TextView mensColorHintText;
    @BindView(R.id.mensColorLinear)
    LinearLayout mensColorLinear;
    @BindView(R.id.mensColorRootLinear)
    LinearLayout mensColorRootLinear;
    /** 子标题（无选中时隐藏 TextView） */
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
    /**
     * Period on/off switch. Its displayed state comes from the classification in
     * selectDateCheckMensFromDb, and its listener in initEvent passes the new state on to
     * changeMensStatus.
     */
    @BindView(R.id.mensSwitch)
    ZySwitch mensSwitch;
    @BindView(R.id.mensSwitchText)
    TextView mensSwitchText;
    @BindView(R.id.mensTipText)
    TextView mensTipText;
    /**
     * Second switch. Turning it on opens an app-store details page and does nothing else; turning
     * it off does nothing.
     */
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
    /**
     * Back-to-today entry. When today is selected it becomes INVISIBLE rather than GONE, so the
     * header layout keeps its space.
     */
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

    //预测下一个月经时间
    private String nextStartTimeStr;
    //上个月经时间
    private String preStartTimeStr;
    /**
     * Classification 0 to 10 of the selected day against the nearest stored periods.
     * selectDateCheckMensFromDb writes it and it is passed as the position to changeMensStatus.
     * Values 1, 4 and 10 have no action branch there, and the switch is locked in those states.
     */
    private int timeType;
    private AppContext appContext;
    /**
     * Scroll container found in the outer layout. It hosts the content view and reports
     * pull-to-refresh and scroll position to the callback set in initView.
     */
    private OverScrollView overScrollView;
    private ViewGroup adView;
    /**
     * Middle ad container inside the content view. Through syncHomeMensTipAdCell, its visibility
     * and child count decide whether the ad card and its close button show.
     */
    private ViewGroup adLinear;
    private LinearLayout dataDetailLinear;
    private ImageView dividerShadowImage;
    private Context context;
    private ImageView timeSelectImage;
    private TextView timeSelectText;
    /**
     * Set when the user closes the middle ad, or when event 390 arrives with position 0.
     * loadMiddleAd then does nothing until refreshHomeMiddleAd clears it.
     */
    private boolean isAdMiddleTopDislike;
    /**
     * yyyy-MM-dd string of the day last loaded by selectDateEventFromDb. netUpdateJingQiFuZhuRiZhi
     * sends it as the date and returns early while it is still null.
     */
    private String riqi;

    // 数据

    /**
     * Each decimal list pairs with the integer list above it, and the pickers join their entries
     * as strings.
     */
    //整数部分
    private ArrayList<String> tempIntList = new ArrayList<>();
    //十分位
    private ArrayList<String> tempDecimalList = new ArrayList<>();
    //整数部分
    private ArrayList<String> weightIntList = new ArrayList<>();
    //十分位
    private ArrayList<String> weightDecimalList = new ArrayList<>();
    //整数部分
    private ArrayList<String> xiongweiIntList = new ArrayList<>();
    //十分位
    private ArrayList<String> xiongweiDecimalList = new ArrayList<>();
    //整数部分
    private ArrayList<String> duweiIntList = new ArrayList<>();
    //十分位
    private ArrayList<String> duweiDecimalList = new ArrayList<>();

    /**
     * Open popups. A non-null value means a popup is up. popLoveSelect and popBaidaiSelect use
     * that to behave as toggles, and their dismiss listeners reset the field to null.
     */
    private PopupWindow popWin;
    private PopupWindow popWinAddMore;
    private PopupWindow popWinStool;
    private PopupWindow popWinBaidai;

    //是否已记录流量
    private boolean isSelectMensFlow = false;
    //是否已记录痛经
    private boolean isSelectMensPain = false;
    //是否已记录颜色
    private boolean isSelectMensColor = false;
    /**
     * Ranges from the last applied computation: real periods first, then forecasts, in the order
     * the computation walked them. The contents are replaced only inside applySchemeRunnable on
     * the main thread. calCurStatus and the insight card need at least two entries.
     */
    private ArrayList<MensData> mensDataList = new ArrayList<>();
    /**
     * Result of the newest finished computation, held between scheduleSchemeApply and
     * applySchemeRunnable. The map is kept after it is applied and serves as a per-day scheme
     * cache for syncSelectedCalendarScheme and onWindowVisibilityChanged.
     */
    private ArrayList<MensData> pendingSchemeMensDataList;
    private Map<String, Calendar> pendingSchemeMap;

    private int mensDays = 5;// 默认经期天数，可设置
    private int mensCircle = 28;// 默认月经周期，可设置

    private boolean adVisible = true;
    private boolean adReady = false;

    // 年月日变量，记日历所选择的时间
    private Calendar selectCalendar;
    /**
     * Last tip response that carried the success code. Every tip lookup reads from it; null means
     * no tip has loaded yet.
     */
    private MainClass tipMainCache;

    /**
     * Handlers created in the constructor, so they post to the looper of the thread that built the
     * view. Each caller removes the pending runnable before posting it again, which turns the
     * delays into debounces. daySelectHandler also carries applySchemeRunnable.
     */
    private final Handler calendarRefreshHandler = new Handler();
    private final Handler daySelectHandler = new Handler();
    private final Handler tipTextHandler = new Handler();
    /**
     * A single thread runs calendar computations one at a time; calendarComputeVersion marks the
     * newest so older results are thrown away in applySchemeRunnable.
     * A single thread runs the computation jobs one at a time, in the order they were submitted.
     */
    private final ExecutorService calendarComputeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Incremented at the start of each initCalendarData. A background job keeps the value it
     * started with. Its result is dropped when a newer computation has begun, checked both before
     * scheduling and again in applySchemeRunnable.
     */
    private final AtomicInteger calendarComputeVersion = new AtomicInteger(0);
    /**
     * ANDed over all requests within one debounce window. If any of them passed false, the
     * eventual initCalendarData runs without the network fallback. calendarRefreshRunnable resets
     * it to true.
     */
    private boolean pendingCalendarRefreshAllowNetworkSync = true;
    /**
     * Tip state: the key zonePositionTag_zoneTag and the text last shown, the time the last
     * successful fetch finished, and whether a request is out. Only one tip request runs at a
     * time.
     */
    private String lastTipRequestKey = "";
    private long lastTipFetchTimeMs = 0L;
    private String lastTipHint = "";
    private boolean tipRequestInFlight = false;
    /**
     * Tags of the most recent loadNetTip call. A response that arrives later renders the tip for
     * these tags, not for the tags of the call that started the request.
     */
    private int pendingTipZonePositionTag = -1;
    private int pendingTipZoneTag = -1;
    /**
     * yyyyMMdd key of the day last fully rendered. Non-forced renders of the same key are skipped.
     * The key is stored only when isSelectedDayUiDataReady holds, so a render done before scheme
     * data exists runs again later.
     */
    private String lastDayUiRenderKey = "";
    /**
     * Search hint for resolveStatusRangeIndex, holding the index of the window that matched last
     * time. It is reset to -1 whenever mensDataList is replaced, because old indexes no longer
     * apply.
     */
    private int lastStatusRangeIndex = -1;
    /**
     * Tags handed to tipTextRunnable by dispatchTipTextRefresh. Negative values mean no tip is
     * requested.
     */
    private int pendingUiTipZonePositionTag = -1;
    private int pendingUiTipZoneTag = -1;
    /**
     * Version of the pending result. applySchemeRunnable applies it only while it still equals
     * calendarComputeVersion.
     */
    private int pendingSchemeVersion = -1;
    /**
     * Day last pushed to the calendar as today, packed as year*10000 + month*100 + day; March 5 of
     * year Y gives Y*10000 + 305. An equal key skips updateCurrentDate.
     */
    private int lastSyncedCalendarTodayKey = -1;
    /**
     * Feedback prompt state. feedbackFloatRequestStarted lets only one load chain start per view.
     * The reply text is what the prompt shows, the consume key is what gets compared with the
     * stored consumed value, and the page url is handed to the host activity.
     */
    private final Handler feedbackFloatHandler = new Handler();
    private boolean feedbackFloatRequestStarted = false;
    private int feedbackFloatRetryCount = 0;
    private String latestFeedbackReplyText = "";
    private String latestFeedbackReplyConsumeKey = "";
    private String latestFeedbackPageUrl = "";

    /**
     * Reads and resets the network flag before loading. Requests made after this point start a new
     * window with the network fallback allowed again.
     */
    private final Runnable calendarRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            boolean allowNetworkSync = pendingCalendarRefreshAllowNetworkSync;
            pendingCalendarRefreshAllowNetworkSync = true;
            initCalendarData(allowNetworkSync);
        }
    };

    /**
     * Non-forced, so a debounced selection of the day already rendered does no work.
     */
    private final Runnable daySelectRunnable = new Runnable() {
        @Override
        public void run() {
            processSelectedDayUi(false);
        }
    };

    /**
     * Fetches the tip only when both tags are non-negative.
     */
    private final Runnable tipTextRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingUiTipZonePositionTag >= 0 && pendingUiTipZoneTag >= 0) {
                loadNetTip(pendingUiTipZonePositionTag, pendingUiTipZoneTag);
            }
        }
    };

    private final Runnable applySchemeRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops a result that a newer computation has superseded, or one that arrives after
            // the calendar view is gone.
            if (pendingSchemeVersion != calendarComputeVersion.get() || mCalendarView == null) {
                return;
            }
            if (pendingSchemeMensDataList == null || pendingSchemeMap == null) {
                return;
            }
            // The contents are replaced in place on the main thread. Readers such as calCurStatus
            // therefore only ever see a complete list.
            mensDataList.clear();
            mensDataList.addAll(pendingSchemeMensDataList);
            // Indexes into the old list mean nothing for the new one, so the search hint starts
            // over.
            lastStatusRangeIndex = -1;
            // Updates the calendar's today before marking, so a computation that finishes after
            // midnight highlights the right cell.
            syncCalendarTodayFromSystemClock();
            mCalendarView.setSchemeDate(pendingSchemeMap);
            // Re-reads the selection after setSchemeDate and copies the cached scheme onto it, or
            // seeds today when nothing is selected.
            ensureSelectedCalendarSeed();
            // Renders at once when nothing has been rendered yet or the selected day still lacks
            // scheme data; otherwise the render is debounced. Clearing the key also lets a later
            // non-forced pass render the same day again.
            boolean immediateRender = TextUtils.isEmpty(lastDayUiRenderKey) || !isSelectedDayUiDataReady();
            if (immediateRender) {
                lastDayUiRenderKey = "";
            }
            dispatchSelectedDayUi(immediateRender);
        }
    };

    /**
     * Runs the reply fetch for the prompt. scheduleLoadHomeFeedbackFloatBar schedules it, and
     * retryLoadHomeFeedbackFloatBar posts it again.
     */
    private final Runnable feedbackFloatLoadRunnable = new Runnable() {
        @Override
        public void run() {
            loadLatestFeedbackReplyAsync();
        }
    };

    /**
     * Last flow and pain levels saved from this view; -1 means none chosen yet, and 0 is also
     * written back when a level is cleared.
     */
    //流量
    private int liuliang = -1;
    //痛经
    private int tongjing = -1;
    //体温
    private String tiwen = "";
    //体重
    private String tizhong = "";
    //心情
    private int xinqing = -1;
    /**
     * Selected colour index, 0 to 4 in mensColorLinear order, or -1 for none. changeMensColor
     * compares taps against it, and refreshMensSubcategoryHints shows a label only for 0 to 4.
     */
    private int color = -1;
    // 症状多选结果
    private final ArrayList<String> selectedSymptomTags = new ArrayList<>();
    /**
     * Comma-terminated indexes of the checked love options as written by changeLove, for example
     * "0,2,".
     */
    private String tongfang = "";
    /**
     * Label of the highest-index checked option, set by changebaidai.
     */
    private String baidai = "";
    //胸围
    private String xiongwei = "";
    //腰围
    private String duwei = "";
    /**
     * Stool entries the last server reply counted for the selected day, or 0 when unknown or
     * failed. selectDateEventFromDb uses the value from the previous fetch, and
     * applyStoolDayCountUi corrects the row once the new count arrives.
     */
    private int homeStoolDayCount = 0;

    /**
     * Header clicks: the month text and its arrow open the month picker, and the detail entry
     * opens the period data screen.
     */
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

    //上一次经期开始时间
    private long preStartTime = 0L;
    /**
     * Nearest stored periods around the selected day, filled by selectDateCheckMensFromDb from the
     * first rows of mensSelectPre and mensSelectNext. A value of 0 means no row or an unparseable
     * date. The Str fields keep the raw start strings, which serve as DB keys for updates.
     */
    private long preEndTime = 0L;
    private int preMensDay = 0;
    //下次经期开始时间
    private long nextStartTime = 0L;
    //下下次经期开始时间
    private long nextEndTime = 0L;
    //下次经期天数
    private int nextMensDay = 0;
    /**
     * Selected day in milliseconds. changeMensStatus overwrites it with the validated action date
     * before any branch reads it.
     */
    private long curTime = 0L;
    /**
     * Guards for changeMensStatus: the time of the last accepted action, and a flag held for the
     * duration of one action and cleared in finally.
     */
    private long lastMensSwitchActionAt = 0L;
    private boolean mensSwitchActionInProgress = false;

    /**
     * Both constructors run setupView, so the view is fully built whether it is created in code or
     * inflated from XML.
     */
    public HomeNewView(Context context) {
        super(context);
        setupView(context);
    }

    public HomeNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    /**
     * Builds the view in a fixed order: inflate the outer layout, register with EventBus, bind and
     * wire the content in initView, apply default row pins, then initData, which posts the first
     * calendar load. initEvent is posted, so listeners attach only after construction has returned
     * and the runnables queued before it have run.
     */
    public void setupView(Context context) {
        // A null context leaves the view empty and none of the bound fields are set.
        if (context == null) {
            return;
        }
        StartupDebugTracker.markMilestone("home_view_setup_start");
        this.context = context;
        this.appContext = (AppContext) getContext().getApplicationContext();
        // Outer layout with the header and the scroll container. The scrolling content is inflated
        // separately in initView.
        View view = View.inflate(getContext(), R.layout.tab_view_home_new, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws when the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }

        initView();
        // Pins rows for the current usage mode before initData, so the first selectDateEventFromDb
        // already knows which empty rows to show.
        HomeUsageMode.applyDefaultPins(HomeUsageMode.getMode());
        initData();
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
        // Reacts only when the window becomes visible.
        if (visibility != VISIBLE) {
            return;
        }
        if (mCalendarView == null) {
            return;
        }
        // Picks up a date change that happened while the view was hidden.
        syncCalendarTodayFromSystemClock();
        // When a computed map already exists, it is re-applied without recomputing and the
        // selection is re-rendered. The debounced render skips if the same day is already
        // rendered.
        if (pendingSchemeMap != null && !pendingSchemeMap.isEmpty()) {
            mCalendarView.setSchemeDate(pendingSchemeMap);
            ensureSelectedCalendarSeed();
            dispatchSelectedDayUi(false);
            return;
        }
        // No result yet, so a refresh is requested without the network fallback.
        requestCalendarRefresh(false);
    }

    /** 以手机系统时间作为日历「今天」，并在跨天后刷新格子高亮。 */
    public void syncCalendarTodayFromSystemClock() {
        if (mCalendarView == null) {
            return;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Packs the current date into one int: year*10000 + (month+1)*100 + day. The +1 is needed
        // because java.util.Calendar months start at 0.
        int key = now.get(java.util.Calendar.YEAR) * 10000
                + (now.get(java.util.Calendar.MONTH) + 1) * 100
                + now.get(java.util.Calendar.DAY_OF_MONTH);
        // Same day as the last sync, so the calendar is not told again.
        if (key == lastSyncedCalendarTodayKey) {
            return;
        }
        lastSyncedCalendarTodayKey = key;
        mCalendarView.updateCurrentDate();
    }

    /**
     * Receiver that calls syncCalendarTodayFromSystemClock on screen-on, time-change and
     * date-change broadcasts. It is registered while the view is attached to a window.
     */
    private BroadcastReceiver calendarTodayBroadcastReceiver;
    private boolean calendarTodayReceiverRegistered;

    /**
     * Registers the date receiver on each attach. onDetachedFromWindow releases it before the
     * superclass runs.
     */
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
        // Already registered, or no context: nothing to do. This keeps repeated attaches from
        // registering twice.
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
            // From API 33 the receiver is registered as not exported, so other apps cannot send to
            // it; these system actions still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(calendarTodayBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(calendarTodayBroadcastReceiver, filter);
            }
            // Set only after registration succeeds, so release never unregisters a receiver that
            // was never registered.
            calendarTodayReceiverRegistered = true;
        } catch (Exception e) {
            // A failed registration leaves the flag false, so the next attach tries again.
            calendarTodayBroadcastReceiver = null;
        }
    }

    private void releaseCalendarTodayBroadcastReceiver() {
        // Skips when nothing was registered.
        if (!calendarTodayReceiverRegistered || calendarTodayBroadcastReceiver == null) {
            return;
        }
        // Unregister failures are ignored. The fields are cleared either way, so the next attach
        // registers a new receiver.
        try {
            getContext().unregisterReceiver(calendarTodayBroadcastReceiver);
        } catch (Exception ignored) {
        }
        calendarTodayBroadcastReceiver = null;
        calendarTodayReceiverRegistered = false;
    }

    /**
     * Debounced calendar reload. Example: a call with true followed by a call with false inside
     * 180 ms produce one initCalendarData(false), because the flag is ANDed and the first post is
     * replaced.
     */
    private void requestCalendarRefresh(boolean allowNetworkSync) {
        pendingCalendarRefreshAllowNetworkSync = pendingCalendarRefreshAllowNetworkSync && allowNetworkSync;
        calendarRefreshHandler.removeCallbacks(calendarRefreshRunnable);
        calendarRefreshHandler.postDelayed(calendarRefreshRunnable, CALENDAR_REFRESH_DEBOUNCE_MS);
    }

    /**
     * immediate renders now and cancels any pending debounced render. Otherwise the render is
     * pushed back 120 ms from the latest call.
     */
    private void dispatchSelectedDayUi(boolean immediate) {
        daySelectHandler.removeCallbacks(daySelectRunnable);
        if (immediate) {
            processSelectedDayUi(true);
            return;
        }
        daySelectHandler.postDelayed(daySelectRunnable, DAY_SELECT_UI_DEBOUNCE_MS);
    }

    /**
     * Renders the selected day in order: tip, status headline, event rows, then the period switch
     * and panels. The event rows must load first, because mensopen, called from
     * selectDateCheckMensFromDb, reads the isSelectMens flags that selectDateEventFromDb sets.
     */
    private void processSelectedDayUi(boolean force) {
        // Nothing selected yet, so there is nothing to render.
        if (selectCalendar == null) {
            return;
        }
        // Key of the day, compared with lastDayUiRenderKey so repeated non-forced renders can be
        // skipped.
        String renderKey = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        if (!force && renderKey.equals(lastDayUiRenderKey)) {
            return;
        }
        // Tip timing follows the render: forced renders fetch the tip now, and debounced ones also
        // wait the tip settle delay.
        dispatchTipTextRefresh(
                selectCalendar.getZonePositionTag(),
                selectCalendar.getZoneTag(),
                force);
        // calCurStatus reads mensDataList from the applied computation; with fewer than two ranges
        // it shows a placeholder.
        calCurStatus();
        selectDateEventFromDb();
        selectDateCheckMensFromDb(selectCalendar);
        // The day is marked rendered only once scheme data exists, so an early render is repeated
        // when the computation lands.
        if (isSelectedDayUiDataReady()) {
            lastDayUiRenderKey = renderKey;
        }
    }

    /**
     * Stores the tags for tipTextRunnable, then runs it now or after the settle delay, replacing
     * any pending run.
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
     * Copies the cached scheme of the same day onto a Calendar that may lack it, such as a seeded
     * today or a selection made before the map was applied. The lookup uses toString(), the key
     * addCalendarTag stored it under.
     */
    private void syncSelectedCalendarScheme(Calendar calendar) {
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
     * Makes selectCalendar non-null once a scheme is applied. It takes the calendar's selection if
     * there is one, else a new Calendar for the calendar's current date, then copies the cached
     * scheme onto it.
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
        // Shows the back-to-today entry only when the seeded day is not today.
        if (todayTipLinear != null) {
            todayTipLinear.setVisibility(calendar.isCurrentDay() ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Ready when the selected day carries a scheme position and at least two ranges exist, the
     * minimum calCurStatus needs to find a current and a next period.
     */
    private boolean isSelectedDayUiDataReady() {
        return selectCalendar != null
                && selectCalendar.getZonePositionTag() >= 0
                && mensDataList != null
                && mensDataList.size() >= 2;
    }

    /**
     * view初始化
     */
    public void initView() {
        // Header views belong to the outer layout, so they are found before the content is
        // inflated.
        timeSelectText = findViewById(R.id.timeSelectText);
        timeSelectImage = findViewById(R.id.timeSelectImage);
        dataDetailLinear = findViewById(R.id.dataDetailLinear);
        dividerShadowImage = findViewById(R.id.dividerShadowImage);
        overScrollView = findViewById(R.id.overScrollView);

        // The content is a separate tree that ButterKnife binds to this object's fields; it is
        // attached only when overScrollView.setParamData receives it.
        View view = View.inflate(getContext(), R.layout.tab_view_home_new_content, null);
        ButterKnife.bind(this, view);
        // The temperature area of the health card opens the metric detail screen with 4, the same
        // argument the temperature trend entry uses.
        if (homeHealthTempArea != null) {
            homeHealthTempArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeMetricDetailActivity.start(getContext(), 4);
                }
            });
        }
        adLinear = view.findViewById(R.id.adLinear);
        // Closing the ad marks it disliked so loadMiddleAd stops refilling it, then empties and
        // hides the container.
        if (homeMensTipAdClose != null) {
            homeMensTipAdClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAdMiddleTopDislike = true;
                    adLinear.removeAllViews();
                    adLinear.setVisibility(GONE);
                    syncHomeMensTipAdCell();
                }
            });
        }
        // Every layout change of the ad container re-syncs the card and close button, which covers
        // ads that finish loading later.
        adLinear.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                syncHomeMensTipAdCell();
            }
        });
        // Posted so setParamData runs after the current layout work. The callback wires
        // pull-to-refresh to reloading the middle ad, and scroll position to the header shadow.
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
                        // Shadow alpha grows with scroll. Position 300 gives 150/255, about 0.59;
                        // positions of 510 and above saturate at 255; zero or negative gives 0.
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
        // Renders with no reply yet, which hides the prompt until loadLatestFeedbackReplyAsync
        // finds one.
        initHomeFeedbackFloatBar();
    }

    public void initEvent() {
        timeSelectText.setOnClickListener(click);
        timeSelectImage.setOnClickListener(click);
        dataDetailLinear.setOnClickListener(click);

        // status is the switch state after the tap and becomes the second argument of
        // changeMensStatus. Switching on therefore takes the insert or move branches, and
        // switching off takes the delete branches.
        mensSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean status, View view) {
                // No day selected, so the visual toggle is undone.
                if (selectCalendar == null) {
                    JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
                    revertMensSwitchToPreClickState(status);
                    return;
                }
                // For a future day the day classification runs again, which also resets the switch
                // display, and no data changes.
                if (isSelectedFutureDate()) {
                    JUtils.Toast("不可以设置未来日期的经期记录");
                    if (selectCalendar != null) {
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
        // Only the on-state acts, opening a store details page in a new task; if no store can
        // handle the intent, a toast is shown. The switch is not reset afterwards.
        pregedSwitch.setOnListener(new OnSelectListener() {
            @Override
            public void getSwitchStatus(boolean status, View view) {
                if (status) {
                    //跳转应用商店
                    Uri uri = Uri.parse("market://details?id=com.ld.life");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
        // Each mood icon carries its child index as its tag, which is the value changeSmile
        // stores.
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            imageView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Future days refuse a mood. The check compares the selected day's
                    // getTimeInMillis with now, as isSelectedDayFuture does.
                    if (selectCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        JUtils.Toast("不可以设置大于今天的心情");
                        return;
                    }

                    changeSmile((Integer) view.getTag(), true);
                }
            });
        }
    }

    /**
     * Fills the picker lists and schedules the first load. The posted block runs after setupView
     * returns. It rebinds anonymous event rows to a logged-in user, then starts initCalendarData,
     * the feedback prompt load and the middle ad, in that order.
     */
    public void initData() {
        StartupDebugTracker.markMilestone("home_init_data_start");
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setWeekStarWithSun();
        timeSelectText.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        // Temperature integer part runs from 33 to 48, sixteen entries.
        for (int i = 33; i <= 48; i++) {
            tempIntList.add(i + "");
        }

        // Two-digit decimal part, .00 to .99; i = 5 is padded to ".05". Joined with the integer
        // part, index 3 and index 50 give "36.50".
        for (int i = 0; i < 100; i++) {
            String tempString = "";
            if (i < 10) {
                tempString = "0" + i;
            } else {
                tempString = i + "";
            }
            tempDecimalList.add("." + tempString);
        }

        // Weight integer part runs from 20 to 150 with one-digit decimals .0 to .9; chest and
        // belly below use 60 to 150.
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

        post(new Runnable() {
            @Override
            public void run() {
                if (mCalendarView == null) {
                    return;
                }
                StartupDebugTracker.markMilestone("home_calendar_data_start");
                // Moves rows recorded before login onto the current user before they are read.
                if (appContext != null && appContext.isLogin()) {
                    DbUtil.getInstance().bindAnonymousEventDataToCurrentUser();
                }
                initCalendarData();
                StartupDebugTracker.markMilestone("home_calendar_data_end");
                scheduleLoadHomeFeedbackFloatBar();
                StartupDebugTracker.markMilestone("home_middle_ad_start");
                // Middle ad load; the argument only affects adReady.
                loadMiddleAd(-1);
                StartupDebugTracker.markMilestone("home_middle_ad_end");
                StartupDebugTracker.markMilestone("home_init_data_end");
            }
        });
    }

    /**
     * Opens the flow, pain and colour panels. A panel with no recorded value is redrawn empty
     * without saving. Click listeners are attached again on each call, each icon tagged with its
     * child index.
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
        // The flags come from selectDateEventFromDb; a recorded value is left as it was drawn.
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
                    // Each handler refuses future days before anything is saved.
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
     * Hides the three panels and leaves their icon states and fields untouched.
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
        // Lit icons are counted to find the current level. Level L lights icons 0 to L, which is L
        // + 1 lit icons. A tap on index L while L + 1 icons are lit means the current level was
        // tapped again, and that clears it.
        int selectCount = 0;
        int drawableY = 0;
        int drawableN = 0;
        // True only for a save-path tap on the current level; display calls never toggle.
        boolean isEqualsOld = false;

        if (type == 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                ImageView imageView = (ImageView) layout.getChildAt(i);
                // Compares drawable constant states with a freshly loaded lit drawable, so only
                // icons set from that exact resource count as lit.
                if (imageView.getDrawable().getConstantState() == getContext().getResources().getDrawable(R.drawable.mens_flow_y).getConstantState()) {
                    selectCount++;
                }
            }
            if (isSaveToServer && selectCount == liuliang + 1) {
                isEqualsOld = true;
            }
            drawableY = R.drawable.mens_flow_y;
            drawableN = R.drawable.mens_flow_n;
            // The toast names the new level. Clearing a level or only displaying one shows no
            // toast.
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
            if (isSaveToServer && selectCount == liuliang + 1) {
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
        // Lights icons 0 to liuliang; level 2 lights icons 0, 1 and 2. A negative level or a clear
        // leaves every icon unlit.
        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView imageView = (ImageView) layout.getChildAt(i);
            if (i <= liuliang && !isEqualsOld) {
                imageView.setImageResource(drawableY);
            } else {
                imageView.setImageResource(drawableN);
            }
        }

        // Flow is saved as event type 1 and pain as type 2, with the index as a string for
        // content. A clear deletes that type for the day.
        if (isSaveToServer) {
            if (type == 0) {
                if (isEqualsOld) {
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
        // Hints are read back from the drawn icons, so they always match what is shown.
        refreshMensSubcategoryHints();
    }

    /**
     * Tapping the selected mood again clears it and deletes the stored type-5 entry. Any other tap
     * replaces the selection. Showing a stored mood (isClick false) never clears it.
     */
    public void changeSmile(int which, boolean isClick) {
        // deleteDataToDb also uploads the day and restarts the calendar computation.
        if (isClick && which == xinqing) {
            deleteDataToDb(5);
            which = -1;
            xinqing = -1;
        } else {
            xinqing = which;
        }
        // Every icon is reset before the chosen one is lit; indexes 0 to 4 map to five fixed
        // drawables.
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            switch (i) {
                case 0:
                    imageView.setImageResource(R.drawable.mens_smile_very_happy_n);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.mens_smile_happy_n);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.mens_smile_noraml_n);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.mens_smile_unhappy_n);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.mens_smile_cry_n);
                    break;
                default:
                    break;
            }
        }
        // Sets each icon to its lit or unlit drawable. A toast names the mood only on a tap.
        for (int i = 0; i < smileLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) smileLinear.getChildAt(i);
            switch (i) {
                case 0:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_very_happy_y);
                        if (isClick) {
                            JUtils.Toast("超开心的～");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_very_happy_n);
                    }
                    break;
                case 1:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_happy_y);
                        if (isClick) {
                            JUtils.Toast("挺开心的");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_happy_n);
                    }
                    break;
                case 2:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_noraml_y);
                        if (isClick) {
                            JUtils.Toast("心情一般");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_noraml_n);
                    }
                    break;
                case 3:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_unhappy_y);
                        if (isClick) {
                            JUtils.Toast("不开心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_unhappy_n);
                    }
                    break;
                case 4:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.smile_cry_y);
                        if (isClick) {
                            JUtils.Toast("好伤心");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.smile_cry_n);
                    }
                    break;
            }
        }
        // A non-negative selection is saved as the type-5 event, with the index as content.
        if (which >= 0) {
            addDataToDb(5, which + "", "");
        }
    }

    // 刷新流量、痛经、颜色的子标题
    private void refreshMensSubcategoryHints() {
        // Flow and pain hints come from the drawn icons; the colour hint comes from the field.
        int flowLast = mensConsecutiveLitEndIndex(mensFlowLinear, R.drawable.mens_flow_y);
        if (flowLast >= 0) {
            mensFlowHintText.setText(mensFlowSubhintLabel(flowLast));
            mensFlowHintText.setVisibility(VISIBLE);
        } else {
            mensFlowHintText.setVisibility(View.GONE);
        }

        int painLast = mensConsecutiveLitEndIndex(mensPainLinear, R.drawable.mens_pain_y);
        if (painLast >= 0) {
            mensPainHintText.setText(mensPainSubhintLabel(painLast));
            mensPainHintText.setVisibility(VISIBLE);
        } else {
            mensPainHintText.setVisibility(View.GONE);
        }

        // Labels exist only for 0 to 4, so -1 hides the hint.
        if (color >= 0 && color <= 4) {
            mensColorHintText.setText(mensColorSubhintLabel(color));
            mensColorHintText.setVisibility(VISIBLE);
        } else {
            mensColorHintText.setVisibility(View.GONE);
        }
        refreshSymptomEntryStatus();
    }

    /** 症状入口：无选中时展示添加入口；有选中时隐藏并展示「已记录N项」 */
    private void refreshSymptomEntryStatus() {
        // Shows the add entry when no tag is selected; otherwise it shows a count, for example
        // 已记录3项 for three tags.
        int n = selectedSymptomTags.size();
        if (n > 0) {
            addSymptomLinear.setVisibility(View.GONE);
            symptomText.setVisibility(View.VISIBLE);
            symptomText.setText("已记录" + n + "项");
        } else {
            addSymptomLinear.setVisibility(View.VISIBLE);
            symptomText.setVisibility(View.GONE);
        }
    }

    /** 同一排内连续为亮资源的最后一个顺序下标（从 0 起），无连续亮灯返回 -1 */
    private int mensConsecutiveLitEndIndex(LinearLayout row, int litDrawableRes) {
        // Scans left to right and stops at the first child that is not lit or not an ImageView.
        // Lit, lit, unlit, lit returns 1; an unlit first icon returns -1.
        if (row == null) {
            return -1;
        }
        // With no drawable or no constant state there is nothing to compare, so the row counts as
        // having no lit icon.
        Drawable lit = getContext().getResources().getDrawable(litDrawableRes);
        if (lit == null || lit.getConstantState() == null) {
            return -1;
        }
        Drawable.ConstantState litState = lit.getConstantState();
        int lastContinuous = -1;
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (!(v instanceof ImageView)) {
                break;
            }
            ImageView iv = (ImageView) v;
            if (iv.getDrawable() != null
                    && iv.getDrawable().getConstantState() != null
                    && litState.equals(iv.getDrawable().getConstantState())) {
                lastContinuous = i;
            } else {
                break;
            }
        }
        return lastContinuous;
    }

    /**
     * Index-to-label map matching the toasts in changeMensAndPain; other indexes give an empty
     * string.
     */
    private static String mensFlowSubhintLabel(int index) {
        switch (index) {
            case 0:
                return "很少";
            case 1:
                return "偏少";
            case 2:
                return "正常";
            case 3:
                return "偏多";
            case 4:
                return "很多";
            default:
                return "";
        }
    }

    private static String mensPainSubhintLabel(int index) {
        switch (index) {
            case 0:
                return "基本不痛";
            case 1:
                return "轻微痛";
            case 2:
                return "很痛";
            case 3:
                return "非常痛";
            case 4:
                return "痛死了";
            default:
                return "";
        }
    }

    /** 经血颜色 color：0 浅红 … 4 黑褐（与 mensColorLinear 顺序一致） */
    private static String mensColorSubhintLabel(int colorIndex) {
        switch (colorIndex) {
            case 0:
                return "浅红色";
            case 1:
                return "鲜红色";
            case 2:
                return "深红色";
            case 3:
                return "褐色";
            case 4:
                return "黑褐色";
            default:
                return "";
        }
    }

    /**
     * This uses the same toggle rule as the mood row: choosing the current colour clears it and
     * deletes the stored type-7 entry; showing a stored colour (isClick false) never clears it.
     */
    public void changeMensColor(int which, boolean isClick) {
        // Same toggle rule as the mood row: the stored colour is compared with the tapped one.
        if (isClick && which == color) {
            deleteDataToDb(7);
            which = -1;
            color = -1;
        } else {
            color = which;
        }
        // Each of the five positions switches between its selected and unselected colour drawable.
        for (int i = 0; i < mensColorLinear.getChildCount(); i++) {
            ImageView imageView = (ImageView) mensColorLinear.getChildAt(i);
            switch (i) {
                case 0:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_qianhong_y);
                        if (isClick) {
                            JUtils.Toast("浅红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_qianhong_n);
                    }
                    break;
                case 1:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_xianhong_y);
                        if (isClick) {
                            JUtils.Toast("鲜红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_xianhong_n);
                    }
                    break;
                case 2:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_shenhong_y);
                        if (isClick) {
                            JUtils.Toast("深红色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_shenhong_n);
                    }
                    break;
                case 3:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_hese_y);
                        if (isClick) {
                            JUtils.Toast("褐色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_hese_n);
                    }
                    break;
                case 4:
                    if (i == which) {
                        imageView.setImageResource(R.drawable.color_heise_y);
                        if (isClick) {
                            JUtils.Toast("黑褐色");
                        }
                    } else {
                        imageView.setImageResource(R.drawable.color_heise_n);
                    }
                    break;
                default:
                    break;
            }
        }
        // Unlike mood, only a tap saves here; showing a stored colour writes nothing. Content is
        // the index as a string under type 7.
        if (isClick && color >= 0) {
            addDataToDb(7, color + "", "");
        }
        refreshMensSubcategoryHints();

    }

    /**
     * The default reload allows the network fallback when no local period exists.
     */
    protected void initCalendarData() {
        initCalendarData(true);
    }

    /**
     * @param loadNetWhenEmpty 本地无经期记录时是否尝试拉网
     */
    protected void initCalendarData(boolean loadNetWhenEmpty) {
        // Claims a new version first, so any job still running is discarded when it finishes.
        final int initVersion = calendarComputeVersion.incrementAndGet();
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().mensSelectAllData();
        // Reversed, so the loop walks rows in the opposite of the DB order. Forecasts continue
        // from the end date of the last row walked.
        Collections.reverse(list);

        // No period rows: addTempData may insert one built from saved settings, and then the rows
        // are read again.
        if (list.size() == 0) {
            addTempData();
            list = DbUtil.getInstance().mensSelectAllData();
            Collections.reverse(list);
            if (list.size() == 0) {
                // Still empty: fetch period rows and event rows from the server. loadNetMensData
                // posts refresh messages once its rows are inserted.
                if (loadNetWhenEmpty) {
                    loadNetMensData(0);
                    loadNetGetJingQiFuZhuRiZhi();
                }
                return;
            }
        }

        // No average from DbUtil means nothing is computed, and the calendar keeps its previous
        // marks.
        if (DbUtil.getInstance().mensAvgDay().size() == 0) {
            return;
        }
        // DB reads stay on the calling thread; only the day-by-day computation goes to the
        // executor.
        final ArrayList<Map<String, Object>> eventList = DbUtil.getInstance().eventSelect();
        final ArrayList<Map<String, Object>> lastList = list;
        // Any Throwable is logged and swallowed, so no result is posted for that version.
        calendarComputeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    computeCalendarDataOnBackground(lastList, eventList, initVersion);
                } catch (Throwable t) {
                    Log.e("HomeNewView", "initCalendarData background failed", t);
                }
            }
        });
    }

    /**
     * Builds the ranges and the per-day map off the main thread. Each real row, followed by twenty
     * forecast cycles, yields one MensData and one mark for every day of its cycle: period days, a
     * ten-day fertile window around the ovulation day, and the other days. Later ranges overwrite
     * earlier marks on the same day because the map is keyed by day.
     */
    private void computeCalendarDataOnBackground(ArrayList<Map<String, Object>> lastList,
                                                 ArrayList<Map<String, Object>> eventList,
                                                 final int initVersion) {
        // Local list shadowing the field; only the main thread replaces the field's contents.
        final ArrayList<MensData> mensDataList = new ArrayList<>();
        // Day keys with any event, used to flag calendar cells, and month keys holding a real
        // period, used to hide forecast period days in those months.
        Set<String> eventDaySet = buildEventDaySet(eventList);
        Set<String> realMensMonthSet = buildRealMensMonthSet(lastList);
        java.util.Calendar dateTest = java.util.Calendar.getInstance();
        final Map<String, Calendar> schemeMap = new HashMap<>();
        String tempDate = "";
        // Indexes past the real rows produce the forecasts, twenty of them.
        for (int index = 0; index < lastList.size() + 20; index++) {
            int avgCircle;
            int avgDays;
            boolean isForecast;
            Date startDate;

            if (index + 1 <= lastList.size()) {
                Map<String, Object> map = lastList.get(index);
                if (map == null) {
                    continue;
                }
                // tempDate carries the end of the current range; the next forecast starts on the
                // day after it.
                String startTime = map.get("mensTime") == null ? "" : String.valueOf(map.get("mensTime"));
                tempDate = map.get("mensEndTime") == null ? "" : String.valueOf(map.get("mensEndTime"));
                // Each real row's own cycle and day count are read and then clamped by the
                // StringUtils model limits.
                avgCircle = StringUtils.getIntFromString(String.valueOf(map.get("mensCircle")));
                avgDays = StringUtils.getIntFromString(String.valueOf(map.get("mensDays")));

                startDate = StringUtils.toDate2(startTime);
                if (startDate == null) {
                    continue;
                }
                // A missing or unreadable end date falls back to the start date.
                if (StringUtils.isEmpty(tempDate) || StringUtils.toDate2(tempDate) == null) {
                    tempDate = StringUtils.getYyyyMmDdFromDate(startDate);
                }
                avgDays = StringUtils.clampMensDaysForModel(avgDays);
                avgCircle = StringUtils.clampMensCircleForModel(avgCircle, avgDays);
                isForecast = false;
            } else {
                // 预测：上一段结束后的第二天开始新周期
                Date td = StringUtils.toDate2(tempDate);
                // Without a usable previous end date no further forecast can be placed.
                if (td == null) {
                    break;
                }
                java.util.Calendar forecastCalendar = java.util.Calendar.getInstance();
                forecastCalendar.setTime(td);
                // A forecast starts on the day after the previous range's end.
                forecastCalendar.set(java.util.Calendar.DATE, forecastCalendar.get(java.util.Calendar.DATE) + 1);
                // Each forecast cycle takes its length from CycleLengthEstimator. A non-positive
                // day count falls back to 5 before clamping.
                final CycleLengthEstimator.Result fc = CycleLengthEstimator.estimate();
                avgCircle = fc.avgCircle;
                avgDays = fc.avgDays;
                if (avgDays <= 0) {
                    avgDays = 5;
                }
                startDate = forecastCalendar.getTime();
                avgDays = StringUtils.clampMensDaysForModel(avgDays);
                avgCircle = StringUtils.clampMensCircleForModel(avgCircle, avgDays);

                // The end is start + cycle - 1 days. With the previous end on day D and a 28-day
                // cycle, the forecast runs D+1 to D+28 and the next one starts on D+29.
                forecastCalendar.set(java.util.Calendar.DATE, forecastCalendar.get(java.util.Calendar.DATE) + avgCircle - 1);
                tempDate = StringUtils.getYyyyMmDdFromDate(forecastCalendar.getTime());
                isForecast = true;
            }

            // End date parsed for MensData. An unreadable end date skips the range and all its day
            // marks.
            Date endDate = StringUtils.getDateFromStr(tempDate);
            if (endDate == null) {
                continue;
            }

            // One range per walked row or forecast, in walk order; calCurStatus and
            // resolveStatusRangeIndex rely on that order.
            MensData mensData = new MensData();
            mensData.setStartTime(startDate.getTime());
            mensData.setEndTime(endDate.getTime());
            mensData.setCircleDays(avgCircle);
            mensData.setMensDays(avgDays);
            mensData.setForecast(isForecast);
            mensDataList.add(mensData);

            java.util.Calendar calenderStart = java.util.Calendar.getInstance();
            calenderStart.setTime(startDate);
            int startYear = calenderStart.get(java.util.Calendar.YEAR);
            int startMonth = calenderStart.get(java.util.Calendar.MONTH) + 1;
            int startDay = calenderStart.get(java.util.Calendar.DATE);

            // First day after the period is start plus avgDays. A start on the 28th of a 30-day
            // month with 5 days gives the 3rd of the next month.
            calenderStart.set(java.util.Calendar.DATE, calenderStart.get(java.util.Calendar.DATE) + avgDays);
            int endYear = calenderStart.get(java.util.Calendar.YEAR);
            int endMonth = calenderStart.get(java.util.Calendar.MONTH) + 1;
            int endDay = calenderStart.get(java.util.Calendar.DATE);

            // The ovulation day is start + cycle - 14, which is day 15 of a 28-day cycle.
            Date ovuDate = getOvuDay(startDate, 0, avgCircle);

            java.util.Calendar ovuCalender = java.util.Calendar.getInstance();
            ovuCalender.setTime(ovuDate);
            int ovuYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuDay = ovuCalender.get(java.util.Calendar.DATE);

            // The fertile window runs from five days before to four days after the ovulation day:
            // minus 5, then plus 9 from there.
            ovuCalender.set(java.util.Calendar.DATE, ovuCalender.get(java.util.Calendar.DATE) - 5);
            int ovuStartYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuStartMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuStartDay = ovuCalender.get(java.util.Calendar.DATE);

            ovuCalender.set(java.util.Calendar.DATE, ovuCalender.get(java.util.Calendar.DATE) + 9);
            int ovuEndYear = ovuCalender.get(java.util.Calendar.YEAR);
            int ovuEndMonth = ovuCalender.get(java.util.Calendar.MONTH) + 1;
            int ovuEndDay = ovuCalender.get(java.util.Calendar.DATE);

            // 各阶段内的序号：经期、排卵期前的安全期、易孕期、排卵日后的天数
            int mensStartTag = 0;
            // Running counters that give each day its index within its phase.
            int safeBeforeCount = 0;
            int ovuAvg = 0;
            int ovuAfterAvg = 0;
            boolean preOvuExist = false;

            // Walks every day of the cycle; i = 0 is the start day. For a 28-day cycle with 5
            // period days: i 0-4 are period days 1-5, i 5-8 pre-ovulation days 1-4, i 9-13 fertile
            // days 1-5, i 14 the ovulation day with index 6, i 15-18 post-ovulation fertile days
            // 1-4, and i 19-27 post-ovulation days 5-13.
            for (int i = 0; i < avgCircle; i++) {
                dateTest.setTime(startDate);
                dateTest.set(java.util.Calendar.DATE, dateTest.get(java.util.Calendar.DATE) + i);
                int currentYear = dateTest.get(java.util.Calendar.YEAR);
                int currentMonth = dateTest.get(java.util.Calendar.MONTH) + 1;
                int currentDay = dateTest.get(java.util.Calendar.DATE);

                // Period test on calendar fields. Within one month both bounds must hold. Across a
                // month boundary it is either the start month from the start day on, or the end
                // month before the end day. Start on the 28th with 5 days in a 30-day month: the
                // 28th to 30th match the start test, the 1st and 2nd the end test.
                boolean inMensStart = currentYear == startYear && currentMonth == startMonth && currentDay >= startDay;
                boolean inMensEnd = currentYear == endYear && currentMonth == endMonth && currentDay < endDay;
                boolean inMens = startMonth == endMonth ? inMensStart && inMensEnd : inMensStart || inMensEnd;
                if (inMens) {
                    // 1 marks the start day, 2 the day before the end day, which is the last
                    // period day, and 0 any other day.
                    int startOrEnd = currentDay == startDay ? 1 : Math.abs(currentDay - endDay) == 1 ? 2 : 0;
                    mensStartTag = i + 1;
                    addCalendarTag(currentYear, currentMonth, currentDay, 0, schemeMap, eventDaySet, realMensMonthSet, mensStartTag, 0, startOrEnd, isForecast);
                    continue;
                }

                // Same month-aware test for the fertile window, inclusive at both ends.
                boolean inOvuStart = currentYear == ovuStartYear && currentMonth == ovuStartMonth && currentDay >= ovuStartDay;
                boolean inOvuEnd = currentYear == ovuEndYear && currentMonth == ovuEndMonth && currentDay <= ovuEndDay;
                boolean inOvu = ovuStartMonth == ovuEndMonth ? inOvuStart && inOvuEnd : inOvuStart || inOvuEnd;
                if (inOvu) {
                    // The ovulation day gets type 1 and position 2 and sets preOvuExist, so later
                    // fertile days count from it with position 3.
                    if (currentYear == ovuYear && currentMonth == ovuMonth && currentDay == ovuDay) {
                        ovuAvg = i + 1 - safeBeforeCount - mensStartTag;
                        addCalendarTag(currentYear, currentMonth, currentDay, 1, schemeMap, eventDaySet, realMensMonthSet, ovuAvg, 2, 0, isForecast);
                        preOvuExist = true;
                        continue;
                    }
                    if (preOvuExist) {
                        ovuAfterAvg = i + 1 - ovuAvg - safeBeforeCount - mensStartTag;
                    } else {
                        ovuAvg = i + 1 - safeBeforeCount - mensStartTag;
                    }
                    addCalendarTag(currentYear, currentMonth, currentDay, 2, schemeMap, eventDaySet, realMensMonthSet,
                            preOvuExist ? ovuAfterAvg : ovuAvg,
                            preOvuExist ? 3 : 2,
                            0,
                            isForecast);
                    continue;
                }

                // Outside both: position 1 before ovulation using safeBeforeCount, position 3
                // after it continuing ovuAfterAvg.
                if (preOvuExist) {
                    ovuAfterAvg = i + 1 - ovuAvg - safeBeforeCount - mensStartTag;
                } else {
                    safeBeforeCount = i + 1 - mensStartTag;
                }
                addCalendarTag(currentYear, currentMonth, currentDay, 3, schemeMap, eventDaySet, realMensMonthSet,
                        preOvuExist ? ovuAfterAvg : safeBeforeCount,
                        preOvuExist ? 3 : 1,
                        0,
                        isForecast);
            }
        }

        final ArrayList<MensData> finalMensDataList = mensDataList;
        final Map<String, Calendar> finalSchemeMap = schemeMap;

        // Results go back to the main thread. The version is checked here and again when the
        // result is applied.
        post(new Runnable() {
            @Override
            public void run() {
                if (initVersion != calendarComputeVersion.get() || mCalendarView == null) {
                    return;
                }
                scheduleSchemeApply(finalMensDataList, finalSchemeMap, initVersion);
            }
        });
    }

    /**
     * Keeps the newest result and applies it after 48 ms, replacing any result still waiting.
     */
    private void scheduleSchemeApply(ArrayList<MensData> mensDataList, Map<String, Calendar> schemeMap, int initVersion) {
        pendingSchemeMensDataList = mensDataList;
        pendingSchemeMap = schemeMap;
        pendingSchemeVersion = initVersion;
        daySelectHandler.removeCallbacks(applySchemeRunnable);
        daySelectHandler.postDelayed(applySchemeRunnable, SCHEME_APPLY_DEBOUNCE_MS);
    }

    /**
     * 日历打点
     */
    public void addCalendarTag(int year, int month, int day, int type, Map<String, Calendar> map, Set<String> eventDaySet,
                               Set<String> realMensMonthSet,
                               int xuhao, int xuanzhong, int startOrEnd, boolean isForecast) {
        // 已有真实经期记录的月份不再显示预测经期
        if (isForecast && type == 0 && realMensMonthSet != null
                && realMensMonthSet.contains(buildMonthKey(year, month))) {
            return;
        }
        // Only period days set a background colour, and only the ovulation day sets bottom text.
        int textColor = 0;
        int backgroundColor = 0;
        String textContent = "";
        switch (type) {
            case 0:
                textColor = 0xFFFFFFFF;
                backgroundColor = 0xFFFB6D9D;
                break;
            case 1:
                textContent = "排卵日";
                textColor = 0xFFF55DFF;
                break;
            case 2:
                textColor = 0xFFFFD173;
                break;
            case 3:
                textColor = 0xFF71DC70;
                break;
        }
        // The flag is 1 when the day has any event row, which marks recorded days on the calendar;
        // the two branches differ only in that flag.
        if (isEventExist(eventDaySet, year, month, day)) {
            Calendar schemeCalendar = getSchemeCalendar(year, month, day, textColor, textContent, 1, xuhao, xuanzhong, backgroundColor, startOrEnd,
                    type == 1 ? 1 : 0,
                    isForecast, -10011);
            // Keyed by the Calendar's toString(), the key syncSelectedCalendarScheme looks up. A
            // later put for the same day replaces the earlier one.
            map.put(schemeCalendar.toString(), schemeCalendar);
        } else {
            Calendar schemeCalendar = getSchemeCalendar(year, month, day, textColor, textContent, 0, xuhao, xuanzhong, backgroundColor, startOrEnd,
                    type == 1 ? 1 : 0,
                    isForecast, -10011);
            map.put(schemeCalendar.toString(), schemeCalendar);
        }
    }

    /**
     * Day keys of every event row; null input gives an empty set.
     */
    private Set<String> buildEventDaySet(List<Map<String, Object>> events) {
        Set<String> result = new HashSet<>();
        if (events == null) {
            return result;
        }
        for (Map<String, Object> event : events) {
            String key = buildDateKey(
                    StringUtils.getIntFromString(String.valueOf(event.get("year"))),
                    StringUtils.getIntFromString(String.valueOf(event.get("month"))),
                    StringUtils.getIntFromString(String.valueOf(event.get("day")))
            );
            result.add(key);
        }
        return result;
    }

    /**
     * Unpadded key, so month 3, day 5 of year Y gives "Y_3_5". isEventExist builds its keys the
     * same way.
     */
    private String buildDateKey(int year, int month, int day) {
        return year + "_" + month + "_" + day;
    }

    /**
     * Month key such as "Y_3" for month 3 of year Y.
     */
    private String buildMonthKey(int year, int month) {
        return year + "_" + month;
    }

    /**
     * Marks every month a real period touches. Each period is expanded day by day, with the day
     * count defaulting to 5 and capped at 15, so a 5-day period starting on the 29th marks both
     * months.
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
            if (mensiDurationDday <= 0) {
                mensiDurationDday = 5;
            }
            if (mensiDurationDday > 15) {
                mensiDurationDday = 15;
            }

            for (int i = 0; i < mensiDurationDday; i++) {
                startCal.setTime(mensDay);
                startCal.set(java.util.Calendar.DATE, startCal.get(java.util.Calendar.DATE) + i);
                monthSet.add(buildMonthKey(startCal.get(java.util.Calendar.YEAR), startCal.get(java.util.Calendar.MONTH) + 1));
            }
        }
        return monthSet;
    }

    /**
     * The set passed in holds the day keys from buildEventDaySet.
     */
    public boolean isEventExist(Set<String> monthSet,int year, int month, int day)
    {
        return monthSet != null && monthSet.contains(buildDateKey(year, month, day));
    }

    /**
     * Start plus forwardNum whole cycles; cycle 28 with forwardNum 2 gives firstDay + 56 days.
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
     * it is firstDay + 14. Callers pass (date, forwardNum, cycle), as ModelImpl.getOvuDay takes it.
     */
    public Date getOvuDay(Date firstDay,int forwardNum,int cycle)
    {
        //计算一个排卵日就是 下一个月经的第一天 - 14
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(firstDay);
        cal.set(java.util.Calendar.DATE, cal.get(java.util.Calendar.DATE) + cycle * forwardNum);
        cal.set(java.util.Calendar.DATE,cal.get(java.util.Calendar.DATE) + cycle - 14);

        return cal.getTime();
    }

    /**
     * Packs one day's mark into a library Calendar. The position and index tags drive the tip
     * lookup and the insight phase, the flag marks recorded days, and the forecast fields separate
     * predicted periods from real ones.
     */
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

    /**
     * Called for clicks and for other selection changes. Only clicks render at once; the rest go
     * through the debounce.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // When today is selected the back-to-today entry is hidden but keeps its space.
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
        // Each record entry refuses future days with a toast before opening its editor. Trend
        // entries open detail screens with fixed type arguments.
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
                    // Collects the indexes of the love icons currently shown on the home row as
                    // text such as "0,3,", so the popup opens with them ticked.
                    String selectLove = "";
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
                // With an Activity host the diary goes through the privacy lock and opens only
                // after unlocking; otherwise it opens directly.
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
     * Shows the tip for a phase position and day index. A cached response is used at once. A
     * network fetch starts only when there is no cache or 30 s have passed since the last success,
     * and never while another fetch is running.
     */
    public void loadNetTip(int zonePositionTag, int zoneTag) {
        pendingTipZonePositionTag = zonePositionTag;
        pendingTipZoneTag = zoneTag;

        // Same tags as last time: the previous text shows at once while the cache is checked.
        String requestKey = zonePositionTag + "_" + zoneTag;
        if (requestKey.equals(lastTipRequestKey) && !StringUtils.isEmpty(lastTipHint)) {
            mensTipText.setText(lastTipHint);
        }

        // True whenever a cached response exists, even if the lookup failed and the default text
        // was shown.
        boolean hasRecentSuccess = applyTipFromCache(zonePositionTag, zoneTag);
        long now = System.currentTimeMillis();
        boolean shouldRefresh = !hasRecentSuccess || now - lastTipFetchTimeMs >= TIP_MIN_REQUEST_INTERVAL_MS;
        if (!shouldRefresh || tipRequestInFlight) {
            return;
        }

        tipRequestInFlight = true;
        String mainURLGsonEncryption = URLManager.getInstance().getURLHomeTip();

        // Cached GET; the body is decrypted with DESUtil and parsed as MainClass.
        VolleyUtils.getInstance().okGetRequestMethodCache(mainURLGsonEncryption, new StringCallBack() {
            @Override
            public void getStringData(String jsonStringEncryption) {
                String jsonObject = DESUtil.decryptText(jsonStringEncryption);
                MainClass mainClass = appContext.gson.fromJson(jsonObject, MainClass.class);

                // Only the success code replaces the cache; any other code just frees the request
                // slot.
                if (mainClass != null && "E00000000".equals(mainClass.getCode())) {
                    tipMainCache = mainClass;
                    lastTipFetchTimeMs = System.currentTimeMillis();
                    tipRequestInFlight = false;
                    // Renders for the latest requested tags, which may differ from this call's if
                    // the user has moved on.
                    renderPendingTipFromCache();
                } else {
                    tipRequestInFlight = false;
                }
            }

            @Override
            public void errorMsg(String returnObj) {
                // On error, the old cache, if any, is shown for the latest tags.
                tipRequestInFlight = false;
                renderPendingTipFromCache();
            }
            @Override
            public void getBimtapData(Bitmap imgBitmap) {
            }
        });
    }

    /**
     * Skips when no tip has been requested yet.
     */
    private void renderPendingTipFromCache() {
        if (pendingTipZonePositionTag < 0 || pendingTipZoneTag < 0) {
            return;
        }
        applyTipFromCache(pendingTipZonePositionTag, pendingTipZoneTag);
    }

    private boolean applyTipFromCache(int zonePositionTag, int zoneTag) {
        if (tipMainCache == null) {
            return false;
        }

        String requestKey = zonePositionTag + "_" + zoneTag;
        try {
            // Any failure in the lookup, such as an index past the end of a list or absent data,
            // lands in the catch and shows the default text. Both paths record the key and the
            // text.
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
     * Position 0 to 3 picks one of four tip lists, and zoneTag indexes into it; that index is the
     * 1-based day-in-phase set by computeCalendarDataOnBackground. Other positions give an empty
     * string.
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
     * First render with no reply, which hides the prompt.
     */
    private void initHomeFeedbackFloatBar() {
        renderHomeFeedbackFloatBar();
    }

    /**
     * Starts the load chain once per view and resets the retry count.
     */
    private void scheduleLoadHomeFeedbackFloatBar() {
        if (feedbackFloatRequestStarted) {
            return;
        }
        feedbackFloatRequestStarted = true;
        feedbackFloatRetryCount = 0;
        feedbackFloatHandler.removeCallbacks(feedbackFloatLoadRunnable);
        feedbackFloatHandler.postDelayed(feedbackFloatLoadRunnable, FEEDBACK_FLOAT_LOAD_DELAY_MS);
    }

    /**
     * At most two retries, 2.5 s apart. After that the prompt stays as it was last rendered.
     */
    private void retryLoadHomeFeedbackFloatBar() {
        if (feedbackFloatRetryCount >= FEEDBACK_FLOAT_MAX_RETRY_COUNT) {
            return;
        }
        feedbackFloatRetryCount++;
        feedbackFloatHandler.removeCallbacks(feedbackFloatLoadRunnable);
        feedbackFloatHandler.postDelayed(feedbackFloatLoadRunnable, FEEDBACK_FLOAT_RETRY_DELAY_MS);
    }

    /**
     * Loads the feedback page for the current token and extracts the latest staff reply. An empty
     * result falls back to the ajax endpoint.
     */
    private void loadLatestFeedbackReplyAsync() {
        // No token: the page url is cleared and a retry is scheduled, since a later login may
        // supply one.
        String token = appContext != null ? appContext.getToken() : "";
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
        // The page url carries the token, which is why the log line above omits it.
        VolleyUtils.getInstance().okGetRequestMethod(feedbackUrl, new StringCallBack() {
            @Override
            public void getStringData(String returnObj) {
                // Cleared first so a key from an earlier load cannot pair with this reply. The
                // page parser never sets a key, so the reply text itself becomes the key.
                latestFeedbackReplyConsumeKey = "";
                latestFeedbackReplyText = extractLatestFeedbackReply(returnObj);

                // Nothing found in the page: the ajax listing is tried instead, and it renders the
                // prompt itself.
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

    /**
     * Fallback that derives the ajax listing url from the page url and parses its JSON. Every
     * outcome ends in a render, so an empty reply hides the prompt.
     */
    private void loadLatestFeedbackReplyFromAjax(String feedbackPageUrl, String token) {
        String ajaxUrl = buildFeedbackAjaxUrl(feedbackPageUrl, token);
        if (TextUtils.isEmpty(ajaxUrl)) {
            Log.w("HomeFeedbackFloat", "ajax fallback url empty");
            Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback unavailable");
            renderHomeFeedbackFloatBar();
            return;
        }
        Log.i("HomeFeedbackFloat", "load fallback ajax url");
        VolleyUtils.getInstance().okGetRequestMethod(ajaxUrl, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String str) {
                // extractLatestReplyFromAjaxPayload sets the consume key as a side effect, so the
                // key is cleared before the call and filled with the text only if it is still
                // empty.
                latestFeedbackReplyConsumeKey = "";
                latestFeedbackReplyText = extractLatestReplyFromAjaxPayload(str);
                if (TextUtils.isEmpty(latestFeedbackReplyConsumeKey)) {
                    latestFeedbackReplyConsumeKey = latestFeedbackReplyText;
                }
                Log.i("HomeFeedbackFloat", "fallback ajax success, payloadLen=" + (str == null ? 0 : str.length()) + ", latestReply=" + latestFeedbackReplyText);
                if (TextUtils.isEmpty(latestFeedbackReplyText)) {
                    Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback ajax no match");
                }
                renderHomeFeedbackFloatBar();
            }

            @Override
            public void errorMsg(String errorMsg) {
                Log.w("HomeFeedbackFloat", "fallback ajax failed: " + errorMsg);
                Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback ajax failed");
                renderHomeFeedbackFloatBar();
            }
        });
    }

    /**
     * X/news/feedback?clientid=A&version=V gives
     * X/news/ajaxfeedback?clientid=A&version=V&userid=<encoded token>&page=1. When the path,
     * clientid, version or user id is absent, the result is an empty string.
     */
    private String buildFeedbackAjaxUrl(String feedbackPageUrl, String token) {
        if (TextUtils.isEmpty(feedbackPageUrl)) {
            return "";
        }
        String cleanPageUrl = feedbackPageUrl;
        // The query is cut off before the path is located, while the parameters are read from the
        // full url.
        int queryIndex = cleanPageUrl.indexOf('?');
        if (queryIndex > -1) {
            cleanPageUrl = cleanPageUrl.substring(0, queryIndex);
        }
        int feedbackPathIndex = cleanPageUrl.indexOf("/news/feedback");
        if (feedbackPathIndex < 0) {
            return "";
        }
        String baseUrl = cleanPageUrl.substring(0, feedbackPathIndex);
        String clientid = extractQueryParam(feedbackPageUrl, "clientid");
        String version = extractQueryParam(feedbackPageUrl, "version");
        // The token comes first; the user id parameter of the page url is used only without one.
        String userid = !TextUtils.isEmpty(token) ? token : extractQueryParam(feedbackPageUrl, "UserId");
        if (TextUtils.isEmpty(userid)) {
            userid = extractQueryParam(feedbackPageUrl, "userid");
        }
        if (TextUtils.isEmpty(clientid) || TextUtils.isEmpty(version) || TextUtils.isEmpty(userid)) {
            return "";
        }
        return baseUrl + "/news/ajaxfeedback?clientid=" + clientid + "&version=" + version + "&userid=" + StringUtils.getURLEncoder(userid) + "&page=1";
    }

    /**
     * Case-insensitive match of key=value after ? or &. The value runs to the next &, is trimmed
     * and is not URL-decoded. The key goes into the regex as it is.
     */
    private String extractQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            Pattern pattern = Pattern.compile("(?i)(?:\\?|&)" + key + "=([^&]+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find() && matcher.groupCount() >= 1) {
                String value = matcher.group(1);
                return TextUtils.isEmpty(value) ? "" : value.trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Walks the items of the data array in order. Inside an item the item's own staff text comes
     * first, then every reply flagged as staff replaces it, so the last staff reply wins. The
     * first item holding any staff reply is returned, and its consume key is stored in
     * latestFeedbackReplyConsumeKey.
     */
    private String extractLatestReplyFromAjaxPayload(String ajaxPayload) {
        if (TextUtils.isEmpty(ajaxPayload)) {
            return "";
        }
        try {
            JSONObject root = new JSONObject(ajaxPayload);
            JSONArray dataArray = root.optJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                return "";
            }
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String topReply = extractAdminReplyFromJsonObject(item);
                String topConsumeKey = "";
                if (!TextUtils.isEmpty(topReply)) {
                    topConsumeKey = buildFeedbackReplyConsumeKey(item, topReply, "top");
                }
                JSONArray replyArray = item.optJSONArray("reply");
                if (replyArray != null) {
                    for (int r = 0; r < replyArray.length(); r++) {
                        JSONObject replyItem = replyArray.optJSONObject(r);
                        if (replyItem == null) {
                            continue;
                        }
                        String replyText = extractReplyContent(replyItem);
                        if (TextUtils.isEmpty(replyText)) {
                            continue;
                        }
                        if (isLikelyFeedbackAdminReply(replyItem)) {
                            topReply = replyText;
                            topConsumeKey = buildFeedbackReplyConsumeKey(replyItem, replyText, "reply");
                        }
                    }
                }
                if (!TextUtils.isEmpty(topReply)) {
                    // Falls back to the text itself when no key could be built.
                    latestFeedbackReplyConsumeKey = TextUtils.isEmpty(topConsumeKey) ? topReply : topConsumeKey;
                    return topReply;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Decides and renders. Only a MainActivity host can show or hide the prompt; for other hosts
     * the decision is only logged.
     */
    private void renderHomeFeedbackFloatBar() {
        boolean shouldShow = shouldShowHomeFeedbackForReply(latestFeedbackReplyText, resolveHomeFeedbackConsumeKey());
        Log.i("HomeFeedbackFloat", "render float: shouldShowForReply=" + shouldShow + ", emptyReply=" + TextUtils.isEmpty(latestFeedbackReplyText));
        if (!(getContext() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) getContext();
        if (!shouldShow || TextUtils.isEmpty(latestFeedbackReplyText)) {
            activity.hideHomeFeedbackPrompt();
            return;
        }
        activity.showHomeFeedbackPrompt(latestFeedbackReplyText, latestFeedbackPageUrl);
    }

    /**
     * Shown unless this reply's key equals the consumed value stored for the current token.
     */
    private boolean shouldShowHomeFeedbackForReply(String latestReply, String consumeKey) {
        if (TextUtils.isEmpty(latestReply)) {
            return false;
        }
        String consumedReply = SharedPreUtil.getInstance().getValByKeyFromShared(buildHomeFeedbackConsumedReplyKey());
        Log.i("HomeFeedbackFloat", "shouldShow check: latestReply=" + latestReply + ", consumeKey=" + consumeKey + ", consumedReply=" + consumedReply);
        return !consumeKey.equals(consumedReply);
    }

    /**
     * Stores the key so the same reply is not shown again for this token.
     */
    private void markHomeFeedbackReplyConsumed(String latestReply) {
        if (TextUtils.isEmpty(latestReply)) {
            return;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(buildHomeFeedbackConsumedReplyKey(), latestReply);
    }

    /**
     * One preference key per token; without a token, "anon" is used.
     */
    private String buildHomeFeedbackConsumedReplyKey() {
        String token = appContext != null ? appContext.getToken() : "";
        return "home_feedback_float_reply_" + (TextUtils.isEmpty(token) ? "anon" : token);
    }

    /**
     * Public entry for the host: marks the current reply consumed and re-renders, which hides the
     * prompt.
     */
    public void consumeCurrentFeedbackReply() {
        markHomeFeedbackReplyConsumed(resolveHomeFeedbackConsumeKey());
        renderHomeFeedbackFloatBar();
    }

    /**
     * The consume key if set, else the reply text, else an empty string.
     */
    private String resolveHomeFeedbackConsumeKey() {
        if (!TextUtils.isEmpty(latestFeedbackReplyConsumeKey)) {
            return latestFeedbackReplyConsumeKey;
        }
        if (TextUtils.isEmpty(latestFeedbackReplyText)) {
            return "";
        }
        return latestFeedbackReplyText;
    }

    /**
     * Builds the key from fid and time when either exists: prefix "reply", fid 7, time T and text
     * R give "reply_7_T_R". Otherwise the text alone is the key.
     */
    private String buildFeedbackReplyConsumeKey(JSONObject item, String replyText, String prefix) {
        if (item != null) {
            String fid = item.optString("fid");
            String time = item.optString("time");
            if (!TextUtils.isEmpty(fid) || !TextUtils.isEmpty(time)) {
                return prefix + "_" + fid + "_" + time + "_" + replyText;
            }
        }
        return replyText;
    }

    /**
     * Tries, in order: story blocks in the raw page; then, for each of four variants (raw,
     * URL-decoded, escape-decoded, both), story blocks, five sender patterns and a plain-text
     * scan. The first non-empty result wins.
     */
    private String extractLatestFeedbackReply(String htmlRaw) {
        if (TextUtils.isEmpty(htmlRaw)) {
            return "";
        }
        String storyReply = extractLatestReplyFromStoryBlock(htmlRaw);
        if (!TextUtils.isEmpty(storyReply)) {
            return storyReply;
        }
        // URL decoding also turns + into spaces; the original text stays first in the list.
        String decodedRaw = safeUrlDecode(htmlRaw);
        String[] candidates = new String[]{
                htmlRaw,
                decodedRaw,
                decodeUnicodeEscapes(htmlRaw),
                decodeUnicodeEscapes(decodedRaw)
        };
        for (String content : candidates) {
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            String storyCandidate = extractLatestReplyFromStoryBlock(content);
            if (!TextUtils.isEmpty(storyCandidate)) {
                return storyCandidate;
            }
            // Patterns: a JSON name field naming a sender keyword, followed within 420 characters
            // by a text field of 2 to 180 characters; free text in which a sender is followed
            // within 220 characters by a reply verb; and an HTML element holding the sender name,
            // followed by the next element's text.
            String[] patterns = new String[]{
                    "\"(?:nickname|name|user_name|from_name|fromname|author|sender_name)\"\\s*:\\s*\"(?:[^\"]*小雪|怀孕管家小雪)\"[\\s\\S]{0,420}?\"(?:reply_content|reply|content|message|msg|text|comment)\"\\s*:\\s*\"([^\"]{2,180})\"",
                    "\"(?:nickname|name|user_name|from_name|fromname|author|sender_name|role_name)\"\\s*:\\s*\"(?:[^\"]*管理员|[^\"]*官方|[^\"]*客服)\"[\\s\\S]{0,420}?\"(?:reply_content|reply|content|message|msg|text|comment)\"\\s*:\\s*\"([^\"]{2,180})\"",
                    "(?:怀孕管家)?小雪[\\s\\S]{0,220}?(?:回复|答复|说)[:：\\s]*([^<\\n\\r\\\"]{2,180})",
                    "(?:管理员|官方|客服)[\\s\\S]{0,220}?(?:回复|答复|说)[:：\\s]*([^<\\n\\r\\\"]{2,180})",
                    "<[^>]*>\\s*(?:怀孕管家)?小雪\\s*</[^>]*>[\\s\\S]{0,240}?<[^>]*>([^<]{2,180})<"
            };
            for (String pattern : patterns) {
                String hit = tryExtractByPattern(content, pattern);
                String normalized = normalizeFeedbackReply(hit);
                if (!TextUtils.isEmpty(normalized)) {
                    return normalized;
                }
            }

            // Last resort for each variant: strip the HTML and take the text after the last sender
            // keyword.
            String plainText = normalizeFeedbackReply(Html.fromHtml(content).toString());
            String fallback = extractLatestReplyFromPlainText(plainText);
            if (!TextUtils.isEmpty(fallback)) {
                return fallback;
            }
        }
        return "";
    }

    /**
     * Finds reply lines in <p> elements whose class contains story_hf. Every block is scanned and
     * the last one holding a reply wins. If none does, the whole plain text is scanned,
     * named-sender replies first and staff-label replies second, again keeping the last hit.
     */
    private String extractLatestReplyFromStoryBlock(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String replyHit = "";
        try {
            Pattern storyPattern = Pattern.compile("<p[^>]*class\\s*=\\s*['\"][^'\"]*\\bstory_hf\\b[^'\"]*['\"][^>]*>([\\s\\S]{1,420}?)</p>", Pattern.CASE_INSENSITIVE);
            Matcher storyMatcher = storyPattern.matcher(content);
            while (storyMatcher.find()) {
                if (storyMatcher.groupCount() < 1) {
                    continue;
                }
                String storyHtml = storyMatcher.group(1);
                String storyText = Html.fromHtml(storyHtml).toString();
                if (TextUtils.isEmpty(storyText)) {
                    continue;
                }
                // Three patterns per block, in order: a sender name followed by a reply word, a
                // sender name followed by a colon or space, and a staff label followed by a reply
                // word.
                String hit = tryExtractByPattern(storyText, "(?:怀孕管家)?小雪\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
                if (TextUtils.isEmpty(hit)) {
                    hit = tryExtractByPattern(storyText, "(?:怀孕管家)?小雪\\s*[:：\\s]+([^\\n\\r]{1,220})");
                }
                if (TextUtils.isEmpty(hit)) {
                    hit = tryExtractByPattern(storyText, "(?:管理员|官方|客服)\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
                }
                String normalized = normalizeFeedbackReply(hit);
                if (!TextUtils.isEmpty(normalized)) {
                    replyHit = normalized;
                }
            }
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(replyHit)) {
            return replyHit;
        }

        String plainText = Html.fromHtml(content).toString();
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        Pattern plainStoryReply = Pattern.compile("(?:怀孕管家)?小雪\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
        Matcher plainMatcher = plainStoryReply.matcher(plainText);
        while (plainMatcher.find()) {
            if (plainMatcher.groupCount() < 1) {
                continue;
            }
            String normalized = normalizeFeedbackReply(plainMatcher.group(1));
            if (!TextUtils.isEmpty(normalized)) {
                replyHit = normalized;
            }
        }
        Pattern plainStoryReply2 = Pattern.compile("(?:管理员|官方|客服)\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
        Matcher plainMatcher2 = plainStoryReply2.matcher(plainText);
        while (plainMatcher2.find()) {
            if (plainMatcher2.groupCount() < 1) {
                continue;
            }
            String normalized = normalizeFeedbackReply(plainMatcher2.group(1));
            if (!TextUtils.isEmpty(normalized)) {
                replyHit = normalized;
            }
        }
        return replyHit;
    }

    /**
     * First non-empty normalised value among the listed keys, checked in this order.
     */
    private String extractReplyContent(JSONObject replyItem) {
        if (replyItem == null) {
            return "";
        }
        String[] keys = new String[]{"content", "reply_content", "message", "msg", "text", "comment", "desc"};
        for (String key : keys) {
            String text = normalizeFeedbackReply(replyItem.optString(key));
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    private String extractAdminReplyFromJsonObject(JSONObject item) {
        if (item == null) {
            return "";
        }
        if (isLikelyFeedbackAdminReply(item)) {
            String text = extractReplyContent(item);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    /**
     * Counts as staff if any of three admin flags is 1, if the first non-empty name field contains
     * a sender keyword, or if the role fields mention an admin, service or manager role in English
     * or Chinese.
     */
    private boolean isLikelyFeedbackAdminReply(JSONObject item) {
        if (item == null) {
            return false;
        }
        if (item.optInt("isadmin", 0) == 1
                || item.optInt("is_admin", 0) == 1
                || item.optInt("admin", 0) == 1) {
            return true;
        }
        String nick = item.optString("nickname");
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("user_name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("from_name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("sender_name");
        }
        if (!TextUtils.isEmpty(nick)) {
            for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
                if (nick.contains(keyword)) {
                    return true;
                }
            }
        }
        String role = (item.optString("role") + " " + item.optString("user_role") + " " + item.optString("identity") + " " + item.optString("type")).toLowerCase();
        return role.contains("admin") || role.contains("service") || role.contains("manager")
                || role.contains("客服") || role.contains("管理员") || role.contains("官方");
    }

    /**
     * Group 1 of the first match, or empty when nothing matches or the pattern is invalid. Each
     * call compiles the pattern again.
     */
    private String tryExtractByPattern(String content, String pattern) {
        try {
            Pattern compiled = Pattern.compile(pattern);
            Matcher matcher = compiled.matcher(content);
            if (matcher.find() && matcher.groupCount() >= 1) {
                return matcher.group(1);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Cleans an extracted reply for display: literal backslash escapes become spaces or quotes,
     * HTML is stripped, whitespace is collapsed, sender prefixes and leading separators are
     * removed, and the text is cut to 72 characters plus "...".
     */
    private String normalizeFeedbackReply(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        // These are two-character sequences such as backslash followed by n, left over in JSON
        // text, not real newlines.
        String text = raw.replace("\\n", " ")
                .replace("\\r", " ")
                .replace("\\t", " ")
                .replace("\\\"", "\"")
                .replace("&nbsp;", " ");
        text = Html.fromHtml(text).toString().replaceAll("\\s+", " ").trim();
        for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
            if (text.startsWith(keyword)) {
                text = text.substring(keyword.length()).trim();
            }
        }
        // Repeats until no leading colon, full-width colon, dash or reply word remains, so a
        // prefix such as ": - 回复 " is removed entirely.
        while (text.startsWith(":") || text.startsWith("：") || text.startsWith("-") || text.startsWith("回复")) {
            if (text.startsWith("回复")) {
                text = text.substring("回复".length()).trim();
            } else {
                text = text.substring(1).trim();
            }
        }
        // A 100-character reply becomes its first 72 characters plus three dots, 75 characters in
        // all.
        if (text.length() > 72) {
            text = text.substring(0, 72) + "...";
        }
        return text;
    }

    /**
     * Uses the first keyword, in array order, whose last occurrence is followed by usable text.
     */
    private String extractLatestReplyFromPlainText(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
            int index = plainText.lastIndexOf(keyword);
            if (index >= 0) {
                String rest = plainText.substring(index + keyword.length());
                String normalized = normalizeFeedbackReply(rest);
                if (!TextUtils.isEmpty(normalized)) {
                    return normalized;
                }
            }
        }
        return "";
    }

    private String safeUrlDecode(String text) {
        // Only text containing a percent sign is decoded; malformed sequences return the input
        // unchanged.
        if (TextUtils.isEmpty(text) || text.indexOf('%') < 0) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Turns backslash-u escapes with four hex digits into characters; backslash-u followed by 0041
     * becomes A. An escape with invalid hex is copied as it is.
     */
    private String decodeUnicodeEscapes(String text) {
        if (TextUtils.isEmpty(text) || text.indexOf("\\u") < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Needs six characters starting at i: the backslash, the u and four hex digits. i += 5
            // plus the loop step moves past all six.
            if (ch == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                String hex = text.substring(i + 2, i + 6);
                try {
                    int code = Integer.parseInt(hex, 16);
                    sb.append((char) code);
                    i += 5;
                    continue;
                } catch (Exception ignored) {
                }
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Year-month picker. The chosen date scrolls the calendar and then sets the header text.
     */
    public void timeSelect() {
        TimePickerView pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                int year = StringUtils.getIntFromString(StringUtils.getYearFromDate(date));
                int month = StringUtils.getIntFromString(StringUtils.getMonthFromDate(date));
                int day = StringUtils.getIntFromString(StringUtils.getDayFromDate(date));
                mCalendarView.scrollToCalendar(year, month, day);

                try {
                    // The header uses the picker's year-month format; if formatting fails, the old
                    // text stays.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    String dateStr = format.format(date);
                    timeSelectText.setText(dateStr);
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
                .setSubmitColor(getResources().getColor(R.color.pink6))//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();

        pickerView.show();
    }

    /**
     * Temperature picker with two columns joined as strings: integer index 3 and decimal index 50
     * give "36.50". The value is shown with a degree sign and saved as event type 4.
     */
    public void tempSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String temp = tempIntList.get(options1) + tempDecimalList.get(option2);
                tempText.setText(temp + "℃");
                tiwen = temp;
                addTempLinear.setVisibility(View.GONE);
                tempText.setVisibility(View.VISIBLE);
                addDataToDb(4, temp, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                // Cancel deletes the day's type-4 event, so cancelling clears a stored
                // temperature.
                deleteDataToDb(4);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("体温")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "℃", null)
                .build();
        pickerView.setNPicker(tempIntList, tempDecimalList, null);
        // Preselects index 3, which is 36.
        pickerView.setSelectOptions(3);//设置选择上面第四个
        pickerView.show();
    }

    /**
     * Weight picker with one decimal, saved as event type 3; cancel deletes it. Index 30
     * preselects 50.
     */
    public void weightSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = weightIntList.get(options1) + weightDecimalList.get(option2);
                weightText.setText(weight + "kg");
                tizhong = weight;
                addWeightLinear.setVisibility(View.GONE);
                weightText.setVisibility(View.VISIBLE);
                addDataToDb(3, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(3);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("体重")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "kg", null)
                .build();
        pickerView.setNPicker(weightIntList, weightDecimalList, null);
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    /**
     * Chest picker saved as event type 8; index 30 preselects 90, and cancel deletes the entry.
     */
    public void xiongweiSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = xiongweiIntList.get(options1) + xiongweiDecimalList.get(option2);
                xiongweiText.setText(weight + "cm");
                xiongwei = weight;
                addXiongWeiLinear.setVisibility(View.GONE);
                xiongweiText.setVisibility(View.VISIBLE);
                addDataToDb(8, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(8);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("胸围")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "cm", null)
                .build();
        pickerView.setNPicker(xiongweiIntList, xiongweiDecimalList, null);
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    /**
     * Belly picker saved as event type 9, with the same ranges and preselection as the chest
     * picker.
     */
    public void duweiSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String weight = duweiIntList.get(options1) + duweiDecimalList.get(option2);
                duweiText.setText(weight + "cm");
                duwei = weight;
                addDuWeiLinear.setVisibility(View.GONE);
                duweiText.setVisibility(View.VISIBLE);
                addDataToDb(9, weight, "");
            }

            @Override
            public void onOptionsSelectCancel() {
                deleteDataToDb(9);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("肚围")
                .setTitleSize(17).setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE).isDialog(false)
                .setLabels(null, "cm", null)
                .build();
        pickerView.setNPicker(duweiIntList, duweiDecimalList, null);
        pickerView.setSelectOptions(30);
        pickerView.show();
    }

    /**
     * Toggles the options popup. When one is open it is closed and nothing else happens; the
     * option handlers rely on this by calling it with null. baidai is the comma list of indexes to
     * show ticked.
     */
    public void popBaidaiSelect(String baidai) {
        if (popWinBaidai != null) {
            popWinBaidai.dismiss();
            popWinBaidai = null;
            return;
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_baidai_select, null);

        // Full-screen focusable popup anchored at the header. A touch anywhere on its root closes
        // it and lets the event continue.
        popWinBaidai = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinBaidai.setAnimationStyle(R.style.AnimationPop2);
        popWinBaidai.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (popWinBaidai != null && popWinBaidai.isShowing()) {
                    popWinBaidai.dismiss();
                    popWinBaidai = null;
                }
                return false;
            }
        });

        // Resets the field however the popup closes.
        popWinBaidai.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinBaidai != null) {
                    popWinBaidai.dismiss();
                    popWinBaidai = null;
                }
            }
        });

        // These locals shadow the home-row fields of the same names; the handlers reach the row
        // through HomeNewView.this.
        ImageView baidaifaganImage = layout.findViewById(R.id.baidaifaganImage);
        ImageView baidaifaganSelectImage = layout.findViewById(R.id.baidaifaganSelectImage);

        ImageView baidaichouhouImage = layout.findViewById(R.id.baidaichouhouImage);
        ImageView baidaichouhouSelectImage = layout.findViewById(R.id.baidaichouhouSelectImage);

        ImageView baidairuyeImage = layout.findViewById(R.id.baidairuyeImage);
        ImageView baidairuyeSelectImage = layout.findViewById(R.id.baidairuyeSelectImage);

        ImageView baidaishuizhuangImage = layout.findViewById(R.id.baidaishuizhuangImage);
        ImageView baidaishuizhuangSelectImage = layout.findViewById(R.id.baidaishuizhuangSelectImage);

        ImageView baidaidanqingImage = layout.findViewById(R.id.baidaidanqingImage);
        ImageView baidaidanqingWeiSelectImage = layout.findViewById(R.id.baidaidanqingWeiSelectImage);

        // Ticks each listed index; empty pieces, such as the one after the trailing comma, are
        // skipped.
        String[] temp = baidai.split(",");
        for (String str : temp) {
            if (!StringUtils.isEmpty(str)) {
                switch (Integer.parseInt(str)) {
                    case 0:
                        baidaifaganImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaifaganSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        baidaichouhouImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaichouhouSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        baidairuyeImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidairuyeSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        baidaishuizhuangImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaishuizhuangSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        baidaidanqingImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        baidaidanqingWeiSelectImage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Each option closes the popup, flips the matching home-row icon, sets or clears the row
        // text, then saves through changebaidai.
        baidaifaganImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaifaganImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaifaganImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaifaganImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("发干");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidaichouhouImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaichouhouImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaichouhouImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaichouhouImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("稠厚");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidairuyeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidairuyeImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidairuyeImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidairuyeImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("乳液");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidaishuizhuangImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaishuizhuangImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaishuizhuangImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaishuizhuangImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("水状");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });

        baidaidanqingImage.setOnClickListener(new OnClickListener() {//蛋清
            @Override
            public void onClick(View v) {
                popBaidaiSelect(null);
                if (HomeNewView.this.baidaidanqingImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.baidaidanqingImage.setVisibility(View.GONE);
                    HomeNewView.this.baidaiText.setText("");
                    HomeNewView.this.baidaiText.setVisibility(GONE);
                } else {
                    HomeNewView.this.baidaidanqingImage.setVisibility(View.VISIBLE);
                    HomeNewView.this.baidaiText.setText("蛋清");
                    HomeNewView.this.baidaiText.setVisibility(VISIBLE);
                }

                changebaidai();
            }
        });
    }

    /**
     * Same toggle popup as popBaidaiSelect, for the love options, ticked from a comma list of
     * indexes.
     */
    public void popLoveSelect(String love) {
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_love_select, null);

        popWin = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });

        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });

        ImageView loveNoImage = layout.findViewById(R.id.loveNoImage);
        ImageView loveNoSelectImage = layout.findViewById(R.id.loveNoSelectImage);

        ImageView loveCondomImage = layout.findViewById(R.id.loveCondomImage);
        ImageView loveCondomSelectImage = layout.findViewById(R.id.loveCondomSelectImage);

        ImageView loveMedicineImage = layout.findViewById(R.id.loveMedicineImage);
        ImageView loveMedicineSelectImage = layout.findViewById(R.id.loveMedicineSelectImage);

        ImageView loveOutImage = layout.findViewById(R.id.loveOutImage);
        ImageView loveOutSelectImage = layout.findViewById(R.id.loveOutSelectImage);

        ImageView loveZiWeiImage = layout.findViewById(R.id.loveZiWeiImage);
        ImageView loveZiWeiSelectImage = layout.findViewById(R.id.loveZiWeiSelectImage);

        // love must be non-null here. The option handlers pass null only while the popup is open,
        // and that call returns before reaching this point.
        String[] temp = love.split(",");
        for (String str : temp) {
            if (!StringUtils.isEmpty(str)) {
                switch (Integer.parseInt(str)) {
                    case 0:
                        loveNoImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveNoSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        loveCondomImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveCondomSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        loveMedicineImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveMedicineSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        loveOutImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveOutSelectImage.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        loveZiWeiImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
                        loveZiWeiSelectImage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Closes the popup, flips the home-row icon, then saves.
        loveNoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveNoImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveNoImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveNoImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveCondomImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveCondomImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveCondomImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveCondomImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveMedicineImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveMedicineImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveMedicineImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveMedicineImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveOutImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveOutImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveOutImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveOutImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });

        loveZiWeiImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoveSelect(null);
                if (HomeNewView.this.loveZiWeiImage.getVisibility() == View.VISIBLE) {
                    HomeNewView.this.loveZiWeiImage.setVisibility(View.GONE);
                } else {
                    HomeNewView.this.loveZiWeiImage.setVisibility(View.VISIBLE);
                }

                changeLove();
            }
        });
    }

    /**
     * Saves the love icons currently shown as event type 0; with indexes 0 and 2 shown the content
     * is "0,2,". The row is then redrawn from the DB 100 ms later.
     */
    public void changeLove() {
        String temp = "";
        if (loveNoImage.getVisibility() == VISIBLE) {
            temp += "0,";
        }
        if (loveCondomImage.getVisibility() == VISIBLE) {
            temp += "1,";
        }
        if (loveMedicineImage.getVisibility() == VISIBLE) {
            temp += "2,";
        }
        if (loveOutImage.getVisibility() == VISIBLE) {
            temp += "3,";
        }
        if (loveZiWeiImage.getVisibility() == VISIBLE) {
            temp += "4,";
        }

        tongfang = temp;

        addDataToDb(0, temp, "");

        // The redraw reads back from the DB, so the row shows exactly what was stored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLove();
            }
        }, 100);
    }

    /**
     * Same as changeLove for the baidai options under event type 6. Because later checks overwrite
     * it, baidai ends up as the label of the highest-index shown option.
     */
    public void changebaidai() {
        String bd = "";
        if (baidaifaganImage.getVisibility() == VISIBLE) {
            bd = bd + ("0,");
            baidai = "发干";
        }
        if (baidaichouhouImage.getVisibility() == VISIBLE) {
            bd = bd + ("1,");
            baidai = "稠厚";
        }
        if (baidairuyeImage.getVisibility() == VISIBLE) {
            bd = bd + ("2,");
            baidai = "乳液";
        }
        if (baidaishuizhuangImage.getVisibility() == VISIBLE) {
            bd = bd + ("3,");
            baidai = "水状";
        }
        if (baidaidanqingImage.getVisibility() == VISIBLE) {
            bd = bd + ("4,");
            baidai = "蛋清";
        }
        addDataToDb(6,bd,"");


        Handler handler = new Handler();
        Runnable runnable = new Runnable(){
            public void run() {
                showbaidai();
            }
        };
        handler.postDelayed(runnable, 100);


    }

    /**
     * Redraws the baidai icons from the first type-6 row of the selected day: every icon hidden,
     * the add icon shown, then each stored index shown.
     */
    public void showbaidai() {
        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),6);

        baidaifaganImage.setVisibility(GONE);
        baidaichouhouImage.setVisibility(GONE);
        baidairuyeImage.setVisibility(GONE);
        baidaishuizhuangImage.setVisibility(GONE);
        baidaidanqingImage.setVisibility(GONE);
        addbaidaiImage.setVisibility(VISIBLE);

        if(list.size() != 0){ //有记录
            String content = list.get(0).get("content").toString();
            Log.i("baidai-content=%s", content);

            String[] sourceStrArray = content.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                if(StringUtils.isEmpty(sourceStrArray[i])){
                    continue;
                }
                switch (Integer.parseInt(sourceStrArray[i])) {
                    case 0: //发干
                        baidaifaganImage.setVisibility(VISIBLE);
                        break;
                    case 1: //稠厚
                        baidaichouhouImage.setVisibility(VISIBLE);
                        break;
                    case 2: //乳液
                        baidairuyeImage.setVisibility(VISIBLE);
                        break;
                    case 3: //水状
                        baidaishuizhuangImage.setVisibility(VISIBLE);
                        break;
                    case 4: //蛋清
                        baidaidanqingImage.setVisibility(VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        }

    }

    /**
     * Same as showbaidai, for event type 0 and the love icons.
     */
    public void showLove() {
        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),0);

        loveNoImage.setVisibility(GONE);
        loveCondomImage.setVisibility(GONE);
        loveMedicineImage.setVisibility(GONE);
        loveOutImage.setVisibility(GONE);
        loveZiWeiImage.setVisibility(GONE);
        addLoveImage.setVisibility(VISIBLE);

        if(list.size() != 0){ //有记录
            String content = list.get(0).get("content").toString();
            Log.i("tongfang-content=%s", content);

            String[] sourceStrArray = content.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                if(StringUtils.isEmpty(sourceStrArray[i])){
                    continue;
                }
                switch (Integer.parseInt(sourceStrArray[i])) {
                    case 0: //无
                        loveNoImage.setVisibility(VISIBLE);
                        break;
                    case 1: //避孕套
                        loveCondomImage.setVisibility(VISIBLE);
                        break;
                    case 2: //服药
                        loveMedicineImage.setVisibility(VISIBLE);
                        break;
                    case 3: //体外
                        loveOutImage.setVisibility(VISIBLE);
                        break;
                    case 4:
                        loveZiWeiImage.setVisibility(VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        }

    }

    /**
     * Opens the record-item settings screen; a null context does nothing.
     */
    private void openHomeRecordItemSettings() {
        if (getContext() == null) return;
        appContext.startActivity(HomeRecordItemSettingsActivity.class, getContext());
    }

    /**
     * Toggles the add-more popup. Each item appears ticked when its row is already visible on the
     * home page.
     */
    public void popLoveSelectAddMore() {
        if (popWinAddMore != null && popWinAddMore.isShowing()) {
            popWinAddMore.dismiss();
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_tag_add_more, null);

        popWinAddMore = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Clipping is disabled so the popup may extend past the screen bounds.
        popWinAddMore.setClippingEnabled(false);
        popWinAddMore.setAnimationStyle(R.style.AnimationPop2);

        popWinAddMore.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        View dismissView = view.findViewById(R.id.popAddMoreDismiss);
        if (dismissView != null) {
            dismissView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAddMorePopup();
                }
            });
        }
        // Only clears the field; dismissAddMorePopup clears it as well.
        popWinAddMore.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWinAddMore = null;
            }
        });

        // 绑定数据

        ImageView imgTemp = (ImageView) view.findViewById(R.id.tempImage);
        ImageView imgTempSelect = (ImageView) view.findViewById(R.id.tempSelectImage);
        ImageView imgWeight = (ImageView) view.findViewById(R.id.weightImage);
        ImageView imgWeightSelect = (ImageView) view.findViewById(R.id.weightSelectImage);
        ImageView imgXiongWei = (ImageView) view.findViewById(R.id.xiongweiImage);
        ImageView imgXiongWeiSelect = (ImageView) view.findViewById(R.id.xiongweiSelectImage);
        ImageView imgDuWei = (ImageView) view.findViewById(R.id.duweiImage);
        ImageView imgDuWeiSelect = (ImageView) view.findViewById(R.id.duweiSelectImage);

        ImageView imgSmile = (ImageView) view.findViewById(R.id.smileImage);
        ImageView imgSmileSelect = (ImageView) view.findViewById(R.id.smileSelectImage);
        ImageView imgSymptom = (ImageView) view.findViewById(R.id.symptomImage);
        ImageView imgSymptomSelect = (ImageView) view.findViewById(R.id.symptomSelectImage);
        View tvRecordManage = view.findViewById(R.id.homeRecordManageInPopup);

        // Ticks are read from current row visibility, not from the pin settings.
        markAddMoreSelected(imgTemp, imgTempSelect, tempRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgWeight, imgWeightSelect, weightRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgXiongWei, imgXiongWeiSelect, xiongweiRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgDuWei, imgDuWeiSelect, duweiRootRel.getVisibility() == VISIBLE);
        markAddMoreSelected(imgSmile, imgSmileSelect, smileRootLinear.getVisibility() == VISIBLE);
        markAddMoreSelected(imgSymptom, imgSymptomSelect, symptomRootRel.getVisibility() == VISIBLE);


        // Tapping an item pins it and opens its row through pinRecordItemFromPopup.
        imgTemp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.TEMP);
            }
        });
        imgWeight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.WEIGHT);
            }
        });
        imgXiongWei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.CHEST);
            }
        });
        imgDuWei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.BELLY);
            }
        });
        imgSmile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.MOOD);
            }
        });
        imgSymptom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pinRecordItemFromPopup(HomeRecordItemConfig.Item.SYMPTOM);
            }
        });
        if (tvRecordManage != null) {
            tvRecordManage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAddMorePopup();
                    openHomeRecordItemSettings();
                }
            });
        }
    }

    /**
     * Dismisses if showing and always drops the reference.
     */
    private void dismissAddMorePopup() {
        if (popWinAddMore != null && popWinAddMore.isShowing()) {
            popWinAddMore.dismiss();
        }
        popWinAddMore = null;
    }

    /**
     * Ticked items get the pink circle background and a visible check; unticked items lose both.
     */
    private void markAddMoreSelected(ImageView iconImage, ImageView selectedImage, boolean selected) {
        if (selected) {
            iconImage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_circle_pink2));
            selectedImage.setVisibility(VISIBLE);
        } else {
            iconImage.setBackground(null);
            selectedImage.setVisibility(GONE);
        }
    }

    /**
     * Closes the popup, then pins the item and opens its row empty, unless the row is already
     * visible. For symptoms it also opens the picker on present and past days. The add-more entry
     * is re-evaluated at the end.
     */
    private void pinRecordItemFromPopup(HomeRecordItemConfig.Item item) {
        dismissAddMorePopup();
        if (isRecordRowVisible(item)) return;
        HomeRecordItemConfig.setPinned(item, true);
        switch (item) {
            case TEMP:
                openTempNoData();
                break;
            case WEIGHT:
                openWeightNoData();
                break;
            case CHEST:
                openXiongWeiNoData();
                break;
            case BELLY:
                openDuWeiNoData();
                break;
            case MOOD:
                openSmileNoData();
                break;
            case SYMPTOM:
                openSymptomNoData();
                if (!isSelectedDayFuture()) showSymptomSelectDialog();
                break;
            case LOVE:
                openLoveNoData();
                break;
            case BAIDAI:
                openBaidaiNoData();
                break;
            case STOOL:
                stoolRootLinear.setVisibility(VISIBLE);
                break;
            case DIARY:
                openDiaryNoData();
                break;
            default:
                break;
        }
        checkAddMoreTag();
    }

    /**
     * Shows the add-more entry while the row of any popup item is hidden.
     */
    public void checkAddMoreTag() {

        boolean hasMoreToAdd = false;
        for (HomeRecordItemConfig.Item item : ADD_MORE_POPUP_ITEMS) {
            if (!isRecordRowVisible(item)) {
                hasMoreToAdd = true;
                break;
            }
        }
        addMoreRecordLinear.setVisibility(hasMoreToAdd ? VISIBLE : GONE);
    }

    /**
     * A row counts only when its view is bound and VISIBLE; unbound views count as hidden.
     */
    private boolean isRecordRowVisible(HomeRecordItemConfig.Item item) {
        switch (item) {
            case TEMP:
                return tempRootRel != null && tempRootRel.getVisibility() == VISIBLE;
            case WEIGHT:
                return weightRootRel != null && weightRootRel.getVisibility() == VISIBLE;
            case CHEST:
                return xiongweiRootRel != null && xiongweiRootRel.getVisibility() == VISIBLE;
            case BELLY:
                return duweiRootRel != null && duweiRootRel.getVisibility() == VISIBLE;
            case MOOD:
                return smileRootLinear != null && smileRootLinear.getVisibility() == VISIBLE;
            case SYMPTOM:
                return symptomRootRel != null && symptomRootRel.getVisibility() == VISIBLE;
            case LOVE:
                return loveRootLinear != null && loveRootLinear.getVisibility() == VISIBLE;
            case BAIDAI:
                return baidaiRootLinear != null && baidaiRootLinear.getVisibility() == VISIBLE;
            case STOOL:
                return stoolRootLinear != null && stoolRootLinear.getVisibility() == VISIBLE;
            case DIARY:
                return diaryRootLinear != null && diaryRootLinear.getVisibility() == VISIBLE;
            default:
                return false;
        }
    }

    /**
     * Upserts one event of a type for the selected day, then uploads the whole day, restarts the
     * calendar computation and refreshes the insight. The upload must follow the write because it
     * reads the day back from the DB.
     */
    public void addDataToDb(int type,String content,String remark) {

        // A future day is refused and the day's rows are redrawn from the DB, undoing whatever the
        // caller already changed on screen.
        if (isSelectedDayFuture()) {
            JUtils.Toast("不可以设置大于今天的症状");
            selectDateEventFromDb();
            return;
        }

        // One row per day and type: insert when absent, update otherwise.
        List<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(), selectCalendar.getMonth(),
                selectCalendar.getDay(),type);

        if(list.size() == 0){ //无记录
            DbUtil.getInstance().eventInsert(selectCalendar.getYear(), selectCalendar.getMonth(),
                    selectCalendar.getDay(),type,content,remark);
        }else{ //有记录
            DbUtil.getInstance().eventUpdate(selectCalendar.getYear(), selectCalendar.getMonth(),
                    selectCalendar.getDay(),type,content,remark);
        }
        netUpdateJingQiFuZhuRiZhi();

        initCalendarData();
        refreshTodayInsight();
    }

    /**
     * Today is not future as long as the selected day's getTimeInMillis is not after now. No
     * selection also counts as not future.
     */
    private boolean isSelectedDayFuture() {
        if (selectCalendar == null) return false;
        return selectCalendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Full-screen symptom picker built in code. It edits a copy of the current tags; only the done
     * button saves them, and the back button discards the edits.
     */
    private void showSymptomSelectDialog() {
        Context context = getContext();
        if (context == null) return;

        // A copy, so chip taps leave selectedSymptomTags untouched until saved.
        ArrayList<String> cached = new ArrayList<>(selectedSymptomTags);
        LinkedHashMap<String, String[]> symptomGroups = buildSymptomGroups();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_head_bar, header, true);
        root.addView(header, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View back = header.findViewById(R.id.barBack);
        TextView title = header.findViewById(R.id.barTitle);
        LinearLayout right = header.findViewById(R.id.barRight);
        if (title != null) title.setText("症状");
        // The head bar's right slot is replaced with a done label.
        if (right != null) {
            right.setVisibility(VISIBLE);
            right.removeAllViews();
            TextView done = new TextView(context);
            done.setText("确定");
            done.setTextSize(16);
            done.setTextColor(Color.parseColor("#222222"));
            done.setPadding(0, 0, JUtils.dip2px(15), 0);
            right.addView(done, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        root.addView(divider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                JUtils.dip2px(1)));

        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = JUtils.dip2px(16);
        content.setPadding(pad, JUtils.dip2px(8), pad, JUtils.dip2px(20));
        scrollView.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Weight 1 with zero height lets the scroll area fill the space below the header.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1));

        // LinkedHashMap keeps the groups in insertion order.
        for (Map.Entry<String, String[]> section : symptomGroups.entrySet()) {
            addSymptomSection(content, section.getKey(), section.getValue(), cached);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .create();
        dialog.show();
        // The window is made full-screen and white after show, when getWindow returns one.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        if (back != null) back.setOnClickListener(v -> dialog.dismiss());
        // Saving replaces the selection with the copy, writes or deletes the type-10 row, then
        // closes the dialog.
        if (right != null) right.setOnClickListener(v -> {
            persistSymptomSelection(cached);
            dialog.dismiss();
        });
    }

    /**
     * Adds a grey section title and rows of three equal-width chips. Ten labels make four rows,
     * the last holding one chip and two spacers.
     */
    private void addSymptomSection(LinearLayout parent, String sectionTitle, String[] labels, List<String> cached) {
        Context context = getContext();
        if (context == null) return;

        TextView title = new TextView(context);
        title.setText(sectionTitle);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(15);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = JUtils.dip2px(12);
        titleParams.bottomMargin = JUtils.dip2px(8);
        parent.addView(title, titleParams);

        int gap = JUtils.dip2px(10);
        // Lay the chips out three per row; empty slots are filled with spacers
        for (int start = 0; start < labels.length; start += SYMPTOM_ROW_COLUMN_COUNT) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = gap;
            parent.addView(row, rowParams);

            // Every slot has weight 1, and all but the last have a right margin, so the columns
            // line up across rows.
            for (int i = 0; i < SYMPTOM_ROW_COLUMN_COUNT; i++) {
                int index = start + i;
                if (index < labels.length) {
                    TextView chip = buildSymptomChip(context, labels[index], cached);
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1);
                    if (i < SYMPTOM_ROW_COLUMN_COUNT - 1) chipParams.rightMargin = gap;
                    row.addView(chip, chipParams);
                } else {
                    View spacer = new View(context);
                    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1);
                    if (i < SYMPTOM_ROW_COLUMN_COUNT - 1) spacerParams.rightMargin = gap;
                    row.addView(spacer, spacerParams);
                }
            }
        }
    }

    /**
     * Single-line centred chip; a tap adds or removes its label in the shared list and restyles
     * it.
     */
    private TextView buildSymptomChip(Context context, String label, List<String> cached) {
        TextView chip = new TextView(context);
        chip.setText(label);
        chip.setTextSize(14);
        chip.setGravity(Gravity.CENTER);
        chip.setSingleLine(true);
        int vertical = JUtils.dip2px(8);
        int horizontal = JUtils.dip2px(8);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        updateSymptomChipStyle(chip, cached.contains(label));
        chip.setOnClickListener(v -> {
            if (cached.contains(label)) {
                cached.remove(label);
                updateSymptomChipStyle(chip, false);
            } else {
                cached.add(label);
                updateSymptomChipStyle(chip, true);
            }
        });
        return chip;
    }

    // 症状分组：部位 -> 症状标签
    private LinkedHashMap<String, String[]> buildSymptomGroups() {
        // Five groups with 10, 8, 6, 6 and 4 labels, 34 in all, laid out in 13 rows. No label
        // contains a separator that parseSymptomTags splits on, so stored tags read back
        // unchanged.
        LinkedHashMap<String, String[]> map = new LinkedHashMap<>();
        map.put("头部",
                new String[]{"头痛", "眩晕", "粉刺", "呕吐", "失眠",
                "牙痛", "耳鸣", "口苦", "咳嗽", "咽喉痛"});
        map.put("腹部",
                new String[]{"腹泻", "小腹坠胀", "腹痛", "食欲不振",
                "胃痛", "贪冷饮", "食欲变大", "气闷"});
        map.put("腰臀",
                new String[]{"腰酸", "便秘", "尿频", "多屁", "私处瘙痒",
                "痔疮"});
        map.put("全身",
                new String[]{"皮肤干燥", "浮肿", "发热", "身体酸痛",
                "没劲乏力", "身体僵硬"});
        map.put("其他",
                new String[]{"乳房胀痛", "白带异常", "感冒",
                "点滴出血"});
        return map;
    }

    /**
     * Builds a new rounded background on every call. Selected chips are filled pink with white
     * text; others are light with a thin border.
     */
    private void updateSymptomChipStyle(TextView view, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(JUtils.dip2px(16.0F));
        if (selected) {
            drawable.setColor(CHIP_BG_SELECTED);
            view.setTextColor(Color.WHITE);
        } else {
            drawable.setColor(CHIP_BG_NORMAL);
            drawable.setStroke(JUtils.dip2px(1.0F), Color.parseColor("#EEEEEE"));
            view.setTextColor(CHIP_GRAY_TEXT);
        }
        view.setBackground(drawable);
    }

    // 保存所选症状：为空时删除症状记录（类型 10），否则写入拼接后的标签
    private void persistSymptomSelection(List<String> tags) {
        // The field is updated before saving so refreshSymptomEntryStatus shows the new count.
        selectedSymptomTags.clear();
        if (tags != null) {
            selectedSymptomTags.addAll(tags);
        }
        if (selectedSymptomTags.isEmpty()) {
            deleteDataToDb(EVENT_TYPE_SYMPTOM_TAGS);
        } else {
            addDataToDb(EVENT_TYPE_SYMPTOM_TAGS, joinSymptomTags(selectedSymptomTags), "");
        }
        refreshSymptomEntryStatus();
    }

    /**
     * Joins with 、, so [a, b] gives "a、b"; an empty list gives an empty string.
     */
    private String joinSymptomTags(List<String> tags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) {
                builder.append("、");
            }
            builder.append(tags.get(i));
        }
        return builder.toString();
    }

    // 解析已存的症状文本，按分隔符拆分并去重
    private void parseSymptomTags(String value) {
        selectedSymptomTags.clear();
        if (value != null && !value.trim().isEmpty()) {
            // Splits on runs of 、 , ， | or /, trims each part and keeps only the first of any
            // duplicates: "a,b、a" gives [a, b].
            for (String part : value.split("[、,，|/]+")) {
                String tag = part == null ? "" : part.trim();
                if (!tag.isEmpty() && !selectedSymptomTags.contains(tag)) {
                    selectedSymptomTags.add(tag);
                }
            }
        }
    }

    /**
     * Deletes one event type for the selected day. For the four numeric rows the add entry comes
     * back. The day is then uploaded, the calendar recomputed and the insight refreshed.
     */
    public void deleteDataToDb(int type) {
        DbUtil.getInstance().eventDelete(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay(),type);

        if (type==3) {//删除体重
            addWeightLinear.setVisibility(VISIBLE);
            weightText.setVisibility(GONE);
        }else if (type==4) {//删除体温
            addTempLinear.setVisibility(VISIBLE);
            tempText.setVisibility(GONE);
        }else if (type==8) {//删除胸围
            addXiongWeiLinear.setVisibility(VISIBLE);
            xiongweiText.setVisibility(GONE);
        }else if (type==9) {//删除肚围
            addDuWeiLinear.setVisibility(VISIBLE);
            duweiText.setVisibility(GONE);
        }
        netUpdateJingQiFuZhuRiZhi();

        initCalendarData();
        refreshTodayInsight();
    }

    /**
     * 根据所选日期计算经期状态：经期内显示第几天，否则显示距下次经期的天数，
     * 并显示预计下次经期开始日
     */
    public void calCurStatus() {
        // Selected day as yyyy-MM-dd, or today when nothing is selected.
        String selectDay = selectCalendar!=null?StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay()):StringUtils.getCurrentTimeType(1);
        Date selectedDay = StringUtils.getDateFromStr(selectDay);
        // An unparseable day shows the unreasonable-gap text and hides the cards.
        if (selectedDay == null) {
            fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
            if (mensStartTimeText != null) {
                mensStartTimeText.setText("");
            }
            hideHomeInsightCard();
            return;
        }
        long timeToCompare = selectedDay.getTime();
        // Window i runs from the start of range i up to the start of range i+1, so a valid index
        // always has a following range.
        int lastIndex = resolveStatusRangeIndex(timeToCompare);
        if (lastIndex >= 0 && lastIndex + 1 < mensDataList.size()) {
            int nextIndex = lastIndex + 1;
            MensData lastMens = mensDataList.get(lastIndex);
            MensData nextMens = mensDataList.get(nextIndex);

            // Inside the current range's period the headline shows day N. Start S with 5 days and
            // selected S+2 gives day 3; the index is capped at the period length.
            if (timeToCompare >= lastMens.getStartTime()
                    && timeToCompare <= lastMens.getStartTime() + StringUtils.getSecondFromDay(lastMens.getMensDays() - 1)) {
                int dayIndex = (int) StringUtils.getDayFromSecond(Math.abs(timeToCompare - lastMens.getStartTime())) + 1;
                int mensDayCount = Math.max(1, lastMens.getMensDays());
                if (dayIndex > mensDayCount) {
                    dayIndex = mensDayCount;
                }
                fromMensDayText.setText(getContext().getString(
                        SharedPreUtil.getInstance().isMensWordingFormal()
                                ? R.string.mens_home_day_n_formal
                                : R.string.mens_home_day_n_casual,
                        dayIndex));
            } else {
                // Otherwise the headline counts down to the next range's start: next start S+28
                // and selected S+10 give 18 days.
                long remain = (nextMens.getStartTime() - timeToCompare);
                // 距下次经期超过 800 天视为不合理
                if (remain <= 0 || remain > MENS_HEADLINE_MAX_GAP_MS) {
                    fromMensDayText.setText(R.string.mens_home_headline_gap_unreasonable);
                    if (mensStartTimeText != null) {
                        mensStartTimeText.setText("");
                    }
                    hideHomeInsightCard();
                    return;
                }
                int days = (int) StringUtils.getDayFromSecond(remain);
                fromMensDayText.setText(getContext().getString(
                        SharedPreUtil.getInstance().isMensWordingFormal()
                                ? R.string.mens_home_until_formal
                                : R.string.mens_home_until_casual,
                        days));
            }
            // The predicted next start shown is the start of the range after the matched window.
            Date nextStartDt = StringUtils.getDateFromSecond(nextMens.getStartTime());
            String startTimeStr = "预计下次经期开始日"
                    + StringUtils.getMonthFromDate(nextStartDt) + "月" + StringUtils.getDayFromDate(nextStartDt);
            mensStartTimeText.setText(startTimeStr);
            // Every status render saves the predicted next start for prediction feedback and the
            // insight statistics.
            PredictionFeedbackStore.savePredictedStartYmd(StringUtils.getYyyyMmDdFromDate(nextStartDt));
            refreshTodayInsight();
            return;
        }
        // No window matched: fewer than two ranges shows a placeholder, otherwise an out-of-range
        // text.
        if (mensDataList.size() < 2) {
            fromMensDayText.setText(R.string.mens_home_headline_placeholder);
        } else {
            fromMensDayText.setText(R.string.mens_home_headline_out_of_range);
        }
        if (mensStartTimeText != null) {
            mensStartTimeText.setText("");
        }
        hideHomeInsightCard();
    }

    /**
     * Builds the insight card for the selected day, or for today when nothing is selected. It is
     * hidden for future days and when fewer than two ranges exist.
     */
    private void refreshTodayInsight() {
        if (homeInsightCard == null || homeInsightText == null) {
            return;
        }
        int y;
        int m;
        int d;
        boolean isToday;
        if (selectCalendar != null) {
            y = selectCalendar.getYear();
            m = selectCalendar.getMonth();
            d = selectCalendar.getDay();
            isToday = selectCalendar.isCurrentDay();
        } else if (mCalendarView != null) {
            y = mCalendarView.getCurYear();
            m = mCalendarView.getCurMonth();
            d = mCalendarView.getCurDay();
            isToday = true;
        } else {
            hideHomeInsightCard();
            return;
        }
        if (isSelectedDayFuture()) {
            hideHomeInsightCard();
            return;
        }
        if (mensDataList == null || mensDataList.size() < 2) {
            hideHomeInsightCard();
            return;
        }
        // The phase comes from the selected cell's scheme tags, or is resolved from the date when
        // there is no selection.
        CyclePhaseResolver.Phase phase = selectCalendar != null
                ? CyclePhaseResolver.fromCalendarZone(selectCalendar.getZonePositionTag(), selectCalendar.getIsOvuDay())
                : CyclePhaseResolver.resolve(y, m, d);
        DailyRecordSnapshot snapshot = DailyRecordSnapshot.load(y, m, d);
        String ymd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(y, m, d);
        // Seed from the day string's hash masked to an unsigned 32-bit value, so the same day
        // always produces the same wording.
        long rngSeed = ((long) ymd.hashCode()) & 0xFFFFFFFFL;
        String body = BodyStatusAdvisor.todaySummary(phase, snapshot,
                buildInsightStats(ymd), rngSeed);
        if (homeInsightTitle != null) {
            homeInsightTitle.setText(isToday ? R.string.home_insight_title_today : R.string.home_insight_title_selected);
        }
        String disclaimer = getContext().getString(R.string.home_insight_disclaimer_suffix);
        String text = (body != null ? body : "");
        // The disclaimer is appended only if the summary does not already contain it.
        if (!text.contains(disclaimer)) {
            text = text + "\n" + disclaimer;
        }
        homeInsightText.setText(text);
        homeInsightCard.setVisibility(VISIBLE);
        // The mini card and top rate follow the insight card whenever it is shown.
        refreshHealthMiniCard(y, m, d);
    }

    /**
     * Inputs for the advisor: the cycle estimate; the days from the selected day to the last
     * predicted start, clamped at 0, or -1 when unknown; the temperature record count; and whether
     * predictions have been off by more than 5 days.
     */
    private InsightStats buildInsightStats(String selectedYmd) {
        CycleLengthEstimator.Result est = CycleLengthEstimator.estimate();
        Date sel = StringUtils.getDateFromStr(selectedYmd);
        Date pred = StringUtils.getDateFromStr(PredictionFeedbackStore.getLastPredictedYmd());
        int deltaToPred = -1;
        if (sel != null && pred != null) {
            deltaToPred = (int) StringUtils.getDayFromSecond(pred.getTime() - sel.getTime());
            if (deltaToPred < 0) {
                deltaToPred = 0;
            }
        }
        // Without a selection the health snapshot gets zeros and zone -1.
        int y = selectCalendar != null ? selectCalendar.getYear() : 0;
        int m = selectCalendar != null ? selectCalendar.getMonth() : 0;
        int d = selectCalendar != null ? selectCalendar.getDay() : 0;
        int zone = selectCalendar != null ? selectCalendar.getZonePositionTag() : -1;
        int ovu = selectCalendar != null ? selectCalendar.getIsOvuDay() : 0;
        HealthMiniSnapshot healthSnapshot = HealthMiniSnapshotBuilder.build(y, m, d, zone, ovu);
        int tempCount = healthSnapshot != null ? healthSnapshot.tempRecordCount : 0;
        return new InsightStats(est.sampleCount, est.avgCircle,
                est.stdCircle, deltaToPred, tempCount,
                PredictionFeedbackStore.isConsistentlyOffByMoreThan(5));
    }

    /**
     * 定位到指定的记录行：必要时固定并展开该项，滚动到该行并短暂高亮。
     */
    public void focusRecordRow(String value) {
        // Jumps to the row named by value, such as "temp" or "pain". It pins the row if needed,
        // opens it with or without data according to the day's stored records, scrolls to it and
        // flashes it. Unknown values, or a null scroll container, do nothing.
        if (StringUtils.isEmpty(value) || overScrollView == null) return;
        View target = null;
        int y;
        int m;
        int d;
        // The date is the selection, else the calendar's current day, else the system date.
        if (selectCalendar != null) {
            y = selectCalendar.getYear();
            m = selectCalendar.getMonth();
            d = selectCalendar.getDay();
        } else if (mCalendarView != null) {
            y = mCalendarView.getCurYear();
            m = mCalendarView.getCurMonth();
            d = mCalendarView.getCurDay();
        } else {
            java.util.Calendar nowCal = java.util.Calendar.getInstance();
            y = nowCal.get(java.util.Calendar.YEAR);
            m = nowCal.get(java.util.Calendar.MONTH) + 1;
            d = nowCal.get(java.util.Calendar.DAY_OF_MONTH);
        }
        DailyRecordSnapshot snapshot = DailyRecordSnapshot.load(y, m, d);
        switch (value) {
            case "temp":
                ensurePinned(HomeRecordItemConfig.Item.TEMP);
                if (snapshot.hasTemp) {
                    openTemp();
                } else {
                    openTempNoData();
                }
                target = tempRootRel;
                break;
            case "weight":
                ensurePinned(HomeRecordItemConfig.Item.WEIGHT);
                if (snapshot.hasWeight) {
                    openWeight();
                } else {
                    openWeightNoData();
                }
                target = weightRootRel;
                break;
            // The flow and pain panels are shown directly; they are not pinnable items.
            case "flow":
                if (mensFlowRootLinear != null) mensFlowRootLinear.setVisibility(VISIBLE);
                target = mensFlowRootLinear;
                break;
            case "mood":
                ensurePinned(HomeRecordItemConfig.Item.MOOD);
                if (snapshot.hasMood) {
                    openSmile();
                } else {
                    openSmileNoData();
                }
                target = smileRootLinear;
                break;
            case "symptom":
                ensurePinned(HomeRecordItemConfig.Item.SYMPTOM);
                if (snapshot.hasSymptom) {
                    openSymptomWithData();
                } else {
                    openSymptomNoData();
                }
                target = symptomRootRel;
                break;
            case "love":
                ensurePinned(HomeRecordItemConfig.Item.LOVE);
                if (snapshot.hasLove) {
                    openLoveWithData();
                } else {
                    openLoveNoData();
                }
                target = loveRootLinear;
                break;
            case "baidai":
                ensurePinned(HomeRecordItemConfig.Item.BAIDAI);
                if (snapshot.hasBaidai) {
                    openBaidaiWithData();
                } else {
                    openBaidaiNoData();
                }
                target = baidaiRootLinear;
                break;
            case "stool":
                ensurePinned(HomeRecordItemConfig.Item.STOOL);
                if (stoolRootLinear != null) stoolRootLinear.setVisibility(VISIBLE);
                target = stoolRootLinear;
                break;
            case "diary":
                ensurePinned(HomeRecordItemConfig.Item.DIARY);
                openDiaryNoData();
                target = diaryRootLinear;
                break;
            case "pain":
                if (mensPainRootLinear != null) mensPainRootLinear.setVisibility(VISIBLE);
                target = mensPainRootLinear;
                break;
            default:
                break;
        }
        if (target == null) return;
        final View focusView = target;
        // Posted so the row's position is read after the visibility changes have been laid out.
        focusView.post(new Runnable() {
            @Override
            public void run() {
                int[] targetPos = new int[2];
                focusView.getLocationOnScreen(targetPos);
                int[] parentPos = new int[2];
                overScrollView.getLocationOnScreen(parentPos);
                // The scroll offset is the row's on-screen distance from the scroll container
                // minus 80 px of headroom.
                int scrollToY = targetPos[1] - parentPos[1] - 80;
                overScrollView.scrollTo(scrollToY);
                // The original background is restored after 1200 ms of translucent pink.
                Drawable originalBackground = focusView.getBackground();
                focusView.setBackgroundColor(0x33FB6D9D); // 半透明粉色
                focusView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.setBackground(originalBackground);
                    }
                }, 1200);
            }
        });
    }

    /**
     * Sets the pin only when it is not already set.
     */
    private void ensurePinned(HomeRecordItemConfig.Item item) {
        if (!HomeRecordItemConfig.isPinned(item)) {
            HomeRecordItemConfig.setPinned(item, true);
        }
    }

    /**
     * Binds the fertility ring, phase label, seven-day temperature line and temperature hint from
     * one snapshot. The top rate is bound before the null check on the card views, so it shows
     * even when those views are null.
     */
    private void refreshHealthMiniCard(int year, int month, int day) {
        int zonePos = -1;
        int ovuFlag = 0;
        if (selectCalendar != null) {
            zonePos = selectCalendar.getZonePositionTag();
            ovuFlag = selectCalendar.getIsOvuDay();
        }
        HealthMiniSnapshot snap = HealthMiniSnapshotBuilder.build(year, month, day, zonePos, ovuFlag);
        bindTopOvuRate(snap.fertilityScore);
        if (homeHealthMiniCard == null || homeHealthRingView == null) {
            return;
        }
        homeHealthRingView.bindScore(snap.fertilityScore);
        if (homeHealthPhaseLabel != null) {
            homeHealthPhaseLabel.setText(snap.phaseLabel);
        }
        if (homeHealthTempSpark != null) {
            homeHealthTempSpark.bindValues(snap.tempLast7Days);
        }
        if (homeHealthTempHint != null) {
            if (snap.hasTempData()) {
                homeHealthTempHint.setText(getContext().getString(R.string.home_health_temp_records, snap.tempRecordCount));
            } else {
                homeHealthTempHint.setText(R.string.home_health_temp_empty);
            }
        }
        homeHealthMiniCard.setVisibility(View.VISIBLE);
    }

    private void bindTopOvuRate(int fertilityScore) {
        if (homeTopOvuRateLinear == null || homeTopOvuRateText == null) {
            return;
        }
        // Clamped to 0 to 100, so 130 shows 100 and -4 shows 0.
        int score = Math.max(0, Math.min(100, fertilityScore));
        homeTopOvuRateText.setText(getContext().getString(R.string.home_top_ovu_rate_value, score));
        homeTopOvuRateText.setTextColor(getResources().getColor(R.color.pink9));
        homeTopOvuRateLinear.setVisibility(View.VISIBLE);
    }

    private void hideTopOvuRate() {
        if (homeTopOvuRateLinear != null) {
            homeTopOvuRateLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the insight also hides the mini card and the top rate.
     */
    private void hideHomeInsightCard() {
        if (homeInsightCard != null) {
            homeInsightCard.setVisibility(View.GONE);
        }
        hideHomeHealthMiniCard();
    }

    private void hideHomeHealthMiniCard() {
        if (homeHealthMiniCard != null) {
            homeHealthMiniCard.setVisibility(View.GONE);
        }
        hideTopOvuRate();
    }

    /**
     * Finds the window from the start of range i to just before the start of range i+1 that holds
     * the time. It starts from the last hit, or from the latest window when the hint is unset,
     * walks forward or backward, then falls back to a full scan. Five ranges give windows 0 to 3.
     */
    private int resolveStatusRangeIndex(long selectTime) {
        int size = mensDataList.size();
        if (size < 2) {
            lastStatusRangeIndex = -1;
            return -1;
        }

        int rangeCount = size - 1;
        int start = lastStatusRangeIndex;
        if (start < 0 || start >= rangeCount) {
            start = rangeCount - 1;
        }

        // Repeated selections inside the same window return here at once.
        if (isTimeInStatusWindow(selectTime, start)) {
            lastStatusRangeIndex = start;
            return start;
        }

        // At or after the hint's start: step forward while the next start is not past the time.
        if (selectTime >= mensDataList.get(start).getStartTime()) {
            int idx = start;
            while (idx < rangeCount - 1) {
                int next = idx + 1;
                long nextStart = mensDataList.get(next).getStartTime();
                if (selectTime < nextStart) {
                    break;
                }
                if (isTimeInStatusWindow(selectTime, next)) {
                    lastStatusRangeIndex = next;
                    return next;
                }
                idx = next;
            }
        } else {
            // Before the hint's start: step back until a window holds the time.
            int idx = start;
            while (idx > 0) {
                long currentStart = mensDataList.get(idx).getStartTime();
                if (selectTime >= currentStart) {
                    break;
                }
                idx = idx - 1;
                if (isTimeInStatusWindow(selectTime, idx)) {
                    lastStatusRangeIndex = idx;
                    return idx;
                }
            }
        }

        // The full scan covers any case the two walks did not reach.
        for (int i = 0; i < rangeCount; i++) {
            if (isTimeInStatusWindow(selectTime, i)) {
                lastStatusRangeIndex = i;
                return i;
            }
        }
        lastStatusRangeIndex = -1;
        return -1;
    }

    /**
     * Out-of-range indexes, including the last range, which has no successor, are never a window.
     */
    private boolean isTimeInStatusWindow(long selectTime, int index) {
        if (index < 0 || index + 1 >= mensDataList.size()) {
            return false;
        }
        long currentStart = mensDataList.get(index).getStartTime();
        long nextStart = mensDataList.get(index + 1).getStartTime();
        return selectTime >= currentStart && selectTime < nextStart;
    }

    /**
     * Trimmed string value, or empty for a null map, key or value.
     */
    private String getMapStringValue(Map<String, Object> map, String key) {
        if (map == null || TextUtils.isEmpty(key)) {
            return "";
        }
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    /**
     * 0 is the not-found value used by the pre and next fields; problems are logged with the field
     * name.
     */
    private long parseDateMillisOrZero(String dateStr, String fieldName) {
        if (TextUtils.isEmpty(dateStr)) {
            Log.w("HomeNewView", "selectDateCheckMensFromDb empty date for " + fieldName);
            return 0L;
        }
        Date date = StringUtils.getDateFromStr(dateStr);
        if (date == null) {
            Log.w("HomeNewView", "selectDateCheckMensFromDb invalid date for " + fieldName + ": " + dateStr);
            return 0L;
        }
        return date.getTime();
    }

    /**
     * Classifies the selected day against the nearest stored periods before and after it into
     * timeType, opens or closes the period panels, and sets the switch text, state and lock.
     * changeMensStatus acts on the result.
     */
    public void selectDateCheckMensFromDb(Calendar calendar){
        String curStr = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        ArrayList<Map<String,Object>> preList = DbUtil.getInstance().mensSelectPre(curStr);
        ArrayList<Map<String,Object>> nextList = DbUtil.getInstance().mensSelectNext(curStr);
        // No nearby period at all: the switch and panels are left as they were.
        if (preList.size() == 0 && nextList.size() == 0){
            return;
        }
        String preMap_mensTime = "";
        String preMap_mensEndTime = "";

        String nextMap_mensTime = "";
        String nextMap_mensEndTime = "";
        curTime = parseDateMillisOrZero(curStr, "selectTime");
        // An unparseable selected date stops here, before any state changes.
        if (curTime <= 0) {
            return;
        }

        if(preList.size() == 0) {
            preStartTimeStr = "";
            preStartTime = 0;
            preEndTime = 0;
            preMensDay = 0;
        } else {
            Map<String, Object> preMap = preList.get(0);
            preMap_mensTime = getMapStringValue(preMap, "mensTime");
            preMap_mensEndTime = getMapStringValue(preMap, "mensEndTime");
            preStartTimeStr = preMap_mensTime;
            preStartTime = parseDateMillisOrZero(preMap_mensTime, "pre.mensTime");
            preEndTime = parseDateMillisOrZero(preMap_mensEndTime, "pre.mensEndTime");
            preMensDay = StringUtils.getIntFromString(getMapStringValue(preMap, "mensDays"));
        }
        if (nextList.size() == 0){
            nextStartTimeStr = "";
            nextStartTime = 0;
            nextEndTime = 0;
            nextMensDay = 0;
        } else {
            Map<String,Object> nextMap = nextList.get(0);
            nextMap_mensTime = getMapStringValue(nextMap, "mensTime");
            nextMap_mensEndTime = getMapStringValue(nextMap, "mensEndTime");
            nextStartTimeStr = nextMap_mensTime;
            nextStartTime = parseDateMillisOrZero(nextMap_mensTime, "next.mensTime");
            nextEndTime = parseDateMillisOrZero(nextMap_mensEndTime, "next.mensEndTime");
            nextMensDay = StringUtils.getIntFromString(getMapStringValue(nextMap, "mensDays"));
        }


        // This local shadows the field until it is copied at the end.
        int timeType = -1;
        // Window of the previous period: from its start through mensDays + 4 days later, capped
        // one millisecond before the next start. Five days give start through start+9 days.
        long hereEndTime = preStartTime + StringUtils.getSecondFromDay(preMensDay + 4);
        if (preStartTime > 0 && nextStartTime > preStartTime) {
            hereEndTime = Math.min(hereEndTime, nextStartTime - 1);
        }

        // Inside the previous window: 0 on its first day, 1 on its last period day, 2 on the other
        // days.
        if (preStartTime > 0 && curTime >= preStartTime && curTime <= hereEndTime) { //来了
            if (curTime == preStartTime){ //来第1天
                timeType = 0;
            }
            else if (curTime == preStartTime + StringUtils.getSecondFromDay(preMensDay-1)){ //来最后1天
                timeType = 1;
            }
            else if(curTime > preStartTime && curTime <= hereEndTime) { //来第2天到经期后4天，最后1天除外
                timeType = 2;
                if (curTime >= preStartTime + StringUtils.getSecondFromDay(preMensDay)
                        && curTime > preStartTime + StringUtils.getSecondFromDay(preMensDay -1)) {
                    long curTimeMinusNextTime = StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime));
                    int nextDistanceState = curTimeMinusNextTime < 5 ? -1 : curTimeMinusNextTime == 5 ? 0 : 1;
                }
            }
        } else if (nextStartTime > 0 && curTime >= nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
            // Same split for the next period's window: 3, 4 and 5.
            if(curTime == nextStartTime) {
                timeType = 3;
            }
            else if(curTime == nextStartTime + StringUtils.getSecondFromDay(nextMensDay -1)) {
                timeType = 4;
            }
            else if(curTime > nextStartTime && curTime <= nextStartTime + StringUtils.getSecondFromDay(nextMensDay + 4)) {
                timeType = 5;
            }
        } else {
            // Outside both windows, with no previous period: 6 when this is the only stored period
            // and the next one is in another month or absent, or when the next start is at least 7
            // days away; 9 when it is closer.
            if(preStartTime == 0)
            {
                if(DbUtil.getInstance().mensAllCount() <=1 && !isSameYearMonth(curTime,nextStartTime))
                {
                    timeType = 6;
                }
                else
                {
                    long absTime = Math.abs(curTime-nextStartTime);
                    long day = StringUtils.getDayFromSecond(absTime);
                    if(day>=7)
                    {
                        timeType = 6;
                    }
                    else
                    {
                        timeType = 9;
                    }
                }
            }
            else if(nextStartTime == 0)
            {
                // No following period gives 7.
                timeType = 7;
            }
            else if(preStartTime + StringUtils.getSecondFromDay(7) <= curTime && curTime + StringUtils.getSecondFromDay(7) <= nextStartTime)
            {
                // At least 7 days after the previous start and at least 7 days before the next
                // start gives 8. Start P with 5 days, next P+28, selected P+12: 8.
                timeType = 8;
            }
            else
            {
                // Otherwise 10 when the previous start is less than 7 days back, else 9, which
                // means within 7 days before the next start. With the same periods, selected P+24
                // gives 9.
                if((preStartTime + StringUtils.getSecondFromDay(7) > curTime || curTime + StringUtils.getSecondFromDay(7) <= nextStartTime))
                {
                    timeType = 10;
                }
                else
                {
                    timeType = 9;
                }
            }
        }
        // The field is written before the switch is set, so a toggle reads this day's class.
        this.timeType = timeType;
        // Panels open when the day falls in either window; values already recorded are kept by
        // mensopen through the isSelectMens flags.
        boolean isTimeInAnyMensRecord = isInMensRangeByWindow(curTime, preStartTime, preMensDay)
                || isInMensRangeByWindow(curTime, nextStartTime, nextMensDay);
        if (isTimeInAnyMensRecord) {
            mensopen();
        } else {
            mensClose();
        }


        // The lock is cleared first. States 1, 4 and 10 set it again with an explanation, and
        // future days lock it at the end.
        mensSwitch.isNotAllowClick(false);
        switch (timeType){
            case 0: //来第1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }
            }break;
            case 1: //来最后1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }

                String mensNotAllowClickText = "如果不是今天，请在结束那天选“是”;如果到今天还没结束，等到未来结束那天选“是”";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            case 2: //来第2天到经期后4天，最后1天除外
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 3: //下次来第1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }
            }break;
            case 4: //下次来最后1天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(!mensSwitch.getIsSelect()) {
                    mensSwitch.selectTrue();
                }

                String mensNotAllowClickText = "如果不是今天，请在结束那天选“是”;如果到今天还没结束，等到未来结束那天选“是”";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            case 5://下次来第2天到经期后4天，最后1天除外
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchGoneText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 6://没有上次经期
            case 7://没有下次经期
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 8://距离上次和下次来潮都>=7天
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 9:
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                if(mensSwitch.getIsSelect()) {
                    mensSwitch.selectFalse();
                }
            }break;
            case 10:
            {
                mensSwitchText.setText(SharedPreUtil.getInstance().getMensSwitchHereText(getContext()));
                String mensNotAllowClickText = "姨妈来得这么频繁是不是记错了?如果记录当日月经，请修改临近的经期哦!";
                mensSwitch.isNotAllowClick(true,mensNotAllowClickText);
            }break;
            default:
            {

            }break;
        }
        // Future days can never be changed through the switch.
        if (isSelectedFutureDate()) {
            mensSwitch.isNotAllowClick(true, "不可以设置未来日期的经期记录");
        }

    }

    /**
     * The argument is the state after the tap, so the opposite state is restored.
     */
    private void revertMensSwitchToPreClickState(boolean wasSelectOnClick) {
        if (mensSwitch == null) {
            return;
        }
        if (wasSelectOnClick) {
            mensSwitch.selectFalse();
        } else {
            mensSwitch.selectTrue();
        }
    }

    /**
     * Records the difference in days, actual start minus the last predicted start. Nothing is
     * recorded without a prediction or a start date.
     */
    private void recordPredictionFeedbackOnMensStart(String startDate) {
        String lastPred = PredictionFeedbackStore.getLastPredictedYmd();
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(lastPred)) {
            return;
        }
        Date actual = StringUtils.getDateFromStr(startDate);
        Date pred = StringUtils.getDateFromStr(lastPred);
        if (actual != null && pred != null) {
            int deltaDays = (int) StringUtils.getDayFromSecond(actual.getTime() - pred.getTime());
            PredictionFeedbackStore.recordDeltaDays(deltaDays);
        }
    }

    /**
     * Applies a switch toggle to the classified day. position is the timeType from
     * selectDateCheckMensFromDb, and userTriggered is the new switch state: on inserts or moves a
     * period, off deletes the one starting on the day. States 2 and 5 change the period length in
     * either case. The panels are decided again from the DB afterwards.
     */
    public void changeMensStatus(int position,boolean userTriggered) {
        // Drops a toggle while another is running or within 350 ms of the last accepted one.
        long now = System.currentTimeMillis();
        // 拦截快速连点造成的重复触发
        if (mensSwitchActionInProgress || now - lastMensSwitchActionAt < MENS_SWITCH_ACTION_DEBOUNCE_MS) {
            return;
        }

        if(selectCalendar==null){
            JUtils.Toast(getContext().getString(R.string.mens_select_date_first));
            return;
        }
        if (!isSelectedDateValidForMensAction()) {
            JUtils.Toast("日期异常，请返回今天后重试");
            return;
        }
        // A non-positive value means a future or unparseable date; both are reported as future.
        long selectedDateMillis = getSelectedActionDateMillis();
        if (selectedDateMillis <= 0) {
            JUtils.Toast("不可以设置未来日期的经期记录");
            return;
        }
        // 将本轮操作日期固定
        curTime = selectedDateMillis;
        // From here on the flag must be cleared; the finally block does that on every exit.
        mensSwitchActionInProgress = true;
        lastMensSwitchActionAt = now;
        // Every switch-on records prediction feedback, whatever branch follows.
        if (userTriggered) {
            recordPredictionFeedbackOnMensStart(
                    StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay()));
        }

        try {
            switch (position){
            case 0:
            case 3:
                // States 0 and 3: switching on inserts a period starting this day; switching off
                // deletes the period starting this day unless it is the only one.
                if (userTriggered) {
                    String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                    int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                    int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                    if(mensDay <= 0){
                        mensDay = 5;
                    }
                    // The cycle comes from settings but is at least period days + 5. With 5 period
                    // days, a stored cycle of 28 stays 28 and a stored cycle of 7 becomes 10.
                    int endDay = mensDay + 5;
                    int insertCycle = Math.max(cycle, endDay);
                    // The next start is stored as this day plus cycle - 1 days, 27 days on for a
                    // 28-day cycle.
                    String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                    String token = appContext.getToken();
                    // mensInsert returns false on an overlap; the toast explains, and the
                    // re-render restores the switch.
                    boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                    if (!insertOk) {
                        JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    // Ends the previous period's stored cycle on the day before the new start.
                    updatePreData(dateStr);
                    initCalendarData();
                    calCurStatus();
                    updateData();
                } else {
                    // Deletion keeps at least one period; a refusal re-renders the day.
                    if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    initCalendarData();
                    calCurStatus();
                    updateData();
                }
                break;

            case 2: {
                    // 天数限制在 1~15
                    int preMensDays = Math.max(1, Math.min((int) StringUtils.getDayFromSecond(Math.abs(curTime - preStartTime)) + 1, 15));
                    // State 2 sets the previous period to last through this day. Start S with
                    // selected S+6 gives 7 days; the count is clamped to 1 to 15.
                    DbUtil.getInstance().mensUpdate(preStartTimeStr, preMensDays);
                    initCalendarData();
                    calCurStatus();
                    updateData();
                    dispatchSelectedDayUi(true);
                    break;
                }

                    case 5: {
                        // 天数限制在 1~15
                        int nextMensDays = Math.max(1, Math.min((int) StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime)) + 1, 15));
                        // State 5 does the same for the next period.
                        DbUtil.getInstance().mensUpdate(nextStartTimeStr, nextMensDays);
                        initCalendarData();
                        calCurStatus();
                        updateData();
                        dispatchSelectedDayUi(true);
                        break;
                    }
                    case 6:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            // States 6 and 8: the cycle is the days to the next start plus one, so
                            // 30 days gives 31. Above 40 it becomes 28, and it is raised to at
                            // least period days + 5.
                            int cycle = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime))) + 1;
                            if (cycle > 40) {
                                cycle = 28;
                            }
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    // State 7 has no following period, so the cycle comes from settings as in
                    // states 0 and 3.
                    case 7:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            int cycle = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationCycle());
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            updatePreData(dateStr);
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    case 8:
                        if (userTriggered) {
                            String dateStr = StringUtils.getYyyyMmDdFromSecond(curTime);
                            int cycle = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextStartTime))) + 1;
                            if (cycle > 40) {
                                cycle = 28;
                            }
                            int mensDay = StringUtils.getIntFromString(SharedPreUtil.getInstance().getMenstruationDay());
                            if (mensDay <= 0) {
                                mensDay = 5;
                            }
                            int endDay = mensDay + 5;
                            int insertCycle = Math.max(cycle, endDay);
                            String nextStartTimeStr = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(insertCycle - 1));
                            String token = appContext.getToken();
                            boolean insertOk = DbUtil.getInstance().mensInsert(dateStr, insertCycle, mensDay, 18, nextStartTimeStr, token, true);
                            if (!insertOk) {
                                JUtils.Toast(getContext().getString(R.string.mens_insert_overlap_hint));
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    case 9:
                        if (userTriggered) {
                            // State 9 moves the next period to start this day. Its cycle runs to
                            // the next period's stored end plus one day, raised to period days + 5
                            // and capped at 120; its length is kept, capped at 15.
                            String startTime = nextStartTimeStr;
                            String date = StringUtils.getYyyyMmDdFromSecond(curTime);
                            int cyc = (int) (StringUtils.getDayFromSecond(Math.abs(curTime - nextEndTime))) + 1;
                            int oldMensDay = nextMensDay > 0 ? nextMensDay : 5;
                            if (oldMensDay > 15) {
                                oldMensDay = 15;
                            }
                            int safeMin = oldMensDay + 5;
                            if (cyc < safeMin) {
                                cyc = safeMin;
                            }
                            if (cyc > 120) {
                                cyc = 120;
                            }
                            String nextStart = StringUtils.getYyyyMmDdFromSecond(curTime + StringUtils.getSecondFromDay(cyc - 1));
                            // Updates the row keyed by its old start string.
                            DbUtil.getInstance().mensUpdate(startTime, date, cyc, oldMensDay, nextStart);
                            updatePreData(date);
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        } else {
                            if (!deleteMensWithBaselineGuard(StringUtils.getYyyyMmDdFromSecond(curTime))) {
                                dispatchSelectedDayUi(true);
                                break;
                            }
                            initCalendarData();
                            calCurStatus();
                            updateData();
                        }
                        break;
                    default:
                        break;
            }
            // Panels are decided from fresh DB rows because the pre and next fields still describe
            // the state before the change.
            if (shouldOpenMensPanelForSelectedDayFromDb()) {
                mensopen();
            } else {
                mensClose();
            }
        } finally {
            mensSwitchActionInProgress = false;
        }
    }

    /**
     * Same window as the classification: start through start + mensDays + 4 days, so 5 days cover
     * start to start+9 days. Non-positive inputs are never in range.
     */
    private boolean isInMensRangeByWindow(long selectTime, long startTime, int mensDays) {
        if (selectTime <= 0 || startTime <= 0 || mensDays <= 0) {
            return false;
        }
        long endTime = startTime + StringUtils.getSecondFromDay(mensDays + 4);
        return selectTime >= startTime && selectTime <= endTime;
    }

    /**
     * Reads the nearest periods again from the DB and tests the selected day against both windows.
     */
    private boolean shouldOpenMensPanelForSelectedDayFromDb() {
        if (selectCalendar == null) {
            return false;
        }
        String selectedDateStr = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        Date selectedDate = StringUtils.getDateFromStr(selectedDateStr);
        if (selectedDate == null) {
            return false;
        }
        long selectTime = selectedDate.getTime();
        ArrayList<Map<String, Object>> listPre = DbUtil.getInstance().mensSelectPre(selectedDateStr);
        ArrayList<Map<String, Object>> listNext = DbUtil.getInstance().mensSelectNext(selectedDateStr);
        return isInMensRangeByList(selectTime, listPre) || isInMensRangeByList(selectTime, listNext);
    }

    /**
     * Tests only the first row of the list.
     */
    private boolean isInMensRangeByList(long selectTime, ArrayList<Map<String, Object>> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        Map<String, Object> map = list.get(0);
        if (map == null) {
            return false;
        }
        Date mensDate = StringUtils.getDateFromStr(String.valueOf(map.get("mensTime")));
        if (mensDate == null) {
            return false;
        }
        int mensDays = StringUtils.getIntFromString(String.valueOf(map.get("mensDays")));
        return isInMensRangeByWindow(selectTime, mensDate.getTime(), mensDays);
    }

    /**
     * False when either time is unset.
     */
    private boolean isSameYearMonth(long dateA, long dateB) {
        if (dateA <= 0 || dateB <= 0) {
            return false;
        }
        java.util.Calendar calA = java.util.Calendar.getInstance();
        calA.setTimeInMillis(dateA);
        java.util.Calendar calB = java.util.Calendar.getInstance();
        calB.setTimeInMillis(dateB);
        return calA.get(java.util.Calendar.YEAR) == calB.get(java.util.Calendar.YEAR)
                && calA.get(java.util.Calendar.MONTH) == calB.get(java.util.Calendar.MONTH);
    }

    /**
     * Valid when a day is selected, its year lies in 1990 to 2100 and its date string parses.
     */
    private boolean isSelectedDateValidForMensAction() {
        if (selectCalendar == null) {
            return false;
        }
        int year = selectCalendar.getYear();
        if (year < MIN_MENS_YEAR || year > MAX_MENS_YEAR) {
            return false;
        }
        String date = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        return StringUtils.getDateFromStr(date) != null;
    }

    /**
     * Selected date in milliseconds, or -1 when nothing is selected, the date does not parse, or
     * it lies after now.
     */
    private long getSelectedActionDateMillis() {
        if (selectCalendar == null) {
            return -1L;
        }
        String date = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(),
                selectCalendar.getMonth(),
                selectCalendar.getDay());
        Date selectDate = StringUtils.getDateFromStr(date);
        if (selectDate == null) {
            return -1L;
        }
        long selectDateMillis = selectDate.getTime();
        if (selectDateMillis <= System.currentTimeMillis()) {
            return selectDateMillis;
        }
        return -1L;
    }

    /**
     * Deletes the period starting on the day only if more than one period is stored; otherwise it
     * shows a toast and returns false.
     */
    private boolean deleteMensWithBaselineGuard(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            return false;
        }
        long allCount = DbUtil.getInstance().mensAllCount();
        if (allCount > 1) {
            DbUtil.getInstance().mensDelete(dateStr);
            return true;
        }
        JUtils.Toast("至少保留一条经期记录");
        return false;
    }

    private boolean isSelectedFutureDate() {
        if (selectCalendar == null) {
            return false;
        }
        return selectCalendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Rewrites the first row of mensSelectPre(date). Its period days become
     * StringUtils.getDayFromTimeSub of date and its start, and its next start becomes the day
     * before date.
     */
    public void updatePreData(String date){
        ArrayList<Map<String, Object>> listPre = DbUtil.getInstance().mensSelectPre(date);
        if (listPre != null && listPre.size() > 0) {
            String mensTime = listPre.get(0).get("mensTime").toString();
            int mensDays = StringUtils.getDayFromTimeSub(date, mensTime);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(StringUtils.getDateFromStr(date));
            // The day before date, formatted as yyyy-MM-dd by the quoted pattern.
            c.set(java.util.Calendar.DATE, c.get(java.util.Calendar.DATE) - 1);
            // 取该日期的前一天
            String nextStartTimeStr = DateFormat.format("yyyy'-'MM'-'dd", c).toString();
            DbUtil.getInstance().mensUpdate(mensTime, mensDays, nextStartTimeStr);
        }
    }

    /**
     * Loads every event row of the selected day into the record rows and fields, decides row
     * visibility through the pins, and refreshes the stool count. Each type number maps to one
     * row; type 10 holds symptom tags.
     */
    public void selectDateEventFromDb(){
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().eventSelect(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay());
        // Tags are rebuilt from the rows, so a day without a type-10 row ends with none.
        selectedSymptomTags.clear();
        boolean bbt = false;//基础体温
        boolean weight = false;//体重
        boolean chest = false;//胸围
        boolean waist = false;//腰围
        boolean smile=false;//心情
        boolean love = false;//性爱
        boolean baidai = false; // 排液量
        boolean mensFlow = false;//流量
        boolean mensPain = false;//痛经
        boolean mensColor = false;//颜色

        // Stored for the upload in netUpdateJingQiFuZhuRiZhi.
        riqi = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(selectCalendar.getYear(),selectCalendar.getMonth(),selectCalendar.getDay());
        // With no rows the mens flags are reset and every item except stool is hidden, and the
        // method returns early.
        if(list.size()==0){//当天未有记录
            // The period-panel flags must be cleared, or mensopen would keep the previous day's
            // values drawn.
            isSelectMensFlow = false;
            isSelectMensPain = false;
            isSelectMensColor = false;
            closeLove();
            closebaidai();
            // Rows appear only when pinned, except stool, which also shows with a positive count;
            // diary is never treated as having data.
            applyHomeRecordItemsVisibility(false, false, false, false, false, false, false, false, homeStoolDayCount > 0, false);
            checkAddMoreTag();
            refreshStoolForHomeRow();
            return;
        }

        for (Map<String, Object> map : list) {
            //区分type
            int type = StringUtils.getIntFromString(map.get("type").toString());
            String content = map.get("content").toString();
            switch (type) {
                case 0://性生活
                    // Types 0 and 6 redraw from the DB themselves instead of using the content.
                    showLove();
                    love = true;
                    break;
                case 1://流量
                    liuliang = StringUtils.getIntFromString(content);
                    changeMensAndPain(0,StringUtils.getIntFromString(content),mensFlowLinear,false);
                    mensFlow = true;
                    break;
                case 2://痛经
                    tongjing = StringUtils.getIntFromString(content);
                    changeMensAndPain(1,StringUtils.getIntFromString(content),mensPainLinear,false);
                    mensPain = true;
                    break;
                case 3://体重
                    weightText.setText(content+"kg");
                    tizhong = content;
                    weight = true;
                    break;
                case 4://体温
                    tempText.setText(content+"℃");
                    tiwen = content;
                    bbt = true;
                    break;
                case 5://心情
                    // Mood and colour go through their display calls with isClick false, which
                    // sets the field without toggling.
                    changeSmile(StringUtils.getIntFromString(content),false);
                    xinqing = StringUtils.getIntFromString(content);
                    smile = true;
                    break;
                case 6:
                    showbaidai();
                    baidai = true;
                    break;
                case 7://颜色
                    changeMensColor(StringUtils.getIntFromString(content),false);
                    mensColor = true;
                    break;
                case 8://胸围
                    xiongweiText.setText(content+"cm");
                    xiongwei = content;
                    chest = true;
                    break;
                case 9://腰围
                    duweiText.setText(content+"cm");
                    duwei = content;
                    waist = true;
                    break;
                case EVENT_TYPE_SYMPTOM_TAGS:// 症状多选
                    parseSymptomTags(content);
                    break;
                default:
                    break;
            }
        }
        // Panels without a row for this day are redrawn empty by mensopen.
        isSelectMensFlow = mensFlow;
        isSelectMensPain = mensPain;
        isSelectMensColor = mensColor;
        refreshSymptomEntryStatus();
        // Icons of an absent love or baidai record are reset, whatever the row's visibility.
        if(!love){
            closeLove();
        }
        if(!baidai){
            closebaidai();
        }
        applyHomeRecordItemsVisibility(
                bbt,
                weight,
                chest,
                waist,
                smile,
                !selectedSymptomTags.isEmpty(),
                love,
                baidai,
                homeStoolDayCount > 0,
                false
        );
        checkAddMoreTag();
        refreshStoolForHomeRow();
    }

    private void applyHomeRecordItemsVisibility(boolean tempHasData, boolean weightHasData, boolean chestHasData,
                                                boolean bellyHasData, boolean moodHasData, boolean symptomHasData,
                                                boolean loveHasData, boolean baidaiHasData, boolean stoolHasData,
                                                boolean diaryHasData) {
        // Each item gets its three handlers, chosen by pin and data as applyPinnedRecordRow
        // describes.
        applyPinnedRecordRow(HomeRecordItemConfig.Item.TEMP, tempHasData, this::openTemp, this::openTempNoData,
                this::closeTemp);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.WEIGHT, weightHasData, this::openWeight,
                this::openWeightNoData, this::closeWeight);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.CHEST, chestHasData, this::openXiongWei,
                this::openXiongWeiNoData, this::closeXiongWei);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.BELLY, bellyHasData, this::openDuWei, this::openDuWeiNoData,
                this::closeDuWei);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.MOOD, moodHasData, this::openSmile, this::openSmileNoData,
                this::closeSmile);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.SYMPTOM, symptomHasData, this::openSymptomWithData,
                this::openSymptomNoData, this::closeSymptomRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.LOVE, loveHasData, this::openLoveWithData,
                this::openLoveNoData, this::closeLoveRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.BAIDAI, baidaiHasData, this::openBaidaiWithData,
                this::openBaidaiNoData, this::closeBaidaiRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.STOOL, stoolHasData, this::openStoolWithData,
                this::openStoolNoData, this::closeStoolRow);
        applyPinnedRecordRow(HomeRecordItemConfig.Item.DIARY, diaryHasData, this::openDiaryWithData,
                this::openDiaryNoData, this::closeDiaryRow);
    }

    /**
     * 有数据时总是显示；无数据时，已固定的项显示空状态，未固定的项隐藏。
     */
    private void applyPinnedRecordRow(HomeRecordItemConfig.Item item, boolean hasData, Runnable openWithData,
                                      Runnable openNoData, Runnable close) {
        if (HomeRecordItemConfig.isPinned(item)) {
            if (hasData) {
                openWithData.run();
                return;
            }
            openNoData.run();
            return;
        }
        if (hasData) {
            openWithData.run();
            return;
        }
        close.run();
    }

    /**
     * Row handlers: NoData shows the row with its add entry, the plain open shows the row with its
     * value text, and close hides the whole row.
     */
    public void openTempNoData(){
        tempRootRel.setVisibility(View.VISIBLE);
        addTempLinear.setVisibility(View.VISIBLE);
        tempText.setVisibility(View.GONE);
    }

    public void openTemp(){
        tempRootRel.setVisibility(View.VISIBLE);
        addTempLinear.setVisibility(View.GONE);
        tempText.setVisibility(View.VISIBLE);
    }

    public void closeTemp(){
        tempRootRel.setVisibility(View.GONE);
    }

    public void openWeightNoData(){
        weightRootRel.setVisibility(View.VISIBLE);
        addWeightLinear.setVisibility(View.VISIBLE);
        weightText.setVisibility(View.GONE);
    }

    public void openXiongWeiNoData(){
        xiongweiRootRel.setVisibility(View.VISIBLE);
        addXiongWeiLinear.setVisibility(View.VISIBLE);
        xiongweiText.setVisibility(View.GONE);
    }

    public void openDuWeiNoData(){
        duweiRootRel.setVisibility(View.VISIBLE);
        addDuWeiLinear.setVisibility(View.VISIBLE);
        duweiText.setVisibility(View.GONE);
    }

    public void openWeight(){
        weightRootRel.setVisibility(View.VISIBLE);
        addWeightLinear.setVisibility(View.GONE);
        weightText.setVisibility(View.VISIBLE);
    }

    public void openXiongWei(){
        xiongweiRootRel.setVisibility(View.VISIBLE);
        addXiongWeiLinear.setVisibility(View.GONE);
        xiongweiText.setVisibility(View.VISIBLE);
    }

    public void openDuWei(){
        duweiRootRel.setVisibility(View.VISIBLE);
        addDuWeiLinear.setVisibility(View.GONE);
        duweiText.setVisibility(View.VISIBLE);
    }

    public void closeWeight(){
        weightRootRel.setVisibility(View.GONE);
    }

    public void closeXiongWei(){
        xiongweiRootRel.setVisibility(View.GONE);
    }

    public void closeDuWei(){
        duweiRootRel.setVisibility(View.GONE);
    }

    /**
     * Shows the mood row with no face selected, without touching stored data.
     */
    public void openSmileNoData(){
        smileRootLinear.setVisibility(View.VISIBLE);
        changeSmile(-1, false);
    }

    public void openSmile(){
        smileRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeSmile(){
        smileRootLinear.setVisibility(View.GONE);
    }

    /**
     * Resets the icons and shows the add image. The row itself stays as it is; closeLoveRow hides
     * it.
     */
    public void closeLove(){
        addLoveImage.setVisibility(View.VISIBLE);
        loveNoImage.setVisibility(View.GONE);
        loveCondomImage.setVisibility(View.GONE);
        loveMedicineImage.setVisibility(View.GONE);
        loveOutImage.setVisibility(View.GONE);
        loveZiWeiImage.setVisibility(View.GONE);
    }

    /**
     * Same reset for baidai, including its text.
     */
    public void closebaidai(){
        addbaidaiImage.setVisibility(View.VISIBLE);
        baidaiText.setVisibility(View.GONE);
        baidaifaganImage.setVisibility(View.GONE);
        baidaichouhouImage.setVisibility(View.GONE);
        baidairuyeImage.setVisibility(View.GONE);
        baidaishuizhuangImage.setVisibility(View.GONE);
        baidaidanqingImage.setVisibility(View.GONE);
    }

    /**
     * Both symptom openers show the row and let refreshSymptomEntryStatus choose between the add
     * entry and the count.
     */
    public void openSymptomNoData() {
        symptomRootRel.setVisibility(View.VISIBLE);
        refreshSymptomEntryStatus();
    }

    public void openSymptomWithData() {
        symptomRootRel.setVisibility(View.VISIBLE);
        refreshSymptomEntryStatus();
    }

    public void closeSymptomRow() {
        symptomRootRel.setVisibility(View.GONE);
    }

    /**
     * The empty state resets the icons; the with-data version keeps what showLove drew.
     */
    public void openLoveNoData() {
        loveRootLinear.setVisibility(View.VISIBLE);
        closeLove();
    }

    public void openLoveWithData() {
        loveRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeLoveRow() {
        loveRootLinear.setVisibility(View.GONE);
    }

    public void openBaidaiNoData() {
        baidaiRootLinear.setVisibility(View.VISIBLE);
        closebaidai();
    }

    public void openBaidaiWithData() {
        baidaiRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeBaidaiRow() {
        baidaiRootLinear.setVisibility(View.GONE);
    }

    public void openStoolNoData() {
        stoolRootLinear.setVisibility(View.VISIBLE);
    }

    public void openStoolWithData() {
        stoolRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeStoolRow() {
        stoolRootLinear.setVisibility(View.GONE);
    }

    public void openDiaryNoData() {
        diaryRootLinear.setVisibility(View.VISIBLE);
    }

    public void openDiaryWithData() {
        diaryRootLinear.setVisibility(View.VISIBLE);
    }

    public void closeDiaryRow() {
        diaryRootLinear.setVisibility(View.GONE);
    }

    /**
     * 首页「排便记录」摘要：当日已保存记录条数。
     */
    private void refreshStoolForHomeRow() {
        // Asks the server for the selected day's stool entries and applies the count on the view's
        // thread.
        if (stoolDayText == null || selectCalendar == null) {
            return;
        }
        // Without a token there is nothing to ask: the count line is hidden and homeStoolDayCount
        // is kept.
        if (appContext == null || TextUtils.isEmpty(appContext.getToken())) {
            stoolDayText.setVisibility(View.GONE);
            return;
        }
        String ymd = StringUtils.getYyyyMmDdFromYearAndMonthAndDay(
                selectCalendar.getYear(), selectCalendar.getMonth(), selectCalendar.getDay());
        String url = URLManager.getInstance().getURLHabitStoolListByDay(appContext.getToken(), ymd);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                List<UserHabitStoolApi.StoolRecord> list =
                        UserHabitStoolApi.parseListFromHttpBody(str, appContext.gson);
                // An unparseable body gives -1, which is handled like a failure.
                int count = list == null ? -1 : list.size();
                post(() -> applyStoolDayCountUi(count));
            }

            @Override
            public void errorMsg(String str) {
                post(() -> applyStoolDayCountUi(-1));
            }

            @Override
            public void getBimtapData(Bitmap bmp) {
            }
        });
    }

    /**
     * Negative means failure and zero means no entries; both hide the count and set 0. Pinned rows
     * stay open and empty while unpinned ones close, then the add-more entry is re-evaluated.
     */
    private void applyStoolDayCountUi(int count) {
        if (stoolDayText == null) {
            return;
        }
        if (count < 0) {
            homeStoolDayCount = 0;
            stoolDayText.setVisibility(View.GONE);
        } else if (count > 0) {
            homeStoolDayCount = count;
            stoolDayText.setText(getContext().getString(R.string.home_stool_day_count, count));
            stoolDayText.setVisibility(View.VISIBLE);
        } else {
            homeStoolDayCount = 0;
            stoolDayText.setVisibility(View.GONE);
        }
        boolean pinned = HomeRecordItemConfig.isPinned(HomeRecordItemConfig.Item.STOOL);
        if (pinned) {
            if (homeStoolDayCount > 0) {
                openStoolWithData();
            } else {
                openStoolNoData();
            }
        } else {
            if (homeStoolDayCount > 0) {
                openStoolWithData();
            } else {
                closeStoolRow();
            }
        }
        checkAddMoreTag();
    }

    /**
     * Position of a saved duration among the options; any other value, such as 700, selects index
     * 9, which is 600 seconds.
     */
    private static int stoolDurationPickerIndex(int savedSec) {
        for (int i = 0; i < STOOL_DURATION_OPTION_SECS.length; i++) {
            if (STOOL_DURATION_OPTION_SECS[i] == savedSec) {
                return i;
            }
        }
        return 9;
    }

    /**
     * 快速添加排便：仅含开始时间、时长。
     */
    private void popStoolAdd() {
        // Quick add for a stool entry on the selected day. It needs a present or past day and a
        // token, toggles like the other popups, and closes the love popup first.
        if (selectCalendar == null) {
            return;
        }
        long selMs = selectCalendar.getTimeInMillis();
        if (selMs > System.currentTimeMillis()) {
            JUtils.Toast("不可以设置大于今天的记录");
            return;
        }
        if (appContext == null || TextUtils.isEmpty(appContext.getToken())) {
            JUtils.Toast(getContext().getString(R.string.home_stool_need_login));
            return;
        }
        if (popWinStool != null) {
            if (popWinStool.isShowing()) {
                popWinStool.dismiss();
            }
            popWinStool = null;
            return;
        }
        if (popWin != null && popWin.isShowing()) {
            popWin.dismiss();
            popWin = null;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.pop_stool_add, null);
        // One-element arrays so the lambdas and pickers can replace the values; the default
        // duration is index 9, 600 seconds.
        final java.util.Calendar[] startHolder = {defaultStoolStartCalendar()};
        final int[] durationSec = {STOOL_DURATION_OPTION_SECS[9]};

        TextView timeVal = (TextView) view.findViewById(R.id.stoolPopTimeValue);
        TextView durVal = (TextView) view.findViewById(R.id.stoolPopDurationValue);
        final SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        final String[] labels = getContext().getResources().getStringArray(R.array.home_stool_duration_options);
        // Writes both values into the popup; a duration that is not among the options shows the
        // index-9 label.
        final Runnable refreshFields = () -> {
            timeVal.setText(hm.format(startHolder[0].getTime()));
            int idx = stoolDurationPickerIndex(durationSec[0]);
            durVal.setText(labels[idx]);
        };
        refreshFields.run();

        view.findViewById(R.id.stoolPopTimeRow).setOnClickListener(v ->
                showStoolStartTimePicker(startHolder, timeVal, hm));
        view.findViewById(R.id.stoolPopDurationRow).setOnClickListener(v ->
                showStoolDurationPicker(durationSec, durVal, labels));

        view.findViewById(R.id.stoolPopCancel).setOnClickListener(v -> {
            if (popWinStool != null) {
                popWinStool.dismiss();
                popWinStool = null;
            }
        });
        // Save posts the entry and closes the popup; the result arrives later as a toast.
        view.findViewById(R.id.stoolPopSave).setOnClickListener(v -> {
            commitPostStool(startHolder[0], durationSec[0]);
            if (popWinStool != null) {
                popWinStool.dismiss();
                popWinStool = null;
            }
        });

        popWinStool = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinStool.setAnimationStyle(R.style.AnimationPop2);
        popWinStool.showAtLocation(timeSelectText, Gravity.NO_GRAVITY, 0, 0);
        view.setOnTouchListener((v, event) -> {
            if (popWinStool != null && popWinStool.isShowing()) {
                popWinStool.dismiss();
                popWinStool = null;
            }
            return false;
        });
        // However the popup is dismissed, the field is cleared, so the next call opens a fresh
        // popup.
        popWinStool.setOnDismissListener(() -> popWinStool = null);
    }

    /**
     * Compares field by field, adding 1 to Calendar.MONTH because it counts from 0.
     */
    private boolean isSelectCalendarSameDayAs(java.util.Calendar instant) {
        return selectCalendar != null
                && selectCalendar.getYear() == instant.get(java.util.Calendar.YEAR)
                && selectCalendar.getMonth() == instant.get(java.util.Calendar.MONTH) + 1
                && selectCalendar.getDay() == instant.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Default start: now, to the minute, when the selected day is today; now when the day's
     * midnight lies after now; otherwise noon of the selected day.
     */
    private java.util.Calendar defaultStoolStartCalendar() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Month minus 1 because the library Calendar month starts at 1 and java.util.Calendar at
        // 0.
        c.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 0, 0, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        if (isSelectCalendarSameDayAs(now)) {
            c.setTimeInMillis(now.getTimeInMillis());
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            return c;
        }
        if (c.getTimeInMillis() > now.getTimeInMillis()) {
            c.setTimeInMillis(now.getTimeInMillis());
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            return c;
        }
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c;
    }

    private void showStoolStartTimePicker(final java.util.Calendar[] startHolder, final TextView timeVal,
                                          final SimpleDateFormat hm) {
        // Limits the picker to the selected day, from midnight through 23:59:59.999, and to now
        // when the day is today.
        java.util.Calendar dayMin = java.util.Calendar.getInstance();
        dayMin.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 0, 0, 0);
        dayMin.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar dayMax = java.util.Calendar.getInstance();
        dayMax.set(selectCalendar.getYear(), selectCalendar.getMonth() - 1, selectCalendar.getDay(), 23, 59, 59);
        dayMax.set(java.util.Calendar.MILLISECOND, 999);
        java.util.Calendar now = java.util.Calendar.getInstance();
        if (isSelectCalendarSameDayAs(now)) {
            if (dayMax.after(now)) {
                dayMax.setTimeInMillis(now.getTimeInMillis());
            }
        }
        startHolder[0].set(java.util.Calendar.SECOND, 0);
        startHolder[0].set(java.util.Calendar.MILLISECOND, 0);
        // Only the hour and minute columns are shown; seconds and milliseconds of the pick are
        // zeroed.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startHolder[0].setTimeInMillis(date.getTime());
                startHolder[0].set(java.util.Calendar.SECOND, 0);
                startHolder[0].set(java.util.Calendar.MILLISECOND, 0);
                timeVal.setText(hm.format(startHolder[0].getTime()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleText("开始时间")
                .isCyclic(false)
                .setDate(startHolder[0])
                .setRangDate(dayMin, dayMax)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    /**
     * Options picker over the duration labels. Choosing stores the matching seconds, including -2
     * for the last option.
     */
    private void showStoolDurationPicker(final int[] durationSec, final TextView durVal, final String[] labels) {
        ArrayList<String> ops = new ArrayList<>();
        Collections.addAll(ops, labels);
        int idx = stoolDurationPickerIndex(durationSec[0]);
        OptionsPickerView pv = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View viewOpt) {
                durationSec[0] = STOOL_DURATION_OPTION_SECS[options1];
                durVal.setText(labels[options1]);
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("时长")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.pink6))
                .setCancelColor(getResources().getColor(R.color.pink6))
                .setTitleBgColor(Color.WHITE)
                .isDialog(true)
                .setLabels(null, null, null)
                .build();
        pv.setNPicker(ops, null, null);
        pv.setSelectOptions(idx);
        pv.show();
    }

    /**
     * Posts the entry for the token. occurred_at is local time as yyyy-MM-dd HH:mm:ss with seconds
     * zeroed. duration_seconds is sent only when positive, so the -2 option omits it.
     */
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
                // Toasts and the refresh are posted to the view's thread.
                post(() -> JUtils.Toast(getContext().getString(R.string.home_stool_add_fail)));
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String str) {
                try {
                    EncryptionMain tan = appContext.gson.fromJson(str, EncryptionMain.class);
                    // Code 0 means success; any other code, or an unparseable body, shows the
                    // failure toast.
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

    /**
     * Bus messages, handled on the main thread by type: 80 refreshes without network and uploads;
     * 53 reloads the day's events; 663 and 51 refresh with network; 664 fetches server data; 390
     * with position 0 hides the ad; 4 handles login; 50 forces a re-render and refresh; 52 reloads
     * the stool count.
     */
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
            // On login: move anonymous rows to the user, reload the calendar, re-render the day at
            // once and reload the stool count.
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
            // Clearing the render key lets the next render of the same day run.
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

    /**
     * Pull-to-refresh: reloads the middle ad when the config enables it and the host is an
     * Activity, undoing an earlier close.
     */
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
        // The card follows the container's visibility. The close button needs content and is
        // brought to the front so it sits above the ad views.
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

    /**
     * Delayed side effects of a period change: after 500 ms message 50 re-renders and refreshes
     * the calendar, and after 2 s the period data is uploaded.
     */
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

    /**
     * Loads the middle ad unless the config disables it, in which case the container is cleared
     * and hidden, or the user closed it. The argument only affects adReady.
     */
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

    /**
     * Enabled only when the app config has a middle-ad block whose switch value is 1.
     */
    private boolean isHomeMiddleAdEnabled() {
        Data appConfig = appContext.getAppConfig();
        return appConfig != null
                && appConfig.getMiddleAd() != null
                && appConfig.getMiddleAd().getMiddleAdSwitch() == 1;
    }

    /**
     * Uploads all events of the selected day as one record, skipping future days and days without
     * rows.
     */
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
        String baiDai = "";
        int liuliang = -1;
        int tongjing = -1;
        int xinqing = -1;
        int bbt = -1;
        // Type 0 and type 6 contents are index lists; each known index overwrites the label, so
        // the last one listed wins.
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
                                    baiDai = "发干";
                                    break;
                                case 1:
                                    baiDai = "稠厚";
                                    break;
                                case 2:
                                    baiDai = "乳液";
                                    break;
                                case 3:
                                    baiDai = "水状";
                                    break;
                                case 4:
                                    baiDai = "蛋清";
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
        // Levels are shifted by one, so absent (-1) becomes 0 and level 0 becomes 1; the type-7
        // value goes into color the same way.
        upMap.put("liuliang", liuliang + 1);
        upMap.put("tongjing", tongjing + 1);
        upMap.put("tiwen", temp);
        upMap.put("tizhong", tiZhong);
        upMap.put("xinqing", xinqing + 1);
        upMap.put("color", bbt + 1);
        upMap.put("tongfang", tongFang);
        upMap.put("baidai", baiDai);
        upMap.put("xiongwei", xiongWei);
        upMap.put("duwei", duWei);
        upMap.put("id", "0");
        upMap.put("isb9", "0");
        upMap.put("pregnancy", "0");
        upMap.put("test_paper_result", "");

        // Sent as a one-element JSON array.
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
        // Downloads the user's period rows, decrypts them and inserts those not already stored
        // locally; coverMode 1 wipes local periods first. With one server record or none, a local
        // recovery screen may be launched.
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
                            // Skips rows whose start date and forecast flag repeat a row already
                            // kept.
                            if (list2.stream().anyMatch(mens -> mens.getFLastYueJingKEY().equals(date)
                                    && mens.getIsYuCeKEY() == yuce)) {
                                continue;
                            }
                            // Only non-forecast rows whose start has no local row are kept.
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
                            // Rows are inserted 300 ms later, and messages 51 and 470 follow at
                            // 600 ms, so the refresh sees the new rows.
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
        // Downloads the auxiliary day records, decrypts and parses them, and inserts them through
        // DbUtil's checked insert 300 ms later. Parse failures and empty lists stop without any
        // message.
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

    /**
     * Seeds one period when none is stored, starting from the saved start date or today. Days
     * default to 7 and are capped at 15. The cycle defaults to 28 and is kept between period days
     * + 5 and 120, so 10 days with a saved cycle of 12 give a 15-day cycle.
     */
    public void addTempData(){
        if(DbUtil.getInstance().mensAllCount() <=0){
            //添加一条假数据
            String menstruationTime = SharedPreUtil.getInstance().getMenstruationTime();
            Date date = StringUtils.getDateFromStr(menstruationTime);
            if(StringUtils.isEmpty(menstruationTime) || date == null){
                //自动添加一条今天的日子
                menstruationTime =  StringUtils.getCurrentTimeType(1);
                // Today is saved as the start so later seeds agree.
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


            // Saves the first ovulation day, start + cycle - 14, through setPre.
            Date ovuDay = getOvuDay(date, 0, menstruationCycle);
            if (ovuDay != null) {
                //如果排卵日期不为空，那么就保存排卵日期
                String ovuDayStr = StringUtils.getYyyyMmDdFromDate(ovuDay);
                SharedPreUtil.getInstance().setPre(ovuDayStr);
            }


            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(date);
            // The next-start string is start + cycle - 1 days.
            instance.set(java.util.Calendar.DAY_OF_MONTH, instance.get(java.util.Calendar.DAY_OF_MONTH) + menstruationCycle - 1);
            String isFutureData = StringUtils.getYyyyMmDdFromDate(instance.getTime());

            String token = appContext != null ? appContext.getToken() : "";

            //这里往数据库里直接插入一条新的数据
            DbUtil.getInstance().mensInsert(menstruationTime, menstruationCycle,
                    menstruationDay, 18, isFutureData, token);
        }
    }

    /**
     * Out-of-range taps are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

}
