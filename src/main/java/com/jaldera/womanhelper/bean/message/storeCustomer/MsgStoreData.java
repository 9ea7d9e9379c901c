/*
 * Models one entry in a store message list that can show more than one kind of row. Through
 * MultiItemEntity, getItemType returns the type field, so a multi-type list adapter picks each
 * row's layout from the same number the data carries. The other fields are plain state, written
 * and read through matching setters and getters with no checks or derived values. The fields
 * mirror ListMerchantMsg, except that the icon field is a CurrencyNoticeClass object rather than a
 * String.
 */
package com.jaldera.womanhelper.bean.message.storeCustomer;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MsgStoreData implements MultiItemEntity
{

    /**
     * 信息ID
     */
    private int id;

    /**
     * 绑定消息ID
     */
    private int merchantmsguser_id;

    /**
     * 老板Id
     */
    private int tuserid;

    /**
     * 商家ID
     */
    private int fmerchantid;

    /**
     * 商家LOGO
     */
    private String flogo;

    /**
     * 商家名字
     */
    private String fnickname;

    /**
     * 信息类型，同时用作列表的item类型
     */
    private int type;

    /**
     * A plain String with no length or null check; it is null until set.
     */
    private String title;

    /**
     * 物品id
     */
    private int itemid;

    /**
     * 内容
     */
    private String contents;

    /**
     * 创建时间
     */
    private String createtime;

    /**
     * TLOGO头像
     */
    private String tlogo;

    /**
     * 昵称
     */
    private String tnickname;

    /**
     * Stored as an int with no meaning enforced here; it is 0 until set.
     */
    private int isuserid;

    /**
     * 表示该消息是否被用户点击过
     */
    private int isread;

    /**
     * 时间
     */
    private String time;

    /**
     * 会话数目
     */
    private int msgcount;

    /**
     * 类型描述
     */
    private String typedesc;

    /**
     * 对应信息的图标
     */
    private CurrencyNoticeClass currencyNoticeClass;

    /**
     * Reads the same field as getType, so setType also changes the row kind. For example, an entry
     * set to type 2 is reported as item type 2, and one never set reports 0.
     */
    @Override
    public int getItemType() {
            return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These accessor names drop the underscore of merchantmsguser_id, unlike ListMerchantMsg,
     * which keeps it.
     */
    public int getMerchantmsguserId() {
        return merchantmsguser_id;
    }

    public void setMerchantmsguserId(int merchantmsguser_id) {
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

    /**
     * time and createtime are kept apart and neither is parsed, so each must be set on its own.
     */
    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    /**
     * A stored count, not derived from any list in this class.
     */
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

    /**
     * Returns the stored object itself, and null if none was set, so callers reading the icon
     * should allow for null.
     */
    public CurrencyNoticeClass getCurrencyNoticeClass()
    {
        return currencyNoticeClass;
    }

    public void setCurrencyNoticeClass(CurrencyNoticeClass currencyNoticeClass)
    {
        this.currencyNoticeClass = currencyNoticeClass;
    }

}
