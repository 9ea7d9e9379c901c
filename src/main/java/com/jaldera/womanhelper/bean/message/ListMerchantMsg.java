/*
 * Carries one message entry as plain mutable state: every field has a matching getter and setter
 * that read or write it directly. There is no validation, no default beyond Java's zero and null,
 * and no derived value; Data keeps a list of these.
 */
package com.jaldera.womanhelper.bean.message;

public class ListMerchantMsg
{

    private int merchantmsguser_id;

    private int id;

    private int tuserid;

    private int fmerchantid;

    private String flogo;

    private String fnickname;

    /**
     * The numeric message type, stored as given and only returned by getType; nothing here maps it
     * to typedesc.
     */
    private int type;

    private String title;

    private String third_mid;

    private int itemid;

    private String contents;

    /**
     * createtime and time are separate String fields. Neither is parsed or kept in step with the
     * other, so each must be set on its own.
     */
    private String createtime;

    private String tlogo;

    private String tnickname;

    /**
     * Stored as an int with no meaning enforced here; it is 0 when never set.
     */
    private int isuserid;
    /**
     * 设置消息是否已经被查看过
     */
    private int isread;

    /**
     * 用于记录什么时候创建的消息
     */
    private String time;

    /**
     * A plain stored count, not computed from any list in this class.
     */
    private int msgcount;

    private String typedesc;

    /**
     * Held as a String here, while MsgStoreData keeps a field of the same name as a
     * CurrencyNoticeClass object, so values cannot be copied between the two types as they are.
     */
    private String currencyNoticeClass;

    /**
     * The accessors for third_mid and merchantmsguser_id keep the underscores in their names,
     * unlike the other accessors in this class.
     */
    public String getThird_mid() {
        return third_mid;
    }

    public void setThird_mid(String third_mid) {
        this.third_mid = third_mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMerchantmsguser_id() {
        return merchantmsguser_id;
    }

    public void setMerchantmsguser_id(int merchantmsguser_id) {
        this.merchantmsguser_id = merchantmsguser_id;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getTuserid()
    {
        return tuserid;
    }

    public void setTuserid(int tuserid)
    {
        this.tuserid = tuserid;
    }

    public int getFmerchantid()
    {
        return fmerchantid;
    }

    public void setFmerchantid(int fmerchantid)
    {
        this.fmerchantid = fmerchantid;
    }

    public String getFlogo()
    {
        return flogo;
    }

    public void setFlogo(String flogo)
    {
        this.flogo = flogo;
    }

    public String getFnickname()
    {
        return fnickname;
    }

    public void setFnickname(String fnickname)
    {
        this.fnickname = fnickname;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getItemid()
    {
        return itemid;
    }

    public void setItemid(int itemid)
    {
        this.itemid = itemid;
    }

    public String getContents()
    {
        return contents;
    }

    public void setContents(String contents)
    {
        this.contents = contents;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public String getTlogo()
    {
        return tlogo;
    }

    public void setTlogo(String tlogo)
    {
        this.tlogo = tlogo;
    }

    public String getTnickname()
    {
        return tnickname;
    }

    public void setTnickname(String tnickname)
    {
        this.tnickname = tnickname;
    }

    public int getIsuserid()
    {
        return isuserid;
    }

    public void setIsuserid(int isuserid)
    {
        this.isuserid = isuserid;
    }

    public int getIsread()
    {
        return isread;
    }

    public void setIsread(int isread)
    {
        this.isread = isread;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public int getMsgcount()
    {
        return msgcount;
    }

    public void setMsgcount(int msgcount)
    {
        this.msgcount = msgcount;
    }

    public String getTypedesc()
    {
        return typedesc;
    }

    public void setTypedesc(String typedesc)
    {
        this.typedesc = typedesc;
    }

    public String getCurrencyNoticeClass()
    {
        return currencyNoticeClass;
    }

    public void setCurrencyNoticeClass(String currencyNoticeClass)
    {
        this.currencyNoticeClass = currencyNoticeClass;
    }

}
