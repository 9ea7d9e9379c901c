/*
 * Screen for entering a new phone number and a verification code, built on the register layout.
 * Tapping the get-code control saves the number to shared preferences, locks the phone field and
 * sends a GET request; the server's JSON status is shown in the progress HUD. MessageEvents
 * delivered on the main thread then update that control with countdown text and, at the end,
 * restore its label and unlock the field. Tapping next validates both fields and opens
 * ReplaceBindPhoneNextActivity with the phone and the code.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplaceBindPhoneActivity extends BaseActivity {


    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.checkCodeEdit)
    EditText checkCodeEdit;
    @BindView(R.id.phoneEditClear)
    ImageView phoneEditClear;
    @BindView(R.id.checkCodeEditClear)
    ImageView checkCodeEditClear;
    @BindView(R.id.getCheckCodeText)
    TextView getCheckCodeText;
    @BindView(R.id.nextText)
    TextView nextText;
    /**
     * Obtained in onCreate and used only to toggle the soft keyboard when a code is requested.
     */
    private InputMethodManager imm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        // Registered here so that Event receives MessageEvents; onDestroy undoes this.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initData();
    }

    public void initData() {
        barTitle.setText("绑定新手机号");
        barRight.setVisibility(View.INVISIBLE);
        // When appContext.timering is set, the number stored under registerPhone, which this
        // screen writes when a code is requested, is restored and the field is locked.
        if (appContext.timering) {
            phoneEdit.setText(SharedPreUtil.getInstance().getValByKeyFromShared("registerPhone"));
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
        }
    }
    /**
     * 加载获取验证码字符串请求
     */
    public void loadGetCheckCode(String phone) {
        final String url = URLManager.getInstance().getURLRegisterCheckCode(phone);
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String data) {
                StatusMain mime = appContext.gson.fromJson(data, StatusMain.class);
                // Code 0 is shown as a success; any other code shows the server's msg as an error.
                if (mime.getCode() == 0) {
                    mSVProgressHUD.showSuccessWithStatus(mime.getMsg());
                } else {
                    mSVProgressHUD.showErrorWithStatus(mime.getMsg());

                }
            }

            @Override
            public void errorMsg(String msg) {
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }

            @Override
            public void getBimtapData(Bitmap data) {

            }
        });

    }

    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.nextText)
    public void nextText() {
        // Checks run in order and stop at the first failure: the phone must pass
        // StringUtils.isHave, then the code must be non-empty. A code made only of spaces passes
        // this check.
        if (!StringUtils.isHave(phoneEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请正确填写手机号");
        } else if ("".equals(checkCodeEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请填写验证码");
        } else {//已填写验证码
            // Passes the phone and then the code as the extra arguments of
            // BaseActivity.startActivity.
            startActivity(ReplaceBindPhoneNextActivity.class, null, phoneEdit.getText().toString(),checkCodeEdit.getText().toString());
        }
    }
    @OnClick(R.id.getCheckCodeText)
    public void getCheckCodeText() {
        if (StringUtils.isHave(phoneEdit.getText().toString())) {
            // The request is sent only when appContext.getDownTime() returns true; otherwise the
            // tap does nothing and shows no message. The number is saved and the field locked
            // before the request, so the locked value is the one that was sent.
            if (appContext.getDownTime()) {
                SharedPreUtil.getInstance().saveToSharedSmall("registerPhone", phoneEdit.getText().toString());
                phoneEdit.setFocusable(false);
                phoneEdit.setFocusableInTouchMode(false);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                loadGetCheckCode(phoneEdit.getText().toString());
            }
        } else {
            mSVProgressHUD.showInfoWithStatus("请正确填写电话号");
        }
    }
    /**
     * eventBus事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Type 0 carries the text for the get-code control, and type 1 restores its label and
        // makes the phone field editable again; other types are ignored. Type 0 needs non-null
        // data because toString is called on it.
        switch (event.getType()) {
            case 0://倒计时
                getCheckCodeText.setText(event.getData().toString());
                break;
            case 1://倒计时结束
                getCheckCodeText.setText(R.string.register_check_code_get);
                //可以点击电话号输入框
                phoneEdit.setFocusable(true);
                phoneEdit.setFocusableInTouchMode(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so that MobclickAgent can pair them;
        // change both together.
        MobclickAgent.onPageStart("绑定电话页"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定电话页"); //统计页面
        MobclickAgent.onPause(this);
    }
}
