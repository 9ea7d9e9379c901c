// Replacement for the chat SDK's logger (cn.zensaro.base.log, not in the tree): writes to android.util.Log.
package cn.zensaro.base.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void severe(String tag, String msg) {
        Log.e(tag, msg);
    }
}
