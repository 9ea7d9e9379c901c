package com.jaldera.womanhelper.bean.course.courseEva;

/**
 * A reply under a course comment.
 */
public class ListCourseCmmtReply {

    private String nickname;
    private String logo;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}
