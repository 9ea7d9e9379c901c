/*
 * Shows a full-screen image popup driven by a JSON config stored in shared preferences, and routes
 * a tap on it to a destination chosen by the config's isweb code. onCreate parses the config and
 * finishes at once when it is missing or has no image URL. Otherwise it loads the image and wires
 * two listeners. A tap on the layout launches the destination and calls close(), which reparses
 * the config, records the click in preferences when isClick is 1, and finishes after 500 ms. The
 * close icon finishes immediately without recording anything.
 */
package com.jaldera.womanhelper.common.floatPopActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.netConfig.Fuceng;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.ui.shop.store.StoreDetailActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/*
 强制投放弹层小广告
 */
public class FloatPopActivity extends Activity {
    public AppContext appContext;

    /**
     * 安全解析浮层配置 JSON，为空或解析失败时返回 null。
     */
    private Fuceng getFucengSafely() {
        String fucengJson = SharedPreUtil.getInstance().getFucengJson();
        if (StringUtils.isEmpty(fucengJson)) return null;
        try {
            // Uses appContext.gson, so this works only after onCreate has assigned appContext; any
            // parse exception, including one from malformed JSON, yields null instead of escaping
            // to the caller.
            return appContext.gson.fromJson(fucengJson, Fuceng.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.float_pop_activity);
        // Must come before getFucengSafely below, which reads appContext.gson.
        appContext = (AppContext) getApplication();
        appContext.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), true);
        // Lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Fuceng fucengTmp = getFucengSafely();
        // Without an image there is nothing to show, so the activity ends before any view lookup
        // or listener setup.
        if (fucengTmp == null || StringUtils.isEmpty(fucengTmp.getImageUrl())) {
            finish();
            return;
        }
        // Declared final so the anonymous click listener below can capture it.
        final Fuceng fuceng = fucengTmp;

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        ImageView image = (ImageView) findViewById(R.id.image);
        ImageView closeImage = (ImageView) findViewById(R.id.closeImage);

        // The image URL is decoded before loading, as itemUrl is in case 5.
        ImageLoadGlide.loadImageNoPlace(StringUtils.getURLDecoder(fuceng.getImageUrl()), image);

        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isweb selects the destination, and each matched branch launches it and then
                // calls close(). A value with no case, such as 7, does nothing and leaves the
                // popup open.
                switch (fuceng.getIsweb()) {
                    case 1: {
                        // Passes the item name and item URL rather than jumpId; activity_in is
                        // called only on this branch.
                        appContext.startActivity(ReportActivity.class, FloatPopActivity.this, fuceng.getItemName(), fuceng.getItemUrl());
                        appContext.activity_in(FloatPopActivity.this);
                        close();
                        break;
                    }
                    case 2: {
                        Uri uri = Uri.parse("market://details?id=" + fuceng.getItemUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Any exception, not only a missing store app, becomes a toast, and
                        // close() still runs afterwards.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            JUtils.Toast("无法找到App store");
                        }
                        close();
                        break;
                    }
                    case 3: {
                        // Cases 3, 4, 10, 11 and 15 all pass only jumpId to their detail activity.
                        appContext.startActivity(TopicDetailActivity.class, FloatPopActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 4: {
                        appContext.startActivity(WikiDetailActivity.class, FloatPopActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent();
                        // itemUrl is URL-decoded before parsing. With no app to handle the URL
                        // startActivity throws, so the popup just closes.
                        intent.setData(Uri.parse(StringUtils.getURLDecoder(fuceng.getItemUrl())));//Url 就是你要打开的网址
                        intent.setAction(Intent.ACTION_VIEW);
                        try {
                            startActivity(intent); //启动浏览器
                        } catch (ActivityNotFoundException e) {
                            // nothing can open this link
                        }
                        close();
                        break;
                    }
                    case 6: {
                        // The extra string argument is a fixed source label passed alongside
                        // jumpId.
                        appContext.startActivity(ProductDetailActivity.class, FloatPopActivity.this, fuceng.getJumpId(), "浮层");
                        close();
                        break;
                    }
                    case 8: {
                        // Closes with no navigation, but still records the click through close().
                        close();
                        break;
                    }
                    case 9: {
                        // Hands the raw, undecoded itemUrl to appContext.aliBC.
                        appContext.aliBC(FloatPopActivity.this, fuceng.getItemUrl());
                        close();
                        break;
                    }
                    case 10: {
                        // 精品课程
                        appContext.startActivity(CourseDetailActivity.class, FloatPopActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 11: {
                        // 精选活动
                        appContext.startActivity(ShopEventActivity.class, FloatPopActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 15: {
                        // 店铺
                        appContext.startActivity(StoreDetailActivity.class, FloatPopActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                }
            }
        });
        //关闭
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bypasses close(), so there is no 500 ms delay and no isClick flag is written.
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    //关闭浮层
    public void close() {
        // Rereads and reparses the stored JSON instead of reusing the instance from onCreate; if
        // the JSON is now empty or unparsable, the click is not recorded.
        Fuceng fucengClose = getFucengSafely();
        // Only an isClick of 1 marks the popup as clicked; any other value leaves preferences
        // unchanged.
        if (fucengClose != null && fucengClose.getIsClick() == 1) {
            SharedPreUtil.getInstance().setFucengIsClick();
        }
        // new Handler() binds to the calling thread's looper, which is the UI thread for these
        // click callbacks, so finish runs there about 500 ms after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
