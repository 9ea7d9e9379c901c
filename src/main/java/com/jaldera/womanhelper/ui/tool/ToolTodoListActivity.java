package com.jaldera.womanhelper.ui.tool;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.TodoRecycleAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.toolTodo.TodoData;
import com.jaldera.womanhelper.bean.toolTodo.todo.TodoItem;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolTodoListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private AppContext appContext;

    /**
     * Empty list handed to the adapter at creation; the rows themselves arrive later through
     * reloadListView.
     */
    private ArrayList tempList = new ArrayList();

    private TodoRecycleAdapter adapter;
    private int curPage = 1;
    /**
     * Set just before a request so that the showData call made after the insert cannot start
     * another request, even if the server sent no rows; cleared only by errorMsg.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_todo_list);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);
        // Registration lets Event receive messages on the main thread; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs from onResume, not onCreate, so every return to this screen builds a fresh adapter and
     * rereads the table.
     */
    public void initData() {

        String title = getIntent().getStringExtra("key0");

        barTitle.setText(title);

        // The adapter starts on tempList; showData later replaces its contents.
        adapter = new TodoRecycleAdapter(this,appContext,tempList,null);
        adapter.openLoadAnimation();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));

        // The title chooses the type passed to showData: 0 reads physicalSelect, 1
        // examinationSelect and 2 vaccineSelect. A title that matches none of the three leaves the
        // list empty, because showData is never called.
        if (title.contains("产检")) {
            showData(0);
        }
        else if (title.contains("体检")) {
            showData(1);
        }
        else if (title.contains("疫苗")) {
            showData(2);
        }


        Share.getInstance().setDefaultData(this,appContext);

    }

    /**
     * Builds the list for one type from the local database and falls back to loadNet the first
     * time that table is empty.
     */
    public void showData(int type) {

        List<Map<String, String>> listItems = null;
        switch (type) {
            case 0:
                listItems = DbUtil.getInstance().physicalSelect();
                break;

            case 1:
                listItems = DbUtil.getInstance().examinationSelect();
                break;

            case 2:
                listItems = DbUtil.getInstance().vaccineSelect();
                break;

            default:
                break;
        }

        // An empty table is filled once from the server, then the list is shown again.
        if (listItems.size() == 0 && !loaded) {
            loaded = true;
            loadNet(type);
            return;
        }

        // Rows are copied into a new list, so the adapter never holds the map objects returned by
        // the database.
        ArrayList<TodoItem> array = new ArrayList<TodoItem>();

        // Each column is copied by key, and a missing key gives null. The flag field records which
        // of the three types the row came from.
        for (Map<String, String> map : listItems) {
            TodoItem todoItem = new TodoItem();
            todoItem.setId(map.get("id"));
            todoItem.setFlag(type);
            todoItem.setMonthtime(map.get("monthtime"));
            todoItem.setName(map.get("name"));
            todoItem.setFittime(map.get("fittime"));
            todoItem.setBrief(map.get("brief"));
            todoItem.setStatus(map.get("status"));
            array.add(todoItem);
        }

        // Replaces whatever the adapter held before, including rows from an earlier resume.
        adapter.reloadListView(array);
    }

    /**
     * Reads the three lists and stores each one whose table is still empty.
     */
    public void loadNet(final int type) {
        // The URL is built from the value held in shared preferences, so the request depends on
        // that stored value.
        String url = URLManager.getInstance().getURLForTodo(SharedPreUtil.getInstance().getPre());
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // The body is a JSON wrapper, and only code 0 is handled. Any other code leaves
                // loaded true, so later resumes in this activity show the empty list and do not
                // request again.
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    TodoData data = appContext.gson.fromJson(DESUtil.decryptText(encryptionMain.getData()), TodoData.class);
                    // Each table is checked again before its insert, so a table that already has
                    // rows is not filled a second time. All three are filled from one reply,
                    // whichever type asked.
                    if (DbUtil.getInstance().physicalSelect().size() == 0) DbUtil.getInstance().physicalInsert(data.getPhysical());
                    if (DbUtil.getInstance().examinationSelect().size() == 0) DbUtil.getInstance().examinationInsert(data.getExamination());
                    if (DbUtil.getInstance().vaccineSelect().size() == 0) DbUtil.getInstance().vaccineInsert(data.getVaccine());
                    // Because loaded is now true, this call only displays rows and cannot start
                    // another request.
                    showData(type);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                // Clearing the flag lets the next showData, on the next resume, try the request
                // again.
                loaded = false;
            }
        });
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        // The share popup is anchored to the back button view.
        Share.getInstance().getPopupWindow(barBack);
    }

    @OnClick(R.id.closeImage)
    public void closeImage() {
        close();
    }

    protected void onResume() {
        super.onResume();
        // initData runs before the page is reported to analytics, and it runs on every resume.
        initData();
        //统计
        AnalyticsTracker.pageStart("tool_todo_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both the back key and the close button go through the same close method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }

    protected void onPause() {
        super.onPause();
        //统计
        AnalyticsTracker.pageEnd("tool_todo_list");
        AnalyticsTracker.pause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops unregister from being called for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {

        switch (msg.getType()) {
            // Type 228 closes this screen the same way the close button does.
            case 228://close
            {
                closeImage();
            }
            break;
        }
    }

}
