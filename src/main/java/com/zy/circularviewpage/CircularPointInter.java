/*
 * Callback receiving the id, type, title and link of a tapped banner page.
 */
package com.zy.circularviewpage;

// 轮播图监听事件
public
interface CircularPointInter {
    void circularPointInter(String id,String type,String title,String url);
}
