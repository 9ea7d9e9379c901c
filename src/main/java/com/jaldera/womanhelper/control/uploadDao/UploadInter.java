/*
 * Starts a sequential upload of one image, a list of images, or one video.
 */
package com.jaldera.womanhelper.control.uploadDao;

import java.util.ArrayList;

/**
 * 接口类
 */
public interface UploadInter {
    void upload(String filePath);

    void upload(ArrayList<String> filePathList);

    void uploadVideo(String filePath);
}
