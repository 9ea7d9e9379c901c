package com.jaldera.womanhelper.bean.toolShopList;

import java.util.ArrayList;

/**
 * 待产包清单的产妇部分：该部分的物品。
 */
public class Expectant {

    private ArrayList<Order> list;

    public ArrayList<Order> getList() {
        return list;
    }
}
