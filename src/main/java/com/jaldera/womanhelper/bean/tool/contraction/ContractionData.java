package com.jaldera.womanhelper.bean.tool.contraction;

/**
 * 一次宫缩记录，时间都是毫秒；intervalTime 是与上一次开始时间的间隔，最早一条为 0。
 */
public class ContractionData {

    private long startTime;
    private long endTime;
    private long intervalTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }
}
