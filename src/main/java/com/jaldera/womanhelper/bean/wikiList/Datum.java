package com.jaldera.womanhelper.bean.wikiList;

/**
 * 一篇百科文章的摘要：标题、标签 marks、浏览数 hit、封面图。
 */
public class Datum {

    private int id;
    private String title;
    private String marks;
    private int hit;
    private String pic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public int getHit() {
        return hit;
    }

    public String getPic() {
        return pic;
    }
}
