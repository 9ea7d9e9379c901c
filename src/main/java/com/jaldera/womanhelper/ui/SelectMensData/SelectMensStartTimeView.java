/*
 * Builds a three-wheel year/month/day picker for the most recent period start date and broadcasts
 * the chosen date over EventBus. Construction inflates the layout and binds the views, then
 * initYear fills the year wheel. initYear calls initWheelMonth, which calls initWheelDay, which
 * calls getData. Each wheel's selection listener re-runs the next stage down, so changing any
 * wheel rebuilds the wheels below it and ends in a new post. The three string lists are shared by
 * these stages and their listeners, and every label carries a one-character suffix that is
 * stripped before parsing or posting.
 */
package com.jaldera.womanhelper.ui.SelectMensData;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择月经开始日期
 */
public class SelectMensStartTimeView extends LinearLayout {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.wheelTitle)
    TextView wheelTitle;
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.wheelView1)
    WheelView wheelView1;
    @BindView(R.id.wheelView2)
    WheelView wheelView2;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.backImage)
    ImageView backImage;

    /**
     * Label lists behind the three wheels. Each list is cleared and refilled when its wheel is
     * rebuilt, and getData indexes into them with the wheels' current positions, so a list and its
     * wheel's adapter are always replaced together.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    public SelectMensStartTimeView(Context context) {
        super(context);
        setupView();
    }

    public SelectMensStartTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();

    }

    public void setupView() {
        View view = View.inflate(getContext(), R.layout.select_mens_data_view_item, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lp);
        ButterKnife.bind(this, view);
        initData();
    }


    public void initData() {
        titleText.setText("请先回答下面几个问题，再开始使用吧");
        wheelTitle.setText("您最近来月经的日子是");
        // Hidden here because onViewClicked takes no action for this image.
        backImage.setVisibility(GONE);
        initYear();
    }

    /**
     * 初始化年
     */
    public void initYear() {
        Calendar calendar = Calendar.getInstance();
        //年
        int year = calendar.get(Calendar.YEAR);
        //月
        int month = calendar.get(Calendar.MONTH) + 1;

        // The previous year is offered only in January, which lets late months of that year still
        // be chosen. For example, in January 2025 the list is 2025年, 2024年; in any other month it
        // is just the current year.
        yearList.clear();
        if (month == 1) {
            for (int i = 0; i < 2; i++) {
                yearList.add((year - i) + "年");
            }

        } else {
            yearList.add(year + "年");
        }

        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
        wheelView.setAdapter(new ArrayWheelAdapter(yearList));
        // Strips the trailing 年 and parses the rest, for example "2024年" becomes 2024, then
        // rebuilds the month wheel for that year.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //初始化月的数据
                initWheelMonth(Integer.parseInt(yearList.get(index).substring(0, yearList.get(index).length() - 1)));
            }
        });
        //初始化月的数据
        initWheelMonth(year);
    }


    /**
     * 初始化月数据哦
     *
     * @param year 年
     */
    public void initWheelMonth(final int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //年
        int year1 = calendar.get(Calendar.YEAR);
        //月
        int month1 = calendar.get(Calendar.MONTH) + 1;

        monthList.clear();

        //选中的日期
        int selectMonth = 0;
        // For the current year the months run from 1 up to the current month, and the last one is
        // preselected. For example, in May the list is 1月 to 5月 and selectMonth is 4.
        if (year1 == year) { //当前年份
            for (int i = 1; i <= month1; i++) {
                monthList.add(i + "月");
                if (i == month1) { //当前日期
                    selectMonth = i - 1;
                }
            }
        } else {
            // Any other year can only be the previous year, which is offered in January. It lists
            // just October to December, and October is preselected because selectMonth stays 0.
            for (int i = 10; i <= 12; i++) {
                monthList.add(i + "月");
            }
        }

        wheelView1.setCyclic(false);
        wheelView1.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
        wheelView1.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
        wheelView1.setAdapter(new ArrayWheelAdapter<String>(monthList));
        wheelView1.setCurrentItem(selectMonth);
        // The listener uses the year captured by this call, so changing the month keeps the year
        // that built the list.
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //初始化日的数据
                initWheelDay(year, Integer.parseInt(monthList.get(index).substring(0, monthList.get(index).length() - 1)));
            }
        });
        //初始化日的数据
        initWheelDay(year, Integer.parseInt(monthList.get(wheelView1.getCurrentItem()).substring(0, monthList.get(wheelView1.getCurrentItem()).length() - 1)));

    }


    /**
     * 初始化日数据
     *
     * @param mark        年
     * @param currentMark 月
     */
    public void initWheelDay(final int mark, final int currentMark) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //年
        int year = calendar.get(Calendar.YEAR);
        //月
        int month = calendar.get(Calendar.MONTH) + 1;
        //日
        int day = calendar.get(Calendar.DATE);

        // 第0天即该月的最后一天，用于得到该月的天数
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the one-based month points at the following month,
        // and day 0 rolls back to the last day of the month wanted. For example, mark 2024 and
        // currentMark 2 set March 0, which is 29 February, so maxIndex is 29.
        cal.set(mark, currentMark, 0);

        int maxIndex = cal.get(Calendar.DATE);

        dayList.clear();

        int selectDay = 0;
        // In the current month the days stop at today and today is preselected. In any earlier
        // month all maxIndex days are listed and day 1 is preselected.
        if (year == mark && month == currentMark) { // 当前年 月
            for (int i = 1; i <= day; i++) {
                dayList.add(i + "日");
                if (i == day) {
                    selectDay = i - 1;
                }
            }
        } else {
            for (int i = 1; i <= maxIndex; i++) {
                dayList.add(i + "日");
            }
        }
        wheelView2.setCyclic(false);
        wheelView2.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
        wheelView2.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
        wheelView2.setAdapter(new ArrayWheelAdapter<String>(dayList));
        wheelView2.setCurrentItem(selectDay);
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                getData();
            }
        });
        // Posts at once, so a date is published on every rebuild, including the first one during
        // construction, and not only when the day wheel moves.
        getData();
    }

    /**
     * 获取选择的日期并发送
     */
    public void getData() {
        // Each wheel's position is used as an index into its list, so the lists must match the
        // adapters currently set.
        String time = yearList.get(wheelView.getCurrentItem());
        String time1 = monthList.get(wheelView1.getCurrentItem());
        String time2 = dayList.get(wheelView2.getCurrentItem());


        // Sends year, month and day as bare number strings with the suffix removed, for example
        // "2024", "2" and "29", in flag, flag1 and flag2 of an event with code 63.
        MessageEvent<String> messageEvent = new MessageEvent<>(63);
        messageEvent.setFlag(time.substring(0, time.length() - 1));
        messageEvent.setFlag1(time1.substring(0, time1.length() - 1));
        messageEvent.setFlag2(time2.substring(0, time2.length() - 1));
        EventBus.getDefault().post(messageEvent);
    }


    /**
     * Only nextImage acts: it posts an event with code 61. The backImage branch is empty, and
     * initData hides that image.
     */
    @OnClick({R.id.backImage, R.id.nextImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                break;
            case R.id.nextImage:
                EventBus.getDefault().post(new MessageEvent(61));
                break;
        }
    }
}
