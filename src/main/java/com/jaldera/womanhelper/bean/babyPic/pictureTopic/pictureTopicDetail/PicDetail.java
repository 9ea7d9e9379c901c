/*
 * Holds one picture-topic detail record as a plain mutable bean: author fields, text, counters,
 * three lists (ListPic, ListVideo and VisitorItem entries) and a UserColorMedal. No value is
 * computed; getters return the stored references, so callers that modify a returned list change
 * this object's data. Unset int fields read 0, and unset lists and the medal read null.
 */
package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicDetail;

import java.util.List;

public class PicDetail {
    private int id;
    private int userid;
    private String title;
    /**
     * isvip and islike are int flags with no range check, so values outside 0 and 1 pass through
     * unchanged.
     */
    private  int isvip;
    private int islike;
    private String  nickname;
    private String  logo;
    private  int  bid;
    private String  brief;
    /**
     * Accessors for pt_isdel are getPtIsdel and setPtIsdel; a search for the field name will not
     * find their callers.
     */
    private  int  pt_isdel;
    private String  rname;
    /**
     * goodcount and commentcount share one declaration and are stored counts only: changing any
     * list here does not update them.
     */
    private int goodcount,commentcount;
    private String  constellation;
    /**
     * daynum, fsex and time are plain strings; no parsing or validation happens here.
     */
    private String  daynum;
    private String  fsex;
    private String  time;
    private List<ListPic> listPic;
    /**
     * listVideo and listPic are independent lists; this class does not choose between them, unlike
     * PictureTopicItem.getItemType.
     */
    private List<ListVideo> listVideo;
    /**
     * Holds VisitorItem objects, the same element type PictureTopicItem uses for its own
     * listUpUser.
     */
    private List<VisitorItem> listUpUser;
    /**
     * Null until set, so callers reading medal fields through getUserColorMedal need a null check
     * first.
     */
    private UserColorMedal userColorMedal;//用户的彩色勋章

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getPtIsdel() {
        return pt_isdel;
    }

    public void setPtIsdel(int pt_isdel) {
        this.pt_isdel = pt_isdel;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDaynum() {
        return daynum;
    }

    public void setDaynum(String daynum) {
        this.daynum = daynum;
    }

    public String getFsex() {
        return fsex;
    }

    public void setFsex(String fsex) {
        this.fsex = fsex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListPic> getListPic() {
        return listPic;
    }

    public void setListPic(List<ListPic> listPic) {
        this.listPic = listPic;
    }

    public List<ListVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(List<ListVideo> listVideo) {
        this.listVideo = listVideo;
    }

    public List<VisitorItem> getListUpUser() {
        return listUpUser;
    }

    public void setListUpUser(List<VisitorItem> listUpUser) {
        this.listUpUser = listUpUser;
    }

    public UserColorMedal getUserColorMedal() {
        return userColorMedal;
    }

    public void setUserColorMedal(UserColorMedal userColorMedal) {
        this.userColorMedal = userColorMedal;
    }
}
