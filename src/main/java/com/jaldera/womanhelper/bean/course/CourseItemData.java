/*
 * Carries the fields of one course item as a mutable bean: prices as doubles, counts, sizes and
 * int markers, and descriptions, picture addresses and times as strings. Each field is reached
 * only through its own getter and setter, which read or store it with no checks or conversion, so
 * nothing here computes one value from another. Accessor names are camelCase while most fields are
 * snake_case, so JavaBeans property names such as totalIntegral differ from the field names, and
 * renaming one side does not rename the other.
 */
package com.jaldera.womanhelper.bean.course;

public class CourseItemData {

    /**
     * This picture string is separate from cover_pic; neither is copied into the other, so each
     * must be set on its own.
     */
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Fields left unset keep Java defaults: 0 for ints, 0.0 for doubles and null for strings, so
     * an unset count cannot be told apart from a real zero.
     */
    private int id;
    private int count;// 购买人数
    /**
     * Prices are doubles, so amounts like 0.1 are stored inexactly and sums of several prices can
     * drift slightly; comparing them with == is unreliable.
     */
    private double total_integral;// 原价
    private int readed_chapter_count;
    private int update_chapter_number;
    private int collection_count;// 收藏数量
    /**
     * Stored as a raw int; no setter limits it to particular values, so any int, negatives
     * included, is kept as given.
     */
    private int isshare;// 是否分享
    private String share_desc;// 分享地址
    private double limited_integral;// 活动价格
    private String limited_integral_desc;// 活动价格描述
    private String cover_pic;// 封面地址
    private double integral;// 价格
    private double vip_integral;// vip价格
    private String vip_integral_desc;// vip价格描述
    private String integral_desc;// 积分的名称
    /**
     * Held as an unparsed string next to str_limited_time; nothing here keeps the two in
     * agreement, so updating one leaves the other unchanged.
     */
    private String limited_time;// 截止时间
    private String str_limited_time;
    /**
     * Cover dimensions are independent ints; no ratio is derived here, and a zero height stays
     * zero, so any ratio a caller computes has to handle that case.
     */
    private int cover_width;
    private int cover_height;
    private int isvideo;
    private String title;
    private String brief;
    private int isfree;
    private int isbuy;
    private String cate_name;
    private String freedesc;
    private int chapter_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Each getter and setter pair maps a camelCase name onto a snake_case field:
     * setTotalIntegral(99.0) stores 99.0 in total_integral, and getTotalIntegral returns exactly
     * that.
     */
    public double getTotalIntegral() {
        return total_integral;
    }

    public void setTotalIntegral(double total_integral) {
        this.total_integral = total_integral;
    }

    /**
     * readed_chapter_count is not bounded by chapter_count here; setting 12 against a
     * chapter_count of 10 is stored as is.
     */
    public int getReadedChapterCount() {
        return readed_chapter_count;
    }

    public void setReadedChapterCount(int readed_chapter_count) {
        this.readed_chapter_count = readed_chapter_count;
    }

    public int getUpdateChapterNumber() {
        return update_chapter_number;
    }

    public void setUpdateChapterNumber(int update_chapter_number) {
        this.update_chapter_number = update_chapter_number;
    }

    public int getCollectionCount() {
        return collection_count;
    }

    public void setCollectionCount(int collection_count) {
        this.collection_count = collection_count;
    }

    public int getIsshare() {
        return isshare;
    }

    public void setIsshare(int isshare) {
        this.isshare = isshare;
    }

    public String getShareDesc() {
        return share_desc;
    }

    public void setShareDesc(String share_desc) {
        this.share_desc = share_desc;
    }

    public double getLimitedIntegral() {
        return limited_integral;
    }

    public void setLimitedIntegral(double limited_integral) {
        this.limited_integral = limited_integral;
    }

    public String getLimitedIntegralDesc() {
        return limited_integral_desc;
    }

    public void setLimitedIntegralDesc(String limited_integral_desc) {
        this.limited_integral_desc = limited_integral_desc;
    }

    public String getCoverPic() {
        return cover_pic;
    }

    public void setCoverPic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getVipIntegral() {
        return vip_integral;
    }

    public void setVipIntegral(double vip_integral) {
        this.vip_integral = vip_integral;
    }

    public String getVipIntegralDesc() {
        return vip_integral_desc;
    }

    public void setVipIntegralDesc(String vip_integral_desc) {
        this.vip_integral_desc = vip_integral_desc;
    }

    public String getIntegralDesc() {
        return integral_desc;
    }

    public void setIntegralDesc(String integral_desc) {
        this.integral_desc = integral_desc;
    }

    public String getLimitedTime() {
        return limited_time;
    }

    public void setLimitedTime(String limited_time) {
        this.limited_time = limited_time;
    }

    public String getStrLimitedTime() {
        return str_limited_time;
    }

    public void setStrLimitedTime(String str_limited_time) {
        this.str_limited_time = str_limited_time;
    }

    public int getCoverWidth() {
        return cover_width;
    }

    public void setCoverWidth(int cover_width) {
        this.cover_width = cover_width;
    }

    public int getCoverHeight() {
        return cover_height;
    }

    public void setCoverHeight(int cover_height) {
        this.cover_height = cover_height;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getCateName() {
        return cate_name;
    }

    public void setCateName(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getFreedesc() {
        return freedesc;
    }

    public void setFreedesc(String freedesc) {
        this.freedesc = freedesc;
    }

    public int getChapterCount() {
        return chapter_count;
    }

    public void setChapterCount(int chapter_count) {
        this.chapter_count = chapter_count;
    }
}
