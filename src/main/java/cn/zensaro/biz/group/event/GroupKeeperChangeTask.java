/*
 * Handles a group keeper change event after the names are resolved. The event's extra value picks
 * the change: the target users become group keepers or go back to plain members in GroupCache. An
 * event message is then created and notified when the stored flag is zero or the current user is
 * among the targets. The string table from the static block supplies the flag column key and the
 * notification arguments.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.GroupEventNotification;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class GroupKeeperChangeTask
        extends GroupEventTask
{
    private static final String[] strings;
    private static final String tag;

    // Decodes the string table.
    static
    {
        // Four slots are written in order 0 to 3. strings and tag are assigned only after the last
        // slot.
        String[] decoded = new String[4];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer:
        while (true)
        {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true)
            {
                if (pending != 0)
                {
                    int next = pos;
                    while (true)
                    {
                        char c = chars[pos];
                        int key = next % 5;
                        // Each character is XORed with one of five constants, chosen by its
                        // position modulo 5.
                        chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 60 : 71 : 87 : 37 : 95));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos)
                {
                    String value = new String(chars).intern();
                    if (state != 0)
                    {
                        if (state != 1)
                        {
                            if (state != 2)
                            {
                                decoded[index] = value;
                                encoded = "";
                                state = 0;
                                index = 1;
                                break;
                            }
                            decoded[index] = value;
                            strings = decoded;
                            tag = "";
                            break outer;
                        }
                        decoded[index] = value;
                        encoded = "";
                        index = 3;
                        state = 2;
                        break;
                    }
                    decoded[index] = value;
                    encoded = "";
                    index = 2;
                    state = 1;
                    break;
                }
                pending = 1;
            }
        }
    }

    public GroupKeeperChangeTask(AppInfo appInfo)
    {
        super(appInfo);
    }

    // changeType 1 marks the users as keepers, 2 turns them back into plain members.
    private synchronized void notifyKeeperChange(long fromUid, long groupId, long eventId, List<Long> uids, List<String> userNames, long ctime, int changeType)
    {
        // Any changeType other than 1 or 2 leaves member types unchanged, and below it gives
        // create a null notification type.
        if (changeType == 1) {
            GroupCache.getInstance().updateMemberType(groupId, uids, GroupMemberInfo.Type.group_keeper.getValue());
        } else if (changeType == 2) {
            GroupCache.getInstance().updateMemberType(groupId, uids, GroupMemberInfo.Type.group_member.getValue());
        }
        boolean containsSelf = uids.contains(ConversationManager.getMyUid());
        Conversation2 conversation = ConversationCache.getInstance().getGroupConversation(groupId);
        // Unlike the exit task, a missing conversation is created whenever the flag is 0 or the
        // current user is a target, and the flag is never reset here.
        int flag = GroupStore.getIntValue(groupId, strings[1]);
        if (conversation == null && (flag == 0 || containsSelf)) {
            conversation = ConversationCache.getInstance().createGroupConversation(groupId);
        }
        // For example, flag 1 with targets that exclude the current user only logs at debug level.
        // Flag 1 with the current user among the targets sends the message.
        if (conversation != null && (flag == 0 || containsSelf))
        {
            GroupEventNotification notification = GroupEventNotification.create(groupId, fromUid,
                    changeType == 1 ? EventNotificationContent.EventNotificationType.group_keeper_added
                    : changeType == 2 ? EventNotificationContent.EventNotificationType.group_keeper_removed : null,
                    uids, userNames, null);
            // A null notification, possible for instance with a null type, sends nothing and
            // returns without any log.
            if (notification != null)
            {
                Message message = conversation.createEventMessage(notification, "", strings[3], "", ctime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.notifyMessage(0, strings[0], message);
            }
            return;
        }
        Logger.debug(tag, strings[2]);
    }

    @Override
    protected final void onMembersResolved(List<String> userNames)
    {
        // The event's extra field serves as the change type.
        notifyKeeperChange(this.appInfo.getFromUid(), this.appInfo.getGroupId(), this.appInfo.getEventId(), this.appInfo.getToUidList(), userNames, this.appInfo.getCtime(), this.appInfo.getExtra());
    }
}
