/*
 * Single-method callback through which an adapter hands an integer position back to its owner.
 */
package com.jaldera.womanhelper.adapter;

public interface AdapterInter {
    //用来监听最新位置的事件
    void setPosition(int curPos);
}
