package com.jaldera.womanhelper.bean.babyPic.create;

import java.util.ArrayList;

/**
 * Request body of a new album post or milepost (type 0 or 1), sent as JSON.
 */
public class PictureCreate {

    private String id;
    private String userid;
    private String bid;
    private String title;
    private String content;
    private int type;
    private int open_type;
    private String record_time;
    private int isexisit_video;
    private ArrayList<PicItem> listPic;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setIsexisit_video(int isexisit_video) {
        this.isexisit_video = isexisit_video;
    }

    public void setListPic(ArrayList<PicItem> listPic) {
        this.listPic = listPic;
    }
}
