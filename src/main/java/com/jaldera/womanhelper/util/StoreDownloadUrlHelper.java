/*
 * Builds the store link placed in share text by checking, in order, the device maker, the default
 * locale's country and whether the Play Store package is installed. Separately, it can append an
 * iOS App Store line built from string resources.
 */
package com.jaldera.womanhelper.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldera.womanhelper.R;

import java.util.Locale;

/**
 * 分享文案中使用的「商店下载链接」：
 * - 小米 / 红米：小米应用商店 https 链接
 * - 中国大陆 Locale：应用宝网页 https 链接
 * - 非大陆且已安装 Google Play：Google Play 链接
 * - 其余情况：应用宝网页 https 链接
 * <p>
 * iOS 设备：{@link #appendIosAppStoreLine} 可在任意文案末尾追加苹果下载说明。
 */
public final class StoreDownloadUrlHelper {

    /** 本应用包名。 */
    public static final String PKG_JINGQI_GUANJIA = "com.jaldera.womanhelper";

    private StoreDownloadUrlHelper() {
    }

    /**
     * 分享文案用商店链接（https），按设备厂商、地区和是否安装 Google Play 选择商店。
     */
    @NonNull
    public static String getHttpsShareUrlForPackage(@NonNull Context context, @NonNull String pkg) {
        // Values are lowercased with Locale.US so "Xiaomi" becomes "xiaomi". Only MANUFACTURER is
        // tested for "xiaomi" and only BRAND for "redmi", and this branch wins even for a CN
        // locale.
        String m = safeLower(Build.MANUFACTURER);
        String b = safeLower(Build.BRAND);
        if (m.contains("xiaomi") || b.contains("redmi")) {
            return "https://app.mi.com/details?id=" + pkg;
        }
        if (isMainlandChina()) {
            return "https://a.app.qq.com/o/simple.jsp?pkgname=" + pkg;
        }
        // Reached only for non-CN locales on non-Xiaomi devices. Without Play installed, the
        // fallback below gives the same link as the CN case.
        if (hasGooglePlayStore(context)) {
            return "https://play.google.com/store/apps/details?id=" + pkg;
        }
        return "https://a.app.qq.com/o/simple.jsp?pkgname=" + pkg;
    }

    /**
     * 在分享文案末尾追加一行 iOS 下载说明，URL 取自 {@link R.string#jingqi_ios_app_store_url}。
     */
    public static String appendIosAppStoreLine(@NonNull Context context, @Nullable String androidShareFull) {
        // A null or empty share text becomes "", so the result is just the iOS line.
        String a = TextUtils.isEmpty(androidShareFull) ? "" : androidShareFull;
        String iosUrl = context.getString(R.string.jingqi_ios_app_store_url);
        // The resource is a format string that receives the iOS URL as its argument.
        return a + context.getString(R.string.me_share_desc_append_ios, iosUrl);
    }

    private static String safeLower(@Nullable String s) {
        if (s == null) {
            return "";
        }
        return s.toLowerCase(Locale.US);
    }

    private static boolean isMainlandChina() {
        // Uses only the default locale's country, not the SIM or network country, so a device set
        // to en_US inside China takes the later branches.
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    private static boolean hasGooglePlayStore(@NonNull Context context) {
        try {
            // Any installed package with this name counts. NameNotFoundException is the only
            // signal for "not installed".
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
