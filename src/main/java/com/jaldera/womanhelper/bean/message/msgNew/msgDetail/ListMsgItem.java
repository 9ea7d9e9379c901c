package com.jaldera.womanhelper.bean.message.msgNew.msgDetail;

/**
 * 分类消息详情里的一条消息；目前界面只数条数，不读字段。
 */
public class ListMsgItem {
}
