/*
 * Lets a user compose a circle post with body text, a title of up to 30 characters, optional
 * topics, a circle, and either images or a video, then uploads the media and submits the post as
 * JSON. A post id is fetched when the screen opens. submit() checks the input and may compress the
 * video; upLoadImageLoop() then uploads files one at a time on worker threads, and each thread
 * waits for its network callback before the next one starts. Upload results collect in
 * uploadImageItemsList, and loadNetProcess() pairs them by index with the rows of imageContainer
 * to build the final request. Progress goes through mHandler, which owns the progress dialog on
 * the main thread, and EventBus messages from other screens add topics, set the circle or address,
 * or add an image.
 */
package com.jaldera.womanhelper.ui.circle;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.circleCreatePostId.PostIdMain;
import com.jaldera.womanhelper.bean.circleCreatePostLast.MainClass;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ShareImage.SignTopicView;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.pictureSelect.PictureSelectMain;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.FileUtils;
import com.jaldera.womanhelper.util.MIUIUtils;
import com.zy.recordchart.util.ScreenDensityTransitionUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.util.VideoCompressUtil;
import com.jaldera.womanhelper.volley.OkHttpUpLoadPercentCallBack;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseActivity, whose appContext and mSVProgressHUD fields are used throughout for JSON
 * parsing, storage paths, screen transitions and status popups.
 */
public class CircleCreateActivity extends BaseActivity {

    private static final String LOG_TAG = "CircleCreateActivity";
    /**
     * Passed to getOutputMediaFile to pick the file name: 1 gives an IMG_ name ending in .jpg, 2
     * gives a VID_ name ending in .mp4.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Request codes that onActivityResult uses to tell the camera, the multi-image picker and the
     * video picker apart; they only need to differ from each other.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int PHOTO_SELECT = 200;
    private static final int VIDEO_SELECT = 300;

    /**
     * Progress dialog that mHandler creates on its first show message and reuses after that;
     * upload callbacks also dismiss it directly.
     */
    KProgressHUD hud;

    // what 0: show/update the progress dialog, what 1: dismiss it
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler is created in a field initializer on the main thread, so worker threads
            // and library callbacks that send messages here get all dialog changes run on the UI
            // thread.
            switch (msg.what) {
                case 0:
                    // Skips showing once the activity is finishing, so no dialog is attached to a
                    // screen that is closing.
                    if (!isFinishing()) {
                        if (hud == null) {
                            hud = KProgressHUD.create(CircleCreateActivity.this)
                                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                    .setCancellable(true)
                                    .setAnimationSpeed(2)
                                    .setDimAmount(0.5f)
                                    .show();
                        } else {
                            hud.show();
                        }
                        // obj, when present, replaces the main label; without it the previous
                        // label stays, which is how image upload percentages keep the per-image
                        // upload text.
                        if (msg.obj != null) {
                            hud.setLabel(msg.obj.toString());
                        }
                        // arg1 carries a percentage and zero is treated as absent, so a progress
                        // of 0 never shows, while arg1 = 42 shows "42%".
                        if (msg.arg1 != 0) {
                            hud.setDetailsLabel(msg.arg1 + "%");
                        }
                    }
                    break;
                case 1:
                    if (hud != null) {
                        hud.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @BindView(R.id.barBack)
    LinearLayout barBack;

    @BindView(R.id.barRight)
    LinearLayout barRight;

    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.titleEdit)
    EditText titleEdit;

    @BindView(R.id.textContent)
    EditText textContent;

    @BindView(R.id.fontCountText)
    TextView fontCountText;

    @BindView(R.id.addressText)
    TextView addressText;

    @BindView(R.id.talkFlowGroup)
    FlexboxLayout talkFlowGroup;

    @BindView(R.id.circleLinear)
    LinearLayout circleLinear;

    /**
     * Circle chosen for the post, sent as the integer cid. It starts with this preset, is replaced
     * by the intent in initData or by a type-200 event, and must parse as an integer in
     * loadNetProcess.
     */
    private String selectCircleId = "21";

    /**
     * Parallel lists of chosen topic ids and names at matching indexes; addTalkToFlowGroup refuses
     * a duplicate id, and showAllTalk rebuilds the chips from both lists.
     */
    private ArrayList<String> selectTalkIdList = new ArrayList<>();
    private ArrayList<String> selectTalkNameList = new ArrayList<>();

    /**
     * cameraBitmap holds the bitmap returned or decoded after the camera; fileUri is the output
     * location handed to the camera and read back when it returns.
     */
    private Bitmap cameraBitmap;
    private Uri fileUri;
    /**
     * Raw comma-separated address from a type-202 event; only its first and fourth parts are
     * displayed.
     */
    private String address;

    /**
     * flag is the index in photoList of the next file to upload. It advances only on a successful
     * upload response and goes back to 0 once every file is done.
     */
    private int flag;
    private int isdaka;

    /**
     * Local paths of the selected media: several images in image mode, or the video path in video
     * mode, where submit reads only element 0.
     */
    private List<String> photoList = new ArrayList<>();

    /**
     * Server results of the uploads in completion order, which matches photoList order because
     * uploads run strictly one after another; loadNetProcess reads it by index.
     */
    private ArrayList<UploadImageItem> uploadImageItemsList = new ArrayList<>();

    /**
     * Timestamps taken around video compression, used only to log the total seconds.
     */
    private long startTime;
    private long endTime;

    /**
     * Post id from the server, null until loadNetCirclePostId succeeds. It goes into the upload
     * URLs and the submitted JSON, so submit will not proceed without it.
     */
    private String savedPostID;
    /**
     * True in image mode and false in video mode; it picks the upload endpoint, the progress
     * labels, the size checks and the media type written into the request.
     */
    private boolean flagIsUploadImage = true;

    @BindView(R.id.imageImage)
    ImageView imageImage;

    @BindView(R.id.imageText)
    TextView imageText;

    @BindView(R.id.videoLinear)
    LinearLayout videoLinear;

    @BindView(R.id.videoImage)
    ImageView videoImage;

    @BindView(R.id.videoText)
    TextView videoText;

    @BindView(R.id.signLinear)
    LinearLayout signLinear;

    @BindView(R.id.signImage)
    ImageView signImage;

    @BindView(R.id.signText)
    TextView signText;


    /**
     * Views are bound before initData touches them, and the EventBus registration lets Event()
     * receive selections from other screens until onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_create);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initData();
        initEvent();
    }

    /**
     * Applies the launch context from the intent extras, draws the topic chips, starts fetching
     * the post id early so it is usually ready by submit time, and caps the title length.
     */
    public void initData() {
        barTitle.setText("圈子");

        String from = getIntent().getStringExtra("key0");
        // key0 "0" means the screen was opened from a circle: that circle is fixed and its
        // selector is disabled and greyed. "1" means it was opened from a topic, which is
        // preselected as a chip.
        if ("0".equals(from)){
            String circleId = getIntent().getStringExtra("key1");
            String circleName = getIntent().getStringExtra("key2");
            selectCircleId = circleId;
            circleShowText.setText(circleName);
            circleShowText.setEnabled(false);
            circleLinear.setEnabled(false);
            circleImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_circle_grey));
            circleText.setTextColor(getResources().getColor(R.color.grey_bebebe));
        }else if ("1".equals(from)){
            String talkId = getIntent().getStringExtra("key1");
            String talkName = getIntent().getStringExtra("key2");
            addTalkToFlowGroup(talkId, talkName);
        }

        // Called in every case so the add-topic placeholder appears even when no topic was
        // preselected.
        showAllTalk();

        loadNetCirclePostId();
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)}); // 限制最多输入 30 个字
    }

    public void initEvent(){
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 30 as the title grows, so 12 characters shows 18 left; the
                // length filter set in initData keeps the number from going below 0.
                fontCountText.setText("还剩" + (30 - s.length()) + "字");
            }
        });
    }

    /**
     * Ignores a topic id that is already chosen, so repeated events for the same topic add only
     * one chip.
     */
    public void addTalkToFlowGroup(String talkId, String talkName){
        if (selectTalkIdList.contains(talkId)) return;

        selectTalkIdList.add(talkId);
        selectTalkNameList.add(talkName);

        showAllTalk();
    }

    /**
     * Clears and rebuilds every chip from the two lists. With no topics it shows a single add
     * label tagged "add". Otherwise it shows one chip per topic, tagged with the topic id and,
     * under R.id.id_temp, the topic name.
     */
    public void showAllTalk(){
        talkFlowGroup.removeAllViews();
        if (selectTalkIdList.size() == 0){
            View addTalk = View.inflate(this, R.layout.circle_create_talk_item, null);
            talkFlowGroup.addView(addTalk);
            TextView talkText = addTalk.findViewById(R.id.addTalkText);
            talkText.setText("添加话题");
            talkText.setTag("add");
            talkText.setOnClickListener(click);
            return;
        }
        for (int i = 0; i < selectTalkIdList.size(); i++) {
            View view = View.inflate(this, R.layout.circle_create_talk_item, null);
            talkFlowGroup.addView(view);
            TextView talkText = view.findViewById(R.id.addTalkText);
            talkText.setText(selectTalkNameList.get(i));
            talkText.setTag(selectTalkIdList.get(i));
            talkText.setTag(R.id.id_temp, selectTalkNameList.get(i));
            talkText.setOnClickListener(click);

            // A single add icon goes after the last chip only, wrapped in its own LinearLayout so
            // the LinearLayout.LayoutParams margins are applied by a matching parent.
            if (i == selectTalkIdList.size()-1) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(JUtils.dip2px(10), JUtils.dip2px(10), 0, 0);
                imageView.setLayoutParams(layoutParams);

                imageView.setImageDrawable(getResources().getDrawable(R.drawable.circle_create_talk_add));
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.addView(imageView);
                talkFlowGroup.addView(linearLayout);
                talkFlowGroup.requestLayout();
                imageView.setTag("add");
                imageView.setOnClickListener(click);
            }
        }
    }

    /**
     * Shared by every chip and add control. Views tagged "add" do nothing here; any other chip is
     * removed from both lists using its id tag and name tag, and the chips are redrawn.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag().toString().equals("add")){
                return;
            }
            selectTalkIdList.remove(v.getTag().toString());
            selectTalkNameList.remove(v.getTag(R.id.id_temp).toString());
            showAllTalk();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the one used by the sign popup's confirm button. If any requested
        // permission is denied, a hint is shown and no sign image is made; otherwise the image is
        // generated.
        if (requestCode == 0) {
            boolean isRefuse = false;
            for (int x : grantResults) {
                if (x == PackageManager.PERMISSION_DENIED) {
                    isRefuse = true;
                }
            }
            if (isRefuse) {
                JUtils.Toast("权限拒绝，无法写入图片,请到设置页面打开读写权限");
            } else {
                initSign();
            }
        }
    }

    @OnClick(R.id.imageLinear)
    public void imageLinear(){
        getPopWinPhoto();
    }

    @OnClick(R.id.videoLinear)
    public void videoLinear(){
        video();
    }

    @OnClick(R.id.signLinear)
    public void signLinear(){
        isdaka = 1;
        getPopWinSign();
    }

    private PopupWindow signTopicPopWindow;
    /**
     * Works as a toggle: an existing popup is dismissed and cleared, otherwise a full-screen popup
     * is built around a new SignTopicView. Cancel, a touch on the background, and initSign after
     * the image is made all close it, either by calling this method again or by dismissing it
     * directly.
     */
    protected void getPopWinSign() {
        if (signTopicPopWindow != null) {
            signTopicPopWindow.dismiss();
            signTopicPopWindow = null;

        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_topic_sign, null);
//	        PopupWindow设置为全屏
            signTopicPopWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置动画效果
            signTopicPopWindow.setAnimationStyle(R.style.AnimationPop2);
            signTopicPopWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (signTopicPopWindow != null && signTopicPopWindow.isShowing()) {
                        signTopicPopWindow.dismiss();
                        signTopicPopWindow = null;
                    }
                    return false;
                }
            });

            TextView cancelText = contentView.findViewById(R.id.cancelText);
            TextView okText = contentView.findViewById(R.id.okText);
            RelativeLayout contentRel = contentView.findViewById(R.id.contentRel);
            // The stored user status must be an integer string; it sets the mode the SignTopicView
            // is drawn for.
            int currentMode = Integer.parseInt(SharedPreUtil.getInstance().getPreUserStatus());
            signTopicView = new SignTopicView(this,currentMode);
            contentRel.addView(signTopicView);

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPopWinSign();
                }
            });

            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // API 33 and later check the media-specific read permissions, older versions
                    // the general external-storage read permission, and both check write
                    // permission. Only the missing permissions are requested; when none are
                    // missing the image is created at once.
                    if (Build.VERSION.SDK_INT >= 33) {


                        List<String> permissionList = new ArrayList<>();

                        if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                        }
                        if (checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
                        }
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                        if (permissionList.size() == 0) {
                            initSign();
                        } else {
                            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 0);
                        }


                    }else {
                        List<String> permissionList = new ArrayList<>();
                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (permissionList.size() == 0) {
                            initSign();
                        } else {
                            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 0);
                        }
                    }


                }
            });



        }
    }

    private SignTopicView signTopicView;

    /**
     * Returns when no sign view was built. Otherwise it posts to the main queue so the view
     * creates its image after the current event, then calls getPopWinSign, which closes the popup
     * because it is still open.
     */
    public void initSign(){
        if (signTopicView == null){
            return;
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                signTopicView.createImage();
                getPopWinSign();
            }
        });
    }

    @BindView(R.id.imageLinear)
    LinearLayout imageLinear;

    private PopupWindow imageCameraPopupWindow;
    /**
     * Uses the same toggle pattern as getPopWinSign; each option first calls this method to close
     * the popup, then opens the picker or the camera.
     */
    protected void getPopWinPhoto() {
        if (imageCameraPopupWindow != null) {
            imageCameraPopupWindow.dismiss();
            imageCameraPopupWindow = null;

        } else {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.pop_photo_camera, null);

            TextView photoText = contentView.findViewById(R.id.photo);
            TextView cameraText = contentView.findViewById(R.id.camera);
            imageCameraPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置动画效果
            imageCameraPopupWindow.setAnimationStyle(R.style.AnimationPop2);
            imageCameraPopupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

            photoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPopWinPhoto();
                    photo();
                }
            });

            cameraText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPopWinPhoto();
                    camera();
                }
            });

            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (imageCameraPopupWindow != null && imageCameraPopupWindow.isShowing()) {
                        imageCameraPopupWindow.dismiss();
                        imageCameraPopupWindow = null;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Opens the picker for several images without cropping; the result comes back to
     * onActivityResult under PHOTO_SELECT as a JSON list of paths.
     */
    public void photo() {
        Intent intent = new Intent(this, PictureSelectMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flagMoreSelect", true);
        bundle.putBoolean("flagCrop", false);
        bundle.putBoolean("flagSelectImage", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, PHOTO_SELECT);
        appContext.activity_in2(this);
    }

    /**
     * Opens the same picker in single-select video mode, with the result coming back under
     * VIDEO_SELECT.
     */
    public void video() {
        Intent intent = new Intent(this, PictureSelectMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flagMoreSelect", false);
        bundle.putBoolean("flagCrop", false);
        bundle.putBoolean("flagSelectImage", false);
        intent.putExtras(bundle);
        startActivityForResult(intent, VIDEO_SELECT);
        appContext.activity_in2(this);
    }

    /**
     * The output Uri is kept in fileUri before launch so onActivityResult can decode the full-size
     * photo from that file when no data intent comes back.
     */
    public void camera() {
        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE); // create a file to save the image
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file name
        // start the image capture Intent

        startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

    }


    /** Create a file Uri for saving an image or video */
    private static Uri getOutputMediaFileUri(int type){
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /** Create a File for saving an image or video */
    private static File getOutputMediaFile(int type){
        File mediaStorageDir = null;
        try {
            // Builds the folder MyCameraApp under the public Pictures directory. The method
            // returns null when the folder cannot be created or when the type is neither media
            // constant.
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "MyCameraApp");
            Log.d(LOG_TAG, "Successfully created mediaStorageDir:" + mediaStorageDir);

        }catch (Exception e){
            e.printStackTrace();
            Log.d(LOG_TAG, "Error in Creating mediaStorageDir: " + mediaStorageDir);
        }
        if (mediaStorageDir == null)return null;
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d(LOG_TAG, "failed to create directory, check if you have the WRITE_EXTERNAL_STORAGE permission");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // Names use a timestamp with one-second resolution, so two captures in the same second get
        // the same name.
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"+ timeStamp + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or camera leaves the current
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                // When a data intent comes back, the bitmap is taken from its "data" extra if that
                // extra is present; otherwise the photo is read from the fileUri file.
                if (data != null){
                    Toast.makeText(this, "Image saved to:\n" + data.getData(), Toast.LENGTH_LONG).show();
                    if (data.hasExtra("data")){
                        cameraBitmap = data.getParcelableExtra("data");
                    }
                }else {
                    // Downsamples the photo for display. Bounds are read first without decoding
                    // pixels, and the sample size is the smaller of the width and height ratios to
                    // a 100 dp square. At 3 px per dp the target is 300 px, so a 4000 by 3000
                    // photo gives min(13, 10) = 10, which the decoder rounds down to 8; a size
                    // below 1 is treated as 1.
                    int width = ScreenDensityTransitionUtil.dipToPx(this, 100);
                    int height = ScreenDensityTransitionUtil.dipToPx(this, 100);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true; //获取图片信息
                    BitmapFactory.decodeFile(fileUri.getPath(), options);
                    int bitWidth = options.outWidth;
                    int bitHeight = options.outHeight;
                    int scale = Math.min(bitWidth / width, bitHeight / height);

                    options.inJustDecodeBounds = false;
                    options.inSampleSize = scale;
                    options.inPurgeable = true;
                    cameraBitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                }

                // The bitmap is written to the app's image folder as a PNG named after the current
                // time, and that saved path, not the camera file, is what gets shown and uploaded.
                if (cameraBitmap != null) {
                    String fileName = StringUtils.getCurrentTime() + ".png";
                    String path = FileUtils.saveBitmap(this, cameraBitmap, fileName, appContext.IMAGE_SAVE_PATH);
                    addImageToLinear(path, imageContainer);
                    photoList.add(path);
                }

            } else if (requestCode == PHOTO_SELECT){
                // Switches to image mode first, which disables the video button. The picker
                // returns paths as a JSON string array, and addImageToLinear adds each path to
                // photoList itself.
                showImageOrVideoSelect(0);
                String imgString = data.getStringExtra("imageUrlJson");
                Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                List<String> imgList = appContext.gson.fromJson(imgString, listType);

                if (imgList != null){
                    for (int i = 0; i < imgList.size(); i++) {
                        addImageToLinear(imgList.get(i).toString(), imageContainer);
                    }
                }
            }else if (requestCode == VIDEO_SELECT){
                // Video mode clears any images first. Each returned path then gets a player row
                // and is added to photoList here, because addVideoToLinear does not add it.
                showImageOrVideoSelect(1);
                String imgString = data.getStringExtra("imageUrlJson");
                Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                List<String> videoList = appContext.gson.fromJson(imgString, listType);

                if (videoList != null){
                    for (int i = 0; i < videoList.size(); i++) {
                        addVideoToLinear(videoList.get(i).toString(), imageContainer);
                        photoList.add(videoList.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Mode 0 enables the image and sign buttons and greys out video. Any other value clears the
     * current media, greys out image and sign, and leaves only video enabled.
     */
    public void showImageOrVideoSelect(int imageOrVideo){
        if (imageOrVideo == 0){
            imageLinear.setEnabled(true);
            imageImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_image));
            imageText.setTextColor(getResources().getColor(R.color.text_pink));

            videoLinear.setEnabled(false);
            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_video_grey));
            videoText.setTextColor(getResources().getColor(R.color.grey_bebebe));

            signLinear.setEnabled(true);
            signImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_sign));
            signText.setTextColor(getResources().getColor(R.color.text_pink));

            flagIsUploadImage = true;
        }else {
            photoList.clear();
            imageContainer.removeAllViews();

            flagIsUploadImage = false;

            imageLinear.setEnabled(false);
            imageImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_image_grey));
            imageText.setTextColor(getResources().getColor(R.color.grey_bebebe));

            videoLinear.setEnabled(true);
            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_video));
            videoText.setTextColor(getResources().getColor(R.color.text_pink));

            signLinear.setEnabled(false);
            signImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_sign_grey));
            signText.setTextColor(getResources().getColor(R.color.grey_bebebe));
        }
    }

    /**
     * Runs after a deletion. Once no media remain, it returns to image mode and re-enables all
     * three buttons; while media remain, the current mode is kept.
     */
    public void showImageOrVideoSelect(){
        if (photoList.size() == 0){
            flagIsUploadImage = true;

            imageLinear.setEnabled(true);
            imageImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_image));
            imageText.setTextColor(getResources().getColor(R.color.text_pink));

            videoLinear.setEnabled(true);
            videoImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_video));
            videoText.setTextColor(getResources().getColor(R.color.text_pink));

            signLinear.setEnabled(true);
            signImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_create_sign));
            signText.setTextColor(getResources().getColor(R.color.text_pink));

        }
    }


    @BindView(R.id.imageContainer)
    LinearLayout imageContainer;


    @BindView(R.id.circleImage)
    ImageView circleImage;

    @BindView(R.id.circleText)
    TextView circleText;

    @BindView(R.id.circleShowImage)
    ImageView circleShowImage;

    @BindView(R.id.circleShowText)
    TextView circleShowText;

    /**
     * Adds the path to photoList and appends a preview row to the given container. loadNetProcess
     * later reads the row's caption field through the row's second child.
     */
    public void addImageToLinear(String imageUrl, LinearLayout linearLayout){
        photoList.add(imageUrl);

        getLayoutInflater();
        View view = LayoutInflater.from(this).inflate(R.layout.circle_create_add_image_item, null);

        linearLayout.addView(view);

        LinearLayout deleteLinear = view.findViewById(R.id.deleteLinear);
        ImageView imageView = view.findViewById(R.id.image);
        SubsamplingScaleImageView subsamplingScaleImageView = view.findViewById(R.id.subsamplingScaleImageView);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Reads only the image bounds, and the integer ratio of height to width chooses the
            // viewer. A 1000 by 2900 image gives 2 and loads through Glide at up to 1000 px, while
            // 1000 by 3000 gives 3 and uses the subsampling view. A division by zero lands in the
            // catch, which also loads through Glide and records an analytics event.
            BitmapFactory.decodeFile(imageUrl, options);

            // very tall images go to the subsampling view
            if (options.outHeight / options.outWidth < 3){
                ImageLoadGlide.loadImageLocalWidthAndHeight(imageUrl, imageView, 1000, 1000);
            }else {
                subsamplingScaleImageView.setImage(ImageSource.uri(imageUrl));
            }
        }catch (Exception e){
            ImageLoadGlide.loadImageLocalWidthAndHeight(imageUrl, imageView, 1000, 1000);
            AnalyticsTracker.event(getApplicationContext(), "system_parse_error"
                    , "scene=circle_create_image_exception");
        }


        deleteLinear.setTag(imageUrl);
        // The delete button's grandparent is treated as the row, so this relies on the item layout
        // nesting the button one level inside the row. The path's first occurrence is removed from
        // photoList and the buttons are re-evaluated.
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.removeView((LinearLayout) v.getParent().getParent());
                photoList.remove(imageUrl);
                showImageOrVideoSelect();
            }
        });
    }

    /**
     * Appends a video player row; unlike addImageToLinear it leaves photoList alone, so callers
     * add the path themselves.
     */
    public void addVideoToLinear(String videoUrl, LinearLayout linearLayout){
        getLayoutInflater();
        View view = LayoutInflater.from(this).inflate(R.layout.circle_create_add_video_item, null);

        linearLayout.addView(view);

        LinearLayout deleteLinear = view.findViewById(R.id.deleteLinear);
        JzvdStd jzvdStd = view.findViewById(R.id.videoView);
        initVideoPlayer(jzvdStd, videoUrl);

        deleteLinear.setTag(videoUrl);
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the video clears photoList entirely, since video mode holds that one
                // file, and showImageOrVideoSelect then returns to image mode.
                linearLayout.removeView((LinearLayout) v.getParent().getParent());
                photoList.clear();
                showImageOrVideoSelect();
            }
        });
    }

    public void initVideoPlayer(JzvdStd jzvdStd, String url) {
        // Sets up the player with an empty title and loads a poster frame taken from the video
        // itself through Glide.
        jzvdStd.setUp(url, "", 0);
        ImageLoadGlide.loadImageFromVideo(url, jzvdStd.posterImageView);
    }

    /**
     * Asks the server for a new post id. Only a reply with code 0 sets savedPostID, and errors are
     * ignored, so submit repeats the request whenever the id is still null.
     */
    public void loadNetCirclePostId() {
        String url = URLManager.getInstance().getURLCirclePostID();

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void getStringData(String data) {
                PostIdMain mainClass = appContext.fromJson(data, PostIdMain.class);
                if (mainClass == null) return;
                if (mainClass.getCode() == 0){
                    savedPostID = mainClass.getData() + "";
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Checks run in this order and stop at the first failure: post id present, body not empty,
     * body at least 5 characters, circle chosen. A 4-character body, for example, shows the
     * minimum-length hint and nothing is uploaded.
     */
    public void submit(){
        if (savedPostID == null){
            loadNetCirclePostId();
            mSVProgressHUD.showInfoWithStatus("网络慢，请稍后再试");
            return;
        }
        if (StringUtils.isEmpty(textContent.getText().toString())){
            mSVProgressHUD.showInfoWithStatus("请写点内容吧～");
            return;
        }

        if (textContent.getText().toString().length() < 5){
            mSVProgressHUD.showInfoWithStatus("最少要5个字呦～");
            return;
        }

        if (StringUtils.isEmpty(selectCircleId)) {
            new AlertDialog.Builder(CircleCreateActivity.this).setMessage("请选择一个圈子")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
            return;
        }

        // Image mode goes straight to the upload loop; with no images, the loop has nothing to
        // upload and submits the text at once.
        if (flagIsUploadImage){
            upLoadImageLoop();
        }else {
            // Video mode compares the file size in MB to a limit from preferences, which must be
            // an integer string. On MIUI a video at or under the limit is uploaded and a larger
            // one is refused, with no compression. Elsewhere, with a limit of 20, a 15 MB file
            // uploads as is, 45 MB is compressed first, and 70 MB is refused.
            int videoLimit = Integer.parseInt(SharedPreUtil.getInstance().getVideoLimit());

            float fileSize = FileUtils.getFileSizeMB(photoList.get(0));
            if (MIUIUtils.isMIUI()){
                if (fileSize > videoLimit){
                    mSVProgressHUD.showErrorWithStatus("视频文件超过了" + videoLimit + "MB,请更换");
                }else {
                    upLoadImageLoop();
                }
                return;
            }

            if (fileSize < videoLimit){
                upLoadImageLoop();
            }else if(fileSize < videoLimit * 3){
                videoCompress(photoList.get(0));
            }else {
                JUtils.Toast("您的视频压缩后仍然过大，请更换");
            }
        }
    }

    /**
     * Compresses into the app's external files folder under VIDEO_COMPRESS_PATH with a time-based
     * name, reports progress through mHandler, and logs timing with VideoCompressUtil.
     */
    public void videoCompress(String path){
        File file = this.getExternalFilesDir(appContext.VIDEO_COMPRESS_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        Message message = new Message();
        message.what = 0;
        message.obj = "准备压缩视频";
        mHandler.sendMessage(message);

        String videoCompressPath = file.getPath() + "/video_compress_" + StringUtils.getCurrentTime() + ".mp4";
        VideoCompress.compressVideoMedium(path,  videoCompressPath , new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                String time = new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date());
                VideoCompressUtil.writeFile(CircleCreateActivity.this, "Start at: " + time + "\n");
            }

            @Override
            public void onSuccess() {
                endTime = System.currentTimeMillis();
                String time = new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date());
                VideoCompressUtil.writeFile(CircleCreateActivity.this, "End at: " + time + "\n");
                VideoCompressUtil.writeFile(CircleCreateActivity.this, "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                VideoCompressUtil.writeFile(CircleCreateActivity.this);

                // The compressed file replaces the original in photoList and is uploaded only when
                // it is at most the limit; a file still above the limit starts no upload from this
                // callback.
                int videoLimit = Integer.parseInt(SharedPreUtil.getInstance().getVideoLimit());
                float fileSize = FileUtils.getFileSizeMB(videoCompressPath);
                if (fileSize <= videoLimit){
                    photoList.clear();
                    photoList.add(videoCompressPath);
                    upLoadImageLoop();
                }

            }

            @Override
            public void onFail() {
                String time = new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date());
                VideoCompressUtil.writeFile(CircleCreateActivity.this, "Failed Compress!!!" + time);
                Toast.makeText(CircleCreateActivity.this, "压缩失败，请更换视频", Toast.LENGTH_SHORT).show();

                // Closes the progress dialog opened before compression started.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(float percent) {
                Message message = new Message();
                message.what = 0;
                message.obj = "视频压缩进度";
                // The percent is cut to an int, so 37.8 shows as 37%, and anything below 1 shows
                // no detail label.
                message.arg1 = (int) percent;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Takes the first entry of the configuration's locale list, which Configuration.getLocales
     * provides from API 24; getSystemLocaleLegacy reads the older single locale field instead.
     */
    private Locale getLocale() {
        return getSystemLocale(getResources().getConfiguration());
    }

    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }

    // uploads the files one by one, waiting for each upload callback before the next
    public void upLoadImageLoop() {
        // Each call starts a new thread for one file. The thread locks its own Runnable, passes
        // that Runnable to upLoadImage, and waits on it until an upload callback notifies that
        // same object; a callback that never notifies leaves the thread waiting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    // With three images, threads handle indexes 0, 1 and 2 in turn, and a fourth
                    // thread finds flag equal to the size, 3, and moves on to submitting.
                    if (flag < photoList.size()) {

                        Message message = new Message();
                        message.what = 0;
                        if (flagIsUploadImage){
                            message.obj = "上传第" + (flag + 1) + "张图片";
                        }else {
                            message.obj = "正在上传视频";
                        }
                        mHandler.sendMessage(message);

                        // Keeping the old index lets the thread tell success from failure after it
                        // wakes, because only success callbacks raise flag.
                        int uploaded = flag;
                        upLoadImage(this);
                        try {
                            wait();
                        } catch (Exception e) {}

                        if (flag > uploaded) upLoadImageLoop(); // a failed upload stops the loop
                    } else {
                        // Resetting flag lets a later submit start uploading from the first file;
                        // loadNetProcess then runs on this worker thread.
                        flag = 0;

                        Message message = new Message();
                        message.what = 0;
                        message.obj = "正在提交内容信息";
                        mHandler.sendMessage(message);

                        loadNetProcess();
                    }
                }
            }
        }).start();
    }

    /**
     * Uploads the file at index flag and hands the waiting Runnable on to the callbacks.
     */
    public void upLoadImage(Runnable runnable) {
        synUpLoadImage(photoList.get(flag).toString(), runnable);
    }

    /**
     * Image mode posts to the image endpoint for the post id and expects a DES-encrypted JSON
     * array, keeping its first item. Video mode posts to the video endpoint built from the token
     * and post id and expects one encrypted object. Each outcome notifies the waiting loop thread,
     * and only a code-0 reply with a parsable payload raises flag.
     */
    public synchronized void synUpLoadImage(String path, final Runnable runnable) {
        if (flagIsUploadImage){
            String url = URLManager.getInstance().getURLForUploadImage(savedPostID);
            VolleyUtils.getInstance().uploadImage2(url, new File(path), new OkHttpUpLoadPercentCallBack() {
                @Override
                public void errorMsg(String msg) {
                    // Transport errors close the dialog and wake the loop without raising flag,
                    // which ends the loop.
                    mHandler.sendEmptyMessage(1);
                    mSVProgressHUD.showErrorWithStatus("图片上传异常");
                    synchronized (runnable){ runnable.notify(); }
                }

                @Override
                public void getStringData(String data) {
                    synchronized (runnable){
                        runnable.notify(); // the loop wakes when this block ends, on any reply
                        EncryptionMain uploadImageItem = appContext.fromJson(data, EncryptionMain.class);
                        // A null parse returns before flag changes, so the loop stops just as it
                        // does on an error.
                        if (uploadImageItem == null) return;
                        if (uploadImageItem.getCode() == 0){
                            String newEncrypted = DESUtil.decryptText(uploadImageItem.getData());

                            ArrayList<UploadImageItem> list = appContext.gson.fromJson(newEncrypted, new TypeToken<ArrayList<UploadImageItem>>(){}.getType());
                            if (list == null) return;

                            uploadImageItemsList.add(list.get(0));

                            // Raised while the Runnable's lock is still held, so the woken loop
                            // thread, which must get that lock back before wait returns, sees the
                            // new value.
                            flag += 1;
                        }else {
                            // A non-zero code also ends the loop, with the server's message shown.
                            if (hud != null){
                                hud.dismiss();
                            }
                            mSVProgressHUD.showErrorWithStatus(uploadImageItem.getMsg());
                        }
                    }
                }

                @Override
                public void getUploadPercent(long total) {
                    // No label is set here, so the dialog keeps the per-image upload text from the
                    // loop and only the percentage changes.
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = (int) total;
                    mHandler.sendMessage(message);
                }
            });
        }else {
            String url = URLManager.getInstance().getURLForUploadVideo(AppContext.TOKEN, savedPostID);

            VolleyUtils.getInstance().uploadVideo(url, new File(path), new OkHttpUpLoadPercentCallBack() {
                @Override
                public void errorMsg(String msg) {
                    mHandler.sendEmptyMessage(1);
                    mSVProgressHUD.showErrorWithStatus("视频上传异常");
                    synchronized (runnable){ runnable.notify(); }
                }

                @Override
                public void getStringData(String data) {

                    synchronized (runnable){
                        runnable.notify(); // the loop wakes when this block ends, on any reply
                        EncryptionMain uploadImageItem = appContext.fromJson(data, EncryptionMain.class);
                        if (uploadImageItem == null) return;
                        if (uploadImageItem.getCode() == 0){
                            String newEncrypted = DESUtil.decryptText(uploadImageItem.getData());

                            UploadImageItem itemUpload = appContext.fromJson(newEncrypted, UploadImageItem.class);
                            if (itemUpload == null) return;

                            uploadImageItemsList.add(itemUpload);

                            flag += 1;
                        }else {
                            if (hud != null){
                                hud.dismiss();
                            }

                            mSVProgressHUD.showErrorWithStatus(uploadImageItem.getMsg());
                        }
                    }
                }

                @Override
                public void getUploadPercent(long total) {
                    Message message = new Message();
                    message.what = 0;
                    // Video progress sets its own label on every update.
                    message.obj = "视频上传进度";
                    message.arg1 = (int) total;
                    mHandler.sendMessage(message);
                }
            });
        }


    }

    /**
     * Builds the post JSON and submits it. It runs on the loop's worker thread, reads the body
     * text and caption fields from the views, and returns without a request when the token or
     * circle id is missing.
     */
    public void loadNetProcess() {
        if (AppContext.TOKEN == null || selectCircleId == null){
            Log.i("异常", "id值为空");
            return;
        }

        String content = textContent.getText().toString();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("id", Integer.parseInt(savedPostID));
            jsonObject.putOpt("cid", Integer.parseInt(selectCircleId));

            // The token is also used as the numeric user id and must parse as an integer. Any
            // parse failure is caught at the end and only logged, so no request is sent.
            jsonObject.putOpt("userid", Integer.parseInt(AppContext.TOKEN));
            jsonObject.putOpt("clientid", DeviceManager.getInstance().getCilentID());
            jsonObject.putOpt("version", DeviceManager.getInstance().getAppVersionName());
            jsonObject.putOpt("sign", URLManager.getInstance().getSign());
            jsonObject.putOpt("mid", DeviceManager.getInstance().getMID());

            JSONArray jsonArray1 = new JSONArray();

                // The first media entry carries the body text in ext with type 1 and no file, so a
                // post with no uploads still has one entry.
                JSONObject jsonObjectTitle = new JSONObject();
                jsonObjectTitle.putOpt("id", 0);
                jsonObjectTitle.putOpt("tid", savedPostID);
                jsonObjectTitle.putOpt("name", "");
                jsonObjectTitle.putOpt("width", 0);
                jsonObjectTitle.putOpt("height", 0);

                jsonObjectTitle.putOpt("ext", content);

                jsonObjectTitle.putOpt("furl", "");


                jsonObjectTitle.putOpt("type", 1);
                jsonObjectTitle.putOpt("sort", 0);

                jsonArray1.put(jsonObjectTitle);




            // Adds one entry per uploaded item, paired by index with the i-th row of
            // imageContainer for its caption. This relies on upload order matching row order and
            // on every row holding the caption field under its second child.
            if (uploadImageItemsList != null && uploadImageItemsList.size() > 0) {
                for (int i = 0; i < uploadImageItemsList.size(); i++) {

                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.putOpt("id", 0);
                    jsonObject2.putOpt("tid", savedPostID);
                    jsonObject2.putOpt("name", "");
                    jsonObject2.putOpt("width", uploadImageItemsList.get(i).getWidth());
                    jsonObject2.putOpt("height", uploadImageItemsList.get(i).getHeight());
                    jsonObject2.putOpt("del", uploadImageItemsList.get(i).getCode());

                    LinearLayout linearLayout = (LinearLayout)imageContainer.getChildAt(i);
                    EditText editText = linearLayout.getChildAt(1).findViewById(R.id.edit);
                    jsonObject2.putOpt("ext", editText.getText().toString());


                    try {
                        // The uploaded path arrives URL-encoded and is decoded as UTF-8; if
                        // decoding fails, furl is left out of that entry.
                        jsonObject2.putOpt("furl", URLDecoder.decode(uploadImageItemsList.get(i).getPath(), "UTF-8"));
                    }catch (Exception e){

                    }

                    // Type 1 marks images and type 2 video; a video entry also sends its decoded
                    // poster URL as videoimg.
                    if (flagIsUploadImage){
                        jsonObject2.putOpt("type", 1);
                    }else {
                        jsonObject2.putOpt("type", 2);
                        jsonObject2.putOpt("videoimg", URLDecoder.decode(uploadImageItemsList.get(i).getVideoimg(), "UTF-8"));
                    }


                    jsonObject2.putOpt("sort", 0);
                    jsonArray1.put(jsonObject2);
                }
            }

            jsonObject.putOpt("media", jsonArray1);

            String json = jsonObject.toString();


            String url = URLManager.getInstance().getURLForPostCircle();
            VolleyUtils.getInstance().postContent(url, json, new StringCallBack() {
                @Override
                public void errorMsg(String msg) {
                    // A failed request leaves the draft on screen so the user can submit again.
                    mHandler.sendEmptyMessage(1);
                    mSVProgressHUD.showErrorWithStatus("内容提交异常");
                }

                @Override
                public void getStringData(String data) {
                    // Every reply closes the dialog first. Code 0 shows the server message and
                    // closes the screen after 500 ms so the message stays visible; any other code
                    // shows the message and keeps the draft.
                    mHandler.sendEmptyMessage(1);

                    MainClass mainClass = appContext.fromJson(data, MainClass.class);
                    if (mainClass == null) return;
                    if (mainClass.getCode() == 0) {
                        mSVProgressHUD.showSuccessWithStatus(mainClass.getMsg());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    finish();
                            }
                        }, 500);

                    } else {
                        mSVProgressHUD.showErrorWithStatus(mainClass.getMsg());
                    }

                }

                @Override
                public void getBimtapData(Bitmap bitmap) {

                }
            });


        } catch (Exception e) {
            Log.i("异常", "异常");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.pageStart("circle_post_create");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen is left, so video rows do not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
        AnalyticsTracker.pageEnd("circle_post_create");
        AnalyticsTracker.pause(this);
    }

    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    @OnClick(R.id.barRight)
    public void barRight(){
        // The analytics event is sent on every tap, even when submit stops at a check, and its tag
        // follows the current media mode.
        submit();
        if (flagIsUploadImage){
            AnalyticsTracker.event(getApplicationContext(), "circle_post_submit");
        }else {
            AnalyticsTracker.event(getApplicationContext(), "circle_post_submit", "content_type=video");
        }
    }

    @OnClick(R.id.addressText)
    public void addressText(){

    }

    @OnClick(R.id.circleLinear)
    public void circleLinear(){

    }

    @OnClick(R.id.circleShowText)
    public void circleShowText(){

    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports that it consumed the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Receives selections from other screens on the main thread; the type picks the action and the
     * flag fields carry its values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 201:
                // 201 adds a topic by id and name.
                addTalkToFlowGroup(event.getFlag(), event.getFlag2());
                break;
            case 200:
                // 200 sets the circle: the id, a URL-encoded icon address that is decoded before
                // loading, and the display name.
                selectCircleId = event.getFlag();
                String circleIcon = URLDecoder.decode(event.getFlag2());
                ImageLoadGlide.loadImage(circleIcon, circleShowImage);
                circleShowText.setText(event.getFlag3());
                break;
            case 202:
                address = event.getData().toString();
                // 202 stores the raw address and shows its first and fourth comma-separated parts
                // joined, so "a,b,c,d" shows "ad" and "a" shows "a".
                String[] array = event.getData().toString().split(",");
                addressText.setText((array.length >= 1 ? array[0] : "") + (array.length >= 4 ? array[3] : ""));

                break;
            case 203:

                // 203 clears only the displayed text; the stored address field is left as it was.
                addressText.setText("");
                break;
            case 204:
                // 204 adds one image path and switches to image mode, which also disables the
                // video button.
                addImageToLinear(event.getData().toString(), imageContainer);
                showImageOrVideoSelect(0);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the registration in onCreate so the destroyed
        // activity receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
