package com.jaldera.star;

/**
 * Reports where today falls in the cycle. Implementations may receive the same values many times,
 * once per redraw.
 */
public interface StarCallBack {
    /**
     * 今天所处的时间节点
     * @param todayPosition 今天是周期中的第几天
     * @param result 0：今天是月经期； 1：今天是安全期； 2：今天是排卵期； 3：排卵期后还剩几天；4：快来月经
     */
    public void getPosition(int todayPosition,int result);
}
