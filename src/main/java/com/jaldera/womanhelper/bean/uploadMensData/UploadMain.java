/*
 * Wraps one ArrayList of UploadMensData records; the list is null until setList runs.
 */
package com.jaldera.womanhelper.bean.uploadMensData;

import java.util.ArrayList;

public class UploadMain {
	private ArrayList<UploadMensData> list;
	public ArrayList<UploadMensData> getList() {
		return list;
	}
	public void setList(ArrayList<UploadMensData> list) {
		this.list = list;
	}
	
}
