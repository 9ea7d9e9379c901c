/*
 * Holds three Strings, each null until set and returned as stored. The field down_colour_pic is
 * reached through getDownColourPic and setDownColourPic, so its field and accessor names differ.
 */
package com.jaldera.womanhelper.bean.circle.evaDetail;

public class UserUseMsg {
    private String levelname;
    private String down_colour_pic;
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
