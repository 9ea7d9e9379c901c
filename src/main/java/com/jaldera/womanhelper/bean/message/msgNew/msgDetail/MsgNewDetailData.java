/*
 * Holds one detail record for a message: an id, a category id, two time strings and the list of
 * ListMsgItem entries that belong to it. All of these are set and read through plain accessors.
 */
package com.jaldera.womanhelper.bean.message.msgNew.msgDetail;

import java.util.List;

public class MsgNewDetailData {

    private int id;

    /**
     * 通知分类的ID值 => 用于分类
     */

    private int msg_cateid;

    /**
     * 时间
     */

    private String time;
    /**
     * 发布时间
     */

    private String str_publish_time;

    /**
     * 表示对应的消息列表
     */
    private List<ListMsgItem> listMsgItem;

    /**
     * Time strings are returned as set; nothing here parses them.
     */
    public String getStrPublishTime() {
        return str_publish_time;
    }

    public void setStrPublishTime(String str_publish_time) {
        this.str_publish_time = str_publish_time;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getMsgCateid()
    {
        return msg_cateid;
    }

    public void setMsgCateid(int msg_cateid)
    {
        this.msg_cateid = msg_cateid;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Edits made through it change
     * this object's contents.
     */
    public List<ListMsgItem> getListMsgItem()
    {
        return listMsgItem;
    }

    public void setListMsgItem(List<ListMsgItem> listMsgItem)
    {
        this.listMsgItem = listMsgItem;
    }

}
