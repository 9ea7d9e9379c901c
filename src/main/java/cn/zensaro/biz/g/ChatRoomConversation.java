/*
 * A chat-room kind of Conversation2 that keeps almost nothing locally: the count, unread, delete,
 * title, avatar and retract calls only log a warning and return a neutral value such as 0, false
 * or nothing. Saved messages get an in-memory sequence id and, when not older than the last
 * message date, become the cached last message through ConversationCache. The message mutators
 * first check a FeatureSwitch gate keyed by an entry of the strings table, then cast the Message
 * to InternalMessage and change it in place. getTargetInfo builds a ChatRoomInfo on first use and
 * starts a GetChatRoomInfoTask, whose ChatRoomInfoCallback later fills that object, updates the
 * title and posts a ConversationRefreshEvent, or clears targetInfo so the next call fetches again.
 */
package cn.zensaro.biz.g;

import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.proto.ProtoMessages;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.common.event.EventDispatcher;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.TaskResult;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation
  extends Conversation2
{
  /**
   * Lookup table filled once by the static block; each method picks its log texts and
   * FeatureSwitch keys from it by fixed index, from 0 to 29.
   */
  private static final String[] strings;
  static final String TAG;
  /**
   * Counter behind nextSequence; it is only read and written inside that synchronized method, so
   * the instance monitor guards it.
   */
  private int sequence = 0;
  
  // Decodes the obfuscated string table.
  static
  {
    // Thirty slots match indices 0 to 29; the state machine below writes each slot exactly once,
    // starting at index 0.
    String[] decoded = new String[30];
    String encoded = "";
    // State -1 selects the default branch for the first string; each later case stores the
    // finished string and moves index and state on by one, and case 28 stores slot 29 and leaves
    // the loop.
    int state = -1;
    int index = 0;
    outer:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      int decoding;
      // Either branch reaches the character pass before the string is stored: a longer array first
      // fails the length check below, which then sets decoding to 1.
      if (length <= 1) {
        decoding = 1;
      } else {
        decoding = 0;
      }
      while (true)
      {
        if (decoding != 0)
        {
          int next = pos;
          while (true)
          {
            char ch = chars[pos];
            // The key constant is chosen by the character's position modulo 5, so every fifth
            // character uses the same constant.
            int keyIndex = next % 5;
            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 25 : 29 : 22 : 100 : 74));
            next++;
            // For any nonempty array this inner loop handles one character per pass; the enclosing
            // loop repeats until pos reaches length.
            if (length != 0) {
              break;
            }
            pos = length;
          }
          pos = next;
          decoding = 0;
          continue;
        }
        if (length <= pos)
        {
          // Interning makes equal strings share one instance across the JVM.
          String value = new String(chars).intern();
          switch (state)
          {
          case 0:
            decoded[index] = value;
            encoded = "";
            index = 2;
            state = 1;
            continue outer;
          case 1:
            decoded[index] = value;
            encoded = "";
            index = 3;
            state = 2;
            continue outer;
          case 2:
            decoded[index] = value;
            encoded = "";
            index = 4;
            state = 3;
            continue outer;
          case 3:
            decoded[index] = value;
            encoded = "";
            index = 5;
            state = 4;
            continue outer;
          case 4:
            decoded[index] = value;
            encoded = "";
            index = 6;
            state = 5;
            continue outer;
          case 5:
            decoded[index] = value;
            encoded = "";
            index = 7;
            state = 6;
            continue outer;
          case 6:
            decoded[index] = value;
            encoded = "";
            index = 8;
            state = 7;
            continue outer;
          case 7:
            decoded[index] = value;
            encoded = "";
            index = 9;
            state = 8;
            continue outer;
          case 8:
            decoded[index] = value;
            encoded = "";
            index = 10;
            state = 9;
            continue outer;
          case 9:
            decoded[index] = value;
            encoded = "";
            index = 11;
            state = 10;
            continue outer;
          case 10:
            decoded[index] = value;
            encoded = "";
            index = 12;
            state = 11;
            continue outer;
          case 11:
            decoded[index] = value;
            encoded = "";
            index = 13;
            state = 12;
            continue outer;
          case 12:
            decoded[index] = value;
            encoded = "";
            index = 14;
            state = 13;
            continue outer;
          case 13:
            decoded[index] = value;
            encoded = "";
            index = 15;
            state = 14;
            continue outer;
          case 14:
            decoded[index] = value;
            encoded = "";
            index = 16;
            state = 15;
            continue outer;
          case 15:
            decoded[index] = value;
            encoded = "";
            index = 17;
            state = 16;
            continue outer;
          case 16:
            decoded[index] = value;
            encoded = "";
            index = 18;
            state = 17;
            continue outer;
          case 17:
            decoded[index] = value;
            encoded = "";
            index = 19;
            state = 18;
            continue outer;
          case 18:
            decoded[index] = value;
            encoded = "";
            index = 20;
            state = 19;
            continue outer;
          case 19:
            decoded[index] = value;
            encoded = "";
            index = 21;
            state = 20;
            continue outer;
          case 20:
            decoded[index] = value;
            encoded = "";
            index = 22;
            state = 21;
            continue outer;
          case 21:
            decoded[index] = value;
            encoded = "";
            index = 23;
            state = 22;
            continue outer;
          case 22:
            decoded[index] = value;
            encoded = "";
            index = 24;
            state = 23;
            continue outer;
          case 23:
            decoded[index] = value;
            encoded = "";
            index = 25;
            state = 24;
            continue outer;
          case 24:
            decoded[index] = value;
            encoded = "";
            index = 26;
            state = 25;
            continue outer;
          case 25:
            decoded[index] = value;
            encoded = "";
            index = 27;
            state = 26;
            continue outer;
          case 26:
            decoded[index] = value;
            encoded = "";
            index = 28;
            state = 27;
            continue outer;
          case 27:
            decoded[index] = value;
            encoded = "";
            index = 29;
            state = 28;
            continue outer;
          case 28:
            decoded[index] = value;
            break outer;
          default:
            decoded[index] = value;
            encoded = "";
            index = 1;
            state = 0;
            continue outer;
          }
        }
        decoding = 1;
      }
    }
    strings = decoded;
    TAG = "";
  }
  
  // Wraps around to zero instead of overflowing.
  private synchronized int nextSequence()
  {
    // Trace: with sequence at MAX_VALUE - 1 the call returns MAX_VALUE - 1 and leaves MAX_VALUE;
    // the next call resets to 0 and returns 0, so MAX_VALUE itself is never handed out.
    if (this.sequence == Integer.MAX_VALUE) {
      this.sequence = 0;
    }
    return this.sequence++;
  }
  
  @Override
  public final TaskResult<Long> queryMessageCount(long from, long to)
  {
    // The range arguments are ignored; callers get an already-completed result of 0.
    Logger.warn(TAG, strings[20]);
    return TaskResult.completed(Long.valueOf(0L));
  }
  
  @Override
  public final TaskResult<Void> updateReceipts(Collection<ProtoMessages.Record> records)
  {
    // With the gate off this returns null rather than a completed TaskResult, so callers must
    // handle a null result.
    if (!FeatureSwitch.isEnabled(strings[18], null)) {
      return null;
    }
    // Only the latest message is ever compared, so records for older messages change nothing;
    // getLatestMessage is fetched again on every pass.
    for (ProtoMessages.Record record : records)
    {
      InternalMessage latestMessage = (InternalMessage) getLatestMessage();
      if (latestMessage != null && record.getMessageId() == latestMessage.getServerMessageId().longValue())
      {
        latestMessage.setUnreceiptCnt(record.getUnreceiptCount());
        latestMessage.setUnreceiptMtime(record.getUnreceiptMtime());
      }
    }
    return TaskResult.completed((Void) null);
  }
  
  @Override
  protected final Message saveMessage(InternalMessage message)
  {
    // Every saved message gets a sequence id, including ones that do not become the last message.
    message.setSequenceId(nextSequence());
    // The comparison is >=, so a message with the same create time replaces the cached one: with a
    // last date of 1000, a message at 1000 becomes the last message and one at 999 does not.
    if (message.getCreateTime() >= getLastMsgDate()) {
      ConversationCache.getInstance().updateLastMessage(this.type, this.targetId, this.appKey, message);
    }
    // Nothing beyond the last-message cache is written here; the same object is returned to the
    // caller.
    return message;
  }
  
  @Override
  protected final String getConversationTitle()
  {
    // Returns the field as it stands; ChatRoomInfoCallback is what overwrites it after a
    // successful fetch.
    return this.title;
  }
  
  @Override
  public final void updateTitle(String value)
  {
    // The new value is discarded; the title changes only through ChatRoomInfoCallback.
    Logger.warn(TAG, strings[14]);
  }
  
  @Override
  protected final boolean deleteMessage(long messageId)
  {
    Logger.warn(TAG, strings[22]);
    // Returns false for every id, whether or not such a message exists.
    return false;
  }
  
  @Override
  public final boolean updateUnreceiptCount(Message message, int count, long mtime)
  {
    if (!FeatureSwitch.isEnabled(strings[26], null)) {
      return false;
    }
    InternalMessage internalMessage = (InternalMessage) message;
    // Strictly greater, so a repeated or older update is a no-op: with a stored mtime of 50, an
    // update at 50 returns false and one at 51 stores the count and mtime and returns true.
    if (mtime > internalMessage.getUnreceiptMtime())
    {
      internalMessage.setUnreceiptCnt(count);
      internalMessage.setUnreceiptMtime(mtime);
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean setMessageServerId(Message message, long serverId)
  {
    // Unlike updateMessageServerId below, the id is stored without any range check.
    if (!FeatureSwitch.isEnabled(strings[21], null)) {
      return false;
    }
    ((InternalMessage) message).setServerMessageId(serverId);
    return true;
  }
  
  @Override
  public final boolean updateMessageContent(Message message, MessageContent content)
  {
    if (!FeatureSwitch.isEnabled(strings[17], null)) {
      return false;
    }
    if (message != null && content != null)
    {
      InternalMessage internalMessage = (InternalMessage) message;
      internalMessage.setContentType(content.getContentType());
      // The type name is derived from the content type's toString, so both fields always come from
      // the same content object.
      internalMessage.setContentTypeName(content.getContentType().toString());
      internalMessage.setContent(content);
      return true;
    }
    // Both arguments are logged, which shows which of the two was null.
    Logger.error(TAG, new StringBuilder(strings[16]).append(message).append(strings[15]).append(content).toString());
    return false;
  }
  
  @Override
  public final boolean updateMessageStatus(Message message, MessageStatus status)
  {
    if (!FeatureSwitch.isEnabled(strings[7], null)) {
      return false;
    }
    if (message != null && status != null)
    {
      ((InternalMessage) message).setStatus(status);
      return true;
    }
    Logger.error(TAG, new StringBuilder(strings[5]).append(message).append(strings[6]).append(status).toString());
    return false;
  }
  
  @Override
  public final boolean updateMessageServerId(Message message, Long serverId)
  {
    if (!FeatureSwitch.isEnabled(strings[28], null)) {
      return false;
    }
    // Zero and negative ids are rejected and logged; only a positive id is stored.
    if (message != null && 0L < serverId)
    {
      ((InternalMessage) message).setServerMessageId(serverId);
      return true;
    }
    // Shares the strings[5] prefix with updateMessageStatus, but logs the server id instead of the
    // status.
    Logger.error(TAG, new StringBuilder(strings[5]).append(message).append(strings[27]).append(serverId).toString());
    return false;
  }
  
  @Override
  public final int countMessages()
  {
    // The lock covers only the log call; the result is 0 regardless of the messages held.
    synchronized (this)
    {
      Logger.warn(TAG, strings[24]);
    }
    return 0;
  }
  
  @Override
  public final void updateAvatar(String value)
  {
    Logger.warn(TAG, strings[29]);
  }
  
  @Override
  public final boolean updateReadStates(Collection<Long> serverMessageIds)
  {
    if (!FeatureSwitch.isEnabled(strings[13], null)) {
      return false;
    }
    // As in updateReceipts, only the latest message can be marked; the method returns true even
    // when no id matched.
    for (Long serverMessageId : serverMessageIds)
    {
      InternalMessage latestMessage = (InternalMessage) getLatestMessage();
      // Long.equals compares values, and a null server id on the latest message simply does not
      // match.
      if (latestMessage != null && serverMessageId.equals(latestMessage.getServerMessageId())) {
        latestMessage.setReadState(1);
      }
    }
    return true;
  }
  
  @Override
  public Object getTargetInfo()
  {
    if (!FeatureSwitch.isEnabled(strings[25], null)) {
      return null;
    }
    if (this.targetInfo == null)
    {
      // targetId must parse as a long here and again below; otherwise parseLong throws
      // NumberFormatException.
      ChatRoomInfo info = new ChatRoomInfo(Long.parseLong(this.targetId));
      // A title equal to the id is not copied in as the room name, so the name stays unset until
      // the fetch supplies one.
      if (!this.targetId.equals(this.title)) {
        info.setName(this.title);
      }
      this.targetInfo = info;
      // The fetch runs in the background; the not-yet-filled info is returned at once, and the
      // callback later updates this same object.
      new GetChatRoomInfoTask(Collections.singleton(Long.parseLong(this.targetId)), new ChatRoomInfoCallback(this), false).execute();
    }
    return this.targetInfo;
  }
  
  @Override
  public int getUnReadMsgCnt()
  {
    Logger.warn(TAG, strings[4]);
    return 0;
  }
  
  @Override
  public boolean resetUnreadCount()
  {
    synchronized (this)
    {
      Logger.warn(TAG, strings[19]);
    }
    return false;
  }
  
  @Override
  public void retractMessage(Message message, BasicCallback callback)
  {
    Logger.warn(TAG, strings[9]);
    // No retraction is attempted; the callback is always invoked with a fixed error code and
    // message.
    FeatureSwitch.invokeCallback(callback, 871326, strings[8]);
  }
  
  @Override
  public boolean setUnReadMessageCnt(int count)
  {
    synchronized (this)
    {
      Logger.warn(TAG, strings[23]);
    }
    return false;
  }
  
  @Override
  public boolean updateMessageExtra(Message message, String key, Boolean value)
  {
    if (!FeatureSwitch.isEnabled(strings[2], null)) {
      return false;
    }
    // All four values must be present; checking getContent first keeps the setter call from
    // dereferencing a null content.
    if (message != null && message.getContent() != null && key != null && value != null)
    {
      ((InternalMessage) message).getContent().setBooleanExtra(key, value);
      return true;
    }
    // The log joins message, key and value, so the missing piece can be seen.
    Logger.error(TAG, new StringBuilder(strings[1]).append(message).append(strings[3]).append(key).append(strings[0]).append(value).toString());
    return false;
  }
  
  /**
   * The three typed overloads share the strings[2] gate and the same checks, differing only in
   * which content setter they call.
   */
  @Override
  public boolean updateMessageExtra(Message message, String key, Number value)
  {
    if (!FeatureSwitch.isEnabled(strings[2], null)) {
      return false;
    }
    if (message != null && message.getContent() != null && key != null && value != null)
    {
      ((InternalMessage) message).getContent().setNumberExtra(key, value);
      return true;
    }
    Logger.error(TAG, new StringBuilder(strings[1]).append(message).append(strings[3]).append(key).append(strings[0]).append(value).toString());
    return false;
  }
  
  @Override
  public boolean updateMessageExtra(Message message, String key, String value)
  {
    if (!FeatureSwitch.isEnabled(strings[2], null)) {
      return false;
    }
    if (message != null && message.getContent() != null && key != null && value != null)
    {
      ((InternalMessage) message).getContent().setStringExtra(key, value);
      return true;
    }
    Logger.error(TAG, new StringBuilder(strings[1]).append(message).append(strings[3]).append(key).append(strings[0]).append(value).toString());
    return false;
  }
  
  @Override
  public boolean updateMessageExtras(Message message, Map<String, String> extras)
  {
    if (!FeatureSwitch.isEnabled(strings[11], null)) {
      return false;
    }
    // Unlike the single-key overloads, no key is involved; the whole map is passed to setExtras.
    if (message != null && message.getContent() != null && extras != null)
    {
      ((InternalMessage) message).getContent().setExtras(extras);
      return true;
    }
    Logger.error(TAG, new StringBuilder(strings[10]).append(message).append(strings[12]).append(extras).toString());
    return false;
  }
  
  // Merges the fetched chat room info into the conversation, or drops the placeholder on failure.
  private static final class ChatRoomInfoCallback
    extends RequestCallback
  {
    /**
     * Text logged when the fetch fails or returns an empty list.
     */
    private static final String errorMessage;
    /**
     * The conversation whose targetInfo this callback fills in or clears.
     */
    private final ChatRoomConversation conversation;
    
    static
    {
      // Same position-keyed character pass as the outer table, with its own five constants and a
      // single result string.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      if (length <= 1 || length > pos)
      {
        do
        {
          int next = pos;
          while (true)
          {
            char ch = chars[pos];
            int keyIndex = next % 5;
            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 4 : 99 : 97 : 118 : 37));
            next++;
            if (length != 0) {
              break;
            }
            pos = length;
          }
          pos = next;
        } while (length > pos);
      }
      errorMessage = new String(chars).intern();
    }
    
    ChatRoomInfoCallback(ChatRoomConversation conversation)
    {
      this.conversation = conversation;
    }
    
    @Override
    public final void gotResult(int code, String message, Object result)
    {
      List list = (List) result;
      // code is tested first, so on a nonzero code the result list is never touched.
      if (code == 0 && list.size() > 0)
      {
        // copyFrom updates the object created in getTargetInfo in place, so references already
        // handed out see the new data.
        ChatRoomInfo info = (ChatRoomInfo) this.conversation.targetInfo;
        info.copyFrom((ChatRoomInfo) list.get(0));
        // Falls back to the numeric id as the title when the fetched info has no name.
        this.conversation.title = info.getName() == null ? this.conversation.targetId : info.getName();
        // The refresh event lets listeners pick up the new title and info.
        ConversationRefreshEvent event = new ConversationRefreshEvent(this.conversation, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
        EventDispatcher.getInstance().post(event);
        return;
      }
      // Clearing targetInfo makes the next getTargetInfo build a new object and start another
      // fetch.
      this.conversation.targetInfo = null;
      Logger.info(TAG, errorMessage);
    }
  }
}
