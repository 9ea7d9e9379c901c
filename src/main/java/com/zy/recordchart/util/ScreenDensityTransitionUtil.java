package com.zy.recordchart.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class ScreenDensityTransitionUtil {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
