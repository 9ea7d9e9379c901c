/*
 * Collects a newborn's name, birthday and sex and the user's relation to the baby, and allows
 * submission only once name, birthday and sex are all filled. The name watcher and both picker
 * callbacks call checkSubmitStatus, which swaps the inactive and active submit images and sets
 * isSubmitAllow. onViewClicked dispatches every click and checks that flag before submitting.
 * changeStatusAndcreateBaby sends the collected values as one JSON request, and its callback posts
 * a what 0 or what 1 message to handler, which either dismisses the progress display and opens the
 * main screen or shows the failure text.
 */
package com.jaldera.womanhelper.ui.statuschoice.newPerson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelImpl;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 实现刚生了宝宝女士的fragment类
 */

public class NewPPregedFrag extends Fragment {
    /**
     * Captured in onAttach and used for system services, pickers, progress displays and
     * navigation, so those calls need the fragment to be attached.
     */
    protected Activity mActivity;
    @BindView(R.id.birthdayText)
    TextView birthdayText;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.relativeMotherText)
    TextView relativeMotherText;
    @BindView(R.id.relativeFatherText)
    TextView relativeFatherText;
    @BindView(R.id.relativeLinear)
    LinearLayout relativeLinear;

    /**
     * Guards the submit click; only checkSubmitStatus changes it.
     */
    private boolean isSubmitAllow = false;
    /**
     * 1 matches the mother option and 2 the father option as set in onViewClicked, so mother is
     * the default.
     */
    private int relation = 1;
    /**
     * Stays 0 until the sex picker confirms, then becomes 1 for 男 and 2 for any other choice.
     */
    private int sex = 0;
    private ArrayList<String> sexList = new ArrayList<>();
    private AppContext appContext;
    private SVProgressHUD mSVProgressHUD;

    /**
     * Created by mHandler and closed by hudDismiss; null until the first loading message arrives.
     */
    KProgressHUD hud;
    /**
     * Submission moves on only when both this flag and createBabyData are true. The one request
     * that changes the status and creates the baby sets both when it succeeds.
     */
    private boolean daibanData;
    private boolean createBabyData;

    @BindView(R.id.submitImage)
    ImageView submitImage;
    @BindView(R.id.submitImage2)
    ImageView submitImage2;
    @BindView(R.id.nameEdit)
    EditText nameEdit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so mActivity is already set for the SVProgressHUD constructor.
        appContext = (AppContext) getActivity().getApplication();
        mSVProgressHUD = new SVProgressHUD(mActivity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_p_choice_preged_frag, container, false);
        // Binding must come before initEvent, which adds a watcher to nameEdit and would otherwise
        // hit a null field.
        ButterKnife.bind(this, view);
        initData();
        initEvent();
        return view;
    }

    /**
     * Called from onCreateView, which runs again each time the view is recreated, so the list
     * is cleared before the options are added. Picker position 0 is always 男 because it is added
     * first.
     */
    public void initData() {
        sexList.clear();
        sexList.add("男");
        sexList.add("女");
    }

    public void initEvent() {
        // Only afterTextChanged does work, so the submit state is re-evaluated once per edit,
        // after the text has been updated.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitStatus();
            }
        });
    }

    @OnClick({R.id.birthdayText, R.id.sexText, R.id.relativeMotherText, R.id.relativeFatherText, R.id.submitImage2})
    public void onViewClicked(View view) {
        // Every handled click closes the soft keyboard before acting.
        hideInput();
        switch (view.getId()) {
            case R.id.birthdayText:
                babyBirthView();
                break;
            case R.id.sexText:
                sexSelect();
                break;
            case R.id.relativeMotherText:
                // The mother and father rows work as a two-way choice: the picked one turns pink
                // with the selected icon, the other turns grey with the unselected icon, and
                // relation records the pick.
                relativeMotherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_y, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_n, 0, 0, 0);
                relation = 1;
                break;
            case R.id.relativeFatherText:
                relativeMotherText.setTextColor(getResources().getColor(R.color.grey_999999));
                relativeMotherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeMotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_n, 0, 0, 0);
                relativeFatherText.setTextColor(getResources().getColor(R.color.text_pink));
                relativeFatherText.setCompoundDrawablePadding(JUtils.dip2px(10));
                relativeFatherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_change_y, 0, 0, 0);
                relation = 2;
                break;
            case R.id.submitImage2:
                // Tapping is ignored unless checkSubmitStatus last found all three fields filled.
                if (isSubmitAllow) {
                    submitView();
                }
                break;

        }
    }

    /**
     * 检测提交按钮状态
     */
    public void checkSubmitStatus() {
        // Relation is not checked because it always holds a value; sex is judged by its label
        // text, not by the sex code.
        if (StringUtils.isEmpty(nameEdit.getText().toString()) || StringUtils.isEmpty(birthdayText.getText().toString()) || StringUtils.isEmpty(sexText.getText().toString())) {
            // submitImage is the inactive look and submitImage2 the clickable one; after either
            // branch exactly one of them is visible.
            submitImage.setVisibility(View.VISIBLE);
            submitImage2.setVisibility(View.GONE);
            isSubmitAllow = false;
        } else {
            submitImage.setVisibility(View.GONE);
            submitImage2.setVisibility(View.VISIBLE);
            isSubmitAllow = true;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is
        // nothing to hide.
        View v = mActivity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 生日
     */
    public void babyBirthView() {
        Calendar startDate = Calendar.getInstance();
        Calendar dateTemp = Calendar.getInstance();
        dateTemp.setTime(new Date());
        // Calendar months are zero-based and MONTH + 1 is passed straight to set, so the earliest
        // selectable day is seven years back but one month later than the current month; for
        // example month index 4 gives a start at month index 5, and index 11 rolls into January of
        // the following year.
        startDate.set(dateTemp.get(Calendar.YEAR) - 7, dateTemp.get(Calendar.MONTH) + 1, dateTemp.get(Calendar.DATE));
       //创建时间选择器
        TimePickerView timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The birthday is kept only as this formatted text, which is also the value the
                // request sends.
                birthdayText.setText(StringUtils.getYyyyMmDdFromDate(date));
                checkSubmitStatus();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("出生日期")
                .isCyclic(false)
                .setDate(dateTemp)
                .setRangDate(startDate, dateTemp)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker opens on today, shows only year, month and day columns, and limits choice to
        // the range from startDate to today, as set by setType, setDate and setRangDate.
        timePickerView.show();
    }

    public void sexSelect() {
        //选项选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // options1 indexes sexList, so position 0 maps to 男 and code 1, and any other
                // position gives 2.
                String sexStr = sexList.get(options1).toString();
                if ("男".equals(sexStr)) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                sexText.setText(sexStr);
                checkSubmitStatus();
            }

            @Override
            public void onOptionsSelectCancel() {

            }
        })
                .setTitleText("宝宝性别")//标题
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小

                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_pink))
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The list is set after build and the first entry is preselected, so the picker opens on 男
        // even after a different sex was chosen.
        optionsPickerView.setPicker(sexList);
        optionsPickerView.setSelectOptions(0);//选中第一个
        optionsPickerView.show();
    }

    /**
     * 提交按钮
     */
    public void submitView() {

    }

    /**
     * 提交服务器
     */
    private void changeStatusAndcreateBaby() {
        // Every value comes from the current screen state: the name and birthday texts, the sex
        // and relation codes, and the app token under userid.
        Map<String, Object> params = new HashMap<>();
        params.put("pic", "");

        params.put("name", nameEdit.getText().toString());
        params.put("userid", appContext.getToken());
        params.put("birthday", birthdayText.getText().toString());
        params.put("sex", sex);
        params.put("relation", relation);
        params.put("type", 2);
        // The map is sent as one JSON string built with the app's shared Gson; the callback only
        // posts messages, leaving all UI work to handler.
        ModelImpl.getInstance().loadNetChangeStatusPregedAndCreateBaby(appContext.gson.toJson(params), new ModelBackInter() {
            @Override
            public void success(String result) {
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                // Code 0 marks success; any other code sends the server's msg text to handler in a
                // what 1 message.
                if (statusMain.getCode() == 0) {
                    daibanData = true;
                    createBabyData = true;
                    handler.sendEmptyMessage(0);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = statusMain.getMsg();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void error(String result) {
                // Transport errors take the same what 1 path, with the error string as the text
                // shown.
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // Navigation needs both flags true; a what 0 message with either flag false
                    // does nothing.
                    if (daibanData && createBabyData) {
                        hudDismiss();
                        goToMain();
                    }
                    break;

                case 1:
                    // Both flags are reset on failure, so a later success must set them again.
                    daibanData = false;
                    createBabyData = false;
                    hudDismiss();
                    // String.valueOf keeps a null obj from throwing; it shows as the text null.
                    mSVProgressHUD.showInfoWithStatus("" + String.valueOf(message.obj));
                    break;

            }
        }
    };

    /**
     * 关闭hud
     */
    public void hudDismiss() {
        // Any exception from dismiss is caught and ignored, so this can be called whether or not
        // the display is still showing.
        try {
            if (null != hud) {
                hud.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 去首页
     */
    public void goToMain() {
        // The main screen is started first, and then the host activity finishes, which removes it
        // from the back stack.
        appContext.startActivity(MainActivity.class, mActivity);
        mActivity.finish();
    }

    /**
     * 显示加载提示
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissing first keeps at most one progress display on screen when messages repeat;
            // any message shows the spinner, whatever its what value.
            hudDismiss();

            hud = KProgressHUD.create(mActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("正在准备数据")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    };

}
