package com.jaldera.womanhelper.bean.course.main;

import java.util.List;

/**
 * A titled group of courses on the course home (the list may be null).
 */
public class ListData {

    private int id;
    private String name;
    private List<ListCourse> listCourse;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ListCourse> getListCourse() {
        return listCourse;
    }
}
