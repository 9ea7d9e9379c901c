package com.jaldera.womanhelper.bean.discovery;

/**
 * Recommended activity block of the discovery page; the app reads none of its keys.
 */
public class ActiveRecommend {
}
