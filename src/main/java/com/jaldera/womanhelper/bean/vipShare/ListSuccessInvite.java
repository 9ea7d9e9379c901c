/*
 * Holds one invite entry with the same seven fields as ListFailInvite and no shared supertype; the
 * list each sits in within VipShareData, not any field, separates them. Int fields start at 0 and
 * Strings at null until set.
 */
package com.jaldera.womanhelper.bean.vipShare;

public class ListSuccessInvite {

	private int tuid;
	private String tlogo;
	private String tnickname;
	private int state;
	private String fnickname;
	private int days;
	private int fuid;

	
	public int getTuid() {
		return tuid;
	}
	public void setTuid(int tuid) {
		this.tuid = tuid;
	}
	public String getTlogo() {
		return tlogo;
	}
	public void setTlogo(String tlogo) {
		this.tlogo = tlogo;
	}
	public String getTnickname() {
		return tnickname;
	}
	public void setTnickname(String tnickname) {
		this.tnickname = tnickname;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getFnickname() {
		return fnickname;
	}
	public void setFnickname(String fnickname) {
		this.fnickname = fnickname;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public int getFuid() {
		return fuid;
	}
	public void setFuid(int fuid) {
		this.fuid = fuid;
	}
	
	
}
