package com.jaldera.womanhelper.bean.circle.topicAttention;

/**
 * A recommended user in the attention list; the app reads none of its keys.
 */
public class ListCmmdUser {
}
