/*
 * Lets the user change the expected due date and their relation to the baby (mother, father or
 * other), then saves it to the server. initData shows the stored date and preselects mother. The
 * time view opens a date picker that writes into timeText. Submit serializes the edited and held
 * fields to JSON and sends them to the baby-edit URL. The network callback posts a message to
 * handler, which either opens MainActivity after closing the activity stack or shows a network
 * error.
 */
package com.jaldera.womanhelper.ui.statuschoice.preging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * @description 编辑预产期
 */
public class ExpectDateEditActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.timeView)
    LinearLayout timeView;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeOtherText)
    TextView relativeOtherText;
    @BindView(R.id.submitView)
    TextView submitView;
    @BindView(R.id.timeText)
    TextView timeText;
    /**
     * Relation code sent as "relation" on save: 1 mother, 2 father, 3 other. It is set only by the
     * three relation buttons.
     */
    private int relation = 1;
    /**
     * When this is 1, the relation buttons show a notice and keep the current choice; the starting
     * value of -1 leaves them enabled.
     */
    private int isAttention = -1;
    KProgressHUD hud;
    /**
     * This field and the five below it are sent as they stand in the save request, alongside the
     * edited name, date and relation.
     */
    private String babyId;
    private String imageUrl;
    private int sex;
    private String height;
    private String weight;
    private String brief;
    /**
     * Both flags must be true before the screen moves on to the main page; both are set when the
     * save succeeds.
     */
    private boolean todoComplete;
    private boolean userRecordComplete;
    /**
     * Replaces any open progress dialog with a cancellable spinner labelled as preparing data. The
     * message contents are not read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hudDismiss();
            hud = KProgressHUD.create(ExpectDateEditActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };
    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on the main thread, where the dialog and navigation calls must run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 means the save succeeded; message 1 means the server returned a non-zero
            // code or the request failed.
            switch (msg.what) {
                case 0:
                    // A successful save sets both flags together, so this passes after any success
                    // and only a completed save navigates away.
                    if (todoComplete && userRecordComplete) {
                        hudDismiss();
                        goToMain();
                    }
                    break;
                case 1:
                    // Shows the error only while a flag is still false. Once a save has succeeded,
                    // a later failure message is ignored.
                    if (!todoComplete || !userRecordComplete) {
                        hudDismiss();
                        mSVProgressHUD.showErrorWithStatus("网络异常");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expect_date_edit);
        // The white status bar pairs with the light-status-bar flag so its icons are drawn dark
        // and stay visible.
        appContext.setStatusBarColor(this, this.getResources().getColor(R.color.white), false);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding has to follow setContentView because the binder searches the decor view, and
        // initData then uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("编辑预产期");
        barTitle.setTextSize(17);
        barTitle.getPaint().setFakeBoldText(true);
        barTitle.setTextColor(getResources().getColor(R.color.black_222222));

        // Prefills the stored date so a submit without using the picker sends it unchanged.
        timeText.setText(SharedPreUtil.getInstance().getPre());
        // Calls the click handler directly to select mother (relation 1) and style the buttons.
        // With isAttention still -1, the guard does not block it.
        onViewClicked(relativeMotherText);
        loadNetDefaultBabyId();
    }

    public void loadNetDefaultBabyId() {

    }

    public void loadNetBabyDetail() {

    }

    /**
     * A single dispatcher for all six bound views, keyed by view id. Each relation case refuses
     * when isAttention is 1. Otherwise it sets relation and restyles so only the tapped button
     * keeps its own background and shows pink text.
     */
    @OnClick({R.id.barBack, R.id.timeView, R.id.relativeMotherText, R.id.relativeFatherText, R.id.relativeOtherText, R.id.submitView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.timeView:
                pregTimeSetView();
                break;
            case R.id.relativeMotherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                relation = 1;
                // DST mode keeps the drawable's own pixels, clearing any earlier tint. SRC_IN
                // paints the other two backgrounds bg_fafafa inside their existing shape.
                relativeMotherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                relativeFatherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeOtherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeOtherText.setTextColor(getResources().getColor(R.color.black_222222));
                break;
            case R.id.relativeFatherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                relation = 2;
                relativeMotherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeFatherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                relativeOtherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeMotherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeOtherText.setTextColor(getResources().getColor(R.color.black_222222));
                break;
            case R.id.relativeOtherText:
                if (isAttention == 1) {
                    mSVProgressHUD.showInfoWithStatus("关注的宝宝不可编辑信息");
                    return;
                }
                relation = 3;
                relativeMotherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeFatherText.getBackground().setColorFilter(getResources().getColor(R.color.bg_fafafa), PorterDuff.Mode.SRC_IN);
                relativeOtherText.getBackground().setColorFilter(0, PorterDuff.Mode.DST);
                relativeMotherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeFatherText.setTextColor(getResources().getColor(R.color.black_222222));
                relativeOtherText.setTextColor(getResources().getColor(R.color.text_pink));
                break;
            case R.id.submitView:
                loadNetBabySaveSet();
                break;
        }
    }

    /**
     * Builds the request body as a map serialized by the app's Gson instance. "birthday" carries
     * the due-date text from timeText, and "relation" carries the 1–3 code.
     */
    public void loadNetBabySaveSet() {
        String saveURL = URLManager.getInstance().getURLBabyEdit();
        HashMap map = new HashMap<>();
        map.put("id", babyId);
        map.put("type", SharedPreUtil.getInstance().getPreUserStatus());
        map.put("userid", appContext.getToken());
        map.put("name", nameEdit.getText().toString());
        map.put("birthday", timeText.getText().toString());
        map.put("sex", sex);
        map.put("pic", imageUrl);
        map.put("relation", relation);
        map.put("height", height);
        map.put("weight", weight);
        map.put("brief", brief);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());
        String json = appContext.gson.toJson(map);
        // Both outcomes reach handler as messages, so flag checks, dialog dismissal and navigation
        // all happen in handleMessage.
        VolleyUtils.getInstance().putContent(saveURL, json, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                // Only mSVProgressHUD is dismissed here; the other progress dialog is closed by
                // handler through hudDismiss.
                mSVProgressHUD.dismiss();
                StatusMain main = appContext.gson.fromJson(json, StatusMain.class);
                // Code 0 counts as success. Any other code is treated the same as a transport
                // error and sent as message 1.
                if (main.getCode() == 0) {
                    userRecordComplete = true;
                    todoComplete = true;
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String error) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Opens a year-month-day picker, where the six booleans show year, month and day and hide
     * hour, minute and second. The range runs from now to about 258 days ahead.
     */
    public void pregTimeSetView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date now = new Date();
        startDate.setTime(now);
        // Calendar is lenient by default, so an overflowing day of month rolls into later months.
        // For example, on March 10 the value 268 normalizes to November 23 of the same year.
        endDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) + 258);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only a confirmed pick updates timeText; cancelling leaves the previous date in
                // place.
                timeText.setText(StringUtils.getYyyyMmDdFromDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("预产期")
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name pairs with pageEnd in onPause so each visit is recorded as one span.
        AnalyticsTracker.pageStart("status_expect_date_edit");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("status_expect_date_edit");
        AnalyticsTracker.pause(this);
    }

    /**
     * The null check covers calls made before any dialog was shown. An exception from dismiss is
     * ignored so the caller's navigation or error display still runs.
     */
    public void hudDismiss() {
        try {
            if (null != hud) {
                hud.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts the main screen before AppManager closes the activities it tracks, then finishes this
     * one as well.
     */
    public void goToMain() {
        startActivity(MainActivity.class, null);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }
}
