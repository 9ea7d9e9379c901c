/*
 * ListView adapter for collected wiki entries, where each item is a map of string fields read by
 * fixed keys. getView reuses row views through a ViewHolder stored in the view's tag. A tap on a
 * row opens WikiDetailActivity with the entry's "tid" passed as "key0". reloadListView replaces
 * the list for index 0 and appends for any other index.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.wiki.WikiDetailActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * 我的收藏-wiki-->列表Adapter
 * */
public class MyCollectWikiListAdapter extends BaseAdapter {
    /**
     * Each map is expected to hold "title", "pregtime", "looknum", "imageurl" and "tid".
     */
    private ArrayList<Map<String, String>> list;
    private LayoutInflater inflater = null;
    private AppContext appContext;
    private Context context;

    public MyCollectWikiListAdapter(ArrayList<Map<String, String>> data, Context con, AppContext app) {
        this.list = data;
        this.appContext = app;
        this.context = con;
        inflater = LayoutInflater.from(con);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int p) {
        return list.get(p);
    }

    @Override
    public long getItemId(int p) {
        return 0;
    }

    class ViewHolder {
        private ImageView image;
        private TextView titleText;
        private TextView timeText;
        private TextView lookNumText;
        private LinearLayout linear;
    }

    @Override
    public View getView(int p, View view, ViewGroup arg2) {
        ViewHolder holder;
        // A new row is inflated only when ListView has no old view to reuse; reused rows get their
        // holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.wiki_list_item, arg2, false);
            holder.image = view.findViewById(R.id.image);
            holder.titleText = view.findViewById(R.id.titleText);
            holder.timeText = view.findViewById(R.id.timeText);
            holder.lookNumText = view.findViewById(R.id.lookNumText);
            holder.linear = view.findViewById(R.id.linear);
            view.setTag(holder);
        } else {
            holder = ((ViewHolder) view.getTag());
        }

        holder.titleText.setText(list.get(p).get("title"));
        holder.timeText.setText(list.get(p).get("pregtime"));
        holder.lookNumText.setText(list.get(p).get("looknum"));
        // The stored image URL is URL-decoded before loading; the one-argument URLDecoder.decode
        // uses the platform default charset.
        ImageLoadGlide.loadImage(URLDecoder.decode(list.get(p).get("imageurl")),holder.image);

        // Concatenating with "" turns a missing "tid" into the text "null" rather than a null tag.
        holder.linear.setTag(list.get(p).get("tid")+"");
        holder.linear.setOnClickListener(onClickListener);

        return view;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, WikiDetailActivity.class);
            Bundle ex = new Bundle();
            ex.putString("key0", view.getTag().toString());
            intent.putExtras(ex);
            context.startActivity(intent);
            // The cast requires the adapter's context to be an Activity, or it throws
            // ClassCastException.
            appContext.activity_in((Activity) context);
        }
    };

    //更新wiki数据
    public void reloadListView(int index, ArrayList<Map<String, String>> datalist) {
        // Index 0 means the first page, so old rows are dropped; other indexes append.
        if (index == 0) {
            list.clear();
        }
        list.addAll(datalist);
        notifyDataSetChanged();
    }
}
