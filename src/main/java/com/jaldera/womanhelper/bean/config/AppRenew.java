package com.jaldera.womanhelper.bean.config;

/**
 * App update block of the start config; the app reads none of its keys here.
 */
public class AppRenew {
}
