/*
 * Plain mutable record of coupon fields: ints, one double and strings stored and returned
 * unchanged by getter and setter pairs, with no validation, no links between fields and no
 * defaults beyond Java's zero and null.
 */
package com.jaldera.womanhelper.bean.shopCoupons;

/**
 * 
 * @功能描述:优惠券列表数据展示
 */
public class Datum {

	/**
	 * Accessor names match the field names letter for letter, so bean-style and field-based
	 * mappers see the same property names; renaming either side changes what gets bound.
	 */
	private String name;
	/**
	 * discount is the only floating-point field; standard and volume are ints and hold whole
	 * numbers only.
	 */
	private double discount;
	private int standard;
	/**
	 * isused and isspecial are ints rather than booleans, so any value, not just 0 or 1, is stored
	 * as given.
	 */
	private int isused;
	private String contents;
	private int volume;
	private int merchantid;
	private int coupontype;
	private String text;
	private int frequency;
	private int pid;
	private int type;
	private int givecount;
	private int id;
	private int prodcategoryid;
	/**
	 * All time values, starttime through fendeffectivetime, are kept as raw strings; nothing here
	 * parses or compares them, so no ordering between starttime and effectivetime is checked.
	 */
	private String starttime;
	/**
	 * coupontypename is stored apart from the int coupontype; setting one does not update the
	 * other.
	 */
	private String coupontypename;
	/**
	 * count and surplus are set independently; no code here keeps surplus at or below count.
	 */
	private int count;
	private int surplus;
	private String effectivetime;
	private String feffectivetime;
	private String fstarttime;
	private String fendeffectivetime;
	private int isspecial;
	private String detail;

	/**
	 * Accessors appear in an order unrelated to the field declarations; each simply reads or
	 * replaces its own field.
	 */
	public String getFendeffectivetime() {
		return fendeffectivetime;
	}

	public void setFendeffectivetime(String fendeffectivetime) {
		this.fendeffectivetime = fendeffectivetime;
	}

	public String getFstarttime() {
		return fstarttime;
	}

	public void setFstarttime(String fstarttime) {
		this.fstarttime = fstarttime;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(int merchantid) {
		this.merchantid = merchantid;
	}

	public int getIsspecial() {
		return isspecial;
	}

	public void setIsspecial(int isspecial) {
		this.isspecial = isspecial;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getGivecount() {
		return givecount;
	}

	public void setGivecount(int givecount) {
		this.givecount = givecount;
	}

	public String getCoupontypename() {
		return coupontypename;
	}

	public void setCoupontypename(String coupontypename) {
		this.coupontypename = coupontypename;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProdcategoryid() {
		return prodcategoryid;
	}

	public void setProdcategoryid(int prodcategoryid) {
		this.prodcategoryid = prodcategoryid;
	}

	public int getCoupontype() {
		return coupontype;
	}

	public void setCoupontype(int coupontype) {
		this.coupontype = coupontype;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getFeffectivetime() {
		return feffectivetime;
	}

	public void setFeffectivetime(String feffectivetime) {
		this.feffectivetime = feffectivetime;
	}

	public String getEffectivetime() {
		return effectivetime;
	}

	public void setEffectivetime(String effectivetime) {
		this.effectivetime = effectivetime;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public int getSurplus() {
		return surplus;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public int getStandard() {
		return standard;
	}

	public void setStandard(int standard) {
		this.standard = standard;
	}

	public int getIsused() {
		return isused;
	}

	public void setIsused(int isused) {
		this.isused = isused;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
