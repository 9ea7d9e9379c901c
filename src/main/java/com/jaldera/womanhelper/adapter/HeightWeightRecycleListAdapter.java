/*
 * Binds height and weight records (HwListData) to RecyclerView rows through BaseQuickAdapter. The
 * adapter works directly on the caller's ArrayList, so reloadListView changes the same list the
 * base adapter renders. For each row, convert first hides the four measurement rows. It then shows
 * a subset chosen by the flag given at construction or, when flag is empty, by the user status
 * read from SharedPreUtil. Tapping a row opens AddHeightWeightActivity with the record as JSON
 * from appContext.gson. Tapping the delete text posts an EventBus MessageEvent with code 521 and
 * the record id as a string.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.circle.heightWeightRecord.HwListData;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.ui.circle.heightWeightRecord.AddHeightWeightActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HeightWeightRecycleListAdapter extends BaseQuickAdapter<HwListData, BaseViewHolder> {
    private AppContext appContext;
    /**
     * Same instance passed to super, so clearing or appending here changes what the adapter shows.
     * The notify calls in reloadListView are what make RecyclerView redraw.
     */
    private ArrayList<HwListData> list;
    private Context context;
    private AdapterInter callBack;
    /**
     * Chooses the display mode in convert. Empty means follow the stored user status. "-1" shows
     * only the mother's weight. Any other value shows the height and weight rows with the record's
     * category and title.
     */
    private String flag;

    public HeightWeightRecycleListAdapter(Context context, AppContext appContext, ArrayList<HwListData> listItem, AdapterInter arrayAdapterInter, String flag) {
        super(R.layout.height_weight_list_item, listItem);
        list = listItem;
        this.context = context;
        this.appContext = appContext;
        this.callBack = arrayAdapterInter;
        this.flag = flag;
    }

    /**
     * Runs for each bound row. It reports the holder's adapter position to callBack before any
     * view is touched.
     */
    @Override
    public void convert(BaseViewHolder mHolder, HwListData data) {
        if (callBack != null) {
            callBack.setPosition(mHolder.getAdapterPosition());
        }

        TextView timeText = (TextView) mHolder.getView(R.id.timeText);
        TextView ageText = (TextView) mHolder.getView(R.id.ageText);
        TextView titleText = (TextView) mHolder.getView(R.id.titleText);
        TextView deleteText = (TextView) mHolder.getView(R.id.deleteText);
        TextView motherWeightText = (TextView) mHolder.getView(R.id.motherWeightText);
        TextView motherTempText = (TextView) mHolder.getView(R.id.motherTempText);
        TextView heightText = (TextView) mHolder.getView(R.id.heightText);
        TextView weightText = (TextView) mHolder.getView(R.id.weightText);
        LinearLayout  motherWeightLinear = (LinearLayout) mHolder.getView(R.id.motherWeightLinear);
        LinearLayout motherTempLinear = (LinearLayout) mHolder.getView(R.id.motherTempLinear);
        LinearLayout heightLinear = (LinearLayout) mHolder.getView(R.id.heightLinear);
        LinearLayout weightLinear = (LinearLayout) mHolder.getView(R.id.weightLinear);
        // All four rows start hidden because holders are recycled. Without this, a row reused from
        // another mode would keep its old visibility.
        motherWeightLinear.setVisibility(View.GONE);
        motherTempLinear.setVisibility(View.GONE);
        heightLinear.setVisibility(View.GONE);
        weightLinear.setVisibility(View.GONE);

        timeText.setText(data.getStrTime());
        if (StringUtils.isEmpty(flag)) {
            // Status "0" shows weight and temperature, "1" shows weight only, and "2" adds height
            // and weight with the category and title. Any other status matches no case, so all
            // four rows stay hidden and ageText and titleText are not set in this call.
            switch (SharedPreUtil.getInstance().getPreUserStatus()) {
                case "0":
                    motherWeightLinear.setVisibility(View.VISIBLE);
                    motherTempLinear.setVisibility(View.VISIBLE);
                    ageText.setText("");
                    titleText.setText("当前您的体重和体温");
                    break;
                case "1":
                    motherWeightLinear.setVisibility(View.VISIBLE);
                    ageText.setText("");
                    titleText.setText("当前您的体重");
                    break;
                case "2":
                    motherWeightLinear.setVisibility(View.VISIBLE);
                    heightLinear.setVisibility(View.VISIBLE);
                    weightLinear.setVisibility(View.VISIBLE);
                    ageText.setText(data.getCategoryDesc());
                    titleText.setText(data.getTitle());
                    break;
            }
        } else if ("-1".equals(flag)) {
            motherWeightLinear.setVisibility(View.VISIBLE);
            ageText.setText("");
            titleText.setText("当前您的体重");
        } else {
            heightLinear.setVisibility(View.VISIBLE);
            weightLinear.setVisibility(View.VISIBLE);
            ageText.setText(data.getCategoryDesc());
            titleText.setText(data.getTitle());
        }

        double motherWeight = data.getMweight();
        // A zero value means no reading and shows "--". Otherwise the number is joined with its
        // unit, so a mother weight of 55.5 gives "55.5kg".
        motherWeightText.setText(String.valueOf(motherWeight == 0 ? "--" : data.getMweight() + "kg"));
        motherTempText.setText(String.valueOf(data.getTemperature() == 0 ? "--" : data.getTemperature() + "℃"));
        heightText.setText(String.valueOf(data.getHeight() == 0 ? "--" : data.getHeight() + "cm"));
        weightText.setText(String.valueOf(data.getWeight() == 0 ? "--" : data.getWeight() + "kg"));

        // The record is stored as the view tag so the single shared click listener can tell which
        // record was tapped.
        mHolder.getView(R.id.rootLinear).setTag(data);
        mHolder.getView(R.id.rootLinear).setOnClickListener(click);
        deleteText.setTag(data);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HwListData data = (HwListData) v.getTag();
                // The id is sent as text, so id 12 becomes "12". Nothing is removed here; a
                // subscriber to code 521 handles the deletion.
                EventBus.getDefault().post(new MessageEvent<String>(521, data.getId() + ""));
            }
        });
    }

    /**
     * One listener instance serves every row. It reads the record from the tag on each click and
     * passes "1" plus the JSON as the string arguments to the activity launch.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        HwListData data;
        @Override
        public void onClick(View v) {
            data = (HwListData) v.getTag();
            appContext.startActivity(AddHeightWeightActivity.class, context, new String[]{"1", appContext.gson.toJson(data)});
        }
    };

    /**
     * Page 0 replaces the whole list; any later page appends. The insert notice uses the old size
     * plus header count as the first new adapter position, and every added item is announced.
     */
    public void reloadListView(int pageindex, ArrayList<HwListData> data) {
        // Example: with 10 items loaded and one header, loading page 1 with 10 new items sets
        // lengthFrom to 11 and announces 10 inserts from adapter position 11.
        int lengthFrom = 0;
        if (pageindex == 0){
            list.clear();
        } else {
            lengthFrom = list.size() + getHeaderLayoutCount();
        }
        list.addAll(data);
        if (pageindex == 0){
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(lengthFrom, data.size());
        }
    }
}
