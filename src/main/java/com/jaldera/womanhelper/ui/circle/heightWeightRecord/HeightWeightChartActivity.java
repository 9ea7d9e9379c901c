/*
 * Hosts the height, weight and temperature record screen: a row of tab labels built in code sits
 * above a ViewPager, and tabs and pages match one to one by index. Which tabs and fragments appear
 * depends on the "key0" intent extra (flag). When flag is empty, the stored user status decides
 * instead, and each branch also picks the opening tab. changeTab is the one place that moves the
 * pager, colours the selected label pink and shows the add button only on the history page; both
 * tab clicks and swipes go through it. Child fragments and the add button talk back through
 * EventBus codes 600 and 601, handled in Event.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonFragViewPageAdapter;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.recordList.HeightWeightDetailListFrag;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class       HeightWeightChartActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.tabLinear)
    LinearLayout tabLinear;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * flag is read from the "key0" extra and babyId from "key1". Both stay null if the caller
     * omits them, and both are passed on when a record is added.
     */
    private String babyId,flag ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.height_weight_chart);
        // A white status bar with the light-status-bar flag makes the system icons draw dark
        // against it.
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding follows setContentView because the views are looked up in that layout. initData
        // runs before initEvent, so its first changeTab call is applied directly and not through
        // onPageSelected.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initEvent();
    }

    public void initData() {
        barTitle.setText("记录");
        barRightText.setText("添加");
        barRightText.setTextColor(getResources().getColor(R.color.text_pink));
        // -1 means MATCH_PARENT for both sizes. With weight 1 on every label the row is split
        // evenly; for example, four tabs take a quarter each. One params object is shared by all
        // labels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.weight = 1;
        flag =getIntent().getStringExtra("key0");
        babyId = getIntent().getStringExtra("key1");
        // With an empty flag, the stored user status picks the layout. In these three branches
        // every page gets the stored default baby id, not babyId from the intent.
        if (StringUtils.isEmpty(flag)){
            // Status "0" gives three tabs: history, weight and temperature, backed by
            // MotherWeightFrag and MotherTempFrag.
            if ("0".equals(SharedPreUtil.getInstance().getPreUserStatus())){
                for (int i = 0; i < 3; i++) {
                    TextView tableTitleText = new TextView(this);
                    tableTitleText.setGravity(Gravity.CENTER);
                    tableTitleText.setTextSize(15);
                    tableTitleText.setTextColor(getResources().getColor(R.color.grey_999999));
                    tableTitleText.setLayoutParams(layoutParams);
                    switch (i) {
                        case 0:
                            tableTitleText.setText("历史记录");
                            break;
                        case 1:
                            tableTitleText.setText("体重");
                            break;
                        case 2:
                            tableTitleText.setText("体温");
                            break;
                    }
                    tabLinear.addView(tableTitleText);
                    // The tag holds the label's index. The click listener reads it back as text
                    // and parses it, so a click on label i selects page i.
                    tableTitleText.setTag(i);
                    tableTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeTab(StringUtils.getIntFromString(v.getTag().toString()));
                        }
                    });
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                HeightWeightDetailListFrag heightWeightDetailListFrag = new HeightWeightDetailListFrag();
                Bundle bundle = new Bundle();
                bundle.putString("key0",SharedPreUtil.getInstance().getBabyDefaultId());
                heightWeightDetailListFrag.setArguments(bundle);
                MotherWeightFrag motherWeightFrag = new MotherWeightFrag();
                MotherTempFrag motherTempFrag = new MotherTempFrag();
                // Pages are added in tab order. Titles and fragments must change together, because
                // changeTab uses one index for both.
                fragments.add(heightWeightDetailListFrag);
                fragments.add(motherWeightFrag);
                fragments.add(motherTempFrag);
                CommonFragViewPageAdapter commonFragViewPageAdapter = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(commonFragViewPageAdapter);
                // The limit equals the page count, so the pager keeps every page alive instead of
                // rebuilding it when swiping.
                viewPager.setOffscreenPageLimit(3);
            }else if ("1".equals(SharedPreUtil.getInstance().getPreUserStatus())){
                for (int i = 0; i < 2; i++) {
                    TextView tableTitleText = new TextView(this);
                    tableTitleText.setGravity(Gravity.CENTER);
                    tableTitleText.setTextSize(15);
                    tableTitleText.setTextColor(getResources().getColor(R.color.grey_999999));
                    tableTitleText.setLayoutParams(layoutParams);
                    switch (i) {
                        case 0:
                            tableTitleText.setText("历史记录");
                            break;
                        case 1:
                            tableTitleText.setText("宝妈体重");
                            break;
                    }
                    tabLinear.addView(tableTitleText);
                    tableTitleText.setTag(i);
                    tableTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeTab(StringUtils.getIntFromString(v.getTag().toString()));
                        }
                    });
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                HeightWeightDetailListFrag heightWeightDetailListFrag = new HeightWeightDetailListFrag();
                Bundle bundle = new Bundle();
                bundle.putString("key0",SharedPreUtil.getInstance().getBabyDefaultId());
                heightWeightDetailListFrag.setArguments(bundle);
                MotherWeightFrag motherWeightFrag = new MotherWeightFrag();
                fragments.add(heightWeightDetailListFrag);
                fragments.add(motherWeightFrag);
                CommonFragViewPageAdapter commonFragViewPageAdapter = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(commonFragViewPageAdapter);
                viewPager.setOffscreenPageLimit(2);
            }else {//宝宝
                for (int i = 0; i < 4; i++) {
                    TextView tableTitleText = new TextView(this);
                    tableTitleText.setGravity(Gravity.CENTER);
                    tableTitleText.setTextSize(15);
                    tableTitleText.setTextColor(getResources().getColor(R.color.grey_999999));
                    tableTitleText.setLayoutParams(layoutParams);
                    switch (i) {
                        case 0:
                            tableTitleText.setText("历史记录");
                            break;
                        case 1:
                            tableTitleText.setText("宝妈体重");
                            break;
                        case 2:
                            tableTitleText.setText("宝宝体重");
                            break;
                        case 3:
                            tableTitleText.setText("宝宝身高");
                            break;
                    }
                    tabLinear.addView(tableTitleText);
                    tableTitleText.setTag(i);
                    tableTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeTab(StringUtils.getIntFromString(v.getTag().toString()));
                        }
                    });
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                HeightWeightDetailListFrag heightWeightDetailListFrag = new HeightWeightDetailListFrag();
                Bundle bundle = new Bundle();
                bundle.putString("key0",SharedPreUtil.getInstance().getBabyDefaultId());
                heightWeightDetailListFrag.setArguments(bundle);
                BabyWeightFrag babyWeightFrag = new BabyWeightFrag();
                Bundle bundle1 = new Bundle();
                bundle1.putString("key0",SharedPreUtil.getInstance().getBabyDefaultId());
                babyWeightFrag.setArguments(bundle1);
                BabyHeightFrag babyHeightFrag = new BabyHeightFrag();
                Bundle bundle2 = new Bundle();
                bundle2.putString("key0",SharedPreUtil.getInstance().getBabyDefaultId());
                babyHeightFrag.setArguments(bundle2);
                MotherWeightFrag motherWeightFrag = new MotherWeightFrag();
                fragments.add(heightWeightDetailListFrag);
                fragments.add(motherWeightFrag);
                fragments.add(babyWeightFrag);
                fragments.add(babyHeightFrag);
                CommonFragViewPageAdapter commonFragViewPageAdapter = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(commonFragViewPageAdapter);
                viewPager.setOffscreenPageLimit(4);
            }
            // All three status branches open on page 1, the first chart after the history list.
            changeTab(1);
        }else {
            // flag "-1" gives the pregnancy view, with history and pregnancy weight. The history
            // list also receives flag under "key1".
            if ("-1".equals(flag)){//孕期
                for (int i = 0; i < 2; i++) {
                    TextView tableTitleText = new TextView(this);
                    tableTitleText.setGravity(Gravity.CENTER);
                    tableTitleText.setTextSize(15);
                    tableTitleText.setTextColor(getResources().getColor(R.color.grey_999999));
                    tableTitleText.setLayoutParams(layoutParams);
                    switch (i) {
                        case 0:
                            tableTitleText.setText("历史记录");
                            break;
                        case 1:
                            tableTitleText.setText("孕期体重");
                            break;
                    }
                    tabLinear.addView(tableTitleText);
                    tableTitleText.setTag(i);
                    tableTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeTab(StringUtils.getIntFromString(v.getTag().toString()));
                        }
                    });
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                HeightWeightDetailListFrag heightWeightDetailListFrag = new HeightWeightDetailListFrag();
                Bundle bundle = new Bundle();
                bundle.putString("key0",babyId);
                bundle.putString("key1",flag);
                heightWeightDetailListFrag.setArguments(bundle);
                MotherWeightFrag motherWeightFrag = new MotherWeightFrag();
                fragments.add(heightWeightDetailListFrag);
                fragments.add(motherWeightFrag);
                CommonFragViewPageAdapter commonFragViewPageAdapter = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(commonFragViewPageAdapter);
                viewPager.setOffscreenPageLimit(3);
                changeTab(1);
            } else {//宝宝
                for (int i = 0; i < 3; i++) {
                    TextView tableTitleText = new TextView(this);
                    tableTitleText.setGravity(Gravity.CENTER);
                    tableTitleText.setTextSize(15);
                    tableTitleText.setTextColor(getResources().getColor(R.color.grey_999999));
                    tableTitleText.setLayoutParams(layoutParams);
                    switch (i) {
                        case 0:
                            tableTitleText.setText("历史记录");
                            break;
                        case 1:
                            tableTitleText.setText("宝宝体重");
                            break;
                        case 2:
                            tableTitleText.setText("宝宝身高");
                            break;
                    }
                    tabLinear.addView(tableTitleText);
                    tableTitleText.setTag(i);
                    tableTitleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeTab(StringUtils.getIntFromString(v.getTag().toString()));
                        }
                    });
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                HeightWeightDetailListFrag heightWeightDetailListFrag = new HeightWeightDetailListFrag();
                Bundle bundle = new Bundle();
                bundle.putString("key0",babyId);
                bundle.putString("key1",flag);
                heightWeightDetailListFrag.setArguments(bundle);
                BabyWeightFrag babyWeightFrag = new BabyWeightFrag();
                Bundle bundle1 = new Bundle();
                bundle1.putString("key0",babyId);
                babyWeightFrag.setArguments(bundle1);
                BabyHeightFrag babyHeightFrag = new BabyHeightFrag();
                Bundle bundle2 = new Bundle();
                bundle2.putString("key0",babyId);
                babyHeightFrag.setArguments(bundle2);
                fragments.add(heightWeightDetailListFrag);
                fragments.add(babyWeightFrag);
                fragments.add(babyHeightFrag);
                CommonFragViewPageAdapter commonFragViewPageAdapter = new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(commonFragViewPageAdapter);
                viewPager.setOffscreenPageLimit(3);
                // flag picks the opening chart: "0" gives 1 (baby weight) and "1" gives 2 (baby
                // height). "2" gives 3, which is past the last page, so the screen falls back to
                // 1.
                int anInt = StringUtils.getIntFromString(flag) + 1;
                if (anInt < 3) {
                    changeTab(anInt);
                } else {
                    changeTab(1);
                }
            }
        }
    }

    public void initEvent() {
        // Swipes go through changeTab so tab colours and the add button follow the page. ViewPager
        // reports onPageSelected only when the item actually changes, so changeTab's own
        // setCurrentItem does not call back into it endlessly.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Moves the pager first, then recolours every label, which relies on labels and pages sharing
     * indexes. The add button shows only on page 0, the history list. INVISIBLE rather than GONE
     * keeps the button's space in the bar.
     */
    public void changeTab(int postion) {
        viewPager.setCurrentItem(postion);
        for (int i = 0; i < tabLinear.getChildCount(); i++) {
            TextView textView = (TextView) tabLinear.getChildAt(i);
            if (i == postion) {
                textView.setTextColor(getResources().getColor(R.color.text_pink));
            } else {
                textView.setTextColor(getResources().getColor(R.color.grey_999999));
            }
        }
        if (postion == 0) {
            barRight.setVisibility(View.VISIBLE);
        } else {
            barRight.setVisibility(View.INVISIBLE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 600://添加数据
                // Reached from the add buttons both here and in BabyWeightFrag. It opens
                // AddHeightWeightActivity with two empty strings followed by this activity's
                // babyId and flag.
                appContext.startActivity(AddHeightWeightActivity.class, HeightWeightChartActivity.this, new String[]{"", "",babyId,flag});
                break;
            case 601://观察历史
                // Moving the pager fires onPageSelected, which calls changeTab, so the tab colours
                // and the add button update too.
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops 600 and 601 events from reaching a finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.barBack, R.id.barRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                // Posting instead of handling it directly sends this button through the same 600
                // handler as the fragments' add buttons. The activity is subscribed, so it
                // receives its own post on the main thread.
                EventBus.getDefault().post(new MessageEvent(600));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that Umeng pairs the
        // start and end of this screen.
        MobclickAgent.onPageStart("身高体重记录页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("身高体重记录页面");
        MobclickAgent.onPause(this);
    }
}
