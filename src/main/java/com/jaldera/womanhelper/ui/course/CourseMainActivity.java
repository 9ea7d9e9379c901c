/*
 * Builds the course home screen from three GET requests, each filling its own container under a
 * pull-to-refresh scroll view: a banner carousel, a grid of category tiles, and titled sections of
 * course rows. Every response takes the same path: parse the envelope, continue only when its code
 * is 0, DES-decrypt the data field, and parse the resulting JSON into a list of beans. Each show
 * method clears its container before rebuilding, so a pull refresh, which reruns all three loads,
 * replaces content rather than appending it. The banner's auto-play is started and paused with the
 * activity lifecycle.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.main.CourseBanner;
import com.jaldera.womanhelper.bean.course.main.CourseCate;
import com.jaldera.womanhelper.bean.course.main.ListCourse;
import com.jaldera.womanhelper.bean.course.main.ListData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.circularviewpage.CircularPointInter;
import com.zy.circularviewpage.CircularView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * The activity handles its own refresh and load-more callbacks, but only refresh does any work,
 * because load-more is switched off in initData.
 */
public class CourseMainActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.scrollLinear)
    LinearLayout scrollLinear;
    @BindView(R.id.bannerLinear)
    LinearLayout bannerLinear;
    @BindView(R.id.cateLinear)
    LinearLayout cateLinear;
    @BindView(R.id.listLinear)
    LinearLayout listLinear;

    /**
     * Holds the current banner carousel. It is null until the first successful banner response and
     * is replaced on each later one, so every use checks it for null.
     */
    private CircularView circularView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_main);
        // Binding must follow setContentView, because the generated binding looks the views up
        // from the window's decor view.
        ButterKnife.bind(this);

        initData();
    }

    public void initData(){

        barTitle.setText("宝妈学堂");

        swiperefreshlayout.setSwipeStyle(3);//设置主题样式
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);
        // With load-more disabled, a swipe never reaches the empty onLoadMore.
        swiperefreshlayout.setLoadMoreEnabled(false);
        // The spinner shows during the first load and is cleared by closeRefresh as soon as any of
        // the three requests answers.
        swiperefreshlayout.setRefreshing(true);

        // The three requests run independently and may finish in any order. Each callback calls
        // closeRefresh, so the spinner stops at the first response or error, not after all three.
        loadNetBanner();
        loadNetCate();
        loadNetList();
    }

    //广告
    public void loadNetBanner(){

        String url = URLManager.getInstance().getURLCourseMainBanner();

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                showBanner(string);

                closeRefresh();
            }

            @Override
            public void errorMsg(String string) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    /**
     * A null envelope, a non-zero code or a null decrypted list leaves the current banner in
     * place.
     */
    public void showBanner(String data){
        // appContext.fromJson parses the outer envelope, and the gson call below parses the
        // decrypted payload.
        EncryptionMain modelMain = appContext.fromJson(data, EncryptionMain.class);
        if (modelMain != null){
            if (modelMain.getCode() == 0){

                String jsonData = DESUtil.decryptText(modelMain.getData());
                // The TypeToken keeps the generic element type, so Gson builds CourseBanner
                // objects rather than maps.
                ArrayList<CourseBanner> listBanner = appContext.gson.fromJson(jsonData, new TypeToken<ArrayList<CourseBanner>>(){}.getType());

                if (listBanner != null){

                    //销毁广告
                    if (bannerLinear.getChildCount() != 0){
                        // The old carousel gets its own bannerDestroy call and the field is
                        // cleared before its view is removed and a new one is built.
                        if (circularView != null){
                            circularView.bannerDestroy();
                            circularView = null;
                        }
                        bannerLinear.removeAllViews();
                    }

                    ArrayList<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
                    int bannerWidth = 0;
                    int bannerHeight = 0;
                    for(int i=0; i<listBanner.size(); i++) {
                        Map<String, Object> map = new HashMap<>();

                        map.put("imageUrl", StringUtils.getURLDecoder(listBanner.get(i).getPic()));
                        map.put("id", listBanner.get(i).getId());
                        // Only imageUrl and id carry values, and the click listener below reads
                        // only the id.
                        map.put("type", null);
                        map.put("title", null);
                        map.put("webUrl", null);

                        listData.add(map);

                        // The carousel height comes from the first banner's width and height
                        // together with the screen width.
                        bannerWidth = listBanner.get(0).getWidth();
                        bannerHeight = listBanner.get(0).getHeight();
                    }

                    circularView = new CircularView(this, StringUtils.getHeightFromWidth(JUtils.getScreenWidth(), bannerWidth, bannerHeight), false);
                    circularView.setBgColor(Color.WHITE);
                    bannerLinear.addView(circularView);
                    circularView.setListener(new CircularPointInter() {
                        @Override
                        public void circularPointInter(String id, String type, String title, String webUrl) {
                            // Opens the course detail page for the tapped slide's id.
                            startActivity(CourseDetailActivity.class, null, id);
                        }
                    });

                    circularView.setData(listData, 1, 5);


                }
            }
        }
    }

    //导航栏目
    public void loadNetCate(){

        String url = URLManager.getInstance().getURLCourseMainCategory();

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                showCate(string);

                closeRefresh();
            }

            @Override
            public void errorMsg(String string) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    /**
     * Lays the categories out three per row, with each row a horizontal LinearLayout added to
     * cateLinear. An empty or null list leaves cateLinear empty.
     */
    public void showCate(String data){
        EncryptionMain modelMain = appContext.fromJson(data, EncryptionMain.class);
        if (modelMain != null){
            if (modelMain.getCode() == 0){

                String jsonData = DESUtil.decryptText(modelMain.getData());
                ArrayList<CourseCate> listCate = appContext.gson.fromJson(jsonData, new TypeToken<ArrayList<CourseCate>>(){}.getType());

                if (listCate != null){


                    cateLinear.removeAllViews();
                    if (listCate != null && listCate.size() != 0){

                        int space = 3;
                        int screenWidth = JUtils.getScreenWidth();
                        // Width per tile is a third of the screen minus 24dp, less the 7dp right
                        // margin. For example, if the screen is 1080px, dip2px(24) gives 72 and
                        // dip2px(7) gives 21, then (1080 - 72) / 3 - 21 = 315.
                        int width = (screenWidth - JUtils.dip2px(24))/space - JUtils.dip2px(7) ;
                        // Tile height follows from that width and the 150/84 pair.
                        int height = StringUtils.getHeightFromWidth(width, 150, 84);

                        // Counts the rows needed, rounded up. For example, 7 categories give
                        // ceil(7 / 3.0) = 3 rows, and the last row holds one tile.
                        int hNum = (int) Math.ceil(listCate.size()/3.0);

                        for (int i=0; i<hNum; i++) {

                            LinearLayout li = new LinearLayout(this);
                            li.setOrientation(LinearLayout.HORIZONTAL);
                            li.setBackgroundColor(getResources().getColor(R.color.white));
                            // Only the last row gets 8dp of bottom padding.
                            if (i == (hNum - 1)){
                                li.setPadding(0, 0, 0, JUtils.dip2px(8));
                            }
                            cateLinear.addView(li);

                            // The tile count for this row comes from getCurHNum, given the total,
                            // the column count, the row count and the row index. It must keep
                            // i*3+i2 inside the list.
                            int eachHNum = StringUtils.getCurHNum(listCate.size(), space, hNum, i);
                            for (int i2=0; i2<eachHNum; i2++) {

                                ImageView imageView = new ImageView(this);
                                li.addView(imageView);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                                // The 7dp right and bottom margins match the 7dp subtracted per
                                // tile in the width above.
                                layoutParams.setMargins(0, 0, JUtils.dip2px(7), JUtils.dip2px(7));
                                imageView.setLayoutParams(layoutParams);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                // Uses a row-major index: with three columns, row 2, column 0 is
                                // item 6.
                                int arrayIndex = i*space + i2;
                                ImageLoadGlide.loadImageRadius(StringUtils.getURLDecoder(listCate.get(arrayIndex).getPic()), imageView);
                                // The plain tag holds the category name and the id_temp tag holds
                                // its id. The click handler reads both back from the view instead
                                // of capturing loop variables.
                                imageView.setTag(listCate.get(arrayIndex).getName());
                                imageView.setTag(R.id.id_temp, listCate.get(arrayIndex).getId());
                                imageView.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(CourseCateListActivity.class, null, view.getTag().toString(), view.getTag(R.id.id_temp).toString());
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }
    }

    //列表分类
    public void loadNetList(){

        String url = URLManager.getInstance().getURLCourseMainList();

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                showList(string);

                closeRefresh();
            }

            @Override
            public void errorMsg(String string) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    /**
     * Rebuilds listLinear with one section per ListData. A null decrypted list leaves the old
     * sections in place.
     */
    public void showList(String data){
        EncryptionMain modelMain = appContext.fromJson(data, EncryptionMain.class);
        if (modelMain != null){
            if (modelMain.getCode() == 0){

                String jsonData = DESUtil.decryptText(modelMain.getData());
                ArrayList<ListData> listModel = appContext.gson.fromJson(jsonData, new TypeToken<ArrayList<ListData>>(){}.getType());

                if (listModel != null){

                    listLinear.removeAllViews();

                    for (ListData listItem : listModel) {

                        showListTitle(listItem);
                    }

                }
            }
        }
    }
    /**
     * A section whose course list is null is skipped entirely, title included. Tapping the title
     * opens the category list, using the same name and id tag pair as the category tiles.
     */
    public void showListTitle(ListData data){
        if (data.getListCourse() != null){
            LinearLayout li = (LinearLayout)View.inflate(this, R.layout.course_list_title, null);
            listLinear.addView(li);

            TextView titleText = li.findViewById(R.id.titleText);
            titleText.setText(data.getName());
            titleText.setTag(data.getName());
            titleText.setTag(R.id.id_temp, data.getId());
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CourseCateListActivity.class, null, v.getTag().toString(), v.getTag(R.id.id_temp).toString());
                }
            });

            // Course rows go into the inflated section layout li, not directly into listLinear.
            for (ListCourse listCourse: data.getListCourse()) {
                showListItem(li, listCourse);
            }
        }
    }
    public void showListItem(LinearLayout li, ListCourse data){

        View item = View.inflate(this, R.layout.course_list_title_item, null);
        li.addView(item);

        ImageView image = item.findViewById(R.id.image);
        TextView imageDescText = item.findViewById(R.id.imageDescText);
        TextView titleText = item.findViewById(R.id.titleText);
        TextView descText = item.findViewById(R.id.descText);
        TextView cateText = item.findViewById(R.id.cateText);
        TextView countText = item.findViewById(R.id.countText);
        TextView vipTitleText = item.findViewById(R.id.vipTitleText);
        TextView changePriceText = item.findViewById(R.id.changePriceText);
        TextView statusText = item.findViewById(R.id.statusText);

        // The cover is fixed at 80dp wide, with its height derived from that width and the 204/270
        // pair.
        image.getLayoutParams().width = JUtils.dip2px(80);
        image.getLayoutParams().height = StringUtils.getHeightFromWidth(JUtils.dip2px(80), 204, 270);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCoverPic()), image);

        imageDescText.setText(data.getCateName());
        titleText.setText(data.getTitle());
        descText.setText(data.getBrief());
        // The line count is known only after layout, so the check is posted. A one-line title
        // gives the description two lines; otherwise the title gets two and the description one,
        // keeping three lines of text either way.
        titleText.post(new Runnable() {
            @Override
            public void run() {
                if (titleText.getLineCount() == 1){
                    titleText.setLines(1);
                    descText.setLines(2);
                } else {
                    titleText.setLines(2);
                    descText.setLines(1);
                }
            }
        });

        //countText
        if (data.getUpdateChapterNumber() > 0){
            // A positive updated-chapter count takes precedence over the total chapter count.
            countText.setText("已更新" + data.getUpdateChapterNumber() + "课");
        } else {
            countText.setText("共" + data.getChapterCount() + "课");
        }

        //vip积分和普通积分
        if (data.getVipIntegral() == 0){
            // With no VIP integral, the VIP label is hidden and the total integral is shown grey
            // and struck through.
            vipTitleText.setVisibility(View.GONE);
            changePriceText.setTextColor(getResources().getColor(R.color.grey_CCCCCC));
            changePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            changePriceText.setText("" + data.getTotalIntegral());
        } else {
            changePriceText.setText("" + data.getVipIntegral());
        }

        //音频/视频
        Drawable audio = getResources().getDrawable(R.drawable.course_audio);
        Drawable video = getResources().getDrawable(R.drawable.course_video);
        // setCompoundDrawables draws with each drawable's own bounds, so every drawable is sized
        // to its minimum dimensions first. Case 2 puts audio on the left and video on the right
        // with 5dp padding. Any other Isvideo value leaves cateText's drawables as inflated.
        switch (data.getIsvideo()){
            case 0://音频
                audio.setBounds(0, 0, audio.getMinimumWidth(), audio.getMinimumHeight());
                cateText.setCompoundDrawables(audio, null, null, null);
                cateText.setCompoundDrawablePadding(0);
                break;
            case 1://视频
                video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
                cateText.setCompoundDrawables(video, null, null, null);
                cateText.setCompoundDrawablePadding(0);
                break;
            case 2://音频和视频
                audio.setBounds(0, 0, audio.getMinimumWidth(), audio.getMinimumHeight());
                video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
                cateText.setCompoundDrawables(audio, null, video, null);
                cateText.setCompoundDrawablePadding(JUtils.dip2px(5));
                break;

        }

        //是分享课程
        if (data.getIsshare() == 1){
            // Shared courses hide both price views and show the share text in place of the
            // purchase state.
            vipTitleText.setVisibility(View.GONE);
            changePriceText.setVisibility(View.GONE);
            statusText.setText(data.getShareDesc());
        } else {
            //购买/听课

            if (data.getIsbuy() == 1){ //已购买
                // A bought course shows the chapter count when it is above zero, otherwise a
                // purchased label. An unbought course shows the free description when Isfree is
                // non-zero, otherwise the purchase integral.
                if (data.getChapterCount() > 0){
                    statusText.setText("已听"+data.getChapterCount()+"课");
                } else {
                    statusText.setText("已购买");
                }
            } else {
                if (data.getIsfree() != 0){
                    statusText.setText(data.getFreedesc());
                } else {
                    statusText.setText("购买:" + data.getIntegral());
                }
            }
        }

        // The course id is stored on the row, so the listener reads it back from the tapped view.
        item.setTag(data.getId());
        item.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                startActivity(CourseDetailActivity.class, null, view.getTag().toString());
            }
        });
    }

    /**
     * Both banner controls do nothing until a banner has been built.
     */
    public void bannerPause(){
        if (circularView != null){
            circularView.bannerPause();
        }
    }
    public void bannerStart(){
        if (circularView != null){
            circularView.bannerStart();
        }
    }

    /**
     * Wired through the generated binding, which attaches a debouncing click listener to barBack.
     */
    @OnClick({R.id.barBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Reruns all three loads. Each show method clears its own container first, so content is
        // replaced.
        loadNetBanner();
        loadNetCate();
        loadNetList();
    }

    /**
     * Does nothing, since load-more is disabled in initData.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Called from all six request callbacks. The null check covers a response arriving after
     * unbind has cleared the field.
     */
    public void closeRefresh(){
        if (swiperefreshlayout != null){
            swiperefreshlayout.setRefreshing(false);//取消刷新
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onResume() {
        // Banner play and the analytics page timer start here and stop in onPause under the same
        // course_main key, so the two methods must stay paired.
        super.onResume();
        //广告
        bannerStart();
        //统计
        AnalyticsTracker.pageStart("course_main");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: it pauses the banner and ends the course_main page.
        super.onPause();
        //广告
        bannerPause();
        //统计
        AnalyticsTracker.pageEnd("course_main");
        AnalyticsTracker.pause(this);
    }
}
