/*
 * Collects a born baby's photo, nickname, birth date, sex and the user's relation to the baby,
 * then sends them to the server in one of three ways: switching status while creating a baby,
 * switching status while updating an existing baby, or only saving an existing baby. initData
 * picks the mode from the "key0" extra, and the bound clicks all pass through onViewClicked. The
 * save and submit paths lead into loadUpload, which first uploads a cropped local photo if
 * LocalReceiver has recorded one, then calls one of the three request builders. Network results
 * come back through handler, and the fields sex, relation, babyId, uploadedImageUrl and
 * isAttention are shared state read by every request.
 */
package com.jaldera.womanhelper.ui.statuschoice.preged;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;
import com.jaldera.womanhelper.bean.diaryBabyList.BabyData;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.control.uploadDao.UploadDao;
import com.jaldera.womanhelper.control.uploadDao.UploadInterCallBack;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.ui.statuschoice.preging.ExpectDateSetActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.melvozo.select.main.PictureSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BabyBornActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nicknameEdit)
    EditText nicknameEdit;
    @BindView(R.id.babyBirthText)
    TextView babyBirthText;
    @BindView(R.id.babySexText)
    TextView babySexText;
    @BindView(R.id.selectSexManImage)
    ImageView selectSexManImage;
    @BindView(R.id.selectSexWomanImage)
    ImageView selectSexWomanImage;
    @BindView(R.id.goPregingText)
    TextView goPregingText;
    @BindView(R.id.sexManImage)
    ImageView sexManImage;
    @BindView(R.id.sexWomanImage)
    ImageView sexWomanImage;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeOtherText)
    TextView relativeOtherText;
    @BindView(R.id.submitView)
    TextView submitView;
    @BindView(R.id.barRightText)
    TextView barRightText;

    /**
     * Holds the "key0" extra: null or empty means a new baby is created, while "1" and "2" select
     * the edit layouts in initData.
     */
    private String flag;
    /**
     * Sent as "id" by both modify requests, and stored as the default baby in goToMain; it comes
     * from the "key1" extra in mode "2" or from showBabyDetail.
     */
    private String babyId;
    /**
     * Uses the codes of changeBabySex, where 1 is the boy label and 2 the girl label. The default
     * of 2 is sent unless changeBabySex is called.
     */
    private int sex = 2;
    /**
     * Uses the codes 1, 2 and 3 for the mother, father and other views. initData sets it to 1 by
     * simulating a click on the mother view.
     */
    private int relation = 1;
    /**
     * Server path of the head image, URL-decoded, and sent as "pic". It is set after an upload
     * succeeds or from showBabyDetail; if neither happens it stays null.
     */
    private String uploadedImageUrl;
    /**
     * Local path of a cropped picture written by LocalReceiver. A non-empty value makes loadUpload
     * upload the file before sending the request.
     */
    private String localUploadImageUrl;
    /**
     * Set to true only by the right bar text. loadUpload then routes to modifyBabyOnly instead of
     * the create or modify requests.
     */
    private boolean onlySaveMode;   //false:更新并保存模式
    /**
     * Set to true by a successful create or modify just before message 0 is sent, because handler
     * only navigates to the main screen when it is true. Message 1 resets it.
     */
    private boolean createBabyData;
    private boolean daibanData;

    /**
     * Dismissed through hudDismiss, which tolerates a null value.
     */
    KProgressHUD hud;
    /**
     * Stays at -1 until showBabyDetail copies the server's follow value. A value of 1 locks every
     * click action except back and the quick status change, and also stops loadUpload and
     * modifyBaby.
     */
    private int isAttention = -1;

    /**
     * Created on the activity's thread with the no-argument Handler constructor, so callbacks from
     * the upload and network layers land on the UI thread here. Message 0 means success, and
     * message 1 means failure with the text in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://成功
                    if (createBabyData) {
                        hudDismiss();
                        goToMain();
                    }
                    break;
                case 1:
                    daibanData = false;
                    createBabyData = false;
                    hudDismiss();
                    // The empty-string concatenation turns a null obj into the text "null" instead
                    // of throwing.
                    mSVProgressHUD.showInfoWithStatus("" + msg.obj);
                    break;
            }
        }
    };
    /**
     * For any message it replaces the current hud with a new spinning, cancellable progress
     * dialog, after dismissing the old one.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            hudDismiss();
            hud = KProgressHUD.create(BabyBornActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };
    /**
     * These are kept as fields so onDestroy can unregister the same receiver instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_choice_baby_born);
        // Uses a white status bar, and the light-status-bar flag switches the status icons to dark
        // so they stay visible.
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white),false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The bind call must come before initData, because initData reads and writes the bound
        // views.
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        flag = getIntent().getStringExtra("key0");//修改宝宝信息时会传递这个，其他状况不传递
        barTitle.setText("宝宝设置");
        barTitle.setTextSize(17);
        barTitle.getPaint().setFakeBoldText(true);
        // Routing through onViewClicked also hides the keyboard and runs the isAttention check,
        // which passes because the value is still -1; it ends in changeBabyRelative(1).
        onViewClicked(relativeMotherText);//初始化选择父母关系

        // Mode "1" only relabels the submit button. Mode "2" also reads babyId from "key1" and
        // shows the right bar "save" action. Any other value, including null, keeps the defaults
        // used for creating a baby.
        if ("1".equals(flag)) {
            loadNetBabyDefault();
            submitView.setText("保存修改");
        } else if ("2".equals(flag)) {
            babyId = getIntent().getStringExtra("key1");
            loadNetBabyDetail(babyId);
            submitView.setText("开启新宝宝育儿模式");
            barRight.setVisibility(View.VISIBLE);
            barRightText.setText("保存");
        }

        // The quick switch to the pregnancy status is shown only when the app config, its content
        // config, and a switch value of exactly 1 are all present; every other case hides it.
        Data data = appContext.getAppConfig();
        if (data != null) {
            if (data.getContentConfig() != null) {
                if (data.getContentConfig().getSwitchQuickChangeStatus() == 1) {
                    goPregingText.setVisibility(View.VISIBLE);
                } else {
                    goPregingText.setVisibility(View.GONE);
                }
            } else {
                goPregingText.setVisibility(View.GONE);
            }
        } else {
            goPregingText.setVisibility(View.GONE);
        }

        // The receiver is registered at the end of setup so crop results can update headImage
        // while the screen is alive.
        initBroadcast();
    }


    @OnClick({R.id.goPregingText, R.id.barBack, R.id.babyHeadImageView, R.id.sexManImage,
            R.id.sexWomanImage, R.id.relativeMotherText, R.id.relativeFatherText,
            R.id.relativeOtherText, R.id.babyBirthView, R.id.submitView, R.id.barRightText})
    public void onViewClicked(View view) {
        // Hides the keyboard before any action so the nickname field's keyboard does not cover the
        // picker or dialogs.
        hideInput();
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.goPregingText:
                // Opens the expected-date screen without finishing this one, and logs an analytics
                // event tagged with the from and to statuses.
                appContext.startActivity(ExpectDateSetActivity.class, this);
                Context tempContext = getApplicationContext();
                String tempLabel="status_change_quick";
                String tempType="from=preged,to=preging";
                AnalyticsTracker.event(tempContext, tempLabel, tempType);
                break;
            case R.id.babyHeadImageView:
                // This lock check is repeated in each editing case, and the return skips the
                // action entirely.
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                // Single-image crop mode. The result is not read here: LocalReceiver listens for
                // the "com.melvozo.crop" action and takes its "dataStr" extra as the picture path.
                PictureSelect.getInstance()
                        .setMoreSelect(false)//选择多张还是单张
                        .setCrop(true)//true:裁剪模式  false:多选模式 默认裁剪模式
                        .setFileType(1)//设置文件类型(0:文件夹,1:文件,2:音频,3:视频)
                        .setFileMaxCount(1)//文件最多选择的数目
                        .setSaveLocalPath(appContext.IMAGE_SAVE_PATH)//存储的路径
                        .setFileGifType(0)//文件类型为图片(1:文件全部显示,  2:图片显示gif ,  0:文件不显示gif)
                        .start(this);
                break;
            case R.id.sexManImage:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                changeBabySex(1);
                break;
            case R.id.sexWomanImage:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                changeBabySex(2);
                break;
            case R.id.relativeMotherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                changeBabyRelative(1);
                break;
            case R.id.relativeFatherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                changeBabyRelative(2);
                break;
            case R.id.relativeOtherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                changeBabyRelative(3);
                break;
            case R.id.babyBirthView:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                babyBirthView();
                break;
            case R.id.submitView:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                submitView();
                break;
            case R.id.barRightText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                // The flag must be set before loadUpload because loadUpload reads it to choose
                // modifyBabyOnly.
                onlySaveMode = true;
                loadUpload();
                break;
        }
    }

    /**
     * Accepts only 1 or 2. Any other value, for example one coming from server data, leaves sex
     * and both check images unchanged.
     */
    public void changeBabySex(int babySex) {
        switch (babySex) {
            case 1:
                sex = 1;
                babySexText.setText("男宝宝");
                selectSexManImage.setImageDrawable(getResources().getDrawable(R.drawable.me_status_baby_select_y));
                selectSexWomanImage.setImageDrawable(getResources().getDrawable(R.drawable.me_status_baby_select_n));
                break;
            case 2:
                sex = 2;
                babySexText.setText("女宝宝");
                selectSexManImage.setImageDrawable(getResources().getDrawable(R.drawable.me_status_baby_select_n));
                selectSexWomanImage.setImageDrawable(getResources().getDrawable(R.drawable.me_status_baby_select_y));
                break;
        }
    }

    /**
     * Accepts only 1, 2 or 3, and other values change nothing. The chosen view gets pink text and
     * an untinted background, while the other two get a bg_fafafa tint and near-black text.
     */
    public void changeBabyRelative(int babyRelative) {
        switch (babyRelative) {
            case 1:
                relation = 1;
                // A color filter in DST mode keeps only the destination, so the background
                // drawable is drawn as it is; this clears an earlier SRC_IN tint.
                relativeMotherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                // SRC_IN paints the bg_fafafa color wherever the background drawable has pixels,
                // which keeps the drawable's shape.
                relativeFatherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeOtherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeOtherText.setTextColor(getResources().getColor(R.color.black_222222));
                break;
            case 2:
                relation = 2;
                relativeMotherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeFatherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                relativeOtherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeMotherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeOtherText.setTextColor(getResources().getColor(R.color.black_222222));
                break;
            case 3:
                relation = 3;
                relativeMotherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeFatherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeOtherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                relativeMotherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeFatherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeOtherText.setTextColor(getResources().getColor(R.color.text_pink));
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while no decor view exists, so the hide call is skipped in
        // that case.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Builds a year-month-day picker that opens on today. The earliest selectable date is seven
     * years back, with the month index raised by one. For example, with a current month index of
     * 4, the start is month index 5 seven years earlier; with index 11, the lenient Calendar rolls
     * 12 over into January of the following year.
     */
    public void babyBirthView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        startDate.set(endDate.get(Calendar.YEAR) - 7, endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DATE));
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted text in babyBirthText is exactly what every request sends as
                // "birthday".
                babyBirthText.setText(StringUtils.getYyyyMmDdFromDate(date));
            }
        });
        TimePickerView timePickerView = timePickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)
                .setTitleText("出生日期")//标题
                .isCyclic(false)//是否循环滚动
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerView.show();
    }


    public void loadNetBabyDefault() {

    }

    public void loadNetBabyDetail(String id) {

    }

    public void submitView() {

    }


    /**
     * 上传之前如果编辑过图片那么会有本地url存在，如果有则先上传
     */
    public void loadUpload() {
        //关注的宝宝不能修改信息
        if (isAttention == 1) {
            // This check repeats the one in onViewClicked so that direct calls are also blocked.
            mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
            return;
        }
        // An empty local path means no new photo was cropped, so the request goes out at once with
        // the current uploadedImageUrl. Routing: save-only mode goes to modifyBabyOnly, an empty
        // flag goes to create, and anything else goes to modifyBaby.
        if (StringUtils.isEmpty(localUploadImageUrl)) {//为空的时候没有编辑图片，或者带有网络地址
            if (onlySaveMode) {//仅仅保存操作时，不涉及状态变更切换新宝宝
                mSVProgressHUD.showWithStatus("更新中");
                modifyBabyOnly();
            } else {//非保存操作时，涉及到宝宝新增或者是修改
                if (StringUtils.isEmpty(flag)) {//新增宝宝
                    changeStatusAndcreateBaby();
                } else {//编辑修改宝宝
                    modifyBaby();
                }
            }
        } else {//需要先上传在进行后续操作
            // The "updating" HUD is shown only for save-only mode; the create and modify paths
            // start their upload without it.
            if (onlySaveMode) {//仅仅保存操作时，不涉及状态变更切换新宝宝
                mSVProgressHUD.showWithStatus("更新中");
            }
            // The upload URL carries the user token.
            String url = URLManager.getInstance().getURLBabyUploadHeadImage(appContext.getToken());
            new UploadDao(url, new UploadInterCallBack() {
                @Override
                public void uploadSuccess(ArrayList<UploadImageItem> data) {
                    // Takes the first returned item's path, URL-decoded; an empty list would make
                    // get(0) throw IndexOutOfBoundsException. It then uses the same routing as the
                    // no-upload branch, so the request carries the new server path.
                    uploadedImageUrl = StringUtils.getURLDecoder(data.get(0).getPath());
                    if (onlySaveMode) {//仅仅保存操作时，不涉及状态变更新宝宝
                        modifyBabyOnly();
                    } else {//非保存操作时，涉及到宝宝新增或者是修改
                        if (StringUtils.isEmpty(flag)) {//新增宝宝
                            changeStatusAndcreateBaby();
                        } else {//编辑修改宝宝
                            modifyBaby();
                        }
                    }
                }

                @Override
                public void uploadFailure() {
                    // Failure goes through handler as message 1, which resets the flags, dismisses
                    // the hud and shows the text.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "上传失败";
                    handler.sendMessage(msg);
                }

                // Position and progress reports are ignored.
                @Override
                public void uploadPosition(int position) {

                }

                @Override
                public void uploadProgress(int progress) {

                }
            }).upload(localUploadImageUrl);
        }
    }

    private void changeStatusAndcreateBaby() {
        // The map keys become the JSON field names the server reads. "type" 2 asks for the switch
        // to the parenting status, and no "id" is sent because the server creates the baby.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pic", uploadedImageUrl);
        map.put("name", nicknameEdit.getText().toString());
        map.put("userid", appContext.getToken());
        map.put("birthday", babyBirthText.getText().toString());
        map.put("sex", sex);
        map.put("relation", relation);
        map.put("type", 2);//切换到育儿
        // The map is serialized with the app's shared Gson, and that JSON string is the whole
        // request payload.
        String nectarine = appContext.gson.toJson(map);
        ModelImpl.getInstance().loadNetChangeStatusPregedAndCreateBaby(nectarine, new ModelBackInter() {
            @Override
            public void success(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // A code of 0 counts as success and leads to goToMain through message 0. Any other
                // code forwards the server's msg as message 1.
                if (statusMain.getCode() == 0) {
                    createBabyData = true;
                    handler.sendEmptyMessage(0);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = statusMain.getMsg();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void error(String error) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same payload as the create request plus "id" and "isopen" 1, sent to the modify endpoint. On
     * success it navigates to the main screen just like a create.
     */
    public void modifyBaby() {
        //关注的宝宝不能修改信息
        if (isAttention == 1) {
            mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", babyId);
        map.put("pic", uploadedImageUrl);
        map.put("name", nicknameEdit.getText().toString());
        map.put("userid", appContext.getToken());
        map.put("birthday", babyBirthText.getText().toString());
        map.put("sex", sex);
        map.put("relation", relation);
        map.put("type", 2);//切换到育儿
        map.put("isopen", 1);//当创建某个新宝宝，切换到育儿时，当前这个新建宝宝应该开启
        String nectarine = appContext.gson.toJson(map);
        ModelImpl.getInstance().loadNetChangeStatusPregedAndModifyBaby(nectarine, new ModelBackInter() {
            @Override
            public void success(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    createBabyData = true;
                    handler.sendEmptyMessage(0);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = statusMain.getMsg();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void error(String error) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same modify endpoint, but "isopen" is 0 and the status switch is not followed by navigation.
     * On success it shows the server message, posts a MessageEvent with code 460 on the default
     * EventBus, and closes this screen 500 ms later.
     */
    public void modifyBabyOnly() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", babyId);
        map.put("pic", uploadedImageUrl);
        map.put("name", nicknameEdit.getText().toString());
        map.put("userid", appContext.getToken());
        map.put("birthday", babyBirthText.getText().toString());
        map.put("sex", sex);
        map.put("relation", relation);
        map.put("type", 2);//切换到育儿
        map.put("isopen", 0);//仅保存时不开启该宝宝
        String nectarine = appContext.gson.toJson(map);
        ModelImpl.getInstance().loadNetChangeStatusPregedAndModifyBaby(nectarine, new ModelBackInter() {
            @Override
            public void success(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
                    EventBus.getDefault().post(new MessageEvent<>(460));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    // A rejected save shows the server message as an error directly, without
                    // touching handler or the flags.
                    mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
                }
            }

            @Override
            public void error(String error) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    public void showBabyDetail(String rawData) {
        // Expects an envelope with a code and a data string. A non-zero code returns before any
        // field or view changes.
        EncryptionMain encryptionMain = appContext.gson.fromJson(rawData, EncryptionMain.class);
        if (encryptionMain.getCode() != 0) {
            return;
        }
        String encryptedString = encryptionMain.getData();
        // The data string is DES-decrypted with DESUtil before being parsed as BabyData.
        String decryptedString = DESUtil.decryptText(encryptedString);
        BabyData babyData = appContext.gson.fromJson(decryptedString, BabyData.class);
        // Loading a followed baby (follow 1) locks all further edits through isAttention.
        isAttention = babyData.getFollow();
        // Seeding uploadedImageUrl means that saving without a new photo resends the existing
        // picture path.
        uploadedImageUrl = StringUtils.getURLDecoder(babyData.getFpic());
        relation = babyData.getRelation();
        // The numeric id is turned into text because babyId is a String sent as "id".
        babyId = "" + babyData.getId();

        ImageLoadGlide.loadCircleImage2(StringUtils.getURLDecoder(babyData.getFpic()), headImage);
        nicknameEdit.setText(babyData.getName());
        babyBirthText.setText(babyData.getFbirthday());
        // These calls only change the UI and fields when the server values fall in the accepted
        // ranges of 1–2 and 1–3.
        changeBabySex(babyData.getSex());
        changeBabyRelative(babyData.getRelation());
    }

    public void goToMain() {
        // The default baby id is stored before the stack is cleared, so the main screen can read
        // it.
        SharedPreUtil.getInstance().setBabyDefaultId(babyId);
        startActivity(MainActivity.class, null);
        // Clears the activities tracked by AppManager, then finishes this one, leaving
        // MainActivity as the newly started screen.
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These page start and end calls use the same "status_baby_born" name so analytics can
        // pair them.
        AnalyticsTracker.pageStart("status_baby_born");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_baby_born");
        AnalyticsTracker.pause(this);
    }

    /**
     * Exceptions from dismiss are swallowed, for example when the dialog's window is already gone.
     */
    public void hudDismiss() {
        try {
            if (hud != null) {
                hud.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Only intents with this action reach LocalReceiver. The broadcast goes through
        // LocalBroadcastManager, so it is delivered only within this app's process.
        intentFilter.addAction("com.melvozo.crop");
        localReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where initBroadcast never ran, so unregisterReceiver is
        // not called with a missing receiver.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    /**
     * Shows the cropped picture as a circle in headImage and records its path, so the next
     * loadUpload uploads it. A missing "dataStr" extra leaves the path null, and then no upload
     * happens.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GlideImageLoad.loadImageCircle(intent.getStringExtra("dataStr"), headImage);
            localUploadImageUrl = intent.getStringExtra("dataStr");
        }
    }

}
