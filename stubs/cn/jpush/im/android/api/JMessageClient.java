// Stand-in for the JiGuang JMessage IM SDK (not served): conversations are kept in memory on this device only.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public final class JMessageClient {

    private JMessageClient() {
    }

    /** Nothing arrives from other devices, so no event is ever delivered to a receiver. */
    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    /** The stand-in shows no notifications, so the open conversation need not be tracked. */
    public static void enterSingleConversation(String username) {
    }

    public static void exitConversation() {
    }

    public static Conversation getSingleConversation(String username) {
        return Conversation.findSingleConversation(username);
    }

    public static Message createSingleTextMessage(String username, String text) {
        return Conversation.createSingleConversation(username).createSendMessage(new TextContent(text));
    }

    public static void sendMessage(Message message) {
        message.send();
    }
}
