/*
 * Holds seven values, five ints and two Strings, each with a plain getter and setter. No value is
 * checked or derived, so ints start at 0 and Strings at null until a setter runs.
 */
package com.jaldera.womanhelper.bean.circle.circleCateDetail;

public class CircleCateDetail {
    private int cityCode;
    private int cateId;
    private int cid;
    private String cateName;
    /**
     * personNum and postNum are plain stored counts; nothing here updates them apart from their
     * setters.
     */
    private int personNum;
    private int postNum;
    private String bg;

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
