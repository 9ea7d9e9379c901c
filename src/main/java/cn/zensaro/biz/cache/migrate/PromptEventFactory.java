/*
 * Upgrades a group of tables according to the version the database is upgrading from. It first
 * reads a registry table into a map from each table name to a derived target name. For each mapped
 * table it then runs groups of statements built from a shared prefix, the table name and a suffix,
 * and each group runs only when the old version is below that group's threshold. Copying rows and
 * migrating values follow, all inside one transaction, so any exception rolls back every step.
 */
package cn.zensaro.biz.cache.migrate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.common.log.Logger;

public final class PromptEventFactory {

    private static final String[] STRINGS = new String[18];

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""};
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * 解码混淆过的字符串常量
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 99;
                    break;
                case 1:
                    mask = 126;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 68;
                    break;
                default:
                    mask = 56;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * 按先前版本号依次修改各数据表
     * @param database 数据库
     * @param oldVersion 先前版本
     */
    public static void upgrade(SQLiteDatabase database, int oldVersion) {
        try {
            // 开启事务，更新
            database.beginTransaction();
            Map<String, String> tables = loadTableMap(database);
            Set<String> keys = tables.keySet();
            Collection<String> values = tables.values();
            for (String tableName : keys) {
                // The thresholds are checked on their own, so older databases run several groups
                // in turn; oldVersion 8 skips this group (5 > 8 is false) but runs the next two (9
                // > 8 and 12 > 8).
                if (FIRST_UPGRADE_VERSION > oldVersion) {
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[11]).toString());
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[16]).toString());
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[12]).toString());
                }
                if (SECOND_UPGRADE_VERSION > oldVersion) {
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[9]).toString());
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[14]).toString());
                }
                if(THIRD_UPGRADE_VERSION > oldVersion){
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[10]).toString());
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[15]).toString());
                    database.execSQL(new StringBuilder(STRINGS[13]).append(tableName).append(STRINGS[17]).toString());
                }
            }
            // keys and values are views of the same map, so their iteration orders match and
            // copyRows pairs each table with its own target name.
            if (COPY_ROWS_VERSION > oldVersion) {
                ConversationEventFactory.copyRows(database, keys, values);
            }
            if (MIGRATE_VALUES_VERSION > oldVersion) {
                ValueMigrator.migrate(database, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds a map from the name column to STRINGS[7] plus a hash of the other two columns. If a
     * name repeats, the later row overwrites the earlier one. An empty or null cursor yields an
     * empty map, and the upgrade loop then runs no statements.
     */
    private static Map<String, String> loadTableMap(SQLiteDatabase database) {
        Map<String, String> tables = new HashMap<String, String>();
        Cursor cursor = database.query(STRINGS[4],
            new String[]{STRINGS[8],
                STRINGS[5],
                STRINGS[3]}, null, null, null,
            null, null);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    String tableName = cursor.getString(cursor
                        .getColumnIndex(STRINGS[8]));
                    String firstPart = cursor.getString(cursor
                        .getColumnIndex(STRINGS[5]));
                    String secondPart = cursor.getString(cursor
                        .getColumnIndex(STRINGS[3]));
                    tables.put(tableName, STRINGS[7] + ConversationDao.hashIdentity(firstPart, secondPart));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        Logger.log(STRINGS[2], STRINGS[6] + tables);
        return tables;
    }

    /**
     * Each block runs only when oldVersion is strictly below its threshold; copying rows and the
     * second group share threshold 9.
     */
    private static final int THIRD_UPGRADE_VERSION = 12;
    private static final int MIGRATE_VALUES_VERSION = 11;
    private static final int COPY_ROWS_VERSION = 9;
    private static final int SECOND_UPGRADE_VERSION = 9;
    private static final int FIRST_UPGRADE_VERSION = 5;

    /**
     * Places the given name between STRINGS[0] and STRINGS[1].
     */
    public static String wrapName(String local){
        return new StringBuilder(STRINGS[0]).append(local).append(STRINGS[1]).toString();
    }

}
