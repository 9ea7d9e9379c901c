package com.jaldera.womanhelper.bean.course.main;

/**
 * Course entry for the main list, a wider form of Course with VIP, limited-time and share fields.
 * Doubles read 0.0 and strings null until set.
 */
public class ListCourse {

	private int id;
	/**
	 * Held apart from cover_pic; each has its own accessor, and setting one leaves the other
	 * unchanged.
	 */
	private String pic;
	private int count;
	private double total_integral;
	private int readed_chapter_count;

	private int collection_count;
	private int update_chapter_number;
	private int isshare;
	private String share_desc;

	/**
	 * Time-limited amount kept next to integral and vip_integral; all three are stored
	 * independently and this class enforces no order among them.
	 */
	private double limited_integral;
	private String limited_integral_desc;
	private String cover_pic;
	private double integral;
	private double vip_integral;
	private String vip_integral_desc;
	private String integral_desc;
	private String limited_time;
	/**
	 * A second time string beside limited_time; the two are set separately and never derived from
	 * each other here.
	 */
	private String str_limited_time;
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

	/**
	 * Returns null unless setPic was called, even if setCoverPic was.
	 */
	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * @return The id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            The id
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
	 * @param count
	 *            The count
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
	 * @param totalIntegral
	 *            The total_integral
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
	 * @param readedChapterCount
	 *            The readed_chapter_count
	 */
	public void setReadedChapterCount(int readedChapterCount) {
		this.readed_chapter_count = readedChapterCount;
	}

	/**
	 * The camel-case accessor for update_chapter_number reads 0 when never set.
	 */
	public int getUpdateChapterNumber() {
		return update_chapter_number;
	}

	public void setUpdateChapterNumber(int updateChapterNumber) {
		this.update_chapter_number = updateChapterNumber;
	}

	/**
	 * @return The collectionCount
	 */
	public int getCollectionCount() {
		return collection_count;
	}

	/**
	 * @param collectionCount
	 *            The collection_count
	 */
	public void setCollectionCount(int collectionCount) {
		this.collection_count = collectionCount;
	}

	/**
	 * @return The isshare
	 */
	public int getIsshare() {
		return isshare;
	}

	/**
	 * @param isshare
	 *            The isshare
	 */
	public void setIsshare(int isshare) {
		this.isshare = isshare;
	}

	public String getShareDesc() {
		return share_desc;
	}

	public void setShareDesc(String shareDesc) {
		this.share_desc = shareDesc;
	}

	/**
	 * Reads 0.0 when never set, so a zero here does not show whether any value was provided.
	 */
	public double getLimitedIntegral() {
		return limited_integral;
	}

	public void setLimitedIntegral(double limitedIntegral) {
		this.limited_integral = limitedIntegral;
	}

	public String getLimitedIntegralDesc() {
		return limited_integral_desc;
	}

	public void setLimitedIntegralDesc(String limitedIntegralDesc) {
		this.limited_integral_desc = limitedIntegralDesc;
	}

	/**
	 * @return The coverPic
	 */
	public String getCoverPic() {
		return cover_pic;
	}

	/**
	 * @param coverPic
	 *            The cover_pic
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
	 * @param integral
	 *            The integral
	 */
	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public double getVipIntegral() {
		return vip_integral;
	}

	public void setVipIntegral(double vipIntegral) {
		this.vip_integral = vipIntegral;
	}

	public String getVipIntegralDesc() {
		return vip_integral_desc;
	}

	public void setVipIntegralDesc(String vipIntegralDesc) {
		this.vip_integral_desc = vipIntegralDesc;
	}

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
	 * Returns the value set through setStrLimitedTime only; it is not formatted from limited_time.
	 */
	public String getStrLimitedTime() {
		return str_limited_time;
	}

	public void setStrLimitedTime(String strLimitedTime) {
		this.str_limited_time = strLimitedTime;
	}

	/**
	 * @return The coverWidth
	 */
	public int getCoverWidth() {
		return cover_width;
	}

	/**
	 * @param coverWidth
	 *            The cover_width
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
	 * @param coverHeight
	 *            The cover_height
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
	 * @param isvideo
	 *            The isvideo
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
	 * @param title
	 *            The title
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
	 * @param brief
	 *            The brief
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
	 * @param isfree
	 *            The isfree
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
	 * @param isbuy
	 *            The isbuy
	 */
	public void setIsbuy(int isbuy) {
		this.isbuy = isbuy;
	}

	/**
	 * @return The cateName
	 */
	public String getCateName() {
		return cate_name;
	}

	/**
	 * @param cateName
	 *            The cate_name
	 */
	public void setCateName(String cateName) {
		this.cate_name = cateName;
	}

	/**
	 * @return The freedesc
	 */
	public String getFreedesc() {
		return freedesc;
	}

	/**
	 * @param freedesc
	 *            The freedesc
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
	 * @param chapterCount
	 *            The chapter_count
	 */
	public void setChapterCount(int chapterCount) {
		this.chapter_count = chapterCount;
	}

}
