/*
 * Shows and edits one baby's profile. The id comes from the intent extra "key0"; the details are
 * fetched, DES-decrypted and bound to the views, and each field edit sends the whole record again.
 * The pickers for sex, birth date, birth time, height and weight, and the name watcher, all end in
 * loadUpload, which may first upload a locally chosen avatar and then calls loadNetBabySaveSet.
 * Avatar and background images come from a cloud picker, the gallery selector or the camera; local
 * broadcasts are routed by typeSelectPic, and camera shots return through onActivityResult. The
 * flags isNoAllowUpdate and isFirstOpen hold back saving until data has loaded, and isHaveUpdate
 * decides whether event 552 is posted when the screen is destroyed.
 */
package com.jaldera.womanhelper.ui.babyPicture.babyInfo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.babyPic.baby.babyDetail.BabyDetail;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterCallBack;
import com.jaldera.womanhelper.control.uploadDao.UploadInterHaveFlagCallBack;
import com.jaldera.womanhelper.ui.babyPicture.cloudPicture.CloudPicActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.LunarDateUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.util.XingzuoUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.crop.PictureCropMain;
import com.melvozo.select.main.PictureSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most edit paths write a field or a bound view and then call loadUpload, which reads them all
 * back to build the save request, so a field must be updated before loadUpload runs.
 */
public class PicBabyDetailActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.headBgImage)
    ImageView headBgImage;
    @BindView(R.id.nickNameImage)
    ImageView nickNameImage;
    @BindView(R.id.nickNameEdit)
    EditText nickNameEdit;
    @BindView(R.id.sexImage)
    ImageView sexImage;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.timeImage)
    ImageView timeImage;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.ageText)
    TextView ageText;
    @BindView(R.id.changeBgText)
    TextView changeBgText;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.birthImage)
    ImageView birthImage;
    @BindView(R.id.birthText)
    TextView birthText;
    @BindView(R.id.lunarText)
    TextView lunarText;
    @BindView(R.id.birthLinear)
    LinearLayout birthLinear;
    @BindView(R.id.heightText)
    TextView heightText;
    @BindView(R.id.heightLinear)
    LinearLayout heightLinear;
    @BindView(R.id.weightImage)
    ImageView weightImage;
    @BindView(R.id.weightText)
    TextView weightText;
    @BindView(R.id.weightLinear)
    LinearLayout weightLinear;

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    /**
     * Baby id from the "key0" extra; used in the detail URL, the save body and both background
     * URLs.
     */
    private String babyId;
    /**
     * Stays true until showBabyDetail has applied a response; while true, name edits do not save
     * and any click except back starts another fetch instead of editing.
     */
    private boolean isNoAllowUpdate = true;
    private boolean isHaveUpdate = false;//是否有更新过属性，更新过，就要在退出时刷新宝宝列表
    private boolean isFollow;//是否是关注宝宝
    private PopupWindow popupWindow;
    /**
     * Picker option lists, filled once in initData; the pickers return indexes into these lists.
     */
    private ArrayList<String> sexPickList = new ArrayList<>();
    private ArrayList<Integer> heightPickList = new ArrayList<>();
    private ArrayList<Integer> weightPickList = new ArrayList<>();
    private ArrayList<String> decimalPickList = new ArrayList<>();
    private ArrayList<Integer> hourPickList = new ArrayList<>();
    private ArrayList<Integer> minutePickList = new ArrayList<>();
    /**
     * Sex code sent on save: 0 unknown, 1 boy, 2 girl, matching the labels in showBabyDetail.
     */
    private int sex = 1;
    /**
     * relation and remarkStr are only copied from the fetched details and sent back unchanged on
     * each save.
     */
    private int relation = 0;
    private String remarkStr = "";
    private int typeSelectPic = 0;//0,背景图,1,头像,为了集中获取图片后统一出口
    /**
     * Absolute path of the last camera output file, set by getOutputMediaFile and read in
     * onActivityResult.
     */
    private String cameraPath;
    /**
     * Consumed by the first call to loadUpload, which then returns without saving.
     */
    private boolean isFirstOpen = true;
    private InputMethodManager imm;
    /**
     * Height and weight as plain numeric strings without units, e.g. "35.3"; the unit is only
     * added to the displayed text.
     */
    private String heightStr;
    private String weightStr;
    private String localUploadImageUrl;//本地选择的图片需要，先上传后保存保存的url
    /**
     * Server avatar path sent as pic on every save; replaced by the uploaded path after a local
     * avatar upload.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_baby_detail);
        appContext.setStatusBarColor(this,getResources().getColor(R.color.tran_lucency),true);
        // Status bar is made translucent and the layout extends under it, so the header image sits
        // behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Kept for hiding the keyboard in onViewClicked.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
        // The receiver for picker results is registered right after the views are set up.
        initBroadcast();
    }

    public void initData() {
        barTitle.setText("宝宝信息");
        babyId = getIntent().getStringExtra("key0");
        // The header background spans the screen width; its height comes from
        // StringUtils.getHeightFromWidth with the screen width and the pair 370, 242.
        headBgImage.getLayoutParams().width = JUtils.getScreenWidth();
        headBgImage.getLayoutParams().height = StringUtils.getHeightFromWidth(JUtils.getScreenWidth(),370, 242);

        // The detail fetch runs here and again at the end of this method; each response goes
        // through showBabyDetail.
        loadNetBabyDetail();

        // Falsify header and footer are attached; no refresh or load listener is set here.
        smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));

        sexPickList.add("男");
        sexPickList.add("女");

        // Height values 30 to 140, 111 entries, each combined with a suffix from decimalPickList.
        for (int i = 30; i <= 140; i++) {
            heightPickList.add(i);
        }
        // Weight values 1 to 40, combined with the same suffixes.
        for (int i = 1; i <= 40; i++) {
            weightPickList.add(i);
        }
        // Suffixes ".1" to ".9"; there is no ".0", so every picked height or weight has a non-zero
        // tenth.
        for (int i = 1; i <= 9; i++) {
            decimalPickList.add("." + i);
        }
        // Hours 0 to 23 and, below, minutes 0 to 59 for the birth-time picker.
        for (int i = 0; i <= 23; i++) {
            hourPickList.add(i);
        }
        for (int i = 0; i <= 59; i++) {
            minutePickList.add(i);
        }

        //宝宝名字修改后保存
        nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change of the text, whether a keystroke or a setText, calls loadUpload once
                // isNoAllowUpdate is false, so typing four characters sends up to four saves.
                if (!isNoAllowUpdate) {
                    loadUpload();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // When this second response arrives after the first has cleared isNoAllowUpdate, its
        // setText on the name fires the watcher, and that loadUpload call is the one isFirstOpen
        // absorbs.
        loadNetBabyDetail();
    }

    public void loadNetBabyDetail() {
        //获取宝宝详细信息
        String url = URLManager.getInstance().getURLDiaryBabyInfo(appContext.getToken(), babyId);

        // The URL carries the login token and babyId.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String httpResponse) {
                // Parsing and view binding happen in showBabyDetail; a failed parse leaves the
                // screen unchanged.
                showBabyDetail(httpResponse);
            }

            @Override
            public void errorMsg(String error) {
                // On error isNoAllowUpdate keeps its value, so if no response has been applied
                // yet, the next click retries the fetch.
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    public void showBabyDetail(String httpResponse) {
        // The response is an envelope; a null parse or a non-zero code returns without touching
        // views or flags.
        EncryptionMain encryptionMain = (EncryptionMain) appContext.fromJson(httpResponse, EncryptionMain.class);
        if (encryptionMain == null || encryptionMain.getCode() != 0) {
            return;
        }

        // The envelope's data is DES-encrypted text that decrypts to the BabyDetail JSON.
        String deStr = DESUtil.decryptText(encryptionMain.getData());

        BabyDetail babyDetail = (BabyDetail) appContext.fromJson(deStr, BabyDetail.class);
        if (babyDetail == null) {
            return;
        }

        // Picture URLs arrive encoded and are decoded before loading; the background is left as it
        // is when the server gives none.
        GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(babyDetail.getFpic()),headImage);
        if (!StringUtils.isEmpty(babyDetail.getBackground_pic())){
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(babyDetail.getBackground_pic()),headBgImage);
        }

        // ageText shows the birthday string itself.
        ageText.setText(babyDetail.getFbirthday());
        // On a first load the watcher ignores this setText because isNoAllowUpdate is still true;
        // on later loads it calls loadUpload.
        nickNameEdit.setText(babyDetail.getName());

        // Any sex code other than 0, 1 or 2 leaves the previous label.
        switch (babyDetail.getSex()) {
            case 0:
                sexText.setText("未知");
                break;
            case 1:
                sexText.setText("男宝");
                break;
            case 2:
                sexText.setText("女宝");
                break;
            default:
                break;
        }

        // Lunar date and star sign are derived from the same birthday string shown in birthText.
        refreshLunAndXingzuo(babyDetail.getFbirthday());
        birthText.setText(babyDetail.getFbirthday());
        timeText.setText(babyDetail.getStrtime());
        // An empty height or weight shows a placeholder label without a unit; the raw values are
        // kept in heightStr and weightStr below.
        heightText.setText(StringUtils.isEmpty(babyDetail.getHeight()) ? "未填写" : babyDetail.getHeight() + "cm");
        weightText.setText(StringUtils.isEmpty(babyDetail.getWeight()) ? "未填写" : babyDetail.getWeight() + "kg");
        // These fields are what loadNetBabySaveSet sends, so they must mirror the server copy
        // before any save.
        sex = babyDetail.getSex();
        relation = babyDetail.getRelation();
        remarkStr = babyDetail.getBrief();
        // Stored as received, without the URL decoding used for display.
        imageUrl = babyDetail.getFpic();
        heightStr = babyDetail.getHeight();
        weightStr = babyDetail.getWeight();
        // Cleared last, after every view is filled, so filling the name on the first load does not
        // start a save.
        isNoAllowUpdate = false;
    }

    @OnClick({R.id.barBack, R.id.headImage, R.id.headBgImage, R.id.sexText, R.id.timeText, R.id.changeBgText, R.id.deleteText, R.id.birthLinear, R.id.heightLinear, R.id.weightLinear, R.id.updateHeadImageText})
    public void onViewClicked(View view) {
        // Back always works; any other click first needs loaded details and a baby that is not
        // followed.
        if (view.getId() != R.id.barBack){
            if (isNoAllowUpdate){
                mSVProgressHUD.showInfoWithStatus("正在获取信息，请稍等");
                // A click before details are loaded restarts the fetch instead of acting.
                loadNetBabyDetail();
                return;
            }
            // With isFollow true the profile is read-only and edit clicks do nothing.
            if (isFollow){
                return;
            }
        }
        // The keyboard is hidden so it does not cover the picker or popup.
        imm.hideSoftInputFromWindow(nickNameEdit.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.headImage://设置头像
            case R.id.updateHeadImageText:
                // typeSelectPic records which image the popup is for; the receiver, the cloud
                // picker branch and onActivityResult read it later, so it must be set before
                // getPopWin.
                typeSelectPic = 1;
                getPopWin();
                break;
            case R.id.headBgImage://设置背景
            case R.id.changeBgText:
                typeSelectPic = 0;
                getPopWin();
                break;
            case R.id.sexText:
                sexSelect();
                break;
            case R.id.timeText:
                birthHourMin();
                break;
            case R.id.birthLinear:
                birthSelect();
                break;
            case R.id.heightLinear:
                heightSelect();
                break;
            case R.id.weightLinear:
                weightSelect();
                break;
            default:
                break;
        }
    }

    //头像背景选择我的照片、相册
    protected void getPopWin() {
        // Works as a toggle: when a popup exists it is dismissed and nothing new opens, which is
        // how the option listeners below close it.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_baby_detail_select_pic, null);
        // Full-screen and focusable; with clipping off the window may extend past the screen
        // edges, such as under the status bar.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);

        popupWindow.setAnimationStyle(R.style.AnimationPop2);  //动画
        // Anchored to barBack at offset 0,0 with no gravity, so it starts at the window's
        // top-left.
        popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);
        //监听窗口的触摸事件
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // A touch reaching the content view itself closes the popup and nulls the field, so
            // the next getPopWin opens a new one.
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();// 这里写明模态对话框就退出
                    popupWindow = null;
                }
                return false;
            }
        });
        // 监听窗口
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nulls the field however the popup was closed, keeping the toggle in getPopWin in
                // step.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

            }
        });

        final LinearLayout linear = (LinearLayout) contentView.findViewById(R.id.linear);
        TextView cloudText = (TextView) contentView.findViewById(R.id.cloudText);
        TextView photoText = (TextView) contentView.findViewById(R.id.photoText);
        TextView cameraText = (TextView) contentView.findViewById(R.id.cameraText);
        // The option panel appears 150 ms after the popup and slides in from the bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linear.setVisibility(View.VISIBLE);
                Animation mShowAction = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.pop_in_bottom_to_top);
                linear.startAnimation(mShowAction);
            }
        }, 150);

        cloudText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before leaving the screen.
                getPopWin();
                if (typeSelectPic == 1) {
                    // The cloud picker gets "2" for the avatar and "1" for the background; event
                    // 553, handled in Event, saves a background path.
                    appContext.startActivity(CloudPicActivity.class, PicBabyDetailActivity.this, 1, new String[]{"2"});
                } else {
                    appContext.startActivity(CloudPicActivity.class, PicBabyDetailActivity.this, 1, new String[]{"1"});
                }
            }
        });

        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin();
                if (typeSelectPic == 1) {//头像
                    // Avatar picks are single, image-only and cropped, saved under
                    // IMAGE_SAVE_PATH.
                    PictureSelect.getInstance()
                            .setMoreSelect(false)
                            .setCrop(true)
                            .setFileType(1)
                            .setFileMaxCount(1)
                            .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)
                            .setFileGifType(0)
                            .start(PicBabyDetailActivity.this);
                } else {//背景
                    // Background picks use the same settings without cropping.
                    PictureSelect.getInstance().setMoreSelect(false).setCrop(false).setFileType(1).setFileMaxCount(1).setSaveLocalPath(appContext.IMAGE_SAVE_PATH).setFileGifType(0).start(PicBabyDetailActivity.this);
                }
            }
        });
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopWin();
                // The camera opens only once the needed permissions are held.
                getCameraPermission();
            }
        });
    }

    public void sexSelect() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PicBabyDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked index maps to a label, and "女" gives 2, "男" gives 1, anything else 0;
                // e.g. index 1 is "女", so sex becomes 2.
                String cs = sexPickList.get(options1);
                // The label shown is the picker text, not the "男宝"/"女宝" labels used by
                // showBabyDetail.
                sexText.setText(cs);
                if ("女".equals(cs)) {
                    sex = 2;
                } else if ("男".equals(cs)) {
                    sex = 1;
                } else {
                    sex = 0;
                }
                loadUpload();
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("性别")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)
                .setLabels(null, null, null)
                .build();
        pvOptions.setNPicker(sexPickList, null, null);
        // Always opens on the first option, not on the current value.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    public void heightSelect() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PicBabyDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Value is the whole number plus the suffix, e.g. indexes 5 and 2 give 35 + ".3" =
                // "35.3", shown as "35.3cm".
                heightStr = String.valueOf(heightPickList.get(options1)) + decimalPickList.get(option2);
                heightText.setText(heightStr + "cm");
                loadUpload();
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("身高")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)
                .setLabels(null, "cm", null)
                .build();
        // Two linked columns: whole centimetres and the tenth.
        pvOptions.setNPicker(heightPickList, decimalPickList, null);
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    public void weightSelect() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PicBabyDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same scheme as height, e.g. indexes 2 and 0 give 3 + ".1" = "3.1", shown as
                // "3.1kg".
                weightStr = String.valueOf(weightPickList.get(options1)) + decimalPickList.get(option2);
                weightText.setText(weightStr + "kg");
                loadUpload();
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("体重")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)//是否显示为对话框样式
                .setLabels(null, "kg", null)
                .build();
        pvOptions.setNPicker(weightPickList, decimalPickList, null);
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    public void birthSelect() {
        // Builds a picker with only year, month and day columns.
        TimePickerView pvTime = new TimePickerBuilder(PicBabyDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted by StringUtils.getYyyyMmDdFromDate; the lunar line is
                // recomputed from that displayed string, which is also what the save sends.
                birthText.setText(StringUtils.getYyyyMmDdFromDate(date));
                refreshLunAndXingzuo(birthText.getText().toString());
                loadUpload();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("预产期")
                .isCyclic(false)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    public void birthHourMin(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PicBabyDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Numbers are joined without zero padding, e.g. hour 9 and minute 5 give "9:5";
                // this string is sent as time.
                String birthTimeStr = String.valueOf(hourPickList.get(options1)) + ":" + String.valueOf(minutePickList.get(option2));
                timeText.setText(birthTimeStr);
                loadUpload();
            }

            @Override
            public void onOptionsSelectCancel() {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("出生时刻")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)
                .setLabels("时","分",null)
                .build();
        pvOptions.setNPicker(hourPickList, minutePickList, null);
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    public void refreshLunAndXingzuo(String birthStr) {
        //自动设置农历，星座
        Calendar calendar = Calendar.getInstance();
        // The string must parse with StringUtils.toDate2; the same string is passed to
        // LunarDateUtil below.
        calendar.setTime(StringUtils.toDate2(birthStr));
        // Calendar months are zero-based, so March comes back as 2 and becomes m = 3.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        String xz = XingzuoUtil.getXingzuo(m, d);
        lunarText.setText(LunarDateUtil.getLunarDate(birthStr) + "  " + xz);
    }

    public void loadUpload() {
        // The first call only clears the flag and saves nothing.
        if (isFirstOpen) {
            isFirstOpen = false;
            return;
        }
        // With no locally picked avatar, the save reuses the server avatar path; with neither, the
        // user is asked to pick one and nothing is sent.
        if (StringUtils.isEmpty(localUploadImageUrl)) {//用原来的头像
            if (StringUtils.isEmpty(imageUrl)) {
                mSVProgressHUD.showInfoWithStatus("请选择宝宝头像");
                return;
            }
            loadNetBabySaveSet(imageUrl);
            return;
        }
        // A locally picked avatar is uploaded first, and the save runs only when the upload
        // succeeds.
        mSVProgressHUD.showWithStatus("上传中");
        String url = URLManager.getInstance().getURLBabyUploadHeadImage(appContext.getToken());
        UploadDao uploadDao = new UploadDao(url, new UploadInterCallBack() {
            @Override
            public void uploadSuccess(ArrayList<UploadImageItem> imageList) {
                // Only the first returned item is used; its decoded path replaces imageUrl, so
                // later saves send it.
                imageUrl = StringUtils.getURLDecoder(imageList.get(0).getPath());
                loadNetBabySaveSet(imageUrl);
            }

            @Override
            public void uploadFailure() {
                mSVProgressHUD.showErrorWithStatus("上传失败");
            }

            @Override
            public void uploadPosition(int position) {

            }

            @Override
            public void uploadProgress(int progress) {

            }
        });
        // localUploadImageUrl keeps its value after this, so each later edit uploads the same file
        // again before saving.
        uploadDao.upload(localUploadImageUrl);
    }

    public void loadNetBabySaveSet(String imageUrl) {
        // Set before the request, so a save that fails still makes onDestroy post event 552.
        isHaveUpdate = true;
        String url = URLManager.getInstance().getURLBabyEdit();
        // The whole profile is sent each time, read from views and fields, so one edit also sends
        // every other value again.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", babyId);
        map.put("type", "2");
        map.put("userid", appContext.getToken());
        // Name, birthday and time come straight from the views' current text.
        map.put("name", nickNameEdit.getText().toString());
        map.put("pic", imageUrl);
        map.put("birthday", birthText.getText().toString());
        map.put("sex", sex);
        map.put("time", timeText.getText().toString());
        map.put("relation", relation);
        map.put("height", heightStr);
        map.put("weight", weightStr);
        map.put("brief", remarkStr);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());

        // The map is serialised with Gson and sent through VolleyUtils.putContent.
        VolleyUtils.getInstance().putContent(url, appContext.gson.toJson(map), new StringCallBack() {
            @Override
            public void getStringData(String httpResponse) {
                StatusMain status = (StatusMain) appContext.fromJson(httpResponse, StatusMain.class);
                if (status == null) {
                    return;
                }
                if (status.getCode() == 0) {
                    // Event 552 is posted after each successful save.
                    EventBus.getDefault().post(new MessageEvent(552));
                    mSVProgressHUD.showSuccessWithStatus(status.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(status.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    public void headBgUpload(String path) {
        mSVProgressHUD.showWithStatus("上传中");
        // The background upload URL is keyed by babyId only.
        String url = URLManager.getInstance().getURLDiaryBabyDetailBgUpload(babyId);

        UploadDao uploadDao = new UploadDao(url, path, new UploadInterHaveFlagCallBack() {
            @Override
            public void uploadSuccess(UploadImageItem imageItem, String tag, int contentPosition) {
                // The uploaded path is stored on the server by headBgSave; the local preview was
                // already shown by setHeadBgImage.
                headBgSave(imageItem.getPath());
            }

            @Override
            public void uploadFailure(String message, String tag, int contentPosition) {
                // Failure shows the uploader's message; the preview shown earlier stays.
                mSVProgressHUD.showErrorWithStatus(message);
            }

            @Override
            public void uploadComplete() {

            }

            @Override
            public void uploadProgress(int progress, String tag, int contentPosition) {

            }
        });
    }

    public void headBgSave(String path) {
        // The path travels in the URL with the token and babyId, so the request body is null.
        String url = URLManager.getInstance().getURLDiaryBabyDetailBgSave(appContext.getToken(), babyId, path);

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String httpResponse) {
                // The progress HUD is dismissed before the status is read, also when parsing
                // fails.
                mSVProgressHUD.dismiss();
                StatusMain status = (StatusMain) appContext.fromJson(httpResponse, StatusMain.class);
                if (status == null) {
                    return;
                }
                if (status.getCode() == 0) {
                    EventBus.getDefault().post(new MessageEvent(552));
                    // The reload redraws the header from the server copy; on that reload, setting
                    // the name also passes through the watcher.
                    loadNetBabyDetail();
                } else {
                    mSVProgressHUD.showErrorWithStatus(status.getMsg());
                }
            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.showInfoWithStatus(error);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    public void initBroadcast() {
        //实例化广播
        IntentFilter intentFilter = new IntentFilter();
        // Both actions go to one receiver, which branches on typeSelectPic rather than on the
        // action.
        intentFilter.addAction("com.melvozo.crop");
        intentFilter.addAction("com.melvozo.select");

        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered with LocalBroadcastManager, so only broadcasts sent within this app's process
        // reach it; unregistered in onDestroy.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // dataStr holds a JSON array of paths in the background case and a plain path in the
            // avatar case.
            String url = intent.getStringExtra("dataStr");
            switch (typeSelectPic){
                case 0:
                    // Only the first path is used; the preview is shown before the upload starts.
                    ArrayList<String> list = appContext.gson.fromJson(url, new TypeToken<ArrayList<String>>(){}.getType());
                    if (list != null){
                        setHeadBgImage(list.get(0));
                        headBgUpload(list.get(0));
                    }
                    break;
                case 1:
                    GlideImageLoad.loadImageCircle(url,headImage);
                    // The cropped avatar becomes the local upload source, so loadUpload uploads it
                    // and then saves the profile.
                    localUploadImageUrl = url;
                    loadUpload();
                    break;
            }
        }
    }

    public void setHeadBgImage(String url) {
        ImageLoadGlide.loadImage(url, headBgImage);
    }

    public void refreshBabyDetail() {
        // Posts 552 only if loadNetBabySaveSet ran at least once while this screen was open.
        if (isHaveUpdate) {
            EventBus.getDefault().post(new MessageEvent(552));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            // Event 553 carries a background path that is saved directly, without an upload step.
            case 553:
                headBgSave(event.getData().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event 552 is posted before unregistering; Event here ignores 552.
        refreshBabyDetail();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The null checks cover a destroy that happens before initBroadcast ran.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name so the analytics calls pair up across resume and
        // pause.
        AnalyticsTracker.pageStart("baby_detail_home");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("baby_detail_home");
        AnalyticsTracker.pause(this);
    }

    /**
     * 获取摄影权限
     */
    private void getCameraPermission() {
        // From API 33, media reads are split into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; earlier
        // versions ask for READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= 33) {
            //先判断有没有权限
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            }
            if (checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_MEDIA_VIDEO");
            }
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Only missing permissions are requested, with request code 1; if none are missing the
            // camera opens at once.
            if (permissions.size() == 0) {
                //说明全都授权了
                camera();
            } else {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            }
        } else {
            //先判断有没有权限
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (permissions.size() == 0) {
                //说明全都授权了
                camera();
            } else {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CAMERA is checked again, so the camera opens even when a storage permission was
        // denied.
        if (requestCode == 1 && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera();
        }
    }

    //检测是否插入 SD 卡
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {// 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拍照上传图片
     */
    public void camera() {
        //判断是否存在SD卡
        if (!hasSdcard()) {
            Toast.makeText(this, "没有检测到存储",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // getOutputMediaFile also sets cameraPath, which onActivityResult reads.
        File profile = getOutputMediaFile();
        // The file is shared through the app's FileProvider authority; it must match a provider
        // declared for the app, or getUriForFile throws.
        Uri carmerUri = FileProvider.getUriForFile(PicBabyDetailActivity.this, "com.jaldera.womanhelper.fileprovider", profile);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, carmerUri);
        // Request code 2 identifies the camera result in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 获取文件保存地址
     *
     * @return 文件保存地址
     */
    private File getOutputMediaFile() {
        // Files go under the app's external files directory in a Camera subfolder created on
        // demand.
        String path = getExternalFilesDir(appContext.IMAGE_SAVE_PATH) + File.separator + "Camera";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name uses a timestamp to the second, IMG_yyyyMMdd_HHmmss.png, so two shots in the
        // same second get the same name.
        String timeStr = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File file = new File(path + File.separator + "IMG_" + timeStr
                + ".png");
        cameraPath = path + File.separator + "IMG_" + timeStr + ".png";
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the camera. An avatar photo goes to the crop screen, which reports
        // back through the "com.melvozo.crop" broadcast; a background photo is uploaded directly.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (typeSelectPic == 1) {//头像先进裁剪
                // The crop screen gets the camera file path and the folder to save into.
                Intent intent = new Intent(this, PictureCropMain.class);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", cameraPath);
                bundle.putString("saveLocalPath", appContext.IMAGE_SAVE_PATH);
                intent.putExtras(bundle);
                startActivity(intent);
                appContext.activity_in(this);
            } else {
                // Background photos are previewed and uploaded without cropping.
                setHeadBgImage(cameraPath);
                headBgUpload(cameraPath);
            }
        }
    }
}
