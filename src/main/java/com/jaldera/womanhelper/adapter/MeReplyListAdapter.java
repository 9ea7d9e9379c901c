/*
 * Fills a list of the user's messages, where one type flag fixed at construction decides for every
 * row which text views show the content, which id is stored on the row and where a tap leads.
 * getView reuses rows through a ViewHolder kept as the view's tag. It stores three tags on each
 * row: a target id, the message id and the type flag. The shared click listener hides the unread
 * badge, posts an EventBus MessageEvent, then opens the topic, user or chat screen through one of
 * three navigation methods, each passing the id under "key0".
 */
package com.jaldera.womanhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.meMsgList.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.ui.me.chat.ChatActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeReplyListAdapter extends BaseAdapter {

    private ArrayList<Datum> list;
    private LayoutInflater inflater = null;

    private Context context;

    private AppContext appContext;

    /**
     * Handled values are 2, 3, 4, 6, 8 and 9; any other value leaves the row texts untouched in
     * getView and makes a tap only hide the badge.
     */
    private int typeFlag;

    public MeReplyListAdapter(ArrayList<Datum> list, Context context, AppContext appContext,int typeFlag) {
        this.list = list;
        this.appContext = appContext;
        this.context = context;
        this.typeFlag = typeFlag;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // is read back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.me_msg_reply_list_item, viewGroup, false);
            holder.headImage = view.findViewById(R.id.headImage);
            holder.nameText = view.findViewById(R.id.nameText);
            holder.hintText = view.findViewById(R.id.hintText);
            holder.contentText = view.findViewById(R.id.contentText);
            holder.timeText = view.findViewById(R.id.timeText);
            holder.tempText = view.findViewById(R.id.tempText);
            holder.rel = view.findViewById(R.id.rel);
            holder.countText = view.findViewById(R.id.countText);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Because the flag is the same for all rows, views hidden here stay hidden on every
        // recycled row. Types 2 and 4 put the content in hintText and hide contentText and
        // tempText, type 9 hides only contentText, and types 3 and 8 put a fixed phrase before the
        // content.
        switch (typeFlag)
        {
            case 2:{
                holder.hintText.setText(list.get(i).getContent());
                holder.contentText.setVisibility(View.GONE);
                holder.tempText.setVisibility(View.GONE);
                break;
            }
            case 3:{
                holder.contentText.setText("回复了你的帖子: "+list.get(i).getContent());
                break;
            }
            case 4:{
                holder.hintText.setText(list.get(i).getContent());
                holder.contentText.setVisibility(View.GONE);
                holder.tempText.setVisibility(View.GONE);
                break;
            }
            case 6:{
                holder.contentText.setText(list.get(i).getContent());
                break;
            }
            case 8:{
                holder.contentText.setText("你关注的用户发布了新动态: "+list.get(i).getContent());
                break;
            }
            case 9:{
                holder.contentText.setVisibility(View.GONE);
                holder.hintText.setText(list.get(i).getContent());
                break;
            }
        }

        ImageLoadGlide.loadImage(URLDecoder.decode(list.get(i).getLogo()), holder.headImage);
        holder.nameText.setText(list.get(i).getNickname());
        holder.timeText.setText(list.get(i).getTime());
        // A state of 0 shows the badge with a fixed "1"; any other state hides it. Both branches
        // set visibility because rows are recycled.
        if(list.get(i).getState() != 0){
            holder.countText.setVisibility(View.GONE);
        }else{
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText("1");
        }

        // Types 4 and 6 tag the row with the fuid, used to open a user page or a chat; every other
        // type tags it with the tid, used to open a topic.
        if(typeFlag == 4) {
            holder.rel.setTag(list.get(i).getFuid());
        }else if(typeFlag == 6){
            holder.rel.setTag(list.get(i).getFuid());
        }else if(typeFlag == 9){
            holder.rel.setTag(list.get(i).getTid());
        }else{
            holder.rel.setTag(list.get(i).getTid());
        }

        // Keyed tags sit beside the plain tag and hold the message id and the type flag, which the
        // listener reads back because it is shared by all rows.
        holder.rel.setTag(R.id.id_temp,list.get(i).getId());
        holder.rel.setTag(R.id.id_temp2,typeFlag);
        holder.rel.setOnClickListener(onClick);

        return view;
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The badge on the tapped row is hidden at once, before the event is posted.
            view.findViewById(R.id.countText).setVisibility(View.GONE);
            // The Integer stored under id_temp2 is unboxed here.
            switch ((int)view.getTag(R.id.id_temp2))
            {
                // Types other than 6 post event code 8 with the message id; type 6 instead posts
                // code 9 with the fuid held in the plain tag.
                case 2 : {
                    EventBus.getDefault().post(new MessageEvent<>(8, view.getTag(R.id.id_temp).toString()));
                    goToTopicDetail(view.getTag().toString());
                    break;
                }
                case 3 : {
                    EventBus.getDefault().post(new MessageEvent<>(8, view.getTag(R.id.id_temp).toString()));
                    goToTopicDetail(view.getTag().toString());
                    break;
                }
                case 4 : {
                    EventBus.getDefault().post(new MessageEvent<>(8, view.getTag(R.id.id_temp).toString()));
                    goToUserDetail(view.getTag().toString());
                    break;
                }
                case 6 : {
                    EventBus.getDefault().post(new MessageEvent<>(9, view.getTag().toString()));
                    goToPrivateDetail(view.getTag().toString());
                    break;
                }
                case 8 :{
                    EventBus.getDefault().post(new MessageEvent<>(8, view.getTag(R.id.id_temp).toString()));
                    goToTopicDetail(view.getTag().toString());
                    break;
                }
                case 9 : {
                    EventBus.getDefault().post(new MessageEvent<>(8, view.getTag(R.id.id_temp).toString()));
                    goToTopicDetail(view.getTag().toString());
                    break;
                }
            }

        }
    };

    /**
     * 跳转主题详情
     */
    public void goToTopicDetail(String id){
        // Passes the id under "key0" and then calls activity_in, which needs the adapter's context
        // to be an Activity; otherwise the cast throws ClassCastException.
        Intent intent = new Intent(context,TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key0",id);
        intent.putExtras(bundle);
        context.startActivity(intent);
        appContext.activity_in((Activity)context);
    }

    /**
     * 跳转用户主页
     */
    public void goToUserDetail(String id){
        // Same steps as goToTopicDetail but opens the other user's page, so the context must again
        // be an Activity.
        Intent intent = new Intent(context,OtherUserDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key0",id);
        intent.putExtras(bundle);
        context.startActivity(intent);
        appContext.activity_in((Activity) context);
    }

    /**
     * 跳转聊天
     */
    public void goToPrivateDetail(String id){
        // Opens the chat screen with the fuid from a type 6 row under "key0".
        Intent intent = new Intent(context,ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key0",id);
        intent.putExtras(bundle);
        context.startActivity(intent);
        appContext.activity_in((Activity)context);
    }

    /**
     * Caches a row's child views; one instance is created per inflated row and stored as its tag.
     */
    class ViewHolder {
        private ImageView headImage;
        private TextView nameText;
        private TextView hintText;
        private TextView timeText;
        private TextView contentText;
        private TextView tempText;
        private TextView countText;
        private RelativeLayout rel;
    }

    public void reloadListView(int page,ArrayList<Datum> tempArrayList){
        // Page 0 clears the list before appending; any other page only appends, and both redraw
        // the whole list.
        if(page==0)
        {
            list.clear();
        }
        list.addAll(tempArrayList);
        notifyDataSetChanged();
    }
}
