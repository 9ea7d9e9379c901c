/*
 * Turns batches of offline AppInfo records into local prompt messages in the matching one-to-one
 * or group conversation. collectUids first puts each sender uid into pendingUids. processMessages
 * then fetches user info for those uids, groups the records by conversation key and hands each
 * group to sendOfflineMessages. That method either posts each message right away through
 * MessageNotifier or, when deferSend is set, posts one OfflineMessageEvent per conversation. The
 * outcome reaches the caller's BasicCallback through FeatureSwitch.dispatchResult, and the size
 * check in the fetch callback depends on collectUids having run first.
 */
package cn.zensaro.biz.contactsync;

import cn.zensaro.common.event.EventBus2;
import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.GroupMemberCache;
import cn.zensaro.biz.conversation2.UserCache;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.InternalUser;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.GroupRequestHelper;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.im.proto.message.AppInfo;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflineMessageSync extends ContactSyncBase {

    /**
     * Filled once by the static initializer below; index 0 is the one-to-one key suffix, 1 goes to
     * postMessageEvent, 2 follows the display name in prompt text, and 3 and 4 are log text.
     */
    private static final String[] STRINGS;
    private static final String TAG;
    /**
     * When true, messages are gathered into one OfflineMessageEvent per conversation, and
     * processMessages always fetches user info without consulting GroupMemberCache.
     */
    private boolean deferSend;

    /**
     * A LinkedHashSet drops duplicate uids, so its size is the number of distinct senders; the
     * fetch callback compares that size with the returned user list.
     */
    private Set<Long> pendingUids = new LinkedHashSet();

    // builds the string table
    static {
        // Fills the five-slot table in five passes: each pass takes the current text as a char
        // array, XORs every char with a key chosen by its index modulo 5, interns the result and
        // stores it in the current slot. stage -1 writes slot 0, and each later stage writes the
        // next slot; stage 3 writes slot 4 and publishes the array to STRINGS together with TAG.
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int pending;
            // Whether pending starts set only decides if the first step is the XOR step or the
            // end-of-array check; both paths decode every char before the text is stored.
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
                        // The key cycles through five values by position; for example, the char at
                        // index 7 has keySlot 2 and is XORed with 70.
                        chars[position] = (char) (ch ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 93 : 64 : 70 : 1 : 14));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    // Each round decodes a single char and moves position forward by one, so the
                    // outer check sees the end once every char is done.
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
                            slot = 4;
                            encoded = "";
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

    public OfflineMessageSync(boolean deferSend) {
        this.deferSend = deferSend;
    }

    private void sendOfflineMessages(String conversationKey, List<AppInfo> messages) {
        Conversation2 conversation;
        InternalUser refUser = null;
        // A key that splits into more than one part is treated as a one-to-one chat with the uid
        // in the first part; otherwise the first part is parsed as a group id.
        String[] keyParts = conversationKey.split("");
        if (keyParts.length > 1) {
            refUser = UserCache.getInstance().getUser(Long.parseLong(keyParts[0]));
            if (refUser != null) {
                conversation = ConversationCache.getInstance().getSingleConversation(refUser.getUserName(), refUser.getAppKey());
            } else {
                conversation = null;
            }
        } else {
            conversation = ConversationCache.getInstance().getGroupConversation(Long.parseLong(keyParts[0]));
        }
        // If the peer user or the conversation can't be found in the caches, the whole batch is
        // dropped without posting anything.
        if (conversation != null) {
            List<Message> messageList = new ArrayList();
            for (AppInfo internalMessage : messages) {
                Logger.debug(TAG, STRINGS[3] + internalMessage.getEventId());
                // In a one-to-one chat, the resolved peer is the sender of every message; in a
                // group, each sender is looked up by its own fromUid.
                InternalUser internalUser = refUser == null ? UserCache.getInstance().getUser(internalMessage.getFromUid()) : refUser;
                String userName = null;
                String appKey = null;
                String displayName = null;
                if (internalUser != null) {
                    displayName = internalUser.getDisplayName();
                    userName = internalUser.getUserName();
                    appKey = internalUser.getAppKey();
                }
                // String.valueOf turns a null display name into the text "null", so an unknown
                // sender still produces a prompt; the record's ctime and event id become the
                // message's time and id.
                Message message = conversation.createMessage(new PromptContent(new StringBuilder(String.valueOf(displayName)).append(STRINGS[2]).toString(), PromptContent.PromptType.app_rprbs), "", userName, appKey, internalMessage.getCtime(), internalMessage.getEventId(), "");
                if (this.deferSend) {
                    messageList.add(message);
                } else {
                    MessageNotifier.getInstance();
                    MessageNotifier.postMessageEvent(0, STRINGS[1], message);
                }
            }
            // Only the deferred mode fills messageList, so in immediate mode no batch event is
            // posted.
            if (!messageList.isEmpty()) {
                EventBus2.getInstance().post(new OfflineMessageEvent(conversation, messageList));
            }
        }
    }

    /**
     * True only for the code 999.
     */
    static boolean isSystemCode(int network_error) {
        return network_error == 999;
    }

    /**
     * Every sender uid is added, whatever the key or conversation type; repeats collapse in the
     * set.
     */
    @Override
    protected final void collectUids(String conversationKey, List<AppInfo> messages, int conversationType) {
        for (AppInfo msg : messages) {
            this.pendingUids.add(msg.getFromUid());
        }
    }

    /**
     * messages must not be empty, because the first record's event id decides the path. Without
     * deferSend, a first event id already held in GroupMemberCache under 0 skips the fetch and
     * reports success.
     */
    @Override
    protected final void processMessages(final List<AppInfo> messages, final BasicCallback callback) {
        if (this.deferSend || !GroupMemberCache.getInstance().containsMember(0, messages.get(0).getEventId())) {
            GroupRequestHelper.getUserInfoList(this.pendingUids, new GetUserInfoListCallback() {
                private static final String[] CALLBACK_STRINGS;

                @Override
                public final void gotResult(int status, String desc, List<UserInfo> users) {
                    // Success needs exactly one user per distinct pending uid; for example, 3
                    // pending uids with 2 users returned reports code 871105.
                    if (users != null && users.size() == OfflineMessageSync.this.pendingUids.size()) {
                        Map<String, List<AppInfo>> filteredMap = new HashMap<>();
                        for (AppInfo msg : messages) {
                            String key;
                            List<AppInfo> list;
                            // A target gid of 0 marks a one-to-one message keyed by sender uid
                            // plus the suffix; otherwise the key is the gid alone. Two records
                            // from uid 42 and three to gid 7 give two entries.
                            if (msg.getTargetGid() == 0) {
                                key = new StringBuilder(String.valueOf(msg.getFromUid())).append(STRINGS[0]).toString();
                            } else {
                                key = new StringBuilder(String.valueOf(msg.getTargetGid())).append("").toString();
                            }
                            list = (List) filteredMap.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(msg);
                            filteredMap.put(key, list);
                        }
                        // The HashMap does not keep arrival order between conversations, only
                        // within each list.
                        for (Map.Entry<String, List<AppInfo>> entry : filteredMap.entrySet()) {
                            OfflineMessageSync.this.sendOfflineMessages((String) entry.getKey(), (List) entry.getValue());
                            // Each batch is recorded in GroupMemberCache under 0, which is the
                            // same cache and key that the check at the top of processMessages
                            // reads.
                            GroupMemberCache.getInstance().syncMembers(0, (Collection) entry.getValue());
                        }
                        FeatureSwitch.dispatchResult(callback, 0, CALLBACK_STRINGS[1]);
                        return;
                    }
                    FeatureSwitch.dispatchResult(callback, 871105, CALLBACK_STRINGS[0]);
                }

                // builds the string table
                static {
                    // Same staged decoding as the outer table, with its own key cycle: stage -1
                    // fills slot 0, then stage 0 fills slot 1 and publishes CALLBACK_STRINGS.
                    String[] decoded = new String[2];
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
                                    chars[position] = (char) (ch ^ (keySlot != 0 ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? 58 : 1 : 120 : 31 : 111));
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
                                    decoded[slot] = value;
                                    encoded = "";
                                    stage = 0;
                                    slot = 1;
                                    break;
                                }
                                decoded[slot] = value;
                                CALLBACK_STRINGS = decoded;
                                break decode;
                            }
                            pending = 1;
                        }
                    }
                }
            });
            // The return keeps the skip path below from also running; in the fetch path, the
            // callback is answered only from gotResult.
            return;
        }
        Logger.warn(TAG, STRINGS[4] + messages.get(0).getEventId());
        FeatureSwitch.dispatchResult(callback, 0, STRINGS[1]);
    }
}
