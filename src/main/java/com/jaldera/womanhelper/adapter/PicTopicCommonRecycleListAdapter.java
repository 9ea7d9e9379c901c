/*
 * Binds paged topic entries from one shared list into a multi-type RecyclerView adapter. The view
 * type picks the layout: no media, one to nine image slots, or a video cover. convert fills the
 * header, text, like and comment areas through showItemContent, then wires the media views. Their
 * click listeners turn the entry's media into JSON for a full-screen viewer. Like taps and sent
 * comments post EventBus messages, then patch both the visible row views and the same list entries
 * in place, so a later rebind shows the same state without a reload. setRelationUserAndBaby must
 * be called before a comment is sent, because addEva builds the commenter label from it.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.Comment;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.ListVideo;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.PictureTopicItem;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.PictureTopicMediaItem;
import com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList.VisitorItem;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.babyPicture.babyPicDetail.BabyPicTopicDetailActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zy.photoview.PictureScaleActivity;
import com.zy.photoview.been.ImageScaleData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 宝宝图册--话题--分页列表 adapter
 */

public class PicTopicCommonRecycleListAdapter extends BaseMultiItemQuickAdapter<PictureTopicItem, BaseViewHolder> {

    /**
     * The list also passed to super. Every in-place update below (likes, comments, paging,
     * removal) edits this list. It is indexed by data position, which is adapter position minus
     * the header count.
     */
    private ArrayList<PictureTopicItem> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;
    /**
     * Label put in front of comments that addEva adds locally. It stays null until
     * setRelationUserAndBaby is called.
     */
    private String relationUserAndBaby;
    /**
     * Prefix joined to the analytics labels sent from the detail and comment clicks, for example
     * flagPress + "-帖子详情".
     */
    private String flagPress;
    private int off;
    /**
     * One 20x20 dp params object shared by every liker avatar ImageView this adapter creates. Its
     * left margin is set to 4 dp each time it is used.
     */
    private LinearLayout.LayoutParams visitorParams;

    public PicTopicCommonRecycleListAdapter(Context context, AppContext appContext, ArrayList<PictureTopicItem> list, AdapterInter callBack, String flagPress) {
        super(list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
        this.flagPress = flagPress;

        off = JUtils.dip2px(1);
        visitorParams = new LinearLayout.LayoutParams(JUtils.dip2px(20), JUtils.dip2px(20));

        // 布局类型：0 无图，1-9 图片张数，10 视频
        addItemType(0, R.layout.pic_topic_list_item_type0);
        addItemType(1, R.layout.pic_topic_list_item_type1);
        addItemType(2, R.layout.pic_topic_list_item_type2);
        addItemType(3, R.layout.pic_topic_list_item_type3);
        addItemType(4, R.layout.pic_topic_list_item_type4);
        addItemType(5, R.layout.pic_topic_list_item_type5);
        addItemType(6, R.layout.pic_topic_list_item_type6);
        addItemType(7, R.layout.pic_topic_list_item_type7);
        addItemType(8, R.layout.pic_topic_list_item_type8);
        addItemType(9, R.layout.pic_topic_list_item_type9);
        // The view type must equal the number of image slots in its layout, because
        // bindDataToImageAndClick loops from 0 up to the type value. The type itself comes from
        // the PictureTopicItem, not from this adapter.
        addItemType(10, R.layout.pic_topic_list_item_type10);
    }


    /**
     * Must run before the first local comment: addEva reads this value's length to build the
     * colored span.
     */
    public void setRelationUserAndBaby(String relationUserAndBaby) {
        this.relationUserAndBaby = relationUserAndBaby;
    }

    /**
     * Runs for each bound row. It fills the common areas first, then the media for the view type,
     * then reports the row's adapter position to the callback. For type 10, only the first video
     * of the entry is shown.
     */
    @Override
    public void convert(BaseViewHolder helper, PictureTopicItem item) {

        // 公共布局
        showItemContent(helper, item);

        switch (helper.getItemViewType()) {
            case 0:
                // 没有图片布局
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                bindDataToImageAndClick(helper, item, helper.getItemViewType());
                break;

            case 10:
                // 视频布局
                ImageView videoImage = helper.getView(R.id.videoImage);
                // With a null video list, the cover is left unloaded and gets no click listener.
                if (item.getListVideo() != null) {
                    ListVideo listVideo = item.getListVideo().get(0);
                    ImageLoadGlide.loadImageRadiusVideoImage(StringUtils.getURLDecoder(listVideo.getPic()), videoImage);

                    // id_temp holds the media index 0, and id_temp1 holds the raw adapter
                    // position, header rows included. videoScaleClick subtracts
                    // getHeaderLayoutCount itself. The image path instead stores an already
                    // adjusted position.
                    videoImage.setTag(R.id.id_temp, 0);
                    videoImage.setTag(R.id.id_temp1, helper.getAdapterPosition());
                    videoImage.setOnClickListener(videoScaleClick);
                }
                break;
        }

        // Hands the owner each bound row's adapter position, header rows included, after binding
        // is done.
        if (callBack != null) {
            callBack.setPosition(helper.getAdapterPosition());
        }
    }


    /**
     * Fills the views shared by all eleven layouts, so every layout must contain each id looked up
     * here. Rows are recycled, so each visibility is set in both branches and the avatar and reply
     * containers are cleared before being refilled. Otherwise a previous entry's avatars, replies
     * or hidden views would show through.
     */
    public void showItemContent(BaseViewHolder helper, PictureTopicItem itemData) {

        ImageView imageHead = helper.getView(R.id.imageHead);
        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(itemData.getLogo()), imageHead);

        helper.setText(R.id.textName, itemData.getRname());
        helper.setText(R.id.timeText, itemData.getStrrecord_time());
        helper.setText(R.id.dayText, "宝宝" + itemData.getStr_birthday());

        TextView textDesc = helper.getView(R.id.textDesc);
        if (StringUtils.isEmpty(itemData.getBrief())) {
            textDesc.setVisibility(View.GONE);
        } else {
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setText(itemData.getBrief());
        }

        helper.setText(R.id.friendTimeText, itemData.getStr_publishtime());

        LinearLayout zanLinear = helper.getView(R.id.zanLinear);
        TextView evaCountText = helper.getView(R.id.evaCountText);
        TextView zanCountText = helper.getView(R.id.zanCountText);
        TextView milepostText = helper.getView(R.id.milepostText);
        TextView titleText = helper.getView(R.id.titleText);
        // Type 1 entries show the title in milepostText and hide titleText. Other types show it in
        // titleText, which is hidden when the title is empty.
        if (itemData.getType() == 1) {
            titleText.setVisibility(View.GONE);
            milepostText.setVisibility(View.VISIBLE);
            milepostText.setText(itemData.getTitle());
        } else {
            titleText.setVisibility(View.VISIBLE);
            milepostText.setVisibility(View.GONE);

            if (StringUtils.isEmpty(itemData.getTitle())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(itemData.getTitle());
            }
        }
        // The comment count text is set in every case, but which views appear depends on
        // goodcount. For example, 3 comments and 0 likes writes "3", yet hides evaCountText and
        // the like row and shows zanCountText instead.
        evaCountText.setText(itemData.getCommentcount() + "");
        if (itemData.getGoodcount() > 0) {
            evaCountText.setVisibility(View.VISIBLE);
            zanCountText.setVisibility(View.GONE);
            zanLinear.setVisibility(View.VISIBLE);
        } else {
            evaCountText.setVisibility(View.GONE);
            zanCountText.setVisibility(View.VISIBLE);
            zanLinear.setVisibility(View.GONE);
        }
        // 赞人头像
        LinearLayout zanPersonLinear = helper.getView(R.id.zanPersonLinear);
        // Rebuilds the liker avatars from scratch on each bind. Each avatar's id_temp tag holds
        // that liker's user id, and deleteZanHeadImage later compares that tag against the token.
        zanPersonLinear.removeAllViews();
        if (itemData.getListUpUser() != null) {
            for (VisitorItem item : itemData.getListUpUser()) {
                ImageView visitorImage = new ImageView(context);
                zanPersonLinear.addView(visitorImage);
                visitorImage.setLayoutParams(visitorParams);
                visitorParams.leftMargin = JUtils.dip2px(4);
                ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(item.getLogo()), visitorImage);
                visitorImage.setTag(R.id.id_temp, item.getUserid());
            }
        }
        TextView zanText = helper.getView(R.id.zanText);
        // Written as the integer followed by 赞. addZanHeadImage and deleteZanHeadImage parse it
        // back by stripping 赞, so this format must stay a bare integer plus 赞.
        zanText.setText(itemData.getGoodcount() + "赞");

        ImageView zanImage = helper.getView(R.id.zanImage);
        // islike 0 shows the unliked icon; any other value shows the liked icon.
        if (itemData.getIslike() == 0) {
            zanImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_topic_list_zan_n));
        } else {
            zanImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_topic_list_zan_y));
        }

        // 评论区
        LinearLayout evaLinear = helper.getView(R.id.evaLinear);
        LinearLayout replyLinear = helper.getView(R.id.replyLinear);
        TextView seeMoreEvaText = helper.getView(R.id.seeMoreEvaText);
        // A null comment list hides the whole area. A non-null list keeps it visible even when the
        // list is empty.
        if (itemData.getComment() == null) {
            evaLinear.setVisibility(View.GONE);
        } else {
            evaLinear.setVisibility(View.VISIBLE);
            // Cleared only on this branch. When the area is hidden, addEva clears it before
            // showing the first local comment.
            replyLinear.removeAllViews();

            // At most the first two comments are inflated. The dark span runs from 0 to name
            // length plus one, so it ends just after the colon. For the name "Mom" it covers
            // indices 0 to 3, "Mom:", and the content keeps the layout's color.
            for (int i = 0; i < itemData.getComment().size() && i < 2; i++) {
                View evaView = LayoutInflater.from(context).inflate(R.layout.pic_topic_list_eva_item, null);
                replyLinear.addView(evaView);
                TextView replyItemText = evaView.findViewById(R.id.replyItemText);
                SpannableString spannableString = new SpannableString(itemData.getComment().get(i).getRname() + ": " + itemData.getComment().get(i).getContent());
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_222222)), 0, itemData.getComment().get(i).getRname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                replyItemText.setText(spannableString);
            }

            if (itemData.getCommentcount() >= 2) {
                seeMoreEvaText.setVisibility(View.VISIBLE);
            } else {
                seeMoreEvaText.setVisibility(View.GONE);
            }
        }

        // 设置监听、数据
        helper.getView(R.id.circleDetailRel).setTag(itemData.getId());
        helper.getView(R.id.circleDetailRel).setTag(R.id.id_temp, itemData.getBid());
        helper.getView(R.id.circleDetailRel).setOnClickListener(onClickListener);

        helper.getView(R.id.zanImage).setTag(itemData.getId());
        helper.getView(R.id.zanImage).setTag(R.id.id_temp, itemData.getBid());
        helper.getView(R.id.zanImage).setTag(R.id.id_temp1, itemData.getIslike());
        helper.getView(R.id.zanImage).setOnClickListener(onClickListener);

        helper.getView(R.id.zanCountText).setTag(itemData.getId());
        helper.getView(R.id.zanCountText).setTag(R.id.id_temp, itemData.getBid());
        helper.getView(R.id.zanCountText).setTag(R.id.id_temp1, 0);
        helper.getView(R.id.zanCountText).setOnClickListener(onClickListener);

        helper.getView(R.id.evaCountText).setTag(itemData.getId());
        helper.getView(R.id.evaCountText).setTag(R.id.id_temp, itemData.getBid());
        helper.getView(R.id.evaCountText).setOnClickListener(onClickListener);

        helper.getView(R.id.seeMoreEvaText).setTag(itemData.getId());
        helper.getView(R.id.seeMoreEvaText).setTag(R.id.id_temp, itemData.getBid());
        helper.getView(R.id.seeMoreEvaText).setOnClickListener(onClickListener);

        // A new listener replaces the old one on every bind. It reads the entry from the tag for
        // the event fields and passes the captured itemData id to addEva; both come from the same
        // bind.
        EditText editText = helper.getView(R.id.editText);
        editText.setTag(itemData);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; returning false for others leaves default
                // handling in place. Event code 550 carries bid, userid, "0", an empty string,
                // topic id and the text. The text is read before setText("") clears it, and addEva
                // shows the comment at once without waiting for any reply.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    PictureTopicItem dataItem = (PictureTopicItem) v.getTag();

                    MessageEvent messageEvent = new MessageEvent(550);
                    messageEvent.setFlag(dataItem.getBid() + "");
                    messageEvent.setFlag1(dataItem.getUserid() + "");
                    messageEvent.setFlag2("0");
                    messageEvent.setFlag3("");
                    messageEvent.setFlag4(dataItem.getId() + "");
                    messageEvent.setFlag5(editText.getText().toString());
                    EventBus.getDefault().post(messageEvent);

                    addEva(editText, itemData.getId(), editText.getText().toString());
                    editText.setText("");
                    return true;
                }
                return false;
            }
        });
    }


    // 绑定数据到图片的布局并点击大图监听
    public void bindDataToImageAndClick(BaseViewHolder helper, PictureTopicItem itemData, int viewType) {

        // viewType doubles as the slot count: type 4 fills image0 to image3 from the first four
        // pictures, so listPic must hold at least viewType entries. convert only calls this with
        // types 1 to 9, so position never passes 8 and image always gets a view.
        for (int position = 0; position < viewType; position++) {
            ImageView image = null;
            switch (position) {
                case 0:
                    image = helper.getView(R.id.image0);
                    break;
                case 1:
                    image = helper.getView(R.id.image1);
                    break;
                case 2:
                    image = helper.getView(R.id.image2);
                    break;
                case 3:
                    image = helper.getView(R.id.image3);
                    break;
                case 4:
                    image = helper.getView(R.id.image4);
                    break;
                case 5:
                    image = helper.getView(R.id.image5);
                    break;
                case 6:
                    image = helper.getView(R.id.image6);
                    break;
                case 7:
                    image = helper.getView(R.id.image7);
                    break;
                case 8:
                    image = helper.getView(R.id.image8);
                    break;
            }
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(itemData.getListPic().get(position).getPic()), image);
            // 大图点击监听设置
            image.setTag(R.id.id_temp, position);
            // Stores the data position (adapter position minus headers), so picScaleClick can
            // index list directly.
            image.setTag(R.id.id_temp1, helper.getAdapterPosition() - getHeaderLayoutCount());
            image.setOnClickListener(picScaleClick);
        }
    }


    // 给一条话题添加点赞的头像
    public void addZanHeadImage(LinearLayout zanPersonLinear, String itemTopicId) {
        // Applies a like from the current user to a row's views and list entry before any reply
        // arrives. Views are found relative to zanPersonLinear. Its parent holds zanImage and
        // zanText, and its grandparent holds zanLinear and the count texts, so the layouts must
        // keep that nesting.
        LinearLayout allLinear = (LinearLayout) zanPersonLinear.getParent().getParent();
        // First like on the row: reveals the like row and the comment count, matching the
        // goodcount > 0 branch of showItemContent.
        if (allLinear.findViewById(R.id.zanLinear).getVisibility() == View.GONE) {
            allLinear.findViewById(R.id.evaCountText).setVisibility(View.VISIBLE);
            allLinear.findViewById(R.id.zanCountText).setVisibility(View.GONE);
            allLinear.findViewById(R.id.zanLinear).setVisibility(View.VISIBLE);
        }
        // 赞 图片
        ImageView zanImage = ((LinearLayout) zanPersonLinear.getParent()).findViewById(R.id.zanImage);
        zanImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_topic_list_zan_y));
        // Flipping the tag to 1 makes the next tap on zanImage take the unlike path.
        zanImage.setTag(R.id.id_temp1, 1);
        // 赞 文本
        TextView zanText = ((LinearLayout) zanPersonLinear.getParent()).findViewById(R.id.zanText);
        // The count is parsed from the visible text, so "4赞" gives 4 and is written back as "5赞".
        // Text without a bare integer before 赞 would throw NumberFormatException.
        int count = Integer.parseInt(zanText.getText().toString().replace("赞", "")) + 1;
        zanText.setText(count + "赞");
        // 赞头像列表，加自己
        ImageView visitorImage = new ImageView(context);
        zanPersonLinear.addView(visitorImage);
        visitorImage.setLayoutParams(visitorParams);
        visitorParams.leftMargin = JUtils.dip2px(4);
        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(SharedPreUtil.getInstance().getUserHeadImage()), visitorImage);
        // Own avatar is tagged with the token, which is the value deleteZanHeadImage matches when
        // it removes this avatar.
        visitorImage.setTag(R.id.id_temp, appContext.getToken());
        // 更新List
        loop:
        for (int i = 0; i < list.size(); i++) {
            if (itemTopicId.equals(list.get(i).getId() + "")) {
                List<VisitorItem> listUpUser = list.get(i).getListUpUser();
                if (listUpUser == null) {
                    listUpUser = new ArrayList<VisitorItem>();
                    list.get(i).setListUpUser(listUpUser);
                }
                VisitorItem visitorDate = new VisitorItem();
                visitorDate.setLogo(SharedPreUtil.getInstance().getUserHeadImage());
                visitorDate.setUserid(StringUtils.getIntFromString(appContext.getToken()));
                listUpUser.add(visitorDate);
                list.get(i).setIslike(1);
                list.get(i).setGoodcount(list.get(i).getGoodcount() + 1);
                break loop;
            }
        }
    }

    // 给一条话题移除自己点赞的头像
    public void deleteZanHeadImage(LinearLayout zanPersonLinear, String itemTopicId) {

        // 赞 图片
        ImageView zanImage = ((LinearLayout) zanPersonLinear.getParent()).findViewById(R.id.zanImage);
        // Reverses addZanHeadImage for the current user: unliked icon, tag 0 so the next tap likes
        // again, and the count lowered from the visible text, for example "1赞" to 0.
        zanImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_topic_list_zan_n));
        zanImage.setTag(R.id.id_temp1, 0);
        // 赞 文本
        TextView zanText = ((LinearLayout) zanPersonLinear.getParent()).findViewById(R.id.zanText);
        int count = Integer.parseInt(zanText.getText().toString().replace("赞", "")) - 1;
        zanText.setText(count + "赞");
        // 赞头像列表，去掉自己
        if (zanPersonLinear != null && zanPersonLinear.getChildCount() != 0) {
            for (int i = 0; i < zanPersonLinear.getChildCount(); i++) {
                View child = zanPersonLinear.getChildAt(i);
                if (child.getTag(R.id.id_temp).toString().equals(appContext.getToken())) {
                    zanPersonLinear.removeView(child);
                    break;
                }
            }
        }
        // 更新List
        loop:
        for (int i = 0; i < list.size(); i++) {
            // In the list entry, the visitor is matched by comparing userid with AppContext.TOKEN.
            // The break right after remove stops the for-each before it touches the modified list,
            // which would otherwise throw ConcurrentModificationException. goodcount is kept from
            // going below 0.
            if (itemTopicId.equals(list.get(i).getId() + "")) {
                List<VisitorItem> listUpUser = list.get(i).getListUpUser();
                if (listUpUser == null) {
                    // With no liker list the method returns here, before the zero-count step
                    // below.
                    return;
                }
                for (VisitorItem item : listUpUser) {
                    if (AppContext.TOKEN.equals(item.getUserid() + "")) {
                        listUpUser.remove(item);
                        break;
                    }
                }
                list.get(i).setIslike(0);
                list.get(i).setGoodcount(list.get(i).getGoodcount() > 0 ? list.get(i).getGoodcount() - 1 : 0);
                break loop;
            }
        }
        // At zero likes the like row is hidden and zanCountText is shown again, matching
        // showItemContent's goodcount == 0 branch.
        if (count <= 0) {
            ((LinearLayout) zanPersonLinear.getParent()).setVisibility(View.GONE);

            LinearLayout allLinear = (LinearLayout) zanPersonLinear.getParent().getParent();
            allLinear.findViewById(R.id.evaCountText).setVisibility(View.GONE);
            allLinear.findViewById(R.id.zanCountText).setVisibility(View.VISIBLE);
        }
    }

    // 添加一条评论到列表
    public void addEva(final EditText mDataBinding, final int itemId, String evaContent) {
        LinearLayout replyLinear;
        LinearLayout evaLinear;
        TextView seeMoreEvaText;
        TextView evaCountText;

        // The EditText's parent must be the row container that also holds the comment area and
        // evaCountText, because every view below is found from it.
        LinearLayout linearLayout = (LinearLayout) mDataBinding.getParent();
        evaLinear = linearLayout.findViewById(R.id.evaLinear);
        replyLinear = linearLayout.findViewById(R.id.replyLinear);
        seeMoreEvaText = linearLayout.findViewById(R.id.seeMoreEvaText);
        evaCountText = linearLayout.findViewById(R.id.evaCountText);
        // A hidden area may still hold replies from a recycled row, so it is emptied before the
        // first local comment appears.
        if (evaLinear.getVisibility() == View.GONE) {
            replyLinear.removeAllViews();
        }
        evaLinear.setVisibility(View.VISIBLE);

        View evaView = LayoutInflater.from(context).inflate(R.layout.pic_topic_list_eva_item, null);
        // The new comment goes on top at index 0. Its span colors the relationUserAndBaby label
        // and colon, as in showItemContent.
        replyLinear.addView(evaView, 0);
        TextView replyItemText = evaView.findViewById(R.id.replyItemText);
        SpannableString spannableString = new SpannableString(this.relationUserAndBaby + ": " + evaContent);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_222222)), 0, this.relationUserAndBaby.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyItemText.setText(spannableString);

        // 评论只显示 两条
        if (replyLinear.getChildCount() > 2) {
            replyLinear.removeViewAt(replyLinear.getChildCount() - 1);
        }
        // 同步List
        for (PictureTopicItem listItem : list) {
            if (itemId == listItem.getId()) {
                listItem.setCommentcount(listItem.getCommentcount() + 1);
                if (listItem.getCommentcount() >= 3) {
                    seeMoreEvaText.setVisibility(View.VISIBLE);
                } else {
                    seeMoreEvaText.setVisibility(View.GONE);
                }
                evaCountText.setText(listItem.getCommentcount() + "");
                if (listItem.getComment() == null) {
                    ArrayList<Comment> comment = new ArrayList();
                    Comment comment1 = new Comment();
                    comment1.setRname(this.relationUserAndBaby);
                    comment1.setContent(evaContent);
                    comment.add(comment1);
                    listItem.setComment(comment);
                } else {
                    List<Comment> comment = listItem.getComment();
                    // add 0
                    Comment comment1 = new Comment();
                    comment1.setRname(this.relationUserAndBaby);
                    comment1.setContent(evaContent);
                    comment.add(0, comment1);
                    // 删除最后一个，只保留两个
                    if (comment.size() > 2) {
                        comment.remove(comment.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * 重新刷新列表
     *
     * @param pageIndex 分页的页码
     */
    public void reloadListView(int pageIndex, ArrayList<PictureTopicItem> listPage) {
        // Page 0 replaces the contents and redraws every row; later pages append. The insert start
        // is taken before addAll and offset by the header count. With 1 header and 10 entries, a
        // 10-entry page is announced at adapter positions 11 to 20.
        ArrayList<PictureTopicItem> list = this.list;
        int notifyIndex = 0;
        if (pageIndex == 0) {
            list.clear();
        } else {
            notifyIndex = list.size() + getHeaderLayoutCount();
        }
        list.addAll(listPage);
        if (pageIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(notifyIndex, listPage.size());
        }
    }


    /**
     * 复杂点击事件集中管理
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the view id using the tags set in showItemContent. Every branch checks
            // login first; without it, it opens the login screen and does nothing else.
            switch (v.getId()) {
                case R.id.circleDetailRel:
                    if (appContext.isLogin()) {
                        // Opens the detail screen with the topic id and bid, then logs an
                        // analytics event labelled with flagPress.
                        appContext.startActivity(BabyPicTopicDetailActivity.class, context, new String[]{
                                v.getTag().toString(),
                                v.getTag(R.id.id_temp).toString(),
                        });
                        MobclickAgent.onEvent(context, "babyPic", flagPress + "-帖子详情");//友盟统计
                    } else {
                        appContext.goToLogin(context);
                    }
                    break;
                case R.id.zanImage:
                    if (appContext.isLogin()) {
                        // zanPersonLinear is found under zanImage's parent here, but under
                        // zanCountText's grandparent below, reflecting where each view sits in the
                        // row. id_temp1 "0" posts code 551 with third argument 1 and applies the
                        // like locally. Otherwise it posts 0 and removes the like. The views
                        // change before any reply, so the display assumes the request succeeds.
                        LinearLayout linearLayout = (LinearLayout) v.getParent();
                        LinearLayout zanImageLinear = (LinearLayout) linearLayout.findViewById(R.id.zanPersonLinear);
                        if (v.getTag(R.id.id_temp1).toString().equals("0")) {
                            MessageEvent messageEvent = new MessageEvent(551, "", 1);
                            messageEvent.setFlag(v.getTag().toString());
                            messageEvent.setFlag1(v.getTag(R.id.id_temp).toString());
                            EventBus.getDefault().post(messageEvent);
                            addZanHeadImage(zanImageLinear, v.getTag().toString());
                        } else {
                            MessageEvent messageEvent = new MessageEvent(551, "", 0);
                            messageEvent.setFlag(v.getTag().toString());
                            messageEvent.setFlag1(v.getTag(R.id.id_temp).toString());
                            EventBus.getDefault().post(messageEvent);
                            deleteZanHeadImage(zanImageLinear, v.getTag().toString());
                        }
                    } else {
                        appContext.goToLogin(context);
                    }
                    break;
                case R.id.zanCountText:
                    if (appContext.isLogin()) {
                        LinearLayout linearLayout = (LinearLayout) v.getParent().getParent();
                        LinearLayout zanCount = (LinearLayout) linearLayout.findViewById(R.id.zanPersonLinear);
                        if (v.getTag(R.id.id_temp1).toString().equals("0")) {
                            MessageEvent messageEvent = new MessageEvent(551, "", 1);
                            messageEvent.setFlag(v.getTag().toString());
                            messageEvent.setFlag1(v.getTag(R.id.id_temp).toString());
                            EventBus.getDefault().post(messageEvent);
                            addZanHeadImage(zanCount, v.getTag().toString());
                        } else {
                            MessageEvent messageEvent = new MessageEvent(551, "", 0);
                            messageEvent.setFlag(v.getTag().toString());
                            messageEvent.setFlag1(v.getTag(R.id.id_temp).toString());
                            EventBus.getDefault().post(messageEvent);
                            deleteZanHeadImage(zanCount, v.getTag().toString());
                        }
                    } else {
                        appContext.goToLogin(context);
                    }
                    break;
                // The comment count and the more link both open the detail screen, with an extra
                // "1" as the third argument.
                case R.id.seeMoreEvaText:
                case R.id.evaCountText:
                    if (appContext.isLogin()) {
                        appContext.startActivity(BabyPicTopicDetailActivity.class, context, new String[]{
                                v.getTag().toString(),
                                v.getTag(R.id.id_temp).toString(),
                                "1",
                        });
                        MobclickAgent.onEvent(context, "babyPic", flagPress + "-评论按钮");//友盟统计
                    } else {
                        appContext.goToLogin(context);
                    }
                    break;
            }
        }
    };

    // 图片大图点击监听
    public View.OnClickListener picScaleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // id_temp, the tapped slot index, is passed to the viewer as the item id string.
            // id_temp1 is already a data position. Every picture of the entry is converted, not
            // only the shown slots: definition_pic is the full image, pic the thumbnail, and desc
            // reads like "2/4" for the second of four. The result is sent to the viewer as JSON.
            String itemId = v.getTag(R.id.id_temp).toString();

            // 把 图片  适配成  视频缩放需要的数据
            int itemPosition = StringUtils.getIntFromString(v.getTag(R.id.id_temp1).toString());
            List<PictureTopicMediaItem> listPic = list.get(itemPosition).getListPic();
            ArrayList<ImageScaleData> imageScaleDataList = new ArrayList<>();
            int index = 0;
            for (PictureTopicMediaItem item : listPic) {
                ImageScaleData imageScaleData = new ImageScaleData();
                imageScaleData.setId(item.getId());
                imageScaleData.setType(item.getIsvideo());
                imageScaleData.setImageUrl(item.getDefinition_pic());
                imageScaleData.setVideoUrl(item.getVideo_path());
                imageScaleData.setImageThumbnailUrl(item.getPic());
                imageScaleData.setDesc(++index + "/" + listPic.size());
                imageScaleData.setPosition(index - 1);
                imageScaleDataList.add(imageScaleData);
            }

            String listSerializable = appContext.gson.toJson(imageScaleDataList);
            appContext.startActivityToPhotoView(PictureScaleActivity.class, context, listSerializable, itemId,
                    false,
                    false,
                    v);
        }
    };

    // 视频大图点击监听
    public View.OnClickListener videoScaleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String itemId = v.getTag(R.id.id_temp).toString();

            // 把 视频  适配成  视频缩放需要的数据
            int itemPosition = StringUtils.getIntFromString(v.getTag(R.id.id_temp1).toString());
            // The tag holds the raw adapter position, so the header count is subtracted here
            // before list is indexed.
            itemPosition -= getHeaderLayoutCount();
            List<ListVideo> listVideo = list.get(itemPosition).getListVideo();
            ArrayList<ImageScaleData> imageScaleDataList = new ArrayList<>();
            int index = 0;
            for (ListVideo item : listVideo) {
                ImageScaleData imageScaleData = new ImageScaleData();
                imageScaleData.setId(item.getId());
                imageScaleData.setType(item.getIsvideo());
                try {
                    // Replaces everything from the first "!" with "!640x960", so "a.jpg!s" becomes
                    // "a.jpg!640x960". With no "!", indexOf returns -1 and substring throws; the
                    // catch then uses the untouched pic.
                    imageScaleData.setImageUrl(item.getPic().substring(0, item.getPic().indexOf("!")) + "!640x960");
                } catch (Exception e) {
                    imageScaleData.setImageUrl(item.getPic());
                }
                // Unlike the picture path, the video path is URL-decoded here, and no desc is set
                // on the item.
                imageScaleData.setVideoUrl(StringUtils.getURLDecoder(item.getVideoPath()));
                imageScaleData.setImageThumbnailUrl(item.getPic());
                imageScaleData.setPosition(index);
                imageScaleDataList.add(imageScaleData);
                index++;
            }

            String listSerializable = appContext.gson.toJson(imageScaleDataList);
            appContext.startActivityToPhotoView(PictureScaleActivity.class, context, listSerializable, itemId,
                    false,
                    false,
                    v);
        }
    };


    /**
     * 移除列表项
     *
     * @param position position
     */
    public void removeListAd(int position) {
        // Removes the entry with an item animation, then redraws every row after 800 ms, so
        // positions stored in view tags by earlier binds are written again. Handler() binds to the
        // calling thread's looper, so this must be called from the UI thread.
        list.remove(position);
        notifyItemRemoved(position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 800);
    }
}
