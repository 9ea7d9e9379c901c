// Stand-in for the JiGuang JVerification one-tap sign-in SDK (not served): one-tap sign-in is unavailable here.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {

    /** The code loginAuth answers with: one-tap sign-in is not available on this device. */
    public static final int CODE_UNAVAILABLE = -1;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
    }

    /** No carrier gateway is reachable through the stand-in, so the app takes its other sign-in path. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** The sign-in page is never shown, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNAVAILABLE,
                "one-tap sign-in is unavailable (JVerification stand-in)", null, null));
    }

    /** No sign-in page is ever open. */
    public static void dismissLoginAuthActivity() {
    }
}
