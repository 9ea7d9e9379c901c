/*
 * Shows one course chapter as either an audio player or a video player, with its HTML body,
 * lecturer card, pricing, a purchase bar and a list of recommended chapters. Data comes either
 * from two JSON extras (course plus chapter list item) or, when either is empty, from two chained
 * network loads: course detail, then chapter detail. Every load funnels into showContent, which
 * can run several times and rebuilds the views from the shared chapter fields. Users who have not
 * bought the chapter get a timed preview: video pauses after chapterAuditionSecond, and audio
 * stops once the EventBus position events reach that second. Audio playback state arrives as
 * EventBus messages from the audio service, which drive the play icon, the seek bar and the
 * preview cut-off.
 */
package com.jaldera.womanhelper.ui.course.coursePlayDetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.chapterDetail.ChapterData;
import com.jaldera.womanhelper.bean.course.chapterDetail.ListChapterCmmd;
import com.jaldera.womanhelper.bean.course.chapterList.ChapterListItem;
import com.jaldera.womanhelper.bean.course.courseDetail.CourseDetail;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.ui.course.CourseBuyActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.me.vip.VipActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;
import com.zy.overscrollview.inter.OverScrollCallback;
import com.zy.overscrollview.view.OverScrollView;
import com.zy.photoview.util.PhotoViewStringUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *  课程章节播放详情页(音频/视频)
 */
public class CoursePlayDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    ImageView barBack;
    @BindView(R.id.barShare)
    ImageView barShare;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barLinear)
    LinearLayout barLinear;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;

    /**
     * Holds the views of the scrolling body, which is inflated separately in initView and bound
     * with its own ButterKnife call, so these views exist only after initView has run.
     */
    private ViewHold viewHold;

    @BindView(R.id.buySubmitLinear)
    LinearLayout buySubmitLinear;
    @BindView(R.id.buySubmitTitleText)
    TextView buySubmitTitleText;
    @BindView(R.id.buySubmitPriceText)
    TextView buySubmitPriceText;

    private CourseDetail data;
    private String playAudioUrl;//播放地址
    private String chapterPersonInfo;//人物信息(关于作者)
    private String chapterPersonPic;//人物图像地址
    private String chapterTitle;
    /**
     * Set to true in showContent when the whole course or a special chapter is bought, and never
     * reset to false, so a later refresh can only unlock the page.
     */
    private boolean isBuy;//普通用户是否购买
    private double chapterPrice;//课程价格(普通)
    private double chapterVipPrice;//课程价格(vip)
    /**
     * Guards the delayed pop-in animation of the purchase bar so it plays once, even though
     * showContent runs again after each chapter load and each purchase-related refresh.
     */
    private int bottomSubmitFlag = 0;//底部购买栏是否已弹出

    // 时/分/秒  影音共有数据
    private String playHistoryDur;//默认进度
    private String chapterDuration;//默认进度
    private String chapterTotalDuration;//总时间
    private String chapterId;//课程id
    private String chapterPath;
    private String chapterPic;
    private String chapterVideoPic;
    //音频独有数据
    private boolean isSeekBarNoChange = true;
    private int playAudioLength;//总秒数
    /**
     * Elapsed playback seconds; compared with chapterAuditionSecond to end the preview, and
     * uploaded by updateProgress.
     */
    private int curSecond = 0;//当前秒数
    private String playAudioTotalLengthStr;//总时间
    /**
     * Turns 0 to 1 on the first audio showContent, so autoplay happens once and later refreshes
     * don't toggle playback again.
     */
    private int audioFirstPlay = 0;
    private int isChapterVideo;//是否是视频(0:音频,其他:视频)
    private int isChapterSpecial;//该课程是否是特殊课程(1:是)
    private int isChapterBuy;//该课程是否购买
    /**
     * Preview length in seconds; 35 is used until showChapterDetail replaces it with the server
     * value.
     */
    private int chapterAuditionSecond = 35;//试听秒数
    private CountDownTimer auditionTimer;

    /**
     * Order matters: views are bound and EventBus registered before initData, whose callbacks
     * touch the views and may trigger events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_play_detail);
        appContext.setStatusBarColor(CoursePlayDetailActivity.this, 0, true);//头部
        // Lets content draw under the status bar; initView adds the status bar height as top
        // padding to the title bar to compensate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        initData();
    }

    public void initView() {
        // Top padding equals the status bar height so the title bar sits below it while the layout
        // is fullscreen.
        barLinear.setPadding(JUtils.dip2px(10), JUtils.getStatusBarHeight(), JUtils.dip2px(10), JUtils.dip2px(10));
        View view = View.inflate(CoursePlayDetailActivity.this, R.layout.course_play_detail_bady, null);
        if (viewHold == null) viewHold = new ViewHold();
        ButterKnife.bind(viewHold, view);
        // The scroll callback fades the title bar in as the body scrolls; refresh and loadMore are
        // left empty.
        overScrollView.setParamData(CoursePlayDetailActivity.this, view, false, false, false, false, new OverScrollCallback() {
            @Override
            public void getPosition(int distance) {
                // Alpha is half the scroll distance, clamped to 0..255: distance 100 gives alpha
                // 50, distance 600 gives 300 and is capped to 255, and any distance of zero or
                // less gives 0.
                int alpha = distance / 2;
                if (distance > 0) {
                    if (alpha > 255) alpha = 255;
                } else alpha = 0;
                barLinear.setBackgroundColor(Color.argb(alpha, 255, 136, 153));
                barTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
            }

            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * Extras key0 and key1 hold the course and chapter list item as JSON; if either is empty, key2
     * (course id) and later key3 (chapter id) drive the network path instead.
     */
    public void initData() {//有目录传入的章节数据时直接显示,否则从网络加载课程
        if (StringUtils.isEmpty(getIntent().getStringExtra("key0")) || StringUtils.isEmpty(getIntent().getStringExtra("key1"))) {
            loadNetCourseDetail(getIntent().getStringExtra("key2"));
        } else {
            data = appContext.gson.fromJson(getIntent().getStringExtra("key0"), CourseDetail.class);
            ChapterListItem chapterListItem = appContext.gson.fromJson(getIntent().getStringExtra("key1"), ChapterListItem.class);
            //课程基础数据
            chapterId = chapterListItem.getId() + "";
            isChapterSpecial = chapterListItem.getIsspecail_course();
            isChapterBuy = chapterListItem.getIsbuy();
            isChapterVideo = chapterListItem.getIsvideo();
            chapterDuration = chapterListItem.getDuration();
            chapterTotalDuration = chapterListItem.getTotalDuration();
            chapterPath = chapterListItem.getPath();
            chapterPic = chapterListItem.getChapter_pic();
            chapterVideoPic = chapterListItem.getVideoPic();
            chapterTitle = chapterListItem.getChapterTitle();
            chapterPrice = chapterListItem.getIntegral();
            // Renders immediately from the passed data, then fetches the full chapter, whose
            // response calls showContent a second time with richer fields.
            showContent();
            loadNetChapter(chapterId);
        }
    }

    /**
     * Renders from the chapter fields and data; returns early while the course detail has not
     * arrived, which on the network path is until loadNetCourseDetail succeeds.
     */
    public synchronized void showContent() {
        if (data == null) return;
        barTitle.setText(chapterTitle);
        //选择底部view
        if (data.getIsbuy() == 1 || (isChapterSpecial == 1 && isChapterBuy == 1)) {//已经购买
            isBuy = true;
            buySubmitLinear.setVisibility(View.GONE);
            viewHold.hintLinear.setVisibility(View.GONE);
        } else {// 未购买
            // Pops the purchase bar in only if it has not been shown yet and is still hidden; the
            // 300 ms delay lets the page lay out before the slide-in animation.
            if (bottomSubmitFlag == 0 && buySubmitLinear.getVisibility() == View.GONE) {
                bottomSubmitFlag = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buySubmitLinear.setVisibility(View.VISIBLE);
                        Animation animBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_bottom_to_top);
                        buySubmitLinear.startAnimation(animBottom);
                    }
                }, 300);
            }
            // Free-for-VIP courses (isfree 2) viewed by a VIP show a claim label instead of a
            // price, and courseBuy then claims the course directly.
            if (data.getIsfree() == 2 && SharedPreUtil.getInstance().getVipRecord().equals("1")) {// VIP免费领取状态
                buySubmitTitleText.setText("VIP免费领取该课程");
                buySubmitPriceText.setVisibility(View.GONE);
                buySubmitLinear.setMinimumHeight(JUtils.dip2px(50));
            } else {
                // Special chapters are sold on their own, so their chapter price is shown; other
                // chapters show the whole course price, picking the VIP or normal price by the
                // stored VIP record.
                if (isChapterSpecial == 1) {//如果是走课程的特殊课程
                    if (SharedPreUtil.getInstance().getVipRecord().equals("1")) { //VIP会员
                        // Prices are rounded to two places half-up before display: a chapter price
                        // of 9.5 shows as "(9.50宝妈币)".
                        BigDecimal price = new BigDecimal(chapterVipPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                        buySubmitPriceText.setText("(" + price + "宝妈币)");
                    } else {
                        BigDecimal price = new BigDecimal(chapterPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                        buySubmitPriceText.setText("(" + price + "宝妈币)");
                    }
                } else { //如果是课程价格
                    if (SharedPreUtil.getInstance().getVipRecord().equals("1")) { //VIP会员
                        BigDecimal price = new BigDecimal(data.getVipIntegral()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        buySubmitPriceText.setText("(" + price + "宝妈币)");
                    } else {
                        BigDecimal price = new BigDecimal(data.getIntegral()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        buySubmitPriceText.setText("(" + price + "宝妈币)");
                    }
                }
            }
        }

        //章节标题与价格
        viewHold.titleText.setText(chapterTitle);
        // The chapter price row is hidden only when the normal price is exactly zero; otherwise
        // VIP users see the VIP price.
        if (chapterPrice == 0) {
            viewHold.priceText.setVisibility(View.GONE);
        } else {
            if (SharedPreUtil.getInstance().getVipRecord().equals("1")) { //VIP会员
                BigDecimal price = new BigDecimal(chapterVipPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                viewHold.priceText.setText(price + "宝妈币");
            } else {
                BigDecimal price = new BigDecimal(chapterPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                viewHold.priceText.setText(price + "宝妈币");
            }
        }

        //vip更多优惠
        if (SharedPreUtil.getInstance().getVipRecord().equals("1") || isBuy) {
            viewHold.vipLinear.setVisibility(View.GONE);
        } else {
            viewHold.vipLinear.setVisibility(View.VISIBLE);
            if (data.getIsfree() == 2) {
                viewHold.vipPriceText.setText("VIP免费 ");
            } else {
                viewHold.vipPriceText.setText("会员价: " + data.getVipIntegral() + "宝妈币");
            }
            viewHold.vipLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appContext.isLogin())
                        appContext.startActivity(VipActivity.class, CoursePlayDetailActivity.this);
                    else
                        appContext.goToLogin(CoursePlayDetailActivity.this);
                }
            });
        }

        // isvideo 0 selects the audio layout; any other value selects the video player.
        if (isChapterVideo == 0) {
            // Copies the shared fields into the audio-only fields; playHistoryDur is consumed once
            // by the event that seeks to the saved position.
            playHistoryDur = chapterDuration;
            playAudioUrl = chapterPath;
            playAudioTotalLengthStr = chapterTotalDuration;
            //设置timeLinear的marginTop值
            viewHold.progressRel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    viewHold.progressRel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams rparams = (LinearLayout.LayoutParams) viewHold.timeLinear.getLayoutParams();
                    rparams.topMargin = viewHold.progressRel.getHeight() / -2;
                    viewHold.timeLinear.setLayoutParams(rparams);
                }
            });

            GlideImageLoad.loadImageBackground(chapterPic, viewHold.audioLinear);
            // Resets the seek bar to zero with the chapter's total length as its maximum.
            initSeekBar(playAudioTotalLengthStr);
            viewHold.audioLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePlayStatus();
                }
            });
            // Autoplays only on the first render; changePlayStatus itself refuses to start when
            // the preview time is already used up.
            if (audioFirstPlay == 0) {
                audioFirstPlay = 1;
                changePlayStatus();//切换音频播放和停止
            }
        } else {
            viewHold.audioLinear.setVisibility(View.GONE);
            viewHold.timeLinear.setVisibility(View.GONE);
            viewHold.videoView.setVisibility(View.VISIBLE);
            // Video URLs and poster are URL-decoded before use; the poster is downscaled to 800 by
            // 800 and cached on disk.
            Glide.with(this).load(PhotoViewStringUtils.getURLDecoder(chapterVideoPic)).override(800, 800).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHold.videoView.posterImageView);
            viewHold.videoView.setUp(PhotoViewStringUtils.getURLDecoder(chapterPath), "", 0);
            // Clicking the start button programmatically starts playback as soon as the page
            // shows.
            viewHold.videoView.startButton.performClick();//自动播放
            //播放进度
            if (isBuy) {
                viewHold.videoView.fullscreenButton.setEnabled(true);
                // SAVE_PROGRESS is a static flag on JzvdStd, so this setting applies to every
                // player, not only this one.
                JzvdStd.SAVE_PROGRESS = true;
                viewHold.videoView.progressBar.setEnabled(true);
                viewHold.videoView.startButton.setEnabled(true);
            } else {
                // Preview mode disables fullscreen and the progress bar so the user cannot skip
                // past the preview window.
                viewHold.videoView.fullscreenButton.setEnabled(false);
                JzvdStd.SAVE_PROGRESS = false;
                viewHold.videoView.progressBar.setEnabled(false);
                //试听时间结束后暂停
                if (auditionTimer != null) auditionTimer.cancel();
                auditionTimer = new CountDownTimer(chapterAuditionSecond * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // Checked again at the end because a purchase made during the preview may
                        // have set isBuy meanwhile.
                        if (!isBuy) {
                            viewHold.hintLinear.setVisibility(View.VISIBLE);
                            // Pauses the current video, disables the start button so playback
                            // can't be resumed, and turns the hint overlay into a purchase button.
                            Jzvd.goOnPlayOnPause();
                            viewHold.videoView.startButton.setEnabled(false);
                            viewHold.hintLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    courseBuy();
                                }
                            });
                        }
                    }
                }.start();
            }

        }

        //特别介绍
        viewHold.courseTitleText.setText(data.getTitle());
        // Lecturer text and picture are set only once showChapterDetail has filled
        // chapterPersonInfo, so the card shows only the course title on the first render of the
        // direct path.
        if (chapterPersonInfo != null) {
            GlideImageLoad.loadImageRadius(StringUtils.getURLDecoder(chapterPersonPic), viewHold.courseImage, 5);
            viewHold.courseDescText.setText(chapterPersonInfo);
        }
        viewHold.courseLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appContext.startActivity(CourseDetailActivity.class, CoursePlayDetailActivity.this, data.getId() + "");
            }
        });
    }

    /**
     * Loads the course detail; the response is wrapped in EncryptionMain, any non-zero code is
     * ignored, and the data field is DES-decrypted before parsing.
     */
    public void loadNetCourseDetail(String courseId) {
        ModelImpl.getInstance().loadNetCourseDetail(SharedPreUtil.getInstance().getDefaultId(), courseId, new ModelBackInter() {
            @Override
            public void success(String data) {
                EncryptionMain fixData = appContext.gson.fromJson(data, EncryptionMain.class);
                if (fixData.getCode() != 0) return;
                String jsonData = DESUtil.decryptText(fixData.getData());
                CoursePlayDetailActivity.this.data = appContext.gson.fromJson(jsonData, CourseDetail.class);
                // After the course arrives, loads the chapter: the current chapterId when a
                // chapter has already been shown, otherwise the id from extra key3. Refresh events
                // therefore reload the same chapter.
                loadNetChapter(StringUtils.isEmpty(chapterId) ? getIntent().getStringExtra("key3") : chapterId);//没有章节ID时使用传入的章节ID
            }

            // Failures are ignored, so the page keeps whatever it last rendered.
            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Fetches the full chapter for the given id; the success body goes to showChapterDetail,
     * errors are dropped.
     */
    public void loadNetChapter(String chapterId) {
        ModelImpl.getInstance().loadNetCourseChapterDetail(SharedPreUtil.getInstance().getDefaultId(), chapterId, new ModelBackInter() {
            @Override
            public void success(String data) {
                showChapterDetail(data);
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Unwraps and decrypts the chapter the same way as the course detail, overwrites all chapter
     * fields, re-renders with showContent, then fills the body and the recommendation list.
     */
    public void showChapterDetail(String data) {
        EncryptionMain fixData = appContext.gson.fromJson(data, EncryptionMain.class);
        if (fixData.getCode() != 0) return;
        String jsonData = DESUtil.decryptText(fixData.getData());
        ChapterData chapterData = appContext.gson.fromJson(jsonData, ChapterData.class);
        //课程基础数据
        chapterId = chapterData.getId() + "";
        isChapterSpecial = chapterData.getIsspecailChapter();
        isChapterBuy = chapterData.getIsbuy();
        isChapterVideo = chapterData.getIsvideo();
        // The chapter response carries no saved position, so a position passed from the list is
        // kept; otherwise playback of this path starts from 00:00.
        if (StringUtils.isEmpty(chapterDuration)) chapterDuration = "00:00";
        // Builds a zero-padded MM:SS total from minute and second: 5 and 7 give "05:07", 12 and 30
        // give "12:30".
        chapterTotalDuration = (chapterData.getMinute() < 10 ? ("0" + chapterData.getMinute()) : (chapterData.getMinute() + ""))
                + ":" + (chapterData.getSecond() < 10 ? ("0" + chapterData.getSecond()) : (chapterData.getSecond() + ""));
        chapterPath = chapterData.getPath();
        chapterPic = chapterData.getChapterPic();
        chapterVideoPic = chapterData.getVideoPic();
        chapterTitle = chapterData.getChapterTitle();
        chapterPrice = chapterData.getIntegral();
        chapterVipPrice = chapterData.getVipIntegral();
        chapterPersonInfo = chapterData.getCourseLecturer().getNickname() + " " + chapterData.getCourseLecturer().getPosition() +
                " " + chapterData.getCourseLecturer().getHospital();
        chapterPersonPic = chapterData.getCourseLecturer().getLogo();
        // Replaces the default 35 seconds; the preview timer and audio cut-off both read this
        // field.
        chapterAuditionSecond = chapterData.getAuditionSecond();

        showContent();

        //播放内容
        if (isBuy && viewHold.lockLinear.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams rParams = (LinearLayout.LayoutParams) viewHold.webViewRel.getLayoutParams();
            rParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            viewHold.webViewRel.setLayoutParams(rParams);
            viewHold.lockLinear.setVisibility(View.GONE);
        } else if (!isBuy) {
            // For non-buyers the client clamps the body after it loads; links clicked in the
            // content are loaded in this same WebView because the method returns true.
            viewHold.chapterContentWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    super.shouldOverrideUrlLoading(view, url);
                    viewHold.chapterContentWebView.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!isBuy) {
                        // Waits for the next layout so the measured height reflects the loaded
                        // page, then removes the listener so it runs once per page load.
                        viewHold.webViewRel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                viewHold.webViewRel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Only content taller than 200 dp is cut to 200 dp and covered
                                // with the lock overlay, which opens the purchase flow; shorter
                                // content is shown whole.
                                if (viewHold.webViewRel.getMeasuredHeight() > JUtils.dip2px(200)) {
                                    LinearLayout.LayoutParams rParams = (LinearLayout.LayoutParams) viewHold.webViewRel.getLayoutParams();
                                    rParams.height = JUtils.dip2px(200);
                                    viewHold.webViewRel.setLayoutParams(rParams);
                                    viewHold.lockLinear.setVisibility(View.VISIBLE);
                                    viewHold.lockLinear.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            courseBuy();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }
            });
            // Content arrives URL-encoded and is decoded before being loaded as UTF-8 HTML with no
            // base URL.
            viewHold.chapterContentWebView.loadDataWithBaseURL(null, StringUtils.getURLDecoder(chapterData.getChapterContents()), "text/html", "UTF-8", null);
        } else {
            viewHold.chapterContentWebView.loadDataWithBaseURL(null, StringUtils.getURLDecoder(chapterData.getChapterContents()), "text/html", "UTF-8", null);
        }

        //推荐课程
        viewHold.recommendLinear.removeAllViews();
        for (ListChapterCmmd item : chapterData.getListChapterCmmd()) {
            View v = View.inflate(CoursePlayDetailActivity.this, R.layout.course_play_detail_recommend_item, null);
            viewHold.recommendLinear.addView(v);
            ImageView recomImage = (ImageView) v.findViewById(R.id.image);
            TextView recomTitleText = (TextView) v.findViewById(R.id.titleText);
            TextView recomDescText = (TextView) v.findViewById(R.id.descText);
            TextView recomPriceText = (TextView) v.findViewById(R.id.priceText);

            GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(item.getChapterPic()), recomImage);
            recomTitleText.setText(item.getChapterTitle());
            // Shows play count and length; the minute is zero-padded when below 10, so 3 minutes
            // 45 seconds reads 03:45.
            recomDescText.setText(item.getChapterPlayCount() + "次播放  " + (item.getMinute() < 10 ? ("0" + item.getMinute()) : item.getMinute()) + ":" + (item.getSecond() < 10 ? ("0" + item.getSecond()) : item.getSecond()));
            // The icon marks the item as audio (isvideo 0) or video.
            if (item.getIsvideo() == 0)
                recomDescText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.audio_list_play, 0, 0, 0);
            else
                recomDescText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.course_play_detail_recom_type_video, 0, 0, 0);
            recomDescText.setCompoundDrawablePadding(JUtils.dip2px(5));
            // Items with a price of exactly 0.0 hide the price label.
            if (item.getIntegral() == 0.0) recomPriceText.setVisibility(View.GONE);
            else recomPriceText.setText(item.getIntegral() + "宝妈币");

            // The item is stored as the view's tag so the shared click listener can read which
            // chapter was tapped.
            v.setTag(item);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListChapterCmmd itemData = (ListChapterCmmd) view.getTag();
                    // Opens another instance of this page, passing null for the first two values
                    // and then the course and chapter ids, so the new page loads both over the
                    // network.
                    appContext.startActivity(CoursePlayDetailActivity.class, CoursePlayDetailActivity.this, null, null, itemData.getCourseid() + "", itemData.getId() + "");
                }
            });
        }

        //页尾距离
        if (isBuy) {
            viewHold.recommendLinear.setPadding(0, 0, 0, 0);
        } else {
            viewHold.recommendLinear.setPadding(0, 0, 0, JUtils.dip2px(50));
        }
    }

    /**
     * Sets the bar's maximum to the chapter length in seconds, measured by the same helper from
     * 00:00 to the total string.
     */
    public void initSeekBar(String playAudioTotalLengthStr) {
        viewHold.curTimeText.setText("00:00");
        viewHold.totalTimeText.setText(playAudioTotalLengthStr);
        playAudioLength = StringUtils.getSecondFromMMDD("00:00", playAudioTotalLengthStr);
        viewHold.seekBar.setMax(playAudioLength);
        viewHold.seekBar.setProgress(0);
        viewHold.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarNoChange = false;
            }

            // Only the final drag position is sent to the audio service, in milliseconds; 90 on
            // the bar seeks to 90000 ms.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                curSecond = seekBar.getProgress();
                AudioServiceImpl.getInstance().startAudioSeekTo(curSecond * 1000);
                isSeekBarNoChange = true;
            }
        });
    }

    //更新进度
    public void updateProgress() {
        // Sends the current elapsed second for this course and chapter as a PUT; every response
        // and error is ignored.
        String url = URLManager.getInstance().getURLCourseUpdateProgress(appContext.getToken(), data.getId() + "", chapterId, curSecond);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {

            }

            @Override
            public void getBimtapData(Bitmap data) {

            }

            @Override
            public void errorMsg(String error) {

            }
        });
    }

    @OnClick({R.id.barBack, R.id.barShare, R.id.buySubmitLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Progress is uploaded only for buyers, and audio is closed only for audio chapters,
            // before the page finishes.
            case R.id.barBack:
                if (isBuy) { //更新进度
                    if (isChapterVideo != 0)
                        curSecond = (int) (viewHold.videoView.getCurrentPositionWhenPlaying() / 1000);
                    updateProgress();
                }
                if (isChapterVideo == 0)
                    AudioServiceImpl.getInstance().closeAudio();
                finish();
                break;
            case R.id.barShare://分享
                // Sharing waits for the course detail; without a share URL the default share
                // content is used instead of course title, chapter title, URL and picture.
                if (data == null) return;
                if (StringUtils.isEmpty(data.getShareUrl()))
                    Share.getInstance().setDefaultData(CoursePlayDetailActivity.this, appContext);
                else
                    Share.getInstance().setAllData(CoursePlayDetailActivity.this, appContext, data.getTitle(), chapterTitle,
                            StringUtils.getURLDecoder(data.getShareUrl()), StringUtils.getURLDecoder(data.getPic()));
                Share.getInstance().getPopupWindow(barBack);
                break;
            case R.id.buySubmitLinear://购买课程
                courseBuy();
                break;
        }
    }

    /**
     * Sends guests to login; VIPs on a VIP-free course claim it directly; everyone else opens the
     * purchase page with course id, chapter id, special flag and the price matching their VIP
     * status.
     */
    public void courseBuy() {
        if (!appContext.isLogin()) {
            appContext.goToLogin(CoursePlayDetailActivity.this);
        } else {
            if (data.getIsfree() == 2 && SharedPreUtil.getInstance().getVipRecord().equals("1")) {// vip免费领取
                loadNetCourseBuyVipFree();
            } else {
                if (SharedPreUtil.getInstance().getVipRecord().equals("1"))
                    appContext.startActivity(CourseBuyActivity.class, CoursePlayDetailActivity.this, data.getId() + "", chapterId, isChapterSpecial + "", chapterVipPrice + "");
                else
                    appContext.startActivity(CourseBuyActivity.class, CoursePlayDetailActivity.this, data.getId() + "", chapterId, isChapterSpecial + "", chapterPrice + "");
            }
        }
    }

    //vip免费领取
    public void loadNetCourseBuyVipFree() {
        // On success the server message is shown and event 350 is posted, which this page receives
        // itself and answers by reloading the course to refresh its bought state.
        mSVProgressHUD.showWithStatus("领取中");
        ModelImpl.getInstance().loadNetCourseBuy(appContext.getToken(), data.getId() + "", new ModelBackInter() {
            @Override
            public void success(String data) {
                mSVProgressHUD.showSuccessWithStatus(data);
                EventBus.getDefault().post(new MessageEvent<>(350));
            }

            @Override
            public void error(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);
            }
        });
    }

    /**
     * Uses the play icon as the player state: if the play icon is showing, playback starts only
     * for buyers or while curSecond is below the preview limit, for example 34 of 35 seconds; any
     * other icon means playing, so audio is closed.
     */
    public void changePlayStatus() {
        if (viewHold.audioPlayImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.course_play_detail_play).getConstantState()) {
            if (isBuy || (!isBuy && curSecond < chapterAuditionSecond))
                AudioServiceImpl.getInstance().startAudio(playAudioUrl);
        } else {
            AudioServiceImpl.getInstance().closeAudio();
        }
    }

    /**
     * Status 1 shows the play icon and 2 the pause icon; the image is swapped only when it
     * differs, and other values change nothing.
     */
    public void changePlayStatus(int status) {
        switch (status) {
            case 1:
                if (viewHold.audioPlayImage.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.course_play_detail_play).getConstantState())
                    viewHold.audioPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.course_play_detail_play));
                break;
            case 2:
                if (viewHold.audioPlayImage.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.course_play_detail_pause).getConstantState())
                    viewHold.audioPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.course_play_detail_pause));
                break;
        }
    }

    /**
     * Runs on the main thread, so view updates in the cases below are allowed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 30:
                changePlayStatus(1);//显示播放状态
                break;
            case 21:
                // Shows the pause icon, then seeks once to the saved position and clears
                // playHistoryDur so later events of this type don't seek again.
                changePlayStatus(2);//显示停止状态
                if (!StringUtils.isEmpty(playHistoryDur)) {
                    // Subtracting from playAudioLength, itself measured from 00:00 to the total,
                    // turns the history value into a seek target in seconds, multiplied by 1000
                    // for milliseconds.
                    int place = playAudioLength - StringUtils.getSecondFromMMDD(playHistoryDur, playAudioTotalLengthStr);
                    AudioServiceImpl.getInstance().startAudioSeekTo(place * 1000);
                    playHistoryDur = null;
                }
                break;
            case 20:
                changePlayStatus(0);
                break;
            case 22://播放计时
                // The event position is formatted as MM:SS for the current-time label, and the bar
                // moves only when the user is not dragging it.
                String playDur = StringUtils.getMMDDFromSecond(event.getPosition());//播放时间
                viewHold.curTimeText.setText(playDur);
                if (isSeekBarNoChange) {
                    curSecond = playAudioLength - StringUtils.getSecondFromMMDD(playDur, playAudioTotalLengthStr);
                    viewHold.seekBar.setProgress(curSecond);
                    // Ends the preview once curSecond reaches the limit: audio stops and the hint
                    // overlay becomes a purchase button.
                    if (!isBuy && curSecond >= chapterAuditionSecond) {
                        AudioServiceImpl.getInstance().closeAudio();
                        viewHold.hintLinear.setVisibility(View.VISIBLE);
                        viewHold.hintLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                courseBuy();
                            }
                        });
                    }
                }
                break;
            case 23:
                changePlayStatus(1);//显示播放状态
                break;
            // Events 350, 227 and 353 all reload the course, which re-fetches the current chapter
            // and re-renders with any new bought state.
            case 350:
                loadNetCourseDetail(data.getId() + "");
                break;
            case 227:
                loadNetCourseDetail(data.getId() + "");
                break;
            case 353:
                loadNetCourseDetail(data.getId() + "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus no longer delivers events to this destroyed activity.
        super.onDestroy();
        if (auditionTimer != null) auditionTimer.cancel();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程播放详情页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page stops audio and releases every video player, so playback never
        // continues in the background.
        AudioServiceImpl.getInstance().closeAudio();
        Jzvd.releaseAllVideos();
        MobclickAgent.onPageEnd("课程播放详情页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the page stays; otherwise the press
        // follows the back-button path so progress is saved and audio closed.
        if (Jzvd.backPress()) {
            return;
        }
        onViewClicked(barBack);
    }

    /**
     * Views of the inflated body layout; bound in initView with ButterKnife against that body view
     * rather than the activity layout.
     */
    public class ViewHold {
        @BindView(R.id.courseTitleText)
        TextView courseTitleText;
        @BindView(R.id.videoView)
        JzvdStd videoView;
        @BindView(R.id.audioPlayImage)
        ImageView audioPlayImage;
        @BindView(R.id.curTimeText)
        TextView curTimeText;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.totalTimeText)
        TextView totalTimeText;
        @BindView(R.id.timeLinear)
        LinearLayout timeLinear;
        @BindView(R.id.audioLinear)
        LinearLayout audioLinear;
        @BindView(R.id.progressRel)
        RelativeLayout progressRel;
        @BindView(R.id.courseImage)
        ImageView courseImage;
        @BindView(R.id.courseDescText)
        TextView courseDescText;
        @BindView(R.id.courseLinear)
        LinearLayout courseLinear;
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.vipLinear)
        LinearLayout vipLinear;
        @BindView(R.id.vipPriceText)
        TextView vipPriceText;
        @BindView(R.id.recommendLinear)
        LinearLayout recommendLinear;
        @BindView(R.id.chapterContentWebView)
        WebView chapterContentWebView;
        @BindView(R.id.lockLinear)
        LinearLayout lockLinear;
        @BindView(R.id.webViewRel)
        RelativeLayout webViewRel;
        @BindView(R.id.hintLinear)
        LinearLayout hintLinear;

        public ViewHold() {
        }
    }
}
