/*
 * Shows one paged list of wiki entries, with ad rows mixed in, for the category id passed in the
 * arguments under "key0". loadNet requests a page and show decrypts and parses the response.
 * rebuildDisplayList then appends the entries to wikiDataList and rebuilds tempList, the row list
 * given to the adapter. Pull-to-refresh restarts at page 1, load-more requests the next page, and
 * the adapter callback puts the refresh layout into its loading-more state near the end of the
 * list. The fragment stays registered on the default EventBus from onCreate to onDestroy so that
 * ad-removal events can drop rows.
 */
package com.jaldera.womanhelper.ui.wiki;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.AdapterInter;
import com.jaldera.womanhelper.adapter.WikiRecycleListAdapter;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.netConfig.adMiddle.Adtype;
import com.jaldera.womanhelper.bean.wikiList.Datum;
import com.jaldera.womanhelper.bean.wikiList.MainClass;
import com.jaldera.womanhelper.bean.wikiList.WikiListRow;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

public class WikiFrag extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    protected Activity mActivity;
    private AppContext appContext;
    private View view;

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private WikiRecycleListAdapter adapter;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String thirdId;
    /**
     * Rows on screen, rebuilt from wikiDataList after each good response; onAdRemoved indexes into
     * it by row position.
     */
    private ArrayList<WikiListRow> tempList = new ArrayList<>();
    /**
     * Every entry loaded since the last refresh, across all pages, in arrival order.
     */
    private ArrayList<Datum> wikiDataList = new ArrayList<>();
    /**
     * 1-based number of the last page requested; load-more raises it before the request and lowers
     * it again if that request fails.
     */
    private int curPage = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be AppContext, because both the Gson instance and the ad config are
        // read from it.
        appContext = (AppContext) getActivity().getApplication();
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.common_recycle_list_view, container, false);
        ButterKnife.bind(this, view);
        // Runs on every view creation, so a recreated view gets a new adapter and reloads page 1.
        initData();
        return view;
    }

    public void initData() {
        Bundle args = getArguments();
        // Missing arguments or a missing key both leave an empty id instead of null for the URL
        // builder.
        thirdId = args == null ? "" : args.getString("key0");
        if (thirdId == null) thirdId = "";

        mSwipeRefreshLayout.setSwipeStyle(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        adapter = new WikiRecycleListAdapter(mActivity, appContext, tempList, adapterInter);
        adapter.openLoadAnimation();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadNet(0);
    }

    /**
     * Flag 1 appends the next page; any other value reloads page 1 and replaces the data. Example:
     * after two pages curPage is 2, load-more requests page 3, and on failure curPage returns to
     * 2, so the next load-more asks for page 3 again.
     */
    public void loadNet(int flag) {
        if (flag == 1) {
            curPage++;
        } else {
            curPage = 1;
        }
        // The category id, the page number and a page size of "20" are combined with the fixed
        // values "1" and "65".
        String url = URLManager.getInstance().getURLForWikiList("1", "65", thirdId, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String string) {
                // Both indicators are cleared on success and on error, so neither stays spinning.
                closeRefresh();
                show(flag, string);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String string) {
                closeRefresh();
                if (flag == 1) curPage--;
            }
        });
    }

    public void show(int flag, String string) {

        // The body arrives encrypted and must be decrypted before Gson can parse it.
        String decrString = DESUtil.decryptText(string);

        MainClass mainClass = appContext.gson.fromJson(decrString, MainClass.class);
        // Any code other than "E00000000" shows nothing new; a failed load-more also rolls back
        // the page counter.
        if (!mainClass.getCode().equals("E00000000")) {
            if (flag == 1) curPage--;
            return;
        }

        rebuildDisplayList(flag, mainClass.getData());
    }

    /**
     * The whole row list is rebuilt from all pages each time, so ad slots are counted over the
     * full list and not page by page.
     */
    private void rebuildDisplayList(int flag, List<Datum> addList) {
        if (flag == 0) {
            wikiDataList.clear();
        }

        // Null data keeps the entries already held and still redraws them.
        if (addList != null) {
            wikiDataList.addAll(addList);
        }

        tempList.clear();

        // 获取列表中间广告配置
        com.jaldera.womanhelper.bean.netConfig.Data configData = appContext.getAppConfig();
        Adtype adCfg = null;
        boolean adOn = false;
        int pos = 0, step = 0;

        // Ads need a config, a middle-ad switch of 1 and at least two Adtype entries; only the
        // entry at index 1 is read, and a type of 0 keeps ads off.
        if (configData != null && configData.getMiddleAd() != null 
                && configData.getMiddleAd().getMiddleAdSwitch() == 1) {
            if (configData.getMiddleAd().getAdtype() != null && configData.getMiddleAd().getAdtype().size() > 1) {
                adCfg = configData.getMiddleAd().getAdtype().get(1);
                if (adCfg != null) {
                    adOn = adCfg.getType() != 0;
                    pos = adCfg.getViewPosition();
                    step = adCfg.getStep();
                }
            }
        }

        // 默认值：从第一条开始，每3条插入一个广告
        if (pos <= 0) pos = 1;
        if (step <= 0) step = 3;

        // With the default pos 1 and step 3, ad rows go before entries 1, 4 and 7; with pos 2 and
        // step 3, before 2, 5 and 8. An ad only precedes an entry, so none ends the list.
        int lineNo = 0;
        for (Datum item : wikiDataList) {
            lineNo++;

            // 如果广告开启，且当前行号大于等于起始位置，且匹配间隔规则，则插入广告
            if (adOn && lineNo >= pos && (lineNo - pos) % step == 0) {
                tempList.add(new WikiListRow(WikiListRow.TYPE_AD, null));
            }

            // 添加正常列表项
            tempList.add(new WikiListRow(WikiListRow.TYPE_CONTENT, item));
        }

        // A copy is passed, so the next rebuild's clear of tempList does not empty the list handed
        // over here.
        adapter.reloadListView(0, new ArrayList<WikiListRow>(tempList));
    }

    @Override
    public void onRefresh() {
        loadNet(0);
    }

    @Override
    public void onLoadMore() {
        loadNet(1);
    }

    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoadingMore(false);
    }

    /**
     * The adapter reports positions as rows appear. With 20 rows, position 18 sets loading-more.
     * Lists of 15 rows or fewer never do, so a short first page does not start it.
     */
    private AdapterInter adapterInter = new AdapterInter() {
        @Override
        public void setPosition(int pos) {

            if (tempList.size() > 15 && pos > 2 && pos == tempList.size() - 2) {
                mSwipeRefreshLayout.setLoadingMore(true);
            }

        }
    };

    /**
     * 接收广告移除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRemoved(MessageEvent event) {
        // Only type 390 events with position 1 are handled. position2 is a row index, and the row
        // is removed only when that index is in range and the row's item type is 1.
        if (event.getType() == 390) {
            if (event.getPosition() == 1) {
                int pos = event.getPosition2();
                if (pos >= 0 && pos < tempList.size()) {
                    WikiListRow item = tempList.get(pos);
                    if (item != null && item.getItemType() == 1) {
                        tempList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
