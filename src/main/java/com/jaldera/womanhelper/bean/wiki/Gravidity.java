package com.jaldera.womanhelper.bean.wiki;

/**
 * 孕期阶段的百科分类；应用目前不读其中字段。
 */
public class Gravidity {
}
