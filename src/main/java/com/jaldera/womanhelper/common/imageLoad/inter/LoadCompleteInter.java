package com.jaldera.womanhelper.common.imageLoad.inter;

/**
 * Called when an image has finished loading, with its cache path and its real pixel size.
 */
public interface LoadCompleteInter {

    /**
     * @param absolutePath
     * 缓存文件地址
     * @param bitMapWidth
     * 图片返回的真实宽度
     * @param bitMapHeight
     * 图片返回的真实高度
     */
    void loadCompleteInter(String absolutePath, int bitMapWidth, int bitMapHeight);
}
