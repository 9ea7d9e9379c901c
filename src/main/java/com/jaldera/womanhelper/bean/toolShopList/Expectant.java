package com.jaldera.womanhelper.bean.toolShopList;

/**
 * 待产包清单的产妇部分；应用目前不读其中字段。
 */
public class Expectant {
}
