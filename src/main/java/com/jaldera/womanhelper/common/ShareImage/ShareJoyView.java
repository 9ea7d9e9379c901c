/*
 * Builds a pregnancy share card and renders it to a bitmap. init inflates the layout, looks up the
 * children and registers a one-time layout listener that sizes the card to the image1 view and
 * scales two inner blocks by that width. It then starts two network requests whose responses
 * arrive later and fill in the avatar, nickname, status, days of use and total count. createImage
 * draws whatever is present when it is called, using the size recorded by the listener. Failed
 * requests and non-zero response codes leave the layout's default texts in place.
 */
package com.jaldera.womanhelper.common.ShareImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.userInfo.Data;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.net.URLDecoder;

public class ShareJoyView extends LinearLayout {
    private ImageView headImage;
    private TextView nameText;
    private ImageView image1;
    private RelativeLayout rootRel;
    private TextView statusText;
    private TextView useDayText;
    private TextView totalPersonText;
    private LinearLayout useDayLinear;
    private LinearLayout totalPersonLinear;
    /**
     * Zero until image1 has been laid out; createImage needs both to be positive, because
     * Bitmap.createBitmap rejects zero sizes.
     */
    private int IMAGE_WIDTH = 0;
    private int IMAGE_HEIGHT = 0;
    private AppContext appContext;

    public ShareJoyView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The application context is cast to AppContext, so the app must run with that Application
        // class; it supplies the login state, the token and the shared Gson instance.
        appContext = (AppContext) getContext().getApplicationContext();
        View myView = View.inflate(getContext(), R.layout.pop_preging_share_joy_image, this);
        image1 = myView.findViewById(R.id.image1);
        headImage = myView.findViewById(R.id.headImage);
        nameText = myView.findViewById(R.id.nameText);
        statusText = myView.findViewById(R.id.statusText);
        useDayText = myView.findViewById(R.id.useDayText);
        totalPersonText = myView.findViewById(R.id.totalPersonText);
        rootRel = myView.findViewById(R.id.rootRel);
        useDayLinear = myView.findViewById(R.id.useDayLinear);
        totalPersonLinear = myView.findViewById(R.id.totalPersonLinear);
        image1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so it runs once and later layouts do not recompute
                // the sizes.
                image1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                IMAGE_WIDTH = image1.getWidth();
                IMAGE_HEIGHT = image1.getHeight();
                // The root is resized to match image1 by editing its layout params directly; the
                // new size applies when this view is next measured, as in createImage.
                rootRel.getLayoutParams().width = IMAGE_WIDTH;
                rootRel.getLayoutParams().height = IMAGE_HEIGHT;
                // Block heights scale with the width around a 1080 base, at 0.55 px per px of
                // difference. Width 1200 gives (120*0.55)=66, so heights of 666 and 1366.
                if (IMAGE_WIDTH > 1080 && IMAGE_WIDTH <= 1312) {
                    useDayLinear.getLayoutParams().height = (int) ((IMAGE_WIDTH - 1080) * 0.55) + 600;
                    totalPersonLinear.getLayoutParams().height = (int) ((IMAGE_WIDTH - 1080) * 0.55) + 1300;
                }
                // Above 1312 the lower block follows the width plus 220 instead. Width 1440 gives
                // 798 for the upper block and 1660 for the lower one.
                if (IMAGE_WIDTH > 1312) {
                    useDayLinear.getLayoutParams().height = (int) ((IMAGE_WIDTH - 1080) * 0.55) + 600;
                    totalPersonLinear.getLayoutParams().height = IMAGE_WIDTH + 220;
                }
                // Narrower widths shrink both blocks at the same rate: width 720 takes off 198,
                // giving 402 and 1102. A width of exactly 1080 matches no branch and keeps the
                // layout's own heights.
                if (IMAGE_WIDTH < 1080) {
                    useDayLinear.getLayoutParams().height = 600 - (int) ((1080 - IMAGE_WIDTH) * 0.55);
                    totalPersonLinear.getLayoutParams().height = 1300 - (int) ((1080 - IMAGE_WIDTH) * 0.55);
                }
            }
        });
        loadNetUserInfo();
        loadNetUseMsg();

    }

    /**
     * Measures and lays out at the recorded image size before drawing, so the bitmap matches the
     * card; call only after the layout listener has run.
     */
    public Bitmap createImage() {
        this.measure(View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                IMAGE_HEIGHT, View.MeasureSpec.EXACTLY));
        this.layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    /**
     * 获取用户信息
     */
    public void loadNetUserInfo() {
        // Logged-in users are identified by their token; others by the value stored under
        // "DeviceDefault" in shared preferences.
        String API_URL = null;
        if (appContext.isLogin()) {
            API_URL = URLManager.getInstance().getURLUserInfo(AppContext.TOKEN);
        } else {
            API_URL = URLManager.getInstance().getURLUserInfo(SharedPreUtil.getInstance().getValByKeyFromShared(
                    "DeviceDefault"));
        }
        VolleyUtils.getInstance().okGetRequestMethod(API_URL, URLManager.getInstance().getSpecialSign(), new StringCallBack() {

            @Override
            public void getStringData(String string) {
                EncryptionMain main = appContext.gson.fromJson(string, EncryptionMain.class);
                // Any non-zero code ends handling here, so the avatar and name keep their
                // defaults.
                if (main.getCode() != 0) {
                    return;
                }
                String encryption = main.getData();
                // The data field holds DES-encrypted JSON; it is decrypted before the second Gson
                // parse into the user-info Data.
                String str1 = DESUtil.decryptText(encryption);
                Data data = appContext.gson.fromJson(str1, Data.class);
                //加载头像
                ImageLoadGlide.loadImage(URLDecoder.decode(data.getLogo()), headImage);
                // 显示昵称
                nameText.setText(data.getNickname());
                // The status is fixed text and is set only after a successful user-info response.
                statusText.setText("已怀孕");


            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }

    /**
     * 使用时间
     */
    public void loadNetUseMsg() {
        // Unlike loadNetUserInfo, this request always uses the token from appContext, with no
        // device fallback and no special sign.
        String API_HOME_PREGING_URL = URLManager.getInstance().getUrlPregingShare(appContext.getToken());
        VolleyUtils.getInstance().okGetRequestMethod(API_HOME_PREGING_URL, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                EncryptionMain main = appContext.gson.fromJson(string, EncryptionMain.class);
                if (main.getCode() != 0) {
                    return;
                }
                String encryption = main.getData();
                String str1 = DESUtil.decryptText(encryption);
                // A Data class from a different package, so the fully qualified name keeps it
                // apart from the imported user-info Data.
                com.jaldera.womanhelper.bean.homePregingShare.Data data = appContext.gson.fromJson(str1,
                        com.jaldera.womanhelper.bean.homePregingShare.Data.class);
                // Appending "" converts the values to strings before they are displayed.
                useDayText.setText(data.getUseday() + "");
                totalPersonText.setText(data.getTotalman() + "");
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }
}
