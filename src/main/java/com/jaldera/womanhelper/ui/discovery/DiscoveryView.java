/*
 * Builds the Discovery tab as a custom LinearLayout. On construction it inflates its layout, binds
 * the views and fills them in order: a local block of two portable tools, the tool sections
 * decrypted from the discovery request, an optional recommended course, and a middle ad. The tool
 * sections and the local block share toolLinear, where the local block is told apart by its view
 * tag and kept first. EventBus registration follows window attachment, so ad-removal events reach
 * the view only while it is attached.
 */
package com.jaldera.womanhelper.ui.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.CourseItemData;
import com.jaldera.womanhelper.bean.discovery.Datum;
import com.jaldera.womanhelper.bean.discovery.DiscoveryCategoryItem;
import com.jaldera.womanhelper.bean.discovery.DiscoveryFaXian;
import com.jaldera.womanhelper.bean.discovery.MainClass;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.ContentConfig;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.portabletools.PortableDiscoveryEntryPolicy;
import com.jaldera.womanhelper.portabletools.babynaming.BabyNamingActivity;
import com.jaldera.womanhelper.portabletools.meihua.MeihuaFortuneActivity;
import com.jaldera.womanhelper.ui.course.CourseDetailActivity;
import com.jaldera.womanhelper.ui.course.courseMainNew.CourseMainAndPurseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryView extends LinearLayout {

    /**
     * Icon URLs for the two local tools, indexed in the same order as the titles in
     * updatePortableToolsBlock.
     */
    private static final String PORTABLE_MEIHUA_ICON_URL = "http://img.cdn-host.example/home/tools/sndy_0528.png!132x132";
    private static final String PORTABLE_BABY_ICON_URL = "http://img.cdn-host.example/home/tools/bbqm_0528.png!132x132";
    /**
     * Tag on the local tools block; findViewWithTag and the cleanup loop in show(String) both
     * match on this one object.
     */
    private static final Object PORTABLE_TOOLS_TAG = "portable_tools_local";
    /**
     * Ad slot number used both when requesting the middle ad and when filtering ad-removal events,
     * so the two must stay equal.
     */
    private static final int DISCOVERY_AD_POSITION = 3;

    @BindView(R.id.toolLinear)
    LinearLayout toolLinear;//动态添加工具类
    @BindView(R.id.courseLinear)
    LinearLayout courseLinear;
    @BindView(R.id.adLinear)
    LinearLayout adLinear;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AppContext appContext;


    //重试
    private int repeatCount = 0;


    /**
     * Both constructors end in setupView, so the view is built whether it is created in code or
     * from XML.
     */
    public DiscoveryView(Context context) {
        super(context);
        setupView(context);
    }

    public DiscoveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }


    /**
     * Inflates with a null root and then adds the view with MATCH_PARENT on both axes. The
     * ButterKnife binding must run before initData, which uses the bound fields.
     */
    public void setupView(Context context) {
        appContext = (AppContext) context.getApplicationContext();
        View view = View.inflate(getContext(), R.layout.tab_view_discovery, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);

        initData();
    }

    /**
     * Starts the local block and all three loads. The course request is sent only when the app
     * config exists and its discover-course switch equals 1.
     */
    public void initData() {
        //添加刷新和加载
        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));

        updatePortableToolsBlock();
        //加载网络
        loadNet();

        Data data = appContext.getAppConfig();
        if (data != null) {
            ContentConfig config = data.getContentConfig();
            if (config != null
                    && config.getDiscoverCourseSwitch() == 1) {

                loadNetCourseRecommend();
            }
        }

        loadMiddleAd();
    }

    /**
     * Adds or removes the local tools block to match PortableDiscoveryEntryPolicy. It is safe to
     * call repeatedly: a block that already exists is kept, and one that the policy no longer
     * allows is removed.
     */
    private void updatePortableToolsBlock() {
        View existingPortableToolsView = toolLinear.findViewWithTag(PORTABLE_TOOLS_TAG);
        if (!PortableDiscoveryEntryPolicy.shouldShowPortableDiscoveryTools(appContext.getAppConfig())) {
            if (existingPortableToolsView != null) {
                toolLinear.removeView(existingPortableToolsView);
            }
            return;
        }
        if (existingPortableToolsView != null) {
            return;
        }
        // Any exception while building the block is only logged, so the tab still loads without
        // it.
        try {
            View view = View.inflate(getContext(), R.layout.discovery, null);
            view.setTag(PORTABLE_TOOLS_TAG);
            TextView titleText = (TextView) view.findViewById(R.id.titleText);
            TextView hintText = (TextView) view.findViewById(R.id.hintText);
            TextView adFlagText = (TextView) view.findViewById(R.id.adFlagText);
            LinearLayout contentLinear = (LinearLayout) view.findViewById(R.id.contentLinear);

            titleText.setText(R.string.portable_tools_section_title);
            hintText.setText(R.string.portable_tools_section_hint);
            // Clears the ad marker because this block is local content.
            adFlagText.setText("");

            // Uses four columns even with two tools, so these tiles match the size of the network
            // tool tiles. With a 1080 px screen and dip2px(20) = 60, each tile is (1080 - 60) / 4
            // = 255 px square.
            int hNum = 4;
            int width = (JUtils.getScreenWidth() - JUtils.dip2px(10 * 2)) / hNum;
            int height = width;

            LinearLayout hLinear = new LinearLayout(getContext());
            hLinear.setOrientation(LinearLayout.HORIZONTAL);
            hLinear.setPadding(0, 0, 0, JUtils.dip2px(10));
            contentLinear.addView(hLinear);

            List<Integer> titleRes = Arrays.asList(
                    R.string.portable_tool_meihua_title,
                    R.string.portable_tool_baby_name_title
            );
            String[] iconUrls = new String[]{
                    PORTABLE_MEIHUA_ICON_URL,
                    PORTABLE_BABY_ICON_URL
            };
            int[] fallbackIcons = new int[]{
                    R.drawable.tab_discovery,
                    R.drawable.tab_me
            };
            for (int i = 0; i < titleRes.size(); i++) {
                RelativeLayout item = (RelativeLayout) View.inflate(getContext(), R.layout.home_tool_item, null);
                hLinear.addView(item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                item.setLayoutParams(layoutParams);

                LinearLayout imageLinear = (LinearLayout) item.findViewById(R.id.imageLinear);
                // Centers an icon box 50 dp smaller than the tile; with dip2px(50) = 150 at that
                // density the box is 105 px.
                RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(width - JUtils.dip2px(50), height - JUtils.dip2px(50));
                imageparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imageLinear.setLayoutParams(imageparams);

                ImageView imageView = (ImageView) item.findViewById(R.id.tool_image);
                TextView textView = (TextView) item.findViewById(R.id.tool_text);
                textView.setText(titleRes.get(i));

                // The fallback drawable is used only when loadImage throws while being called, not
                // when an image later fails to download.
                try {
                    GlideImageLoad.loadImage(iconUrls[i], imageView);
                } catch (Exception e) {
                    imageView.setImageResource(fallbackIcons[i]);
                    Log.i("DiscoveryView", "portable icon load fail: " + e);
                }
                // Copies the index so the lambda gets an effectively final value; index 0 opens
                // MeihuaFortuneActivity and index 1 opens BabyNamingActivity.
                int index = i;
                item.setOnClickListener(v -> {
                    getContext().startActivity(new Intent(
                            getContext(),
                            index == 0 ? MeihuaFortuneActivity.class : BabyNamingActivity.class));
                });
            }
            // Inserted at index 0 so the local block sits above every network section.
            toolLinear.addView(view, 0);
        } catch (Exception e) {
            Log.i("DiscoveryView", "updatePortableToolsBlock: " + e);
        }
    }

    /**
     * Sends the discovery request; the response goes to show(String). A request error does nothing
     * here, so retries happen only when handling the response throws.
     */
    public void loadNet() {
        String toolUrl = URLManager.getInstance().getURLDiscovery();
        VolleyUtils.getInstance().okGetRequestMethodCache(toolUrl, new StringCallBack() {
            @Override
            public void getStringData(String string) {

                show(string);
            }

            @Override
            public void errorMsg(String string) {

            }

            @Override
            public void getBimtapData(Bitmap bimtapData) {

            }
        });
    }

    /**
     * Decrypts the response, parses it as MainClass, and renders sections only when the code
     * equals "E00000000" and data is present. Any exception from decrypting, parsing or rendering
     * goes to the catch block, which re-requests up to three times.
     */
    public void show(String response) {
        try {
            String responseDES = DESUtil.decryptText(response);
            final MainClass mainClass = appContext.fromJson(responseDES, MainClass.class);
            if (mainClass != null && mainClass.getCode().equals("E00000000")) {
                Datum datum_mainClass = mainClass.getData();
                if (datum_mainClass != null) {
                    // Drop the network sections of an earlier attempt and keep the local block.
                    for (int i = toolLinear.getChildCount() - 1; i >= 0; i--) {
                        if (!PORTABLE_TOOLS_TAG.equals(toolLinear.getChildAt(i).getTag())) {
                            toolLinear.removeViewAt(i);
                        }
                    }
                    if (datum_mainClass.getToolLife() != null) {
                        show(datum_mainClass.getToolLife());
                    }
                    //怀孕状态
                    if ("0".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                        show(datum_mainClass.getToolPreg());
                        show(datum_mainClass.getToolPreging());
                        show(datum_mainClass.getToolPreged());
                    } else if ("1".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                        show(datum_mainClass.getToolPreging());
                        show(datum_mainClass.getToolPreg());
                        show(datum_mainClass.getToolPreged());
                    } else {
                        show(datum_mainClass.getToolPreged());
                        show(datum_mainClass.getToolPreg());
                        show(datum_mainClass.getToolPreging());
                    }
                    //加载数组
                    if (datum_mainClass.getToolOther() != null) {
                        show(datum_mainClass.getToolOther());
                    }
                    if (datum_mainClass.getToolTest() != null) {
                        show(datum_mainClass.getToolTest());
                    }
                    // Runs the policy check again after the sections are rebuilt, so the local
                    // block is added or removed to match the current app config.
                    updatePortableToolsBlock();
                }
            }
        } catch (Exception e) {

            // The fourth failure shows a toast instead of retrying.
            repeatCount++;
            if (repeatCount <= 3) {
                loadNet();
            } else {
                JUtils.Toast("数据获取异常，请关闭页面重试");
            }
        }
    }

    /**
     * Renders the toolLife section of the first datum in the list that has one, then stops; an
     * empty list, or one with no such section, renders nothing. The five methods below work the
     * same way for their own sections.
     */
    public void toolLife(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolLife() != null) {
                show(list.get(i).getToolLife());
                return;
            }
        }
    }

    public void preg(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolPreg() != null) {
                show(list.get(i).getToolPreg());
                return;
            }
        }
    }

    public void pregIng(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolPreging() != null) {
                show(list.get(i).getToolPreging());
                return;
            }
        }
    }

    public void pregEd(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolPreged() != null) {
                show(list.get(i).getToolPreged());
                return;
            }
        }
    }

    public void toolOther(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolOther() != null) {
                show(list.get(i).getToolOther());
                return;
            }
        }
    }

    public void toolTest(List<Datum> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getToolTest() != null) {
                show(list.get(i).getToolTest());
                return;
            }
        }
    }

    /**
     * Appends one titled section to toolLinear in call order. A section whose open flag is 0 is
     * skipped.
     */
    public void show(DiscoveryFaXian discoveryFaXian) throws Exception {
        if (discoveryFaXian.getOpen() == 0)
            return;


        View v = View.inflate(getContext(), R.layout.discovery, null);
        toolLinear.addView(v);
        TextView titleText = (TextView) v.findViewById(R.id.titleText);
        TextView hintText = (TextView) v.findViewById(R.id.hintText);
        TextView adFlagText = (TextView) v.findViewById(R.id.adFlagText);
        LinearLayout contentLinear = (LinearLayout) v.findViewById(R.id.contentLinear);

        titleText.setText(discoveryFaXian.getCategoryName());
        hintText.setText(discoveryFaXian.getSubCategoryName());
        // An ad flag of 1 shows the ad label; any other value leaves the label as set in the
        // layout.
        if (discoveryFaXian.getIsAdFlag() == 1) { //如果是广告
            adFlagText.setText("广告");
        }

        showTool(discoveryFaXian.getCategoryItem(), contentLinear);
    }


    /**
     * Lays the items out in rows of four equal square tiles. The list is cleared first so a
     * repeated call replaces the grid, and a null or empty list leaves it empty.
     */
    public void showTool(final List<DiscoveryCategoryItem> list, LinearLayout contentLinear) throws Exception {
        //添加的时候先移除
        contentLinear.removeAllViews();
        if (list == null || list.size() == 0)
            return;

        int hNum = 4;
        int width = (JUtils.getScreenWidth() - JUtils.dip2px(10 * 2)) / hNum;
        int height = width;

        // Row count is the ceiling of size / 4; for example, 10 items give ceil(2.5) = 3 rows.
        int vNum = (int) Math.ceil(list.size() / (double) hNum * 1.0);

        for (int v = 0; v < vNum; v++) {

            LinearLayout hLinear = new LinearLayout(getContext());
            hLinear.setOrientation(LinearLayout.HORIZONTAL);

            // Bottom padding goes on the last row only, so rows sit flush and the grid keeps space
            // below.
            if (v == vNum - 1)
                hLinear.setPadding(0, 0, 0, JUtils.dip2px(10));
            contentLinear.addView(hLinear);

            // getCurHNum supplies how many tiles this row gets; v * hNum + h must stay below
            // list.size() for the get calls that follow.
            int showNum = StringUtils.getCurHNum(list.size(), hNum, vNum, v);

            for (int h = 0; h < showNum; h++) {
                RelativeLayout item = (RelativeLayout) View.inflate(getContext(), R.layout.home_tool_item, null);
                hLinear.addView(item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                item.setLayoutParams(layoutParams);

                LinearLayout imageLinear = (LinearLayout) item.findViewById(R.id.imageLinear);
                RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(width - JUtils.dip2px(50), height - JUtils.dip2px(50));
                imageparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imageLinear.setLayoutParams(imageparams);

                ImageView imageView = (ImageView) item.findViewById(R.id.tool_image);
                TextView textView = (TextView) item.findViewById(R.id.tool_text);
                // Maps the row and column to the list position; row 2, column 1 gives 2 * 4 + 1 =
                // 9.
                int index = v * hNum + h;
                textView.setText(list.get(index).getItemName());

                String url = StringUtils.getURLDecoder(list.get(index).getItemIcon());
                try {
                    GlideImageLoad.loadImage(url, imageView);
                } catch (Exception e) {
                    Log.i("showTool-GlideImageLoad", e.toString());
                }

                // The item is stored as the tile's tag, and the click handler reads it back from
                // the clicked view. The cast of getContext() to Activity requires this view to
                // have been inflated with an Activity context.
                item.setTag(list.get(index));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DiscoveryCategoryItem discoveryCategoryItem = (DiscoveryCategoryItem) v.getTag();
                        appContext.jumpTypeToolDiscovery(
                                (Activity) getContext(),
                                discoveryCategoryItem.getIsWeb(),
                                discoveryCategoryItem.getItemName(),
                                discoveryCategoryItem.getItemUrl(),
                                discoveryCategoryItem.getAppid(),
                                "discoveryTool");
                    }
                });
            }

        }


    }


    /**
     * Requests recommended courses with the user's token; the response goes to showCourse, and a
     * request error does nothing here.
     */
    public void loadNetCourseRecommend() {
        String url = URLManager.getInstance().getURLCourseRecommend(appContext.getToken());

        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {

                showCourse(string);
            }

            @Override
            public void errorMsg(String string) {

            }

            @Override
            public void getBimtapData(Bitmap bimtapData) {

            }
        });

    }

    /**
     * The response is returned as an EncryptionMain whose code must be 0. Its data field is
     * decrypted and parsed into a course list, and only the first course is rendered into a card.
     */
    public void showCourse(String response) {
        //首先判断是不是有数据的
        EncryptionMain main = appContext.fromJson(response, EncryptionMain.class);
        if (main == null)
            return;
        if (main.getCode() != 0)
            return;
        String dataJson = DESUtil.decryptText(main.getData());

        // TypeToken keeps the generic ArrayList<CourseItemData> type so Gson can build
        // CourseItemData elements.
        java.lang.reflect.Type type = new TypeToken<ArrayList<CourseItemData>>() {
        }.getType();


        List<CourseItemData> courseList = appContext.gson.fromJson(dataJson, type);

        // Cleared before the list is checked, so an empty or null list leaves the course area
        // empty instead of keeping an older card.
        courseLinear.removeAllViews();

        //加入数据
        if (courseList != null && !courseList.isEmpty()) {

            LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.discovery_course_recommend, null);
            courseLinear.addView(linearLayout);

            //margin
            LinearLayout.LayoutParams params = (LayoutParams) linearLayout.getLayoutParams();
            params.leftMargin = JUtils.dip2px(10);
            params.rightMargin = JUtils.dip2px(10);
            params.bottomMargin = JUtils.dip2px(10);
            linearLayout.setLayoutParams(params);
            final CourseItemData data = courseList.get(0);
            LinearLayout contentLinear = (LinearLayout) linearLayout.findViewById(R.id.courseContentLinear);
            View itemView = View.inflate(getContext(), R.layout.discovery_course_list_title_item, null);

            contentLinear.addView(itemView);
            ImageView image = (ImageView) itemView.findViewById(R.id.image);
            TextView imageDescText = (TextView) itemView.findViewById(R.id.imageDescText);
            final TextView titleText = (TextView) itemView.findViewById(R.id.titleText);
            final TextView descText = (TextView) itemView.findViewById(R.id.descText);
            TextView cateText = (TextView) itemView.findViewById(R.id.cateText);
            TextView countText = (TextView) itemView.findViewById(R.id.countText);
            TextView vipTitleText = (TextView) itemView.findViewById(R.id.vipTitleText);
            TextView changePriceText = (TextView) itemView.findViewById(R.id.changePriceText);
            TextView statusText = (TextView) itemView.findViewById(R.id.statusText);

            //宽高比 270 * 204
            image.getLayoutParams().width = JUtils.dip2px(80);
            // Width is fixed at 80 dp, and the height is derived from that width using the 204 and
            // 270 ratio values.
            image.getLayoutParams().height = StringUtils.getHeightFromWidth(JUtils.dip2px(80), 204, 270);

            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getCoverPic()), image);
            imageDescText.setText(data.getCateName());
            titleText.setText(data.getTitle());
            descText.setText(data.getBrief());

            // Posted so the code runs after layout, when getLineCount reflects the real wrapping.
            // A one-line title lets the description use two lines, otherwise the split is two and
            // one, so the text block stays three lines.
            titleText.post(new Runnable() {
                @Override
                public void run() {
                    int lineNum = titleText.getLineCount();
                    if (lineNum == 1) {
                        titleText.setLines(1);//标题
                        descText.setLines(2);//描述
                    } else {
                        titleText.setLines(2);//标题
                        descText.setLines(1);//描述
                    }
                }
            });


            // Shows the update count when it is positive; for example, 3 gives "已更新3课", while 0
            // with 12 chapters gives "共12课".
            if (data.getUpdateChapterNumber() > 0)
                countText.setText("已更新" + data.getUpdateChapterNumber() + "课");
            else
                countText.setText("共" + data.getChapterCount() + "课");


            // A VIP price of 0 hides the VIP label and shows the total price greyed out and struck
            // through; otherwise the VIP price is shown.
            if (data.getVipIntegral() == 0) {
                vipTitleText.setVisibility(GONE);
                changePriceText.setTextColor(getResources().getColor(R.color.grey_CCCCCC));
                changePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                changePriceText.setText("" + data.getTotalIntegral());
            } else {
                changePriceText.setText("" + data.getVipIntegral());
            }


            //课程类型图标 0 音频  1 视频 2 音频和视频
            Drawable drawableLeft = getResources().getDrawable(R.drawable.course_audio);
            Drawable drawableRight = getResources().getDrawable(R.drawable.course_video);
            //一定要进行setBounds操作,否则会在控件上显示不出Drawable,
            switch (data.getIsvideo()) {
                case 0:
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    cateText.setCompoundDrawables(drawableLeft, null, null, null);
                    break;
                case 1:
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    cateText.setCompoundDrawables(drawableRight, null, null, null);
                    break;
                case 2:
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    cateText.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                    cateText.setCompoundDrawablePadding(JUtils.dip2px(5));
                    break;
            }

            // Share state takes priority: it hides both price views and shows the share text. Next
            // comes bought, which shows the chapter count or "已购买", and then the price or the free
            // text.
            if (data.getIsshare() == 1) {
                vipTitleText.setVisibility(GONE);
                changePriceText.setVisibility(GONE);//价格
                statusText.setText(data.getShareDesc());//提示
            } else if (data.getIsbuy() == 1) {
                if (data.getChapterCount() > 0)
                    statusText.setText("已听" + data.getChapterCount() + "课");
                else
                    statusText.setText("已购买");
            } else {
                if (data.getIsfree() == 0)
                    statusText.setText("购买:" + data.getIntegral());
                else
                    statusText.setText(data.getFreedesc());
            }

            // The course id is stored as a tag and passed as a string to the detail screen.
            itemView.setTag(data.getId());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.startActivity(CourseDetailActivity.class, getContext(), view.getTag().toString());
                }
            });
            linearLayout.findViewById(R.id.tool_linear).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card's header area opens the course main screen with the argument 1.
                    appContext.startActivity(CourseMainAndPurseActivity.class, getContext(), 1);
                }
            });
        }
    }

    /**
     * 中部广告
     */
    public void loadMiddleAd() {

        // A VIP record of "1" clears and hides the ad area; any other value asks AppContext to
        // load the ad for slot 3 into adLinear.
        if ("1".equals(SharedPreUtil.getInstance().getVipRecord())) {
            if (adLinear.getChildCount() > 0) {
                adLinear.removeAllViews();
            }
            adLinear.setVisibility(GONE);
        } else {
            appContext.loadAdMiddleTop((Activity) getContext(), adLinear, DISCOVERY_AD_POSITION);
        }

    }

    /**
     * Runs on the main thread because it changes views. It reacts only to events of type 390 whose
     * position matches this view's ad slot, and then clears and hides the ad area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRemoved(MessageEvent messageEvent) {
        if (messageEvent.getType() != 390) {
            return;
        }
        if (messageEvent.getPosition() != DISCOVERY_AD_POSITION) {
            return;
        }
        adLinear.removeAllViews();
        adLinear.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check prevents registering twice, which EventBus rejects, when the view
        // is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so the bus no longer holds this view or delivers events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
