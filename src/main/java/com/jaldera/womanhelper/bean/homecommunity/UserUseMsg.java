/*
 * Holds a user's level name, an rgb string and a picture value, each behind a plain getter and
 * setter.
 */
package com.jaldera.womanhelper.bean.homecommunity;

public class UserUseMsg {

    private String levelname = "";
    private String rgb = "";
    /**
     * This field has no default, so getDownColourPic returns null until set, unlike the two fields
     * above.
     */
    private String down_colour_pic;

    public String getDownColourPic() {
        return down_colour_pic;
    }

    public void setDownColourPic(String downColourPic) {
        this.down_colour_pic = downColourPic;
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
