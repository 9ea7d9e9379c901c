// Stand-in for the Umeng share SDK (not served): the application context, as held by the served Umeng common SDK.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.commonsdk.service.UMGlobalContext;

public final class ContextUtil {

    private ContextUtil() {
    }

    /** Set once UMConfigure.preInit has run (AppContext calls it at start). */
    public static Context getContext() {
        return UMGlobalContext.getAppContext();
    }
}
