/*
 * Binds community post items into rows of a list on the user's own page. Each row shows the
 * author, view and reply counts, an optional topic label, up to three images or a video cover, and
 * a select icon for deleting. A selection list of post ids, passed in by the caller, decides which
 * icon each row shows. The shared click listener adds and removes ids in that list, and selectAll
 * and selectAllNo rewrite it and redraw every row. showDeleteImage switches the icons on or off
 * for all rows at once, and reloadListView replaces the data on page 0 and appends later pages.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;

//我的主页动态列表的适配器
public class MePageDTRecycleListAdapter extends BaseQuickAdapter<HomeCommunityItem, BaseViewHolder> {

    private Context context;
    private AppContext appContext;

    /**
     * The same list object is handed to the base adapter in the constructor; reloadListView clears
     * and appends to it before notifying.
     */
    private ArrayList<HomeCommunityItem> list;

    private boolean isShowDelete = false;

    private AdapterInter callBack;

    /**
     * Ids of selected posts, owned by the caller; this adapter adds, removes and clears entries in
     * place, so the caller always sees the current selection through its own reference.
     */
    private ArrayList selectList;

    /**
     * 显示或隐藏删除选择框
     */
    public void showDeleteImage(boolean isShowDelete){
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();  // 调用notifyDataSetChanged()函数整体调整
    }

    public MePageDTRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<HomeCommunityItem> list, AdapterInter callBack, ArrayList selectList) {
        super(layoutResId, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
        this.selectList = selectList;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCommunityItem item) {
        // Every binding sets the icon's visibility and image from current state, since a recycled
        // row may still show another post's selection.
        ImageView ivDelete = (ImageView) helper.getView(R.id.itemDeleteImage);
        if(isShowDelete){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }
        // The icon is chosen by whether this row's post id is in the selection list, so a toggled
        // selection or selectAll is shown again correctly after scrolling and redraws.
        if(selectList.contains(list.get(helper.getAdapterPosition()).getId())){
            ivDelete.setImageDrawable(context.getResources().getDrawable(R.drawable.user_select));
        }else{
            ivDelete.setImageDrawable(context.getResources().getDrawable(R.drawable.user_select_no));
        }

        helper.setText(R.id.textName,item.getNickname());
        helper.setText(R.id.textMark,item.getMarks());
        helper.setText(R.id.textDesc,item.getBrief());
        helper.setText(R.id.textCate,item.getName());
        helper.setText(R.id.textViews,item.getHitcount()+"人浏览");
        helper.setText(R.id.textReply,item.getCommentcount()+"人回复");
        // A non-null topic list shows only its first entry; visibility is set in both branches so
        // a recycled row does not keep an earlier topic label.
        if(item.getTalk() == null){
            helper.getView(R.id.talkTitleText).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.talkTitleText).setVisibility(View.VISIBLE);
            helper.setText(R.id.talkTitleText,item.getTalk().get(0).getTitle());
            // The topic colour arrives as comma-separated decimal channels, e.g. "255,128,0"
            // splits into three parts and gives Color.rgb(255, 128, 0).
            String rgb[] = item.getTalk().get(0).getColor().split(",");
            int colorCode = Color.rgb(Integer.parseInt(rgb[0]),
                    Integer.parseInt(rgb[1]),
                    Integer.parseInt(rgb[2]));
            ((TextView)helper.getView(R.id.talkTitleText)).setTextColor(colorCode);
            helper.getView(R.id.talkTitleText).setTag(item.getTalk().get(0).getId());
            helper.getView(R.id.talkTitleText).setOnClickListener(onClickListener);
        }
        ImageLoadGlide.loadImage(URLDecoder.decode(item.getLogo()), (ImageView) helper.getView(R.id.imageHead));
        ImageLoadGlide.loadImageCircle(URLDecoder.decode(item.getIcon()), (ImageView) helper.getView(R.id.imgCate));

        //是否是视频
        if(item.getIsvideo() == 0)
        {
            // Non-video post: the video block is hidden and the media URLs fill the image slots.
            helper.getView(R.id.videoRel).setVisibility(View.GONE);
            //是否是多图
            if (item.getMedia().size() != 0)
            {
                helper.getView(R.id.imageLinear).setVisibility(View.VISIBLE);
                int imageCount = item.getMedia().size();
                // Only three image views exist, so a post with five media entries still shows just
                // the first three.
                if(imageCount > 3)
                {
                    imageCount = 3;
                }
                for(int i = 0;i < imageCount; i++)
                {
                    ImageView imageView = null;
                    switch(i)
                    {
                        case 0:{
                            helper.getView(R.id.image1).setVisibility(View.VISIBLE);
                            imageView = helper.getView(R.id.image1);
                            break;
                        }
                        case 1:{
                            helper.getView(R.id.image2).setVisibility(View.VISIBLE);
                            imageView = helper.getView(R.id.image2);
                            break;
                        }
                        case 2:{
                            helper.getView(R.id.image3).setVisibility(View.VISIBLE);
                            imageView = helper.getView(R.id.image3);
                            break;
                        }
                    }
                    // A placeholder drawable is set first, then the decoded media URL is loaded
                    // into the same slot.
                    ImageLoadGlide.loadImageDrawableCircle(R.drawable.bg_image_place,imageView);
                    ImageLoadGlide.loadImageRadius(URLDecoder.decode(item.getMedia().get(i)), imageView);
                }
                // Unused slots become INVISIBLE rather than GONE, so they keep their layout space;
                // e.g. two images leave slot three blank but still reserved.
                if(imageCount == 1)
                {
                    helper.getView(R.id.image2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.image3).setVisibility(View.INVISIBLE);
                }
                if(imageCount == 2)
                {
                    helper.getView(R.id.image3).setVisibility(View.INVISIBLE);
                }
            }else{
                helper.getView(R.id.imageLinear).setVisibility(View.GONE);
            }
        }
        //视频
        else if(item.getIsvideo() == 1)
        {
            // Video post: images are hidden and the cover view is sized from the video's own width
            // and height before the cover loads.
            helper.getView(R.id.imageLinear).setVisibility(View.GONE);
            helper.getView(R.id.videoRel).setVisibility(View.VISIBLE);
            //根据视频宽度是否不小于高度，分为不同的绘制
            if(item.getWidth() >= item.getHeight()){
                helper.getView(R.id.videoImage).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.getView(R.id.videoImage).getLayoutParams().height = (int) ((JUtils.getScreenWidth() - JUtils.dip2px(60)) * ((float)item.getHeight()/(float)item.getWidth()));
            }else{
                // Portrait video is fixed at 275 dp high and scaled in width: a 720 by 1280 video
                // with dip2px(275) of 825 gets width 0.5625 * 825 = 464.
                helper.getView(R.id.videoImage).getLayoutParams().width = (int) (((float)item.getWidth()/(float)item.getHeight()) * JUtils.dip2px(275));
                helper.getView(R.id.videoImage).getLayoutParams().height = JUtils.dip2px(275);
            }
            ((ImageView)helper.getView(R.id.videoImage)).setAdjustViewBounds(true);
            if(item.getVideo() != null)
            {
                ImageLoadGlide.loadImageRadius(URLDecoder.decode(item.getVideo().getVideoimg()), (ImageView) helper.getView(R.id.videoImage));
            }
        }
        //进入用户详情
        helper.getView(R.id.relLeft).setTag(item.getUserid());
        helper.getView(R.id.relLeft).setOnClickListener(onClickListener);
        //进入帖子详情
        helper.getView(R.id.circleDetailRel).setTag(item.getId());
        // The tags set here carry the ids the shared listener reads: the post id for the detail
        // and delete views, and the user id for the left block.
        helper.getView(R.id.circleDetailRel).setOnClickListener(onClickListener);
        //删除
        helper.getView(R.id.itemDeleteImage).setTag(item.getId());
        helper.getView(R.id.itemDeleteImage).setOnClickListener(onClickListener);

        // When a callback was given, it is told each row's adapter position as the row binds, so
        // the last call reflects the most recently bound row.
        if(callBack!=null)
            callBack.setPosition(helper.getAdapterPosition());
    }

    /**
     * One listener serves all rows and reads the id from the clicked view's tag instead of
     * capturing an item, so it stays correct after rows are recycled.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Drawable.ConstantState temp = null;
            switch (v.getId()){
                //帖子详情
                case R.id.circleDetailRel :{
                    appContext.startActivity(TopicDetailActivity.class, context, v.getTag().toString());
                    MobclickAgent.onEvent(context, "circlePress", "帖子详情");
                    break;
                }
                case R.id.itemDeleteImage :{
                    ImageView imageView = (ImageView) v;
                    // Selection state is read from the icon itself. If its drawable shares a
                    // constant state with a freshly loaded unselected drawable, the row becomes
                    // selected and its post id is added; otherwise it is deselected and the id
                    // removed.
                    temp = imageView.getDrawable().getConstantState();
                    Drawable o =  context.getResources().getDrawable(R.drawable.user_select_no);
                    if(temp  == o.getConstantState()){
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user_select));
                        selectList.add(v.getTag());
                    }else{
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user_select_no));
                        // remove is called with the tag as an Object, so it removes the matching
                        // id rather than an element at an index.
                        selectList.remove(v.getTag());
                    }
                    break;
                }
            }
        }
    };

    /**
     * Rebuilds the selection from scratch with every loaded post's id, so no id appears twice,
     * then redraws all rows so each icon reads the new list.
     */
    public void selectAll(){
        selectList.clear();
        for(HomeCommunityItem item : list){
            selectList.add(item.getId());
        }
        this.notifyDataSetChanged();
    }

    /**
     * Empties the shared selection and redraws so every icon shows unselected.
     */
    public void selectAllNo(){
        selectList.clear();
        this.notifyDataSetChanged();
    }




    /**
     * 整体调整reloadListView
     * @param page
     * @param tempList
     */
    public void reloadListView(int page, ArrayList<HomeCommunityItem> tempList)
    {
        // Page 0 replaces the data and redraws everything; later pages append and announce only
        // the new range. With one header and 10 loaded posts, 5 new posts are reported as inserted
        // at 11 with count 5.
        int firstPosition = 0;
        if(page == 0)
        {
            list.clear();
        }else{
            // Measured before addAll, so it points at the first new row.
            firstPosition = list.size() + getHeaderViewsCount();
        }
        list.addAll(tempList);
        if(page == 0)
        {
            notifyDataSetChanged();//整体刷新
        }else{
            notifyItemRangeInserted(firstPosition, tempList.size());
        }
    }
}
