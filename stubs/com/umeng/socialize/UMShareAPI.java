// Stand-in for the Umeng share SDK (not served): third-party sign-in answers onError, the platform is unavailable.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    /** The action code of a profile request, as handed to the listener. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException(platform + " sign-in is unavailable (share SDK stand-in)")));
    }

    /** No platform page is ever opened, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
