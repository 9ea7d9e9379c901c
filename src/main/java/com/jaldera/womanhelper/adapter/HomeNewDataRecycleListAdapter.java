/*
 * Shows a list of HomeFragData periods and highlights the single row that PeriodListHighlightUtil
 * reports for today. changeEdit turns on an edit mode that adds a select control to each row.
 * Selections are kept in selectList as adapter positions written as strings. Each toggle,
 * select-all or clear calls checkIsAllSelect, which posts EventBus code 70 with whether every row
 * is selected. getDeleteList converts the selected positions to record ids, removes those records
 * from the shared list with per-item notifications, clears the selection and returns the ids to
 * the caller.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;
import com.jaldera.womanhelper.util.PeriodListHighlightUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeNewDataRecycleListAdapter extends BaseQuickAdapter<HomeFragData, BaseViewHolder> {
    private ArrayList<HomeFragData> list;
    private Context context;
    private AppContext appContext;
    /**
     * Public and read in convert. changeEdit is the path that also clears the selection and
     * rebinds.
     */
    public boolean isShowEdit = false;
    public boolean isSelectAll = false;
    /**
     * Holds selected positions as strings such as "0" or "3". Using strings makes remove(position)
     * remove by value instead of by index.
     */
    private ArrayList<String> selectList = new ArrayList<String>();
    /**
     * Buffer refilled on each getDeleteList call; the caller receives this same instance.
     */
    private ArrayList<Integer> deleteList = new ArrayList<Integer>();
    private AdapterInter callBack;

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.selectLinear) {
                return;
            }
            // The position comes from the view tag. The selected state is detected by comparing
            // drawable constant states, as in the listener attached in convert.
            String position = v.getTag().toString();
            ImageView mImageView = (ImageView) v.findViewById(R.id.selectImage);
            if (mImageView.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.data_detail_select_y).getConstantState()){
                mImageView.setImageResource(R.drawable.data_detail_select_n);
                selectList.remove(position);
            }else {
                mImageView.setImageResource(R.drawable.data_detail_select_y);
                if(!selectList.contains(position)){
                    selectList.add(position);
                }
            }
            checkIsAllSelect();
        }
    };

    public HomeNewDataRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<HomeFragData> listItem, AdapterInter arrayAdapterInter) {
        super(R.layout.data_list_item, listItem);
        list = listItem;
        this.context = context;
        this.appContext = appContext;
        this.callBack = arrayAdapterInter;
    }
    @Override
    public void convert(BaseViewHolder mHolder, HomeFragData data) {
        if (callBack != null) {
            callBack.setPosition(mHolder.getAdapterPosition());
        }
        mHolder.setText(R.id.timeText, data.getMensTime());
        mHolder.setText(R.id.daysText, data.getMensDays()+"");
        mHolder.setText(R.id.circleText, data.getMensCircle()+"");

        TextView coverBar = (TextView) mHolder.getView(R.id.coverBar);
        ImageView imageBar = (ImageView) mHolder.getView(R.id.imageBar);
        ImageView curDayImage = (ImageView) mHolder.getView(R.id.curDayImage);
        LinearLayout selectLinear = (LinearLayout) mHolder.getView(R.id.selectLinear);
        ImageView selectImage = (ImageView) mHolder.getView(R.id.selectImage);

        // 没有 adapter 位置时改用 layout 位置
        int adapterIndex = mHolder.getAdapterPosition();
        if (adapterIndex == -1) {
            adapterIndex = mHolder.getLayoutPosition();
        }
        // curIndex is computed from the whole data list on every bind. The holder position and
        // header count are passed so the utility can relate this row to an index in that list.
        List<HomeFragData> rows = getData();
        int curIndex = PeriodListHighlightUtil.findFirstIndexContainingNow(rows);
        int rowIndex = PeriodListHighlightUtil.resolveDataListIndex(data, rows, adapterIndex, getHeaderLayoutCount());
        // 仅当该条区间包含今天时才高亮并盖上「今」图
        if (curIndex < 0 || rowIndex < 0 || rowIndex != curIndex) {
            // Both visual states are set explicitly because holders are recycled. Otherwise a
            // holder reused from the highlighted row would keep the cover and the today image.
            coverBar.setVisibility(View.GONE);
            imageBar.setImageResource(R.drawable.data_detail_point);
            curDayImage.setVisibility(View.GONE);
        } else {
            coverBar.setVisibility(View.VISIBLE);
            imageBar.setImageResource(R.drawable.data_detail_flow);
            curDayImage.setVisibility(View.VISIBLE);
        }
        if (isShowEdit){
            selectLinear.setVisibility(View.VISIBLE);
            selectLinear.setTag(mHolder.getAdapterPosition());
            selectLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time. It is
                    // stored as text, so position 2 becomes "2".
                    String position = mHolder.getAdapterPosition() + "";
                    ImageView mImageView = (ImageView) v.findViewById(R.id.selectImage);
                    // Drawables inflated from the same resource share a ConstantState, so equality
                    // here means the selected image is currently shown.
                    if (mImageView.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.data_detail_select_y).getConstantState()){
                        mImageView.setImageResource(R.drawable.data_detail_select_n);
                        selectList.remove(position);
                    }else {
                        mImageView.setImageResource(R.drawable.data_detail_select_y);
                        if(!selectList.contains(position)){
                            selectList.add(position);
                        }
                    }
                    checkIsAllSelect();
                }
            });
            // Rebinding restores the check image from selectList, because the image itself is not
            // tied to a record.
            if(selectList.contains(mHolder.getAdapterPosition()+"")){
                selectImage.setImageResource(R.drawable.data_detail_select_y);
            } else {
                selectImage.setImageResource(R.drawable.data_detail_select_n);
            }
        } else {
            selectLinear.setVisibility(View.GONE);
        }
    }

    public void reloadListView(ArrayList<HomeFragData> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void changeEdit(boolean flag) {
        // Leaving edit mode drops all selections, while entering it keeps any that exist.
        if (flag) {
            isShowEdit = true;
        } else {
            isShowEdit = false;
            selectList.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean flag) {
        if (flag) {
            selectList.clear();
            // Select-all fills the positions 0 to size-1 as strings. Three rows give "0","1","2",
            // so the sizes match and checkIsAllSelect reports true.
            for (int i = 0; i < list.size(); i++) {
                selectList.add(i + "");
            }
        }else {
            selectList.clear();
        }
        checkIsAllSelect();
        notifyDataSetChanged();
    }


    public void checkIsAllSelect() {
        // Only the counts are compared, so this relies on selectList holding no duplicates; the
        // add paths check contains first. An empty list with nothing selected also counts as all
        // selected.
        if( list.size() == selectList.size()){
            isSelectAll = true;
        }else {
            isSelectAll = false;
        }
        EventBus.getDefault().post(new MessageEvent<Boolean>(70, isSelectAll));
    }

    public ArrayList<Integer> getDeleteList() {
        // The first pass maps each selected position to its record id while positions still match
        // the list. The second pass removes by id, searching the list again each time, so indexes
        // shifted by earlier removals do not matter.
        deleteList.clear();
        for (String pos : selectList) {
            int p = StringUtils.getIntFromString(pos);
            deleteList.add(list.get(p).getId());
        }
        selectList.clear();
        int mId = 0;
        for (int i = 0; i < deleteList.size(); i++) {
            mId = deleteList.get(i);
            for (int m = 0; m < list.size(); m++) {
                if (list.get(m).getId() == mId){
                    list.remove(m);
                    // Each record is announced at the index where it was found. The inner loop
                    // stops at the first matching id.
                    notifyItemRemoved(m);
                    notifyItemChanged(m);
                    break;
                }
            }
        }
        return deleteList;
    }

    public int getSelectedCount() {
        // Returns the number of rows currently selected.
        return selectList == null ? 0 : selectList.size();
    }
}
