/*
 * Binds rows of mensTime, mensDays and mensCircle values from HomeFragData into the caller's
 * shared ArrayList. reloadListView switches an edit mode on when isAdmin is 1. In edit mode each
 * row shows a delete image and carries its mensTime, mensEndTime and mensDays as view tags. A
 * single click listener turns those taps into EventBus MessageEvents: code 40 for the delete
 * image, carrying the start time, and code 41 for a row tap, carrying the three tagged values in
 * flag, flag2 and flag3.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragDataRecycleListAdapter  extends BaseQuickAdapter<HomeFragData, BaseViewHolder> {
    private AppContext appContext;
    private ArrayList<HomeFragData> list;
    private Context context;
    private AdapterInter callBack;
    /**
     * Set only by reloadListView. It is read for every bound row and in the click listener, so a
     * change shows once notifyDataSetChanged rebinds.
     */
    private boolean isShowEdit = false;

    public HomeFragDataRecycleListAdapter(Context context, AppContext appContext, int layoutResId,ArrayList<HomeFragData> listItem, AdapterInter arrayAdapterInter) {
        super(layoutResId, listItem);
        list = listItem;
        this.context = context;
        this.appContext = appContext;
        this.callBack = arrayAdapterInter;
    }

    @Override
    public void convert(BaseViewHolder mHolder, HomeFragData data) {
        mHolder.setText(R.id.timeText, data.getMensTime());
        // Appending "" turns the numbers into strings. BaseViewHolder also has an int overload of
        // setText that would treat the value as a string resource id.
        mHolder.setText(R.id.daysText, data.getMensDays()+"");
        mHolder.setText(R.id.circleText, data.getMensCircle()+"");

        if (isShowEdit){
            mHolder.getView(R.id.deleteImage).setVisibility(View.VISIBLE);
            mHolder.getView(R.id.deleteImage).setTag(data.getMensTime());
            mHolder.getView(R.id.rootLinear).setTag(data.getMensTime());
            // Keyed tags let one listener recover the end time and day count. setTag(int, Object)
            // requires an id resource as the key, hence R.id.id_temp and id_temp2.
            mHolder.getView(R.id.rootLinear).setTag(R.id.id_temp, data.getMensEndTime());
            mHolder.getView(R.id.rootLinear).setTag(R.id.id_temp2, data.getMensDays());
            mHolder.getView(R.id.deleteImage).setOnClickListener(click);
            mHolder.getView(R.id.rootLinear).setOnClickListener(click);
        } else {
            // Outside edit mode only the image is hidden. Listeners set on a recycled holder stay
            // attached, which is why the rootLinear branch rechecks isShowEdit before posting.
            mHolder.getView(R.id.deleteImage).setVisibility(View.GONE);
        }

        if(callBack!=null){
            callBack.setPosition(mHolder.getAdapterPosition());
        }
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.deleteImage:
                    // The start time tag is the payload, so a subscriber identifies the row by
                    // start time rather than by position.
                    EventBus.getDefault().post(new MessageEvent<>(40, v.getTag()));
                    break;
                case R.id.rootLinear:
                    if(!isShowEdit){
                        return;
                    }
                    MessageEvent messageEvent2 = new MessageEvent<String>(41);
                    messageEvent2.setFlag(v.getTag().toString());
                    messageEvent2.setFlag2(v.getTag(R.id.id_temp).toString());
                    messageEvent2.setFlag3(v.getTag(R.id.id_temp2).toString());
                    EventBus.getDefault().post(messageEvent2);
                    break;
            }
        }
    };

    public void reloadListView(int isAdmin, ArrayList<HomeFragData> data) {
        list.clear();
        // Any value other than 1 turns edit mode off. The list is then replaced completely and
        // every row rebound.
        if (isAdmin == 1) {
            isShowEdit = true;
        } else {
            isShowEdit = false;
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

}
