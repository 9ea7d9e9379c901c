/*
 * Maps animation progress from 0 to 1 to an eased value by evaluating the y coordinate of a
 * quartic Bézier curve. If that throws, a cosine curve is used instead and an analytics event is
 * recorded.
 */
package com.jaldera.womanhelper.common.animInterpolator;

import android.animation.TimeInterpolator;

import com.jude.utils.JUtils;
import com.umeng.analytics.MobclickAgent;

public class ZyAccelerateDecelerateInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float value = 1.0f;
        try {
            // 四次贝塞尔曲线，控制点为 0,0,7,10,10（结果除以 10）
            float[][] floatArr = new float[1][2];
            // Only index 1, the y value, of each point is read; at input 0.5 the terms sum to 0 +
            // 0 + 2.625 + 2.5 + 0.625 = 5.75, giving 0.575.
            floatArr[0][1] += (float) Math.pow(1 - input, 4) * (new float[]{0, 0})[1];
            floatArr[0][1] += (float) (Math.pow(1 - input, 3) * 4 * (new float[]{1, 0})[1] * input);
            floatArr[0][1] += (float) (Math.pow(1 - input, 2) * 6 * Math.pow(input, 2) * (new float[]{4, 7})[1]);
            floatArr[0][1] += (float) ((1 - input) * 4 * Math.pow(input, 3) * (new float[]{6, 10})[1]);
            floatArr[0][1] += (float) Math.pow(input, 4) * (new float[]{10, 10})[1];

            value = floatArr[0][1] / 10;
        } catch (Exception e) {
            value = (float) (Math.cos((input + 1) * Math.PI + 0.1) / 2) + 0.5f;
            String endText = "ceshiInterpolar";
            MobclickAgent.onEvent(JUtils.getApplication().getApplicationContext(), endText);
        }
        return value;
    }
}
