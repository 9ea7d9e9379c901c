/*
 * Estimates a child's adult height from the parents' heights, typed into two text fields, and a
 * boy/girl choice, then shows the estimate on ToolResultActivity. The choice is held in select.
 * Taps on manLinear and womenLinear set it and also swap the two check images through
 * changeSelectSex. lookResultText runs from the result button and from the editor action on the
 * mother's field. It checks for empty input and for a 50 to 255 range, then applies the formula
 * for the chosen sex.
 */
package com.jaldera.womanhelper.ui.tool;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;

/**
 * 宝宝身高
 */

public class ToolBabyHeightActivity extends BaseActivity {
    private AppContext appContext;
    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.fatherEdit)
    EditText fatherEdit;
    @BindView(R.id.motherEdit)
    EditText motherEdit;
    @BindView(R.id.lookResultText)
    TextView lookResultText;
    @BindView(R.id.manLinear)
    LinearLayout manLinear;
    @BindView(R.id.selectManImage)
    ImageView selectManImage;
    @BindView(R.id.womenLinear)
    LinearLayout womenLinear;
    @BindView(R.id.selectWomenImage)
    ImageView selectWomenImage;

    private InputMethodManager imm;

    /**
     * 0 means boy and 1 means girl. It starts at 0 before any tap and chooses the formula in
     * lookResultText.
     */
    private int select = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_baby_height);
        appContext = (AppContext) getApplication();
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initEvent();
        initData();
    }

    public void initEvent() {
        motherEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The search action or an Enter key in the mother's field runs the same lookup as
                // the button. event is null for plain IME actions, hence the null check. Returning
                // true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    lookResultText();
                    return true;
                }
                return false;
            }
        });
    }

    public void initData() {
        barTitle.setText("宝宝身高");
        Share.getInstance().setDefaultData(this, appContext);
    }

    /**
     * Only swaps the two check images. Callers set select themselves right after calling it.
     */
    public void changeSelectSex(int select) {
        if (select == 0) {
            selectManImage.setImageDrawable(getResources().getDrawable(R.drawable.choice2_yes));
            selectWomenImage.setImageDrawable(getResources().getDrawable(R.drawable.choice2_no));
        } else {
            selectManImage.setImageDrawable(getResources().getDrawable(R.drawable.choice2_no));
            selectWomenImage.setImageDrawable(getResources().getDrawable(R.drawable.choice2_yes));
        }
    }

    @OnClick(R.id.manLinear)
    public void manLinear() {
        changeSelectSex(0);
        select = 0;
    }

    @OnClick(R.id.womenLinear)
    public void womenLinear() {
        changeSelectSex(1);
        select = 1;
    }

    @OnClick(R.id.lookResultText)
    public void lookResultText() {
        // If either field is empty, a toast is shown and the method stops before parsing.
        if (fatherEdit.getText().toString().equals("") || motherEdit.getText().toString().equals("")) {
            Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
        } else {
            String result = "";
            int father = Integer.parseInt(fatherEdit.getText().toString());
            int mother = Integer.parseInt(motherEdit.getText().toString());
            // Heights below 50 or above 255 are refused with a toast. 50 and 255 themselves pass.
            if (father > 255 || mother > 255 || father < 50 || mother < 50) {
                Toast.makeText(this, "身高数据异常", Toast.LENGTH_SHORT).show();
            } else {
                switch (select) {
                    case 0:
                        // Boy: the mean of the two heights times 1.08. Father 175 and mother 160
                        // give 335 * 1.08 / 2 = 180.9, shown as 180.90.
                        double man = (father + mother) * 1.08 / 2;
                        result = "男宝宝身高可能是:" + String.format("%.2f", man) + "厘米";
                        break;
                    case 1:
                        // Girl: the father's height times 0.923, plus the mother's height, halved.
                        // 175 and 160 give (161.525 + 160) / 2 = 160.7625, shown as 160.76.
                        double woman = (father * 0.923 + mother) / 2;
                        result = "女宝宝身高可能是:" + String.format("%.2f", woman) + "厘米";
                        break;
                }
                // The parents' lines reuse the raw field text, not the parsed ints.
                startActivity(ToolResultActivity.class, null, "身高结果",
                        "爸爸身高:" + fatherEdit.getText() + "厘米",
                        "妈妈身高:" + motherEdit.getText() + "厘米", result);
            }
        }
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        Share.getInstance().getPopupWindow(barBack);
    }

    @OnClick(R.id.closeImage)
    public void closeImage() {
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through close(), like closeImage. false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageStart pairs with pageEnd in onPause under the same page name.
        AnalyticsTracker.pageStart("tool_baby_height");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.pageEnd("tool_baby_height");
        AnalyticsTracker.pause(this);
    }
}
