package com.jaldera.womanhelper.bean.course.courseListBuyed;

/**
 * A bought course with its state and state text.
 */
public class Datum {

    private Course course;
    private int state;
    private String state_desc;

    public Course getCourse() {
        return course;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return state_desc;
    }
}
