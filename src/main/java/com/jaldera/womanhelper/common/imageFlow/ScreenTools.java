package com.jaldera.womanhelper.common.imageFlow;

import android.content.Context;

/**
 * 屏幕宽度与 dp 换算
 */
public class ScreenTools {

    private static ScreenTools instance;
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenTools instance(Context context) {
        if (instance == null) {
            instance = new ScreenTools(context);
        }
        return instance;
    }

    public int dip2px(int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
