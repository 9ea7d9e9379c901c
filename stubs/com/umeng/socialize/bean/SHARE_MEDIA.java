// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-*, not served): the share / sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
