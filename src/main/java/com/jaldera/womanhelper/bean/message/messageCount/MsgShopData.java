/*
 * Holds two counters for the shop side of message counting, each stored and returned unchanged
 * through its getter and setter.
 */
package com.jaldera.womanhelper.bean.message.messageCount;

public class MsgShopData {

    /**
     * 未领取任务数
     */
    private int no_receive_task_count;

    /**
     * 消息总数
     */
    private int total_count;

    public int getNo_receive_task_count() {
        return no_receive_task_count;
    }

    public void setNo_receive_task_count(int no_receive_task_count) {
        this.no_receive_task_count = no_receive_task_count;
    }

    /**
     * This pair is named without underscores, unlike the other accessor pair.
     */
    public int getTotalCount() {
        return total_count;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }
}
