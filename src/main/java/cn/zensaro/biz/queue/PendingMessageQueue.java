/*
 * Tracks outgoing single and group messages as string keys, so that they can all be marked as
 * failed later. addPending and removePending build a key of the form "targetId/middle/messageId"
 * with File.separator as the delimiter. The middle part is the app key for single chats and
 * "group" for groups. Chatroom messages are only logged and never stored. flushPending splits each
 * key back into its parts, marks that message send_fail in MessageStore and then empties the list.
 * All state is the static list, created by the static initializer once the string table is filled.
 */
package cn.zensaro.biz.queue;

import android.database.sqlite.SQLiteException;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.conversation.MessageStore;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.g.Conversation2;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PendingMessageQueue {
    private static final String[] strings;
    /**
     * Holds keys in insertion order and accepts duplicates: adding the same message twice stores
     * two entries.
     */
    private static List<String> pending;

    static {
        // decodes the string table
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int index = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int decoding;
            if (length <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int counter = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = counter % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 45 : 2 : 30 : 108 : 90));
                        counter++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = counter;
                    decoding = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                if (stage != 3) {
                                    decoded[index] = value;
                                    encoded = "";
                                    stage = 0;
                                    index = 1;
                                    break;
                                }
                                decoded[index] = value;
                                strings = decoded;
                                pending = new ArrayList<>();
                                break outer;
                            }
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            stage = 3;
                            break;
                        }
                        decoded[index] = value;
                        encoded = "";
                        index = 3;
                        stage = 2;
                        break;
                    }
                    decoded[index] = value;
                    encoded = "";
                    index = 2;
                    stage = 1;
                    break;
                }
                decoding = 1;
            }
        }
    }

    public static void flushPending() {
        for (String key : pending) {
            String appKey = "";
            String typeOrAppKey;
            if (key != null) {
                // With "/" as the separator, "u1/app/7" splits into target "u1", middle "app" and
                // id "7". An empty app key gives "u1//7", and split keeps the empty middle part.
                typeOrAppKey = key.split(File.separator)[1];
            } else {
                typeOrAppKey = "";
            }
            String conversationId = key != null ? key.split(File.separator)[0] : null;
            int messageId = parseMessageId(key);
            ConversationType convType;
            // A middle part of "group" selects a group conversation with an empty app key. Any
            // other value is taken as the app key of a single conversation.
            if (ConversationType.group.name().equals(typeOrAppKey)) {
                convType = ConversationType.group;
            } else {
                convType = ConversationType.single;
                appKey = typeOrAppKey;
            }
            Conversation2 conversation = ConversationCache.getInstance().getOrCreateConversation(convType, conversationId, appKey);
            if (conversation != null) {
                // A database error on one key is printed and skipped, so the remaining keys are
                // still processed.
                try {
                    MessageStore.updateStatus(conversation.getId(), messageId, MessageStatus.send_fail);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.info(strings[0], strings[2]);
            }
        }
        // Cleared after the loop, so keys whose conversation could not be found are dropped as
        // well.
        pending.clear();
    }

    // reads the message id, the third part of a pending key
    private static int parseMessageId(String str) {
        // Returns 0 for a null key or a non-numeric third part; the status update then uses
        // message id 0.
        if (str != null) {
            String[] split = str.split(File.separator);
            int i;
            try {
                i = Integer.parseInt(split[2]);
            } catch (NumberFormatException e) {
                Logger.error(strings[0], strings[4]);
                return 0;
            }
            return i;
        }
        return 0;
    }

    /**
     * Adds one entry on each call. For example, target "g9", group type and id 12 add
     * "g9/group/12", whatever str2 was.
     */
    public static void addPending(String str, String str2, ConversationType convType, int i) {
        if (convType == ConversationType.chatroom) {
            Logger.info(strings[0], strings[3]);
        } else if (buildKey(str, str2, convType, i) != null) {
            pending.add(buildKey(str, str2, convType, i));
        }
    }

    public static void removePending(String str, String str2, ConversationType convType, int i) {
        if (convType == ConversationType.chatroom) {
            Logger.info(strings[0], strings[1]);
        } else if (buildKey(str, str2, convType, i) != null) {
            // List.remove drops only the first equal key, so each removal cancels one earlier add.
            pending.remove(buildKey(str, str2, convType, i));
        }
    }

    // key format: target id / app key or conversation type / message id
    private static String buildKey(String str, String str2, ConversationType convType, int i) {
        // Single chats keep str2 as the app key, groups replace it with the type name, and any
        // other type gets an empty middle part.
        switch (convType) {
            case single:
                break;
            case group:
                str2 = ConversationType.group.name();
                break;
            default:
                str2 = "";
                break;
        }
        return str + File.separator + str2 + File.separator + i;
    }
}
