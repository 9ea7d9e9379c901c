/*
 * Keeps the app's local SQLite records: period rows (mensRecord), daily event rows (eventRecord),
 * and simpler tables for likes, favorites, wiki favorites, love records, checklists, a shopping
 * list and a history log. A lazily created singleton finds an application context and builds a
 * MyDBHelper. Every handle passes through the inner accessor, so the first access creates the core
 * tables and adds the userId column. Period and event rows are split by the AppContext token:
 * without a token, queries match rows whose userId is null, blank or "0"; with one, only rows
 * equal to it. Period writes are clamped to fixed ranges and de-duplicated by start date, and
 * deletions leave 24-hour tombstones in shared preferences that a later bulk import skips.
 */
package com.jaldera.womanhelper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.bean.homeMens.MensFuzhurizhiData;
import com.jaldera.womanhelper.bean.toolShopList.Order;
import com.jaldera.womanhelper.bean.toolTodo.Examination;
import com.jaldera.womanhelper.bean.toolTodo.Physical;
import com.jaldera.womanhelper.bean.toolTodo.Vaccine;
import com.jaldera.womanhelper.bean.uploadMensData.mensDataDown.Datum;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance holds the helper and the per-instance flags. Callers reach it through getInstance,
 * which retries initialization on every call, so a context that appears later, through setContext
 * or AppContext.getInstance, is still attached.
 */
public class DbUtil {

    /**
     * Source of the token that stands in for the current user id, and the context passed to
     * AnalyticsTracker. While it is null, every partitioned period and event query targets
     * anonymous rows.
     */
    private AppContext appContext;
    /**
     * Always the application context (setContext calls getApplicationContext), so the singleton
     * does not pin a short-lived context passed by the caller.
     */
    private Context context;
    /**
     * Only getReadableDb, getWritableDb and ensureUserIsolationSchema touch this helper directly.
     * It is null until a context is known, and setContext replaces it on each call.
     */
    private MyDBHelper rawDbHelper;
    /**
     * Despite its name this is the inner accessor, not a helper. Public methods go through it, so
     * each handle request runs ensureDbReady and the one-time schema check before returning a
     * database.
     */
    private final DbHelperAccessor mMyDBHelper = new DbHelperAccessor();
    /**
     * Becomes true only after all four create-table statements and both column checks succeed. If
     * any step throws, it stays false and the next handle request tries again.
     */
    private boolean userIsolationSchemaChecked = false;

    /**
     * Re-entry guards for the two anonymous-bind routines. While one is true, a nested or
     * overlapping call for the same kind returns at once. Each routine resets its flag in finally.
     * These are plain fields with no lock of their own.
     */
    private boolean bindingAnonymousMensData = false;
    private boolean bindingAnonymousEventData = false;
    /**
     * The user id for which the last period bind finished or was skipped on purpose. A later
     * non-forced call with the same id returns without touching the database. The event
     * counterpart below is written but only used for logging.
     */
    private String lastMensBoundUserId = null;
    private String lastEventBoundUserId = null;
    /**
     * Shared-preferences key holding a JSON array of objects with "mensTime" and "ts" (the
     * millisecond timestamp at which the delete happened).
     */
    private static final String KEY_MENS_DELETE_TOMBSTONES = "mens_delete_tombstones_v1";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. A tombstone older than this no longer blocks a
     * re-import of the same start date.
     */
    private static final long MENS_DELETE_TOMBSTONE_TTL_MS = 24 * 60 * 60 * 1000L;
    /**
     * Upper bound on stored tombstones. Both writers stop copying entries once this many are held.
     */
    private static final int MENS_DELETE_TOMBSTONE_MAX_COUNT = 120;
    /**
     * Label used for anonymous rows in the recovery summary. It matches what
     * normalizeUserIdForSave writes for a missing id.
     */
    private static final String USER_ID_ANONYMOUS = "0";
    private static final String USER_ID_ANON_WHERE = "(userId is null or trim(userId)='' or userId='0')";
    /**
     * Period length (circle) is clamped to 10..120 days and bleeding length (days) to 1..15 by the
     * sanitize helpers below.
     */
    private static final int MENS_MIN_CIRCLE = 10;
    private static final int MENS_MAX_CIRCLE = 120;
    private static final int MENS_MIN_DAYS = 1;
    private static final int MENS_MAX_DAYS = 15;
    /**
     * isReasonableMensDate accepts years from 1990 to 2100 inclusive. Any stored or incoming date
     * outside that span is ignored or rejected.
     */
    private static final int MENS_MIN_YEAR = 1990;
    private static final int MENS_MAX_YEAR = 2100;

    /**
     * Creates the instance under a class lock on first use. On every call it also runs
     * ensureDbReady, but ignores the result, so an instance with no context can still come back;
     * its handle requests then throw IllegalStateException.
     */
    public static DbUtil getInstance() {
        if (util == null) {
            synchronized (DbUtil.class) {
                if (util == null) {
                    util = new DbUtil();
                }
            }
        }
        util.ensureDbReady();
        return util;
    }

    /**
     * Public static slot for the shared instance, filled by getInstance.
     */
    public static DbUtil util = null;

    /**
     * Can be called again at any time. Each call builds a new helper from the new context, and a
     * null context clears both the context and the helper.
     */
    public void setContext(Context paramContext, AppContext paramAppContext) {
        this.context = (paramContext == null ? null : paramContext.getApplicationContext());
        this.rawDbHelper = (this.context == null ? null : new MyDBHelper(this.context));
        this.appContext = paramAppContext;
    }

    /**
     * Returns true as soon as a helper exists. Otherwise it tries the AppContext singleton as both
     * the context and the token source, and builds the helper if a context is now known. It
     * returns false only when no context can be found at all.
     */
    private boolean ensureDbReady() {
        if (this.rawDbHelper != null) {
            return true;
        }
        if (this.context == null) {
            // Fallback for calls made before anyone called setContext. The application object
            // serves as both context and token provider.
            AppContext localAppContext = AppContext.getInstance();
            if (localAppContext != null) {
                setContext(localAppContext, localAppContext);
            }
        }
        // Builds the helper from whatever context is now known. If appContext is still missing but
        // the context is itself an AppContext, it reuses that object for token lookups.
        if (this.context != null) {
            this.rawDbHelper = new MyDBHelper(this.context);
            if ((this.appContext == null) && ((this.context instanceof AppContext)))
                this.appContext = ((AppContext) this.context);
            return true;
        }
        return false;
    }

    /**
     * The schema check runs before the helper opens the database, so every read through the
     * accessor sees tables that have the userId column.
     */
    private SQLiteDatabase getReadableDb() {
        if (!ensureDbReady())
            throw new IllegalStateException("DbUtil is not initialized");
        ensureUserIsolationSchema();
        return this.rawDbHelper.getReadableDatabase();
    }

    /**
     * Same order as the readable variant: readiness, then the schema check, then the handle. The
     * schema check itself always opens the database for writing.
     */
    private SQLiteDatabase getWritableDb() {
        if (!ensureDbReady())
            throw new IllegalStateException("DbUtil is not initialized");
        ensureUserIsolationSchema();
        return this.rawDbHelper.getWritableDatabase();
    }

    /**
     * Synchronized and run once per instance. "create table if not exists" leaves existing tables
     * untouched, so older databases whose mensRecord or eventRecord predate the userId column also
     * need the column checks that follow.
     */
    private synchronized void ensureUserIsolationSchema() {
        if (this.userIsolationSchemaChecked)
            return;
        if (this.rawDbHelper == null)
            return;
        SQLiteDatabase dbI = null;
        try {
            dbI = this.rawDbHelper.getWritableDatabase();
            dbI.execSQL("create table if not exists mensRecord (id integer primary key autoincrement, mensTime varchar(20), mensCircle integer, mensDays integer, age integer,mensEndTime varchar(20),userId varchar(20))");
            dbI.execSQL("create table if not exists eventRecord (id integer primary key autoincrement, eventYear integer, eventMonth integer, eventDay integer, type integer,content varchar(20),contentPlace varchar(20),userId varchar(20))");
            dbI.execSQL("create table if not exists tdHistoryRecord (id integer primary key autoincrement,time varchar(20),count integer)");
            dbI.execSQL("create table if not exists shopList (id integer primary key autoincrement,shopId integer,name varchar(100),sdesc varchar(1000),needcount varchar(20),type varchar(20),selFlag integer)");
            // An existing table does not gain columns from "create table if not exists", so the
            // column is added here. Rows that existed before it get null userId, which the
            // anonymous predicate treats as anonymous data.
            checkAndAddColumn(dbI, "mensRecord", "userId", "VARCHAR(20)");
            checkAndAddColumn(dbI, "eventRecord", "userId", "VARCHAR(20)");
            this.userIsolationSchemaChecked = true;
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (dbI != null)
                dbI.isOpen();
        }
    }

    /**
     * The login token doubles as the user id stored in userId. An empty token becomes null, so
     * every caller can test "not logged in" with a single StringUtils.isEmpty check.
     */
    private String getCurrentDbUserId() {
        if (this.appContext == null)
            return null;
        String userId = this.appContext.getToken();
        if (StringUtils.isEmpty(userId))
            return null;
        return userId;
    }

    /**
     * Separate entry point for period rows. Today it returns the same value as the event variant
     * below.
     */
    private String getCurrentMensUserId() {
        return getCurrentDbUserId();
    }

    private String getCurrentEventUserId() {
        return getCurrentDbUserId();
    }

    /**
     * Writes "0" for a missing id, so rows saved while logged out match the anonymous predicate
     * and can later be bound to a user.
     */
    private String normalizeUserIdForSave(String paramString) {
        if (StringUtils.isEmpty(paramString))
            return "0";
        return paramString;
    }

    /**
     * Non-forced bind: does nothing when logged out, when this user was already handled, or when
     * the user already owns period rows.
     */
    public void bindAnonymousMensDataToCurrentUser() {
        String userId = getCurrentMensUserId();
        if (StringUtils.isEmpty(userId))
            return;
        bindAnonymousMensDataToUserIfNeeded(userId, false);
    }

    /**
     * Forced bind: ignores the last-bound shortcut and the "user already has rows" skip, so
     * anonymous rows are merged even into a non-empty account.
     */
    public void bindAnonymousMensDataToCurrentUserForce() {
        String userId = getCurrentMensUserId();
        if (StringUtils.isEmpty(userId))
            return;
        bindAnonymousMensDataToUserIfNeeded(userId, true);
    }

    /**
     * Event counterpart. Event binding merges anonymous rows whenever any exist, forced or not.
     */
    public void bindAnonymousEventDataToCurrentUser() {
        String userId = getCurrentEventUserId();
        if (StringUtils.isEmpty(userId))
            return;
        bindAnonymousEventDataToUserIfNeeded(userId, false);
    }

    /**
     * Forced and non-forced event binds do the same database work; the flag only changes what gets
     * logged.
     */
    public void bindAnonymousEventDataToCurrentUserForce() {
        String userId = getCurrentEventUserId();
        if (StringUtils.isEmpty(userId))
            return;
        bindAnonymousEventDataToUserIfNeeded(userId, true);
    }

    /**
     * Returns 0 both when not initialized and on any error, so a caller cannot tell "none" from
     * "failed".
     */
    public long getAnonymousMensCount() {
        if (!ensureDbReady())
            return 0L;
        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getReadableDatabase();
            checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");
            // The predicate treats null, whitespace-only and "0" user ids as anonymous, matching
            // what normalizeUserIdForSave and ALTER TABLE leave behind.
            return queryMensCount(db, "userId is null or trim(userId)='' or userId='0'", null);
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (db != null)
                db.isOpen();
        }
        return 0L;
    }

    /**
     * Counts only rows whose userId equals the token. When logged out it returns 0 instead of
     * counting anonymous rows.
     */
    public long getCurrentUserMensCount() {
        if (!ensureDbReady())
            return 0L;
        String userId = getCurrentMensUserId();
        if (StringUtils.isEmpty(userId))
            return 0L;
        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getReadableDatabase();
            checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");
            return queryMensCount(db, "userId = ?", new String[]{userId});
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (db != null)
                db.isOpen();
        }
        return 0L;
    }

    /**
     * Lists period rows the current user could take over: anonymous rows plus rows owned by any
     * other user id, newest start first. Rows whose start date is missing, unparseable or outside
     * 1990..2100 are left out.
     */
    public ArrayList<Map<String, Object>> mensSelectRecoverableLocalDataForCurrentUser() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (!ensureDbReady())
            return list;
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId))
            return list;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = this.mMyDBHelper.getReadableDatabase();
            checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");
            // In SQL, "null <> ?" is null rather than true, so rows with null userId are caught
            // only by the anonymous branch of the OR. Both branches are needed.
            c = db.rawQuery("select id,mensTime,mensCircle,mensDays,age,mensEndTime,userId from mensRecord where (userId is null or trim(userId)='' or userId='0') or userId <> ? order by mensTime desc", new String[]{currentUserId});
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndexOrThrow("id"));
                    String mensTime = c.getString(c.getColumnIndexOrThrow("mensTime"));
                    // Inside do-while, continue jumps to the moveToNext condition, so a skipped
                    // row still advances the cursor and the loop cannot stall.
                    if (!isReasonableMensDate(mensTime))
                        continue;
                    int mensCircle = c.getInt(c.getColumnIndexOrThrow("mensCircle"));
                    int mensDays = c.getInt(c.getColumnIndexOrThrow("mensDays"));
                    int age = c.getInt(c.getColumnIndexOrThrow("age"));
                    String mensEndTime = c.getString(c.getColumnIndexOrThrow("mensEndTime"));
                    String rowUserId = c.getString(c.getColumnIndexOrThrow("userId"));
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", Integer.valueOf(id));
                    map.put("mensTime", mensTime);
                    map.put("mensCircle", Integer.valueOf(mensCircle));
                    map.put("mensDays", Integer.valueOf(mensDays));
                    map.put("age", Integer.valueOf(age));
                    map.put("mensEndTime", mensEndTime);
                    map.put("userId", rowUserId);
                    list.add(map);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed here on every path, including when rawQuery or a column lookup
            // throws partway through.
            if (c != null && !c.isClosed())
                c.close();
            if (db != null)
                db.isOpen();
        }
        return list;
    }

    /**
     * True only when logged in, the user owns at most one period row, and at least one foreign or
     * anonymous row has a valid date. For example, 1 own row and 3 valid foreign rows gives true;
     * 2 own rows gives false without querying further.
     */
    public boolean hasRecoverableMensDataForCurrentUser() {
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId))
            return false;
        if (getCurrentUserMensCount() > 1L)
            return false;
        ArrayList<Map<String, Object>> list = mensSelectRecoverableLocalDataForCurrentUser();
        return list.size() > 0;
    }

    /**
     * Builds count, earliest and latest start, and the set of source user ids for the recoverable
     * rows. The minimum and maximum use string comparison, which follows date order only for
     * fixed-width, year-first date strings.
     */
    public Map<String, Object> mensGetLocalRecoverySummary() {
        ArrayList<Map<String, Object>> list = mensSelectRecoverableLocalDataForCurrentUser();
        Map<String, Object> summary = new HashMap<String, Object>();
        summary.put("count", Integer.valueOf(list.size()));
        summary.put("minTime", "");
        summary.put("maxTime", "");
        summary.put("userIds", "");
        // With nothing to recover, the map still holds count 0 and empty strings, so callers can
        // read every key without null checks.
        if (list.size() == 0)
            return summary;

        String minTime = "";
        String maxTime = "";
        Set<String> userIdSet = new HashSet<String>();
        for (Map<String, Object> item : list) {
            // String.valueOf is safe here: the listing only keeps rows whose mensTime passed
            // isReasonableMensDate, so the value is never null.
            String mensTime = String.valueOf(item.get("mensTime"));
            if (StringUtils.isEmpty(minTime) || mensTime.compareTo(minTime) < 0)
                minTime = mensTime;
            if (StringUtils.isEmpty(maxTime) || mensTime.compareTo(maxTime) > 0)
                maxTime = mensTime;

            Object rawUserId = item.get("userId");
            // Null or blank source ids are reported as "0", so the set merges them with rows
            // already stored as "0".
            String userId = rawUserId == null ? "" : String.valueOf(rawUserId).trim();
            if (StringUtils.isEmpty(userId))
                userId = USER_ID_ANONYMOUS;
            userIdSet.add(userId);
        }
        summary.put("minTime", minTime);
        summary.put("maxTime", maxTime);
        // Stored as Set.toString, for example "[0, abc]". HashSet does not define an order, so the
        // order of ids in the text is not fixed.
        summary.put("userIds", userIdSet.toString());
        return summary;
    }

    /**
     * Reassigns every recoverable row with a valid date to the current user, then removes
     * same-start duplicates inside one transaction. Returns the number of rows updated, or 0 when
     * logged out, uninitialized, nothing qualifies, or an error occurs.
     */
    public int bindRecoverableMensDataToCurrentUser() {
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId))
            return 0;
        if (!ensureDbReady())
            return 0;
        SQLiteDatabase db = null;
        Cursor c = null;
        int updateCount = 0;
        try {
            db = this.mMyDBHelper.getWritableDatabase();
            checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");
            // Same selection as mensSelectRecoverableLocalDataForCurrentUser, so the rows moved
            // here are the rows the summary counted.
            c = db.rawQuery("select id,mensTime from mensRecord where (userId is null or trim(userId)='' or userId='0') or userId <> ?", new String[]{currentUserId});
            ArrayList<Integer> ids = new ArrayList<Integer>();
            if (c.moveToFirst()) {
                do {
                    String mensTime = c.getString(c.getColumnIndexOrThrow("mensTime"));
                    if (!isReasonableMensDate(mensTime))
                        continue;
                    ids.add(Integer.valueOf(c.getInt(c.getColumnIndexOrThrow("id"))));
                } while (c.moveToNext());
            }
            // Returning inside try still runs the outer finally, which closes the cursor.
            if (ids.size() == 0)
                return 0;
            // The updates and the duplicate cleanup commit together. If anything throws before
            // setTransactionSuccessful, endTransaction rolls all of them back.
            db.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                cv.put("userId", currentUserId);
                for (Integer id : ids) {
                    // One UPDATE per id. updateCount adds up the rows affected, at most one per
                    // id.
                    updateCount += db.update("mensRecord", cv, "id=?", new String[]{String.valueOf(id.intValue())});
                }
                // After reassignment, rows from other users may share a start date with the
                // current user's own rows. Only the highest id per mensTime survives, so the most
                // recently inserted copy wins.
                cleanupDuplicateMensByTime(db, currentUserId);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            Log.i("MensDataRecovery", "bind recoverable mens rows=" + updateCount);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed())
                c.close();
            if (db != null)
                db.isOpen();
        }
        return updateCount;
    }

    /**
     * Uses the same anonymous predicate as periods, in parentheses. Returns 0 when not initialized
     * or on error.
     */
    public long getAnonymousEventCount() {
        if (!ensureDbReady())
            return 0L;
        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getReadableDatabase();
            checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
            return queryEventCount(db, "(userId is null or trim(userId)='' or userId='0')", null);
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (db != null)
                db.isOpen();
        }
        return 0L;
    }

    /**
     * Counts only events owned by the token user. When logged out it returns 0.
     */
    public long getCurrentUserEventCount() {
        if (!ensureDbReady())
            return 0L;
        String userId = getCurrentEventUserId();
        if (StringUtils.isEmpty(userId))
            return 0L;
        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getReadableDatabase();
            checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
            return queryEventCount(db, "userId = ?", new String[]{userId});
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (db != null)
                db.isOpen();
        }
        return 0L;
    }

    /**
     * The predicate is pasted into the SQL, so callers pass fixed text and supply values only
     * through the argument array. An empty predicate counts the whole table. An error or empty
     * cursor yields 0.
     */
    private long queryMensCount(SQLiteDatabase paramSQLiteDatabase, String paramString,
                                String[] paramArrayOfString) {
        Cursor localCursor = null;
        try {
            String str = StringUtils.isEmpty(paramString)
                    ? "select count(*) from mensRecord"
                    : "select count(*) from mensRecord where " + paramString;
            localCursor = paramSQLiteDatabase.rawQuery(str, paramArrayOfString);
            if (localCursor.moveToFirst()) {
                long l = localCursor.getLong(0);
                return l;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (localCursor != null)
                if (!localCursor.isClosed()) {
                    localCursor.close();
                }
        }
        return 0;
    }

    /**
     * The order of checks matters. The cheap in-memory checks (empty id, readiness, same user
     * already bound, a bind already running) come before the guard flag is set. Once it is set,
     * the finally block is the only place it is cleared.
     */
    private void bindAnonymousMensDataToUserIfNeeded(String paramString, boolean paramBoolean) {
        if (StringUtils.isEmpty(paramString))
            return;
        if (!ensureDbReady())
            return;
        // A non-forced repeat for the same user skips everything. A login as a different user, or
        // a forced call, proceeds.
        if ((!paramBoolean) && (paramString.equals(this.lastMensBoundUserId)))
            return;
        if (this.bindingAnonymousMensData)
            return;
        this.bindingAnonymousMensData = true;

        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getWritableDatabase();
            checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");

            // With no anonymous rows there is nothing to merge. The user is recorded as bound so
            // later non-forced calls return early.
            long anonymousCount = queryMensCount(db,
                    "userId is null or trim(userId)='' or userId='0'", null);
            if (anonymousCount <= 0L) {
                this.lastMensBoundUserId = paramString;
                return;
            }

            // For a non-forced call, an account that already holds rows is not mixed with
            // anonymous data. The user is still marked as bound, so the decision is not repeated.
            long currentUserCount = queryMensCount(db, "userId = ?", new String[]{paramString});
            if ((!paramBoolean) && (currentUserCount > 0L)) {
                // 非强制绑定时，账号已有记录则不合并匿名记录
                Log.i("MensDataMigrate", "skip bind anonymous rows=" + anonymousCount
                        + ", because user already has rows=" + currentUserCount);
                this.lastMensBoundUserId = paramString;
                return;
            }

            ContentValues cv = new ContentValues();
            cv.put("userId", paramString);
            // Moves every anonymous row in a single UPDATE. Unlike the recovery bind, no duplicate
            // cleanup follows, so two rows with the same start date can remain for this user.
            int changeCount = db.update("mensRecord", cv,
                    "userId is null or trim(userId)='' or userId='0'", null);
            Log.i("MensDataMigrate", "bind anonymous mens rows=" + changeCount);
            this.lastMensBoundUserId = paramString;
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            // Cleared on every exit, including the early returns inside try, so a failed bind does
            // not block later attempts.
            this.bindingAnonymousMensData = false;
            if (db != null)
                db.isOpen();
        }
    }

    /**
     * Same contract as queryMensCount, applied to eventRecord.
     */
    private long queryEventCount(SQLiteDatabase paramSQLiteDatabase, String paramString,
                                 String[] paramArrayOfString) {
        Cursor localCursor = null;
        try {
            String str = StringUtils.isEmpty(paramString)
                    ? "select count(*) from eventRecord"
                    : "select count(*) from eventRecord where " + paramString;
            localCursor = paramSQLiteDatabase.rawQuery(str, paramArrayOfString);
            if (localCursor.moveToFirst()) {
                long l = localCursor.getLong(0);
                return l;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (localCursor != null)
                if (!localCursor.isClosed()) {
                    localCursor.close();
                }
        }
        return 0;
    }

    /**
     * Unlike the period bind, this has no last-user shortcut and no "user already has rows" skip.
     * Whenever anonymous events exist, they all move to the given user.
     */
    private void bindAnonymousEventDataToUserIfNeeded(String paramString, boolean paramBoolean) {
        if (StringUtils.isEmpty(paramString))
            return;
        if (!ensureDbReady())
            return;
        if (this.bindingAnonymousEventData)
            return;
        this.bindingAnonymousEventData = true;
        SQLiteDatabase db = null;
        try {
            db = this.mMyDBHelper.getWritableDatabase();
            checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");

            long anonymousCount = queryEventCount(db,
                    "(userId is null or trim(userId)='' or userId='0')", null);
            // No anonymous events means nothing to do. The user is still recorded so the re-bind
            // log below can recognize repeats.
            if (anonymousCount <= 0L) {
                this.lastEventBoundUserId = paramString;
                return;
            }

            // Only adds a log line when the same user is bound again. The update below runs either
            // way.
            if ((!paramBoolean) && (paramString.equals(this.lastEventBoundUserId))) {
                Log.i("EventDataMigrate", "re-bind anonymous event rows="
                        + anonymousCount);
            }

            ContentValues cv = new ContentValues();
            cv.put("userId", paramString);
            // The number of rows changed is not kept. Success is only visible through later event
            // counts.
            db.update("eventRecord", cv,
                    "(userId is null or trim(userId)='' or userId='0')", null);
            this.lastEventBoundUserId = paramString;
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            this.bindingAnonymousEventData = false;
            if (db != null)
                db.isOpen();
        }
    }

    /**
     * Appends a row with the given time and count. The handle comes from the readable accessor but
     * is used for an INSERT, and it is closed when done.
     */
    public void tdHistoryRecordInsert(String time, int count) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL(
                "insert into tdHistoryRecord(time,count) values(?,?)",
                new Object[]{time, count});
        db.close();
    }

    // 赞审核
    public List<Map<String, String>> zanSelect(String tid) {
        // Returns one map per row with the third column (index 2) under "type". The insert below
        // writes tid, type, time, so the result depends on that column order. An unknown tid gives
        // an empty list.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db
                .rawQuery("select * from zanStatus where tid = ?", new String[]{tid});
        if (cursor.moveToFirst()) {
            // moveToFirst positions on row 0, and the loop then calls moveToNext exactly getCount
            // times, the last call simply running past the end.
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String type = cursor.getString(2);
                map.put("type", type);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Adds a row for tid without checking for an existing one, so repeated inserts give several
     * rows that zanSelect returns together.
     */
    public void zanInsert(String tid, String type, String addTime) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL(
                "insert into zanStatus(tid, type, time) values(?,?,?)",
                new Object[]{tid, type, addTime});
        db.close();
    }

    /**
     * Updates every row with this tid. A tid with no row changes nothing and gives no error.
     */
    public void zanUpdate(String tid, String type, String time) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update zanStatus set type = ?, time = ? where tid = ? ",
                new Object[]{type, time, tid});
        db.close();
    }

    /**
     * Returns the number of rows removed, 0 when the tid was not present.
     */
    public int zanDelete(String tid) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        int result = db.delete("zanStatus",
                "tid=?",
                new String[]{tid});
        db.close();
        return result;
    }

    // 收藏审核
    public List<Map<String, String>> collectSelect(String tid) {
        // Same shape as zanSelect but on collectStatus: column index 2 goes under "type", one map
        // per row.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from collectStatus where tid = ?",
                new String[]{tid});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String type = cursor.getString(2);
                map.put("type", type);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Appends without checking for duplicates, so callers decide between insert and update,
     * usually by calling collectSelect first.
     */
    public void collectInsert(String tid, String type, String addTime) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL(
                "insert into collectStatus(tid, type, time) values(?,?,?)",
                new Object[]{tid, type, addTime});
        db.close();
    }

    /**
     * Rewrites type and time on every collectStatus row with this tid.
     */
    public void collectUpdate(String tid, String type, String time) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update collectStatus set type = ?, time = ? where tid = ? ",
                new Object[]{type, time, tid});
        db.close();
    }

    /**
     * Returns how many collectStatus rows were deleted.
     */
    public int collectDelete(String tid) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        int result = db.delete("collectStatus",
                "tid=?",
                new String[]{tid});
        db.close();
        return result;
    }

    // 百科收藏审核
    public List<Map<String, String>> wikiSelect(String id) {
        // Looks up wiki favorites by tid and returns only column index 2 as "type". The paged
        // overload below returns the full row.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from wikiCollect where tid = ?",
                new String[]{id});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String type = cursor.getString(2);
                map.put("type", type);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Stores the seven values in the listed column order. The paged wikiSelect reads them back by
     * position 1 to 7 under the same key names.
     */
    public void wikiInsert(String tid, String type, String addTime, String title,
                           String pregtime, String looknum, String imageurl) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL(
                "insert into wikiCollect(tid, type,time,title,pregtime,looknum,imageurl) values(?,?,?,?,?,?,?)",
                new Object[]{tid, type, addTime, title, pregtime, looknum,
                        imageurl});
        db.close();
    }

    /**
     * Changes only type and time. Title, image and the other display fields stay as first
     * inserted.
     */
    public void wikiUpdate(String tid, String type, String addTime) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update wikiCollect set type = ?, time = ? where tid = ? ",
                new Object[]{type, addTime, tid});
        db.close();
    }

    /**
     * Deletes all rows for the tid and returns the count.
     */
    public int wikiDelete(String tid) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        int result = db.delete("wikiCollect",
                "tid=?",
                new String[]{tid});
        db.close();
        return result;
    }

    /**
     * Pages newest-first by id using "limit offset,count". The page values are bound as strings,
     * and SQLite converts them to integers for the LIMIT clause. For example, start "20" with
     * count "10" returns rows 21 to 30 of the descending list.
     */
    public ArrayList<Map<String, String>> wikiSelect(String start, String count) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db
                .rawQuery(
                        "select * from wikiCollect order by id desc limit ?,?",
                        new String[]{start, count});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(1);
                String type = cursor.getString(2);
                String addTime = cursor.getString(3);
                String title = cursor.getString(4);
                String preg = cursor.getString(5);
                String look = cursor.getString(6);
                String imgurl = cursor.getString(7);
                map.put("tid", id);
                map.put("type", type);
                map.put("time", addTime);
                map.put("title", title);
                map.put("pregtime", preg);
                map.put("looknum", look);
                map.put("imageurl", imgurl);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Appends one row per call. Several rows for the same day are possible, and loveSelect with a
     * date returns all of them, newest id first.
     */
    public void loveInsert(int loveyear, int lovemonth,
                           int loveday, int lovetype) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL(
                "insert into loveRecord(loveYear,loveMonth,loveDay,loveType) values(?,?,?,?)",
                new Object[]{loveyear, lovemonth, loveday, lovetype});
        db.close();
    }

    /**
     * The day is matched on all three parts, passed as strings. It returns the number of rows
     * deleted.
     */
    public int loveDelete(int loveyear, int lovemonth, int loveday) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        int result = db.delete("loveRecord", "loveYear=?"
                        + " and loveMonth=?" + " and loveDay=?",
                new String[]{"" + loveyear, "" + lovemonth,
                        "" + loveday});
        db.close();
        return result;
    }

    // 必需通过这三个参数来修改
    public void loveUpdate(int loveyear, int lovemonth, int loveday,
                           int lovetype) {
        // Sets loveType on every row of that day.
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update loveRecord set loveType = ? where loveYear = ? and loveMonth = ? and loveDay = ? ",
                new Object[]{lovetype, loveyear, lovemonth, loveday});
        db.close();
    }

    // 必需通过这三个参数来查询
    public ArrayList<Map<String, Integer>> loveSelect(int loveyear, int lovemonth, int loveday) {
        // Returns only id (column 0) and loveType (column 4) for rows on that exact day, newest
        // first.
        ArrayList<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db
                .rawQuery(
                        "select * from loveRecord where loveYear = ? and loveMonth = ? and loveDay = ? order by id desc",
                        new String[]{"" + loveyear, "" + lovemonth,
                                "" + loveday});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Integer> map = new HashMap<String, Integer>();
                int id = cursor.getInt(0);
                int type = cursor.getInt(4);
                map.put("id", id);
                map.put("loveType", type);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    // 查询全部
    public ArrayList<Map<String, Integer>> loveSelect() {
        // Lists every love record newest first as year, month, day and type taken from columns 1
        // to 4. The id is not included.
        ArrayList<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from loveRecord order by id desc",
                new String[]{});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Integer> map = new HashMap<String, Integer>();
                int year = cursor.getInt(1);
                int month = cursor.getInt(2);
                int day = cursor.getInt(3);
                int type = cursor.getInt(4);
                map.put("loveYear", year);
                map.put("loveMonth", month);
                map.put("loveDay", day);
                map.put("loveType", type);
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    public void checkAndAddColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        boolean columnExists = false;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String existingColumnName = cursor.getString(cursor.getColumnIndex("name"));
                if (columnName.equals(existingColumnName)) {
                    columnExists = true;
                    break;
                }
            }
            cursor.close();
        }
        if (!columnExists) {
            // Column does not exist, add it
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
        }
    }

    /**
     * The new entry goes first, then older entries are copied after it. An older entry is dropped
     * if it is malformed, older than 24 hours, or has the same start date. The array is capped at
     * 120 entries, so the stored list runs newest first. Errors, including failures while
     * tracking, are swallowed, so deletes never fail because of this step.
     */
    private void markMensDeleteTombstone(String mensTime) {
        if (StringUtils.isEmpty(mensTime))
            return;
        try {
            long now = System.currentTimeMillis();
            JSONArray newTombstones = new JSONArray();
            JSONObject newTombstone = new JSONObject();
            newTombstone.put("mensTime", mensTime);
            newTombstone.put("ts", now);
            newTombstones.put(newTombstone);

            JSONArray oldTombstones = getRawMensDeleteTombstones();
            for (int i = 0; i < oldTombstones.length(); i++) {
                // The cap counts the new entry, so at most 119 older entries survive. For example,
                // 150 stored entries shrink to 120 in total.
                if (newTombstones.length() >= MENS_DELETE_TOMBSTONE_MAX_COUNT)
                    break;
                JSONObject item = oldTombstones.optJSONObject(i);
                if (item == null)
                    continue;
                long ts = item.optLong("ts");
                String oldMensTime = item.optString("mensTime");
                if (StringUtils.isEmpty(oldMensTime))
                    continue;
                // optLong returns 0 for a missing "ts", which makes now - ts huge, so an entry
                // without a timestamp is always treated as expired.
                if (now - ts > MENS_DELETE_TOMBSTONE_TTL_MS)
                    continue;
                // Re-deleting the same start date replaces its old tombstone instead of adding a
                // second one. The fresh timestamp restarts its 24-hour window.
                if (mensTime.equals(oldMensTime))
                    continue;
                newTombstones.put(item);
            }

            // The whole array is rewritten on every call. Analytics then records the date and the
            // new length.
            SharedPreUtil.getInstance().saveToSharedSmall(KEY_MENS_DELETE_TOMBSTONES, newTombstones.toString());
            AppContext appContext = this.appContext;
            if (appContext != null) {
                AnalyticsTracker.event(appContext, "mens_delete_tombstone_mark",
                        "mensTime=" + mensTime + ",count=" + newTombstones.length());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A missing or corrupt stored value gives an empty array, so callers never have to handle a
     * JSON parse error.
     */
    private JSONArray getRawMensDeleteTombstones() {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(KEY_MENS_DELETE_TOMBSTONES);
        if (StringUtils.isEmpty(raw)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(raw);
        } catch (Exception ignored) {
            return new JSONArray();
        }
    }

    /**
     * Returns the start dates with a live tombstone. On the way it drops null, blank, expired and
     * repeated entries, and the first occurrence wins, which is the newest because
     * markMensDeleteTombstone writes newest first. Storage is rewritten only when such an entry
     * was dropped.
     */
    private Set<String> getValidMensDeleteTombstoneTimes() {
        Set<String> times = new HashSet<String>();
        long now = System.currentTimeMillis();
        JSONArray oldTombstones = getRawMensDeleteTombstones();
        JSONArray keepTombstones = new JSONArray();
        boolean changed = false;

        for (int i = 0; i < oldTombstones.length(); i++) {
            if (keepTombstones.length() >= MENS_DELETE_TOMBSTONE_MAX_COUNT) {
                break;
            }
            JSONObject item = oldTombstones.optJSONObject(i);
            if (item == null) {
                changed = true;
                continue;
            }
            String mensTime = item.optString("mensTime");
            long ts = item.optLong("ts");
            if (StringUtils.isEmpty(mensTime) || now - ts > MENS_DELETE_TOMBSTONE_TTL_MS) {
                changed = true;
                continue;
            }
            if (times.contains(mensTime)) {
                changed = true;
                continue;
            }
            times.add(mensTime);
            keepTombstones.put(item);
        }

        // Skipping the write when nothing changed avoids a shared-preferences write on every
        // import that finds a clean list.
        if (changed) {
            SharedPreUtil.getInstance().saveToSharedSmall(KEY_MENS_DELETE_TOMBSTONES, keepTombstones.toString());
        }
        return times;
    }

    /**
     * Finds the start dates of the given ids, but only within the caller's partition: anonymous
     * when the id is empty, otherwise that user. Ids owned by someone else produce no date and so
     * no tombstone.
     */
    private List<String> queryMensTimesByIds(SQLiteDatabase db, ArrayList<Integer> ids, String currentUserId) {
        List<String> mensTimes = new ArrayList<String>();
        if (ids == null || ids.isEmpty())
            return mensTimes;

        // Builds one placeholder per id. For example, three ids give "?,?,?" and four arguments:
        // the ids in order, with the user id last when one is set.
        StringBuilder placeholder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0)
                placeholder.append(',');
            placeholder.append('?');
        }
        ArrayList<String> args = new ArrayList<String>();
        for (Integer id : ids) {
            args.add(String.valueOf(id));
        }

        String sql;
        if (StringUtils.isEmpty(currentUserId)) {
            sql = "select mensTime from mensRecord where id in (" + placeholder + ") and (userId is null or trim(userId)='' or userId='0')";
        } else {
            sql = "select mensTime from mensRecord where id in (" + placeholder + ") and userId=?";
            args.add(currentUserId);
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                do {
                    String mensTime = cursor.getString(0);
                    if (!StringUtils.isEmpty(mensTime)) {
                        mensTimes.add(mensTime);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return mensTimes;
    }

    /**
     * Parses with StringUtils.getDateFromStr and checks only the year. For example, a date in 1989
     * or 2101 is rejected, while any parseable date in 1990..2100 passes.
     */
    private boolean isReasonableMensDate(String mensTime) {
        if (StringUtils.isEmpty(mensTime))
            return false;
        Date date = StringUtils.getDateFromStr(mensTime);
        if (date == null)
            return false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        return year >= MENS_MIN_YEAR && year <= MENS_MAX_YEAR;
    }

    /**
     * Zero or a negative count becomes 5. Larger counts are capped at 15. For example: 0 gives 5,
     * 7 stays 7, 20 gives 15.
     */
    private int sanitizeMensDays(int days) {
        if (days < MENS_MIN_DAYS)
            return 5;
        return Math.min(days, MENS_MAX_DAYS);
    }

    /**
     * The lower bound grows with the bleeding length so a period always exceeds it by at least 5
     * days. For example, days 7 gives a minimum of max(10, 12) = 12, so a circle of 10 becomes 12
     * and a circle of 200 becomes 120.
     */
    private int sanitizeMensCircle(int circle, int days) {
        int minCircle = Math.max(MENS_MIN_CIRCLE, days + 5);
        if (circle < minCircle)
            return minCircle;
        return Math.min(circle, MENS_MAX_CIRCLE);
    }

    /**
     * The end is the start plus the StringUtils.getSecondFromDay offset for circle - 1 days,
     * formatted again as a date string. For example, with circle 28 the end is 27 days after the
     * start, the day before the next expected start. An unparseable start is returned unchanged.
     */
    private String buildMensEndTimeFromStart(String mensTime, int circle) {
        Date date = StringUtils.getDateFromStr(mensTime);
        if (date == null)
            return mensTime;
        long endMillis = date.getTime() + StringUtils.getSecondFromDay(circle - 1);
        return StringUtils.getYyyyMmDdFromSecond(endMillis);
    }

    /**
     * Keeps the caller's end date only if it has a valid year, does not fall before the start, and
     * spans 10 to 120 days counted inclusively. Otherwise it falls back to the end computed from
     * the sanitized circle.
     */
    private String sanitizeMensEndTime(String mensTime, String mensEndTime, int circle) {
        String autoEndTime = buildMensEndTimeFromStart(mensTime, circle);
        if (!isReasonableMensDate(mensEndTime))
            return autoEndTime;
        Date startDate = StringUtils.getDateFromStr(mensTime);
        Date endDate = StringUtils.getDateFromStr(mensEndTime);
        if (startDate == null || endDate == null || endDate.before(startDate))
            return autoEndTime;
        // The + 1 makes the span inclusive. An end 28 days after the start counts as 29, which
        // falls in 10..120, so that end is kept.
        long diffDays = StringUtils.getDayFromSecond(endDate.getTime() - startDate.getTime()) + 1L;
        if (diffDays < MENS_MIN_CIRCLE || diffDays > MENS_MAX_CIRCLE)
            return autoEndTime;
        return mensEndTime;
    }

    /**
     * Compares the parsed date with today's value from StringUtils.getCurrentTimeType(1), parsed
     * the same way. If either fails to parse, the date is not treated as future, so strict inserts
     * are not blocked on that ground.
     */
    private boolean isAfterToday(String mensTime) {
        Date mensDate = StringUtils.getDateFromStr(mensTime);
        Date today = StringUtils.getDateFromStr(StringUtils.getCurrentTimeType(1));
        if (mensDate == null || today == null)
            return false;
        return mensDate.after(today);
    }

    /**
     * Uses SQLite julianday to find the same partition's stored start date closest to mensTime
     * within maxDayDiff days. Returns "" when none qualifies or the query fails. With maxDayDiff
     * 2, rows 2 days away match and rows 3 days away do not.
     */
    private String findNearMensTime(SQLiteDatabase db, String mensTime, String userId, int maxDayDiff) {
        Cursor cursor = null;
        try {
            String sql;
            if (StringUtils.isEmpty(userId)) {
                sql = "select mensTime from mensRecord "
                        + "where (userId is null or trim(userId)='' or userId='0') "
                        + "and abs(julianday(mensTime)-julianday(?))<=? "
                        + "order by abs(julianday(mensTime)-julianday(?)) asc limit 1";
                // mensTime is bound twice, once for the distance filter and once for ordering by
                // distance, so the argument list must keep this order.
                cursor = db.rawQuery(sql, new String[]{mensTime, String.valueOf(maxDayDiff), mensTime});
            } else {
                sql = "select mensTime from mensRecord "
                        + "where userId=? "
                        + "and abs(julianday(mensTime)-julianday(?))<=? "
                        + "order by abs(julianday(mensTime)-julianday(?)) asc limit 1";
                cursor = db.rawQuery(sql, new String[]{userId, mensTime, String.valueOf(maxDayDiff), mensTime});
            }
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return "";
    }

    /**
     * Tests for a row with exactly this start date in the given partition. A query error counts as
     * "not found", which sends upsertMensByTime down its insert branch.
     */
    private boolean existsMensTimeExact(SQLiteDatabase db, String mensTime, String userId) {
        Cursor cursor = null;
        try {
            if (StringUtils.isEmpty(userId)) {
                cursor = db.rawQuery(
                        "select id from mensRecord where mensTime=? and (userId is null or trim(userId)='' or userId='0') limit 1",
                        new String[]{mensTime});
            } else {
                cursor = db.rawQuery(
                        "select id from mensRecord where mensTime=? and userId=? limit 1",
                        new String[]{mensTime, userId});
            }
            return cursor != null && cursor.moveToFirst();
        } catch (Exception ignored) {
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Updates the row with this exact start date if it exists, otherwise inserts a new one.
     * rawUserId chooses the partition to search, and saveUserId is the value written.
     */
    private void upsertMensByTime(SQLiteDatabase db,
                                  String mensTime,
                                  int circle,
                                  int days,
                                  int age,
                                  String mensEndTime,
                                  String rawUserId,
                                  String saveUserId) {
        if (existsMensTimeExact(db, mensTime, rawUserId)) {
            // The anonymous update also sets userId to saveUserId ("0"), so rows that held null or
            // blank become the stored anonymous value.
            if (StringUtils.isEmpty(rawUserId)) {
                db.execSQL(
                        "update mensRecord set mensCircle=?,mensDays=?,age=?,mensEndTime=?,userId=? where mensTime=? and (userId is null or trim(userId)='' or userId='0')",
                        new Object[]{circle, days, age, mensEndTime, saveUserId, mensTime});
            } else {
                db.execSQL(
                        "update mensRecord set mensCircle=?,mensDays=?,age=?,mensEndTime=? where mensTime=? and userId=?",
                        new Object[]{circle, days, age, mensEndTime, mensTime, rawUserId});
            }
            return;
        }
        db.execSQL(
                "insert into mensRecord(mensTime,mensCircle,mensDays,age,mensEndTime,userId) values(?,?,?,?,?,?)",
                new Object[]{mensTime, circle, days, age, mensEndTime, saveUserId});
    }

    /**
     * Within one partition, deletes every row whose id is not the largest for its start date. For
     * example, ids 4 and 9 with the same mensTime leave only 9. Errors are swallowed, so a failed
     * cleanup leaves duplicates without aborting the caller's transaction.
     */
    private void cleanupDuplicateMensByTime(SQLiteDatabase db, String rawUserId) {
        try {
            if (StringUtils.isEmpty(rawUserId)) {
                db.execSQL(
                        "delete from mensRecord where (userId is null or trim(userId)='' or userId='0') "
                                + "and id not in (select max(id) from mensRecord "
                                + "where (userId is null or trim(userId)='' or userId='0') group by mensTime)");
            } else {
                db.execSQL(
                        "delete from mensRecord where userId=? and id not in "
                                + "(select max(id) from mensRecord where userId=? group by mensTime)",
                        new Object[]{rawUserId, rawUserId});
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Non-strict insert: a start within two days of an existing one replaces that row instead of
     * adding a new one.
     */
    public void mensInsert(String mensTime, int circle, int days, int theAge, String mensEndTime, String userId) {
        mensInsert(mensTime, circle, days, theAge, mensEndTime, userId, false);
    }

    /**
     * 与 mensInsert(..., strictOverlap=true) 相同的展开重叠判定（不写入）。
     */
    public boolean mensBleedOverlapsExisting(String mensTime, int days) {
        // An empty or unparseable start cannot overlap anything and returns false, matching the
        // checks mensInsert runs first.
        if (StringUtils.isEmpty(mensTime))
            return false;
        Date insertDate = StringUtils.getDateFromStr(mensTime);
        if (insertDate == null)
            return false;
        // Bleeding covers the closed interval from the start to start + (days - 1). For example,
        // days 5 covers the start day and the four days after it.
        long insertStart = insertDate.getTime();
        int insertDays = Math.max(1, sanitizeMensDays(days));
        long insertEnd = insertStart + StringUtils.getSecondFromDay(insertDays - 1);

        // Compares only against the current partition as returned by mensSelectAllData. A row with
        // exactly the same start is skipped, because re-saving the same period is not an overlap.
        ArrayList<Map<String, Object>> allData = mensSelectAllData();
        for (int i = 0; i < allData.size(); i++) {
            Map<String, Object> item = allData.get(i);
            if (item == null)
                continue;
            String otherStartTime = String.valueOf(item.get("mensTime")).trim();
            if (otherStartTime.equals(mensTime))
                continue;
            Date otherDate = StringUtils.getDateFromStr(otherStartTime);
            if (otherDate == null)
                continue;
            long otherStart = otherDate.getTime();
            // Stored lengths go through the same sanitizing, so a stored 0 counts as 5 days, just
            // as an incoming 0 would.
            int otherDays = Math.max(1, sanitizeMensDays(StringUtils.getIntFromString(String.valueOf(item.get("mensDays")))));
            long otherEnd = otherStart + StringUtils.getSecondFromDay(otherDays - 1);
            // Closed intervals overlap when each starts on or before the other's end. For example,
            // days 10..14 and a record starting on day 14 overlap, while one starting on day 15
            // does not.
            if (insertStart <= otherEnd && otherStart <= insertEnd)
                return true;
        }
        return false;
    }

    /**
     * @param strictOverlap 为 true 时：未来日期不写入；与已有展开日重叠则不写入。
     * @return 已成功写入返回 true；因校验拒绝或重叠返回 false
     */
    public boolean mensInsert(String mensTime, int circle, int days, int theAge, String mensEndTime, String userId, boolean strictOverlap) {
        // Validation runs in order: start date, future check (strict only), then days, circle and
        // end. Circle depends on sanitized days, and the end depends on sanitized circle, so the
        // order cannot change.
        if (!isReasonableMensDate(mensTime))
            return false;
        if (strictOverlap && isAfterToday(mensTime))
            return false;
        int safeDays = sanitizeMensDays(days);
        int safeCircle = sanitizeMensCircle(circle, safeDays);
        String safeEndTime = sanitizeMensEndTime(mensTime, mensEndTime, safeCircle);
        // A computed end can still fall outside 1990..2100 when the start is near a year limit.
        // For example, a late-2100 start plus a long circle lands in 2101 and is rejected.
        if (!isReasonableMensDate(safeEndTime))
            return false;
        // The overlap test uses the sanitized days, the same length that would be stored.
        if (strictOverlap && mensBleedOverlapsExisting(mensTime, safeDays)) {
            return false;
        }
        // The partition comes from the userId argument, not the token. rawUserId is null for a
        // blank id and selects anonymous rows; saveUserId is the value written, "0" in that case.
        String rawUserId = StringUtils.isEmpty(userId) ? null : userId;
        String saveUserId = normalizeUserIdForSave(rawUserId);
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");

        // Outside strict mode, a stored start within ±2 days is treated as the same period. That
        // row is rewritten, including its start date, and the method returns before duplicate
        // cleanup. For example, a stored start on day 3 and a new start on day 5 moves the row to
        // day 5.
        if (!strictOverlap) {
            // +/-2 天内视为同一条经期
            String nearMensTime = findNearMensTime(db, mensTime, rawUserId, 2);
            if (!StringUtils.isEmpty(nearMensTime)) {
                if (StringUtils.isEmpty(rawUserId)) {
                    db.execSQL(
                            "update mensRecord set mensTime=?,mensCircle=?,mensDays=?,age=?,mensEndTime=? where mensTime=? and (userId is null or trim(userId)='' or userId='0')",
                            new Object[]{mensTime, safeCircle, safeDays, theAge, safeEndTime, nearMensTime});
                } else {
                    db.execSQL(
                            "update mensRecord set mensTime=?,mensCircle=?,mensDays=?,age=?,mensEndTime=? where mensTime=? and userId=?",
                            new Object[]{mensTime, safeCircle, safeDays, theAge, safeEndTime, nearMensTime, rawUserId});
                }
                return true;
            }
        }

        // No near match, or strict mode: update the exact date or insert, then keep one row per
        // start date in this partition.
        upsertMensByTime(db, mensTime, safeCircle, safeDays, theAge, safeEndTime, rawUserId, saveUserId);
        cleanupDuplicateMensByTime(db, rawUserId);
        return true;
    }

    /**
     * Deletes only within the current partition, anonymous when logged out. A tombstone is written
     * only when a row was removed, so deleting an unknown date leaves the blocking list alone.
     */
    public int mensDelete(String mensTime) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        int effects;
        if (StringUtils.isEmpty(currentUserId)) {
            effects = db.delete("mensRecord",
                    "mensTime=? and (userId is null or trim(userId)='' or userId='0')",
                    new String[]{mensTime});
        } else {
            effects = db.delete("mensRecord",
                    "mensTime=? and userId=?",
                    new String[]{mensTime, currentUserId});
        }
        if (effects > 0) {
            markMensDeleteTombstone(mensTime);
        }
        return effects;
    }

    /**
     * Reads the start dates before deleting, because once the rows are gone their dates can no
     * longer be looked up for tombstones. Ids outside the current partition are neither deleted
     * nor tombstoned.
     */
    public void mensDelete(ArrayList<Integer> theIds) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        List<String> needTombstone = queryMensTimesByIds(db, theIds, currentUserId);
        db.beginTransaction();
        try {
            for (Integer bItem : theIds) {
                int theId = bItem.intValue();
                String str = "" + theId;
                if (StringUtils.isEmpty(currentUserId)) {
                    db.delete(
                            "mensRecord",
                            "id=? and (userId is null or trim(userId)='' or userId='0')",
                            new String[]{str});
                } else {
                    db.delete("mensRecord",
                            "id=? and userId=?",
                            new String[]{str, currentUserId});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Tombstones are written after the transaction ends, one per start date found earlier.
            db.endTransaction();
        }
        for (String mensTime : needTombstone) {
            markMensDeleteTombstone(mensTime);
        }
    }

    /**
     * Validates both dates and sanitizes days, circle and end like mensInsert. It then moves the
     * row with the old start to the new values within the current partition. Invalid input returns
     * silently without writing anything.
     */
    public void mensUpdate(String mensTime, String NewMensTime, int mensCircle, int mensDays, String mensEndTime) {
        if (!isReasonableMensDate(mensTime) || !isReasonableMensDate(NewMensTime))
            return;
        int safeDays = sanitizeMensDays(mensDays);
        int safeCircle = sanitizeMensCircle(mensCircle, safeDays);
        String safeEndTime = sanitizeMensEndTime(NewMensTime, mensEndTime, safeCircle);
        if (!isReasonableMensDate(safeEndTime))
            return;

        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update mensRecord set mensTime = ?,mensCircle=?,mensDays=?,mensEndTime=? where mensTime = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{NewMensTime, safeCircle, safeDays, safeEndTime, mensTime});
            return;
        }
        db.execSQL(
                "update mensRecord set mensTime = ?,mensCircle=?,mensDays=?,mensEndTime=? where mensTime = ? and userId = ?",
                new Object[]{NewMensTime, safeCircle, safeDays, safeEndTime, mensTime, currentUserId});
    }

    /**
     * Same validation as above, but the stored end date and age are left as they are.
     */
    public void mensUpdate(String mensTime, String NewMensTime, int mensCircle, int mensDays) {
        if (!isReasonableMensDate(mensTime) || !isReasonableMensDate(NewMensTime))
            return;
        int safeDays = sanitizeMensDays(mensDays);
        int safeCircle = sanitizeMensCircle(mensCircle, safeDays);
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update mensRecord set mensTime = ?,mensCircle=?,mensDays=? where mensTime = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{NewMensTime, safeCircle, safeDays, mensTime});
            return;
        }
        db.execSQL(
                "update mensRecord set mensTime = ?,mensCircle=?,mensDays=? where mensTime = ? and userId = ?",
                new Object[]{NewMensTime, safeCircle, safeDays, mensTime, currentUserId});
    }

    /**
     * Writes circle and end exactly as given. Unlike the overloads above, it does not validate or
     * sanitize.
     */
    public void mensUpdate(String mensTime, int mensCircle, String mensEndTime) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update mensRecord set mensCircle=?,mensEndTime=? where mensTime = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{mensCircle, mensEndTime, mensTime});
            return;
        }
        db.execSQL(
                "update mensRecord set mensCircle=?,mensEndTime=? where mensTime = ? and userId = ?",
                new Object[]{mensCircle, mensEndTime, mensTime, currentUserId});
    }

    /**
     * Writes the bleeding length exactly as given. A value outside 1..15 is stored unchanged.
     */
    public void mensUpdate(String mensTime, int mensDays) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update mensRecord set mensDays=? where mensTime = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{mensDays, mensTime});
            return;
        }
        db.execSQL(
                "update mensRecord set mensDays=? where mensTime = ? and userId = ?",
                new Object[]{mensDays, mensTime, currentUserId});
    }

    /**
     * Rewrites all editable fields, including age, with the raw values. No range checks or
     * end-date recomputation are applied.
     */
    public void mensUpdate(String mensTime, String NewMensTime, int mensCircle, int mensDays, int theAge, String mensEndTime) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update mensRecord set mensTime = ?,mensCircle=?,mensDays=?,age=?,mensEndTime=? where mensTime = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{NewMensTime, mensCircle, mensDays, theAge, mensEndTime, mensTime});
            return;
        }
        db.execSQL(
                "update mensRecord set mensTime = ?,mensCircle=?,mensDays=?,age=?,mensEndTime=? where mensTime = ? and userId = ?",
                new Object[]{NewMensTime, mensCircle, mensDays, theAge, mensEndTime, mensTime, currentUserId});
    }

    /**
     * Reads columns 0 to 5 by position, in the order the create statement gives them (id,
     * mensTime, mensCircle, mensDays, age, mensEndTime). userId is either last or appended last by
     * ALTER TABLE, so these positions stay correct.
     */
    public ArrayList<Map<String, Object>> mensSelect(String mensTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime = ? and (userId is null or trim(userId)='' or userId='0') order by id desc",
                    new String[]{mensTime});
        } else {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime = ? and userId = ? order by id desc",
                    new String[]{mensTime, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String mensTimes = cursor.getString(1);
                int mensCircle = cursor.getInt(2);
                int mensDays = cursor.getInt(3);
                int theAge = cursor.getInt(4);
                String mensEndTime = cursor.getString(5);
                map.put("id", id);
                map.put("mensTime", mensTimes);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * 获取最新的20条数据
     *
     */
    public ArrayList<Map<String, Object>> mensSelectLast() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // Unlike most readers here, this returns an empty list instead of throwing when no context
        // is available.
        if (!ensureDbReady())
            return list;
        // Up to 20 rows, latest start first. mensTime is text, so this follows date order only for
        // fixed-width, year-first strings.
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from mensRecord where (userId is null or trim(userId)='' or userId='0') order by mensTime desc LIMIT 20",
                    null);
        } else {
            cursor = db.rawQuery(
                    "select * from mensRecord where userId = ? order by mensTime desc LIMIT 20",
                    new String[]{currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String mensTime = cursor.getString(1);
                int mensCircle = cursor.getInt(2);
                int mensDays = cursor.getInt(3);
                int theAge = cursor.getInt(4);
                String mensEndTime = cursor.getString(5);
                map.put("id", id);
                map.put("mensTime", mensTime);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    // 获取上一条数据
    public ArrayList<Map<String, Object>> mensSelectPre(String mensTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            // The strictly earlier record closest to mensTime. The record on that exact date is
            // excluded, unlike mensSelectPreHome.
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime < ? and (userId is null or trim(userId)='' or userId='0') order by mensTime desc LIMIT 1",
                    new String[]{mensTime});
        } else {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime < ? and userId = ? order by mensTime desc LIMIT 1",
                    new String[]{mensTime, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String mensTimes = cursor.getString(1);
                int mensCircle = cursor.getInt(2);
                int mensDays = cursor.getInt(3);
                int theAge = cursor.getInt(4);
                String mensEndTime = cursor.getString(5);
                map.put("id", id);
                map.put("mensTime", mensTimes);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * Returns the latest record starting on or before mensTime, so a period starting that very day
     * counts. The list is empty when none exists.
     */
    public ArrayList<Map<String, Object>> mensSelectPreHome(String mensTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime <= ? and (userId is null or trim(userId)='' or userId='0') order by mensTime desc LIMIT 1",
                    new String[]{mensTime});
        } else {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime <= ? and userId = ? order by mensTime desc LIMIT 1",
                    new String[]{mensTime, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String mensTimes = cursor.getString(1);
                int mensCircle = cursor.getInt(2);
                int mensDays = cursor.getInt(3);
                int theAge = cursor.getInt(4);
                String mensEndTime = cursor.getString(5);
                map.put("id", id);
                map.put("mensTime", mensTimes);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    // 获取下一条数据
    public ArrayList<Map<String, Object>> mensSelectNext(String mensTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        // The earliest record starting on or after mensTime. The record on that exact date counts
        // as "next".
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime >= ? and (userId is null or trim(userId)='' or userId='0') order by mensTime asc LIMIT 1",
                    new String[]{mensTime});
        } else {
            cursor = db.rawQuery(
                    "select * from mensRecord where mensTime >= ? and userId = ? order by mensTime asc LIMIT 1",
                    new String[]{mensTime, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String mensTimes = cursor.getString(1);
                int mensCircle = cursor.getInt(2);
                int mensDays = cursor.getInt(3);
                int theAge = cursor.getInt(4);
                String mensEndTime = cursor.getString(5);
                map.put("id", id);
                map.put("mensTime", mensTimes);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * Unlike the positional readers, this reads columns by name and includes userId.
     * mensBleedOverlapsExisting relies on it for the current partition, latest start first.
     */
    public ArrayList<Map<String, Object>> mensSelectAllData() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select id,mensTime,mensCircle,mensDays,age,mensEndTime,userId from mensRecord where (userId is null or trim(userId)='' or userId='0') order by mensTime desc",
                    null);
        } else {
            cursor = db.rawQuery(
                    "select id,mensTime,mensCircle,mensDays,age,mensEndTime,userId from mensRecord where userId = ? order by mensTime desc",
                    new String[]{currentUserId});
        }
        if (cursor.moveToFirst())
            do {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(cursor
                        .getColumnIndexOrThrow("id"));
                String mensTime = cursor.getString(cursor
                        .getColumnIndexOrThrow("mensTime"));
                int mensCircle = cursor.getInt(cursor
                        .getColumnIndexOrThrow("mensCircle"));
                int mensDays = cursor.getInt(cursor
                        .getColumnIndexOrThrow("mensDays"));
                int theAge = cursor.getInt(cursor
                        .getColumnIndexOrThrow("age"));
                String mensEndTime = cursor.getString(cursor
                        .getColumnIndexOrThrow("mensEndTime"));
                String userId = cursor.getString(cursor
                        .getColumnIndexOrThrow("userId"));
                map.put("id", id);
                map.put("mensTime", mensTime);
                map.put("mensCircle", mensCircle);
                map.put("mensDays", mensDays);
                map.put("age", theAge);
                map.put("mensEndTime", mensEndTime);
                map.put("userId", userId);
                list.add(map);
            } while (cursor.moveToNext());
        cursor.close();
        return list;
    }

    // 经期平均
    public ArrayList<Map<String, Object>> mensAvgDay() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        // An aggregate query always returns one row. With no records both averages are null and
        // read as 0. For example, lengths 4, 5 and 6 give avgDay 5.
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select round(avg(mensDays)) ,round(avg(mensCircle)) from mensRecord where (userId is null or trim(userId)='' or userId='0')",
                    null);
        } else {
            cursor = db.rawQuery(
                    "select round(avg(mensDays)) ,round(avg(mensCircle)) from mensRecord where userId = ?",
                    new String[]{currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int avgDay = cursor.getInt(0);
                int avgCircle = cursor.getInt(1);
                map.put("avgDay", avgDay);
                map.put("avgCircle", avgCircle);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * Plain count for the current partition. The aggregate always returns a row, so moveToFirst
     * cannot fail here.
     */
    public long mensAllCount() {
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        String currentUserId = getCurrentMensUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select count(*) from mensRecord where (userId is null or trim(userId)='' or userId='0')",
                    null);
        } else {
            cursor = db.rawQuery(
                    "select count(*) from mensRecord where userId = ?",
                    new String[]{currentUserId});
        }
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Removes every row in the current partition and returns the count. No tombstones are written,
     * so a later import can bring those dates back.
     */
    public int mensClearAllData() {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        String currentUserId = getCurrentMensUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            return db.delete("mensRecord",
                    "(userId is null or trim(userId)='' or userId='0')",
                    null);
        }
        return db.delete("mensRecord", "userId=?", new String[]{currentUserId});
    }

    /**
     * An exact-date lookup limited to one row. It returns null on an exception but an empty list
     * when nothing matches, so callers must check for both.
     */
    public ArrayList<Map<String, Object>> mensSelectNow(String mensTime) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String currentUserId = getCurrentMensUserId();
            if (StringUtils.isEmpty(currentUserId)) {
                cursor = db.rawQuery(
                        "select * from mensRecord where mensTime = ? and (userId is null or trim(userId)='' or userId='0') order by mensTime desc LIMIT 1",
                        new String[]{mensTime});
            } else {
                cursor = db.rawQuery(
                        "select * from mensRecord where mensTime = ? and userId = ? order by mensTime desc LIMIT 1",
                        new String[]{mensTime, currentUserId});
            }
            if (cursor.moveToFirst())
                for (int i = 0; i < cursor.getCount(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    int id = cursor.getInt(0);
                    String mensTime1 = cursor.getString(1);
                    int mensCircle = cursor.getInt(2);
                    int mensDays = cursor.getInt(3);
                    int theAge = cursor.getInt(4);
                    String mensEndTime = cursor.getString(5);
                    map.put("id", id);
                    map.put("mensTime", mensTime1);
                    map.put("mensCircle", mensCircle);
                    map.put("mensDays", mensDays);
                    map.put("age", theAge);
                    map.put("mensEndTime", mensEndTime);
                    list.add(map);
                    cursor.moveToNext();
                }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Bulk import from downloaded data. Each item gives a start date, a bleeding length and the
     * next start. Dates deleted within the last 24 hours are skipped, values are sanitized and
     * upserted by start date, and one duplicate cleanup runs, all inside one transaction.
     */
    public void mensInsertAllData(ArrayList<Datum> data) {
        String rawUserId = null;
        if (this.appContext != null) {
            rawUserId = this.appContext.getToken();
        }
        rawUserId = StringUtils.isEmpty(rawUserId) ? null : rawUserId;
        String saveUserId = normalizeUserIdForSave(rawUserId);
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "mensRecord", "userId", "VARCHAR(20)");
        // The tombstone set is built, and pruned, before the transaction opens. Membership is
        // tested by exact start-date string.
        Set<String> deleteTombstoneTimes = getValidMensDeleteTombstoneTimes();
        db.beginTransaction();
        int skipDeletedCount = 0;
        try {
            Iterator<Datum> iterator = data.iterator();
            while (iterator.hasNext()) {
                Datum localBean = iterator.next();
                String mensTime = localBean.getFLastYueJingKEY();
                if (deleteTombstoneTimes.contains(mensTime)) {
                    skipDeletedCount++;
                    continue;
                }
                int days = localBean.getYueJingComeDaysKEY();
                String nextMensTime = localBean.getFNextYueJingKEY();
                // Circle is the day difference between the next start and this start, as computed
                // by StringUtils.getDayFromTimeSub with that argument order.
                int circle = StringUtils.getDayFromTimeSub(nextMensTime, mensTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(StringUtils.toDate2(nextMensTime));
                // The end is the day before the next start. Calendar is lenient by default, so day
                // 1 minus one rolls back to the last day of the previous month.
                calendar.set(Calendar.DAY_OF_MONTH,
                        calendar.get(Calendar.DAY_OF_MONTH) - 1);
                String mensEndTime = StringUtils.getYyyyMmDdFromDate(calendar
                        .getTime());
                int safeDays = sanitizeMensDays(days);
                int safeCircle = sanitizeMensCircle(circle, safeDays);
                String safeEndTime = sanitizeMensEndTime(mensTime, mensEndTime, safeCircle);
                if (!isReasonableMensDate(mensTime) || !isReasonableMensDate(safeEndTime)) {
                    continue;
                }
                // Imported rows get age 18, since the downloaded item supplies no age.
                upsertMensByTime(db, mensTime, safeCircle, safeDays, 18, safeEndTime, rawUserId, saveUserId);
            }
            // Runs once after all upserts instead of per item. It is still inside the transaction,
            // so it rolls back if anything failed.
            cleanupDuplicateMensByTime(db, rawUserId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // Reports how many incoming items the tombstones blocked, next to the batch size.
        if (skipDeletedCount > 0 && this.appContext != null) {
            AnalyticsTracker.event(this.appContext, "mens_delete_tombstone_block",
                    "count=" + skipDeletedCount + ",incoming=" + (data == null ? 0 : data.size()));
        }
    }

    /**
     * Appends an event with no duplicate check. When logged out the row is saved with userId "0"
     * so it can be bound later.
     */
    public void eventInsert(int year, int month, int day, int type,
                            String content, String contentPlace) {
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String saveUserId = normalizeUserIdForSave(getCurrentEventUserId());
        db.execSQL(
                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                new Object[]{year, month, day, type, content, contentPlace, saveUserId});
    }

    /**
     * Merges downloaded day logs, adding an event only when the current partition has no event
     * with the same year, month, day and type. Each field of an item maps to a fixed type code 0
     * to 9.
     */
    public void eventInsertAllDataByCheck(ArrayList<MensFuzhurizhiData> data) {
        ArrayList<Map<String, Object>> eventData = DbUtil.getInstance().eventSelect();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String saveUserId = normalizeUserIdForSave(getCurrentEventUserId());
        int i, j;
        try {
            db.beginTransaction();
            Set<String> eventSet = new HashSet<String>();
            for (Map<String, Object> map : eventData) {
                // The key joins year, month, day and type with "-". The new keys are built from
                // Calendar fields the same way, so both sides use unpadded numbers.
                String key = map.get("year") + "-" + map.get("month")
                        + "-" + map.get("day") + "-" + map.get("type");
                eventSet.add(key);
            }
            for (MensFuzhurizhiData localBean : data) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(StringUtils.getDateFromStr(localBean.getFriqi()));
                i = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to match the 1-based eventMonth
                // stored by eventInsert.
                j = (calendar.get(Calendar.MONTH)) + 1;
                int k = calendar.get(Calendar.DAY_OF_MONTH);

                // Add event only if it does not exist
                if (!StringUtils.isEmpty(localBean.getTongfang())) {
                    String key = i + "-" + j + "-" + k + "-" + 0;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 0, getLoveType(localBean.getTongfang()) + "", "", saveUserId});
                    }
                }
                // Numeric fields are stored one lower, as text, and 0 means "not recorded". For
                // example, a value of 3 is stored as "2". The same rule applies to types 2, 5 and
                // 7.
                if (localBean.getLiuliang() > 0) {
                    String key = i + "-" + j + "-" + k + "-" + 1;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 1, (localBean.getLiuliang() - 1) + "", "", saveUserId});
                    }
                }
                if (localBean.getTongjing() > 0) {
                    String key = i + "-" + j + "-" + k + "-" + 2;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 2, (localBean.getTongjing() - 1) + "", "", saveUserId});
                    }
                }
                // Text fields (types 3, 4, 8 and 9) are stored verbatim whenever they are not
                // empty.
                if (!StringUtils.isEmpty(localBean.getTizhong())) {
                    String key = i + "-" + j + "-" + k + "-" + 3;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 3, localBean.getTizhong(), "", saveUserId});
                    }
                }
                if (!StringUtils.isEmpty(localBean.getTiwen())) {
                    String key = i + "-" + j + "-" + k + "-" + 4;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 4, localBean.getTiwen(), "", saveUserId});
                    }
                }
                if (localBean.getXinqing() > 0) {
                    String key = i + "-" + j + "-" + k + "-" + 5;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 5, (localBean.getXinqing() - 1) + "", "", saveUserId});
                    }
                }
                if (!StringUtils.isEmpty(localBean.getBaidai())) {
                    String key = i + "-" + j + "-" + k + "-" + 6;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 6, getBaidaiType(localBean.getBaidai()) + "", "", saveUserId});
                    }
                }
                if (localBean.getColor() > 0) {
                    String key = i + "-" + j + "-" + k + "-" + 7;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 7, (localBean.getColor() - 1) + "", "", saveUserId});
                    }
                }
                if (!StringUtils.isEmpty(localBean.getXiongwei())) {
                    String key = i + "-" + j + "-" + k + "-" + 8;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 8, localBean.getXiongwei(), "", saveUserId});
                    }
                }
                if (!StringUtils.isEmpty(localBean.getDuwei())) {
                    String key = i + "-" + j + "-" + k + "-" + 9;
                    if (!eventSet.contains(key)) {
                        db.execSQL(
                                "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                                new Object[]{i, j, k, 9, localBean.getDuwei(), "", saveUserId});
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Maps four fixed labels to codes 0 to 3 and anything else to -1. A Java string switch throws
     * on null, so callers check StringUtils.isEmpty first.
     */
    private int getLoveType(String tongfang) {
        switch (tongfang) {
            case "无措施":
                return 0;
            case "避孕套":
                return 1;
            case "避孕药":
                return 2;
            case "体外排精":
                return 3;
            default:
                return -1; // 未知的 tongfang 值
        }
    }

    /**
     * Maps five fixed labels to codes 0 to 4 and anything else to -1. As with getLoveType, the
     * caller must rule out null first.
     */
    private int getBaidaiType(String baidai) {
        switch (baidai) {
            case "发干":
                return 0;
            case "稠厚":
                return 1;
            case "乳液":
                return 2;
            case "水状":
                return 3;
            case "蛋清":
                return 4;
            default:
                return -1; // Unknown baidai value
        }
    }

    /**
     * Imports without duplicate checks, so running it twice doubles the events. Items with an
     * empty or unparseable date are skipped. The inline switches give the same codes as
     * getLoveType and getBaidaiType.
     */
    public void eventInsertAllData(ArrayList<MensFuzhurizhiData> data) {
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String saveUserId = normalizeUserIdForSave(getCurrentEventUserId());
        db.beginTransaction();
        try {
            for (MensFuzhurizhiData localBean : data) {
                if (StringUtils.isEmpty(localBean.getFriqi()))
                    continue;
                Date friqiDate = StringUtils.getDateFromStr(localBean.getFriqi());
                if (friqiDate == null)
                    continue;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(friqiDate);
                int i = calendar.get(Calendar.YEAR);
                int j = (calendar.get(Calendar.MONTH)) + 1;
                int k = calendar.get(Calendar.DAY_OF_MONTH);
                if (!StringUtils.isEmpty(localBean.getTongfang())) {
                    int t = -1;
                    switch (localBean.getTongfang()) {
                        case "无措施":
                            t = 0;
                            break;
                        case "避孕套":
                            t = 1;
                            break;
                        case "避孕药":
                            t = 2;
                            break;
                        case "体外排精":
                            t = 3;
                            break;
                    }
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 0, t + "", "", saveUserId});
                }
                if (localBean.getLiuliang() > 0) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 1,
                                    (localBean.getLiuliang() - 1) + "",
                                    "", saveUserId});
                }
                if (localBean.getTongjing() > 0) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 2, (localBean.getTongjing() - 1) + "", "", saveUserId});
                }
                if (!StringUtils.isEmpty(localBean.getTizhong())) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 3, localBean.getTizhong(), "", saveUserId});
                }
                if (!StringUtils.isEmpty(localBean.getTiwen())) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 4, localBean.getTiwen(), "", saveUserId});
                }
                if (localBean.getXinqing() > 0) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 5, (localBean.getXinqing() - 1) + "", "", saveUserId});
                }
                if (!StringUtils.isEmpty(localBean.getBaidai())) {
                    int t = -1;
                    switch (localBean.getBaidai()) {
                        case "发干":
                            t = 0;
                            break;
                        case "稠厚":
                            t = 1;
                            break;
                        case "乳液":
                            t = 2;
                            break;
                        case "水状":
                            t = 3;
                            break;
                        case "蛋清":
                            t = 4;
                            break;
                    }
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 6, t + "", "", saveUserId});
                }
                if (localBean.getColor() > 0) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 7, (localBean.getColor() - 1) + "", "", saveUserId});
                }
                if (!StringUtils.isEmpty(localBean.getXiongwei())) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 8, localBean.getXiongwei(), "", saveUserId});
                }
                if (!StringUtils.isEmpty(localBean.getDuwei())) {
                    db.execSQL(
                            "insert into eventRecord(eventYear,eventMonth,eventDay,type,content,contentPlace,userId) values(?,?,?,?,?,?,?)",
                            new Object[]{i, j, k, 9, localBean.getDuwei(), "", saveUserId});
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every event of that type on that day within the current partition, and returns the
     * count.
     */
    public int eventDelete(int year, int month, int day, int type) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            return db.delete(
                    "eventRecord",
                    "eventYear=?"
                            + " and eventMonth=?"
                            + " and eventDay=?"
                            + " and type=? and (userId is null or trim(userId)='' or userId='0')",
                    new String[]{"" + year, "" + month, "" + day, type
                            + ""});
        }
        return db.delete(
                "eventRecord",
                "eventYear=?"
                        + " and eventMonth=?"
                        + " and eventDay=?"
                        + " and type=? and userId=?",
                new String[]{"" + year, "" + month, "" + day, type
                        + "", currentUserId});
    }

    /**
     * Deletes by id only within the current partition, so an id owned by another user is left
     * alone and the result is 0.
     */
    public int eventDelete(int id) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            return db.delete(
                    "eventRecord",
                    "id=? and (userId is null or trim(userId)='' or userId='0')",
                    new String[]{"" + id});
        }
        return db.delete(
                "eventRecord",
                "id=? and userId=?",
                new String[]{"" + id, currentUserId});
    }

    /**
     * Deletes the ids one by one in a single transaction. Any exception rolls back all of them.
     */
    public void eventDelete(ArrayList<Integer> theIds) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        db.beginTransaction();
        try {
            for (Integer bItem : theIds) {
                int theId = bItem.intValue();
                String str = "" + theId;
                if (StringUtils.isEmpty(currentUserId)) {
                    db.delete("eventRecord",
                            "id=? and (userId is null or trim(userId)='' or userId='0')",
                            new String[]{str});
                } else {
                    db.delete("eventRecord",
                            "id=? and userId=?",
                            new String[]{str, currentUserId});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets content and place on every matching event of that day and type in the current
     * partition. A missing event changes nothing.
     */
    public void eventUpdate(int year, int month, int day, int type, String content, String contentPlace) {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            db.execSQL(
                    "update eventRecord set content = ?,contentPlace = ? where eventYear = ? and eventMonth = ? and eventDay = ? and type = ? and (userId is null or trim(userId)='' or userId='0')",
                    new Object[]{content, contentPlace, year, month, day, type});
            return;
        }
        db.execSQL(
                "update eventRecord set content = ?,contentPlace = ? where eventYear = ? and eventMonth = ? and eventDay = ? and type = ? and userId = ?",
                new Object[]{content, contentPlace, year, month, day, type, currentUserId});
    }

    /**
     * Reads columns 1 to 6 by position (year, month, day, type, content, place), newest id first.
     * The id is not returned, so callers delete by date and type.
     */
    public ArrayList<Map<String, Object>> eventSelect(int year, int month, int day) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from eventRecord where eventYear = ? and eventMonth = ? and eventDay = ? and (userId is null or trim(userId)='' or userId='0') order by id desc",
                    new String[]{"" + year, "" + month, "" + day});
        } else {
            cursor = db.rawQuery(
                    "select * from eventRecord where eventYear = ? and eventMonth = ? and eventDay = ? and userId = ? order by id desc",
                    new String[]{"" + year, "" + month, "" + day, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int theYear = cursor.getInt(1);
                int theMonth = cursor.getInt(2);
                int theDay = cursor.getInt(3);
                int theType = cursor.getInt(4);
                String theContent = cursor.getString(5);
                String theContentPlace = cursor.getString(6);
                map.put("year", theYear);
                map.put("month", theMonth);
                map.put("day", theDay);
                map.put("type", theType);
                map.put("content", theContent);
                map.put("contentPlace", theContentPlace);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * Same result shape as the day query above, narrowed to a single type.
     */
    public ArrayList<Map<String, Object>> eventSelect(int year, int month, int day, int type) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        Cursor cursor;
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from eventRecord where eventYear = ? and eventMonth = ? and eventDay = ? and type = ? and (userId is null or trim(userId)='' or userId='0') order by id desc",
                    new String[]{"" + year, "" + month, "" + day,
                            "" + type});
        } else {
            cursor = db.rawQuery(
                    "select * from eventRecord where eventYear = ? and eventMonth = ? and eventDay = ? and type = ? and userId = ? order by id desc",
                    new String[]{"" + year, "" + month, "" + day,
                            "" + type, currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int theYear = cursor.getInt(1);
                int theMonth = cursor.getInt(2);
                int theDay = cursor.getInt(3);
                int theType = cursor.getInt(4);
                String theContent = cursor.getString(5);
                String theContentPlace = cursor.getString(6);
                map.put("year", theYear);
                map.put("month", theMonth);
                map.put("day", theDay);
                map.put("type", theType);
                map.put("content", theContent);
                map.put("contentPlace", theContentPlace);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    // 查询全部
    public ArrayList<Map<String, Object>> eventSelect() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        Cursor cursor;
        // Lists the whole partition newest first. eventInsertAllDataByCheck builds its duplicate
        // keys from these year, month, day and type values.
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from eventRecord where (userId is null or trim(userId)='' or userId='0') order by id desc",
                    new String[]{});
        } else {
            cursor = db.rawQuery(
                    "select * from eventRecord where userId = ? order by id desc",
                    new String[]{currentUserId});
        }
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int year = cursor.getInt(1);
                int month = cursor.getInt(2);
                int day = cursor.getInt(3);
                int theType = cursor.getInt(4);
                String theContent = cursor.getString(5);
                String theContentPlace = cursor.getString(6);
                map.put("year", year);
                map.put("month", month);
                map.put("day", day);
                map.put("type", theType);
                map.put("content", theContent);
                map.put("contentPlace", theContentPlace);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        return list;
    }

    /**
     * 按事件类型查询
     */
    public ArrayList<Map<String, Object>> eventSelectByType(int eventType) {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        Cursor cursor;
        // Ordered by the date fields and then by id, so results come back in calendar order. This
        // is the only event reader that includes the id.
        if (StringUtils.isEmpty(currentUserId)) {
            cursor = db.rawQuery(
                    "select * from eventRecord where type = ? and (userId is null or trim(userId)='' or userId='0') order by eventYear asc, eventMonth asc, eventDay asc, id asc",
                    new String[]{String.valueOf(eventType)});
        } else {
            cursor = db.rawQuery(
                    "select * from eventRecord where type = ? and userId = ? order by eventYear asc, eventMonth asc, eventDay asc, id asc",
                    new String[]{String.valueOf(eventType), currentUserId});
        }
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", cursor.getInt(0));
                map.put("year", cursor.getInt(1));
                map.put("month", cursor.getInt(2));
                map.put("day", cursor.getInt(3));
                map.put("type", cursor.getInt(4));
                map.put("content", cursor.getString(5));
                map.put("contentPlace", cursor.getString(6));
                list.add(map);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Counts all rows in physical. This table has no user partition.
     */
    public long physicalCount() {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from physical",
                null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Each item's getDesc goes into fittime and getDate into monthtime, and status starts at 0.
     * Each insert runs on its own, without a transaction.
     */
    public void physicalInsert(List<Physical> list) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        for (int i = 0; i < list.size(); i++) {
            db.execSQL(
                    "insert into physical(name, fittime,brief,time,html,monthtime,status) values(?,?,?,?,?,?,?)",
                    new Object[]{list.get(i).getName(),
                            list.get(i).getDesc(), list.get(i).getBrief(),
                            list.get(i).getTime(), list.get(i).getHtml(),
                            list.get(i).getDate(), 0});
        }

        db.close();
    }

    /**
     * Deleting all rows and resetting the table's sqlite_sequence entry to 0 makes the next reload
     * number its ids from 1 again.
     */
    public void physicalDelete() {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL("delete from physical");
        db.execSQL(
                "update sqlite_sequence SET seq = 0 where name = ?",
                new Object[]{"physical"});
        db.close();
    }

    /**
     * Returns every column as text by position, in id order, that is, the order the items were
     * inserted.
     */
    public ArrayList<Map<String, String>> physicalSelect() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from physical order by id asc",
                new String[]{});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Looks up by id. The id is passed as a string, and SQLite matches it against the stored
     * integer id.
     */
    public ArrayList<Map<String, String>> physicalSelectById(String id) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from physical where id = ?",
                new String[]{id});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String ids = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", ids);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns at most one row whose monthtime is greater than the argument, compared as stored.
     * There is no ORDER BY, so the query does not fix which matching row comes back.
     */
    public ArrayList<Map<String, String>> physicalSelectByTCurTime(
            String monthtime) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select * from physical where monthtime > ?  limit 1",
                new String[]{monthtime});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtimeText = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtimeText);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Sets the status flag of one row, 0 on insert.
     */
    public void physicalUpdate(int id, int status) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update physical set status = ? where id = ? ",
                new Object[]{status, id});
        db.close();
    }

    /**
     * Same mapping as physicalInsert: getDesc into fittime, getDate into monthtime, status 0.
     */
    public void examinationInsert(List<Examination> list) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        for (int i = 0; i < list.size(); i++) {
            db.execSQL(
                    "insert into examination(name, fittime,brief,time,html,monthtime,status) values(?,?,?,?,?,?,?)",
                    new Object[]{list.get(i).getName(),
                            list.get(i).getDesc(), list.get(i).getBrief(),
                            list.get(i).getTime(), list.get(i).getHtml(),
                            list.get(i).getDate(), 0});
        }
        db.close();
    }

    /**
     * Clears the table and resets its autoincrement counter, so ids restart at 1 on the next
     * insert.
     */
    public void examinationDelete() {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL("delete from examination");
        db.execSQL(
                "update sqlite_sequence SET seq = 0 where name = ?",
                new Object[]{"examination"});
        db.close();
    }

    /**
     * Every column as text, in id order.
     */
    public ArrayList<Map<String, String>> examinationSelect() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from examination order by id asc",
                new String[]{});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Lookup by id, one map when found.
     */
    public ArrayList<Map<String, String>> examinationSelectById(String id) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from examination where id = ?",
                new String[]{id});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String ids = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", ids);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * At most one row with monthtime above the argument.
     */
    public ArrayList<Map<String, String>> examinationSelectByTCurTime(
            String monthtime) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select * from examination where monthtime > ?  limit 1",
                new String[]{monthtime});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtimeText = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtimeText);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Updates the status of a single examination row.
     */
    public void examinationUpdate(int id, int status) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update examination set status = ? where id = ? ",
                new Object[]{status, id});
        db.close();
    }

    /**
     * Same mapping as the other checklist inserts: getDesc into fittime, getDate into monthtime,
     * status 0.
     */
    public void vaccineInsert(List<Vaccine> list) {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        for (int i = 0; i < list.size(); i++) {
            db.execSQL(
                    "insert into vaccine(name, fittime,brief,time,html,monthtime,status) values(?,?,?,?,?,?,?)",
                    new Object[]{list.get(i).getName(),
                            list.get(i).getDesc(), list.get(i).getBrief(),
                            list.get(i).getTime(), list.get(i).getHtml(),
                            list.get(i).getDate(), 0});
        }
        db.close();
    }

    /**
     * Clears the table and resets its autoincrement counter.
     */
    public void vaccineDelete() {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        db.execSQL("delete from vaccine");
        db.execSQL(
                "update sqlite_sequence SET seq = 0 where name = ?",
                new Object[]{"vaccine"});
        db.close();
    }

    /**
     * Every column as text, in id order.
     */
    public ArrayList<Map<String, String>> vaccineSelect() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from vaccine order by id asc",
                new String[]{});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Lookup by id as text.
     */
    public ArrayList<Map<String, String>> vaccineSelectById(String id) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from vaccine where id = ?",
                new String[]{id});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String ids = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtime = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", ids);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtime);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * At most one row with monthtime above the argument. There is no ORDER BY.
     */
    public ArrayList<Map<String, String>> vaccineSelectByTCurTime(String monthtime) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db
                .rawQuery(
                        "select * from vaccine where monthtime > ?  limit 1",
                        new String[]{monthtime});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String fittime = cursor.getString(2);
                String brief = cursor.getString(3);
                String time = cursor.getString(4);
                String html = cursor.getString(5);
                String monthtimeText = cursor.getString(6);
                String status = cursor.getString(7);
                map.put("id", id);
                map.put("name", name);
                map.put("fittime", fittime);
                map.put("brief", brief);
                map.put("time", time);
                map.put("html", html);
                map.put("monthtime", monthtimeText);
                map.put("status", status);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Updates the status of a single vaccine row.
     */
    public void vaccineUpdate(int id, int status) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update vaccine set status = ? where id = ? ",
                new Object[]{status, id});
        db.close();
    }

    /**
     * Sets the selection flag of one shopping-list row by its local id, not by shopId.
     */
    public void shopListUpdate(int selFlag, int id) {
        SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
        db.execSQL(
                "update shopList set selFlag = ? where id = ? ",
                new Object[]{selFlag, id});
        db.close();
    }

    /**
     * Counts all shopping-list rows.
     */
    public long shopListAllCount() {
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from shopList", null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Inserts all items in one transaction with selFlag 0, so either the whole list appears or
     * none of it. The handle is closed after the transaction ends.
     */
    public void shopListInsertAllData(ArrayList<Order> data) {
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            Iterator<Order> iterator = data.iterator();
            while (iterator.hasNext()) {
                Order localBean = iterator.next();
                db.execSQL(
                        "insert into shopList(shopId,name,sdesc,needcount,type,selFlag) values(?,?,?,?,?,?)",
                        new Object[]{localBean.getId(),
                                localBean.getName(), localBean.getSdesc(),
                                localBean.getNeedcount(), localBean.getType(),
                                0});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Skips column 1 (shopId), so callers address rows by the local id that shopListUpdate
     * expects.
     */
    public ArrayList<Map<String, Object>> shopListSelect() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase db = this.mMyDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from shopList order by id asc",
                new String[]{});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                int id = cursor.getInt(0);
                String name = cursor.getString(2);
                String sdesc = cursor.getString(3);
                String needcount = cursor.getString(4);
                String type = cursor.getString(5);
                int selFlag = cursor.getInt(6);
                map.put("id", Integer.valueOf(id));
                map.put("name", name);
                map.put("sdesc", sdesc);
                map.put("needcount", needcount);
                map.put("type", type);
                map.put("selFlag", Integer.valueOf(selFlag));
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Pages newest-first with "limit offset,count" bound as strings. Each row returns id, time and
     * count as text.
     */
    public ArrayList<Map<String, String>> tdHistoryRecordSelect(String start, String count) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
        Cursor cursor = db
                .rawQuery(
                        "select * from tdHistoryRecord order by id desc limit ?,?",
                        new String[]{start, count});
        if (cursor.moveToFirst())
            for (int i = 0; i < cursor.getCount(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                String id = cursor.getString(0);
                String time = cursor.getString(1);
                String tdcount = cursor.getString(2);
                map.put("id", id);
                map.put("time", time);
                map.put("count", tdcount);
                list.add(map);
                cursor.moveToNext();
            }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Clears all events in the current partition and returns the count. Other users' events stay.
     */
    public int eventClearAllData() {
        SQLiteDatabase db = this.mMyDBHelper.getWritableDatabase();
        checkAndAddColumn(db, "eventRecord", "userId", "VARCHAR(20)");
        String currentUserId = getCurrentEventUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            return db.delete("eventRecord",
                    "(userId is null or trim(userId)='' or userId='0')",
                    null);
        }
        return db.delete("eventRecord", "userId=?", new String[]{currentUserId});
    }

    /**
     * Gives the public methods helper-like getters that route through getReadableDb and
     * getWritableDb. Every handle thus passes readiness and the schema check, and throws
     * IllegalStateException when no context is available.
     */
    private final class DbHelperAccessor {
        SQLiteDatabase getReadableDatabase() {
            return DbUtil.this.getReadableDb();
        }

        SQLiteDatabase getWritableDatabase() {
            return DbUtil.this.getWritableDb();
        }
    }
}
