/*
 * Callback receiving the indicator dot index to highlight after a page change.
 */
package com.zy.circularviewpage;

// 滚条改变触发事件
public interface CircularDBackInter {
    void circularDBack(int position);
}
