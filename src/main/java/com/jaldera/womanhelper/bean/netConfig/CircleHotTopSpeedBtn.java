package com.jaldera.womanhelper.bean.netConfig;

/**
 * 配置中 circleHotTopSpeedBtn 列表的一项；应用目前不读其中字段。
 */
public class CircleHotTopSpeedBtn {
}
