/*
 * Adds or edits one height, weight or temperature record and posts it to the server. initData
 * reads the intent extras and the saved user status, pre-fills fields when editing, hides the rows
 * that do not apply, fills the picker value lists and works out where each picker opens.
 * onViewClicked opens a date picker or a two-column number picker for each row, and every
 * confirmed pick writes text into a row and calls checkStatus, which shows the submit image only
 * while a visible row holds a value. Submitting runs loadNetSubmit, which validates by user
 * status, builds a JSON body and, on result code zero, broadcasts an event and leaves through the
 * same back path as the back button.
 */
package com.jaldera.womanhelper.ui.circle.heightWeightRecord;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.circle.heightWeightRecord.HwListData;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound in onCreate, so none of the bound fields below may be touched before
 * ButterKnife.bind has run.
 */
public class AddHeightWeightActivity extends BaseActivity {



    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;

    /**
     * The visibility of these four input rows, set once in initData, decides which text fields
     * checkStatus counts toward enabling submit.
     */
    @BindView(R.id.heightRel)
    RelativeLayout heightRel;
    @BindView(R.id.weightRel)
    RelativeLayout weightRel;
    @BindView(R.id.weightMotherRel)
    RelativeLayout weightMotherRel;
    @BindView(R.id.tempMotherRel)
    RelativeLayout tempMotherRel;
    @BindView(R.id.submitImage)
    ImageView submitImage;
    /**
     * This image is the submit control; changeBtnStatus toggles its visibility and a click on it
     * runs loadNetSubmit.
     */
    @BindView(R.id.submitImage2)
    ImageView submitImage2;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.weightText)
    TextView weightText;
    @BindView(R.id.heightText)
    TextView heightText;
    @BindView(R.id.weightMotherText)
    TextView weightMotherText;
    @BindView(R.id.tempMotherText)
    TextView tempMotherText;
    @BindView(R.id.motherTempTitleText)
    TextView motherTempTitleText;
    @BindView(R.id.motherWeightTitleText)
    TextView motherWeightTitleText;
    /**
     * The hint stays visible only when no key3 extra is passed and the saved status is neither "0"
     * nor "1".
     */
    @BindView(R.id.matherHintText)
    TextView matherHintText;

    /**
     * Set only when key0 is "0" and key3 is empty; the back path then opens the chart screen
     * before closing.
     */
    private boolean isJumpToChart;
    /**
     * Taken from the key2 extra, or the saved default baby id when that is empty; sent with every
     * submit.
     */
    private String babyid;

    /**
     * Picker value lists: heights 30 to 140 (111 entries), mother weights 20 to 150, baby weights
     * 1 to 40, temperatures 34 to 39, plus ten decimal suffixes. A picker index maps to its value
     * with list.get, so an index equals the value minus the list's first element.
     */
    private ArrayList<Integer> heightPickList = new ArrayList<>();
    private ArrayList<Integer> weightMotherPickList = new ArrayList<>();
    private ArrayList<Integer> weightPickList = new ArrayList<>();
    private ArrayList<String> decimalPickList = new ArrayList<>();
    private ArrayList<Integer> tempMotherList = new ArrayList<>();
    /**
     * These hold picker indexes, not measured values, and are passed straight to setSelectOptions.
     */
    private int defaultBabyHeightPosition;
    private int defaultBabyWeightPosition;
    private int defaultMatherWeightPosition;
    private int defaultMatherTempPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, and bind must finish before initData, because
        // initData writes to the bound views.
        setContentView(R.layout.height_weight_add);
        appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("添加记录");
        barRight.setVisibility(View.INVISIBLE);
        // All four extras are read as strings; key1 carries the JSON of an existing record, not a
        // number.
        String keyAdd = getIntent().getStringExtra("key0");
        String millis = getIntent().getStringExtra("key1");
        babyid = getIntent().getStringExtra("key2");
        String argTemperature = getIntent().getStringExtra("key3");
        if (StringUtils.isEmpty(babyid)) {
            babyid = SharedPreUtil.getInstance().getBabyDefaultId();
        }
        // A non-empty key3 switches to a fixed layout chosen by key3; without it the layout
        // follows the saved user status.
        if (StringUtils.isEmpty(argTemperature)) {
            // Parsed on every path without key3, but only the "1" (edit) branch reads it.
            HwListData hwListData = appContext.gson.fromJson(millis, HwListData.class);
            if ("0".equals(keyAdd)) {
                isJumpToChart = true;
                timeText.setText(StringUtils.getCurrentTimeType(1));
            } else if ("1".equals(keyAdd)) {
                //修改记录
                if ("2".equals(SharedPreUtil.getInstance().getPreUserStatus())) {
                    //显示妈妈体重
                    weightMotherText.setText(hwListData.getMweight() == 0 ? "" : hwListData.getMweight() + "");
                } else {
                    // For statuses other than "2" the mother weight row shows the record's weight
                    // field, which matches loadNetSubmit sending that row as "weight" for statuses
                    // 0 and 1. A zero value is shown as an empty string so checkStatus does not
                    // count it.
                    weightMotherText.setText(hwListData.getWeight() == 0 ? "" : hwListData.getWeight() + "");
                }
                tempMotherText.setText(hwListData.getTemperature() == 0 ? "" : hwListData.getTemperature() + "");
                weightText.setText(hwListData.getWeight() == 0 ? "" : hwListData.getWeight() + "");
                heightText.setText(hwListData.getHeight() == 0 ? "" : hwListData.getHeight() + "");
                // An edit keeps the record's own date unless the user picks a new one.
                timeText.setText(hwListData.getStrTime());
            } else {
                timeText.setText(StringUtils.getCurrentTimeType(1));
            }
            //处理界面
            switch (SharedPreUtil.getInstance().getPreUserStatus()){
                // Status "0" keeps the mother weight and temperature rows, "1" keeps only mother
                // weight, "2" keeps baby height, baby weight, mother weight and the hint; any
                // other status hides nothing.
                case "0":
                    weightRel.setVisibility(View.GONE);
                    heightRel.setVisibility(View.GONE);
                    matherHintText.setVisibility(View.GONE);
                    break;
                case "1":
                    weightRel.setVisibility(View.GONE);
                    heightRel.setVisibility(View.GONE);
                    tempMotherRel.setVisibility(View.GONE);
                    matherHintText.setVisibility(View.GONE);
                    break;
                case "2":
                    tempMotherRel.setVisibility(View.GONE);
                    break;
            }
        } else {
            //按传入类型只显示妈妈体重或宝宝身高体重
            timeText.setText(StringUtils.getCurrentTimeType(1));
            // "-1" leaves only the mother weight row; any other non-empty key3 leaves only baby
            // height and baby weight.
            if ("-1".equals(argTemperature)) {
                weightRel.setVisibility(View.GONE);
                heightRel.setVisibility(View.GONE);
                tempMotherRel.setVisibility(View.GONE);
                matherHintText.setVisibility(View.GONE);
            } else {
                matherHintText.setVisibility(View.GONE);
                weightMotherRel.setVisibility(View.GONE);
                tempMotherRel.setVisibility(View.GONE);
            }
        }
        //初始化记录数据
        for (int i = 30; i <= 140; i++) {
            heightPickList.add(i);
        }
        for (int i = 20; i <= 150; i++) {
            weightMotherPickList.add(i);
        }
        for (int i = 1; i <= 40; i++) {
            weightPickList.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            // Suffixes ".0" to ".9" are appended to the whole number, so 55 and ".3" become
            // "55.3", which Float.parseFloat reads back at submit.
            decimalPickList.add("." + i);
        }
        for (int i = 34; i <= 39; i++) {
            tempMotherList.add(i);
        }
        //计算本地身高和体重
        String babyHeight= SharedPreUtil.getInstance().getRecordBabyHeight();
        String babyWeight= SharedPreUtil.getInstance().getRecordBabyWeight();
        String matherWeightPosition= SharedPreUtil.getInstance().getRecordMatherWeightPosition();
        String matherTempPosition= SharedPreUtil.getInstance().getRecordMatherTempPosition();
        try{
            // The last two characters (the unit) are cut off before splitting on "-", so "50-60cm"
            // becomes "50-60" and then ["50", "60"].
            String[] babyHeightResult=babyHeight.substring(0,babyHeight.length()-2).split("-");
            String[] babyWeightResult=babyWeight.substring(0,babyWeight.length()-2).split("-");
            float averageHeight=(Float.parseFloat(babyHeightResult[0])+Float.parseFloat(babyHeightResult[1]))/2;
            float averageWeight=(Float.parseFloat(babyWeightResult[0])+Float.parseFloat(babyWeightResult[1]))/2;
            // The truncated average is turned into a picker index by subtracting the list start.
            // For example, "50-60cm" gives (50+60)/2 = 55, so the height picker opens on index
            // 55-30 = 25, which is 55 in heightPickList. The weight average works the same way
            // against weightPickList, which starts at 1.
            defaultBabyHeightPosition= (int) averageHeight - heightPickList.get(0);
            defaultBabyWeightPosition= (int) averageWeight - weightPickList.get(0);
        }catch (Exception e){
            // Any null string, too-short string, missing half or non-number lands here, and both
            // pickers then open on index 0, the first value of their lists.
            defaultBabyHeightPosition=0;
            defaultBabyWeightPosition=0;
        }
        // The mother pickers save their raw first-column index, so the stored value is used as an
        // index without conversion.
        defaultMatherWeightPosition=StringUtils.getIntFromString(matherWeightPosition);
        defaultMatherTempPosition=StringUtils.getIntFromString(matherTempPosition);
        // For status "0" the mother rows get plain weight and temperature titles.
        if("0".equals(SharedPreUtil.getInstance().getPreUserStatus())){
            motherWeightTitleText.setText("体重");
            motherTempTitleText.setText("体温");
        }
    }

    /**
     * One handler for every clickable view; the temperature picker opens from its whole row, the
     * others from their text views. onBackPressed and the post-submit delay also call it with
     * barBack.
     */
    @OnClick({R.id.barBack,R.id.heightText, R.id.weightText,
            R.id.weightMotherText, R.id.timeText,
            R.id.tempMotherRel, R.id.submitImage2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                // The chart activity is started first and this screen finishes 500 ms later on the
                // main thread.
                if(isJumpToChart){
                    appContext.startActivity(HeightWeightChartActivity.class,this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AddHeightWeightActivity.this.finish();
                        }
                    },500);
                }else{
                    finish();
                }
                break;
            case R.id.timeText:
                //获取当前时间，限制当前时间。
                Calendar startDate = Calendar.getInstance();
                // The range starts ten years before today and ends today, so no future date can be
                // chosen; the picker opens on today.
                startDate.set(startDate.get(Calendar.YEAR)-10, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date());
                TimePickerView pvTime1 = new TimePickerBuilder(AddHeightWeightActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date replaces the time text as year-month-day; checkStatus
                        // runs to refresh submit, though the time is not one of the rows it
                        // counts.
                        timeText.setText(StringUtils.getYyyyMmDdFromDate(date));
                        checkStatus();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                        .setSubmitText("确定").setTitleText("预产期").setTitleSize(15)
                        .setSubCalSize(15).isCyclic(false).setDate(selectedDate)
                        .setRangDate(startDate, selectedDate)
                        .setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE)
                        .setCancelColor(Color.WHITE).setTitleBgColor(getResources().getColor(R.color.text_pink))
                        .isDialog(false).build();
                pvTime1.show();
                break;
            case R.id.heightText:
                // The picker has a whole-number column and a decimal column; option1 indexes
                // heightPickList and option2 indexes decimalPickList, the third column is null.
                OptionsPickerView heightPickView = new OptionsPickerBuilder(AddHeightWeightActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        heightText.setText(String.valueOf(heightPickList.get(option1))+ decimalPickList.get(option2));
                        checkStatus();
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("身高")//标题
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleColor(Color.WHITE)//标题文字颜色
                        .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                        .setCancelColor(Color.WHITE)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                        .isDialog(false)//是否显示为对话框样式
                        .setLabels(null, "cm", null)
                        .build();
                heightPickView.setNPicker(heightPickList, decimalPickList, null);
                // Opens on the index computed in initData, not on the value already shown in
                // heightText.
                heightPickView.setSelectOptions(defaultBabyHeightPosition);
                heightPickView.show();
                break;
            case R.id.weightText:
                OptionsPickerView weightPickView = new OptionsPickerBuilder(AddHeightWeightActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        weightText.setText(String.valueOf(weightPickList.get(option1))+ decimalPickList.get(option2));
                        checkStatus();
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("体重")//标题
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleColor(Color.WHITE)//标题文字颜色
                        .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                        .setCancelColor(Color.WHITE)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                        .isDialog(false)//是否显示为对话框样式
                        .setLabels(null, "kg", null)
                        .build();
                weightPickView.setNPicker(weightPickList, decimalPickList, null);
                // Same pattern as height, with weightPickList starting at 1, so index 0 is 1 kg.
                weightPickView.setSelectOptions(defaultBabyWeightPosition);
                weightPickView.show();
                break;
            case R.id.weightMotherText:
                OptionsPickerView weightMotherPickView = new OptionsPickerBuilder(AddHeightWeightActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        weightMotherText.setText(String.valueOf(weightMotherPickList.get(option1))+ decimalPickList.get(option2));
                        checkStatus();
                        // Only the whole-number index is stored; initData reads it on the next
                        // screen start, so reopening the picker on this screen still uses the
                        // index loaded at start.
                        SharedPreUtil.getInstance().setRecordMatherWeightPosition(""+option1);
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("体重")//标题
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleColor(Color.WHITE)//标题文字颜色
                        .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                        .setCancelColor(Color.WHITE)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                        .isDialog(false)//是否显示为对话框样式
                        .setLabels(null, "kg", null)
                        .build();
                weightMotherPickView.setNPicker(weightMotherPickList, decimalPickList, null);
                weightMotherPickView.setSelectOptions(defaultMatherWeightPosition);
                weightMotherPickView.show();
                break;
            case R.id.tempMotherRel:
                OptionsPickerView temperatureMotherPickView = new OptionsPickerBuilder(AddHeightWeightActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        tempMotherText.setText(String.valueOf(tempMotherList.get(option1))+ decimalPickList.get(option2));
                        checkStatus();
                        // Stored the same way as mother weight; the decimal choice is not
                        // remembered.
                        SharedPreUtil.getInstance().setRecordMatherTempPosition(""+option1);
                    }

                    @Override
                    public void onOptionsSelectCancel() {

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("体温")//标题
                        .setTitleSize(15)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleColor(Color.WHITE)//标题文字颜色
                        .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                        .setCancelColor(Color.WHITE)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_pink))//标题背景颜色
                        .isDialog(false)//是否显示为对话框样式
                        .setLabels(null, "℃", null)
                        .build();
                temperatureMotherPickView.setNPicker(tempMotherList, decimalPickList, null);
                temperatureMotherPickView.setSelectOptions(defaultMatherTempPosition);
                temperatureMotherPickView.show();
                break;
            case R.id.submitImage2:
                // checkStatus is recomputed here so submit proceeds only if a visible row
                // currently holds a value.
                if (checkStatus()) loadNetSubmit();
                break;
        }
    }



    /**
     * @功能描述:集中检查空，返回是否需要提交
     */
    public boolean checkStatus() {
        // A row counts only when it is visible and its text is non-empty. With status "1" only
        // weightMotherRel is visible, so an empty mother weight gives false and hides the submit
        // image.
        boolean needChange = (weightRel.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(weightText.getText().toString())) ||
                (heightRel.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(heightText.getText().toString()))||
                (weightMotherRel.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(weightMotherText.getText().toString()))||
                (tempMotherRel.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(tempMotherText.getText().toString()));
        changeBtnStatus(needChange);
        return needChange;
    }

    /**
     * @功能描述:改变submit图片
     */
    public void changeBtnStatus(boolean needChange) {
        // GONE removes the submit image from the layout, so it can't be clicked while nothing is
        // filled.
        if (needChange) {
            submitImage2.setVisibility(View.VISIBLE);
        } else {
            submitImage2.setVisibility(View.GONE);
        }
    }

    /**
     * @功能描述:提交修改
     */
    public void loadNetSubmit() {
        //按用户状态检查必填数据
        if("0".equals(SharedPreUtil.getInstance().getPreUserStatus())){
            // Status "0" needs mother weight or temperature, "1" needs mother weight, "2" needs
            // baby height, baby weight or mother weight; other statuses skip this check.
            if(StringUtils.isEmpty(weightMotherText.getText().toString())&&StringUtils.isEmpty(tempMotherText.getText().toString())){
                mSVProgressHUD.showInfoWithStatus("请添加体重或体温数据");
                return;
            }
        }else if("1".equals(SharedPreUtil.getInstance().getPreUserStatus())){
            if(StringUtils.isEmpty(weightMotherText.getText().toString())){
                mSVProgressHUD.showInfoWithStatus("请添加体重数据");
                return;
            }
        }else if("2".equals(SharedPreUtil.getInstance().getPreUserStatus())){
            if(StringUtils.isEmpty(heightText.getText().toString())&&
                    StringUtils.isEmpty(weightText.getText().toString())&&StringUtils.isEmpty(weightMotherText.getText().toString())){
                mSVProgressHUD.showInfoWithStatus("请添加身高或体重数据");
                return;
            }
        }
        // A date is required for every status; an edit with an empty record time stops here.
        if(StringUtils.isEmpty(timeText.getText().toString())) {
            mSVProgressHUD.showInfoWithStatus("请选择时间");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("time", timeText.getText().toString());
        hashMap.put("babyid", babyid);
        // The userid key carries the value of appContext.getToken().
        hashMap.put("userid", appContext.getToken());
        //判断是否有体温
        if(!StringUtils.isEmpty(tempMotherText.getText().toString())) {
            // Temperature and height are added whenever their text is non-empty, whatever the
            // status; text from pickers or pre-fill such as "36.5" parses as a float.
            hashMap.put("temperature",Float.parseFloat(tempMotherText.getText().toString()));
        }
        //判断是否有身高
        if(!StringUtils.isEmpty(heightText.getText().toString())) {
            hashMap.put("height",Float.parseFloat(heightText.getText().toString()));
        }
        // The status is read as a number here; a status other than 0, 1 or 2 sends no weight key
        // at all.
        switch (StringUtils.getIntFromString(SharedPreUtil.getInstance().getPreUserStatus())){
            case 0:
                if(!StringUtils.isEmpty(weightMotherText.getText().toString())){
                    hashMap.put("weight",Float.parseFloat(weightMotherText.getText().toString()));
                }
                break;
            case 1:
                if(!StringUtils.isEmpty(weightMotherText.getText().toString())){
                    hashMap.put("weight",Float.parseFloat(weightMotherText.getText().toString()));
                }
                break;
            // Only status 2 sends two weights: the mother row as "mweight" and the baby row as
            // "weight".
            case 2:
                if(!StringUtils.isEmpty(weightMotherText.getText().toString())){
                    hashMap.put("mweight",Float.parseFloat(weightMotherText.getText().toString()));
                }
                if(!StringUtils.isEmpty(weightText.getText().toString())){
                    hashMap.put("weight",Float.parseFloat(weightText.getText().toString()));
                }
                break;
        }
        // The map is serialized to JSON and sent; the result arrives in the ModelBackInter
        // callback.
        URLManager.getInstance().getURLDiaryBabyHeightWeightSave(appContext.gson.toJson(hashMap), new ModelBackInter() {
            @Override
            public void success(String result) {
                StatusMain status = appContext.gson.fromJson(result, StatusMain.class);
                // Code 0 is treated as success; any other code shows the server message and keeps
                // the screen open.
                if (status.getCode() == 0) {
                    // Event 520 is posted for any EventBus subscriber, and today's date is stored
                    // as the last record time.
                    EventBus.getDefault().post(new MessageEvent(520));
                    mSVProgressHUD.showSuccessWithStatus(status.getMsg());
                    SharedPreUtil.getInstance().setWeightRecordTime(StringUtils.getCurrentTimeType(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 500 ms the screen leaves through the back path, so a new
                            // record opened with key0 "0" still goes on to the chart.
                            onViewClicked(barBack);
                        }
                    },500);
                } else {
                    mSVProgressHUD.showErrorWithStatus(status.getMsg());
                }
            }

            @Override
            public void error(String exception) {
                // The error text from the callback is shown as is and the screen stays open for
                // another try.
                mSVProgressHUD.showErrorWithStatus(exception);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same route as the bar back button, including the chart
        // jump.
        onViewClicked(barBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one given to onPageEnd in onPause for the page
        // time to be paired.
        MobclickAgent.onPageStart("添加身高体重添加页面");
        MobclickAgent.onResume(this);           //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加身高体重添加页面");
        MobclickAgent.onPause(this);
    }

}
