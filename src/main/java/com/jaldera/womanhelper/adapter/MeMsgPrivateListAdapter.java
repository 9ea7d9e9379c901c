/*
 * Renders a private message conversation in a ListView. A Datum whose getMe() returns 1 is drawn
 * on the right; any other value is drawn on the left. The avatar URL is decoded by
 * StringUtils.getURLDecoder and loaded by ImageLoadGlide. Rows are recycled with a ViewHolder
 * stored in each row's tag. reloadListView replaces the list for page 0 and appends for later
 * pages, then redraws every row.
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
import com.jaldera.womanhelper.bean.meMsgPrivateDetail.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.circle.TopicDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;

public class MeMsgPrivateListAdapter extends BaseAdapter {

    private AppContext appContext;
    /**
     * The caller's list is used directly. getCount and getView read it on every draw, so changes
     * need a following notifyDataSetChanged.
     */
    private ArrayList<Datum> list;
    private LayoutInflater inflater = null;
    private Context context;

    public MeMsgPrivateListAdapter(ArrayList<Datum> itemList, Context c, AppContext context) {
        this.list = itemList;
        this.appContext = context;
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated with the parent's layout params but not attached, and their child
        // views are looked up once. Reused rows read the cached holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.me_msg_private_item, parent, false);
            holder.msgLeftImage = (ImageView) convertView.findViewById(R.id.msgLeftImage);
            holder.msgLeftText = (TextView) convertView.findViewById(R.id.msgLeftText);
            holder.msgRightImage = (ImageView) convertView.findViewById(R.id.msgRightImage);
            holder.msgRightText = (TextView) convertView.findViewById(R.id.msgRightText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set all four visibilities because a recycled row may last have shown the
        // other side. For example, a row reused after an own message must hide its right-side
        // views.
        if (list.get(position).getMe() == 1) {
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(list.get(position).getLogo()), holder.msgRightImage);
            holder.msgRightText.setText(list.get(position).getContent());

            holder.msgLeftImage.setVisibility(View.GONE);
            holder.msgLeftText.setVisibility(View.GONE);
            holder.msgRightImage.setVisibility(View.VISIBLE);
            holder.msgRightText.setVisibility(View.VISIBLE);
        } else {
            ImageLoadGlide.loadImage(StringUtils.getURLDecoder(list.get(position).getLogo()), holder.msgLeftImage);
            holder.msgLeftText.setText(list.get(position).getContent());

            holder.msgLeftImage.setVisibility(View.VISIBLE);
            holder.msgLeftText.setVisibility(View.VISIBLE);
            holder.msgRightImage.setVisibility(View.GONE);
            holder.msgRightText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Opens TopicDetailActivity with the tapped view's tag text under "key0". It then passes the
     * context to appContext.activity_in as an Activity, so the context must be an Activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key0", v.getTag().toString());
                intent.putExtras(bundle);
                context.startActivity(intent);
                appContext.activity_in((Activity) context);
        }
    };

    /**
     * Caches the four child views of one row so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        private ImageView msgLeftImage;
        private TextView msgLeftText;
        private ImageView msgRightImage;
        private TextView msgRightText;
    }

    public void reloadListView(int pageindex, ArrayList<Datum> data) {
        // Every page ends in a full notifyDataSetChanged, since BaseAdapter offers no range insert
        // notice.
        if (pageindex == 0){
            list.clear();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }
}
