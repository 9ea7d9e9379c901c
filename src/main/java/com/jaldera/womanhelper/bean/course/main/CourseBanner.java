package com.jaldera.womanhelper.bean.course.main;

/**
 * A banner of the course home, with the size the banner is laid out at.
 */
public class CourseBanner {

    private int id;
    private String pic;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
