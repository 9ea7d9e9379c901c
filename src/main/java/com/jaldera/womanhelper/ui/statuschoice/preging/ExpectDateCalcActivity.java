/*
 * Lets the user pick a last menstrual period date and a cycle length, then works out an expected
 * due date and shows it. onCreate binds the views, registers the screen with AppManager and calls
 * initData, which fills the cycle list and applies the remote config switches. The two picker
 * handlers store their results in selectedDate and in the text of mensCycleText. submitView checks
 * that both are set, calcPregDate turns them into a date, and confirming the dialog passes that
 * date to modifyStatus. onViewClicked either opens another status screen or toggles relation
 * between 1 and 2.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.statuschoice.preged.BabyListActivity;
import com.jaldera.womanhelper.ui.statuschoice.pregpre.PreparePregnancyActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 预产期计算
 */
public class ExpectDateCalcActivity extends BaseActivity {
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.selectTimeText)
    TextView selectTimeText;
    @BindView(R.id.mensCycleText)
    TextView mensCycleText;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeLinear)
    LinearLayout relativeLinear;
    @BindView(R.id.goBabyText)
    TextView goBabyText;
    @BindView(R.id.goPrePregText)
    TextView goPrePregText;
    /**
     * Progress spinner owned by this screen; mHandler replaces it and hudDismiss closes it.
     */
    KProgressHUD hud;
    /**
     * Cycle picker labels, one per day count from 15 to 60; calcPregDate parses the chosen label
     * back into a number.
     */
    private ArrayList<String> mensCircle = new ArrayList<>();
    /**
     * Chosen relative: 1 after the mother option is tapped (also the starting value), 2 after the
     * father option.
     */
    private int relation = 1;
    /**
     * Stays null until the date picker is confirmed; submitView refuses to continue while it is
     * null.
     */
    private Date selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expect_date_calc);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // Must come after ButterKnife.bind, because initData writes to the bound views, which are
        // still null before binding.
        initData();
    }

    /**
     * Each message dismisses any current spinner first, so only one cancellable spinner is shown
     * at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hudDismiss();
            hud = KProgressHUD.create(ExpectDateCalcActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };

    /**
     * 初始化数据
     */
    public void initData() {
        barTitle.setText("计算预产期");
        barTitle.setTextSize(18);
        barTitle.getPaint().setFakeBoldText(true);
        Data data = appContext.getAppConfig();
        // There is no else branch, so when the switch is not 1 the row keeps whatever visibility
        // the layout gives it. The quick-switch links below are set explicitly both ways.
        if (data != null && data.getContentConfig() != null && data.getContentConfig().getSwitchStatusChangeRelative() == 1) {
            relativeLinear.setVisibility(View.VISIBLE);
        }
        //快捷功能
        if (data != null && data.getContentConfig() != null && data.getContentConfig().getSwitchQuickChangeStatus() == 1) {
            goBabyText.setVisibility(View.VISIBLE);
            goPrePregText.setVisibility(View.VISIBLE);
        } else {
            goBabyText.setVisibility(View.GONE);
            goPrePregText.setVisibility(View.GONE);
        }
        // Adds 46 labels, so index = days − 15; for example index 13 is "28天". This runs once from
        // onCreate, and a second call would append a duplicate 15–60 run.
        for (int i = 15; i <= 60; i++) {
            mensCircle.add(i + "天");
        }
    }

    public void loadNetTodo() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.barBack)
    public void barBack() {
        finish();
    }

    /**
     * 选择日期
     */
    @OnClick(R.id.selectTimeView)
    public void selectTimeView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient, so a negative day of month rolls back across months and years; the
        // earliest selectable date is today minus 296 days, with the current time of day kept.
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 296);
        // The latest selectable date is 21 days ago, and the picker also opens on it, because
        // setDate is given endDate.
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) - 21);
        // The picker shows only year, month and day; the listener runs only on confirm, so
        // cancelling leaves the previous selection in place.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                // Only the formatted text is shown; calcPregDate works from the stored Date, not
                // from this text.
                selectTimeText.setText(StringUtils.getYyyyMmDdFromDate2(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("末次月经")
                .isCyclic(false)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 选择月经周期
     */
    @OnClick(R.id.mensCycleView)
    public void mensCycleView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mensCircle directly. The label's trailing unit character is
                // removed later by calcPregDate.
                mensCycleText.setText(mensCircle.get(options1).toString());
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
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)
                .build();
        pvOptions.setPicker(mensCircle);//一级选择器
        // Preselects index 13, which is the 28-day entry (15 + 13).
        pvOptions.setSelectOptions(13);
        pvOptions.show();
    }

    /**
     * 提交
     */
    @OnClick(R.id.submitView)
    public void submitView() {
        // Both checks are needed: the cycle text being non-empty is what stops calcPregDate's
        // substring end from becoming −1.
        if (selectedDate == null || mensCycleText.getText().toString().length() == 0) {
            mSVProgressHUD.showInfoWithStatus("请将信息填写完整");
            return;
        }
        // Final so that the dialog's yes callback can pass this same computed date to
        // modifyStatus.
        final Date pregTime = calcPregDate(selectedDate);
        ZyDialog zyDialog = new ZyDialog(this, "您的预产期为", StringUtils.getYyyyMmDdFromDate2(pregTime), "确定", "取消", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                modifyStatus(pregTime);
            }

            @Override
            public void onNoClick() {

            }
        });
        zyDialog.showDialog();
    }

    /**
     * Receives the computed due date when the user taps yes in the dialog opened by submitView.
     */
    public void modifyStatus(Date date) {

    }

    /**
     * 计算预产期
     *
     * @param menstrualTime 末次月经日期
     * @return 预产期
     */
    private Date calcPregDate(Date menstrualTime) {
        // The end index drops the last character, so "28天" gives "28". An empty text would make
        // the end index −1, which is why submitView guards first.
        int startLength = 0, endLength = mensCycleText.getText().toString().length() - 1;
        String tempMens = mensCycleText.getText().toString().substring(startLength, endLength);
        // The number is read by StringUtils.getIntFromString; this works only because every label
        // comes from mensCircle.
        int mensDays = StringUtils.getIntFromString(tempMens);
        // The offset is 252 plus the cycle length. A 28-day cycle gives 280 days, 15 days gives
        // 267, and 60 days gives 312.
        int subDays = 280 - 28 + mensDays;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(menstrualTime);
        // Calendar.add carries into later months and years. For example, a 28-day cycle moves the
        // date forward 280 days, which usually lands in the following year.
        calendar.add(Calendar.DAY_OF_YEAR, subDays);
        return calendar.getTime();
    }

    /**
     * 快捷切换状态、选择身份
     */
    @OnClick({R.id.relativeMotherText, R.id.relativeFatherText, R.id.goBabyText, R.id.goPrePregText})
    public void onViewClicked(View view) {
        // The two quick links open other status screens and log a status_change_quick event; the
        // two relative options restyle both labels and set relation.
        switch (view.getId()) {
            case R.id.goBabyText:
                appContext.startActivity(BabyListActivity.class, this);
                AnalyticsTracker.event(getApplicationContext(), "status_change_quick", "from=preging_calc,to=preged");
                break;
            case R.id.goPrePregText:
                appContext.startActivity(PreparePregnancyActivity.class, this);
                AnalyticsTracker.event(getApplicationContext(), "status_change_quick", "from=preging_calc,to=pregpre");
                break;
            case R.id.relativeMotherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);
                // Mother chosen: the mother label gets pink text with the selected icon, and the
                // father label gets grey text with the unselected icon.
                relation = 1;
                break;
            case R.id.relativeFatherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);
                // Mirror of the mother case, setting relation to 2.
                relation = 2;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same page name, so each visible period is
        // timed.
        AnalyticsTracker.pageStart("status_expect_date_calc");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_expect_date_calc");
        AnalyticsTracker.pause(this);
    }

    /**
     * 进入主页面
     */
    public void goToMain() {
        // Opens the main screen, then finishes every activity registered with AppManager,
        // including this one from onCreate, and also finishes this one directly.
        startActivity(MainActivity.class, null);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    /**
     * 销毁进度条
     */
    public void hudDismiss() {
        // Any exception from dismiss is swallowed, so calling this when the spinner's window is
        // already gone does not crash.
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception e) {
            //do nothing
        }
    }
}
