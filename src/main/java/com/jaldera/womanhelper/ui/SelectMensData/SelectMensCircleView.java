/*
 * Shows a wheel of cycle lengths from 15 to 60 days and publishes the chosen number over EventBus.
 * setupView inflates the shared item layout, binds its views and fills the wheel; the initial
 * value and every later selection post event 64 with the day count. The title text is left for
 * callers to set through setTitleData, and the back and next images post events 60 and 61.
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

//选择月经周期
public class SelectMensCircleView extends LinearLayout {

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

  public SelectMensCircleView(Context context) {
    super(context);
    setupView();
  }

  public SelectMensCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView();
  }

  public void setupView() {
    // The cast needs the application object to be an AppContext, or construction throws
    // ClassCastException.
    appContext = (AppContext) getContext().getApplicationContext();
    View view = View.inflate(getContext(), R.layout.select_mens_data_view_item, null);
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    addView(view, params);
    ButterKnife.bind(this, view);
    initData();
  }

  public void initData() {
    wheelTitle.setText("您一般两次月经相隔多少天");
    initWheel();
  }

  public void setTitleData(String titleData) {
    titleText.setText(titleData);
  }

  public void initWheel() {
    //加载周期天数数据
    for (int i = 15; i <= 60; i++) {
      wheelList.add(i + "天");
    }
    wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.pink9));
    wheelView.setTextColorOut(getContext().getResources().getColor(R.color.pink9));
    wheelView.setCyclic(false);
    wheelView.setAdapter(new ArrayWheelAdapter(wheelList));
    // Index 13 preselects 28天.
    wheelView.setCurrentItem(13);
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        getData();
      }
    });
    // The first post reports the default 28 before any scroll.
    getData();
  }

  public void getData() {
    String result = wheelList.get(wheelView.getCurrentItem());
    EventBus.getDefault()
        .post(new MessageEvent<String>(64,
            result.substring(0, result.length() - 1)));
  }

  @OnClick({R.id.backImage, R.id.nextImage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImage:
        EventBus.getDefault().post(new MessageEvent(60));
        break;
      case R.id.nextImage:
        // Unlike the age view, next posts event 61 here.
        EventBus.getDefault().post(new MessageEvent(61));
        break;
    }
  }
}
