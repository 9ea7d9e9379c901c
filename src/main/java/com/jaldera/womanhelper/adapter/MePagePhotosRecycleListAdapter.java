/*
 * Shows photo thumbnails in cells whose width is set to a third of the screen, and hands taps back
 * to the owning screen through its callback with the tapped position and view. reloadListView
 * replaces or extends the backing list and redraws everything.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.bean.mePagePhotos.Datum;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.me.MePagePhotosActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;

public class MePagePhotosRecycleListAdapter extends RecyclerView.Adapter<MePagePhotosRecycleListAdapter.VH>{
    private ArrayList<Datum> list;
    private Context context;
    private MePagePhotosActivity.CallBack callBack;

    private int width = 0;

    public MePagePhotosRecycleListAdapter(ArrayList<Datum> list, Context context, MePagePhotosActivity.CallBack callBack) {
        this.list = list;
        this.context = context;
        this.callBack = callBack;
        // Cell width in pixels: e.g. a 1080 px screen gives (1080 - 20) / 3 = 353.
        width = (JUtils.getScreenWidth() - 20)/3;
    }

    @Override
    public MePagePhotosRecycleListAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {


        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.me_page_photos_list_item, parent, false);


        return new VH(v);
    }

    @Override
    public void onBindViewHolder(final MePagePhotosRecycleListAdapter.VH holder, final int position) {
        // Width is set on every bind, which overrides the value from the inflated layout.
        holder.image.getLayoutParams().width = width;
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(list.get(position).getThumb()),holder.image);
        holder.image.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed back along with the clicked view.
                callBack.setPosition(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        public final ImageView image;

        public VH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);

        }
    }

    /**
     * 重新load
     * @param page
     * @param tempList
     */
    public void reloadListView(int page, ArrayList<Datum> tempList) {
        if(page == 0)
        {
            list.clear();
        }
        list.addAll(tempList);
        // Both the first page and later pages trigger a full redraw.
        notifyDataSetChanged();
    }

}
