/*
 * Stores and reads the members of each chat group in a separate database table per group, whose
 * name is built by tableName from the group id. Almost every public method first checks
 * tableExists and logs and returns false, null or 0 when the table is absent. Reads go through
 * ConversationStore and then through readMembers, readUids, readFirstUid or readOneMember, each of
 * which closes its cursor. Writes that touch several rows (the owner change and the upsert) run
 * inside ConversationStore.runInTransaction. Column names and SQL fragments all come from the
 * decoded string arrays.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.zensaro.biz.cache.migrate.SchemaSql;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.biz.g.GroupMember;
import cn.zensaro.core.log.Logger;
import cn.zensaro.data.db.DbTransaction;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.GroupMemberInfo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GroupMemberDao {

    // Obfuscated constants (column names, SQL fragments, log texts), decoded once at class load.
    private static final String[] STRINGS = decode(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""
    }, 69, 103, 112, 14, 13);

    // Constants used while changing the group owner.
    private static final String[] OWNER_STRINGS = decode(new String[]{
            "", "", "", ""
    }, 17, 10, 74, 92, 61);

    // Constants used while inserting or updating members.
    private static final String[] UPSERT_STRINGS = decode(new String[]{
            "", ""
    }, 124, 27, 80, 82, 109);

    /**
     * XORs every character with the five masks, picked in turn by the character's position.
     */
    private static String[] decode(String[] encoded, int mask0, int mask1, int mask2, int mask3, int mask4) {
        // Builds a new array of the same length, so the encoded literals are left untouched.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int mask;
                // The mask cycles every five characters; for example, character 7 of a STRINGS
                // entry uses 7 % 5 = 2, so mask2 (112) is applied.
                switch (position % 5) {
                    case 0:
                        mask = mask0;
                        break;
                    case 1:
                        mask = mask1;
                        break;
                    case 2:
                        mask = mask2;
                        break;
                    case 3:
                        mask = mask3;
                        break;
                    default:
                        mask = mask4;
                        break;
                }
                chars[position] = (char) (chars[position] ^ mask);
            }
            // Interning lets equal decoded strings share one instance.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * keepSilence is stored as a Boolean here, and readMember reads it back as an integer compared
     * with 1.
     */
    public static ContentValues buildValues(GroupMember groupMember) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[2], Long.valueOf(groupMember.getUid()));
        contentValues.put(STRINGS[1], Integer.valueOf(groupMember.getFlag()));
        contentValues.put(STRINGS[4], Boolean.valueOf(groupMember.isKeepSilence()));
        contentValues.put(STRINGS[0], groupMember.getNickName());
        contentValues.put(STRINGS[3], Long.valueOf(groupMember.getCTime()));
        return contentValues;
    }

    /**
     * Returns null both when the FeatureSwitch check fails and when the group's table is missing,
     * and also when no row matches the uid.
     */
    public static GroupMember queryMember(final long groupId,final long uid){
        if (!FeatureSwitch.checkInit(STRINGS[17])) {
            return null;
        }
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            // The uid is passed as a bound argument, and only the first returned row is turned
            // into a member.
            return readOneMember(groupId, ConversationStore.rawQuery(STRINGS[20] + tableName + STRINGS[19], new String[]{String.valueOf(uid)}));
        }
        Logger.w(STRINGS[9], STRINGS[18]);
        return null;
    }

    /**
     * Returns null when the check fails or the table is missing, but an empty map when the table
     * exists with no rows, so callers can tell "unknown" from "no members".
     */
    public static Map<Long, GroupMember> queryMembers(final long groupId) {
        if (!FeatureSwitch.checkInit(STRINGS[12])) {
            return null;
        }
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            return readMembers(groupId, ConversationStore.query(tableName, null, null, null, null, null));
        }
        Logger.w(STRINGS[9], STRINGS[11]);
        return null;
    }

    /**
     * A null or empty cursor gives an empty map rather than null, and the cursor is closed on
     * every path.
     */
    private static Map<Long, GroupMember> readMembers(final long groupId, final Cursor cursor) {
        Map<Long, GroupMember> members = new LinkedHashMap<>();
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return members;
        }
        try {
            while (cursor.moveToNext()) {
                GroupMember member = readMember(groupId, cursor);
                // Keys are uids, and the LinkedHashMap keeps cursor order; if a uid appeared
                // twice, the later row would replace the earlier value but keep its first
                // position.
                members.put(member.getUid(), member);
            }
            return members;
        } finally {
            cursor.close();
        }
    }

    /**
     * Collects the values of the uid column; the LinkedHashSet drops duplicates while keeping
     * first-seen order.
     */
    private static Set<Long> readUids(final Cursor cursor) {
        Set<Long> uids = new LinkedHashSet<>();
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return uids;
        }
        try {
            while (cursor.moveToNext()) {
                uids.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex(STRINGS[2]))));
            }
            return uids;
        } finally {
            cursor.close();
        }
    }

    /**
     * Promotes the new owner before demoting the old one, inside a single transaction. An
     * oldOwnerUid of 0 or less means there is no previous owner to demote, which matches the 0
     * that getOwnerUid returns when none is found.
     */
    public static boolean updateOwner(final long groupId, final long oldOwnerUid, final long newOwnerUid) {
        Boolean rs = (Boolean) ConversationStore.runInTransaction(new ConversationStore.Transaction() {
            @Override
            public Object execInTransaction(DbTransaction transaction) throws JMessageException {
                boolean updated;
                String tableName = GroupMemberDao.tableName(groupId);
                if (GroupMemberDao.tableExists(tableName)) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(OWNER_STRINGS[3], Integer.valueOf(GroupMemberInfo.Type.group_owner.getValue()));
                    updated = ConversationStore.update(tableName, contentValues, OWNER_STRINGS[1], new String[]{String.valueOf(newOwnerUid)});
                    // The old owner is demoted only if promoting the new one updated something, so
                    // a failed promotion never leaves the group without its old owner.
                    if (updated && oldOwnerUid > 0) {
                        contentValues.clear();
                        contentValues.put(OWNER_STRINGS[3], Integer.valueOf(GroupMemberInfo.Type.group_member.getValue()));
                        updated = ConversationStore.update(tableName, contentValues, OWNER_STRINGS[1], new String[]{String.valueOf(oldOwnerUid)});
                    }
                } else {
                    Logger.d(OWNER_STRINGS[2], OWNER_STRINGS[0]);
                    updated = false;
                }
                return Boolean.valueOf(updated);
            }
        });
        // A null transaction result is treated as failure.
        return rs == null ? false : rs.booleanValue();
    }

    /**
     * Unlike the query methods, this skips the FeatureSwitch check and only requires the table to
     * exist.
     */
    public static boolean updateNickName(final long groupId, final long uid, final String nickName) {
        String tableName = tableName(groupId);
        if (!tableExists(tableName)) {
            Logger.w(STRINGS[9], STRINGS[13]);
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[0], nickName);
        return ConversationStore.update(tableName, contentValues, StringJoiner.joinWithComma(new String[]{STRINGS[2]}), new String[]{String.valueOf(uid)});
    }

    /**
     * Inserts members that are not yet stored and updates those that are, all inside one
     * transaction; any failed row throws, which stops the loop.
     */
    public static boolean upsertMembers(long groupId, Collection<GroupMember> collection) {
        Boolean rs = (Boolean) ConversationStore.runInTransaction(new ConversationStore.Transaction() {
            @Override
            public Object execInTransaction(DbTransaction transaction) throws JMessageException {
                return write();
            }

            private Boolean write() throws JMessageException {
                // A null collection yields a null result, which the caller below turns into false.
                if (collection == null) {
                    return null;
                }
                String tableName = GroupMemberDao.tableName(groupId);
                // The table is created only when there is something to write; an empty collection
                // for a missing table writes nothing and still returns true.
                if (!GroupMemberDao.tableExists(tableName) && !collection.isEmpty()) {
                    ConversationStore.execSQL(SchemaSql.createTableSql(tableName));
                }
                for (GroupMember groupMember : collection) {
                    ContentValues buildValues = GroupMemberDao.buildValues(groupMember);
                    boolean exists;
                    // Checks whether a row for this uid already exists by querying a single column
                    // with the uid as a bound argument.
                    Cursor cursor = ConversationStore.query(tableName, new String[]{STRINGS[29]},
                            StringJoiner.joinWithComma(new String[]{STRINGS[2]}), new String[]{String.valueOf(groupMember.getUid())}, null, null);
                    if (cursor == null || cursor.getCount() <= 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        exists = false;
                    } else {
                        cursor.close();
                        exists = true;
                    }
                    long rowId;
                    if (!exists) {
                        // A non-positive row id is treated as a failed insert.
                        rowId = ConversationStore.insert(tableName, buildValues, 4);
                        if (rowId <= 0) {
                            throw new JMessageException(UPSERT_STRINGS[1]);
                        }
                    } else {
                        // The update selects its row by UPSERT_STRINGS[0], not by the column used
                        // in the existence check above.
                        String[] columns = new String[1];
                        columns[0] = UPSERT_STRINGS[0];
                        boolean updated = ConversationStore.update(tableName, buildValues, StringJoiner.joinWithComma(columns),
                                new String[]{String.valueOf(groupMember.getUid())});
                        if (!updated) {
                            throw new JMessageException(UPSERT_STRINGS[1]);
                        }
                    }
                }
                return true;
            }
        });
        return rs == null ? false : rs.booleanValue();
    }

    /**
     * Applies the same ContentValues to every listed uid in a single update; a null or empty id
     * list is rejected and logged before any other check.
     */
    public static boolean updateMembers(final long groupId, Collection<Long> collection, ContentValues contentValues) {
        if (collection == null || collection.isEmpty()) {
            Logger.e(STRINGS[9], STRINGS[21]);
            return false;
        } else if (!FeatureSwitch.checkInit(STRINGS[23])) {
            return false;
        } else {
            String tableName = tableName(groupId);
            if (tableExists(tableName)) {
                // The WHERE clause is built by StringJoiner.joinIds from the uid column and the
                // ids, so no selection arguments are passed.
                return ConversationStore.update(tableName, contentValues, StringJoiner.joinIds(STRINGS[2], collection), null);
            }
            Logger.w(STRINGS[9], STRINGS[22]);
            return false;
        }
    }

    /**
     * Returns 0 both for an empty result and for a null cursor, so 0 also stands for "not found".
     */
    private static long readFirstUid(Cursor cursor) {
        long uid = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
        try {
            // Only the first row is read, even if the query matched several.
            if (cursor.moveToNext()) {
                uid = cursor.getLong(cursor.getColumnIndex(STRINGS[2]));
            }
            return uid;
        } finally {
            cursor.close();
        }
    }

    /**
     * The group id is not read from the row but set from the argument, because each table already
     * belongs to one group.
     */
    private static GroupMember readMember(long groupId,Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        long uid = cursor.getLong(cursor.getColumnIndex(STRINGS[2]));
        long cTime = cursor.getLong(cursor.getColumnIndex(STRINGS[3]));
        GroupMember groupMember = new GroupMember(uid, cTime);
        int flag = cursor.getInt(cursor.getColumnIndex(STRINGS[1]));
        // Any stored value other than 1 reads as false.
        boolean keepSilence = cursor.getInt(cursor.getColumnIndex(STRINGS[4])) == 1;

        String nickName = cursor.getString(cursor.getColumnIndex(STRINGS[0]));

        groupMember.setFlag(flag);
        groupMember.setKeepSilence(keepSilence);
        groupMember.setNickname(nickName);
        groupMember.setGroupId(groupId);
        return groupMember;
    }

    /**
     * Follows the same null versus empty-set contract as queryMembers.
     */
    public static Set<Long> queryUids(final long groupId) {
        if (!FeatureSwitch.checkInit(STRINGS[16])) {
            return null;
        }
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            return readUids(ConversationStore.rawQuery(new StringBuilder(STRINGS[15]).append(tableName).toString(), null));
        }
        Logger.w(STRINGS[9], STRINGS[14]);
        return null;
    }

    /**
     * Deletes the rows whose uid is in the collection, using the same joinIds-built clause as
     * updateMembers.
     */
    public static boolean removeMembers(long groupId, Collection<Long> collection) {
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            return ConversationStore.delete(tableName, StringJoiner.joinIds(STRINGS[2], collection), null);
        }
        Logger.d(STRINGS[9], STRINGS[10]);
        return false;
    }

    /**
     * Any returned row counts as proof that the table exists; an empty name is rejected without a
     * query.
     */
    private static boolean tableExists(String tableName) {
        boolean exists = false;
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor cursor = ConversationStore.rawQuery(new StringBuilder(STRINGS[24]).append(tableName).append("").toString(), null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        cursor.close();
        exists = true;
        return exists;
    }

    /**
     * Returns 0 when the check fails, when the table is missing or when no member has the owner
     * type, and callers cannot tell these cases apart.
     */
    public static long getOwnerUid(long groupId) {
        if (!FeatureSwitch.checkInit(STRINGS[25])) {
            return 0L;
        }
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            // The owner type value is bound as the query argument, and readFirstUid picks the
            // first matching row's uid.
            return readFirstUid(ConversationStore.rawQuery(STRINGS[15] + tableName + STRINGS[27], new String[]{String.valueOf(GroupMemberInfo.Type.group_owner.getValue())}));
        }
        Logger.w(STRINGS[9], STRINGS[26]);
        return 0L;
    }

    /**
     * Reads only the first row of the cursor and closes the cursor in every case; it returns null
     * when there are no rows.
     */
    private static GroupMember readOneMember(long groupId, Cursor cursor) {
        GroupMember groupMember = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    groupMember = readMember(groupId, cursor);
                    return groupMember;
                }
            } finally {
                cursor.close();
            }
        }
        return groupMember;
    }

    /**
     * Empties the group's table but keeps it; dropTable removes the table itself.
     */
    public static boolean deleteMembers(long groupId) {
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            return ConversationStore.delete(tableName, null, null);
        }
        Logger.d(STRINGS[9], STRINGS[30]);
        return false;
    }

    /**
     * Returns true only when the first row's STRINGS[6] column holds a value above 0. A missing
     * table or an empty result gives false.
     */
    public static boolean hasKeepSilence(final long groupId) {
        String tableName = tableName(groupId);
        boolean result = false;
        if (!tableExists(tableName)) {
            return false;
        }
        Cursor cursor = ConversationStore.rawQuery(new StringBuilder(STRINGS[5]).append(tableName).toString(), null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        try {
            if (cursor.moveToNext()) {
                // Only the first row is examined.
                if (cursor.getInt(cursor.getColumnIndex(STRINGS[6])) > 0) {
                    result = true;
                }
            }
            cursor.close();
            return result;
        } catch (Throwable throwable) {
            cursor.close();
            throw throwable;
        }
    }

    /**
     * Gives each group its own table by appending the decimal group id to a fixed prefix; for
     * example, group 1001 gives the prefix followed by "1001".
     */
    public static String tableName(long groupId) {
        return new StringBuilder(STRINGS[28]).append(groupId).toString();
    }

    /**
     * Does nothing when the table is absent, so calling it twice is harmless.
     */
    public static void dropTable(long groupId) {
        String tableName = tableName(groupId);
        if (tableExists(tableName)) {
            ConversationStore.execSQL(new StringBuilder(STRINGS[7]).append(tableName).toString());
        }
    }

    /**
     * Runs the same query as hasKeepSilence with STRINGS[8] appended, and is true only when the
     * first row's value is exactly 0. Both methods return false for a missing table, so a false
     * from one does not imply true from the other.
     */
    public static boolean hasNoKeepSilence(final long groupId) {
        String tableName = tableName(groupId);
        boolean result = false;
        if (!tableExists(tableName)) {
            return false;
        }
        Cursor cursor = ConversationStore.rawQuery(new StringBuilder(STRINGS[5]).append(tableName).append(STRINGS[8]).toString(), null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        try {
            if (cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex(STRINGS[6])) == 0) {
                    result = true;
                }
            }
            cursor.close();
            return result;
        } catch (Throwable throwable) {
            cursor.close();
            throw throwable;
        }
    }
}
