/*
 * Shows a course's audio chapters in a pull-to-refresh list that loads pages of 20 from the
 * server. A refresh or load-more gesture calls loadNetCourseChapterList, which sets curPage and
 * sends a GET request. On success the response is decrypted and parsed, and its items go to the
 * adapter; on failure a load-more page number is rolled back. EventBus messages can stop the
 * adapter's audio or reload the first page. The back button or back bar closes the audio service
 * before the screen finishes.
 */
package com.jaldera.womanhelper.ui.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CourseAudioRecycleListAdapter;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.course.chapterList.ChapterListItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.service.AudioServiceImpl;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.refreshlayoutlib.SwipeRefreshLayout;
import xiao.free.refreshlayoutlib.base.OnLoadMoreListener;
import xiao.free.refreshlayoutlib.base.OnRefreshListener;

/**
 * 课程音频列表的播放界面
 */
public class AudioChapterListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    private CourseAudioRecycleListAdapter adapter;
    /**
     * Empty list handed to the adapter when it is built; chapter items arrive only later through
     * reloadListView.
     */
    private ArrayList tempList = new ArrayList();

    /**
     * Page last requested, starting at 1; a failed load-more steps it back so the same page is
     * asked for again.
     */
    private int curPage = 1;
    private String courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_audio_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    public void initData() {
        // The course id and the title come from intent extras; the id is put into every
        // chapter-list URL.
        courseid = getIntent().getStringExtra("key0");
        barTitle.setText(getIntent().getStringExtra("key1"));

        swiperefreshlayout.setSwipeStyle(3);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadMoreListener(this);

        adapter = new CourseAudioRecycleListAdapter(this, appContext, R.layout.course_audio_list_item,
                tempList, null);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only switches the refresh indicator on; closeRefresh switches it off when a response or
        // error arrives.
        swiperefreshlayout.setRefreshing(true);
    }

    /**
     * 加载课程章节列表 flag 0 代表刷新  1 代表加载更多
     */
    public void loadNetCourseChapterList(final int flag) {
        // Flag 0 restarts at page 1. Any other flag moves to the next page, so a load-more from
        // page 2 requests page 3.
        if (flag == 0) {
            curPage = 1;
        } else {
            curPage++;
        }
        String url = URLManager.getInstance().getURLCourseChapterList(appContext.getToken(),
                courseid, curPage, "20");
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String str) {
                // The indicators are cleared before parsing, so they stop even if the response
                // cannot be used.
                closeRefresh();
                showCourseChapterList(str, flag);
            }

            @Override
            public void errorMsg(String error) {
                closeRefresh();
                // Only load-more undoes its page step: curPage goes from 3 back to 2, and the next
                // load-more asks for page 3 again.
                if (flag == 1) {
                    curPage--;
                }
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }
        });
    }

    @OnClick(R.id.barBack)
    public void onViewClicked() {
        AudioServiceImpl.getInstance().closeAudio();
        finish();
    }

    public void showCourseChapterList(String result, int flag) {
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        // Code 0 means the data field holds DES-encrypted JSON for a list of chapters. The flag is
        // passed on to the adapter with the parsed list.
        if (encryptionMain.getCode() == 0) {
            String innerStr = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<ChapterListItem> list = appContext.gson.fromJson(innerStr,
                    new TypeToken<ArrayList<ChapterListItem>>() {
                    }.getType());
            adapter.reloadListView(flag, list);
        } else if (flag == 1) {
            curPage--;
        }
    }

    @Override
    public void onRefresh() {
        loadNetCourseChapterList(0);
    }

    @Override
    public void onLoadMore() {
        loadNetCourseChapterList(1);
    }

    public void closeRefresh() {
        // The binding's unbind sets this field to null, so the check keeps late callbacks from
        // using it after that.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setLoadingMore(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the audio and finishes the screen; the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onViewClicked();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程音频播放列表页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程音频播放列表页面");
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Type 30 stops the adapter's audio, and type 350 reloads the list from page 1; other
        // types are ignored.
        switch (event.getType()) {
            case 30:
                adapter.closeAudio();
                break;
            case 350:
                loadNetCourseChapterList(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking registration first means a missing registration does not cause a failed
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
