package com.jaldera.womanhelper.bean.course.homeTop;

/**
 * Data for one chapter entry on the home list. Every is* field is an int that reads 0 when never
 * set.
 */
public class ListHomeChapter {

    private int id;
    private int lecturerid;
    private String nickname;
    private int isaudition;
    private int isfree;
    private int isvipuser;
    private int isshare;
    private int isbuy;
    private String logo;
    private int courseid;
    private String chapter_title;
    private int chapter_isvideo;
    /**
     * The field name keeps the spelling "specail", and its accessors match it; renaming only one
     * side would break the pairing.
     */
    private int isspecail_chapter;
    private String lecturer_desc;

    /**
     * Named with an underscore, unlike the camel-case accessors below, so a bean-style property
     * lookup finds "lecturer_desc" here but "chapterTitle" for chapter_title.
     */
    public String getLecturer_desc() {
		return lecturer_desc;
	}

	public void setLecturer_desc(String lecturer_desc) {
		this.lecturer_desc = lecturer_desc;
	}

	/**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The lecturerid
     */
    public int getLecturerid() {
        return lecturerid;
    }

    /**
     * 
     * @param lecturerid
     *     The lecturerid
     */
    public void setLecturerid(int lecturerid) {
        this.lecturerid = lecturerid;
    }

    /**
     * 
     * @return
     *     The nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 
     * @param nickname
     *     The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 
     * @return
     *     The isaudition
     */
    public int getIsaudition() {
        return isaudition;
    }

    /**
     * 
     * @param isaudition
     *     The isaudition
     */
    public void setIsaudition(int isaudition) {
        this.isaudition = isaudition;
    }

    /**
     * 
     * @return
     *     The isfree
     */
    public int getIsfree() {
        return isfree;
    }

    /**
     * 
     * @param isfree
     *     The isfree
     */
    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    /**
     * 
     * @return
     *     The isvipuser
     */
    public int getIsvipuser() {
        return isvipuser;
    }

    /**
     * 
     * @param isvipuser
     *     The isvipuser
     */
    public void setIsvipuser(int isvipuser) {
        this.isvipuser = isvipuser;
    }

    /**
     * 
     * @return
     *     The isshare
     */
    public int getIsshare() {
        return isshare;
    }

    /**
     * 
     * @param isshare
     *     The isshare
     */
    public void setIsshare(int isshare) {
        this.isshare = isshare;
    }

    /**
     * 
     * @return
     *     The isbuy
     */
    public int getIsbuy() {
        return isbuy;
    }

    /**
     * 
     * @param isbuy
     *     The isbuy
     */
    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The courseid
     */
    public int getCourseid() {
        return courseid;
    }

    /**
     * 
     * @param courseid
     *     The courseid
     */
    public void setCourseid(int courseid) {
        // Stores the raw id only; nothing here checks it against any course object.
        this.courseid = courseid;
    }

    /**
     * 
     * @return
     *     The chapterTitle
     */
    public String getChapterTitle() {
        return chapter_title;
    }

    /**
     * 
     * @param chapterTitle
     *     The chapter_title
     */
    public void setChapterTitle(String chapterTitle) {
        this.chapter_title = chapterTitle;
    }

    /**
     * 
     * @return
     *     The chapterIsvideo
     */
    public int getChapterIsvideo() {
        return chapter_isvideo;
    }

    /**
     * 
     * @param chapterIsvideo
     *     The chapter_isvideo
     */
    public void setChapterIsvideo(int chapterIsvideo) {
        this.chapter_isvideo = chapterIsvideo;
    }

    /**
     * 
     * @return
     *     The isspecailChapter
     */
    public int getIsspecailChapter() {
        return isspecail_chapter;
    }

    /**
     * 
     * @param isspecailChapter
     *     The isspecail_chapter
     */
    public void setIsspecailChapter(int isspecailChapter) {
        this.isspecail_chapter = isspecailChapter;
    }

}
