/*
 * News list adapter that picks one of four row layouts by item type and sizes its images from the
 * screen width. The sizes are computed once in the constructor and applied in convert. Tapping a
 * row opens NewsDetailActivity with the item id taken from the row's tag and records an analytics
 * event. reloadListView replaces the list for the first page or appends later pages and reports
 * only the inserted range.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.homeNewsCateList.NewsListItem;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.home.news.NewsDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/*
 * 资讯列表-->Adapter
 * */
public class NewsRecycleListAdapter extends BaseMultiItemQuickAdapter<NewsListItem, BaseViewHolder> {

    private Context context;
    private AppContext appContext;
    private ArrayList<NewsListItem> list;
    private AdapterInter callBack;
    /**
     * Image sizes in pixels, fixed at construction, so a later change in screen width does not
     * resize them.
     */
    private int width = 0, height = 0;
    private int widthType2 = 0, heightType2 = 0;
    private int widthType3 = 0, heightType3 = 0;

    public NewsRecycleListAdapter(Context con, AppContext app, ArrayList<NewsListItem> datalist, AdapterInter ada) {
        super(datalist);
        list = datalist;
        context = con;
        appContext = app;
        callBack = ada;

        // Type 1 thumbnail: a 1080 px wide screen gives 360 × 288.
        width = JUtils.getScreenWidth()/3;
        height = (int) (width*0.8f);

        // Type 2 large image: full width minus 20 dp; at 3 px per dp, 1080 − 60 = 1020 wide and
        // 510 high.
        widthType2 = JUtils.getScreenWidth() - JUtils.dip2px(20);
        heightType2 = (int) (widthType2*0.5);

        // Type 3 image, one of three in a row: (1080 − 120) / 3 = 320 wide and 256 high at 3 px
        // per dp.
        widthType3 = (JUtils.getScreenWidth() - JUtils.dip2px(40))/3;
        heightType3 = (int) (widthType3*0.8);

        // These keys must match the item types the NewsListItem entries report, or the base
        // adapter cannot find a layout for the row.
        addItemType(0, R.layout.news_type0_item);
        addItemType(1, R.layout.news_type1_item);
        addItemType(2, R.layout.news_type2_item);
        addItemType(3, R.layout.news_type3_item);
    }

    @Override
    protected void convert( BaseViewHolder mHolder, NewsListItem data) {
        //根据type的不同，设置不同的图片
        switch (mHolder.getItemViewType()) {
            // Type 0 layouts have no image to load.
            case 0:
                break;
            case 1:   //1-1张图
                ImageView imageType1 = mHolder.getView(R.id.image);
                imageType1.getLayoutParams().width = width;
                imageType1.getLayoutParams().height = height;
                // Types 1 and 2 read the first image, and type 3 reads the first three, so the
                // item must hold at least that many.
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getImgs().get(0)), imageType1);
                break;
            case 2:   //2-一张大图
                ImageView imageType2 = mHolder.getView(R.id.image);
                imageType2.getLayoutParams().width = widthType2;
                imageType2.getLayoutParams().height = heightType2;
                ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getImgs().get(0)), imageType2);
                break;
            case 3:   //3-三张小图
                ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getImgs().get(0)), mHolder.getView(R.id.image1), widthType3, heightType3);
                ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getImgs().get(1)), mHolder.getView(R.id.image2), widthType3, heightType3);
                ImageLoadGlide.loadImageWidthAndHeight(StringUtils.getURLDecoder(data.getImgs().get(2)), mHolder.getView(R.id.image3), widthType3, heightType3);
                break;
        }

        TextView titleText = mHolder.getView(R.id.titleText);
        titleText.setText(data.getArticleTitle());
        TextView fromText = mHolder.getView(R.id.fromText);
        fromText.setText(data.getMediaName());
        TextView timeText = mHolder.getView(R.id.timeText);
        timeText.setText(data.getTime());

        // The click listener reads this tag as the article id.
        mHolder.getView(R.id.rootLinear).setTag(data.getId());
        mHolder.getView(R.id.rootLinear).setOnClickListener(click);

        if (callBack != null) {
            callBack.setPosition(mHolder.getAdapterPosition());
        }
    }


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag text is passed as the single element of the argument array.
            appContext.startActivity(NewsDetailActivity.class, context, new String[]{view.getTag().toString()});
            MobclickAgent.onEvent(context,"newsPress","新闻详情点击");
        }
    };


    //更新新闻列表
    public void reloadListView(int index, ArrayList<NewsListItem> addData) {
        //第一页说明是从0的位置添加进去的
        int pos = 0;
        if (index == 0) {
            list.clear();
        }else{
            // The insert position counts existing rows plus headers: 20 items and no header put
            // the first new row at 20.
            pos = list.size()+getHeaderViewsCount();
        }

        list.addAll(addData);

        if (index == 0) {
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(pos, addData.size());
        }
    }
}
