/*
 * Carries one chapter's details as a mutable bean: pricing, media paths and sizes, durations,
 * timestamps, a nested CourseLecturer and a list of ListChapterCmmd entries. Every getter returns
 * the field as stored and every setter overwrites it without validation, so no field is ever
 * derived from another. The nested lecturer and list are held by reference: the object a caller
 * passes in is the one later returned, and changes made through either side show in both.
 * Accessors use camelCase names over snake_case fields, so property names like chapterIsvideo
 * differ from the fields.
 */
package com.jaldera.womanhelper.bean.course.chapterDetail;

import java.util.List;

public class ChapterData {

    /**
     * Unset fields keep Java defaults: ints and doubles read as zero, while strings, the lecturer
     * and the list read as null, so callers must null-check before dereferencing them.
     */
    private int isvip_user;// 是否vip
    private int isfree;// 是否免费
    private String chapter_contents;// 章节内容
    private String path;// 视频路径
    private String video_pic;
    private String chapter_pic;
    private String cover_pic;
    private int isvideo;// 是否是视频
    /**
     * width and height are kept apart from cover_width and cover_height; nothing copies or scales
     * one pair into the other.
     */
    private int width;
    private int height;
    private int cover_width;
    private int cover_height;
    private int sort;
    private int isbuy;
    /**
     * Minutes and seconds are separate ints with no carrying: setSecond(75) stores 75 and leaves
     * minute untouched.
     */
    private int second;
    private int minute;
    /**
     * current_second and current_minute are independent of second and minute; no check keeps them
     * at or below those values.
     */
    private int current_second;
    private int current_minute;
    private int chapter_play_count;
    /**
     * createtime and str_createtime are separate strings; neither is parsed from or formatted into
     * the other here, so both must be set.
     */
    private String createtime;
    private String str_createtime;
    private CourseLecturer courseLecturer;
    /**
     * Stays null until set; an empty list and null remain different states, and this class does
     * not turn one into the other.
     */
    private List<ListChapterCmmd> listChapterCmmd;
    private int id;
    private int courseid;// 课程id
    private String chapter_title;
    private int audition_second;
    private String course_title;
    private int isspecail_chapter;
    /**
     * Prices are doubles, so values such as 0.1 are inexact and equality checks with == on
     * computed prices can fail.
     */
    private double integral;// 价格
    private double vip_integral;// 会员价格
    /**
     * Independent of isvideo: setting one leaves the other as it was, so code reading either must
     * know which one was filled.
     */
    private int chapter_isvideo;

    public int getChapterIsvideo() {
        return chapter_isvideo;
    }

    public void setChapterIsvideo(int chapter_isvideo) {
        this.chapter_isvideo = chapter_isvideo;
    }

    public int getAuditionSecond() {
        return audition_second;
    }

    public void setAuditionSecond(int audition_second) {
        this.audition_second = audition_second;
    }

    public String getCourseTitle() {
        return course_title;
    }

    public void setCourseTitle(String course_title) {
        this.course_title = course_title;
    }

    public int getIsspecailChapter() {
        return isspecail_chapter;
    }

    public void setIsspecailChapter(int isspecail_chapter) {
        this.isspecail_chapter = isspecail_chapter;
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

    public String getChapterTitle() {
        return chapter_title;
    }

    public void setChapterTitle(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public int getIsvipUser() {
        return isvip_user;
    }

    public void setIsvipUser(int isvip_user) {
        this.isvip_user = isvip_user;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public String getChapterContents() {
        return chapter_contents;
    }

    public void setChapterContents(String chapter_contents) {
        this.chapter_contents = chapter_contents;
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

    public String getChapterPic() {
        return chapter_pic;
    }

    public void setChapterPic(String chapter_pic) {
        this.chapter_pic = chapter_pic;
    }

    public String getCoverPic() {
        return cover_pic;
    }

    public void setCoverPic(String cover_pic) {
        this.cover_pic = cover_pic;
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

    public int getChapterPlayCount() {
        return chapter_play_count;
    }

    public void setChapterPlayCount(int chapter_play_count) {
        this.chapter_play_count = chapter_play_count;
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

    public CourseLecturer getCourseLecturer() {
        return courseLecturer;
    }

    public void setCourseLecturer(CourseLecturer courseLecturer) {
        this.courseLecturer = courseLecturer;
    }

    public List<ListChapterCmmd> getListChapterCmmd() {
        return listChapterCmmd;
    }

    /**
     * Stores the caller's list itself, so later additions or removals on that list change what
     * getListChapterCmmd returns.
     */
    public void setListChapterCmmd(List<ListChapterCmmd> listChapterCmmd) {
        this.listChapterCmmd = listChapterCmmd;
    }

}
