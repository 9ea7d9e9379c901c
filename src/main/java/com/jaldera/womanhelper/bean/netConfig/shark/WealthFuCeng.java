/*
 * Holds five int settings as a plain mutable bean, each with a getter that returns the stored
 * value and a setter that overwrites it. Four field names match fields in NewPersonPop, but the
 * two classes share no type, so a value set on one never reaches the other. All fields read 0
 * until set.
 */
package com.jaldera.womanhelper.bean.netConfig.shark;

/**
 * @Description: 摇钱树浮层
 */

public class WealthFuCeng {

    private int isEveryDayFuceng;
    private int fucengSwitch;
    private int isStrongFuceng;
    private int timeCount;
    private int updaCount;

    public int getIsEveryDayFuceng() {
        return isEveryDayFuceng;
    }

    public void setIsEveryDayFuceng(int isEveryDayFuceng) {
        this.isEveryDayFuceng = isEveryDayFuceng;
    }

    public int getFucengSwitch() {
        return fucengSwitch;
    }

    public void setFucengSwitch(int fucengSwitch) {
        this.fucengSwitch = fucengSwitch;
    }

    public int getIsStrongFuceng() {
        return isStrongFuceng;
    }

    public void setIsStrongFuceng(int isStrongFuceng) {
        this.isStrongFuceng = isStrongFuceng;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public int getUpdaCount() {
        return updaCount;
    }

    /**
     * updaCount has no counterpart in the other beans and takes any int without a range check.
     */
    public void setUpdaCount(int updaCount) {
        this.updaCount = updaCount;
    }
}
