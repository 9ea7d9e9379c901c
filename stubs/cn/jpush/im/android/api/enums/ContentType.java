// Stand-in for the JiGuang JMessage IM SDK (not served): kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, custom, eventNotification
}
