package com.jaldera.womanhelper.bean.netConfig.adMiddle;

/**
 * 一个中部广告位：type 为 0 表示关闭；turn 是 "平台-平台-..." 的轮转序列；
 * viewPosition 是插入位置，step 是列表中每隔几条插一次。
 */
public class Adtype {

    private int type;
    private String turn;
    private int minSystemLimit;
    private int viewPosition;
    private int step;

    public int getType() {
        return type;
    }

    public String getTurn() {
        return turn;
    }

    public int getMinSystemLimit() {
        return minSystemLimit;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public int getStep() {
        return step;
    }
}
