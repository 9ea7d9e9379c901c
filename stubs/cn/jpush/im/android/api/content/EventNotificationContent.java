// Stand-in for the JiGuang JMessage IM SDK (not served): a group event shown in a conversation.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {

    public enum EventNotificationType {
        group_member_added, group_member_removed, group_member_exit, group_info_updated
    }

    private final EventNotificationType eventNotificationType;

    public EventNotificationContent(EventNotificationType type) {
        this.eventNotificationType = type;
    }

    public EventNotificationType getEventNotificationType() {
        return eventNotificationType;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }
}
