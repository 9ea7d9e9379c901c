/*
 * Shows one encyclopedia article whose id arrives as the "key0" intent extra. The article is
 * fetched over the network, decrypted, and used to fill the title, marks, view count, HTML body,
 * previous/next buttons and a list of related articles. onCreate binds the views and calls
 * initData, and onNewIntent reuses the same instance for a new id; both paths start the article
 * request and the middle ad load. When the response arrives, show fills the page and calls initDb
 * to sync the favourite toggle with the local database, then closeCover fades the covering layer
 * out. Previous, next and related entries carry the target article id in their view tags, and the
 * share buttons use the data that show hands to Share.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.knowDesc.KnowMain;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.net.URLDecoder;

public class WikiDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout bar_go_to;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.knowTitle)
    TextView knowTitle;
    @BindView(R.id.knowStatus)
    TextView knowStatus;
    @BindView(R.id.knowLookedNum)
    TextView knowLookedNum;
    @BindView(R.id.knowDesc)
    WebView knowDesc;
    @BindView(R.id.adWikiLinear)
    LinearLayout adWikiLinear;
    @BindView(R.id.previousText)
    TextView previousText;
    @BindView(R.id.nextText)
    TextView nextText;
    @BindView(R.id.collectLiner)
    LinearLayout collectLiner;
    @BindView(R.id.collectImage)
    ImageView collectImage;
    @BindView(R.id.collectText)
    TextView collectText;
    @BindView(R.id.recommendLinear)
    LinearLayout recommendLinear;
    @BindView(R.id.wxLiner)
    LinearLayout wxLiner;
    @BindView(R.id.wxFriendLiner)
    LinearLayout wxFriendLiner;
    @BindView(R.id.qqLiner)
    LinearLayout qqLiner;
    @BindView(R.id.qqZoneLiner)
    LinearLayout qqZoneLiner;
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;

    /**
     * Article id from the "key0" extra; it is used by the request URL, the favourite lookup and
     * the favourite insert and delete calls.
     */
    private String id;
    /**
     * Picture URL of the article currently shown, kept from show so that a favourite insert can
     * store it.
     */
    private String tempImageUrl;
    private AppContext appContext;
    private boolean isAdMiddleTopDislike;
    /**
     * Set in onPause and not cleared anywhere here, so every onResume after the first pause
     * reloads the middle ad.
     */
    private boolean isPause;

    // 广告相关
    private boolean adWikiVisible = true;
    /**
     * Container the middle ad is loaded into; initData points it at adWikiLinear, and loadMiddleAd
     * does nothing while it is still null.
     */
    private ViewGroup adWikiView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wiki_detail);
        appContext = (AppContext) getApplication();
        // Binding must come after setContentView so the ids exist, and before initData, which
        // writes to barTitle.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id changes here; the old title, body and lists stay on screen until the new
        // response reaches show.
        id = intent.getStringExtra("key0");
        loadNetHeadTopTip();
        loadMiddleAd();
    }

    public void initData() {
        barTitle.setText("母婴百科");
        id = getIntent().getStringExtra("key0");
        adWikiView = adWikiLinear;

        loadNetHeadTopTip();
        loadMiddleAd();
    }

    private void loadMiddleAd() {
        if (adWikiView == null) {
            return;
        }

        // A missing config or missing middle-ad block leaves adOpen false, so the ad is hidden.
        Data netConfigData = appContext.getAppConfig();
        boolean adOpen = false;
        if (netConfigData != null && netConfigData.getMiddleAd() != null) {
            int middleAdSwitch = netConfigData.getMiddleAd().getMiddleAdSwitch();
            // The ad is on only when the switch is 1 and the adtype list has a non-null third
            // entry (index 2) whose type is nonzero; a list with two entries, for example, gives
            // false.
            adOpen = middleAdSwitch == 1 && netConfigData.getMiddleAd().getAdtype() != null
                    && netConfigData.getMiddleAd().getAdtype().size() > 2
                    && netConfigData.getMiddleAd().getAdtype().get(2) != null
                    && netConfigData.getMiddleAd().getAdtype().get(2).getType() != 0;
        }

        // The ad is skipped when the stored VIP record is "1". Otherwise it loads after a 500 ms
        // delay, and the runnable checks the container again before using it.
        if (!"1".equals(SharedPreUtil.getInstance().getVipRecord()) && adOpen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adWikiView == null) {
                        return;
                    }
                    // The container is emptied before each load, so reloads from onResume or
                    // onNewIntent replace the old ad instead of adding another.
                    adWikiView.removeAllViews();

                    appContext.loadAdMiddleTop(WikiDetailActivity.this, adWikiView, 2);
                }
            }, 500);
        } else {
            // With the ad off, the container is emptied and collapsed so it takes no space.
            adWikiView.removeAllViews();
            adWikiView.setVisibility(View.GONE);
        }
    }

    // 加载接口信息
    public void loadNetHeadTopTip() {
        // The response body goes to show, then the cover is faded. The error and bitmap callbacks
        // are empty, so after a failed request closeCover is never reached.
        String requestUrl = URLManager.getInstance().getUrlKnowDesc(id);

        VolleyUtils.getInstance().okGetRequestMethod(requestUrl, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void getStringData(String strData) {
                show(strData);
                closeCover();
            }

            @Override
            public void errorMsg(String strError) {

            }
        });
    }

    /**
     * 设置数据
     *
     * @param strData
     */
    public void show(String strData) {

        //解密
        String decryptText = DESUtil.decryptText(strData);

        // The body is DES-decrypted into JSON first. Only the code "E00000000" fills the page; any
        // other code leaves it as it was.
        final KnowMain knowMain = appContext.gson.fromJson(decryptText, KnowMain.class);

        if (knowMain.getCode().equals("E00000000")) {

            final KnowMain knowMainAgain = appContext.gson.fromJson(decryptText, KnowMain.class);

            knowTitle.setText(knowMainAgain.getData().getTitle());
            knowStatus.setText(knowMainAgain.getData().getMarks());
            knowLookedNum.setText(knowMainAgain.getData().getHit() + "次浏览");

            // The article body is HTML. With a null base URL the WebView resolves it against
            // about:blank.
            knowDesc.loadDataWithBaseURL(null, knowMainAgain.getData().getInfo(), "text/html", "UTF-8", null);

            tempImageUrl = knowMainAgain.getData().getPic();

            // 上一篇
            if (knowMainAgain.getData().getPrevious() == null) {
                // With no previous article the button turns grey and its tag becomes null, and
                // previousText() then ignores the click.
                previousText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radius_pink_grey));
                previousText.setTag(null);
            } else {
                previousText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radius_pink));
                // The tag holds the previous article's id, which previousText() passes to
                // startActivity.
                previousText.setTag(knowMainAgain.getData().getPrevious().getId());
            }

            // 下一篇
            if (knowMainAgain.getData().getNext() == null) {
                nextText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radius_pink_grey));
                nextText.setTag(null);
            } else {
                nextText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radius_pink));
                nextText.setTag(knowMainAgain.getData().getNext().getId());
            }

            // 下面内容是推荐相关的
            recommendLinear.removeAllViews();

            // The related list is cleared just above and rebuilt for each response, so a reused
            // page doesn't keep the last article's rows. A null relation list leaves it empty.
            if (knowMain.getData().getRelation() != null)
            for (int j = 0; j < knowMain.getData().getRelation().size(); j++) {
                View view = View.inflate(this, R.layout.home_know_item, null);
                recommendLinear.addView(view);

                final LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
                final ImageView image = (ImageView) view.findViewById(R.id.image);
                final TextView titleText = (TextView) view.findViewById(R.id.titleText);
                final TextView timeText = (TextView) view.findViewById(R.id.timeText);
                final TextView lookNumText = (TextView) view.findViewById(R.id.lookNumText);

                final int i = j;

                // Each row's id sits on that row's own tag, and the listener reads it back from
                // the same linear, so every row opens its own article.
                linear.setTag(knowMain.getData().getRelation().get(i).getId());
                titleText.setText(knowMain.getData().getRelation().get(i).getTitle());
                timeText.setText(knowMain.getData().getRelation().get(i).getMarks());
                lookNumText.setText(knowMain.getData().getRelation().get(i).getHit() + "次浏览");
                // The picture URL is URL-decoded before loading; this overload of
                // URLDecoder.decode uses the platform default charset.
                ImageLoadGlide.loadImage(URLDecoder.decode(knowMain.getData().getRelation().get(i).getPic()), image);
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WikiDetailActivity.class, null, linear.getTag().toString());
                        AnalyticsTracker.event(WikiDetailActivity.this.getApplicationContext(),
                                "wiki_detail_recommend_click");
                    }
                });
            }
            // Scrolls back to the top so that an article loaded through onNewIntent starts from
            // its beginning.
            scrollView.smoothScrollTo(0, 0);

            // 分享内容获取
            Share.getInstance().setAllData(this, knowMainAgain.getData().getTitle(),
                    knowMainAgain.getData().getInfo(),
                    knowMainAgain.getData().getShareurl(),
                    knowMainAgain.getData().getPic());

            // The favourite state is synced only after a successful load, for the current id.
            initDb();
        }
    }

    // 初始化db里面的内容
    public void initDb() {
        // Any stored row for this id counts as favourited; zero rows shows the "收藏" (add) state.
        int wikiSelect = (DbUtil.getInstance().wikiSelect(id)).size();
        if (wikiSelect != 0) {
            collectImage.setImageDrawable(getResources().getDrawable(R.drawable.wiki_collect_yes));
            collectText.setText("取消收藏");
        } else {
            collectImage.setImageDrawable(getResources().getDrawable(R.drawable.wiki_collect_no));
            collectText.setText("收藏");
        }
    }

    // 收藏
    @OnClick(R.id.collectLiner)
    public void collectLiner() {

        // The drawable on screen decides the state: matching constant states mean the "not
        // collected" icon is showing. The insert stores the on-screen texts, so the view count is
        // saved with its "次浏览" suffix.
        if (collectImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.wiki_collect_no).getConstantState()) {
            collectImage.setImageDrawable(getResources().getDrawable(R.drawable.wiki_collect_yes));
            collectText.setText("取消收藏");
            DbUtil.getInstance().wikiInsert(id, "0", StringUtils.getCurrentTime(), knowTitle.getText().toString(),
                    knowStatus.getText().toString(), knowLookedNum.getText().toString(), tempImageUrl);

            AnalyticsTracker.event(this, "wiki_item_click", "action=unfavorite");

        } else {
            // Any other icon counts as favourited, so the click removes every stored entry for
            // this id.
            collectImage.setImageDrawable(getResources().getDrawable(R.drawable.wiki_collect_no));
            collectText.setText("收藏");
            DbUtil.getInstance().wikiDelete(id);

            AnalyticsTracker.event(this, "wiki_item_click", "action=favorite");

        }
    }

    @OnClick(R.id.recommendLinear)
    public void recommendLinear() {

    }

    @OnClick(R.id.wxLiner)
    public void wxLiner() {
        Share.getInstance().shareWxFriend();

        AnalyticsTracker.event(this, "share_wechat_click", "from=wiki_detail");
    }

    @OnClick(R.id.wxFriendLiner)
    public void wxFriendLiner() {
        Share.getInstance().shareWxCircle();

        AnalyticsTracker.event(this, "share_wechat_moment_click", "from=wiki_detail");
    }

    @OnClick(R.id.qqLiner)
    public void qqLiner() {
        Share.getInstance().shareQQ();

        AnalyticsTracker.event(this, "share_qq_click", "from=wiki_detail");
    }

    @OnClick(R.id.qqZoneLiner)
    public void qqZoneLiner() {
        Share.getInstance().shareQQZone();

        AnalyticsTracker.event(this, "share_qzone_click", "from=wiki_detail");
    }

    // 返回上一页
    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.barRight)
    public void goTo() {
        // The share popup is anchored to the back button's view.
        Share.getInstance().getPopupWindow(barBack);
    }

    // 上一篇
    @OnClick(R.id.previousText)
    public void previousText() {
        if (previousText.getTag() == null) {
            return;
        }
        // The tag is known to be non-null here, so the stored previous-article id opens a new
        // detail page.
        startActivity(WikiDetailActivity.class, null, previousText.getTag().toString());

        AnalyticsTracker.event(this, "wiki_item_click", "action=previous");
    }

    // 下一篇
    @OnClick(R.id.nextText)
    public void nextText() {
        if (nextText.getTag() == null) {
            return;
        }
        // Same flow as previousText(), using the next-article id stored on nextText.
        startActivity(WikiDetailActivity.class, null, nextText.getTag().toString());

        AnalyticsTracker.event(this, "wiki_item_click", "action=next");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isPause) {
            loadMiddleAd();
        }

        // Page timing starts here and ends in onPause, so each visible period is counted
        // separately.
        AnalyticsTracker.pageStart("wiki_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        isPause = true;

        AnalyticsTracker.pageEnd("wiki_detail");
        AnalyticsTracker.pause(this);
    }


    // 淡出并隐藏遮罩层
    public void closeCover() {
        // Returns once the cover is gone, so a later response or reload doesn't replay the fade.
        if (coverLinear.getVisibility() == View.GONE) {
            return;
        }

        // Visibility changes only when the runnable runs, 300 ms later, so two calls within that
        // window each post a fade.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation bg_alpha_out = AnimationUtils.loadAnimation(WikiDetailActivity.this, R.anim.bg_alpha_out);
                coverLinear.startAnimation(bg_alpha_out);
                coverLinear.setVisibility(View.GONE);
            }
        }, 300);

    }
}
