/*
 * Shows the ovulation test paper records for one menstrual period chosen from the local database,
 * fetching them from the server and listing each as a swipe-to-delete row. initData builds the
 * scroll content and the period labels, sets startTime and endTime from the first database row,
 * then calls loadNetOvuRecord. show decrypts the reply and rebuilds the rows. Tapping the title
 * opens a wheel picker over the same labels, whose positions line up with dbList, so picking one
 * resets the range and reloads. A successful delete, or an event bus message of type 530, also
 * triggers a reload for the current range.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.ovu.OvuPaperData;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zy.overscrollview.view.OverScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OvulationTestPaperActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.overScrollView)
    OverScrollView overScrollView; //pull

    @BindView(R.id.submitRel)
    RelativeLayout submitRel;  //提交拍照图片

    /**
     * Container for the record rows; show clears and refills it on every reload, while hintView
     * sits below it in the same scroll content.
     */
    private LinearLayout linearLayout;

    /**
     * Non-null only while the period picker popup is open; getPop uses it to toggle the popup.
     */
    private PopupWindow popWin; //缓存pop使用
    /**
     * Labels for each stored period, built in dbList order so that a picker position indexes the
     * matching dbList row.
     */
    private ArrayList<String> selectTimeList = new ArrayList<>();//所有记录时间段
    private View hintView;
    /**
     * Periods read from the local database, each map holding mensTime and mensEndTime; row 0 is
     * treated as the current period.
     */
    private ArrayList<Map<String, Object>> dbList; //db list
    /**
     * Date range sent to the server; both are set from a dbList row, with endTime replaced by
     * today's date when row 0's period has already ended.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovulation_test_paper);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Registers only once, since EventBus refuses a second registration of the same
        // subscriber; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
    }

    public void initData() {
        // This local layout is the scroll content; the field linearLayout nests inside it so the
        // rows can be replaced without removing hintView.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        overScrollView.setParamData(this, linearLayout, false, false, false, false, null);
        this.linearLayout = new LinearLayout(this);
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(this.linearLayout);

        hintView = View.inflate(this, R.layout.ovu_paper_hint, null);
        linearLayout.addView(hintView);

        dbList = DbUtil.getInstance().mensSelectAllData();

        // With no stored periods, no labels, title or range are set and no request is made, so the
        // page stays empty.
        if (dbList == null || dbList.size() == 0) {
            return;
        }

        for (int i = 0; i < dbList.size(); i++) {
            Map<String, Object> map = dbList.get(i);
            String startTime = map.get("mensTime").toString();
            String endTime = map.get("mensEndTime").toString();
            long startSecond = StringUtils.getSecondFromYyyyMmDd(startTime);
            long endSecond = StringUtils.getSecondFromYyyyMmDd(endTime);
            // Current time, used both for the year comparison and for the end check below.
            long nowSecond = new Date().getTime();
            int startYear = StringUtils.getYearFromSecond(startSecond);
            int endYear = StringUtils.getYearFromSecond(endSecond);
            int nowYear = StringUtils.getYearFromSecond(nowSecond);

            // Only the first row can end in 至今天: when its end is not after now the label runs to
            // today, otherwise it shows start and end. Any period whose start year differs from
            // the current year gets the full year form, the others only month and day.
            if (i == 0) {
                if (endSecond <= nowSecond) {
                    if (startYear != nowYear) {
                        selectTimeList.add(StringUtils.getYyyyMmDdFromSecond2(startSecond) + "至今天");
                    } else {
                        selectTimeList.add(StringUtils.getMmDdFromSecond(startSecond) + "至今天");
                    }

                } else {
                    if (startYear != nowYear) {
                        selectTimeList.add(StringUtils.getYyyyMmDdFromSecond2(startSecond) + "至" + StringUtils.getYyyyMmDdFromSecond2(endSecond));
                    } else {
                        selectTimeList.add(StringUtils.getMmDdFromSecond(startSecond) + "至" + StringUtils.getMmDdFromSecond(endSecond));
                    }

                }
            } else {
                if (startYear != nowYear) {
                    selectTimeList.add(StringUtils.getYyyyMmDdFromSecond2(startSecond) + "至" + StringUtils.getYyyyMmDdFromSecond2(endSecond));
                } else {
                    selectTimeList.add(StringUtils.getMmDdFromSecond(startSecond) + "至" + StringUtils.getMmDdFromSecond(endSecond));
                }

            }

        }

        if (selectTimeList != null && selectTimeList.size() != 0) {
            barTitle.setText(selectTimeList.get(0));
        }
        // Same rule as picker position 0: if the first period ended before now, the query runs up
        // to today's date instead of its stored end.
        startTime = dbList.get(0).get("mensTime").toString();
        endTime = dbList.get(0).get("mensEndTime").toString();
        long endSecond = StringUtils.getSecondFromYyyyMmDd(endTime);
        long nowSecond = new Date().getTime();
        if (endSecond < nowSecond) {
            endTime = StringUtils.getCurrentTimeType(1);
        }

        loadNetOvuRecord();


    }

    public void loadNetOvuRecord() {

        // The token and the current startTime and endTime are read when this runs, so callers
        // change the range first and then call this.
        URLManager.getInstance().loadNetOvuRecord(appContext.getToken(), startTime, endTime, new ModelBackInter() {
            @Override
            public void success(String data) {
                show(data);
            }

            @Override
            public void error(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);
            }
        });
    }

    public void show(String data) {
        // The reply is a wrapper whose data field is DES-encrypted; any non-zero code clears the
        // rows and hides the hint.
        EncryptionMain main = appContext.gson.fromJson(data, EncryptionMain.class);

        if (main.getCode() != 0) {
            linearLayout.removeAllViews();
            hintView.setVisibility(View.GONE);
            return;
        }

        String decryptText = DESUtil.decryptText(main.getData());

        // The decrypted text is a JSON array of records, parsed with a TypeToken so Gson keeps the
        // element type.
        ArrayList<OvuPaperData> dataList = appContext.gson.fromJson(decryptText, new TypeToken<ArrayList<OvuPaperData>>() {
        }.getType());
        // Old rows are removed before the empty check, so a range with no records shows nothing
        // left over from the previous range.
        linearLayout.removeAllViews();
        if (dataList == null || dataList.size() == 0) {
            hintView.setVisibility(View.GONE);
            return;
        }
        hintView.setVisibility(View.VISIBLE);

        for (OvuPaperData data1 : dataList) {
            View itemView = View.inflate(this, R.layout.ovu_paper_item, null);
            linearLayout.addView(itemView);

            TextView monthDayText = (TextView) itemView.findViewById(R.id.monthDayText);
            TextView hourMinText = (TextView) itemView.findViewById(R.id.hourMinText);
            ImageView image = (ImageView) itemView.findViewById(R.id.image);
            TextView descText = (TextView) itemView.findViewById(R.id.descText);
            Button delButton = (Button) itemView.findViewById(R.id.deleteButton);
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            RelativeLayout rel = (RelativeLayout) itemView.findViewById(R.id.rel);

            monthDayText.setText(data1.getStrRecordTime());
            hourMinText.setText(data1.getStrTime());
            descText.setText(data1.getResult());

            // The picture URL is URL-decoded before it is loaded into the row image.
            GlideImageLoad.loadImage(StringUtils.getURLDecoder(data1.getPic()), image);

            // The record id travels on the button tag; the swipe menu closes before the delete
            // call, and a successful delete reloads the whole list.
            delButton.setTag(data1.getId());
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeMenuLayout.quickClose();
                    loadNetOvuDeleteRecord(v.getTag().toString());

                }
            });

            // The whole record is kept on the row tag and passed as JSON in the second slot of the
            // extras array to the viewer activity.
            rel.setTag(data1);
            rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OvuPaperData tag = (OvuPaperData) v.getTag();
                    appContext.startActivity(OvuCameraShowActivity.class, OvulationTestPaperActivity.this, new String[]{"", appContext.gson.toJson(tag)});


                }
            });

        }


    }


    public void loadNetOvuDeleteRecord(String id) {
        URLManager.getInstance().loadNetOvuDeleteRecord(id, new ModelBackInter() {
            @Override
            public void success(String data) {
                // Code 0 means deleted; the list is then refetched for the same range rather than
                // removing the row locally, and other codes show the server message.
                StatusMain main = appContext.gson.fromJson(data, StatusMain.class);
                if (main.getCode() == 0) {
                    loadNetOvuRecord();
                } else {
                    mSVProgressHUD.showErrorWithStatus(main.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mSVProgressHUD.showErrorWithStatus(msg);

            }
        });
    }

    /**
     * Title taps toggle the period picker, the right bar button opens help, and the submit area
     * starts the camera flow through the permission check.
     */
    @OnClick({R.id.barBack, R.id.barTitle, R.id.barRight,
            R.id.submitRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;

            case R.id.barTitle:
                getPop();
                break;
            case R.id.barRight:
                appContext.startActivity(OvuHelpDescActivity.class, this);
                break;
            case R.id.submitRel:
                powerCheck();
                break;
        }
    }

    /**
     * Without camera permission an explanatory dialog is shown and the permission is requested at
     * the same time with request code 0; with it already granted the camera opens directly. Both
     * dialog buttons only dismiss the dialog.
     */
    public void powerCheck() {
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("需要申请相机权限");
            builder.setMessage("需要申请相机拍摄试纸图片，以使用排卵试试记录功能");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        // The list holds at most the camera permission, so it is empty exactly when that
        // permission is already granted.
        if (permissionList.size() != 0) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            requestPermissions(permissions, 0);
        } else {
            goCamera();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Any denied entry in grantResults shows a toast; otherwise the camera opens,
                // which also happens for an empty result array.
                boolean isExists = false;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        isExists = true;
                    }
                }
                if (isExists) {
                    Toast.makeText(OvulationTestPaperActivity.this, "权限拒绝7,请打开相机和读写权限", Toast.LENGTH_SHORT).show();
                } else {
                    goCamera();
                }
                break;

            default:
                break;
        }
    }


    public void goCamera() {
        appContext.startActivity(OvulationCameraActivity.class, this);
    }


    public void getPop() {

        // A call while the popup is open closes it instead of opening another, so the title works
        // as a toggle.
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;

            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ovu_select_time, null);
        // Full-screen focusable popup placed at the window's top-left corner.
        popWin = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWin.setAnimationStyle(R.style.AnimationPop2);
        popWin.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        //点击其他区域关闭pop
        view.setOnTouchListener(new View.OnTouchListener() {
            // A touch on the popup's root view closes the popup; returning false leaves the event
            // unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //disMiss pop
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                    popWin = null;
                }
                return false;
            }
        });
        // Clears popWin whenever the popup is dismissed, including by the system, so the next
        // getPop call opens a fresh picker; the null check stops the inner dismiss from repeating
        // the work.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWin != null) {
                    popWin.dismiss();
                    popWin = null;
                }
            }
        });

        TextView spaceText = (TextView) view.findViewById(R.id.spaceText);
        WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheelPicker);
        // Sets the spacer height to 50 dp converted to pixels.
        spaceText.getLayoutParams().height = JUtils.dip2px(50);

        wheelPicker.setData(selectTimeList);
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                barTitle.setText(data.toString());
                // The position indexes dbList because selectTimeList was built in the same order;
                // only position 0 gets its end moved to today when that end has passed.
                startTime = dbList.get(position).get("mensTime").toString();
                endTime = dbList.get(position).get("mensEndTime").toString();
                if (position == 0) {
                    long endSecond = StringUtils.getSecondFromYyyyMmDd(endTime);
                    long nowSecond = new Date().getTime();
                    if (endSecond < nowSecond)
                        endTime = StringUtils.getCurrentTimeType(1);
                }

                loadNetOvuRecord();
            }
        });

    }


    /**
     * Runs on the main thread; type 530 reloads the list for the current range, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 530:
                loadNetOvuRecord();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("ovulation_test_paper");//统计页面 手动埋点需要
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as pageStart in onResume, pairing the two calls.
        AnalyticsTracker.pageEnd("ovulation_test_paper"); //统计页面 手动埋点需要
        AnalyticsTracker.pause(this);
    }
}
