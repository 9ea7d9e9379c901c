package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * A video (or picture, isvideo 0) item of an album post in the feed.
 */
public class ListVideo {

    private int id;
    private int isvideo;
    private String pic;
    private String video_path;

    public int getId() {
        return id;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public String getPic() {
        return pic;
    }

    public String getVideoPath() {
        return video_path;
    }
}
