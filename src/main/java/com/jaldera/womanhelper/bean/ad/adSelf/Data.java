/*
 * Holds one ad record as six plain values with no logic; each getter returns what its setter last
 * stored, with ints starting at 0 and strings at null.
 */
package com.jaldera.womanhelper.bean.ad.adSelf;

public class Data {

	/**
	 * 不带分类的自投广告接口返回的数据类
	 */

	private int ID;
	private int Type;
	private String Title;
	private String Pic;
	private String Url;// 网页地址
	private int ItemId;// 文章ID

	public int getID() {
		return ID;
	}

	/**
	 * The parameter shadows the field, so the this. prefix is what actually stores it.
	 */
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

	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int ItemId) {
		this.ItemId = ItemId;
	}

}
