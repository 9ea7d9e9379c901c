/*
 * Lets the user request account deletion: the confirm button opens a yes/no dialog, and choosing
 * yes shows a progress indicator and posts to the URL from getPostAccountLogoutUrl, built from the
 * app token, client id and version name. Any response replaces the indicator with a "received"
 * notice and closes the screen half a second later. An error shows a failure notice and keeps the
 * screen open so the user can retry. The title bar back button only finishes the activity.
 */
package com.jaldera.womanhelper.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.ZyDialog;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

public class DeleteAccountActivity extends BaseActivity{
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        // Must be set before the request runs, because loadNetAccountLogout reads the token
        // through appContext.
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);
        // This button is wired by hand here, while barBack and barTitle are bound by ButterKnife.
        Button confirmButton = (Button) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener((View view) ->  new ZyDialog(this,false,
        "注销账户?", "点击确定注销后，会由工作人员审核无误后彻底删除您的账户信息", "确定",
        "取消", new ZyDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                // Both network callbacks replace this progress status with an info message, so it
                // never stays on screen after a reply or an error.
                mSVProgressHUD.showWithStatus("提交申请中");
                loadNetAccountLogout();
            }

            @Override
            public void onNoClick() {

            }}).showDialog());
    }

    @OnClick({R.id.barBack})
    public void back(){
        finish();
    }

    /**
     * Sends the deletion request with a null body; everything the server needs is carried in the
     * URL.
     */
    private void loadNetAccountLogout() {
        String url = URLManager.getInstance().getPostAccountLogoutUrl(appContext.TOKEN,
                DeviceManager.getInstance().getCilentID(),
                DeviceManager.getInstance().getAppVersionName());

        VolleyUtils.getInstance().postContent(url, null ,new StringCallBack() {
            @Override
            public void getStringData(String data) {
                Log.i("234234", "loadNetAccountLogout = "+data);
                DeleteAccountActivity.this.mSVProgressHUD.showInfoWithStatus("已收到注销申请");
                // The close is delayed by 500 ms so the "received" notice shows before the
                // activity finishes.
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        DeleteAccountActivity.this.finish();
                    }
                }, 500);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void errorMsg(String msg) {
                Log.i("234234", "errorMsg = "+msg);
                DeleteAccountActivity.this.mSVProgressHUD.showInfoWithStatus("注销申请提交失败，请稍后重试");
            }
        });

    }
}
