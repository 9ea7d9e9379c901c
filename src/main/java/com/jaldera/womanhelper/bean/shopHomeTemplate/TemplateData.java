/*
 * Groups several int settings with a list of ListTemplatePic entries, all stored and returned
 * through plain getters and setters.
 */
package com.jaldera.womanhelper.bean.shopHomeTemplate;

import java.util.List;

public class TemplateData {

	private int indexline;
	private int isjump;
	private int styletype;
	/**
	 * This activityid is separate from each ListTemplatePic's activityid; no code keeps them
	 * equal.
	 */
	private int activityid;
	private int id;
	private int pictype;
	/**
	 * Stays null until setListTemplatePic is called, since nothing initialises it.
	 */
	private List<ListTemplatePic> listTemplatePic;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIndexline() {
		return indexline;
	}

	public void setIndexline(int indexline) {
		this.indexline = indexline;
	}

	public int getIsjump() {
		return isjump;
	}

	public void setIsjump(int isjump) {
		this.isjump = isjump;
	}

	public int getStyletype() {
		return styletype;
	}

	public void setStyletype(int styletype) {
		this.styletype = styletype;
	}

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}

	public int getPictype() {
		return pictype;
	}

	public void setPictype(int pictype) {
		this.pictype = pictype;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it are seen by every
	 * holder of this TemplateData.
	 */
	public List<ListTemplatePic> getListTemplatePic() {
		return listTemplatePic;
	}

	public void setListTemplatePic(List<ListTemplatePic> listTemplatePic) {
		this.listTemplatePic = listTemplatePic;
	}

}
