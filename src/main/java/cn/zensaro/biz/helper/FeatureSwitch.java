/*
 * Static helpers shared by the messaging layer: guard checks that API entry points run before
 * doing work, callback delivery, sequence and server-time lookups, display-name resolution,
 * progress notification, trimming of stored id sets, and sort orders for announcements, blacklist
 * entries, members, messages and ids. The guard methods log through Logger under the tag at
 * strings[5] and return false instead of throwing. The callback-reporting guards also hand a
 * failure code to the caller's BasicCallback through dispatchResult. Every path that reports to a
 * BasicCallback ends in invokeCallback, either inline or scheduled on the UI or background
 * executor chosen by the callback itself.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation.EventIdStore;
import cn.zensaro.biz.conversation.MessageIdStore;
import cn.zensaro.biz.conversation2.GroupCache;
import cn.zensaro.biz.conversation2.UserCache;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.g.GroupInfo2;
import cn.zensaro.biz.g.GroupMember;
import cn.zensaro.biz.g.InternalUser;
import cn.zensaro.biz.queue.PendingMessageQueue;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Promise;
import cn.zensaro.network.nativehttp.client.NativeHttpClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FeatureSwitch
{
  /**
   * Created lazily by getHttpClient and then reused for the life of the process.
   */
  private static NativeHttpClient httpClient;
  /**
   * Log tags and message fragments, filled once by the static initializer at the end of the class;
   * index 5 is the tag used by every log call here.
   */
  private static final String[] strings;

  /**
   * Runs three checks in a fixed order (SDK context set, connection up, a user id present) and
   * stops at the first failure, sending that check's own response code to the callback
   * asynchronously. A true result means all three passed and nothing was sent to the callback.
   */
  public static boolean checkAccess(String methodName, BasicCallback callback)
  {
    if (!checkInit(methodName)) {
      dispatchResult(callback, 871308, strings[2]);
      return false;
    }if (!ConversationManager.isConnected()) {
      dispatchResult(callback, 871310, strings[0]);
      return false;
    }if (!checkUserId(methodName)) {
      dispatchResult(callback, 871300, strings[1]);
      return false;
    }
    return true;
  }

  /**
   * Only collections[0] is examined, because the loop runs a single pass. It fails when that
   * collection is empty, holds a null element, or has more than 500 elements: 500 passes and 501
   * fails. The null-element case returns false without logging.
   */
  private static boolean checkCollection(String methodName, Collection... collections) {
    for (int i = 0; i <= 0; i++) {
      if (collections[0].isEmpty()) {
        String tag = strings[5];
        StringBuilder builder = new StringBuilder("").append(methodName);
        String suffix = strings[3];
        Logger.info(tag, builder.append(suffix).toString());
        return false;
      }
      if (collections[0].contains(null))
        return false;
      if (500 >= collections[0].size())
        continue;
      String tag = strings[5];
      StringBuilder builder = new StringBuilder("").append(methodName);
      String suffix = strings[4];
      Logger.info(tag, builder.append(suffix).toString());
      return false;
    }
    return true;
  }

  /**
   * True once BizConstants.appContext has been set; otherwise the failure is only logged and no
   * callback is involved.
   */
  public static boolean checkInit(String methodName) {
    if (BizConstants.appContext == null) {
      String tag = strings[5];
      StringBuilder builder = new StringBuilder("").append(methodName);
      String suffix = strings[20];
      Logger.info(tag, builder.append(suffix).toString());
      return false;
    }
    return true;
  }

  /**
   * Same as checkAccess without the connection test, for calls that may run while offline but
   * still need a logged-in user.
   */
  public static boolean checkInitAndLogin(String methodName, BasicCallback callback) {
    if (!checkInit(methodName)) {
      dispatchResult(callback, 871308, strings[2]);
      return false;
    }if (!checkUserId(methodName)) {
      dispatchResult(callback, 871300, strings[1]);
      return false;
    }
    return true;
  }

  /**
   * Every value must be non-empty and still non-empty after trim, so "  " fails just like "". The
   * logged message carries the index of the first failing value. Passing no values at all is also
   * a failure, logged with its own suffix.
   */
  public static boolean checkNotEmpty(String methodName, String... values)
  {
    if (values.length > 0) {
      for (int i = 0; i <= -1 + values.length; i++) {
        if (TextUtils.isEmpty(values[i])) {
          String tag = strings[5];
          StringBuilder builder = new StringBuilder("").append(methodName);
          String middle = strings[6];
          StringBuilder indexBuilder = builder.append(middle).append(i);
          String suffix = strings[7];
          Logger.info(tag, indexBuilder.append(suffix).toString());
          return false;
        }
        if (!TextUtils.isEmpty(values[i].trim()))
          continue;
        String tag = strings[5];
        StringBuilder builder = new StringBuilder("").append(methodName);
        String middle = strings[6];
        StringBuilder indexBuilder = builder.append(middle).append(i);
        String suffix = strings[7];
        Logger.info(tag, indexBuilder.append(suffix).toString());
        return false;
      }
      return true;
    }
    String tag = strings[5];
    StringBuilder builder = new StringBuilder("").append(methodName);
    String suffix = strings[8];
    Logger.info(tag, builder.append(suffix).toString());
    return false;
  }

  /**
   * Only values[0] is tested. A null fails, and a Collection is further passed to checkCollection,
   * so an empty list or one over 500 elements also fails here.
   */
  public static boolean checkNotNull(String methodName, Object... values) {
    for (int i = 0; i <= 0; i++) {
      if (values[0] == null) {
        String tag = strings[5];
        StringBuilder builder = new StringBuilder("").append(methodName);
        String suffix = strings[10];
        Logger.info(tag, builder.append(suffix).toString());
        return false;
      }
      if (!(values[0] instanceof Collection))
        continue;
      if (!checkCollection(methodName, (Collection) values[0]))
        return false;
    }
    return true;
  }

  /**
   * A uid of 0 means no user is logged in.
   */
  public static boolean checkUserId(String methodName) {
    if (0L == ConversationManager.getMyUid()) {
      String tag = strings[5];
      StringBuilder builder = new StringBuilder("").append(methodName);
      String suffix = strings[12];
      Logger.info(tag, builder.append(suffix).toString());
      return false;
    }
    return true;
  }

  /**
   * The callbacks are read before the registry entry is removed, so they can still be notified
   * afterwards. The pending-queue entry for the message is dropped too, and each remaining
   * callback then gets the same code and message asynchronously.
   */
  public static void completeCallbacks(String targetId, String appKey, ConversationType conversationType, int messageId, int responseCode, String responseMessage) {
    Collection callbacks = CallbackRegistry.getBasicCallbacks(targetId, appKey, messageId);
    CallbackRegistry.unregister(targetId, appKey, messageId);
    PendingMessageQueue.removePending(targetId, appKey, conversationType, messageId);
    if (callbacks != null)
      for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); )
        dispatchResult((BasicCallback)iterator.next(), responseCode, responseMessage);
  }

  /**
   * With sync true the callback runs on the caller's thread before this returns. Otherwise it is
   * posted to the UI executor or the background executor, as the callback's isRunInUIThread asks.
   * A null callback is only logged at debug level.
   */
  public static void dispatchCallback(boolean sync, final BasicCallback callback, final int responseCode, final String responseMessage, final Object... extras)
  {
    if (callback != null) {
      if (!sync) {
        Executor executor = callback.isRunInUIThread() ? Promise.UI_THREAD_EXECUTOR : Promise.BACKGROUND_EXECUTOR;
        Promise.call(new Callable()
        {
          @Override
          public final Object call()
            throws Exception
          {
            FeatureSwitch.invokeCallback(callback, responseCode, responseMessage, extras);
            return null;
          }
        }
        , executor);
        return;
      }
      invokeCallback(callback, responseCode, responseMessage, extras);
      return;
    }
    String tag = strings[5];
    Logger.debug(tag, strings[9]);
  }

  /**
   * The asynchronous form used by every caller in this class.
   */
  public static void dispatchResult(BasicCallback callback, int responseCode, String responseMessage, Object... extras) {
    dispatchCallback(false, callback, responseCode, responseMessage, extras);
  }

  /**
   * Synchronized so that concurrent first calls cannot build two clients.
   */
  public static synchronized NativeHttpClient getHttpClient() {
    if (httpClient == null) {
      httpClient = new NativeHttpClient(ConversationManager.getContext());
    }
    return httpClient;
  }

  /**
   * Synchronized so that the value returned and the value logged come from the same call.
   */
  public static synchronized long getNextSeq() {
    long seq = ConversationManager.nextSeq();
    String tag = strings[5];
    StringBuilder builder = new StringBuilder(strings[13]).append(seq);
    Logger.debug(tag, builder.toString());
    return seq;
  }

  /**
   * Adds the local time elapsed since the last sync to the server time recorded at that sync.
   * Example: server time 1000 and local time 900 at sync, now 950 locally, gives 1000 + (950 -
   * 900) = 1050.
   */
  public static long getServerTime() {
    long serverTime = ConversationManager.getSyncedServerTime();
    long localTime = ConversationManager.getSyncedLocalTime();
    String tag = strings[5];
    StringBuilder builder = new StringBuilder(strings[18]).append(serverTime);
    String middle = strings[19];
    StringBuilder fullBuilder = builder.append(middle).append(localTime);
    Logger.debug(tag, fullBuilder.toString());
    return serverTime + (System.currentTimeMillis() - localTime);
  }

  /**
   * Exceptions thrown by the callback are caught and logged, so they never reach the executor
   * thread or the synchronous caller.
   */
  private static void invokeCallback(BasicCallback callback, int responseCode, String responseMessage, Object... extras) {
    try {
      callback.gotResult(responseCode, responseMessage, extras);
      return;
    } catch (Exception exception) {
      String tag = strings[5];
      StringBuilder builder = new StringBuilder(strings[11]).append(exception.getMessage());
      Logger.error(tag, builder.toString());
      exception.printStackTrace();
    }
  }

  /**
   * When the group is cached, each id is resolved first from the group's member info and then from
   * the user cache. Ids found in neither are skipped, so the result can be shorter than userIds. A
   * null list or an uncached group falls back to user-cache names only.
   */
  public static List<String> getMemberDisplayNames(long groupId, List<Long> userIds)
  {
    GroupInfo2 group = GroupCache.getInstance().getGroup(groupId);
    if ((userIds != null) && (group != null)) {
      ArrayList names = new ArrayList();
      Iterator iterator = userIds.iterator();
      while (iterator.hasNext()) {
        long userId = ((Long)iterator.next()).longValue();
        String displayName;
        GroupMemberInfo member;
        if ((member = group.getMemberInfo(userId)) != null)
          displayName = member.getDisplayName();
        else {
          InternalUser user;
          if ((user = UserCache.getInstance().getUser(userId)) == null)
            continue;
          displayName = user.getDisplayName(true);
        }
        names.add(displayName);
      }
      return names;
    }
    return getUserDisplayNames(userIds);
  }

  /**
   * A null list yields an empty list; otherwise one name per user the cache returns.
   */
  private static List<String> getUserDisplayNames(List<Long> userIds) {
    ArrayList names = new ArrayList();
    if (userIds != null) {
      Collection users = UserCache.getInstance().getUsers(userIds);
      for (Iterator iterator = users.iterator(); iterator.hasNext(); ) {
        InternalUser user = (InternalUser)iterator.next();
        String displayName = user.getDisplayName(true);
        names.add(displayName);
      }
    }
    return names;
  }

  /**
   * Each progress callback is scheduled on its own executor and receives response code 0 with the
   * progress value as the single extra. Since dispatchResult is itself asynchronous, the callback
   * is invoked from a second task queued on that same executor.
   */
  public static void notifyProgress(String targetId, String appKey, int messageId, final double progress){
    Collection callbacks = CallbackRegistry.getProgressCallbacks(targetId, appKey, messageId);
    if (callbacks != null)
      for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); ) {
        final ProgressUpdateCallback progressCallback = (ProgressUpdateCallback)iterator.next();
        Executor executor = progressCallback.isRunInUIThread() ? Promise.UI_THREAD_EXECUTOR : Promise.BACKGROUND_EXECUTOR;
        Promise.call(new Callable() {
            private static final String[] strings;

            // strings are stored XOR-encoded with a five-character key
            static {
                String[] table = new String[3];
                String encoded = "";
                int state = -1;
                int index = 0;
                decode:
                while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int position = 0;
                    // the first character is decoded even for strings shorter than two characters
                    do {
                        char c = chars[position];
                        // The key character is chosen by position modulo 5, so the pattern repeats
                        // every five characters.
                        switch (position % 5) {
                        case 0:
                            c ^= 127;
                            break;
                        case 1:
                            c ^= 110;
                            break;
                        case 2:
                            c ^= 100;
                            break;
                        case 3:
                            c ^= 51;
                            break;
                        default:
                            c ^= 59;
                        }
                        chars[position] = c;
                        position++;
                    } while (position < length);

                    String decoded = new String(chars).intern();
                    // state tracks which of the three slots comes next (0, then 1, then 2); the
                    // pass that fills slot 2 leaves the loop.
                    switch (state) {
                    case 0:
                        table[index] = decoded;
                        encoded = "";
                        index = 2;
                        state = 1;
                        break;
                    case 1:
                        table[index] = decoded;
                        break decode;
                    default:
                        table[index] = decoded;
                        encoded = "";
                        state = 0;
                        index = 1;
                    }
                }
                strings = table;
            }

            // Any Throwable raised while dispatching is logged as a warning and swallowed, so one
            // failing callback does not abort the task.
            private Void doCall() throws Exception {
                try {
                    FeatureSwitch.dispatchResult(progressCallback, 0, strings[1], progress);
                } catch (Throwable e) {
                    String[] table = strings;
                    Logger.warn(table[0], table[2], e);
                }
                return null;
            }

            @Override
            public final Object call() throws Exception {
                return this.doCall();
            }
        },
                executor
        );
      }
  }

  /**
   * Nothing changes until the set holds more than 500 ids. Past that, the ids from position 300
   * onward in the set's own iteration order are kept, so 600 ids leave 300 and 501 leave 201. The
   * key's prefix then picks which store saves it; the strings[15] prefix is tested first.
   */
  public static void trimToLimit(Set<Long> ids, String key)
  {
    if (500 < ids.size()) {
      String tag = strings[5];
      StringBuilder beforeBuilder = new StringBuilder(strings[17]).append(ids.size());
      Logger.debug(tag, beforeBuilder.toString());
      ArrayList idList = new ArrayList(ids);
      // The copy to a list is needed because a Set has no positional sublist.
      ids.retainAll(idList.subList(300, idList.size()));
      if (key.startsWith(strings[15]))
        MessageIdStore.save(key);
      else if (key.startsWith(strings[14]))
        EventIdStore.save(key);
      String afterTag = strings[5];
      StringBuilder afterBuilder = new StringBuilder(strings[16]).append(ids.size());
      Logger.debug(afterTag, afterBuilder.toString());
    }
  }

  // strings are stored XOR-encoded with a five-character key
  static {
    String[] table = new String[21];
    String encoded = "";
    int state = -1;
    int index = 0;
    decode:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int position = 0;
      // the first character is decoded even for strings shorter than two characters
      do {
        char c = chars[position];
        // Same repeating five-position key scheme as the progress task, with different key
        // characters.
        switch (position % 5) {
        case 0:
          c ^= 50;
          break;
        case 1:
          c ^= 56;
          break;
        case 2:
          c ^= 14;
          break;
        case 3:
          c ^= 117;
          break;
        default:
          c ^= 78;
        }
        chars[position] = c;
        position++;
      } while (position < length);

      String decoded = new String(chars).intern();

      // state runs from -1 up to 19. Each pass stores the decoded string at index, then moves
      // index to state + 2 and increments state, so slots 0 to 20 are filled in order. The pass
      // with state 19 fills slot 20 and leaves the loop.
      switch (state)
      {
      case 0:
        table[index] = decoded;
        encoded = "";
        index = 2;
        state = 1;
        break;
      case 1:
        table[index] = decoded;
        encoded = "";
        index = 3;
        state = 2;
        break;
      case 2:
        table[index] = decoded;
        encoded = "";
        index = 4;
        state = 3;
        break;
      case 3:
        table[index] = decoded;
        encoded = "";
        index = 5;
        state = 4;
        break;
      case 4:
        table[index] = decoded;
        encoded = "";
        index = 6;
        state = 5;
        break;
      case 5:
        table[index] = decoded;
        encoded = "";
        index = 7;
        state = 6;
        break;
      case 6:
        table[index] = decoded;
        encoded = "";
        index = 8;
        state = 7;
        break;
      case 7:
        table[index] = decoded;
        encoded = "";
        index = 9;
        state = 8;
        break;
      case 8:
        table[index] = decoded;
        encoded = "";
        index = 10;
        state = 9;
        break;
      case 9:
        table[index] = decoded;
        encoded = "";
        index = 11;
        state = 10;
        break;
      case 10:
        table[index] = decoded;
        encoded = "";
        index = 12;
        state = 11;
        break;
      case 11:
        table[index] = decoded;
        encoded = "";
        index = 13;
        state = 12;
        break;
      case 12:
        table[index] = decoded;
        encoded = "";
        index = 14;
        state = 13;
        break;
      case 13:
        table[index] = decoded;
        encoded = "";
        index = 15;
        state = 14;
        break;
      case 14:
        table[index] = decoded;
        encoded = "";
        index = 16;
        state = 15;
        break;
      case 15:
        table[index] = decoded;
        encoded = "";
        index = 17;
        state = 16;
        break;
      case 16:
        table[index] = decoded;
        encoded = "";
        index = 18;
        state = 17;
        break;
      case 17:
        table[index] = decoded;
        encoded = "";
        index = 19;
        state = 18;
        break;
      case 18:
        table[index] = decoded;
        encoded = "";
        index = 20;
        state = 19;
        break;
      case 19:
        table[index] = decoded;
        break decode;
      default:
        table[index] = decoded;
        encoded = "";
        state = 0;
        index = 1;
      }
    }
    strings = table;
  }

  /**
   * Announcements with a larger top time come first; ties are broken by creation time, newest
   * first.
   */
  public static final class AnnouncementComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      GroupAnnouncement announcement1 = (GroupAnnouncement)first;
      GroupAnnouncement announcement2 = (GroupAnnouncement)second;
      if (announcement1.getTopTime() > announcement2.getTopTime())
        return -1;
      if (announcement1.getTopTime() < announcement2.getTopTime())
        return 1;
      if (announcement1.getCtime() > announcement2.getCtime())
        return -1;
      if (announcement1.getCtime() < announcement2.getCtime())
        return 1;
      return 0;
    }
  }

  /**
   * Newest creation time first; equal times fall back to ascending user id, so entries with
   * distinct users never compare equal.
   */
  public static final class BlacklistComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      JsonModels.BlacklistEntity entity1 = (JsonModels.BlacklistEntity)first;
      JsonModels.BlacklistEntity entity2 = (JsonModels.BlacklistEntity)second;
      if (entity1.ctime > entity2.ctime)
        return -1;
      if (entity1.ctime < entity2.ctime)
        return 1;
      if (entity1.userInfo.getUserID() > entity2.userInfo.getUserID())
        return 1;
      if (entity1.userInfo.getUserID() < entity2.userInfo.getUserID())
        return -1;
      return 0;
    }
  }

  /**
   * Earliest join time first, then ascending uid. Both arguments must be GroupMember instances, or
   * the casts throw ClassCastException.
   */
  public static final class GroupMemberComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      GroupMemberInfo member1 = (GroupMemberInfo)first;
      GroupMemberInfo member2 = (GroupMemberInfo)second;
      if (member1.getJoinGroupTime() > member2.getJoinGroupTime())
        return 1;
      if (member1.getJoinGroupTime() < member2.getJoinGroupTime())
        return -1;
      if (((GroupMember)member1).getUid() > ((GroupMember)member2).getUid())
        return 1;
      if (((GroupMember)member1).getUid() < ((GroupMember)member2).getUid())
        return -1;
      return 0;
    }
  }

  /**
   * Ascending numeric order; a null element throws NullPointerException on unboxing.
   */
  public static final class LongComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      Long value1 = (Long)first;
      Long value2 = (Long)second;
      if (value1 > value2)
        return 1;
      if (value1 < value2)
        return -1;
      return 0;
    }
  }

  /**
   * Oldest first by creation time; messages created at the same time compare equal.
   */
  public static final class MessageTimeComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      Message message1 = (Message)first;
      Message message2 = (Message)second;
      if (message1.getCreateTime() > message2.getCreateTime())
        return 1;
      if (message1.getCreateTime() < message2.getCreateTime())
        return -1;
      return 0;
    }
  }

  /**
   * Ascending user id.
   */
  public static final class UserIdComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
      UserInfo user1 = (UserInfo)first;
      UserInfo user2 = (UserInfo)second;
      if (user1.getUserID() > user2.getUserID())
        return 1;
      if (user1.getUserID() < user2.getUserID())
        return -1;
      return 0;
    }
  }
}
