/*
 * Maps rows of one user table to InternalUser objects and back, and keeps the conversation cache
 * in step with each successful write. Readers run a query through ConversationStore, hand the
 * cursor to a private reader that takes the first or last row and closes the cursor on every path,
 * and return a default (null, 0, "" or an empty result) when no row matches. Writers build
 * ContentValues with buildUserValues, insert or update the row keyed by user name plus app key (or
 * by user ID), and only after the store reports success pass the same values to updateCache. Most
 * public entry points first call FeatureSwitch.checkInit and return that default when it is false.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.conversation2.UserCache;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.GroupRequestHelper;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.biz.g.InternalUser;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Promise;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.session.login.LoginState;
import cn.zensaro.storage.db.DbTransaction;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class UserDao {
    /**
     * Table, column and log strings used throughout by index; filled once by the static block
     * before any method of the class runs.
     */
    static final String[] STRINGS;

    // Decodes the string table.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[43];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                // Each character is XORed with one of five key values chosen by its position
                // modulo 5, so the key repeats every five characters.
                int keyIndex = position % 5;
                chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 102 : 38 : 91 : 1 : 84));
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    /**
     * Reads the column from the first row only and closes the cursor on every path; returns 0 for
     * a null cursor or no rows, so callers cannot tell a missing user from a stored 0.
     */
    private static int readIntColumn(Cursor cursor, String column) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    return cursor.getInt(cursor.getColumnIndex(column));
                }
                return 0;
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return 0;
    }

    /**
     * Runs a table query whose selection is sql followed by a fixed suffix from STRINGS, binding
     * values, and reads one int column; getNoDisturb, getBlacklist and isFriend all pass the
     * user-ID column here.
     */
    private static int queryIntColumn(String sql, String[] values, String result) {
        String[] strings = STRINGS;
        return readIntColumn(ConversationStore.query(strings[21], new String[0], sql + strings[30], values, null, null), result);
    }

    /**
     * Sets the Gender enum from the stored gender text, checking the branches in order so the
     * first match wins; text matching none of them returns early and leaves the user's current
     * gender untouched.
     */
    private static void updateGender(InternalUser internalUser) {
        UserInfo.Gender gender;
        String userGender = internalUser.getGenderText();
        if (userGender.equals("")) {
            gender = UserInfo.Gender.unknown;
        } else if (userGender.equals("")) {
            gender = UserInfo.Gender.male;
        } else if (userGender.equals("")) {
            gender = UserInfo.Gender.female;
        } else {
            return;
        }
        internalUser.setGender(gender);
    }

    /**
     * Builds one InternalUser from the cursor's current row without moving or closing it, so the
     * caller owns the cursor; column indexes are looked up by name for every row.
     */
    private static InternalUser readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        InternalUser user = new InternalUser();
        String[] strings = STRINGS;
        user.setUserID(cursor.getLong(cursor.getColumnIndex(strings[3])));
        user.setUserName(cursor.getString(cursor.getColumnIndex(strings[5])));
        user.setNickname(cursor.getString(cursor.getColumnIndex(strings[14])));
        user.setNotename(cursor.getString(cursor.getColumnIndex(strings[16])));
        user.setNoteText(cursor.getString(cursor.getColumnIndex(strings[0])));
        user.setSignature(cursor.getString(cursor.getColumnIndex(strings[7])));
        user.setBirthday(cursor.getString(cursor.getColumnIndex(strings[17])));
        user.setRegion(cursor.getString(cursor.getColumnIndex(strings[1])));
        user.setAddress(cursor.getString(cursor.getColumnIndex(strings[13])));
        user.setStar(cursor.getInt(cursor.getColumnIndex(strings[2])));
        user.setBlacklist(cursor.getInt(cursor.getColumnIndex(strings[11])));
        user.setNoDisturb(cursor.getInt(cursor.getColumnIndex(strings[4])));
        String genderText = cursor.getString(cursor.getColumnIndex(strings[8]));
        int isFriendVal = cursor.getInt(cursor.getColumnIndex(strings[12]));
        // Only a stored value of exactly 1 counts as a friend; 0, 2 or -1 all read as not a
        // friend.
        boolean isFriend = isFriendVal == 1;
        user.setFriend(isFriend);
        user.setExtra(cursor.getString(cursor.getColumnIndex(strings[10])));
        user.setGenderText(genderText);
        // Must follow setGenderText, because updateGender derives the enum from the text set just
        // above.
        updateGender(user);
        user.setAvatar(cursor.getString(cursor.getColumnIndex(strings[19])));
        user.setmTime(cursor.getInt(cursor.getColumnIndex(strings[20])));
        String userAppKey = cursor.getString(cursor.getColumnIndex(strings[15]));
        // A row with no stored app key takes the current login's app key; when the check passes
        // and the row has a user name, that key is also written back asynchronously to rows with
        // that user name, without waiting for the result.
        if (TextUtils.isEmpty(userAppKey)) {
            user.setAppKey(LoginState.getAppKey());
            if (FeatureSwitch.checkInit(strings[9])) {
                String userName = user.getUserName();
                if (userName == null) {
                    Logger.warn(strings[6], strings[18]);
                    Promise.forResult(Boolean.valueOf(false));
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put(strings[15], LoginState.getAppKey());
                    ConversationStore.updateAsync(strings[21], cv, StringJoiner.joinWithComma(new String[]{strings[5]}), new String[]{userName});
                }
            } else {
                Promise.forResult(Boolean.valueOf(false));
            }
        } else {
            user.setAppKey(userAppKey);
        }
        return user;
    }

    /**
     * Returns null when the check fails or no row has this ID; if several rows match,
     * readSingleUser keeps the last one.
     */
    public static InternalUser getUserById(long userId) {
        String[] strings = STRINGS;
        String selection = StringJoiner.joinWithComma(new String[]{strings[3]});
        String[] whereArgs = new String[]{String.valueOf(userId)};
        if (!FeatureSwitch.checkInit(strings[26])) {
            return null;
        }
        return readSingleUser(ConversationStore.query(strings[21], null, selection, whereArgs, null, null));
    }

    /**
     * Queries the given db directly instead of going through ConversationStore; returns the ID
     * from the first row matching the user name, or 0 when the check fails or nothing matches,
     * closing the cursor on all paths.
     */
    public static long queryLong(SQLiteDatabase db, String userName) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[32])) {
            return 0;
        }
        Cursor cursor = db.query(strings[21], new String[]{strings[3]}, StringJoiner.joinWithComma(new String[]{strings[5]}), new String[]{userName}, null, null, null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
        long userId = 0;
        try {
            if (cursor.moveToNext()) {
                userId = cursor.getLong(cursor.getColumnIndex(strings[3]));
            }
            return userId;
        } finally {
            cursor.close();
        }
    }

    /**
     * String counterpart of queryIntColumn: yields "" when no row matches, though a stored NULL
     * column can still come back as null.
     */
    private static String queryStringColumn(String sql, String[] values, String result) {
        String[] strings = STRINGS;
        return readStringColumn(ConversationStore.query(strings[21], new String[0], sql + strings[30], values, null, null), result);
    }

    /**
     * Returns "" for an unknown user ID, same as for a user with an empty note name.
     */
    public static String getNoteName(long userId) {
        String[] strings = STRINGS;
        return queryStringColumn(strings[3], new String[]{String.valueOf(userId)}, strings[16]);
    }

    /**
     * Reads every row into userMap keyed by that row's user ID, replacing the object already
     * stored under the key; the cursor is closed on both normal and exceptional exit, and the
     * error is rethrown.
     */
    private static void fillUserMap(Cursor cursor, Map<Long, InternalUser> userMap) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    InternalUser user = readUser(cursor);
                    userMap.put(Long.valueOf(user.getUserID()), user);
                }
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
            cursor.close();
        }
        userMap.values();
    }

    /**
     * Fills userMap in place with stored users whose IDs are its keys. Example: keys {7, 9} with
     * only 7 stored: entry 7 is replaced by a fresh InternalUser built from its row, while entry 9
     * keeps the value the caller put there.
     */
    public static void loadUsersByIds(Map<Long, InternalUser> userMap) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[36])) {
            return;
        }
        String sql = null;
        String sourceStr = StringJoiner.joinIds(strings[3], userMap.keySet());
        // An empty condition from joinIds, such as for an empty key set, ends with a log entry and
        // no query.
        if (TextUtils.isEmpty(sourceStr)) {
            Logger.debug(strings[6], strings[37]);
        } else {
            sql = strings[35] + sourceStr;
        }
        if (sql == null) {
            Logger.info(strings[6], strings[34]);
            return;
        }
        fillUserMap(ConversationStore.rawQuery(sql, null), userMap);
    }

    /**
     * Null when the check fails, an empty list when the table has no rows; every row passes
     * through readUser, so rows lacking an app key may trigger write-backs.
     */
    public static List<UserInfo> getAllUsers() {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[28])) {
            return null;
        }
        return readUserList(ConversationStore.query(strings[21], null, strings[29], null, null, null));
    }

    /**
     * Applies the same values to every listed ID in one update whose condition is built from the
     * IDs, with no bound arguments; a null or empty collection resolves false without touching the
     * store.
     */
    public static Promise<Boolean> updateUsers(final Collection<Long> userIds, final ContentValues values) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[22]) || userIds == null || userIds.isEmpty()) {
            return Promise.forResult(Boolean.valueOf(false));
        }
        String condition = StringJoiner.joinIds(strings[3], userIds);
        return ConversationStore.updateAsync(strings[21], values, condition, null).continueWith(new TaskContinuation<Boolean, Boolean>() {
            @Override
            public Boolean then(Promise<Boolean> task) throws Exception {
                // The cache is refreshed only after the update succeeds; IDs that UserCache does
                // not hold give null, which updateCache skips.
                if (task.getResult().booleanValue()) {
                    for (Long id : userIds) {
                        updateCache(UserCache.getInstance().getUser(id.longValue()), values);
                    }
                }
                return task.getResult();
            }
        });
    }

    /**
     * Base profile columns are always included; the three flags add the blacklist column, the
     * no-disturb column, and the friend group (friend flag as 1 or 0, note name, note text). A
     * false flag keeps those columns out of an update so their stored values survive, e.g.
     * updateBlacklist=false never overwrites a blacklist value.
     */
    static ContentValues buildUserValues(InternalUser user, boolean updateBlacklist, boolean updateNoDisturb, boolean updateFriendInfo) {
        ContentValues cv = new ContentValues();
        String[] strings = STRINGS;
        cv.put(strings[3], Long.valueOf(user.getUserID()));
        cv.put(strings[5], user.getUserName());
        cv.put(strings[14], user.getNickname());
        cv.put(strings[7], user.getSignature());
        cv.put(strings[8], user.getGenderText());
        cv.put(strings[17], user.getBirthday());
        cv.put(strings[1], user.getRegion());
        cv.put(strings[19], user.getAvatar());
        cv.put(strings[15], user.getAppKey());
        cv.put(strings[2], Integer.valueOf(user.getStar()));
        cv.put(strings[13], user.getAddress());
        cv.put(strings[20], Integer.valueOf(user.getmTime()));
        cv.put(strings[10], user.getExtra());
        if (updateBlacklist) {
            cv.put(strings[11], Integer.valueOf(user.getBlacklist()));
        }
        if (updateNoDisturb) {
            cv.put(strings[4], Integer.valueOf(user.getNoDisturb()));
        }
        if (updateFriendInfo) {
            cv.put(strings[12], Integer.valueOf(user.isFriend() ? 1 : 0));
            cv.put(strings[16], user.getNotename());
            cv.put(strings[0], user.getNoteText());
        }
        return cv;
    }

    /**
     * Updates the row with this user ID; on success passes the copy held by UserCache and the
     * written values to updateCache, and resolves false when the check fails.
     */
    public static Promise<Boolean> updateValues(final ContentValues values, final long userId) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[22])) {
            return Promise.forResult(Boolean.valueOf(false));
        }
        return ConversationStore.updateAsync(strings[21], values, StringJoiner.joinWithComma(new String[]{strings[3]}), new String[]{String.valueOf(userId)}).continueWith(new TaskContinuation<Boolean, Boolean>() {
            @Override
            public Boolean then(Promise<Boolean> task) throws Exception {
                boolean ret = task.getResult().booleanValue();
                if (ret) {
                    updateCache(UserCache.getInstance().getUser(userId), values);
                }
                return Boolean.valueOf(ret);
            }
        });
    }

    /**
     * Asynchronous insert-or-update keyed by user name and app key; null input logs and resolves
     * false, and updateGender runs first so the enum matches the text before values are built.
     */
    public static Promise<Boolean> saveUserInfo(final InternalUser userInfo) {
        if (userInfo == null) {
            Logger.error(STRINGS[6], STRINGS[27]);
            return Promise.forResult(Boolean.valueOf(false));
        }
        updateGender(userInfo);
        String userName = userInfo.getUserName();
        String appKey = userInfo.getAppKey();
        String[] strings = STRINGS;
        // When the check fails, the user is treated as absent, so the chain falls through to an
        // insert.
        Promise<Boolean> existTask = !FeatureSwitch.checkInit(strings[26]) ? Promise.forResult(Boolean.valueOf(false))
                : ConversationStore.rawQueryAsync(strings[25] + StringJoiner.joinWithComma(new String[]{strings[5], strings[15]}), new String[]{userName, appKey}).continueWith(new TaskContinuation<Cursor, Boolean>() {
                    @Override
                    public Boolean then(Promise<Cursor> task) throws Exception {
                        return Boolean.valueOf(exists(task.getResult()));
                    }
                });
        return existTask.continueWithTask(new TaskContinuation<Boolean, Promise<Boolean>>() {
            @Override
            public Promise<Boolean> then(Promise<Boolean> task) throws Exception {
                // An existing row is updated with every column group and the cache refreshed;
                // otherwise a new row is inserted.
                if (Boolean.TRUE.equals(task.getResult())) {
                    return updateUserAsync(userInfo, true, true, true, true);
                }
                return insertUserAsync(userInfo);
            }
        });
    }

    /**
     * Inserts with every column group; success means a positive row ID, and only then is the cache
     * updated with the inserted values.
     */
    private static Promise<Boolean> insertUserAsync(final InternalUser user) {
        final ContentValues values = buildUserValues(user, true, true, true);
        return ConversationStore.insertAsync(STRINGS[21], values).continueWithTask(new TaskContinuation<Long, Promise<Boolean>>() {
            @Override
            public Promise<Boolean> then(Promise<Long> task) throws Exception {
                boolean inserted = task.getResult() != null && task.getResult().longValue() > 0;
                if (inserted) {
                    updateCache(user, values);
                }
                return Promise.forResult(Boolean.valueOf(inserted));
            }
        });
    }

    /**
     * Updates the row matching user name and app key; applyToCache decides whether the cache is
     * refreshed, and the result is false when the check fails or user is null.
     */
    private static Promise<Boolean> updateUserAsync(final InternalUser user, final boolean applyToCache, boolean updateBlacklist, boolean updateNoDisturb, boolean updateFriendInfo) {
        String[] strings = STRINGS;
        if (FeatureSwitch.checkInit(strings[22]) && user != null) {
            final ContentValues values = buildUserValues(user, updateBlacklist, updateNoDisturb, updateFriendInfo);
            return ConversationStore.updateAsync(strings[21], values, StringJoiner.joinWithComma(new String[]{strings[5], strings[15]}), new String[]{user.getUserName(), user.getAppKey()}).continueWith(new TaskContinuation<Boolean, Boolean>() {
                @Override
                public Boolean then(Promise<Boolean> task) throws Exception {
                    Boolean result = task.getResult();
                    if (Boolean.TRUE.equals(result) && applyToCache) {
                        updateCache(user, values);
                    }
                    return result;
                }
            });
        }
        return Promise.forResult(Boolean.valueOf(false));
    }

    /**
     * Runs the synchronous upsertUser for each user inside one store transaction, passing the same
     * flags to every user, and resolves with null.
     */
    public static Promise<Void> saveUsers(final List<InternalUser> users, final boolean applyToCache, final boolean updateBlacklist, final boolean updateNoDisturb, final boolean updateFriendInfo) {
        return ConversationStore.runInTransaction(new ConversationStore.TransactionTask<Void>() {
            private static final String[] TEXTS;

            // Decodes the string table.
            static {
                String[] encoded = {"", "", ""};
                String[] decoded = new String[3];
                for (int index = 0; index < encoded.length; index++) {
                    char[] chars = encoded[index].toCharArray();
                    int position = 0;
                    do {
                        int keyIndex = position % 5;
                        // Same per-position XOR scheme as the outer string table, with different
                        // key values.
                        chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 75 : 23 : 45 : 94 : 63));
                        position++;
                    } while (position < chars.length);
                    decoded[index] = new String(chars).intern();
                }
                TEXTS = decoded;
            }

            @Override
            public Void execInTransaction(DbTransaction tx) throws JMessageException {
                Logger.debug(TEXTS[1], TEXTS[0]);
                for (InternalUser user : users) {
                    UserDao.upsertUser(user, applyToCache, updateBlacklist, updateNoDisturb, updateFriendInfo);
                }
                Logger.debug(TEXTS[1], TEXTS[2]);
                return null;
            }
        });
    }

    /**
     * Pushes a written change into ConversationCache and related helpers. A non-empty note name in
     * values becomes the conversation name; otherwise a non-empty nickname is used only if the
     * stored note name is empty. Example: values {nickname "Ann"} with stored note name "" renames
     * the conversation "Ann"; with stored note name "Boss" the name is left alone.
     */
    private static void updateCache(InternalUser user, ContentValues values) {
        if (user == null) {
            return;
        }
        boolean needUpdateName = false;
        String username = user.getUserName();
        String appKey = user.getAppKey();
        long uid = user.getUserID();
        String[] strings = STRINGS;
        String nickname = values.getAsString(strings[14]);
        String displayName = values.getAsString(strings[16]);
        if (TextUtils.isEmpty(displayName)) {
            if (!TextUtils.isEmpty(nickname)) {
                // Callers run this after their write succeeded, so this reads the row as just
                // written.
                String old_displayName = queryStringColumn(strings[3], new String[]{String.valueOf(uid)}, strings[16]);
                if (TextUtils.isEmpty(old_displayName)) {
                    needUpdateName = true;
                    displayName = nickname;
                    Logger.debug(strings[6], strings[42]);
                }
            } else if (displayName != null) {
                String old_nickname = queryStringColumn(strings[3], new String[]{String.valueOf(uid)}, strings[14]);
                if (!TextUtils.isEmpty(old_nickname)) {
                    needUpdateName = true;
                    displayName = old_nickname;
                    Logger.debug(strings[6], strings[39]);
                }
            }
        } else {
            needUpdateName = true;
            Logger.debug(strings[6], strings[38]);
        }
        if (needUpdateName) {
            Logger.debug(strings[6], strings[41] + displayName);
            ConversationCache.getInstance().setConversationName(ConversationType.single, username, appKey, displayName);
        }
        // The avatar file's absolute path becomes the single conversation's extra.
        if (user.getAvatarFile() != null) {
            Logger.debug(strings[6], strings[40] + user.getAvatarFile());
            String avatarPath = user.getAvatarFile().getAbsolutePath();
            ConversationCache.getInstance().setConversationExtra(ConversationType.single, username, appKey, avatarPath);
        }
        // Target info is refreshed from the full values whichever naming branch ran.
        ConversationCache.getInstance().updateTargetInfo(username, appKey, values);
        // Only writes that carried the no-disturb column trigger refreshNoDisturb.
        if (values.containsKey(strings[4])) {
            BizConstants.refreshNoDisturb();
        }
        // Notified on every call that reaches here, even when name and avatar are unchanged.
        GroupRequestHelper.onUserChanged(username, appKey, uid);
    }

    /**
     * Returns 0 for an unknown ID, the same as a stored 0.
     */
    public static int getNoDisturb(long userId) {
        String[] strings = STRINGS;
        return queryIntColumn(strings[3], new String[]{String.valueOf(userId)}, strings[4]);
    }

    /**
     * Synchronous upsert used by saveUsers; returns true when a row was inserted or updated. The
     * insert path ignores the flags, writes every column group and always updates the cache; the
     * update path honours the flags and applyToCache.
     */
    public static boolean upsertUser(InternalUser internalUserInfo, boolean applyToCache, boolean updateBlacklist, boolean updateNoDisturb, boolean updateFriendInfo) {
        if (internalUserInfo == null) {
            Logger.error(STRINGS[6], STRINGS[31]);
            return false;
        }
        updateGender(internalUserInfo);
        String username = internalUserInfo.getUserName();
        String appKey = internalUserInfo.getAppKey();
        String[] strings = STRINGS;
        boolean userExist = false;
        // When the check fails the user counts as absent and is inserted.
        if (FeatureSwitch.checkInit(strings[26]) && exists(ConversationStore.rawQuery(strings[25] + StringJoiner.joinWithComma(new String[]{strings[5], strings[15]}), new String[]{username, appKey}))) {
            userExist = true;
        }
        boolean result = false;
        if (!userExist) {
            ContentValues values = buildUserValues(internalUserInfo, true, true, true);
            // Passes conflict mode 4 to the store; only a positive row ID counts as success, so
            // any other result returns false and leaves the cache untouched.
            long rowId = ConversationStore.insertWithConflict(strings[21], values, 4);
            if (rowId > 0) {
                updateCache(internalUserInfo, values);
            }
            result = rowId > 0;
        } else if (FeatureSwitch.checkInit(strings[22]) && internalUserInfo != null) {
            ContentValues values = buildUserValues(internalUserInfo, updateBlacklist, updateNoDisturb, updateFriendInfo);
            result = ConversationStore.update(strings[21], values, StringJoiner.joinWithComma(new String[]{strings[5], strings[15]}), new String[]{internalUserInfo.getUserName(), internalUserInfo.getAppKey()});
            if (result && applyToCache) {
                updateCache(internalUserInfo, values);
            }
        }
        return result;
    }

    /**
     * Raw blacklist value, 0 for an unknown ID.
     */
    public static int getBlacklist(long userId) {
        String[] strings = STRINGS;
        return queryIntColumn(strings[3], new String[]{String.valueOf(userId)}, strings[11]);
    }

    /**
     * Returns user name then app key from the first row with this ID; both elements are null when
     * no row matches, and the whole array is null when the check fails.
     */
    public static String[] getUserKeysById(long userId) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[23])) {
            return null;
        }
        return readUserKeys(ConversationStore.query(strings[21], new String[0], StringJoiner.joinWithComma(new String[]{strings[3]}), new String[]{String.valueOf(userId)}, null, null));
    }

    /**
     * ID of the first row matching both name and app key; 0 when nothing matches or the check
     * fails.
     */
    public static long getUserIdByName(String userName, String appKey) {
        String[] strings = STRINGS;
        if (!FeatureSwitch.checkInit(strings[24])) {
            return 0;
        }
        return readUserId(ConversationStore.query(strings[21], new String[0], StringJoiner.joinWithComma(new String[]{strings[5], strings[15]}), new String[]{userName, appKey}, null, null));
    }

    /**
     * Returns the raw stored int, not normalised to 1 or 0 the way readUser does; 0 for an unknown
     * ID.
     */
    public static int isFriend(long userId) {
        String[] strings = STRINGS;
        return queryIntColumn(strings[3], new String[]{String.valueOf(userId)}, strings[12]);
    }

    /**
     * Reads the count column from an existence query; if there are several rows the last row's
     * count wins. Example: one row with count 2 gives true, count 0 gives false. The cursor is
     * closed on every path.
     */
    private static boolean exists(Cursor cursor) {
        int count = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        try {
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex(STRINGS[33]));
            }
        } finally {
            cursor.close();
        }
        return count > 0;
    }

    public static String getNoteText(long userId) {
        String[] strings = STRINGS;
        return queryStringColumn(strings[3], new String[]{String.valueOf(userId)}, strings[0]);
    }

    /**
     * Returns "" for a null cursor or no rows; only the first row is read.
     */
    private static String readStringColumn(Cursor cursor, String column) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    return cursor.getString(cursor.getColumnIndex(column));
                }
                return "";
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return "";
    }

    /**
     * Never returns null; each row is converted by readUser and the cursor is closed even if a
     * read throws.
     */
    private static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> list = new ArrayList<>();
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(readUser(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Slot 0 holds the user name and slot 1 the app key, taken from the first row only.
     */
    private static String[] readUserKeys(Cursor cursor) {
        String[] key = new String[2];
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    String[] strings = STRINGS;
                    key[0] = cursor.getString(cursor.getColumnIndex(strings[5]));
                    key[1] = cursor.getString(cursor.getColumnIndex(strings[15]));
                }
            } finally {
                cursor.close();
            }
        }
        return key;
    }

    /**
     * Iterates every row, so with duplicate matches the last row is the one returned.
     */
    private static InternalUser readSingleUser(Cursor cursor) {
        InternalUser internalUser = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                internalUser = readUser(cursor);
            }
            return internalUser;
        } finally {
            cursor.close();
        }
    }

    /**
     * Takes the ID from the first row; 0 for a null cursor or no rows.
     */
    private static long readUserId(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
        long userId = 0;
        try {
            if (cursor.moveToNext()) {
                userId = cursor.getLong(cursor.getColumnIndex(STRINGS[3]));
            }
            return userId;
        } finally {
            cursor.close();
        }
    }
}
