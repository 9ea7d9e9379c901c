/*
 * Collects a baby profile during pregnancy (name, due date, sex and a cropped head image) and
 * creates it on the server. The image path reaches uploadImageUrl through a local broadcast from
 * the picture selector. On submit the form is checked, the image is uploaded, and the URL that
 * comes back is posted with the other fields to the add endpoint. On success the new id is made
 * the default baby both locally and on the server, the detail screen is opened, and this one
 * finishes shortly after. The sex buttons keep the sex field and their own highlight in step.
 */
package com.jaldera.womanhelper.ui.diary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterCallBack;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DiaryBabyPregActivity extends BaseActivity {
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.babyBirthText)
    TextView babyBirthText;
    @BindView(R.id.curTimeText)
    TextView curTimeText;
    @BindView(R.id.submitText)
    TextView submitText;

    /**
     * Created and registered in initBroadcast and unregistered in onDestroy; both stay null until
     * initBroadcast runs, which is why onDestroy checks them.
     */
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Local path of the cropped head image, written only by LocalReceiver; while it is empty,
     * loadUpload refuses to submit.
     */
    private String uploadImageUrl;
    private InputMethodManager imm;

    @BindView(R.id.manBabyText)
    TextView manBabyText;
    @BindView(R.id.womanBabyText)
    TextView womanBabyText;
    @BindView(R.id.unKnowSexBabyText)
    TextView unKnowSexBabyText;

    /**
     * Starts at 0 with no button highlighted, so a form submitted without tapping any sex button
     * still sends 0.
     */
    private int sex = 0; //0男/1女/2未知

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, ahead of any view binding or receiver registration.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_preg_home);
        // Must follow setContentView, because binding looks up every annotated view in the
        // inflated layout and the click handlers rely on those fields.
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
    }

    public void initData(){
        barTitle.setText("宝宝资料");
        curTimeText.setText(StringUtils.getCurrentTimeType(1));
        // Registering here, in the onCreate path, means an image picked at any time while the
        // screen exists reaches LocalReceiver.
        initBroadcast();
    }

    public void loadUpload(){
        // Third check in the submit chain: onViewClicked has already required a name and a due
        // date, so this only guards the head image.
        if (StringUtils.isEmpty(uploadImageUrl)){
            mSVProgressHUD.showInfoWithStatus("请选择宝宝头像");
            return;
        }
        MobclickAgent.onEvent(getApplicationContext(),
                "diaryPress",
                "tab首页-创建宝宝-怀孕状态");
        // The progress dialog stays up through both the upload and the later add request; only
        // their failure or result callbacks dismiss it.
        mSVProgressHUD.showWithStatus("上传中");
        String url = URLManager.getInstance().getURLBabyUploadHeadImage(appContext.getToken());
        // Progress and position callbacks are left empty, so the user sees only the fixed status
        // text until the upload succeeds or fails.
        UploadDao uploadDao = new UploadDao(url, new UploadInterCallBack() {
            @Override
            public void uploadProgress(int rate) {

            }

            @Override
            public void uploadSuccess(ArrayList<UploadImageItem> outputUrl) {
                // Only the first returned item is used; the upload is of one file, and its path is
                // URL-decoded before it becomes the "pic" field.
                String imageStringUrl = outputUrl.get(0).getPath();
                loadNetSubmit(StringUtils.getURLDecoder(imageStringUrl));
            }

            @Override
            public void uploadFailure() {
                // Ends the flow here, so no add request is made and the user can submit again.
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showErrorWithStatus("上传失败");
            }

            @Override
            public void uploadPosition(int position) {

            }
        });
        uploadDao.upload(uploadImageUrl);
    }

    /**
     * Builds the JSON body from the current form state at the moment the upload finishes, so edits
     * made during the upload are included; birthday is the yyyy-MM-dd text set by the date picker.
     */
    public void loadNetSubmit(String imageUrl){
        String url = URLManager.getInstance().getURLBabyAdd();
        Map<String, Object> map = new HashMap<>();
        // Fixed type 1 for this pregnancy form; the same 1 is passed to the default-baby endpoint
        // in loadNetSetBabyDefault.
        map.put("type", 1);
        map.put("userid", appContext.getToken());
        map.put("name", nameEdit.getText().toString());
        map.put("pic", imageUrl);
        map.put("birthday", babyBirthText.getText().toString());
        map.put("sex", sex);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());

        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String content) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(content, StatusMain.class);
                if (statusMain.getCode() == 0){
                    // A code of 0 means the data field holds the new baby id. The id is stored
                    // locally, sent to the server as the default, and used to open the detail
                    // screen. Those three steps do not wait on each other, and the default-setting
                    // request may finish after this activity is gone.
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    //保存本地
                    SharedPreUtil.getInstance().setBabyDefaultId(statusMain.getData());
                    //设置默认宝宝
                    loadNetSetBabyDefault(statusMain.getData());

                    //启动详情页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The detail screen is opened at 200 ms and this activity finishes at
                            // 500 ms, so the next screen has started before this one closes.
                            startActivity(DiaryDetailActivity.class, null,statusMain.getData(),"0","0");
                            appContext.activity_in(DiaryBabyPregActivity.this);
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    // Any non-zero code shows the server's message and leaves the form as it is,
                    // so the user can correct it and resubmit.
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                // Network or parse errors from the add request come through here; the dialog is
                // replaced by the message text.
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(msg);
            }
        });
    }

    /**
     * Fires a PUT with no body. Its success is announced only through an EventBus event, and
     * failures only dismiss the dialog without any message.
     */
    public void loadNetSetBabyDefault(String babyid){
        String url = URLManager.getInstance().getURLBabyDefault(appContext.getToken(), babyid, 1);
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String content) {
                // Subscribers elsewhere in the app react to this event id after the default baby
                // has changed on the server.
                EventBus.getDefault().post(new MessageEvent(261));
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.dismiss();
            }
        });
    }

    /**
     * One handler serves eight views; barBack is bound separately to back().
     */
    @OnClick({R.id.babyBirthText, R.id.submitText, R.id.headImage, R.id.shareImage, R.id.closeImage, R.id.manBabyText, R.id.womanBabyText, R.id.unKnowSexBabyText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.babyBirthText:
                // Hides the keyboard left open by nameEdit so it does not cover the picker.
                imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                new TimePickerBuilder(DiaryBabyPregActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows only year, month and day (the boolean flags), so the
                        // time part of date is dropped by the formatter.
                        babyBirthText.setText(StringUtils.getYyyyMmDdFromDate(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleText("预产期")
                        .isCyclic(false)
                        .setTitleColor(Color.WHITE)
                        .setSubmitColor(Color.WHITE)
                        .setCancelColor(Color.WHITE)
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))
                        .isDialog(false)
                        .build()
                        .show();
                break;
            case R.id.submitText:
                // The order of checks is name, then due date, then, inside loadUpload, the head
                // image; the first empty one shows its prompt and stops.
                if (StringUtils.isEmpty(nameEdit.getText().toString())){
                    mSVProgressHUD.showInfoWithStatus("请输入名字");
                    return;
                }
                if (StringUtils.isEmpty(babyBirthText.getText().toString())){
                    mSVProgressHUD.showInfoWithStatus("请输入宝宝预产期");
                    return;
                }
                loadUpload();
                break;
            case R.id.headImage:
                // One file with cropping enabled; the chosen path comes back through the
                // "com.melvozo.crop" local broadcast, not as an activity result.
                PictureSelect.getInstance().setMoreSelect(false)
                        .setCrop(true)   // 是否裁剪
                        .setFileType(1)  // 文件类型
                        .setFileMaxCount(1)   //最大文件个数
                        .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)   //本地保存目录
                        .setFileGifType(0) //Gif文件处理类型
                        .start(DiaryBabyPregActivity.this);
                break;
            case R.id.closeImage:
                close();
                break;
            case R.id.shareImage:
                // The default share data must be set on the shared Share instance before its popup
                // is shown, anchored to the share icon.
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().getPopupWindow(shareImage);
                break;
            case R.id.manBabyText:
                changeSelectSex(0);
                break;
            case R.id.womanBabyText:
                changeSelectSex(1);
                break;
            case R.id.unKnowSexBabyText:
                changeSelectSex(2);
                break;
        }
    }

    /**
     * Stores type as given; 0 and 1 highlight the first two buttons, and any other value, not only
     * 2, highlights the unknown button.
     */
    public void changeSelectSex(int type){
        sex = type;
        if (type == 0){
            manBabyText.setTextColor(getResources().getColor(R.color.text_pink));
            manBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_pink_s3));
            womanBabyText.setTextColor(getResources().getColor(R.color.black));
            womanBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
            unKnowSexBabyText.setTextColor(getResources().getColor(R.color.black));
            unKnowSexBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
        } else if (type == 1){
            manBabyText.setTextColor(getResources().getColor(R.color.black));
            manBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
            womanBabyText.setTextColor(getResources().getColor(R.color.text_pink));
            womanBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_pink_s3));
            unKnowSexBabyText.setTextColor(getResources().getColor(R.color.black));
            unKnowSexBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
        } else {
            manBabyText.setTextColor(getResources().getColor(R.color.black));
            manBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
            womanBabyText.setTextColor(getResources().getColor(R.color.black));
            womanBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
            unKnowSexBabyText.setTextColor(getResources().getColor(R.color.text_pink));
            unKnowSexBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_pink_s3));
        }

        // Padding is set again after every background change, because setBackground can replace a
        // view's padding with the drawable's own; all three buttons get the same dip2px(15)
        // horizontal and dip2px(7) vertical padding.
        manBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
        womanBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
        unKnowSexBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app's process with the
     * "com.melvozo.crop" action reach the receiver.
     */
    public void initBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.crop");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);//动态注册广播接收器
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when initBroadcast never ran, for example if onCreate
        // stopped before initData.
        if (localBroadcastManager != null && localReceiver != null){
            localBroadcastManager.unregisterReceiver(localReceiver);//取消注册
        }
    }

    /**
     * Each broadcast replaces the previous image: the same "dataStr" extra sets both the circular
     * preview and the path later uploaded, so the preview always matches what will be sent.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String imageUrl = intent.getStringExtra("dataStr");
            ImageLoadGlide.loadImageDrawableCircle(imageUrl, headImage);
            uploadImageUrl = intent.getStringExtra("dataStr");
        }
    }

    /**
     * The title-bar back button finishes directly, while the close icon and the hardware back key
     * go through close().
     */
    @OnClick(R.id.barBack)
    public void back(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one in onPause so that the analytics
        // library pairs the start with its end.
        MobclickAgent.onPageStart("日记(宝宝)页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("日记(宝宝)页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键
                close();
                break;
        }
        return false;
    }
}
