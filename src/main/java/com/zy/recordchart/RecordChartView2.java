/*
 * Compound chart view that inflates a layout with a left column of y-axis labels, a horizontally
 * scrolling chart, a hint box and a vertical stroke. Callers call setParam first and then setData.
 * setData parses the JSON edit points, builds 13 descending axis values and inflates the labels.
 * Two posted main-thread passes then pad the label column and size the chart from the measured
 * label positions. Scrolling passes the x offset to the chart, and the callback handed to the
 * chart fills the hint texts.
 */
package com.zy.recordchart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.inteface.HintComCallback;
import com.zy.recordchart.inteface.RecordChartCallback;
import com.zy.recordchart.util.ScreenDensityTransitionUtil;

import java.util.ArrayList;
import java.util.Collections;

public class RecordChartView2 extends RelativeLayout
{
    private LinearLayout leftLinear;
    private TextView topText;
    private TextView verStrokeText;
    private ZyHorizontalScrollView scrollView;
    private ChartView2 chartView;
    private LinearLayout hintLinear;
    private TextView hintText;
    private TextView ageText;
    private int screenWidth;
    private String unit;
    private String name;
    private float minY;
    private float stepY = 10;
    private int floatStep = 1;
    private int themeType;
    private int polygonColor;
    private int editLineColor;
    private boolean isShowStandard = true;
    private String typeStr;

    public RecordChartView2(Context context)
    {
        super(context);
        setupView(context);
    }

    public RecordChartView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupView(context);
    }

    public RecordChartView2(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.record_chart2, this, true);
        leftLinear = findViewById(R.id.leftLinear);
        topText = findViewById(R.id.topText);
        scrollView = findViewById(R.id.scrollView);
        chartView = findViewById(R.id.chartView);
        hintLinear = findViewById(R.id.hintLinear);
        hintText = findViewById(R.id.hintText);
        ageText = findViewById(R.id.ageText);
        verStrokeText = findViewById(R.id.verStrokeText);

        // Each horizontal scroll passes the new scroll x (the second argument, i) to
        // chartView.caleX.
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3)
            {
                chartView.caleX(i);
            }
        });
    }

    /**
     * Stores the settings that setData, showBarLeft and showChartRight read. If this is not called
     * first, unit and name stay null, minY is 0 and stepY is 10.
     */
    public void setParam(String unit,String name, float minY,float stepY,int floatStep,int themeType,int screenWidth,int polygonColor,int editLineColor,boolean isShowStandard)
    {
        this.unit = unit;
        this.name = name;
        this.minY = minY;
        this.stepY = stepY;
        // floatStep below 1 is clamped to 1 because showBarLeft divides label values by it, and a
        // zero divisor would give Infinity labels.
        if(floatStep < 1)
        {
            this.floatStep = 1;
        }
        else
        {
            this.floatStep = floatStep;
        }

        this.themeType = themeType;
        this.screenWidth = screenWidth;
        this.polygonColor = polygonColor;
        this.editLineColor = editLineColor;
        this.isShowStandard = isShowStandard;
    }

    public void setData(RecordChartCallback recordChartCallback, String str,String jsonEditStr)
    {
        Gson gson = new Gson();
        // The size of this parsed list later sets how wide the chart is.
        drawEditList = gson.fromJson(jsonEditStr, new TypeToken< ArrayList<DrawEditData> >(){}.getType());
        // Clearing here lets setData run again: showBarLeft returns early while labels exist, and
        // showChartRight only recomputes positions when yPositionList is empty.
        verBarList.clear();
        yPositionList.clear();
        leftLinear.removeAllViews();
        this.recordChartCallback = recordChartCallback;
        this.jsonEditStr = jsonEditStr;
        topText.setText(unit);
        typeStr = name;
        // Only themeType 1 switches the hint box and stroke to the blue drawables and
        // editLineColor text; other values keep the layout defaults.
        if(themeType == 1)
        {
            hintLinear.setBackground(getContext().getResources().getDrawable(R.drawable.char_bg_stroke_radius_100_solid_blue_blue_s));
            hintText.setTextColor(editLineColor);
            ageText.setTextColor(editLineColor);
            verStrokeText.setBackground(getContext().getResources().getDrawable(R.drawable.char_ver_stroke_line_blue_s));
        }

        // Example: minY 0, stepY 10, floatStep 2 gives a step of 20 and values 20, 40 … 260 (13
        // values). Reversed they run 260 down to 20, and the labels show them divided by 2, 130
        // down to 10.
        float scaledStepY = stepY * floatStep;
        float valueY = minY;
        for (int i = 0; i < 13; i++)
        {
            valueY = valueY + scaledStepY;
            verBarList.add(valueY);
        }
        //显示数字由大变小，所以需要倒叙一下
        Collections.reverse(verBarList);
        showBarLeft();

        // The first zero-delay post runs after layout, so the first label has a height; padding by
        // half of it lines up the label centres. The inner post waits for the relayout that the
        // padding causes, so showChartRight reads updated child y values and measured height.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                int paddingLeftH = leftLinear.getChildAt(0).getHeight()/2;
                leftLinear.setPadding(0,paddingLeftH,0,paddingLeftH);

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showChartRight(screenWidth);
                    }
                },0);
            }
        },0);
    }

    /**
     * Each label shows its value divided by floatStep, with whole numbers printed without a
     * decimal (130.0 becomes "130", 12.5 stays "12.5"). The top two labels are invisible but keep
     * their space. An extra invisible row is appended, so there are verBarList.size() + 1
     * children, 14 after setData.
     */
    public void showBarLeft()
    {
        if (leftLinear.getChildCount() != 0)
        {
            return;
        }
        //设置左方控件
        for (int i = 0, len = verBarList.size(); i < len; i++)
        {
            View parent = View.inflate(getContext(), R.layout.chart_bar_left, null);
            leftLinear.addView(parent);
            final TextView text = parent.findViewById(R.id.text);
            float item = verBarList.get(i)/floatStep;
            String str = ""+item;
            text.setText(""+(((item%1)== 0) ?((int)item):str));
            if (i < 2)
            {
                text.setVisibility(View.INVISIBLE);
            }
        }
        //为了保证好。最后要有个空节点
        View parent = View.inflate(getContext(), R.layout.chart_bar_left, null);
        leftLinear.addView(parent);
        parent.setVisibility(View.INVISIBLE);
    }

    /**
     * Passed to the chart, which reports a point through it: x is shown after the name with the
     * unit appended, y goes to ageText, and data is ignored.
     */
    HintComCallback hintComCallback = new HintComCallback()
    {
        @Override
        public void hint(String x,String y,String data)
        {
            hintText.setText(typeStr+" : "+x + unit);
            ageText.setText(y);
        }
    };

    private RecordChartCallback recordChartCallback;

    /**
     * Pixel y of each label row's centre minus 10, with a 0 inserted in front; filled once per
     * setData.
     */
    private ArrayList<Float> yPositionList = new ArrayList<>();
    private ArrayList<Float> verBarList = new ArrayList<Float>();
    private String jsonEditStr;
    private ArrayList<DrawEditData> drawEditList;

    public void showChartRight(int screenWidth)
    {
        scrollView.getLayoutParams().height = leftLinear.getMeasuredHeight();
        scrollView.setBackgroundColor(Color.WHITE);

        // Positions are computed only when the list is empty, so repeat calls reuse them until
        // setData clears the list. With 14 label rows plus the leading 0, the list holds 15
        // entries.
        if(this.yPositionList.size() == 0)
        {
            for (int i = 0; i < leftLinear.getChildCount(); i++)
            {
                //减去10为了调整图用的,控件y加上控件本身高度/2就是中位
                float yPx =  leftLinear.getChildAt(i).getY() + leftLinear.getChildAt(i).getHeight()/2 - 10;
                yPositionList.add(yPx);
            }
            //加上隐藏控件的0位置
            yPositionList.add(0,0f);
        }
        //确定chartview(展现数据)的宽度
        int barWidth = (screenWidth / 2 - ScreenDensityTransitionUtil.dipToPx(getContext(), 40)) / 2;
        // barWidth is (screenWidth / 2 − 40dp) / 2; for example 1080 px with 40dp = 120 px gives
        // (540 − 120) / 2 = 210. At least 6 columns are used, so the chart is at least 6 × 210 =
        // 1260 px wide.
        int tempCount = drawEditList.size();
        if(tempCount < 6)
        {
             tempCount = 6;
        }

        chartView.setLayoutParams(new LinearLayout.LayoutParams((barWidth * (tempCount)), LayoutParams.MATCH_PARENT));
        // After the reverse, the last entry is the smallest value, minY plus one scaled step. The
        // argument max − stepY × floatStep below therefore equals minY, for example 20 − 20 = 0.
        float max = verBarList.get(verBarList.size() - 1);
        chartView.setData(hintComCallback, null, barWidth, yPositionList, stepY * floatStep, leftLinear.getChildCount(), leftLinear.getMeasuredHeight(),max-stepY * floatStep, polygonColor,jsonEditStr,editLineColor,floatStep,isShowStandard);
        //调整插入部分
        float hintHeight = yPositionList.get(yPositionList.size() - 1) - yPositionList.get(yPositionList.size() - 2);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintLinear.getLayoutParams();
        layoutParams.height = (int) hintHeight * 2;
        layoutParams.topMargin = (int) hintHeight - 10;
        hintLinear.setLayoutParams(layoutParams);


        // The stroke is the label column height minus four row pitches; for example 1400 − 4 × 100
        // = 1000 px.
        float ypx = yPositionList.get(yPositionList.size() - 1) - yPositionList.get(yPositionList.size() - 2);
        int verBarHeight = (int) (leftLinear.getMeasuredHeight() - ypx * 4);
        verStrokeText.getLayoutParams().height = verBarHeight;
    }
}
