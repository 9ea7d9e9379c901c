package com.jaldera.womanhelper.bean.course.courseListBuyed;

/**
 * Plain data holder for one course: fields keep underscore names while accessors use camel case,
 * so renaming a field changes anything that maps data by field name even though the accessors stay
 * the same. Numeric fields read 0 and strings read null until a setter runs.
 */
public class Course {

    private int id;
    private int count;
    /**
     * A double, unlike the int counts, so fractional amounts survive; it reads 0.0 when never set.
     */
    private double total_integral;
    private int readed_chapter_count;
    private int collection_count;
    private String cover_pic;
    private double integral;
    private String integral_desc;
    /**
     * Kept as a String, not a parsed time, so its format is whatever the setter was given; no
     * checking happens here.
     */
    private String limited_time;
    private int cover_width;
    private int cover_height;
    /**
     * The int flags isvideo, isfree and isbuy default to 0 when never set, so an unset flag reads
     * the same as an explicit 0.
     */
    private int isvideo;
    private String title;
    private String brief;
    private int isfree;
    private int isbuy;
    private String freedesc;
    private int chapter_count;

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count The count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @return The totalIntegral
     */
    public double getTotalIntegral() {
        return total_integral;
    }

    /**
     * @param totalIntegral The total_integral
     */
    public void setTotalIntegral(double totalIntegral) {
        this.total_integral = totalIntegral;
    }

    /**
     * @return The readedChapterCount
     */
    public int getReadedChapterCount() {
        return readed_chapter_count;
    }

    /**
     * @param readedChapterCount The readed_chapter_count
     */
    public void setReadedChapterCount(int readedChapterCount) {
        this.readed_chapter_count = readedChapterCount;
    }

    /**
     * @return The collectionCount
     */
    public int getCollectionCount() {
        return collection_count;
    }

    /**
     * @param collectionCount The collection_count
     */
    public void setCollectionCount(int collectionCount) {
        this.collection_count = collectionCount;
    }

    /**
     * @return The coverPic
     */
    public String getCoverPic() {
        return cover_pic;
    }

    /**
     * @param coverPic The cover_pic
     */
    public void setCoverPic(String coverPic) {
        this.cover_pic = coverPic;
    }

    /**
     * @return The integral
     */
    public double getIntegral() {
        return integral;
    }

    /**
     * @param integral The integral
     */
    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Returns null until setIntegralDesc is called; no default text is supplied.
     */
    public String getIntegralDesc() {
        return integral_desc;
    }

    public void setIntegralDesc(String integralDesc) {
        this.integral_desc = integralDesc;
    }

    public String getLimitedTime() {
        return limited_time;
    }

    public void setLimitedTime(String limitedTime) {
        this.limited_time = limitedTime;
    }

    /**
     * @return The coverWidth
     */
    public int getCoverWidth() {
        return cover_width;
    }

    /**
     * @param coverWidth The cover_width
     */
    public void setCoverWidth(int coverWidth) {
        this.cover_width = coverWidth;
    }

    /**
     * @return The coverHeight
     */
    public int getCoverHeight() {
        return cover_height;
    }

    /**
     * @param coverHeight The cover_height
     */
    public void setCoverHeight(int coverHeight) {
        this.cover_height = coverHeight;
    }

    /**
     * @return The isvideo
     */
    public int getIsvideo() {
        return isvideo;
    }

    /**
     * @param isvideo The isvideo
     */
    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The brief
     */
    public String getBrief() {
        return brief;
    }

    /**
     * @param brief The brief
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * @return The isfree
     */
    public int getIsfree() {
        return isfree;
    }

    /**
     * @param isfree The isfree
     */
    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    /**
     * @return The isbuy
     */
    public int getIsbuy() {
        return isbuy;
    }

    /**
     * @param isbuy The isbuy
     */
    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * @return The freedesc
     */
    public String getFreedesc() {
        return freedesc;
    }

    /**
     * @param freedesc The freedesc
     */
    public void setFreedesc(String freedesc) {
        this.freedesc = freedesc;
    }

    /**
     * @return The chapterCount
     */
    public int getChapterCount() {
        return chapter_count;
    }

    /**
     * @param chapterCount The chapter_count
     */
    public void setChapterCount(int chapterCount) {
        this.chapter_count = chapterCount;
    }

}
