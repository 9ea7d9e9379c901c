package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonFragViewPageAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;

/**
 * 新用户选择身份：备孕 / 怀孕 / 宝妈 三行，选中一行后下面翻到对应的填写页
 * （NewPPregpreFrag、NewPPregingFrag、NewPPregedFrag，提交后由它们进入首页）；右上角跳过直接进首页。
 * 默认选中当前身份（SharedPreUtil 的 preUserStatus：0 备孕，1 怀孕，2 宝妈）
 */
public class NewPChoiceStatusActivity extends BaseActivity {

    @BindView(R.id.barRel)
    RelativeLayout barRel;
    @BindView(R.id.pregpreRel)
    RelativeLayout pregpreRel;
    @BindView(R.id.pregingRel)
    RelativeLayout pregingRel;
    @BindView(R.id.pregedRel)
    RelativeLayout pregedRel;
    @BindView(R.id.lineText)
    TextView lineText;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.pregpreNImage)
    ImageView pregpreNImage;
    @BindView(R.id.pregpreYImage)
    ImageView pregpreYImage;
    @BindView(R.id.pregingNImage)
    ImageView pregingNImage;
    @BindView(R.id.pregingYImage)
    ImageView pregingYImage;
    @BindView(R.id.pregedNImage)
    ImageView pregedNImage;
    @BindView(R.id.pregedYImage)
    ImageView pregedYImage;
    @BindView(R.id.rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.pregpreText)
    TextView pregpreText;
    @BindView(R.id.pregingText)
    TextView pregingText;
    @BindView(R.id.pregedText)
    TextView pregedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_p_choice_status);
        ButterKnife.bind(this);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewPPregpreFrag());
        fragments.add(new NewPPregingFrag());
        fragments.add(new NewPPregedFrag());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CommonFragViewPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });

        int status = StringUtils.getIntFromString(SharedPreUtil.getInstance().getPreUserStatus());
        select(status >= 0 && status <= 2 ? status : 0);
    }

    private void select(int position) {
        viewPager.setCurrentItem(position);
        showSelected(position);
    }

    private void showSelected(int position) {
        ImageView[] yes = {pregpreYImage, pregingYImage, pregedYImage};
        ImageView[] no = {pregpreNImage, pregingNImage, pregedNImage};
        TextView[] texts = {pregpreText, pregingText, pregedText};
        for (int i = 0; i < 3; i++) {
            yes[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            no[i].setVisibility(i == position ? View.GONE : View.VISIBLE);
            texts[i].setTextColor(i == position ? getResources().getColor(R.color.text_pink) : 0xFF999999);
        }
    }

    @OnClick({R.id.pregpreRel, R.id.pregingRel, R.id.pregedRel, R.id.barRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pregpreRel:
                select(0);
                break;
            case R.id.pregingRel:
                select(1);
                break;
            case R.id.pregedRel:
                select(2);
                break;
            case R.id.barRight: //跳过
                appContext.startActivity(MainActivity.class, this);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("new_person_choice_status");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("new_person_choice_status");
        AnalyticsTracker.pause(this);
    }
}
