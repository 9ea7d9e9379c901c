package com.jaldera.womanhelper.bean.course.main;

/**
 * A course category.
 */
public class CourseCate {

    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
