/*
 * Static wrappers that forward custom events, page start and end marks, and activity resume and
 * pause to Umeng's MobclickAgent. Calls that take a Context return without reporting when it is
 * null. pageStart and pageEnd take only a name, such as one of the Page constants.
 */
package com.jaldera.womanhelper.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟自定义事件上报封装。
 * <p>
 * 使用规则：
 * <ul>
 *   <li>label 允许为 {@code null}，传入时会自动转为空串。</li>
 *   <li>不要在调用处传入敏感数据（手机号、身份证、密码等），请改为枚举化的标签。</li>
 * </ul>
 */
public final class AnalyticsTracker {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private AnalyticsTracker() {
    }

    /**
     * A null context drops the event with no error, and eventId is passed on unchecked.
     */
    public static void event(@Nullable Context context, @NonNull String eventId) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId);
    }

    public static void event(
            @Nullable Context context,
            @NonNull String eventId,
            @Nullable String label) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId, label != null ? label : "");
    }

    /**
     * pageName is passed straight through without a null check; use the same name in the matching
     * pageEnd call.
     */
    public static void pageStart(@NonNull String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void pageEnd(@NonNull String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Like event, resume and pause skip reporting when the context is null.
     */
    public static void resume(@Nullable Context context) {
        if (context == null) {
            return;
        }
        MobclickAgent.onResume(context);
    }

    public static void pause(@Nullable Context context) {
        if (context == null) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    /** 页面名称常量（用于 pageStart / pageEnd） */
    public static final class Page {
        private Page() {
        }
        public static final String SPLASH_START = "splash_start";
        public static final String MAIN_HOME_TAB = "main_home_tab";
        public static final String MENS_DATA_NEW = "mens_data_new";
        public static final String WIKI_DETAIL = "wiki_detail";
        public static final String SHOP_PRODUCT_DETAIL = "shop_product_detail";
        public static final String WEB_COMMON = "web_common";
    }

}
