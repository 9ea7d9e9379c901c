/*
 * Handles a group exit event after the names are resolved. An event with no operator uid is
 * treated as the group being dissolved: the cached members and the group are dropped, and a
 * group_dissolved event message is created and notified. Otherwise notifyMemberExit updates the
 * cached member ids and the owner, resets local group state when the current user is among the
 * leavers, and emits a group_member_exit message only when the stored flag is zero or the current
 * user left. The string table built in the static block supplies the column keys and the
 * notification arguments.
 */
package cn.zensaro.biz.group.event;

import android.content.ContentValues;

import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.GroupEventNotification;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class GroupExitTask
        extends GroupEventTask
{
    private static final String[] strings;
    private static final String tag;

    // Decodes the string table.
    static
    {
        // Six slots are written in order 0 to 5. strings and tag are assigned only after the last
        // slot, so neither is visible half-filled.
        String[] decoded = new String[6];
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
                        // position modulo 5. After the whole string is processed, the state
                        // machine below stores it and picks the next slot.
                        chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 89 : 50 : 121 : 85 : 120));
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
                                if (state != 3)
                                {
                                    if (state != 4)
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
                                index = 5;
                                encoded = "";
                                state = 4;
                                break;
                            }
                            decoded[index] = value;
                            encoded = "";
                            index = 4;
                            state = 3;
                            break;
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

    public GroupExitTask(AppInfo appInfo)
    {
        super(appInfo);
    }

    /**
     * Synchronized on this task instance, so overlapping calls on the same task run one at a time.
     */
    private synchronized void notifyMemberExit(long fromUid, long groupId, long eventId, List<Long> uids, List<String> userNames, long ctime, String description)
    {
        GroupCache.getInstance().setMemberIds(groupId, uids);
        // A zero result counts as no new owner and leaves the group record untouched.
        long newOwner = StringJoiner.parseNewOwner(description);
        if (newOwner != 0L) {
            GroupCache.getInstance().updateGroupId(groupId, newOwner);
        }
        boolean containsSelf = uids.contains(ConversationManager.getMyUid());
        // The flag is read before the reset below writes 0 to the same column, so the checks
        // further down use the value that was stored before this event.
        int flag = GroupStore.getIntValue(groupId, strings[4]);
        // The current user left: reset the local group state.
        if (containsSelf)
        {
            ContentValues values = new ContentValues();
            values.put(strings[4], Integer.valueOf(0));
            values.put(strings[3], Integer.valueOf(0));
            GroupCache.getInstance().updateGroupInfo(groupId, values);
            GroupCache.getInstance().setMembers(groupId, null);
            GroupCache.getInstance();
            GroupCache.deleteGroup(groupId);
        }
        Conversation2 conversation = ConversationCache.getInstance().getGroupConversation(groupId);
        // A missing conversation is created only when the flag is 0 and the current user is not
        // leaving. When the current user leaves, only an existing conversation receives the
        // message.
        if (conversation == null && flag == 0 && !containsSelf) {
            conversation = ConversationCache.getInstance().createGroupConversation(groupId);
        }
        // For example, flag 1 with another user leaving sends nothing and logs at debug level.
        // Flag 1 with the current user leaving and an existing conversation still sends the
        // message.
        if (conversation != null && (flag == 0 || containsSelf))
        {
            GroupEventNotification notification = GroupEventNotification.create(groupId, fromUid, EventNotificationContent.EventNotificationType.group_member_exit, uids, userNames, null);
            // A null notification sends nothing and returns without any log.
            if (notification != null)
            {
                Message message = conversation.createEventMessage(notification, "", strings[2], "", ctime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.notifyMessage(0, strings[0], message);
            }
            return;
        }
        Logger.debug(tag, strings[1]);
    }

    @Override
    protected final void onMembersResolved(List<String> userNames)
    {
        // Without an operator the whole group was dissolved.
        if (this.appInfo.getFromUid() == 0L)
        {
            // fromUid is always 0 in this branch and is passed as the notification's operator.
            long fromUid = this.appInfo.getFromUid();
            long groupId = this.appInfo.getGroupId();
            long eventId = this.appInfo.getEventId();
            long ctime = this.appInfo.getCtime();
            // The conversation is looked up before the group is deleted. A missing one is then
            // created without the flag check used on the exit path.
            Conversation2 conversation = ConversationCache.getInstance().getGroupConversation(groupId);
            GroupCache.getInstance().setMembers(groupId, null);
            GroupCache.getInstance();
            GroupCache.deleteGroup(groupId);
            if (conversation == null) {
                conversation = ConversationCache.getInstance().createGroupConversation(groupId);
            }
            if (conversation != null)
            {
                // Built directly instead of through create, with no target uids or names.
                GroupEventNotification notification = new GroupEventNotification(groupId, fromUid, EventNotificationContent.EventNotificationType.group_dissolved, null, null, true, null);
                Message message = conversation.createEventMessage(notification, "", strings[2], "", ctime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.notifyMessage(0, strings[0], message);
                return;
            }
            // Reached only when the lookup and the creation both gave no conversation.
            Logger.debug(tag, strings[5]);
            return;
        }
        // The description bytes are decoded as UTF-8 so that notifyMemberExit can look for a new
        // owner in them.
        notifyMemberExit(this.appInfo.getFromUid(), this.appInfo.getGroupId(), this.appInfo.getEventId(), this.appInfo.getToUidList(), userNames, this.appInfo.getCtime(), this.appInfo.getDescription().toStringUtf8());
    }
}
