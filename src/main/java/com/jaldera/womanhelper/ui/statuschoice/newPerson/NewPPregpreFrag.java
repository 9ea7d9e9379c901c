/*
 * Collects the last period's start date, the period length and the cycle length through picker
 * dialogs, then stores them as a menstrual record through DbUtil. Submitting checks the three
 * fields, computes an ovulation date and asks the user to confirm it in a ZyDialog. Confirming
 * saves the values to SharedPreUtil and runs mensDateProcess, which tests the new range against
 * the stored records just before and after it. With no conflict the record is inserted and the
 * previous record is closed; with a conflict on one side, a popup offers to merge with or replace
 * that neighbour. The three text fields are the shared state: each later step re-reads and parses
 * them, so their "number followed by 天" format must stay stable.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class NewPPregpreFrag extends Fragment {
    /**
     * Filled only by the pickers; their text is the sole copy of the user's choices, parsed again
     * at every step.
     */
    @BindView(R.id.lastMensTimeText)
    TextView lastMensTimeText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.mensCircleText)
    TextView mensCircleText;
    /**
     * checkBtn shows submitImage and submitImage2 alternately, and only submitImage2 has a click
     * handler, so submitting works only once all three fields have text.
     */
    @BindView(R.id.submitImage)
    ImageView submitImage;
    @BindView(R.id.submitImage2)
    ImageView submitImage2;

    /**
     * Built by initData: cycle lengths 15 to 60 days (46 entries) and period lengths 1 to 15 days,
     * each a number followed by 天.
     */
    private ArrayList<String> mensCircle = new ArrayList<>();
    private ArrayList<String> mensDays = new ArrayList<>();
    public SVProgressHUD mSVProgressHUD;
    protected Activity mActivity;
    private int relation = 1;
    private AppContext appContext;
    private boolean curExpect;
    private String flag;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Kept so the pickers, popup, dialogs and HUD, all built after attach, have an activity to
        // use.
        mActivity = (Activity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();
        // Relies on mActivity, which onAttach sets before onCreate runs.
        mSVProgressHUD = new SVProgressHUD(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.new_p_choice_pregpre_frag, container, false);
        // Binding must come first, because the views it fills are used by every handler.
        ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    public void initData(){

        // Clearing first keeps the lists from doubling when the view is recreated and initData
        // runs again.
        mensCircle.clear();
        mensDays.clear();
        for(int i = 15; i <= 60; i++){
            mensCircle.add(i+"天");
        }
        for(int i = 1; i <= 15; i++){
            mensDays.add(i+"天");
        }
    }

    /**
     * Sends each tap to the picker for that field, or to submitView for the active submit image.
     */
    @OnClick({R.id.lastMensTimeText, R.id.mensDaysText, R.id.mensCircleText, R.id.submitImage2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lastMensTimeText:
                selLastDateView();
                break;
            case R.id.mensDaysText:
                selMensDaysView();
                break;
            case R.id.mensCircleText:
                mensCycleView();
                break;
            case R.id.submitImage2:
                submitView();
                break;

        }
    }

    public void checkBtn(){
        // If any field is empty, the inactive image is shown; once all three have text, the active
        // one is shown. Called after each picker selection.
        if(lastMensTimeText.getText().toString().length() == 0
                || mensDaysText.getText().toString().length() == 0
                || mensCircleText.getText().toString().length() == 0){
            submitImage.setVisibility(View.VISIBLE);
            submitImage2.setVisibility(View.GONE);
        }else {
            submitImage.setVisibility(View.GONE);
            submitImage2.setVisibility(View.VISIBLE);
        }
    }


    public void selLastDateView(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date curDate = new Date();
        endDate.setTime(curDate);
        // Month minus 10 can go negative, and the lenient Calendar rolls it into the previous
        // year. This gives a range from ten months ago to today, with today preselected.
        startDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH)-10,endDate.get(Calendar.DAY_OF_MONTH));

        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This text is later parsed by getYyyyMmDdFromTimeTextView with the pattern
                // yyyy年MM月dd日, so the format written here has to match that pattern or the parse
                // yields an empty string.
                lastMensTimeText.setText(StringUtils.getYyyyMmDdFromDate2(date));
                checkBtn();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("最近一次月经时间")
                .isCyclic(false)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    public void selMensDaysView(){
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker has a single column, so options1 indexes mensDays directly.
                mensDaysText.setText(mensDays.get(options1).toString());
                checkBtn();
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setTitleText("月经天数")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(mensDays);//条件选择器初始化
        // Index 6 preselects 7天, since entries start at 1.
        pvOptions.setSelectOptions(6);
        pvOptions.show();
    }

    public void mensCycleView(){
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mensCircleText.setText(mensCircle.get(options1).toString());
                checkBtn();

            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })

                .setTitleText("月经周期")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(mensCircle);//条件选择器初始化
        // Index 13 preselects 28天, since entries start at 15.
        pvOptions.setSelectOptions(13);
        pvOptions.show();

    }

    /**
     * Runs after the ovulation dialog is confirmed. It checks the fields again, then builds the
     * new period window, from its start to start plus days plus 3, and tests it against the stored
     * records on each side of the start.
     */
    public void mensDateProcess() {
        String mensDateStr = lastMensTimeText.getText().toString();

        if(StringUtils.isEmpty(mensDateStr)){
            mSVProgressHUD.showErrorWithStatus("请选择月经开始时间");
            return;
        }
        String mensCycleStr = mensCircleText.getText().toString();
        if(StringUtils.isEmpty(mensCycleStr)){
            mSVProgressHUD.showErrorWithStatus("请选择月经周期");
            return;
        }
        String mensDayStr = mensDaysText.getText().toString();
        if(StringUtils.isEmpty(mensDayStr)){
            mSVProgressHUD.showErrorWithStatus("请选择月经天数");
            return;
        }

        // Converted to yyyy-MM-dd, the form passed to the DbUtil queries.
        String lastMensDate = getYyyyMmDdFromTimeTextView();
        Date date = StringUtils.getDateFromStr(lastMensDate);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        long lastMensMinTime = endDate.getTime().getTime();

        // Strips the trailing 天, so 5天 becomes 5.
        int days = Integer.parseInt(mensDayStr.substring(0,mensDayStr.length()-1));
        //日历 +3天 特意
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+days+3);

        // The window ends days plus 3 after the start. A 5-day period starting on day 30 of a
        // 31-day month ends on day 7 of the next month, because the lenient Calendar rolls the
        // overflowing day over.
        long lastMensMaxTime = endDate.getTime().getTime();

        boolean flagPre = this.preMatch(lastMensDate,lastMensMinTime);
        boolean flagNext = this.nextMatch(lastMensDate,lastMensMaxTime);
        // If both sides are clear, a new record is inserted; if both conflict, only a toast is
        // shown. A single conflict opens the popup with 0 for the earlier record or 1 for the
        // later one, and the merge and replace handlers use that to pick the neighbour.
        if(flagPre && flagNext){
            this.addInsertToDb();
        }else{
            if(!flagPre && !flagNext){
                JUtils.Toast("该时间与前后均有冲突，请重新选择时间");
            }else{
                if(!flagPre){
                    this.getPopWin(0,lastMensDate);
                }else{
                    this.getPopWin(1,lastMensDate);
                }
            }
        }

    }
    /**
     * Returns false when the new start falls before the previous record's window ends, that is,
     * its start plus its days plus 3. A previous record starting on day 0 with 5 days has a window
     * ending on day 8, so a new start on day 7 conflicts and one on day 8 does not. If there is no
     * previous record, there is no conflict.
     */
    public boolean preMatch(String lastMensDate,long lastMensMinTime){
        ArrayList arrayList = DbUtil.getInstance().mensSelectPre(lastMensDate);
        if(arrayList.size() != 0){
            // Only the first returned row is checked; the casts need mensTime to be present and
            // mensDays to be stored as an Integer.
            String mensTimeTemp = ((Map)arrayList.get(0)).get("mensTime").toString();
            int mensDays = ((Integer)((Map)arrayList.get(0)).get("mensDays")).intValue();
            Date date = StringUtils.getDateFromStr(mensTimeTemp);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(date);
            //日历 +3天 特意
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+mensDays+3);

            long mensMaxTemp = endDate.getTime().getTime();
            if(lastMensMinTime < mensMaxTemp){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
    /**
     * Returns false when the new window end from mensDateProcess is later than the next record's
     * start. A new 5-day period starting on day 0 has a window end of day 8, so a next record
     * starting on day 8 passes and one starting on day 7 conflicts. If there is no later record,
     * there is no conflict.
     */
    public boolean nextMatch(String lastMensDate,long lastMensMaxTime){
        ArrayList arrayList = DbUtil.getInstance().mensSelectNext(lastMensDate);
        if(arrayList.size() != 0){
            String mensTimeTemp = ((Map)arrayList.get(0)).get("mensTime").toString();
            int mensDays = ((Integer)((Map)arrayList.get(0)).get("mensDays")).intValue();
            Date date = StringUtils.getDateFromStr(mensTimeTemp);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(date);
            long mensMinTemp = endDate.getTime().getTime();

            //日历 +3天 特意
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+mensDays+3);


            if(lastMensMaxTime > mensMinTemp){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
    /**
     * Inserts the new record, then closes the previous one, shows success, and after 500 ms passes
     * the re-read fields with ovuStr to modifyStatus.
     */
    public void addInsertToDb(){
        String lastMensDate = getYyyyMmDdFromTimeTextView();
        String mensCycleStr = mensCircleText.getText().toString();
        // Same suffix strip as elsewhere: 28天 becomes 28.
        int mensCycle = Integer.parseInt(mensCycleStr.substring(0,mensCycleStr.length()-1));

        String mensDaysStr = mensDaysText.getText().toString();
        int mensDays = Integer.parseInt(mensDaysStr.substring(0,mensDaysStr.length()-1));


        Date date = StringUtils.toDate2(lastMensDate);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        //日历 +days-1天得到下次月经时间
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+mensCycle-1);

        // The end date is start plus cycle minus 1, so a 28-day cycle starting on day 1 ends on
        // day 28, the day before the next expected start.
        String token = appContext.getToken();
        DbUtil.getInstance().mensInsert(lastMensDate,mensCycle,mensDays,18, StringUtils.getYyyyMmDdFromDate(endDate.getTime()),token);

        // Runs after the insert so the record before this start gets its cycle and end set
        // relative to the new one.
        processPreDataByCurTime(lastMensDate);

        //更新该版状态
        mSVProgressHUD.showSuccessWithStatus("添加成功");
        // Runs on the main thread 500 ms later and re-reads the three fields; ovuStr was set by
        // getOvu, which comes before this call in the submit flow.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String lastMenTime = StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString()));
                int mensDayInt = StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length()-1));
                int mensCircleInt = StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length()-1));
                modifyStatus(lastMenTime,mensDayInt ,mensCircleInt ,ovuStr);
            }
        },500);
    }
    /**
     * Sets the previous record's cycle to the gap in days and its end to the day before time,
     * unless the gap is over 42 days, in which case that record is left unchanged. A gap of 0 is
     * stored as 1. For example, a previous record starting 30 days before time gets cycle 30 and
     * ends the day before time.
     */
    public void processPreDataByCurTime(String time){
        ArrayList arrayList = DbUtil.getInstance().mensSelectPre(time);
        if(arrayList.size() != 0){
            String mensTimeTemp = ((Map)arrayList.get(0)).get("mensTime").toString();
            //与上一次月经相隔的天数
            int days = StringUtils.getDayFromTimeSub(time,mensTimeTemp);
            //如果相隔大于42天
            if(days > 42){
                return;
            }else{
                if(days == 0)days=1;
                //如果不大于42天，更新即可
                Date date = StringUtils.toDate2(time);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(date);
                //日历 -1天
                endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)-1);
                // Passes the previous record's start, the gap and the new end date.
                DbUtil.getInstance().mensUpdate(mensTimeTemp,days,StringUtils.getYyyyMmDdFromDate(endDate.getTime()));
            }
        }else{
            return;
        }
    }
    /**
     * Parses the picker text (yyyy年MM月dd日) and reformats it as yyyy-MM-dd; any parse failure,
     * including empty text, returns an empty string.
     */
    public String getYyyyMmDdFromTimeTextView(){
        try{
            //创建一个格式化日期对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            String str = sdf2.format(sdf.parse(lastMensTimeText.getText().toString()));
            return str;
        }catch (Exception e){
            return "";
        }
    }

    //弹框
    private PopupWindow popupWindow;
    /**
     * Toggles the conflict popup: if one is already showing, it is dismissed and nothing else
     * happens, which is how each button closes it. flag picks the neighbour (0 for the earlier
     * record, 1 for the later) and time is the new start in yyyy-MM-dd; the button handlers
     * capture these values from the call that opened the popup.
     */
    protected void getPopWin(int flag,String time) {
        if (popupWindow != null && popupWindow.isShowing()) {// 如果不为空，点击按钮隐藏
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }else {
            // 获得焦点不会被覆盖
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            View v = inflater.inflate(R.layout.pop_me_status_hint, null);
            // Full-screen and focusable, so the popup covers the activity and takes its input.
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationPop2);
            popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            // Touches that reach the root view, outside the clickable buttons, close the popup.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    return false;
                }
            });

            TextView mergeText =  v.findViewById(R.id.mergeText);
            TextView replaceText =  v.findViewById(R.id.replaceText);
            TextView cancelText =  v.findViewById(R.id.cancelText);

            mergeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called while the popup is showing, so it only dismisses it; the arguments
                    // are ignored.
                    getPopWin(0,"");
                    if(flag == 0){
                        perMerge(time);
                    }else{
                        lastMerge(time);
                    }
                }
            });
            replaceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup, then overwrites the conflicting neighbour with the new
                    // values.
                    getPopWin(0,"");
                    replace(flag,time);
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPopWin(0,"");
                }
            });


        }
    }

    /**
     * Merges the new period into the earlier record and keeps that record's start. The cycle
     * becomes the days from that start to whichever end is later, plus 1. For example, a record
     * starting on day 0 with 5 days ends on day 5, and a new 5-day period from day 3 ends on day
     * 8, so the cycle is 9. The period length is recomputed from the record's stored end date,
     * counting both ends.
     */
    public void perMerge(String lastMensDate){
        ArrayList arrayList = DbUtil.getInstance().mensSelectPre(lastMensDate);

        // Reached from the popup after preMatch reported a conflict, so the earlier row is
        // expected to exist.
        String mensTime = ((Map)arrayList.get(0)).get("mensTime").toString();
        long mensTimeLong = getTimeFormDateStr(1,mensTime);
        long lastMensTimeLong = getTimeFormDateStr(0,lastMensDate);
        int days;
        if(mensTimeLong > lastMensTimeLong){
            days = getDaysFromDate(mensTime,mensTimeLong);
        }else{
            days = getDaysFromDate(mensTime,lastMensTimeLong);
        }

        //day延长
        days += 1;
        //获得前一段的月经开始天到
        ArrayList arrayList1 = DbUtil.getInstance().mensSelect(mensTime);

        String mensEndTime = ((Map)arrayList1.get(0)).get("mensEndTime").toString();
        int mensDays = StringUtils.getDayFromTimeSub(mensEndTime,mensTime);
        mensDays += 1;
        DbUtil.getInstance().mensUpdate(mensTime,mensTime,mensDays,days,mensEndTime);

        mSVProgressHUD.showSuccessWithStatus("合并成功");

        // Same delayed modifyStatus call as after an insert, using the field values and ovuStr.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String lastMenTime = StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString()));
                int mensDayInt = StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length()-1));
                int mensCircleInt = StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length()-1));

                modifyStatus(lastMenTime,mensDayInt ,mensCircleInt ,ovuStr);
            }
        },500);

    }

    /**
     * Moves the later record's start back to the new date and extends its cycle to the later
     * period end, plus one day. If a record exists before the new date, that record is then closed
     * on the day before and its cycle set to the gap. arrayList2 is read before the
     * update, so it reflects the record's old start.
     */
    public void lastMerge(String lastMensDate){
        ArrayList arrayList = DbUtil.getInstance().mensSelectNext(lastMensDate);

        String mensTime = ((Map)arrayList.get(0)).get("mensTime").toString();
        long mensTimeLong = getTimeFormDateStr(1,mensTime);

        long lastMensTimeLong = getTimeFormDateStr(0,lastMensDate);
        int days;
        // Takes the later of the two ends, measured from the new start. A new 5-day period from
        // day 0 ends on day 5, and a next record from day 3 with 6 days ends on day 9, so the
        // cycle becomes 9 plus 1, that is 10.
        if(mensTimeLong > lastMensTimeLong){
            days = getDaysFromDate(lastMensDate,mensTimeLong);
        }else{
            days = getDaysFromDate(lastMensDate,lastMensTimeLong);
        }

        //day延长
        days += 1;

        //获得下一段的月经开始天到
        ArrayList arrayList1 = DbUtil.getInstance().mensSelect(mensTime);
        String mensEndTime = ((Map)arrayList1.get(0)).get("mensEndTime").toString();
        // The period length runs from the new start to the next record's stored end, counting both
        // ends.
        int mensDays = StringUtils.getDayFromTimeSub(mensEndTime,lastMensDate);
        mensDays += 1;

        //获得上一次月经时间
        ArrayList arrayList2 = DbUtil.getInstance().mensSelectPre(lastMensDate);
        DbUtil.getInstance().mensUpdate(mensTime,lastMensDate,mensDays,days,mensEndTime);


        if(arrayList2.size() != 0){
            String lastNextLastMensTime = ((Map)arrayList2.get(0)).get("mensTime").toString();
            Calendar calendar = Calendar.getInstance();
            // The earlier record now ends the day before the new start, and its cycle counts from
            // its start through that end, inclusive.
            calendar.setTime(StringUtils.toDate2(lastMensDate));
            //日历 -1天
            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)-1);
            String lastNextLastMensEndTime = StringUtils.getYyyyMmDdFromDate(calendar.getTime());

            int lastMensDays = StringUtils.getDayFromTimeSub(lastNextLastMensEndTime,lastNextLastMensTime);
            lastMensDays += 1;
            DbUtil.getInstance().mensUpdate(lastNextLastMensTime,lastMensDays,lastNextLastMensEndTime);

        }

        mSVProgressHUD.showSuccessWithStatus("合并成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String lastMenTime = StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString()));
                int mensDayInt = StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length()-1));
                int mensCircleInt = StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length()-1));

                modifyStatus(lastMenTime,mensDayInt ,mensCircleInt ,ovuStr);

            }
        },500);
    }

    /**
     * Overwrites the conflicting neighbour (earlier for flag 0, later for 1), found by its start,
     * with the fields' start, cycle and period length and an end of start plus cycle minus 1.
     * Unlike addInsertToDb, it does not adjust the record before it.
     */
    public void replace(int flag,String lastMensDate){
        String mensTime = null;
        if(flag == 0){
            ArrayList arrayList = DbUtil.getInstance().mensSelectPre(lastMensDate);
            mensTime = ((Map)arrayList.get(0)).get("mensTime").toString();
        }else{
            ArrayList arrayList = DbUtil.getInstance().mensSelectNext(lastMensDate);
            mensTime = ((Map)arrayList.get(0)).get("mensTime").toString();
        }
        String newLastMensDate = getYyyyMmDdFromTimeTextView();
        String mensCycleStr = mensCircleText.getText().toString();
        int mensCycle = Integer.parseInt(mensCycleStr.substring(0,mensCycleStr.length()-1));

        String mensDaysStr = mensDaysText.getText().toString();
        int mensDays = Integer.parseInt(mensDaysStr.substring(0,mensDaysStr.length()-1));


        Date date = StringUtils.toDate2(newLastMensDate);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        //日历 +days-1天得到下次月经时间
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+mensCycle-1);

        DbUtil.getInstance().mensUpdate(mensTime,newLastMensDate,mensCycle,mensDays,18, StringUtils.getYyyyMmDdFromDate(endDate.getTime()));

        mSVProgressHUD.showSuccessWithStatus("替换成功");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String lastMenTime = StringUtils.getYyyyMmDdFromDate(StringUtils.toDate(lastMensTimeText.getText().toString()));
                int mensDayInt = StringUtils.getIntFromString(mensDaysText.getText().toString().substring(0, mensDaysText.getText().toString().length()-1));
                int mensCircleInt = StringUtils.getIntFromString(mensCircleText.getText().toString().substring(0, mensCircleText.getText().toString().length()-1));

                modifyStatus(lastMenTime,mensDayInt ,mensCircleInt ,ovuStr);
            }
        },500);
    }
    //得到毫秒值
    public long getTimeFormDateStr(int flag,String mensTime){
        // Returns the millisecond time of a period's end, which is start plus its days. The days
        // come from the stored record when flag is 1 and from the period-length field otherwise. A
        // 5-day period starting on day 10 ends at day 15.
        int days;
        if(flag == 1){
            ArrayList arrayList = DbUtil.getInstance().mensSelect(mensTime);
            days = Integer.parseInt(((Map)arrayList.get(0)).get("mensDays").toString());
        }else {
            String mensDaysStr = mensDaysText.getText().toString();
            days = Integer.parseInt(mensDaysStr.substring(0,mensDaysStr.length()-1));
        }
        Date date = StringUtils.toDate2(mensTime);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        //日历 +days天
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+days);
        long time = endDate.getTime().getTime();
        return time;
    }
    /**
     * Whole days between mensTime and mensLastTime in either order, from
     * StringUtils.getDayFromSecond on the absolute millisecond gap.
     */
    public int getDaysFromDate(String mensTime,long mensLastTime){
        Date date = StringUtils.toDate2(mensTime);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        long startTime = endDate.getTime().getTime();

        long dayTemp = Math.abs(startTime-mensLastTime);
        int rel = (int)StringUtils.getDayFromSecond(dayTemp);
        return rel;
    }

    /**
     * Parsed in submitView; days is read again when the ovulation dialog is confirmed.
     */
    private int days;
    private int circle;
    /**
     * Entry point of the save flow: it checks and parses the fields, then hands off to getOvu,
     * whose dialog continues the flow.
     */
    public void submitView(){
        if(lastMensTimeText.getText().toString().length() == 0
                || mensDaysText.getText().toString().length() == 0
                || mensCircleText.getText().toString().length() == 0){
            mSVProgressHUD.showInfoWithStatus("请填写完整");
        }else {
            Date lastMensTime = StringUtils.getDateFromChinaTime(lastMensTimeText.getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastMensTime);
            //月经天数
            String mensDays = mensDaysText.getText().toString();
            days = Integer.parseInt(mensDays.substring(0,mensDays.length()-1));
            //月经周期
            String mensCircle = mensCircleText.getText().toString();
            circle = Integer.parseInt(mensCircle.substring(0,mensCircle.length()-1));
            //排卵日
            getOvu(lastMensTime,circle);
            // Stored right away, whether the ovulation dialog is later confirmed or cancelled.
            SharedPreUtil.getInstance().setMenstruationTime(lastMensTime);
        }
    }
    /**
     * Set by getOvu and passed to modifyStatus after each save, merge or replace.
     */
    private String ovuStr;
    /**
     * First finds the cycle's last day, start plus cycle minus 1. If
     * StringUtils.getDayFromTimeSubNoAbs of that day and today is at least 0, ovulation is start
     * plus cycle minus 14. Otherwise the start is moved forward by m cycles, with m from
     * StringUtils.mm1 of the days since the start. A 28-day cycle from day 0 gives day 14 in the
     * first case.
     */
    public void getOvu(Date startDate, final int cycle){
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(startDate);
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+cycle-1);
        //当前日期是未来时间
        if(StringUtils.getDayFromTimeSubNoAbs(StringUtils.getYyyyMmDdFromDate(endDate.getTime()),StringUtils.getYyyyMmDdFromDate(new Date())) >= 0){
            endDate.setTime(startDate);
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+cycle-14);
        }else{
            //当前日期是过去时间
            int daySub = StringUtils.getDaySub(startDate);
            int m = StringUtils.mm1(daySub,cycle);
            endDate.setTime(startDate);
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+m*cycle-14);
        }
        ovuStr = StringUtils.getYyyyMmDdFromDate(endDate.getTime());
        // Confirming saves cycle, period length and the ovulation date, then runs mensDateProcess;
        // cancelling ends the flow without any DbUtil write.
        new ZyDialog(mActivity, "您的排卵日为",ovuStr, "确定", "取消", new ZyDialog.OnClickListener() {

            @Override
            public void onYesClick() {
                SharedPreUtil.getInstance().saveMenstruationCycle(cycle+"");
                SharedPreUtil.getInstance().saveMenstruationDays(days+"");
                // endDate holds the ovulation date by the time the button is pressed, since the
                // callback reads it after the computation above.
                SharedPreUtil.getInstance().savePre(endDate.getTime());
                mensDateProcess();

            }

            @Override
            public void onNoClick() {

            }
        }).showDialog();
    }

    /**
     * Same computation as getOvu, but it only returns the date, with no dialog and no stored
     * state.
     */
    public String getOvuStr(Date startDate, final int cycle){
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(startDate);
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+cycle-1);
        //当前日期是未来时间
        if(StringUtils.getDayFromTimeSubNoAbs(StringUtils.getYyyyMmDdFromDate(endDate.getTime()),StringUtils.getYyyyMmDdFromDate(new Date())) >= 0){
            endDate.setTime(startDate);
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+cycle-14);
        }else{
            //当前日期是过去时间
            int daySub = StringUtils.getDaySub(startDate);
            int m = StringUtils.mm1(daySub,cycle);
            endDate.setTime(startDate);
            endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)+m*cycle-14);
        }

        return StringUtils.getYyyyMmDdFromDate(endDate.getTime());
    }

    /**
     * Opens MainActivity through AppContext and closes the host activity.
     */
    public void goToMain(){
        appContext.startActivity(MainActivity.class, mActivity);
        mActivity.finish();
    }


    public void modifyStatus(String time,int days,int cycle,String ovuTime){

    }
}
