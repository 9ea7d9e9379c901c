/*
 * Handles a group-member-added event by first passing it to the group-approved event processing.
 * It then merges the added uids into the group's member data and posts a member-added notification
 * into the group conversation. If a current user is known, is not among the added uids, and the
 * group is cached and valid, the merge uses GroupCache directly. Otherwise a GetGroupInfoTask
 * fetches the group, and its callback falls back to the cache on failure. Both paths end in
 * sendMemberAddedNotice.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.GroupEventNotification;
import cn.zensaro.biz.g.GroupInfo2;
import cn.zensaro.biz.g.GroupMember;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.biz.ConversationManager;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupMembersAddedHandler extends GroupEventTask {

    private static final String[] STRINGS;
    private static final String TAG;

    public GroupMembersAddedHandler(AppInfo msg) {
        super(msg);
    }

    /**
     * Locks this handler instance, so its own calls do not overlap; the fetch callback runs
     * outside that lock.
     */
    private synchronized void addMembersAndNotify(final long uid, final long gid, final long msgId, final List<Long> memberIds, final List<String> nameList, final long sendTime, final String existingContent) {
        final long ourUid = ConversationManager.getCurrentUid();
        // The local path requires that no current uid is known (0) or that the current user was
        // not among those added; if the current user was added, a fetch is always made.
        if (0 == ourUid || !memberIds.contains(Long.valueOf(ourUid))) {
            GroupCache.getInstance();
            if (!GroupCache.isGroupInvalid(gid)) {
                GroupInfo2 groupInfo = GroupCache.getInstance().getGroup(gid);
                Set<Long> members;
                if (groupInfo != null) {
                    // The added ids are merged into the returned set, which then serves as the
                    // member list for the notice.
                    members = groupInfo.getMemberIds();
                    members.addAll(memberIds);
                    Map<Long, GroupMember> memberMap = new LinkedHashMap<>();
                    for (Long id : memberIds) {
                        // Each new member's time is sendTime divided by 1000; for example, 5000
                        // becomes 5. The LinkedHashMap keeps the event's member order.
                        memberMap.put(Long.valueOf(id.longValue()), new GroupMember(id.longValue(), sendTime / 1000));
                    }
                    GroupCache.getInstance().addMembers(gid, memberMap);
                } else {
                    // With no cached group, the notice lists only the added ids as members.
                    members = new HashSet(memberIds);
                }
                sendMemberAddedNotice(uid, gid, msgId, sendTime, memberIds, nameList, members, existingContent);
                return;
            }
        }
        Logger.info(TAG, STRINGS[3]);
        new GetGroupInfoTask(gid, new GetGroupInfoCallback(false) {
            @Override
            public final void gotResult(int status, String desc, GroupInfo info) {
                Set<Long> members;
                // Status 0 uses the fetched member set. On failure, the cached members plus the
                // added ids are used, and the cached member map is replaced with an empty one.
                if (status == 0) {
                    members = ((GroupInfo2) info).getMemberIds();
                } else {
                    GroupInfo2 groupInfo2 = GroupCache.getInstance().getGroup(gid);
                    if (groupInfo2 != null) {
                        members = groupInfo2.getMemberIds();
                        members.addAll(memberIds);
                        GroupCache.getInstance().setMembers(gid, new HashMap());
                    } else {
                        members = new HashSet(memberIds);
                    }
                }
                GroupMembersAddedHandler.sendMemberAddedNotice(uid, gid, msgId, sendTime, memberIds, nameList, members, existingContent);
            }
        }, true, true, true, false).execute();
    }

    private static void sendMemberAddedNotice(long uid, long gid, long msgId, long sendTime, List<Long> memberIds, List<String> nameList, Set<Long> currentMembers, String existingContent) {
        // create may return null; in that case no message is posted.
        GroupEventNotification content = GroupEventNotification.create(gid, uid, EventNotificationContent.EventNotificationType.group_member_added, memberIds, nameList, currentMembers);
        Conversation2 conversation = ConversationCache.getInstance().getOrCreateGroupConversation(gid);
        // Unlike the info-updated and owner-changed handlers, there is no current-user bypass:
        // only status 0 lets the notice through.
        int result = GroupStore.getGroupStatus(gid, STRINGS[1]);
        if (conversation == null && result == 0 && content != null) {
            conversation = ConversationCache.getInstance().getGroupConversation(gid);
        }
        if (conversation != null && result == 0 && content != null) {
            // The event's extra bytes, read as UTF-8, are attached to the notification.
            content.setExtraInfo(existingContent);
            Message message = conversation.createMessage(content, "", STRINGS[2], "", sendTime, msgId, "");
            MessageNotifier.getInstance();
            MessageNotifier.postMessageEvent(0, STRINGS[0], message);
        }
    }

    @Override
    protected final void onMembersResolved(List<String> nameList) {
        // The approved event is processed before any member data changes.
        GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(this.event);
        addMembersAndNotify(this.event.getFromUid(), this.event.getGid(), this.event.getEventId(), this.event.getToUidList(), nameList, this.event.getCtime(), this.event.getExtra().toStringUtf8());
    }

    // builds the string table
    static {
        // Fills four slots in stages: stage -1 writes slot 0, stage 0 writes slot 2, stage 1
        // writes slot 3, and stage 2 writes the slot left by the previous pass and publishes
        // STRINGS and TAG.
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
                        chars[position] = (char) (ch ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 101 : 53 : 93 : 87 : 122));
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
