/*
 * Shows one news article together with a list of related articles. initData reads the article id
 * from the "key0" string extra, precomputes the thumbnail sizes and calls loadNet. On success,
 * show decrypts the payload, fills the header texts, renders the HTML body in the WebView and
 * appends one row per related article, with a layout chosen by the article's type. Both the
 * success and the error callback then call closeCover to fade out the loading cover. Tapping a
 * related row opens another NewsDetailActivity for that id, so screens can stack; onResume and
 * onPause report the page to AnalyticsTracker.
 */
package com.jaldera.womanhelper.ui.home.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.homeNewsDetail.Data;
import com.jaldera.womanhelper.bean.homeNewsDetail.Relation;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.copyrightText)
    TextView copyrightText;
    @BindView(R.id.recommendLinear)
    LinearLayout recommendLinear;
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;

    /**
     * Article id parsed from the launching intent and passed into the detail URL.
     */
    private int id;
    /**
     * Size for type-1 related thumbnails: a third of the screen width at a 5:4 width-to-height
     * ratio.
     */
    private int width = 0, height = 0;
    /**
     * Size for type-2 related images: full width minus 20dp, at 2:1.
     */
    private int widthType2 = 0, heightType2 = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        barRight.setVisibility(View.GONE);
        barTitle.setText("");

        width = JUtils.getScreenWidth()/3;
        // For example, a 1080px-wide screen gives width 360 and height 288.
        height = (int)(width*0.8f);

        widthType2 = JUtils.getScreenWidth() - JUtils.dip2px(20);
        // For example, 1080px at density 3 gives widthType2 = 1080 - 60 = 1020 and heightType2 =
        // 510.
        heightType2 = (int)(0.5*widthType2);

        // The id arrives as a string extra, which is why it is parsed here.
        id = Integer.parseInt(getIntent().getStringExtra("key0"));
        loadNet();
    }

    public void loadNet() {
        String url = URLManager.getInstance().getURLHomeNewsDetail(id);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                // The cover is closed after show runs, whether or not the response code was zero.
                show(data);
                closeCover();
            } @Override
            public void getBimtapData(Bitmap bitmap) { }
            @Override
            public void errorMsg(String data) {
                // On a network error the message is shown as a toast, and the cover still closes
                // so the screen is not left blocked.
                JUtils.Toast(data);
                closeCover();
            }
        });
    }

    public void show(String data) {
        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
        // A non-zero code leaves the article empty; the caller still closes the cover.
        if(main.getCode() != 0) return;
        String json = DESUtil.decryptText(main.getData());
        Data d = appContext.gson.fromJson(json, Data.class);
        titleText.setText(d.getArticleTitle());
        // Payload fields are URL-encoded, so every URL and the article body are decoded before
        // use.
        ImageLoadGlide.loadImageCircle(StringUtils.getURLDecoder(d.getMediaHeader()), headImage);
        nameText.setText(d.getMediaName());
        timeText.setText(d.getTime());
        copyrightText.setText(d.getCopyright());

        String content = StringUtils.getURLDecoder(d.getArticleContent());
        // Adding width 100% and height auto to each img tag makes inline images scale to the
        // WebView width.
        content = content.replace("<img", "<img width=\"100%\" height=\"auto\"");
        // With a null base URL and null history URL, the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content,  "text/html", "UTF-8", null);

        // With no related articles, the recommendation area stays empty.
        if(d.getRelation() == null || d.getRelation().size() == 0) return;
        for(Relation relation : d.getRelation()){
            View view = null;
            // The type selects the row layout: 0 sets no image, 1 and 2 load imgs[0] at their
            // precomputed sizes, and 3 loads imgs[0] through imgs[2] into three views.
            switch (relation.getType()) {
                case 0:
                    view = View.inflate(this, R.layout.news_type0_item, null);
                    break;
                case 1:
                    view = View.inflate(this, R.layout.news_type1_item, null);
                    ImageView image = (ImageView)view.findViewById(R.id.image);
                    // Layout params are set before loading, so the image view takes the
                    // precomputed size.
                    image.getLayoutParams().width = width;
                    image.getLayoutParams().height = height;
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(relation.getImgs().get(0)), image);
                    break;
                case 2:
                    view = View.inflate(this, R.layout.news_type2_item, null);
                    ImageView image2 = (ImageView)view.findViewById(R.id.image);
                    image2.getLayoutParams().width = widthType2;
                    image2.getLayoutParams().height = heightType2;
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(relation.getImgs().get(0)), image2);
                    break;
                case 3:
                    view = View.inflate(this, R.layout.news_type3_item, null);
                    ImageView image31 = (ImageView)view.findViewById(R.id.image1);
                    ImageView image32 = (ImageView)view.findViewById(R.id.image2);
                    ImageView image33 = (ImageView)view.findViewById(R.id.image3);
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(relation.getImgs().get(0)), image31);
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(relation.getImgs().get(1)), image32);
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(relation.getImgs().get(2)), image33);
                    break;
            }

            // Every row layout shares these ids, so the common fields are filled the same way for
            // every type; these locals shadow the activity's titleText and timeText fields.
            recommendLinear.addView(view);
            View rootLinear = view.findViewById(R.id.rootLinear);
            TextView titleText = (TextView)view.findViewById(R.id.titleText);
            TextView fromText = (TextView)view.findViewById(R.id.fromText);
            TextView timeText = (TextView)view.findViewById(R.id.timeText);

            titleText.setText(relation.getArticleTitle());
            fromText.setText(relation.getMediaName());
            timeText.setText(relation.getTime());
            // The related id is stored as the tag so that the click listener can read it back.
            rootLinear.setTag(relation.getId());
            rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tag's string form to the BaseActivity helper to open a new detail
                    // screen.
                    startActivity(NewsDetailActivity.class, null, v.getTag().toString());
                }
            });
        }
    }

    public void closeCover() {
        // If the cover is already hidden, nothing more is done, so repeated calls do not replay
        // the fade.
        if(coverLinear.getVisibility() == View.GONE) return;
        // After 300 ms the cover plays the fade-out animation and is set to GONE, so it no longer
        // covers the content or takes taps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation2 = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.bg_alpha_out);
                coverLinear.startAnimation(animation2);
                coverLinear.setVisibility(View.GONE);
            }
        }, 300);
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pageStart and pageEnd calls bracket the time this screen is in the foreground, under
        // the name "news_detail".
        AnalyticsTracker.pageStart("news_detail");
        AnalyticsTracker.resume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("news_detail");
        AnalyticsTracker.pause(this);
    }
}
