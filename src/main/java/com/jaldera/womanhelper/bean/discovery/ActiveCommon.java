package com.jaldera.womanhelper.bean.discovery;

/**
 * Common activity block of the discovery page; the app reads none of its keys.
 */
public class ActiveCommon {
}
