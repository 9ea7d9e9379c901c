/*
 * Holds one course chapter record as plain mutable state: IDs, titles, media strings, size, int
 * flags, timing split into minute and second parts, and two creation-time strings. Nothing is
 * computed or checked; each getter returns what its setter or a field-reflecting mapper last
 * stored, and unset fields keep Java defaults of 0 or null.
 */
package com.jaldera.womanhelper.bean.course.videoDetail;

public class CourseVideoDetailData {
    private int id;
    private int courseid;
    /**
     * Fields use underscores while accessors use camel case (course_title vs getCourseTitle), so a
     * mapper binding by field name expects keys like course_title, while one binding through
     * accessors sees courseTitle; renaming either side changes which keys match.
     */
    private String course_title;
    private String chapter_title;
    private String chapter_contents;
    private String path;
    private String video_pic;
    private String cover_pic;
    /**
     * isvideo, sort and isbuy are plain ints with no range enforced here; any value supplied is
     * kept as is.
     */
    private int isvideo;
    private int width;
    private int height;
    private int sort;
    private int isbuy;
    /**
     * second and minute are stored separately and nothing here normalizes them, so a second value
     * of 75 stays 75 instead of becoming one more minute and 15 seconds.
     */
    private int second;
    private int minute;
    /**
     * The resume position is split in two as well; a caller needing one offset in seconds must
     * compute current_minute * 60 + current_second, so 2 and 30 give 150.
     */
    private int current_second;// 上次看到的秒数
    private int current_minute; // 上次看到的分钟数
    private int chapter_play_count;
    /**
     * createtime and str_createtime are independent strings; setting one never updates the other.
     */
    private String createtime;
    private String str_createtime;

    public String getCourseTitle() {
        return course_title;
    }

    public void setCourseTitle(String courseTitle) {
        this.course_title = courseTitle;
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

    public void setChapterTitle(String chapterTitle) {
        this.chapter_title = chapterTitle;
    }

    public String getChapterContents() {
        return chapter_contents;
    }

    public void setChapterContents(String chapterContents) {
        this.chapter_contents = chapterContents;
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

    public void setVideoPic(String videoPic) {
        this.video_pic = videoPic;
    }

    public String getCoverPic() {
        return cover_pic;
    }

    public void setCoverPic(String coverPic) {
        this.cover_pic = coverPic;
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

    public void setStrCreatetime(String strCreatetime) {
        this.str_createtime = strCreatetime;
    }

}
