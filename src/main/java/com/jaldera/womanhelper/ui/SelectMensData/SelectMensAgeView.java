/*
 * Shows a wheel of ages from 10 to 55 and publishes the chosen age over EventBus. setupView
 * inflates the shared item layout, binds its views, sets the texts and fills the wheel; the
 * initial value and each later selection post event 66 with the age digits. The back and next
 * images post events 60 and 62, leaving navigation to whoever subscribes.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMensAgeView extends LinearLayout {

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

  public SelectMensAgeView(Context context) {
    super(context);
    setupView();
  }

  public SelectMensAgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView();
  }

  public void setupView() {
    // The layout is inflated without a parent and then added with full-size params, so this view
    // only wraps it.
    View view = View.inflate(getContext(), R.layout.select_mens_data_view_item, null);
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    addView(view, params);
    ButterKnife.bind(this, view);
    initData();
  }

  public void initData() {
    titleText.setText("请输入您的年龄，让我们可以为您提供更贴心的服务");
    wheelTitle.setText("请输入您的年龄");
    nextImage.setImageDrawable(getContext().getResources()
        .getDrawable(R.drawable.select_mens_data_complete));
    initWheel();
  }

  public void initWheel() {
    //加载年龄数据
    for (int i = 10; i <= 55; i++) {
      wheelList.add(i + "岁");
    }
    wheelView.setCyclic(false);
    wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
    wheelView.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
    wheelView.setAdapter(new ArrayWheelAdapter(wheelList));
    // Index 8 preselects 18岁.
    wheelView.setCurrentItem(8);
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        getData();
      }
    });
    // Posting once here publishes the preselected age even if the user never turns the wheel.
    getData();
  }

  public void getData() {
    String result = wheelList.get(wheelView.getCurrentItem());
    EventBus.getDefault()
        .post(new MessageEvent<String>(66,
            result.substring(0, result.length() - 1)));
  }

  @OnClick({R.id.backImage, R.id.nextImage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImage:
        EventBus.getDefault().post(new MessageEvent(60));
        break;
      case R.id.nextImage:
        EventBus.getDefault().post(new MessageEvent(62));
        break;
    }
  }
}
