/*
 * Holds one entry of the chapter list kept in ChapterData, as a mutable bean with a subset of the
 * same-named chapter fields. Its fields are separate from ChapterData's, so setting chapter_title
 * here does not change a ChapterData with the same id.
 */
package com.jaldera.womanhelper.bean.course.chapterDetail;

public class ListChapterCmmd {

    private int isvideo;// 是否是视频

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * Unset fields keep Java defaults, so integral reads 0.0 and chapter_title null until set.
     */
    private int id;
    private String chapter_title;
    /**
     * second and minute are stored apart with no carrying, so setSecond(90) keeps 90 and minute
     * stays as it was.
     */
    private int second;
    private int minute;
    private int chapter_play_count;
    private double integral;
    private int courseid; // 课程id
    private String chapter_pic;
    private String cover_pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapterTitle() {
        return chapter_title;
    }

    public void setChapterTitle(String chapter_title) {
        this.chapter_title = chapter_title;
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

    public int getChapterPlayCount() {
        return chapter_play_count;
    }

    public void setChapterPlayCount(int chapter_play_count) {
        this.chapter_play_count = chapter_play_count;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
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
}
