/*
 * Groups self-serve ads into four separate lists of AdSelfCom, one per placement, with no logic
 * beyond storing and returning each list.
 */
package com.jaldera.womanhelper.bean.ad.adSelfCom;

import java.util.ArrayList;

public class AdSelfComMain {
	/**
	 * 自投的广告
	 * 
	 */
	public ArrayList<AdSelfCom> getListCommunityAd() {
		// Returns the stored list itself, or null if its setter was never called, so callers
		// iterating it must check for null first.
		return listCommunityAd;
	}

	/**
	 * Stores the given reference, so the caller and this holder share one and the same list.
	 */
	public void setListCommunityAd(ArrayList<AdSelfCom> listCommunityAd) {
		this.listCommunityAd = listCommunityAd;
	}

	public ArrayList<AdSelfCom> getListMsgAd() {
		return listMsgAd;
	}

	public void setListMsgAd(ArrayList<AdSelfCom> listMsgAd) {
		this.listMsgAd = listMsgAd;
	}

	public ArrayList<AdSelfCom> getListOpenScreenAd() {
		return listOpenScreenAd;
	}

	public void setListOpenScreenAd(ArrayList<AdSelfCom> listOpenScreenAd) {
		this.listOpenScreenAd = listOpenScreenAd;
	}

	public ArrayList<AdSelfCom> getListAdManScreenAd() {
		return listAdManScreenAd;
	}

	public void setListAdManScreenAd(ArrayList<AdSelfCom> listAdManScreenAd) {
		this.listAdManScreenAd = listAdManScreenAd;
	}

	private ArrayList<AdSelfCom> listCommunityAd;// 社区中的广告
	private ArrayList<AdSelfCom> listMsgAd;// 消息列表中的广告
	private ArrayList<AdSelfCom> listOpenScreenAd;// 开屏广告
	private ArrayList<AdSelfCom> listAdManScreenAd;// 自由时间广告
	

}
