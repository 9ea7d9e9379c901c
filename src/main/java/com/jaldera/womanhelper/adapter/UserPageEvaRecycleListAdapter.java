/*
 * Lists the posts on a user's page, with each row showing its text and a delete button inside a
 * swipe menu. Pressing delete closes the swipe menu and posts an EventBus event with code 10
 * carrying the post's tid and id. The row is left in place, so removal is left to the event's
 * subscribers. reloadListView replaces or appends pages in the list shared with the base adapter.
 */
package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.mePageEva.Datum;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户主页，动态
 * 
 */
public class UserPageEvaRecycleListAdapter extends BaseQuickAdapter<Datum, BaseViewHolder> {

    private ArrayList<Datum> list;
    private Context context;
    private AppContext appContext;
    private AdapterInter callBack;

    public UserPageEvaRecycleListAdapter(Context context, AppContext appContext, int layoutResId, ArrayList<Datum> datum, AdapterInter callBack) {
        super(layoutResId, datum);
        this.list = datum;
        this.context = context;
        this.appContext=appContext;
        this.callBack = callBack;
    }

    @Override
    public void convert(BaseViewHolder helper, Datum bean) {
        helper.setText(R.id.contentText, bean.getContent());

        // The delete button carries tid as its plain tag and the item id under R.id.id_temp, and
        // the click handler sends both on as strings.
        View deleteButton = helper.getView(R.id.deleteButton);
        deleteButton.setTag(bean.getTid());
        deleteButton.setTag(R.id.id_temp,bean.getId());
        deleteButton.setOnClickListener(click);
        if (this.callBack != null) {
            this.callBack.setPosition(helper.getAdapterPosition());
        }
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button's direct parent must be a SwipeMenuLayout or this cast throws; the menu
            // is closed before the event goes out.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) v.getParent();
            swipeMenuLayout.quickClose();
            // The event has code 10, with flag set to tid and flag2 set to id.
            MessageEvent<Integer> msg = new MessageEvent<>(10);
            msg.setFlag(v.getTag().toString());
            msg.setFlag2(v.getTag(R.id.id_temp).toString());
            EventBus.getDefault().post(msg);
        }
    };

    /**
     * Page 0 replaces and fully redraws, while later pages append; listView must not be null
     * because addAll runs on it directly.
     */
    public void reloadListView(int page, ArrayList<Datum> listView) {
        int position = 0;

        if (page == 0) {
            list.clear();
        } else {
            // Headers count toward the insert position: with 10 posts and 1 header, 10 appended
            // posts are announced at positions 11 to 20.
            position = list.size() + getHeaderLayoutCount();
        }
        list.addAll(listView);

        // 加载更多, 才不会刷新所有item
        if (page == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, listView.size());
        }
    }

}
