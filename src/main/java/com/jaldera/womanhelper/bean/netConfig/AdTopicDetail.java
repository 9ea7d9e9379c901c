package com.jaldera.womanhelper.bean.netConfig;

/**
 * ContentConfig 的 adTopicDetail 段；应用目前不读其中字段。
 */
public class AdTopicDetail {
}
