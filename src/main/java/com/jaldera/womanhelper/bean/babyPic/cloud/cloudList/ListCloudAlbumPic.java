package com.jaldera.womanhelper.bean.babyPic.cloud.cloudList;

/**
 * A row of the cloud picture list: type 1 is a date row (only time set), type 0 a picture or video
 * (isvideo 1) with its thumbnail, original picture and video path.
 */
public class ListCloudAlbumPic {

    private int type;
    private String time;
    private int id;
    private int isvideo;
    private String pic;
    private String originalPic;
    private String video_path;
    private String strrecord_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public String getPic() {
        return pic;
    }

    public String getOriginalPic() {
        return originalPic;
    }

    public String getVideoPath() {
        return video_path;
    }

    public String getStrrecord_time() {
        return strrecord_time;
    }
}
