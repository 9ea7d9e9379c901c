/*
 * Holds one entry of a picture-topic list as a mutable bean and, through MultiItemEntity from the
 * imported adapter library, tells a multi-type list adapter which view type to use. Besides post
 * data (author, text, counters, media lists, comments) it carries adPosition, the ziying fields
 * and the ad appId, posId and size fields, all plain stored values. Only getItemType computes
 * anything: it reads listVideo first and then listPic, so setting those lists, or mutating lists a
 * getter returned, changes the item's view type. Unset ints read 0 and unset lists read null.
 */
package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PictureTopicItem implements MultiItemEntity {
    private int ispurchase;
    private  String  title;
    /**
     * height and width are ints kept apart from the ziying and gdt sizes; no code in this class
     * relates any of them.
     */
    private  int  height;
    private  int  width;
    /**
     * day, month and year are three separate strings; nothing here combines them or checks them
     * against time or the str_ date fields.
     */
    private String day;
    private String month;
    private String year;
    /**
     * isvideo and video are stored only; getItemType ignores them and decides the video case from
     * listVideo's first element.
     */
    private  int  isvideo;
    private Video video;
    private  int  id;
    private  String rname;
    private  int  type;
    private  int  cid;
    private  String  name;
    private  int  isessence;
    private  String  icon;
    private  int  userid;
    private  String  brief;
    /**
     * sharecount, hitcount, goodcount and commentcount are stored as given; nothing here
     * increments them or checks that they are non-negative.
     */
    private  int  sharecount;
    private  int  hitcount;
    private  int  goodcount;
    private  int  commentcount;
    private  String  nickname;
    private  String  logo;
    private  String  marks;
    private  String  time;
    /**
     * media and rmedia are lists of strings, unlike listPic and listVideo, which hold objects;
     * getItemType looks at neither string list.
     */
    private List<String> media;
    private List<String> rmedia;
    private List<Talk> talk;
    private UserUseMsg userUseMsg;
    /**
     * listPic and listVideo drive getItemType; both may be null, and their getters return these
     * same list objects, so adding or removing elements through them changes the view type the
     * adapter sees.
     */
    private List<PictureTopicMediaItem> listPic;
    /**
     * Holds VisitorItem objects and, like the other lists, is returned by reference without a
     * copy.
     */
    private List<VisitorItem> listUpUser;
    private List<ListVideo> listVideo;
    private int adPosition;
    private String ziyingIconUrl;
    private String ziyingPicUrl;
    /**
     * ziyingWidth, ziyingHeight, gdtWidth and gdtHeight are ints with no check, each 0 until set.
     */
    private int ziyingWidth;
    private int ziyingHeight;
    private String ziyingItemUrl;
    /**
     * ziyingIsweb is an int, not a boolean, so it keeps any value the setter receives.
     */
    private int ziyingIsweb;
    private String ziyingJumpID;
    private String ziyingBiaoShi;
    private String ziyingText;
    private String ziyingText1;

    private String appId;//广告appid
    private String posId;//广告位posid
    private int gdtWidth;//广点通的宽
    private int gdtHeight;//广点通的高


    private int rmedia_type;
    /**
     * comment holds Comment objects and is separate from commentcount; neither updates the other.
     */
    private List<Comment> comment;
    /**
     * strrecord_time, str_birthday and str_publishtime keep underscores in their accessor names
     * (getStrrecord_time and so on), unlike most other accessors here.
     */
    private String strrecord_time;
    private String str_birthday;
    private int islike;
    private int bid;
    private String str_publishtime;
    /**
     * isfollowed, islike, isessence and ispurchase are int flags with no range check, all 0 until
     * set.
     */
    private int isfollowed;

    public int getIspurchase() {
        return ispurchase;
    }

    public void setIspurchase(int ispurchase) {
        this.ispurchase = ispurchase;
    }

    public String getStr_publishtime() {
        return str_publishtime;
    }

    public void setStr_publishtime(String str_publishtime) {
        this.str_publishtime = str_publishtime;
    }

    public String getStr_birthday() {
        return str_birthday;
    }

    public void setStr_birthday(String str_birthday) {
        this.str_birthday = str_birthday;
    }

    public String getStrrecord_time() {
        return strrecord_time;
    }

    public void setStrrecord_time(String strrecord_time) {
        this.strrecord_time = strrecord_time;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public List<ListVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(List<ListVideo> listVideo) {
        this.listVideo = listVideo;
    }

    public List<PictureTopicMediaItem> getListPic() {
        return listPic;
    }

    public void setListPic(List<PictureTopicMediaItem> listPic) {
        this.listPic = listPic;
    }

    public List<VisitorItem> getListUpUser() {
        return listUpUser;
    }

    public void setListUpUser(List<VisitorItem> listUpUser) {
        this.listUpUser = listUpUser;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * Returns the stored adPosition; this value plays no part in getItemType.
     */
    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public String getZiyingIconUrl() {
        return ziyingIconUrl;
    }

    public void setZiyingIconUrl(String ziyingIconUrl) {
        this.ziyingIconUrl = ziyingIconUrl;
    }

    public String getZiyingPicUrl() {
        return ziyingPicUrl;
    }

    public void setZiyingPicUrl(String ziyingPicUrl) {
        this.ziyingPicUrl = ziyingPicUrl;
    }

    public int getZiyingWidth() {
        return ziyingWidth;
    }

    public void setZiyingWidth(int ziyingWidth) {
        this.ziyingWidth = ziyingWidth;
    }

    public int getZiyingHeight() {
        return ziyingHeight;
    }

    public void setZiyingHeight(int ziyingHeight) {
        this.ziyingHeight = ziyingHeight;
    }

    public String getZiyingItemUrl() {
        return ziyingItemUrl;
    }

    public void setZiyingItemUrl(String ziyingItemUrl) {
        this.ziyingItemUrl = ziyingItemUrl;
    }

    public int getZiyingIsweb() {
        return ziyingIsweb;
    }

    public void setZiyingIsweb(int ziyingIsweb) {
        this.ziyingIsweb = ziyingIsweb;
    }

    public String getZiyingJumpID() {
        return ziyingJumpID;
    }

    public void setZiyingJumpID(String ziyingJumpID) {
        this.ziyingJumpID = ziyingJumpID;
    }

    public String getZiyingBiaoShi() {
        return ziyingBiaoShi;
    }

    public void setZiyingBiaoShi(String ziyingBiaoShi) {
        this.ziyingBiaoShi = ziyingBiaoShi;
    }

    public String getZiyingText() {
        return ziyingText;
    }

    public void setZiyingText(String ziyingText) {
        this.ziyingText = ziyingText;
    }

    public String getZiyingText1() {
        return ziyingText1;
    }

    public void setZiyingText1(String ziyingText1) {
        this.ziyingText1 = ziyingText1;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public int getGdtWidth() {
        return gdtWidth;
    }

    public void setGdtWidth(int gdtWidth) {
        this.gdtWidth = gdtWidth;
    }

    public int getGdtHeight() {
        return gdtHeight;
    }

    public void setGdtHeight(int gdtHeight) {
        this.gdtHeight = gdtHeight;
    }


    public void setRmedia_type(int rmedia_type) {
        this.rmedia_type = rmedia_type;
    }

    // View type: 10 for a video, otherwise the picture count (0 when none, at most 9)
    @Override
    public int getItemType() {
        // The video case is tested first, so an item whose first listVideo entry has isvideo 1
        // returns 10 even when listPic also has pictures. Only index 0 is inspected, so a video
        // flag on a later entry has no effect: listVideo of [isvideo 0, isvideo 1] with 2 pictures
        // gives 2.
        if (listVideo!=null&&listVideo.size()>0 ) {
            if (listVideo.get(0).getIsvideo() == 1) {
                return 10;
            }
        }
        // Null and empty listPic both give 0, which keeps the size calls below from running on a
        // null list; for example, listVideo null and listPic null returns 0.
        if(listPic==null || listPic.size()==0)
        {
            return 0;
        }
        // Capping at 9 keeps a picture count from ever reaching 10, the value used for video, so
        // results stay within 0 to 10; for example, 12 pictures returns 9.
        if(listPic.size()>9)
        {
            return 9;
        }
        // Here the size is 1 to 9 and is returned as is; for example, 4 pictures with no
        // video-marked first entry returns 4.
        return listPic.size();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public UserUseMsg getUserUseMsg() {
        return userUseMsg;
    }

    public void setUserUseMsg(UserUseMsg userUseMsg) {
        this.userUseMsg = userUseMsg;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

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

    public int getIsessence() {
        return isessence;
    }

    public void setIsessence(int isessence) {
        this.isessence = isessence;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public int getHitcount() {
        return hitcount;
    }

    public void setHitcount(int hitcount) {
        this.hitcount = hitcount;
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

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public List<String> getRmedia() {
        return rmedia;
    }

    public void setRmedia(List<String> rmedia) {
        this.rmedia = rmedia;
    }

    public List<Talk> getTalk() {
        return talk;
    }

    public void setTalk(List<Talk> talk) {
        this.talk = talk;
    }


}
