// Replacement for the JiGuang common SDK's logger (cn.jiguang.commons.log, not served): writes to android.util.Log.
package cn.jiguang.commons.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
