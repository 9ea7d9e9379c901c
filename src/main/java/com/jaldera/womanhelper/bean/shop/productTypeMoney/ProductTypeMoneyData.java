/*
 * Pairs a combination_prop string with one ProductStock, which carries its own combination_prop;
 * nothing here keeps the two equal.
 */
package com.jaldera.womanhelper.bean.shop.productTypeMoney;

public class ProductTypeMoneyData {

	private String combination_prop;

	private ProductStock productStock;

	public String getCombinationProp() {
		return combination_prop;
	}

	public void setCombinationProp(String combination_prop) {
		this.combination_prop = combination_prop;
	}

	public ProductStock getProductStock() {
		return productStock;
	}

	public void setProductStock(ProductStock productStock) {
		this.productStock = productStock;
	}

}
