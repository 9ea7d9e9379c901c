/*
 * Holds the invite-sharing summary: two lists of invite entries plus counts, shareurl and
 * description strings, set and read through plain accessors with no logic. The lists are null
 * until set and are stored and returned by reference, not copied.
 */
package com.jaldera.womanhelper.bean.vipShare;

import java.util.List;

public class VipShareData {

	private List<ListSuccessInvite> listSuccessInvite;
	private List<ListFailInvite> listFailInvite;
	/**
	 * The counts are stored on their own and are not derived from the list sizes, so
	 * inviteSuccesCount may differ from listSuccessInvite.size(); nothing here keeps them in step.
	 */
	private int inviteSuccesCount;
	private int inviteFailCount;
	private int giveVipDays;
	private String shareurl;
	/**
	 * The field keeps its underscore while its accessors are getActivityDescription and
	 * setActivityDescription.
	 */
	private String activity_description;//活动描述
	private String inviteMethodPic;

	
	public String getShareurl() {
		return shareurl;
	}
	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}
	public int getInviteSuccesCount() {
		return inviteSuccesCount;
	}
	public void setInviteSuccesCount(int inviteSuccesCount) {
		this.inviteSuccesCount = inviteSuccesCount;
	}
	public int getInviteFailCount() {
		return inviteFailCount;
	}
	public void setInviteFailCount(int inviteFailCount) {
		this.inviteFailCount = inviteFailCount;
	}
	public int getGiveVipDays() {
		return giveVipDays;
	}
	public void setGiveVipDays(int giveVipDays) {
		this.giveVipDays = giveVipDays;
	}
	public String getActivityDescription() {
		return activity_description;
	}
	public void setActivityDescription(String activity_description) {
		this.activity_description = activity_description;
	}
	public String getInviteMethodPic() {
		return inviteMethodPic;
	}
	public void setInviteMethodPic(String inviteMethodPic) {
		this.inviteMethodPic = inviteMethodPic;
	}
	public List<ListSuccessInvite> getListSuccessInvite() {
		return listSuccessInvite;
	}
	public void setListSuccessInvite(List<ListSuccessInvite> listSuccessInvite) {
		this.listSuccessInvite = listSuccessInvite;
	}
	public List<ListFailInvite> getListFailInvite() {
		return listFailInvite;
	}
	public void setListFailInvite(List<ListFailInvite> listFailInvite) {
		this.listFailInvite = listFailInvite;
	}


}
