// Replacement for the chat SDK's logger (cn.zensaro.core.log, not in the tree): writes to android.util.Log.
package cn.zensaro.core.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
