/*
 * Shows one course's detail screen with three tabs: an HTML introduction, a paged chapter list and
 * paged comments, all loaded for the course id passed in the "key0" intent extra. Every server
 * response is an envelope whose data field is DES-decrypted and then parsed with Gson before any
 * views are built. The field type records the active tab and routes pull-to-refresh and load-more
 * to loadNetCourseDetail, loadNetCourseChapterList or loadNetEva, while curPage and evaPage hold
 * the page counters of the two paged tabs. The chapter list layout depends on isCourseType, which
 * is set only when a detail response arrives, and building the audio list records the trial
 * chapter that getGotoCourseFree opens. EventBus messages and the purchase calls reload detail and
 * chapters after the course state changes.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.course.chapterList.ChapterListItem;
import com.jaldera.womanhelper.bean.course.courseDetail.CourseDetail;
import com.jaldera.womanhelper.bean.course.courseEva.CourseEva;
import com.jaldera.womanhelper.bean.course.courseEva.ListCourseCmmtReply;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.Hint;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.scrollView.PositionVerScrollView;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.course.coursePlayDetail.CoursePlayDetailActivity;
import com.jaldera.womanhelper.ui.me.vip.VipActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * Implements the swipe layout's refresh and load-more callbacks, so both gestures arrive in
 * onRefresh and onLoadMore, which then dispatch on the selected tab.
 */
public class CourseDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barLinear)
    LinearLayout barLinear;
    @BindView(R.id.swipe_target)
    PositionVerScrollView swipeTarget;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.headRel)
    RelativeLayout headRel;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.updateTimeText)
    TextView updateTimeText;
    @BindView(R.id.descText)
    TextView descText;
    @BindView(R.id.selectLinear)
    LinearLayout selectLinear;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.courseListLinear)
    LinearLayout courseListLinear;
    @BindView(R.id.bottomLinear)
    LinearLayout bottomLinear;
    @BindView(R.id.leftText)
    TextView leftText;
    @BindView(R.id.rightLinear)
    LinearLayout rightLinear;
    @BindView(R.id.leftLinear)
    LinearLayout leftLinear;
    @BindView(R.id.shareLinear)
    LinearLayout shareLinear;
    @BindView(R.id.chapterCountText)
    TextView chapterCountText;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.oPriceText)
    TextView oPriceText;
    @BindView(R.id.personCountText)
    TextView personCountText;
    @BindView(R.id.bottomLeftDescText)
    TextView bottomLeftDescText;
    @BindView(R.id.bottomText)
    TextView bottomText;
    @BindView(R.id.courseEvaLinear)
    LinearLayout courseEvaLinear;
    @BindView(R.id.evaLinear)
    LinearLayout evaLinear;
    @BindView(R.id.vipLinear)
    LinearLayout vipLinear;
    @BindView(R.id.vipReceiveText)
    TextView vipReceiveText;
    @BindView(R.id.vipPriceText)
    TextView vipPriceText;
    @BindView(R.id.bottomOPriceText)
    TextView bottomOPriceText;
    @BindView(R.id.bottomPriceText)
    TextView bottomPriceText;

    private ArrayList tempList = new ArrayList();
    /**
     * One-based page number of the chapter list. A type-0 load resets it to 1, and a type-1 load
     * increments it before the request. If that request fails, errorMsg decrements it again, so
     * the next load-more asks for the same page.
     */
    private int curPage = 1;
    /**
     * Comes from the "key0" intent extra. It is put into every detail, chapter, comment, receive
     * and purchase request.
     */
    private String courseId;
    /**
     * type is the selected tab index (0 intro, 1 chapter list, 2 comments) and is read by
     * onRefresh and onLoadMore. Methods that take a parameter also named type read the parameter,
     * not this field. isCourseType copies the detail's getIsvideo value and picks the chapter
     * layout in showCourseChapterList.
     */
    private int type = 0, isCourseType;
    /**
     * Holds the last parsed course detail and stays null until the first successful detail
     * response. goToBuy and the chapter row tags read it.
     */
    private CourseDetail data;
    /**
     * briefData becomes true once the intro HTML has been handed to the WebView, so returning to
     * tab 0 does not start the spinner again. isHaveFreeCourse and isVideo are only ever set by
     * showAudioListMode when it meets a trial chapter, and nothing shown resets them.
     */
    private boolean briefData = false,isHaveFreeCourse = false,isVideo = false;
    private InputMethodManager imm;
    /**
     * Each of these is non-null while its popup is open. Calling the opener method again while the
     * field is set closes that popup instead of opening a second one.
     */
    private PopupWindow popWin,popWinShareHint;
    /**
     * Remembers whether the buy bar should be showing. Tab 2 always hides the bar, and changeTab
     * uses this flag to bring it back for tabs 0 and 1.
     */
    private boolean bottomLinearShow = false;
    /**
     * The last chapter with getIsaudition() == 1 that showAudioListMode met. It supplies every
     * extra that is passed to AudioPlayActivity.
     */
    private ChapterListItem freeAudioChapterItem;
    /**
     * These are passed in this order as extras to VideoChapterDetailActivity. integral holds the
     * course price from the detail response as text.
     */
    private String videoPath, videoPic, videoCount, videoContent, videoWidth, videoHeight,freeChapterId,integral;
    /**
     * Copied from the detail response and forwarded to AudioPlayActivity along with the trial
     * chapter.
     */
    private String shareUrl,shareLogo;
    /**
     * One-based page number of the comment list. A type-0 load resets it to 1 and a type-1 load
     * increments it before the request.
     */
    private int evaPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail);
        // A colour of 0 makes the status bar fully transparent. The scroll listener set in
        // initEvent later tints it to match the title bar.
        appContext.setStatusBarColor(this,0,true);
        // The layout-fullscreen flag lets the header image draw beneath the status bar, and the
        // light-status-bar flag switches the system icons to a dark colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding has to happen before initData, because initData reads selectLinear and the swipe
        // layout through the bound fields.
        ButterKnife.bind(this);
        // Registers the Event subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initData();
        initEvent();
    }

    public void initData() {
        // Null when the extra is missing, in which case the request URLs are built with a null id.
        courseId = getIntent().getStringExtra("key0");
        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);

        for (int i = 0; i < selectLinear.getChildCount(); i++) {
            View childAt = selectLinear.getChildAt(i);
            // The child index is stored as the tag so the shared click listener can recover it
            // with parseInt and select that tab.
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeTab(Integer.parseInt(view.getTag().toString()));
                }
            });
        }
        // Tab 0 is selected first, so type is 0 when the refresh starts. If the refresh triggers
        // onRefresh, the course detail is the first thing loaded.
        changeTab(0);
        swiperefreshlayout.setRefreshing(true);
    }

    public void initEvent() {

        // The title starts fully transparent and only fades in as the content scrolls up.
        barTitle.setTextColor(Color.argb(0, 255, 255, 255));

        swipeTarget.setScanScrollChangedListener(new PositionVerScrollView.ScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrollPositionListener(int scrollY) {
                // Alpha is half the scroll offset, clamped to 0..255. For example, scrollY 100
                // gives alpha 50, and scrollY 600 gives 300, which is clamped to 255. Full opacity
                // is reached at 510 px, and any offset of zero or less gives 0.
                int alpha = scrollY/2;
                if (scrollY > 0) {
                    if(alpha > 255) {
                        alpha = 255;
                    }
                }else {
                    alpha = 0;
                }
                // The same alpha is applied to the bar background, the status bar and the title
                // text, so all three fade together in the same pink.
                barLinear.setBackgroundColor(Color.argb(alpha,255,136,153));
                appContext.setStatusBarColor(CourseDetailActivity.this,Color.argb(alpha,255,136,153),false);
                barTitle.setTextColor(Color.argb(alpha,255,255,255));
            }
        });
    }

    public void changeTab(int type) {
        this.type = type;
        for (int i = 0; i < selectLinear.getChildCount(); i++) {
            // Every child of selectLinear is cast to TextView, so the tab strip may only contain
            // TextViews.
            TextView childAt = (TextView) selectLinear.getChildAt(i);
            if (type == i) {
                childAt.setTextColor(getResources().getColor(R.color.text_pink));
            } else {
                childAt.setTextColor(getResources().getColor(R.color.grey_929292));
            }
        }
        switch (type) {
            case 0:
                webview.setVisibility(View.VISIBLE);
                courseListLinear.setVisibility(View.GONE);
                evaLinear.setVisibility(View.GONE);
                courseEvaLinear.setVisibility(View.GONE);
                // The buy bar comes back only if the last detail response asked for it through
                // bottomButtonVisible(true).
                if(bottomLinearShow) {
                    bottomLinear.setVisibility(View.VISIBLE);
                }else {
                    bottomLinear.setVisibility(View.GONE);
                }

                // The spinner is shown only while the introduction has never loaded.
                if (!briefData) {
                    swiperefreshlayout.setRefreshing(true);
                }
                // Jumps to the top so the intro starts at its beginning. This also matches the
                // transparent bar set at the end of this method.
                swipeTarget.scrollTo(0,0);
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_tab_click", "tab=intro");
                break;
            case 1:
                webview.setVisibility(View.GONE);
                courseListLinear.setVisibility(View.VISIBLE);
                evaLinear.setVisibility(View.GONE);
                courseEvaLinear.setVisibility(View.GONE);
                if(bottomLinearShow) {
                    bottomLinear.setVisibility(View.VISIBLE);
                }else {
                    bottomLinear.setVisibility(View.GONE);
                }
                // The spinner appears only when no chapter rows exist yet, so switching tabs after
                // a load does not imply a reload.
                if (courseListLinear.getChildCount() == 0) {
                    swiperefreshlayout.setRefreshing(true);
                }
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_tab_click", "tab=list");
                break;
            case 2:
                webview.setVisibility(View.GONE);
                courseListLinear.setVisibility(View.GONE);
                evaLinear.setVisibility(View.VISIBLE);
                courseEvaLinear.setVisibility(View.VISIBLE);

                // The comments tab always hides the buy bar and shows courseEvaLinear, the entry
                // point for writing a new comment.
                bottomLinear.setVisibility(View.GONE);
                if (evaLinear.getChildCount() == 0) {
                    swiperefreshlayout.setRefreshing(true);
                }
                break;
        }
        // Resets the bar and status bar to transparent whatever the current scroll position is.
        // The next scroll callback recomputes the alpha.
        barLinear.setBackgroundColor(Color.argb(0,255,136,153));
        appContext.setStatusBarColor(CourseDetailActivity.this,Color.argb(0,255,136,153),false);
    }

    public void loadNetCourseDetail() {
        String url = URLManager.getInstance().getURLCourseDetail(appContext.getToken(), courseId);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String responseString) {
                // The spinner is stopped before the code check, so it stops even when the server
                // reports an error.
                closeRefresh();
                EncryptionMain status = appContext.gson.fromJson(responseString, EncryptionMain.class);
                // Only code 0 updates anything. Any other code leaves the screen exactly as it
                // was.
                if (status.getCode() == 0) {

                    String jsonData = DESUtil.decryptText(status.getData());
                    data = appContext.gson.fromJson(jsonData, CourseDetail.class);
                    int screenWidth = JUtils.getScreenWidth();
                    // The header height is derived from the screen width and the width and height
                    // the server reports for the cover.
                    int height = StringUtils.getHeightFromWidth(screenWidth,data.getWidth(),data.getHeight());
                    headRel.getLayoutParams().height = height;
                    if(StringUtils.isEmpty(data.getVideoPath())) {
                        ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getPic()),headImage,screenWidth, height);
                    }else {
                        // A refresh can run this block again, so every running player is released
                        // and every earlier JzvdStd child is removed, scanning backwards so
                        // removals do not shift the indices still to be visited. This keeps
                        // players from stacking up.
                        Jzvd.releaseAllVideos();
                        for (int i = headRel.getChildCount() - 1; i >= 0; i--) {
                            if (headRel.getChildAt(i) instanceof JzvdStd) {
                                headRel.removeViewAt(i);
                            }
                        }
                        JzvdStd videoPlayer = new JzvdStd(CourseDetailActivity.this);
                        // SAVE_PROGRESS is a static field, so turning it off affects every JzvdStd
                        // player created afterwards, not just this one.
                        JzvdStd.SAVE_PROGRESS = false;

                        headRel.addView(videoPlayer);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        videoPlayer.setLayoutParams(layoutParams);

                        // initVideoPlayer starts playback straight away, so a course with a video
                        // begins playing as soon as its detail loads.
                        initVideoPlayer(videoPlayer,data.getVideoPath(),data.getPic(),"");
                    }

                    barTitle.setText(data.getTitle());
                    titleText.setText(data.getTitle());
                    updateTimeText.setText(data.getStrCreatetime());
                    // descText shows how many chapters have been released so far, and
                    // chapterCountText shows the total count.
                    descText.setText("更新到" + data.getUpdateChapterNumber() + "讲");
                    chapterCountText.setText("共" + data.getChapterCount() + "讲");

                    priceText.setText(data.getIntegral() + "宝妈币");
                    oPriceText.setText("原价:" + data.getTotalIntegral());
                    oPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    personCountText.setText(data.getPurchaseCount() + "人已购买");
                    // Kept as text because it is forwarded as a string extra to both player
                    // activities.
                    integral = data.getIntegral() + "";

                    // A VIP record of "1" or an already bought course hides the VIP banner.
                    // Otherwise the banner shows either the VIP-free label (isfree == 2) or the
                    // member price.
                    if (SharedPreUtil.getInstance().getVipRecord().equals("1") || data.getIsbuy() == 1) {
                        //是vip用户或者已购买
                        vipLinear.setVisibility(View.GONE);
                    }else {
                        vipLinear.setVisibility(View.VISIBLE);

                        if(data.getIsfree() == 2) {
                            vipPriceText.setText("VIP免费 ");
                        }else {
                            vipPriceText.setText("会员价: " + data.getVipIntegral() + "宝妈币");
                        }

                    }

                    // There are three outcomes. A bought course hides the buy bar. A VIP-free
                    // course seen by a VIP user shows the receive button only while getIsreceive()
                    // != 1. Any other case shows the purchase bar.
                    if (data.getIsbuy() == 1) {
                        //已购买
                        bottomButtonVisible(false);
                    } else if (data.getIsfree() == 2 && data.getIsvipUser() == 1) {
                        //是vip免费课程且是vip用户，可以领取课程
                        if (data.getIsreceive() != 1) {
                            vipReceiveText.setVisibility(View.VISIBLE);
                            bottomButtonVisible(true);

                            // Receiving goes through the purchase call in loadNetCourseBuyVipFree,
                            // whose success posts event 350 and reloads this screen.
                            vipReceiveText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadNetCourseBuyVipFree();
                                }
                            });
                        }
                    } else {
                        //需要购买
                        if (data.getIsfree() == 2) {
                            //vip免费课程，提示加入VIP
                            if (data.getIsvideo() == 1) {
                                //是视频
                                leftText.setText("加入VIP免费看");
                            }else {
                                //是音频
                                leftText.setText("加入VIP免费听");
                            }
                            // For VIP-free courses the left button opens the VIP page. For every
                            // other course that button is hidden.
                            leftLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(VipActivity.class, null);
                                }
                            });
                        }else {
                            leftLinear.setVisibility(View.GONE);
                        }

                        // The price on the buy button follows the locally stored VIP record, not
                        // the server's getIsvipUser flag.
                        if (SharedPreUtil.getInstance().getVipRecord().equals("1")) {
                            //是vip用户
                            bottomPriceText.setText("购买: " + data.getVipIntegral());
                        }else {
                            //非vip用户
                            bottomPriceText.setText("购买: " + data.getIntegral());
                        }
                        bottomOPriceText.setText("原价:" + data.getTotalIntegral());
                        bottomOPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // Buying always passes through goToBuy, which sends logged-out users to
                        // the login screen first.
                        rightLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToBuy();
                            }
                        });
                        bottomButtonVisible(true);
                    }

                    WebSettings webSettings = webview.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);//DOM Storage
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Every link is loaded inside this same WebView, and returning true
                            // tells the WebView that the host has already handled the navigation.
                            super.shouldOverrideUrlLoading(view, url);
                            webview.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                            // Setting a fixed screen height and then MATCH_PARENT a moment later
                            // forces a second layout pass after the page content exists. This lets
                            // the WebView resize inside the scroll view.
                            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                            layoutParams.height = JUtils.getScreenHeight();
                            webview.setLayoutParams(layoutParams);

                            //0.8秒后将网页高度改回MATCH_PARENT
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    webview.setLayoutParams(layoutParams);
                                    webview.requestLayout();
                                }
                            },800);
                        }

                        // 网页开始加载的时候调用
                        @Override
                        public void onPageStarted(WebView view, String url,
                                                  Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                        }
                    });
                    webview.getSettings().setJavaScriptEnabled(true);
                    // The HTML is URL-decoded first and loaded with a null base URL, so relative
                    // links inside the content have no base to resolve against.
                    webview.loadDataWithBaseURL(null, StringUtils.getURLDecoder(data.getContents()), "text/html", "UTF-8", null);
                    // From this point changeTab(0) no longer starts the spinner.
                    briefData = true;

                    shareUrl = data.getShareUrl();
                    shareLogo = data.getPic();
                    // Must be set before chapter pages are parsed, because showCourseChapterList
                    // chooses its layout from this value.
                    isCourseType = data.getIsvideo();
                    // Without a share URL the shared Share instance falls back to default data.
                    // Otherwise the course title is used as both the share title and the
                    // description. The instance is global, so each detail load overwrites it.
                    if (StringUtils.isEmpty(data.getShareUrl())) {
                        Share.getInstance().setDefaultData(CourseDetailActivity.this,appContext);
                    }else {
                        Share.getInstance().setAllData(CourseDetailActivity.this,appContext,data.getTitle(),data.getTitle(),StringUtils.getURLDecoder(data.getShareUrl()),data.getPic());
                    }
                    Share.getInstance().setHiddenJubao();
                }

            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                // On a network error the spinner stops and whatever was displayed before stays on
                // screen.
                closeRefresh();
            }
        });
    }

    /**
     * Records the wanted state in bottomLinearShow so changeTab can restore it, then plays a
     * slide-in or slide-out animation.
     */
    public void bottomButtonVisible(boolean visible) {
        if (visible) {
            bottomLinearShow = true;
            bottomLinear.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(CourseDetailActivity.this, R.anim.pop_in_bottom_to_top);
            bottomLinear.startAnimation(animation);
        } else {
            bottomLinearShow = false;
            bottomLinear.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(CourseDetailActivity.this, R.anim.pop_out_top_to_bottom);
            bottomLinear.startAnimation(animation);
        }
    }

    /**
     * Opens the trial chapter. When no chapter rows exist yet, it loads page 1 with isShowHint
     * true and returns, and showCourseChapterList then makes the same choice once the rows exist.
     */
    public void getGotoCourseFree() {
        if(courseListLinear.getChildCount() == 0) {//没有课程列表
            mSVProgressHUD.showWithStatus("获取免费课程数据，请稍等");
            //先请求数据
            loadNetCourseChapterList(0,true);
            return;
        }

        if(isHaveFreeCourse) {//有课程试看

            if(isVideo) {
                startActivity(VideoChapterDetailActivity.class, null, courseId, freeChapterId, videoPath, videoPic, barTitle.getText().toString(), videoCount, videoContent, videoWidth,videoHeight, integral);
            }else {

                // The extras are title, sort, chapter title, start position "00:00", total
                // duration, media path, course id, share URL, share logo, chapter id and price.
                // freeAudioChapterItem is non-null here because it is assigned together with
                // isHaveFreeCourse.
                startActivity(AudioPlayActivity.class, null,freeAudioChapterItem.getTitle(), freeAudioChapterItem.getSort() + "", freeAudioChapterItem.getChapterTitle(),"00:00",freeAudioChapterItem.getTotalDuration(),freeAudioChapterItem.getPath(),freeAudioChapterItem.getCourseid() + "", shareUrl,shareLogo,freeAudioChapterItem.getId() + "", integral);
            }

        }else {//没有课程试看
            // The message wording depends on whether the recorded trial chapter is a video or an
            // audio chapter.
            if(isVideo) {
                mSVProgressHUD.showInfoWithStatus("没有试看章节哦");
            }else {
                mSVProgressHUD.showInfoWithStatus("没有试听章节哦");
            }
        }
    }

    public void initVideoPlayer(JzvdStd videoPlayer,String url,String picUrl,String title) {
        // The player is set up with the given URL and title, and the poster is loaded separately
        // through Glide.
        videoPlayer.setUp(url
                , title, 0);
        ImageLoadGlide.loadImage(picUrl,videoPlayer.posterImageView);
        // Clicking the start button programmatically makes playback begin with no user tap.
        videoPlayer.startButton.performClick();
    }

    /**
     * type 0 loads page 1 and replaces the list, and any other value appends the next page of 20
     * items. For example, with curPage at 2, a type-1 call requests page 3, and a failure sets
     * curPage back to 2.
     */
    public void loadNetCourseChapterList(int type, boolean isShowHint) {
        if (type == 0) {
            curPage = 1;
        } else {
            curPage = curPage + 1;
        }

        String URL = URLManager.getInstance().getURLCourseChapterList(appContext.getToken(), courseId, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(URL, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                closeRefresh();
                // type and isShowHint are captured from the parameters and passed through to
                // decide clearing and the trial hint.
                showCourseChapterList(response, type,isShowHint);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
                if (type != 0) curPage = curPage - 1;
            }
        });
    }

    public void showCourseChapterList(String responseString, int type,boolean isShowHint) {
        EncryptionMain status = appContext.gson.fromJson(responseString, EncryptionMain.class);
        // A non-zero code returns before the list is cleared, so a failed refresh keeps the old
        // rows.
        if (status.getCode() != 0) {
            return;
        }
        if (type == 0) {
            // The list is cleared only for page 1, so later pages append below the existing rows.
            courseListLinear.removeAllViews();
        }
        String jsonData = DESUtil.decryptText(status.getData());
        ArrayList<ChapterListItem> list = appContext.gson.fromJson(jsonData, new TypeToken<ArrayList<ChapterListItem>>() {}.getType());
        if (list.size() != 0) {
            // If the detail has not arrived yet, isCourseType is still 0, and the chapters are
            // drawn in audio mode.
            switch (isCourseType) {
                case 0:
                    showAudioListMode(list);
                    break;
                case 1:
                    showVideoListMode(list);
                    break;
                case 2:
                    showAudioAndVideoListMode(list);
                    break;
            }
        }
        // This branch runs only for the load started by getGotoCourseFree. It dismisses that
        // progress HUD and then opens the trial chapter or shows the "no trial" message.
        if(isShowHint) {

            mSVProgressHUD.dismiss();

            if(isHaveFreeCourse) {//有课程试看

                if(isVideo) {
                    startActivity(VideoChapterDetailActivity.class, null, courseId, freeChapterId, videoPath, videoPic, barTitle.getText().toString(), videoCount, videoContent, videoWidth,videoHeight, integral);
                }else {

                    startActivity(AudioPlayActivity.class, null,freeAudioChapterItem.getTitle(), freeAudioChapterItem.getSort() + "", freeAudioChapterItem.getChapterTitle(),"00:00",freeAudioChapterItem.getTotalDuration(),freeAudioChapterItem.getPath(),freeAudioChapterItem.getCourseid() + "", shareUrl,shareLogo,freeAudioChapterItem.getId() + "", integral);
                }

            }else {//没有课程试看
                if(isVideo) {
                    mSVProgressHUD.showInfoWithStatus("没有试看章节哦");
                }else {
                    mSVProgressHUD.showInfoWithStatus("没有试听章节哦");
                }
            }
        }
    }

    /**
     * Adds one row per chapter. Every chapter with getIsaudition() == 1 overwrites the trial
     * fields, so the last one on the page wins.
     */
    public void showAudioListMode(ArrayList<ChapterListItem> list) {
        for(ChapterListItem data : list) {

            if(data.getIsaudition() == 1) {
                isHaveFreeCourse = true;
                isVideo = data.getChapter_isvideo() == 1;
                freeAudioChapterItem = data;
            }

            View view = View.inflate(CourseDetailActivity.this, R.layout.course_detail_list_item, null);
            courseListLinear.addView(view);

            TextView titleText = view.findViewById(R.id.titleText);
            TextView timeText = view.findViewById(R.id.timeText);
            TextView descText = view.findViewById(R.id.descText);
            TextView audioPlayText = view.findViewById(R.id.audioPlayText);
            LinearLayout priceLinear = view.findViewById(R.id.priceLinear);
            TextView priceText = view.findViewById(R.id.priceText);
            TextView vipDiscountText = view.findViewById(R.id.vipDiscountText);

            // The row title is the chapter's sort number, a dash, and the chapter title.
            titleText.setText(data.getSort() + "-" + data.getChapterTitle());
            timeText.setText(data.getTotalDuration());
            // Row text follows the status codes described on getCourseStatus, for example a price
            // for 3 or the open-membership view for 4.
            switch (getCourseStatus(data)) {
                case 0://已学习
                    view.setTag(1);
                    descText.setText("已学习");
                    break;
                case 1://上次播放至
                    descText.setText("上次播放至" + data.getDuration());
                    break;
                case 2://未学习
                    descText.setText(data.getCompleteDesc());
                    break;
                case 3://单独购买
                    descText.setVisibility(View.GONE);
                    priceLinear.setVisibility(View.VISIBLE);
                    priceText.setText(data.getIntegral() + "宝妈币");
                    break;
                case 4://开通会员购买
                    descText.setVisibility(View.GONE);
                    audioPlayText.setVisibility(View.VISIBLE);
                    break;
            }

            // this.data is the course detail, while the loop variable data is the chapter. The
            // plain tag carries the course JSON and id_temp carries the chapter JSON, and a click
            // passes both strings in that order to CoursePlayDetailActivity.
            view.setTag(appContext.gson.toJson(this.data));
            view.setTag(R.id.id_temp,appContext.gson.toJson(data));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity.this, new String[]{view.getTag().toString(),view.getTag(R.id.id_temp).toString()});
                }
            });
        }
    }

    /**
     * Lays chapters out in rows of two cards, each card half the screen wide, with the image 20 dp
     * narrower and its height set from a 376:670 ratio.
     */
    public void showVideoListMode(ArrayList<ChapterListItem> list) {

        int screenWidth = JUtils.getScreenWidth();
        int width = screenWidth / 2;
        int width2 = width - JUtils.dip2px(20);
        int height = StringUtils.getHeightFromRate(width2, (double) 376 / 670);
        int oneHNum = 2;
        // Rounds up so an odd count still gets a final row. For example, 5 chapters give 3 rows.
        int hNum = (int)Math.ceil((double) list.size() / 2);
        for (int h = 0; h < hNum; h++) {
            LinearLayout linearLayout = new LinearLayout(CourseDetailActivity.this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // Only the last row gets a 10 dp bottom padding.
            if (h == hNum -1) {
                linearLayout.setPadding(0,0,0,JUtils.dip2px(10));
            }
            courseListLinear.addView(linearLayout);
            int curHNum = StringUtils.getCurHNum(list.size(), oneHNum, hNum, h);
            for (int i = 0; i < curHNum; i++) {
                View view = View.inflate(CourseDetailActivity.this, R.layout.course_chapter_video_list_item, null);
                linearLayout.addView(view);
                view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

                ImageView image = view.findViewById(R.id.image);
                TextView titleText = view.findViewById(R.id.titleText);
                TextView briefText = view.findViewById(R.id.briefText);
                TextView timeText = view.findViewById(R.id.timeText);
                TextView statusText = view.findViewById(R.id.statusText);

                // Maps the row and column to the list position. For example, row 2, column 0 gives
                // index 4.
                int index = h * oneHNum + i;
                image.getLayoutParams().height = height;
                ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(list.get(index).getVideoPic()), image, width2 , height);

                titleText.setText(list.get(index).getSort() + "-" + list.get(index).getChapterTitle());
                briefText.setText(list.get(index).getBrief());
                timeText.setText(list.get(index).getTotalDuration());
                // The line count is only known after layout, so the check is posted. A one-line
                // title gives the brief two lines, and a two-line title gives it one, keeping
                // three text lines per card.
                titleText.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = titleText.getLineCount();
                        if (lineCount == 1) {
                            titleText.setLines(1);
                            briefText.setLines(2);
                        } else {
                            titleText.setLines(2);
                            briefText.setLines(1);
                        }
                    }
                });

                switch (getCourseStatus(list.get(index))) {
                    case 0://已学习
                        statusText.setText("已学习");
                        break;
                    case 1://上次播放至
                        statusText.setText("上次播放至" + list.get(index).getDuration());
                        break;
                    case 2://未学习
                        statusText.setText(list.get(index).getCompleteDesc());
                        break;
                    case 3://单独购买
                        statusText.setVisibility(View.GONE);
                        statusText.setText(list.get(index).getIntegral() + "宝妈币");
                        break;
                    case 4://开通会员购买
                        statusText.setVisibility(View.GONE);
                        break;
                }

                // No loop variable shadows data in this method, so the tag holds the course detail
                // JSON here too.
                view.setTag(appContext.gson.toJson(data));
                view.setTag(R.id.id_temp,appContext.gson.toJson(list.get(index)));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity.this, new String[]{view.getTag().toString(),view.getTag(R.id.id_temp).toString()});
                    }
                });
            }
        }
    }

    /**
     * Draws one row per chapter with an 80x95 dp cover and an audio or video icon. This layout is
     * used when the course mixes both kinds of media.
     */
    public void showAudioAndVideoListMode(ArrayList<ChapterListItem> list) {

        for(ChapterListItem data : list) {
            View view = View.inflate(CourseDetailActivity.this, R.layout.course_detail_list_audio_video, null);
            courseListLinear.addView(view);

            ImageView image = view.findViewById(R.id.image);
            TextView titleText = view.findViewById(R.id.titleText);
            TextView briefText = view.findViewById(R.id.briefText);
            TextView typeText = view.findViewById(R.id.typeImage);
            TextView timeText = view.findViewById(R.id.timeText);
            TextView statusText = view.findViewById(R.id.statusText);
            ImageView statusImage = view.findViewById(R.id.statusImage);

            image.getLayoutParams().width = JUtils.dip2px(80);
            image.getLayoutParams().height = JUtils.dip2px(95);
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getVideoPic()), image);

            titleText.setText(data.getSort() + "-" + data.getChapterTitle());
            briefText.setText(data.getBrief());
            titleText.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = titleText.getLineCount();
                    if (lineCount == 1) {
                        titleText.setLines(1);
                        briefText.setLines(2);
                    } else {
                        titleText.setLines(2);
                        briefText.setLines(1);
                    }
                }
            });

            // setCompoundDrawables uses the drawable's own bounds, so each icon gets its bounds
            // set first. A chapter_isvideo value other than 0 or 1 leaves the row without an icon.
            Drawable drawableAudio = getResources().getDrawable(R.drawable.course_audio);
            Drawable drawableVideo = getResources().getDrawable(R.drawable.course_video);
            switch (data.getChapter_isvideo()) {
                case 0:
                    drawableAudio.setBounds(0, 0,drawableAudio.getMinimumWidth(),drawableAudio.getMinimumHeight());
                    typeText.setCompoundDrawables(drawableAudio,null, null, null);
                    typeText.setCompoundDrawablePadding(5);
                    break;
                case 1:
                    drawableVideo.setBounds(0, 0,drawableVideo.getMinimumWidth(),drawableVideo.getMinimumHeight());
                    typeText.setCompoundDrawables(drawableVideo,null, null, null);
                    typeText.setCompoundDrawablePadding(5);
                    break;
            }

            timeText.setText(data.getTotalDuration());
            switch (getCourseStatus(data)) {
                case 0://已学习
                    view.setTag(1);
                    statusText.setText("已学习");
                    break;
                case 1://上次播放至
                    statusText.setText("上次播放至" + data.getDuration());
                    break;
                case 2://未学习
                    statusText.setText(data.getCompleteDesc());
                    break;
                case 3://单独购买
                    statusText.setVisibility(View.GONE);
                    // The price text comes from the course detail (this.data), not from the
                    // chapter.
                    statusText.setText(this.data.getIntegral() + "宝妈币");
                    break;
                case 4://开通会员购买
                    statusText.setVisibility(View.GONE);
                    break;
            }

            // As in the audio list, the plain tag holds the course JSON and id_temp holds this
            // chapter's JSON for CoursePlayDetailActivity.
            view.setTag(appContext.gson.toJson(this.data));
            view.setTag(R.id.id_temp,appContext.gson.toJson(data));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity.this, new String[]{view.getTag().toString(),view.getTag(R.id.id_temp).toString()});
                }
            });
        }
    }

    /**
     * 章节状态：0 已学习，1 有播放进度，2 未学习，3 单独购买，4 开通会员购买
     */
    public int getCourseStatus(ChapterListItem data) {
        // For a bought chapter: completed gives 0, a non-empty duration gives 1, and anything else
        // gives 2. For an unbought chapter: getIsspecail_course() == 1 gives 3, and anything else
        // gives 4. For example, isbuy 1, iscompleteChapter 0 and duration "03:12" give 1.
        if(data.getIsbuy() == 1) {
            //已购买
            if(data.getIscompleteChapter() == 1) {
                return 0;//已学习
            }
            //上次播放到00：00
            if(data.getDuration().length() > 0) {
                return  1;
            }
            return  2;//未学习
        }else {
            //单独购买
            if(data.getIsspecail_course() == 1) {
                return  3;
            }
            //开通会员购买
            return  4;
        }
    }

    /**
     * type 0 reloads page 1 and any other value fetches the next page of 20. Unlike the chapter
     * request, this URL carries no user token.
     */
    public void loadNetEva(int type) {
        if (type == 0) {
            evaPage = 1;
        } else {
            evaPage = evaPage + 1;
        }

        String url = URLManager.getInstance().getURLCourseDetailEva(courseId, evaPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String responseString) {
                closeRefresh();
                showCourseEva(responseString, type);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
            }
        });
    }

    public void showCourseEva(String responseString, int type) {
        EncryptionMain status = appContext.gson.fromJson(responseString, EncryptionMain.class);
        // A non-zero code or a null list returns before clearing, so a failed refresh leaves the
        // existing comments in place.
        if(status.getCode() != 0) {
            return;
        }

        String jsonData = DESUtil.decryptText(status.getData());
        ArrayList<CourseEva> list = appContext.gson.fromJson(jsonData, new TypeToken<ArrayList<CourseEva>>() {}.getType());
        if(list == null) {
            return;
        }
        if (type == 0) {
            evaLinear.removeAllViews();
        }
        for(CourseEva data : list) {
            View view = View.inflate(CourseDetailActivity.this, R.layout.course_eva_item, null);
            evaLinear.addView(view);

            LinearLayout replyClickLinear = view.findViewById(R.id.replyClickLinear);
            ImageView headImage = view.findViewById(R.id.headImage);
            TextView nameText = view.findViewById(R.id.nameText);
            TextView statusText = view.findViewById(R.id.statusText);
            LinearLayout replyLinear = view.findViewById(R.id.replyLinear);
            TextView evaText = view.findViewById(R.id.evaText);

            ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(data.getLogo()),headImage);
            nameText.setText(data.getNickname());
            statusText.setText(data.getFcreatetime());
            evaText.setText(data.getContent());

            // The comment id and the author's nickname ride on the view's tags, so a tap can reply
            // to that comment.
            replyClickLinear.setTag(data.getId());
            replyClickLinear.setTag(R.id.id_temp,data.getNickname());
            replyClickLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current draft in bottomText is passed along so it survives, and type 1
                    // puts the author's name in the hint when the draft is empty.
                    getPopEva(1,bottomText.getText().toString(), view.getTag().toString(), view.getTag(R.id.id_temp).toString());
                }
            });

            // A null reply list hides the reply box. Otherwise every reply is added beneath the
            // comment.
            if(data.getListCourseCmmtReply() == null) {
                evaText.setPadding(0,0,0,JUtils.dip2px(7));
                replyLinear.setVisibility(View.GONE);
            }else {
                replyLinear.setPadding(0,0,0,JUtils.dip2px(5));
                for(ListCourseCmmtReply data1 : data.getListCourseCmmtReply()) {
                    View inflate = View.inflate(CourseDetailActivity.this, R.layout.course_eva_replay_item, null);
                    replyLinear.addView(inflate);

                    ImageView image = inflate.findViewById(R.id.image);
                    TextView nameText1 = inflate.findViewById(R.id.nameText);
                    TextView replayText = inflate.findViewById(R.id.replayText);

                    ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(data1.getLogo()),image);
                    nameText1.setText(data1.getNickname());
                    replayText.setText(data1.getContent());
                }
            }

        }

    }

    /**
     * Works as a toggle. When popWin is set, the call only closes the popup and none of the other
     * arguments are used. type 1 means a reply to the comment cid by nameString, and type 0 means
     * a new comment.
     */
    public void getPopEva(int type, String hintString, String cid, String nameString) {
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
            return;
        }

        final View view = LayoutInflater.from(this).inflate(R.layout.pop_course_eva, null);
        //得到PopupWindow
        popWin = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

        // Toggles the soft keyboard so it opens along with the editor.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Any touch on the popup's root view closes it. Returning false lets child views still
        // receive the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });
        // 实例化PopupWindow中控件

        final EditText editText = view.findViewById(R.id.editText);
        TextView submitText = view.findViewById(R.id.submitText);

        // An empty draft shows the replied-to name as a hint, but only for replies. A non-empty
        // draft is put back into the editor.
        if (StringUtils.isEmpty(hintString)) {
            if (type == 1) {
                editText.setHint(nameString);
            }
        } else {
            editText.setText(hintString);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke is mirrored into bottomText, which keeps the draft after the
                // popup closes and feeds it back on the next open.
                bottomText.setText(charSequence + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The comment id is carried on the submit button. It is empty for a new comment, and an
        // empty editor sends nothing.
        submitText.setTag(cid);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    return;
                }
                loadNetSend(editText.getText().toString(), view1.getTag().toString());
            }
        });
    }

    /**
     * Posts the comment as a JSON body built from the content and user, course and device ids. cid
     * is added only when non-empty, which marks the post as a reply.
     */
    public void loadNetSend(String content, String cid) {
        String url = URLManager.getInstance().getURLCourseEvaSend();

        HashMap hashMap = new HashMap();
        hashMap.put("content", content);
        hashMap.put("userid", appContext.getToken());
        hashMap.put("courseid", courseId);
        hashMap.put("clientid", DeviceManager.getInstance().getCilentID());
        hashMap.put("mid", DeviceManager.getInstance().getMID());
        hashMap.put("sign", URLManager.getInstance().getSignCourseBuy());

        if (!StringUtils.isEmpty(cid)) {
            hashMap.put("cid", cid);
        }

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(hashMap), new StringCallBack() {
            @Override
            public void getStringData(String responseString) {
                StatusMain status = appContext.gson.fromJson(responseString, StatusMain.class);
                // The server's message is shown whether or not the post succeeded.
                Hint.getInstance().getPopupWindow(status.getMsg(), barBack);

                if (status.getCode() == 0) {
                    // On success the draft is cleared, getPopEva closes the open popup through its
                    // toggle, and the first comment page is reloaded.
                    bottomText.setText("");
                    getPopEva(0, "", "", "");
                    loadNetEva(0);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                Hint.getInstance().getPopupWindow(msg, barBack);
            }
        });
    }

    /**
     * Sends a PUT with no body. On success it reloads both the detail and the first chapter page
     * so the purchase state and the row statuses update.
     */
    public void loadNetCourseReceive() {
        mSVProgressHUD.showWithStatus("领取中");
        String url = URLManager.getInstance().getURLCourseReceive(appContext.getToken(), courseId);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String responseString) {
                StatusMain status = appContext.gson.fromJson(responseString, StatusMain.class);
                if (status.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(status.getMsg());
                    loadNetCourseDetail();
                    loadNetCourseChapterList(0,false);
                } else {
                    mSVProgressHUD.showErrorWithStatus(status.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showInfoWithStatus(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Dispatches on the selected tab so that each tab reloads only its own data from the first
        // page.
        switch (type) {
            case 0:
                loadNetCourseDetail();
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_refresh", "tab=intro");
                break;
            case 1:
                loadNetCourseChapterList(0,false);
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_refresh", "tab=list");
                break;
            case 2:
                loadNetEva(0);
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_refresh", "tab=comment");
                break;
        }
    }

    @Override
    public void onLoadMore() {
        switch (type) {
            case 0:
                // The introduction has no further pages, so load-more on it just stops the
                // spinner.
                closeRefresh();
                break;
            case 1:
                loadNetCourseChapterList(1,false);
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_next_page", "tab=list");
                break;
            case 2:
                loadNetEva(1);
                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_next_page", "tab=comment");
                break;
        }
    }

    public void closeRefresh() {
        // The null check lets network callbacks call this safely even when the bound layout is
        // null.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    /**
     * Users who are not logged in are sent to login instead of the purchase screen. Otherwise the
     * course id and data.getIsspecail() are passed on, so data must already be loaded.
     */
    public void goToBuy() {
        boolean isLogin = appContext.isLogin();
        if (!isLogin) {
            appContext.goToLogin(this);
            return;
        }

        if (!StringUtils.isEmpty(courseId)) {
            startActivity(CourseBuyActivity.class, null, courseId, null, data.getIsspecail() + "");
        }
    }

    //VIP免费课程领取，调用购买接口
    public void loadNetCourseBuyVipFree() {
        mSVProgressHUD.showWithStatus("领取中");
        ModelImpl.getInstance().loadNetCourseBuy(appContext.getToken(), courseId, new ModelBackInter() {
            @Override
            public void success(String msg) {
                mSVProgressHUD.showSuccessWithStatus(msg);
                EventBus.getDefault().post(new MessageEvent(350));
            }

            @Override
            public void error(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);
            }
        });
    }

    /**
     * A toggle like getPopEva. It opens a full-screen hint showing price, with a buy button that
     * goes to goToBuy and a share button.
     */
    public void getPopShareHint(String price) {
        if (popWinShareHint != null) {
            popWinShareHint.dismiss();
            popWinShareHint = null;
            return;
        }

        final View view = LayoutInflater.from(this).inflate(R.layout.pop_course_share_hint, null);
        //得到PopupWindow
        popWinShareHint = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popWinShareHint.setAnimationStyle(R.style.AnimationPop2);
        popWinShareHint.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popWinShareHint != null && popWinShareHint.isShowing()) {
                    popWinShareHint.dismiss();
                    popWinShareHint = null;
                }
                return false;
            }
        });
        popWinShareHint.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinShareHint != null) {
                    popWinShareHint.dismiss();
                    popWinShareHint = null;
                }
            }
        });

        // 实例化PopupWindow中控件
        final View rootView = view.findViewById(R.id.rootView);
        TextView priceText = view.findViewById(R.id.priceText);
        TextView leftText = view.findViewById(R.id.leftText);
        TextView rightText = view.findViewById(R.id.rightText);

        // The content box stays hidden until 150 ms after the popup appears, then scales in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in);
                rootView.startAnimation(animation);
            }
        }, 150);

        priceText.setText(price);
        leftText.setText(price + "元购买");
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToBuy();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share.getInstance().getPopupWindow(barBack);

                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_share_click");
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly. 227 reloads the
     * detail, 350 reloads the detail and the first chapter page, and 353 reloads only the
     * chapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 227:
                loadNetCourseDetail();
                break;
            case 350:
                loadNetCourseDetail();
                loadNetCourseChapterList(0,false);
                break;
            case 353:
                loadNetCourseChapterList(0,false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from being called when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.barBack, R.id.shareLinear, R.id.vipLinear, R.id.courseEvaLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.shareLinear:
                Share.getInstance().getPopupWindow(barBack);

                AnalyticsTracker.event(CourseDetailActivity.this, "course_detail_share_click");
                break;
            case R.id.vipLinear:
                if(appContext.isLogin()) {
                    appContext.startActivity(VipActivity.class,CourseDetailActivity.this);
                }else {
                    appContext.goToLogin(this);
                }
                break;
            case R.id.courseEvaLinear:
                // Opens the editor for a new comment, with no cid and the saved draft restored.
                getPopEva(0, bottomText.getText().toString(), "", "");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart here is paired with pageEnd in onPause for the "course_detail" page.
        AnalyticsTracker.pageStart("course_detail");
        AnalyticsTracker.resume(CourseDetailActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();

        AnalyticsTracker.pageEnd("course_detail");
        AnalyticsTracker.pause(CourseDetailActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example to leave
        // full screen. Only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
