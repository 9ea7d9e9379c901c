/*
 * Holds six integer counters for the user side of message counting, each written and read only
 * through its own setter and getter.
 */
package com.jaldera.womanhelper.bean.message.messageCount;

public class MsgUserData {

    private int follow_count;

    private int good_count;

    private int myfollow_count;

    private int reply_count;

    private int no_receive_task_count;

    /**
     * Stored as set, not summed from the other five counters, so it can differ from them if the
     * source does.
     */
    private int total_count;

    /**
     * Accessors keep the underscore field names, except the total_count pair, which is named
     * TotalCount.
     */
    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getGood_count() {
        return good_count;
    }

    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public int getMyfollow_count() {
        return myfollow_count;
    }

    public void setMyfollow_count(int myfollow_count) {
        this.myfollow_count = myfollow_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getNo_receive_task_count() {
        return no_receive_task_count;
    }

    public void setNo_receive_task_count(int no_receive_task_count) {
        this.no_receive_task_count = no_receive_task_count;
    }

    public int getTotalCount() {
        return total_count;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }
}
