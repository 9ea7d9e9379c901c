/*
 * Copies rows from source tables into paired target tables during a schema upgrade, using SQL
 * fragments held in a string table that is decoded once when the class loads. quoteSql places a
 * table name between two of those fragments, and copyRows runs the result on each target table
 * before filling it. Source and target names are paired by walking two collections in step, and
 * the whole copy runs in one transaction.
 */
package cn.zensaro.biz.cache.migrate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import cn.zensaro.common.log.Logger;

public final class ConversationEventFactory {

    /**
     * Filled once by the static block; callers use fixed indexes, so the order of the encoded
     * array must not change.
     */
    private static final String[] STRINGS = new String[11];

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", ""};
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * 解码混淆过的字符串常量
     */
    private static String decode(String encoded) {
        // Each char is XORed with a mask picked by its position modulo 5; position 7, for example,
        // gives 7 % 5 = 2 and mask 90.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 57;
                    break;
                case 2:
                    mask = 90;
                    break;
                case 3:
                    mask = 85;
                    break;
                default:
                    mask = 59;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public static String quoteSql(String id){
        return new StringBuilder(STRINGS[1]).append(id).append(STRINGS[0]).toString();
    }

    /**
     * 把各源表中的行复制到对应的目标表
     * @param database 数据库
     * @param keys 源数据表名
     * @param values 目标数据表名
     */
    static void copyRows(SQLiteDatabase database, Set<String> keys,
        Collection<String> values) {
        Logger.log(STRINGS[5], STRINGS[9]);
        try {
            // 启动事务
            database.beginTransaction();
            // Both iterators advance together, and the loop stops when either runs out, so extra
            // names in the longer collection are ignored; pairs are only correct if both
            // collections iterate in matching order.
            for (Iterator<String> keyIterator = keys.iterator(),
                nameIterator = values.iterator(); keyIterator.hasNext()
                && nameIterator.hasNext();) {
                // 步骤1：取出对应的源表名以及目标表名
                String sourceTable = keyIterator.next();
                String targetTable = nameIterator.next();
                // 步骤2：对目标表执行 SQL
                database.execSQL(quoteSql(targetTable));
                // Reads all columns, with STRINGS[2] as the order-by clause and STRINGS[7] as the
                // row limit.
                Cursor cursor = database.query(sourceTable, null, null, null, null,
                    null, STRINGS[2], STRINGS[7]);
                if (cursor != null && cursor.getCount() > 0) {
                    try {
                        while (cursor.moveToNext()) {
                            long firstValue = cursor.getLong(cursor
                                .getColumnIndex(STRINGS[6]));
                            // 值为零的行不复制
                            if (0L == firstValue) {
                                Logger.log(STRINGS[5], STRINGS[3]);
                                continue;
                            }
                            long secondValue = cursor.getLong(cursor
                                .getColumnIndex(STRINGS[4]));
                            ContentValues values1 = new ContentValues();
                            // The first value is stored under column STRINGS[10], while the second
                            // keeps its source column name STRINGS[4].
                            values1.put(STRINGS[10],
                                Long.valueOf(firstValue));
                            values1.put(STRINGS[4],
                                Long.valueOf(secondValue));
                            // CONFLICT_IGNORE skips a row that would break a constraint and lets
                            // the copy continue.
                            database.insertWithOnConflict(targetTable, null,
                                values1, SQLiteDatabase.CONFLICT_IGNORE);
                        }
                        // Skips the close below; the finally block has already closed this cursor.
                        continue;
                    } finally {
                        cursor.close();
                    }
                }
                if (cursor != null){
                    cursor.close();
                }
            }
            // When this runs inside the caller's transaction, it only marks this nested level, and
            // an exception before it makes the outer transaction roll back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Logger.log(STRINGS[5], STRINGS[8]);
    }
}
