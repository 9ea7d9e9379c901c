// Stand-in for Umeng APM's UMCrash (the served com.umeng.umsdk:apm AAR loads a native crash SDK that spawns
// processes without end under Robolectric): a custom log is written to the device log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", type, e);
    }
}
