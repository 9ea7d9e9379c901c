/*
 * Builds a welcome page from the select_mens_data_overdue layout and fills its two text views with
 * fixed strings. It binds the same six fields as the other pages but registers no click handler
 * and posts no events. Nothing in it reads input.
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

import com.contrarywind.view.WheelView;
import com.jaldera.womanhelper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the other pages, it inflates its layout into itself so that it can be placed directly in a
 * ViewPager list.
 */
public class SelectMensOverdueView extends LinearLayout {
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


    private List<String> wheelList = new ArrayList<>();

    public SelectMensOverdueView(Context context) {
        super(context);
        setupView();
    }

    public SelectMensOverdueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }


    /**
     * bind must run after addView so the ids can be found, and initData must run after bind,
     * because it writes to the bound text views.
     */
    public void setupView() {
        View v = View.inflate(getContext(), R.layout.select_mens_data_overdue, null);
        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, v);
        initData();
    }

    /**
     * Both texts are fixed. Unlike the days page, there is no setTitleData, so the title cannot be
     * changed from outside.
     */
    public void initData() {
        titleText.setText("欢迎使用经期管家");
        wheelTitle.setText("请输入您的年龄");
    }

}
