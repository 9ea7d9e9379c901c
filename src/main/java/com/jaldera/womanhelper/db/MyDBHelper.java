/*
 * Creates and migrates the app's local SQLite database. onCreate builds every table of the current
 * schema in one pass for a fresh install. onUpgrade applies cumulative steps keyed on the stored
 * version, so an old install ends with the same tables. Any table or column added later has to go
 * into both methods.
 */
package com.jaldera.womanhelper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {
    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes onUpgrade run with the stored
     * version as oldVersion, so each bump needs a matching "oldVersion < n" step.
     */
    private static final int version = 4;
    public MyDBHelper(Context context) {
        // Opens or creates the named database file with the default cursor factory (null).
        super(context, "jqgj.db", null, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet, so it must already contain every table the
        // upgrade steps add, with identical column lists.
        db.execSQL("create table zanStatus (id integer primary key autoincrement, tid varchar(20), type varchar(20), time varchar(20))");
        db.execSQL("create table collectStatus (id integer primary key autoincrement, tid varchar(20), type varchar(20), time varchar(20))");
        db.execSQL("create table wikiCollect (id integer primary key autoincrement, tid varchar(20), type varchar(20), time varchar(20), title varchar(20), pregtime varchar(20), looknum varchar(20), imageurl varchar(20))");
        db.execSQL("create table historyWiki (id integer primary key autoincrement, tid varchar(20), type varchar(20), time varchar(20), title varchar(20), pregtime varchar(20), looknum varchar(20), imageurl varchar(20))");
        db.execSQL("create table historyTz (id integer primary key autoincrement, tid varchar(20), type varchar(20), time varchar(20), nickname varchar(20), marks varchar(20), brief varchar(20), name varchar(20),looknum varchar(20), replynum varchar(20), headimageurl varchar(20), cateimageurl varchar(20), contentimageurl varchar(20))");
        db.execSQL("create table loveRecord (id integer primary key autoincrement, loveYear integer, loveMonth integer, loveDay integer, loveType integer)");
        // Period records that the insight code reads back as mensTime, mensCircle and mensDays;
        // mensTime is text, and the estimator sorts it as a plain string to find the newest rows.
        db.execSQL("create table mensRecord (id integer primary key autoincrement, mensTime varchar(20), mensCircle integer, mensDays integer, age integer,mensEndTime varchar(20),userId varchar(20))");
        db.execSQL("create table eventRecord (id integer primary key autoincrement, eventYear integer, eventMonth integer, eventDay integer, type integer,content varchar(20),contentPlace varchar(20),userId varchar(20))");
        db.execSQL("create table physical (id integer primary key autoincrement, name varchar(20), fittime varchar(20), brief varchar(20), time varchar(20), html varchar(2000), monthtime varchar(20), status integer)");
        db.execSQL("create table examination (id integer primary key autoincrement, name varchar(20), fittime varchar(20), brief varchar(20), time varchar(20), html varchar(2000), monthtime varchar(20), status integer)");
        db.execSQL("create table vaccine (id integer primary key autoincrement, name varchar(20), fittime varchar(20), brief varchar(20), time varchar(20), html varchar(2000), monthtime varchar(20), status integer)");
        db.execSQL("create table tdHistoryRecord (id integer primary key autoincrement,time varchar(20),count integer)");
        db.execSQL("create table shopList (id integer primary key autoincrement,shopId integer,name varchar(100),sdesc varchar(1000),needcount varchar(20),type varchar(20),selFlag integer)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are separate ifs, not else-ifs, so an install at version 1 runs all three in
        // order and reaches version 4 in one call.
        if (oldVersion < 2) {
            // "if not exists" keeps this harmless when the table is already there.
            db.execSQL("create table if not exists eventRecord (id integer primary key autoincrement, eventYear integer, eventMonth integer, eventDay integer, type integer,content varchar(20),contentPlace varchar(20),userId varchar(20))");
        }
        if (oldVersion < 3) {
            // Errors are swallowed because the column may already exist; from version 1, the step
            // above has just created eventRecord with userId, so this ALTER fails and the upgrade
            // must still go on.
            try {
                db.execSQL("ALTER TABLE eventRecord ADD COLUMN userId varchar(20)");
            } catch (Exception ignored) {
            }
        }
        if (oldVersion < 4) {
            // Same definitions as in onCreate, guarded so a partly migrated database does not fail
            // here.
            db.execSQL("create table if not exists tdHistoryRecord (id integer primary key autoincrement,time varchar(20),count integer)");
            db.execSQL("create table if not exists shopList (id integer primary key autoincrement,shopId integer,name varchar(100),sdesc varchar(1000),needcount varchar(20),type varchar(20),selFlag integer)");
        }
    }
}
