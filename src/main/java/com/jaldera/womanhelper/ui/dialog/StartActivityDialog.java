/*
 * Shows a dialog that cannot be cancelled, whose web view displays a fixed HTML notice with links,
 * and reports which of its two buttons closed it. onCreate sets the layout, then initView finds
 * the views, initEvent wires the buttons and initData loads the HTML. That order matters because
 * the listeners and the load both need the views found first. webViewClient catches link taps
 * inside the web view and opens them in ReportActivity instead of navigating in place.
 */
package com.jaldera.womanhelper.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.util.StringUtils;

public class StartActivityDialog extends Dialog {
    /**
     * Only the constructor that takes DialogInter sets this field; the other two constructors
     * leave it and dialogInter null.
     */
    private Context context;

    private AppContext appContext;

    // Dialog 点击事件的回调
    public interface DialogInter {
        void DialogCallback();
        void dialogCancel();
    }
    private DialogInter dialogInter;

    private TextView cancelText,userPowerPolicySubmit;
    private WebView webView;
    private LinearLayout contentLinear;

    public StartActivityDialog(Context context) {
        super(context);
    }

    public StartActivityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public StartActivityDialog(Context context, DialogInter dialogInter) {
        // Applies the MyDialog style resource instead of the default dialog theme.
        super(context, R.style.MyDialog);
        this.context=context;
        this.dialogInter=dialogInter;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_dialog);

        // The application context is cast to AppContext, and the cast throws if the app runs
        // another Application class.
        appContext=(AppContext)getContext().getApplicationContext();
        // With both flags off, neither the back key nor a tap outside closes the dialog, so only
        // the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    public void initView(){

        cancelText = (TextView) findViewById(R.id.cancelText);
        userPowerPolicySubmit = (TextView) findViewById(R.id.userPowerPolicySubmit);
        webView = (WebView) findViewById(R.id.webView);
        contentLinear = (LinearLayout) findViewById(R.id.contentLinear);
   }

    public void initEvent(){

        //取消
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the dialog is already closing when the
                // callback runs; a null dialogInter just closes it.
                dismiss();
                if(dialogInter!=null){
                    dialogInter.dialogCancel();
                }
            }
        });
        userPowerPolicySubmit.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                // Same order as cancel: dismiss first, then DialogCallback if a listener was
                // given.
                dismiss();
                if(dialogInter!=null){
                    dialogInter.DialogCallback();
                }
            }
        });

    }

    public void initData(){
        loadNet();
    }

    public void loadNet() {
        // The web view takes the place of contentLinear, which stays hidden.
        contentLinear.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The string literal is passed through StringUtils.getURLDecoder and loaded as UTF-8 HTML
        // with no base URL. Its anchors are what shouldOverrideUrlLoading later intercepts.
        webView.loadDataWithBaseURL(null,  StringUtils.getURLDecoder("\u5c0a\u656c\u7684\u7ecf\u671f\u7ba1\u5bb6\u7528\u6237\uff1a<br>\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u4f18\u8d28\u7684\u670d\u52a1\uff0c\u7ecf\u671f\u7ba1\u5bb6\u5c06\u4f1a\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u8bf7\u5728\u4f7f\u7528\u524d\u8ba4\u771f\u9605\u8bfb<a href=\"http://docs.example/xieyi/privacy.html\" target=\"_blank\">\u300a\u7ecf\u671f\u7ba1\u5bb6\u5e73\u53f0\u670d\u52a1\u534f\u8bae\u300b</a>\u53ca<a href=\"http://docs.example/xieyi/privacy_t.html\" target=\"_blank\">\u300a\u7ecf\u671f\u7ba1\u5bb6\u9690\u79c1\u6743\u653f\u7b56\u300b</a>(\u53ef\u901a\u8fc7PC\u7aef\u53caAPP\u7aef\u76f4\u63a5\u70b9\u51fb\u67fb\u770b\u3002)<br>\u6211\u4eec\u5c06\u81ea\u884c\u6216\u901a\u8fc7\u7b2c\u4e09\u65b9\u6536\u96c6\u60a8\u5728\u4f7f\u7528\u672c\u670d\u52a1\u65f6\u7684\u624b\u673a\u8bbe\u5907\u4fe1\u606f\u548c\u4e2a\u4eba\u884c\u4e3a\u4fe1\u606f\uff0c\u8fdb\u884c\u5fc5\u8981\u7684\u4e1a\u52a1\u8fd0\u8425\u3001\u8bc4\u4f30\u548c\u5ba2\u6237\u652f\u6301\u3002\u60a8\u53ef\u5728\u300a\u7ecf\u671f\u7ba1\u5bb6\u5e73\u53f0\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u7ecf\u671f\u7ba1\u5bb6\u9690\u79c1\u534f\u8bae\u300b\u4ee5\u53ca<a href=\"http://docs.example/xieyi/android_info_privacy.html?t=241216151049\" target=\"_blank\">\u300a\u5df2\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u660e\u793a\u6e05\u5355\u300b</a>\u4e0e<a href=\"http://docs.example/xieyi/android_sdk.html?t=241216151147\" target=\"_blank\">\u300a\u7b2c\u4e09\u65b9\u4fe1\u606f\u5171\u4eab\u6e05\u5355\u300b</a>\u4e2d\u5168\u9762\u4e86\u89e3\u4e2a\u4eba\u4fe1\u606f\u6536\u96c6\u3001\u4f7f\u7528\u548c\u5171\u4eab\u7684\u60c5\u51b5\u3002\u6211\u4eec\u7684\u4ea7\u54c1\u96c6\u6210\u53cb\u76df+SDK\uff0c\u5feb\u624bSDK,\u4f18\u91cf\u6c47SDK\uff0c\u7a7f\u5c71\u7532SDK\uff0c\u53cb\u76df+SDK\u548c\u4f18\u91cf\u6c47SDK\u9700\u8981\u6536\u96c6\u60a8\u7684\u8bbe\u5907\u4fe1\u606f\uff08Android ID/IDFA/IDFV/OAID/OpenUDID/GUID ; \u53ef\u9009-IMEI/IMSI/ICCID\uff09\u3001 \u7f51\u7edc\u4fe1\u606f\uff08\u5e7f\u544a\u6295\u653e\uff09\u3001\u4f4d\u7f6e\u4fe1\u606f\uff08\u5e7f\u544a\u6295\u653e\uff09\u3001\u5e94\u7528\u5217\u8868\uff08\u5e7f\u544a\u6295\u653e\uff09\u4ee5\u53ca\u63d0\u4f9b\u7edf\u8ba1\u5206\u6790\u670d\u52a1\uff0c\u63d0\u4f9b\u57fa\u7840\u53cd\u4f5c\u5f0a\u80fd\u529b\u3002\u7a7f\u5c71\u7532SDK\u9700\u8981\u6536\u96c6\uff1a\u5e94\u7528\u5305\u540d\u3001\u8fd0\u884c\u4e2d\u7684\u8fdb\u7a0b\u4fe1\u606f\u3001\u7248\u672c\u53f7\u3001\u5e94\u7528\u524d\u540e\u53f0\u72b6\u6001\uff0c\u8f6f\u4ef6\u5217\u8868\u4fe1\u606f\uff0c\u4ee5\u7528\u4e8e\u5e7f\u544a\u6295\u653e\u3001\u5e7f\u544a\u53cd\u4f5c\u5f0a\u3002\u76f8\u5173\u4e8b\u5b9c\u6709\u4efb\u4f55\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u6211\u4eec\u7684\u5ba2\u670d\u6216\u53d1\u90ae\u4ef6\u81f3<br>support@mail.example"), "text/html", "UTF-8", null);
        // The client is attached right after the load starts and handles the link taps that
        // follow.
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Page start and finish are left as no-ops; this client only intercepts navigation.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL, as StringUtils.isEmpty judges it, opens ReportActivity with a
            // two-entry array whose second entry is the URL. Returning true stops the web view
            // from loading that URL itself; an empty URL falls back to the default handling.
            if (!StringUtils.isEmpty(url)) {
                appContext.startActivity(ReportActivity.class, context, new String[]{"" , url});
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
}
