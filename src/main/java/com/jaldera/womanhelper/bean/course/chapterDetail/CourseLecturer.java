package com.jaldera.womanhelper.bean.course.chapterDetail;

/**
 * The lecturer of a course chapter.
 */
public class CourseLecturer {

    private String nickname;
    private String position;
    private String hospital;
    private String logo;

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public String getHospital() {
        return hospital;
    }

    public String getLogo() {
        return logo;
    }
}
