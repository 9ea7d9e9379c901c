package cn.zensaro.biz.message.util;

import android.text.TextUtils;

import cn.zensaro.base.state.LoginState;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.proto.MessageProto;
import cn.zensaro.biz.proto.ProtoMessages;
import cn.zensaro.biz.proto.Request2;
import cn.zensaro.biz.utils.FeatureSwitch;
import cn.zensaro.biz.utils.StringJoiner;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Promise;
import cn.zensaro.util.JsonUtils;
import cn.zensaro.support.google.gson.JsonElement;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MessageHelper {
    private static final String[] strings;

    static{
        // 解码字符串表
        String[] array=new String[23];
        String str="";
        int i=-1;
        int j=0;
        outer:
        while(true){
            char[] chars=str.toCharArray();
            int length=chars.length;
            int count=0;
            boolean flag=length<=1;
            while(true){
                if(flag){
                    int index=count;
                    while(true){
                        char c=chars[count];
                        int m=index%5;
                        c=(char)(c^(m!=0?m!=1?m!=2?m!=3?114:110:67:15:114));
                        chars[count]=c;
                        index++;
                        if(length!=0){
                            break;
                        }
                        count=length;
                    }
                    count=index;
                    flag=false;
                    continue;
                }
                if(length<=count){
                    String str2=new String(chars).intern();
                    switch(i){
                        case 0:array[j]=str2;str="";j=2;i=1;continue outer;
                        case 1:array[j]=str2;str="";j=3;i=2;continue outer;
                        case 2:array[j]=str2;str="";j=4;i=3;continue outer;
                        case 3:array[j]=str2;str="";j=5;i=4;continue outer;
                        case 4:array[j]=str2;str="";j=6;i=5;continue outer;
                        case 5:array[j]=str2;str="";j=7;i=6;continue outer;
                        case 6:array[j]=str2;str="";j=8;i=7;continue outer;
                        case 7:array[j]=str2;str="";j=9;i=8;continue outer;
                        case 8:array[j]=str2;str="";j=10;i=9;continue outer;
                        case 9:array[j]=str2;str="";j=11;i=10;continue outer;
                        case 10:array[j]=str2;str="";j=12;i=11;continue outer;
                        case 11:array[j]=str2;str="";j=13;i=12;continue outer;
                        case 12:array[j]=str2;str="";j=14;i=13;continue outer;
                        case 13:array[j]=str2;str="";j=15;i=14;continue outer;
                        case 14:array[j]=str2;str="";j=16;i=15;continue outer;
                        case 15:array[j]=str2;str="";j=17;i=16;continue outer;
                        case 16:array[j]=str2;str="";j=18;i=17;continue outer;
                        case 17:array[j]=str2;str="";j=19;i=18;continue outer;
                        case 18:array[j]=str2;str="";j=20;i=19;continue outer;
                        case 19:array[j]=str2;j=21;str="";i=20;continue outer;
                        case 20:array[j]=str2;j=22;str="";i=21;continue outer;
                        case 21:array[j]=str2;strings=array;break outer;
                        default:array[j]=str2;str="";i=0;j=1;continue outer;
                    }
                }
                flag=true;
            }
        }
    }

    // 批量解析消息并保存到第一条有效消息所属的会话中
    public static Promise<List<InternalMessage>> parseMessageList(long syncId, List<Request2.ChatMsg> list,
            Map<Long, ProtoMessages.ReceiptInfo> receiptInfos, Collection<Long> unreadMsgIds,
            Collection<Long> extraMsgIds) {
        final List<InternalMessage> messages = new ArrayList<>();
        long myUid = ConversationManager.getMyUid();
        long unreadCount = 0L;
        Conversation2 conversation = null;
        InternalMessage latestMessage = null;
        for (Request2.ChatMsg chatMsg : list) {
            MessageSendingOptions options = new MessageSendingOptions();
            options.setShowNotification(!chatMsg.getMsgOption().getNoNotification());
            options.setCustomNotificationEnabled(chatMsg.getContent().getNotification().getCustomNotificationEnabled());
            options.setNotificationTitle(chatMsg.getContent().getNotification().getTitle().toStringUtf8());
            options.setNotificationText(chatMsg.getContent().getNotification().getText().toStringUtf8());
            options.setNotificationAtPrefix(chatMsg.getContent().getNotification().getAtPrefix().toStringUtf8());
            options.setMsgCount(chatMsg.getMsgOption().hasMsgCount() ? chatMsg.getMsgOption().getMsgCount() : 1);
            int unreceiptCnt;
            long unreceiptMtime;
            MessageDirect direct;
            long createTime;
            long msgId;
            String json;
            if (chatMsg.getFromUid() == myUid) {
                ProtoMessages.ReceiptInfo receiptInfo = receiptInfos.get(chatMsg.getMsgId());
                if (receiptInfo != null) {
                    unreceiptCnt = receiptInfo.getUnreceiptCount();
                    unreceiptMtime = receiptInfo.getUnreceiptMtime();
                    Logger.debug(strings[0], strings[2] + unreceiptCnt + strings[1] + unreceiptMtime);
                } else {
                    unreceiptCnt = 0;
                    unreceiptMtime = 0L;
                }
                json = chatMsg.getContent().getJson().toStringUtf8();
                direct = MessageDirect.send;
                createTime = chatMsg.getCreateTime();
                msgId = chatMsg.getMsgId();
            } else {
                json = chatMsg.getContent().getJson().toStringUtf8();
                direct = MessageDirect.receive;
                createTime = chatMsg.getCreateTime();
                msgId = chatMsg.getMsgId();
                unreceiptMtime = 0L;
                unreceiptCnt = 0;
            }
            InternalMessage message = parseMessage(json, direct, createTime, msgId, unreceiptCnt, unreceiptMtime,
                    options, true);
            if (message != null) {
                messages.add(message);
                if (conversation == null) {
                    conversation = findConversation(message);
                }
                if (conversation != null) {
                    if (message.getDirect() == MessageDirect.receive
                            && message.getCreateTime() > conversation.getLatestMessageTime()
                            && unreadMsgIds.contains(message.getServerMessageId())) {
                        unreadCount += (long) options.getMsgCount();
                    }
                    message.setTargetInfo(conversation.getTargetInfo());
                }
                if (latestMessage == null || message.getCreateTime() > latestMessage.getCreateTime()) {
                    latestMessage = message;
                }
            }
        }
        if (messages.isEmpty()) {
            Logger.warn(strings[0], strings[3]);
            return Promise.resolved((Object) null);
        }
        if (conversation == null) {
            Logger.warn(strings[0], strings[4]);
            return Promise.resolved((Object) null);
        }
        Collections.sort(messages, new FeatureSwitch.MessageComparator());
        return conversation.saveMessages(syncId, messages, unreadMsgIds, extraMsgIds, latestMessage, unreadCount)
                .continueWith(new Continuation() {
                    @Override
                    public final Object then(Promise task) throws Exception {
                        if (task.getResult() != null && (Boolean) task.getResult()) {
                            return messages;
                        }
                        return null;
                    }
                });
    }

    private static Message convertMessage(InternalMessage message) {
        if (message == null) {
            return null;
        }

        Conversation2 conversation = findConversation(message);
        if (conversation == null) {
            Logger.warn(strings[0], strings[4]);
            return null;
        }

        boolean isNewMessage = message.getDirect() == MessageDirect.receive && (message.getCreateTime() > conversation.getLatestMessageTime());
        message = conversation.saveMessage(message, isNewMessage, message.getSendingOptions() != null ? message.getSendingOptions().getMsgCount() : 1);
        if (message != null) {
            message.setTargetInfo(conversation.getTargetInfo());
        }

        return message;
    }

    public static Message parseProtocolMessage(MessageProto.TimingRecord timingRecord, int addUnreadCount) {
        String errorDesc;
        if (timingRecord != null) {
            MessageDirect direct = timingRecord.getEndTime() == ConversationManager.getMyUid() ? MessageDirect.send
                    : MessageDirect.receive;
            String json = timingRecord.getLabel().toStringUtf8();
            if (!TextUtils.isEmpty(json)) {
                try {
                    Logger.debug(strings[0], strings[22] + json);
                    Message message = convertMessage(parseMessage(json, direct, timingRecord.getMaxDuration(), timingRecord.getMinDuration(), addUnreadCount, timingRecord.getMaxDuration(), null, true));

                    Logger.debug(strings[0], strings[21] + message);
                    return message;
                } catch (Exception e) {
                    Logger.exception(strings[0], strings[19] + e.getMessage(), e);
                    MessageNotifier.getInstance();
                    errorDesc = strings[14];
                }
            } else {
                Logger.error(strings[0], strings[20]);
                MessageNotifier.getInstance();
                errorDesc = strings[14];
            }
        } else {
            Logger.error(strings[0], strings[20]);
            MessageNotifier.getInstance();
            errorDesc = strings[14];
        }
        MessageNotifier.postMessageEvent(871315, errorDesc, null);
        return null;
    }

    public static Message parseSyncMessage(Request2.ChatMsg data, int addUnreadCount) {
        String errorDesc;
        if (data != null) {
            MessageDirect direct = data.getFromUid() == ConversationManager.getMyUid() ? MessageDirect.send
                    : MessageDirect.receive;
            String json = data.getContent().getJson().toStringUtf8();
            if (!TextUtils.isEmpty(json)) {
                try {
                    Logger.debug(strings[0], strings[22] + json);
                    MessageSendingOptions options = new MessageSendingOptions();
                    options.setShowNotification(!data.getMsgOption().getNoNotification());
                    options.setCustomNotificationEnabled(data.getContent().getNotification().getCustomNotificationEnabled());
                    options.setNotificationTitle(data.getContent().getNotification().getTitle().toStringUtf8());
                    options.setNotificationText(data.getContent().getNotification().getText().toStringUtf8());
                    options.setNotificationAtPrefix(data.getContent().getNotification().getAtPrefix().toStringUtf8());
                    options.setMsgCount(data.getMsgOption().hasMsgCount() ? data.getMsgOption().getMsgCount() : 1);
                    Message message = convertMessage(parseMessage(json, direct, data.getCreateTime(), data.getMsgId(), addUnreadCount, data.getCreateTime(), options, true));

                    Logger.debug(strings[0], strings[21] + message);
                    return message;
                } catch (Exception e) {
                    Logger.exception(strings[0], strings[19] + e.getMessage(), e);
                    MessageNotifier.getInstance();
                    errorDesc = strings[14];
                }
            } else {
                Logger.error(strings[0], strings[20]);
                MessageNotifier.getInstance();
                errorDesc = strings[14];
            }
        } else {
            Logger.error(strings[0], strings[20]);
            MessageNotifier.getInstance();
            errorDesc = strings[14];
        }
        MessageNotifier.postMessageEvent(871315, errorDesc, null);
        return null;
    }

    public static InternalMessage parseMessage(String message, MessageDirect direct, long createTime,
                                               long serverMessageId, int unreadCnt, long receiptTime, MessageSendingOptions options, boolean isSync) {
        InternalMessage parsedMessage = JsonUtils.fromExposedJson(message, InternalMessage.class);
        if (parsedMessage == null) {
            Logger.warn(strings[0], strings[15]);
            return null;
        }

        // 消息基本字段校验
        int version = parsedMessage.getVersion();
        String targetID = parsedMessage.getTargetID();
        String fromID = parsedMessage.getFromID();
        String messageType = parsedMessage.getContentTypeName();
        JsonElement contentJson = parsedMessage.getContentJson();
        boolean valid = true;
        if (version <= 0 || StringJoiner.isEmpty((CharSequence) targetID) || StringJoiner.isEmpty((CharSequence) fromID)
                || messageType == null || contentJson == null) {
            valid = false;
        }

        if (!valid) {
            String errorDesc = strings[11];
            Logger.error(strings[0], strings[16] + errorDesc + strings[12] + version + strings[18] + targetID
                    + strings[13] + fromID + strings[9] + messageType + strings[5] + contentJson);
            if (isSync) {
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871314, errorDesc, null);
            }

            return null;
        }

        // 消息版本号校验,版本必须一致，否则丢弃
        if (1 != version) {
            String errorDesc = strings[17];
            Logger.error(strings[0], strings[16] + errorDesc + strings[12] + version);
            if (isSync) {
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(871313, errorDesc, null);
            }

            return null;
        }

        // 群聊和聊天室的targetID必须是数字
        ConversationType conversationType = parsedMessage.getTargetType();
        if (ConversationType.group == parsedMessage.getTargetType()
                || ConversationType.chatroom == parsedMessage.getTargetType()) {
            try {
                Long.parseLong(targetID);
            } catch (NumberFormatException ex) {
                String errorDesc = strings[14];
                Logger.error(strings[0], strings[8]);
                if (isSync) {
                    MessageNotifier.getInstance();
                    MessageNotifier.postMessageEvent(871315, errorDesc, null);
                }

                return null;
            }
        }

        String targetAppKey = parsedMessage.getTargetAppKey();
        String fromAppKey = parsedMessage.getFromAppKey();
        if (conversationType == null) {
            Logger.info(strings[0], strings[6]);
            conversationType = ConversationType.single;
            parsedMessage.setTargetType(conversationType);
        }

        if (conversationType == ConversationType.single && StringJoiner.isEmpty((CharSequence) targetAppKey)) {
            // 单聊缺少targetAppKey时，使用当前应用的appKey
            parsedMessage.setTargetAppKey(LoginState.getAppKey());
        }

        if (StringJoiner.isEmpty((CharSequence) fromAppKey)) {
            // 填充发送方apppkey
            Logger.info(strings[0], strings[10]);
            parsedMessage.setFromAppKey(LoginState.getAppKey());
        }

        parsedMessage.setCreateTime(createTime);
        parsedMessage.setServerMessageId(Long.valueOf(serverMessageId));

        // 类型校验
        ContentType contentType = ContentType.unknown;
        try {
            contentType = ContentType.valueOf(messageType);
        } catch (IllegalArgumentException e) {
            Logger.warn(strings[0], strings[7]);
            parsedMessage.originalJson = message;
        }

        parsedMessage.setContentType(contentType);
        parsedMessage.setContentTypeName(messageType);
        MessageContent content = MessageContent.fromJson(contentJson, contentType);
        parsedMessage.setContent(content);
        parsedMessage.setDirect(direct);
        parsedMessage.setSendingOptions(options);
        if (direct == MessageDirect.send) {
            // 默认成功
            parsedMessage.setStatus(MessageStatus.send_success);

            // 记录消息的回执信息
            parsedMessage.setUnreceiptCnt(unreadCnt);
            parsedMessage.setUnreceiptMtime((0L == receiptTime) ? createTime : receiptTime);
        } else {
            // 单聊收到的消息，会话目标为发送方
            if (conversationType == ConversationType.single) {
                parsedMessage.setTargetAppKey(parsedMessage.getFromAppKey());
                parsedMessage.setTargetID(parsedMessage.getFromID());
                parsedMessage.setTargetName(parsedMessage.getFromName());
            }

            // 需要自动下载的消息设置为未下载
            parsedMessage.setStatus(parsedMessage.getContent() != null && parsedMessage.getContent().needAutoDownloadWhenRecv() ? MessageStatus.receive_fail
                    : MessageStatus.receive_success);
        }

        return parsedMessage;
    }

    private static Conversation2 findConversation(InternalMessage message) {
        // 会话校验，得到正确的会话
        String targetId = message.getTargetID();
        String targetName = message.getTargetName();
        String targetAppkey = message.getTargetAppKey();
        ConversationType type = message.getTargetType();
        final ConversationStore conversationStore = ConversationStore.getInstance();
        Conversation2 conversation = conversationStore.obtainConversation(type, targetId, targetAppkey, targetName, message.getCreateTime());
        if (conversation == null) {
            // 未找到有效会话
            return null;
        } else {
            // 单聊在conversation中存储发送方的名称
            if (type == ConversationType.single) {
                String fromUserName = message.getFromName();
                conversation.updateTargetName(fromUserName);
            } else {
                // 非单聊，直接更新会话的targetName
                conversation.updateTargetName(targetName);
            }

            return conversation;
        }
    }
}
