package com.jaldera.womanhelper.volley;

/**
 * 文件下载回调，id 为调用方传入的位置
 */
public interface OkHttpDownLoadPercentCallBack {

    /** 下载完成 */
    void getStringData(String data, int id);

    /** 下载失败 */
    void errorMsg(String msg, int id);

    /** 文件已存在，不再下载 */
    void haveFile(String msg);

    /** 下载进度（0-100） */
    void getDownloadPercent(long percent, int id);
}
