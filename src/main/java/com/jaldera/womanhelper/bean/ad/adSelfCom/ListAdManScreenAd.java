/*
 * Holds one self-serve ad entry as plain values: ids, a timestamp, a price, display text, logo and
 * image addresses, monitoring and jump addresses, the ios_down and android_down strings, and three
 * image lists. Its fields match AdSelfCom's, except that it has no style_type or pic. No method
 * computes anything; each getter returns exactly what its setter last stored, with ints and
 * doubles reading 0 and strings and lists reading null until set.
 */
package com.jaldera.womanhelper.bean.ad.adSelfCom;

import java.util.List;

public class ListAdManScreenAd {
	/**
	 * 自投的广告
	 * 
	 */
	
		private int pid;// 直投时传递的参数
		private int userid;// 直投时传递的参数
		/**
		 * A double, so whole numbers up to 2^53 are kept exactly and a fractional part is not
		 * lost.
		 */
		private double nowtime;// 时间戳
		private String logo_desc;
		private String title;// Sdk端界面Title
		private String show_url;// 网络曝光的监控地址，Sdk端广告内容真实展示则用该地址访问
		private String click_url;// 网络点击监控地址，Sdk点击则用该地址访问
		private String jump_url;// Android 的Deeplink 地址
		/**
		 * Held as a double, so decimal amounts such as 0.1 are stored as the nearest binary value,
		 * not exactly.
		 */
		private double price;
		private int options;

		public int getPid() {
			return pid;
		}

		public void setPid(int pid) {
			this.pid = pid;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}

		public double getNowtime() {
			return nowtime;
		}

		public void setNowtime(double nowtime) {
			this.nowtime = nowtime;
		}

		/**
		 * Reads logo, which is declared just below; Java resolves fields wherever they appear in
		 * the class, so moving declarations changes nothing.
		 */
		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		private String logo;// LOGO地址
		private int source_material_type;// 广告类别
		private int materialid;// 广告物料ID
		private int originality;
		private int objective;// 广告目标
		private String self_show_url;
		private String self_click_url;
		private String ios_down;
		private String android_down;
		private List<String> pics;// 如果广告是大图样式,使用的是此参数
		private List<String> open_pics;// 开屏广告
		private List<String> home_pics;// 自动轮播广告
		private String lead_title;// 图标文字

		public int getMaterialid() {
			return materialid;
		}

		public void setMaterialid(int materialid) {
			this.materialid = materialid;
		}

		public int getOriginality() {
			return originality;
		}

		public void setOriginality(int originality) {
			this.originality = originality;
		}

		/**
		 * options is an int with no range check; any value, including a negative one, is stored as
		 * given.
		 */
		public int getOptions() {
			return options;
		}

		public void setOptions(int options) {
			this.options = options;
		}

		public int getSource_material_type() {
			return source_material_type;
		}

		public void setSource_material_type(int source_material_type) {
			this.source_material_type = source_material_type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getShow_url() {
			return show_url;
		}

		public void setShow_url(String show_url) {
			this.show_url = show_url;
		}

		public String getClick_url() {
			return click_url;
		}

		public void setClick_url(String click_url) {
			this.click_url = click_url;
		}

		public String getJump_url() {
			return jump_url;
		}

		public void setJump_url(String jump_url) {
			this.jump_url = jump_url;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		/**
		 * Returns the stored list itself, not a copy, so edits by the caller change this object's
		 * list; returns null if never set.
		 */
		public List<String> getPics() {
			return pics;
		}

		/**
		 * Keeps the caller's reference, so later changes to that list are visible through getPics.
		 */
		public void setPics(List<String> pics) {
			this.pics = pics;
		}

		public List<String> getOpen_pics() {
			return open_pics;
		}

		public void setOpen_pics(List<String> open_pics) {
			this.open_pics = open_pics;
		}

		public List<String> getHome_pics() {
			return home_pics;
		}

		public void setHome_pics(List<String> home_pics) {
			this.home_pics = home_pics;
		}

		public String getLead_title() {
			return lead_title;
		}

		public void setLead_title(String lead_title) {
			this.lead_title = lead_title;
		}

		public String getLogo_desc() {
			return logo_desc;
		}

		public void setLogo_desc(String logo_desc) {
			this.logo_desc = logo_desc;
		}

		public String getSelf_show_url() {
			return self_show_url;
		}

		public void setSelf_show_url(String self_show_url) {
			this.self_show_url = self_show_url;
		}

		public String getSelf_click_url() {
			return self_click_url;
		}

		public void setSelf_click_url(String self_click_url) {
			this.self_click_url = self_click_url;
		}

		/**
		 * Returns 0 until setObjective runs, so an unset value cannot be told apart from a real 0.
		 */
		public int getObjective() {
			return objective;
		}

		public void setObjective(int objective) {
			this.objective = objective;
		}

		public String getIos_down() {
			return ios_down;
		}

		public void setIos_down(String ios_down) {
			this.ios_down = ios_down;
		}

		public String getAndroid_down() {
			return android_down;
		}

		public void setAndroid_down(String android_down) {
			this.android_down = android_down;
		}

	}
