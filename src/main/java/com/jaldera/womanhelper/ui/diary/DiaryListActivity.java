package com.jaldera.womanhelper.ui.diary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.diaryList.DiaryListItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的日记列表：key0 为宝宝 id（"0" 表示妈妈自己的日记）。分页加载，滑到底部取下一页，
 * 点一条日记打开 DiaryDetailActivity 查看历史日记；日记保存后（260）重新加载
 */
public class DiaryListActivity extends BaseActivity {

    private static final String PAGE_SIZE = "20";

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyText)
    TextView emptyText;

    private String babyId;
    private int curPage = 1;
    private boolean loading = false;
    private boolean hasMore = true;
    private boolean reloadPending = false;
    private final ArrayList<DiaryListItem> list = new ArrayList<>();
    private BaseQuickAdapter<DiaryListItem, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        barTitle.setText("我的日记");
        babyId = getIntent().getStringExtra("key0");

        adapter = new BaseQuickAdapter<DiaryListItem, BaseViewHolder>(R.layout.diary_list_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, final DiaryListItem item) {
                helper.setText(R.id.dayText, item.getDay());
                helper.setText(R.id.dateText, item.getDate() + " " + item.getWeek());
                helper.setText(R.id.contentText, item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DiaryDetailActivity.class, null, babyId, item.getID() + "", "1");
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadNet(1);
                }
            }
        });
        loadNet(0);
    }

    /**
     * @param loadType 0 重新加载第一页，1 加载下一页
     */
    public void loadNet(final int loadType) {
        if (loading || (loadType == 1 && !hasMore)) {
            if (loadType == 0) {
                reloadPending = true;
            }
            return;
        }
        loading = true;
        final int page = loadType == 0 ? 1 : curPage + 1;
        String url = URLManager.getInstance().getURLDiaryList(appContext.getToken(), babyId, page, PAGE_SIZE);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                loading = false;
                if (reloadPending) {
                    reloadPending = false;
                    loadNet(0);
                    return;
                }
                EncryptionMain main = appContext.fromJson(response, EncryptionMain.class);
                ArrayList<DiaryListItem> data = null;
                if (main != null && main.getCode() == 0) {
                    data = appContext.gson.fromJson(DESUtil.decryptText(main.getData()).replace("\\%2F", ""),
                            new TypeToken<ArrayList<DiaryListItem>>() {
                            }.getType());
                }
                if (data == null) {
                    data = new ArrayList<>();
                }
                curPage = page;
                hasMore = data.size() >= Integer.parseInt(PAGE_SIZE);
                if (loadType == 0) {
                    list.clear();
                }
                list.addAll(data);
                adapter.notifyDataSetChanged();
                emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void errorMsg(String error) {
                loading = false;
                if (reloadPending) {
                    reloadPending = false;
                    loadNet(0);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getType() == 260) { //日记已保存
            loadNet(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("diary_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("diary_list");
        AnalyticsTracker.pause(this);
    }
}
