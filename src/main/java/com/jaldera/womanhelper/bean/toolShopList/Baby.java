package com.jaldera.womanhelper.bean.toolShopList;

import java.util.ArrayList;

/**
 * 待产包清单的宝宝部分：该部分的物品。
 */
public class Baby {

    private ArrayList<Order> list;

    public ArrayList<Order> getList() {
        return list;
    }
}
