package com.jaldera.womanhelper.bean.special;

import java.util.ArrayList;

/**
 * 发布专题请求的内容，以 JSON 提交。
 */
public class SpecialCreate {

    private String title;
    private String content;
    private String cateid;
    private String userid;
    private ArrayList<SpecialUploadImage> listSliderPic;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setListSliderPic(ArrayList<SpecialUploadImage> listSliderPic) {
        this.listSliderPic = listSliderPic;
    }
}
