package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * A picture item of an album post in the feed: thumbnail, large picture and video path.
 */
public class PictureTopicMediaItem {

    private int id;
    private int isvideo;
    private String pic;
    private String definition_pic;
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

    public String getDefinition_pic() {
        return definition_pic;
    }

    public String getVideo_path() {
        return video_path;
    }
}
