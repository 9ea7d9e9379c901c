/*
 * Callback that receives a file once its download has finished.
 */
package com.jaldera.womanhelper.common.imageLoad.inter;

import java.io.File;

public interface ImageDownloadInter {

    /**
     * @param file
     * file为下载好的文件
     */
    void imageDownloadInter(File file);
}
