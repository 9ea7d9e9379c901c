/*
 * Shows one user's profile page: photo thumbnails, address, character, sex and a short bio, plus a
 * link to that user's full photo list. onCreateView reads the arguments stored by newInstance,
 * binds the views, then sends two GET requests whose callbacks fill those views. Each response is
 * a JSON envelope parsed into EncryptionMain; only when its code is 0 is the data string decrypted
 * with DESUtil and parsed again into beans. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.jaldera.womanhelper.ui.me.userPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.mePagePhotos.Datum;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.me.MePagePhotosActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPageFrag extends Fragment {

    /**
     * Both are filled from the fragment arguments in onCreateView; userid keys both requests and
     * the extra passed to the photos screen.
     */
    private int position;
    private String userid;

    @BindView(R.id.photoLinear)LinearLayout photoLinear;
    @BindView(R.id.photosMoreLinear)LinearLayout photosMoreLinear;
    @BindView(R.id.addressText)TextView addressText;
    @BindView(R.id.characterText)TextView characterText;
    @BindView(R.id.sexText)TextView sexText;
    @BindView(R.id.collectRel)RelativeLayout collectRel;
    @BindView(R.id.briefEdit)EditText briefEdit;
    @BindView(R.id.userInfoLinear)LinearLayout userInfoLinear;
    private AppContext appContext;
    /**
     * Set in onAttach and used as the Context for the created ImageViews and for starting
     * activities.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * Arguments go into a Bundle rather than fields so the framework can restore them when it
     * re-creates the fragment; the keys must match those read in onCreateView.
     */
    public static Fragment newInstance(int position,String userid) {
        UserPageFrag userDetailFrag=new UserPageFrag();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putString("userid",userid);
        userDetailFrag.setArguments(bundle);
        return userDetailFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AppContext's shared gson parses both the envelope and the decrypted payload of each
        // response.
        appContext = (AppContext) getActivity().getApplication();
        // Paired with the unregister in onDestroy; EventBus rejects registration of a class with
        // no @Subscribe method, which is why Event exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position=getArguments().getInt("position");
        userid=getArguments().getString("userid");
        View view = inflater.inflate(R.layout.me_user_detail_frag, container, false);
        // Binding must happen before initData, because the request callbacks write into these
        // bound fields.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {
        loadNetPhoto();
        loadNetUserInfo();
    }

    //获取用户发过的照片
    public void loadNetPhoto() {
        // Requests photos for userid, passing 1 and "20" as given to URLManager.
        String url = URLManager.getInstance().getURLUserPagePhoto(userid, 1, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                showPhotos(data);
            }

            @Override
            public void errorMsg(String error) {

            }

            @Override
            public void getBimtapData(Bitmap map) {

            }
        });
    }

    //解析展示图集
    public void showPhotos(final String photosJson) {
        EncryptionMain encain = appContext.gson.fromJson(photosJson, EncryptionMain.class);
        // A non-zero code is dropped without any change to the view or message.
        if (encain.getCode() == 0) {
            String responseString = DESUtil.decryptText(encain.getData());
            // The anonymous TypeToken subclass keeps the generic element type so gson builds a
            // list of Datum rather than raw maps.
            final ArrayList<Datum> result = appContext.gson.fromJson(responseString, new TypeToken<ArrayList<Datum>>() {
            }.getType());
            for (int i = 0; i < result.size(); i++) {

                // Only an exactly empty thumb is skipped; with three entries where one thumb is
                // "", two ImageViews are added.
                if(!"".equals(result.get(i).getThumb())){
                    ImageView imageView = new ImageView(mActivity);
                    // Each thumbnail is 80dp wide, converted to pixels, and fills the row height;
                    // the 10px left padding separates neighbours.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(JUtils.dip2px(80), ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setPadding(10, 0, 0, 0);
                    // Views are appended without clearing photoLinear, so every run of showPhotos
                    // adds its images after those already shown.
                    photoLinear.addView(imageView);//添加到容器中
                    String thumb = result.get(i).getThumb();
                    thumb = StringUtils.getURLDecoder(thumb);
                    ImageLoadGlide.loadImage(thumb, imageView);
                }

            }
        }
    }

    //获取用户信息
    public void loadNetUserInfo() {
        String url = URLManager.getInstance().getURLUserInfo(userid);
        // The sign is appended as a query parameter and also handed separately to the request
        // method.
        url = url + "&sign=" +URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethod(url,URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void getStringData(String data) {
                show(data);
            }

            @Override
            public void errorMsg(String error) {

            }

            @Override
            public void getBimtapData(Bitmap map) {

            }
        });
    }

    public void show(String userInfo) {
        EncryptionMain encain = appContext.gson.fromJson(userInfo, EncryptionMain.class);
        if (encain.getCode() == 0) {
            String responseString = DESUtil.decryptText(encain.getData());
            Data data = appContext.gson.fromJson(responseString, Data.class);
            // Parts are joined with single spaces, so province "A", city "B", country "C" gives "A
            // B C".
            addressText.setText(data.getProvince()+" "+ data.getCity() +" "+data.getCountry());
            characterText.setText(data.getCharacter());

            int sex = data.getSex();//性别
            // 0 shows "保密", 1 "男", 2 "女"; any other value leaves sexText as it was.
            switch (sex){
                case 0:sexText.setText("保密");
                    break;
                case 1:sexText.setText("男");
                    break;
                case 2:sexText.setText("女");
                    break;
            }
            briefEdit.setText(data.getBrief());
        }
    }


    //我的图片点击
    @OnClick(R.id.photosMoreLinear)
    public void photosMoreLinear(){
        // Logged-in users go to MePagePhotosActivity with userid under "key0"; everyone else is
        // sent to login instead.
        if(appContext.isLogin()){
            Intent intent1 = new Intent(mActivity, MePagePhotosActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("key0",userid);
            intent1.putExtras(bundle);
            mActivity.startActivity(intent1);
            appContext.activity_in(mActivity);
        }else{
            appContext.goToLogin(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        event.getType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps this from unregistering a fragment EventBus no longer
        // holds.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
