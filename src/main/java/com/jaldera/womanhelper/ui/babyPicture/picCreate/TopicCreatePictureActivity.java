/*
 * Lets the user write an album post or a milestone post, attach several images or one video,
 * upload each file, and submit the post with the server paths that come back. Files picked in the
 * external picker arrive as a local broadcast and are added through addSourceData. That call
 * appends the paths to photoList, rebuilds the horizontal rows through the adapter and starts
 * loadUpload. Upload callbacks are turned into Messages that mHandler hands to updateItem, which
 * updates each row's progress view and records its status in tempList. A post ID is requested when
 * the screen opens; both the upload URLs and the final submission need it. On back the content can
 * be saved as a draft in SharedPreUtil, and it is restored when the screen next opens.
 */
package com.jaldera.womanhelper.ui.babyPicture.picCreate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.adapter.RecyclePullAdapter;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.babyPic.create.PicItem;
import com.jaldera.womanhelper.bean.babyPic.create.PictureCreate;
import com.jaldera.womanhelper.bean.babyPic.recycleViewPull.RecyclePull;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterHaveFlagCallBack;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Description 创建大事记 创建普通帖子 是同一个页面
 */
public class TopicCreatePictureActivity extends BaseActivity {

    /**
     * Views below are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.countLimitText)
    TextView countLimitText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.titleEdit)
    EditText titleEdit;
    /**
     * Shown only for milestone posts; initData hides titleEdit in that case, so one title field is
     * visible at a time.
     */
    @BindView(R.id.milepostLinear)
    LinearLayout milepostLinear;
    @BindView(R.id.milepostEditText)
    EditText milepostEditText;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.timeRel)
    RelativeLayout timeRel;
    @BindView(R.id.seeText)
    TextView seeText;
    @BindView(R.id.seeRel)
    RelativeLayout seeRel;
    @BindView(R.id.milepostImage)
    ImageView milepostImage;

    /**
     * Milestone title taken from the intent extra "key1". When it is empty the screen builds an
     * ordinary album post, and sendContent uses it to pick both the post type and the title field.
     */
    private String flag;
    /**
     * Baby identifier from extra "key0", sent as bid when the post is submitted.
     */
    private String babyId;
    /**
     * Label appended to every analytics event from this screen; it is set once in initData from
     * the post kind.
     */
    private String sourceStr;
    /**
     * Record time chosen on the time screen (event 555) or restored from a draft. It stays null
     * otherwise and is sent as record_time exactly as stored.
     */
    private String timeRecord;
    /**
     * Post ID filled in asynchronously by loadNetCirclePostId. It is embedded in the upload URLs
     * and sent as the post id; sendContent asks for it again when it is still empty.
     */
    private String savedPostID;

    /**
     * Row list shared with the adapter. Type 0 rows are files and type 1 is the add button.
     * updateItem writes each file row's status: 1 uploading, 2 success, 3 failure, 4 violation.
     */
    private ArrayList<RecyclePull> tempList = new ArrayList<>();
    private RecyclePullAdapter adapter;

    /**
     * Every attached file shares this one type. selectImage and selectVideo set it, and a restored
     * draft sets it from the first path's extension.
     */
    private int fileType = 0; // [0:图片 1:视频]
    /**
     * Image limit, also the picker's remaining quota: with 3 images already chosen, selectImage
     * allows 6 more.
     */
    private int maxUploadImageCount = 9;
    private int maxUploadVideoCount = 1;
    /**
     * Handed to UploadDao together with the URL and the rows.
     */
    private int maxUploadSameCount = 3;
    private int seeRange = 2; // 查看范围 (1: 仅自己 2: 所有亲友)
    /**
     * Local file paths in display order. File rows come first in tempList, so index i here matches
     * row i, and onMove swaps both lists together to keep it that way.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private ArrayList<UploadImageItem> uploadSuccessList = new ArrayList<>();
    private ArrayList<String> uploadFailList = new ArrayList<>();
    private ArrayList<String> uploadViolationList = new ArrayList<>();
    /**
     * Reset by loadUpload and raised once per success message in updateItem. When it reaches
     * photoList.size() the whole list is refreshed.
     */
    private int uploadSuccessCount = 0;
    /**
     * True from loadUpload until uploadComplete. While it is set, the submit button refuses to
     * start another round.
     */
    private boolean isUploadIng = false;

    /**
     * Non-null only while the image/video choice popup is open; getPopBottom uses this to toggle
     * the popup.
     */
    private PopupWindow popWinBottom;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_create_picture);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Subscribes Event to EventBus; onDestroy unregisters it. ButterKnife.bind runs first
        // because initData touches the bound views.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Raised for the lifetime of this screen and lowered again in onDestroy.
        appContext.isPicCreate = true;
        initData();
        initEvent();
    }


    /**
     * Sets the post kind from the intent, prepares the inputs and the row list, then either
     * restores a saved draft or shows only the add button. Registering the picker broadcast and
     * requesting the post ID also start here.
     */
    public void initData() {
        babyId = getIntent().getStringExtra("key0");
        flag = getIntent().getStringExtra("key1");
        // An empty flag means an ordinary post with its own title. Otherwise the flag becomes the
        // editable milestone title and titleEdit is hidden.
        if (StringUtils.isEmpty(flag)) {
            milepostLinear.setVisibility(View.GONE);
            sourceStr = "创建-相册普通帖子";
        } else {
            titleEdit.setVisibility(View.GONE);
            milepostLinear.setVisibility(View.VISIBLE);
            milepostEditText.setText(flag);
            sourceStr = "创建-大事记";
        }

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // The 1000-character cap matches the counter that initEvent keeps in countLimitText.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        timeText.setText("当前时间 " + StringUtils.getYyyyMmDdFromDate(new Date()));

        // 注册广播
        initBroadcast();
        // 获取预上传帖子ID
        loadNetCirclePostId();
        // 初始化数据+Recycler
        adapter = new RecyclePullAdapter(TopicCreatePictureActivity.this, appContext, tempList, onStartDragListener);
        adapter.openLoadAnimation();
        // Rows scroll horizontally. updateItem later casts this manager back to
        // LinearLayoutManager to find the visible range.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Long press is disabled in mItemHelper, so drags start only through onStartDragListener.
        mItemHelper.attachToRecyclerView(recyclerView);
        // 判断是否有保存的草稿
        if (SharedPreUtil.getInstance().getPicIsUpload().equals("1")) {
            // A stored flag of "1" is written only by the save branch of saveHint; the values read
            // here are the ones it stored.
            String temImagePath = SharedPreUtil.getInstance().getPicUploadImageListJson();
            String temTitle = SharedPreUtil.getInstance().getPicUploadTitle();
            String temContent = SharedPreUtil.getInstance().getPicUploadContent();
            String temTime = SharedPreUtil.getInstance().getPicUploadTime();
            String temSee = SharedPreUtil.getInstance().getPicUploadSeeRange();
            String temFileType = SharedPreUtil.getInstance().getPicUploadFileType();

            if (!StringUtils.isEmpty(temTitle)) titleEdit.setText(temTitle);
            if (!StringUtils.isEmpty(temContent)) contentEdit.setText(temContent);
            if (!StringUtils.isEmpty(temImagePath)) {
                // The raw ArrayList token makes Gson parse the JSON array into a list; saveHint
                // wrote it from photoList, so the elements are path strings.
                Type type = new TypeToken<ArrayList>() {
                }.getType();
                List<String> uploadImageList = appContext.gson.fromJson(temImagePath, type);
                if (uploadImageList != null && uploadImageList.size() != 0) {
                    // The media type is inferred from the first path only: "/x/a.mp4" or
                    // "/x/a.avi" gives video (1), any other ending gives image (0).
                    if (uploadImageList.get(0).endsWith("mp4") || uploadImageList.get(0).endsWith("avi")) {
                        fileType = 1;
                    } else {
                        fileType = 0;
                    }
                }
                // Restored paths go through the normal add path, so the rows are rebuilt and
                // uploaded again one second later.
                addSourceData(uploadImageList);
            }
            if (!StringUtils.isEmpty(temTime)) {
                timeText.setText(temTime);
                timeRecord = temTime;
            }
            // Only the value 1 restores the "only me" range; any other stored value falls back to
            // range 2.
            int intTemSee = StringUtils.getIntFromString(temSee);
            if (intTemSee == 1) {
                // 仅自己可看
                seeRange = 1;
                seeText.setText("仅自己可见");
            } else {
                seeRange = 2;
                seeText.setText("所有亲友");
            }
        } else {
            // 加载拍照按钮
            addOnlyImageButton();
        }
    }

    /**
     * Keeps the character counter in step with the content field; only afterTextChanged does
     * anything.
     */
    public void initEvent() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the cap, e.g. 12 characters displays "12/1000".
                countLimitText.setText(s.length() + "/1000");
            }
        });
    }

    /**
     * Handles the title bar, the milestone edit icon, the time and visibility rows, and the submit
     * button.
     */
    @OnClick({R.id.barBack, R.id.milepostImage, R.id.timeRel, R.id.seeRel, R.id.barRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                onBackPressed();
                break;
            case R.id.milepostImage:
                // The milestone field must be made focusable before showInput can focus it and
                // raise the keyboard.
                milepostEditText.setFocusable(true);
                milepostEditText.setFocusableInTouchMode(true);
                showInput(milepostEditText);
                break;
            case R.id.timeRel:
                // 选择时间
                appContext.startActivity(TimeSelectActivity.class, this);
                break;
            case R.id.seeRel:
                // 隐私设置
                appContext.startActivity(SeeRangeActivity.class, this);
                break;
            case R.id.barRight:
                // Submission checks run in this order: network, at least one file, no violation
                // (status 4), then no upload still running. The first failing check shows a hint
                // and stops.
                if (!appContext.isNetworkConnected()) {
                    mSVProgressHUD.showInfoWithStatus("您的网络断开啦～");
                    break;
                }
                if (photoList.size() == 0) {
                    mSVProgressHUD.showInfoWithStatus("请添加图片");
                    break;
                }
                if (checkFileViolate()) {
                    mSVProgressHUD.showInfoWithStatus("您有图片违规啦～");
                    break;
                }
                // The keyboard is hidden before the in-progress check, so it also closes when the
                // tap is refused for that reason.
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                if (isUploadIng) {
                    mSVProgressHUD.showInfoWithStatus("正在上传中，请稍后");
                    break;
                }
                // If every file row reached status 2 the post is sent now. Otherwise showImage
                // builds new rows from photoList and loadUpload runs again one second later.
                boolean check = checkAllFileUploadSuccess();
                if (check) {
                    sendContent();
                } else {
                    showImage();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadUpload();
                        }
                    }, 1000);
                }
                break;
        }
    }

    /**
     * 让输入框获取焦点并显示键盘
     */
    public void showInput(EditText et) {
        // The flag 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 1);
    }

    /**
     * Does not call super, so the back key never closes the screen directly; closing happens only
     * through the close() calls in saveHint.
     */
    @Override
    public void onBackPressed() {
        saveHint();
        AnalyticsTracker.event(getApplicationContext(), "baby_pic_create_click",
                "action=close_button,source=" + sourceStr);
    }

    /**
     * 检查所有图片/视频是否都已上传成功
     */
    public boolean checkAllFileUploadSuccess() {
        // Compares the number of file rows with the number of file rows at status 2, ignoring the
        // add button. Example: statuses 2, 2, 3 give 3 against 2, so false. With no file rows the
        // result is 0 == 0, true.
        int count = 0;
        for (RecyclePull ite : tempList) {
            if (ite.getType() == 0) {
                count++;
            }
        }
        int count1 = 0;
        for (RecyclePull ite : tempList) {
            if (ite.getType() == 0 && ite.getStatus() == 2) {
                count1++;
            }
        }
        if (count == count1) {
            return true;
        } else {
            return false;
        }
    }

    // 添加本地数据
    public void addSourceData(List<String> listStr) {
        // A null list, e.g. from Gson parsing an empty or null payload, adds nothing and starts no
        // upload.
        if (listStr == null) return;
        for (String str : listStr) {
            // New paths are appended after any existing ones, so earlier files keep their indices.
            photoList.add(str);
        }
        showImage();
        // The upload is deferred one second and then runs loadUpload over every row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUpload();
            }
        }, 1000);
    }

    // 移除本地数据
    public void removeSourceData(int position) {
        // Only photoList changes here. The index comes straight from event 558 and must be valid
        // in photoList, where it lines up with the file rows.
        photoList.remove(position);
    }

    // 显示照片
    public void showImage() {
        // Rebuilds the rows from photoList: one type 0 row per path carrying the current fileType,
        // plus a trailing add button while below the limit.
        if (photoList.size() == 0) {
            // 情况1：没有数据 添加拍照按钮/拍视频按钮
            addOnlyImageButton();
        } else {
            // 情况2：有数据 拼装数据 未达上限时末尾加+号按钮
            ArrayList<RecyclePull> newData = new ArrayList<>();
            for (String photoStr : photoList) {
                RecyclePull recyclePull = new RecyclePull();
                recyclePull.setType(0);
                recyclePull.setFileType(fileType);
                recyclePull.setFilePath(photoStr);
                newData.add(recyclePull);
            }
            // Example: 4 images give 5 rows, 9 images give 9 rows with no button, and one video
            // gives 1 row with no button.
            if (fileType == 0) {
                // 图片
                if (photoList.size() < maxUploadImageCount) {
                    RecyclePull recyclePull = new RecyclePull();
                    recyclePull.setType(1);
                    newData.add(recyclePull);
                }
            } else {
                // 视频
                if (photoList.size() < maxUploadVideoCount) {
                    RecyclePull recyclePull = new RecyclePull();
                    recyclePull.setType(1);
                    newData.add(recyclePull);
                }
            }
            adapter.reloadListView(0, newData);
        }
    }

    // 添加+号按钮
    public void addOnlyImageButton() {
        // Hands the adapter a list holding just the add-button row, using mode 1 rather than the 0
        // that showImage uses.
        ArrayList<RecyclePull> newData = new ArrayList<>();
        RecyclePull recyclePull = new RecyclePull();
        recyclePull.setType(1);
        newData.add(recyclePull);
        adapter.reloadListView(1, newData);
    }

    // 检查是否需要添加+号按钮
    public void checkEndAddImageButton() {
        // Needs tempList to hold at least one row. Calls addOnlyImageButton when the count is
        // under the limit for the current type and the last row is a file.
        if (fileType == 0) {
            if (photoList.size() < maxUploadImageCount && tempList.get(tempList.size() - 1).getType() == 0) {
                addOnlyImageButton();
            }
        } else {
            if (photoList.size() < maxUploadVideoCount && tempList.get(tempList.size() - 1).getType() == 0) {
                addOnlyImageButton();
            }
        }
    }

    /**
     * Runs on the main thread for the codes handled here: 557 add tapped, 558 delete with a row
     * index, 555 chosen time, 556 chosen range. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 557:
                // 图片
                if (tempList.size() == 1 && tempList.get(0).getType() == 1) {
                    // A list holding only the add button means no type is fixed yet, so the popup
                    // offers image or video; otherwise the existing fileType picks the picker.
                    getPopBottom();
                } else {
                    if (fileType == 0) {
                        selectImage();
                    } else {
                        selectVideo();
                    }
                }
                break;
            case 558:
                // 删除图片
                int intNum = (int) event.getData();
                removeSourceData(intNum);
                // Images re-check the add button after 500 ms; a video re-checks at once.
                if (fileType == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkEndAddImageButton();
                        }
                    }, 500);
                } else {
                    checkEndAddImageButton();
                }
                break;
            case 555:
                // 添加当前时间
                timeRecord = event.getData().toString();
                // A chosen date equal to today gets the same "当前时间" prefix that initData uses; any
                // other date is shown bare.
                boolean equals = StringUtils.getYyyyMmDdFromDate(new Date()).equals(timeRecord);
                if (equals) {
                    timeText.setText("当前时间 " + timeRecord);
                } else {
                    timeText.setText(timeRecord);
                }
                break;
            case 556:
                // 展示范围
                if (event.getData().equals("0")) {
                    // An event value of "0" maps to range 2 and any other value to 1, so these
                    // event codes differ from seeRange's own values.
                    seeText.setText("所有亲人");
                    seeRange = 2;
                } else {
                    seeText.setText("仅自己");
                    seeRange = 1;
                }
                break;
        }
    }

    // 处理上传
    public void loadUpload() {
        // Marks an upload round as running, resets the success counter and stores each row's index
        // in the row. Each UploadDao callback carries a row index as flag, which the callbacks
        // below use to index tempList.
        isUploadIng = true;
        uploadSuccessCount = 0;
        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).setPosition(i);
        }
        adapter.startUpload();
        String imgurl;
        // 0：图片 1：视频
        if (fileType == 0) {
            imgurl = URLManager.getInstance().getURLDiaryBabyUploadImage(savedPostID);
            Log.i("loadUpload", "imgurl=" + imgurl);
        } else {
            imgurl = URLManager.getInstance().getURLDiaryBabyUploadVideo(appContext.getToken(), savedPostID);
            Log.i("loadUpload", "video upload start");
        }
        UploadDao uploadDao = new UploadDao(imgurl, tempList, maxUploadSameCount, new UploadInterHaveFlagCallBack() {
            @Override
            public void uploadSuccess(UploadImageItem imageItem, String path, int flag) {
                // 图片上传成功 保存服务器信息
                Log.i("loadUpload", " uploadSuccess " + imageItem.getPath() + " " + path);
                // flag 对应 tempList 的下标
                tempList.get(flag).setOnlinePath(imageItem.getPath());
                tempList.get(flag).setOnlineWidth(imageItem.getWidth());
                tempList.get(flag).setOnlineHeight(imageItem.getHeight());
                // Message layout used by every callback: what is the new row status (1 progress, 2
                // success, 3 failure, 4 violation), obj is the row index, arg1 is the percent.
                Message message = new Message();
                message.what = 2;
                message.obj = flag;
                message.arg1 = 0;
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadFailure(String code, String message, int flag) {
                // flag 对应 tempList 的下标
                Log.i("loadUpload", " uploadFailure " + code + " " + message);
                // A failure whose code contains "违规" is reported as a violation (4); every other
                // failure becomes status 3.
                if (code.contains("违规")) {
                    Message message1 = new Message();
                    message1.what = 4;
                    message1.obj = flag;
                    message1.arg1 = 0;
                    mHandler.sendMessage(message1);
                } else {
                    Message message1 = new Message();
                    message1.what = 3;
                    message1.obj = flag;
                    message1.arg1 = 0;
                    mHandler.sendMessage(message1);
                }
            }

            @Override
            public void uploadProgress(int percent, String path, int flag) {
                // percent百分比 flag 对应 tempList 的下标
                Log.i("loadUpload", " uploadProgress " + percent + " " + path);
                Message message = new Message();
                message.what = 1;
                message.obj = flag;
                message.arg1 = percent;
                mHandler.sendMessage(message);
            }

            @Override
            public void uploadComplete() {
                // Ends the round, so the submit button accepts taps again, and calls
                // setRemoveImageVisible(true) on the adapter.
                isUploadIng = false;
                adapter.setRemoveImageVisible(true);
            }
        });
    }

    /**
     * Created with the main looper when the activity is built, so updateItem always runs on the
     * main thread. Messages that arrive after the activity starts finishing are dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) return;
            int pos = (int) msg.obj;
            int percent = msg.arg1;
            updateItem(pos, percent, msg.what);
        }
    };

    /**
     * Updates the row's view only when the row is on screen; the child index is the row index
     * minus the first visible position. Example: first visible 2, row 4 gives child 2. The status
     * is stored in tempList either way.
     */
    private synchronized void updateItem(int number, long percent, int status) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int annoListAdapterIndex = number;
        if (annoListAdapterIndex >= firstItemPosition && annoListAdapterIndex <= lastItemPosition) {
            View view = recyclerView.getChildAt(annoListAdapterIndex - firstItemPosition);
            LinearLayout hintLinear = (LinearLayout) view.findViewById(R.id.hintLinear);
            TextView hintText = (TextView) view.findViewById(R.id.hintText);
            GifImageView hintGifImage = (GifImageView) view.findViewById(R.id.hintGifImage);
            RelativeLayout progressRel = (RelativeLayout) view.findViewById(R.id.progressRel);
            TextView progressText = (TextView) view.findViewById(R.id.progressText);
            TextView progress = (TextView) view.findViewById(R.id.progress);
            TextView progressSpace = (TextView) view.findViewById(R.id.progressSpace);
            switch (status) {
                case 0:
                    break;
                case 1:
                    // 上传中
                    hintText.setText("上传中");
                    hintLinear.getBackground().setColorFilter(getResources().getColor(R.color.yellow_ffc000), PorterDuff.Mode.SRC_IN);
                    if (progressRel.getVisibility() == View.GONE) {
                        progressRel.setVisibility(View.VISIBLE);
                        hintGifImage.setVisibility(View.VISIBLE);
                    }
                    progressText.setText(percent + "%");
                    // 修改布局权重
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progress.getLayoutParams();
                    // The bar is split by weight: 30 percent gives the bar weight 70 and the
                    // spacer weight 30.
                    layoutParams.weight = 100 - percent;
                    progress.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) progressSpace.getLayoutParams();
                    layoutParams1.weight = percent;
                    progressSpace.setLayoutParams(layoutParams1);
                    break;
                case 2:
                    // 成功
                    hintText.setText("上传成功");
                    hintLinear.getBackground().setColorFilter(getResources().getColor(R.color.green_09bb07), PorterDuff.Mode.SRC_IN);
                    progressRel.setVisibility(View.GONE);
                    hintGifImage.setVisibility(View.GONE);
                    break;
                case 3:
                    // 失败
                    hintText.setText("上传失败");
                    hintLinear.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    progressRel.setVisibility(View.GONE);
                    hintGifImage.setVisibility(View.GONE);
                    break;
                case 4:
                    // 违规
                    hintText.setText("违规");
                    hintLinear.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    progressRel.setVisibility(View.GONE);
                    hintGifImage.setVisibility(View.GONE);
                    // After a violation the remove controls are turned on once every file has
                    // reached a final status.
                    if (checkFileAllUpload()) {
                        adapter.setRemoveImageVisible(true);
                    }
                    break;
                default:
                    break;
            }
        }
        // Every status is recorded, including 1 during progress, so the checks in onViewClicked
        // see the latest state.
        tempList.get(annoListAdapterIndex).setStatus(status);
        if (status == 2) {
            uploadSuccessCount++;
            // Example: with 3 files, the third success message triggers a full adapter refresh.
            if (uploadSuccessCount == photoList.size()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 检查所有文件是否都上传完毕
    public boolean checkFileAllUpload() {
        // Counts file rows whose status is neither 0 nor 1 (so 2, 3 or 4) and returns true when
        // that count equals photoList.size().
        int count = 0;
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).getType() == 0 && tempList.get(i).getStatus() != 0 && tempList.get(i).getStatus() != 1) {
                count++;
            }
        }
        if (count == photoList.size()) {
            return true;
        } else {
            return false;
        }
    }

    // 检查文件是否有不合规
    public boolean checkFileViolate() {
        // Looks at every row and returns true as soon as one has violation status 4.
        for (RecyclePull ite : tempList) {
            if (ite.getStatus() == 4) {
                return true;
            }
        }
        return false;
    }


    // 发送内容到服务器层面
    public void sendContent() {
        // Without a post ID nothing is sent; a new ID is requested and the user is asked to try
        // again.
        if (StringUtils.isEmpty(savedPostID)) {
            loadNetCirclePostId();
            mSVProgressHUD.showInfoWithStatus("网络异常，请稍后");
            return;
        }
        String url = URLManager.getInstance().getURLDiaryBabyPictureSend();
        PictureCreate pictureCreate = new PictureCreate();
        ArrayList<PicItem> itemList = new ArrayList<>();
        // Only file rows are sent, in the current row order, so a drag reorder changes the order
        // of the pictures; each online path is URL-decoded first.
        for (int i = 0; i < tempList.size(); i++) {
            RecyclePull item = tempList.get(i);
            if (item.getType() == 0) {
                PicItem picItem = new PicItem();
                picItem.setWidth(item.getOnlineWidth());
                picItem.setHeight(item.getOnlineHeight());
                picItem.setPic(StringUtils.getURLDecoder(item.getOnlinePath()));
                picItem.setIsvideo(fileType);
                itemList.add(picItem);
            }
        }
        pictureCreate.setId(savedPostID);
        pictureCreate.setUserid(appContext.getToken());
        pictureCreate.setBid(babyId);
        pictureCreate.setContent(contentEdit.getText().toString());
        pictureCreate.setOpen_type(seeRange);
        pictureCreate.setRecord_time(timeRecord);
        pictureCreate.setIsexisit_video(fileType);
        // An ordinary post sends type 0 with titleEdit's text; a milestone sends type 1 with
        // milepostEditText's text.
        if (StringUtils.isEmpty(flag)) {
            // 普通相册帖子
            pictureCreate.setTitle(titleEdit.getText().toString());
            pictureCreate.setType(0);
        } else {
            // 大事记
            pictureCreate.setTitle(milepostEditText.getText().toString());
            pictureCreate.setType(1);
        }
        pictureCreate.setListPic(itemList);
        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(pictureCreate), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                int code = statusMain.getCode();
                // Code 0 posts 559 for an ordinary post or 561 for a milestone, then 500 ms later
                // logs the result, clears the draft flag and closes. Any other code shows the
                // server message and leaves the screen open.
                if (code == 0) {
                    if (StringUtils.isEmpty(flag)) {
                        EventBus.getDefault().post(new MessageEvent(559));
                    } else {
                        // 创建大事记 刷新大事记页面
                        EventBus.getDefault().post(new MessageEvent(561));
                    }
                    // 返回成功码 关闭界面并保存
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.event(getApplicationContext(), "baby_pic_create_submit_result",
                                    "result=success,source=" + sourceStr);
                            SharedPreUtil.getInstance().setPicIsUpload("0");
                            close();
                        }
                    }, 500);
                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                    AnalyticsTracker.event(getApplicationContext(), "baby_pic_create_submit_result",
                            "result=fail,source=" + sourceStr);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String e) {
                AnalyticsTracker.event(getApplicationContext(), "baby_pic_create_submit_result",
                        "result=fail,source=" + sourceStr);
                mSVProgressHUD.showInfoWithStatus(e);
            }
        });
    }

    // 保存提醒
    public void saveHint() {
        // With no files and an empty title and content, the screen clears the draft flag and
        // closes without asking.
        if ((photoList == null || photoList.size() == 0)
                && StringUtils.isEmpty(titleEdit.getText().toString())
                && StringUtils.isEmpty(contentEdit.getText().toString())) {
            // 没有图片和文字
            SharedPreUtil.getInstance().setPicIsUpload("0");
            close();
        } else {
            new ZyDialog(TopicCreatePictureActivity.this, false,
                    "您还有正在编辑的内容", "需要保存吗?",
                    "保存", "离开", new ZyDialog.OnClickListener() {
                @Override
                public void onYesClick() {
                    // Save writes the path list and form values, then sets the flag to "1" so
                    // initData restores them next time.
                    SharedPreUtil.getInstance().setPicUploadImageListJson(appContext.gson.toJson(photoList));
                    SharedPreUtil.getInstance().setPicUploadTitle(titleEdit.getText().toString());
                    SharedPreUtil.getInstance().setPicUploadContent(contentEdit.getText().toString());
                    SharedPreUtil.getInstance().setPicUploadTime(timeRecord);
                    SharedPreUtil.getInstance().setPicUploadSeeRange(seeRange + "");
                    SharedPreUtil.getInstance().setPicUploadFileType(fileType + "");
                    SharedPreUtil.getInstance().setPicIsUpload("1");
                    close();
                }

                @Override
                public void onNoClick() {
                    // Leave blanks the stored text fields and resets the flag, so initData ignores
                    // whatever image list or file type is still stored.
                    SharedPreUtil.getInstance().setPicUploadTitle("");
                    SharedPreUtil.getInstance().setPicUploadContent("");
                    SharedPreUtil.getInstance().setPicUploadTime("");
                    SharedPreUtil.getInstance().setPicUploadSeeRange("");
                    AnalyticsTracker.event(getApplicationContext(), "baby_pic_create_click",
                            "action=close_without_draft,source=" + sourceStr);
                    SharedPreUtil.getInstance().setPicIsUpload("0");
                    close();
                }
            }).showDialog();
        }
    }

    // 请求预上传相册帖子ID
    public void loadNetCirclePostId() {
        // On code 0 the returned data is stored as the post ID string. Other codes and errors
        // leave savedPostID as it was.
        String url = URLManager.getInstance().getURLDiaryBabyPictureId();
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                PostIdMain statusMain = appContext.gson.fromJson(result, PostIdMain.class);
                int code = statusMain.getCode();
                if (code == 0) {
                    savedPostID = statusMain.getData() + "";
                } else {
                    return;
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String e) {

            }
        });
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null when the window's decor view has not been created yet, so the
        // keyboard is hidden only when one exists.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 底部弹出 添加图片/视频
     */
    public void getPopBottom() {
        // Works as a toggle: if the popup is open it is dismissed and nothing else happens. This
        // lets the option handlers call it first to close the popup before opening the picker.
        hideInput();
        if (popWinBottom != null) {
            popWinBottom.dismiss();
            popWinBottom = null;
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pic_create_select_pic_video, null);
        // The popup fills the screen and is focusable, so the back key dismisses it and the
        // listener below clears the field.
        popWinBottom = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinBottom.setClippingEnabled(false);
        popWinBottom.setAnimationStyle(R.style.AnimationPop2);
        popWinBottom.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        // Touches that the option views do not consume reach this root listener and dismiss the
        // popup; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                if (popWinBottom != null && popWinBottom.isShowing()) {
                    popWinBottom.dismiss();
                    popWinBottom = null;
                }
                return false;
            }
        });
        popWinBottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWinBottom != null) {
                    popWinBottom.dismiss();
                    popWinBottom = null;
                }
            }
        });
        LinearLayout uploadVideoView = (LinearLayout) view.findViewById(R.id.uploadVideoView);
        LinearLayout uploadImageView = (LinearLayout) view.findViewById(R.id.uploadImageView);
        uploadVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopBottom();
                selectVideo();
            }
        });
        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopBottom();
                selectImage();
            }
        });
    }

    /**
     * 选择图片
     */
    public void selectImage() {
        // The type is fixed before the picker opens. The results come back through the local
        // broadcast registered in initBroadcast.
        fileType = 0;
        PictureSelect.getInstance()
                .setMoreSelect(true)
                .setCrop(false)
                .setFileType(1)
                .setFileMaxCount(maxUploadImageCount - photoList.size())
                .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                .setFileGifType(0)
                .start(this);
    }

    /**
     * 启动选择视频
     */
    public void selectVideo() {
        // Video mode allows exactly one file, matching maxUploadVideoCount.
        fileType = 1;
        PictureSelect.getInstance()
                .setMoreSelect(false)
                .setCrop(false)
                .setFileType(2)
                .setFileMaxCount(1)
                .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                .setFileGifType(0)
                .start(this);
    }

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;


    /**
     * Receives picker results on the "com.melvozo.select" action; onDestroy unregisters the
     * receiver.
     */
    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.select");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Clears the screen flag and releases the EventBus and broadcast registrations made in
        // onCreate and initData.
        super.onDestroy();
        appContext.isPicCreate = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket the time the screen is visible.
        AnalyticsTracker.pageStart("baby_pic_create");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_pic_create");
        AnalyticsTracker.pause(this);
    }

    //图片选择后返回
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "dataStr" holds a JSON array of picked paths. The local photoList shadows the field;
            // addSourceData appends it to the field.
            String jsonData = intent.getStringExtra("dataStr");
            Type type = new TypeToken<ArrayList>() {
            }.getType();
            List<String> photoList = appContext.gson.fromJson(jsonData, type);
            addSourceData(photoList);
        }
    }

    /**
     * Drags work in all four directions and swiping is off. Long press is disabled, so a drag
     * begins only when startDrag is called.
     */
    ItemTouchHelper mItemHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // 拖拽的模式
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        // 返回false 手动开始拖动 返回true 长按开始拖动
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Moves an item by adjacent swaps in both lists so file rows and paths stay aligned.
            // Example: from 0 to 2 swaps (0,1) then (1,2). A forward move onto the add button
            // returns true without swapping, which keeps the button last.
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // 获取要交换的Item
            if (fromPosition < toPosition) {
                // 目标是+号按钮时不交换
                if (tempList.get(toPosition).getType() == 1) {
                    return true;
                }
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(tempList, i, i + 1);
                    Collections.swap(photoList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(tempList, i, i - 1);
                    Collections.swap(photoList, i, i - 1);
                }
            }
            // 交换Item
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // 拖拽时改变颜色
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                ImageView circleHaveImageView = (ImageView) viewHolder.itemView.findViewById(R.id.image);
                circleHaveImageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }

        // 当拖拽和滑动结束时，恢复颜色
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            ImageView circleHaveImageView = (ImageView) viewHolder.itemView.findViewById(R.id.image);
            circleHaveImageView.setColorFilter(null);
        }

    });


    //  RecyclerView Item 拖拽会有拖拽对应的接口回调
    private OnStartDragListener onStartDragListener = new OnStartDragListener() {
        // Handed to the adapter in initData; it starts a drag through mItemHelper for the given
        // holder.
        @Override
        public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
            mItemHelper.startDrag(viewHolder);
        }
    };

    /**
     * 拖拽回调接口
     */
    public interface OnStartDragListener {

        /**
         * Called with the holder whose drag should begin.
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

}
