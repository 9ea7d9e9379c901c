/*
 * Lists food or activity entries and opens a detail screen on tap, filling the row differently
 * according to the type string given at construction. For type "1" a row shows a description and
 * four status icons. For any other type it hides that icon strip and shows a single status icon
 * with a text label. convert tags the root row with the name and tid, and the shared listener
 * passes type, name and tid to the detail screen and logs an analytics event. reloadListView
 * either replaces the list or appends a page and notifies only the inserted range.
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
import com.jaldera.womanhelper.bean.tool.ToolEatListData;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.ui.tool.ToolEatAndDoDetailActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 能吃和能做列表的适配器
 */
public class ToolEatAndDoRecycleListAdapter extends BaseQuickAdapter<ToolEatListData, BaseViewHolder> {

    private ArrayList<ToolEatListData> list;

    private Context context;

    private AppContext appContext;


    private AdapterInter callBack;


    /**
     * Decides both which branch convert takes and the first argument passed to the detail screen;
     * it is fixed for the life of the adapter.
     */
    private String type;


    public ToolEatAndDoRecycleListAdapter(Context context, AppContext appContext, int item_layout_id, ArrayList<ToolEatListData> list, AdapterInter adapterInter, String type) {
        super(item_layout_id, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;

        this.callBack = adapterInter;

        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ToolEatListData item) {
        ImageView image = helper.getView(R.id.image);
        ImageLoadGlide.loadImage(StringUtils.getURLDecoder(item.getPic()), image);


        helper.setText(R.id.titleText, item.getName());

        // Type "1" uses the general description and one icon for each of the four stage type
        // fields; otherwise the pregnancy description and pregnancy name are used.
        if ("1".equals(type)) {
            helper.setText(R.id.descText, item.getDesc());
            showEatImage(item.getPregnancyType(), (ImageView) helper.getView(R.id.statusImage));
            showEatImage(item.getConfinementType(), (ImageView) helper.getView(R.id.statusImage1));
            showEatImage(item.getSuckleType(), (ImageView) helper.getView(R.id.statusImage2));
            showEatImage(item.getInfantType(), (ImageView) helper.getView(R.id.statusImage3));
        }
        else {
            helper.setText(R.id.descText, item.getPregnancyDesc());
            // Hidden because this branch does not fill the four eat icons.
            helper.getView(R.id.eatStatusLinear).setVisibility(View.GONE);
            showDoImage(item.getPregnancyType(), (ImageView) helper.getView(R.id.doStatusImage), item.getPregnancyName(), (TextView) helper.getView(R.id.doStatusText));
        }


        // The name and the tid ride on the root row and become the second and third detail-screen
        // arguments.
        helper.getView(R.id.rootLinear).setTag(item.getName());
        helper.getView(R.id.rootLinear).setTag(R.id.id_temp, item.getTid());
        helper.getView(R.id.rootLinear).setOnClickListener(click);
        if(callBack != null) {
            callBack.setPosition(helper.getAdapterPosition());
        }

    }


    /**
     * Maps 0, 1 and 2 to three drawables; any other value leaves the image unchanged, so a
     * recycled view keeps the icon it last showed.
     */
    public void showEatImage(int showType, ImageView image) {
        switch (showType) {
            case 0 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_yes_s));
                break;
            case 1 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_no_s));

                break;
            case 2 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_care_s));

                break;
        }
    }

    /**
     * Uses the same icon mapping as showEatImage and then sets the label, which is set even when
     * showType matches no case.
     */
    public void showDoImage(int showType, ImageView image, String doNo, TextView text) {
        switch (showType) {
            case 0 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_yes_s));
                break;
            case 1 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_no_s));

                break;
            case 2 :
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.tool_eat_care_s));

                break;
        }
        text.setText(doNo);
    }

    /**
     * 重新加载ListView
     * @param loadindex
     * @param storeInfo
     */
    public void  reloadListView(int loadindex,ArrayList<ToolEatListData> storeInfo){

        int position = 0;

        // A loadindex of 0 clears and refills the list; any other value appends to it.
        if(loadindex == 0){
            this.list.clear();
            position = 0;
        }
        else{
            // Appends are reported after the existing items plus the header layouts: with 20 items
            // and no header, a 10-item page is inserted at positions 20 to 29.
            position = this.list.size() +this.getHeaderLayoutCount();
        }
        this.list.addAll(storeInfo);

        if(loadindex == 0){
            notifyDataSetChanged();
        }
        else{
            notifyItemRangeInserted(position, storeInfo.size());
        }

    }



    /**
     * Only rootLinear is given this listener, so the switch has a single case.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rootLinear :
                    appContext.startActivity(ToolEatAndDoDetailActivity.class, context, new String[]{type, v.getTag().toString(), v.getTag(R.id.id_temp).toString()});
                    // The analytics event is recorded after the detail screen has been started.
                    MobclickAgent.onEvent(context, "wikiListPress");

                    break;
            }

        }
    };




}
