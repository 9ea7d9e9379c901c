// Replacement for the chat SDK's logger (cn.zensaro.common.log, not in the tree): writes to android.util.Log.
package cn.zensaro.common.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
