package cn.zensaro.biz.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.download.ImageDownloader;
import cn.zensaro.biz.feature.FeatureSwitch;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.biz.message.util.MessageHelper;
import cn.zensaro.biz.proto.MessageProto;
import cn.zensaro.biz.proto.ProtoMessages;
import cn.zensaro.biz.proto.Request2;
import cn.zensaro.common.event.EventBus;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.BlockingQueue;
import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Promise;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.IMReceiver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier {

  private static final String[] STRINGS = decodeAll(new String[]{
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", ""
  }, 5, 75, 21, 125, 101);
  private BlockingQueue queue;
  private AtomicBoolean running;
  private long lastNotifyTime;
  private static MessageNotifier instance = null;
  private NotificationManager notificationManager =
      (NotificationManager) BizConstants.context.getSystemService(STRINGS[9]);

  private MessageNotifier() {
    running = new AtomicBoolean(false);
    lastNotifyTime = 0;
    queue = new BlockingQueue();
  }

  // 还原混淆的字符串表，每个字符按位置与五个密钥之一异或
  private static String[] decodeAll(String[] encoded, int key0, int key1, int key2, int key3,
                                    int key4) {
    String[] decoded = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      int i = 0;
      do {
        int mod = i % 5;
        int key = mod == 0 ? key0 : mod == 1 ? key1 : mod == 2 ? key2 : mod == 3 ? key3 : key4;
        chars[i] = (char) (chars[i] ^ key);
        i++;
      } while (i < chars.length);
      decoded[n] = new String(chars).intern();
    }
    return decoded;
  }

  public static synchronized MessageNotifier getInstance() {
    if (instance == null) {
      instance = new MessageNotifier();
    }
    return instance;
  }

  public static void postMessageEvent(int state, String sender, Message message) {

    MessageBaseEvent event;
    if (message != null && message.getTargetType() == ConversationType.chatroom) {
      event = new ChatRoomMessageEvent(state, sender, Collections.singletonList(message));
    } else {
      event = new MessageEvent(state, sender, message);
    }
    // 发送给应用层
    EventBus.getInstance().post(event);
  }

  public final void stopNotifications() {
    // 取消所有通知
    notificationManager.cancelAll();
    running.set(false);
    queue.clear();
  }

  public final void startNotifications() {
    running.set(true);
    if (running.get()) {
      Logger.d(STRINGS[4], STRINGS[18] + queue.size);
      Thread pollThread = new Thread(new Runnable() {
        private static final String[] STRINGS = decodeAll(new String[]{"", ""}, 49, 8, 30, 90, 105);

        @Override
        public void run() {
          while (queue.hasItems()) {
            Logger.d(STRINGS[0], STRINGS[1] + queue.size);
            PendingMessage dequeue = (PendingMessage) queue.dequeue();
            processMessage(dequeue.message, dequeue.notify, dequeue.store);
          }
        }
      });
      pollThread.start();
    }
  }

  private void enqueueMessage(InternalMessage message, boolean notify, boolean store) {
    if (!running.get()) {
      // 尚未启动，先放入队列，启动后再处理
      Logger.d(STRINGS[4], STRINGS[8] + queue.size);
      queue.enqueue(new PendingMessage(message, notify, store));
    } else {
      // 已启动，直接处理
      Logger.d(STRINGS[4], STRINGS[7]);
      processMessage(message, notify, store);
    }
  }

  private void processMessage(InternalMessage message, boolean notice, boolean store) {
    if (message == null) {
      Logger.v(STRINGS[4], STRINGS[13]);
      return;
    }

    Conversation2 conversation
        = ConversationCache.getInstance()
        .getConversation(message.getTargetType(), message.getTargetID(),
            message.getTargetAppKey());
    if (conversation != null) {
      switch (conversation.getType()) {
        case single:
          if (UserCache.getInstance().getUser(conversation.getTargetId(),
              conversation.getTargetAppKey()) == null) {
            new GetUserInfoTask(conversation.getTargetId(), conversation.getTargetAppKey(),
                null,
                false, false, true)
                .execute();
          }
          break;
        case group:
          long gid = 0;
          try {
            gid = Long.parseLong(conversation.getTargetId());
          } catch (NumberFormatException e) {
            Logger.e(STRINGS[4], STRINGS[10]);
            return;
          }
          GroupInfo2 group = GroupCache.getInstance().getGroup(gid);
          if (group == null) {
            new GetGroupInfoTask(gid, null, false, false).execute();
          } else if (group.getMembers().isEmpty()) {
            // 这种情况下，群组信息不为空，但是member又是空的，这时应该去拉取群组的member
            new GetGroupMembersTask(gid, false, true).execute();
          }
          break;
        default:
          break;
      }

      if (store) {
        // 检查发送者信息， 如果是新的版本的，就通知应用层更新
        UserInfo fromUser = message.getFromUser();
        if (fromUser != null && message.getSenderUserInfoMTime() > fromUser.getmTime()) {
            Logger.d(STRINGS[4], STRINGS[14]);
            new GetUserInfoTask(fromUser.getUserID(), null, true, false, false).execute();
        }

        conversation.updateLastMessageTime(message.getServerMessageId(), message.getCreateTime());

        // 通知应用层更新会话列表
        postMessageEvent(0, STRINGS[12], message);
      }

      // 发送消息通知
      if (notice && MessageDirect.receive == message.getDirect()) {
        showNotification(message);
      }
    } else {
      Logger.d(STRINGS[4], STRINGS[11]);
    }
  }


  private void showNotification(InternalMessage message) {
    if (BizConstants.notifyDisabled) {
      Logger.d(STRINGS[4], STRINGS[35]);
      return;
    }

    // 是否开启全局免打扰
    boolean gobleNoDisturb = (1 == ConversationManager.getNoDisturbMode()) ? true : false;
    // 是否开启单独会话免打扰
    boolean conversationNoDisturb = false;
    //是否单独为该消息关闭通知  目前只是应用于@消息
    boolean isShowNotification = true;
    ConversationType targetType = message.getTargetType();
    String targetIDAndAppKey;
    if (ConversationType.single == targetType) {
      targetIDAndAppKey = message.getTargetID() + message.getTargetAppKey();
      UserInfo userInfo = (UserInfo) message.getTargetInfo();
      conversationNoDisturb = (1 == userInfo.getNoDisturb()) ? true : false;
    } else {
      targetIDAndAppKey = message.getTargetID();
      GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
      conversationNoDisturb = (1 == groupInfo.getNoDisturb()) ? true : false;
    }

    if(message.getSendOptions() != null) {
      isShowNotification = message.getSendOptions().isShowNotification();
    }
    // 是否是当前聊天会话
    boolean isCurrentConversation = targetIDAndAppKey.equals(BizConstants.currentUsername);
    // 是否为静默通知
    boolean isSilent = false;
    if ((ConversationManager.getNotifyFlags() & 0x80000000) != 0) {
      isSilent = true;
    }

    if (!gobleNoDisturb
        && !conversationNoDisturb
        && isShowNotification
        && !isCurrentConversation
        && !isSilent) {

      long now = System.currentTimeMillis();
      int notifyFlag = ConversationManager.getNotifyFlags();

      // 过滤在短时间（5秒内）重复接收大量消息时重复提醒问题
      if (Math.abs(now - lastNotifyTime) < 5000) {
        notifyFlag = 0;
      } else {
        lastNotifyTime = now;
      }
      // 创建提醒
      // 状态栏提示消息
      Notification notification = null;

      Conversation2 conversation
          = ConversationCache.getInstance()
          .getConversation(message.getTargetType(), message.getTargetID(),
              message.getTargetAppKey());
      if (conversation == null) {
        Logger.w(STRINGS[4], STRINGS[36]);
      } else {
        // FIXME 在会话是免打扰会话的情况下，即使@我也不会有提醒
        int unReadMsgCnt = conversation.getUnReadMsgCnt();
        String unReadPrefix = "";
        if (unReadMsgCnt > 1) {
          unReadPrefix = String.format(Locale.CHINA, STRINGS[34], unReadMsgCnt);
        }

        // 通知标题
        String notifyTitle;
        // 通知文本，如果设置了自定义通知文本，则相应的会替换默认的文本信息
        String notifyText;
        // 状态栏滚动提示文本
        String tickerText;
        InternalUser userInfo = (InternalUser) message.getFromUser();
        String fromName = message.getFromName();
        if (TextUtils.isEmpty(fromName) || message.getFromType().intValue() != 1) {
          if (userInfo != null && !TextUtils.isEmpty(userInfo.getNotename())) {
            fromName = userInfo.getNotename();
          } else if (TextUtils.isEmpty(fromName)) {
            fromName = userInfo != null ? userInfo.getDisplayName(false) : message.getFromID();
          }
        }
        String titleName;
        if (ConversationType.group == conversation.getType()) {
          GroupInfo2 groupInfo = (GroupInfo2) conversation.getTargetInfo();
          if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupName())) {
            titleName = groupInfo.getGroupName();
          } else if (!TextUtils.isEmpty(conversation.getTitle())) {
            titleName = conversation.getTitle();
          } else {
            titleName = STRINGS[25];
          }
        } else {
          titleName = fromName;
        }
        notifyTitle = titleName + unReadPrefix;

        // 通知内容，根据不同的消息类型添加不同的提醒内容
        if (ContentType.prompt == message.getContentType()) {
          notifyText = ((PromptContent) message.getContent()).getPromptText();
          tickerText = notifyText;
        } else if (message.getSendOptions() != null && message.getSendOptions().isCustomNotficationEnabled()) {
          notifyTitle = message.getSendOptions().getNotificationTitle();
          //如果开启自定义通知，那么是否有@前缀，取决于开发者，SDK不予处理
          String atPrefix = "";
          if (message.isAtMe() || message.isAtAll()) {
            atPrefix = atPrefix + message.getSendOptions().getNotificationAtPrefix();
          }
          Logger.d(STRINGS[4], STRINGS[53] + message.isAtMe() + STRINGS[59] + message.isAtAll() + STRINGS[50] + message.getSendOptions().getNotificationAtPrefix());
          notifyText = atPrefix + message.getSendOptions().getNotificationText();
          Logger.d(STRINGS[4], STRINGS[27] + notifyText);
          tickerText = notifyText;
        } else {
          String atPrefix = "";
          if (message.isAtMe()) {
            atPrefix = STRINGS[42];
          }
          if (message.isAtAll()) {
            atPrefix = STRINGS[51];
          }
          notifyText = atPrefix + fromName;
          switch (message.getContentType()) {
            case text:
              TextContent textContent = (TextContent) message.getContent();
              notifyText += textContent.getText();
              tickerText = notifyText;
              break;
            case image:
              tickerText = notifyText + STRINGS[30];
              notifyText += STRINGS[43];
              break;
            case voice:
              tickerText = notifyText + STRINGS[23];
              notifyText += STRINGS[26];
              break;
            case file:
              tickerText = notifyText + STRINGS[44];
              notifyText += STRINGS[45];
              break;
            case location:
              tickerText = notifyText + STRINGS[48];
              notifyText += STRINGS[46];
              break;
            case video:
              tickerText = notifyText + STRINGS[52];
              notifyText += STRINGS[58];
              break;
            case custom:
              tickerText = notifyText + STRINGS[29];
              notifyText += STRINGS[38];
              break;

            default:
              tickerText = notifyText + STRINGS[29];
              notifyText += STRINGS[22];
              break;
          }
        }

        // 获取相关资源
        ApplicationInfo context = BizConstants.context.getApplicationInfo();

        // 准备Intent和intent参数，用于点击通知事件
        Intent intent = new Intent(BizConstants.context, IMReceiver.class);
        intent.addCategory(BizConstants.context.getPackageName());
        intent.putExtra(STRINGS[24], STRINGS[31]);
        intent.putExtra(STRINGS[33], message.getTargetID());
        intent.putExtra(STRINGS[37], message.getTargetAppKey());
        intent.putExtra(STRINGS[49], conversation.getType().toString());
        intent.putExtra(STRINGS[41], message.getServerMessageId());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(BizConstants.context,
            (message.getTargetID() + message.getTargetAppKey()).hashCode(),
            intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 获取小图标的资源id，获取不到时使用应用图标
        int iconId = BizConstants.context.getResources()
            .getIdentifier(STRINGS[56], STRINGS[40],
                BizConstants.context.getPackageName());
        if (iconId == 0) {
          iconId = context.icon;
        }
        // 获取消息通知ICON的资源
        int icon = context.icon;
        Notification.Builder builder = new Notification.Builder(BizConstants.context).setContentTitle(notifyTitle)// 设置通知标题
            .setContentText(notifyText)// 设置通知内容
            .setTicker(tickerText)
            .setSmallIcon(iconId)// 设置小图标
            .setLargeIcon(BitmapFactory.decodeResource(BizConstants.context.getResources(),
                icon))// 设置大图标
            .setAutoCancel(true)// 点击后取消
            .setContentIntent(pendingIntent);

        String CHANNEL_ID = STRINGS[28] + notifyFlag;
        String CHANNEL_NAME = STRINGS[57] + notifyFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BizConstants.context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
          try {
            //通过反射访问通知渠道接口 SDK>=26, targetSdkVersion >= 26
            Class<?> notificationChannelClass = Class.forName(STRINGS[55]);

            Object notificationChannel = notificationChannelClass.getConstructor(
                String.class, CharSequence.class, int.class)
                .newInstance(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            boolean vibration = (notifyFlag & 2) != 0;
            notificationChannelClass.getMethod(STRINGS[21], boolean.class)
                .invoke(notificationChannel, vibration);
            boolean enablelight = (notifyFlag & 4) != 0;
            notificationChannelClass.getMethod(STRINGS[39], boolean.class)
                .invoke(notificationChannel, enablelight);
            // 如果 禁用声音，则设置为null
            if ((notifyFlag & 1) == 0) {
              notificationChannelClass.getMethod(STRINGS[47], Uri.class, AudioAttributes.class)
                  .invoke(notificationChannel, null, null);
            }
            notificationManager.getClass().getMethod(STRINGS[32], notificationChannelClass)
                .invoke(notificationManager, notificationChannel);
            builder.getClass().getMethod(STRINGS[54], String.class).invoke(builder, CHANNEL_ID);


          } catch (NoSuchMethodException e) {
            e.printStackTrace();
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          } catch (ClassNotFoundException e) {
            e.printStackTrace();
          } catch (InstantiationException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }

        }

        notification = builder.build();


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || BizConstants.context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O) {

          if ((notifyFlag & 1) != 0) {
            notification.defaults |= Notification.DEFAULT_SOUND;
          }

          if ((notifyFlag & 2) != 0) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
          }
          if ((notifyFlag & 4) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
          }
        }
      }

      if (notification != null && ConversationManager.getNotifyInterval() != 0) {
        // Send the notification.
        notificationManager.notify(
            (message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
      }
    }
  }

  private boolean tryAutoDownload(InternalMessage message, boolean notice, boolean store,
                                  boolean isUserLoaded) {
    ImageDownloader imageDownloader = new ImageDownloader();
    DownloadCallback downloadCallback = new DownloadCallback(message, notice, store);
    if (message.getContent() instanceof ImageContent) {
      ImageContent image = (ImageContent) message.getContent();
      imageDownloader.downloadImage(message, image.getWidth(), image.getHeight(), image.getMediaID(),
          downloadCallback, isUserLoaded);
      return true;
    } else if (message.getContent() instanceof VoiceContent) {
      VoiceContent voiceContent = (VoiceContent) message.getContent();
      imageDownloader.downloadVoice(message, voiceContent.getMediaID(), downloadCallback, isUserLoaded);
      return true;
    } else if (message.getContent() instanceof CompoundContent) {
      CompoundContent compoundContent = (CompoundContent) message.getContent();
      compoundContent.autoDownloadWhenMsgReceived(message, downloadCallback);
      return true;
    }
    return false;
  }

  private InternalMessage loadSyncMessage(Request2.SyncItem syncItem, boolean notice, int appKey) {
    if (!FeatureSwitch.isEnabled(STRINGS[1])) {
      Logger.i(STRINGS[4], STRINGS[3]);
      return null;
    }
    Request2.Notice syncNotice = syncItem.getNotice();
    Logger.d(STRINGS[4], STRINGS[5] + syncNotice.getLabel().toStringUtf8());
    Logger.d(STRINGS[4], STRINGS[0] + syncItem.getHeader().getMsgId() + STRINGS[2]
        + syncItem.getHeader().getTargetId() + STRINGS[6] + syncItem.getHeader().getFromId());
    InternalMessage msg = (InternalMessage) MessageHelper.parseSyncItem(syncItem, appKey);
    if (msg != null && !tryAutoDownload(msg, notice, true, false)) {
      enqueueMessage(msg, notice, true);
    }
    return msg;
  }

  public final Promise<Collection<InternalMessage>> loadMessages(long msgId,
                                                                 List<Request2.SyncItem> syncItemList,
                                                                 Map<Long, ProtoMessages.Record> records,
                                                                 Collection<Long> notifyGids,
                                                                 Collection<Long> uids) {
    if (!FeatureSwitch.isEnabled(STRINGS[20])) {
      Logger.i(STRINGS[4], STRINGS[19]);
      return Promise.forResult(null);
    }
    Promise<List<InternalMessage>> vals = MessageHelper.processMessages(msgId, syncItemList, records, notifyGids, uids);
    return vals.continueWith(new Continuation<List<InternalMessage>, Collection<InternalMessage>>() {
      @Override
      public Collection<InternalMessage> then(Promise<List<InternalMessage>> messages) throws Exception {
        List<InternalMessage> result = messages.getResult();
        if (result == null) {
          return null;
        }
        Object[] toArray = result.toArray();
        boolean isNoSpam = notifyGids.isEmpty();
        InternalMessage lastMessage = null;
        int successIndex = toArray.length - 1;
        for (int i = 0; i < toArray.length; i++) {
          InternalMessage msg = (InternalMessage) toArray[i];
          if (msg.getSendOptions() == null || msg.getSendOptions().isShowNotification()) {
            lastMessage = msg;
          }
          // 取最后20条消息做自动下载, 保证消息顺序
          boolean userLoaded = (toArray.length <= 20 || (toArray.length - 20 <= i))
              && msg.getContent().needAutoDownloadWhenRecv();
          if (successIndex == i) {
            successIndex = -1;
          }
          if (userLoaded) {
            tryAutoDownload(msg, !isNoSpam && successIndex == -1, false, true);
          } else if (!isNoSpam && successIndex == -1) {
            enqueueMessage(lastMessage, true, false);
          }
        }
        return messages.getResult();
      }
    });
  }


  public final InternalMessage loadMessage(final MessageProto.TimingRecord record, final boolean notice, final boolean store, int appKey) {
    if (!FeatureSwitch.isEnabled(STRINGS[17])) {
      Logger.i(STRINGS[4], STRINGS[15]);
      return null;
    }
    String label = record.getLabel().toStringUtf8();
    Logger.d(STRINGS[4], STRINGS[16] + label);
    InternalMessage msg = (InternalMessage) MessageHelper.parseProtocolMessage(record, appKey);
    boolean downloading = tryAutoDownload(msg, notice, store, false);
    if (!downloading) {
      enqueueMessage(msg, notice, store);
    }
    return msg;
  }

  public final void notifyMessage(InternalMessage msg) {
    if (msg != null) {
      showNotification(msg);
    }
  }

  public final void refreshMessageAsync(final MessageProto.TimingRecord record) {
    Promise.execute(new Runnable() {
      @Override
      public void run() {
        loadMessage(record, true, true, 0);
      }
    });
  }

  public final void loadMessageAsync(final Request2.SyncItem syncItem, final int appKey) {
    Promise.execute(new Runnable() {
      @Override
      public void run() {
        loadSyncMessage(syncItem, true, appKey);
      }
    });
  }

  public final void cancelNotification(String targetId, String targetAppKey) {
    if (targetId != null && targetAppKey != null) {
      notificationManager.cancel((targetId + targetAppKey).hashCode());
    }
  }

  private final class PendingMessage {

    public InternalMessage message;
    boolean notify;
    boolean store;


    public PendingMessage(InternalMessage msg, boolean notify, boolean store) {
      super();

      this.message = msg;
      this.notify = notify;
      this.store = store;
    }

  }

  private final class DownloadCallback extends DownloadCompletionCallback{

    private static final String[] STRINGS = decodeAll(new String[]{"", ""}, 95, 100, 63, 81, 119);

    private InternalMessage message;
    private boolean notify;
    private boolean store;

    DownloadCallback(InternalMessage message, boolean notify, boolean store) {
      super(false);
      this.message = message;
      this.notify = notify;
      this.store = store;
    }

    @Override
    public void onComplete(int responseCode, String responseMessage, File file) {
      String targetId = message.getTargetID();
      ConversationType type = message.getTargetType();

      Conversation2 conversation
          = ConversationCache.getInstance()
          .getConversation(type, targetId, message.getTargetAppKey());
      if (conversation == null) {
        Logger.w(STRINGS[0], STRINGS[1]);
        return;
      }

      if(!(message.getContent() instanceof CompoundContent)) {
        MessageStatus status = MessageStatus.receive_success;
        if (responseCode == 0) {
          ContentType type2 = message.getContentType();
          switch (type2) {
            case voice:
              VoiceContent voiceContent = ((VoiceContent) message.getContent());
              voiceContent.setLocalPath(file.getAbsolutePath());
              break;
            case image:
              ImageContent imageContent = ((ImageContent) message.getContent());
              imageContent.setLocalThumbnailPath(file.getAbsolutePath());
              break;
            default:
              break;
          }
          conversation.saveMediaContent(message, message.getContent());
        } else {
          status = MessageStatus.receive_fail;
        }
        if (MessageDirect.receive == message.getDirect()) {
          conversation.updateStatus(message, status);
        }
      }

      enqueueMessage(message, notify, store);
    }
  }
}
