/*
 * Lets the user pick an expected due date directly, choosing from tomorrow up to 259 days ahead,
 * and submit it. onCreate binds the views, registers the screen with AppManager and applies the
 * remote config switches that show the relative selector and the quick status links.
 * pregTimeSetView stores the confirmed pick in selectedDate, and submitView passes it to
 * modifyStatus only once it is set. onViewClicked either opens another status screen or toggles
 * relation between 1 and 2.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.statuschoice.preged.BabyListActivity;
import com.jaldera.womanhelper.ui.statuschoice.pregpre.PreparePregnancyActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 预产期选时间
 */
public class ExpectDateChoiceTimeActivity extends BaseActivity {
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.pregTimeSetText)
    TextView pregTimeSetText;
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
     * Spinner that mHandler replaces and hudDismiss closes.
     */
    KProgressHUD hud;
    /**
     * Set to 1 by the mother option (also the starting value) and to 2 by the father option.
     */
    private int relation = 1;
    /**
     * Null until the picker is confirmed; submitView checks it.
     */
    private Date selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expect_date_set_time);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The code after this line touches the bound views, so binding has to happen first.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        barTitle.setText("预产期设置");
        barTitle.setTextSize(18);
        barTitle.getPaint().setFakeBoldText(true);
        Data data = appContext.getAppConfig();
        // When the switch is not 1 the row keeps its layout visibility, because there is no else
        // branch.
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
    }

    public void loadNetTodo() {

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hudDismiss();
            // Any previous spinner is dismissed first, so at most one is on screen.
            hud = KProgressHUD.create(ExpectDateChoiceTimeActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };

    /**
     * 返回
     */
    @OnClick(R.id.barBack)
    public void barBack() {
        finish();
    }

    /**
     * 选择预产期时间
     */
    @OnClick(R.id.pregTimeSetView)
    public void pregTimeSetView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The earliest selectable date is tomorrow, so today and past dates cannot be chosen.
        startDate.add(Calendar.DATE, 1);
        // Lenient Calendar rolls the day overflow into later months. The latest date is today plus
        // 259 days, and the picker opens there because setDate uses endDate.
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 259);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs only on confirm; cancelling keeps the earlier selection.
                selectedDate = date;
                pregTimeSetText.setText(StringUtils.getYyyyMmDdFromDate2(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("预产期")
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
     * 提交
     */
    @OnClick(R.id.submitView)
    public void submitView() {
        // Without this check a null date would reach modifyStatus.
        if (selectedDate == null) {
            mSVProgressHUD.showInfoWithStatus("请选择预产期");
            return;
        }
        modifyStatus(selectedDate);
    }

    public void modifyStatus(Date date) {

    }

    /**
     * 快捷切换状态、选择身份
     */
    @OnClick({R.id.relativeMotherText, R.id.relativeFatherText, R.id.goBabyText, R.id.goPrePregText})
    public void onViewClicked(View view) {
        // The quick links open another status screen and log status_change_quick with this screen
        // as the source; the relative options restyle the two labels and set relation.
        switch (view.getId()) {
            case R.id.goBabyText:
                appContext.startActivity(BabyListActivity.class, this);
                AnalyticsTracker.event(getApplicationContext(), "status_change_quick", "from=preging_choice_time,to=preged");
                break;
            case R.id.goPrePregText:
                appContext.startActivity(PreparePregnancyActivity.class, this);
                AnalyticsTracker.event(getApplicationContext(), "status_change_quick", "from=preging_choice_time,to=pregpre");
                break;
            case R.id.relativeMotherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);
                // Mother chosen: pink text with the selected icon on the mother label, grey text
                // with the unselected icon on the father label.
                relation = 1;
                break;
            case R.id.relativeFatherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_no, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_select_yes, 0, 0, 0);
                // Mirror of the mother case for the father option.
                relation = 2;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as pageEnd in onPause, so the two calls pair up.
        AnalyticsTracker.pageStart("status_expect_date_choice_time");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_expect_date_choice_time");
        AnalyticsTracker.pause(this);
    }

    /**
     * 进入主页面
     */
    public void goToMain() {
        // Finishes every activity registered with AppManager after starting the main screen, then
        // finishes this one too.
        startActivity(MainActivity.class, null);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    /**
     * 销毁进度条
     */
    public void hudDismiss() {
        // Swallows failures from dismiss, for example when the spinner's window is already gone.
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception e) {
            //do nothing
        }
    }
}
