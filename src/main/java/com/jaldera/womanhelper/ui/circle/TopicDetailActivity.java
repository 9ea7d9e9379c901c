/*
 * Shows one community topic: a header with the author, body text, images, videos, related topics,
 * an optional banner ad and like/collect counters, followed by a paged list of comments. The
 * header view is always child 0 of the scrolling linear layout, and comment rows are appended
 * after it, so refresh and first-page loads delete everything from index 1 onward. Writing a
 * comment or a reply goes through getPopWin, which mirrors its text into replyText; submitting
 * needs savedPostID fetched first. Comments with an image upload it on a background thread, one
 * photo at a time, before submit posts the text. Like and collect state is kept both on the server
 * and in a local database keyed by the topic id.
 */
package com.jaldera.womanhelper.ui.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.circleDetail.Data;
import com.jaldera.womanhelper.bean.circleDetail.Medium;
import com.jaldera.womanhelper.bean.circleDetail.Relation;
import com.jaldera.womanhelper.bean.circleEvaMain.Datum;
import com.jaldera.womanhelper.bean.circleEvaMain.reply;
import com.jaldera.womanhelper.bean.config.ContentConfig;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.pictureSelect.PictureSelectMain;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.ui.login.LoginActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.photoview.PictureScaleActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class TopicDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Progress dialog shown during uploads and submits; mHandler dismisses the previous one before
     * creating the next, and the submit callbacks dismiss it when the server answers.
     */
    KProgressHUD hud;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.swipe_target)
    ScrollView swipe_target;
    @BindView(R.id.linear)
    LinearLayout linear;
    ImageView headImage;
    TextView nameText;
    TextView statusText;
    TextView timeText;
    ImageView attentionImage;
    TextView talkTitleText;
    LinearLayout contentLinear;
    TextView fromText;
    LinearLayout recommendLinear;
    RelativeLayout adRel;
    LinearLayout likeLinear;
    ImageView likeImage;
    TextView likeText;
    LinearLayout zanLinear;
    ImageView zanImage;
    TextView zanText;
    LinearLayout evaLinear;
    ImageView evaImage;
    TextView evaText;
    TextView commentCountText;

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;
    @BindView(R.id.replyText)
    TextView replyText;
    @BindView(R.id.replyZan)
    ImageView replyZan;
    @BindView(R.id.replyZanLinear)
    LinearLayout replyZanLinear;
    @BindView(R.id.replyCollectImage)
    ImageView replyCollectImage;
    @BindView(R.id.replyCollectLinear)
    LinearLayout replyCollectLinear;
    @BindView(R.id.replyShareLinear)
    LinearLayout replyShareLinear;


    /**
     * Nickname of the comment being replied to, set from the tapped row's tag and used as the hint
     * in the reply popup.
     */
    private String tempReplyName;
    private InputMethodManager imm;

    private PopupWindow popupWindow;

    /**
     * Post id from loadNetCirclePostId; empty until that request succeeds, and the popup's submit
     * button refuses to send while it is null or empty because the image-upload URL is built from
     * it.
     */
    private String savedPostID;
    /**
     * Topic id taken from the "key0" intent extra; used for the detail, comment, report, like and
     * collect requests and as the key in the local like/collect tables.
     */
    private String id;
    /**
     * Id of the comment being replied to, copied from the tapped row's tag before reply(0) and
     * sent as "cid" by submit2.
     */
    private String cid;
    /**
     * One-based page of comments last requested; loadNetCircleEva resets it to 1 for a fresh load
     * and increments it for load-more.
     */
    private int curPage = 1;
    /**
     * Decoded URLs of every body image in display order; each ImageView stores its index into this
     * list so the viewer can open the whole set at the tapped picture.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();

    /**
     * Local paths of images picked for a new comment; LocalReceiver leaves at most one entry, and
     * only index 0 is previewed.
     */
    ArrayList photoList = new ArrayList();
    /**
     * Server results of uploaded images; submit sends only the first entry and then clears the
     * list.
     */
    private ArrayList<UploadImageItem> uploadImageItemsList = new ArrayList<>();

    private LocalBroadcastManager localBroadcastManager;
    private RelativeLayout replyImageRel;
    private ImageView replyImage;
    private LocalReceiver localReceiver;
    /**
     * Set once the user dismisses the banner through its dislike menu; after that adBanner returns
     * without requesting again for the rest of this activity's life.
     */
    private boolean isAdBannerDislike;

    /**
     * Binding must happen before initView, because initView uses the bound views; initData then
     * starts the network requests only after the header views and listeners exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_detail);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();

    }

    @OnClick(R.id.replyText)
    public void replyText() {
        reply(1);
    }

    /**
     * Banner state used by the attach listener: -1 means no ad has loaded yet, 0 means an ad is in
     * adRel, and 1 means the ad was removed after adRel left the window and should be requested
     * again on reattach.
     */
    private int isAdBannerLoad = -1;


    @OnClick(R.id.replyZanLinear)
    public void replyZanLinear() {
        zan();
    }

    @OnClick(R.id.replyCollectLinear)
    public void replyCollectLinear() {
        collect();
    }

    /**
     * Opens the shared share popup anchored to the back button; its content was filled by
     * showDetail through Share.setAllData or setDefaultData.
     */
    @OnClick(R.id.replyShareLinear)
    public void replyShareLinear() {
        Share.getInstance().getPopupWindow(barBack);
    }

    @OnClick(R.id.barBack)
    public void back() {
        this.finish();
    }

    /**
     * Same share popup as the bottom bar button; the button stays disabled from initView until
     * closeCover runs after the detail loads, so the share data is set before it can be tapped.
     */
    @OnClick(R.id.barRight)
    public void barRight() {
        Share.getInstance().getPopupWindow(barBack);
    }

    /**
     * Single handler for the header widgets built in initView, dispatching on the clicked view's
     * id.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            int id = v.getId();
            switch (id) {
                case R.id.headImage:
                    // The avatar's id_temp tag holds the author's user id, set in showDetail; it
                    // is the extra passed to the other-user page.
                    startActivity(OtherUserDetailActivity.class, null, v.getTag(R.id.id_temp).toString());
                    break;
                case R.id.likeLinear:
                    collect();
                    break;
                case R.id.zanLinear:
                    zan();
                    break;
                case R.id.evaLinear:
                    reply(1);
                    break;
                // The follow icon only redirects logged-out users to login here; a logged-in tap
                // does nothing in this switch.
                case R.id.attentionImage:
                    if (!appContext.isLogin()) {
                        startActivity(LoginActivity.class, null);
                    }
                    break;
            }
        }
    };

    /**
     * Inflates circle_detail_head and inserts it at index 0 of linear, then looks up each header
     * widget from that view rather than from the activity layout, since ButterKnife only binds the
     * activity's own views.
     */
    public void initView() {
        // Share stays off until closeCover enables it after the first successful detail load.
        barRight.setEnabled(false);
        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        // Keeping the header at index 0 is what lets showEva, onRefresh and the comment list
        // remove every child from index 1 without touching it.
        View head = View.inflate(this, R.layout.circle_detail_head, null);
        linear.addView(head, 0);

        headImage = head.findViewById(R.id.headImage);
        nameText = head.findViewById(R.id.nameText);
        statusText = head.findViewById(R.id.statusText);
        timeText = head.findViewById(R.id.timeText);
        attentionImage = head.findViewById(R.id.attentionImage);
        talkTitleText = head.findViewById(R.id.talkTitleText);
        contentLinear = head.findViewById(R.id.contentLinear);
        fromText = head.findViewById(R.id.fromText);
        recommendLinear = head.findViewById(R.id.recommendLinear);
        adRel = head.findViewById(R.id.adRel);

        likeLinear = head.findViewById(R.id.likeLinear);
        likeImage = head.findViewById(R.id.likeImage);
        likeText = head.findViewById(R.id.likeText);

        zanLinear = head.findViewById(R.id.zanLinear);
        zanImage = head.findViewById(R.id.zanImage);
        zanText = head.findViewById(R.id.zanText);

        evaLinear = head.findViewById(R.id.evaLinear);
        evaImage = head.findViewById(R.id.evaImage);
        evaText = head.findViewById(R.id.evaText);

        commentCountText = head.findViewById(R.id.commentCountText);
    }

    /**
     * Requests or removes the topic-detail banner ad. Status 1 only clears adRel and returns; any
     * other status requests one express banner from the ad SDK. Every request first checks the
     * remote config switch, the dislike flag and the ad id, returning early if any of them blocks
     * it.
     */
    public void adBanner(int status) {
        final com.jaldera.womanhelper.bean.netConfig.Data config = appContext.getAppConfig();
        // 开关关闭时，不请求广告
        if (config == null || config.getAdBanner() == null || config.getAdBanner().getTopicDetail() == null || config.getAdBanner().getTopicDetail().getIsSwitch() != 1) {
            return;
        }
        // 用户关掉广告时，不重复请求
        if (isAdBannerDislike) {
            return;
        }
        // An empty ad id hides the ad container entirely, unlike the switch check above, which
        // leaves its visibility unchanged.
        String adBannerId = config.getAdBanner().getTopicDetail().getAdId();
        if (StringUtils.isEmpty(adBannerId)) {
            adRel.setVisibility(View.GONE);
            return;
        }
        // Status 1 comes from the detach listener: the ad view is dropped when it scrolls out of
        // the window, and no new request is made until it attaches again.
        if (status == 1) {
            try {
                adRel.removeAllViews();
            } catch (Exception e) {
            }
            // 移出来时，不请求
            return;
        }
        // One ad, as wide as the screen and 50 tall, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(JUtils.getScreenWidth(), 50f) //期望模板广告view的size,单位dp
                .build();

        // The load result arrives asynchronously; errors are only reported to analytics, so adRel
        // stays empty and isAdBannerLoad keeps its previous value.
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AnalyticsTracker.event(TopicDetailActivity.this, "ad_error", "ad_network=csj,ad_position=topic_detail_banner,error_code=" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used, which matches the count of 1 requested in
                // the slot.
                final TTNativeExpressAd mTTAd = ads.get(0);
                adRel.addView(mTTAd.getExpressAdView());
                // Lets the SDK rotate the banner content every 30,000 ms, that is every 30
                // seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                mTTAd.render();

                //设置广告互动监听回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AnalyticsTracker.event(TopicDetailActivity.this, "ad_native_click", "ad_network=csj,ad_position=topic_detail_banner");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AnalyticsTracker.event(TopicDetailActivity.this, "ad_native_impression", "ad_network=csj,ad_position=topic_detail_banner");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AnalyticsTracker.event(TopicDetailActivity.this, "ad_error", "ad_network=csj,ad_position=topic_detail_banner,error=render_fail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
                // Choosing any dislike option removes the ad and sets isAdBannerDislike, so later
                // attach events cannot bring it back.
                mTTAd.setDislikeCallback(TopicDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        isAdBannerDislike = true;
                        adRel.removeAllViews();
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // Marks an ad as present, which enables the detach branch in initEvent to remove
                // it later.
                isAdBannerLoad = 0;
            }
        });
    }

    /**
     * Hooks the header widgets to the shared click handler and makes the banner follow adRel's
     * attachment: a detach with an ad loaded (state 0) removes it and moves to state 1, and a
     * later attach in state 1 calls adBanner(0) to fetch a fresh one, which sets state 0 again on
     * success.
     */
    public void initEvent() {
        headImage.setOnClickListener(click);
        likeLinear.setOnClickListener(click);
        zanLinear.setOnClickListener(click);
        evaLinear.setOnClickListener(click);
        attentionImage.setOnClickListener(click);

        // The attach callbacks fire as adRel enters or leaves the window, which is what the inline
        // comments call scrolling to or away from the ad slot.
        adRel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                //页面滑动至广告位，允许重新刷新广告
                if (isAdBannerLoad == 1) {
                    adBanner(0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //页面滑出广告位，不允许自动刷新广告
                if (isAdBannerLoad == 0) {
                    adBanner(1);
                    isAdBannerLoad = 1;
                }
            }
        });
    }

    /**
     * Sets the title, reads the topic id, then starts the detail request, the first comment page,
     * the post-id request, the image-picker receiver and the ad. The id must be read first because
     * the requests build their URLs from it.
     */
    public void initData() {
        barTitle.setText("正文");
        // The extra is null if the caller did not pass it, and every URL below would then carry
        // that null id.
        id = getIntent().getStringExtra("key0");

        loadNetCircleDetail(0);
        loadNetCircleEva(0);
        loadNetCirclePostId();
        initBroadcast();
        adBanner(0);
    }


    /**
     * Posts a follow request for the given person with the token, device id and registration sign;
     * the parsed status code is read but not acted on, and only transport errors reach the user.
     */
    public void loadNetAttentionUser(String personId) {
        String url = URLManager.getInstance().getURLAttentionUser(appContext.TOKEN, personId, DeviceManager.getInstance().getMID(), URLManager.getInstance().getRegisterSign());

        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
                statusMain.getCode();
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Fetches and renders the topic body. Type 1, used by load-more, returns at once because the
     * body does not change between comment pages; any other value hits the network.
     */
    public void loadNetCircleDetail(final int type) {
        if (type == 1) return;

        // A logged-out user has an empty token, so "0" is sent in its place.
        String url = URLManager.getInstance().getURLForCircleDetail(this.id, appContext.TOKEN.length() == 0 ? "0" : appContext.TOKEN);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {

                showDetail(str);
                closeCover();
                closeRefresh();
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

    /**
     * Parses the response envelope, decrypts its data field with DESUtil and fills the header from
     * the resulting Data. Nothing happens unless the code is 0. The media loop rebuilds
     * contentLinear, the relation loop rebuilds the related list, and then the share data and
     * local like/collect icons are set.
     */
    public void showDetail(String str) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
        // A non-zero code leaves the previous header untouched, but the caller still removes the
        // cover and stops the refresh spinners.
        if (encryptionMain.getCode() == 0) {//获取成功
            String jiemiStr = DESUtil.decryptText(encryptionMain.getData());
            Data data = appContext.gson.fromJson(jiemiStr, Data.class);
            nameText.setText(data.getNickname());
            statusText.setText(data.getMarks());
            timeText.setText(data.getTime());
            fromText.setText("来自:" + data.getName());
            zanText.setText(data.getGoodcount() + "");
            evaText.setText(data.getCommentcount() + "");
            commentCountText.setText("评论 " + data.getCommentcount());
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getLogo()), headImage);
            headImage.setTag(R.id.id_temp, data.getUserid());

            // Body and image list are cleared together before rebuilding, so image indexes restart
            // at 0 and match the list after a refresh.
            if (data.getMedia() != null && data.getMedia().size() != 0) {
                contentLinear.removeAllViews();
                imageUrlList.clear();
                for (int i = 0; i < data.getMedia().size(); i++) {

                    //文字内容显示
                    if (!StringUtils.isEmpty(data.getMedia().get(i).getExt())) {
                        TextView textView = new TextView(this);
                        contentLinear.addView(textView);
                        textView.setText(data.getMedia().get(i).getExt());
                        textView.setLineSpacing(10f, 1.0f);
                    }

                    //图片显示
                    if (StringUtils.isEmpty(data.getMedia().get(i).getVideoimg()) && !StringUtils.isEmpty(data.getMedia().get(i).getFurl())) {
                        ImageView imageView = new ImageView(this);
                        contentLinear.addView(imageView);
                        // The image keeps its aspect ratio across the content width, the screen
                        // minus 20dp. Example: a 1080x720 image gives 0.667; on a 1080px screen at
                        // density 3 the width is 1080 minus 60 = 1020, so the height is about
                        // 680px.
                        float temp = ((float) data.getMedia().get(i).getHeight()) / ((float) data.getMedia().get(i).getWidth());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((JUtils.getScreenWidth() - JUtils.dip2px(20)) * (temp)));
                        layoutParams.topMargin = 15;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setAdjustViewBounds(true);
                        imageView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                        ImageLoadGlide.loadImage(URLDecoder.decode(data.getMedia().get(i).getFurl()), imageView);
                        // The tag is read before the add, so it equals the new URL's index in
                        // imageUrlList; the click passes it as the start position of the viewer.
                        imageView.setTag(R.id.temp_position, imageUrlList.size());
                        imageUrlList.add(URLDecoder.decode(data.getMedia().get(i).getFurl()));
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityToPhotoView(PictureScaleActivity.class, imageUrlList, v.getTag(R.id.temp_position).toString(), v);
                            }
                        });
                    }

                    //视频显示
                    if (!StringUtils.isEmpty(data.getMedia().get(i).getVideoimg())) {
                        // An item counts as a video when it has a cover image; the image branch
                        // above requires an empty cover, so an item never produces both a picture
                        // and a player.
                        JzvdStd jzvdStd = new JzvdStd(this);
                        contentLinear.addView(jzvdStd);
                        //宽高设置，依据视频
                        int width = data.getMedia().get(i).getWidth();
                        int height = data.getMedia().get(i).getHeight();
                        // Landscape or square videos use the same width-based height formula as
                        // images. Portrait videos get a fixed 270dp height with wrap-content width
                        // instead, so a tall clip cannot push the text far down.
                        if (width >= height) {
                            float temp = ((float) height) / ((float) width);
                            int videoHeight = (int) ((JUtils.getScreenWidth() - JUtils.dip2px(20)) * temp);
                            jzvdStd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
                        } else {
                            jzvdStd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, JUtils.dip2px(270)));
                        }
                        initVideoPlayer(jzvdStd, URLDecoder.decode(data.getMedia().get(i).getFurl()), URLDecoder.decode(data.getMedia().get(i).getVideoimg()), "");
                    }
                }
            }

            // Each related topic becomes a home_know_item row; tapping it opens another
            // TopicDetailActivity for that id, passed as the first extra the same way this screen
            // reads "key0".
            if (data.getRelation() != null && data.getRelation().size() != 0) {

                recommendLinear.removeAllViews();

                for (int i = 0; i < data.getRelation().size(); i++) {
                    View view = View.inflate(this, R.layout.home_know_item, null);
                    recommendLinear.addView(view);
                    final LinearLayout linear = view.findViewById(R.id.linear);
                    ImageView image = view.findViewById(R.id.image);
                    TextView titleText = view.findViewById(R.id.titleText);
                    TextView timeText = view.findViewById(R.id.timeText);
                    TextView lookNumText = view.findViewById(R.id.lookNumText);
                    LinearLayout bottomLine = view.findViewById(R.id.bottomLine);
                    // The last row's divider is hidden so the list does not end with a line.
                    if (i == data.getRelation().size() - 1) {
                        bottomLine.setVisibility(View.INVISIBLE);
                    }
                    linear.setTag(data.getRelation().get(i).getId());
                    titleText.setText(data.getRelation().get(i).getBrief());
                    timeText.setText(data.getRelation().get(i).getName());
                    lookNumText.setText(data.getRelation().get(i).getTime());
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getRelation().get(i).getImg()), image);
                    linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(TopicDetailActivity.class, null, linear.getTag().toString());
                        }
                    });
                }
            }
                // Share text comes from the first media item's text; if building it throws, for
                // instance when there is no media item, the share popup falls back to the title,
                // text and URL from the saved config JSON.
                try {
                    Share.getInstance().setAllData(this, appContext, data.getMedia().get(0).getExt(), data.getName(), StringUtils.getURLDecoder(data.getShareurl()), data.getLogo(), id);
                } catch (Exception e) {
                    ContentConfig contentConfig = appContext.gson.fromJson(SharedPreUtil.getInstance().getConfigJson(), ContentConfig.class);
                    Share.getInstance().setDefaultData(this, contentConfig.getShareTitle(), contentConfig.getShareWord(), contentConfig.getShareUrl());
                }

                // Called on every successful load, after the share data is set.
                Share.getInstance().setVisibilityJubao();

                // Restores the filled like and collect icons when the local database already holds
                // a record for this topic.
                initDb();

        }
    }


    /**
     * Loads one page of 20 comments. Flag 0 resets to page 1 and the rows are replaced; any other
     * flag asks for the next page and the rows are appended. Example: after pages 1 to 3 a
     * load-more asks for 4, and if that request fails the error path puts curPage back to 3 so the
     * next attempt asks for 4 again.
     */
    public void loadNetCircleEva(final int flag) {
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String url = URLManager.getInstance().getURLForComment(this.id, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                showEva(flag, str);
                closeRefresh();
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                // A failed first-page load keeps curPage at 1; only load-more increments need
                // undoing.
                if (flag != 0) curPage--;
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Decrypts the comment list and adds one row per entry to linear below the header. On a
     * first-page load it first removes every existing row; the count check keeps the header, which
     * is child 0, when there are no rows yet.
     */
    public void showEva(int flag, String str) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String jiemiStr = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<Datum> dataList = appContext.gson.fromJson(jiemiStr, new TypeToken<ArrayList<Datum>>() {
            }.getType());
            // Only flag 0 clears, so load-more results stack after the rows already shown.
            if (flag == 0) {
                if (linear != null && linear.getChildCount() >= 2) {
                    linear.removeViews(1, linear.getChildCount() - 1);
                }
            }
            // An empty page adds nothing, and the previous rows stay; a code other than 0 also
            // leaves the list as it was.
            for (int i = 0; i < dataList.size(); i++) {
                View view = View.inflate(this, R.layout.circle_topic_detail_eva_item, null);
                linear.addView(view);
                LinearLayout replyClickLinear = view.findViewById(R.id.replyClickLinear);
                ImageView headImage = view.findViewById(R.id.headImage);
                TextView nameText = view.findViewById(R.id.nameText);
                TextView statusText = view.findViewById(R.id.statusText);
                TextView evaText = view.findViewById(R.id.evaText);
                LinearLayout evaReport = view.findViewById(R.id.evaReport);
                LinearLayout imageLinear = view.findViewById(R.id.imageLinear);
                LinearLayout replyLinear = view.findViewById(R.id.replyLinear);
                nameText.setText(dataList.get(i).getNickname());
                statusText.setText(dataList.get(i).getMarks());
                evaText.setText(dataList.get(i).getContent());
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(dataList.get(i).getLogo()), headImage);
                // The author's user id is stored on the avatar, but the click listener attached
                // below has an empty body, so tapping a comment avatar does nothing.
                headImage.setTag(R.id.id_temp, dataList.get(i).getUserid());
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Every comment gets a picture view one third of the screen wide, with its height
                // set by the loaded image.
                ImageView picImage = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(JUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                picImage.setAdjustViewBounds(true);
                picImage.setLayoutParams(layoutParams);
                imageLinear.addView(picImage);
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(dataList.get(i).getPic()), picImage);
                // The tag holds the decoded large image URL, while the thumbnail itself is loaded
                // from the pic field; tapping opens the viewer with that single URL at index 0.
                picImage.setTag(R.id.id_temp, URLDecoder.decode(dataList.get(i).getBgpic()));
                picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(v.getTag(R.id.id_temp).toString());
                        startActivityToPhotoView(PictureScaleActivity.class, arrayList, "0", v);
                    }
                });
                //回复
                showDataEva(dataList.get(i).getReply(), replyLinear);
                // The untagged slot holds the comment id and id_temp holds the nickname; the click
                // copies both into cid and tempReplyName before opening the reply popup in mode 0.
                replyClickLinear.setTag(dataList.get(i).getId());
                replyClickLinear.setTag(R.id.id_temp, dataList.get(i).getNickname());
                replyClickLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cid = v.getTag().toString();
                        tempReplyName = v.getTag(R.id.id_temp).toString();
                        reply(0);
                    }
                });

                // Report opens ReportActivity with a report URL built from this topic id and the
                // comment id stored here.
                evaReport.setTag(dataList.get(i).getId());
                evaReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // TopicDetailActivity.this.id is needed because the listener's own scope
                        // has no field named id; it is the topic id.
                        String url = URLManager.getInstance().getURLReport(TopicDetailActivity.this.id, v.getTag().toString());
                        startActivity(ReportActivity.class, null, "举报", url);
                    }
                });

            }
        }
    }

    /**
     * Adds one text row per reply under a comment, in the order the server returned them. The
     * nested replies are read from each comment's reply list, so an empty list adds nothing.
     */
    public void showDataEva(List<reply> dataList, LinearLayout replyLinear) {
        for (int j = 0; j < dataList.size(); j++) {
            View replyView = LayoutInflater.from(this).inflate(R.layout.circle_eva_item_reply, null);
            replyLinear.addView(replyView);
            LinearLayout replyItemLinear = replyView.findViewById(R.id.replyItemLinear);
            TextView replyItemText = replyView.findViewById(R.id.replyItemText);
            // Example: nickname "Ann" with content "hi" gives "Ann", the reply separator, then
            // "hi", and the span below colors characters 0 to 3.
            SpannableString spannableString = new SpannableString(dataList.get(j).getNickname() + " 回复:" + dataList.get(j).getContent());
            // 回复者昵称着色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pink6));
            // The pink span covers exactly the nickname's length, so the separator and content
            // keep the default color.
            spannableString.setSpan(foregroundColorSpan, 0, dataList.get(j).getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyItemText.setText(spannableString);
        }
    }


    /**
     * Opens the comment popup, or closes it when one is already showing; the submit callbacks rely
     * on this and call it to dismiss the popup after a successful post. Flag 0 replies to a
     * comment, with no image picker and the target's nickname as hint. Flag 1 writes a new comment
     * with an optional image. The parameter shadows the field named flag.
     */
    protected void getPopWin(final int flag) {
        // A popup that exists but is no longer showing is discarded and a fresh one is built
        // below.
        if (popupWindow != null) {
            boolean showing = popupWindow.isShowing();
            popupWindow.dismiss();
            popupWindow = null;
            if (showing) return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_circle_create, null);

        // Full-screen and focusable, so it takes input and the soft keyboard; it is shown at the
        // top-left of the window through the back button's token.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationPop2);
        popupWindow.showAtLocation(barBack, 0, 0, 0);
        // Any touch on the popup's root view dismisses it; returning false lets the touch carry
        // on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        final EditText replayEdit = view.findViewById(R.id.replayEdit);
        LinearLayout replyChoiceImageLinear = view.findViewById(R.id.replyChoiceImageLinear);
        LinearLayout replySubmitLinear = view.findViewById(R.id.replySubmitLinear);
        replyImageRel = view.findViewById(R.id.replyImageRel);
        replyImage = view.findViewById(R.id.replyImage);
        LinearLayout deleteLinear = view.findViewById(R.id.deleteLinear);
        // Draft text lives in replyText, so reopening the popup restores what was typed, and the
        // text watcher below keeps the two in sync.
        replayEdit.setText(replyText.getText().toString());
        // Reply mode hides the preview via addImageToLinear(false), but photoList is kept, so a
        // picked image reappears when a new-comment popup is opened.
        if (flag == 0) {
            replyChoiceImageLinear.setVisibility(View.INVISIBLE);
            replayEdit.setHint(tempReplyName);
            addImageToLinear(false);
        } else {
            replyChoiceImageLinear.setVisibility(View.VISIBLE);
            addImageToLinear(true);
        }
        // Toggles the soft keyboard so it appears together with the popup.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        replyChoiceImageLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                photo();
            }
        });

        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                photoList.clear();
                addImageToLinear(true);
            }
        });

        replySubmitLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks the popup's field, but the submit methods send replyText, which the
                // watcher has kept identical.
                if (replayEdit.getText().toString().length() == 0) {
                    JUtils.Toast("请输入文字信息");
                    return;
                }
                // Without a post id the image-upload URL cannot be built, so the id is requested
                // again and the user is asked to retry.
                if (savedPostID == null || savedPostID.equals("")) {
                    loadNetCirclePostId();
                    JUtils.Toast("正在拉取信息，请稍等");
                    return;
                }


                // Replies go straight to submit2 with the text-submit dialog; new comments first
                // run the upload loop, which calls submit when every photo is done, even when
                // photoList is empty.
                if (flag == 0) {
                    mHandler.sendEmptyMessage(1);
                    submit2();
                } else {
                    upLoadImageLoop();
                }
            }
        });

        // Copies each edit into replyText, which is what submit and submit2 read.
        replayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                replyText.setText(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Index of the next photo in photoList to upload; the upload callbacks increment it for
     * success and failure alike, and upLoadImageLoop puts it back to 0 after the last one.
     */
    private int flag;

    /**
     * Starts the picker for a single uncropped image saved under the app's image path. The picker
     * does not return a result to this activity; the chosen path arrives later through the local
     * broadcast registered in initBroadcast.
     */
    public void photo() {
        Intent intent = new Intent(this, PictureSelectMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flagMoreSelect", false);
        bundle.putBoolean("flagCrop", false);
        bundle.putBoolean("flagSelectImage", true);
        bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
        intent.putExtras(bundle);
        startActivity(intent);
        appContext.activity_in2(this);
    }

    /**
     * Created on the main thread, so messages posted from the upload thread run on the main thread
     * where dialogs can be shown. Each message replaces the current dialog: what 0 shows upload
     * progress with arg1 as the 1-based photo number, and what 1 shows the text-submit label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (hud != null) {
                hud.dismiss();
            }

            // Any other what value only dismisses the current dialog.
            switch (msg.what) {
                case 0:
                    hud = KProgressHUD.create(TopicDetailActivity.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("上传第" + (msg.arg1) + "张图片")
                            .setCancellable(false)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();
                    break;
                case 1:
                    hud = KProgressHUD.create(TopicDetailActivity.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("正在提交文字信息")
                            .setCancellable(false)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();
                    break;
            }
        }
    };

    /**
     * 接收数据
     */
    private class LocalReceiver extends BroadcastReceiver {
        /**
         * Reads the picker result as a JSON array of paths. photoList is cleared on every pass, so
         * only the last path is kept; with one selection, as photo() requests, that is the
         * selected image, and the preview is refreshed each time.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            String dataStr = intent.getStringExtra("dataStr");
            Type type2 = new TypeToken<ArrayList>() {
            }.getType();
            List list = appContext.gson.fromJson(dataStr, type2);
            // An empty array leaves photoList and the preview unchanged.
            for (int i = 0; i < list.size(); i++) {
                photoList.clear();
                photoList.add(list.get(i).toString());

                addImageToLinear(true);

            }
        }
    }

    /**
     * The receiver is registered on the local broadcast manager only, for the picker's select
     * action, and onDestroy unregisters it.
     */
    public void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melvozo.select");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, filter);
    }


    /**
     * Updates the image preview inside the popup. True shows the first photo, or hides the preview
     * if there is none; false always hides it. Before any popup has been built the preview views
     * are null, so nothing happens.
     */
    public void addImageToLinear(boolean flag) {

        if (replyImageRel != null && replyImage != null) {
            if (flag) {
                if (photoList.size() == 0) {
                    replyImageRel.setVisibility(View.GONE);
                } else {
                    replyImageRel.setVisibility(View.VISIBLE);
                    ImageLoadGlide.loadImage(photoList.get(0).toString(), replyImage);
                }
            } else {
                replyImageRel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests a post id and stores it when the code is 0; errors are silent, and the popup's
     * submit button triggers another request if the id is still missing.
     */
    public void loadNetCirclePostId() {
        String url = URLManager.getInstance().getURLCirclePostID();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                PostIdMain main = appContext.gson.fromJson(str, PostIdMain.class);
                int code = main.getCode();
                // Leaves savedPostID as it was on a non-zero code, so an earlier id is not lost.
                if (code != 0) return;
                savedPostID = main.getData() + "";

            }

            @Override
            public void errorMsg(String error) {

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Uploads photoList one image at a time on background threads. Each thread shows the progress
     * dialog, starts an upload and waits on its own Runnable until a callback calls notify, then
     * starts a fresh thread for the next index. When flag reaches the list size it resets flag to
     * 0, switches the dialog to text-submit and calls submit from that thread.
     */
    public void upLoadImageLoop() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is the anonymous Runnable itself, the same object passed to
                // upLoadImage. Holding it until wait releases it means a callback that arrives
                // early blocks on the same monitor and cannot notify before this thread is
                // waiting.
                synchronized (this) {
                    if (flag < photoList.size()) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.arg1 = flag + 1;
                        mHandler.sendMessage(msg);
                        // Passing this hands the callbacks the monitor they must lock and notify.
                        upLoadImage(this);
                        try {
                            // Released by notify in every callback branch; an interrupt is ignored
                            // and the loop simply moves on.
                            wait();
                        } catch (Exception e) {

                        }
                        // Recursion starts a new thread for the next photo, and this thread ends
                        // once it leaves the synchronized block.
                        upLoadImageLoop();
                    } else {

                        // Resetting here lets the next comment start again at photo 0.
                        flag = 0;
                        mHandler.sendEmptyMessage(1);
                        submit();
                    }
                }

            }
        }).start();
    }

    /**
     * Uploads the photo at the current flag index; flag must still be below photoList's size when
     * this runs.
     */
    public void upLoadImage(final Runnable runnable) {
        synUpLoadImage(photoList.get(flag).toString(), runnable);

    }

    /**
     * Sends one file to the upload URL built from savedPostID. In every outcome it increments flag
     * and notifies the waiting Runnable so the loop can go on. Only a successful, decrypted result
     * adds its first item to uploadImageItemsList.
     */
    public synchronized void synUpLoadImage(String path, final Runnable runnable) {
        String url = URLManager.getInstance().getURLForUploadImage(savedPostID);
        VolleyUtils.getInstance().uploadImage(url, new File(path), new StringCallBack() {
            @Override
            public void getStringData(String str) {

                // notify is only legal while holding the Runnable's monitor, and doing the flag
                // update under the same lock makes it visible to the waiting thread when it wakes.
                synchronized (runnable) {
                    EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
                    int code = encryptionMain.getCode();
                    // A non-zero code skips this photo: the index still advances so the loop does
                    // not retry it forever.
                    if (code != 0) {
                        flag++;
                        runnable.notify();
                        return;
                    }
                    String jiemiStr = DESUtil.decryptText(encryptionMain.getData());
                    ArrayList<UploadImageItem> dataList = appContext.gson.fromJson(jiemiStr, new TypeToken<ArrayList<UploadImageItem>>() {
                    }.getType());
                    // Only the first returned item is kept for each uploaded file.
                    uploadImageItemsList.add(dataList.get(0));
                    flag++;
                    runnable.notify();
                }
            }

            @Override
            public void errorMsg(String error) {
                // Clears the upload dialog and warns the user before skipping to the next photo;
                // the loop then shows a new dialog, or the text-submit one when finished.
                hud.dismiss();
                JUtils.Toast("图片上传异常");
                synchronized (runnable) {
                    flag++;
                    runnable.notify();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Posts a new top-level comment on this topic, using the token as user id, the device id and
     * app version. The first uploaded image's path and code go out as "pic" and "del". On code 0
     * it clears the draft and photos, closes the popup and reloads comment page 1.
     */
    public void submit() {

        String url = URLManager.getInstance().getURLCircleSend();
        HashMap map = new HashMap();
        map.put("tid", this.id);
        map.put("content", replyText.getText().toString());
        map.put("userid", appContext.TOKEN);
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", "");
        map.put("clientID", "201812");
        map.put("version", JUtils.getAppVersionName());
        // With no successful upload the comment is sent as text only.
        if (uploadImageItemsList.size() != 0) {
            map.put("pic", URLDecoder.decode(uploadImageItemsList.get(0).getPath()));
            map.put("del", uploadImageItemsList.get(0).getCode() + "");
        }
        // Cleared before the request returns, so a failed post loses the upload results and a
        // retry uploads the photos again.
        uploadImageItemsList.clear();
        VolleyUtils.getInstance().volleyPostMethod(url, map, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                hud.dismiss();
                StatusMain main = appContext.gson.fromJson(str, StatusMain.class);
                if (main.getCode() == 0) {
                    replyText.setText("");
                    photoList.clear();
                    // The popup is showing, so getPopWin(1) takes its close path and returns
                    // without building a new one.
                    getPopWin(1);
                    mSVProgressHUD.showSuccessWithStatus(main.getMsg());
                    loadNetCircleEva(0);
                }
            }

            @Override
            public void errorMsg(String error) {
                hud.dismiss();
                JUtils.Toast(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Posts a reply to the comment stored in cid. The reply popup hides the image picker, so "pic"
     * is only added if uploadImageItemsList still holds items. On code 0 it clears the draft,
     * closes the popup and reloads page 1.
     */
    public void submit2() {

        String url = URLManager.getInstance().getURLCircleReply();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", this.id);
        map.put("content", replyText.getText().toString());
        map.put("cid", cid);
        map.put("userid", appContext.TOKEN);
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", "");
        map.put("clientID", "201812");
        map.put("version", JUtils.getAppVersionName());
        if (uploadImageItemsList.size() != 0) {
            map.put("pic", URLDecoder.decode(uploadImageItemsList.get(0).getPath()));
        }
        VolleyUtils.getInstance().volleyPostMethod(url, map, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                hud.dismiss();
                StatusMain main = appContext.gson.fromJson(str, StatusMain.class);
                if (main.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(main.getMsg());
                    replyText.setText("");
                    // Closes the still-showing popup, as in submit; the new reply shows up through
                    // the page-1 reload rather than being added locally.
                    getPopWin(0);
                    loadNetCircleEva(0);
                }
            }

            @Override
            public void errorMsg(String error) {
                hud.dismiss();
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Sends a like or collect change for one topic. The type, id and status go into the URL and
     * the device and user fields into the POST body; the server's message is shown as success for
     * code 0 and as an error otherwise, but the icons already changed are not reverted.
     */
    public void loadNetCollectAndZan(int type, String id, final int status) {
        String url = URLManager.getInstance().getURLCircleCollectZan(type, id, status);
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("clientID", DeviceManager.getInstance().getCilentID());
        map.put("version", JUtils.getAppVersionName());
        map.put("userid", appContext.TOKEN);
        map.put("sign", "");
        VolleyUtils.getInstance().volleyPostMethod(url, map, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
                int code = statusMain.getCode();
                if (code == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });

    }

    /**
     * Fills the like and collect icons, both the bottom bar and header copies, when the local
     * tables hold a row for this topic. It never sets the empty icons, so it only upgrades the
     * layout's default state.
     */
    public void initDb() {
        if (DbUtil.getInstance().zanSelect(id).size() != 0) {
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
            zanImage.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
        }
        if (DbUtil.getInstance().collectSelect(id).size() != 0) {
            replyCollectImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_yes));
            likeImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_yes));
        }
    }

    /**
     * Toggles the local like record: it inserts one with the given status and current time when
     * absent, and deletes it when present. The status only matters on insert.
     */
    public void changeDbTypeZan(String status) {
        if (DbUtil.getInstance().zanSelect(id).size() == 0) {
            DbUtil.getInstance().zanInsert(id, status, StringUtils.getCurrentTime());
        } else {
            DbUtil.getInstance().zanDelete(id);
        }
    }

    /**
     * Same toggle as changeDbTypeZan, for the collect table.
     */
    public void changeDbTypeCollect(String status) {
        if (DbUtil.getInstance().collectSelect(id).size() == 0) {
            DbUtil.getInstance().collectInsert(id, status, StringUtils.getCurrentTime());
        } else {
            DbUtil.getInstance().collectDelete(id);
        }
    }


    /**
     * Flips the collect state using the bottom bar icon as the source of truth. Resources cache
     * drawables, so a collect_no drawable shares its ConstantState with a freshly loaded one;
     * matching it means the topic is not yet collected. Both icons, the server and the local table
     * are then updated together.
     */
    public void collect() {
        Drawable.ConstantState currentState = replyCollectImage.getDrawable().getConstantState();
        Drawable.ConstantState collectNoState = getResources().getDrawable(R.drawable.collect_no).getConstantState();
        if (currentState == collectNoState) {
            replyCollectImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_yes));
            likeImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_yes));
            // Collecting sends status 0 and un-collecting sends 1, the reverse of the values zan
            // uses for type 2.
            loadNetCollectAndZan(3, id, 0);
            changeDbTypeCollect("1");
        } else {
            replyCollectImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_no));
            likeImage.setImageDrawable(getResources().getDrawable(R.drawable.collect_no));
            loadNetCollectAndZan(3, id, 1);
            changeDbTypeCollect("0");
        }
    }


    /**
     * Flips the like state the same way collect does, comparing the bottom bar icon with zan_no.
     * It also adjusts the count shown in the header at once instead of waiting for the server.
     */
    public void zan() {
        Drawable.ConstantState currentState = replyZan.getDrawable().getConstantState();
        Drawable.ConstantState zanNoState = getResources().getDrawable(R.drawable.zan_no).getConstantState();
        if (currentState == zanNoState) {
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
            zanImage.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
            // Parses the count that showDetail wrote from goodcount; example: "12" becomes "13"
            // here and returns to "12" on the next tap.
            zanText.setText((Integer.parseInt(zanText.getText().toString()) + 1) + "");
            // Liking sends status 1 and unliking sends 0.
            loadNetCollectAndZan(2, id, 1);
            changeDbTypeZan("1");
        } else {
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_no));
            zanImage.setImageDrawable(getResources().getDrawable(R.drawable.zan_no));
            zanText.setText((Integer.parseInt(zanText.getText().toString()) - 1) + "");
            loadNetCollectAndZan(2, id, 0);
            changeDbTypeZan("0");
        }
    }

    /**
     * Logged-in users get the popup in the given mode, 0 for replying to cid and 1 for a new
     * comment; others are sent to login instead.
     */
    public void reply(int replyType) {
        if (appContext.isLogin()) {
            getPopWin(replyType);
        } else {
            appContext.goToLogin(this);
        }
    }


    /**
     * Sets the player's URL and title, then loads the cover into its poster view; the 0 passed to
     * setUp selects the player's normal, non-fullscreen screen.
     */
    public void initVideoPlayer(JzvdStd videoPlayerStandard, String playUrl, String cover, String title) {
        videoPlayerStandard.setUp(playUrl, title, 0);
        ImageLoadGlide.loadImage(cover, videoPlayerStandard.posterImageView);
    }

    /**
     * Pull-to-refresh drops every comment row, keeping the header at index 0, then reloads the
     * body and comment page 1.
     */
    @Override
    public void onRefresh() {
        // With only the header present this removes zero views, so it is valid on an empty list.
        linear.removeViews(1, linear.getChildCount() - 1);
        loadNetCircleDetail(0);
        loadNetCircleEva(0);
    }

    /**
     * Load-more only fetches the next comment page; the detail call is made with type 1, which
     * returns at once.
     */
    @Override
    public void onLoadMore() {
        // Passing 1 makes loadNetCircleDetail return immediately, so load-more does not re-render
        // the header.
        loadNetCircleDetail(1);
        loadNetCircleEva(1);
    }

    /**
     * Stops both the refresh and load-more indicators; every request path calls it, so whichever
     * gesture started the request is ended.
     */
    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);

    }

    /**
     * Fades out the loading cover after the first successful detail load. Later calls return early
     * because the cover is already gone.
     */
    public void closeCover() {
        if (coverLinear.getVisibility() == View.GONE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(TopicDetailActivity.this, R.anim.bg_alpha_out);
        coverLinear.startAnimation(animation);
        coverLinear.setVisibility(View.GONE);
        // Enables the share button only now, once showDetail has filled the share data.
        barRight.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("circle_topic_detail");
        AnalyticsTracker.resume(this);
    }

    /**
     * Releasing every player on pause stops playback from continuing while the screen is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Also applies to videos built by showDetail, which are not tracked individually.
        Jzvd.releaseAllVideos();
        AnalyticsTracker.pageEnd("circle_topic_detail");
        AnalyticsTracker.pause(this);
    }

    /**
     * When the video player consumes the back press, the activity stays open; otherwise the usual
     * back handling finishes it.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The receiver is registered in initData, and the null checks cover a destroy before that
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops picker broadcasts from reaching a destroyed activity.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        photoList.clear();
        uploadImageItemsList.clear();
    }
}
