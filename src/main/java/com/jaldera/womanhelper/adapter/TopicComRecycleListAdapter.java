/*
 * Renders community posts as rows with the author, category and counts, plus either up to three
 * images or a single video cover. A tap opens either the author's page or the post detail. convert
 * shows or hides the media areas according to isvideo and sizes the video cover from the post's
 * width and height against the screen. The author and post ids go into view tags, and the shared
 * click listener starts the matching screen from them. reloadListView either replaces the list or
 * appends a page.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 主题组件的adapter
 */
public class TopicComRecycleListAdapter extends BaseQuickAdapter<HomeCommunityItem, BaseViewHolder> {

    private ArrayList<HomeCommunityItem> list;

    private Context context;

    private AppContext appContext;


    private AdapterInter callBack;


    public TopicComRecycleListAdapter(Context context, AppContext appContext, int item_layout_id, ArrayList<HomeCommunityItem> list, AdapterInter adapterInter) {
        super(item_layout_id, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;

        this.callBack = adapterInter;

    }


    @Override
    public void convert(BaseViewHolder helper, HomeCommunityItem item) {
        helper.setText(R.id.textName, item.getNickname());
        helper.setText(R.id.textMark, item.getMarks());
        helper.setText(R.id.textDesc, item.getBrief());
        helper.setText(R.id.textCate, item.getName());
        helper.setText(R.id.textViews, item.getHitcount() + "人浏览");
        helper.setText(R.id.textReply, item.getCommentcount() + "人回复");

        // The talk title is hidden in every row of this list.
        helper.getView(R.id.talkTitleText).setVisibility(View.GONE);

        //加载头像
        ImageLoadGlide.loadImage(URLDecoder.decode(item.getLogo()), (ImageView) helper.getView(R.id.imageHead));

        //加载分类的icon
        ImageLoadGlide.loadImageCircle(URLDecoder.decode(item.getIcon()), (ImageView) helper.getView(R.id.imgCate));




        //加载图片
        if (item.getIsvideo() == 0) {
            // For a post that is not a video, the video area is hidden and the image strip is
            // shown only if the media list has entries.
            helper.getView(R.id.videoRel).setVisibility(View.GONE);
            //动态图片

            if (item.getMedia().size() != 0) {
                helper.getView(R.id.imageLinear).setVisibility(View.VISIBLE);
                // Only three image slots exist, so the count is capped: 5 media entries show only
                // the first 3.
                int size = item.getMedia().size();
                if (size > 3) {
                    size = 3;
                }

                // Set by the switch on each pass; since i stays below 3, one case always matches
                // before the load.
                ImageView imagView = null;
                for (int i = 0; i < size; i++) {
                    switch (i) {
                        case 0 :
                            helper.getView(R.id.image1).setVisibility(View.VISIBLE);
                            imagView = (ImageView) helper.getView(R.id.image1);
                            break;
                        case 1 :
                            helper.getView(R.id.image2).setVisibility(View.VISIBLE);
                            imagView = (ImageView) helper.getView(R.id.image2);
                            break;
                        case 2 :
                            helper.getView(R.id.image3).setVisibility(View.VISIBLE);
                            imagView = (ImageView) helper.getView(R.id.image3);
                            break;
                    }

                    // The placeholder drawable is loaded into the slot before the real image.
                    ImageLoadGlide.loadImageDrawableCircle(R.drawable.bg_image_place, imagView);
                    ImageLoadGlide.loadImageRadius(URLDecoder.decode(item.getMedia().get(i)), imagView);
                }

                // Unused slots are made INVISIBLE rather than GONE, so they keep their space in
                // the layout.
                if (size == 1) {
                    helper.getView(R.id.image2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.image3).setVisibility(View.INVISIBLE);
                }

                if (size == 2) {
                    helper.getView(R.id.image3).setVisibility(View.INVISIBLE);
                }
            } else {
                helper.getView(R.id.imageLinear).setVisibility(View.GONE);
            }
        } else if (item.getIsvideo() == 1) {
            //动态视频
            helper.getView(R.id.imageLinear).setVisibility(View.GONE);
            // When isvideo is neither 0 nor 1, neither branch runs and both media areas keep the
            // visibility they already had.
            helper.getView(R.id.videoRel).setVisibility(View.VISIBLE);

            //设置视频的图片的宽高
            if (item.getWidth() >= item.getHeight()) {
                // A landscape or square video gets full width, with the height scaled by its
                // aspect ratio from the screen width less 60dp: on a 1080px screen at density 3, a
                // 1920x1080 video gives (1080-180)*0.5625, which is about 506px.
                helper.getView(R.id.videoImage).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.getView(R.id.videoImage).getLayoutParams().height = (int) ((JUtils.getScreenWidth() - JUtils.dip2px(60)) * ((float)item.getHeight() / item.getWidth()));
            }
            else {
                // A portrait video gets a fixed height of 275dp with the width scaled to match: a
                // 720x1280 video at 825px gives 0.5625*825, which is about 464px.
                helper.getView(R.id.videoImage).getLayoutParams().width = (int) (((float)item.getWidth() / item.getHeight()) * JUtils.dip2px(275));
                helper.getView(R.id.videoImage).getLayoutParams().height = JUtils.dip2px(275);
            }
            ((ImageView)helper.getView(R.id.videoImage)).setAdjustViewBounds(true);

            // The cover image is loaded only when video data is present.
            if(item.getVideo() != null) {
                ImageLoadGlide.loadImageRadius(URLDecoder.decode(item.getVideo().getVideoimg()), (ImageView) helper.getView(R.id.videoImage));
            }
        }



        // The author's user id is the argument later passed to the user page.
        helper.getView(R.id.relLeft).setTag(item.getUserid());
        helper.getView(R.id.relLeft).setOnClickListener(onClickListener);

        //点击详情
        helper.getView(R.id.circleDetailRel).setTag(item.getId());
        helper.getView(R.id.circleDetailRel).setOnClickListener(onClickListener);

        if (callBack != null) {
            callBack.setPosition(helper.getAdapterPosition());
        }
    }



    /**
     * 重新加载ListView
     * @param loadindex
     * @param storeInfo
     */
    public void  reloadListView(int loadindex, ArrayList<HomeCommunityItem> storeInfo){

        int position = 0;

        // A loadindex of 0 replaces the list; any other value appends a page.
        if(loadindex == 0){
            this.list.clear();
            position = 0;
        }
        else{
            // The insert position adds the header views to the item count, since adapter positions
            // include them.
            position = this.list.size() +this.getHeaderViewsCount();
        }
        this.list.addAll(storeInfo);

        if(loadindex == 0){
            notifyDataSetChanged();
        }
        else{
            notifyItemRangeInserted(position, storeInfo.size());
        }

    }



    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both branches pass the plain tag, so each tagged view must have a non-null id set in
            // convert.
            int id = v.getId();
            switch (id) {
                case R.id.relLeft :
                    //去用户主页
                    appContext.startActivity(OtherUserDetailActivity.class, context, new String[]{v.getTag().toString()});
                    break;
                case R.id.circleDetailRel :
                    appContext.startActivity(TopicDetailActivity.class, context, new String[]{v.getTag().toString()});
                    // Analytics records the tap with a label naming the post-detail target.
                    MobclickAgent.onEvent(context, "circlePress", "帖子详情");
                    break;
            }

        }
    };

}
