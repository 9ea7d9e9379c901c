/*
 * Holds the same three strings as UserColorMedal, but levelname and rgb start as empty strings
 * instead of null, so their getters return null only after a setter is passed null.
 */
package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * 用户使用的牌子
 */
public class UserUseMsg {

    /**
     * down_colour_pic has no initializer, so getDownColourPic returns null until set.
     */
    private String down_colour_pic;
    private String levelname="";//牌子名称
    private String rgb="";//颜色值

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
