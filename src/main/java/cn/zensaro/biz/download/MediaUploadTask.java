/*
 * Keeps the state of one media file upload and reports how it ended. prepare must be called first:
 * it stores the callback, checks that the file exists, and sets the file key, content type and
 * cancel checker. If a message is given, its MediaContent supplies the key; otherwise the key is
 * generated from the upload key. onUploadComplete then updates the stored message (failed status,
 * or the uploaded flag and content), notifies the callback and removes the task from
 * MessageUploader.
 */
package cn.zensaro.biz.download;

import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.g.InternalMessage;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.util.CancelChecker;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

class MediaUploadTask implements UploadTask {

  /**
   * Filled once by the static initializer below; its entries are passed to Logger and, for a
   * missing file, to the callback as the description.
   */
  private static final String[] strings;

  InternalMessage message;
  MediaContent mediaContent;
  String fileKey;
  File file;
  CancelChecker cancelChecker;
  String uploadKey = null;
  /**
   * True only once prepare has received a message. It decides whether completion touches the
   * stored message, which callback form is used, and whether the task is removed from
   * MessageUploader.
   */
  boolean hasMessage = false;
  ContentType contentType;

  private BasicCallback callback;

  static {
    // decodes the string table
    String[] decoded = new String[3];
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
            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 31 : 122 : 113 : 81 : 76));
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
              decoded[index] = value;
              encoded = "";
              stage = 0;
              index = 1;
              break;
            }
            decoded[index] = value;
            strings = decoded;
            break outer;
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

  @Override
  public boolean prepare(File file, String uploadKey, ContentType contentType, InternalMessage message, BasicCallback callback, CancelChecker cancelChecker) {
    // Stored before the file check so the failure path just below can still report to the caller.
    this.callback = callback;
    if (file == null || !file.exists()) {
      // This call has not set hasMessage yet, so on a new task this only notifies the callback,
      // with status 871309 and a null result.
      onUploadComplete(false, 871309, strings[2], null);
      return false;
    }
    this.uploadKey = uploadKey;
    String key;
    if (message != null) {
      hasMessage = true;
      this.message = message;
      // The message content must be a MediaContent, or this cast throws.
      mediaContent = (MediaContent) message.getContent();
      key = mediaContent.getMediaID();
      // The key reuses only the last segment of the existing media ID.
      key = StringJoiner.lastSegment(key);
    } else {
      hasMessage = false;
      key = StringJoiner.generateId(uploadKey);
    }
    fileKey = key;
    this.contentType = contentType;
    this.file = file;
    // A null checker is replaced by one that never cancels, so the field is non-null after a
    // successful prepare.
    this.cancelChecker = cancelChecker != null ? cancelChecker : new CancelChecker() {
      @Override
      public boolean isCancelled() {
        return false;
      }
    };
    return true;
  }


  /**
   * 上传完成回调
   *
   * @param succ   是否成功
   * @param status 错误状态码
   * @param desc   错误描述
   * @param result 结果
   */
  final void onUploadComplete(boolean succ, int status, String desc, String result) {
    // Any nonzero status counts as failure here, even when succ is true. On status 0 the succ flag
    // is recorded on the content and saved instead.
    if (status != 0 && hasMessage) {
      // try to mark the message as failed
      MessageStatus messageStatus = MessageStatus.send_fail;
      Conversation2 conversation = ConversationCache.getInstance()
          .getOrCreateConversation(message.getTargetType(),
              message.getTargetID(), message.getTargetAppKey());
      if (conversation == null || !conversation.updateMessageStatus(message, messageStatus)) {
        Logger.warn(strings[0], strings[1]);
      }
    } else if (hasMessage) {
      MediaContent reply = mediaContent;
      reply.setFileUploaded(succ);

      if (!saveMediaContent()) {
        Logger.warn(strings[0], strings[1]);
      }
    }

    if (this.callback != null) {
      if (!hasMessage) {
        // Only uploads without a message pass the result as an extra value; message-bound uploads
        // report status and description alone.
        FeatureSwitch.dispatchResult(callback, status, desc, new Object[]{result});
      } else {
        FeatureSwitch.dispatchResult(callback, status, desc);
      }
    }
    // The task is removed only after the stored message has been updated and the callback has run.
    if (hasMessage) {
      MessageUploader.removeTask(
          message.getTargetID(),
          message.getTargetAppKey(),
          message.getId()
      );
    }
  }

  /**
   * Needs message and mediaContent from prepare. Returns false if no conversation is found or the
   * content update fails.
   */
  final boolean saveMediaContent() {
    Conversation2 conversation = ConversationCache.getInstance().getOrCreateConversation(
        message.getTargetType(),
        message.getTargetID(),
        message.getTargetAppKey());
    return conversation != null && conversation.updateMessageContent(message, mediaContent);
  }
}
