// Replacement for library com.jude:utils (JUtils; not served), written from the app's calls.
package com.jude.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Static helpers bound to the Application given to initialize(): toasts, dp conversion, screen and
 * status bar sizes, the clipboard and the app's version name.
 */
public class JUtils {
    private static Application mApplication;

    public static void initialize(Application application) {
        mApplication = application;
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static void Toast(String text) {
        android.widget.Toast.makeText(mApplication, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void ToastLong(String text) {
        android.widget.Toast.makeText(mApplication, text, android.widget.Toast.LENGTH_LONG).show();
    }

    // dp -> px, rounded to the nearest pixel.
    public static int dip2px(float dpValue) {
        return (int) (dpValue * mApplication.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return mApplication.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    // Screen height without the status bar.
    public static int getScreenHeight() {
        return metrics().heightPixels - getStatusBarHeight();
    }

    public static int getScreenHeightWithStatusBar() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = mApplication.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mApplication.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) mApplication.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String getAppVersionName() {
        try {
            return mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
