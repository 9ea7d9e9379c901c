/*
 * Shows a photographed ovulation test strip and lets the user drag a marker along a row of color
 * swatches to pick a result, edit the record time and submit. The "key0" and "key1" intent extras
 * select one of two modes, held in type. The camera mode uploads the local file and then saves a
 * record with the returned path. The list mode reloads a saved record and saves again with its
 * existing picture URL and id. The swatch index in position is shared by the initial layout, the
 * touch handler and the save request.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.file.FileUploadBack;
import com.jaldera.womanhelper.bean.ovu.OvuPaperData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelBackUploadInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 结果展示界面
 */
public class OvuCameraShowActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.horMoveLinear)
    LinearLayout horMoveLinear;
    @BindView(R.id.floatLinear)
    LinearLayout floatLinear;
    @BindView(R.id.localImage)
    ImageView localImage;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.submitRel)
    RelativeLayout submitRel;
    @BindView(R.id.checkText)
    TextView checkText;
    @BindView(R.id.colorLinear)
    LinearLayout colorLinear;
    @BindView(R.id.tText)
    TextView tText;
    @BindView(R.id.cText)
    TextView cText;
    /**
     * In camera mode this is a local file path, and in list mode the decoded picture URL of the
     * saved record. It is used both for display and, in list mode, as the saved pic value.
     */
    private String localImageUrl;
    private OvuPaperData data;
    /**
     * These are parallel arrays indexed by position. color gives the swatch fill shown in
     * checkText, and desc gives the result label sent on save.
     */
    private String[] color = {"#ffffff", "#fcb3d2", "#f280b0", "#ec458c", "#d92773", "#bf2667", "#9f2659", "#8b1e4d", "#6d1a3d"};
    private String[] desc = {"阴", "弱阳", "弱阳", "弱阳", "弱阳", "弱阳", "阳", "强阳", "强阳"};
    /**
     * Starts at 0 in camera mode, so the marker begins over the first swatch. In list mode it
     * comes from the record, and it changes on every touch.
     */
    private int position = 0;
    private int type = 0;  //0表示从相机进入，1表示从本地上传list进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovu_camera_show);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    public void initData() {
        //titlebar
        barTitle.setText("试纸分析");

        // A missing or empty key0 means the screen was opened from the record list. In that case
        // key1 must carry the record as JSON.
        if (StringUtils.isEmpty(getIntent().getStringExtra("key0"))) { //从列表进入
            type = 1;
            data = appContext.gson.fromJson(getIntent().getStringExtra("key1"), OvuPaperData.class);
            localImageUrl = StringUtils.getURLDecoder(data.getPic());
            position = data.getResultIndex();
            timeText.setText(data.getAllRecordTime());
            GlideImageLoad.loadImage(localImageUrl, localImage);
        } else {
            type = 0;
            localImageUrl = getIntent().getStringExtra("key0"); //从相机进入的外部路径数据
            // The camera mode defaults the time to now, in the same format the time picker writes,
            // because the saved record_time is read back from this text.
            timeText.setText(StringUtils.getYyyyMmDdHhMmFromDate(new Date()));
            GlideImageLoad.loadImage(localImageUrl, localImage);
        }
    }

    public void initEvent() {
        //浮标位置初始化
        colorLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, after layout, when the swatch
                // and marker widths are no longer 0.
                colorLinear.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (type == 0) {
                    int height = (int) colorLinear.getX();
                    int width = colorLinear.getChildAt(0).getWidth();
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) floatLinear.getLayoutParams();
                    // Centers the marker over the first swatch. For example, with the row at x 40,
                    // a swatch width of 60 and a marker width of 20, the result is 40 + 30 − 10 =
                    // 60.
                    params1.leftMargin = height + width / 2 - floatLinear.getWidth() / 2;
                    floatLinear.setLayoutParams(params1);
                } else {
                    int width = colorLinear.getChildAt(0).getWidth();
                    // Assumes equal-width swatches. At position 2 with the same sizes, the result
                    // is 40 + 120 + 30 − 10 = 180.
                    int height = (int) colorLinear.getX() + position * width;
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) floatLinear.getLayoutParams();
                    params1.leftMargin = height + width / 2 - floatLinear.getWidth() / 2;
                    floatLinear.setLayoutParams(params1);
                }
            }
        });

        //滑动变化事件
        horMoveLinear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滑动事件
                int height = (int) event.getRawX();
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) floatLinear.getLayoutParams();
                // Centers the marker on the finger's raw screen x by subtracting half of the
                // marker's width.
                params1.leftMargin = height - floatLinear.getWidth() / 2;
                floatLinear.setLayoutParams(params1);

                //找到当前的位置
                int currentPosition = getPosition(height);
                position = currentPosition;
                checkText.setBackgroundColor(Color.parseColor(color[position]));
                // Returning true consumes down, move and up events alike, so the drag keeps
                // arriving here.
                return true;
            }
        });
    }

    /**
     * Returns the index of the first swatch whose right edge (its x plus its width plus the row's
     * x) is at or past the given x. An x past every swatch gives the last index, and an empty row
     * gives 0. For example, with the row at 40 and swatches of width 60, x = 130 fails swatch 0
     * (edge 100) and matches swatch 1 (edge 160), so the result is 1.
     */
    public int getPosition(int height) {
        float startX = colorLinear.getX();
        int position = Math.max(0, colorLinear.getChildCount() - 1);

        for (int i = 0; i < colorLinear.getChildCount(); i++) {
            View view = colorLinear.getChildAt(i);
            float endX = view.getX() + view.getWidth() + startX;
            if (height <= endX) {
                position = i;
                break;
            }
        }
        return position;
    }


    @OnClick({R.id.barBack, R.id.timeText, R.id.submitRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.timeText:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picker only rewrites the displayed text, and submit reads the time
                        // from this text.
                        timeText.setText(StringUtils.getYyyyMmDdHhMmFromDate(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 年月日时分
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleText("修改时间")//标题文字
                        .isCyclic(false)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setCancelColor(Color.GRAY)//取消按钮文字颜色
                        .setSubmitColor(getResources().getColor(R.color.text_pink))//确定按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                        .isDialog(false)//是否显示为对话框样式
                        .build();

                pvTime.show();
                break;
            case R.id.submitRel:
                // Camera mode has only a local file, so it uploads first and saves with the server
                // path from the upload response. List mode saves straight away with its existing
                // URL.
                if (type == 0) {
                    loadNetOvuUploadImage();
                } else {
                    loadNetOvuSaveRecord(localImageUrl);
                }
                break;
        }
    }

    //上传图片
    public void loadNetOvuUploadImage() {
        mSVProgressHUD.showWithStatus("上传中");
        URLManager.getInstance().loadNetOvuUploadImage(appContext.getToken(), new File(localImageUrl), new ModelBackUploadInter() {
            @Override
            public void success(String data) {
                EncryptionMain encryption = appContext.gson.fromJson(data, EncryptionMain.class);
                // A nonzero code stops the flow here, so no record is saved for a failed upload.
                if (encryption.getCode() != 0) {
                    mSVProgressHUD.showErrorWithStatus("上传失败");
                    return;
                }
                // The payload sits DES-encrypted inside the response's data field and is decrypted
                // before being parsed for the uploaded file's path.
                String trueData = DESUtil.decryptText(encryption.getData());
                FileUploadBack fileUploadBack = appContext.gson.fromJson(trueData, FileUploadBack.class);

                loadNetOvuSaveRecord(fileUploadBack.getPath());
            }

            @Override
            public void error(String error) {
                mSVProgressHUD.showErrorWithStatus(error);
            }

            @Override
            public void percent(long percent) {

            }
        });
    }

    //保存数据
    public void loadNetOvuSaveRecord(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", appContext.getToken());
        params.put("pic", url);
        // The chosen swatch is sent twice: as its index and as its label from desc.
        params.put("result_index", position + "");
        params.put("result", desc[position]);
        params.put("record_time", timeText.getText().toString());
        params.put("clientid", DeviceManager.getInstance().getCilentID());
        params.put("version", DeviceManager.getInstance().getDeviceName());
        params.put("sign", URLManager.getInstance().getSign());
        params.put("mid", DeviceManager.getInstance().getMID());
        // Only list mode sends the existing record's id; camera mode leaves the id out.
        if (type == 1) {
            params.put("id", data.getId() + "");
        }

        URLManager.getInstance().loadNetOvuSaveRecord(params, new ModelBackInter() {
            @Override
            public void success(String data) {
                StatusMain statueBack = appContext.gson.fromJson(data, StatusMain.class);
                if (statueBack.getCode() == 0) {
                    //上传成功
                    //发送广播
                    EventBus.getDefault().post(new MessageEvent(530));
                    mSVProgressHUD.showSuccessWithStatus(statueBack.getMsg());

                    // Delays finish() by 500 ms so the success message stays visible briefly
                    // before the screen closes.
                    final Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    mSVProgressHUD.showErrorWithStatus(statueBack.getMsg());
                }

            }

            @Override
            public void error(String error) {
                mSVProgressHUD.showErrorWithStatus(error);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page session here; onPause ends the same page name.
        AnalyticsTracker.pageStart("ovulation_camera_show");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("ovulation_camera_show");
        AnalyticsTracker.pause(this);
    }
}
