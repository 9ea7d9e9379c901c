/*
 * Estimates fetal weight from a gestational week between 13 and 40 and three measurements typed by
 * the user: BPD, AC and FL. Each of the three tables holds one "centre,spread" string per week,
 * with index 0 for week 13. submit reads the selected week's row and accepts each measurement only
 * within centre minus spread to centre plus spread, rounded to two decimals; otherwise a dialog
 * shows the allowed range. When all three pass, one formula gives the weight for the input, for
 * the upper bounds and for the lower bounds, and the three results are passed as strings to
 * ToolBabyWeightCalResultActivity. weekSelect must be run first, since it sets the week label and
 * number that submit relies on.
 */
package com.jaldera.womanhelper.ui.tool.babyWeight;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.DialogUtil;
import com.jaldera.womanhelper.common.TextViewMiddleBold;
import com.jaldera.womanhelper.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ToolBabyWeightCalActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextViewMiddleBold barTitle;
    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.weekText)
    TextView weekText;
    @BindView(R.id.bpdEdit)
    EditText bpdEdit;
    @BindView(R.id.acEdit)
    EditText acEdit;
    @BindView(R.id.flEdit)
    EditText flEdit;
    @BindView(R.id.submitRel)
    RelativeLayout submitRel;
    @BindView(R.id.weekLinear)
    LinearLayout weekLinear;
    @BindView(R.id.bpdLinear)
    LinearLayout bpdLinear;
    @BindView(R.id.acLinear)
    LinearLayout acLinear;
    @BindView(R.id.flLinear)
    LinearLayout flLinear;

    /**
     * The four lists are aligned by index: index i in any of them means week 13 + i.
     */
    private ArrayList<String> weekList = new ArrayList<String>();//孕周
    private ArrayList<String> bpdList = new ArrayList<String>();//双顶径 BPD
    private ArrayList<String> acList = new ArrayList<String>();//腹围 AC
    private ArrayList<String> flList = new ArrayList<String>();//股骨长 FL

    /**
     * Stays 0 until a week is picked. submit stops early on an empty week label, so the lookup at
     * weekSelect - 13 never runs with -13.
     */
    private int weekSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_baby_weight_cal);

        //状态栏
        appContext.setStatusBarColor(this, 0, true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//全屏显示

        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    public void initData() {

        // The layout is drawn under the status bar because of the fullscreen flag, so the bar is
        // pushed down by the status bar height.
        barRel.setPadding(0, JUtils.getStatusBarHeight(), 0, 0);

        barTitle.setText("胎儿体重计算器");

        barRight.setVisibility(View.VISIBLE);
        barRightText.setText("帮助");

        // Adds 28 entries, "13" to "40", one for each row in the three measurement tables.
        for (int i = 13; i <= 40; i++) {
            weekList.add(i + "");
        }

        addBpd();
        addAc();
        addFl();

        //统计
        AnalyticsTracker.event(getApplicationContext(), "tool_baby_weight_click", "entry=calculator");
    }

    public void initEvent() {

        // All three watchers do the same thing: turn a lone "." into "0." so the text begins with
        // a digit.
        bpdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // setText here fires this watcher again, but the text is then two characters long,
                // so it does not recurse. The cursor is moved to the end so the user keeps typing
                // after the decimal point.
                if (bpdEdit.getText().length() == 1 && ".".equals(bpdEdit.getText().toString())) {
                    bpdEdit.setText("0.");
                    bpdEdit.setSelection(bpdEdit.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        acEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (acEdit.getText().length() == 1 && ".".equals(acEdit.getText().toString())) {
                    acEdit.setText("0.");
                    acEdit.setSelection(acEdit.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        flEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (flEdit.getText().length() == 1 && ".".equals(flEdit.getText().toString())) {
                    flEdit.setText("0.");
                    flEdit.setSelection(flEdit.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 28 rows, row i for week 13 + i. Each row is "a,b", and submit accepts a BPD from a - b to a
     * + b.
     */
    public void addBpd() {

        bpdList.add("2.52,0.25");
        bpdList.add("2.83,0.57");
        bpdList.add("3.23,0.51");
        bpdList.add("3.62,0.58");
        bpdList.add("3.97,0.44");

        bpdList.add("4.25,0.53");
        bpdList.add("4.52,0.53");
        bpdList.add("4.88,0.58");
        bpdList.add("5.22,0.42");
        bpdList.add("5.45,0.57");

        bpdList.add("5.80,0.44");
        bpdList.add("6.05,0.50");
        bpdList.add("6.39,0.70");
        bpdList.add("6.68,0.61");
        bpdList.add("6.98,0.57");

        bpdList.add("7.24,0.65");
        bpdList.add("7.50,0.65");
        bpdList.add("7.83,0.62");
        bpdList.add("8.06,0.60");
        bpdList.add("8.17,0.65");

        bpdList.add("8.50,0.47");
        bpdList.add("8.61,0.63");
        bpdList.add("8.70,0.55");
        bpdList.add("8.81,0.57");
        bpdList.add("9.00,0.63");

        bpdList.add("9.08,0.59");
        bpdList.add("9.21,0.59");
        bpdList.add("9.28,0.50");
    }

    /**
     * Same layout as the BPD table: 28 rows from week 13, each read as centre and spread for AC.
     */
    public void addAc() {
        acList.add("6.90,1.65");
        acList.add("7.77,1.82");
        acList.add("9.13,1.56");
        acList.add("10.32,1.92");
        acList.add("11.49,1.62");

        acList.add("12.41,1.89");
        acList.add("13.59,2.30");
        acList.add("14.80,1.89");
        acList.add("15.62,1.84");
        acList.add("16.70,2.23");

        acList.add("17.90,1.85");
        acList.add("18.74,2.23");
        acList.add("19.64,2.20");
        acList.add("20.62,2.30");
        acList.add("21.81,2.12");

        acList.add("22.86,2.41");
        acList.add("23.71,1.50");
        acList.add("24.88,2.03");
        acList.add("25.78,2.32");
        acList.add("26.20,2.33");

        acList.add("27.78,2.30");
        acList.add("27.99,2.55");
        acList.add("28.74,2.88");
        acList.add("29.44,2.83");
        acList.add("30.14,2.17");

        acList.add("30.63,2.83");
        acList.add("31.34,3.12");
        acList.add("31.49,2.79");
    }

    /**
     * Same layout again for FL: 28 rows from week 13, each a centre and a spread.
     */
    public void addFl() {
        flList.add("1.17,0.31");
        flList.add("1.38,0.48");
        flList.add("1.74,0.58");
        flList.add("2.10,0.51");
        flList.add("2.52,0.44");

        flList.add("2.71,0.46");
        flList.add("3.03,0.50");
        flList.add("3.35,0.47");
        flList.add("3.64,0.40");
        flList.add("3.82,0.47");

        flList.add("4.21,0.41");
        flList.add("4.36,0.51");
        flList.add("4.65,0.42");
        flList.add("4.87,0.41");
        flList.add("5.10,0.41");

        flList.add("5.35,0.55");
        flList.add("5.61,0.44");
        flList.add("5.77,0.47");
        flList.add("6.03,0.38");
        flList.add("6.43,0.49");

        flList.add("6.52,0.46");
        flList.add("6.62,0.43");
        flList.add("6.71,0.45");
        flList.add("6.95,0.47");
        flList.add("7.10,0.52");

        flList.add("7.20,0.43");
        flList.add("7.34,0.53");
        flList.add("7.40,0.53");
    }

    /**
     * One handler serves all four ids: back closes, right opens help, the week row opens the
     * picker, and submit runs the check and calculation.
     */
    @OnClick({R.id.barBack, R.id.barRight, R.id.weekLinear, R.id.submitRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack://关闭
            {
                finish();
            }
            break;

            case R.id.barRight://帮助
            {
                appContext.startActivity(ToolBabyWeightHelpActivity.class, this);
            }
            break;

            case R.id.weekLinear://孕周
            {
                weekSelect();
            }
            break;

            case R.id.submitRel://结果
            {
                submit();
            }
            break;

        }
    }

    public void weekSelect() {

        // options1 is an index into weekList. The label shows the week with a "周" suffix, and
        // weekSelect keeps the same week as an int for the table lookup.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                weekText.setText(weekList.get(options1).toString() + "周");
                weekSelect = StringUtils.getIntFromString(weekList.get(options1).toString());

            }

            @Override
            public void onOptionsSelectCancel() {

            }
        })
                .setTitleText("选择孕周")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setSubCalSize(15)
                .setTitleColor(getResources().getColor(R.color.black_222222))
                .setSubmitColor(getResources().getColor(R.color.text_pink))
                .setCancelColor(getResources().getColor(R.color.grey_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isDialog(false)
                .setLabels("周", "", "")
                .build();

        pvOptions.setPicker(weekList);
        // The picker always opens on index 0, week 13, even after a week was chosen before.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }


    /**
     * Shows a dialog that a touch outside does not close; only the OK text dismisses it. If the
     * dialog has no view, it is left showing without any text set.
     */
    public void dialogHint(String title, String desc) {

        final DialogUtil dialog = new DialogUtil(this, R.layout.dialog_hint);

        dialog.setIsCanceledOutside(false);
        dialog.show();

        View view = dialog.getView();
        if (view == null) return;

        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        TextView descText = (TextView) view.findViewById(R.id.descText);
        TextView okText = (TextView) view.findViewById(R.id.okText);

        titleText.setText(title);
        descText.setText(desc);

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void submit() {

        // An empty week label means no week was picked, and this check is the only guard on the
        // index used below.
        if (StringUtils.isEmpty(weekText.getText().toString())) {
            mSVProgressHUD.showInfoWithStatus("请选择正确孕周");
            return;
        }

        //双顶径
        String[] bpdArray = bpdList.get(weekSelect - 13).split(",");
        // For week 13 the row is "2.52,0.25", which gives 2.27 and 2.77.
        float bpd0 = StringUtils.getFloatFromString(bpdArray[0]) - StringUtils.getFloatFromString(bpdArray[1]);
        float bpd1 = StringUtils.getFloatFromString(bpdArray[0]) + StringUtils.getFloatFromString(bpdArray[1]);

        // BigDecimal of a float keeps its binary error, for example 2.52f - 0.25f is a little
        // under 2.27. HALF_UP rounding to two places brings it back to 2.27 before the bounds are
        // compared and shown.
        BigDecimal bigDecimal = new BigDecimal(bpd0);
        float bpdLow = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bigDecimal = new BigDecimal(bpd1);
        float bpdHigh = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        float bpdValue = StringUtils.getFloatFromString(bpdEdit.getText().toString());
        // Both bounds are inclusive. Each of the three checks returns after its dialog, so only
        // the first failing measurement is reported.
        if (bpdValue < bpdLow || bpdValue > bpdHigh) {
            dialogHint("请输入双顶径的正确范围：", bpdLow + "cm～" + bpdHigh + "cm");
            return;
        }

        //腹围
        String[] acArray = acList.get(weekSelect - 13).split(",");
        // Week 13 AC row "6.90,1.65" gives the range 5.25 to 8.55.
        float ac0 = StringUtils.getFloatFromString(acArray[0]) - StringUtils.getFloatFromString(acArray[1]);
        float ac1 = StringUtils.getFloatFromString(acArray[0]) + StringUtils.getFloatFromString(acArray[1]);

        bigDecimal = new BigDecimal(ac0);
        float acLow = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bigDecimal = new BigDecimal(ac1);
        float acHigh = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        float acValue = StringUtils.getFloatFromString(acEdit.getText().toString());
        if (acValue < acLow || acValue > acHigh) {
            dialogHint("请输入腹围的正确范围：", acLow + "cm～" + acHigh + "cm");
            return;
        }

        //股骨长
        String[] flArray = flList.get(weekSelect - 13).split(",");
        // Week 13 FL row "1.17,0.31" gives the range 0.86 to 1.48.
        float fl0 = StringUtils.getFloatFromString(flArray[0]) - StringUtils.getFloatFromString(flArray[1]);
        float fl1 = StringUtils.getFloatFromString(flArray[0]) + StringUtils.getFloatFromString(flArray[1]);

        bigDecimal = new BigDecimal(fl0);
        float flLow = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bigDecimal = new BigDecimal(fl1);
        float flHigh = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        float flValue = StringUtils.getFloatFromString(flEdit.getText().toString());
        if (flValue < flLow || flValue > flHigh) {
            dialogHint("请输入股骨长的正确范围：", flLow + "cm～" + flHigh + "cm");
            return;
        }

        // Fetal weight(g) = 1.07*BPD^3 + 0.3*AC^2*FL
        double value0 = 1.07f * Math.pow(bpdValue,3) + 0.3 * Math.pow(acValue,2) * flValue ;
        // The same formula is applied to the upper and the lower bounds. For week 13 with the
        // centres 2.52, 6.90 and 1.17, it gives 1.07 × 16.00 + 0.3 × 47.61 × 1.17 ≈ 17.12 + 16.71
        // ≈ 33.8.
        double value1 = 1.07f * Math.pow(bpdHigh,3) + 0.3 * Math.pow(acHigh,2) * flHigh ;
        double value2 = 1.07f * Math.pow(bpdLow,3) + 0.3 * Math.pow(acLow,2) * flLow ;

        // The three doubles are turned into strings and passed in the order input, high, low.
        appContext.startActivity(ToolBabyWeightCalResultActivity.class, this, new String[]{value0+"",value1+"",value2+""});
    }

    /**
     * Page timing for analytics starts here and ends in onPause under the same page name.
     */
    protected void onResume() {
        super.onResume();
        //统计
        AnalyticsTracker.pageStart("tool_baby_weight_calculator");
        AnalyticsTracker.resume(this);
    }

    protected void onPause() {
        super.onPause();
        //统计
        AnalyticsTracker.pageEnd("tool_baby_weight_calculator");
        AnalyticsTracker.pause(this);
    }

}
