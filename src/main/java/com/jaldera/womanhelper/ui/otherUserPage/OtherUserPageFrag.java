/*
 * Shows another user's profile: onCreateView reads the user id from the arguments, binds the
 * views, then sends two independent GET requests, one for photo thumbnails and one for profile
 * details. Each response is a JSON envelope whose data field, when code is 0, is decrypted with
 * DESUtil and parsed with the app-wide Gson. Photos become ImageViews appended to photoLinear, and
 * the details fill the text fields. The fragment is registered with EventBus from onCreate until
 * onDestroy, and a type-3 MessageEvent reveals the info section. Tapping the more-photos row opens
 * MePagePhotosActivity when logged in and otherwise starts the login flow.
 */
package com.jaldera.womanhelper.ui.otherUserPage;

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

public class OtherUserPageFrag extends Fragment {

    private int position;

    private AppContext appContext;
    /**
     * Id of the profile being shown, read from the arguments in onCreateView and used in both
     * request URLs and as the "key0" extra.
     */
    private String userid;

    @BindView(R.id.photoLinear) LinearLayout photoLinear;
    @BindView(R.id.photosMoreLinear) LinearLayout photosMoreLinear;

    @BindView(R.id.addressText) TextView addressText;
    @BindView(R.id.characterText) TextView characterText;
    @BindView(R.id.sexText) TextView sexText;
    @BindView(R.id.collectRel) RelativeLayout collectRel;
    @BindView(R.id.briefEdit) EditText briefEdit;
    @BindView(R.id.userInfoLinear) LinearLayout userInfoLinear;
    @BindView(R.id.attentionHintText) TextView attentionHintText;

    /**
     * Host captured in onAttach; used as the context for new ImageViews and for starting
     * activities.
     */
    protected Activity mActivity;
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the attaching context to be an Activity, or a ClassCastException is
        // thrown here.
        mActivity = (Activity) activity;
    }

    /**
     * Stores position and userid in the argument Bundle so they survive re-creation; onCreateView
     * reads them back under the same keys.
     */
    public static Fragment newInstance(int position, String userid) {
        OtherUserPageFrag f = new OtherUserPageFrag();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("userid", userid);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) this.getActivity().getApplication();
        // Paired with the unregister in onDestroy, whose isRegistered check keeps a second
        // unregister from running.
        EventBus.getDefault().register(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built through newInstance.
        position = getArguments().getInt("position");
        userid = getArguments().getString("userid");
        View view = inflater.inflate(R.layout.other_user_detail_frag, container, false);
        // Binding must precede initData, because the network callbacks write into these bound
        // fields.
        ButterKnife.bind(this, view);
        initView(view);
        initEvent();
        initData();
        return view;
    }

    /**
     * The two requests are not chained, so their callbacks may arrive in either order; each fills
     * separate views.
     */
    public void initData() {

        loadNetPhoto();
        loadNetUserInfo();

    }

    /**
     * errorMsg is empty, so on failure the photo strip simply stays empty.
     */
    public void loadNetPhoto( ) {
        String url = URLManager.getInstance().getURLUserPagePhoto(userid, 1, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getStringData(String msg) {
                showPhotos(msg);

            }

            @Override
            public void getBimtapData(Bitmap bit) {

            }
        });
    }
    /**
     * Example: three entries, one with an empty thumb, add two images. Each image is 80dp wide,
     * fills the parent's height and has 10px left padding. The layout is never cleared, so a
     * second call appends more images.
     */
    public void showPhotos(String msg) {
        EncryptionMain entity_main = appContext.gson.fromJson(msg, EncryptionMain.class);
        if (entity_main.getCode() == 0) {
            String str_encrypt = entity_main.getData();
            String str = DESUtil.decryptText(str_encrypt );
            ArrayList<Datum> result = appContext.gson.fromJson(str, new TypeToken<ArrayList<Datum>>() {}.getType());

            for (int i = 0; i < result.size(); i++) {
                if ("".equals(result.get(i).getThumb())) {
                    continue;
                }
                ImageView imageView = new ImageView(mActivity);
                LinearLayout.LayoutParams layoutpars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutpars.width = JUtils.dip2px(80);

                imageView.setLayoutParams(layoutpars);
                imageView.setPadding(10 ,0,0,0);
                photoLinear.addView(imageView);
                // The thumb value is URL-decoded before it is handed to the Glide loader.
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder( result.get(i).getThumb()), imageView);
            }
        }
    }

    public void loadNetUserInfo() {
        String url = URLManager.getInstance().getURLUserInfo( userid) ;
        // The sign goes into the query string and is also passed separately to the request method.
        url += "&sign="+ URLManager.getInstance().getSpecialSign();
        VolleyUtils.getInstance().okGetRequestMethod(url, URLManager.getInstance().getSpecialSign(), new StringCallBack() {
            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getStringData(String msg) {
                show(msg);

            }

            @Override
            public void getBimtapData(Bitmap bit) {

            }
        });
    }
    public void show(String msg) {
        EncryptionMain entity_main = appContext.gson.fromJson(msg, EncryptionMain.class);
        if (entity_main.getCode() == 0) {
            String str_encrypt = entity_main.getData();
            String str = DESUtil.decryptText(str_encrypt);
            // Strips each literal backslash-%2F sequence from the decrypted JSON before it is
            // parsed.
            str = str.replace("\\%2F", "");
            Data data = appContext.gson.fromJson(str, Data.class);
            // Joins the three parts with single spaces; string concatenation renders a null part
            // as "null".
            addressText.setText( data.getProvince() + " " + data.getCity() + " " + data.getCountry());
            characterText.setText(data.getCharacter());
            // Codes 0, 1 and 2 each set a fixed label; any other code leaves the text as the
            // layout had it.
            switch (data.getSex()) {
                case 0:
                    sexText.setText("保密");
                    break;
                case 1:
                    sexText.setText("男");
                    break;
                case 2:
                    sexText.setText("女");
                    break;
                default:
                    break;
            }
            briefEdit.setText(data.getBrief());

        }
    }

    /**
     * Reached through the click listener set in the binding class.
     */
    @OnClick(R.id.photosMoreLinear)
    public void  photosMoreLinear() {
        if (appContext.isLogin()) {
            Intent intent = new Intent(mActivity, MePagePhotosActivity.class);
            Bundle b = new Bundle();
            b.putString("key0", userid);
            intent.putExtras(b);
            mActivity.startActivity(intent);
            // activity_in is called only after startActivity has been issued.
            appContext.activity_in(mActivity);
        } else {
            appContext.goToLogin(mActivity);
        }

    }
    public void initEvent() {

    }

    public void initView(View view) {

    }
    /**
     * Delivered on the main thread, so it can change views directly; event types other than 3 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (3 == messageEvent.getType()) {
            userInfoLinear.setVisibility(View.VISIBLE);
            attentionHintText.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
