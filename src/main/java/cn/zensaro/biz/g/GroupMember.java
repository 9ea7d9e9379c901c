/*
 * A GroupMemberInfo with setters for its inherited fields and lazy lookup of the member's user.
 * getUserInfo looks the uid up in UserCache and keeps a hit in userInfo; on a miss it starts a
 * GetUserInfoTask and returns a fresh InternalUser holding only the uid, so a later call checks
 * the cache again. getDisplayName prefers the group nickname and otherwise asks that user, and
 * toString joins the fields with labels from the strings table.
 */
package cn.zensaro.biz.g;

import android.text.TextUtils;

import cn.zensaro.biz.conversation2.UserCache;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

public class GroupMember
  extends GroupMemberInfo
{
  /**
   * Five labels, indices 0 to 4, all used by toString.
   */
  private static final String[] strings;
  /**
   * Stays null until a UserCache lookup succeeds; after that it is reused and not refreshed here.
   */
  protected InternalUser userInfo;
  
  // Decodes the obfuscated string table.
  static
  {
    // The default branch fills slot 0, cases 0 to 2 fill slots 1 to 3, and case 3 fills slot 4 and
    // ends the loop.
    String[] decoded = new String[5];
    String encoded = "";
    int state = -1;
    int index = 0;
    outer:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      int decoding;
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
            int keyIndex = next % 5;
            // Same position-modulo-5 choice of key constant as in ChatRoomConversation, with
            // different constants.
            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 34 : 90 : 46 : 63 : 18));
            next++;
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
            index = 4;
            encoded = "";
            state = 3;
            continue outer;
          case 3:
            decoded[index] = value;
            break outer;
          default:
            decoded[index] = value;
            encoded = "";
            state = 0;
            index = 1;
            continue outer;
          }
        }
        decoding = 1;
      }
    }
    strings = decoded;
  }
  
  public GroupMember() {}
  
  public GroupMember(long uid, long cTime)
  {
    // The remaining fields are left at their defaults until the setters below are called.
    this.uid = uid;
    this.cTime = cTime;
  }
  
  public final int getFlag()
  {
    return this.flag;
  }
  
  public final void setFlag(int flag)
  {
    this.flag = flag;
  }
  
  public final void setGroupID(long groupID)
  {
    this.groupID = groupID;
  }
  
  public final void setNickname(String nickname)
  {
    this.nickname = nickname;
  }
  
  public final void setKeepSilence(boolean keepSilence)
  {
    this.keepSilence = keepSilence;
  }
  
  public final long getCTime()
  {
    return this.cTime;
  }
  
  @Override
  public String getDisplayName()
  {
    // isEmpty treats null and "" alike, so either falls through to the user's display name, which
    // may come from the uid-only user returned on a cache miss.
    if (!TextUtils.isEmpty(this.nickname)) {
      return this.nickname;
    }
    return getUserInfo().getDisplayName();
  }
  
  @Override
  public GroupMemberInfo.Type getType()
  {
    // The raw flag from setFlag is mapped to a Type through the enum's own lookup.
    return GroupMemberInfo.Type.getTypeFromValue(this.flag);
  }
  
  @Override
  public UserInfo getUserInfo()
  {
    // The assignment inside the condition stores a cache hit, so later calls skip the lookup.
    if (this.userInfo == null && (this.userInfo = UserCache.getInstance().getUser(this.uid)) == null)
    {
      // Not cached yet: fetch in the background and return a placeholder carrying only the uid.
      new GetUserInfoTask(this.uid, null, true, false, false).execute();
      InternalUser placeholder = new InternalUser();
      placeholder.setUserId(this.uid);
      // The returned user is not kept in userInfo, so every call made during a miss starts another
      // GetUserInfoTask and returns a new object.
      return placeholder;
    }
    return this.userInfo;
  }
  
  @Override
  public String toString()
  {
    // Output order is label 1, groupID, label 3, uid, label 0, flag, label 2, keepSilence, label
    // 4, cTime, then a closing brace.
    return new StringBuilder(strings[1]).append(this.groupID).append(strings[3]).append(this.uid).append(strings[0]).append(this.flag)
        .append(strings[2]).append(this.keepSilence).append(strings[4]).append(this.cTime).append('}').toString();
  }
}
