/*
 * Shows a shop event page built from a server template. The event id comes from the key0 extra or,
 * failing that, from the id query parameter of the launching link. Once there is an id, initData
 * sets up the layout and the image compress level, and loadNetShopHead fetches the template.
 * showTemplate decrypts the response and lays out each template row as images sized to the screen
 * width. Each image stores its ListTemplatePic as a tag so that templateClick can open that
 * picture's target. Page start and end are sent to analytics in onResume and onPause.
 */
package com.jaldera.womanhelper.ui.shop.shopEvent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.shopHomeTemplate.ListTemplatePic;
import com.jaldera.womanhelper.bean.shopHomeTemplate.TemplateData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ShopEventActivity extends BaseActivity{

    @BindView(R.id.barBack)
    LinearLayout barBack;

    @BindView(R.id.rootLinear)
    LinearLayout templateLinear;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private int compressLevel;
    private int baseWidth;
    private String id;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_event_activity);
        appContext.setStatusBarColor(this, 0,true);
        // Layout-fullscreen lets content draw behind the status bar, and the light flag makes the
        // status bar icons dark. initData then moves the back bar down by the status bar height so
        // it stays clear of them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initIntent();
    }

    public void initIntent() {
        // key0 carries the event id and key1 the source label that is passed on every template
        // click. When there is no id, the launching link is tried instead.
        id = getIntent().getStringExtra("key0");
        source = getIntent().getStringExtra("key1");
        if (!StringUtils.isEmpty(id)) {
            initData();
        } else {
            callApp(getIntent());
        }
    }
    /**
     * 初始化数据/控件
     */
    public void initData() {
        // baseWidth is the reference width that showImage scales by compressLevel, and
        // compressLevel depends on how much memory is free.
        baseWidth = 500;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barBack.getLayoutParams();
        params.topMargin = JUtils.getStatusBarHeight();
        barBack.setLayoutParams(params);
        compressLevel = DeviceManager.getInstance().getCompressLevelByAvailableMemory();
        loadNetShopHead();
    }
    /**
     * 网络加载活动页模板
     */
    public void loadNetShopHead() {
        String url = URLManager.getInstance().getURLShopHomeTemplateEvent(id);
        // The cached GET hands the response body to showTemplate, and the bitmap and error
        // callbacks are left empty.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap result) {

            }

            @Override
            public void getStringData(String result) {
                showTemplate(result);
            }

            @Override
            public void errorMsg(String errorMsg) {

            }
        });
    }

    public void showTemplate(String data_str) {
        // The response wraps a code and a DES-encrypted data string. Only code 0 is decrypted and
        // parsed, and any other code leaves the current views as they are.
        EncryptionMain main = appContext.gson.fromJson(data_str, EncryptionMain.class);
        if (main.getCode() == 0) {
            String data = DESUtil.decryptText(main.getData());
            ArrayList<TemplateData> templateDataList = appContext.gson.fromJson(data, new TypeToken<ArrayList<TemplateData>>() {}.getType());

            // Clearing first means that a repeated call replaces the rows instead of adding to
            // them.
            templateLinear.removeAllViews();
            for (TemplateData templateArr : templateDataList) {
                if (templateArr.getListTemplatePic() == null) {
                    continue;
                }
                // A single picture spans the full screen width, and its height is derived from
                // that width and the picture's design width and height.
                if (templateArr.getListTemplatePic().size() == 1) {
                    ImageView imageView = new ImageView(this);
                    templateLinear.addView(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    int width = JUtils.getScreenWidth();
                    int height = StringUtils.getHeightFromWidth(width,templateArr.getListTemplatePic().get(0).getD_width(),templateArr.getListTemplatePic().get(0).getD_heigth());
                    // An ImageView has no LayoutParams until addView gives it some, which is why
                    // the view is added before its height is set.
                    imageView.getLayoutParams().height = height;

                    showImage(templateArr.getListTemplatePic().get(0).getPic(), imageView);
                    imageView.setTag(R.id.id_temp, templateArr.getListTemplatePic().get(0));
                    imageView.setOnClickListener(templateClick);
                } else {
                    LinearLayout homeLinear = new LinearLayout(this);
                    homeLinear.setOrientation(LinearLayout.HORIZONTAL);
                    homeLinear.setPadding(0, 0, 0, 0);
                    templateLinear.addView(homeLinear);

                    // Several pictures share one horizontal row, and each gets a share of the
                    // screen width equal to its share of the total design width. For example,
                    // design widths 300 and 100 on a 1080 px screen give shares of 0.75 and 0.25,
                    // so 810 and 270 px. total_width is a float, so the share is a fraction and is
                    // not cut to zero by integer division.
                    float total_width = 0;
                    int need_width;
                    int height;
                    for (ListTemplatePic listTemplatePic : templateArr.getListTemplatePic()){
                        total_width += listTemplatePic.getD_width();
                    }
                    for (ListTemplatePic listTemplatePic : templateArr.getListTemplatePic()) {
                        float width_mul = listTemplatePic.getD_width() / total_width;
                        // The int cast truncates, so the widths in a row can add up to a few
                        // pixels less than the screen width.
                        need_width = (int) (JUtils.getScreenWidth() * width_mul);
                        height = StringUtils.getHeightFromWidth(need_width, listTemplatePic.getD_width(), listTemplatePic.getD_heigth());
                        ImageView imageView = new ImageView(this);
                        imageView.setPadding(0, 0, 0, 0);
                        homeLinear.addView(imageView);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.getLayoutParams().width = need_width;
                        imageView.getLayoutParams().height = height;

                        showImage(listTemplatePic.getPic(), imageView);
                        imageView.setTag(R.id.id_temp, listTemplatePic);
                        imageView.setOnClickListener(templateClick);
                    }
                }
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imgUrl
     * @param imageView
     */
    public void showImage(String imgUrl, ImageView imageView) {
        // Levels 4 to 1 take 82, 72, 55 and 35 percent of baseWidth, and any other level takes 20
        // percent. With baseWidth 500, level 2 gives 275.
        double px;
        switch (compressLevel) {
            case 4:
                px = 0.82 * baseWidth;
                break;
            case 3:
                px = 0.72 * baseWidth;
                break;
            case 2:
                px = 0.55 * baseWidth;
                break;
            case 1:
                px = 0.35 * baseWidth;
                break;
            case 0:
            default:
                px = 0.2 * baseWidth;
        }
        float width = (float) (Math.ceil(px));

        imgUrl = StringUtils.getURLDecoder(imgUrl);
        ImageLoadGlide.loadImage(imgUrl, imageView);
    }

    private View.OnClickListener templateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in showTemplate returns the clicked picture's data, and the source label
            // is passed on with a fixed page suffix.
            ListTemplatePic list = (ListTemplatePic) v.getTag(R.id.id_temp);
            appContext.jumpTypeTemplate(ShopEventActivity.this,source+"_活动页面",list);
        }
    };

    /**
     * 从唤起链接中读取活动id
     */
    public void callApp(Intent intent) {
        // If the data URI is missing or its id parameter is empty, nothing is loaded and the page
        // stays blank.
        Uri uri = intent.getData();
        if (uri != null) {
            String open =  uri.getQueryParameter("open");
            String id_event = uri.getQueryParameter("id");
            if (!StringUtils.isEmpty(id_event)) {
                id = id_event;
                // Launches from a link get a fixed source label instead of key1.
                source = "浏览器唤起-";
                initData();
            }
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that analytics can
        // pair the visit's start and end.
        MobclickAgent.onPageStart("商店活动页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商店活动页面");
        MobclickAgent.onPause(this);
    }
}
