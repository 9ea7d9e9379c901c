/*
 * Holds one VIP offer as plain fields with getters and setters and no logic; int fields start at 0
 * and the String and Object fields at null.
 */
package com.jaldera.womanhelper.bean.vip;

public class VipData {
	private int id;
	private String name;
	private int rebate;
	private int cost;
	private int couponid;
	/**
	 * contents and product_id are typed Object, so callers must check the runtime type before
	 * casting; nothing here fixes what they hold.
	 */
	private Object contents;
	private int expire;
	private int isbuy;
	private int integral;
	private Object product_id;
	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	/**
	 * This accessor keeps the underscore of product_id, unlike the camelCase accessors elsewhere
	 * in the class.
	 */
	public Object getProduct_id() {
		return product_id;
	}
	public void setProduct_id(Object product_id) {
		this.product_id = product_id;
	}
	public int getIsbuy() {
		return isbuy;
	}
	public void setIsbuy(int isbuy) {
		this.isbuy = isbuy;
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
	public int getRebate() {
		return rebate;
	}
	public void setRebate(int rebate) {
		this.rebate = rebate;
	}
	public int getCost() {
		return cost;
	}
	public void setCost(int cost) {
		this.cost = cost;
	}
	public int getCouponid() {
		return couponid;
	}
	public void setCouponid(int couponid) {
		this.couponid = couponid;
	}
	public Object getContents() {
		return contents;
	}
	public void setContents(Object contents) {
		this.contents = contents;
	}
	public int getExpire() {
		return expire;
	}
	public void setExpire(int expire) {
		this.expire = expire;
	}

	
}
