/*
 * Holds one chapter entry of a course's chapter list as plain data. Each method only reads or
 * writes a single field, and nothing checks or converts values, so any rule on the flag codes
 * lives with whoever fills or reads the object. Numeric fields start at 0 and reference fields at
 * null until a setter runs, so an unset flag reads the same as the code 0. Field names keep the
 * underscore style while most accessors use camel case, so a field and its getter and setter must
 * be renamed together by hand.
 */
package com.jaldera.womanhelper.bean.course.chapterList;

/**
 * 课程目录数据实体类(子)
 */
public class ChapterListItem {

    private int id;//期数id
    private int courseid;//专辑id
    /**
     * Uses a different set of codes from isvideo further down: here 0 through 5 each name a media
     * kind, while isvideo only singles out 1 as video. Read whichever field the caller expects,
     * since nothing here keeps the two in step.
     */
    private int chapter_isvideo;//是否是视频 0否 1是 2音频 3文本 4文件 5图文
    private String chapter_title;//期数标题
    private String chapter_contents;//期数内容
    /**
     * chapter_play_count, good_count and click_count are three separate counters with their own
     * setters; writing one leaves the others unchanged.
     */
    private int chapter_play_count;//播放点赞数
    private int isaudition;//是否试听 0.否 1.是
    private String title;//章节标题
    private int isfree;//是否免费
    /**
     * Single-precision float, unlike the double prices in CourseDetail and CourseBuyDetail, so
     * copying one of those values into this field needs a cast to float.
     */
    private float integral;//购买课程所需的指定货币金额
    private int isreceive;//是否可领取 0否 1是
    private int isshare;//是否可以分享获取
    private String path;//视频地址
    private String video_pic;//视频封面
    /**
     * chapter_pic and video_pic are separate fields with separate accessors; setting one leaves
     * the other as it was.
     */
    private String chapter_pic;//视频封面
    private int width;//视频封面宽度
    private int height;//视频封面高度
    /**
     * isbuy, iscomplete and iscomplete_chapter are independent int flags. For example, isbuy 1
     * with iscomplete 0 is stored as given, with no check between them.
     */
    private int isbuy;//是否已购买(0：未购买 1.已购买）
    private int iscomplete;//是否学习完成
    private int isspecail_course;//是否是餐前餐后课程 1 是  0不是
    private int iscomplete_chapter;//是否学习完成本章节 1是 否则否
    /**
     * Typed as Object, so this class never looks inside it. The minute and second fields below are
     * stored separately and are not derived from it, so updating one does not update the other.
     */
    private Object courseProgress;//课程课程进度对象说明
    /**
     * current_minute and current_second are two independent ints. A position of 3 minutes 20
     * seconds is stored as 3 and 20, and nothing here carries seconds above 59 over into minutes.
     */
    private int current_minute;//课程课程进度对象说明 当前学习分钟数
    private int current_second;//课程课程进度对象说明 当前学习秒数
    private String complete_desc;//课程课程进度对象说明 完成状态
    private int minute;//课程课程进度对象说明 分钟数据
    private int second;//课程课程进度对象说明 秒数数据
    /**
     * Held as text, separate from the minute and second ints, and not built from them.
     */
    private String total_duration;//课程课程进度对象说明 该章节总时长 多少分钟多少秒
    private String duration;//学习时长说明
    private int good_count;//点赞数
    private int collection_count;//收藏数
    private String brief;//简介
    private int click_count;//视频播放次数 视频分享量
    private int sort;//依据sort字段排序
    private int isvip_user;//是否是vip用户 1.是 0：否
    private int isvideo;//1.视频(path字段判断是否显示字视频) else 图文(contents字段判断是否显示字图文)
    /**
     * Kept as a raw string; no parsing or date handling happens in this class.
     */
    private String video_update_time;//视频最后更新时间

    public String getChapter_pic() {
        return chapter_pic;
    }

    public void setChapter_pic(String chapter_pic) {
        this.chapter_pic = chapter_pic;
    }

    public String getVideo_update_time() {
        return video_update_time;
    }

    public void setVideo_update_time(String video_update_time) {
        this.video_update_time = video_update_time;
    }

    public int getIsspecail_course() {
        return isspecail_course;
    }

    public void setIsspecail_course(int isspecail_course) {
        this.isspecail_course = isspecail_course;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getIsreceive() {
        return isreceive;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }

    public int getIsshare() {
        return isshare;
    }

    public void setIsshare(int isshare) {
        this.isshare = isshare;
    }

    public int getChapter_isvideo() {
        return chapter_isvideo;
    }

    public void setChapter_isvideo(int chapter_isvideo) {
        this.chapter_isvideo = chapter_isvideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    /**
     * Accessor drops the underscore of chapter_title, like most accessors here. getChapter_pic,
     * getVideo_update_time, getIsspecail_course and getChapter_isvideo are the exceptions and keep
     * the field's own spelling.
     */
    public String getChapterTitle() {
        return chapter_title;
    }

    public void setChapterTitle(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getChapterContents() {
        return chapter_contents;
    }

    public void setChapterContents(String chapter_contents) {
        this.chapter_contents = chapter_contents;
    }

    public int getChapterPlayCount() {
        return chapter_play_count;
    }

    public void setChapterPlayCount(int chapter_play_count) {
        this.chapter_play_count = chapter_play_count;
    }

    public int getCurrentSecond() {
        return current_second;
    }

    public void setCurrentSecond(int current_second) {
        this.current_second = current_second;
    }

    public int getCurrentMinute() {
        return current_minute;
    }

    public void setCurrentMinute(int current_minute) {
        this.current_minute = current_minute;
    }

    public String getCompleteDesc() {
        return complete_desc;
    }

    public void setCompleteDesc(String complete_desc) {
        this.complete_desc = complete_desc;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getTotalDuration() {
        return total_duration;
    }

    public void setTotalDuration(String total_duration) {
        this.total_duration = total_duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIsaudition() {
        return isaudition;
    }

    public void setIsaudition(int isaudition) {
        this.isaudition = isaudition;
    }

    public int getGoodCount() {
        return good_count;
    }

    public void setGoodCount(int good_count) {
        this.good_count = good_count;
    }

    public int getCollectionCount() {
        return collection_count;
    }

    public void setCollectionCount(int collection_count) {
        this.collection_count = collection_count;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getClickCount() {
        return click_count;
    }

    public void setClickCount(int click_count) {
        this.click_count = click_count;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPic() {
        return video_pic;
    }

    public void setVideoPic(String video_pic) {
        this.video_pic = video_pic;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getIscomplete() {
        return iscomplete;
    }

    public void setIscomplete(int iscomplete) {
        this.iscomplete = iscomplete;
    }

    public int getIscompleteChapter() {
        return iscomplete_chapter;
    }

    public void setIscompleteChapter(int iscomplete_chapter) {
        this.iscomplete_chapter = iscomplete_chapter;
    }

    /**
     * Returns the stored reference itself, so a caller that changes a mutable progress object
     * changes what this item holds.
     */
    public Object getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(Object courseProgress) {
        this.courseProgress = courseProgress;
    }

}
