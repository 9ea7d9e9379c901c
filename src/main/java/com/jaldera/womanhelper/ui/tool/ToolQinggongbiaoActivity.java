package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 清宫表看男女：按妈妈受孕时的虚岁（18-45）和受孕农历月份（1-12）查传统清宫图，只供娱乐参考
 */
public class ToolQinggongbiaoActivity extends BaseActivity {

    private static final int MIN_AGE = 18;

    /** 清宫图：每行一个虚岁（18 岁起），每行第 n 个字为农历 n 月受孕的结果 */
    private static final String[] TABLE = {
            "女男女男男男男男男男男男", // 18岁
            "男女男女女男男男男男女女", // 19岁
            "女男女男男男男男男女男男", // 20岁
            "男女女女女女女女女女女女", // 21岁
            "女男男女男女女男女女女女", // 22岁
            "男男男女男男女女女男男女", // 23岁
            "男女女男男女男女男男女男", // 24岁
            "女男女男女女男女男男男男", // 25岁
            "男女男女女男女男女女女女", // 26岁
            "女男女男女女男男男男女男", // 27岁
            "男女男女女女男男男男女女", // 28岁
            "女男女女男男男男男女女女", // 29岁
            "男女女女女女女女女女男男", // 30岁
            "男女男女女女女女女女女男", // 31岁
            "男女男女女女女女女女女男", // 32岁
            "女男女男女女女男女女女男", // 33岁
            "男女男女女女女女女女男男", // 34岁
            "男男女男女女女男女女男男", // 35岁
            "女男男女男女女女男男男男", // 36岁
            "男女男男女男女男女男女男", // 37岁
            "女男女男男女男女男女男女", // 38岁
            "男女男男男女女男女男女女", // 39岁
            "女男女男女男男女男女男女", // 40岁
            "男女男女男女男男女男女男", // 41岁
            "女男女男女男女男男女男女", // 42岁
            "男女男女男女男女男男男男", // 43岁
            "男男女男男男女男女男女女", // 44岁
            "女男男女女女男女男女男男"  // 45岁
    };

    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.ageEdit)
    EditText ageEdit;
    @BindView(R.id.monthEdit)
    EditText monthEdit;
    @BindView(R.id.submitText)
    TextView submitText;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_qinggongbiao);
        ButterKnife.bind(this);
        barTitle.setText("清宫表看男女");
    }

    public void showSex() {
        String ageString = ageEdit.getText().toString();
        String monthString = monthEdit.getText().toString();
        if (StringUtils.isEmpty(ageString) || StringUtils.isEmpty(monthString)) {
            mSVProgressHUD.showInfoWithStatus("请补全参数");
            return;
        }
        int age = StringUtils.getIntFromString(ageString);
        int month = StringUtils.getIntFromString(monthString);
        if (age < MIN_AGE || age >= MIN_AGE + TABLE.length) {
            mSVProgressHUD.showInfoWithStatus("清宫表只适用于18-45岁（虚岁）");
            return;
        }
        if (month < 1 || month > 12) {
            mSVProgressHUD.showInfoWithStatus("请填写1-12的农历月份");
            return;
        }
        sexText.setText("清宫表结果：" + TABLE[age - MIN_AGE].charAt(month - 1) + "宝");
        sexText.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.shareImage, R.id.closeImage, R.id.submitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImage:
                Share.getInstance().setDefaultData(this, appContext);
                Share.getInstance().setHiddenJubao();
                Share.getInstance().getPopupWindow(shareImage);
                break;
            case R.id.closeImage:
                close();
                break;
            case R.id.submitText:
                showSex();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.pageStart("tool_qinggongbiao");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_qinggongbiao");
        AnalyticsTracker.pause(this);
    }
}
