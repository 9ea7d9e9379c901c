package com.jaldera.womanhelper.bean.homeWiki;

/**
 * A wiki entry shown on the home page.
 */
public class Datum {

    private int id;
    private String title;
    private String marks;
    private String pic;
    private int hit;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public String getPic() {
        return pic;
    }

    public int getHit() {
        return hit;
    }
}
