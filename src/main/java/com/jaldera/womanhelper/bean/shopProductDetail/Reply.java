package com.jaldera.womanhelper.bean.shopProductDetail;

/**
 * 对商品评价的一条回复。
 */
public class Reply {

    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
