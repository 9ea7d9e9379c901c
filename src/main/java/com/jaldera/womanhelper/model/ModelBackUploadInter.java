/*
 * Upload callback that reports progress as a percentage, then either the raw server response or an
 * error message.
 */
package com.jaldera.womanhelper.model;

public interface ModelBackUploadInter {

    //获取上传的百分比
    public void percent(long percent);

    //请求成功后回调数据，只返回服务器请求到的结果，无需处理
    public void success(String content);

    //请求失败后回调数据
    public void error(String error);


}
