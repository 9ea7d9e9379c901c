/*
 * Shows one baby-picture topic: its author header, a video or a column of images, liker avatars
 * and a paged comment list with nested replies, and lets a logged-in user like the topic, like
 * comments and post comments or replies. Start-up fetches the encrypted topic detail, and
 * showDetail takes the topic's bid from it before the first comment page is requested, because
 * comments are fetched by that bid. Comments and replies go through one pop-up editor whose text
 * is kept in sync with the bottom replyText bar, which submit later reads as the message body. An
 * optional image is picked through a local broadcast, uploaded, and its returned path is posted
 * with the comment. Likes and new comments update the screen at once, before the server answers,
 * and EventBus events tell other screens about them.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyPicDetail;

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
import android.view.Gravity;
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail.ListPic;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail.ListVideo;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail.PicDetail;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail.VisitorItem;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicEva.PicDetailEva;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicEva.reply;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterCallBack;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zy.photoview.PictureScaleActivity;
import com.zy.photoview.been.ImageScaleData;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Head view is child 0 of linear, and every comment view comes after it. Refresh and showEva
 * depend on this order when they remove comments from index 1 onward.
 */
public class BabyPicTopicDetailActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.coverLinear)
    LinearLayout coverLinear;

    /**
     * Views inside the inflated head layout. ButterKnife cannot bind them, so initView looks them
     * up by hand.
     */
    ImageView crownImage;
    ImageView headImage;
    TextView nameText;
    TextView medalText;
    TextView statusText;
    TextView timeText;
    LinearLayout contentLinear;
    TextView titleContentText;
    TextView descContentText;
    TextView zanText;
    LinearLayout visitorLinear;
    TextView evaText;
    TextView commentCountText;

    @BindView(R.id.replyCollectImage)
    ImageView replyCollectImage;
    @BindView(R.id.replyCollectLinear)
    LinearLayout replyCollectLinear;
    @BindView(R.id.replyText)
    TextView replyText;
    @BindView(R.id.replyZan)
    ImageView replyZan;
    @BindView(R.id.replyZanLinear)
    LinearLayout replyZanLinear;
    @BindView(R.id.replyShareLinear)
    LinearLayout replyShareLinear;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private ImageView replyImage;
    private RelativeLayout replyImageRel;
    KProgressHUD hud;

    /**
     * Topic and baby ids arrive as intent extras "key0" and "key1". They build the detail URL and
     * the topic like URL.
     */
    private String topicId;
    private String babyId;
    /**
     * Intent extra "key2". Any non-empty value makes the first comment load scroll down to the
     * comment header, and the field is then cleared so this happens once.
     */
    private String isGotoEva;
    /**
     * Id of the comment or reply last chosen for a reply or a like. The reply popup and
     * loadNetZanEva read it when they run, so a later click changes their target.
     */
    private String cid;
    private String tempReplyName;
    /**
     * Both ids are set by showDetail and sent with every comment. A replayBabyId of 0 means the
     * detail has not loaded, and loadNetCircleEva then asks for the detail again.
     */
    private int replayBabyId;//回复所需的 ID
    private int replayPicUserId;//回复所需的 ID
    /**
     * Current comment page, starting at 1. Page size is fixed at 20 in the request.
     */
    private int curPage = 1;

    private LinearLayout.LayoutParams visitorParams;

    /**
     * Entries for the full-screen viewer, in display order. Each image view's temp_position tag is
     * its index in this list.
     */
    private ArrayList<ImageScaleData> imageUrlList = new ArrayList<>();

    private String savedPostID;//保存的帖子Id
    /**
     * Holds the path of the picked image, with at most one entry because LocalReceiver clears it
     * before adding. The first entry is what gets uploaded.
     */
    ArrayList photoList = new ArrayList();

    /**
     * Non-null only while the comment popup is open. getPopWin uses this to decide whether to
     * close the popup or build a new one.
     */
    private PopupWindow popupWindow;
    private InputMethodManager imm;//软键盘管理者
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;

    /**
     * ButterKnife must bind before initView, because initView adds the head view into the bound
     * linear. initEvent needs the head views that initView finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_topic_detail);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * The share menu stays disabled until closeCover runs after the first successful detail
     * response.
     */
    public void initView() {
        //详情加载完成前禁用菜单
        barRight.setEnabled(false);

        View headView = View.inflate(this, R.layout.pic_topic_detail_head, null);
        linear.addView(headView, 0);
        crownImage = headView.findViewById(R.id.crownImage);
        headImage = headView.findViewById(R.id.headImage);
        nameText = headView.findViewById(R.id.nameText);
        medalText = headView.findViewById(R.id.medalText);
        statusText = headView.findViewById(R.id.statusText);
        timeText = headView.findViewById(R.id.timeText);
        contentLinear = headView.findViewById(R.id.contentLinear);
        titleContentText = headView.findViewById(R.id.titleContentText);
        descContentText = headView.findViewById(R.id.descContentText);
        zanText = headView.findViewById(R.id.zanText);
        visitorLinear = headView.findViewById(R.id.visitorLinear);
        evaText = headView.findViewById(R.id.evaText);
        commentCountText = headView.findViewById(R.id.commentCountText);
    }

    /**
     * Load-more asks for the detail with type 1, which returns at once, so in effect it only asks
     * for the next comment page. Pull-to-refresh clears the old comments and restarts both loads.
     */
    public void initEvent() {
        headImage.setOnClickListener(click);
        zanText.setOnClickListener(click);
        evaText.setOnClickListener(click);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNetCircleDetail(1);
                loadNetCircleEva(1);
            }

            // removeViews(1, count - 1) keeps only the head view at index 0. With just the head
            // present the count is 0 and nothing is removed.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //移除头部以外的评论视图
                linear.removeViews(1, linear.getChildCount() - 1);
                loadNetCircleDetail(0);
                loadNetCircleEva(0);
            }
        });
    }

    public void initData() {
        barTitle.setText("正文");
        barTitle.setTextSize(18);
        barTitle.setTextColor(getResources().getColor(R.color.black_222222));
        barTitle.getPaint().setFakeBoldText(true);

        // One LayoutParams object of 20 dp by 20 dp is shared by every liker avatar. A margin set
        // on it applies to all avatars that use it.
        visitorParams = new LinearLayout.LayoutParams(JUtils.dip2px(20), JUtils.dip2px(20));

        topicId = getIntent().getStringExtra("key0");
        babyId = getIntent().getStringExtra("key1");
        isGotoEva = getIntent().getStringExtra("key2");

        // Only the detail is requested here. showDetail starts the comments once it knows the bid,
        // and the post-id fetch runs alongside it.
        loadNetCircleDetail(0);
        loadNetCirclePostId();
        initBroadcast();
    }

    //网络接口-获取主题详情
    public void loadNetCircleDetail(final int loadType) {
        // Only type 0 sends a request; type 1 from load-more returns without doing anything. The
        // success callback renders the detail, fades the cover and stops the refresh spinners. A
        // failure only stops the spinners, so the cover stays up.
        if (loadType == 1) return;

        String url = URLManager.getInstance().getURLDiaryBabyPictureDetail(AppContext.TOKEN, babyId, topicId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String decodeData) {
                showDetail(decodeData);
                closeCover();
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
            }
        });
    }

    //显示主题详情
    public void showDetail(String data) {
        // The response wraps an encrypted payload. A non-zero code returns before any view
        // changes. Otherwise the data is decrypted with DESUtil and parsed as a PicDetail.
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (encryptionMain.getCode() != 0) return;
        String decodeData = DESUtil.decryptText(encryptionMain.getData());
        PicDetail picDetail = appContext.gson.fromJson(decodeData, PicDetail.class);

        nameText.setText(picDetail.getRname());
        statusText.setText(picDetail.getTime());
        zanText.setText(picDetail.getGoodcount() + "");
        evaText.setText(picDetail.getCommentcount() + "");
        commentCountText.setText("全部评论 " + picDetail.getCommentcount());

        if (StringUtils.isEmpty(picDetail.getTitle()))
            titleContentText.setVisibility(View.GONE);
        else
            titleContentText.setText(picDetail.getTitle());

        if (StringUtils.isEmpty(picDetail.getBrief()))
            descContentText.setVisibility(View.GONE);
        else
            descContentText.setText(picDetail.getBrief());

        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(picDetail.getLogo()), headImage);
        // The author's user id is stored on the avatar's tag. The headImage click case currently
        // does nothing with it.
        headImage.setTag(R.id.id_temp, picDetail.getUserid());

        //点赞
        if (picDetail.getIslike() == 0) {
            // The topic's like state sets both the head like icon and the bottom bar icon.
            // zanClick later reads the bottom bar's drawable to work out the current state.
            zanText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_topic_list_zan_n, 0, 0, 0);
            zanText.setCompoundDrawablePadding(JUtils.dip2px(10));
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_no));
        } else {
            zanText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_topic_list_zan_y, 0, 0, 0);
            zanText.setCompoundDrawablePadding(JUtils.dip2px(10));
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
        }

        //根据返回的图片列表动态添加
        contentLinear.removeAllViews();
        // Both are cleared first, so a refresh rebuilds the media and viewer list instead of
        // adding to them. A video, when present, wins over the image list.
        imageUrlList.clear();
        if (picDetail.getListVideo() != null && picDetail.getListVideo().size() != 0) {
            JzvdStd jzvdStd = new JzvdStd(this);
            contentLinear.addView(jzvdStd);
            ListVideo listVideo = picDetail.getListVideo().get(0);
            int videoWidth = listVideo.getWidth();
            int videoHeight = listVideo.getHeight();
            // Landscape or square video fills the width, minus 20 dp, with the height scaled by
            // the ratio. Example: a 1920x1080 video on a 1080 px screen where 20 dp is 60 px gives
            // width 1020 and height 1020 x 0.5625 = 573. Portrait video gets a fixed 270 dp
            // height.
            if (videoWidth >= videoHeight) {
                float ratio = (float) videoHeight / videoWidth;
                int width = JUtils.getScreenWidth() - JUtils.dip2px(20);
                int height = (int) (width * ratio);
                jzvdStd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            } else {
                jzvdStd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, JUtils.dip2px(270)));
            }
            initVideoPlayer(jzvdStd, StringUtils.getURLDecoder(listVideo.getVideoPath()), StringUtils.getURLDecoder(listVideo.getPic()), "");
        } else if (picDetail.getListPic() != null && picDetail.getListPic().size() != 0) {
            for (int i = 0; i < picDetail.getListPic().size(); i++) {
                ListPic listPic = picDetail.getListPic().get(i);
                int imageViewWidth = JUtils.getScreenWidth() - JUtils.dip2px(20);
                // Each image spans the screen width minus 20 dp, with the height worked out by
                // StringUtils from the image's own width and height.
                int imageViewHeight = StringUtils.getHeightFromWidth(imageViewWidth, listPic.getWidth(), listPic.getHeight());

                //长图使用 SubsamplingScaleImageView 显示
                int imageRatio = imageViewHeight / imageViewWidth;
                // Integer division makes this true only when the height is less than three times
                // the width. Example: width 1020 and height 3000 gives 2, so a plain ImageView is
                // used; height 3100 gives 3, so SubsamplingScaleImageView is used.
                if (imageRatio < 3) {
                    ImageView imageView = new ImageView(this);
                    contentLinear.addView(imageView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
                    params.topMargin = 15;
                    imageView.setLayoutParams(params);
                    imageView.setAdjustViewBounds(true);
                    imageView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                    // The size passed to Glide is capped at 1000 px on each side, while the view's
                    // layout keeps the full size. With no usable height, the view wraps its
                    // content and loads with no size limit.
                    if (imageViewHeight > 0) {
                        if (imageViewWidth > 1000) {
                            imageViewWidth = 1000;
                        }
                        if (imageViewHeight > 1000) {
                            imageViewHeight = 1000;
                        }
                        ImageLoadGlide.loadImageWidthHeightPlace(StringUtils.getURLDecoder(listPic.getDefinitionPic()), imageView, imageViewWidth, imageViewHeight);
                    } else {
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imageViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params1.topMargin = 15;
                        imageView.setLayoutParams(params1);
                        imageView.setAdjustViewBounds(true);
                        imageView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(listPic.getDefinitionPic()), imageView);
                    }
                    // The tag is set before this image's ImageScaleData is appended below, so it
                    // equals i. The click sends the whole list as JSON, together with this index,
                    // to the viewer.
                    imageView.setTag(R.id.temp_position, imageUrlList.size());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appContext.startActivityToPhotoView(PictureScaleActivity.class, BabyPicTopicDetailActivity.this, appContext.gson.toJson(imageUrlList), view.getTag(R.id.temp_position).toString(), false, false, view);
                        }
                    });
                } else {
                    // Tall images are fetched as a downloaded file into SubsamplingScaleImageView.
                    // They open the same viewer at the same index.
                    SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
                    contentLinear.addView(imageView);
                    ImageLoadGlide.loadImageDownloadFile(StringUtils.getURLDecoder(listPic.getDefinitionPic()), imageView);
                    imageView.setTag(R.id.temp_position, imageUrlList.size());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            appContext.startActivityToPhotoView(PictureScaleActivity.class, BabyPicTopicDetailActivity.this, appContext.gson.toJson(imageUrlList), view.getTag(R.id.temp_position).toString(), false, false, view);
                        }
                    });
                }

                ImageScaleData imageScaleData = new ImageScaleData();
                imageScaleData.setId(listPic.getId());
                imageScaleData.setType(listPic.getIsvideo());
                imageScaleData.setImageUrl(StringUtils.getURLDecoder(listPic.getDefinitionPic()));
                imageScaleData.setVideoUrl(StringUtils.getURLDecoder(listPic.getVideoPath()));
                imageScaleData.setImageThumbnailUrl(StringUtils.getURLDecoder(listPic.getPic()));
                // The caption is position over total, for example "2/5" for the second of five
                // images.
                imageScaleData.setDesc((i + 1) + "/" + picDetail.getListPic().size());
                imageScaleData.setPosition(i);
                imageUrlList.add(imageScaleData);
            }
        }

        //访客
        if (picDetail.getListUpUser() != null) {
            // Each avatar is tagged with the liker's user id. deleteZanHeadImage later looks for
            // the tag that matches the current user's token.
            visitorLinear.removeAllViews();
            for (VisitorItem item : picDetail.getListUpUser()) {
                ImageView imageView = new ImageView(this);
                visitorLinear.addView(imageView);
                imageView.setLayoutParams(visitorParams);
                visitorParams.leftMargin = JUtils.dip2px(4);
                ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(item.getLogo()), imageView);
                imageView.setTag(R.id.id_temp, item.getUserid());
            }
        }

        //回复所需的 ID
        replayBabyId = picDetail.getBid();
        replayPicUserId = picDetail.getUserid();

        //内容加载完再加载评论
        if (replayBabyId != 0) loadNetCircleEva(0);

        //主题详情加载完成再刷新分享内容
        try {
            Share.getInstance().setDefaultData(this, appContext);
        } catch (Exception e) {
            Share.getInstance().setDefaultData(this, appContext);
        }

        //隐藏举报菜单按钮
        Share.getInstance().setVisibilityJubao();
    }

    //网络接口-获取评论列表
    public void loadNetCircleEva(final int infoType) {
        // Comments are requested by the topic's bid, which showDetail fills in. Until then the
        // detail is fetched instead, and showDetail calls back here with 0 once the bid is nonzero. If the detail never
        // sets a nonzero bid, each call only refetches the detail.
        if (replayBabyId == 0) {
            // The detail request here ends in showDetail, which calls loadNetCircleEva(0) once the
            // bid is non-zero.
            loadNetCircleDetail(0);
            return;
        }

        // A value of 0 restarts at page 1 and 1 advances one page. The page advances before the
        // request and goes back when a load-more fails.
        if (infoType == 0)
            curPage = 1;
        else
            curPage = curPage + 1;

        // Comments are fetched by the topic's bid and id, one page of 20 at a time.
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailEvaList(replayBabyId + "", topicId, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String decodeData) {
                // showEva runs before the scroll below, so the comment views already exist when
                // the scroll position is read.
                showEva(infoType, decodeData);
                closeRefresh();

                //如果是从首页评论点击跳转过来的，跳转到评论区
                if (!StringUtils.isEmpty(isGotoEva)) {
                    isGotoEva = null;
                    // The scroll waits 100 ms on the main looper, giving the newly added comment
                    // views a layout pass before commentCountText.getTop() is read.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, commentCountText.getTop());
                        }
                    }, 100);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                if (infoType != 0) curPage = curPage - 1;
            }
        });
    }

    //显示评论列表
    public void showEva(int infoType, String data) {
        // Nothing happens for a non-zero code or a null list. An empty list on a refresh still
        // removes the old comments before adding none.
        EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
        if (encryptionMain.getCode() == 0) {
            String decodeData = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<PicDetailEva> picDetailEvas = appContext.gson.fromJson(decodeData, new TypeToken<ArrayList<PicDetailEva>>() {
            }.getType());
            if (picDetailEvas == null) return;

            //如果是下拉刷新需要先移除数据
            if (infoType == 0) {
                // On a refresh (type 0), every view after the head is dropped before the new page
                // is added. Load-more pages are appended below what is already there.
                if (linear != null && linear.getChildCount() >= 2)
                    linear.removeViews(1, linear.getChildCount() - 1);
            }

            for (int i = 0; i < picDetailEvas.size(); i++) {
                View view = View.inflate(this, R.layout.pic_topic_detail_eva_item, null);
                linear.addView(view);
                LinearLayout replyClickLinear = view.findViewById(R.id.replyClickLinear);
                ImageView headImage = view.findViewById(R.id.headImage);
                TextView nameText = view.findViewById(R.id.nameText);
                TextView evaText = view.findViewById(R.id.evaText);
                TextView evaZanText = view.findViewById(R.id.evaZanText);
                LinearLayout imageLinear = view.findViewById(R.id.imageLinear);
                LinearLayout replyLinear = view.findViewById(R.id.replyLinear);
                TextView timeText = view.findViewById(R.id.timeText);
                TextView jubaoText = view.findViewById(R.id.jubaoText);

                ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(picDetailEvas.get(i).getLogo()), headImage);
                nameText.setText(picDetailEvas.get(i).getRname());
                evaText.setText(picDetailEvas.get(i).getContent());
                timeText.setText(picDetailEvas.get(i).getTime());

                // With zero likes the count text and padding are left as the layout has them. The
                // like click adds the padding when the first like is counted.
                if (picDetailEvas.get(i).getGoodcount() != 0) {
                    evaZanText.setText(picDetailEvas.get(i).getGoodcount() + "");
                    evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
                }

                //评论图片
                final ImageView imageView = new ImageView(this);
                // Comment images are a third of the screen wide, and the height follows from the
                // image through adjustViewBounds.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(JUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(params);
                imageLinear.addView(imageView);
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(picDetailEvas.get(i).getPic()), imageView);
                // The tag holds the URL decoded with URLDecoder. The click opens the viewer with
                // just that one URL at index "0".
                imageView.setTag(R.id.id_temp, URLDecoder.decode(picDetailEvas.get(i).getPic()));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        stringArrayList.add(v.getTag(R.id.id_temp).toString());
                        appContext.startActivityToPhotoView(PictureScaleActivity.class, BabyPicTopicDetailActivity.this, stringArrayList, "0", v);
                    }
                });

                // Replies go into this comment's own replyLinear. A null reply list adds nothing.
                showDataEva(picDetailEvas.get(i).getListReply(), replyLinear);

                //回复
                replyClickLinear.setTag(picDetailEvas.get(i).getId());
                replyClickLinear.setTag(R.id.id_temp, picDetailEvas.get(i).getRname());
                replyClickLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //赋值cid
                        cid = v.getTag().toString();
                        tempReplyName = v.getTag(R.id.id_temp).toString();
                        reply(0);
                    }
                });

                //点赞
                evaZanText.setTag(picDetailEvas.get(i).getId());
                evaZanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drawables loaded from the same resource share a ConstantState, so this
                        // identity check tells whether the liked icon is already shown. A second
                        // like on the same comment only shows a notice.
                        Drawable.ConstantState currentDrawableState = evaZanText.getCompoundDrawables()[0].getConstantState();
                        Drawable.ConstantState isZanDrawableState = getResources().getDrawable(R.drawable.pic_topic_list_zan_y).getConstantState();
                        if (currentDrawableState == isZanDrawableState) {
                            mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
                        } else {
                            //赋值cid
                            cid = v.getTag().toString();
                            //调用网络接口，点赞
                            loadNetZanEva();
                            // The count goes up at once, before the server answers. Example: "3"
                            // becomes "4". If it was 0, the padding skipped at bind time is now
                            // added.
                            int zanNumInt = StringUtils.getIntFromString(evaZanText.getText().toString());
                            evaZanText.setText((zanNumInt + 1) + "");
                            evaZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pic_topic_list_zan_y, 0, 0, 0);
                            if (zanNumInt == 0) evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
                        }
                    }
                });

                //举报
                jubaoText.setTag(picDetailEvas.get(i).getId());
                jubaoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the report screen for this comment's id, with type "0".
                        String url = URLManager.getInstance().getURLReport(v.getTag().toString(), "0");
                        appContext.startActivity(ReportActivity.class, BabyPicTopicDetailActivity.this, new String[]{"举报", url});
                    }
                });
            }
        }
    }

    /**
     * Adds one row per reply under a comment, each with a like button that works like the comment
     * like but uses the reply's id as cid.
     */
    public void showDataEva(List<reply> reply, LinearLayout replyLinear) {
        if (reply == null)
            return;
        for (int k = 0; k < reply.size(); k++) {
            View viewReply = LayoutInflater.from(this).inflate(R.layout.pic_topic_detail_eva_item_reply, null);
            replyLinear.addView(viewReply);
            TextView discussReplyText = (TextView) viewReply.findViewById(R.id.replyItemText);
            TextView evaReplayZanText = (TextView) viewReply.findViewById(R.id.evaReplayZanText);
            // The replier's name is coloured green from index 0 to its length. Example: name "Amy"
            // and content "hi" colour only the first three characters.
            String replyItemContent = reply.get(k).getRname() + " 回复:" + reply.get(k).getContent();
            SpannableString spannableString = new SpannableString(replyItemContent);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_71dc70)), 0, reply.get(k).getRname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discussReplyText.setText(spannableString);

            if (reply.get(k).getGoodcount() != 0) {
                evaReplayZanText.setText(reply.get(k).getGoodcount() + "");
                evaReplayZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
            }
            evaReplayZanText.setTag(reply.get(k).getId());
            evaReplayZanText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is set both before and after the count update. The count goes up by
                    // one from whatever the text parses to.
                    Drawable.ConstantState currentDrawableState = evaReplayZanText.getCompoundDrawables()[0].getConstantState();
                    Drawable.ConstantState isZanDrawableState = getResources().getDrawable(R.drawable.pic_topic_list_zan_y).getConstantState();
                    if (currentDrawableState == isZanDrawableState) {
                        mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
                    } else {
                        //赋值cid
                        cid = v.getTag().toString();
                        //调用网络接口，点赞
                        loadNetZanEva();
                        evaReplayZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pic_topic_list_zan_y, 0, 0, 0);
                        int zanNumInt = StringUtils.getIntFromString(evaReplayZanText.getText().toString());
                        evaReplayZanText.setText((zanNumInt + 1) + "");
                        evaReplayZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pic_topic_list_zan_y, 0, 0, 0);
                        if (zanNumInt == 0)
                            evaReplayZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
                    }
                }
            });
        }
    }

    //弹出方法
    protected void getPopWin(int type) {
        //如果是正在显示就隐藏掉
        if (popupWindow != null) {
            // Calling this while the popup is open closes it instead, which is how submit's
            // success path closes the editor.
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_pic_topic_detail_create_eva, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationPop2);
            //显示PopupWindow
            popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

            // Any touch that reaches the popup's root view closes the popup. Returning false lets
            // the event go on to the view.
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    return false;
                }
            });
            //销毁弹出框事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the field on every dismiss means the next getPopWin call builds a
                    // fresh popup instead of only closing one.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            final EditText replayEdit;
            LinearLayout replyChoiceImageLinear;
            LinearLayout replySubmitLinear;
            LinearLayout deleteLinear;

            //发布控件
            replayEdit = (EditText) popupView.findViewById(R.id.replayEdit);
            replyChoiceImageLinear = (LinearLayout) popupView.findViewById(R.id.replyChoiceImageLinear);
            replySubmitLinear = (LinearLayout) popupView.findViewById(R.id.replySubmitLinear);
            // These two views are stored in fields so that addImageToLinear and LocalReceiver can
            // update the image preview while the popup is open.
            replyImageRel = (RelativeLayout) popupView.findViewById(R.id.replyImageRel);
            replyImage = (ImageView) popupView.findViewById(R.id.replyImage);
            deleteLinear = (LinearLayout) popupView.findViewById(R.id.deleteLinear);
            //填入数据
            replayEdit.setText(replyText.getText().toString());
            //如果是评论
            if (type == 0) {
                // Mode 0 replies to the comment in cid, shows the replied-to name as the hint, and
                // hides image picking and the preview. Any other mode comments on the topic and
                // shows a picked image if there is one.
                replyChoiceImageLinear.setVisibility(View.INVISIBLE);
                replayEdit.setHint(tempReplyName);//回复提示
                addImageToLinear(false);//加载填充图片 RelativeLayout
            } else {
                replyChoiceImageLinear.setVisibility(View.VISIBLE);
                addImageToLinear(true);//加载填充图片 RelativeLayout
            }

            // Toggles the soft keyboard so it comes up with the popup.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            replyChoiceImageLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photo();
                }
            });

            // Removing the picked image empties photoList, and addImageToLinear(true) then hides
            // the preview.
            deleteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoList.clear();
                    addImageToLinear(true);
                }
            });

            //提交
            replySubmitLinear.setOnClickListener(new View.OnClickListener() {
                // A submit needs non-empty trimmed text and a post id. If the id is missing, it is
                // requested again and the user is asked to wait.
                @Override
                public void onClick(View view) {
                    String replayContent = replayEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(replayContent)) {
                        JUtils.Toast("请输入文字信息");
                        return;
                    }
                    if (savedPostID == null || savedPostID.equals("")) {
                        loadNetCirclePostId();
                        JUtils.Toast("正在拉取信息，请稍等");
                        return;
                    }

                    //如果是评论
                    if (type == 0) {
                        //传入本身 bid，本身 Userid
                        submit(replayBabyId, replayPicUserId, cid, "");
                    } else {
                        //没有图片
                        if (photoList.size() == 0)
                            submit(replayBabyId, replayPicUserId, "0", "");
                        else
                            uploadImage(photoList.get(0).toString());
                    }
                }
            });

            //同步输入内容到回复栏
            replayEdit.addTextChangedListener(new TextWatcher() {
                // Each edit is copied into replyText. That keeps the draft across popups and
                // supplies the text that submit sends.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    replyText.setText(charSequence + "");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    //调用相册
    public void photo() {
        // Picks one image without cropping. The result comes back through the "com.melvozo.select"
        // local broadcast handled by LocalReceiver.
        PictureSelect.getInstance()
                .setMoreSelect(false)      //是否多选
                .setCrop(false)         //设置是否裁剪
                .setFileType(1)   //设置相册图片类型
                .setFileMaxCount(1)        //设置最大相册图片选择数量
                .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)  //设置相册图片的保存位置
                .setFileGifType(0)    //设置加载图片类型
                .start(this);
    }

    //我的广播
    public void initBroadcast() {
        // Registered once from initData and unregistered in onDestroy. It delivers picked image
        // paths from the picture selector.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.select");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    //添加图片到 Linear
    public void addImageToLinear(boolean isAddImage) {
        // Does nothing until a popup has created the preview views. When asked to show an image
        // with none picked, it hides the preview.
        if (replyImageRel == null || replyImage == null) return;
        if (isAddImage) {
            if (photoList.size() == 0) {
                replyImageRel.setVisibility(View.GONE);
                return;
            }
            replyImageRel.setVisibility(View.VISIBLE);
            ImageLoadGlide.loadImageWidthAndHeight(photoList.get(0).toString(), replyImage, 500, 500);
        } else {
            replyImageRel.setVisibility(View.GONE);
        }
    }

    //网络接口-获取发布圈子主题 ID
    public void loadNetCirclePostId() {
        // On a zero code the returned data is stored as a string. Any other code, or a network
        // error, leaves savedPostID as it was, and the reply popup keeps blocking submits.
        String url = URLManager.getInstance().getURLCirclePostID();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String decodeData) {
                PostIdMain main = appContext.gson.fromJson(decodeData, PostIdMain.class);
                if (main.getCode() != 0) return;
                savedPostID = main.getData() + "";
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {

            }
        });
    }

    //上传图片
    public void uploadImage(String imagePath) {
        // The upload URL is built from the topic id. Success submits a topic comment (cid "0")
        // with the first returned server path as its picture.
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailEvaUploadImage(topicId);
        new UploadDao(url, imagePath, new UploadInterCallBack() {
            @Override
            public void uploadSuccess(ArrayList<UploadImageItem> data) {
                submit(replayBabyId, replayPicUserId, "0", data.get(0).getPath());
            }

            @Override
            public void uploadFailure() {
                //关闭进度框
                mHandler.sendEmptyMessage(1);
                mSVProgressHUD.showErrorWithStatus("图片上传异常");
            }

            @Override
            public void uploadPosition(int position) {
                // Position and progress updates both use message 0. A label or a percentage is set
                // only when present, so a 0 progress shows no percentage.
                Message message = new Message();
                message.what = 0;
                message.obj = "正在上传图片";
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadProgress(int progress) {
                Message message = new Message();
                message.what = 0;
                message.arg1 = progress;
                mHandler.sendMessage(message);
            }
        });
    }

    //网络接口-发布评论
    public void submit(int babyId, int photoUserid, String cid, String filePath) {
        //如果是直接评论主题
        if (cid.equals("0")) {
            // A top-level comment (cid "0") posts event 415 carrying the topic id and the comment
            // text.
            MessageEvent messageEvent = new MessageEvent<>(415, "", topicId);
            messageEvent.setFlag(replyText.getText().toString());
            EventBus.getDefault().post(messageEvent);
        }

        // Message 2 shows the "replying" dialog through the handler. Both callbacks below dismiss
        // hud directly.
        mHandler.sendEmptyMessage(2);
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailEvaSend();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", topicId);
        map.put("content", replyText.getText().toString());
        map.put("bid", babyId);
        map.put("photo_userid", photoUserid);
        map.put("userid", AppContext.TOKEN);
        map.put("cid", cid);

        //没有则上传为空字符串
        map.put("pic", filePath);

        // The JSON body holds the topic id, the text from replyText, the bid, the photo owner id,
        // the user token, cid and the picture path, which is "" when there is none.
        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String s) {
                hud.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(s, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    JUtils.Toast(statusMain.getMsg());
                    replyText.setText("");
                    photoList.clear();
                    // On success the draft and the photo are cleared, getPopWin closes the
                    // still-open popup, and the first comment page is reloaded.
                    getPopWin(1);
                    loadNetCircleEva(0);

                    //赋值评论数量
                    int evaCount = StringUtils.getIntFromString(evaText.getText().toString());
                    evaCount = evaCount + 1;
                    evaText.setText(evaCount + "");
                    commentCountText.setText("全部评论 " + StringUtils.getIntFromString(evaText.getText().toString()));
                } else {
                    JUtils.Toast(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                hud.dismiss();
                JUtils.Toast("网络异常");
            }
        });
    }

    //网络接口-点赞/取消点赞
    public void loadNetZan(int isLike) {
        // isLike is 1 to like and 0 to unlike, and it is sent in the URL of a POST with no body.
        // The server's message is shown either way.
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailZan(appContext.getToken(), topicId, babyId, isLike);
        VolleyUtils.getInstance().postContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String decodeData) {
                StatusMain statusMain = appContext.gson.fromJson(decodeData, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    //网络接口-评论点赞
    public void loadNetZanEva() {
        // Always sends 1 for the comment or reply in cid, with a PUT. The screen was already
        // updated before this call.
        String url = URLManager.getInstance().getURLDiaryBabyPictureDetailEvaZan(appContext.getToken(), replayBabyId + "", cid, 1);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String decodeData) {
                StatusMain statusMain = appContext.gson.fromJson(decodeData, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    //Click 方法
    @OnClick({R.id.barBack, R.id.barRight, R.id.replyShareLinear, R.id.replyText, R.id.replyZanLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.barRight:
                //弹出分享框
                Share.getInstance().getPopupWindow(barBack);
                break;
            case R.id.replyShareLinear:
                //弹出分享框
                Share.getInstance().getPopupWindow(barBack);
                break;
            case R.id.replyText:
                // Bottom-bar and head comment clicks both open the popup in topic-comment mode
                // (1), after a login check.
                reply(1);
                break;
            case R.id.replyZanLinear:
                zanClick();
                break;
        }
    }

    //信息界面点赞操作
    public void zanClick() {
        // The current state comes from the bottom bar icon: if it shows zan_no, this click likes,
        // otherwise it unlikes. The count changes at once. Example: "5" becomes "6" on a like, and
        // on an unlike "0" stays "0" because of the floor at zero.
        int zanNumInt = StringUtils.getIntFromString(zanText.getText().toString());

        Drawable.ConstantState currentDrawableState = replyZan.getDrawable().getConstantState();
        Drawable.ConstantState isZanDrawableState = getResources().getDrawable(R.drawable.zan_no).getConstantState();
        if (currentDrawableState == isZanDrawableState) {
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));
            zanText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_topic_list_zan_y, 0, 0, 0);
            zanText.setCompoundDrawablePadding(JUtils.dip2px(10));
            zanNumInt = zanNumInt + 1;
            zanText.setText(zanNumInt + "");
            loadNetZan(1);

            // Event 417 carries 1 or 0 with the topic id as its flag, so listeners can match the
            // like state.
            MessageEvent messageEvent = new MessageEvent<>(417);
            messageEvent.setData(1);
            messageEvent.setFlag(topicId);
            EventBus.getDefault().post(messageEvent);

            addZanHeadImage(visitorLinear);
        } else {
            replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_no));
            zanText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_topic_list_zan_n, 0, 0, 0);
            zanText.setCompoundDrawablePadding(JUtils.dip2px(10));
            zanNumInt = zanNumInt > 0 ? zanNumInt - 1 : 0;
            zanText.setText(zanNumInt + "");
            loadNetZan(0);

            MessageEvent messageEvent = new MessageEvent<>(417);
            messageEvent.setData(0);
            messageEvent.setFlag(topicId);
            EventBus.getDefault().post(messageEvent);

            deleteZanHeadImage(visitorLinear);
        }
    }

    //添加自己的点赞头像
    public void addZanHeadImage(final LinearLayout linearLayout) {
        // The current user's avatar is added at the end of the liker row, tagged with the token so
        // that deleteZanHeadImage can find it.
        final ImageView imageView = new ImageView(this);
        linearLayout.addView(imageView);
        imageView.setLayoutParams(visitorParams);
        visitorParams.leftMargin = JUtils.dip2px(4);
        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(SharedPreUtil.getInstance().getUserHeadImage()), imageView);
        imageView.setTag(R.id.id_temp, appContext.getToken());
    }

    //删除自己取消点赞后的头像信息
    public void deleteZanHeadImage(LinearLayout linearLayout) {
        // Only the first child whose id_temp tag equals the token is removed. Avatars from the
        // server are tagged with user ids, so they match only when a user id equals the token
        // string.
        if (linearLayout == null || linearLayout.getChildCount() == 0) return;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            if (view.getTag(R.id.id_temp).toString().equals(appContext.getToken())) {
                linearLayout.removeView(view);
                return;
            }
        }
    }

    //头部控件点击
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Head-view clicks: the comment count opens topic-comment mode, the like count toggles
            // the like, and the avatar case does nothing.
            switch (v.getId()) {
                case R.id.evaText:
                    reply(1);
                    break;
                case R.id.zanText:
                    zanClick();
                    break;
                case R.id.headImage:
                    break;
            }
        }
    };

    //关闭下拉刷新
    public void closeRefresh() {
        // Ends both the refresh and the load-more spinners, whichever was running. Detail and
        // comment callbacks call this on success and on failure.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    //视频管理
    public void initVideoPlayer(JzvdStd jzvdStd, String videoUrl, String coverImageUrl, String title) {
        // The cover image is loaded into the player's poster view.
        jzvdStd.setUp(videoUrl, title, 0);
        ImageLoadGlide.loadImage(coverImageUrl, jzvdStd.posterImageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("baby_topic_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every Jzvd player when the screen is paused stops playback while the activity
        // is not in the foreground.
        Jzvd.releaseAllVideos();
        AnalyticsTracker.pageEnd("baby_topic_detail");
        AnalyticsTracker.pause(this);
    }

    //关闭动画
    public void closeCover() {
        // Runs once: after the cover is GONE, later detail responses return early. The share menu
        // is enabled here.
        if (coverLinear.getVisibility() == View.GONE) return;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bg_alpha_out);
        coverLinear.startAnimation(animation);
        coverLinear.setVisibility(View.GONE);
        barRight.setEnabled(true);
    }

    //当Sdk返回按钮事件没有用时系统返回事件
    @Override
    public void onBackPressed() {
        // Lets the video player use the back press first, for example to leave full screen. The
        // activity finishes only when the player did not use it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    //评论
    public void reply(int flag) {
        // Users who are not logged in are sent to login instead of getting the popup.
        if (appContext.isLogin())
            getPopWin(flag);
        else
            appContext.goToLogin(this);
    }

    //Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Messages 0 and 1 come from the upload callbacks and message 2 from submit.
                    // The one hud is created lazily and reused, so all three share its label.
                    if (isFinishing()) return;
                    // Progress messages create or show a cancellable dialog, then set the label
                    // from obj and a percentage from arg1 when each is present.
                    if (hud == null) {
                        hud = KProgressHUD.create(BabyPicTopicDetailActivity.this)
                                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                .setCancellable(true)
                                .setAnimationSpeed(2)
                                .setDimAmount(0.5f)
                                .show();
                    } else {
                        hud.show();
                    }
                    if (msg.obj != null) {
                        hud.setLabel(msg.obj.toString());
                    }
                    if (msg.arg1 != 0) {
                        hud.setDetailsLabel(msg.arg1 + "%");
                    }
                    break;
                case 1:
                    if (hud != null) hud.dismiss();
                    break;
                case 2:
                    // Message 2 shows a dialog that cannot be cancelled and is labelled as
                    // replying. It is dismissed in submit's callbacks.
                    if (hud == null) {
                        hud = KProgressHUD.create(BabyPicTopicDetailActivity.this)
                                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                .setLabel("正在回复消息")
                                .setCancellable(false)
                                .setAnimationSpeed(2)
                                .setDimAmount(0.5f)
                                .show();
                    } else {
                        hud.setLabel("正在回复消息").show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered only if this activity is registered, so the call cannot fail
        // for an unregistered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (localBroadcastManager != null && localReceiver != null)
            localBroadcastManager.unregisterReceiver(localReceiver);
    }

    //我的广播接受
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "dataStr" extra is a JSON list of picked paths. Its first entry replaces any
            // earlier choice, and the preview is refreshed.
            String dataStr = intent.getStringExtra("dataStr");
            List<String> stringList = appContext.gson.fromJson(dataStr, new TypeToken<ArrayList>() {
            }.getType());
            photoList.clear();
            photoList.add(stringList.get(0));
            addImageToLinear(true);
        }
    }
}
