/*
 * Shows one person's access to a baby's album and lets the user change their relation to the baby,
 * change the access mode, or delete the grant. onCreate registers on the default EventBus and
 * unregisters only in onDestroy, so results from RelationActivity (type 564) and
 * PowerChangeActivity (type 563) arrive while those screens are in front. A 564 event leads to
 * saveRelation, and a successful deleteRelation closes this screen by posting 565 to itself. Each
 * child screen gets a String array that it reads back as extras key0, key1 and so on, in array
 * order.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.diary.DiaryBabyListActivity;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerActivity extends BaseActivity {
    /**
     * Clicks reach here through PowerActivity_ViewBinding. The powerLinear branch passes id,
     * powerType and babyId, which PowerChangeActivity reads as key0, key1 and key2; powerType is
     * kept current by event 563.
     */
    @OnClick({R.id.barBack, R.id.relationLinear, R.id.powerLinear, R.id.deleteText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.relationLinear:
                appContext.startActivity(RelationActivity.class, this,new String[]{babyId});
                break;
            case R.id.powerLinear:
                appContext.startActivity(PowerChangeActivity.class, this,new String[]{id, powerType, babyId});
                break;
            case R.id.deleteText:
                deleteRelation();
                break;
        }
    }

    @BindView(R.id.relationText)
    TextView relationText;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.powerLinear)
    LinearLayout powerLinear;
    private String powerType; //授权模式
    private String isAttention; //是否是关注宝宝，1代表关注
    private String tuid; //授权给谁
    private String id; //授权表id
    private String babyId; //宝宝id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_power);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initData();
    }

    /**
     * Extras key0 to key5 carry the relation label, grant id, tuid, power mode, follow flag and
     * baby id. Any extra the caller omits stays null.
     */
    public void initData() {
        relationText.setText(getIntent().getStringExtra("key0"));
        id = getIntent().getStringExtra("key1");
        tuid = getIntent().getStringExtra("key2");
        powerType = getIntent().getStringExtra("key3");
        isAttention = getIntent().getStringExtra("key4");
        babyId = getIntent().getStringExtra("key5");
        // When isAttention is "1", the access-mode row is hidden and the delete button is
        // relabelled, so only the removal action remains.
        if ("1".equals(isAttention)){
            powerLinear.setVisibility(View.GONE);
            deleteText.setText("取消关注");
        }
    }


    /**
     * 与宝宝的关系:保存与宝宝的关系
     */
    public void saveRelation(String relative_id,String relation_short) {
        // id and tuid come from the launching intent, and relative_id and relation_short come from
        // the 564 event. All five go into the URL, which is sent through putContent with a null
        // body.
        String url = URLManager.getInstance().getURLDiaryBabySaveRelationAndBaby(id,babyId,relative_id,tuid, relation_short);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                // The server message is toasted for any parsed reply. Only code 0 posts a type 562
                // event for other subscribers.
                StatusMain data = appContext.gson.fromJson(json, StatusMain.class);
                JUtils.Toast(data.getMsg());
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new MessageEvent(562));
                }
            }

            @Override
            public void errorMsg(String msg) {
                // A transport error only toasts; relationText keeps the new label that the 564
                // handler already set.
                JUtils.Toast(msg);
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }
        });
    }

    /**
     * 与宝宝的关系:删除宝宝数据
     */
    public void deleteRelation() {
        String url = URLManager.getInstance().getURLDiaryBabyDeleteRelation(babyId, id);
        VolleyUtils.getInstance().okDeleteRequestMethod(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain data = appContext.gson.fromJson(json, StatusMain.class);
                // On code 0, the success HUD shows, the baby list opens with "1" as its key0, and
                // type 565 is posted 500 ms later. This activity's own subscriber then calls
                // finish.
                if (data.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(data.getMsg());
                    appContext.startActivity(DiaryBabyListActivity.class,PowerActivity.this,new String[]{"1"});
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent(565));
                        }
                    }, 500);
                } else {
                    mSVProgressHUD.showErrorWithStatus(data.getMsg());
                }
            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. Type 563 stores the new mode as text, so
     * the next PowerChangeActivity launch starts from it. Type 564 shows the chosen label before
     * saving it, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 563://修改权限
                powerType = event.getData().toString();
                break;
            case 564://修改与宝宝关系
                relationText.setText(event.getFlag1());
                saveRelation(event.getFlag(),event.getFlag1());
                break;
            case 565://删除授权成功
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both register and unregister check isRegistered first, so repeated lifecycle calls never
        // register twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the tracker can pair the page's start and end.
        AnalyticsTracker.pageStart("baby_relative_power");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_relative_power");
        AnalyticsTracker.pause(this);
    }
}
