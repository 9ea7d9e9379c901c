package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail;

/**
 * The video of an album post: cover picture, video path and size.
 */
public class ListVideo {

    private String pic;
    private String video_path;
    private int width;
    private int height;

    public String getPic() {
        return pic;
    }

    public String getVideoPath() {
        return video_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
