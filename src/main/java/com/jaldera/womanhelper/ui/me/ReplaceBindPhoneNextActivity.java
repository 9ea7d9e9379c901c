/*
 * Second step of changing the bound phone: it takes the phone number and verification code passed
 * in the Intent, asks for a password twice, and sends them with the user id, the device id and a
 * sign value to the phone-bind URL. registerButton checks the two password fields and only then
 * calls loadNetPhoneBind. The reply is parsed as StatusMain. On code 0 the new phone and password
 * are saved and the screens are closed through AppManager after a short delay.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.umeng.analytics.MobclickAgent;

public class ReplaceBindPhoneNextActivity extends BaseActivity {
    /**
     * 登录电话
     */
    private String phone;
    /**
     * 验证码
     */
    private String checkCode;


    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.pwEdit)
    EditText pwEdit;
    @BindView(R.id.pwEditClearImage)
    ImageView pwEditClearImage;
    @BindView(R.id.pwRepeatEdit)
    EditText pwRepeatEdit;
    @BindView(R.id.repeatPwEditClearImage)
    ImageView repeatPwEditClearImage;
    @BindView(R.id.registerButton)
    TextView registerButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_next);
        // Binding must come before initData, which writes to barTitle and barRight.
        // ButterKnife.bind also attaches the click listeners from
        // ReplaceBindPhoneNextActivity_ViewBinding, so registerButton and back can only fire after
        // this call.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {

        barTitle.setText("绑定新手机号");
        barRight.setVisibility(View.INVISIBLE);

        // key0 carries the new phone and key1 the verification code. Both are read once here and
        // reused unchanged by loadNetPhoneBind.
        phone = getIntent().getStringExtra("key0");
        checkCode = getIntent().getStringExtra("key1");
    }




    /**
     * 发送 网络请求 绑定电话
     */
    public void loadNetPhoneBind() {
        mSVProgressHUD.showWithStatus("绑定中");

        // Every parameter goes into the URL built by URLManager, which is why putContent gets a
        // null body. The password fields are read at send time, after registerButton has checked
        // that they match.
        String url = URLManager.getInstance().getURLPhoneBind(
                SharedPreUtil.getInstance().getUsid(),
                phone, //手机号
                checkCode, //验证码
                pwEdit.getText().toString(), //密码
                pwRepeatEdit.getText().toString(), //密码重复
                DeviceManager.getInstance().getMID(),
                URLManager.getInstance().getRegisterSign()
        );

        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String json) {
                mSVProgressHUD.dismiss();

                // The reply is parsed with the application's shared Gson. Only code 0 counts as
                // success; any other code shows the server's message and leaves the screen open
                // for another try.
                StatusMain mainBean = appContext.gson.fromJson(json, StatusMain.class);
                Log.i("loadNetPhoneBind", "打印绑定结果：" + mainBean.getMsg() + mainBean.getCode());

                if (mainBean.getCode() == 0) {
                    // The stored login phone and password are replaced only after the server
                    // confirms, so a failed bind leaves the saved credentials as they were.
                    SharedPreUtil.getInstance().setLoginPhone(phone);
                    SharedPreUtil.getInstance().setLoginPw(pwEdit.getText().toString());

                    mSVProgressHUD.showSuccessWithStatus(mainBean.getMsg());
                    // The 1500 ms delay keeps the success message visible before finishAllActivity
                    // and finish close the screens. A Handler built without a Looper argument
                    // posts to the looper of the thread creating it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppManager.getAppManager().finishAllActivity();
                            finish();
                        }
                    }, 1500);

                } else {
                    mSVProgressHUD.showErrorWithStatus(mainBean.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }

            @Override
            public void errorMsg(String str) {
                // A failed request shows a generic network message and clears no fields, so the
                // user can tap the button again.
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }
        });
    }

    /************************************************************************************************================= 点击事件 ===============*/

    @OnClick(R.id.registerButton)
    public void registerButton() {
        // The checks run in order and stop at the first failure: each field must pass
        // StringUtils.isHavePw, then the two must be equal. For example, '123456' and '123457' can
        // each pass alone but still fail the equality test.
        if (!StringUtils.isHavePw(pwEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位密码");
            return;
        }
        if (!StringUtils.isHavePw(pwRepeatEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位重复密码");
            return;
        }
        if (!pwEdit.getText().toString().equals(pwRepeatEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("密码不相同");
            return;
        }

        loadNetPhoneBind();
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
        // The page name given to onPageStart must match the one in onPageEnd so that Umeng
        // analytics can pair the two calls and time the visit.
        MobclickAgent.onPageStart("绑定电话设置密码页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定电话设置密码页");
        MobclickAgent.onPause(this);
    }
}
