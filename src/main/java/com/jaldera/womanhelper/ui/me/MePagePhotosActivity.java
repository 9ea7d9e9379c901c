package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.MePagePhotosRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.mePagePhotos.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.zy.photoview.PictureScaleActivity;

import java.util.ArrayList;

/**
 * 个人主页相册：key0 为用户 id。三列网格分页显示用户发过的照片，点一张进入大图浏览
 */
public class MePagePhotosActivity extends BaseActivity {

    /**
     * 相册格子的点击回调
     */
    public interface CallBack {
        void setPosition(int position, View view);
    }

    private static final String PAGE_SIZE = "20";

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String userid;
    private int curPage = 1;
    private boolean loading = false;
    private boolean hasMore = true;
    private final ArrayList<Datum> list = new ArrayList<>();
    private MePagePhotosRecycleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_page_photos);
        ButterKnife.bind(this);
        barTitle.setText("相册");
        userid = getIntent().getStringExtra("key0");

        adapter = new MePagePhotosRecycleListAdapter(list, this, new CallBack() {
            @Override
            public void setPosition(int position, View view) {
                ArrayList<String> images = new ArrayList<>();
                for (Datum d : list) {
                    images.add(StringUtils.getURLDecoder(d.getThumb()));
                }
                startActivityToPhotoView(PictureScaleActivity.class, images, position + "", view);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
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
            return;
        }
        loading = true;
        final int page = loadType == 0 ? 1 : curPage + 1;
        String url = URLManager.getInstance().getURLUserPagePhoto(userid, page, PAGE_SIZE);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                loading = false;
                EncryptionMain main = appContext.fromJson(data, EncryptionMain.class);
                if (main == null || main.getCode() != 0) {
                    hasMore = false;
                    return;
                }
                ArrayList<Datum> result = appContext.gson.fromJson(DESUtil.decryptText(main.getData()),
                        new TypeToken<ArrayList<Datum>>() {
                        }.getType());
                if (result == null) {
                    result = new ArrayList<>();
                }
                curPage = page;
                hasMore = result.size() >= Integer.parseInt(PAGE_SIZE);
                adapter.reloadListView(loadType, result);
            }

            @Override
            public void errorMsg(String error) {
                loading = false;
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

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("me_page_photos");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("me_page_photos");
        AnalyticsTracker.pause(this);
    }
}
