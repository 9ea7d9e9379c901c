/*
 * Lets the user change their password. onCreate binds the views and sets the title bar. A tap on
 * the submit button checks the three fields in order, and only when all pass does loadNetModifyPw
 * send them to the server with the stored token and device details. On result code 0 the new
 * password is saved to shared preferences and the screen closes 1.5 seconds later; on any other
 * code the server's message is shown. onResume and onPause report the page to analytics.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

public class MeUserInfoModifyActivity extends BaseActivity {
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.newEdit)
    EditText newEdit;
    @BindView(R.id.newEditClearImage)
    ImageView newEditClearImage;
    @BindView(R.id.oldEdit)
    EditText oldEdit;
    @BindView(R.id.oldEditClearImage)
    ImageView oldEditClearImage;
    @BindView(R.id.okEdit)
    EditText okEdit;
    @BindView(R.id.okEditClearImage)
    ImageView okEditClearImage;
    @BindView(R.id.submitButton)
    TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_modify_pw);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initData must follow binding because it uses barTitle.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        barTitle.setText("修改密码");
        // INVISIBLE rather than GONE keeps the right slot's space, so the title bar keeps its
        // layout.
        barRight.setVisibility(View.INVISIBLE);
    }


    /**
     * Each check returns at its first failure, so only one error shows at a time, in this order:
     * old password, new password, confirmation, then whether they match.
     */
    @OnClick(R.id.submitButton)
    public void submitButton() {
        //不通过验证
        if (!StringUtils.isHavePw(oldEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位旧密码");
            return;
        }
        if (!StringUtils.isHavePw(newEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位新密码");
            return;
        }

        if (!StringUtils.isHavePw(okEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("请输入6-12位确认密码");
            return;
        }
        // Exact string comparison, so "abc123" and "abc123 " count as different.
        if (!newEdit.getText().toString().equals(okEdit.getText().toString())) {
            mSVProgressHUD.showErrorWithStatus("新密码和确认密码不相同");
            return;
        }
        loadNetModifyPw();
    }

    ///修改密码
    public void loadNetModifyPw() {
        mSVProgressHUD.showWithStatus("修改中");
        // All three field texts are read at this moment, together with the token, client id and
        // app version.
        String url = URLManager.getInstance().getURLPwModify(AppContext.TOKEN,
                oldEdit.getText().toString(),
                newEdit.getText().toString(),
                okEdit.getText().toString(),
                DeviceManager.getInstance().getCilentID(),
                DeviceManager.getInstance().getAppVersionName());
        VolleyUtils.getInstance().putContent(url, null, new StringCallBack() {
            @Override
            public void getStringData(String response) {
                mSVProgressHUD.dismiss();
                // A code of 0 means success; any other code shows the server message and leaves
                // the screen open.
                StatusMain bean = appContext.gson.fromJson(response, StatusMain.class);
                if (bean.getCode() == 0) {
                    // newEdit is read again when the response arrives, so the saved value is
                    // whatever the field holds then, not necessarily what was sent.
                    SharedPreUtil.getInstance().setLoginPw(newEdit.getText().toString());
                    mSVProgressHUD.showSuccessWithStatus(bean.getMsg());
                    // The 1500 ms delay lets the success message stay visible before the activity
                    // finishes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MeUserInfoModifyActivity.this.finish();
                        }
                    }, 1500);
                } else {
                    mSVProgressHUD.showErrorWithStatus(bean.getMsg());
                }
            }

            @Override
            public void errorMsg(String msg) {
                // On a network failure the screen stays open with the fields intact, so the user
                // can submit again.
                mSVProgressHUD.showInfoWithStatus("网络异常");
            }

            // Nothing to do here because this request only returns text.
            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    @OnClick(R.id.barBack)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in pageStart and pageEnd so the two calls pair up.
        AnalyticsTracker.pageStart("me_password_modify");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("me_password_modify");
        AnalyticsTracker.pause(this);
    }
}
