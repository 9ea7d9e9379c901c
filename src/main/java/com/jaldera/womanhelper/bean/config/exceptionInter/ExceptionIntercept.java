/*
 * Holds a single int switch, read and written through a plain getter and setter, defaulting to
 * zero.
 */
package com.jaldera.womanhelper.bean.config.exceptionInter;

public class ExceptionIntercept {

    public int getExceptionInterSwitch() {
        return exceptionInterSwitch;
    }

    public void setExceptionInterSwitch(int exceptionInterSwitch) {
        this.exceptionInterSwitch = exceptionInterSwitch;
    }

    private int exceptionInterSwitch;// 异常拦截开关
}
