package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail;

/**
 * One picture or video (isvideo 1) of an album post: thumbnail, large picture, video path and size.
 */
public class ListPic {

    private int id;
    private int isvideo;
    private String pic;
    private String definition_pic;
    private String video_path;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public String getPic() {
        return pic;
    }

    public String getDefinitionPic() {
        return definition_pic;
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
