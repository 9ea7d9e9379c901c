/*
 * Handles a group-owner-changed event by recording the first target uid through
 * GroupCache.updateGroupId. It then posts an owner-changed notification into the group
 * conversation when the group status is 0 or the current user is among the targets. The resolved
 * member names from onMembersResolved go into the notification content.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.GroupEventNotification;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class GroupOwnerChangedHandler extends GroupEventTask {

    private static final String[] STRINGS;
    private static final String TAG;

    public GroupOwnerChangedHandler(AppInfo msg) {
        super(msg);
    }

    @Override
    protected final void onMembersResolved(List<String> list) {
        long adminUid = this.event.getFromUid();
        long gid = this.event.getGid();
        long msgId = this.event.getEventId();
        List<Long> members = this.event.getToUidList();
        long msgSendTime = this.event.getCtime();
        // The first target uid is taken as the new owner; with an empty target list the cache is
        // left as is, but the notification may still be sent.
        if (!members.isEmpty()) {
            long newAdminId = members.get(0).longValue();
            GroupCache.getInstance().updateGroupId(gid, newAdminId);
        }
        // Lets the notification through for the current user even when the group status is not 0.
        boolean isSelf = members.contains(Long.valueOf(ConversationManager.getCurrentUid()));
        Conversation2 conversation = ConversationCache.getInstance().getOrCreateGroupConversation(gid);
        int result = GroupStore.getGroupStatus(gid, STRINGS[3]);
        // If the first lookup gives nothing, the conversation is fetched again, but only when the
        // notification would be allowed.
        if (conversation == null && (result == 0 || isSelf)) {
            conversation = ConversationCache.getInstance().getGroupConversation(gid);
        }
        // With no conversation, or with a non-zero status and the current user not among the
        // targets, the handler logs a warning and posts nothing.
        if (conversation == null || (result != 0 && !isSelf)) {
            Logger.warn(TAG, STRINGS[1]);
            return;
        }
        // The last argument is null, so no current-member set goes into the content; a null
        // content suppresses the message.
        GroupEventNotification content = GroupEventNotification.create(gid, adminUid, EventNotificationContent.EventNotificationType.group_owner_changed, members, list, null);
        if (content != null) {
            Message message = conversation.createMessage(content, "", STRINGS[2], "", msgSendTime, msgId, "");
            MessageNotifier.getInstance();
            MessageNotifier.postMessageEvent(0, STRINGS[0], message);
        }
    }

    // builds the string table
    static {
        // Fills four slots in stages with this file's key cycle: stage -1 writes slot 0, stage 0
        // writes slot 2, stage 1 writes slot 3, and stage 2 writes the slot left by the previous
        // pass and publishes STRINGS and TAG.
        String[] decoded = new String[4];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = position;
                    while (true) {
                        char ch = chars[position];
                        int keySlot = keyIndex % 5;
                        chars[position] = (char) (ch ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 106 : 127 : 70 : 76 : 40));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= position) {
                    String value = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                decoded[slot] = value;
                                encoded = "";
                                stage = 0;
                                slot = 1;
                                break;
                            }
                            decoded[slot] = value;
                            STRINGS = decoded;
                            TAG = "";
                            break decode;
                        }
                        decoded[slot] = value;
                        encoded = "";
                        slot = 3;
                        stage = 2;
                        break;
                    }
                    decoded[slot] = value;
                    encoded = "";
                    slot = 2;
                    stage = 1;
                    break;
                }
                pending = 1;
            }
        }
    }
}
