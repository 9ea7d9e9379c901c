package com.jaldera.womanhelper.bean.circleEvaMain;

/**
 * A reply under a circle comment.
 */
public class reply {

    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
