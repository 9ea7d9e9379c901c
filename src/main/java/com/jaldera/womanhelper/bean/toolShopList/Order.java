package com.jaldera.womanhelper.bean.toolShopList;

/**
 * 待产包清单中的一件物品；selFlag 不为 0 表示已勾选。
 */
public class Order {

    private int id;
    private String name;
    private String sdesc;
    private String needcount;
    private int type;
    private int selFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSdesc() {
        return sdesc;
    }

    public String getNeedcount() {
        return needcount;
    }

    public int getType() {
        return type;
    }

    public int getSelFlag() {
        return selFlag;
    }

    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }
}
