/*
 * Collects a new baby's profile (name, birthday, sex and a cropped head photo) and registers it
 * with the server in three chained requests. A local broadcast from the picture picker puts the
 * cropped file path in uploadImageUrl. The submit click checks name and birthday, then loadUpload
 * sends the photo, and its success callback hands the returned path to loadNetSubmit, which posts
 * the profile. On result code 0 the new id is saved as the local default and sent to
 * loadNetSetBabyDefault, the diary detail screen opens and this screen finishes.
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
import com.bigkoo.pickerview.view.TimePickerView;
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

import org.greenrobot.eventbus.EventBus;

public class DiaryBabyActivity extends BaseActivity {

    /**
     * These view fields are filled by DiaryBabyActivity_ViewBinding during ButterKnife.bind in
     * onCreate; they are null before that call and again after unbind.
     */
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
    @BindView(R.id.manBabyText)
    TextView manBabyText;
    @BindView(R.id.womanBabyText)
    TextView womanBabyText;
    @BindView(R.id.unKnowSexBabyText)
    TextView unKnowSexBabyText;
    @BindView(R.id.curTimeText)
    TextView curTimeText;
    @BindView(R.id.submitText)
    TextView submitText;

    /**
     * Obtained in onCreate and used only to hide the keyboard from nameEdit before the date picker
     * opens.
     */
    private InputMethodManager imm;
    /**
     * Sex code sent as "sex" in the profile: 0 male, 1 female, 2 unknown, as set by
     * changeSelectSex; initData always overwrites it before any click.
     */
    private int sex = 0;
    /**
     * Local path of the cropped photo, written only by LocalReceiver; it stays null until a crop
     * broadcast arrives, and loadUpload refuses to send without it.
     */
    private String uploadImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The diary-scope lock guard is called before setContentView, so it runs before any layout
        // is built or bound.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_baby_home);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view; every later method relies on these fields being set.
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
    }

    // 加载数据
    public void initData() {
        barTitle.setText("宝宝资料");
        curTimeText.setText(StringUtils.getCurrentTimeType(1));
        // Only the stored string "0" preselects male; any other value, null included, selects
        // female (1), so an unknown code is never restored here.
        if ("0".equals(SharedPreUtil.getInstance().getBabySex())) {
            changeSelectSex(0);
        } else {
            changeSelectSex(1);
        }
        // Registers the crop receiver, which stays registered until onDestroy.
        initBroadcast();
    }

    // 加载图片网络上传
    public void loadUpload() {
        // The photo is required: with no crop broadcast yet, the path is null or empty and no
        // request is made.
        if (StringUtils.isEmpty(uploadImageUrl)) {
            mSVProgressHUD.showInfoWithStatus("请选择宝宝头像");
            return;
        }

        MobclickAgent.onEvent(getApplicationContext(), "diaryPress", "tab首页-创建宝宝-育儿状态");

        // This progress HUD stays up through both the upload and the profile post; it is dismissed
        // only in their failure, error or result callbacks.
        mSVProgressHUD.showWithStatus("上传中");

        String url = URLManager.getInstance().getURLBabyUploadHeadImage(appContext.getToken());
        // The callback chains the requests: only success moves on to loadNetSubmit, passing the
        // first returned item's path after URL-decoding. Progress and position events are ignored.
        UploadDao uploadDao = new UploadDao(url, new UploadInterCallBack() {
            @Override
            public void uploadSuccess(ArrayList<UploadImageItem> urls) {
                //提交
                loadNetSubmit(StringUtils.getURLDecoder(urls.get(0).getPath()));
            }

            @Override
            public void uploadFailure() {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showErrorWithStatus("上传失败");
            }

            @Override
            public void uploadProgress(int percent) {
            }

            @Override
            public void uploadPosition(int position) {
            }
        });
        // Uploads the single local file chosen through the picker.
        uploadDao.upload(uploadImageUrl);
    }

    // 网络提交
    public void loadNetSubmit(String url) {
        // Builds the profile payload: type is fixed at 2, userid carries the login token, and
        // birthday is the text the picker wrote into babyBirthText, so it is sent as a string.
        String url_post = URLManager.getInstance().getURLBabyAdd();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("userid", appContext.getToken());
        map.put("name", nameEdit.getText().toString());
        map.put("pic", url);
        map.put("birthday", babyBirthText.getText().toString());
        map.put("sex", sex);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());

        // The map is serialised with the app's Gson and posted as the request body.
        VolleyUtils.getInstance().postContent(url_post, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                mSVProgressHUD.dismiss();
                final StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // Code 0 means success. Any other code shows the server message as an error and
                // the screen stays open, so pressing submit again repeats the photo upload too.
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());

                    // 创建后直接设置默认宝宝
                    SharedPreUtil.getInstance().setBabyDefaultId(statusMain.getData());
                    loadNetSetBabyDefault(statusMain.getData());


                    // The detail screen starts at 200 ms and this activity finishes at 700 ms,
                    // which leaves the success message briefly visible and gives the new screen
                    // 500 ms to launch first.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(DiaryDetailActivity.class, null, statusMain.getData(), "0","0");
                            appContext.activity_in(DiaryBabyActivity.this);
                        }
                    }, 200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 700);

                } else {
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }

            @Override
            public void errorMsg(String error) {
                // Network errors dismiss the progress HUD and show the message as info; no retry
                // is attempted.
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    // 设置默认宝宝
    public void loadNetSetBabyDefault(String id) {
        // Marks the id as default on the server with a PUT with no body and flag 1. Success posts
        // MessageEvent 261 on the default EventBus; an error only dismisses the HUD.
        String url_delete = URLManager.getInstance().getURLBabyDefault(appContext.getToken(), id, 1);
        VolleyUtils.getInstance().putContent(url_delete, null, new StringCallBack() {
            @Override
            public void getStringData(String result) {
                EventBus.getDefault().post(new MessageEvent<>(261));
            }

            @Override
            public void getBimtapData(Bitmap bm) {
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.dismiss();
            }
        });
    }

    /**
     * One handler serves all eight clickable ids; the binding class routes each click here and
     * view.getId() picks the action.
     */
    @OnClick({R.id.babyBirthText, R.id.closeImage, R.id.headImage, R.id.manBabyText,
            R.id.shareImage, R.id.submitText, R.id.unKnowSexBabyText, R.id.womanBabyText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.babyBirthText:
                // The keyboard is hidden first so it does not stay over the picker.
                imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                // Of the six column flags (year, month, day, hour, minute, second) only the first
                // three are on. Confirming replaces the birthday text with the formatted date;
                // cancelling leaves it unchanged.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        babyBirthText.setText(StringUtils.getYyyyMmDdFromDate(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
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
                        .build();
                pvTime.show();
                break;
            case R.id.closeImage:
                close();
                break;
            case R.id.headImage:
                // Opens the picker for one image with cropping on. The result does not come back
                // as a return value: it arrives later through the com.melvozo.crop local broadcast
                // handled by LocalReceiver.
                PictureSelect.getInstance()
                        .setMoreSelect(false)
                        .setCrop(true)
                        .setFileType(1)
                        .setFileMaxCount(1)
                        .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                        .setFileGifType(0)
                        .start(this);
                break;
            case R.id.manBabyText:
                changeSelectSex(0);
                break;
            case R.id.shareImage:
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().getPopupWindow(shareImage);
                break;
            case R.id.submitText:
                // Name and birthday are checked here and the photo in loadUpload. An empty string
                // stops submission with a prompt, while sex always holds a code and cannot fail.
                if (StringUtils.isEmpty(nameEdit.getText().toString())) {
                    mSVProgressHUD.showInfoWithStatus("请输入名字");
                    return;
                }
                if (StringUtils.isEmpty(babyBirthText.getText().toString())) {
                    mSVProgressHUD.showInfoWithStatus("请输入宝宝生日");
                    return;
                }
                loadUpload();
                break;
            case R.id.unKnowSexBabyText:
                changeSelectSex(2);
                break;
            case R.id.womanBabyText:
                changeSelectSex(1);
                break;
        }
    }

    /**
     * Stores the code and restyles the three buttons so exactly one is pink and the rest grey; any
     * value other than 0 or 1 is shown as unknown.
     */
    public void changeSelectSex(int type) {//0男  1女  2未知
        this.sex = type;
        if (type == 0) {
            manBabyText.setTextColor(getResources().getColor(R.color.text_pink));
            manBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_pink_s3));
            womanBabyText.setTextColor(getResources().getColor(R.color.black));
            womanBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
            unKnowSexBabyText.setTextColor(getResources().getColor(R.color.black));
            unKnowSexBabyText.setBackground(getResources().getDrawable(R.drawable.bg_radius_grey3));
        } else if (type == 1) {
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
        // Padding is set again after setBackground, since replacing a background drawable can
        // reset a view's padding; each button gets 15 dp left and right and 7 dp top and bottom.
        manBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
        womanBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
        unKnowSexBabyText.setPadding(JUtils.dip2px(15), JUtils.dip2px(7), JUtils.dip2px(15), JUtils.dip2px(7));
    }

    /**
     * Reads the cropped path from the dataStr extra, shows it as a circular head image and keeps
     * it for upload; a later broadcast replaces the earlier choice.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ImageLoadGlide.loadImageDrawableCircle(intent.getStringExtra("dataStr"), headImage);
            uploadImageUrl = intent.getStringExtra("dataStr");
        }
    }

    /**
     * Kept as fields so onDestroy can unregister the same receiver instance from the same manager.
     */
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;

    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.crop");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initBroadcast has run.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    @OnClick(R.id.barBack)
    public void back() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page start and end are paired across onResume and onPause under the same page
        // name.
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
        // The back key runs close(), the same action as the close icon; false is returned for
        // every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }
}
