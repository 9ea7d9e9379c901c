/*
 * Holds one menstrual record with the same kind of date Strings, day count and 0/1 flags as
 * UploadMensData, but with an int ID in place of UserId and Mid and an F prefix on the date
 * fields; it has no logic of its own.
 */
package com.jaldera.womanhelper.bean.uploadMensData.mensDataDown;

public class Datum {

	/**
	 * ID starts at 0 until setID runs, and nothing here tells a 0 from an unset value.
	 */
	private int ID;

	/**
	 * 上一次月经开始时间
	 */
	private String FLastYueJingKEY;
	/**
	 * 上一次月经结束时间
	 */
	private String FLastYueJingEndKEY;
	/**
	 * 下次月经时间
	 */
	private String FNextYueJingKEY;
	/**
	 * 排卵日期时间
	 */
	private String FPaiLuanRiKEY;
	/**
	 * 本次月经持续天数
	 */
	private int YueJingComeDaysKEY;
	/**
	 * 这条月经记录是否是系统预测的？ 0不是 1是
	 */
	private int IsYuCeKEY;
	/**
	 * 这条月经记录是否是不完整 0完整 1不完整
	 */
	private int IsUnCompleteKey;

	public int getID() {
		return ID;
	}

	/**
	 * Parameter iD differs from field ID only in case, which is what keeps this assignment from
	 * being a self-assignment.
	 */
	public void setID(int iD) {
		ID = iD;
	}

	public String getFLastYueJingKEY() {
		return FLastYueJingKEY;
	}

	public void setFLastYueJingKEY(String fLastYueJingKEY) {
		FLastYueJingKEY = fLastYueJingKEY;
	}

	public String getFLastYueJingEndKEY() {
		return FLastYueJingEndKEY;
	}

	public void setFLastYueJingEndKEY(String fLastYueJingEndKEY) {
		FLastYueJingEndKEY = fLastYueJingEndKEY;
	}

	public String getFNextYueJingKEY() {
		return FNextYueJingKEY;
	}

	public void setFNextYueJingKEY(String fNextYueJingKEY) {
		FNextYueJingKEY = fNextYueJingKEY;
	}

	public String getFPaiLuanRiKEY() {
		return FPaiLuanRiKEY;
	}

	public void setFPaiLuanRiKEY(String fPaiLuanRiKEY) {
		FPaiLuanRiKEY = fPaiLuanRiKEY;
	}

	public int getYueJingComeDaysKEY() {
		return YueJingComeDaysKEY;
	}

	public void setYueJingComeDaysKEY(int yueJingComeDaysKEY) {
		YueJingComeDaysKEY = yueJingComeDaysKEY;
	}

	public int getIsYuCeKEY() {
		return IsYuCeKEY;
	}

	public void setIsYuCeKEY(int isYuCeKEY) {
		IsYuCeKEY = isYuCeKEY;
	}

	public int getIsUnCompleteKey() {
		return IsUnCompleteKey;
	}

	public void setIsUnCompleteKey(int isUnCompleteKey) {
		IsUnCompleteKey = isUnCompleteKey;
	}

}
