/*
 * Binds period records to list rows, highlights the row that
 * PeriodListHighlightUtil.findFirstIndexContainingNow picks, and manages a multi-select edit mode
 * for deleting rows. While isShowEdit is on, each row's select box toggles that row's adapter
 * position, kept as a string in selectList, and every toggle recomputes isSelectAll and posts it
 * on EventBus. getDeleteList turns those positions into record ids, removes the matching rows from
 * the shared list, and clears the selection. Positions only point at the right rows until the list
 * changes, so the selection is used before any reload.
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
import com.jaldera.womanhelper.ui.mens.MensRecordRowInsight;
import com.jaldera.womanhelper.util.PeriodListHighlightUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 姨妈记录的数据-->Adapter
 * */
public class MensDataRecycleListAdapter extends BaseQuickAdapter<HomeFragData, BaseViewHolder> {
    private Context context;
    private AppContext appContext;
    /**
     * The same list object passed to the base adapter as its data, so clearing, adding or removing
     * here changes the rows shown.
     */
    private ArrayList<HomeFragData> list;
    private AdapterInter callBack;
    public boolean isShowEdit = false;  //是不是 正在编辑
    public boolean isSelectAll = false;  //是否全选
    /**
     * Selected rows as adapter positions in decimal text, for example "0" and "3"; the add path
     * checks contains so a position appears at most once.
     */
    private ArrayList<String> selectList = new ArrayList<>();  //选中的
    /**
     * Reused on each getDeleteList call and returned to the caller, so the caller gets this same
     * list object each time.
     */
    private ArrayList<Integer> deleteList = new ArrayList<>();  //要删除的id

    //选择按钮点击（以view的tag作为选中标记）
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() != R.id.selectLinear) {
                return;
            }
            String tag = view.getTag().toString();
            ImageView image = view.findViewById(R.id.selectImage);
            if(image.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.mens_data_detail_select_y).getConstantState()) {
                image.setImageResource(R.drawable.mens_data_detail_select_n);
                selectList.remove(tag);
            } else {
                image.setImageResource(R.drawable.mens_data_detail_select_y);
                if(!selectList.contains(tag))
                    selectList.add(tag);
            }
            checkIsAllSelect();
        }
    };

    public MensDataRecycleListAdapter(Context con, AppContext app, int type, ArrayList<HomeFragData> datalist, AdapterInter ada) {
        super(R.layout.mens_data_list_item, datalist);
        this.list = datalist;
        this.context = con;
        this.appContext = app;
        this.callBack = ada;
    }

    @Override
    public void convert(final BaseViewHolder mHolder, HomeFragData data) {
        // Reports every bound row's position to the callback, so it sees each row as it is laid
        // out.
        if (callBack != null) {
            callBack.setPosition(mHolder.getAdapterPosition());
        }
        mHolder.setText(R.id.timeText, data.getMensTime());
        mHolder.setText(R.id.daysText, data.getMensDays()+"");
        mHolder.setText(R.id.circleText, data.getMensCircle()+"");
        TextView cover = mHolder.getView(R.id.coverBar);
        ImageView bar = mHolder.getView(R.id.imageBar);
        ImageView image = mHolder.getView(R.id.curDayImage);
        LinearLayout selectliner = mHolder.getView(R.id.selectLinear);
        ImageView selectImage = mHolder.getView(R.id.selectImage);

        final List<HomeFragData> allData = getData();
        int coverIdx = PeriodListHighlightUtil.findFirstIndexContainingNow(allData);
        // The highlight and the insight text both use this index, so they stay in line even when
        // the adapter position is off.
        final int adapterIdx = resolveDataIndex(mHolder, data, allData);
        // Both values must be at least 0, so a list with no current period or an unresolved row
        // never gets the highlight.
        if(coverIdx >= 0 && adapterIdx >= 0 && adapterIdx == coverIdx){
            cover.setVisibility(View.VISIBLE);
            bar.setImageResource(R.drawable.mens_data_detail_flow);
            image.setVisibility(View.VISIBLE);
        }else{
            cover.setVisibility(View.GONE);
            bar.setImageResource(R.drawable.mens_data_detail_point);
            image.setVisibility(View.GONE);
        }

        if (isShowEdit) {
            selectliner.setVisibility(View.VISIBLE);
            // The tag is set, but the listener below reads the holder's position again at click
            // time, so it uses the row's current position.
            selectliner.setTag(mHolder.getAdapterPosition());

            selectliner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = mHolder.getAdapterPosition()+"";
                    ImageView image = view.findViewById(R.id.selectImage);
                    // The image on screen is itself the selection flag: the drawables' constant
                    // states are compared to tell whether the row is checked.
                    if(image.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.mens_data_detail_select_y).getConstantState()) {
                        image.setImageResource(R.drawable.mens_data_detail_select_n);
                        selectList.remove(tag);
                    } else {
                        image.setImageResource(R.drawable.mens_data_detail_select_y);
                        if(!selectList.contains(tag))
                            selectList.add(tag);
                    }
                    // Every toggle recomputes the all-selected flag and broadcasts it.
                    checkIsAllSelect();
                }
            });

            //刷新一次选择状态
            if (selectList.contains(mHolder.getAdapterPosition()+"")) {
                selectImage.setImageResource(R.drawable.mens_data_detail_select_y);
            } else {
                selectImage.setImageResource(R.drawable.mens_data_detail_select_n);
            }

        } else {
            selectliner.setVisibility(View.GONE);
        }

        TextView insightText = mHolder.itemView.findViewById(R.id.insightText);
        // Gets the whole data list and the resolved index, so the insight can refer to nearby
        // records.
        MensRecordRowInsight.apply(insightText, context, allData, adapterIdx);
    }

    /**
     * Resolves the correct index in the source {@code data} list, given the item instance
     * and the current adapter position. Handles any header offset and mutations that may
     * have occurred.
     */
    private int resolveDataIndex(BaseViewHolder holder, HomeFragData data, List<HomeFragData> allData) {
        if (allData == null || allData.isEmpty()) {
            // -1 is the same "no row" value the highlight check in convert rejects.
            return -1;
        }
        int idx = -1;
        if (data != null) {
            idx = allData.indexOf(data);
        }
        // Used when indexOf finds nothing; a row counts as the same only if its id matches and
        // both records have the same non-null time.
        if (idx < 0 && data != null) {
            // Fallback: check by id and time if the item instance was replaced
            for (int i = 0; i < allData.size(); i++) {
                HomeFragData candidate = allData.get(i);
                if (candidate.getId() == data.getId()
                        && data.getMensTime() != null
                        && data.getMensTime().equals(candidate.getMensTime())) {
                    idx = i;
                    break;
                }
            }
        }
        // Last resort: the holder's position minus the header count, for example position 3 with
        // one header gives index 2.
        if (idx < 0) {
            // -1 means no position
            int pos = holder.getAdapterPosition();
            if (pos == -1) {
                pos = holder.getLayoutPosition();
            }
            if (pos != -1) {
                idx = pos - getHeaderLayoutCount();
            }
        }
        return idx;
    }

    //更新column条数据
    public void reloadListView(ArrayList<HomeFragData> newList) {
        // Refills the shared list in place instead of swapping it, so the base adapter keeps
        // showing this list.
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    //切换可编辑状态
    public void changeEdit(boolean isShow) {
        if (isShow) {
            isShowEdit = true;
        } else {
            isShowEdit = false;
            // Leaving edit mode drops every selected position, so the next edit session starts
            // empty.
            selectList.clear();
        }
        notifyDataSetChanged();
    }

    //全选--》设置
    public void setSelectAll(boolean b) {

        if (b) {
            //全选，全部加入selectList，不是全选，清空selectList
            selectList.clear();
            for (int i = 0; i < list.size(); i++) {
                selectList.add(i+"");
            }
        } else {
            selectList.clear();
        }

        checkIsAllSelect();
        notifyDataSetChanged();
    }

    //判断是不是全选
    public void checkIsAllSelect() {
        // Only the counts are compared, which works because the add paths never store a position
        // twice.
        if (list.size() == selectList.size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        // Posts a MessageEvent with code 70 and the flag to EventBus subscribers.
        EventBus.getDefault().post(new MessageEvent(70, isSelectAll));
    }

    public ArrayList<Integer> getDeleteList() {
        // All positions become ids before any row is removed, because each removal shifts the
        // positions after it.
        deleteList.clear();
        for (String s : selectList) {
            int p = StringUtils.getIntFromString(s);
            deleteList.add(list.get(p).getId());
        }

        // Cleared here, so getSelectedCount returns 0 after this call.
        selectList.clear();

        for (int i = 0; i < deleteList.size(); i++) {
            int deleId = deleteList.get(i);
            // For each id, only the first row with that id is removed.
            for (int j = 0; j < list.size(); j++) {
                if(list.get(j).getId()==deleId){
                    list.remove(j);
                    notifyItemRemoved(j);

                    notifyItemChanged(j);
                    break;
                }
            }
        }

        return deleteList;
    }

    /**
     * 当前已勾选的日期条数（与 {@link #getDeleteList()} 清空前的张数一致）
     */
    public int getSelectedCount() {
        return selectList == null ? 0 : selectList.size();
    }

}
