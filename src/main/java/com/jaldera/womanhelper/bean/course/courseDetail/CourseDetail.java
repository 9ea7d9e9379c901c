/*
 * Describes one course album for its detail view: pricing, purchase and sharing state, media
 * location and counts. Each method only reads or writes one field. None of the values are checked
 * or derived from one another, so keeping them consistent falls to the code that fills the object.
 * Int flags keep Java's default of 0 until set.
 */
package com.jaldera.womanhelper.bean.course.courseDetail;

public class CourseDetail {

    private int isspecail;//是否是餐前餐后课程 1 是  0不是
    /**
     * Three separate chapter counts are held: chapters bought, total chapters and chapters updated
     * so far. Nothing here relates them, so a buy_chapter_count of 3 alongside a chapter_count of
     * 10 is simply stored as given.
     */
    private int buy_chapter_count;//已经购买课程的期数
    private int id;
    private String title;
    private int isreceive;//是否已用课程券领取 0:购买 1.已领取
    private String brief;//简介
    private int isshare;//是否可以分享获取
    private String share_desc;//分享课程说明描述
    private String share_url;//分享课程说明链接
    private String video_path;//视频地址
    /**
     * Three price figures sit side by side: the current price, the VIP price and integral. None of
     * them is computed from another here.
     */
    private double total_integral;//当前价格（课程币/优币）
    private double vip_integral;//升级vip后优惠价格（课程币/优币）
    private String pic;//专辑图片
    private int chapter_count;//专辑期数
    private int purchase_count;//购买人次
    private String cover_pic;//视频封面
    private int width;
    private int height;
    private double integral;//总共多少优币
    /**
     * By its own comment, a free course skips purchase. Callers make that decision, since this
     * class only stores the flag.
     */
    private int isfree;//是否免费;0.否 1是 (如果免费无需购买,播放会员课程需要提示)
    private int isvip_user;//是否是vip用户 1.是 0：否
    /**
     * By the comment, only 1 is playable and every other code should bring up an
     * unsupported-format prompt. That check is made outside this class.
     */
    private int isvideo;//是否是视频 0否 1是 2音频 3文本 4文件 5图文 （视频-isvideo字段判断是否显示字；图文-contents字段判断是否显示字链接）(若是0,2,3,4,5需要提示暂不支持格式)
    private int isbuy;//是否已经购买 0：未购买 1：已购买
    private String str_limited_time;//限时说明
    private int collection_count;//收藏数
    private String contents;//专辑内容
    private String createtime;//发布时间
    /**
     * createtime and str_createtime are set separately; setting one does not convert or update the
     * other.
     */
    private String str_createtime;//字符转换时间
    private int update_chapter_number;//已更新的期数

    /**
     * getIsspecail and getBuy_chapter_count keep the field spelling, while most other accessors
     * turn underscores into camel case, such as getShareUrl for share_url.
     */
    public int getIsspecail() {
        return isspecail;
    }

    public void setIsspecail(int isspecail) {
        this.isspecail = isspecail;
    }

    public int getBuy_chapter_count() {
        return buy_chapter_count;
    }

    public void setBuy_chapter_count(int buy_chapter_count) {
        this.buy_chapter_count = buy_chapter_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsreceive() {
        return isreceive;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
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

    /**
     * Stored as plain text, with no validation.
     */
    public String getShareUrl() {
        return share_url;
    }

    public void setShareUrl(String share_url) {
        this.share_url = share_url;
    }

    public String getVideoPath() {
        return video_path;
    }

    public void setVideoPath(String video_path) {
        this.video_path = video_path;
    }

    public double getTotalIntegral() {
        return total_integral;
    }

    public void setTotalIntegral(double total_integral) {
        this.total_integral = total_integral;
    }

    public double getVipIntegral() {
        return vip_integral;
    }

    public void setVipIntegral(double vip_integral) {
        this.vip_integral = vip_integral;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getChapterCount() {
        return chapter_count;
    }

    public void setChapterCount(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getPurchaseCount() {
        return purchase_count;
    }

    public void setPurchaseCount(int purchase_count) {
        this.purchase_count = purchase_count;
    }

    public String getCoverPic() {
        return cover_pic;
    }

    public void setCoverPic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getIsvipUser() {
        return isvip_user;
    }

    public void setIsvipUser(int isvip_user) {
        this.isvip_user = isvip_user;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getStrLimitedTime() {
        return str_limited_time;
    }

    public void setStrLimitedTime(String str_limited_time) {
        this.str_limited_time = str_limited_time;
    }

    public int getCollectionCount() {
        return collection_count;
    }

    public void setCollectionCount(int collection_count) {
        this.collection_count = collection_count;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStrCreatetime() {
        return str_createtime;
    }

    public void setStrCreatetime(String str_createtime) {
        this.str_createtime = str_createtime;
    }

    /**
     * Returned as stored, independent of getChapterCount and getBuy_chapter_count.
     */
    public int getUpdateChapterNumber() {
        return update_chapter_number;
    }

    public void setUpdateChapterNumber(int update_chapter_number) {
        this.update_chapter_number = update_chapter_number;
    }

}
