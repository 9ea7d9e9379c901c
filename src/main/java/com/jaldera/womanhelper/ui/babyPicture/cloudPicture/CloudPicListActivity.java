/*
 * Shows a baby's cloud album for one year and month as a four-column grid of photos and videos
 * grouped under date headers, and lets the user download or delete items. Pulling to refresh calls
 * loadNet, and show decrypts the response and flattens it into header rows, picture rows and blank
 * padding rows before the adapter reloads. Download and delete requests arrive as local
 * broadcasts. Download results travel through mHandler so their toasts and the media-scanner
 * broadcast run on the main thread, and a successful delete triggers another load. The EventBus
 * subscription and the local receiver are both set up during creation and released in onDestroy.
 */
package com.jaldera.womanhelper.ui.babyPicture.cloudPicture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.CloudPicRecycleListAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.babyPic.cloud.cloudList.CloudPicData;
import com.jaldera.womanhelper.bean.babyPic.cloud.cloudList.ListCloudAlbumPic;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.OkHttpDownLoadPercentCallBack;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudPicListActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Flat rows that show rebuilds on each successful load and passes to the adapter; it is
     * cleared first, so a refresh replaces the rows instead of appending to them.
     */
    ArrayList<ListCloudAlbumPic> tempData = new ArrayList<ListCloudAlbumPic>();
    private CloudPicRecycleListAdapter adapter;
    /**
     * List handed to the adapter at construction; the span lookup reads rows from it by position,
     * so each position it is asked about must exist here.
     */
    private ArrayList<ListCloudAlbumPic> tempList = new ArrayList<>();

    /**
     * Filled from the intent extras key0 to key3 in initData; year, month and babyId go into the
     * list URL, and babyId also goes into the delete URL.
     */
    private String year;
    private String month;
    private String flag; //标识使用哪个adapter
    private String babyId;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_picture_list);
        // Binding must come before initData, which writes to barTitle, barRight and recycleView.
        ButterKnife.bind(this);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initEvent starts the first refresh, so the adapter built in initData must already exist.
        initData();
        initEvent();
    }

    public void initData() {
        barTitle.setText("所有照片/视频");
        barRight.setVisibility(View.INVISIBLE);
        year = getIntent().getStringExtra("key0");
        month = getIntent().getStringExtra("key1");
        flag = getIntent().getStringExtra("key2");
        babyId = getIntent().getStringExtra("key3");
        adapter = new CloudPicRecycleListAdapter(appContext, CloudPicListActivity.this, tempList, flag, null);
        // Four columns, which is why show pads each date group to a multiple of four.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycleView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date headers (type 1) span the full row of 4 cells and every other row takes one
                // cell; for example, a header followed by 6 pictures and 2 blanks fills three grid
                // rows.
                if (tempList.get(position).getType() == 1) { //日期占一行
                    return manager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        recycleView.setAdapter(adapter);
        recycleView.setPadding(JUtils.dip2px(10), 0, JUtils.dip2px(5), JUtils.dip2px(10));
        // The receiver registered here is unregistered in onDestroy.
        initBroadcast();
    }

    public void initEvent() {
        // Pull-down runs loadNet; load-more has nothing to fetch and only stops the spinner.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNet();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                closeRefresh();
            }
        });
        // Starts a refresh with no delay, which fires onRefresh and so the first loadNet.
        smartRefreshLayout.autoRefresh(0, 200, 0.1f);
    }

    public void loadNet() {
        //连接网络
        String url = URLManager.getInstance().getURLDiaryBabyPictureCloudList(appContext.getToken(), babyId, year, month);
        // Both the success and error paths stop the refresh spinner; on error the current grid
        // stays as it is.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                closeRefresh();
                show(data);
            }

            @Override
            public void errorMsg(String msg) {
                closeRefresh();
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }
        });
    }

    public void show(String data) {
        // The response envelope carries a code and an encrypted data field; any non-zero code
        // returns before tempData is touched, leaving the grid unchanged.
        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);
        if (main.getCode() != 0) {
            return;
        }
        // The decrypted payload is a JSON array of groups, each holding a timeslot and its list of
        // pictures.
        String decryText = DESUtil.decryptText(main.getData());
        ArrayList<CloudPicData> temp = appContext.gson.fromJson(decryText,
                new TypeToken<ArrayList<CloudPicData>>() {
                }.getType());
        tempData.clear();
        // Each group becomes one header row, then its pictures, then blank rows so the next header
        // starts on a fresh grid row.
        for (int i = 0; i < temp.size(); i++) {
            ListCloudAlbumPic listCloudAlbumPic = new ListCloudAlbumPic();
            listCloudAlbumPic.setType(1);//日期
            listCloudAlbumPic.setTime(temp.get(i).getTimeslot());
            tempData.add(listCloudAlbumPic);
            ArrayList<ListCloudAlbumPic> sortData = temp.get(i).getListCloudAlbumPic();
            tempData.addAll(sortData);
            // Pads the group toward a multiple of four: 6 pictures give 6 % 4 = 2, so 4 - 2 = 2
            // blanks; 4 pictures give 4 - 4 = 0; 8 give 4 - 8 = -4, which adds nothing; an empty
            // group gets 4 blanks.
            if (sortData.size() % 4 == 0) {
                addList(4 - sortData.size(), tempData);
            } else {
                addList(4 - sortData.size() % 4, tempData);
            }
        }
        adapter.reloadListView(0, tempData);
    }

    /**
     * Appends count blank rows of type 0; a zero or negative count appends none.
     */
    public void addList(int count, ArrayList<ListCloudAlbumPic> list) {
        for (int i = 0; i < count; i++) {
            ListCloudAlbumPic picture = new ListCloudAlbumPic();
            picture.setType(0);
            list.add(picture);
        }
    }


    public void closeRefresh() {
        // The null check covers a callback that runs when the layout field is not set; both finish
        // calls run, so whichever of refresh or load-more is active stops.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }


    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    public void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        // Only this action is received; senders supply the type, imageUrl and id extras.
        filter.addAction("com.zy.photoview");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, filter);
    }

    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type defaults to 0, which matches no case and is ignored; 2 downloads
            // imageUrl and 3 deletes by id.
            int type = intent.getIntExtra("type", 0);
            String url = intent.getStringExtra("imageUrl");
            String id = intent.getStringExtra("id");
            switch (type) {
                case 2://图片下载
                    download(url);
                    break;
                case 3://图片删除
                    deletePic(id);
                    break;
            }
        }
    }


    /**
     * Message codes for mHandler; each message carries its toast text or payload in obj.
     */
    final int STATUE_DOWNLOAD = 3;
    final int STATUE_DOWNLOAD_SUCCESS = 0;
    final int STATUE_DOWNLOAD_ERROR = 1;
    final int STATUE_DOWNLOAD_FILE = 2;
    /**
     * Created with the activity on the main thread, so download callbacks post here and their
     * toasts and broadcasts run on that thread whatever thread the callback used.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case STATUE_DOWNLOAD:
                    JUtils.Toast(msg.obj.toString());
                    break;
                case STATUE_DOWNLOAD_SUCCESS:
                    JUtils.Toast("已下载到您的手机相册");
                    // obj is the "path,name" string built in download; index 0 is the saved file's
                    // path.
                    String[] results = msg.obj.toString().split(",");
                    String absoltePath = results[0];
                    String name = results[1];
                    try {
                        //实时扫描
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(absoltePath));
                        intent.setData(uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        AnalyticsTracker.event(getApplicationContext(), "system_parse_error", "scene=notice_ref_sys_pic_error");
                    }
                    break;
                case STATUE_DOWNLOAD_ERROR:
                    JUtils.Toast(msg.obj.toString());
                    break;
                case STATUE_DOWNLOAD_FILE:
                    JUtils.Toast(msg.obj.toString());
                    break;
            }
        }
    };

    public void download(String pictureUrl) {
        // The progress toast is posted before the request starts.
        Message message = new Message();
        message.what = STATUE_DOWNLOAD;
        message.obj = "正在下载";
        mHandler.sendMessage(message);
        String name;
        // pictureUrl must be non-null; any URL containing mp4 gets a video file name, and all
        // others get a photo name.
        if (pictureUrl.contains("mp4")) {
            name = StringUtils.getSystemVideoName();
        } else {
            name = StringUtils.getSystemPhotoName();
        }
        // Built from the same directory and name passed to downLoadFile, so the success message
        // points at the downloaded file.
        String absoltePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringUtils.getSystemPhotoDir() + "/" + name;
        Log.i("234234", " 绝对地址 " + absoltePath);
        //下载图片
        VolleyUtils.getInstance().downLoadFile(pictureUrl, name, StringUtils.getSystemPhotoDir(), 0, new OkHttpDownLoadPercentCallBack() {
            @Override
            public void getStringData(String data, int id) {
                Message message = new Message();
                message.what = STATUE_DOWNLOAD_SUCCESS;
                // Path and name are joined with a comma for the handler to split.
                message.obj = absoltePath + "," + name;
                mHandler.sendMessage(message);
            }

            @Override
            public void errorMsg(String msg, int id) {
                Message message = new Message();
                message.what = STATUE_DOWNLOAD_ERROR;
                message.obj = msg;
                mHandler.sendMessage(message);
            }

            @Override
            public void haveFile(String msg) {
                Message message = new Message();
                message.what = STATUE_DOWNLOAD_FILE;
                message.obj = msg;
                mHandler.sendMessage(message);
            }

            @Override
            public void getDownloadPercent(long persent, int id) {
                // Progress is only logged.
                Log.i("234234", " 进度 " + persent);
            }
        });
    }

    //存到本机相册
    public void updateSystemPicture(String absoltePath, String name) {
        // Inserts the file into the image store under name, then scans the path; a missing file is
        // only printed, and the scan still runs.
        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(), absoltePath, name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(this, new String[]{absoltePath}, null, new
                MediaScannerConnection.OnScanCompletedListener() {
                    // Runs when the scan finishes and re-sends a scan broadcast for the returned
                    // URI.
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        sendBroadcast(intent);
                    }
                });
    }

    public void deletePic(String id){
        String url= URLManager.getInstance().getURLBabyDeleteCloudPicImage(babyId,id);
        VolleyUtils.getInstance().okDeleteRequestMethod(url, null, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                // The server's message is always shown; only code 0 reloads the grid so the
                // deleted item disappears.
                StatusMain statusMain= appContext.gson.fromJson(data, StatusMain.class);
                JUtils.Toast(statusMain.getMsg());
                if(statusMain.getCode()==0){
                    loadNet();
                }
            }

            @Override
            public void errorMsg(String msg) {
                JUtils.Toast(msg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /*eventBus发消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Type 554 closes this screen, and other types are ignored.
        switch (messageEvent.getType()) {
            case 554:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unregistration is guarded because the matching registration may not have happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (localBroadcastManager != null) {
            if (localReceiver != null) {
                localBroadcastManager.unregisterReceiver(localReceiver);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing pairs with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("baby_cloud_album_list");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_cloud_album_list");
        AnalyticsTracker.pause(this);
    }
}
