/*
 * Shows one diary entry for a baby and lets the user write, edit, clear, save or share it.
 * onCreate checks the privacy lock, binds the views and calls initData. initData reads the baby
 * id, diary id and history flag from the intent, restores a local draft for new entries, then
 * calls loadNet, which fetches and decrypts the entry and fills the screen. Saving creates or
 * updates depending on the history flag, and a successful save posts an event and closes after a
 * short delay. The same flag decides whether the exit paths store the typed text as a draft in
 * SharedPreUtil; a successful create clears that draft.
 */
package com.jaldera.womanhelper.ui.diary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.diaryDetail.Data;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.security.PrivacyLockGate;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DiaryDetailActivity extends BaseActivity {

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.countText)
    TextView countText;
    @BindView(R.id.editText)
    TextView editText;
    @BindView(R.id.dayText)
    TextView dayText;
    @BindView(R.id.weekText)
    TextView weekText;
    @BindView(R.id.yearMonthText)
    TextView yearMonthText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.saveLinear)
    LinearLayout saveLinear;
    @BindView(R.id.clearLinear)
    LinearLayout clearLinear;
    @BindView(R.id.bottomLinear)
    LinearLayout bottomLinear;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;

    private String diaryId; //日记ID
    private String babyId; //婴儿ID
    /**
     * initData overwrites this default with the key2 extra. If that extra is missing the field
     * becomes null, and every "0" or "1" check below is then false.
     */
    private String isShowHistory = "0";//是否是历史日记（0:不是历史日记,1:是历史日记）
    /**
     * Filled from the server's count in loadNet and passed as text to the share screen; it stays 0
     * if the load fails.
     */
    private int diaryCount = 0;//当前日记总数用于分享界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy lock check runs before any content is set up.
        PrivacyLockGate.guardActivity(this, PrivacyLockStore.Scope.DIARY);
        setContentView(R.layout.diary_detail);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);//将当前Act添加到管理器
        initData();
    }

    public void initData() {
        barTitle.setText("我的日记");
        babyId = getIntent().getStringExtra("key0");
        diaryId = getIntent().getStringExtra("key1");
        isShowHistory = getIntent().getStringExtra("key2");//（判读是否是历史日记）

        // The draft is read for every entry but applied only to new ones, and loadNet later
        // replaces it if the server returns content.
        String tempDiary = SharedPreUtil.getInstance().getDiary();//处理编辑日记界面退出或者返回时，保存已经编辑过的内容

        if ("0".equals(isShowHistory)) {//如果是新日记，恢复本地暂存的内容
            if (!StringUtils.isEmpty(tempDiary)) {
                edit.setText(tempDiary);
            }
        }

        if ("1".equals(isShowHistory)) {//如果是以前写过的历史日记，屏蔽日记编辑
            edit.setEnabled(false);
            editText.setVisibility(View.VISIBLE);
            bottomLinear.setVisibility(View.GONE);
        }

        // Together with the day count of "1", this seeds the value the share screen later reads
        // through getDiaryDays. Once a date is stored, this block is skipped.
        if (StringUtils.isEmpty(SharedPreUtil.getInstance().getDiaryDate())) {//第一次记录日记，将日期设为当前日期
            SharedPreUtil.getInstance().setDiaryDate(StringUtils.getCurrentTimeType(1));//记录日期
            SharedPreUtil.getInstance().setDiaryDays("1");//记录天数
        }

        loadNet();//获取日记接口
    }

    /**
     * Sends a GET whose reply is an envelope with a DES-encrypted JSON data field. Only code 0
     * updates the screen; any other code, or a network error, just hides the spinner and leaves
     * the fields as laid out.
     */
    public void loadNet() {
        mSVProgressHUD.showWithStatus("加载中");
        String detailURL = URLManager.getInstance().getURLDiaryDetail(appContext.getToken(), babyId, diaryId);

        VolleyUtils.getInstance().okGetRequestMethod(detailURL, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                mSVProgressHUD.dismiss();

                EncryptionMain main = appContext.gson.fromJson(response, EncryptionMain.class);
                if (main.getCode() == 0) {
                    /*********数据解密->对象**********/
                    String decryptData = DESUtil.decryptText(main.getData()).replace("\\%2F", "");//去除解密结果中多余的\%2F

                    Gson gsonStamp = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    Data data = gsonStamp.fromJson(decryptData, Data.class);
                    dayText.setText(data.getDay());
                    weekText.setText(data.getWeek());
                    yearMonthText.setText(data.getDate());
                    timeText.setText(data.getDaynum());
                    // The raw picture value is stored as a tag on headImage. The share click reads
                    // it back and does nothing while it is absent, so the tag also marks a
                    // completed load.
                    headImage.setTag(R.id.id_temp, data.getPic());
                    ImageLoadGlide.getInstance().loadCircleImage2(StringUtils.getURLDecoder(data.getPic()), headImage);
                    nameText.setText(data.getName());
                    countText.setText("我的日记(" + data.getCount() + ")");
                    diaryCount = data.getCount();
                    // Gender is shown only when the stored user status is "2".
                    if (SharedPreUtil.getInstance().getPreUserStatus().equals("2")) {
                        sexText.setText(data.getGender());
                        sexText.setVisibility(View.VISIBLE);
                    }
                    // Content from the server means the entry was already written. It replaces any
                    // restored draft, and the save bar is hidden while the edit toggle is shown,
                    // so saving again needs a tap on the edit toggle first.
                    if (data.getContent() != null) {
                        edit.setText(data.getContent().toString());
                        editText.setVisibility(View.VISIBLE);
                        bottomLinear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.dismiss();
            }
        });
    }

    //第一次提交日记
    public void loadNetSaveDiary() {
        // Empty text is rejected locally and no request is sent.
        if (edit.getText().toString().length() == 0) {
            mSVProgressHUD.showInfoWithStatus("请填写日记内容");
            return;
        }
        mSVProgressHUD.showWithStatus("提交中");
        // The content goes both into the URL built here and into the form body below.
        String saveURL = URLManager.getInstance().getURLDiarySave(appContext.getToken(), babyId, edit.getText().toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("content", edit.getText().toString());
        VolleyUtils.getInstance().postContentBody(saveURL, map, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                mSVProgressHUD.dismiss();
                StatusMain common = appContext.gson.fromJson(response, StatusMain.class);
                if (common.getCode() == 0) {
                    // Event code 260 goes to subscribers on the default EventBus. The 500 ms delay
                    // lets the success message show before closeComplete clears the draft and
                    // closes.
                    EventBus.getDefault().post(new MessageEvent<Integer>(260));
                    mSVProgressHUD.showSuccessWithStatus(common.getMsg());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeComplete();
                        }
                    }, 500L);
                } else {
                    mSVProgressHUD.showErrorWithStatus(common.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    //更新日记信息
    public void loadNetSaveDiarySet() {
        if (edit.getText().toString().length() == 0) {
            mSVProgressHUD.showInfoWithStatus("请填写日记内容");
            return;
        }
        mSVProgressHUD.showWithStatus("提交中");
        // Updates address the entry by diaryId rather than babyId. The body is a list holding one
        // content map, sent as a PUT.
        String editURL = URLManager.getInstance().getURLDiarySaveEdit(appContext.getToken(), diaryId, edit.getText().toString());
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("content", edit.getText().toString());
        list.add(map);
        VolleyUtils.getInstance().putContentBody(editURL, list, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                mSVProgressHUD.dismiss();
                StatusMain common = appContext.gson.fromJson(response, StatusMain.class);
                if (common.getCode() == 0) {
                    EventBus.getDefault().post(new MessageEvent<Integer>(260));
                    mSVProgressHUD.showSuccessWithStatus(common.getMsg());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeComplete();
                        }
                    }, 500L);
                } else {
                    mSVProgressHUD.showErrorWithStatus(common.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showInfoWithStatus(error);
            }
        });
    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @OnClick({R.id.clearLinear, R.id.closeImage, R.id.countText, R.id.editText, R.id.saveLinear, R.id.shareImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImage://关闭
                closeLocalSave();
                break;
            case R.id.countText://我的日记
                startActivity(DiaryListActivity.class, null, babyId);
                analytic("日记详情-跳转日记列表");
                break;
            case R.id.editText://编辑/取消
                // The toggle keeps its state in its label. "编辑" means the field is locked, so a
                // tap unlocks it, moves the cursor to the end and shows the save bar; any other
                // label relocks it.
                if (editText.getText().toString().equals("编辑")) {
                    edit.setEnabled(true);
                    edit.setSelection(edit.length());
                    editText.setText("取消");
                    bottomLinear.setVisibility(View.VISIBLE);
                } else {
                    edit.setEnabled(false);
                    editText.setText("编辑");
                    bottomLinear.setVisibility(View.GONE);
                }
                analytic("日记详情-编辑");
                break;
            case R.id.clearLinear://清除
                // The confirmation appears only when there is text, but the analytics event below
                // is logged either way.
                if (edit.getText().toString().length() != 0) {
                    new ZyDialog(this, "清除全部内容?", "", "确定", "取消", new ZyDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            edit.setText("");
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).showDialog();
                }
                analytic("日记详情-清除日记");
                break;
            case R.id.saveLinear://保存信息
                // History entries are updated by id. Anything else, including a null flag, is
                // created as a new entry for the baby.
                if ("1".equals(isShowHistory)) {
                    loadNetSaveDiarySet();
                    analytic("日记详情-保存编辑后的信息");
                } else {
                    loadNetSaveDiary();
                    analytic("日记详情-保存第一次创建日记");
                }
                break;
            case R.id.shareImage://分享
                // With no picture tag from loadNet, sharing is abandoned and no analytics event is
                // logged.
                try {
                    if (headImage.getTag(R.id.id_temp) == null) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // The share screen gets the picture value, the name, the stored day count and the
                // entry count, all as strings and in that order.
                startActivity(DiaryShareViewActivity.class, null,
                        headImage.getTag(R.id.id_temp).toString(),
                        nameText.getText().toString(),
                        SharedPreUtil.getInstance().getDiaryDays(),
                        "" + diaryCount);//当前日记总记录数
                analytic("日记详情-分享");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("diary_detail");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("diary_detail");
        AnalyticsTracker.pause(this);
    }

    public void analytic(String event) {
        // Status "1" and status "2" select different event ids; any other status logs nothing.
        if ("1".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
            AnalyticsTracker.event(getApplicationContext(), "diary_mother_click", event);
        } else if ("2".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
            AnalyticsTracker.event(getApplicationContext(), "diary_press_click", event);
        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers closeBack. False is returned for every key, so no key is
        // reported as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeBack();
        }
        return false;
    }

    public void closeComplete() {
        // Only a new entry's draft is cleared, since drafts are stored only for new entries.
        if ("0".equals(isShowHistory)) {
            SharedPreUtil.getInstance().setDiary("");
        }
        close();
    }

    /**
     * Unlike closeBack, this also finishes every other activity tracked by AppManager before
     * closing.
     */
    public void closeLocalSave() {
        if ("0".equals(isShowHistory)) {
            //不为历史日记数据存储
            SharedPreUtil.getInstance().setDiary(edit.getText().toString());
        }
        AppManager.getAppManager().finishAllActivityExceptCurActivity(this);//关闭其他所有Act
        close();
    }

    /**
     * This is the back-key path. The draft is kept so that reopening a new entry restores it in
     * initData; a null flag skips the save and leaves through finish.
     */
    public void closeBack() {
        if ("0".equals(isShowHistory)) {
            //不为历史日记数据存储
            SharedPreUtil.getInstance().setDiary(edit.getText().toString());
        }
        if ("0".equals(isShowHistory)) {
            close();
        } else {
            finish();
        }
    }
}
