/*
 * Defines one public static string constant named TAG.
 */
package com.jaldera.womanhelper.util;

public class Const {

	public static final String TAG = "JingQiGuanJia";
}
