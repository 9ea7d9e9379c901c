/*
 * Decides whether a privacy page may open. If it may not, it starts AppLockActivity in privacy
 * mode and parks the caller's success and cancel callbacks in static fields until that activity
 * reports back. Checks go through PrivacyLockStore; when no unlock is needed, the success callback
 * runs at once on the calling thread. AppLockActivity then calls onPrivacyUnlockSucceeded or
 * onPrivacyUnlockCancelled, and each clears the parked callbacks before running the one it took.
 * Only one pair of callbacks is held at a time.
 */
package com.jaldera.womanhelper.security;

import android.app.Activity;
import android.content.Intent;

/**
 * 隐私内页门禁：课程日记 / 宝宝相册需二次确认（与总开关、范围开关联动）。
 */
public final class PrivacyLockGate {

    private PrivacyLockGate() {}

    /**
     * With no cancel callback, a cancel just closes the lock page.
     */
    public static void ensureUnlocked(Activity activity, PrivacyLockStore.Scope scope, Runnable onAllowed) {
        ensureUnlocked(activity, scope, onAllowed, null);
    }

    public static void ensureUnlocked(Activity activity, PrivacyLockStore.Scope scope, Runnable onAllowed,
            Runnable onCancelled) {
        // A null activity runs neither callback.
        if (activity == null) {
            return;
        }
        if (!PrivacyLockStore.needsUnlock(scope)) {
            if (onAllowed != null) {
                onAllowed.run();
            }
            return;
        }
        launchPrompt(activity, onAllowed, onCancelled);
    }

    public static void ensureUnlockedAny(Activity activity, Runnable onAllowed, Runnable onCancelled,
            PrivacyLockStore.Scope... scopes) {
        if (activity == null) {
            return;
        }
        // Unlock is needed when any listed scope is on; a null or empty list needs none, so
        // onAllowed runs.
        if (!PrivacyLockStore.needsUnlockAny(scopes)) {
            if (onAllowed != null) {
                onAllowed.run();
            }
            return;
        }
        launchPrompt(activity, onAllowed, onCancelled);
    }

    /** 无需解锁时返回 true；否则弹锁屏（取消时 finish 当前页）并返回 false，调用方应 return */
    public static boolean guardActivity(Activity activity, PrivacyLockStore.Scope scope) {
        if (activity == null || !PrivacyLockStore.needsUnlock(scope)) {
            return true;
        }
        // There is nothing to run on success because the guarded page is already open; on cancel
        // that page finishes itself.
        launchPrompt(activity, null, activity::finish);
        return false;
    }

    public static boolean guardActivityAny(Activity activity, PrivacyLockStore.Scope... scopes) {
        if (activity == null || !PrivacyLockStore.needsUnlockAny(scopes)) {
            return true;
        }
        launchPrompt(activity, null, activity::finish);
        return false;
    }

    private static void launchPrompt(Activity activity, Runnable onAllowed, Runnable onCancelled) {
        // While a privacy prompt is up, a second request returns here without storing its
        // callbacks, so neither of them runs.
        if (PrivacyLockStore.isLockPromptShowing()) {
            return;
        }
        pendingOnOk = onAllowed;
        pendingOnCancel = onCancelled;
        // The flag is set before startActivity so that a request made before
        // AppLockActivity.onCreate still sees the prompt as showing.
        PrivacyLockStore.markLockPromptShowing(true);
        Intent intent = new Intent(activity, AppLockActivity.class);
        intent.putExtra(AppLockActivity.EXTRA_MODE, AppLockActivity.MODE_PRIVACY);
        activity.startActivity(intent);
    }

    /**
     * These fields are shared between launchPrompt, which alone writes them, and the two result
     * methods, which read and clear them.
     */
    private static Runnable pendingOnOk;
    private static Runnable pendingOnCancel;

    public static void onPrivacyUnlockSucceeded() {
        // markUnlocked also clears the showing flag, so later checks in this process skip the
        // prompt.
        PrivacyLockStore.markUnlocked();
        Runnable ok = pendingOnOk;
        // The callbacks are cleared before running, so each parked callback is used at most once.
        clearPending();
        if (ok != null) {
            ok.run();
        }
    }

    public static void onPrivacyUnlockCancelled() {
        Runnable cancel = pendingOnCancel;
        clearPending();
        PrivacyLockStore.markLockPromptShowing(false);
        if (cancel != null) {
            cancel.run();
        }
    }

    private static void clearPending() {
        pendingOnOk = null;
        pendingOnCancel = null;
    }
}
