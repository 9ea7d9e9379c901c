package com.jaldera.womanhelper.volley;

import android.graphics.Bitmap;

/**
 * 网络请求回调（VolleyUtils 在主线程回调）
 */
public interface StringCallBack {

    /** 请求成功，返回响应文本 */
    void getStringData(String data);

    /** 请求失败 */
    void errorMsg(String errorMsg);

    /** 图片请求的结果，失败时为 null */
    void getBimtapData(Bitmap bitmap);
}
