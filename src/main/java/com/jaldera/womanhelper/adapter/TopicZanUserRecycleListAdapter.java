/*
 * Shows the users who liked a circle topic, each with an avatar, a nickname and a follow button
 * that reflects the user's follow flag. Tapping a row opens that user's page, or the login screen
 * when there is no session. Tapping the follow button flips the flag in the shared list, restyles
 * the button on the spot and posts an EventBus event with code 418 carrying the new value and the
 * user id. reloadListView fills the same list page by page.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.circle.zanUser.ZanUser;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子话题，赞的用户列表，适配器
 * 
 */
public class TopicZanUserRecycleListAdapter extends BaseQuickAdapter<ZanUser, BaseViewHolder> {

    /**
     * Same ArrayList handed to the base adapter's constructor; the click handler reads and changes
     * follow flags in it by position, and reloadListView clears and appends to it.
     */
    private ArrayList<ZanUser> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;

    public TopicZanUserRecycleListAdapter(Context context, AppContext appContext, ArrayList<ZanUser> datum, AdapterInter callBack) {
        super(R.layout.circle_topic_zan_user_list_item, datum);
        this.list = datum;
        this.context = context;
        this.appContext = appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder helper, ZanUser bean) {
        // Reports each bound row's adapter position to the optional callback; with no callback the
        // bind goes on unchanged.
        if(this.callBack !=null){
            this.callBack.setPosition(helper.getAdapterPosition());
        }
        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(bean.getLogo()), (ImageView) helper.getView(R.id.image));

        helper.setText(R.id.nameText, bean.getNickname());
        TextView attentionText = (TextView)helper.getView(R.id.attentionText);
        // Only 1 means followed; any other value, not just 0, draws the unfollowed "+关注" style.
        if(bean.getIsfollow() == 1){
            attentionText.setText("已关注");
            attentionText.setTextColor(context.getResources().getColor(R.color.text_pink_s6));
            attentionText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink_s));
        }else{
            attentionText.setText("+关注");
            attentionText.setTextColor(context.getResources().getColor(R.color.text_pink));
            attentionText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink));
        }

        // Both clickable views carry the user id as their plain tag; the follow button also keeps
        // the adapter position captured at bind time under R.id.id_temp, which the click handler
        // uses to find the bean in list.
        helper.getView(R.id.rootView).setTag(bean.getUserid());
        helper.getView(R.id.rootView).setOnClickListener(click);
        helper.getView(R.id.attentionText).setTag(bean.getUserid());
        helper.getView(R.id.attentionText).setTag(R.id.id_temp,helper.getAdapterPosition());
        helper.getView(R.id.attentionText).setOnClickListener(click);
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rootView:
                    // Opening another user's page needs a login; without one the user is sent to
                    // the login screen instead.
                    if (appContext.isLogin()) {
                        appContext.startActivity(OtherUserDetailActivity.class, context, v.getTag().toString());
                    } else {
                        appContext.goToLogin(context);
                    }
                    break;
                case R.id.attentionText:
                    int position = StringUtils.getIntFromString(v.getTag(R.id.id_temp).toString());
                    int isFoolow = list.get(position).getIsfollow();
                    // Only 0 leads to following and any other value to unfollowing, so each tap
                    // flips the stored flag in place without waiting for a server reply here.
                    if(isFoolow == 0){
                        attention((TextView)v,position);
                    }else{
                        attentionCancel((TextView)v,position);
                    }
                    // Built after the flip, so the event carries the new value (1 after following,
                    // 0 after cancelling) with the user id as flag for subscribers to act on.
                    MessageEvent<Integer> msg = new MessageEvent<>(418, "", list.get(position).getIsfollow());
                    msg.setFlag(list.get(position).getUserid()+"");
                    EventBus.getDefault().post(msg);
                    break;
            }
        }
    };

    //关注
    public void attention(TextView textView,int position){
        // Draws the followed style and stores 1 in the row's bean, so a later rebind in convert
        // draws the same state.
        textView.setText("已关注");
        textView.setTextColor(context.getResources().getColor(R.color.text_pink_s6));
        textView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink_s));
        list.get(position).setIsfollow(1);

    }
    //取消关注
    public void attentionCancel(TextView textView,int position){
        // Draws the unfollowed style and stores 0 in the row's bean, matching the else branch in
        // convert.
        textView.setText("+关注");
        textView.setTextColor(context.getResources().getColor(R.color.text_pink));
        textView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_100_solid_white_border_pink));
        list.get(position).setIsfollow(0);
    }

    /**
     * Page 0 replaces the data and redraws everything, while any other page appends; a null list
     * changes nothing.
     */
    public void reloadListView(int page, ArrayList<ZanUser> listView) {
        if (listView == null) return;

        int position = 0;

        if (page == 0) {
            list.clear();
        } else {
            // Header views count toward the insert position: with 20 users and 1 header, 15 new
            // users are announced as inserted at positions 21 to 35.
            position = list.size() + getHeaderLayoutCount();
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
