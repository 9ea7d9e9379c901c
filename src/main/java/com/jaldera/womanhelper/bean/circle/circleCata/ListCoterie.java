/*
 * Holds one record of fourteen values: nine ints, four Strings and one Object, each with a getter
 * and setter. Nothing is computed or checked: each setter stores its argument as given and each
 * getter returns it, so ints read 0 and references null until set.
 */
package com.jaldera.womanhelper.bean.circle.circleCata;

public class ListCoterie {
    private int id;
    private int cid;
    private String name;
    /**
     * The field keeps its underscore name while its accessors are getCityCode and setCityCode, so
     * a rename on either side changes the name that field-based or accessor-based readers see.
     */
    private int city_code;
    /**
     * Declared as Object, so any value type can be stored here; callers of getBrief must check or
     * cast the result themselves.
     */
    private Object brief;
    /**
     * An int rather than a boolean; the class gives no meaning to particular values.
     */
    private int isfollowed;
    private String icon;
    private int classid;
    private String bg;
    private int collectcount;
    private int topiccount;
    private int usercount;
    private int userid;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCityCode() {
        return city_code;
    }

    public void setCityCode(int city_code) {
        this.city_code = city_code;
    }

    public Object getBrief() {
        return brief;
    }

    public void setBrief(Object brief) {
        this.brief = brief;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(int collectcount) {
        this.collectcount = collectcount;
    }

    public int getTopiccount() {
        return topiccount;
    }

    public void setTopiccount(int topiccount) {
        this.topiccount = topiccount;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
