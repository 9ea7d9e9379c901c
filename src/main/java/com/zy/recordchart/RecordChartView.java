/*
 * Builds a chart screen from the record_chart layout: a column of y-axis labels on the left, a
 * horizontal scroll view holding a ChartView, and a hint panel with value and age text. setParam
 * must be called before setData, because setData and the steps it posts read the unit, name,
 * steps, colours and theme stored there. setData parses both JSON strings and fills the label
 * column, then posts two runnables so the label positions are measured after layout, before the
 * chart is sized and given its data. Scrolling passes scrollX to chartView.caleX, and hintCallback
 * turns a reported position into hint texts and a RecordChartCallback call.
 */
package com.zy.recordchart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightData;
import com.zy.recordchart.inteface.HintCallback;
import com.zy.recordchart.inteface.RecordChartCallback;
import com.zy.recordchart.util.ScreenDensityTransitionUtil;

import java.util.ArrayList;
import java.util.Collections;

public class RecordChartView extends RelativeLayout {
    private LinearLayout leftLinear;
    private TextView topText;
    private ZyHorizontalScrollView scrollView;
    private ChartView chartView;
    private LinearLayout hintLinear;
    private TextView hintText;
    private TextView ageText;
    private TextView verStrokeText;

    private String unit;
    private String name;
    private int minY;
    /**
     * Value step between labels before scaling by floatStep; 10 unless setParam changes it.
     */
    private int stepY = 10;
    /**
     * 浮点精度系数
     */
    private int floatStep = 1;
    /**
     * 1 selects the blue hint panel styling in setData; other values keep the layout's own look.
     */
    private int themeType;
    private int screenWidth;
    private int polygonColor;
    private int editLineColor;
    private String jsonEditStr;
    private boolean isShowStandard = true;

    /**
     * Pixel y of each label row plus a leading 0, filled on the first showChartRight call and kept
     * for later calls.
     */
    private ArrayList<Integer> yPositionList = new ArrayList<>();
    private ArrayList<HeightWeightData> list;
    private ArrayList<DrawEditData> drawEditList;
    /**
     * Label values from top to bottom, in floatStep units; rebuilt on each setData whose data
     * parses.
     */
    private ArrayList<Integer> verBarList = new ArrayList<>();
    private String typeStr;

    private RecordChartCallback recordChartCallback;

    public RecordChartView(Context context) {
        super(context);
        setupView(context);
    }

    public RecordChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public RecordChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.record_chart, RecordChartView.this, true);
        leftLinear = findViewById(R.id.leftLinear);
        topText = findViewById(R.id.topText);
        scrollView = findViewById(R.id.scrollView);
        chartView = findViewById(R.id.chartView);
        hintLinear = findViewById(R.id.hintLinear);
        hintText = findViewById(R.id.hintText);
        ageText = findViewById(R.id.ageText);
        verStrokeText = findViewById(R.id.verStrokeText);

        // Each horizontal scroll change passes the new scrollX to the chart so it can report the
        // entry at that position.
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                chartView.caleX(scrollX);
            }
        });
    }

    /**
     * 设置图表数据
     *
     * @param unit      单位
     * @param minY      最小数值
     * @param stepY     间隔
     * @param themeType 风格 0默认 1浅蓝色
     */
    public void setParam(String unit, String name, int minY, int stepY, int floatStep, int themeType, int screenWidth, int polygonColor, int editLineColor, boolean isShowStandard) {
        this.unit = unit;
        this.name = name;
        this.minY = minY;
        this.stepY = stepY;
        // floatStep is kept at 1 or more, so the label text never divides by zero and the scaled
        // step keeps the sign of stepY.
        if (floatStep < 1) {
            this.floatStep = 1;
        } else {
            this.floatStep = floatStep;
        }
        this.themeType = themeType;
        this.screenWidth = screenWidth;
        this.polygonColor = polygonColor;
        this.editLineColor = editLineColor;
        this.isShowStandard = isShowStandard;
    }

    public void setData(RecordChartCallback recordChartCallback, String data, String jsonEditStr) {
        this.list = new Gson().fromJson(data, new TypeToken<ArrayList<HeightWeightData>>() {
        }.getType());

        // If the data JSON parses to null, nothing changes, not even the previous label values.
        if (this.list == null) {
            return;
        } else {
            verBarList.clear();
        }
        this.drawEditList = new Gson().fromJson(jsonEditStr, new TypeToken<ArrayList<DrawEditData>>() {
        }.getType());
        this.recordChartCallback = recordChartCallback;
        this.jsonEditStr = jsonEditStr;

        //设置单位
        topText.setText(unit);
        typeStr = name;
        //设置主题
        if (themeType == 1) {
            hintLinear.setBackground(getContext().getResources().getDrawable(R.drawable.char_bg_stroke_radius_100_solid_blue_blue_s));
            hintText.setTextColor(editLineColor);
            ageText.setTextColor(editLineColor);
            verStrokeText.setBackground(getContext().getResources().getDrawable(R.drawable.char_ver_stroke_line_blue_s));
        }

        //设置纵向dp数量与值
        int scaledStepY = stepY * floatStep;
        int valueY = minY;
        // Thirteen label values starting one scaled step above minY, e.g. minY 40, stepY 10 and
        // floatStep 1 give 50, 60 up to 170; after the reverse, 170 comes first as the top row.
        for (int i = 0; i < 13; i++) {
            valueY += scaledStepY;
            verBarList.add(valueY);
        }
        //反转方便操作
        Collections.reverse(verBarList);

        // Adds the label rows; the padding and chart sizing below need them laid out first.
        showBarLeft();

        // A zero-delay post runs after the current layout pass; the nested post lets the new
        // padding take effect before showChartRight measures the column.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //不延时的话int childHeight = leftLinear.getChildAt(0).getMeasuredHeight()无法获取高度
                int childHeight = leftLinear.getChildAt(0).getHeight() / 2;
                // Pads the column by half a label row on each side; the row centres measured later
                // include this offset.
                leftLinear.setPadding(0, childHeight, 0, childHeight);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //确保layout布局xml出来后再执行
                        showChartRight(screenWidth);
                    }
                }, 0);
            }
        }, 0);
    }

    /**
     * y轴
     */
    public void showBarLeft() {
        // Rows are built only once, so later setData calls keep the first label texts and
        // visibility.
        if (leftLinear.getChildCount() != 0) {
            return;
        }
        for (int i = 0; i < verBarList.size(); i++) {
            //x轴数量决定
            View view = View.inflate(getContext(), R.layout.chart_bar_left, null);
            leftLinear.addView(view);
            TextView textView = view.findViewById(R.id.text);
            textView.setText("" + verBarList.get(i) / floatStep);
            //判断隐藏
            if (i < 3) {
                textView.setVisibility(View.INVISIBLE);
            }
        }
        // An extra invisible row closes the column, so 13 labels give 14 children.
        View view = View.inflate(getContext(), R.layout.chart_bar_left, null);
        leftLinear.addView(view);
        view.setVisibility(View.INVISIBLE);
    }


    public void showChartRight(int screenWidth) {
        // The scroll view takes the label column's height so chart rows line up with label rows.
        scrollView.getLayoutParams().height = leftLinear.getMeasuredHeight();
        scrollView.setBackgroundColor(Color.WHITE);

        //获取TextView的Y坐标值
        if (yPositionList.size() == 0) {
            // Each row's y is its centre minus 10 px; with 14 rows and the leading 0 this gives 15
            // positions, the last of which becomes the chart's bottom line.
            for (int j = 0; j < leftLinear.getChildCount(); j++) {
                int y = (int) leftLinear.getChildAt(j).getY() + leftLinear.getChildAt(j).getHeight() / 2 - 10;
                yPositionList.add(y);
            }
            yPositionList.add(0, 0);
        }
        //宽度
        int horizontalBarWidth = (screenWidth / 2 - ScreenDensityTransitionUtil.dipToPx(getContext(), 40)) / 2;
        //上下留空间
        for (int i = 0; i < 2; i++) {
            // Column width is half the screen minus the dipToPx result for 40, halved again:
            // screenWidth 1080 with a 120 px result gives (540 - 120) / 2 = 210. Two placeholder
            // entries with month -1 go in front of the data on every call and count towards the
            // chart width, e.g. 20 records give 22 * 210 = 4620 px.
            HeightWeightData data = new HeightWeightData();
            data.setMonth(-1);
            list.add(0, data);
        }
        chartView.setLayoutParams(new LinearLayout.LayoutParams(list.size() * horizontalBarWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // The chart gets the scaled step, the child count as its row count, and a bottom value one
        // scaled step below the lowest label, which works out to minY. The callback passed here is
        // this view's HintCallback field.
        chartView.setData(hintCallback, list, horizontalBarWidth, yPositionList, stepY * floatStep, leftLinear.getChildCount(), leftLinear.getMeasuredHeight(), verBarList.get(verBarList.size() - 1) - stepY * floatStep, polygonColor, jsonEditStr, editLineColor, floatStep, isShowStandard);

        //设置点击掉框大小及高度
        int barHeight = yPositionList.get(yPositionList.size() - 1) - yPositionList.get(yPositionList.size() - 2);
        // barHeight is the pitch between the last two row positions; the hint panel spans two rows
        // and starts 10 px short of one row down, and the vertical stroke is four rows shorter
        // than the column.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintLinear.getLayoutParams();
        layoutParams.height = barHeight * 2;
        layoutParams.topMargin = barHeight - 10;
        hintLinear.setLayoutParams(layoutParams);
        verStrokeText.getLayoutParams().height = leftLinear.getMeasuredHeight() - barHeight * 4;
    }

    /**
     * Takes an index into drawEditList, or -1 for none, and shows either that entry's value with
     * its unit or a no-data text. An empty age becomes an unknown text; otherwise a given index
     * puts the entry's time in front of the age. time stays empty unless both an index and an age
     * are given, and the callback then gets time, age, the right-hand text and title in that
     * order.
     */
    HintCallback hintCallback = new HintCallback() {
        @Override
        public void hint(String age, int pos, String title) {
            String hintRightStr;
            if (pos == -1) {
                hintText.setText(typeStr + " : " + "未添加数据");
                hintRightStr = "未添加数据";
            } else {
                hintRightStr = drawEditList.get(pos).getY() + unit;
                hintText.setText(typeStr + " : " + drawEditList.get(pos).getY() + unit);
            }
            String time = "";
            if (TextUtils.isEmpty(age)) {
                ageText.setText("未知");
                age = "未知";
            } else {
                if (pos == -1) {
                    ageText.setText(age);
                } else {
                    ageText.setText(drawEditList.get(pos).getTime() + " " + age);
                    time = drawEditList.get(pos).getTime();
                }

            }

            recordChartCallback.data(time, age, hintRightStr, title);
        }
    };
}
