/*
 * Holds one menstrual record as plain fields with no logic: dates are kept as Strings with no
 * format check, and day counts and flags as ints. Fields start with capital letters, which lets
 * each setter assign without this. because its parameter is spelled in lower case.
 */
package com.jaldera.womanhelper.bean.uploadMensData;

public class UploadMensData {

		/**
		 * 用户id 非必填
		 */
		private int UserId;
		/**
		 * 本地此条例假记录的mid()
		 */
		private String Mid;
		/**
		 * 上一次月经开始时间
		 */
		private String LastYueJingKEY;
		/**
		 * 上一次月经结束时间
		 */
		private String LastYueJingEndKEY;
		/**
		 * 下次月经时间
		 */
		private String NextYueJingKEY;
		/**
		 * 排卵日期时间
		 */
		private String PaiLuanRiKEY;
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
		public int getUserId() {
			return UserId;
		}
		/**
		 * The lower-case parameter keeps UserId = userId distinct; naming the parameter UserId
		 * would assign it to itself and leave the field unchanged.
		 */
		public void setUserId(int userId) {
			UserId = userId;
		}
		public String getMid() {
			return Mid;
		}
		public void setMid(String mid) {
			Mid = mid;
		}
		public String getLastYueJingKEY() {
			return LastYueJingKEY;
		}
		public void setLastYueJingKEY(String lastYueJingKEY) {
			LastYueJingKEY = lastYueJingKEY;
		}
		public String getLastYueJingEndKEY() {
			return LastYueJingEndKEY;
		}
		public void setLastYueJingEndKEY(String lastYueJingEndKEY) {
			LastYueJingEndKEY = lastYueJingEndKEY;
		}
		public String getNextYueJingKEY() {
			return NextYueJingKEY;
		}
		public void setNextYueJingKEY(String nextYueJingKEY) {
			NextYueJingKEY = nextYueJingKEY;
		}
		public String getPaiLuanRiKEY() {
			return PaiLuanRiKEY;
		}
		public void setPaiLuanRiKEY(String paiLuanRiKEY) {
			PaiLuanRiKEY = paiLuanRiKEY;
		}
		public int getYueJingComeDaysKEY() {
			return YueJingComeDaysKEY;
		}
		public void setYueJingComeDaysKEY(int yueJingComeDaysKEY) {
			YueJingComeDaysKEY = yueJingComeDaysKEY;
		}
		/**
		 * A new instance has IsYuCeKEY and IsUnCompleteKey at 0, so by the field comments it reads
		 * as not predicted and complete until set.
		 */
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
