/*
 * Lets the user pick one of two access modes, 0 or 1, for one grant and saves it on the server.
 * The screen updates first and reverts to currentType if the save fails. On success, currentType
 * takes the new value and a type 563 event carries it back to PowerActivity. This activity only
 * posts on EventBus and never registers.
 */
package com.jaldera.womanhelper.ui.babyPicture.relative.power;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 权限修改页
 */

public class PowerChangeActivity extends BaseActivity {



    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.addImage)
    ImageView addImage;
    @BindView(R.id.lookImage)
    ImageView lookImage;
    @BindView(R.id.barTitle)
    TextView barTitle;
    private String babyId;//宝宝id
    private String id;
    /**
     * The mode last confirmed by the server, or read from the intent; it is used to roll the
     * images back.
     */
    private int currentType;//当前已生效的权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_power_change);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        barTitle.setText("权限");
        barRight.setVisibility(View.GONE);
        // key0 is the grant id, key1 the mode and key2 the baby id, matching the order in which
        // PowerActivity sends them.
        id = getIntent().getStringExtra("key0");
        //授权模式
        String powerType = getIntent().getStringExtra("key1");
        babyId = getIntent().getStringExtra("key2");
        // The mode arrives as text and is parsed with StringUtils.getIntFromString; the result
        // decides which image is marked.
        currentType = StringUtils.getIntFromString(powerType);
        changePowerUi(currentType);
    }

    /**
     * 与宝宝的关系:设置权限
     */
    public void setPowerChange(int type) {
        // Marks the tapped option before the request returns. Example: with currentType 1, tapping
        // addLinear shows the add image as selected at once; a reply with a nonzero code calls
        // changePowerUi(1), and the look image is marked again. Tapping the option that is already
        // active still sends the request.
        changePowerUi(type);
        String url = URLManager.getInstance().getURLDiaryBabySetPowerChange(babyId,id,type);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                StatusMain data = appContext.gson.fromJson(json, StatusMain.class);
                JUtils.Toast(data.getMsg());
                if (data.getCode() == 0) {
                    currentType = type;
                    EventBus.getDefault().post(new MessageEvent(563,"",type));
                } else {
                    changePowerUi(currentType);
                }
            }

            @Override
            public void errorMsg(String msg) {
                JUtils.Toast(msg);
                changePowerUi(currentType);
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }
        });
    }

    /**
     * Type 0 marks addImage and type 1 marks lookImage; any other value leaves both images as they
     * are.
     */
    public void changePowerUi(int type) {
        switch (type) {
            case 0:
                addImage.setImageResource(R.drawable.diary_select_yes);
                lookImage.setImageResource(R.drawable.baby_power_n);
                break;
            case 1:
                addImage.setImageResource(R.drawable.baby_power_n);
                lookImage.setImageResource(R.drawable.diary_select_yes);
                break;
        }
    }


    @OnClick({R.id.barBack, R.id.addLinear, R.id.lookLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.addLinear:
                setPowerChange(0);
                break;
            case R.id.lookLinear:
                setPowerChange(1);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name, so the analytics SDK can pair them.
        MobclickAgent.onPageStart("权限更改页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("权限更改页面");
        MobclickAgent.onPause(this);
    }
}
