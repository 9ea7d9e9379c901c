/*
 * Per-file upload callbacks that carry the file path and position, plus uploadComplete, which the
 * pooled mode calls once no pending or running entry is left.
 */
package com.jaldera.womanhelper.control.uploadDao;

import com.jaldera.womanhelper.bean.circleCreateImageUploadBack.UploadImageItem;

/**
 * 带有标记的
 */

public interface UploadInterHaveFlagCallBack {
    void uploadSuccess(UploadImageItem uploadImageItemsList, String filePath, int position);

    void uploadFailure(String msg, String filePath, int position);

    void uploadProgress(int percent, String filePath, int position);

    void uploadComplete();
}
