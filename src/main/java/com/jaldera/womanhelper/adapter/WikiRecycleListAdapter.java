/*
 * Lists wiki articles mixed with ad rows, using one layout per row type. Content rows show a
 * rounded thumbnail sized from the screen width, a title, marks text and a view count, and open
 * the article's detail screen when tapped. Ad rows load a middle ad into a container, but only
 * when the app config turns that slot on and the Context is an Activity. The load is posted and
 * runs only if the view is still bound to the same position. reloadListView replaces or appends
 * pages in the row list.
 */
package com.jaldera.womanhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.wikiList.Datum;
import com.jaldera.womanhelper.bean.wikiList.WikiListRow;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.List;

/**
 * 热门知识分类，列表适配器
 *
 */
public class WikiRecycleListAdapter extends BaseMultiItemQuickAdapter<WikiListRow, BaseViewHolder> {

    private List<WikiListRow> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;
    /**
     * Thumbnail size shared by every content row, fixed once in the constructor.
     */
    private int width = 0;
    private int height = 0;

    public WikiRecycleListAdapter(Context context, AppContext appContext, List<WikiListRow> rows, AdapterInter callBack) {
        super(rows);
        this.list = rows;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
        // The width is a third of the screen and the height is 70% of that: on a 1080-pixel-wide
        // screen this gives 360 by 252, with the cast truncating any fraction.
        width = JUtils.getScreenWidth() / 3;
        height = (int) (width * 0.7f);
        // Each row's item type picks its layout, and TYPE_AD rows are bound by bindAdItem instead
        // of the content code.
        addItemType(WikiListRow.TYPE_CONTENT, R.layout.wiki_list_item);
        addItemType(WikiListRow.TYPE_AD, R.layout.wiki_list_ad_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiListRow item) {
        if (helper.getItemViewType() == WikiListRow.TYPE_AD){
            bindAdItem(helper);
            return;
        }
        Datum bean = item.getDatum();
        // A row without a Datum gets no binding and no position report.
        if (bean != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.image);
            // The view's layout size is set to the same width and height passed to the image load,
            // which uses a corner radius of 3.
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;

            ImageLoadGlide.loadImageRadiusWidthAndHeight(StringUtils.getURLDecoder(bean.getPic()), (ImageView) helper.getView(R.id.image),
                    3, width, height);
            helper.setText(R.id.titleText, bean.getTitle());
            helper.setText(R.id.timeText, bean.getMarks());
            helper.setText(R.id.lookNumText, bean.getHit() + "次浏览");

            // The wiki id travels to the click handler as the row's tag.
            helper.getView(R.id.linear).setTag(bean.getId());
            helper.getView(R.id.linear).setOnClickListener(onClickListener);
            if (this.callBack != null) {
                this.callBack.setPosition(helper.getAdapterPosition());
            }
        }
    }

    private void bindAdItem(BaseViewHolder helper) {
        final LinearLayout adLinear = (LinearLayout) helper.getView(R.id.adLinear);
        // The ad loader needs an Activity, so with any other Context the slot is emptied and
        // hidden.
        if (!(context instanceof Activity)) {
            adLinear.removeAllViews();
            adLinear.setVisibility(View.GONE);
            return;
        }
        Data data = appContext.getAppConfig();
        // The ad shows only when the config exists, the middle ad switch equals 1, and the adtype
        // list has a non-null entry at index 1 with a nonzero type; if any check fails, the slot
        // is emptied and hidden.
        if (data == null || data.getMiddleAd() == null || data.getMiddleAd().getMiddleAdSwitch() != 1
                || data.getMiddleAd().getAdtype() == null || data.getMiddleAd().getAdtype().size() <= 1
                || data.getMiddleAd().getAdtype().get(1) == null || data.getMiddleAd().getAdtype().get(1).getType() == 0) {
            adLinear.removeAllViews();
            adLinear.setVisibility(View.GONE);
            return;
        }
        Object adLinearTag = adLinear.getTag();
        final int curPosition = helper.getAdapterPosition();
        // Skips the reload when this container already holds ad views for the same position, so a
        // rebind of that row keeps its loaded ad.
        if (adLinearTag != null && ((Integer) adLinearTag).intValue() == curPosition && adLinear.getChildCount() > 0) {
            return;
        }
        // The plain tag serves the reuse check above, and R.id.id_temp1 is the marker the posted
        // task checks.
        adLinear.setTag(curPosition);
        adLinear.setTag(R.id.id_temp1, curPosition);
        if (adLinear.getLayoutParams() != null) {
            adLinear.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        adLinear.removeAllViews();
        // The load waits until the view's message queue runs it; if the view has been rebound to
        // another row by then, id_temp1 no longer equals curPosition and the stale load is
        // dropped.
        adLinear.post(new Runnable() {
            @Override
            public void run() {
                Object adLinearNewTag = adLinear.getTag(R.id.id_temp1);
                if (adLinearNewTag instanceof Integer && ((Integer) adLinearNewTag).intValue() == curPosition) {
                    // Loads into adLinear for ad slot 1, the same adtype index checked above.
                    appContext.loadAdMiddleTop((Activity) context, adLinear, 1, true);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear:
                    // Opens the detail screen for the tagged wiki id and logs an analytics event
                    // that names this list as the source.
                    appContext.startActivity(WikiDetailActivity.class, context, v.getTag().toString());
                    AnalyticsTracker.event(context, "wiki_item_click", "from=wiki_list");
                    break;
            }
        }
    };

    /**
     * Page 0 replaces the rows and redraws everything, while other pages append.
     */
    public void reloadListView(int page, List<WikiListRow> listView) {
        int position = 0;

        if (page == 0) {
            list.clear();
        } else {
            // Header views are not counted here: with 10 rows present, 10 appended rows are
            // announced as inserted at positions 10 to 19.
            position = list.size();
        }
        list.addAll(listView);

        // 加载更多, 才不会刷新所有item
        if (page == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, listView.size());
        }
    }

}
