package com.jaldera.womanhelper.bean.netConfig;

/**
 * 配置中的 AppRenew 段（版本更新）；应用目前不读其中字段。
 */
public class AppRenew {
}
