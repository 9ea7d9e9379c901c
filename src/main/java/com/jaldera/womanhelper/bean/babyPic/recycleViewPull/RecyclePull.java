package com.jaldera.womanhelper.bean.babyPic.recycleViewPull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of the picture grid of a new album post: type 0 is a chosen file (fileType 1 for a video),
 * type 1 the add button. status follows the upload (0 waiting, 1 uploading, 2 done, 3 failed,
 * 4 rejected as against the rules); the online fields hold what the server returned for the file.
 */
public class RecyclePull implements MultiItemEntity {

    private int type;
    private int fileType;
    private String filePath;
    private int position;
    private int status;
    private String onlinePath;
    private int onlineWidth;
    private int onlineHeight;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public int getOnlineWidth() {
        return onlineWidth;
    }

    public void setOnlineWidth(int onlineWidth) {
        this.onlineWidth = onlineWidth;
    }

    public int getOnlineHeight() {
        return onlineHeight;
    }

    public void setOnlineHeight(int onlineHeight) {
        this.onlineHeight = onlineHeight;
    }

    /**
     * The grid's view type is the item type (0 file, 1 add button).
     */
    @Override
    public int getItemType() {
        return type;
    }
}
