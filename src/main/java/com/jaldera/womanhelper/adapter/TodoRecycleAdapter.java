package com.jaldera.womanhelper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.toolTodo.todo.TodoItem;
import com.jaldera.womanhelper.ui.tool.ToolTodoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办列表的适配器
 */
public class TodoRecycleAdapter extends BaseQuickAdapter<TodoItem, BaseViewHolder> {

    /**
     * The same list instance the base adapter uses, so reloadListView's edits are what gets shown.
     */
    private ArrayList<TodoItem> list;

    private Context context;

    private AppContext appContext;



    private AdapterInter callBack;


    public TodoRecycleAdapter(Context context, AppContext appContext, ArrayList<TodoItem> list, AdapterInter adapterInter) {
        super(R.layout.tool_todo_list_item_new, list);
        this.list = list;
        this.context = context;
        this.appContext = appContext;
        this.callBack = adapterInter;

    }

    @Override
    public void convert(BaseViewHolder helper, TodoItem item) {
        if(callBack != null) {
            callBack.setPosition(helper.getAdapterPosition());
        }
        helper.setText(R.id.timeText, item.getMonthtime());
        // The title is the name followed by the fit time in parentheses, so name "A" and time "B"
        // give "A(B)".
        helper.setText(R.id.titleText, item.getName() + "(" + item.getFittime() + ")");
        helper.setText(R.id.contentText, item.getBrief());
        ImageView checkedImage = helper.getView(R.id.checkedImage);
        // Status "0" hides the check mark; any other value, including null, shows it.
        if("0".equals(item.getStatus())) {
            checkedImage.setVisibility(View.GONE);
        }
        else {
            checkedImage.setVisibility(View.VISIBLE);
        }

        LinearLayout linear = helper.getView(R.id.linear);
        // The plain tag holds the id and the id_temp tag holds the flag; the listener sends them
        // to the detail screen in that order.
        linear.setTag(item.getId());
        linear.setTag(R.id.id_temp, item.getFlag());
        linear.setOnClickListener(click);



    }


    /**
     * 重新加载ListView
     * @param storeInfo
     */
    public void  reloadListView(List<TodoItem> storeInfo){
        // There is no paging here: the list is cleared and refilled, and then every row rebinds.
        this.list.clear();
        this.list.addAll(storeInfo);
        notifyDataSetChanged();

    }



    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // toString is called on both tags, so the id and the flag set in convert must not be
            // null.
            appContext.startActivity(ToolTodoDetailActivity.class, context, new String[]{v.getTag().toString(), v.getTag(R.id.id_temp).toString()});
        }
    };




}
