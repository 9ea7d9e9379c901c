/*
 * Builds the home screen as a LinearLayout. It inflates tab_view_home, binds its child views with
 * ButterKnife, and sets up a four-page ViewPager whose fragments the adapter gets back through
 * getFragment. initData then works out thumbnail sizes from the screen width and starts two
 * network requests; their callbacks decrypt JSON and inflate wiki and news rows into their
 * containers, and the news callback reads the size fields, so those sizes must be set before
 * loadNetNews runs. The calendar record strip is shown when page 1 is selected, and its switches
 * and channel images post EventBus MessageEvents. isAllowShowNews gates opening the news list when
 * the horizontal scroll view reaches its end, and refresh re-arms it.
 */
package com.jaldera.womanhelper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CommonTabPagerAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeNewsCateList.NewsListItem;
import com.jaldera.womanhelper.bean.homeWiki.Datum;
import com.jaldera.womanhelper.bean.homeWiki.MainClass;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.scrollView.PositionHoriScrollView;
import com.jaldera.womanhelper.ui.home.news.NewsActivity;
import com.jaldera.womanhelper.ui.home.news.NewsDetailActivity;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.dortevo.zyswitch.OnSelectListener;
import com.dortevo.zyswitch.ZySwitch;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TabPagerListener so the pager adapter can ask this view for the fragment at each
 * position.
 */
public class HomeView extends LinearLayout implements CommonTabPagerAdapter.TabPagerListener{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabViewPage)
    ViewPager tabViewPage;
    @BindView(R.id.positionScrollView)
    PositionHoriScrollView positionScrollView;
    @BindView(R.id.wikiLinear)
    LinearLayout wikiLinear;
    @BindView(R.id.newsLinear)
    LinearLayout newsLinear;
    @BindView(R.id.loveSwitch)
    ZySwitch loveSwitch;
    @BindView(R.id.calendarTTImage)
    ImageView calendarTTImage;
    @BindView(R.id.calendarMedicineImage)
    ImageView calendarMedicineImage;
    @BindView(R.id.calendarNoImage)
    ImageView calendarNoImage;
    @BindView(R.id.pregedSwitch)
    ZySwitch pregedSwitch;
    @BindView(R.id.calendarRecordLinear)
    LinearLayout calendarRecordLinear;
    @BindView(R.id.calendarRecordDetailLinear)
    LinearLayout calendarRecordDetailLinear;
    @BindView(R.id.tipLinear)
    LinearLayout tipLinear;
    @BindView(R.id.tipText)
    TextView tipText;
    private CommonTabPagerAdapter adapter;
    /**
     * Starts true and is set false when reaching the end of the scroll view opens NewsActivity, so
     * later end-of-scroll reports do nothing until refresh sets it back to true.
     */
    public boolean isAllowShowNews = true;

    /**
     * Both constructors run setupView, which casts the context to AppCompatActivity (and later to
     * Activity), so this view must be created with an activity context, not the application
     * context.
     */
    public HomeView(Context context) {
        super(context);
        setupView();
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * Application object; it supplies the shared Gson instance and the activity-start and
     * transition helpers used by the callbacks.
     */
    private AppContext appContext;

    public void setupView() {
        appContext = (AppContext)getContext().getApplicationContext();
        View view = View.inflate(getContext(),R.layout.tab_view_home,null);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Binds against the inflated child rather than this view; every @BindView field is null
        // until this runs, so nothing earlier in setupView may touch them.
        ButterKnife.bind(this, view);

        // Four pages with four titles, in the same order as the fragments returned by getFragment,
        // so the count 4 must match the cases there.
        adapter = new CommonTabPagerAdapter(((AppCompatActivity)(getContext())).getSupportFragmentManager(),4,
                Arrays.asList("状态","日历","图表","数据"),getContext());
        // Registers this view as the fragment source before the adapter is attached to the pager.
        adapter.setListener(this);
        tabViewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(tabViewPage);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 4 exceeds the three neighbours any page can have, so all four fragments stay
        // alive while the user swipes.
        tabViewPage.setOffscreenPageLimit(4);

        // Replaces the tab strip's params: wrap_content width plus centre gravity keeps the fixed
        // tabs centred, with 20 px above and 15 px below in raw pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0,20,0,15);
        tabLayout.setLayoutParams(layoutParams);

        // Pager height is screen height minus 100 dp minus 20 px; for example, a 1920 px screen at
        // density 3 gives 1920 - 300 - 20 = 1600 px.
        tabViewPage.getLayoutParams().height = JUtils.getScreenHeight() - JUtils.dip2px(100) - 20;

        tabViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //        当页面状态发生变化时，回调此方法
            //        0：空闲
            //        1 : 滑动 正在拖拽
            //        2 : 松手过程中，执行自动滚动
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

//        当页面滚动时，会回调此方法
//        position :   当前页面索引
//        positionOffset:    页面偏移百分比
//        positionOffsetPixels：  页面偏移像素
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            // Only index 1 (the calendar page) shows the record strip; selecting any other page
            // hides it.
            @Override
            public void onPageSelected(int arg0) {



                if (arg0 == 1) {

                    calendarRecordLinear.setVisibility(View.VISIBLE);
                }else {
                    calendarRecordLinear.setVisibility(View.GONE);
                }
            }
        });

        initData();
        initEvent();
    }

    /**
     * The adapter calls this with positions 0 to 3; any other position yields null.
     */
    @Override
    public Fragment getFragment(int position) {

        switch (position) {
            case 0:
                return new StatusFrag();
            case 1:
                return new CalendarFrag();
            case 2:
                return new ChartFrag();
            case 3:
                return new DataFrag();
        }
        return null;
    }

    /**
     * Thumbnail sizes in pixels for news rows, filled by initData before either request starts:
     * type 1 uses this pair, type 2 the Type2 pair and type 3 the Type3 pair.
     */
    private int width = 0;
    private int height = 0;

    private int widthType2 = 0;
    private int heightType2 = 0;

    private int widthType3 = 0;
    private int heightType3 = 0;

    public void initData() {
        // 计算各类新闻条目的图片尺寸，然后加载首页内容
        width = JUtils.getScreenWidth() / 3;
        // Type 1 thumbnails are a third of the screen wide with a 0.8 ratio; a 1080 px screen
        // gives 360 x 288.
        height = (int)(width * 0.8f);

        // Type 2 spans the screen minus 20 dp at half that height; 1080 px at density 3 gives 1020
        // x 510.
        widthType2 = JUtils.getScreenWidth() -  JUtils.dip2px(20);
        heightType2 = (int)(widthType2 *( 0.5));


        // Type 3 fits three images in the screen minus 40 dp; 1080 px at density 3 gives (1080 -
        // 120) / 3 = 320 wide and 256 high.
        widthType3 = (JUtils.getScreenWidth() - JUtils.dip2px(40)) / 3;
        heightType3 = (int)(widthType3 * 0.8);

        // Both requests start only after the sizes above are set, because the news callback reads
        // them when it builds rows.
        loadNetWiki();
        loadNetNews();
    }

    public void initEvent() {

        // Both switches share one listener, which tells them apart by view id.
        loveSwitch.setOnListener(switchListener);
        pregedSwitch.setOnListener(switchListener);
        positionScrollView.setScanScrollChangedListener(
                new PositionHoriScrollView.ScrollChangedListener() {
                    @Override
                    public void onScrolledToBottom() {
                        // The scroll view can report reaching its end more than once; the flag
                        // lets only the first report open NewsActivity until refresh resets it.
                        if (isAllowShowNews) {
                            isAllowShowNews = false;
                            appContext.startActivity(NewsActivity.class,getContext());
                            // Casts the context to Activity to apply the alpha transition to the
                            // screen that hosts this view.
                            appContext.activity_in_alpha((Activity)getContext());
                        }
                    }

                    @Override
                    public void onScrolledToTop() {
                    }
                });


    }

    /**
     * Fetches the home wiki list. The whole response body is DES-decrypted before parsing, unlike
     * loadNetNews, which decrypts only the envelope's data field. Each call appends rows to
     * wikiLinear without clearing it first.
     */
    public void loadNetWiki() {
        String urlHomeWiki = URLManager.getInstance().getURLHomeWiki();
        VolleyUtils.getInstance().okGetRequestMethod(urlHomeWiki, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                String resultStr = DESUtil.decryptText(result);
                MainClass mainBean = appContext.gson.fromJson(resultStr, MainClass.class);
                String code = mainBean.getCode();
                // Rows are built only when the response code equals E00000000; any other code adds
                // nothing.
                if (code.equals("E00000000")) {

                    // These locals shadow the fields: a third of the screen wide with a 0.7 ratio,
                    // for example 360 x 252 on a 1080 px screen.
                    int width = JUtils.getScreenWidth()/3;
                    int height = (int)(width * (0.7f));

                    for (Datum item :
                            mainBean.getData()) {
                        View wikiView = View.inflate(getContext(),R.layout.wiki_list_item,null);
                        wikiLinear.addView(wikiView);
                        ImageView image = wikiView.findViewById(R.id.image);
                        TextView titleText = wikiView.findViewById(R.id.titleText);
                        TextView timeText = wikiView.findViewById(R.id.timeText);
                        TextView lookNumText = wikiView.findViewById(R.id.lookNumText);
                        image.getLayoutParams().width = width;
                        image.getLayoutParams().height = height;
                        // The picture URL is URL-decoded before loading, and the same width and
                        // height set on the layout params are passed to the loader.
                        ImageLoadGlide.loadImageRadiusWidthAndHeight(StringUtils.getURLDecoder(item.getPic()),
                                image,3,width,height);
                        titleText.setText(item.getTitle());
                        timeText.setText(item.getMarks());
                        lookNumText.setText(item.getHit() + "次浏览");
                        // The item id is stored in the row's tag so the click handler can pass it
                        // to WikiDetailActivity as its single string argument.
                        wikiView.setTag(item.getId());
                        wikiView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appContext.startActivity(WikiDetailActivity.class,getContext(),
                                        new String[]{v.getTag().toString()});
                                AnalyticsTracker.event(getContext(),"home_wiki_item_click","entry=home_wiki");
                            }
                        });
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errMsgStr) {

            }
        });
    }

    /**
     * Requests the news category list with fixed arguments. It parses the outer envelope, and only
     * when its code is 0 decrypts the data field into a list of NewsListItem, adding one row per
     * item to newsLinear.
     */
    public void loadNetNews() {

        String url = URLManager.getInstance().getURLHomeNewsCateList(100000,0,1,"20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                EncryptionMain main = appContext.gson.fromJson(result,EncryptionMain.class);
                if (main.getCode() != 0)
                    return;
                String resultDecrypt = DESUtil.decryptText(main.getData());
                ArrayList<NewsListItem> items = appContext.gson.fromJson(resultDecrypt,
                        new TypeToken<ArrayList<NewsListItem>>() {
                        }.getType());
                for (NewsListItem item :
                        items) {
                    View view = null;
                    // The item type picks the row layout and how many images it fills: type 0
                    // none, types 1 and 2 the first image sized from the fields, and type 3 images
                    // 0 to 2.
                    switch (item.getType()){
                        case 0:
                            view = View.inflate(getContext(),R.layout.news_type0_item,null);
                            break;
                        case 1:
                            view = View.inflate(getContext(),R.layout.news_type1_item,null);
                            ImageView image = view.findViewById(R.id.image);
                            // Type 1 uses the initData fields (0.8 ratio), not the 0.7-ratio
                            // locals of the wiki callback.
                            image.getLayoutParams().width = width;
                            image.getLayoutParams().height = height;
                            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(item.getImgs().get(0)),image);
                            break;
                        case 2:
                            view = View.inflate(getContext(),R.layout.news_type2_item,null);
                            ImageView image2 = view.findViewById(R.id.image);
                            image2.getLayoutParams().width = widthType2;
                            image2.getLayoutParams().height = heightType2;
                            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(item.getImgs().get(0)),image2);
                            break;
                        case 3:
                            view = View.inflate(getContext(),R.layout.news_type3_item,null);
                            ImageView image3_1 = view.findViewById(R.id.image1);
                            ImageView image3_2 = view.findViewById(R.id.image2);
                            ImageView image3_3 = view.findViewById(R.id.image3);
                            // For type 3 the size goes to the loader instead of the image's layout
                            // params.
                            ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(item.getImgs().get(0)),
                                    image3_1,widthType3,heightType3);
                            ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(item.getImgs().get(1)),
                                    image3_2,widthType3,heightType3);
                            ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(item.getImgs().get(2)),
                                    image3_3,widthType3,heightType3);
                            break;
                    }
                    // Every row layout must contain rootLinear, titleText, fromText and timeText,
                    // because they are looked up after the switch whatever the type.
                    newsLinear.addView(view);
                    View rootLinear = view.findViewById(R.id.rootLinear);
                    TextView titleText = view.findViewById(R.id.titleText);
                    TextView fromText = view.findViewById(R.id.fromText);
                    TextView timeText = view.findViewById(R.id.timeText);
                    titleText.setText(item.getArticleTitle());
                    fromText.setText(item.getMediaName());
                    timeText.setText(item.getTime());
                    // The tag carries the item id to the click handler, which opens
                    // NewsDetailActivity with it.
                    rootLinear.setTag(item.getId());
                    rootLinear.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appContext.startActivity(NewsDetailActivity.class,getContext(),
                                    new String[]{v.getTag().toString()});
                            AnalyticsTracker.event(getContext(),"home_news_item_click","entry=home_news");
                        }
                    });
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errMsgStr) {

            }
        });
    }

    /**
     * Scrolls the horizontal list back to the start, then sets isAllowShowNews true again 500 ms
     * later; new Handler() uses the calling thread's looper, so call this from the main thread.
     */
    public void refresh() {
        positionScrollView.smoothScrollTo(0,0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAllowShowNews = true;
            }
        },500);
    }

    /**
     * Text that StringUtils.isEmpty reports as empty hides the whole tip bar; any other text shows
     * the bar with that text.
     */
    public void showTipData(String text) {
        if (StringUtils.isEmpty(text)) {
            tipLinear.setVisibility(GONE);
        }else {
            tipLinear.setVisibility(VISIBLE);
            tipText.setText(text);
        }
    }


    /**
     * Maps the three record images to channels 1, 2 and 3 and always posts the channel event by
     * passing isEvent 1.
     */
    @OnClick({R.id.calendarTTImage, R.id.calendarMedicineImage, R.id.calendarNoImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calendarTTImage:
                selectDetailChannel(1,1);
                AnalyticsTracker.event(getContext(),"home_love_log_click","type=condom");
                break;
            case R.id.calendarMedicineImage:
                selectDetailChannel(2,1);
                AnalyticsTracker.event(getContext(),"home_love_log_click","type=pill");
                break;
            case R.id.calendarNoImage:
                selectDetailChannel(3,1);
                AnalyticsTracker.event(getContext(),"home_love_log_click","type=none");
                break;
        }
    }

    /**
     * Marks child channel-1 as selected and every other child as unselected. Each child must be a
     * RelativeLayout holding a view tagged with its 1-based index as a string. For example,
     * channel 2 with three children gives the yes drawable to the view tagged "2". Channel -1, or
     * any value outside 1..childCount, clears every mark.
     */
    public void selectDetailChannel(int channel,int isEvent) {
        for (int i = 0; i < calendarRecordDetailLinear.getChildCount(); i ++) {
            RelativeLayout relativeLayout = (RelativeLayout) calendarRecordDetailLinear.getChildAt(i);
            ImageView recordDetailImage = relativeLayout.findViewWithTag((i + 1) + "");
            if (i + 1 == channel) {
                recordDetailImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.calendar_ppp_select_yes));
            }else {
                recordDetailImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.calendar_ppp_select_no));
            }
        }
        
        // Only isEvent 1 posts MessageEvent 30 with the channel; the clearing calls pass 0 so they
        // stay silent.
        if (isEvent == 1) {
            EventBus.getDefault().post(new MessageEvent<>(30,channel));
        }
    }

    /**
     * Syncs the UI to a channel set elsewhere. Channel 0 turns the love switch off, hides the
     * details and clears the marks without posting; 1 to 3 turn it on, show the details and select
     * that channel, which posts event 30. Other values do nothing. The getIsSelect checks skip a
     * switch that is already in the wanted state.
     */
    public void changeLoveDetail(int channel) {
        switch (channel) {
            case 0:
                if (loveSwitch.getIsSelect())
                    loveSwitch.selectFalse();
                calendarRecordDetailLinear.setVisibility(View.GONE);
                selectDetailChannel(-1,0);
                break;
            case 1:
            case 2:
            case 3:
                if (!loveSwitch.getIsSelect())
                    loveSwitch.selectTrue();
                calendarRecordDetailLinear.setVisibility(View.VISIBLE);
                selectDetailChannel(channel,1);
                break;
        }
    }

    /**
     * Passes the flag straight to the love switch's isNotAllowClick.
     */
    public void changeSwitchStatus(boolean isOpen) {
        loveSwitch.isNotAllowClick(isOpen);
    }
    /**
     * Shared by both switches; switchHint shows the supplied text as a toast.
     */
    private OnSelectListener switchListener = new OnSelectListener() {
        @Override
        public void switchHint(String s) {
            JUtils.Toast(s);
        }

        @Override
        public void getSwitchStatus(boolean isSelect, View view) {
            switch (view.getId()) {
                case R.id.loveSwitch:
                    // Reads the switch's own state rather than the isSelect argument. Turning it
                    // off hides the details, posts event 32 and clears the marks without posting
                    // event 30.
                    if (loveSwitch.getIsSelect()) {
                        calendarRecordDetailLinear.setVisibility(View.VISIBLE);
                    }else {
                        calendarRecordDetailLinear.setVisibility(View.GONE);
                        EventBus.getDefault().post(new MessageEvent<>(32));
                        selectDetailChannel(-1,0);
                    }
                    break;
                case R.id.pregedSwitch:
                    // Posts event 34 on every status change of this switch, in either direction.
                    EventBus.getDefault().post(new MessageEvent<>(34));
                    AnalyticsTracker.event(getContext(),"home_love_log_click","type=preparing_pregnancy_prompt");
                    break;
            }
        }
    };

    public void pregRestore() {
        // The field is null after the binding's unbind, so the check avoids calling into a cleared
        // view.
        if (pregedSwitch != null)
            pregedSwitch.selectFalse();
    }

}
