package com.jaldera.womanhelper.bean.shopSpecialComment;

import java.util.ArrayList;

/**
 * 专题详情的评论列表。
 */
public class Data {

    private ArrayList<Comment> list;

    public ArrayList<Comment> getList() {
        return list;
    }
}
