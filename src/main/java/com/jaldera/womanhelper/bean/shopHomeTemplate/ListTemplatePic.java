/*
 * Mutable record held in TemplateData's picture list: ints, strings and two floats, each read and
 * replaced through a getter and setter with no checks or conversions.
 */
package com.jaldera.womanhelper.bean.shopHomeTemplate;

public class ListTemplatePic {
	private int line;
	private String pic;
	private int templateid;
	private int activityid;
	private int jumptype;
	/**
	 * itemid and itemids are stored independently; nothing here splits itemids or checks that it
	 * contains itemid.
	 */
	private int itemid;
	private String itemids;
	private String activity_title;
	private String url;
	/**
	 * width and heigth are ints while d_width and d_heigth are floats; no code here computes
	 * either pair from the other, so callers set all four.
	 */
	private int width;
	private int id;
	private int heigth;
	private float d_width;
	private float d_heigth;
	/**
	 * sort is a plain int; this class never orders entries by it.
	 */
	private int sort;

	/**
	 * Unlike ProductStock, these accessors keep the underscores, so the bean property names here
	 * are activity_title, d_width and d_heigth.
	 */
	public String getActivity_title() {
		return activity_title;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getItemids() {
		return itemids;
	}

	public void setItemids(String itemids) {
		this.itemids = itemids;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getJumptype() {
		return jumptype;
	}

	public void setJumptype(int jumptype) {
		this.jumptype = jumptype;
	}

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}

	public int getTemplateid() {
		return templateid;
	}

	public void setTemplateid(int templateid) {
		this.templateid = templateid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getItemid() {
		return itemid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public float getD_width() {
		return d_width;
	}

	public void setD_width(float d_width) {
		this.d_width = d_width;
	}

	public float getD_heigth() {
		return d_heigth;
	}

	public void setD_heigth(float d_heigth) {
		this.d_heigth = d_heigth;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getHeigth() {
		return heigth;
	}

	public void setHeigth(int heigth) {
		this.heigth = heigth;
	}

}
