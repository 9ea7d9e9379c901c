/*
 * Holds the app-lock switch, persisted as "1"/"0" through SharedPreUtil, and two flags that last
 * only as long as the process. needsLock combines them, AppLockActivity updates them, and
 * markLockedAgain clears them so the next check asks again.
 */
package com.jaldera.womanhelper.security;

import com.jaldera.womanhelper.util.SharedPreUtil;

/**
 * 应用级锁屏开关与解锁状态。
 * 开关持久化；进程内 unlockedThisProcess 表示本次启动已通过生物识别。
 */
public final class AppLockStore {

    private static final String KEY_ENABLED = "app_lock_enabled_v1";

    private static volatile boolean unlockedThisProcess;
    /** 锁屏 Activity 已弹出，避免重复弹出 */
    private static volatile boolean lockPromptShowing;

    private AppLockStore() {}

    public static boolean isEnabled() {
        return "1".equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_ENABLED));
    }

    /**
     * Turning the lock off counts as unlocked so needsLock stays false; turning it on forces a
     * fresh check in this process.
     */
    public static void setEnabled(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_ENABLED, on ? "1" : "0");
        if (!on) {
            unlockedThisProcess = true;
            lockPromptShowing = false;
        } else {
            unlockedThisProcess = false;
        }
    }

    /** 是否需弹出锁屏校验生物识别 */
    public static boolean needsLock() {
        // Example: enabled, not unlocked and no lock page up gives true. Once AppLockActivity
        // marks the prompt showing, this returns false until that page succeeds, cancels or is
        // destroyed.
        return isEnabled() && !unlockedThisProcess && !lockPromptShowing;
    }

    public static void markLockPromptShowing(boolean showing) {
        lockPromptShowing = showing;
    }

    public static void markUnlocked() {
        unlockedThisProcess = true;
        lockPromptShowing = false;
    }

    /** 重新上锁：下次需再次校验 */
    public static void markLockedAgain() {
        unlockedThisProcess = false;
        lockPromptShowing = false;
    }
}
