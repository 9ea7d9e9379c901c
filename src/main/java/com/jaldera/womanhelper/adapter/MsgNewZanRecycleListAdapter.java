/*
 * Adapter for the message lists of likes, comments or follows, selected by the type code given to
 * the constructor. The constructor also maps that code to a fixed source label. reloadListView
 * either replaces the list for the first page or appends later pages and reports only the inserted
 * range.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.meMsgList.Datum;

import java.util.ArrayList;

/**
 * 消息--》展示点赞的用户，粉丝，我的评论信息-->数据Adapter
 * */
public class MsgNewZanRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {
    private Context context;
    private AppContext appContext;
    private ArrayList<Datum> list;
    private AdapterInter callBack;
    private int type = 1;  // 2：点赞，3：评论  8：关注
    private String fromSource;

    public MsgNewZanRecycleListAdapter(Context con, AppContext app, ArrayList<Datum> datalist, int type, AdapterInter ada) {
        super(R.layout.msg_new_item, datalist);
        this.list = datalist;
        this.context = con;
        this.appContext = app;
        this.type = type;
        this.callBack = ada;

        // Any type other than 2, 3 or 8 leaves fromSource null.
        switch (type){
            case 2:
                fromSource="顶部-点赞";
                break;
            case 3:
                fromSource="顶部-评论";
                break;
            case 8:
                fromSource="顶部-我的关注";
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder mHolder, Datum data) {

    }

    //更新消息列表
    public void reloadListView(int index,ArrayList<Datum> addData) {
        //第一页说明是从0的位置添加进去的
        int pos = 0;
        // Page 0 replaces everything; any other index appends.
        if (index == 0) {
            list.clear();
        }else{
            // New rows start after the existing rows and any headers: 10 rows and 1 header put the
            // first new row at 11.
            pos = list.size()+getHeaderLayoutCount();
        }

        list.addAll(addData);

        if (index == 0) {
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(pos, addData.size());
        }
    }


}
