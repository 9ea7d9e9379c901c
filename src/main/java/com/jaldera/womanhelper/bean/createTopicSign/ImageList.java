/*
 * Pairs one picture string with an int flag, isdesc, as a plain mutable holder whose unset values
 * read as 0 and null.
 */
package com.jaldera.womanhelper.bean.createTopicSign;

public class ImageList {

    private int isdesc;
    private String pic;

    public int getIsdesc() {
        return isdesc;
    }

    public void setIsdesc(int isdesc) {
        this.isdesc = isdesc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
