/*
 * Shows the new-user image popup from the in-memory app config and routes a tap on it by the
 * popup's isweb code. onCreate finishes at once if the config, its new-person popup or its image
 * URL is missing. Otherwise it keeps the popup in newPersonPop, loads the image and wires two
 * listeners. A tap launches the destination and then calls close(), which records the click
 * through the new-person preference setter when isClick is 1 and finishes after 500 ms. The close
 * icon finishes immediately without recording.
 */
package com.jaldera.womanhelper.common.floatPopActivity;

import android.app.Activity;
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
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.newPersonPop.NewPersonPop;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.ui.shop.shopEvent.ShopEventActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/*
 新人强制投放弹层小广告
 */
public class FloatPopNewPersonActivity extends Activity {
    public AppContext appContext;
    /**
     * Set in onCreate before any listener exists, so close() can read isClick without reloading
     * the config.
     */
    private NewPersonPop newPersonPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.float_pop_activity);
        // Must be assigned before the getAppConfig call below.
        appContext = (AppContext) getApplication();
        appContext.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Data appConfig = appContext.getAppConfig();
        // Either null ends the activity before the layout views are looked up.
        if (appConfig == null || appConfig.getNewPersonPop() == null) {
            finish();
            return;
        }
        final NewPersonPop fuceng = appConfig.getNewPersonPop();
        // Kept in a field for close(); the listeners capture the final local copy instead.
        newPersonPop = fuceng;
        // With no image URL there is nothing to show, so the popup ends here and no listener is
        // attached.
        if (StringUtils.isEmpty(fuceng.getImageUrl())) {
            finish();
            return;
        }

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
        ImageView image = (ImageView) findViewById(R.id.image);
        ImageView closeImage = (ImageView) findViewById(R.id.closeImage);

        // The stored image URL is decoded before loading.
        ImageLoadGlide.loadImageNoPlace(StringUtils.getURLDecoder(fuceng.getImageUrl()), image);

        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each matched branch launches its destination and then calls close(). Values 8,
                // 15 and any other unlisted value match no case, so the tap does nothing and the
                // popup stays open.
                switch (fuceng.getIsweb()) {
                    case 1: {
                        // Passes the item name and item URL; activity_in runs only on this branch.
                        appContext.startActivity(ReportActivity.class, FloatPopNewPersonActivity.this, fuceng.getItemName(), fuceng.getItemUrl());
                        appContext.activity_in(FloatPopNewPersonActivity.this);
                        close();
                        break;
                    }
                    case 2: {
                        Uri uri = Uri.parse("market://details?id=" + fuceng.getItemUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Any launch failure becomes a toast, and close() still runs.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            JUtils.Toast("无法找到App store");
                        }
                        close();
                        break;
                    }
                    case 3: {
                        // Cases 3, 4, 10 and 11 pass only jumpId to their detail activity.
                        appContext.startActivity(TopicDetailActivity.class, FloatPopNewPersonActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 4: {
                        appContext.startActivity(WikiDetailActivity.class, FloatPopNewPersonActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent();
                        // An unhandled URL scheme makes startActivity throw; the user gets a toast and
                        // the popup closes anyway.
                        intent.setData(Uri.parse(StringUtils.getURLDecoder(fuceng.getItemUrl())));//Url 就是你要打开的网址
                        intent.setAction(Intent.ACTION_VIEW);
                        try {
                            startActivity(intent); //启动浏览器
                        } catch (Exception e) {
                            JUtils.Toast("无法打开链接");
                        }
                        close();
                        break;
                    }
                    case 6: {
                        // Sends jumpId plus a fixed source label string.
                        appContext.startActivity(ProductDetailActivity.class, FloatPopNewPersonActivity.this, fuceng.getJumpId(), "浮层");
                        close();
                        break;
                    }
                    case 9: {
                        // itemUrl goes to aliBC undecoded, unlike in case 5.
                        appContext.aliBC(FloatPopNewPersonActivity.this, fuceng.getItemUrl());
                        close();
                        break;
                    }
                    case 10: {
                        // 精品课程
                        appContext.startActivity(CourseDetailActivity.class, FloatPopNewPersonActivity.this, fuceng.getJumpId());
                        close();
                        break;
                    }
                    case 11: {
                        // 精选活动
                        appContext.startActivity(ShopEventActivity.class, FloatPopNewPersonActivity.this, fuceng.getJumpId());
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
                // Skips close(), so there is no delay and no click is recorded.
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
        // Uses the instance loaded in onCreate; only an isClick of 1 writes the flag, through
        // setFucengIsClickNewPerson rather than setFucengIsClick.
        if (newPersonPop != null && newPersonPop.getIsClick() == 1) {
            SharedPreUtil.getInstance().setFucengIsClickNewPerson();
        }
        // The Handler posts to the UI thread's looper, so finish runs there about 500 ms after the
        // tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
