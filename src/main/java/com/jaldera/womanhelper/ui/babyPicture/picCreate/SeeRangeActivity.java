/*
 * Screen for choosing between two visibility options for a post. selectDefault starts at "0", and
 * tapping either row swaps which of the two check images is shown and stores that row's value.
 * barRight posts the stored value over the default EventBus as a MessageEvent with code 556 and
 * closes the screen. barBack closes the screen without posting anything. onResume and onPause open
 * and close an analytics page record under one shared page name.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SeeRangeActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.allPersonImage)
    ImageView allPersonImage;
    @BindView(R.id.allPersonRel)
    RelativeLayout allPersonRel;
    @BindView(R.id.selfImage)
    ImageView selfImage;
    @BindView(R.id.selfRel)
    RelativeLayout selfRel;


    /**
     * Holds "0" after allPersonRel is tapped and "1" after selfRel is tapped; it is the third
     * MessageEvent argument sent on confirm.
     */
    private String selectDefault = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_topic_see_range);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must come after setContentView, because it looks the ids up in the inflated
        // layout; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {


    }


    @Override
    protected void onResume() {
        super.onResume();
        // pageStart here is matched by pageEnd with the same page name in onPause, so each visible
        // stretch is recorded as one page session.
        AnalyticsTracker.pageStart("baby_post_visible_range");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_post_visible_range");
        AnalyticsTracker.pause(this);
    }


    @OnClick({R.id.barBack, R.id.barRight, R.id.allPersonRel, R.id.selfRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                // The event carries the current selection under code 556, and finish runs right
                // after posting. barBack reaches finish without posting, so the choice is never
                // sent in that case.
                EventBus.getDefault().post(new MessageEvent<>(556, null, selectDefault));
                finish();
                break;
            case R.id.allPersonRel:
                // Each row sets its value and gives select_yes to its own image and
                // diary_select_no to the other, so only one row shows as chosen at a time.
                selectDefault = "0";
                allPersonImage.setImageDrawable(getResources().getDrawable(R.drawable.select_yes));
                selfImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                break;
            case R.id.selfRel:
                selectDefault = "1";
                allPersonImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                selfImage.setImageDrawable(getResources().getDrawable(R.drawable.select_yes));
                break;

        }

    }

}
