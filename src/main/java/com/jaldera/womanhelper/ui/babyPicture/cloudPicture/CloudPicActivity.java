/*
 * Shows a baby's cloud photo album, grouped into one section per year with one card per month.
 * onCreate reads flag and babyId from the intent, registers on EventBus and starts a
 * pull-to-refresh whose callback fetches the album over HTTP. The response is decrypted and the
 * scroll content is rebuilt from it. The head card opens CloudPicListActivity with year and month
 * "0". Each month card opens it with that card's year and month, and both pass flag and babyId.
 * Load-more has no paging and only stops the spinner. An EventBus event of type 554 closes the
 * screen.
 */
package com.jaldera.womanhelper.ui.babyPicture.cloudPicture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.babyPic.cloud.CloudData;
import com.jaldera.womanhelper.bean.babyPic.cloud.ListCloudAlbumGroup;
import com.jaldera.womanhelper.bean.babyPic.cloud.ListCloudAlbumMonth;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudPicActivity extends BaseActivity {


    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * Filled from the intent extras "key0" and "key1", both null if the extra is absent, and
     * forwarded unchanged to CloudPicListActivity; babyId also goes into the request URL.
     */
    private String flag;
    private String babyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_picture);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must follow setContentView so the views exist, and must come before initData, which
        // writes to barTitle and scrollLinear.
        ButterKnife.bind(this);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initEvent();

    }

    public void initData() {
        barTitle.setText("云相册");
        barRight.setVisibility(View.INVISIBLE);
        flag = getIntent().getStringExtra("key0");
        babyId = getIntent().getStringExtra("key1");
        scrollLinear.setPadding(JUtils.dip2px(10), JUtils.dip2px(10), JUtils.dip2px(10), JUtils.dip2px(10));
    }

    public void initEvent() {
        // Pull-down reloads the whole album; pull-up only ends the loading state because there is
        // nothing further to fetch.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                closeRefresh();
            }
        });
        // Starts the refresh immediately, which fires onRefresh and so performs the first load
        // without user action.
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }

    public void loadNet() {
        // The user token and babyId are both placed in the URL for the request.
        String URL = URLManager.getInstance().getURLDiaryBabyPictureCloud(appContext.getToken(), babyId);
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Both success and error end the refresh state, so the spinner never stays open
                // after a response.
                closeRefresh();
                show(result);
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    // Decrypts the response and builds the head plus one section per year with its months
    public void show(String result) {
        // The response is an envelope whose code 0 means success; any other code leaves the
        // current content untouched.
        EncryptionMain main = appContext.gson.fromJson(result, EncryptionMain.class);
        if (main.getCode() == 0) {
            // The envelope's data field is DES-encrypted JSON and must be decrypted before it can
            // be parsed into CloudData.
            String data = DESUtil.decryptText(main.getData());
            CloudData cloudData = appContext.gson.fromJson(data, CloudData.class);

            // Clearing first makes each refresh replace the list instead of appending a second
            // copy below the first.
            scrollLinear.removeAllViews();
            View headView = View.inflate(CloudPicActivity.this, R.layout.cloud_picture_head, null);
            scrollLinear.addView(headView);
            LinearLayout linear = headView.findViewById(R.id.linear);
            ImageView image = headView.findViewById(R.id.image);
            TextView totalCountText = headView.findViewById(R.id.totalCountText);
            // Picture addresses arrive URL-encoded and are decoded before being loaded with
            // rounded corners.
            ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(cloudData.getPic()), image);
            totalCountText.setText("共" + cloudData.getTotalCount() + "张照片/视频");
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Year and month are passed as "0" here, unlike the month cards, which pass
                    // real values.
                    appContext.startActivity(CloudPicListActivity.class, CloudPicActivity.this, new String[]{"0", "0", flag, babyId});
                }
            });
            // With a null group list only the head card is shown.
            if (cloudData.getListCloudAlbumGroup() != null) {
                for (ListCloudAlbumGroup itemYear : cloudData.getListCloudAlbumGroup()) {

                    View yearView = View.inflate(CloudPicActivity.this, R.layout.cloud_picture_item_year, null);
                    scrollLinear.addView(yearView);
                    LinearLayout yearLinear = yearView.findViewById(R.id.yearLinear);
                    TextView timeText = yearView.findViewById(R.id.timeText);
                    timeText.setText(itemYear.getYears() + "");

                    // A year with a null month list keeps its header but gets no month cards.
                    if (itemYear.getListCloudAlbumMonth() == null) continue;
                    for (ListCloudAlbumMonth itemMonth : itemYear.getListCloudAlbumMonth()) {
                        View monthView = View.inflate(CloudPicActivity.this, R.layout.cloud_picture_item_month, null);
                        yearLinear.addView(monthView);
                        LinearLayout monthLinear = monthView.findViewById(R.id.linear);
                        ImageView monthImage = monthView.findViewById(R.id.image);
                        TextView monthText = monthView.findViewById(R.id.monthText);
                        TextView ageText = monthView.findViewById(R.id.ageText);
                        TextView monthCountText = monthView.findViewById(R.id.totalCountText);
                        // Assumes every month entry has a cloud album object with a picture.
                        ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(itemMonth.getCloudAlbum().getPic()), monthImage);
                        monthText.setText(itemMonth.getMonth() + "");
                        ageText.setText(itemMonth.getBirthday());
                        monthCountText.setText("共" + itemMonth.getCount() + "张照片/视频");
                        monthLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // itemYear and itemMonth are captured per card, so a card for year
                                // 2020 and month 5 opens the list with {"2020", "5", flag,
                                // babyId}.
                                appContext.startActivity(CloudPicListActivity.class, CloudPicActivity.this, new String[]{itemYear.getYears() + "", itemMonth.getMonth() + "", flag, babyId});
                            }
                        });
                    }

                }
            }
        }
    }


    @OnClick({R.id.barBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 554:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity is not kept as a
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly, and the method returns false for every key without
        // calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to pageEnd in onPause so the tracker can pair
        // them.
        AnalyticsTracker.pageStart("baby_cloud_album");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_cloud_album");
        AnalyticsTracker.pause(this);
    }


    public void closeRefresh(){
        // Ends both the refresh and load-more states, since either may be active, and skips the
        // work when the field is null.
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }
}
