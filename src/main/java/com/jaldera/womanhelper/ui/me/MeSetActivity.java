/*
 * Settings screen that shows the app description and version from the cached config JSON and keeps
 * four on/off switches in step with their preference stores. One shared listener writes each
 * switch change back to its store, and onResume re-reads every store so the switches follow state
 * changed elsewhere. Row clicks open policy pages or the privacy lock scope screen, or start a
 * download that replaces local period records with decrypted, filtered server data.
 * ButterKnife.bind must run before initData, because initData uses the bound fields.
 */
package com.jaldera.womanhelper.ui.me;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.config.ContentConfig;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.bean.netConfig.Data;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.reminder.MensReminderPrefs;
import com.jaldera.womanhelper.reminder.MensReminderScheduler;
import com.jaldera.womanhelper.security.AppLockStore;
import com.jaldera.womanhelper.security.PrivacyLockScopeActivity;
import com.jaldera.womanhelper.security.PrivacyLockStore;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.dortevo.zyswitch.OnSelectListener2;
import com.dortevo.zyswitch.ZySwitch2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeSetActivity extends BaseActivity {

  @BindView(R.id.barBack) LinearLayout barBack;
  @BindView(R.id.barRight) LinearLayout barRight;
  @BindView(R.id.barTitle) TextView barTitle;

  @BindView(R.id.restoreDataText) TextView restoreDataText; //同步数据

  @BindView(R.id.appDescText) TextView appDescText;

  @BindView(R.id.versionText) TextView versionText;

  @BindView(R.id.servicePolicyText) TextView servicePolicyText; //服务协议

  @BindView(R.id.recomSwitch) ZySwitch2 recomSwitch;
  @BindView(R.id.mensReminderSwitch) ZySwitch2 mensReminderSwitch;
  @BindView(R.id.appLockSwitch) ZySwitch2 appLockSwitch;
  @BindView(R.id.privacyLockSwitch) ZySwitch2 privacyLockSwitch;
  @BindView(R.id.privacyLockScopeRow) LinearLayout privacyLockScopeRow;

  /**
   * Parsed once in initData from the stored config JSON; it supplies the app description and, in
   * getPopWin, the help text.
   */
  private ContentConfig contentConfig;

  /**
   * getPopWin treats a non-null value as meaning a popup is shown, and each dismiss in this class
   * sets it back to null.
   */
  private PopupWindow popupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.me_set);
    appContext.setStatusBarColor(this, getResources().getColor(R.color.white), false);
    View decorView = getWindow().getDecorView();
    //设置状态栏黑色字体
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    // Binding has to follow setContentView so the views exist, and come before initData, which
    // uses the bound fields.
    ButterKnife.bind(this);

    initData();
  }

  public void initData() {
    barTitle.setText("设置");
    barRight.setVisibility(View.INVISIBLE);

    // Expects a stored config JSON that parses to a ContentConfig, because the next line uses the
    // result at once.
    String configJson = SharedPreUtil.getInstance().getConfigJson();
    contentConfig=appContext.gson.fromJson(configJson, ContentConfig.class);
    appDescText.setText(contentConfig.getAppDesc());
    versionText.setText(JUtils.getAppVersionName());


    // All four switches share one listener, which tells them apart by view id.
    recomSwitch.setOnListener(onSelectListener);
    mensReminderSwitch.setOnListener(onSelectListener);
    appLockSwitch.setOnListener(onSelectListener);
    privacyLockSwitch.setOnListener(onSelectListener);

    // The recommend preference stores "1" for off and "0" for on; only the off case is applied
    // here, so otherwise the switch is left as created (on, by the layout).
    if ("1".equals(SharedPreUtil.getInstance().getRecomSwitch())) {
      recomSwitch.selectFalse();
    }
    if (MensReminderPrefs.isMasterOn()) {
      mensReminderSwitch.selectTrue();
    } else {
      mensReminderSwitch.selectFalse();
    }
    if (AppLockStore.isEnabled()) {
      appLockSwitch.selectTrue();
    } else {
      appLockSwitch.selectFalse();
    }
    syncPrivacyLockSwitch();
  }

  /**
   * Copies the stored privacy lock flag onto its switch; the null guard covers calls made after
   * the bindings have been cleared.
   */
  private void syncPrivacyLockSwitch() {
    if (privacyLockSwitch == null) {
      return;
    }
    if (PrivacyLockStore.isEnabled()) {
      privacyLockSwitch.selectTrue();
    } else {
      privacyLockSwitch.selectFalse();
    }
  }

  /**
   * Called by a switch after it changes; the switch's getIsSelect value is read as the new state
   * and written to the matching store.
   */
  private OnSelectListener2 onSelectListener=new OnSelectListener2() {
    @Override
    public void getSwitchStatus(boolean isSelect, View view) {
      switch (view.getId()){
        case R.id.recomSwitch://推荐词条推送开关
          // Selected maps to "0" and unselected to "1", the same encoding that initData reads
          // back.
          if (((ZySwitch2)view).getIsSelect()) {
            SharedPreUtil.getInstance().setRecomSwitch("0");
          } else {
            SharedPreUtil.getInstance().setRecomSwitch("1");
          }
          break;
        case R.id.mensReminderSwitch:
          // The scheduler runs again after every change of the flag, whether it was turned on or
          // off.
          MensReminderPrefs.setMasterOn(((ZySwitch2)view).getIsSelect());
          MensReminderScheduler.scheduleAll(MeSetActivity.this);
          break;
        case R.id.appLockSwitch:
          AppLockStore.setEnabled(((ZySwitch2)view).getIsSelect());
          break;
        case R.id.privacyLockSwitch:
          ZySwitch2 legacy = (ZySwitch2) view;
          boolean nowEnabled = legacy.getIsSelect();
          // Turning the lock on requires that the device can authenticate; if it can't, the user
          // gets a toast, the switch is flipped back and the stored flag is set to off, so this
          // path never stores enabled while canAuthenticate is false.
          if (nowEnabled && !PrivacyLockStore.canAuthenticate(MeSetActivity.this)) {
            JUtils.Toast(MeSetActivity.this.getString(R.string.privacy_lock_unavailable));
            legacy.selectFalse();
            PrivacyLockStore.setEnabled(false);
          } else {
            PrivacyLockStore.setEnabled(nowEnabled);
          }
          break;
      }
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    // The null checks cover cleared bindings. Reading the stores again on every resume keeps the
    // switches in line with them when the user comes back from another screen.
    if (mensReminderSwitch != null) {
      if (MensReminderPrefs.isMasterOn()) {
        mensReminderSwitch.selectTrue();
      } else {
        mensReminderSwitch.selectFalse();
      }
    }
    if (appLockSwitch != null) {
      if (AppLockStore.isEnabled()) {
        appLockSwitch.selectTrue();
      } else {
        appLockSwitch.selectFalse();
      }
    }
    syncPrivacyLockSwitch();
    // Page tracking starts here and ends in onPause, so each pair covers one visible period.
    AnalyticsTracker.pageStart("me_settings");
    AnalyticsTracker.resume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsTracker.pageEnd("me_settings");
    AnalyticsTracker.pause(this);
  }

  /**
   * Toggles a full-screen help popup: if one is held, the call dismisses it and returns; otherwise
   * it inflates and shows a new one in barBack's window.
   */
  protected void getPopWin() {
    // 如果是显示状态，则cancel掉
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
      popupWindow = null;
      return;
    }

    View contentView = LayoutInflater.from( MeSetActivity.this).inflate(R.layout.pop_me_help, null);
    // MATCH_PARENT in both directions plus focusable true makes the popup cover the screen and
    // take input.
    popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
    popupWindow.setAnimationStyle(R.style.AnimationPop2);
    popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

    // Any touch on the popup content dismisses it; returning false leaves the event unconsumed.
    contentView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        //如果是显示状态则cancel
        if (popupWindow != null && popupWindow.isShowing()) {
          popupWindow.dismiss();
          popupWindow = null;
        }
        return false;
      }
    });

    TextView helpTextView = (TextView) contentView.findViewById(R.id.helpText);
    TextView btnOKView = (TextView) contentView.findViewById(R.id.btnOK);
    helpTextView.setText(contentConfig.getHelpWord());

    // The OK button calls getPopWin again, which takes the dismiss branch while popupWindow is
    // still set.
    btnOKView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getPopWin();
      }
    });
  }

  /**
   * Downloads the user's period records using the app token, decrypts them and replaces the local
   * table; when that succeeds it posts MessageEvent(51) on the default EventBus.
   */
  public void loadNetMensData() {
    mSVProgressHUD.showWithStatus("正在下载数据");
    String URLMensData = URLManager.getInstance().getURLMensData(appContext.getToken());

    VolleyUtils.getInstance()
        .okGetRequestMethod(URLMensData, new StringCallBack() {
          @Override
          public void getStringData(String data) {

            EncryptionMain encryptionMain = appContext.gson.fromJson(data, EncryptionMain.class);
            // A non-zero response code ends the request without touching local data.
            if (encryptionMain.getCode() != 0) {
              mSVProgressHUD.dismiss();
              mSVProgressHUD.showSuccessWithStatus("数据获取完成");
              return;
            }

            // The data field is DES-decrypted into a JSON array and parsed into Datum objects.
            String jsonStr = DESUtil.decryptText(encryptionMain.getData());
            ArrayList<Datum> list = appContext.gson.fromJson(jsonStr, new TypeToken<ArrayList<Datum>>() {
            }.getType());
            ArrayList<Datum> newlist = new ArrayList<>();

            // Keeps only entries whose IsYuCeKEY is 0 and skips any whose FLastYueJingKEY matches
            // an entry already kept (the empty if-branch is the skip), keeping first occurrences
            // in order. Example: keys A, A, B with IsYuCeKEY 0, 0, 1 give just the first A.
            for (Datum fdatum : list) {
              String key = fdatum.getFLastYueJingKEY();
              int iskey = fdatum.getIsYuCeKEY();
              if (newlist.stream().anyMatch(datum -> datum.getFLastYueJingKEY().equals(key)
                  && datum.getIsYuCeKEY() == iskey)) {
              }else {
                if (fdatum.getIsYuCeKEY() == 0) {
                  newlist.add(fdatum);
                }
              }
            }

            // If nothing is left after filtering, the method closes the download status and returns
            // before the clear, so the existing local records stay.
            if (newlist.size() == 0) {
              mSVProgressHUD.dismiss();
              return;
            }
            mSVProgressHUD.showWithStatus("正在写入，请稍后");
            // The table is cleared and refilled together 1000 ms later on a Handler created on the
            // callback's thread, so the local records are never left empty.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                DbUtil.getInstance().mensClearAllData();
                DbUtil.getInstance().mensInsertAllData(newlist);
                mSVProgressHUD.dismiss();
                mSVProgressHUD.showSuccessWithStatus("数据更新完成");
                // Subscribers receive event 51 only after the new rows have been inserted.
                EventBus.getDefault().post(new MessageEvent(51));
              }
            }, 1000);
          }

          @Override public void getBimtapData(Bitmap bitmap) {

          }

          // A request error only closes the loading status and leaves local data as it was.
          @Override public void errorMsg(String msg) {
            mSVProgressHUD.dismiss();
            mSVProgressHUD.showSuccessWithStatus("数据获取完成");
          }
        });
  }

  @OnClick(R.id.barBack) public void back() {
    finish();
  }

  /**
   * Dispatches row clicks by view id; the bindings are set up in MeSetActivity_ViewBinding.
   */
  @OnClick({ R.id.restoreDataText,R.id.appDescLinear,R.id.userPolicyText,R.id.servicePolicyText,R.id.meCollectUserMsgView,
      R.id.meOtherShareSdkMsgView,R.id.privacyLockScopeRow}) public void onViewClicked(View view) {
    switch(view.getId()) {
      case R.id.servicePolicyText:{
        Data data = appContext.getAppConfig();
        // If the app config, its content config or the policy URL is missing, the click does
        // nothing.
        if (data == null || data.getContentConfig() == null
            || data.getContentConfig().getServicePolicy() == null) {
          break;
        }
        String urlServicePolicy = data.getContentConfig().getServicePolicy();
        appContext.startActivity(ReportActivity.class, MeSetActivity.this, new String[] {"服务协议", urlServicePolicy });
        break;
      }
      case R.id.userPolicyText:{
        Data data = appContext.getAppConfig();
        if (data == null || data.getContentConfig() == null
            || data.getContentConfig().getUserPolicy() == null) {
          break;
        }
        String urlUserPolicy = data.getContentConfig().getUserPolicy();
        appContext.startActivity(ReportActivity.class, MeSetActivity.this, new String[] {"隐私政策", urlUserPolicy });
        break;
      }
      case R.id.meCollectUserMsgView:{
        // The current time is appended as a query value, so each opened page gets a distinct URL.
        appContext.startActivity(ReportActivity.class, MeSetActivity.this, new String[] { "已收集个人信息明示清单", "http://policy.example/xieyi/android_info_privacy.html?t="+ StringUtils.getCurrentTime()});
        break;
      }
      case R.id.meOtherShareSdkMsgView:{
        appContext.startActivity(ReportActivity.class, MeSetActivity.this, new String[] { "第三方信息共享清单", "http://policy.example/xieyi/android_sdk.html?t="+StringUtils.getCurrentTime()});
        break;
      }
      case R.id.restoreDataText:
        loadNetMensData();
        break;
      case R.id.privacyLockScopeRow:
        appContext.startActivity(PrivacyLockScopeActivity.class, MeSetActivity.this);
        break;
    }
  }
}
