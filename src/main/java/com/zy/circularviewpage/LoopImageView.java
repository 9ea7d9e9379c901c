/*
 * Builds a banner pager into a caller-supplied LinearLayout. The caller sets a height, a target
 * layout and a list of page entries, then calls show. show wraps the list in a BannerAdapter,
 * inflates the loop_image layout into the target and sizes it. It then adds a ViewPageImage that
 * treats the list size as the dot count and starts mid-range so swiping works both ways. Its click
 * and selection callbacks only write to the log.
 */
package com.zy.circularviewpage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

public class LoopImageView extends Activity {

    private OnLoopImageSelectListener onLoopImageSelectListener;
    private OnLoopImageClickListener onLoopImageClickListener;

    private List list;
    private Context context;
    private int height;
    private LinearLayout view;

    /**
     * Only stores the context; it must be an Activity, because show casts it.
     */
    public LoopImageView(Context context) {
        this.context = context;
    }

    public void setLoopImageViewHeight(int height) {
        this.height = height;
    }
    /**
     * The list goes straight to BannerAdapter, so its entries must be maps with a "view" key; view
     * is the parent the banner layout is added to. Both must be set before show.
     */
    public void setLoopImageViewAndList( LinearLayout view , List list) {
        this.view = view;
        this.list = list;
    }

    public void setLoopImageSelect(OnLoopImageSelectListener onLoopImageSelectListener) {
        this.onLoopImageSelectListener = onLoopImageSelectListener;
    }

    public void setLoopImageClick(OnLoopImageClickListener onLoopImageClickListener) {
        this.onLoopImageClickListener = onLoopImageClickListener;
    }

    public void show() {

        // The click callback here only logs the tapped id.
        BannerAdapter adapter = new BannerAdapter(list, context, new CircularPointInter() {
            @Override
            public void circularPointInter(String id, String type, String title, String url) {
                Log.i("asdasdasd","点击"+id);
            }
        });
        ((Activity) context).getLayoutInflater();
        View inflate = LayoutInflater.from(context).inflate(R.layout.loop_image, null);
        view.addView(inflate);

        View banner = inflate.findViewById(R.id.banner);
        // The height comes from setLoopImageViewHeight and stays 0 if that was never called.
        banner.getLayoutParams().height = height;

        // 获得ViewPage轮播控件的容器
        RelativeLayout headerView = inflate.findViewById(R.id.banner_verpage);
        // 创建ViewPage轮播控件
        ViewPageImage headerView1 = new ViewPageImage(context, adapter,list.size(), new CircularDBackInter() {
            @Override
            public void circularDBack(int position) {
                Log.i("asdasdasd","select"+position);
            }
        });
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, height);
        headerView1.setLayoutParams(layoutParams);
        headerView1.setAdapter(adapter);
        // Page 600 leaves room to swipe both ways. With 4 items it shows item 600 % 4 = 0; with 7
        // items it shows item 5.
        headerView1.setCurrentItem(600);
        headerView.addView(headerView1);

        changeBannerD(0);
    }

    /**
     * 自定义ViewPage轮播指示器
     */
    public void changeBannerD(int i) {

    }

    /**
     * 设置选中监听
     */
    public void setOnLoopImageSelectListener(OnLoopImageSelectListener onLoopImageSelectListener) {
        this.onLoopImageSelectListener = onLoopImageSelectListener;
    }

    public void setOnLoopImageClickListener(OnLoopImageClickListener onLoopImageClickListener) {
        this.onLoopImageClickListener = onLoopImageClickListener;
    }

    public interface BannerInter {
        void bannerInter(int i);
    }
    public interface OnLoopImageSelectListener {
        void onLoopImageSelect(String selectId);
    }
    public interface OnLoopImageClickListener {
        void onLoopImageClick(String clickId);
    }
}
