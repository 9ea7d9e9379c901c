package com.jaldera.womanhelper.bean.course.courseEva;

import java.util.List;

/**
 * A comment on a course, with its replies (the list may be null).
 */
public class CourseEva {

    private int id;
    private String nickname;
    private String logo;
    private String content;
    private String fcreatetime;
    private List<ListCourseCmmtReply> listCourseCmmtReply;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getFcreatetime() {
        return fcreatetime;
    }

    public List<ListCourseCmmtReply> getListCourseCmmtReply() {
        return listCourseCmmtReply;
    }
}
