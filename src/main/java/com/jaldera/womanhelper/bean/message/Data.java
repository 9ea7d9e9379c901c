/*
 * Holds one payload for the message screen: a list of ListMerchantMsg entries plus four integer
 * counters. Each value is written and read only through its own setter and getter, with no logic
 * between them.
 */
package com.jaldera.womanhelper.bean.message;

import java.util.ArrayList;

public class Data
{

    /**
     * Null until setListMerchantMsg is called. The getter hands back this same list object, so
     * changes made through it show up here.
     */
    private ArrayList<ListMerchantMsg> listMerchantMsg;

    /**
     * The int counters start at 0 and keep whatever is set, with no check for negatives. Their
     * accessors drop the underscores (logisticmsg_notice_count becomes LogisticmsgNoticeCount), so
     * mapping by field name and mapping by bean property name see different names.
     */
    private int logisticmsg_notice_count;

    private int discountmsg_notice_count;

    private int systemmsg_notice_count;

    private int mymsg_count;

    public ArrayList<ListMerchantMsg> getListMerchantMsg()
    {
        return listMerchantMsg;
    }

    public void setListMerchantMsg(ArrayList<ListMerchantMsg> listMerchantMsg)
    {
        this.listMerchantMsg = listMerchantMsg;
    }

    public int getLogisticmsgNoticeCount()
    {
        return logisticmsg_notice_count;
    }

    public void setLogisticmsgNoticeCount(int logisticmsg_notice_count)
    {
        this.logisticmsg_notice_count = logisticmsg_notice_count;
    }

    public int getDiscountmsgNoticeCount()
    {
        return discountmsg_notice_count;
    }

    public void setDiscountmsgNoticeCount(int discountmsg_notice_count)
    {
        this.discountmsg_notice_count = discountmsg_notice_count;
    }

    public int getSystemmsgNoticeCount()
    {
        return systemmsg_notice_count;
    }

    public void setSystemmsgNoticeCount(int systemmsg_notice_count)
    {
        this.systemmsg_notice_count = systemmsg_notice_count;
    }

    public int getMymsgCount()
    {
        return mymsg_count;
    }

    public void setMymsgCount(int mymsg_count)
    {
        this.mymsg_count = mymsg_count;
    }

}
