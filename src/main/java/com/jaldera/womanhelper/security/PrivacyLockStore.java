/*
 * Keeps the privacy lock settings: a master switch and two per-page scopes, diary and baby album,
 * each persisted through SharedPreUtil as "1"/"0". It also holds in-process flags for whether the
 * lock was passed in this process and whether a lock page is up. needsUnlock and needsUnlockAny
 * combine all of these for PrivacyLockGate, and AppLockActivity and the gate update the flags. Its
 * unlocked state is separate from AppLockStore, so passing the app lock does not open these pages.
 */
package com.jaldera.womanhelper.security;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.jaldera.womanhelper.util.SharedPreUtil;

/**
 * 隐私内页锁：课程日记 / 宝宝相册独立于主页 App 锁。
 */
public final class PrivacyLockStore {

    private static final String KEY_ENABLED = "privacy_lock_enabled_v1";
    private static final String KEY_SCOPE_DIARY = "privacy_lock_scope_diary_v1";
    private static final String KEY_SCOPE_BABY_ALBUM = "privacy_lock_scope_baby_album_v1";

    public enum Scope {
        DIARY,
        BABY_ALBUM
    }

    private static volatile boolean unlockedThisProcess;
    private static volatile boolean lockPromptShowing;

    private PrivacyLockStore() {}

    public static boolean isEnabled() {
        return "1".equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_ENABLED));
    }

    /**
     * Same rule as the app lock: off counts as unlocked, and on forces a fresh check.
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

    public static boolean isDiaryScopeOn() {
        // The diary scope defaults to on: any stored value except "0", including no value at all,
        // counts as on.
        return !"0".equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_SCOPE_DIARY));
    }

    public static void setDiaryScopeOn(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_SCOPE_DIARY, on ? "1" : "0");
    }

    public static boolean isBabyAlbumScopeOn() {
        // The baby album scope defaults to off: only a stored "1" counts as on.
        return "1".equals(SharedPreUtil.getInstance().getValByKeyFromShared(KEY_SCOPE_BABY_ALBUM));
    }

    public static void setBabyAlbumScopeOn(boolean on) {
        SharedPreUtil.getInstance().saveToSharedSmall(KEY_SCOPE_BABY_ALBUM, on ? "1" : "0");
    }

    public static boolean isScopeOn(Scope scope) {
        // Any value other than BABY_ALBUM, including null, falls through to the diary scope.
        return scope == Scope.BABY_ALBUM ? isBabyAlbumScopeOn() : isDiaryScopeOn();
    }

    public static boolean needsUnlock(Scope scope) {
        // Example: master on, diary never set (so on) and not yet unlocked gives true; master on
        // with the baby album never set gives false.
        return isEnabled() && isScopeOn(scope) && !unlockedThisProcess;
    }

    public static boolean needsUnlockAny(Scope... scopes) {
        // A null list gives false; null entries inside the list are skipped.
        if (!isEnabled() || unlockedThisProcess || scopes == null) {
            return false;
        }
        for (Scope scope : scopes) {
            if (scope != null && isScopeOn(scope)) {
                return true;
            }
        }
        return false;
    }

    public static void markLockPromptShowing(boolean showing) {
        lockPromptShowing = showing;
    }

    public static boolean isLockPromptShowing() {
        return lockPromptShowing;
    }

    public static void markUnlocked() {
        unlockedThisProcess = true;
        lockPromptShowing = false;
    }

    /**
     * Uses the same authenticator set that AppLockActivity offers; a null context reports false.
     */
    public static boolean canAuthenticate(Context context) {
        if (context == null) {
            return false;
        }
        return BiometricManager.from(context).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL
        ) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
