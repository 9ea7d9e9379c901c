/*
 * Shows the shopping list in a RecyclerView. If the local shop-list table already has rows, the
 * list is read from there. Otherwise it is fetched from the server, the payload is decrypted, its
 * three groups are merged, stored in the table and then read back for display. Every display goes
 * through showDataFromDb, so the screen always shows what the database returns, never the raw
 * server list. The share and close images, the back key and paired analytics page timing complete
 * the screen.
 */
package com.jaldera.womanhelper.ui.tool;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.ToolShopListRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.bean.toolShopList.Data;
import com.jaldera.womanhelper.bean.toolShopList.Order;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;

/**
 * @描述: 购物清单.
 */
public class ToolShopListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Created in initData before loadNet runs. showDataFromDb dereferences it, so any path that
     * shows data must come after initData.
     */
    private ToolShopListRecycleListAdapter adapter;
    /**
     * Empty list the adapter starts with. Its contents are later replaced through reloadListView,
     * not by adding to this list.
     */
    private ArrayList tempList = new ArrayList();
    private String tempStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_shop_list);

        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        initData();
    }

    public void initData() {
        barTitle.setText("购物清单");
        // The adapter must exist before loadNet, because the cached path calls showDataFromDb
        // synchronously inside loadNet.
        adapter = new ToolShopListRecycleListAdapter(this, appContext, R.layout.tool_shop_list_item, tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadNet();
        Share.getInstance().setDefaultData(this, appContext);
    }

    @OnClick({R.id.closeImage, R.id.shareImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImage:
                Share.getInstance().getPopupWindow(closeImage);
                break;
            case R.id.closeImage:
                close();
                break;
        }
    }

    public void loadNet() {
        // 清单已存在本地 shopList 表里时直接显示，否则先从服务器读取并存入
        if (DbUtil.getInstance().shopListAllCount() > 0) {
            showDataFromDb();
            return;
        }
        VolleyUtils.getInstance().okGetRequestMethod(URLManager.getInstance().getURLToolShopList(), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                // Only an envelope code of 0 goes on. Any other code returns without a toast and
                // leaves the list empty; the toast appears only on errorMsg.
                EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
                if (encryptionMain.getCode() == 0) {
                    // The data field is decrypted with DESUtil before parsing. Null groups are
                    // skipped, and items are appended in the order pregnant, expectant, baby.
                    Data data = appContext.gson.fromJson(DESUtil.decryptText(encryptionMain.getData()), Data.class);
                    ArrayList<Order> list = new ArrayList<Order>();
                    if (data.getPregnant() != null) list.addAll(data.getPregnant().getList());
                    if (data.getExpectant() != null) list.addAll(data.getExpectant().getList());
                    if (data.getBaby() != null) list.addAll(data.getBaby().getList());
                    // The merged list is saved first and then read back, so the next launch takes
                    // the cached branch and both paths display the same rows.
                    DbUtil.getInstance().shopListInsertAllData(list);
                    showDataFromDb();
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String errorMsg) {
                // On a failed request the database stays empty, so the next launch of this screen
                // tries the server again.
                Toast.makeText(ToolShopListActivity.this, "购物清单加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to close(). False is returned for every key, so no key event is
        // reported as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }

    public void showDataFromDb() {
        // Database rows are turned into ArrayList<Order> by serialising them to JSON and parsing
        // again. This carries over only fields whose names match Order's.
        ArrayList<Order> list = appContext.gson.fromJson(appContext.gson.toJson(DbUtil.getInstance().shopListSelect()),
                new TypeToken<ArrayList<Order>>() {}.getType());
        adapter.reloadListView(0, list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must be identical in onResume and onPause so the start and end calls pair
        // up.
        AnalyticsTracker.pageStart("tool_shop_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_shop_list");
        AnalyticsTracker.pause(this);
    }

}
