package com.jaldera.womanhelper.bean.tool.eatDetail;

/**
 * 食物详情中的相关推荐；应用目前不读其中字段。
 */
public class Relation {
}
