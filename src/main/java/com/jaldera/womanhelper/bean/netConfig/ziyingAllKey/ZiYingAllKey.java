package com.jaldera.womanhelper.bean.netConfig.ziyingAllKey;

/**
 * 配置中 ZiYingAllKey 列表的一项（自营广告位）；应用目前不读其中字段。
 */
public class ZiYingAllKey {
}
