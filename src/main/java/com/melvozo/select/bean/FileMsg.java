package com.melvozo.select.bean;

/**
 * 相册中的一个文件
 */
public class FileMsg {

    private String filePath;
    /** 文件类型：0 图片，1 视频，2 GIF */
    private int fileType;
    /** 视频时长文字，如 00:15 */
    private String videoTime;

    public FileMsg(String filePath, int fileType, String videoTime) {
        this.filePath = filePath;
        this.fileType = fileType;
        this.videoTime = videoTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getVideoTime() {
        return videoTime;
    }
}
