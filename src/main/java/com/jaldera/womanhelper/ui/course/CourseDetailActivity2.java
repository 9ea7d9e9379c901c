/*
 * Shows one course's detail screen with three tabs inside one pull-to-refresh scroll view: an HTML
 * introduction in a WebView, a paged chapter list, and paged comments. onRefresh and onLoadMore
 * pick a network loader by the current tab index, and the detail, chapter and comment responses
 * each arrive as an envelope whose payload is decrypted with DESUtil and parsed with Gson. Chapter
 * rows need the parsed course detail, because its mode picks the row layout and its JSON is
 * attached to every row, so a chapter response that lands first is held in pendingChapterList and
 * replayed once the detail arrives. Comments are written in a popup whose draft is mirrored into
 * bottomText, and EventBus messages trigger reloads.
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
 * Acts as its own refresh and load-more listener, so the one SwipeRefreshLayout drives all three
 * tabs through the shared type field.
 */
public class CourseDetailActivity2 extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.barBack) LinearLayout barBack;
  @BindView(R.id.barTitle) TextView barTitle;
  @BindView(R.id.barLinear) LinearLayout barLinear;
  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout swiperefreshlayout;
  @BindView(R.id.swipe_target) PositionVerScrollView swipeTarget;
  @BindView(R.id.headRel) RelativeLayout headRel;
  @BindView(R.id.headImage) ImageView headImage;
  @BindView(R.id.titleText) TextView titleText;
  @BindView(R.id.descText) TextView descText;
  @BindView(R.id.updateTimeText) TextView updateTimeText;
  @BindView(R.id.chapterCountText) TextView chapterCountText;
  @BindView(R.id.priceText) TextView priceText;
  @BindView(R.id.oPriceText) TextView oPriceText;
  @BindView(R.id.vipPriceText) TextView vipPriceText;
  @BindView(R.id.vipReceiveText) TextView vipReceiveText;
  @BindView(R.id.personCountText) TextView personCountText;
  @BindView(R.id.selectLinear) LinearLayout selectLinear;
  @BindView(R.id.leftLinear) LinearLayout leftLinear;
  @BindView(R.id.leftText) TextView leftText;
  @BindView(R.id.shareLinear) LinearLayout shareLinear;
  @BindView(R.id.vipLinear) LinearLayout vipLinear;
  @BindView(R.id.courseListLinear) LinearLayout courseListLinear;
  @BindView(R.id.evaLinear) LinearLayout evaLinear;
  @BindView(R.id.webview) WebView webview;
  @BindView(R.id.bottomLinear) LinearLayout bottomLinear;
  @BindView(R.id.bottomText) TextView bottomText;
  @BindView(R.id.rightLinear) LinearLayout rightLinear;
  @BindView(R.id.courseEvaLinear) LinearLayout courseEvaLinear;
  @BindView(R.id.bottomOPriceText) TextView bottomOPriceText;
  @BindView(R.id.bottomPriceText) TextView bottomPriceText;
  @BindView(R.id.bottomLeftDescText) TextView bottomLeftDescText;

  private ArrayList tempList = new ArrayList();
  /**
   * Read once from the "key0" intent extra; every detail, chapter, comment and send request is
   * built from it.
   */
  private String courseId;
  /**
   * Chapter-list page number: reset to 1 by a mode 0 load, incremented before a load-more request,
   * and decremented again if that request fails.
   */
  private int curPage = 1;
  /**
   * Selected tab index (0 intro, 1 chapters, 2 comments), written only by changeTab; onRefresh and
   * onLoadMore switch on it.
   */
  private int type = 0;
  /**
   * Becomes true after the first detail response is parsed; while false, opening the intro tab
   * shows the refresh indicator.
   */
  private boolean briefData = false;


  /**
   * Parsed course detail, null until the first successful detail response; the chapter-row
   * builders serialize it into each row's tag.
   */
  private CourseDetail data;
  /**
   * The comment popup currently on screen, or null; getPopEva treats a non-null value as "close
   * instead of open".
   */
  private PopupWindow popWin;
  private InputMethodManager imm;


  private String shareUrl;
  private String shareLogo;
  /**
   * String copy of the detail's integral price, refreshed on every detail load.
   */
  private String integral;
  private String freeChapterId;//免费试听的课程ID
  /**
   * Only ever set, and only to true, in showAudioListMode when a chapter has isaudition 1.
   */
  private boolean isHaveFreeCourse = false;//是否有免费试听的课程
  /**
   * When several audio chapters are marked as audition, the last one seen in the loop is kept.
   */
  private ChapterListItem freeAudioChapterItem;//免费试听的课程
  private boolean isVipFree = false;//是否vip可以免费学习


  private String videoPath;
  private String videoWidth;
  private String videoHeight;
  private String videoCount;//课程讲数
  private String videoPic;
  private String videoContent;//课程简介（视频课程用）
  /**
   * Mirrors chapter_isvideo of the audition chapter stored in freeAudioChapterItem.
   */
  private boolean isVideo = false;


  //是否显示底部购买button
  private boolean bottomLinearShow = false;


  // 0音频模式，1视频模式，2音视频模式
  private int isCourseType;

  /**
   * Raw chapter-list response received while data was still null; only the latest one is kept, and
   * the detail callback consumes it.
   */
  private String pendingChapterList;
  /**
   * Load mode (0 first page, otherwise append) that goes with pendingChapterList when it is
   * replayed.
   */
  private int pendingChapterMode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must come before ButterKnife.bind, and bind must come before initData and
    // initEvent, because both use the bound views.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.course_detail);
    appContext.setStatusBarColor(this,0, true);
    // Lets the layout draw under the status bar; the bar and status bar start transparent and fade
    // to pink as the content scrolls.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    ButterKnife.bind(this);
    // Paired with the guarded unregister in onDestroy so the Event subscriber stops receiving once
    // the activity is gone.
    EventBus.getDefault().register(this);
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    initData();
    initEvent();
  }

  /**
   * Wires the refresh callbacks and tab clicks, then opens on the chapter-list tab. No loader is
   * called directly here; loads start from onRefresh, onLoadMore and EventBus messages.
   */
  public void initData(){
    courseId = getIntent().getStringExtra("key0");

    //设置刷新样式
    swiperefreshlayout.setSwipeStyle(3);
    //设置刷新listener
    swiperefreshlayout.setOnRefreshListener(this);
    //设置加载更多listener
    swiperefreshlayout.setOnLoadMoreListener(this);

    // Each tab child is tagged with its position so the shared listener can parse it back into a
    // changeTab index; layout order must therefore be intro, chapters, comments.
    for (int i = 0;i<selectLinear.getChildCount();i++){
      View render = selectLinear.getChildAt(i);
      render.setTag(i);
      render.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          changeTab(Integer.parseInt(view.getTag().toString()));
        }
      });
    }

    // Opens the chapter-list tab and shows the refresh indicator straight away.
    changeTab(1);
    swiperefreshlayout.setRefreshing(true);
  }

  public void initEvent(){

    swipeTarget.setScanScrollChangedListener(new PositionVerScrollView.ScrollChangedListener() {
      @Override
      public void onScrolledToTop() {
      }

      @Override
      public void onScrolledToBottom() {
      }
      @Override
      public void onScrollPositionListener(int l) {
        // Converts scroll offset to header opacity at half speed, clamped to 0..255: a 100px
        // scroll gives alpha 50, and 600px gives 300, clamped to 255, so the bar is fully opaque
        // from 510px on.
        int alpha = l / 2;
        if (l > 0) {
          if (alpha > 255) {
            alpha = 255;
          }
        } else {
          alpha = 0;
        }
        // The same pink at the same alpha is applied to the toolbar and the status bar so they
        // read as one band.
        barLinear.setBackgroundColor(Color.argb(alpha,0xff,0x88,0x99));
        appContext.setStatusBarColor(CourseDetailActivity2.this,Color.argb(alpha,0xff,0x88,0x99),false);
      }
    });

  }


  //课程简介：0，    全部几讲：1，  课程评论：2
  public void changeTab(int type_){
    // Stored first so later refresh and load-more callbacks act on the newly selected tab.
    this.type = type_;
    for (int i = 0;i<selectLinear.getChildCount();i++){
      // Casts every child of selectLinear to TextView, so that container may hold only the tab
      // labels.
      TextView tText = (TextView) selectLinear.getChildAt(i);
      if (type_ == i){
        tText.setTextColor(getResources().getColor(R.color.text_pink));
      }else{
        tText.setTextColor(getResources().getColor(R.color.grey_929292));
      }
    }
    // Each case shows exactly one content area; the comment tab additionally shows the
    // comment-entry bar and always hides the purchase bar.
    switch (type_){
      case 0:
        webview.setVisibility(View.VISIBLE);
        courseListLinear.setVisibility(View.GONE);
        evaLinear.setVisibility(View.GONE);
        courseEvaLinear.setVisibility(View.GONE);
        // The purchase bar appears on the intro and chapter tabs only when bottomLinearShow is
        // true.
        if (bottomLinearShow){
          bottomLinear.setVisibility(View.VISIBLE);
        }else{
          bottomLinear.setVisibility(View.GONE);
        }
        // The indicator is shown only if this tab has nothing loaded yet; an already filled tab is
        // switched to without a spinner.
        if (!briefData){
          swiperefreshlayout.setRefreshing(true);
        }
        // Intro content sits in the same scroll view as the other tabs, so it is shown from the
        // top rather than at the previous tab's offset.
        swipeTarget.scrollTo(0,0);
        AnalyticsTracker.event(this,"course_detail_tab_click","tab=intro");
        break;
      case 1:
        webview.setVisibility(View.GONE);
        courseListLinear.setVisibility(View.VISIBLE);
        evaLinear.setVisibility(View.GONE);
        courseEvaLinear.setVisibility(View.GONE);
        if (bottomLinearShow){
          bottomLinear.setVisibility(View.VISIBLE);
        }else{
          bottomLinear.setVisibility(View.GONE);
        }
        // Any existing chapter row counts as loaded, so the indicator appears only for an empty
        // list.
        if (courseListLinear.getChildCount() == 0){
          swiperefreshlayout.setRefreshing(true);
        }
        AnalyticsTracker.event(this,"course_detail_tab_click","tab=list");
        break;
      case 2:
        webview.setVisibility(View.GONE);
        courseListLinear.setVisibility(View.GONE);
        evaLinear.setVisibility(View.VISIBLE);
        courseEvaLinear.setVisibility(View.VISIBLE);
        bottomLinear.setVisibility(View.GONE);
        if (evaLinear.getChildCount() == 0){
          swiperefreshlayout.setRefreshing(true);
        }
        break;
    }
    // Every tab switch resets the bar and status bar to fully transparent; the scroll listener
    // recolors them on the next scroll event.
    barLinear.setBackgroundColor(Color.argb(0,0xff,0x88,0x99));
    appContext.setStatusBarColor(this,Color.argb(0,0xff,0x88,0x99),false);
  }

  //课程介绍
  public void loadNetCourseDetail(){
    // Fetches the course detail and fills the header, price labels, intro WebView and share data
    // from it, then replays any chapter list that was waiting for it.
    URLManager urlManager = URLManager.getInstance();
    String url = urlManager.getURLCourseDetail(appContext.getToken(),courseId);
    VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
      @Override
      public void getStringData(String suc) {
        // Stops the indicator before the code check, so it also stops when the server answers with
        // an error code.
        closeRefresh();
        EncryptionMain textMain = appContext.gson.fromJson(suc,EncryptionMain.class);
        // A non-zero code returns silently, leaving data and every view as they were.
        if (textMain.getCode() != 0){
          return;
        }
        // The envelope's data field is encrypted; only the decrypted text is valid CourseDetail
        // JSON.
        String backData = DESUtil.decryptText(textMain.getData());

        data = appContext.gson.fromJson(backData, CourseDetail.class);

        //图片
        int videoH = StringUtils.getHeightFromWidth(JUtils.getScreenWidth(),data.getWidth(),data.getHeight());
        // The header height comes from the screen width and the server's width and height, so
        // image and player share one aspect.
        headRel.getLayoutParams().height = videoH;

        // An empty video path means a static poster image; otherwise a video player replaces it in
        // the header.
        if (StringUtils.isEmpty(data.getVideoPath())){
          ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getPic()), headImage, JUtils.getScreenWidth(),videoH);

        }else{
          //视频播放模块
          for (int i = headRel.getChildCount() - 1; i >= 0; i--) {
            if (headRel.getChildAt(i) instanceof JzvdStd) {
              Jzvd.releaseAllVideos();
              headRel.removeViewAt(i);
            }
          }
          JzvdStd jzvdStd = new JzvdStd(CourseDetailActivity2.this);
          // Turns off the player's resume-from-saved-position behavior, so each load starts the
          // video from the beginning.
          jzvdStd.SAVE_PROGRESS = false;
          headRel.addView(jzvdStd);
          // The player fills the header width at the same computed height.
          jzvdStd.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,videoH));
          // Passes an empty title; initVideoPlayer starts playback immediately.
          initVideoPlayer(jzvdStd,data.getVideoPath(),data.getPic(),"");

        }

        barTitle.setText(data.getTitle());
        titleText.setText(data.getTitle());
        updateTimeText.setText(data.getStrCreatetime());
        descText.setText("更新到"+data.getUpdateChapterNumber()+"讲");
        chapterCountText.setText("共"+data.getChapterCount()+"讲");
        priceText.setText(data.getIntegral()+"宝妈币");
        oPriceText.setText("原价:"+data.getTotalIntegral());
        // Draws the original price struck through next to the current price.
        oPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线 设置删除线
        personCountText.setText(data.getPurchaseCount()+"人已购买");
        integral = data.getIntegral()+"";

        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are enabled because the intro is server-supplied HTML.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webview.setWebChromeClient(new WebChromeClient(){});
        webview.setWebViewClient(new WebViewClient(){
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            webview.loadUrl(url);
            return true;
          }
          @Override
          public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webview
                    .getLayoutParams();
            params.height = JUtils.getScreenHeight();
            webview.setLayoutParams(params);

            // Created inside a WebView callback, which runs on the main thread, so the delayed
            // runnable also runs there and may touch the view.
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
              public void run() {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                webview.setLayoutParams(params);
                webview.requestLayout();

              }
            }, 800);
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
        webview.getSettings().setJavaScriptEnabled(true);
        // The intro HTML arrives URL-encoded; a null base URL makes relative links resolve against
        // about:blank.
        webview.loadDataWithBaseURL(null, StringUtils.getURLDecoder(data.getContents()), "text/html", "UTF-8", null);

        briefData = true;

        shareUrl = data.getShareUrl();
        shareLogo = data.getPic();
        // isCourseType must be set before the pending replay below, because showCourseChapterList
        // picks the row layout from it.
        isCourseType = data.getIsvideo();
        // The pending field is cleared before the replay so each parked response is shown exactly
        // once.
        if (pendingChapterList != null){
          String pending = pendingChapterList;
          pendingChapterList = null;
          showCourseChapterList(pending, pendingChapterMode);
        }
        // An empty share URL falls back to default share content; otherwise the course title,
        // decoded URL and picture are used.
        if (StringUtils.isEmpty(data.getShareUrl())){
          Share.getInstance().setDefaultData(CourseDetailActivity2.this,appContext);
        }else{
          Share.getInstance().setAllData(CourseDetailActivity2.this,appContext,data.getTitle(),data.getTitle(), StringUtils.getURLDecoder(data.getShareUrl()),data.getPic());
        }
       Share.getInstance().setHiddenJubao();
      }
      @Override
      public void getBimtapData(Bitmap suc) {

      }
      @Override
      public void errorMsg(String error) {
        // A failed detail request only stops the indicator; the screen keeps whatever it showed
        // before.
        closeRefresh();
      }
    });

  }


  /**
   * Sets the stream URL and title in screen mode 0, loads the poster into the player's poster
   * view, then clicks the start button so playback begins without user input.
   */
  public void initVideoPlayer(JzvdStd jzvdStd,String videoUrl,String pic,String title){
    jzvdStd.setUp(videoUrl
            , title, 0);
    ImageLoadGlide.loadImage(pic, jzvdStd.posterImageView);
    jzvdStd.startButton.performClick();
  }

  //课程列表
  public void loadNetCourseChapterList(final int mode){
    // Mode 0 is a fresh first page; any other mode requests the next page of 20.
    if (mode == 0){
      curPage = 1;
    }else{
      curPage++;
    }

    // Uses the user's token so the server can return per-user state such as bought, completed and
    // last position.
    ModelImpl.getInstance().loadNetCourseListHaveBuy(appContext.getToken(), courseId, curPage, "20", new ModelBackInter() {
      @Override
      public void success(String suc) {
        closeRefresh();
        showCourseChapterList(suc,mode);
      }
      @Override
      public void error(String msg) {
        closeRefresh();
        // A failed load-more rolls the page back: if page 3 fails, curPage returns to 2 and the
        // next load-more asks for 3 again.
        if (mode != 0){
          curPage--;
        }
      }
    });

  }

  /**
   * Turns one chapter-list response into rows in courseListLinear, choosing the layout by the
   * course mode.
   */
  public void showCourseChapterList(String suc,int mode){
    // Without the detail, rows cannot pick a layout or carry the detail JSON, so the response is
    // parked and returned from.
    if (data == null){
      //课程详情未返回时先保存列表数据，等详情返回后再显示
      pendingChapterList = suc;
      pendingChapterMode = mode;
      return;
    }
    EncryptionMain textMain = appContext.gson.fromJson(suc,EncryptionMain.class);
    if (textMain.getCode() != 0){
        return;
    }
    // Rows are cleared only after a successful code, so a failed first-page response keeps the old
    // list; load-more appends.
    if (mode == 0){
      courseListLinear.removeAllViews();
    }

    String backData = DESUtil.decryptText(textMain.getData());
    ArrayList<ChapterListItem> datas = appContext.gson.fromJson(backData, new TypeToken<ArrayList<ChapterListItem>>() {}.getType());
    // An empty page adds nothing and leaves curPage at its incremented value.
    if (datas.size() == 0){
      return;
    }
    //根据视频类型设置不同的列表显示
    switch (isCourseType){//0音频模式，1视频模式，2音视频模式
      case 0://音频
        showAudioListMode(datas);
        break;
      case 1://视频
        showVideoListMode(datas);
        break;
      case 2://音视频
        showAudioAndVideoListMode(datas);
        break;
    }
  }



  /******************************/
  /**************音频*************/
  /******************************/
  public void showAudioListMode(ArrayList<ChapterListItem> datas){
    // The loop variable shadows the data field, so the course detail is reached as
    // CourseDetailActivity2.this.data below.
    for (ChapterListItem data:datas) {
      // Remembers audition chapters and whether the stored one is a video, for use outside this
      // list.
      if (data.getIsaudition() == 1){
        isHaveFreeCourse = true;
        if (data.getChapter_isvideo() == 1){
          isVideo = true;
        }else{
          isVideo = false;
        }
        freeAudioChapterItem = data;
      }
      // Inflated without a parent, so the row's root layout params are supplied when addView
      // attaches it.
      View render = View.inflate(CourseDetailActivity2.this, R.layout.course_detail_list_item, null);
      courseListLinear.addView(render);
      TextView titleText = (TextView) render.findViewById(R.id.titleText);
      TextView timeText = (TextView) render.findViewById(R.id.timeText);
      TextView descText = (TextView) render.findViewById(R.id.descText);
      TextView audioPlayText = (TextView) render.findViewById(R.id.audioPlayText);
      LinearLayout priceLinear = (LinearLayout) render.findViewById(R.id.priceLinear);


      TextView priceText = (TextView) render.findViewById(R.id.priceText);
      TextView vipDiscountText = (TextView) render.findViewById(R.id.vipDiscountText);

      titleText.setText(data.getSort()+"-"+data.getChapterTitle());
      timeText.setText(data.getTotalDuration());


      //个人状态
      switch (getCourseStatus(data)){
        case 0://已消耗
          // This tag is replaced by the serialized detail below whenever the detail is present.
          render.setTag(1);
          descText.setText("已学习");
          break;
        case 1://学习中
          descText.setText("上次播放至"+data.getDuration());
          break;
        case 2://待开始
          descText.setText(data.getCompleteDesc());
          break;
        case 3://待购买
          descText.setVisibility(View.GONE);
          priceLinear.setVisibility(View.VISIBLE);
          priceText.setText(data.getIntegral()+"宝妈币");
          break;
        case 4:
          //预览
          descText.setVisibility(View.GONE);
          audioPlayText.setVisibility(View.VISIBLE);
          break;
      }

      // With no detail, a notice is shown, the detail is requested again for each such row, and
      // the row gets no click handler.
      if (CourseDetailActivity2.this.data == null){
        mSVProgressHUD.showInfoWithStatus("正在准备数据，请稍后");
        loadNetCourseDetail();
        continue;
      }

      // The default tag holds the course detail JSON and id_temp the chapter JSON; clicking passes
      // both strings, in that order, to CoursePlayDetailActivity.
      render.setTag(appContext.gson.toJson(CourseDetailActivity2.this.data));
      render.setTag(R.id.id_temp, appContext.gson.toJson(data));
      render.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity2.this,new String[]{v.getTag().toString(),v.getTag(R.id.id_temp).toString()});
        }
      });
    }

  }


  /******************************/
  /**************视频*************/
  /******************************/
  public void showVideoListMode(ArrayList<ChapterListItem> datas){
    // Two-column grid: each cell is half the screen wide, and the image is 20dp narrower. On a
    // 1080px screen, if dip2px(20) gives 60, itemWidth is 540 and imageWidth 480.
    int itemWidth = JUtils.getScreenWidth()/2;
    int imageWidth = itemWidth - JUtils.dip2px(20);
    //图片高宽比
    double imageS = 188/(double)335;
    int imageHeight = StringUtils.getHeightFromRate(imageWidth,imageS);
    //多少行
    int hCount = (int)Math.ceil(datas.size()/(double)2);
    for (int i = 0;i<hCount;i++){
      LinearLayout hRel = new LinearLayout(CourseDetailActivity2.this);
      hRel.setOrientation(LinearLayout.HORIZONTAL);
      hRel.setBackgroundColor(getResources().getColor(R.color.white));

      // Only the last row gets bottom padding, spacing the grid from what follows.
      if (i == hCount-1){
        hRel.setPadding(0,0,0, JUtils.dip2px(10));
      }
      courseListLinear.addView(hRel);
      //当前行多少个
      int curHNum = StringUtils.getCurHNum(datas.size(),2,hCount,i);

      for (int j = 0;j<curHNum;j++){
        RelativeLayout render = (RelativeLayout) View.inflate(CourseDetailActivity2.this, R.layout.course_chapter_video_list_item, null);
        hRel.addView(render);
        render.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = (ImageView) render.findViewById(R.id.image);
        final TextView titleText = (TextView) render.findViewById(R.id.titleText);
        final TextView briefText = (TextView) render.findViewById(R.id.briefText);
        TextView timeText = (TextView) render.findViewById(R.id.timeText);
        TextView statusText = (TextView) render.findViewById(R.id.statusText);

        // Maps row and column back to the list position: row 2, column 1 gives index 5.
        final int index = i*2+j;
        image.getLayoutParams().height = imageHeight;

        ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(datas.get(index).getVideoPic()), image,imageWidth,imageHeight);

        titleText.setText(datas.get(index).getSort()+"-"+datas.get(index).getChapterTitle());
        briefText.setText(datas.get(index).getBrief());
        timeText.setText(datas.get(index).getTotalDuration());

        // Line count is known only after layout, so the check is posted; a one-line title gives
        // the brief two lines, otherwise 2 and 1, keeping three text lines per cell.
        titleText.post(new Runnable() {
          @Override
          public void run() {
            if (titleText.getLineCount() == 1){
              titleText.setLines(1);
              briefText.setLines(2);
            }else{
              titleText.setLines(2);
              briefText.setLines(1);
            }
          }
        });
        //个人状态
        switch (getCourseStatus(datas.get(index))){
          case 0://已消耗
            statusText.setText("已学习");
            break;
          case 1://学习中
            statusText.setText("上次播放至"+datas.get(index).getDuration());
            break;
          case 2://待开始
            statusText.setText(datas.get(index).getCompleteDesc());
            break;
          case 3://待购买
            // For chapters still to buy, the status text is hidden in this grid.
            statusText.setVisibility(View.GONE);
            statusText.setText(datas.get(index).getIntegral()+"宝妈币");
            break;
          case 4://预览
            statusText.setVisibility(View.GONE);
            break;
        }
        // This method reads the data field directly, since no loop variable shadows it here.
        if (data == null){
          mSVProgressHUD.showInfoWithStatus("正在准备数据，请稍后");
          loadNetCourseDetail();
        }else{
          render.setTag(appContext.gson.toJson(CourseDetailActivity2.this.data));
          render.setTag(R.id.id_temp, appContext.gson.toJson(datas.get(index)));
          render.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity2.this,new String[]{v.getTag().toString(),v.getTag(R.id.id_temp).toString()});
            }
          });
        }

      }
    }
  }


  /******************************/
  /*********音频&视频*************/
  /******************************/
  public void showAudioAndVideoListMode(ArrayList<ChapterListItem> datas){
    // The final loop variable shadows the data field, so the course detail is reached as
    // CourseDetailActivity2.this.data.
    for (final ChapterListItem data:datas) {
      View render = View.inflate(CourseDetailActivity2.this, R.layout.course_detail_list_audio_video, null);
      courseListLinear.addView(render);
      ImageView image = (ImageView) render.findViewById(R.id.image);
      final TextView titleText = (TextView) render.findViewById(R.id.titleText);
      final TextView briefText = (TextView) render.findViewById(R.id.briefText);
      TextView typeImage = (TextView) render.findViewById(R.id.typeImage);
      TextView timeText = (TextView) render.findViewById(R.id.timeText);
      TextView statusText = (TextView) render.findViewById(R.id.statusText);
      ImageView statusImage = (ImageView) render.findViewById(R.id.statusImage);
      // Thumbnails use a fixed 80 by 95 dp box instead of a size derived from the screen.
      image.getLayoutParams().width = JUtils.dip2px(80);
      image.getLayoutParams().height = JUtils.dip2px(95);

      ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getVideoPic()), image);
      titleText.setText(data.getSort()+"-"+data.getChapterTitle());
      // Every row shows the course detail's brief, not a per-chapter brief.
      briefText.setText(CourseDetailActivity2.this.data.getBrief());
      titleText.post(new Runnable() {
        @Override
        public void run() {
          if (titleText.getLineCount() == 1){
            titleText.setLines(1);
            briefText.setLines(2);
          }else{
            titleText.setLines(2);
            briefText.setLines(1);
          }
        }
      });

      // setCompoundDrawables draws nothing without bounds, so the chosen icon gets bounds equal to
      // its minimum size first.
      Drawable rightAudio = getResources().getDrawable(R.drawable.course_audio);
      Drawable rightVideo = getResources().getDrawable(R.drawable.course_video);
      // Only values 0 and 1 set an icon; any other value leaves the type label without one.
      switch (data.getChapter_isvideo()){//是否是视频(0:否,1:是)
        case 0:
          rightAudio.setBounds(0, 0, rightAudio.getMinimumWidth(), rightAudio.getMinimumHeight());
          typeImage.setCompoundDrawables(rightAudio, null, null, null);
          typeImage.setCompoundDrawablePadding(5);
          break;
        case 1:
          rightVideo.setBounds(0, 0, rightVideo.getMinimumWidth(), rightVideo.getMinimumHeight());
          typeImage.setCompoundDrawables(rightVideo, null, null, null);
          typeImage.setCompoundDrawablePadding(5);
          break;
      }

      timeText.setText(data.getTotalDuration());

      //个人状态
      switch (getCourseStatus(data)){
        case 0://已消耗
          render.setTag(1);
          statusText.setText("已学习");
          break;
        case 1://学习中
          statusText.setText("上次播放至"+data.getDuration());
          break;
        case 2://待开始
          statusText.setText(data.getCompleteDesc());
          break;
        case 3://待购买
          statusText.setVisibility(View.GONE);
          // The price shown comes from the course detail's integral, not from the chapter.
          statusText.setText(CourseDetailActivity2.this.data.getIntegral()+"宝妈币");
          break;
        case 4://预览
          statusText.setVisibility(View.GONE);
          break;
      }
      if (CourseDetailActivity2.this.data == null){
        mSVProgressHUD.showInfoWithStatus("正在准备数据，请稍后");
        loadNetCourseDetail();
        continue;
      }
      // Same tag layout as the other list modes: detail JSON by default and chapter JSON under
      // id_temp.
      render.setTag(appContext.gson.toJson(CourseDetailActivity2.this.data));
      render.setTag(R.id.id_temp, appContext.gson.toJson(data));
      render.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          appContext.startActivity(CoursePlayDetailActivity.class, CourseDetailActivity2.this,new String[]{v.getTag().toString(),v.getTag(R.id.id_temp).toString()});
        }
      });
    }

  }





  //0-已消耗;1-学习中;2-待开始（以下内容需要购买后解锁）;3-待购买;4-预览（免费）
  public int getCourseStatus(ChapterListItem data){
    // Bought and completed gives 0; bought with a non-empty last position gives 1, otherwise 2;
    // not bought gives 3 when the chapter is special, else 4. Example: isbuy 1, iscompleteChapter
    // 0, duration "03:15" returns 1.
    if (data.getIsbuy() == 1){//是否购买(0:未购买,1:已购买)
      if (data.getIscompleteChapter() == 1){
        //已完成课程
        return 0;
      }else{
        if (data.getDuration().length() >0){
          return 1;
        }else{
          return 2;
        }
      }
    }else{
      if (data.getIsspecail_course() == 1){
        return 3;
      }else{
        return 4;
      }
    }
  }


  /**
   * Comment page number, reset to 1 by a mode 0 load and incremented for each load-more.
   */
  private int evaPage = 1;
  /**
   * Fetches one page of 20 comments; unlike the chapter list, the URL carries no token.
   */
  public void loadNetEva(final int mode){
    if (mode == 0){
      evaPage = 1;
    }else{
      evaPage ++;
    }
    URLManager urlManager = URLManager.getInstance();
    String url = urlManager.getURLCourseDetailEva(courseId,evaPage,"20");

    VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
      @Override
      public void getStringData(String suc) {
        closeRefresh();
        showCourseEva(suc,mode);
      }
      @Override
      public void getBimtapData(Bitmap suc) {

      }
      @Override
      public void errorMsg(String error) {
        closeRefresh();

      }
    });
  }
  /**
   * Parses one comment page into evaluation rows, each with its replies nested under it.
   */
  public void showCourseEva(String suc,int mode){
    EncryptionMain textMain = appContext.gson.fromJson(suc,EncryptionMain.class);
    if (textMain.getCode() != 0){
      return;
    }
    String backData = DESUtil.decryptText(textMain.getData());

    ArrayList<CourseEva> evaList = appContext.gson.fromJson(backData, new TypeToken<ArrayList<CourseEva>>() {}.getType());
    // A null parse returns before clearing, so the existing comments stay on screen.
    if (evaList == null){
      return;
    }
    if (mode == 0){
      evaLinear.removeAllViews();
    }
    for (CourseEva data:evaList) {
      View render = View.inflate(CourseDetailActivity2.this, R.layout.course_eva_item,null);
      evaLinear.addView(render);

      LinearLayout replyClickLinear = (LinearLayout) render.findViewById(R.id.replyClickLinear);
      ImageView headImage = (ImageView) render.findViewById(R.id.headImage);
      TextView nameText = (TextView) render.findViewById(R.id.nameText);
      TextView statusText = (TextView) render.findViewById(R.id.statusText);
      LinearLayout replyLinear = (LinearLayout) render.findViewById(R.id.replyLinear);
      TextView evaText = (TextView) render.findViewById(R.id.evaText);

      ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(data.getLogo()), headImage);

      nameText.setText(data.getNickname());
      statusText.setText(data.getFcreatetime());
      evaText.setText(data.getContent());
      // Each comment row carries its id and author name, so a tap opens the popup in reply mode
      // with the author's name as the hint.
      replyClickLinear.setTag(data.getId());
      replyClickLinear.setTag(R.id.id_temp,data.getNickname());
      replyClickLinear.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Passes the current draft from bottomText so text typed earlier is restored in the
          // popup.
          getPopEva(1,bottomText.getText().toString(),v.getTag().toString(),v.getTag(R.id.id_temp).toString());
        }
      });
      // With no reply list, the reply box is hidden and the comment text gets the bottom spacing
      // instead.
      if (data.getListCourseCmmtReply() == null){
        evaText.setPadding(0,0,0,JUtils.dip2px(7));
        replyLinear.setVisibility(View.GONE);
      }else{

        replyLinear.setPadding(0,0,0,JUtils.dip2px(5));
        for (ListCourseCmmtReply replyData:data.getListCourseCmmtReply()) {
          View replyRender = View.inflate(CourseDetailActivity2.this, R.layout.course_eva_replay_item,null);
          replyLinear.addView(replyRender);
          ImageView image = (ImageView) replyRender.findViewById(R.id.image);
          TextView replyNameText = (TextView) replyRender.findViewById(R.id.nameText);
          TextView replayText = (TextView) replyRender.findViewById(R.id.replayText);
          ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(replyData.getLogo()), image);
          replyNameText.setText(replyData.getNickname());
          replayText.setText(replyData.getContent());
        }
      }

    }
  }


  /**
   * Works as a toggle: when a popup exists it is dismissed and nothing new opens. Mode 1 is a
   * reply to comment cid by name; mode 0 is a top-level comment.
   */
  public void getPopEva(final int mode, String text, String cid, String name){
    if (popWin != null){
      popWin.dismiss();
      popWin = null;
      return;
    }
    View v = LayoutInflater.from(this).inflate(R.layout.pop_course_eva, null);
    // Full-screen and focusable so the popup's EditText can take keyboard input.
    popWin = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            true);
    popWin.setAnimationStyle(R.style.AnimationPop2);
    popWin.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
    // Toggles the soft keyboard as the popup appears so typing can start at once.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    //触摸任意消失
    v.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (popWin != null && popWin.isShowing()) {
          popWin.dismiss();
          popWin = null;
        }
        return false;
      }
    });
    //点击外面消失
    popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // dismiss() at 849 fires this listener while popWin is still set; the null check keeps the
        // nested and later calls from acting on a cleared field.
        if (popWin != null) {
          popWin.dismiss();
          popWin = null;
        }
      }
    });
    final EditText editText = (EditText) v.findViewById(R.id.editText);
    TextView submitText = (TextView) v.findViewById(R.id.submitText);
    // An empty draft in reply mode shows the replied-to name as a hint; a non-empty draft is put
    // back as text in either mode.
    if (StringUtils.isEmpty(text)){
      if (mode == 1){
        editText.setHint(name);
      }
    }else{
      editText.setText(text);
    }
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every edit is copied into bottomText, which keeps the draft after the popup closes and
        // feeds it back when the popup reopens.
        bottomText.setText(charSequence+"");
      }
      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    // The reply target id rides on the submit button; it is empty for a top-level comment.
    submitText.setTag(cid);
    submitText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty input is ignored and the popup stays open.
        if (StringUtils.isEmpty(editText.getText().toString())){
          return;
        }
        loadNetSend(editText.getText().toString(),v.getTag().toString());
      }
    });

  }

  /**
   * Posts a comment or reply as a JSON body; the user token is sent as userid and the course id as
   * courseid.
   */
  public void loadNetSend(String content,String cid){
    URLManager urlManager = URLManager.getInstance();
    String url = urlManager.getURLCourseEvaSend();
    HashMap<String,String> hashMap = new HashMap<>();
    hashMap.put("content",content);
    hashMap.put("userid",appContext.getToken());
    hashMap.put("courseid",courseId);
    hashMap.put("clientid",DeviceManager.getInstance().getCilentID());
    hashMap.put("mid",DeviceManager.getInstance().getMID());
    hashMap.put("sign",URLManager.getInstance().getSignCourseBuy());

    // cid is added only for a reply, so top-level comments omit the key entirely.
    if (!StringUtils.isEmpty(cid)){
      hashMap.put("cid",cid);
    }
    VolleyUtils.getInstance().postContent(url,appContext.gson.toJson(hashMap),new StringCallBack() {
      @Override
      public void getStringData(String suc) {
        // This response is read as plain StatusMain JSON without decryption, and its message is
        // shown whatever the code.
        StatusMain statusMain = appContext.gson.fromJson(suc,StatusMain.class);
        Hint.getInstance().getPopupWindow(statusMain.getMsg(),barBack);
        // On success the draft is cleared, the open popup is closed through the toggle branch of
        // getPopEva, and the first comment page is reloaded.
        if (statusMain.getCode() == 0){
          bottomText.setText("");
          getPopEva(0,"","","");
          loadNetEva(0);
        }
      }

      @Override
      public void getBimtapData(Bitmap suc) {

      }

      @Override
      public void errorMsg(String error) {

        // Network failures show the error text anchored to the back button; the draft and popup
        // are left alone.
        Hint.getInstance().getPopupWindow(error,barBack);
      }
    });

  }


  @Override
  public void onRefresh() {
    // The chapter tab reloads the detail and page 1 together; if the list answers first it is
    // parked until the detail arrives.
    switch (type){
      case 0:
        loadNetCourseDetail();
        AnalyticsTracker.event(this,"course_detail_refresh","tab=intro");
        break;
      case 1:
        loadNetCourseDetail();
        loadNetCourseChapterList(0);
        AnalyticsTracker.event(this,"course_detail_refresh","tab=list");
        break;
      case 2:
        loadNetEva(0);
        AnalyticsTracker.event(this,"course_detail_refresh","tab=comment");
        break;
    }
  }

  @Override
  public void onLoadMore() {
    // The intro tab has no pages, so load-more just stops the indicator.
    switch (type){
      case 0:
        closeRefresh();
        break;
      case 1:
        loadNetCourseChapterList(1);
        AnalyticsTracker.event(this,"course_detail_next_page","tab=list");
        break;
      case 2:
        loadNetEva(1);
        AnalyticsTracker.event(this,"course_detail_next_page","tab=comment");
        break;
    }
  }


  /**
   * Clears both the refresh and load-more indicators; every loader calls it from both its success
   * and error callbacks.
   */
  public void closeRefresh(){
    if (swiperefreshlayout != null){
      swiperefreshlayout.setRefreshing(false);
      swiperefreshlayout.setLoadingMore(false);
    }
  }


  /**
   * Click targets bound by ButterKnife: back, share, VIP and the comment-entry bar.
   */
  @OnClick({ R.id.barBack, R.id.shareLinear, R.id.vipLinear ,R.id.courseEvaLinear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.barBack:
        finish();
        break;
      case R.id.shareLinear:
        Share.getInstance().getPopupWindow(barBack);
        AnalyticsTracker.event(this,"course_detail_share_click");
        break;
      case R.id.vipLinear:
        startActivity(VipActivity.class,null);
        break;

      case R.id.courseEvaLinear:
        // Opens a top-level comment popup with the saved draft; an empty cid means not a reply.
        getPopEva(0,bottomText.getText().toString(),"","");
        break;
    }
  }



  /**EventBus**/
  @Subscribe(threadMode= ThreadMode.MAIN)
  public void Event(MessageEvent event) {
    // Runs on the main thread, so views may be touched here. Type 350 reloads the detail and the
    // first chapter page, type 227 only the detail, and any other type is ignored.
    switch (event.getType()){
      case 350:
        loadNetCourseDetail();
        loadNetCourseChapterList(0);
        break;
      case 227:
        loadNetCourseDetail();
        break;
    }
  }



  /**
   * Sends a logged-out user to login first; otherwise opens the purchase screen with the course id
   * and the detail's isspecail value, so data must already be loaded.
   */
  public void goToBuy(){
    if (!appContext.isLogin()){
      appContext.goToLogin(this);
      return;
    }
    if (!StringUtils.isEmpty(courseId)){
      startActivity(CourseBuyActivity.class,null,courseId,null,""+data.getIsspecail());
    }

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The guard keeps unregister from being called when the activity is not registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsTracker.pageStart("course_detail");
    AnalyticsTracker.resume(this);
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Stops and releases any playing header video when the screen leaves the foreground.
    Jzvd.releaseAllVideos();
    AnalyticsTracker.pageEnd("course_detail");
    AnalyticsTracker.pause(this);
  }

  @Override
  public void onBackPressed() {
    // When the video player handles the back press itself, the activity stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }
}
