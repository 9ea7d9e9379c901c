/*
 * Keeps levelname, down_colour_pic and rgb as plain Strings with no checks, null until set;
 * down_colour_pic's accessors use the camel-case name DownColourPic instead of the field name.
 */
package com.jaldera.womanhelper.bean.circle.evaDetail;

public class UserUseMsg2 {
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
