/*
 * Runs outgoing chat messages through one background thread, one send at a time. send() checks a
 * message and groups it under its conversation key in an insertion-ordered map. When nothing is in
 * flight, it makes the group's first task current and posts it to a handler on this thread. A task
 * uploads attachments if needed, then dispatch() sends it by conversation type through
 * MessageSender. Failures go through fail(), which sets the message status and calls
 * finishCurrent(), which closes the group and starts the oldest remaining one.
 */
package cn.zensaro.biz.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation;
import cn.zensaro.biz.g.InternalMessage;
import cn.zensaro.biz.g.InternalUser;
import cn.zensaro.biz.pending.PendingMessages;
import cn.zensaro.biz.send.MessageSender;
import cn.zensaro.biz.send.MessageSender.SendResult;
import cn.zensaro.biz.download.MessageUploader;
import cn.zensaro.core.log.Logger;
import cn.zensaro.util.CancelChecker;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is itself the worker thread; its looper backs the SendHandler, so every execute()
 * starts on this thread.
 */
public class MessageSendQueue extends HandlerThread {
    /**
     * Shared table for the queue's log lines and callback descriptions; entry 6 is the thread
     * name.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };
    private static final String TAG = "";
    /**
     * Only getInstance() creates it, under the class lock, so one queue and one worker thread
     * exist.
     */
    private static MessageSendQueue instance = null;
    // tasks grouped by conversation key; only the head task of the first group is in flight
    private Map<String, List<SendTask>> pendingTasks;
    /**
     * Bound to this thread's looper in the constructor; every post uses what code 1.
     */
    private Handler handler;
    /**
     * The task in flight; null means idle. send() posts a new task only when this is null,
     * otherwise finishCurrent() starts it later.
     */
    private SendTask currentTask;

    /**
     * A HandlerThread must be started before getLooper() can return its looper, so start() runs
     * before the handler is built; getLooper() waits until that looper is ready.
     */
    private MessageSendQueue() {
        super(STRINGS[6]);
        this.pendingTasks = new LinkedHashMap();
        this.currentTask = null;
        super.start();
        this.handler = new SendHandler(this.getLooper());
    }

    /**
     * Synchronized on the class so concurrent first calls cannot build two queues and two threads.
     */
    public static synchronized MessageSendQueue getInstance() {
        if(instance == null) {
            instance = new MessageSendQueue();
        }

        return instance;
    }

    /**
     * Ends the in-flight send with the given code and message, then advances the queue. Every task
     * queued under the same key copies state from the current message via syncFrom and is removed
     * with its group without being executed itself. Callbacks are completed once, for the current
     * message's ids. If currentTask is null, for example after clear(), only the advance step
     * runs.
     */
    public final synchronized void finishCurrent(int code, String msg) {
        if(this.currentTask != null) {
            InternalMessage message = this.currentTask.message;
            String key = StringJoiner.conversationKey(message);
            List tasks = this.pendingTasks.get(key);
            if(tasks != null) {
                Iterator poll = tasks.iterator();

                while(poll.hasNext()) {
                    SendTask task = (SendTask)poll.next();
                    task.message.syncFrom(message);
                }
            }

            FeatureSwitch.completeCallbacks(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), code, msg);
            this.pendingTasks.remove(key);
        }

        this.currentTask = null;
        // LinkedHashMap keeps insertion order, so groups start in the order their first message
        // was queued. Example: A runs while B is queued; when A finishes, B's head task is posted.
        if(!this.pendingTasks.isEmpty()) {
            this.currentTask = (SendTask)((List)this.pendingTasks.entrySet().iterator().next().getValue()).get(0);
            Message.obtain(this.handler, 1, this.currentTask).sendToTarget();
        }

    }

    /**
     * Cancels by conversation key, not by single message. If the in-flight task has that key, only
     * its volatile flag is set; the flag is also visible through cancelChecker, which the task
     * hands to the uploader and sender. Otherwise the whole queued group is removed, each message
     * is marked send_cancelled, and callbacks complete once with 871327, the code fail() also maps
     * to send_cancelled. A key with no group and no current match changes nothing.
     */
    public final synchronized void cancel(InternalMessage message) {
        String key = StringJoiner.conversationKey(message);
        if(this.currentTask != null && this.currentTask.key.equals(key)) {
            this.currentTask.cancelled = true;
        } else if(this.pendingTasks.containsKey(key)) {
            List messages = this.pendingTasks.remove(key);
            // Status and callback use the group's first message, which may be a different object
            // with the same key as the argument.
            message = ((SendTask)messages.get(0)).message;
            Conversation conversation = ConversationManager.getInstance().getOrCreateConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
            if(conversation != null) {
                conversation.updateMessageStatus(message, MessageStatus.send_cancelled);
            }

            Iterator iterator = messages.iterator();

            while(iterator.hasNext()) {
                SendTask task = (SendTask)iterator.next();
                task.message.updateStatus(MessageStatus.send_cancelled);
            }

            FeatureSwitch.completeCallbacks(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), 871327, STRINGS[5]);
        }

    }

    /**
     * Rejections are reported through FeatureSwitch.completeCallbacks, not by throwing.
     */
    public final synchronized void send(InternalMessage msg, MessageSendingOptions options) {
        ContentType message = msg.getContentType();
        // Event notifications, prompts and unknown content are never sent and complete with code
        // 871324.
        if(message == ContentType.eventNotification || message == ContentType.prompt || message == ContentType.unknown) {
            FeatureSwitch.completeCallbacks(msg.getTargetID(), msg.getTargetAppKey(), msg.getTargetType(), msg.getId(), 871324, STRINGS[3]);
        } else {
            Conversation conversation = ConversationManager.getInstance().getOrCreateConversation(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey());
            InternalMessage key;
            if(conversation != null) {
                key = (InternalMessage)conversation.getMessage(msg.getId());
            } else {
                key = null;
            }

            // The conversation's stored copy, looked up by id, overwrites this object's state so
            // the checks below see the stored status.
            if(key != null) {
                msg.syncFrom(key);
            }

            String poll = StringJoiner.conversationKey(msg);
            // If the key is already queued or in flight, the message joins that group. If the same
            // object, compared by reference, is already there, the request is dropped silently.
            // Joined tasks skip the status check and pending registration below.
            if(this.pendingTasks.containsKey(poll)) {
                Logger.debug(TAG, STRINGS[2] + poll);
                Iterator iterator = this.pendingTasks.get(poll).iterator();

                SendTask task;
                while(iterator.hasNext()) {
                    task = (SendTask)iterator.next();
                    if(task.message == msg) {
                        return;
                    }
                }

                this.pendingTasks.get(poll).add(new SendTask(msg, options, this));
            } else {
                MessageStatus status = msg.getStatus();
                // Only created, send_fail, send_cancelled and send_going may start a new group;
                // any other status completes with code 871325 and queues nothing.
                if(status != MessageStatus.created && status != MessageStatus.send_fail && status != MessageStatus.send_cancelled && status != MessageStatus.send_going) {
                    Logger.warn(TAG, STRINGS[0] + status);
                    FeatureSwitch.completeCallbacks(msg.getTargetID(), msg.getTargetAppKey(), msg.getTargetType(), msg.getId(), 871325, STRINGS[1]);
                } else {
                    Logger.debug(TAG, STRINGS[4] + System.currentTimeMillis());
                    // The message is registered as pending and marked send_going in its
                    // conversation before its task is created.
                    PendingMessages.addPending(msg.getTargetID(), msg.getTargetAppKey(), msg.getTargetType(), msg.getId());
                    if(conversation != null) {
                        conversation.updateMessageStatus(msg, MessageStatus.send_going);
                    }

                    ArrayList tasks = new ArrayList();
                    SendTask task = new SendTask(msg, options, this);
                    tasks.add(task);
                    this.pendingTasks.put(poll, tasks);
                    // While another task is in flight, the new group just waits; finishCurrent()
                    // posts it when its turn comes.
                    if(this.currentTask == null) {
                        this.currentTask = task;
                        Message.obtain(this.handler, 1, this.currentTask).sendToTarget();
                    }

                }
            }
        }
    }

    /**
     * Drops every queued group and forgets the in-flight task without setting its cancelled flag,
     * changing statuses or completing callbacks. A later finishCurrent() from that task finds no
     * current task.
     */
    public final synchronized void clear() {
        this.pendingTasks.clear();
        this.currentTask = null;
    }

    // string table entries are XOR-encoded with a rotating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;

        do {
            char c = chars[index];
            byte mask;
            switch(index % 5) {
                case 0:
                    mask = 120;
                    break;
                case 1:
                    mask = 116;
                    break;
                case 2:
                    mask = 115;
                    break;
                case 3:
                    mask = 75;
                    break;
                default:
                    mask = 79;
            }

            chars[index] = (char)(c ^ mask);
            ++index;
        } while(index < length);

        // Interning lets equal decoded entries share one String instance.
        return (new String(chars)).intern();
    }

    /**
     * One send request; its key is computed once at construction and is what cancel() compares
     * against the in-flight task.
     */
    private static final class SendTask {
        private static final String[] TASK_STRINGS = {
                decode(""), decode(""), decode(""), decode(""), decode("")
        };
        private static final String[] LOOKUP_STRINGS = {
                decodeLookup(""), decodeLookup("")
        };
        final InternalMessage message;
        final MessageSendingOptions options;
        MessageSendQueue queue;
        final String key;
        /**
         * Volatile because cancel() writes it under the queue lock, while execute(), dispatch()
         * and callback paths read it without that lock.
         */
        volatile boolean cancelled;
        /**
         * Reads the live flag on each call, so a cancel made after the task started is still
         * visible to whatever holds this checker.
         */
        CancelChecker cancelChecker;

        SendTask(InternalMessage message, MessageSendingOptions options, MessageSendQueue queue) {
            this.cancelled = false;
            this.cancelChecker = new CancelChecker() {
                @Override
                public final boolean isCancelled() {
                    return SendTask.this.cancelled;
                }
            };
            this.message = message;
            this.options = options;
            this.queue = queue;
            this.key = StringJoiner.conversationKey(message);
        }

        /**
         * Code 871327 marks the message send_cancelled and any other code marks it send_fail; with
         * no conversation only a log line is written. finishCurrent() runs in every case, so each
         * failure releases the queue for the next group.
         */
        private void fail(int code, String msg) {
            Conversation conv = ConversationManager.getInstance().getOrCreateConversation(this.message.getTargetType(), this.message.getTargetID(), this.message.getTargetAppKey());
            if(conv != null) {
                conv.updateMessageStatus(this.message, code == 871327?MessageStatus.send_cancelled:MessageStatus.send_fail);
            } else {
                Logger.info(MessageSendQueue.TAG, TASK_STRINGS[4]);
            }

            this.queue.finishCurrent(code, msg);
        }

        /**
         * The check is repeated here because dispatch() also runs from the upload callback, some
         * time after execute() checked.
         */
        private void dispatch() {
            if(this.cancelled) {
                this.fail(871327, TASK_STRINGS[3]);
            } else {
                ConversationType type = this.message.getTargetType();
                long gid;
                SendResult conv;
                // Single chats first resolve the user's name and app key to numeric ids; the send
                // runs inside the lookup callback and uses the first id returned.
                if(type == ConversationType.single) {
                    final InternalUser user = (InternalUser)this.message.getTargetInfo();
                    if(user != null) {
                        final String target = user.getUserName();
                        GroupRequestHelper.getUserIds(target, user.getAppKey(), new GroupRequestHelper.UserIdCallback() {
                            @Override
                            public final void gotResult(int status, String description, List<Long> result) {
                                // Status 0 means the lookup succeeded; any other status goes
                                // straight to fail() with the lookup's description.
                                if(status == 0) {
                                    Logger.debug(MessageSendQueue.TAG, LOOKUP_STRINGS[1] + target + LOOKUP_STRINGS[0] + result);
                                    // Each send takes a fresh sequence number from
                                    // FeatureSwitch.getNextSeq(); a non-zero result code ends the
                                    // task through fail(), and a zero code does not call fail().
                                    SendResult t = MessageSender.sendSingle((Long)result.get(0), SendTask.this.message, SendTask.this.options, FeatureSwitch.getNextSeq(), SendTask.this.cancelChecker);
                                    if(t.getCode() != 0) {
                                        SendTask.this.fail(t.getCode(), t.getDescription());
                                    }
                                } else {
                                    SendTask.this.fail(status, description);
                                }
                            }
                        });
                    } else {
                        Logger.warn(MessageSendQueue.TAG, TASK_STRINGS[2]);
                        // A missing target user fails with 871301, the same code used for a
                        // non-numeric group or chatroom id.
                        this.fail(871301, TASK_STRINGS[0]);
                    }
                } else if(type == ConversationType.group) {
                    try {
                        // Group and chatroom ids are strings that must parse as decimal longs:
                        // "123" gives 123, while "abc" throws and fails the task with 871301.
                        gid = Long.parseLong(this.message.getTargetID());
                    } catch (NumberFormatException e) {
                        Logger.error(MessageSendQueue.TAG, TASK_STRINGS[1]);
                        this.fail(871301, TASK_STRINGS[0]);
                        return;
                    }

                    conv = MessageSender.sendGroup(gid, this.options, this.message, FeatureSwitch.getNextSeq(), this.cancelChecker);
                    if(conv.getCode() != 0) {
                        this.fail(conv.getCode(), conv.getDescription());
                    }
                } else if(type == ConversationType.chatroom) {
                    try {
                        gid = Long.parseLong(this.message.getTargetID());
                    } catch (NumberFormatException e) {
                        Logger.error(MessageSendQueue.TAG, TASK_STRINGS[1]);
                        this.fail(871301, TASK_STRINGS[0]);
                        return;
                    }

                    // Chatroom sends take no sending options, unlike group and single sends.
                    conv = MessageSender.sendChatroom(gid, this.message, FeatureSwitch.getNextSeq(), this.cancelChecker);
                    if(conv.getCode() != 0) {
                        this.fail(conv.getCode(), conv.getDescription());
                    }
                }

            }
        }

        /**
         * Entry point on the worker thread. Media and compound content are sent only once
         * isFileUploaded() or isUploadFinished() reports the upload done; other non-null content
         * goes straight to dispatch().
         */
        final void execute() {
            if(this.cancelled) {
                this.fail(871327, TASK_STRINGS[3]);
            } else {
                boolean uploaded = false;
                MessageContent content = this.message.getContent();
                if(content instanceof MediaContent) {
                    uploaded = ((MediaContent)content).isFileUploaded();
                } else if(content instanceof CompoundContent) {
                    uploaded = ((CompoundContent)content).isUploadFinished();
                } else if(content != null) {
                    // content without attachments goes straight to sending
                    this.dispatch();
                    return;
                }

                // The upload gets the task's cancelChecker. On status 0 the callback continues
                // with dispatch(); otherwise the upload's status and description go to fail().
                if(!uploaded) {
                    new MessageUploader();
                    MessageUploader.upload(this.message, new BasicCallback(false) {
                        @Override
                        public final void gotResult(int status, String description) {
                            if(status == 0) {
                                SendTask.this.dispatch();
                            } else {
                                SendTask.this.fail(status, description);
                            }

                        }
                    }, this.cancelChecker);
                } else {
                    // Content that is already uploaded reports full progress, 1.0, before the send
                    // starts.
                    FeatureSwitch.notifyProgress(this.message.getTargetID(), this.message.getTargetAppKey(), this.message.getId(), 1.0D);
                    this.dispatch();
                }

            }
        }

        /**
         * Same scheme as the queue's decode, with its own mask set, for this class's log and error
         * strings.
         */
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;

            do {
                char c = chars[index];
                byte mask;
                switch(index % 5) {
                    case 0:
                        mask = 91;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 9;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    default:
                        mask = 34;
                }

                chars[index] = (char)(c ^ mask);
                ++index;
            } while(index < length);

            return (new String(chars)).intern();
        }

        /**
         * Same scheme with a third mask set, for the two strings in the single-chat lookup log
         * line.
         */
        private static String decodeLookup(String encoded) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;

            do {
                char c = chars[index];
                byte mask;
                switch(index % 5) {
                    case 0:
                        mask = 33;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 127;
                        break;
                    case 3:
                        mask = 89;
                        break;
                    default:
                        mask = 3;
                }

                chars[index] = (char)(c ^ mask);
                ++index;
            } while(index < length);

            return (new String(chars)).intern();
        }
    }

    /**
     * Runs the tasks posted by send() and finishCurrent() on the queue's own looper.
     */
    private static final class SendHandler extends Handler {
        SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only what code 1 is handled, carrying the SendTask in obj; any other code is
            // ignored.
            switch(msg.what) {
                case 1:
                    MessageSendQueue.SendTask task = (MessageSendQueue.SendTask)msg.obj;
                    task.execute();
            }

        }
    }
}
