/*
 * Shows a web page in a WebView, with the title taken from Intent key0 and the address from key1,
 * and offers a tool menu in a popup. The address is decoded with StringUtils.getURLDecoder before
 * each load, while the open-in-browser and copy actions use it as received. getPopGoTo is the
 * single toggle for the menu: it builds and shows the popup when the field is null, and dismisses
 * and clears it otherwise. Every menu item calls getPopGoTo first, which closes the menu.
 */
package com.jaldera.womanhelper.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.WebClientAlert;
import com.jaldera.womanhelper.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.barBack)
    LinearLayout back;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.barTitle)
    TextView barTitle;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set once in initData from key1 and read by the menu actions. Inside shouldOverrideUrlLoading
     * the parameter of the same name hides this field.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        barRight.setVisibility(View.INVISIBLE);
    }

    public void initData() {
        String name = getIntent().getStringExtra("key0");
        url = getIntent().getStringExtra("key1");
        barTitle.setText(name);

        WebSettings onlyOneWebSetting = webview.getSettings();
        // JavaScript is enabled for the page, and WebClientAlert receives the page's chrome events
        // such as alerts.
        onlyOneWebSetting.setJavaScriptEnabled(true);
        // 设置缩放
        onlyOneWebSetting.setSupportZoom(true);
        // Built-in zoom controls only take effect together with setSupportZoom(true); with both
        // set, the page can be zoomed.
        onlyOneWebSetting.setBuiltInZoomControls(true);

        webview.setWebChromeClient(new WebClientAlert(ReportActivity.this));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("234234", url);
                // Links starting with javascript:void(0) are swallowed. Any other link is loaded
                // in this same WebView, and returning true in both cases tells the WebView that
                // the app has handled the navigation itself.
                if (url.startsWith("javascript:void(0)")) {
                    return true;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Loads the decoded form of the address; refresh later repeats this same call.
        webview.loadUrl(StringUtils.getURLDecoder(url));
    }

    /************************************************************************************************ 点击事件 ===================================================================*/

    private PopupWindow popWinPay;

    public PopupWindow getPopGoTo() {
        // A non-null field means the menu is open, so it is dismissed and cleared; otherwise a new
        // popup is built and shown. The field is the only state, so callers need not know which
        // case applies.
        if (popWinPay != null) {
            popWinPay.dismiss();
            popWinPay = null;
        } else {
            initPopWinApproval();
            // 显示在返回按钮上方
            int[] location = new int[2];
            back.getLocationOnScreen(location);//获取在屏幕上的坐标
            // getHeight returns the height given to the constructor, here MATCH_PARENT (-1). So
            // for a back button at screen y 100, the popup is placed at y 101.
            popWinPay.showAtLocation(back, Gravity.NO_GRAVITY, location[0], location[1] - popWinPay.getHeight());
        }
        // Returns null right after closing and the new popup right after opening.
        return popWinPay;
    }

    // 网页工具菜单
    protected void initPopWinApproval() {
        View customView = LayoutInflater.from(ReportActivity.this).inflate(R.layout.pop_home_tool_web, null);
        // Full screen, and focusable through the last argument, so the popup takes input until it
        // is dismissed.
        popWinPay = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinPay.setAnimationStyle(R.style.AnimationPop2);
        // Touches that reach the popup's root view close it. Returning false leaves the event
        // unconsumed.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The null and isShowing checks keep this handler from touching a popup that a
                // menu item has already cleared.
                if (popWinPay != null) {
                    if (popWinPay.isShowing()) {
                        popWinPay.dismiss();
                        popWinPay = null;
                    }
                }
                return false;
            }
        });
        // 控件
        TextView open = (TextView) customView.findViewById(R.id.toolOpen);
        TextView fz = (TextView) customView.findViewById(R.id.toolFz);
        TextView share = customView.findViewById(R.id.toolShare);
        TextView refresh = customView.findViewById(R.id.toolRefresh);
        TextView cancel = customView.findViewById(R.id.toolCancel);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item first closes the menu through getPopGoTo. At that moment popWinPay is
                // non-null, so the toggle dismisses it and clears the field.
                getPopGoTo();
                // The external viewer gets url as received, not the decoded form loaded into the
                // WebView.
                Uri issuesUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, issuesUrl);
                startActivity(intent);
            }
        });
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopGoTo();
                // The copied text is also the undecoded url.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", url);
                // 将ClipData内容放到系统剪贴板里。
                manager.setPrimaryClip(mClipData);
                Toast.makeText(ReportActivity.this, "网址已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only closes the menu.
                getPopGoTo();
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopGoTo();
                // Reloads the decoded start address, not the page currently shown if the user has
                // navigated since.
                webview.loadUrl(StringUtils.getURLDecoder(url));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopGoTo();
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

    @OnClick(R.id.barRight)
    public void barRight() {
        // Opens or closes the tool menu through the same toggle that the menu items use.
        getPopGoTo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name must be passed to onPageStart and onPageEnd so that the analytics
        // library can pair them into one visit.
        MobclickAgent.onPageStart("反馈页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("反馈页");
        MobclickAgent.onPause(this);
    }
}
