/*
 * First step of changing the bound phone: it shows the current phone passed in the Intent and asks
 * for the account password. nextText checks the password and calls checkPw, which sends the phone,
 * the password and device details as a JSON body to the phone-login URL. A reply parsed as
 * LoginMain with code 0 opens ReplaceBindPhoneActivity; any other code reports a wrong password.
 * The activity also adds itself to AppManager, the same manager whose finishAllActivity the later
 * bind screen calls on success.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.login.LoginMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ReplacePhoneCheckPwActivity extends BaseActivity {
    /**
     * Assigned in onCreate. checkPw and its callback take Gson from it, so no request may start
     * before onCreate has run.
     */
    private AppContext appContext;

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.pwEdit)
    EditText pwEdit;
    @BindView(R.id.nextText)
    TextView nextText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_phone_check_pw);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);

        // Registering here lets AppManager reach this screen later; the bind step calls
        // finishAllActivity on the same manager after a successful bind.
        AppManager.getAppManager().addActivity(this);
        initData();
    }

    public void initData() {
        barTitle.setText("验证当前账号");
        barRight.setVisibility(View.INVISIBLE);

        // key0 is the current phone. It only fills phoneEdit, and checkPw reads the phone back
        // from that field, so any edit to the field changes what is sent.
        String phone = getIntent().getStringExtra("key0");
        phoneEdit.setText(phone);
    }



    /************************************************************************************************================= 点击事件 ===============*/


    /**
     * 点击下一步
     */
    @OnClick(R.id.nextText)
    public void nextText() {
        // Only the password is checked before sending; the phone is taken from the prefilled field
        // as it stands.
        if (!StringUtils.isHavePw(pwEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-16位密码");
            return;
        }

        // 发送网络请求验证密码
        checkPw();
    }


    /**
     * 验证密码
     */
    public void checkPw() {
        mSVProgressHUD.showWithStatus("验证中");
        String url = URLManager.getInstance().getURLLoginPhone();

        // Gson turns this map into a JSON object, so each key below becomes a field of the request
        // body, for example {'phone':..., 'password':..., 'sign':...}.
        HashMap<String, String> pw = new HashMap();
        pw.put("phone", phoneEdit.getText().toString());
        pw.put("password", pwEdit.getText().toString());
        pw.put("sign", URLManager.getInstance().getRegisterSign());
        pw.put("device", DeviceManager.getInstance().getDeviceName());
        pw.put("devicetoken", "");
        pw.put("iosversion", DeviceManager.getInstance().getDeviceVersion());
        pw.put("idfa", DeviceManager.getInstance().getLocalMac());
        pw.put("mid", DeviceManager.getInstance().getMID());
        pw.put("clientid", DeviceManager.getInstance().getCilentID());
        pw.put("version", DeviceManager.getInstance().getAppVersionName());
        String json = appContext.gson.toJson(pw);

        VolleyUtils.getInstance().putContent(url, json, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                mSVProgressHUD.dismiss();

                LoginMain mainBean = appContext.gson.fromJson(json, LoginMain.class);
                // Only code 0 moves on. Every other code is reported as a wrong password, whatever
                // message the server returned.
                int code = mainBean.getCode();

                if (code == 0) {
                    // No finish() is called here, and the entered fields keep their values.
                    startActivity(ReplaceBindPhoneActivity.class, null);
                } else {
                    mSVProgressHUD.showErrorWithStatus("密码不正确");
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String str) {
                // The progress indicator is dismissed before the error is shown, and the fields
                // keep their input for a retry.
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showErrorWithStatus("网络异常");
            }
        });
    }


    /**
     * 返回
     */
    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("更换手机验证密码页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("更换手机验证密码页");
        MobclickAgent.onPause(this);
    }
}
