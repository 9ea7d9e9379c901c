/*
 * Callback pair that receives either the raw server response text or an error message.
 */
package com.jaldera.womanhelper.model;

public interface ModelBackInter {

    //请求成功后回调数据，只返回服务器请求到的结果，无需处理
    public void success(String content);

    //请求失败后回调数据
    public void error(String error);

}
