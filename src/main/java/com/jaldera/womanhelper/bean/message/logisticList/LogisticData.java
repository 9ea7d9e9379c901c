package com.jaldera.womanhelper.bean.message.logisticList;

import com.jaldera.womanhelper.bean.message.storeCustomer.CurrencyNoticeClass;

/**
 * 商城通知列表的一条：type / typebranch 决定展示样式，currencyNoticeClass 是附带的订单、商品或图片信息。
 */
public class LogisticData {

    private int id;
    private int itemid;
    private int type;
    private int typebranch;
    private int isread;
    private String title;
    private String content;
    private String strTime;
    private CurrencyNoticeClass currencyNoticeClass;

    public int getId() {
        return id;
    }

    public int getItemid() {
        return itemid;
    }

    public int getType() {
        return type;
    }

    public int getTypebranch() {
        return typebranch;
    }

    public int getIsread() {
        return isread;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStrTime() {
        return strTime;
    }

    public CurrencyNoticeClass getCurrencyNoticeClass() {
        return currencyNoticeClass;
    }
}
