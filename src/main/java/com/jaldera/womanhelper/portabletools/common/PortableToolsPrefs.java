/*
 * Opens one private SharedPreferences file under a fixed name, always through the application
 * context, so every caller shares the same store whichever Context it passes in.
 */
package com.jaldera.womanhelper.portabletools.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 掌上工具箱：本地偏好
 */
public final class PortableToolsPrefs {

    private static final String NAME = "portable_tools_prefs";

    private PortableToolsPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
