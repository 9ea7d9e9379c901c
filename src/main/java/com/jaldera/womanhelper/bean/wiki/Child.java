package com.jaldera.womanhelper.bean.wiki;

/**
 * 育儿阶段的百科分类；应用目前不读其中字段。
 */
public class Child {
}
