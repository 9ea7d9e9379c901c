// Stand-in for the JiGuang JMessage IM SDK (not served): a one-to-one conversation kept in memory on this device.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {

    private static final Map<String, Conversation> SINGLE = new HashMap<>();
    /** No one signs in to the stand-in, so messages sent here come from a user without a name. */
    private static final UserInfo LOCAL_USER = new UserInfo(null);

    private final String targetUserName;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public static Conversation createSingleConversation(String username) {
        synchronized (SINGLE) {
            Conversation conversation = SINGLE.get(username);
            if (conversation == null) {
                conversation = new Conversation(username);
                SINGLE.put(username, conversation);
            }
            return conversation;
        }
    }

    /** The conversation with this user, or null if none was created; used by JMessageClient.getSingleConversation. */
    public static Conversation findSingleConversation(String username) {
        synchronized (SINGLE) {
            return SINGLE.get(username);
        }
    }

    public Message createSendMessage(MessageContent content) {
        return new Message(this, content, LOCAL_USER);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    synchronized void add(Message message) {
        messages.add(message);
    }
}
