/*
 * Stores a flag with the value "1" in shared preferences once onboarding is done. isCompleted
 * first runs the check for existing users, so a read can also write the flag.
 */
package com.jaldera.womanhelper.onboarding;

import android.content.Context;
import android.text.TextUtils;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

/**
 * 版本化首屏引导状态。
 */
public final class HomeOnboardingStore {

    /**
     * The key carries a version tag; a different key would start with no stored value for every
     * user.
     */
    private static final String KEY_COMPLETED = "home_onboarding_v1_completed";

    private HomeOnboardingStore() {
    }

    public static boolean isCompleted(Context context) {
        // The legacy check runs before the read, so existing users are marked on their first
        // query.
        ensureLegacyUsersSkipped(context);
        return TextUtils.equals("1", SharedPreUtil.getInstance().getValByKeyFromShared(KEY_COMPLETED));
    }

    public static void markCompleted(Context context) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_COMPLETED, "1");
    }

    /**
     * 升级老用户：已有设备名、本地生理期数据或多次打开记录时，直接标记完成，不再弹引导。
     */
    private static void ensureLegacyUsersSkipped(Context context) {
        // Once the flag is set, this returns before the device, open-count and database checks.
        if (TextUtils.equals("1", SharedPreUtil.getInstance().getValByKeyFromShared(KEY_COMPLETED))) {
            return;
        }
        if (!StringUtils.isEmpty(SharedPreUtil.getInstance().getDeviceDefault())) {
            markCompleted(context);
            return;
        }
        String openCount = SharedPreUtil.getInstance().getAppOpenCount();
        // An empty open count or "1" is treated as a new user, while any other value, such as "2",
        // marks completion.
        if (!StringUtils.isEmpty(openCount) && !TextUtils.equals("1", openCount)) {
            markCompleted(context);
            return;
        }
        // Any exception from the period-record count is swallowed and the flag stays unset, so the
        // onboarding still shows.
        try {
            if (DbUtil.getInstance().mensAllCount() > 0) {
                markCompleted(context);
            }
        } catch (Exception ignored) {
        }
    }
}
