/*
 * Replaces the WebView's default JavaScript alert with a native dialog titled with the app name
 * and showing the page's message. The page stays paused until the OK button confirms the result.
 */
package com.jaldera.womanhelper.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaldera.womanhelper.R;

/**
 * 自定义alert
 */
public class WebClientAlert extends WebChromeClient {
    /**
     * Must be a context that can host a dialog, since every alert builds one from it.
     */
    private Context context;

    public WebClientAlert(Context context) {
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // 构建一个Builder来显示网页中的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(
                        "ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming releases the script that is waiting on alert();
                                // without it the page would stay blocked.
                                result.confirm();
                            }
                        }
                );
        // Back presses and outside taps cannot close the dialog, so the button is the only way out
        // and confirm is reached through it.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells WebView that this client handled the alert, so it shows no dialog
        // of its own.
        return true;
    }
}
