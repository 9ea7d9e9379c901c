/*
 * Shows the page where the user picks how many days a period usually lasts, from 1 to 15. The view
 * inflates a shared item layout and binds its child views. It then fills a WheelView and reports
 * the selected number as EventBus event 65, both once at build time and on every wheel change. The
 * back and next images post events 60 and 61, which the hosting activity uses to move between
 * pages. The title line is set from outside through setTitleData.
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
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Description:    第一次进入那个界面的操作
 * Function: 【第一次使用时：选择月经持续天数】
 **/

public class SelectMensDaysView extends LinearLayout {
    /**
     * These fields are filled by ButterKnife.bind in setupView and are null before that call.
     */
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.wheelTitle)
    TextView wheelTitle;
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.nextImage)
    ImageView nextImage;

    private AppContext appContext;
    private List<String> wheelList = new ArrayList<>();

    public SelectMensDaysView(Context context) {
        super(context);
        setupView();
    }

    public SelectMensDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }


    /**
     * The order is required: the layout must be inflated and added before bind can find its ids,
     * and initData uses wheelTitle and wheelView, so it has to run after bind.
     */
    public void setupView() {
        appContext = (AppContext) getContext().getApplicationContext();
        View v = View.inflate(getContext(), R.layout.select_mens_data_view_item, null);
        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, v);
        initData();
    }

    public void initData() {
        wheelTitle.setText("您一般月经来多少天");
       initWheel();
    }


    public void setTitleData(String title){
        titleText.setText(title);
    }

    public void initWheel(){
        // The list holds "1天" to "15天". Index i maps to i + 1 days.
        for (int i = 1; i <=15; i++) {
            wheelList.add(i + "天");
        }
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
        wheelView.setAdapter(new ArrayWheelAdapter<>(wheelList));
        // Index 6 selects "7天", so the page starts at 7 days.
        wheelView.setCurrentItem(6);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                getData();
            }
        });
        // Posting once here gives subscribers a value even if the user never touches the wheel.
        // Because this runs inside the constructor, a subscriber must already be registered to
        // receive it.
        getData();
    }


    // 去掉末尾的“天”后发送所选天数
    public void getData(){
        // The current index is always within the 15-entry list. Dropping the last character turns
        // "7天" into "7".
        String  days = wheelList.get(wheelView.getCurrentItem());
        EventBus.getDefault().post(new MessageEvent<>(65,days.substring(0,days.length()-1)));
    }





    /**
     * Back posts event 60 and next posts event 61. The view does no paging itself; the activity
     * clamps the move to the valid pages.
     */
    @OnClick({R.id.backImage, R.id.nextImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                EventBus.getDefault().post(new MessageEvent<>(60));
                break;
            case R.id.nextImage:
                EventBus.getDefault().post(new MessageEvent<>(61));
                break;
        }
    }
}
