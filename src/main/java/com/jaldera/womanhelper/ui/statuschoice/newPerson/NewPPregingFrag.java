/*
 * Lets a pregnant user set a due date, either directly or by computing it from the last menstrual
 * period and the cycle length, and records whether the user is the mother or the father. Tapping a
 * field opens a date or options picker whose callback stores the choice, updates the text view and
 * calls checkSubmitStatus, which decides whether submitting is enabled. hintChangeText swaps
 * between the direct-input panel and the calculation panel and flips isInputTime, which selects
 * the rule checkSubmitStatus applies and the submit branch taken. On submit, the chosen or
 * computed date goes to modifyStatus; in calculation mode a confirmation dialog comes first.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NewPPregingFrag extends Fragment {
    protected Activity mActivity;
    @BindView(R.id.inputTimeText)
    TextView inputTimeText;
    @BindView(R.id.lastMensTimeText)
    TextView lastMensTimeText;
    @BindView(R.id.mensDaysText)
    TextView mensDaysText;
    @BindView(R.id.calLinear)
    LinearLayout calLinear;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeLinear)
    LinearLayout relativeLinear;
    @BindView(R.id.submitImage)
    ImageView submitImage;
    @BindView(R.id.submitImage2)
    ImageView submitImage2;
    @BindView(R.id.hintChangeText)
    TextView hintChangeText;
    @BindView(R.id.inputLinear)
    LinearLayout inputLinear;
    private Date selectedDate;          //预产期
    private Date calDate;                  //末次月经日期
    private AppContext appContext;
    private SVProgressHUD mSVProgressHUD;
    /**
     * True while the direct due-date panel is shown and false while the last-period calculation
     * panel is shown; only the hintChangeText tap changes it.
     */
    private boolean isInputTime=true;
    /**
     * Set only by checkSubmitStatus; it guards the submit branch so taps are ignored until the
     * current mode has its inputs.
     */
    private boolean isSubmitAllow=false;
    /**
     * Labels for the cycle picker, filled by initData with 15 through 60 days (46 entries);
     * calcPregDate parses the number back out of the chosen label.
     */
    private ArrayList<String> mensCircle = new ArrayList<>();
    /**
     * 1 after the mother option is tapped and 2 after the father option; it starts at 1, matching
     * the mother option.
     */
    private int relation=1;
    KProgressHUD hud;
    /**
     * On any message, dismisses the current progress HUD and shows a new cancellable spinner on
     * mActivity, so hud only refers to the latest one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hudDismiss();
            hud = KProgressHUD.create(mActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because onCreate and the pickers need an Activity, and onAttach runs before
        // onCreate.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();
        mSVProgressHUD = new SVProgressHUD(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_p_choice_preging_frag, container, false);
        // Binding must happen before initData, which writes to inputTimeText and the submit
        // images.
        ButterKnife.bind(this, rootView);


        initData();
        return rootView;
    }

    public void initData() {
        selectedDate  = new Date();
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(selectedDate);
        // Calendar is lenient, so a day-of-month past the month's end rolls forward into later
        // months; for example, day 10 + 258 becomes 268 and normalizes to the date 258 days ahead.
        selectedCal.set(Calendar.DAY_OF_MONTH, selectedCal.get(Calendar.DAY_OF_MONTH) + 258);
        selectedDate=selectedCal.getTime();
        inputTimeText.setText(StringUtils.getYyyyMmDdFromDate2(selectedDate));
        // selectedDate is non-null here, so in the default input mode submitting starts enabled.
        checkSubmitStatus();
        for (int i = 15; i <= 60; i++)
            mensCircle.add(i + "天");      //月经周期数据

    }


    @OnClick({R.id.inputTimeText, R.id.lastMensTimeText, R.id.mensDaysText, R.id.relativeMotherText, R.id.relativeFatherText, R.id.submitImage2, R.id.hintChangeText})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.inputTimeText:
                pregTimeSetView();
                break;
            case R.id.lastMensTimeText:
                selectTimeView();
                break;
            case R.id.mensDaysText:
                mensCycleView();
                break;
            case R.id.relativeMotherText:
                // Highlights the tapped option in pink with the selected drawable and greys out
                // the other, so the two act as a radio pair.
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_y, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_n, 0, 0, 0);
                relation = 1;
                break;
            case R.id.relativeFatherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_n, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_y, 0, 0, 0);
                relation = 2;
                break;
            case R.id.submitImage2:
                // isSubmitAllow stays false until checkSubmitStatus approves the current mode, so
                // early taps do nothing.
                if(isSubmitAllow){
                    if(isInputTime){
                        modifyStatus(selectedDate);
                    }else {
                        if(calDate!=null){
                            // In calculation mode the due date is derived only at submit time,
                            // from the stored last-period date and the cycle text. It is shown for
                            // confirmation before modifyStatus runs, and cancelling leaves all
                            // state unchanged.
                            Date pregDate = calcPregDate(calDate);
                            new ZyDialog(mActivity, "您的预产期为",
                                    StringUtils.getYyyyMmDdFromDate2(pregDate), "确定", "取消", new ZyDialog.OnClickListener() {
                                @Override
                                public void onYesClick() {
                                    modifyStatus(pregDate);
                                }

                                @Override
                                public void onNoClick() {

                                }
                            }).showDialog();
                        }
                    }
                }
                break;
            case R.id.hintChangeText:
                // The visibility of inputLinear, not isInputTime, decides which way the swap goes;
                // the new label names the mode the next tap will switch to.
                boolean  flag=inputLinear.getVisibility() == View.VISIBLE;
                if(flag){
                    inputLinear.setVisibility(View.GONE);
                    calLinear.setVisibility(View.VISIBLE);
                    hintChangeText.setText("输入预产期>>");
                    isInputTime=false;
                }else{
                    inputLinear.setVisibility(View.VISIBLE);
                    calLinear.setVisibility(View.GONE);
                    hintChangeText.setText("计算预产期>>");
                    isInputTime=true;
                }
                // Re-evaluated because the two modes have different requirements; for example,
                // switching to calculation before picking a last-period date disables submitting.
                checkSubmitStatus();
                break;
        }
    }

    /**
     * Shows submitImage, which has no click handler, while inputs are incomplete and submitImage2,
     * which submits, once they are complete, and mirrors this in isSubmitAllow.
     */
    public void checkSubmitStatus(){
        if(isInputTime){
            if(selectedDate==null){
                submitImage.setVisibility(View.VISIBLE);
                submitImage2.setVisibility(View.GONE);
                isSubmitAllow=false;
            }else {
                submitImage.setVisibility(View.GONE);
                submitImage2.setVisibility(View.VISIBLE);
                isSubmitAllow=true;
            }
        }else {
            // Calculation mode needs both a last-period date and a chosen cycle; mensDaysText
            // stays empty until the cycle picker's callback sets it.
            if(calDate==null||mensDaysText.getText().toString().length()==0){
                submitImage.setVisibility(View.VISIBLE);
                submitImage2.setVisibility(View.GONE);
                isSubmitAllow=false;
            }else {
                submitImage.setVisibility(View.GONE);
                submitImage2.setVisibility(View.VISIBLE);
                isSubmitAllow=true;
            }
        }
    }

    public void pregTimeSetView() {
        // Offers dates from today up to 258 days ahead, with the latest date preselected; endDate
        // also starts at now, so setting its day-of-month from startDate's day plus 258 lands 258
        // days ahead.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTime(new Date());
        endDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + 258);   //258天之后的时间
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调,预产期
                selectedDate =date;
                inputTimeText.setText(StringUtils.getYyyyMmDdFromDate2(date));
                checkSubmitStatus();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("预产期")//标题文字
                .isCyclic(false)
                .setDate(endDate)//设置选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)
                .build();
        pvTime.show();
    }

    public void selectTimeView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Allowed last-period dates run from 296 days ago to 21 days ago, and the picker opens on
        // the most recent allowed date.
        startDate.set(Calendar.DAY_OF_MONTH,startDate.get(Calendar.DAY_OF_MONTH)-296);     //296天之前的时间
        endDate.set(Calendar.DAY_OF_MONTH,endDate.get(Calendar.DAY_OF_MONTH)-21);          //21天之前的时间
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date calDate, View v) {//选中事件回调,计算预产期日期
                // The parameter shadows the field, hence the qualified assignment.
                NewPPregingFrag.this.calDate  =calDate;
                lastMensTimeText.setText(StringUtils.getYyyyMmDdFromDate2(calDate));
                checkSubmitStatus();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("末次月经")//标题文字
                .isCyclic(false)
                .setDate(endDate)//设置选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)
                .build();
        pvTime.show();
    }




    public void mensCycleView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mensCircle.get(options1).toString() ;
                mensDaysText.setText(tx);
                checkSubmitStatus();
            }

            @Override
            public void onOptionsSelectCancel() {

            }
        })
                .setTitleText("月经周期")
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)
                .build();
        pvOptions.setPicker(mensCircle);   //一级选择器
        // Index 13 preselects the 28-day entry (15 + 13 = 28), the same default calcPregDate uses
        // when no number parses.
        pvOptions.setSelectOptions(13);
        pvOptions.show();
    }

    /**
     * Uses the last period date, shifted by the selected cycle length's difference from 28 days.
     */
    private Date calcPregDate(Date lastMensDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(lastMensDate);
        int cycleDays = 28;
        try {
            // Strips the day suffix from labels like those in mensCircle; text that does not parse
            // keeps the 28-day default, which means no shift.
            cycleDays = Integer.parseInt(mensDaysText.getText().toString().replace("天", "").trim());
        } catch (NumberFormatException e) {
        }
        // Longer cycles push the date later and shorter ones earlier: a 35-day cycle adds 7 days
        // and a 21-day cycle subtracts 7, giving 287 or 273 days after the last period once the
        // 280 days below are added.
        cal.add(Calendar.DAY_OF_YEAR, cycleDays - 28);
        // For example, a last period on Jan 1 gives a due date of Oct 8 in a non-leap year (Jan 1
        // + 280 days, 40 weeks), as in ExpectDateCalcActivity.
        cal.add(Calendar.DAY_OF_YEAR, 280); //加上280天，40周
        Date startDate = cal.getTime();
        return startDate;
    }


    public void loadNetTodo(){
    }

    public void modifyStatus(Date inputDate) {
    }

    public void goToMain() {
        // Launches MainActivity through the application's helper, then finishes the hosting
        // activity so Back does not return here.
        appContext.startActivity(MainActivity.class, mActivity);
        mActivity.finish();
    }

    public void hudDismiss() {
        // Dismiss failures are swallowed so callers such as mHandler always go on to show a new
        // HUD.
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
