/*
 * Drives one form screen that either creates a baby record or edits an existing one, chosen by the
 * key0 intent extra. Launch extras fill the fields first. In edit and id-only modes, a
 * DES-encrypted detail response then fills the fields and the sex and relation state. A cropped
 * avatar arrives by local broadcast and is kept as a local path. On save that path is uploaded
 * first, and the returned server path is sent with the form fields, by POST for creation or PUT
 * for editing. While the loaded record is followed (isAttention is 1), every editing action is
 * refused with a notice.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterCallBack;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.LunarDateUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.util.XingzuoUtil;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.melvozo.select.main.PictureSelect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

// 宝宝创建和编辑页面
public class DiaryCreateAndEditBabyActivity extends BaseActivity {
    @BindView(R.id.barTitle)
    TextView barTitle; // 标题
    @BindView(R.id.barRight)
    LinearLayout barRight; // 右边按钮
    @BindView(R.id.barRightText)
    TextView barRightText; // 右边文字
    @BindView(R.id.addBabyImage)
    ImageView addBabyImage; //添加宝宝的头像
    @BindView(R.id.nameEdit)
    EditText nameEdit; // 名字
    @BindView(R.id.birthText)
    TextView birthText; // 宝宝的生日日期
    @BindView(R.id.constellationText)
    TextView constellationText; // 星座
    @BindView(R.id.nCalendarText)
    TextView nCalendarText; //农历日期
    @BindView(R.id.connectMotherImage)
    ImageView connectMotherImage;
    @BindView(R.id.connectFatherImage)
    ImageView connectFatherImage;
    @BindView(R.id.connectNoImage)
    ImageView connectNoImage;
    @BindView(R.id.heightEdit)
    EditText heightEdit;
    @BindView(R.id.weightEdit)
    EditText weightEdit;
    @BindView(R.id.sexManImage)
    ImageView sexManImage;
    @BindView(R.id.sexWomanImage)
    ImageView sexWomanImage;
    @BindView(R.id.sexNoImage)
    ImageView sexNoImage;
    @BindView(R.id.remarkEdit)
    EditText remarkEdit;
    @BindView(R.id.sexManLinear)
    LinearLayout sexManLinear;
    @BindView(R.id.sexWomanLinear)
    LinearLayout sexWomanLinear;
    @BindView(R.id.sexNoLinear)
    LinearLayout sexNoLinear;

    /**
     * Mode taken from the key0 extra in initData. "0" creates; "1" edits with fields prefilled
     * from extras; any other value edits a record known only by babyId and loaded from the server.
     */
    private String flag = "0";
    private int con = 0;
    /**
     * Written only through changeSex, which also repaints the three sex check images. It is sent
     * as a number in both the create and edit requests.
     */
    private int sex = 1; // 0未知，1男，2女
    /**
     * Written only through changeConnect (and directly from the detail response), which keeps the
     * three relation check images in step with it.
     */
    private int relation = 1; // 1妈妈，2爸爸，3无
    private InputMethodManager imm;
    /**
     * Stays "0" in create mode. Only the edit request sends it, as the id field that names the
     * record to update.
     */
    private String babyId = "0";
    /**
     * Holds the current server avatar path. In mode 1 it starts from the raw key2 extra, is
     * replaced by the detail response's fpic, and after a new upload by the decoded uploaded path.
     * It is passed as pic to create or edit.
     */
    private String imageUrl; //  服务器的图片地址
    /**
     * Set by LocalReceiver when a cropped image arrives. While non-empty, loadUpload uploads this
     * file before any save request is sent.
     */
    private String localUploadImageUrl; // 本地的图片地址
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    /**
     * Stays -1 until a detail response arrives. Create mode, and any edit whose detail load fails,
     * therefore never block editing.
     */
    private int isAttention = -1; // 1是关注的宝宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy gate is checked before any layout is inflated or any data is requested.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_baby_create);
        appContext.setStatusBarColor(this,getResources().getColor(R.color.white),false);
        // 黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Binding must come before initData and initBroadcast, because both touch the bound views.
        ButterKnife.bind(this);
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        initData();
        initBroadcast(); // 注册图片选择后的广播
    }

    /**
     * Mode 1 shows extras key2 to key5, key8 and key9 at once and still requests the detail, whose
     * response overwrites them. The extras only fill the screen until the response arrives.
     * Height, weight and relation are not read from extras, so they appear only once the detail is
     * loaded.
     */
    public void initData() {
        flag = getIntent().getStringExtra("key0");
        barRightText.setText("保存");
        if ("0".equals(flag)) { // 0是创建
            barTitle.setText("添加宝宝");
        } else if ("1".equals(flag)) { // 1是编辑
            barTitle.setText("编辑宝宝信息");
            imageUrl = getIntent().getStringExtra("key2");
            babyId = getIntent().getStringExtra("key1");
            // key2 is URL-decoded for display, while imageUrl above keeps the raw value.
            ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(getIntent().getStringExtra("key2")), addBabyImage);
            nameEdit.setText(getIntent().getStringExtra("key3"));
            birthText.setText(getIntent().getStringExtra("key4"));
            constellationText.setText(getIntent().getStringExtra("key5"));
            changeSex(Integer.parseInt(getIntent().getStringExtra("key8")));
            remarkEdit.setText(getIntent().getStringExtra("key9"));
            // Lunar text is blanked here because refreshLunAndXingzuo recomputes it from the
            // birthday once the detail response arrives.
            nCalendarText.setText("");
            loadNetBabyDetail();
        } else { // 其他带babyId的使用
            babyId = getIntent().getStringExtra("key1");
            loadNetBabyDetail();
        }
    }

    // 初始化广播
    public void initBroadcast() {
        // Only the "com.melvozo.crop" action is listened for, on the app-local broadcast manager.
        // The receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvozo.crop");
        localReceiver = new LocalReceiver(); // 图片选择后的广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
    }

    // 获取详细资料
    public void loadNetBabyDetail() {
        // The error callback does nothing. The screen then keeps whatever came from the extras,
        // and isAttention stays -1.
        ModelImpl.getInstance().loadNetBabyDetail(appContext.getToken(), babyId, new ModelBackInter() {
            @Override
            public void success(String event) {
                showBabyDetail(event);
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    // 显示宝宝的详细信息
    public void showBabyDetail(String result) {
        // Code 0 carries an encrypted data string, which DESUtil decrypts before Gson parses it
        // into BabyData. Any other code leaves the screen unchanged.
        EncryptionMain encryptionMain = appContext.gson.fromJson(result, EncryptionMain.class);
        switch (encryptionMain.getCode()) {
            case 0:
                String regin = DESUtil.decryptText(encryptionMain.getData());
                BabyData babyData = appContext.gson.fromJson(regin, BabyData.class);
                // Set before any field is drawn, so from here on every click guard and
                // loadNetBabySaveSet see whether the record is followed.
                isAttention = babyData.getFollow(); // 是否关注
                ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(babyData.getFpic()), addBabyImage);
                nameEdit.setText(babyData.getName());
                birthText.setText(babyData.getFbirthday());
                relation = babyData.getRelation();

                changeConnect(babyData.getRelation()); // 和宝宝的关系
                // Height and weight are numbers in BabyData and are turned into text by appending
                // an empty string.
                heightEdit.setText(babyData.getHeight()+ "");
                weightEdit.setText(babyData.getWeight() + "");

                changeSex(babyData.getSex());
                remarkEdit.setText(babyData.getBrief());
                // 刷新农历和星座
                refreshLunAndXingzuo(babyData.getFbirthday());
                // 记录服务器图片地址，留着上传
                imageUrl = babyData.getFpic();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the birthday as the text shown in birthText, so the same string feeds both the lunar
     * lookup and StringUtils.toDate2. Calendar.MONTH is zero-based; for example, a 21 March
     * birthday gives month 2 + 1 = 3 and day 21 for XingzuoUtil.
     */
    public void refreshLunAndXingzuo(String birth) {
        String nCalendar = LunarDateUtil.getLunarDate(birth);
        nCalendarText.setText(nCalendar);

        Calendar cal = Calendar.getInstance();
        cal.setTime(StringUtils.toDate2(birth));
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        constellationText.setText(XingzuoUtil.getXingzuo(month, day));
    }

    // 上传宝宝头像
    public void loadUpload() {
        // Picks the save path from two fields. A non-empty localUploadImageUrl means a new crop
        // that must be uploaded first; otherwise the existing server path in imageUrl is reused.
        if(StringUtils.isEmpty(localUploadImageUrl)) { // 本地没有选择图片
            // Only "0" means creation here. Modes "1" and any other value both take the edit
            // branch. Creation goes ahead even when no avatar was chosen and imageUrl is still
            // empty, while editing requires one.
            if (flag.equals("0")) {
                // 本地没有头像，新建宝宝
                loadNetBabyCreate(imageUrl);
            } else {
                // 本地没有头像，编辑宝宝，使用原来的图片
                if(StringUtils.isEmpty(imageUrl)) {
                    mSVProgressHUD.showInfoWithStatus("请选择宝宝头像");
                } else {
                    loadNetBabySaveSet(imageUrl);
                }
            }
        } else {
            // This HUD stays up through the upload. Afterwards it is dismissed either by the
            // failure callback or by the create or edit request's callback.
            mSVProgressHUD.showWithStatus("上传中");
            String url = URLManager.getInstance().getURLBabyUploadHeadImage(appContext.getToken()); // 拼接接口

            UploadDao uploadDao = new UploadDao(url, new UploadInterCallBack() {
                @Override
                public void uploadSuccess(ArrayList<UploadImageItem> uploadImageItems) {
                    // 上传成功
                    imageUrl = StringUtils.getURLDecoder(uploadImageItems.get(0).getPath());
                    if("0".equals(flag)) { // 0是创建
                        loadNetBabyCreate(imageUrl);
                    } else {
                        loadNetBabySaveSet(imageUrl);
                    }
                }

                @Override
                public void uploadFailure() {
                    // 上传失败
                    mSVProgressHUD.dismiss();
                    mSVProgressHUD.showErrorWithStatus("上传失败");
                }

                @Override
                public void uploadPosition(int position) {

                }

                @Override
                public void uploadProgress(int progress) {

                }
            });
            // The upload runs asynchronously. The form fields are read only later, when the
            // success callback builds the save request.
            uploadDao.upload(localUploadImageUrl);
        }
    }

    // 创建宝宝
    public void loadNetBabyCreate (String heanImageUrl) {
        // After an upload the "上传中" HUD is still showing, so the status is set only when none is
        // visible. One HUD thus spans both upload and save.
        if (!mSVProgressHUD.isShowing()) {
            mSVProgressHUD.showWithStatus("提交中");
        }
        String methodName = URLManager.getInstance().getURLBabyAdd();
        HashMap hashMap = new HashMap();
        // Fields go into a raw HashMap that Gson serialises as the JSON body. sex and relation go
        // as integers, while height, weight and brief go as the raw, possibly empty text of their
        // edits.
        hashMap.put("type", SharedPreUtil.getInstance().getPreUserStatus());
        hashMap.put("userid", appContext.getToken());
        hashMap.put("name", nameEdit.getText().toString());
        hashMap.put("pic", heanImageUrl);
        hashMap.put("birthday", birthText.getText().toString());
        hashMap.put("sex", sex);
        hashMap.put("relation", relation);
        hashMap.put("height", heightEdit.getText().toString());
        hashMap.put("weight", weightEdit.getText().toString());
        hashMap.put("brief", remarkEdit.getText().toString());
        hashMap.put("clientid", DeviceManager.getInstance().getCilentID());
        hashMap.put("version", DeviceManager.getInstance().getAppVersionName());
        // Sent by POST; the edit path uses PUT to a different URL with the same fields plus id.
        VolleyUtils.getInstance().postContent(methodName, appContext.gson.toJson(hashMap), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                switch (statusMain.getCode()) {
                    case 0:
                        // 传递更新宝宝列表的消息
                        EventBus.getDefault().post(new MessageEvent<>(261));

                        mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                        // 友盟统计
                        MobclickAgent.onEvent(getApplicationContext(),"diaryPress","编辑宝宝信息页面-创建宝宝信息");
                        // Gives the success notice 500 ms on screen before the activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },500);
                        break;
                    // On any non-zero code the screen stays open and shows the server's message,
                    // so the form can be corrected and saved again.
                    default:
                        mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                        break;
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    // 编辑宝宝的信息
    public void loadNetBabySaveSet(String headImageUrl) {
        // Checked again here because this method is also reached from the upload callback, after
        // the click-time check. A follow flag that arrived from the detail load in between still
        // stops the request.
        if (isAttention == 1) { // 关注的宝宝是不可编辑的宝宝
            mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
            return;
        }
        if (!mSVProgressHUD.isShowing()) {
            mSVProgressHUD.showWithStatus("保存中");
        }
        String methodName = URLManager.getInstance().getURLBabyEdit();
        HashMap hashMap = new HashMap();
        // The record is identified by babyId, which comes from key1 in both edit modes.
        hashMap.put("id", babyId);
        hashMap.put("type", SharedPreUtil.getInstance().getPreUserStatus());
        hashMap.put("userid", appContext.getToken());
        hashMap.put("name", nameEdit.getText().toString());
        hashMap.put("birthday", birthText.getText().toString());
        hashMap.put("sex", sex);
        hashMap.put("pic", headImageUrl);
        hashMap.put("relation", relation);
        hashMap.put("height", heightEdit.getText().toString());
        hashMap.put("weight", weightEdit.getText().toString());
        hashMap.put("brief", remarkEdit.getText().toString());
        hashMap.put("clientid", DeviceManager.getInstance().getCilentID());
        hashMap.put("version", DeviceManager.getInstance().getAppVersionName());
        VolleyUtils.getInstance().putContent(methodName, appContext.gson.toJson(hashMap), new StringCallBack() {
            @Override
            public void getStringData(String result) {
                mSVProgressHUD.dismiss();
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                switch (statusMain.getCode()) {
                    case 0:
                        // 传递更新宝宝列表的消息
                        EventBus.getDefault().post(new MessageEvent<>(261));
                        mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                        // 友盟统计
                        MobclickAgent.onEvent(getApplicationContext(),"diaryPress","编辑宝宝信息页面-编辑后保存");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },500);
                        break;
                    default:
                        mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                        break;
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(errorMsg);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    /**
     * Stores the choice in relation and marks exactly one of the mother, father and none images as
     * selected. A value outside 1 to 3 still updates relation but leaves the images as they were.
     */
    public void changeConnect(int con) {
        relation = con;
        switch (con) {
            case 1:
                // 妈妈
                connectMotherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                connectFatherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                connectNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                break;
            case 2:
                // 爸爸
                connectMotherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                connectFatherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                connectNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                break;
            case 3:
                // none
                connectMotherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                connectFatherImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                connectNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                break;
        }
    }

    // 性别改变
    public void changeSex(int sex) {
        this.sex = sex;
        switch (sex) {
            case 0: // 0未知
                sexManImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                sexWomanImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                sexNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                break;
            case 1:
                // 男孩
                sexManImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                sexWomanImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                sexNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                break;
            case 2:
                // 女孩
                sexManImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                sexWomanImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_yes));
                sexNoImage.setImageDrawable(getResources().getDrawable(R.drawable.diary_select_no));
                break;
        }
    }

    /**
     * One handler for the back button, save, avatar, birthday and the six choice rows. Every
     * action except back is refused with the same notice while isAttention is 1.
     */
    @OnClick({R.id.barBack, R.id.barRight,R.id.addBabyImage, R.id.birthText, R.id.connectMotherLinear,
            R.id.connectFatherLinear, R.id.connectNoLinear, R.id.sexManLinear, R.id.sexWomanLinear, R.id.sexNoLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                // 返回
                finish();
                break;
            case R.id.addBabyImage:
                // 选择宝宝的头像
                if (isAttention == 1) { // 关注的宝宝不可编辑信息
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    // The picker is set up for a single cropped image file saved under
                    // IMAGE_SAVE_PATH. This activity receives the chosen file only through
                    // LocalReceiver's broadcast.
                    PictureSelect.getInstance().setMoreSelect(false).setCrop(true).setFileType(1).setFileMaxCount(1).setSaveLocalPath(appContext.IMAGE_SAVE_PATH).setFileGifType(0).start(this);
                }
                break;
            case R.id.barRight:
                if (isAttention == 1) { // 关注的宝宝不可编辑信息
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    // 提交到服务器更改宝宝信息和添加宝宝
                    if(StringUtils.isEmpty(nameEdit.getText().toString())) {
                        mSVProgressHUD.showInfoWithStatus("请输入名字");
                    } else if (StringUtils.isEmpty(birthText.getText().toString())) {
                        mSVProgressHUD.showInfoWithStatus("请输入宝宝生日");
                    } else {
                        loadUpload();
                    }
                }
                break;
            case R.id.birthText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    // Hides the soft keyboard opened by nameEdit so it does not stay over the date
                    // picker.
                    imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                    // The picker shows year, month and day only. The chosen date is formatted by
                    // StringUtils and then read back from birthText. That format must therefore be
                    // one that toDate2 and LunarDateUtil can parse.
                    TimePickerView pvTime = new TimePickerBuilder(DiaryCreateAndEditBabyActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            birthText.setText(StringUtils.getYyyyMmDdFromDate(date));
                            // 刷新农历和星座
                            refreshLunAndXingzuo(birthText.getText().toString());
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
                }
                break;
            case R.id.connectMotherLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeConnect(1);
                }
                break;
            case R.id.connectFatherLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeConnect(2);
                }
                break;
            case R.id.connectNoLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeConnect(3);
                }
                break;
            case R.id.sexManLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeSex(1);
                }
                break;
            case R.id.sexWomanLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeSex(2);
                }
                break;
            case R.id.sexNoLinear:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                } else {
                    changeSex(0);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is started here and ended in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart("宝宝创建和编辑页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("宝宝创建和编辑页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are checked because the receiver is registered in onCreate, after
        // setContentView and the data load.
        if(localBroadcastManager != null && localReceiver != null)
            localBroadcastManager.unregisterReceiver(localReceiver);
    }

    //创建广播接收器
    private  class LocalReceiver extends BroadcastReceiver {

        /**
         * The dataStr extra carries the local path of the cropped image. It is shown as a circle
         * at once but uploaded only when save is tapped, through loadUpload.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 选择的图片
            GlideImageLoad.loadImageCircle(intent.getStringExtra("dataStr"), addBabyImage);
            localUploadImageUrl = intent.getStringExtra("dataStr");
        }
    }

}
