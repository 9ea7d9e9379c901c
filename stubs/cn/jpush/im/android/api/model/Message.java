// Stand-in for the JiGuang JMessage IM SDK (not served): a message of a conversation kept on this device.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final Conversation conversation;
    private final MessageContent content;
    private final UserInfo fromUser;
    private BasicCallback sendCompleteCallback;

    Message(Conversation conversation, MessageContent content, UserInfo fromUser) {
        this.conversation = conversation;
        this.content = content;
        this.fromUser = fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    /** Used by JMessageClient.sendMessage: stores the message in its conversation, then answers 0 (sent) on the main looper. */
    public void send() {
        conversation.add(this);
        BasicCallback callback = sendCompleteCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
        }
    }
}
