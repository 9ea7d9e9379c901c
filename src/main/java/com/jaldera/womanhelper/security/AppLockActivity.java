/*
 * Shows a full-screen lock that asks for biometric or device-credential authentication in one of
 * two modes, chosen by the EXTRA_MODE extra. The app-wide lock keeps its state in AppLockStore.
 * The privacy lock for inner pages keeps its state in PrivacyLockStore, and PrivacyLockGate holds
 * the caller's callbacks. onCreate marks the matching store's prompt as showing, fills the texts
 * and starts the system prompt at once. Success unlocks and finishes with RESULT_OK; cancel either
 * closes the page (privacy) or sends the task to the background (app).
 */
package com.jaldera.womanhelper.security;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.common.BaseActivity;

import java.util.concurrent.Executor;

/**
 * 应用级锁屏：覆盖主界面前要求生物识别 / 设备凭证。
 */
public class AppLockActivity extends BaseActivity {

    public static final String EXTRA_FROM_MAIN = "from_main";
    public static final String EXTRA_MODE = "lock_mode";
    public static final String MODE_APP = "app";
    /** 隐私内页门禁（二次确认） */
    public static final String MODE_PRIVACY = "privacy";

    /**
     * Set by both onAuthSuccess and onAuthCancelled so that onDestroy knows the store's showing
     * flag has already been handled.
     */
    private boolean finishedWithResult;
    /**
     * Any mode other than exactly "privacy", including a missing extra or a null intent, falls
     * back to the app lock.
     */
    private boolean privacyMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        privacyMode = MODE_PRIVACY.equals(
            getIntent() != null ? getIntent().getStringExtra(EXTRA_MODE) : null);
        // Marking the flag before anything else keeps AppLockStore.needsLock and
        // PrivacyLockGate.launchPrompt from starting a second lock page while this one is alive.
        if (privacyMode) {
            PrivacyLockStore.markLockPromptShowing(true);
        } else {
            AppLockStore.markLockPromptShowing(true);
        }
        setContentView(R.layout.activity_app_lock);
        TextView title = findViewById(R.id.appLockTitle);
        TextView prompt = findViewById(R.id.appLockPrompt);
        if (title != null) {
            title.setText(privacyMode ? R.string.privacy_lock_title : R.string.app_lock_title);
        }
        if (prompt != null) {
            prompt.setText(privacyMode ? R.string.privacy_lock_prompt : R.string.app_lock_prompt);
        }
        TextView retry = findViewById(R.id.appLockRetry);
        if (retry != null) {
            // Retry re-runs the same path as onCreate, so a new BiometricPrompt is built on each
            // tap.
            retry.setOnClickListener(v -> promptBiometric());
        }
        promptBiometric();
    }

    @Override
    protected void onDestroy() {
        // If the page is destroyed with neither success nor cancel, the flag is reset here so a
        // later check can show the lock again.
        if (!finishedWithResult) {
            if (privacyMode) {
                PrivacyLockStore.markLockPromptShowing(false);
            } else {
                AppLockStore.markLockPromptShowing(false);
            }
        }
        super.onDestroy();
    }

    private void promptBiometric() {
        BiometricManager bm = BiometricManager.from(this);
        // This is the same authenticator set passed to setAllowedAuthenticators below, so the
        // check matches what the prompt will accept.
        int can = bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK
            | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        if (can != BiometricManager.BIOMETRIC_SUCCESS) {
            onAuthSuccess();
            return;
        }
        // Callbacks run on the main thread, so they may show toasts and finish the activity
        // directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt prompt = new BiometricPrompt(this, executor,
            new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    onAuthSuccess();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Only these three codes count as a cancel; any other error just shows a toast
                    // and leaves the lock page up for Retry.
                    if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
                        || errorCode == BiometricPrompt.ERROR_CANCELED
                        || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        onAuthCancelled();
                        return;
                    }
                    Toast.makeText(AppLockActivity.this, R.string.app_lock_failed, Toast.LENGTH_SHORT).show();
                }

                // A rejected attempt keeps the system prompt open and only shows a toast.
                @Override
                public void onAuthenticationFailed() {
                    Toast.makeText(AppLockActivity.this, R.string.app_lock_failed, Toast.LENGTH_SHORT).show();
                }
            });
        int allowed = BiometricManager.Authenticators.BIOMETRIC_WEAK
            | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(privacyMode ? R.string.privacy_lock_title : R.string.app_lock_title))
            .setSubtitle(getString(privacyMode ? R.string.privacy_lock_prompt : R.string.app_lock_prompt))
            .setAllowedAuthenticators(allowed)
            .build();
        prompt.authenticate(info);
    }

    private void onAuthSuccess() {
        finishedWithResult = true;
        // In privacy mode the gate marks PrivacyLockStore unlocked and runs the caller's pending
        // success callback before this page finishes.
        if (privacyMode) {
            PrivacyLockGate.onPrivacyUnlockSucceeded();
        } else {
            AppLockStore.markUnlocked();
        }
        setResult(RESULT_OK);
        finish();
    }

    private void onAuthCancelled() {
        finishedWithResult = true;
        // On a privacy cancel the gate clears its callbacks and the showing flag and runs the
        // caller's cancel callback; then only this page closes.
        if (privacyMode) {
            PrivacyLockGate.onPrivacyUnlockCancelled();
            finish();
            return;
        }
        // An app cancel does not finish: the lock page stays on top of the task, which moves to
        // the background so the app content stays covered.
        AppLockStore.markLockPromptShowing(false);
        moveTaskToBack(true);
    }

    /**
     * Back is handled as a cancel, with the same mode-dependent outcome.
     */
    @Override
    public void onBackPressed() {
        onAuthCancelled();
    }
}
