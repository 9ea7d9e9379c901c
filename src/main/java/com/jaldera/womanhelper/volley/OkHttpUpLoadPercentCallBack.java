package com.jaldera.womanhelper.volley;

/**
 * 文件上传回调
 */
public interface OkHttpUpLoadPercentCallBack {

    /** 上传成功，返回响应文本 */
    void getStringData(String data);

    /** 上传失败 */
    void errorMsg(String errorMsg);

    /** 上传进度（0-100） */
    void getUploadPercent(long percent);
}
