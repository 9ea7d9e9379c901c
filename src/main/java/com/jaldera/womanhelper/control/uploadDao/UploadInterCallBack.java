/*
 * Reports a sequential upload: the 1-based file being sent, its progress, a failure that ends the
 * batch, or all results in order.
 */
package com.jaldera.womanhelper.control.uploadDao;

import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;

import java.util.ArrayList;

/**
 * 图片上传回调
 */

public interface UploadInterCallBack {
    void uploadSuccess(ArrayList<UploadImageItem> uploadImageItemsList);

    void uploadFailure();

    void uploadProgress(int percent);

    void uploadPosition(int currentPosition);
}
