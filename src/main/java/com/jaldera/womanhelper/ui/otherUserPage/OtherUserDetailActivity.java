/*
 * Shows another user's profile screen: it reads the viewed user's id from the launching intent,
 * fetches that user's profile to fill the name, avatar and follow panel, and hosts two tabs whose
 * fragments receive the same id. The profile response is a JSON envelope whose data field is
 * decrypted through DESUtil and parsed again; on success the avatar URL is also kept as a view tag
 * so a tap can open it full screen. Tapping the follow panel either posts a follow request or
 * sends a logged-out user to login. A profile that is already followed, or a successful follow,
 * hides the panel and posts a MessageEvent with code 3.
 */
package com.jaldera.womanhelper.ui.otherUserPage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.photoview.PictureScaleActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the pager adapter's TabPagerListener, so the adapter asks getFragment for each page.
 */
public class OtherUserDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.attentionLinear)
    LinearLayout attentionLinear;

    /**
     * Id of the user being viewed, taken from the intent extra "key0"; it must be set before the
     * profile request and the fragments are created, since both use it.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_user_detail);
        // White status bar plus the light-status-bar flag, which makes the system icons dark so
        // they stay visible on white.
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must follow setContentView so the views exist, and initData comes after binding
        // because its loaders write to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // Read first because loadNetUserInfo and initFrag both pass userid on.
        userid=getIntent().getStringExtra("key0");
        loadNetUserInfo();
        initFrag();
    }

    public void initFrag(){
        // Two pages with the two tab titles, so getFragment is asked for positions 0 and 1.
        CommonTabPagerAdapter testAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(),2, Arrays.asList("动态","主页"), this);
        testAdapter.setListener(this);
        viewpager.setAdapter(testAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public Fragment getFragment(int position) {
        // Position 0 gets the posts-list fragment; every other position, here only 1, falls
        // through to OtherUserPageFrag.
        switch (position){
            case 0:
                return OtherUserPageDTFrag.newInstance(position,userid);
        }
        return OtherUserPageFrag.newInstance(position,userid);
    }

    public void loadNetUserInfo(){
        // A guest with an empty TOKEN sends "0" as the requesting uid instead of an empty string.
        String uid=appContext.TOKEN.length()==0?"0":appContext.TOKEN;
        String url= URLManager.getInstance().getURLOtherUserInfo(uid,userid);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                show(str);
            }

            @Override
            public void errorMsg(String str) {
                // Network failures only show the error text; the name and avatar stay empty.
                mSVProgressHUD.showErrorWithStatus(str);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    public void show(String json){
        // Any code other than 0 leaves the header untouched and the follow panel visible.
        EncryptionMain entity=appContext.gson.fromJson(json, EncryptionMain.class);
        if(entity.getCode()==0){
            String decryptStr=DESUtil.decryptText(entity.getData());
            // Removes every occurrence of the literal text \%2F from the decrypted JSON before it
            // is parsed.
            decryptStr=decryptStr.replace("\\%2F","");
            Data data=appContext.gson.fromJson(decryptStr,Data.class);
            nameText.setText(data.getNickname());
            // The decoded avatar URL stored under R.id.id_temp is what headImage() later reads to
            // open the full-screen viewer.
            headImage.setTag(R.id.id_temp,URLDecoder.decode(data.getLogo()));
            ImageLoadGlide.loadImage(URLDecoder.decode(data.getLogo()),headImage);
            if(data.getIsfollowed()==1){
                attentionLinear.setVisibility(View.GONE);
                // Sticky posting keeps this event for subscribers that register after it is sent,
                // unlike the plain post used after a follow.
                EventBus.getDefault().postSticky(new MessageEvent(3,null));
            }
        }
    }

    public void loadNetAttentionUser(){
        // The progress HUD is dismissed in both callbacks, so it never stays up after the request
        // ends.
        mSVProgressHUD.showWithStatus("关注中");
        // The follow URL combines the login token, the viewed user's id, the device MID and the
        // register sign.
        String url= URLManager.getInstance().getURLAttentionUser(appContext.TOKEN,userid,DeviceManager.getInstance().getMID(), URLManager.getInstance().getRegisterSign());
        VolleyUtils.getInstance().postContent(url,null,new StringCallBack() {
            @Override
            public void getStringData(String str) {
                mSVProgressHUD.dismiss();
                StatusMain entity=appContext.gson.fromJson(str,StatusMain.class);
                // Code 0 hides the follow panel, posts event code 3 and shows the server message
                // as success; any other code shows that message as an error.
                if(entity.getCode()==0){
                    attentionLinear.setVisibility(View.GONE);
                    EventBus.getDefault().post(new MessageEvent(3,null));
                    mSVProgressHUD.showSuccessWithStatus(entity.getMsg());
                }else {
                    mSVProgressHUD.showErrorWithStatus(entity.getMsg());
                }
            }

            @Override
            public void errorMsg(String str) {
                // A failed request only closes the HUD, leaving the panel visible so the user can
                // tap again.
                mSVProgressHUD.dismiss();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @OnClick(R.id.attentionLinear)
    public void attentionLinear(){
        // Only a logged-in user sends the follow request; anyone else is taken to the login flow.
        if(appContext.isLogin()){
            loadNetAttentionUser();
        }else {
            appContext.goToLogin(this);
        }
    }

    @OnClick(R.id.headImage)
    public void headImage(){
        // The tag is null until show() has succeeded, so taps before the profile loads do nothing.
        if(headImage.getTag(R.id.id_temp)==null) return;
        ArrayList list=new ArrayList();
        list.add(headImage.getTag(R.id.id_temp).toString());
        // Opens the viewer with a one-item list, starting index "0" and the avatar view as the
        // source view.
        startActivityToPhotoView(PictureScaleActivity.class,list,"0",headImage);
    }

    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so start and end events pair up.
        AnalyticsTracker.pageStart("other_user_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("other_user_detail");
        AnalyticsTracker.pause(this);
    }


}
