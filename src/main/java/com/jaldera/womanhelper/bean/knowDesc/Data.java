package com.jaldera.womanhelper.bean.knowDesc;

import com.jaldera.womanhelper.bean.wikiList.Datum;

import java.util.List;

/**
 * 百科详情：正文 info 是 HTML；上一篇、下一篇和相关推荐与百科列表项同构，没有时为 null。
 */
public class Data {

    private String title;
    private String marks;
    private int hit;
    private String info;
    private String pic;
    private String shareurl;
    private Datum previous;
    private Datum next;
    private List<Datum> relation;

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public int getHit() {
        return hit;
    }

    public String getInfo() {
        return info;
    }

    public String getPic() {
        return pic;
    }

    public String getShareurl() {
        return shareurl;
    }

    public Datum getPrevious() {
        return previous;
    }

    public Datum getNext() {
        return next;
    }

    public List<Datum> getRelation() {
        return relation;
    }
}
