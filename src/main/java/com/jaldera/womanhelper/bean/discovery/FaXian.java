package com.jaldera.womanhelper.bean.discovery;

/**
 * An entry of the discovery activity list; the app reads none of its keys.
 */
public class FaXian {
}
