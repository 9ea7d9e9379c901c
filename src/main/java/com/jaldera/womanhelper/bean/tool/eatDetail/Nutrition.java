package com.jaldera.womanhelper.bean.tool.eatDetail;

/**
 * 食物的一条营养说明。
 */
public class Nutrition {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
