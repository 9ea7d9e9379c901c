package com.jaldera.womanhelper.bean.homecommunity;

/**
 * An entry of the featured topic list of a circle item; the app reads none of its keys.
 */
public class TalkWonderful {
}
