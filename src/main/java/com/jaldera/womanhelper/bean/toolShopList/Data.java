/*
 * Groups three nested objects behind plain getters and setters; each stays null until its setter
 * runs, and none is created or checked here.
 */
package com.jaldera.womanhelper.bean.toolShopList;

public class Data {

	private Pregnant pregnant;
	private Expectant expectant;
	private Baby baby;

	public Pregnant getPregnant() {
		return pregnant;
	}

	public void setPregnant(Pregnant pregnant) {
		this.pregnant = pregnant;
	}

	public Expectant getExpectant() {
		return expectant;
	}

	public void setExpectant(Expectant expectant) {
		this.expectant = expectant;
	}

	public Baby getBaby() {
		return baby;
	}

	public void setBaby(Baby baby) {
		this.baby = baby;
	}

}
