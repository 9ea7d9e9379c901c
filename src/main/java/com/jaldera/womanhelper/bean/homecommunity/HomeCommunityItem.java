/*
 * Models one entry of a community feed list, carrying post content, author data, counters, media
 * lists and several groups of ad fields, and reports through getItemType which row layout a
 * multi-type list should use. Almost every member is a plain field accessor; getItemType is the
 * only method with logic. It checks isad first, then the size of rmedia, and otherwise falls back
 * to rmedia_type. When isad is 1 it also replaces ads with a filtered copy that drops entries
 * without home pictures, so ads must be set before the type is requested, and getAds afterwards
 * returns the filtered list.
 */
package com.jaldera.womanhelper.bean.homecommunity;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaldera.womanhelper.bean.ad.adSelfCom.AdSelfCom;
import com.jaldera.womanhelper.bean.circle.topicAttention.ListCmmdUser;

import java.util.ArrayList;
import java.util.List;

public class HomeCommunityItem implements MultiItemEntity {
    private int id;
    private int cid;
    private String name;
    private int isessence;
    private String icon;
    private int userid;
    private String brief;
    private int sharecount;
    private int hitcount;
    private int goodcount;
    private int commentcount;
    private String nickname;
    private String logo;
    private String marks;
    private int ispurchase;
    private String time;
    private String year;
    private String month;
    private String day;
    private int isvideo;
    /**
     * Plain list of media strings; unlike rmedia it plays no part in choosing the item type.
     */
    private List<String> media;
    /**
     * Its size sets the item type for non-ad entries: any non-empty list yields a negative type
     * between -1 and -9.
     */
    private List<String> rmedia;
    /**
     * Talk entries attached to the post, stored and returned as the same list reference.
     */
    private List<Talk> talk;


    private Video video;
    private String title;
    private int width;
    private int height;


    /**
     * No default instance, so getUserUseMsg returns null unless the setter has been called.
     */
    private UserUseMsg userUseMsg;
    private int isfollowed;
    /**
     * Fallback item type, returned only when isad is not 1 and rmedia is null or empty; its values
     * share one type space with 17 and -1 to -9.
     */
    private int rmedia_type;
    /**
     * Feed ad object stored as given; getItemType does not look at it, so an entry holding only
     * this ad still needs isad, rmedia or rmedia_type to get its type.
     */
    private TTFeedAd ad;
    /**
     * These four fields, the two sizes plus appId and posId, are only stored and returned by this
     * class.
     */
    private int gdtWidth;
    private int gdtHeight;
    private String appId;
    private String posId;

    private String ziyingBiaoShi;
    private String ziyingText;
    private String ziyingText1;
    private int ziyingIsweb;
    private String ziyingJumpID;
    private String ziyingPicUrl;
    private String ziyingIconUrl;
    private int ziyingWidth;
    private int ziyingHeight;
    private String ziyingItemUrl;
    private int iscollect;
    private int collectcount;
    private int isgood;
    /**
     * Separate from adSelfComPosition below; the two positions are stored independently and never
     * synced here.
     */
    private int adPosition;
    private String shareurl;
    private String xcx_shareurl;
    private int ziyingType;


    private ArrayList<TalkWonderful> TalkWonderfulList;
    private String context;
    private ArrayList<ListCmmdUser> listCmmdUsers;
    private String master;
    private int masterid;


    //广告
    private ArrayList<AdSelfCom> ads;
    /**
     * getItemType compares against exactly 1, so any other value, including the default 0, sends
     * the entry down the picture or rmedia_type path.
     */
    private int isad; //是否广告  1是 0不是
    private int adSelfComPosition; //广告在列表中的位置

    private int isanonymous;  //0不是匿名  1是。


    public int getIsanonymous() {
        return isanonymous;
    }

    public void setIsanonymous(int isanonymous) {
        this.isanonymous = isanonymous;
    }

    public int getAdSelfComPosition() {
        return adSelfComPosition;
    }

    public void setAdSelfComPosition(int adSelfComPosition) {
        this.adSelfComPosition = adSelfComPosition;
    }

    public int getIsad() {
        return isad;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    /**
     * After getItemType has run with isad 1, this returns the filtered copy made there rather than
     * the list passed to setAds.
     */
    public ArrayList<AdSelfCom> getAds() {
        return ads;
    }

    /**
     * Stores the reference; a later getItemType call with isad 1 swaps in a new filtered list and
     * leaves this one unmodified.
     */
    public void setAds(ArrayList<AdSelfCom> ads) {
        this.ads = ads;
    }

    public int getMasterid() {
        return masterid;
    }

    public void setMasterid(int masterid) {
        this.masterid = masterid;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public ArrayList<ListCmmdUser> getListCmmdUsers() {
        return listCmmdUsers;
    }

    public void setListCmmdUsers(ArrayList<ListCmmdUser> listCmmdUsers) {
        this.listCmmdUsers = listCmmdUsers;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public ArrayList<TalkWonderful> getTalkWonderfulList() {
        return TalkWonderfulList;
    }

    public void setTalkWonderfulList(ArrayList<TalkWonderful> talkWonderfulList) {
        TalkWonderfulList = talkWonderfulList;
    }

    public int getZiyingType() {
        return ziyingType;
    }

    public void setZiyingType(int ziyingType) {
        this.ziyingType = ziyingType;
    }

    public String getXcx_shareurl() {
        return xcx_shareurl;
    }

    public void setXcx_shareurl(String xcx_shareurl) {
        this.xcx_shareurl = xcx_shareurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(int collectcount) {
        this.collectcount = collectcount;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIsgood() {
        return isgood;
    }

    public void setIsgood(int isgood) {
        this.isgood = isgood;
    }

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

    public TTFeedAd getAd() {
        return ad;
    }

    public void setAd(TTFeedAd ad) {
        this.ad = ad;
    }

    public int getRmedia_type() {
        return rmedia_type;
    }

    public void setRmedia_type(int rmedia_type) {
        this.rmedia_type = rmedia_type;
    }

    /**
     * Chooses the row layout type in a fixed order: ad flag first, then rmedia size, then
     * rmedia_type. For example, isad 0 with 4 rmedia entries gives -4, and isad 0 with an empty
     * rmedia and rmedia_type 2 gives 2. Although it is a getter, it changes ads when isad is 1.
     */
    @Override
    public int getItemType() {
        // The ad check runs first, so an ad entry gets 17 even if rmedia is filled.
        if (isad == 1) {
            // keep only the ads that have home pictures
            ArrayList<AdSelfCom> newAds = new ArrayList<>();
            // Iterates the current ads field directly; when isad is 1 it must be non-null, or
            // size() throws NullPointerException.
            ArrayList<AdSelfCom> adSelfComs = ads;
            for (int i = 0; i < adSelfComs.size(); i++) {
                AdSelfCom adSelfCom = adSelfComs.get(i);
                // An ad is kept only if it has a non-null, non-empty home picture list; for three
                // ads where one has null pictures and one an empty list, one is kept.
                if(adSelfCom.getHome_pics() != null && adSelfCom.getHome_pics().size() > 0){
                    newAds.add(adSelfCom);
                }
            }

            // Replaces the field with the filtered copy on each call; since every kept ad already
            // passes the test, calling again yields the same list content.
            ads = newAds;
            // Fixed ad type, returned whether or not any ads survived the filter, so an entry with
            // no usable ads still reports 17.
            return 17;
        }

        // picture posts use the negative picture count, capped at 9
        if (rmedia != null && rmedia.size() > 0) {
            // Counts above 9 all share type -9, for example 12 pictures give -9, so a layout for
            // -9 must handle more than nine entries.
            if (rmedia.size() <= 9) {
                return -rmedia.size();
            } else {
                return -9;
            }
        }

        // Reached when isad is not 1 and rmedia is null or empty; the default is 0.
        return rmedia_type;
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

    /**
     * Day, month and year are kept as separate strings alongside time, with no parsing and no
     * check that they agree.
     */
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

    /**
     * isvideo is stored independently of rmedia_type and is not consulted by getItemType.
     */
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

    public int getIspurchase() {
        return ispurchase;
    }

    public void setIspurchase(int ispurchase) {
        this.ispurchase = ispurchase;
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

    /**
     * Replacing rmedia changes what the next getItemType call returns, for example from -3 to -5
     * for a list of five.
     */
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
