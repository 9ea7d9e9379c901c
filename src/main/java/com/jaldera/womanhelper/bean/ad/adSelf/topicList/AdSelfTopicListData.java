/*
 * Holds one topic-list ad entry as eight independent values with no validation or logic. Each
 * getter simply returns what its matching setter last stored, and no field is derived from
 * another.
 */
package com.jaldera.womanhelper.bean.ad.adSelf.topicList;

public class AdSelfTopicListData {
	/**
	 * 自投广告接口:带类别过滤的自投接口
	 */
	// 主题列表ID
	private int ID;
	// 主题列表类别
	private int Type;
	// 主题列表标题
	private String Title;
	// 主题活动图标地址
	private String icn;
	// 主题活动文字简介
	private String brief;
	// 主题列表广告图片地址
	private String Pic;
	// 广告网页跳转地址
	private String Url;
	// 广告新闻跳转ID
	private int ItemId;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	/**
	 * The getter and setter names use icn as written; until set it returns null, like the other
	 * string fields.
	 */
	public String getIcn() {
		return icn;
	}

	public void setIcn(String icn) {
		this.icn = icn;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String Pic) {
		this.Pic = Pic;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String Url) {
		this.Url = Url;
	}

	/**
	 * Returns 0 until setItemId is called, so a real 0 cannot be told apart from an unset value.
	 */
	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int ItemId) {
		this.ItemId = ItemId;
	}

}
