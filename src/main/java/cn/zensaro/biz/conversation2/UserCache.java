/*
 * Keeps user records in memory, keyed by user id, in front of UserDao, and keeps the two in step
 * on every change. Reads check the memory cache first and fall back to UserDao, caching any record
 * found. Writes go to storage first and then patch the cached object in place only if one is
 * already there, so the cache never gains entries from a write. Bulk resets go through
 * ConversationStore.update and then walk every cached value, and the static query methods reach
 * UserDao directly without touching the cache. Column keys come from the STRINGS table built once
 * in the static initializer, and the single instance comes from getInstance.
 */
package cn.zensaro.biz.conversation2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.conversation.UserDao;
import cn.zensaro.biz.helper.GroupRequestHelper;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.model.InternalUserInfo;
import cn.zensaro.common.json.JsonUtil;
import cn.zensaro.common.log.Logger;
import cn.zensaro.support.cache.Cache;
import cn.zensaro.support.cache.impl.MemoryCache;
import cn.zensaro.support.db.DatabaseSession;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so the instance from getInstance is the only one; cache state
 * belongs to that instance while the key table is shared statically.
 */
public final class UserCache {
   /**
    * Created lazily by getInstance; the static initializer sets it to null once the key table is
    * complete.
    */
   private static UserCache instance = null;
   /**
    * Column keys used by position. Each update method uses a fixed index, for example index 6 is
    * written by updateIsFriend, updateContacts and clearFriends and mirrored through setFriend, so
    * an index must keep naming the same column across all of them.
    */
   private static final String[] STRINGS;
   /**
    * Keyed by user id boxed as Long. Only getUserInfo, getUserInfos and getUserInfoByName add
    * entries; every write method patches an entry only if it already exists.
    */
   private Cache<Long, InternalUserInfo> cache = new MemoryCache<>();

   // Decodes the obfuscated string table.
   static {
      // Eighteen slots, one for each entry of STRINGS, indexes 0 to 17.
      String[] decoded = new String[18];
      String text = "";
      int state = -1;
      int index = 0;
      outer:
      while(true) {
         char[] chars = text.toCharArray();
         int length = chars.length;
         int cursor = 0;
         int pending;
         if(length <= 1) {
            pending = 1;
         } else {
            pending = 0;
         }

         while(true) {
            if(pending != 0) {
               int position = cursor;
               while(true) {
                  char ch = chars[cursor];
                  // The key value applied by XOR is picked by position modulo 5, so the same five
                  // values repeat every five characters.
                  int keyIndex = position % 5;
                  chars[cursor] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 77 : 114 : 100 : 113 : 89));
                  position++;
                  if(length != 0) {
                     break;
                  }
                  cursor = length;
               }
               cursor = position;
               pending = 0;
               continue;
            }

            if(length <= cursor) {
               String value = new String(chars).intern();
               // Each case stores the finished string in the current slot and then sets the slot
               // and state for the next pass; the default branch handles the starting state -1 and
               // moves on to slot 1, and state 16 fills slot 17 and publishes the table.
               switch(state) {
               case 0:
                  decoded[index] = value;
                  text = "";
                  index = 2;
                  state = 1;
                  continue outer;
               case 1:
                  decoded[index] = value;
                  text = "";
                  index = 3;
                  state = 2;
                  continue outer;
               case 2:
                  decoded[index] = value;
                  text = "";
                  state = 3;
                  index = 4;
                  continue outer;
               case 3:
                  decoded[index] = value;
                  text = "";
                  state = 4;
                  index = 5;
                  continue outer;
               case 4:
                  decoded[index] = value;
                  text = "";
                  index = 6;
                  state = 5;
                  continue outer;
               case 5:
                  decoded[index] = value;
                  text = "";
                  index = 7;
                  state = 6;
                  continue outer;
               case 6:
                  decoded[index] = value;
                  text = "";
                  index = 8;
                  state = 7;
                  continue outer;
               case 7:
                  decoded[index] = value;
                  text = "";
                  index = 9;
                  state = 8;
                  continue outer;
               case 8:
                  decoded[index] = value;
                  text = "";
                  index = 10;
                  state = 9;
                  continue outer;
               case 9:
                  decoded[index] = value;
                  text = "";
                  index = 11;
                  state = 10;
                  continue outer;
               case 10:
                  decoded[index] = value;
                  text = "";
                  index = 12;
                  state = 11;
                  continue outer;
               case 11:
                  decoded[index] = value;
                  text = "";
                  index = 13;
                  state = 12;
                  continue outer;
               case 12:
                  decoded[index] = value;
                  text = "";
                  index = 14;
                  state = 13;
                  continue outer;
               case 13:
                  decoded[index] = value;
                  text = "";
                  index = 15;
                  state = 14;
                  continue outer;
               case 14:
                  decoded[index] = value;
                  text = "";
                  index = 16;
                  state = 15;
                  continue outer;
               case 15:
                  decoded[index] = value;
                  index = 17;
                  text = "";
                  state = 16;
                  continue outer;
               case 16:
                  decoded[index] = value;
                  // Assigned only after the last slot is written, so the field is set once with a
                  // fully built array.
                  STRINGS = decoded;
                  instance = null;
                  break outer;
               default:
                  decoded[index] = value;
                  text = "";
                  state = 0;
                  index = 1;
                  continue outer;
               }
            }
            pending = 1;
         }
      }
   }

   private UserCache() {
   }

   /**
    * Pass-through to UserDao. This method and the other static query methods below neither consult
    * nor fill the memory cache.
    */
   public static long queryUserIdInDatabase(SQLiteDatabase database, String username) {
      return UserDao.queryUserIdInDatabase(database, username);
   }

   /**
    * Synchronized on the class so that two callers racing through the null check cannot each build
    * their own instance.
    */
   public static synchronized UserCache getInstance() {
      if(instance == null) {
         instance = new UserCache();
      }

      return instance;
   }

   public static int queryBlacklistState(long userId) {
      return UserDao.queryBlacklistState(userId);
   }

   public static long queryUserId(String username, String appKey) {
      return UserDao.queryUserId(username, appKey);
   }

   public static List<UserInfo> queryAllUsers() {
      return UserDao.queryAllUsers();
   }

   public static int queryNoDisturbState(long userId) {
      return UserDao.queryNoDisturbState(userId);
   }

   public static int queryFriendState(long userId) {
      return UserDao.queryFriendState(userId);
   }

   public static String queryUsername(long userId) {
      return UserDao.queryUsername(userId);
   }

   public static String queryAppKey(long userId) {
      return UserDao.queryAppKey(userId);
   }

   public static String[] queryUserKeys(long userId) {
      return UserDao.queryUserKeys(userId);
   }

   /**
    * Boxing to Long matches the key type used by putIntoCache and putAllIntoCache; a miss returns
    * null.
    */
   private InternalUserInfo getFromCache(long userId) {
      return this.cache.get(Long.valueOf(userId));
   }

   /**
    * Keyed by the user's own id, so a later lookup with that id finds it; a null user is ignored
    * and reported as false.
    */
   private boolean putIntoCache(InternalUserInfo user) {
      if(user != null) {
         this.cache.put(Long.valueOf(user.getUserID()), user);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Entries with a null key or a null value are skipped, so ids that could not be resolved stay
    * uncached and are queried again on the next read; the result is always true.
    */
   private boolean putAllIntoCache(Map<Long, InternalUserInfo> users) {
      Iterator<Map.Entry<Long, InternalUserInfo>> iterator = users.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<Long, InternalUserInfo> entry = iterator.next();
         if(entry.getKey() != null && entry.getValue() != null) {
            this.cache.put(entry.getKey(), entry.getValue());
         }
      }

      return true;
   }

   /**
    * A hit returns the cached object itself, so callers share it and see later in-place updates.
    * On a miss the DAO result is cached only when non-null, so an unknown id goes to storage on
    * every call.
    */
   public final InternalUserInfo getUserInfo(long userId) {
      InternalUserInfo cached = this.getFromCache(userId);
      InternalUserInfo result = cached;
      if(cached == null) {
         result = UserDao.queryUser(userId);
         if(result != null) {
            this.putIntoCache(result);
         }
      }

      return result;
   }

   /**
    * Batch version of getUserInfo that sends every cache miss to UserDao in a single call.
    */
   public final List<InternalUserInfo> getUserInfos(Collection<Long> userIds) {
      if(userIds != null) {
         // Insertion order follows userIds, and putAll on existing keys keeps their positions, so
         // results come out in request order; a repeated id keeps its first position and appears
         // once.
         Map<Long, InternalUserInfo> ordered = new LinkedHashMap<>();
         // Each miss goes in with a null value. The map is then passed to UserDao.queryUsers and
         // its values are read back, so whatever the DAO leaves there is what gets cached and
         // returned.
         Map<Long, InternalUserInfo> missing = new HashMap<>();
         List<InternalUserInfo> result = new ArrayList<>();
         Iterator<Long> iterator = userIds.iterator();

         while(iterator.hasNext()) {
            long userId = iterator.next().longValue();
            InternalUserInfo cached = this.getFromCache(userId);
            ordered.put(Long.valueOf(userId), cached);
            if(cached == null) {
               missing.put(Long.valueOf(userId), null);
            }
         }

         // Storage is not touched when every id was already cached.
         if(missing.size() > 0) {
            UserDao.queryUsers(missing);
            this.putAllIntoCache(missing);
            ordered.putAll(missing);
         }

         result.addAll(ordered.values());
         // Drops ids that were neither cached nor found. Example: ids [5, 3, 5] with only 3 cached
         // give ordered {5: null, 3: u3} and missing {5: null}; if the query leaves 5 null the
         // result is [u3], and if it supplies u5 the result is [u5, u3].
         result.removeAll(Collections.singleton(null));
         return result;
      } else {
         // A null collection yields null rather than an empty list, so callers must check for it.
         return null;
      }
   }

   /**
    * Resolves the id through GroupRequestHelper, then follows the same cache-then-DAO path as
    * getUserInfo, caching only a non-null result.
    */
   public final InternalUserInfo getUserInfoByName(String username, String appKey) {
      long userId = GroupRequestHelper.getUserId(username, appKey);
      InternalUserInfo cached = this.getFromCache(userId);
      InternalUserInfo result = cached;
      if(cached == null) {
         result = UserDao.queryUser(userId);
         if(result != null) {
            this.putIntoCache(result);
         }
      }

      return result;
   }

   /**
    * Writes to storage first, then refreshes an existing cached object through copyFrom with all
    * three flags false; an uncached user stays uncached and is loaded from storage on its next
    * read.
    */
   public final boolean updateUser(InternalUserInfo user) {
      if(user != null) {
         UserDao.updateUser(user);
         InternalUserInfo cached = this.getFromCache(user.getUserID());
         if(cached != null) {
            cached.copyFrom(user, false, false, false);
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Builds one ContentValues from fields for a single storage update, then mirrors the recognised
    * fields onto the cached object. fields must not be null, because its entries are iterated at
    * once.
    */
   public final void updateUserInfo(long userId, Map<String, Object> fields) {
      ContentValues values = new ContentValues();
      Iterator<Map.Entry<String, Object>> iterator = fields.entrySet().iterator();

      String key;
      while(iterator.hasNext()) {
         Map.Entry<String, Object> entry = iterator.next();
         // The extras value is stored as JSON text produced by JsonUtil. Every other value is
         // stored as its String.valueOf form, so a gender Integer is written as text.
         if(UserInfo.Field.extras.toString().equals(entry.getKey())) {
            key = entry.getKey();
            String json = JsonUtil.toJson(entry.getValue());
            values.put(key, json);
         } else {
            key = entry.getKey();
            values.put(key, String.valueOf(entry.getValue()));
         }
      }

      UserDao.updateValues(values, userId);
      // Only keys equal to the UserInfo.Field names address, birthday, gender, region, nickname,
      // signature and extras reach the cached object; other keys are stored but not mirrored. The
      // casts expect String values, an Integer for gender and a Map for extras.
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         if(fields.containsKey(UserInfo.Field.address.toString())) cached.setAddress((String)fields.get(UserInfo.Field.address.toString()));
         if(fields.containsKey(UserInfo.Field.birthday.toString())) cached.setBirthday((String)fields.get(UserInfo.Field.birthday.toString()));
         if(fields.containsKey(UserInfo.Field.gender.toString())) cached.setGender(UserInfo.Gender.get((Integer)fields.get(UserInfo.Field.gender.toString())));
         if(fields.containsKey(UserInfo.Field.region.toString())) cached.setRegion((String)fields.get(UserInfo.Field.region.toString()));
         if(fields.containsKey(UserInfo.Field.nickname.toString())) cached.setNickname((String)fields.get(UserInfo.Field.nickname.toString()));
         if(fields.containsKey(UserInfo.Field.signature.toString())) cached.setSignature((String)fields.get(UserInfo.Field.signature.toString()));
         if(fields.containsKey(UserInfo.Field.extras.toString())) cached.setUserExtras((Map)fields.get(UserInfo.Field.extras.toString()));
      }

   }

   /**
    * The status int is stored as a number, unlike updateGender, which stores text; like the other
    * single-field updates it always returns true.
    */
   public final boolean updateStatus(long userId, int status) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[8], status);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setStatus(status);
      }

      return true;
   }

   /**
    * Stores the enum's ordinal as text, so reordering the UserInfo.Gender constants would change
    * what stored rows mean; gender must not be null, because its ordinal is read first.
    */
   public final boolean updateGender(long userId, UserInfo.Gender gender) {
      String genderValue = String.valueOf(gender.ordinal());
      ContentValues values = new ContentValues();
      values.put(STRINGS[13], genderValue);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setGender(gender);
      }

      return true;
   }

   public final boolean updateNickname(long userId, String nickname) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[4], nickname);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setNickname(nickname);
      }

      return true;
   }

   /**
    * The boolean is stored as 1 or 0, and the same int goes to setBlacklistState, so storage and
    * cache use one encoding.
    */
   public final boolean updateInBlacklist(long userId, boolean inBlacklist) {
      ContentValues values = new ContentValues();
      int flag;
      if(inBlacklist) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(STRINGS[10], flag);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         if(inBlacklist) {
            flag = 1;
         } else {
            flag = 0;
         }

         cached.setBlacklistState(flag);
      }

      return true;
   }

   /**
    * flag0 reaches only UserDao.saveUsers, while flag1 to flag3 are also handed to copyFrom for
    * users already cached. No element may be null, because each one's id is read.
    */
   public final boolean saveUsers(List<InternalUserInfo> users, boolean flag0, boolean flag1, boolean flag2, boolean flag3) {
      if(users != null) {
         UserDao.saveUsers(users, flag0, flag1, flag2, flag3);
         Iterator<InternalUserInfo> iterator = users.iterator();

         while(iterator.hasNext()) {
            InternalUserInfo user = iterator.next();
            InternalUserInfo cached = this.getFromCache(user.getUserID());
            if(cached != null) {
               cached.copyFrom(user, flag1, flag2, flag3);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Marks each listed user as a friend and applies its memo fields inside one ConversationStore
    * transaction, updating cached objects as it goes. Returns false only for a null map, otherwise
    * true once runInTransaction returns.
    */
   public final boolean updateContacts(final Map<Long, JsonModels.ContactInfoEntity> contacts) {
      if(contacts == null) {
         return false;
      } else {
         final ContentValues values = new ContentValues();
         // The friend flag set to 1 is common to every contact, so it is built once outside the
         // transaction and copied for each contact.
         values.put(STRINGS[6], 1);
         ConversationStore.runInTransaction(new ConversationStore.Transaction() {
            // Keys for this transaction: indexes 2 and 3 are the memo columns, and 0, 1 and 4 make
            // up the debug log line.
            private static final String[] TRANSACTION_STRINGS;

            // Decodes the obfuscated string table.
            static {
               // Five slots, indexes 0 to 4.
               String[] decoded = new String[5];
               String text = "";
               int state = -1;
               int index = 0;
               outer:
               while(true) {
                  char[] chars = text.toCharArray();
                  int length = chars.length;
                  int cursor = 0;
                  int pending;
                  if(length <= 1) {
                     pending = 1;
                  } else {
                     pending = 0;
                  }

                  while(true) {
                     if(pending != 0) {
                        int position = cursor;
                        while(true) {
                           char ch = chars[cursor];
                           int keyIndex = position % 5;
                           chars[cursor] = (char) (ch
                                 ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 68 : 123 : 91 : 119 : 108));
                           position++;
                           if(length != 0) {
                              break;
                           }
                           cursor = length;
                        }
                        cursor = position;
                        pending = 0;
                        continue;
                     }

                     if(length <= cursor) {
                        String value = new String(chars).intern();
                        // Same slot-by-slot pattern as the outer table, written as nested ifs.
                        // Each state stores the string and moves to the next slot, and state 3
                        // fills slot 4 and publishes the table.
                        if(state != 0) {
                           if(state != 1) {
                              if(state != 2) {
                                 if(state != 3) {
                                    decoded[index] = value;
                                    text = "";
                                    state = 0;
                                    index = 1;
                                    break;
                                 }
                                 decoded[index] = value;
                                 TRANSACTION_STRINGS = decoded;
                                 break outer;
                              }
                              decoded[index] = value;
                              index = 4;
                              text = "";
                              state = 3;
                              break;
                           }
                           decoded[index] = value;
                           text = "";
                           index = 3;
                           state = 2;
                           break;
                        }
                        decoded[index] = value;
                        text = "";
                        index = 2;
                        state = 1;
                        break;
                     }
                     pending = 1;
                  }
               }
            }

            @Override
            public final Object execInTransaction(DatabaseSession session) throws JMessageException {
               Iterator<Map.Entry<Long, JsonModels.ContactInfoEntity>> iterator = contacts.entrySet().iterator();

               while(iterator.hasNext()) {
                  Map.Entry<Long, JsonModels.ContactInfoEntity> entry = iterator.next();
                  // Keys are unboxed here, so the map must not hold a null key.
                  long userId = entry.getKey().longValue();
                  JsonModels.ContactInfoEntity contact = entry.getValue();
                  // Each contact starts from its own copy of the shared values.
                  ContentValues contactValues = new ContentValues(values);
                  // A null contact or a null memo field leaves that column out, so only the friend
                  // flag changes for that user.
                  if(contact != null && contact.memo_name != null) {
                     contactValues.put(TRANSACTION_STRINGS[3], contact.memo_name);
                  }

                  if(contact != null && contact.memo_others != null) {
                     contactValues.put(TRANSACTION_STRINGS[2], contact.memo_others);
                  }

                  UserDao.updateValues(contactValues, userId);
                  InternalUserInfo cached = UserCache.this.getFromCache(userId);
                  // Only users already cached get setFriend(true) and the memo values; the others
                  // pick up the stored row on their next read.
                  if(cached != null) {
                     cached.setFriend(true);
                     if(contact != null && contact.memo_name != null) {
                        cached.setNotename(contact.memo_name);
                     }

                     if(contact != null && contact.memo_others != null) {
                        cached.setNoteText(contact.memo_others);
                     }
                  }

                  // One debug line per contact, with the user id and the exact values written.
                  String tag = TRANSACTION_STRINGS[4];
                  StringBuilder message = new StringBuilder(TRANSACTION_STRINGS[0]);
                  message.append(userId);
                  message.append(TRANSACTION_STRINGS[1]);
                  message.append(contactValues);
                  Logger.debug(tag, message.toString());
               }

               // updateContacts ignores this result and returns true on its own.
               return null;
            }
         });
         return true;
      }
   }

   /**
    * Stored as 1 or 0 under STRINGS[0], the same key that resetAllNoDisturb sets to 0; the same
    * int goes to setNoDisturbState.
    */
   public final boolean updateNoDisturb(long userId, boolean noDisturb) {
      ContentValues values = new ContentValues();
      int flag;
      if(noDisturb) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(STRINGS[0], flag);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setNoDisturbState(flag);
      }

      return true;
   }

   /**
    * Uses STRINGS[5], the same key that clearFriends and clearAllFriends reset to an empty string.
    */
   public final boolean updateNotename(long userId, String notename) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[5], notename);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setNotename(notename);
      }

      return true;
   }

   /**
    * Saves with the fixed flags true, false, false, false and touches the cache only when UserDao
    * reports success, so a failed save leaves the cached object unchanged; the DAO result is
    * returned as is.
    */
   public final boolean saveUser(InternalUserInfo user) {
      if(user != null) {
         boolean saved = UserDao.saveUser(user, true, false, false, false);
         if(saved) {
            InternalUserInfo cached = this.getFromCache(user.getUserID());
            if(cached != null) {
               cached.copyFrom(user, false, false, false);
            }
         }

         return saved;
      } else {
         return false;
      }
   }

   /**
    * Stored under STRINGS[14]; the cached object changes only if it is already present.
    */
   public final boolean updateBirthday(long userId, String birthday) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[14], birthday);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setBirthday(birthday);
      }

      return true;
   }

   /**
    * Clears the friend flag and both note columns for the given ids in one DAO call, then clears
    * the same three values on each cached object. userIds must not be null, because it is iterated
    * after the update.
    */
   public final boolean clearFriends(Collection<Long> userIds) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[6], 0);
      // Empty strings are written, and the cached setters below use empty strings too, so storage
      // and cache hold the same value.
      values.put(STRINGS[5], "");
      values.put(STRINGS[3], "");
      UserDao.updateValuesForUsers(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         InternalUserInfo cached = this.getFromCache(userId);
         if(cached != null) {
            cached.setFriend(false);
            cached.setNotename("");
            cached.setNoteText("");
         }
      }

      return true;
   }

   /**
    * Stored as 1 or 0 under the same key that updateContacts sets to 1; the boolean itself goes to
    * setFriend.
    */
   public final boolean updateIsFriend(long userId, boolean friend) {
      ContentValues values = new ContentValues();
      int flag;
      if(friend) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(STRINGS[6], flag);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setFriend(friend);
      }

      return true;
   }

   /**
    * One DAO call covers all the ids, then each cached object among them gets the same 1 or 0
    * flag; userIds must not be null.
    */
   public final boolean updateInBlacklistForUsers(Collection<Long> userIds, boolean inBlacklist) {
      ContentValues values = new ContentValues();
      int flag;
      if(inBlacklist) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(STRINGS[10], flag);
      UserDao.updateValuesForUsers(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         InternalUserInfo cached = this.getFromCache(userId);
         if(cached != null) {
            cached.setBlacklistState(flag);
         }
      }

      return true;
   }

   /**
    * Batch form of updateNoDisturb: one DAO call for all ids, then the same flag on each cached
    * object.
    */
   public final boolean updateNoDisturbForUsers(Collection<Long> userIds, boolean noDisturb) {
      ContentValues values = new ContentValues();
      int flag;
      if(noDisturb) {
         flag = 1;
      } else {
         flag = 0;
      }

      values.put(STRINGS[0], flag);
      UserDao.updateValuesForUsers(userIds, values);
      Iterator<Long> iterator = userIds.iterator();

      while(iterator.hasNext()) {
         long userId = iterator.next().longValue();
         InternalUserInfo cached = this.getFromCache(userId);
         if(cached != null) {
            cached.setNoDisturbState(flag);
         }
      }

      return true;
   }

   /**
    * Sets the blacklist column to 0 through ConversationStore.update, passing STRINGS[1] and
    * STRINGS[16] with no argument array, instead of going through UserDao. It then sets 0 on every
    * cached object, so the cache agrees without knowing which ids changed.
    */
   public final boolean resetAllInBlacklist() {
      ContentValues values = new ContentValues();
      String[] strings = STRINGS;
      values.put(strings[10], 0);
      ConversationStore.update(strings[1], values, strings[16], (String[])null);
      Iterator<InternalUserInfo> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         InternalUserInfo cached = iterator.next();
         if(cached != null) {
            cached.setBlacklistState(0);
         }
      }

      return true;
   }

   /**
    * Uses STRINGS[3], the column that clearFriends resets and that updateContacts fills from
    * memo_others.
    */
   public final boolean updateNoteText(long userId, String noteText) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[3], noteText);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setNoteText(noteText);
      }

      return true;
   }

   /**
    * Same pattern as resetAllInBlacklist, for the no-disturb column with STRINGS[2], resetting
    * every cached object to 0.
    */
   public final boolean resetAllNoDisturb() {
      ContentValues values = new ContentValues();
      String[] strings = STRINGS;
      values.put(strings[0], 0);
      ConversationStore.update(strings[1], values, strings[2], (String[])null);
      Iterator<InternalUserInfo> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         InternalUserInfo cached = iterator.next();
         if(cached != null) {
            cached.setNoDisturbState(0);
         }
      }

      return true;
   }

   /**
    * Stored under STRINGS[9]; the cached object changes only if it is already present.
    */
   public final boolean updateSignature(long userId, String signature) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[9], signature);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setSignature(signature);
      }

      return true;
   }

   /**
    * Clears the same three columns as clearFriends, but through ConversationStore.update with
    * STRINGS[17] and no argument array instead of a list of ids. It then resets every cached
    * object.
    */
   public final boolean clearAllFriends() {
      ContentValues values = new ContentValues();
      String[] strings = STRINGS;
      values.put(strings[6], 0);
      values.put(strings[5], "");
      values.put(strings[3], "");
      ConversationStore.update(strings[1], values, strings[17], (String[])null);
      Iterator<InternalUserInfo> iterator = this.cache.values().iterator();

      while(iterator.hasNext()) {
         InternalUserInfo cached = iterator.next();
         if(cached != null) {
            cached.setFriend(false);
            cached.setNotename("");
            cached.setNoteText("");
         }
      }

      return true;
   }

   /**
    * Stored under STRINGS[12]; the cached object changes only if it is already present.
    */
   public final boolean updateAddress(long userId, String address) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[12], address);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setAddress(address);
      }

      return true;
   }

   /**
    * Stored under STRINGS[7] and mirrored through setMediaId on a cached object.
    */
   public final boolean updateMediaId(long userId, String mediaId) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[7], mediaId);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setMediaId(mediaId);
      }

      return true;
   }

   /**
    * Stored under STRINGS[15]; the cached object changes only if it is already present.
    */
   public final boolean updateRegion(long userId, String region) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[15], region);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setRegion(region);
      }

      return true;
   }

   /**
    * Empties the cache; objects already handed to callers no longer receive updates from the write
    * methods, and the next reads load fresh copies from storage.
    */
   public final void clearCache() {
      this.cache.clear();
   }

   /**
    * Stored under STRINGS[11] and mirrored through setExtraField; the value is written as given,
    * unlike the JSON form used for extras in updateUserInfo.
    */
   public final boolean setExtraField(long userId, String value) {
      ContentValues values = new ContentValues();
      values.put(STRINGS[11], value);
      UserDao.updateValues(values, userId);
      InternalUserInfo cached = this.getFromCache(userId);
      if(cached != null) {
         cached.setExtraField(value);
      }

      return true;
   }
}
