/*
 * Holds three strings for a colored medal, a picture, a level name and an rgb value; all start
 * null and are stored and returned as given, with no parsing of the rgb text.
 */
package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail;

public class UserColorMedal {
    private String down_colour_pic;
    private String levelname;
    private String rgb;

    public String getDownColourPic() {
        return down_colour_pic;
    }

    public void setDownColourPic(String down_colour_pic) {
        this.down_colour_pic = down_colour_pic;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }
}
