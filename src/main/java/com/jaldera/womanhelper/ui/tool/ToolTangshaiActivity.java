/*
 * Reads two numbers from afpEdit and hcgEdit and, on submit, maps them to one of several fixed
 * labels shown in sexText inside resultLinear. The decision compares each value with 1 and, in the
 * two branches with hcg below 1, also with 0.5. Share and close work as on the other tool screens,
 * but close posts no EventBus message first.
 */
package com.jaldera.womanhelper.ui.tool;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.util.StringUtils;

public class ToolTangshaiActivity extends BaseActivity {

  @BindView(R.id.barTitle)
  TextView barTitle;
  @BindView(R.id.afpEdit)
  EditText afpEdit;
  @BindView(R.id.hcgEdit)
  EditText hcgEdit;
  @BindView(R.id.submitText)
  TextView submitText;
  @BindView(R.id.sexText)
  TextView sexText;
  @BindView(R.id.resultLinear)
  LinearLayout resultLinear;
  @BindView(R.id.shareImage)
  ImageView shareImage;
  @BindView(R.id.closeImage)
  ImageView closeImage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tool_tangshai);
    // Must run before initData, which sets barTitle.
    ButterKnife.bind(this);

    initData();
  }

  public void initData() {
    barTitle.setText("唐筛看男女");
  }

  public void showSex() {
    String afpString = afpEdit.getText().toString();
    String hcgString = hcgEdit.getText().toString();

    // If either field is empty, a prompt is shown through mSVProgressHUD and the method returns;
    // the result row stays as it was.
    if (StringUtils.isEmpty(afpString) || StringUtils.isEmpty(hcgString)) {
      mSVProgressHUD.showInfoWithStatus("请补全参数");
      return;
    }

    // Text that is not a number, such as a lone ".", makes parseFloat throw NumberFormatException,
    // which is caught here and handled like an empty field.
    float afp;
    float hcg;
    try {
      afp = Float.parseFloat(afpString);
      hcg = Float.parseFloat(hcgString);
    } catch (NumberFormatException e) {
      mSVProgressHUD.showInfoWithStatus("请补全参数");
      return;
    }

    String sex = "男宝女宝无法确定";
    // A value of exactly 1 in either field overrides every other branch; for example, afp 1.0 with
    // hcg 2.5 still gives the undecided label.
    if (afp == 1 || hcg == 1) {
      sex = "男宝女宝无法确定";
    } else if (afp > 1 && hcg > 1) {
      sex = "男宝可能性大";
    } else if (afp < 1 && hcg < 1) {
      // 0.5 is exact in float, so typing 0.5 matches this test. With afp 0.8: hcg 0.5 gives the
      // undecided label, hcg 0.7 the next label, and hcg 0.3 the last one.
      if (hcg == 0.5) {
        sex = "男宝女宝无法确定";
      } else if (hcg > 0.5) {
        sex = "可能是女宝";
      } else {
        sex = "女宝可能性大";
      }
    } else if (afp > 1 && hcg < 1) {
      if (hcg == 0.5) {
        sex = "男宝女宝无法确定";
      } else if (hcg > 0.5) {
        sex = "可能是男宝";
      } else {
        sex = "有95%的可能是男宝";
      }
    } else if (afp < 1 && hcg > 1) {
      sex = "有95%的可能是女宝";
    } else {
      sex = "";
    }

    sexText.setText(sex);
    // Made visible only after a full computation; nothing in this class hides it again.
    resultLinear.setVisibility(View.VISIBLE);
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
    AnalyticsTracker.pageStart("tool_tangshai");
    AnalyticsTracker.resume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsTracker.pageEnd("tool_tangshai");
    AnalyticsTracker.pause(this);
  }
}
