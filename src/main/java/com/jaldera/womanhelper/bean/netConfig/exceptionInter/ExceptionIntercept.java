/*
 * Holds a single int setting with a plain getter and setter; any int is accepted, and it reads 0
 * until set.
 */
package com.jaldera.womanhelper.bean.netConfig.exceptionInter;

public class ExceptionIntercept {

    /**
     * exceptionInterSwitch : int
     */

    private int exceptionInterSwitch;

    public int getExceptionInterSwitch() {
        return exceptionInterSwitch;
    }

    public void setExceptionInterSwitch(int exceptionInterSwitch) {
        this.exceptionInterSwitch = exceptionInterSwitch;
    }
}
