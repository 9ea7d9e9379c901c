/*
 * A banner view that builds a looping pager from a list of item maps and keeps a row of indicator
 * dots in step with it. setData stores the items and calls init. init inflates the layout, adds
 * one dot per item, and turns items into page views: images, or video players where a videoUrl is
 * present. It pads one or two items into more pages, hands them to BannerAdapter inside a
 * ViewPageImage, and starts the auto-scroll timer. The pager reports selections back as dot
 * indices through changeBannerD. The two boolean flags coordinate the timer between bannerStart,
 * bannerPause and the pending tick.
 */
package com.zy.circularviewpage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * banner轮播控件
 */
public
class CircularView extends RelativeLayout {

    /**
     * Page entries built by init and shared by reference with BannerAdapter; cleared on each
     * setData before rebuilding.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    private Context context;
    /**
     * isAutoUpdate says whether ticks should keep advancing; isAutoUpdateRun says a delayed tick
     * is already pending, so at most one chain of ticks runs.
     */
    private boolean isAutoUpdate = true;
    private boolean isAutoUpdateRun = false;
    private BannerAdapter bannerAdapter;
    private ViewPageImage headerView;
    /**
     * The caller's items as given, one per dot; trueImageNum holds their count and bounds the dot
     * loop.
     */
    private List<Map<String, Object>> listData;
    private int trueImageNum;
	private LinearLayout circularDLinear;

    private CircularPointInter circularPointInter;
    private int circularHeight;
    private boolean isAdjust = true;
    private int type;
    private int imageRadius;

    /**
     * Sets no height, so a later init sizes the banner to 0 pixels; the three-argument constructor
     * supplies one.
     */
    public CircularView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates an empty banner at the given height so the space is reserved before data arrives;
     * init replaces it.
     */
    public CircularView(Context context, int circularHeight, boolean isAdjust) {
        super(context);
        this.context = context;
        this.circularHeight = circularHeight;
        this.isAdjust = isAdjust;
        View inflate = LayoutInflater.from(context).inflate(R.layout.circular, null);
        RelativeLayout circularRel = inflate.findViewById(R.id.circular_rel);
        circularRel.getLayoutParams().height = circularHeight;
        addView(inflate);
    }

    public void setListener(CircularPointInter circularPointInter) {
        this.circularPointInter = circularPointInter;
    }

    /**
     * 停止自动轮播功能
     */
    public void setStopAutoUpdate() {
        isAutoUpdate = false;
    }
    /**
     * 暂停自动轮播功能
     */
    public void bannerPause() {
        isAutoUpdate = false;
    }
    /**
     * 开始自动轮播功能
     */
    public void bannerStart() {
        // Without data there is nothing to scroll, so the call is ignored.
        if (listData == null || listData.size() == 0) {
            return;
        }
        isAutoUpdate = true;
        // If a tick is still pending, for example after a pause and restart within 5 seconds, that
        // tick sees isAutoUpdate true again and carries on, so no second chain is started.
        if (!isAutoUpdateRun) {
            updateControl();
        }
    }

    public void setData(List<Map<String, Object>> list) {
        // An empty list leaves the current banner untouched.
        if (list.size() == 0) {
            return;
        }
        this.listData = list;
        trueImageNum = list.size();
        this.list.clear();
        init();
    }

    private void init() {
        // The context is cast to Activity, so it must be one; a destroyed activity skips the build
        // entirely.
        if (context == null ||
                ((Activity) context).isDestroyed()) {
            return;
        }
        // Drops the previous banner so repeated setData calls do not stack layouts.
        removeAllViews();
		View inflate = LayoutInflater.from(context).inflate(R.layout.circular, null);
		RelativeLayout circularRel = inflate.findViewById(R.id.circular_rel);
		circularRel.getLayoutParams().height = circularHeight;
		circularDLinear = inflate.findViewById(R.id.circular_d);
		RelativeLayout viewPageR = inflate.findViewById(R.id.circular_view);
		// One dot per real item, each starting with the unselected drawable.
		for (int i = 0; i < listData.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.ddd);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
			layoutParams.setMargins(0, 0, 10, 0);
			imageView.setLayoutParams(layoutParams);
			circularDLinear.addView(imageView);
		}
		// 第一次进入时，顶部焦点
		changeBannerD(0);
        // 广告创建view
        if (listData.size() == 1) {//只有一图
            // A single item becomes three identical pages so the pager has neighbours to swipe to.
            // Its dot index stays 0, since any position % 1 is 0.
            for (int j = 0; j < 3; j++) {
                ImageView imageView = new ImageView(context);
                if (this.isAdjust) {
                    imageView.setAdjustViewBounds(true);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                Glide.with(context).load(listData.get(0).get("imageUrl").toString()).placeholder(R.drawable.bg_image_place).error(R.drawable.bg_image_place).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                Map<String,Object> map = new HashMap<>();
                map.put("view",imageView);
                map.put("id",listData.get(0).get("id") == null ? "" : listData.get(0).get("id"));
                map.put("type",listData.get(0).get("type") == null ? "" : listData.get(0).get("type"));
                map.put("title",listData.get(0).get("title") == null ? "" : listData.get(0).get("title"));
                map.put("webUrl",listData.get(0).get("webUrl") == null ? "" : listData.get(0).get("webUrl"));
                list.add(j,map);
            }
        } else if (listData.size() == 2) {//两图
            // Two items become four pages alternating item 0, 1, 0, 1, so each real item has a
            // copy on both sides of the other.
            for (int j = 0; j < 4; j++) {
                ImageView imageView = new ImageView(context);
                if (this.isAdjust) {
                    imageView.setAdjustViewBounds(true);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                boolean isEven = j % 2 == 0;
                Glide.with(context).load(listData.get(isEven ? 0 : 1).get("imageUrl").toString()).placeholder(R.drawable.bg_image_place).error(R.drawable.bg_image_place).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                Map<String,Object> map = new HashMap<>();
                map.put("view",imageView);
                map.put("id",listData.get(isEven ? 0:1).get("id") == null ? "" : listData.get(isEven ? 0:1).get("id"));
                map.put("type",listData.get(isEven ? 0:1).get("type") == null ? "" : listData.get(isEven ? 0:1).get("type"));
                map.put("title",listData.get(isEven ? 0:1).get("title") == null ? "" : listData.get(isEven ? 0:1).get("title"));
                map.put("webUrl",listData.get(isEven ? 0:1).get("webUrl") == null ? "" : listData.get(isEven ? 0:1).get("webUrl"));
                list.add(j,map);
            }
        } else {
            for (int i = 0; i < listData.size(); i++) {
                // Entries with a videoUrl become a video player whose poster is loaded from
                // imageUrl; the others become images. Every entry needs an imageUrl, since
                // toString is called on it.
                if (listData.get(i).get("videoUrl") == null) {
                    // 初始化ImageView
                    ImageView imageView = new ImageView(context);
                    if (this.isAdjust) {
                        imageView.setAdjustViewBounds(true);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // 设置默认图片
                    // 使用Glide框架加载图片
                    Glide.with(context).load(listData.get(i).get("imageUrl").toString()).placeholder(R.drawable.bg_image_place).error(R.drawable.bg_image_place).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    Map<String,Object> map = new HashMap<>();
                    map.put("view",imageView);
                    map.put("id",listData.get(i).get("id") == null ? "" : listData.get(i).get("id"));
                    map.put("type",listData.get(i).get("type") == null ? "" : listData.get(i).get("type"));
                    map.put("title",listData.get(i).get("title") == null ? "" : listData.get(i).get("title"));
                    map.put("webUrl",listData.get(i).get("webUrl") == null ? "" : listData.get(i).get("webUrl"));
                    // 将图片装载到数组中
                    list.add(i,map);
                }else {
                    JzvdStd jzvdStd = new JzvdStd(context);
                    String title = "";
                    if (listData.get(i).get("title") != null) {
                        title = listData.get(i).get("title").toString();
                    }
                    jzvdStd.setUp(listData.get(i).get("videoUrl").toString(),
                            title, 0);
                    Glide.with(context).load(listData.get(i).get("imageUrl").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).into(jzvdStd.posterImageView);
                    Map<String,Object> map = new HashMap<>();
                    map.put("view",jzvdStd);
                    map.put("id",listData.get(i).get("id") == null ? "" : listData.get(i).get("id"));
                    map.put("type",listData.get(i).get("type") == null ? "" : listData.get(i).get("type"));
                    map.put("title",listData.get(i).get("title") == null ? "" : listData.get(i).get("title"));
                    map.put("webUrl",listData.get(i).get("webUrl") == null ? "" : listData.get(i).get("webUrl"));
                    list.add(i,map);
                }
            }
        }
        // 创建适配器对象
        bannerAdapter = new BannerAdapter(list, context,circularPointInter);
        // 设置广告数据适配器
        headerView = new ViewPageImage(context, bannerAdapter,trueImageNum, new CircularDBackInter() {
            @Override
            public void circularDBack(int position) {
                // Pager selections come back as a dot index and move the highlight.
                changeBannerD(position);
            }
        });
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, circularHeight);
        headerView.setLayoutParams(layoutParams);
        headerView.setAdapter(bannerAdapter);
        // 从条目数的整数倍处开始展示，便于向两侧滑动
        int startnum = list.size() * 100;
        headerView.setCurrentItem(startnum);
        // ViewPage 加载多页面
        headerView.setOffscreenPageLimit(-1);
        // 改变ViewPager的滚动速度
        new ViewPagerScrollerSpeed(context).initViewPagerScroll(headerView);
        // The pager goes inside the inflated container, which is added to this view only after it
        // is fully built.
        viewPageR.addView(headerView);
        // 添加广告视图
        addView(inflate);
        // Starts a timer only if auto-scroll is wanted and none is pending, so two chains never
        // advance the pager at once.
        if (isAutoUpdate && !isAutoUpdateRun) {
            // 启动自动轮播
            updateControl();
        }
    }
    // 滚条提示
    public void changeBannerD(int dannum){
        // Before any dots exist there is nothing to highlight.
        if(circularDLinear.getChildCount() == 0){
            return;
        }
        // Resets every dot and then marks dannum, which must be below the dot count.
        for (int i = 0; i < trueImageNum; i++) {
            circularDLinear.getChildAt(i).setBackgroundResource(R.drawable.ddd);
        }
        circularDLinear.getChildAt(dannum).setBackgroundResource(R.drawable.dd);
    }
    // 自动滚动
    public void updateControl() {
        // Set before posting, so bannerStart and init see a pending tick and do not start another.
        isAutoUpdateRun = true;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick advances one page and schedules the next, 5000 ms apart. When
                // auto-scroll is off or no pager exists, the chain ends and clears the running
                // flag so a later start can begin again.
                if (isAutoUpdate && headerView != null) {
                    headerView.setCurrentItem(headerView.getCurrentItem() + 1);
                    updateControl();
                } else {
                    isAutoUpdateRun = false;
                }
            }
        }, 5000);
    }

    /**
     * The pending tick sees isAutoUpdate false and ends the chain; both data lists are dropped.
     */
    public void bannerDestroy() {
        isAutoUpdate = false;
        listData = null;
        list = null;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Same as setData, but also stores type and imageRadius before rebuilding.
     */
    public void setData(List<Map<String, Object>> list, int type, int imageRadius) {
        if (list.size() == 0) {
            return;
        }
        this.listData = list;
        this.type = type;
        this.imageRadius = imageRadius;
        trueImageNum = list.size();
        this.list.clear();
        init();
    }
}
