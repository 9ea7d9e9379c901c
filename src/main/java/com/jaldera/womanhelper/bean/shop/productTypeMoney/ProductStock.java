/*
 * Mutable holder for one stock entry: an int id, a combination_prop string, three doubles, a stock
 * count and an int flag, each read and replaced by a getter and setter with no checks.
 */
package com.jaldera.womanhelper.bean.shop.productTypeMoney;

public class ProductStock {

	private int id;

	/**
	 * Fields keep underscores but accessors are camel case, so bean-style tools see ispartakeLimit
	 * or limitPrice while field-based mapping sees ispartake_limit or limit_price.
	 */
	private int ispartake_limit;

	private String combination_prop;

	private double price;

	private double aprice;

	private double limit_price;

	private int stock;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIspartakeLimit() {
		return ispartake_limit;
	}

	public void setIspartakeLimit(int ispartake_limit) {
		this.ispartake_limit = ispartake_limit;
	}

	public String getCombinationProp() {
		return combination_prop;
	}

	public void setCombinationProp(String combination_prop) {
		this.combination_prop = combination_prop;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getAprice() {
		return aprice;
	}

	public void setAprice(double aprice) {
		this.aprice = aprice;
	}

	public double getLimitPrice() {
		return limit_price;
	}

	public void setLimitPrice(double limit_price) {
		this.limit_price = limit_price;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

}
