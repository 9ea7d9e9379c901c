/*
 * Handles a group-info-updated event by parsing the event description as an update entity. A
 * max-member-count or group-type change is written straight into GroupCache when its value parses
 * as an int; any other change, or an unparsable description, starts a GetGroupInfoTask to refresh
 * the group. The handler then posts a group event notification into the group conversation, but
 * only when the stored group status is 0 or the current user is among the event's targets.
 */
package cn.zensaro.biz.group.event;

import android.content.ContentValues;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.GroupEventNotification;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class GroupInfoUpdatedHandler extends GroupEventTask {

    private static final String[] STRINGS;
    private static final String TAG;

    public GroupInfoUpdatedHandler(AppInfo msg) {
        super(msg);
    }

    @Override
    protected final void onMembersResolved(List<String> list) {

        long gid = this.event.getGid();
        // True when the current uid is in the event's target list; this lets the notification
        // through even when the group status is not 0.
        boolean isSelf = this.event.getToUidList().contains(Long.valueOf(ConversationManager.getCurrentUid()));
        Conversation2 conversation = ConversationCache.getInstance().getOrCreateGroupConversation(gid);
        String str = "";
        // A status of 0 is the normal gate for showing the notification.
        int result = GroupStore.getGroupStatus(gid, STRINGS[5]);
        // The description bytes are read as UTF-8; a null entity falls back to a full group
        // refresh and the generic updated type.
        JsonModels.UpdateEntity updateEnt = StringJoiner.parseUpdateEntity(this.event.getDescription().toStringUtf8());
        EventNotificationContent.EventNotificationType type = EventNotificationContent.EventNotificationType.group_info_updated;
        if (updateEnt != null) {
            // The raw result text is both the value parsed below and the text carried into the
            // notification.
            str = updateEnt.result;
            JsonModels.UpdateEntity.Type tEnum = JsonModels.UpdateEntity.Type.getTypeFromValue(updateEnt.type);
            if (tEnum != null) {
                // Only two change types are patched locally. If their value does not parse, the
                // failure is logged and the cache is left unchanged with no refresh, but the
                // notification still goes out with the specific type.
                switch (tEnum) {
                    case group_max_member_count_changed:
                        type = EventNotificationContent.EventNotificationType.group_max_member_count_changed;
                        try {
                            int max_member = Integer.parseInt(str);
                            ContentValues v = new ContentValues();
                            // Stored under a column key from the string table, as is the group
                            // type below.
                            v.put(STRINGS[4], Integer.valueOf(max_member));
                            GroupCache.getInstance().updateGroupInfo(gid, v);
                            break;
                        } catch (NumberFormatException e) {
                            Logger.info(TAG, STRINGS[0]);
                            break;
                        }
                    case group_type_changed:
                        type = EventNotificationContent.EventNotificationType.group_type_changed;
                        try {
                            int group_type = Integer.parseInt(str);
                            ContentValues v = new ContentValues();
                            v.put(STRINGS[2], Integer.valueOf(group_type));
                            GroupCache.getInstance().updateGroupInfo(gid, v);
                            break;
                        } catch (NumberFormatException e) {
                            Logger.info(TAG, STRINGS[0]);
                            break;
                        }
                    default:
                        new GetGroupInfoTask(gid, null, false).execute();
                        break;
                }
            } else {
                new GetGroupInfoTask(gid, null, false).execute();
            }
        } else {
            new GetGroupInfoTask(gid, null, false).execute();
        }
        // A max-member-count change never retries the conversation lookup; for example, with no
        // cached conversation it posts nothing even when isSelf is true.
        if (conversation == null && (result == 0 || isSelf)) {
            if (type != EventNotificationContent.EventNotificationType.group_max_member_count_changed) {
                conversation = ConversationCache.getInstance().getGroupConversation(gid);
            }
        }
        if (conversation != null && (result == 0 || isSelf)) {
            GroupEventNotification content = new GroupEventNotification(gid, this.event.getFromUid(), type, isSelf, str);
            // The event's ctime and event id become the message's time and id.
            Message message = conversation.createMessage(content, "", STRINGS[3], "", this.event.getCtime(), this.event.getEventId(), "");
            MessageNotifier.getInstance();
            MessageNotifier.postMessageEvent(0, STRINGS[1], message);
        }
    }

    // builds the string table
    static {
        // Fills six slots in the same staged way: stage -1 writes slot 0, each later stage writes
        // the next slot, and stage 4 writes slot 5 and publishes STRINGS and TAG.
        String[] decoded = new String[6];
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
                        chars[position] = (char) (ch ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 119 : 47 : 109 : 101 : 81));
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
                                if (stage != 3) {
                                    if (stage != 4) {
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
                                slot = 5;
                                encoded = "";
                                stage = 4;
                                break;
                            }
                            decoded[slot] = value;
                            encoded = "";
                            slot = 4;
                            stage = 3;
                            break;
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
