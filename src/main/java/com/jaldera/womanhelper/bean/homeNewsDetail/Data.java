package com.jaldera.womanhelper.bean.homeNewsDetail;

import java.util.List;

/**
 * A news article with its related articles.
 */
public class Data {

    private String articleTitle;
    private String articleContent;
    private String mediaName;
    private String mediaHeader;
    private String time;
    private String copyright;
    private List<Relation> relation;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaHeader() {
        return mediaHeader;
    }

    public String getTime() {
        return time;
    }

    public String getCopyright() {
        return copyright;
    }

    public List<Relation> getRelation() {
        return relation;
    }
}
