/*
 * Drives a RecyclerView of cloud album entries, where each entry is either a square picture
 * thumbnail (view type 0) or a time header (view type 1). reloadListView fills the displayed list
 * and, alongside it, builds imageUrlList, an ordered set of picture records for the photo viewer.
 * Tapping a thumbnail runs click, which reads the picture URL from the view tag and acts according
 * to flag: "1" posts EventBus messages carrying that URL, "2" opens the crop screen, and any other
 * value opens PictureScaleActivity at the tapped picture's index in imageUrlList.
 */
package com.jaldera.womanhelper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.babyPic.cloud.cloudList.ListCloudAlbumPic;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.util.StringUtils;
import com.melvozo.select.crop.PictureCropMain;
import com.zy.photoview.PictureScaleActivity;
import com.zy.photoview.been.ImageScaleData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CloudPicRecycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private AppContext appContext;
    /**
     * Held by reference, so reloadListView's clear and addAll change the caller's list.
     */
    private ArrayList<ListCloudAlbumPic> list;
    /**
     * Viewer entries in load order, built only from type 0 items that have a non-empty original
     * picture; an entry's index here is its position in the viewer.
     */
    private ArrayList<ImageScaleData> imageUrlList = new ArrayList<>();
    /**
     * Selects the tap behaviour in click: "1" for posting events, "2" for cropping, anything else
     * for the photo viewer.
     */
    private String flag;

    private AdapterInter callBack;

    public CloudPicRecycleListAdapter(AppContext appContext, Context context, ArrayList<ListCloudAlbumPic> list, String flag, AdapterInter callBack) {
        this.appContext = appContext;
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                ViewHoldItem viewHoldItem = (ViewHoldItem) viewHolder;
                // An item with no thumbnail is made INVISIBLE rather than GONE, so it still
                // occupies its grid cell and the following cells keep their places.
                if (StringUtils.isEmpty(list.get(position).getPic())) {
                    viewHoldItem.rootRel.setVisibility(View.INVISIBLE);
                } else {
                    viewHoldItem.rootRel.setVisibility(View.VISIBLE);
                    ImageLoadGlide.loadImage(StringUtils.getURLDecoder(list.get(position).getPic()), viewHoldItem.image);
                    // An isvideo value of 1 shows the video icon over the thumbnail.
                    if (list.get(position).getIsvideo() == 1) {
                        viewHoldItem.videoIconImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHoldItem.videoIconImage.setVisibility(View.GONE);
                    }
                    // The tag carries the original picture URL, which click reads back to decide
                    // what to open.
                    viewHoldItem.rootRel.setTag(list.get(position).getOriginalPic());
                    viewHoldItem.rootRel.setOnClickListener(click);
                }
                break;
            case 1:
                ViewHoldDe viewHoldDe = (ViewHoldDe) viewHolder;
                viewHoldDe.textView.setText(list.get(position).getTime());
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloud_picture_list_item, parent, false);
                return new ViewHoldItem(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloud_picture_list_decoration, parent, false);
                return new ViewHoldDe(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field is the view type, so it must be 0 or 1 for onCreateViewHolder
        // to build a holder.
        return list.get(position).getType();
    }

    /**
     * Page 0 clears both the displayed list and the viewer list, so they are rebuilt together.
     */
    public void reloadListView(int page, ArrayList<ListCloudAlbumPic> result) {
        if (page == 0) {
            this.list.clear();
            imageUrlList.clear();
        }
        this.list.addAll(result);
        this.notifyDataSetChanged();
        // index starts at the current viewer list size, so pictures on appended pages number on
        // from those already loaded. Example: with 12 entries present and a page holding three
        // qualifying pictures, they get positions 12, 13, 14 and descriptions ending /13, /14,
        // /15.
        int index = imageUrlList.size();
        for (ListCloudAlbumPic listCloudAlbumPic : result) {
            // Headers, and pictures without an original URL, are skipped and consume no index.
            if (listCloudAlbumPic.getType() == 0 && !StringUtils.isEmpty(listCloudAlbumPic.getOriginalPic())) {
                ImageScaleData imageScaleData = new ImageScaleData();
                imageScaleData.setId(listCloudAlbumPic.getId());
                imageScaleData.setType(listCloudAlbumPic.getIsvideo());
                imageScaleData.setImageUrl(StringUtils.getURLDecoder(listCloudAlbumPic.getOriginalPic()));
                imageScaleData.setVideoUrl(StringUtils.getURLDecoder(listCloudAlbumPic.getVideoPath()));
                imageScaleData.setImageThumbnailUrl(StringUtils.getURLDecoder(listCloudAlbumPic.getPic()));
                // The description is the record time followed by a 1-based picture number.
                imageScaleData.setDesc(listCloudAlbumPic.getStrrecord_time() + "/" + (index + 1));
                imageScaleData.setPosition(index);
                imageUrlList.add(imageScaleData);
                index++;
            }
        }
    }

    public View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String pictureUrl = view.getTag().toString();
            // Posts event 553 with the picture URL, then event 554, and opens nothing itself.
            if (!StringUtils.isEmpty(flag) && flag.equals("1")) {
                EventBus.getDefault().post(new MessageEvent<String>(553, "", pictureUrl));
                EventBus.getDefault().post(new MessageEvent<String>(554));
                return;
            }
            if (!StringUtils.isEmpty(flag) && flag.equals("2")) {
                Intent intent = new Intent(context, PictureCropMain.class);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", pictureUrl);
                bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
                intent.putExtras(bundle);
                // The crop screen is started from the application context, which Android allows
                // only with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
                appContext.activity_in((Activity) context);
                // Event 554 is posted 500 ms later, on the thread that ran the click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent<String>(554));
                    }
                }, 500);
                return;
            }
            // Decoded URLs are compared and the last match wins; if nothing matches, the viewer
            // opens at position 0.
            int selecetPosition = 0;
            for (int i = 0; i < imageUrlList.size(); i++) {
                if (StringUtils.getURLDecoder(pictureUrl).equals(StringUtils.getURLDecoder(imageUrlList.get(i).getImageUrl()))) {
                    selecetPosition = i;
                }
            }
            // The whole viewer list is serialized to JSON with Gson and passed along with the
            // chosen index as a string.
            appContext.startActivityToPhotoView(PictureScaleActivity.class, context, appContext.gson.toJson(imageUrlList), selecetPosition + "", true, true, view);
        }
    };

    static class ViewHoldItem extends RecyclerView.ViewHolder {
        public final RelativeLayout rootRel;
        public final ImageView image;
        public final ImageView videoIconImage;
        /**
         * Splits the screen width, minus 35dp, into four equal columns. Example: a 1080px screen
         * at density 3 gives (1080 - 105) / 4 = 243px after integer division.
         */
        public int width = (JUtils.getScreenWidth() - JUtils.dip2px(35f)) / 4;

        public ViewHoldItem(View view) {
            super(view);
            rootRel = view.findViewById(R.id.rootRel);
            image = view.findViewById(R.id.image);
            videoIconImage = view.findViewById(R.id.videoIconImage);
            // Width and height are set to the same value so every thumbnail is square.
            image.getLayoutParams().width = width;
            image.getLayoutParams().height = width;
        }

    }

    static class ViewHoldDe extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHoldDe(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
        }
    }
}
