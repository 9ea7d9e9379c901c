/*
 * Collects and edits the pre-pregnancy period settings: last period start, period length and cycle
 * length. initData chooses between edit mode, with fields filled from the stored values, and a
 * first-setup mode that shows the current predicted ovulation day. On submit, getOvu computes an
 * ovulation day and asks for confirmation; on yes it saves the preferences and runs
 * mensDateProcess, which checks the new period against the neighbouring database records. It then
 * inserts the period, or opens a popup to merge with or replace the record it overlaps. Each
 * insert, merge or replace ends with a delayed modifyStatus call built from the on-screen fields
 * and ovuStr. The text fields act as shared state: the picker values end in a one-character unit
 * that every reader strips with substring.
 */
package com.jaldera.womanhelper.ui.statuschoice.pregpre;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateSetActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class PreparePregnancyActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.curDateText)
    TextView curDateText;
    @BindView(R.id.expectDateText)
    TextView expectDateText;
    @BindView(R.id.lastMensTimeText)
    TextView lastMensTimeText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.mensCircleText)
    TextView mensCircleText;
    @BindView(R.id.curStatusText)
    TextView curStatusText;
    @BindView(R.id.modifyCurText)
    TextView modifyCurText;
    @BindView(R.id.curStatusView)
    LinearLayout curStatusView;
    @BindView(R.id.submitView)
    TextView submitView;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeLinear)
    LinearLayout relativeLinear;
    @BindView(R.id.goPrePregText)
    TextView goPrePregText;
    @BindView(R.id.barBack)
    LinearLayout barBack;




    //选项选择器
    private ArrayList<String> mensCircle = new ArrayList<>();
    /**
     * Picker labels "1天" to "15天" (15 entries), filled in initData next to mensCircle's "15天" to
     * "60天" (46 entries); a picker's selected index reads straight from these lists.
     */
    private ArrayList<String> mensDays = new ArrayList<>();
    /**
     * Filled by submitView from the cycle field; getOvu receives it as its cycle argument.
     */
    private int circle;
    /**
     * Filled by submitView from the period-days field and read later in getOvu's confirm callback,
     * so submitView must run before that callback fires.
     */
    private int days;
    /**
     * 1 after the mother option is tapped, 2 after the father option, set in onViewClicked.
     */
    private int relation = 1;
    /**
     * Holds the "key0" extra; a non-empty value puts initData in edit mode, and initData clears it
     * when the stored values cannot be parsed.
     */
    private String flag;
    /**
     * True only when the stored start time, period days and cycle all parsed in initData's probe.
     */
    private boolean curExpect;
    /**
     * Non-null while the conflict popup is open; getPopWin treats a non-null value as a request to
     * close it.
     */
    private PopupWindow popupWindow;
    /**
     * Ovulation day string set by getOvu; every delayed modifyStatus call passes it along.
     */
    private String ovuStr;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_pregnancy);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        //设置状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView and come before initData, because initData uses the
        // bound views at once.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // A non-empty extra asks for edit mode, but the probe below can still cancel it.
        flag = getIntent().getStringExtra("key0");

        barTitle.setText("备孕设置");
        barTitle.setTextSize(17);
        barTitle.getPaint().setFakeBoldText(true);

        barRight.setVisibility(View.INVISIBLE);

        Data data = appContext.getAppConfig();

        // Each server config switch is checked for null at every level; without a config,
        // relativeLinear keeps its layout visibility and goPrePregText is hidden.
        if (data != null && data.getContentConfig() != null && data.getContentConfig().getSwitchStatusChangeRelative() == 1) {
            relativeLinear.setVisibility(View.VISIBLE);
        }

        if (data != null && data.getContentConfig() != null && data.getContentConfig().getSwitchQuickChangeStatus() == 1) {
            goPrePregText.setVisibility(View.VISIBLE);
        } else {
            goPrePregText.setVisibility(View.GONE);
        }

        // With these ranges, picker index 13 is "28天" and index 6 is "7天", the defaults used by
        // the two option pickers.
        for (int i = 15; i <= 60; i++) {
            mensCircle.add(i + "天");
        }
        for (int i = 1; i <= 15; i++) {
            mensDays.add(i + "天");
        }

        //初始化数据
        try {
            // Acts only as a probe: the parsed values are thrown away. Any exception, such as a
            // stored number that is not numeric, clears flag so the screen falls back to first
            // setup even when key0 was given.
            Date date = StringUtils.getDateFromStr(SharedPreUtil.getInstance().getMenstruationTime());
            String sDate = StringUtils.getYyyyMmDdFromDate2(date);
            int day = Integer.parseInt(SharedPreUtil.getInstance().getMenstruationDay());
            int circle = Integer.parseInt(SharedPreUtil.getInstance().getMenstruationCycle());
            curExpect = true;
        } catch (Exception e) {
            flag = null;
        }

        // Edit mode shows the stored start through the same formatter the time picker uses, so
        // later parsing of lastMensTimeText sees one format.
        if (!StringUtils.isEmpty(flag)) {
            Date date = StringUtils.getDateFromStr(SharedPreUtil.getInstance().getMenstruationTime());
            String sDate = StringUtils.getYyyyMmDdFromDate2(date);
            lastMensTimeText.setText(sDate);
            mensDaysText.setText(SharedPreUtil.getInstance().getMenstruationDay() + "天");
            mensCircleText.setText(SharedPreUtil.getInstance().getMenstruationCycle() + "天");
            submitView.setText("保存修改");
        } else {

            //不存在表示第一次设置
            if (SharedPreUtil.getInstance().getPreUserStatus().equals("0") && curExpect) {
                // The status card appears only for pre-user status "0" and when the probe passed;
                // because the probe passed, the parses below cannot fail on the same stored
                // values.
                curStatusView.setVisibility(View.VISIBLE);
                Date date = StringUtils.getDateFromStr(SharedPreUtil.getInstance().getMenstruationTime());
                int circle = Integer.parseInt(SharedPreUtil.getInstance().getMenstruationCycle());
                // The predicted day comes from the stored start and cycle, rolled forward to the
                // current cycle when the stored one has already ended.
                String ovuTime = getOvuStr(date, circle);
                expectDateText.setText("预测排卵期:  " + ovuTime);
                curDateText.setText("(末次月经:  " + StringUtils.getYyyyMmDdFromDate2(StringUtils.getDateFromStr(SharedPreUtil.getInstance().getMenstruationTime())) + ")");
                modifyCurText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a new instance of this screen with a string-array extra, so the
                        // user can edit the stored values instead of re-entering them.
                        appContext.startActivity(PreparePregnancyActivity.class, PreparePregnancyActivity.this, new String[]{"1"});
                    }
                });
                curStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored period days and cycle are passed here.
                        modifyStatus(StringUtils.getYyyyMmDdFromDate(StringUtils.getDateFromStr(SharedPreUtil.getInstance().getMenstruationTime())), Integer.parseInt(SharedPreUtil.getInstance().getMenstruationDay()), circle, ovuTime);
                    }
                });
            }
        }
    }


    /**
     * Runs after the ovulation dialog is confirmed. It fails fast on any empty field, then builds
     * the new period's blocked window from its start to start + days + 3 and tests it against the
     * records before and after it.
     */
    public void mensDateProcess() {
        if (StringUtils.isEmpty(lastMensTimeText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经开始时间");
            return;
        }
        if (StringUtils.isEmpty(mensCircleText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经周期");
            return;
        }
        if (StringUtils.isEmpty(mensDaysText.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请选择月经天数");
            return;
        }


        String inputMensStartTime = getYyyyMmDdFromTimeTextView();
        //获取月经开始时间的毫秒
        Date inputStartDate = StringUtils.getDateFromStr(inputMensStartTime);
        Calendar inputCalendar = Calendar.getInstance();
        inputCalendar.setTime(inputStartDate);
        long inputStartTime = inputCalendar.getTime().getTime();
        //月经结束时间
        String daysStr = mensDaysText.getText().toString();
        int inputDays = Integer.parseInt(daysStr.substring(0, daysStr.length() - 1));
        // Calendar is lenient by default, so a day-of-month past the month's end rolls into the
        // next month: starting on day 28 of a 30-day month with 5 days gives day 6 of the next
        // month.
        inputCalendar.set(Calendar.DATE, (inputCalendar.get(Calendar.DATE) + inputDays + 3));
        long inputEndTime = inputCalendar.getTime().getTime();
        //匹配

        boolean isPreMatch = preMatch(inputMensStartTime, inputStartTime);
        boolean isNextMatch = nextMatch(inputMensStartTime, inputEndTime);
        // No conflict inserts; a conflict on both sides aborts with a toast; a single conflict
        // opens the popup with 0 for the earlier record or 1 for the later one.
        if (isPreMatch && isNextMatch) {
            //数据库插入
            addInsertToDb();
        } else if (!isPreMatch && !isNextMatch) {
            JUtils.Toast("该时间与前后均有冲突，请重新选择时间");
            return;
        } else if (!isPreMatch) {
            getPopWin(0, inputMensStartTime);
        } else {
            getPopWin(1, inputMensStartTime);
        }
    }

    //每个创建月经的时候都进行匹配
    public boolean preMatch(String inputMensStartTime, long inputStartTime) {
        //inputMensStartTime:本次月经开始时间 inputStartTime:本次月经开始毫秒
        ArrayList mensList = DbUtil.getInstance().mensSelectPre(inputMensStartTime);
        // Only the first row from mensSelectPre is used. It is a conflict when the new start falls
        // before that record's start + its days + 3. Example: a previous period starting on day 0
        // with 5 days blocks until day 8, so a new start on day 7 returns false and one on day 8
        // returns true.
        if (mensList.size() != 0) {
            //当前表示有前一条月经
            //上一次月经开始时间
            String preMensStartTime = ((Map) mensList.get(0)).get("mensTime").toString();
            // The cast needs mensDays to come back as an Integer object; any other type throws
            // ClassCastException.
            int preMensDays = (Integer) ((Map) mensList.get(0)).get("mensDays");
            Date preMensStartData = StringUtils.getDateFromStr(preMensStartTime);
            Calendar preMensEndCalendar = Calendar.getInstance();
            preMensEndCalendar.setTime(preMensStartData);
            preMensEndCalendar.set(Calendar.DATE, (preMensEndCalendar.get(Calendar.DATE) + preMensDays + 3));
            long preMensEndTime = preMensEndCalendar.getTime().getTime();
            if (inputStartTime < preMensEndTime) {
                //false表示冲突
                return false;
            }
        }
        return true;
    }


    /**
     * A conflict is reported when the new window's end (start + days + 3) passes the next record's
     * start. Example: a new start on day 0 with 5 days ends on day 8, so a next record starting on
     * day 7 returns false and one on day 8 returns true.
     */
    public boolean nextMatch(String inputMensStartTime, long inputEndTime) {
        //inputMensStartTime:本次月经开始时间 inputEndTime:本次月经结束毫秒
        ArrayList mensNextList = DbUtil.getInstance().mensSelectNext(inputMensStartTime);
        if (mensNextList.size() != 0) {
            String nextMensStartTime = ((Map) mensNextList.get(0)).get("mensTime").toString();
            int nextMensDays = (Integer) ((Map) mensNextList.get(0)).get("mensDays");

            Date nextMensStartCalendar = StringUtils.getDateFromStr(nextMensStartTime);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(nextMensStartCalendar);
            long nextMensStartTime2 = cal2.getTime().getTime();
            cal2.set(Calendar.DATE, (cal2.get(Calendar.DATE) + nextMensDays + 3));
            if (inputEndTime > nextMensStartTime2) {
                return false;
                //inputEndTime在下一个月经的区间范围内->他人数据包含在输入数据内
            }
        }
        return true;
    }

    /**
     * Parses the fields again rather than using the circle and days fields. The fixed 18 is passed
     * as the insert's fourth value, and the last value is the cycle's final day, start + circle -
     * 1; a 28-day cycle starting on day 1 ends on day 28.
     */
    public void addInsertToDb() {
        String inputMensStartTime = getYyyyMmDdFromTimeTextView();
        String circleStr = mensCircleText.getText().toString();
        int circle = Integer.parseInt(circleStr.substring(0, circleStr.length() - 1));
        String daysStr = mensDaysText.getText().toString();
        int days = Integer.parseInt(daysStr.substring(0, daysStr.length() - 1));

        Date date = StringUtils.toDate2(inputMensStartTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, (cal.get(Calendar.DATE) + circle - 1));

        //增加
        String token = appContext.getToken();
        DbUtil.getInstance().mensInsert(inputMensStartTime, circle, days, 18, StringUtils.getYyyyMmDdFromDate(cal.getTime()), token);
        // Must come after the insert so the earlier record is trimmed against the new start.
        processPreDataByCurTime(inputMensStartTime);
        mSVProgressHUD.showSuccessWithStatus("添加成功");
        // A Handler created here posts to the main looper, so modifyStatus runs on the UI thread
        // 500 ms after the success HUD is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                modifyStatus(StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString())),
                        StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length() - 1)),
                        StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length() - 1)),
                        ovuStr);
            }
        }, 500);
    }

    /**
     * Overrides the BaseActivity hook. It shortens the record just before the new start: a gap
     * over 42 days leaves it unchanged, and a gap of 0 is stored as 1. Otherwise the gap and the
     * day before the new start are written. Example: a previous start on day 0 and a new start on
     * day 30 store 30 with an end on day 29.
     */
    @Override
    public void processPreDataByCurTime(String inputMensStartTime) {
        //获取当前月经开始时间的前一次月经开始时间
        ArrayList mensList = DbUtil.getInstance().mensSelectPre(inputMensStartTime);
        if (mensList.size() != 0) {
            //当前表示有前一条月经
            //上一次月经开始时间
            String preMensStartTime = ((Map) mensList.get(0)).get("mensTime").toString();
            //当前时间与上一次月经开始时间相差的天数
            int subDays = StringUtils.getDayFromTimeSub(inputMensStartTime, preMensStartTime);
            if (subDays > 42) {
                //大于42直接返回
                return;
            } else if (subDays == 0) {
                //等于零就更改成1
                subDays = 1;
            }

            //subDays天数进行更改
            Calendar cal = Calendar.getInstance();
            cal.setTime(StringUtils.toDate2(inputMensStartTime));
            cal.set(Calendar.DATE, (cal.get(Calendar.DATE) - 1));

            //上一次余开始时间 月经天数段
            DbUtil.getInstance().mensUpdate(preMensStartTime, subDays, StringUtils.getYyyyMmDdFromDate(cal.getTime()));
        }
    }

    /**
     * Turns the picker's "yyyy年MM月dd日" text into "yyyy-MM-dd", the form the database queries use;
     * text in any other format returns "".
     */
    public String getYyyyMmDdFromTimeTextView() {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = fmt.parse(lastMensTimeText.getText().toString());
            SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd");
            String commitTime_str = tempDate.format(date);
            return commitTime_str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works as a toggle: when a popup exists, the call only dismisses it and returns, which is how
     * the three buttons close it with getPopWin(0, ""). Their own flag and time values come from
     * the call that built the popup. The window is full screen and focusable, and its dismiss
     * listener clears the field.
     */
    protected void getPopWin(final int flag, final String time) {

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_me_status_hint, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationPop2);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAtLocation(barBack,
                Gravity.NO_GRAVITY, 0, 0);
        // A touch on the root closes the popup, and returning false lets the event reach the
        // buttons.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        TextView mergeText = (TextView) view.findViewById(R.id.mergeText);
        TextView replaceText = (TextView) view.findViewById(R.id.replaceText);
        TextView cancelText = (TextView) view.findViewById(R.id.cancelText);


        //合并 比较两个的连接时间，选晚的一个
        mergeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin(0, "");
                if (flag == 0) {
                    perMerge(time);
                } else {
                    lastMerge(time);
                }

            }
        });

        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin(0, "");
                replace(flag, time);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin(0, "");
            }
        });
    }


    /**
     * Runs only after preMatch found an earlier record, so get(0) has a row. The later of two ends
     * is taken: the earlier start + its stored days, or the new start + the field's days. The
     * distance from the earlier start to that end, plus one, is written with the span from the
     * earlier start to its stored end, plus one. Example: 0+5 against 3+4 picks day 7; if
     * getDaysFromDate yields 7, it stores 8.
     */
    public void perMerge(String time) {
        //向下合并
        ArrayList mergePreList = DbUtil.getInstance().mensSelectPre(time);
        String preMensStartTime = ((Map) mergePreList.get(0)).get("mensTime").toString();
        long preTime = getTimeFormDateStr(1, preMensStartTime);
        long curTime = getTimeFormDateStr(0, time);

        long maxTime;
        if (preTime > curTime) {
            maxTime = preTime;
            curTime = getDaysFromDate(preMensStartTime, maxTime);
        } else {
            curTime = getDaysFromDate(preMensStartTime, curTime);
        }
        // The +1 counts both the first and the last day.
        curTime += 1;
        //得到天数

        ArrayList mergePreList2 = DbUtil.getInstance().mensSelect(preMensStartTime);
        String preMensEndTime = ((Map) mergePreList2.get(0)).get("mensEndTime").toString();

        //两个时间相差的天数+1
        int sub = StringUtils.getDayFromTimeSub(preMensEndTime, preMensStartTime) + 1;
        // The record keeps its own start and stored end; only the two day counts change.
        DbUtil.getInstance().mensUpdate(preMensStartTime, preMensStartTime, sub, (int) curTime, preMensEndTime);

        mSVProgressHUD.showSuccessWithStatus("合并成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                modifyStatus(StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString())),
                        StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length() - 1)),
                        StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length() - 1)),
                        ovuStr);
            }
        }, 500);
    }

    /**
     * Runs only after nextMatch found a later record, which the local here calls preMensStartTime.
     * That record is moved to start at the new time. Its count runs from the new start to the
     * later of the two ends, plus one, and its span from the new start to its stored end, plus
     * one. Then any record before the new start is trimmed.
     */
    public void lastMerge(String time) {
        //向上合并
        ArrayList mensList = DbUtil.getInstance().mensSelectNext(time);
        String preMensStartTime = ((Map) mensList.get(0)).get("mensTime").toString();
        long preTime = getTimeFormDateStr(1, preMensStartTime);
        long curTime = getTimeFormDateStr(0, time);
        long maxTime;
        if (preTime > curTime) {
            maxTime = preTime;
            curTime = getDaysFromDate(time, maxTime);
        } else {
            curTime = getDaysFromDate(time, curTime);
        }
        curTime += 1;
        //得到天数

        ArrayList mergeNextList = DbUtil.getInstance().mensSelect(preMensStartTime);
        String preMensEndTime = ((Map) mergeNextList.get(0)).get("mensEndTime").toString();


        int sub = StringUtils.getDayFromTimeSub(preMensEndTime, time) + 1;

        // Read before the update so the earlier neighbour is found against the new start.
        ArrayList preArr = DbUtil.getInstance().mensSelectPre(time);

        DbUtil.getInstance().mensUpdate(preMensStartTime, time, sub, (int) curTime, preMensEndTime);
        String preStartTime;
        // An earlier record only exists when there is one before the new start. Its end becomes
        // the day before, and its span runs from its start to that end.
        if (preArr.size() != 0) {
            preStartTime = ((Map) preArr.get(0)).get("mensTime").toString();
            Calendar cal = Calendar.getInstance();
            cal.setTime(StringUtils.toDate2(time));
            cal.set(Calendar.DATE, (cal.get(Calendar.DATE) - 1));

            String preDate = StringUtils.getYyyyMmDdFromDate(cal.getTime());
            //上一次余开始时间 月经天数段
            int diff = StringUtils.getDayFromTimeSub(preDate, preStartTime) + 1;
            DbUtil.getInstance().mensUpdate(preStartTime, diff, preDate);
        }


        mSVProgressHUD.showSuccessWithStatus("合并成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                modifyStatus(StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString())),
                        StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length() - 1)),
                        StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length() - 1)),
                        ovuStr);
            }
        }, 500);

    }

    /**
     * Overwrites the conflicting record, earlier for flag 0 and later otherwise, with the new
     * start, cycle, days, the fixed 18 and the cycle end, computed as in addInsertToDb; the
     * replaced row must exist, which the popup's flag guarantees.
     */
    public void replace(int flag, String time) {
        //将当前月经段替换掉原先月经段
        String preMensStartTime = flag == 0 ? ((Map) DbUtil.getInstance().mensSelectPre(time).get(0)).get("mensTime").toString() :
                ((Map) DbUtil.getInstance().mensSelectNext(time).get(0)).get("mensTime").toString();
        //计算选中的时间+天数(保存循环时间)

        String inputMensStartTime = getYyyyMmDdFromTimeTextView();

        String circleStr = mensCircleText.getText().toString();
        int circle = Integer.parseInt(circleStr.substring(0, circleStr.length() - 1));
        String daysStr = mensDaysText.getText().toString();
        int days = Integer.parseInt(daysStr.substring(0, daysStr.length() - 1));

        Date date = StringUtils.toDate2(inputMensStartTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, (cal.get(Calendar.DATE) + circle - 1));

        DbUtil.getInstance().mensUpdate(preMensStartTime, inputMensStartTime, circle, days, 18, StringUtils.getYyyyMmDdFromDate(cal.getTime()));
        //SV提示替换成功
        mSVProgressHUD.showSuccessWithStatus("替换成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                modifyStatus(StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString())),
                        StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length() - 1)),
                        StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length() - 1)),
                        ovuStr);
            }
        }, 500);

    }




    /**
     * Flag 1 reads the day count from the database row starting at time, which must exist; any
     * other flag reads the on-screen days. It returns the milliseconds of time + days. Example: a
     * start on day 10 with 5 days returns day 15 at the start's time of day.
     */
    public long getTimeFormDateStr(int flag, final String time) {
        //flag=0 表示获取的是当前月经天数所用的天数
        int days;
        if (flag == 1) {
            ArrayList mensList = DbUtil.getInstance().mensSelect(time);
            days = Integer.parseInt(((Map) mensList.get(0)).get("mensDays").toString());
        } else {
            String daysStr = mensDaysText.getText().toString();
            days = Integer.parseInt(daysStr.substring(0, daysStr.length() - 1));
        }

        Date date = StringUtils.toDate2(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, (cal.get(Calendar.DATE) + days));
        return cal.getTime().getTime();

    }

    /**
     * Uses the absolute gap, so an outTime before the start gives the same count as one after it;
     * getDayFromSecond turns that gap into the returned count.
     */
    public int getDaysFromDate(String startTime, long outTime) {
        Date startDate = StringUtils.toDate2(startTime);
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        int count2 = (int) StringUtils.getDayFromSecond(Math.abs(startCal.getTime().getTime() - outTime));
        return count2;

    }


    /**
     * The allowed range runs from ten months ago to today, with today preselected. A negative
     * month is rolled into the previous year by the lenient Calendar, and only year, month and day
     * are shown.
     */
    @OnClick(R.id.lastMensTimeText)
    public void selLastDateView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        startDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) - 10, endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                lastMensTimeText.setText(StringUtils.getYyyyMmDdFromDate2(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)
                .setTitleText("最近一次月经时间")
                .isCyclic(false)//是否循环滚动
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色 Night mode
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Index 6 preselects "7天", and the chosen label, with its unit, is written straight into the
     * field.
     */
    @OnClick(R.id.mensDaysText)
    public void selMensDaysView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PreparePregnancyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mensDays.get(options1).toString();
                mensDaysText.setText(tx);
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        }).setTitleText("月经天数")//标题文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色 Night mode
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvOptions.setPicker(mensDays);
        pvOptions.setSelectOptions(6);
        pvOptions.show();
    }

    /**
     * Index 13 preselects "28天" from the 15 to 60 day list.
     */
    @OnClick(R.id.mensCircleText)
    public void mensCycleView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PreparePregnancyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mensCircle.get(options1).toString();
                mensCircleText.setText(tx);
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        }).setTitleText("月经周期")//标题文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色 Night mode
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvOptions.setPicker(mensCircle);
        pvOptions.setSelectOptions(13);
        pvOptions.show();
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    /**
     * Any empty field stops with a hint. Otherwise it parses the fields into the days and circle
     * fields, which getOvu's callback needs, and stores the start time after getOvu has built its
     * dialog.
     */
    @OnClick(R.id.submitView)
    public void submitView() {
        if (lastMensTimeText.getText().toString().length() == 0 || mensDaysText.getText().toString().length() == 0 || mensCircleText.getText().toString().length() == 0) {
            mSVProgressHUD.showInfoWithStatus("请填写完整");
        } else {
            Date date = StringUtils.getDateFromChinaTime(lastMensTimeText.getText().toString());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String daysStr = mensDaysText.getText().toString();
            days = Integer.parseInt(daysStr.substring(0, daysStr.length() - 1));
            String circleStr = mensCircleText.getText().toString();
            circle = Integer.parseInt(circleStr.substring(0, circleStr.length() - 1));

            getOvu(date, circle);
            SharedPreUtil.getInstance().setMenstruationTime(date);
        }
    }

    /**
     * Ovulation is taken as 14 days before the cycle's end, start + cycle - 14. If the current
     * cycle's last day, start + cycle - 1, is today or later, that cycle is used: a 28-day cycle
     * that began 10 days ago gives 4 days from now. Otherwise the start is moved ahead by the
     * multiple of the cycle that StringUtils.mm1 returns for the days elapsed. The dialog's yes
     * button saves the values and runs the overlap check.
     */
    public void getOvu(Date date, final int cycle) {
        Calendar ovulationDay = Calendar.getInstance();
        ovulationDay.setTime(date);
        //本次周期的最后一天
        ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + cycle - 1);
        int subInsideDay = StringUtils.getDayFromTimeSubNoAbs(StringUtils.getYyyyMmDdFromDate(ovulationDay.getTime()), StringUtils.getYyyyMmDdFromDate(new Date()));
        if (subInsideDay >= 0) {
            //表示根据上次月经计算出来的排卵期是今天之后
            ovulationDay.setTime(date);
            ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + cycle - 14);
        } else {
            //小于零表示已经过了今天
            int subMultiple = StringUtils.mm1(StringUtils.getDaySub(date), cycle);

            ovulationDay.setTime(date);
            ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + subMultiple * cycle - 14);
        }

        // 计算出排卵日期后，解析出年月日

        ovuStr = StringUtils.getYyyyMmDdFromDate(ovulationDay.getTime());

        new ZyDialog(this, "您的排卵日为", ovuStr, "确定", "取消", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                // Saves the cycle, the days field from submitView and the ovulation day before
                // mensDateProcess reads the fields again for the database.
                SharedPreUtil.getInstance().saveMenstruationCycle(cycle + "");
                SharedPreUtil.getInstance().saveMenstruationDays(days + "");
                SharedPreUtil.getInstance().savePre(ovulationDay.getTime());
                mensDateProcess();
            }

            @Override
            public void onNoClick() {

            }
        }).showDialog();
    }

    /**
     * Same computation as getOvu, but it only returns the formatted day, with no dialog and no
     * saving; initData uses it for the status card.
     */
    public String getOvuStr(Date date, final int cycle) {
        Calendar ovulationDay = Calendar.getInstance();
        ovulationDay.setTime(date);
        //本次周期的最后一天
        ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + cycle - 1);
        int subInsideDay = StringUtils.getDayFromTimeSubNoAbs(StringUtils.getYyyyMmDdFromDate(ovulationDay.getTime()), StringUtils.getYyyyMmDdFromDate(new Date()));
        if (subInsideDay >= 0) {
            //表示根据上次月经计算出来的排卵期是今天之后
            ovulationDay.setTime(date);
            ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + cycle - 14);
        } else {
            //小于零表示已经过了今天
            int subMultiple = StringUtils.mm1(StringUtils.getDaySub(date), cycle);

            ovulationDay.setTime(date);
            ovulationDay.set(Calendar.DAY_OF_MONTH, ovulationDay.get(Calendar.DAY_OF_MONTH) + subMultiple * cycle - 14);
        }

        // 计算出排卵日期后，解析出年月日
        String ovuDate = StringUtils.getYyyyMmDdFromDate(ovulationDay.getTime());
        return ovuDate;
    }

    /**
     * Finishes every activity tracked by AppManager after launching the main screen, then this
     * one.
     */
    public void goToMain() {
        startActivity(MainActivity.class, null);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    /**
     * Called 500 ms after each insert, merge or replace, and from the status card, with the start,
     * period days, cycle and ovulation day.
     */
    public void modifyStatus(String lastMensTime, int days, int circle, String ovuDate) {
    }


    @OnClick({R.id.relativeMotherText, R.id.relativeFatherText, R.id.goPrePregText})
    public void onViewClicked(View view) {
        // The two relative options behave like radio buttons: the tapped one turns pink with the
        // selected icon, the other turns grey, and relation records which is chosen.
        switch (view.getId()) {
            case R.id.relativeMotherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);

                relativeFatherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);
                relation = 1;
                break;
            case R.id.relativeFatherText:

                relativeMotherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);

                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);
                relation = 2;
                break;
            case R.id.goPrePregText:
                appContext.startActivity(ExpectDateSetActivity.class, PreparePregnancyActivity.this);
                // The analytics event names the switch from this status to the one
                // ExpectDateSetActivity sets.
                AnalyticsTracker.event(getApplicationContext(),"status_change_quick","from=pregpre,to=preging");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the one ended in onPause, so each visit is paired.
        AnalyticsTracker.pageStart("status_prepare_pregnancy");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_prepare_pregnancy");
        AnalyticsTracker.pause(this);
    }
}
