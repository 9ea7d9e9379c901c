/*
 * Feeds a ListView of chat messages from a list of Datum records, drawing each message on either
 * the left or the right side of one shared row layout. getView picks the side from getMe, loads
 * the decoded logo through ImageLoadGlide and hides the opposite side's views. reloadListView
 * either replaces or appends data depending on the page number, then refreshes the list.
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
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.meChat.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;

import java.net.URLDecoder;
import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {
    /**
     * Held by reference, so the clear and addAll in reloadListView also change the list the caller
     * passed in.
     */
    private ArrayList<Datum> list;
    private LayoutInflater inflater = null;
    private AppContext appContext;
    private Context context;

    public ChatListAdapter(ArrayList<Datum> list, Context context, AppContext appContext) {
        this.list = list;
        this.appContext = appContext;
        this.context = context;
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
        // Every row reports id 0, so row ids carry no identity.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied; the holder stored in the tag
        // saves repeated findViewById lookups on reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.chat_item, viewGroup, false);
            viewHolder.msgLeftImage = view.findViewById(R.id.msgLeftImage);
            viewHolder.msgLeftText = view.findViewById(R.id.msgLeftText);
            viewHolder.msgRightImage = view.findViewById(R.id.msgRightImage);
            viewHolder.msgRightText = view.findViewById(R.id.msgRightText);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // getMe equal to 0 puts the message on the left, and any other value puts it on the right;
        // both branches set all four visibilities because a recycled row may still be showing the
        // other side.
        if(list.get(i).getMe()==0){
            ImageLoadGlide.loadImage(URLDecoder.decode(list.get(i).getLogo()), viewHolder.msgLeftImage);
            viewHolder.msgLeftText.setText(list.get(i).getContent());
            viewHolder.msgLeftImage.setVisibility(View.VISIBLE);
            viewHolder.msgLeftText.setVisibility(View.VISIBLE);
            viewHolder.msgRightImage.setVisibility(View.GONE);
            viewHolder.msgRightText.setVisibility(View.GONE);
        }else{
            ImageLoadGlide.loadImage(URLDecoder.decode(list.get(i).getLogo()), viewHolder.msgRightImage);
            viewHolder.msgRightText.setText(list.get(i).getContent());
            viewHolder.msgLeftImage.setVisibility(View.GONE);
            viewHolder.msgLeftText.setVisibility(View.GONE);
            viewHolder.msgRightImage.setVisibility(View.VISIBLE);
            viewHolder.msgRightText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Page 0 clears the list first, so a refresh replaces the data; any other page appends.
     * Example: 20 rows followed by page 1 with 10 results gives 30 rows.
     */
    public void reloadListView(int page, ArrayList<Datum> result) {
        if (page == 0) {
            this.list.clear();
        }
        this.list.addAll(result);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        private ImageView msgLeftImage;
        private ImageView msgRightImage;
        private TextView msgLeftText;
        private TextView msgRightText;
    }

    /**
     * Opens TopicDetailActivity with the clicked view's tag text under key0; the context must be
     * an Activity for the cast passed to activity_in to succeed.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key0", view.getTag().toString());
            intent.putExtras(bundle);
            context.startActivity(intent);
            appContext.activity_in((Activity) context);
        }
    };


}
