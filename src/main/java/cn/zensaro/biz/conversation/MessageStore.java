/*
 * Persists and reads chat messages in a per-conversation SQLite table, where the string passed as
 * appKey is the table argument to every ConversationStore call. Most operations first call
 * hasRecords on that table and only log a warning and return a default (0, false, null or the
 * caller's list) when it yields false; saveMessage is the one path that creates the table first.
 * Writes come in synchronous forms (updateRows, updateRowsByServerId) and Promise-based forms
 * (updateRow over hasRowsAsync), and batch writes run inside ConversationStore.runInTransaction.
 * Rows are turned back into InternalMessage objects by readMessage, which can also schedule
 * asynchronous write-backs that repair the row it just read.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.zensaro.account.session.LoginState;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.cache.migrate.PromptEventFactory;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.StringJoiner;
import cn.zensaro.biz.message.util.MessageHelper;
import cn.zensaro.biz.message.receipt.sync.ReceiptEntry;
import cn.zensaro.biz.g.InternalMessage;
import cn.zensaro.util.JsonUtils;
import cn.zensaro.core.log.Logger;
import cn.zensaro.core.task.Promise;
import cn.zensaro.core.task.TaskContinuation;
import cn.zensaro.storage.db.DbTransaction;
import cn.zensaro.support.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageStore {

	/**
	 * Shared lookup table of SQL fragments, column names and log texts, indexed by position
	 * throughout the outer class; the anonymous classes below declare their own STRINGS, which
	 * shadows this one inside them.
	 */
	private static final String[] STRINGS;

	// Decodes the XOR-obfuscated string table.
	static {
		String[] decoded = new String[48];
		String encoded = "";
		// state starts at -1, so the first finished string is stored by the default branch into
		// slot 0, and each later state stores exactly one slot and advances index by one.
		int state = -1;
		int index = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int pending;
			if (length <= 1) {
				pending = 1;
			} else {
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int keyPos = pos;
					while (true) {
						char ch = chars[pos];
						int key = keyPos % 5;
						// The key applied to each character depends only on its position modulo 5,
						// so the same five-entry key repeats along the string.
						chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 78 : 91 : 16 : 49 : 100));
						keyPos++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyPos;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					// States 0 to 45 each store slot state+1 and move on to the next state; state
					// 46 stores slot 47 and publishes the array, so all 48 slots are filled before
					// any method can see STRINGS.
					switch (state) {
					case 0:
						decoded[index] = value;
						encoded = "";
						index = 2;
						state = 1;
						continue decode;
					case 1:
						decoded[index] = value;
						encoded = "";
						index = 3;
						state = 2;
						continue decode;
					case 2:
						decoded[index] = value;
						encoded = "";
						state = 3;
						index = 4;
						continue decode;
					case 3:
						decoded[index] = value;
						encoded = "";
						state = 4;
						index = 5;
						continue decode;
					case 4:
						decoded[index] = value;
						encoded = "";
						index = 6;
						state = 5;
						continue decode;
					case 5:
						decoded[index] = value;
						encoded = "";
						index = 7;
						state = 6;
						continue decode;
					case 6:
						decoded[index] = value;
						encoded = "";
						index = 8;
						state = 7;
						continue decode;
					case 7:
						decoded[index] = value;
						encoded = "";
						index = 9;
						state = 8;
						continue decode;
					case 8:
						decoded[index] = value;
						encoded = "";
						index = 10;
						state = 9;
						continue decode;
					case 9:
						decoded[index] = value;
						encoded = "";
						index = 11;
						state = 10;
						continue decode;
					case 10:
						decoded[index] = value;
						encoded = "";
						index = 12;
						state = 11;
						continue decode;
					case 11:
						decoded[index] = value;
						encoded = "";
						index = 13;
						state = 12;
						continue decode;
					case 12:
						decoded[index] = value;
						encoded = "";
						index = 14;
						state = 13;
						continue decode;
					case 13:
						decoded[index] = value;
						encoded = "";
						index = 15;
						state = 14;
						continue decode;
					case 14:
						decoded[index] = value;
						encoded = "";
						index = 16;
						state = 15;
						continue decode;
					case 15:
						decoded[index] = value;
						encoded = "";
						state = 16;
						index = 17;
						continue decode;
					case 16:
						decoded[index] = value;
						encoded = "";
						index = 18;
						state = 17;
						continue decode;
					case 17:
						decoded[index] = value;
						encoded = "";
						index = 19;
						state = 18;
						continue decode;
					case 18:
						decoded[index] = value;
						encoded = "";
						index = 20;
						state = 19;
						continue decode;
					case 19:
						decoded[index] = value;
						encoded = "";
						index = 21;
						state = 20;
						continue decode;
					case 20:
						decoded[index] = value;
						index = 22;
						encoded = "";
						state = 21;
						continue decode;
					case 21:
						decoded[index] = value;
						index = 23;
						encoded = "";
						state = 22;
						continue decode;
					case 22:
						decoded[index] = value;
						index = 24;
						encoded = "";
						state = 23;
						continue decode;
					case 23:
						decoded[index] = value;
						index = 25;
						encoded = "";
						state = 24;
						continue decode;
					case 24:
						decoded[index] = value;
						index = 26;
						encoded = "";
						state = 25;
						continue decode;
					case 25:
						decoded[index] = value;
						index = 27;
						encoded = "";
						state = 26;
						continue decode;
					case 26:
						decoded[index] = value;
						index = 28;
						encoded = "";
						state = 27;
						continue decode;
					case 27:
						decoded[index] = value;
						index = 29;
						encoded = "";
						state = 28;
						continue decode;
					case 28:
						decoded[index] = value;
						index = 30;
						encoded = "";
						state = 29;
						continue decode;
					case 29:
						decoded[index] = value;
						index = 31;
						encoded = "";
						state = 30;
						continue decode;
					case 30:
						decoded[index] = value;
						index = 32;
						encoded = "";
						state = 31;
						continue decode;
					case 31:
						decoded[index] = value;
						index = 33;
						encoded = "";
						state = 32;
						continue decode;
					case 32:
						decoded[index] = value;
						index = 34;
						encoded = "";
						state = 33;
						continue decode;
					case 33:
						decoded[index] = value;
						index = 35;
						encoded = "";
						state = 34;
						continue decode;
					case 34:
						decoded[index] = value;
						index = 36;
						encoded = "";
						state = 35;
						continue decode;
					case 35:
						decoded[index] = value;
						index = 37;
						encoded = "";
						state = 36;
						continue decode;
					case 36:
						decoded[index] = value;
						index = 38;
						encoded = "";
						state = 37;
						continue decode;
					case 37:
						decoded[index] = value;
						index = 39;
						encoded = "";
						state = 38;
						continue decode;
					case 38:
						decoded[index] = value;
						index = 40;
						encoded = "";
						state = 39;
						continue decode;
					case 39:
						decoded[index] = value;
						index = 41;
						encoded = "";
						state = 40;
						continue decode;
					case 40:
						decoded[index] = value;
						index = 42;
						encoded = "";
						state = 41;
						continue decode;
					case 41:
						decoded[index] = value;
						index = 43;
						encoded = "";
						state = 42;
						continue decode;
					case 42:
						decoded[index] = value;
						index = 44;
						encoded = "";
						state = 43;
						continue decode;
					case 43:
						decoded[index] = value;
						index = 45;
						encoded = "";
						state = 44;
						continue decode;
					case 44:
						decoded[index] = value;
						index = 46;
						encoded = "";
						state = 45;
						continue decode;
					case 45:
						decoded[index] = value;
						index = 47;
						encoded = "";
						state = 46;
						continue decode;
					case 46:
						decoded[index] = value;
						STRINGS = decoded;
						break decode;
					default:
						decoded[index] = value;
						encoded = "";
						state = 0;
						index = 1;
						continue decode;
					}
				}
				pending = 1;
			}
		}
	}

	/**
	 * Looks up the local row id (column STRINGS[13]) of the row whose STRINGS[22] column, the
	 * column toContentValues fills with the server message id, equals messageId. Returns 0 both
	 * for a null or empty cursor and when nothing matches, so callers treat 0 as not found.
	 */
	private static int queryMessageId(long messageId, String appKey) {
		Cursor cursor = ConversationStore.query(appKey,
				new String[] { STRINGS[13] },
				StringJoiner.whereEquals(new String[]{STRINGS[22]}),
				new String[]{String.valueOf(messageId)},
				(String) null, (String) null);
		// Only the first matching row is read; if several rows share the server id, the rest are
		// ignored.
		if ((cursor != null) && (cursor.getCount() > 0)) {
			cursor.moveToNext();
			int i = cursor.getInt(cursor
					.getColumnIndex(STRINGS[13]));
			cursor.close();
			return i;
		} else {
			if (cursor != null) {
				cursor.close();
			}
			return 0;
		}
	}

	/**
	 * Runs the raw query STRINGS[31] followed by sqlName and reports whether it returned any row.
	 * Every public method uses this as its gate before touching the table, and saveMessage creates
	 * the table from PromptEventFactory when it is false. An empty name returns false without
	 * querying.
	 */
	private static Boolean hasRecords(String sqlName) {
		if (TextUtils.isEmpty(sqlName)) {
			return false;
		}
		return hasRows(ConversationStore.rawQuery(new StringBuilder(
				STRINGS[31]).append(sqlName).append("").toString(),
				null));
	}

	/**
	 * Reports whether the cursor has at least one row, and closes it on every non-null path so
	 * callers never need to.
	 */
	private static boolean hasRows(Cursor cursor) {
		Boolean bool = false;
		if ((cursor != null) && (cursor.getCount() > 0)) {
			bool = true;
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return bool;
	}

	/**
	 * Asynchronous twin of hasRecords: the same query text goes through rawQueryAsync, and the
	 * continuation turns the resulting cursor into a Boolean via hasRows, which also closes it. An
	 * empty name resolves at once to false.
	 */
	private static Promise<Boolean> hasRowsAsync(String appKey) {
		if (TextUtils.isEmpty(appKey)) {
			return Promise.forResult(Boolean.valueOf(false));
		}
		return ConversationStore.rawQueryAsync(
				new StringBuilder(STRINGS[31]).append(appKey)
						.append("").toString(), (String[]) null).continueWith(
				new TaskContinuation() {
					@Override
					public final Object then(Promise paramPromise)
							throws Exception {
						return Boolean
								.valueOf(MessageStore
										.hasRows((Cursor) paramPromise.getResult()));
					}
				});
	}

	/**
	 * Returns the stored STRINGS[21] value, the column toContentValues fills from
	 * getUnreceiptMtime, for the row with the given server id. The result stays 0 when the table
	 * check fails, no row matches or the cursor is null, and the value is logged in every case.
	 */
	private static long getUnreceiptMtime(long messageId, String appKey) {
		long l = 0L;
		if (hasRecords(appKey).booleanValue()) {
			Cursor cursor = ConversationStore.query(appKey, new String[] { STRINGS[21] },
					StringJoiner.whereEquals(new String[]{STRINGS[22]}),
					new String[] { String.valueOf(messageId) }, (String) null, (String) null);
			if ((cursor != null) && (cursor.getCount() > 0)) {
				try {
					if (cursor.moveToNext()) {
						l = cursor.getLong(cursor.getColumnIndex(STRINGS[21]));
					}
				} finally {
					cursor.close();
				}
			} else if (cursor != null) { 
				cursor.close();
			}
		}
		Logger.debug(STRINGS[1],
				new StringBuilder(STRINGS[38]).append(messageId)
						.append(STRINGS[39]).append(l)
						.toString());

		return l;
	}

	/**
	 * Builds the full column set for one message. Direction, content type and status are stored as
	 * enum names (readMessage reads them back with valueOf), the id list is stored as JSON, the
	 * read flag as 1 or 0, and the message's original JSON is kept alongside so readMessage can
	 * re-parse rows whose content type it does not recognise.
	 */
	private static ContentValues toContentValues(InternalMessage msg) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[24], msg.getFromName());
		values.put(STRINGS[26], msg.getFromID());
		values.put(STRINGS[20], msg.getDirect().toString());
		values.put(STRINGS[23], JsonUtils.toJson(msg.getIdList()));
		

		// Custom content is cast to CustomContent before serialising, so its own toJson is the one
		// called; every other type uses MessageContent.toJson.
		values.put(STRINGS[4],
				ContentType.custom == msg.getContentType() ? ((CustomContent) msg
						.getContent()).toJson() : msg.getContent().toJson());
		values.put(STRINGS[3], msg.getContentType().toString());
		values.put(STRINGS[5], msg.getStatus().toString());
		values.put(STRINGS[11], Long.valueOf(msg.getCreateTime()));
		values.put(STRINGS[28], msg.getFromAppKey());
		values.put(STRINGS[22], msg.getServerMessageId());
		values.put(STRINGS[29], msg.originalJson);
		values.put(STRINGS[19], Integer.valueOf(msg.getLevel().intValue()));
		values.put(STRINGS[25], Integer.valueOf(msg.haveRead() ? 1 : 0));
		values.put(STRINGS[27], Integer.valueOf(msg.getUnreceiptCnt()));
		values.put(STRINGS[21], Long.valueOf(msg.getUnreceiptMtime()));

		return values;
	}

	/**
	 * Inserts one message, or reuses an existing row with the same server id, and writes the
	 * resulting local id back into the message. It returns 0 and leaves the message id untouched
	 * when the table is still missing after the creation attempt.
	 */
	public static Long saveMessage(InternalMessage message, String appKey) {
		long id = 0;
		ContentValues values = toContentValues(message);
		// The table is created only when it is missing and ConversationDao still finds the
		// conversation for the message's target, so a message for a conversation that has gone is
		// not stored.
		if ((!hasRecords(appKey).booleanValue())
				&& (ConversationDao.findConversation(message.getTargetType(),
						message.getTargetID(), message.getTargetAppKey()) != null)) {
			ConversationStore.execSQL(PromptEventFactory.getCreateTableSql(appKey));
		}
		// hasRecords is run again because the statement above may just have created the table.
		if (hasRecords(appKey).booleanValue()) {
			int existingId;
			// A server id of 0 skips the lookup and always inserts. When a row with the same
			// non-zero server id exists, its id is reused and the new values are not written.
			// Example: server id 7788 already stored as local id 12 gives id 12 and no insert.
			if ((0L != message.getServerMessageId().longValue())
					&& ((existingId = queryMessageId(message.getServerMessageId().longValue(), appKey)) != 0)) {
				id = existingId;
			} else {
				id = ConversationStore.insert(appKey, values, 4);
			}
			// Narrowed to int; the insert result is stored as returned.
			message.setId((int) id);
		} else {
			Logger.warn(STRINGS[1], STRINGS[36]);
		}
		return Long.valueOf(id);
	}

	/**
	 * Maps the first row of the cursor to a message with its target set, then closes the cursor
	 * even if mapping throws. Returns null for a null or empty cursor.
	 */
	private static InternalMessage readFirstMessage(Cursor cursor,
			String appKey, Object target, ConversationType targetType) {
		if (cursor != null && cursor.getCount() > 0) {
			try {
				InternalMessage message = null;
				if (cursor.moveToFirst()) {
					message = readMessageWithOwner(appKey, cursor, target,
							targetType);
				}
				return message;
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Replaces only the serialised content column (STRINGS[4]) of the row with local id id; the
	 * content type column is left unchanged, unlike updateContentAndType.
	 */
	public static Promise<Boolean> updateContent(String appKey, int id,
			MessageContent content) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[4], content.toJson());
		return updateRow(appKey, id, values);
	}

	/**
	 * Asynchronous single-row update: the table check runs through hasRowsAsync, and the
	 * continuation either starts updateAsync on the row matching id or resolves to false after a
	 * warning. continueWithTask is used because the continuation returns a Promise of its own.
	 */
	private static Promise<Boolean> updateRow(final String appKey, final int id,
			final ContentValues values) {
		return hasRowsAsync(appKey).continueWithTask(new TaskContinuation() {
			// This STRINGS belongs to the anonymous class, so STRINGS[0], STRINGS[1] and
			// STRINGS[2] below refer to this three-entry table, not to the outer one.
			private static final String[] STRINGS;

			// Decodes the XOR-obfuscated string table.
			static {
				String[] decoded = new String[3];
				String encoded = "";
				int state = -1;
				int index = 0;
				decode: while (true) {
					char[] chars = encoded.toCharArray();
					int length = chars.length;
					int pos = 0;
					int pending;
					if (length <= 1) {
						pending = 1;
					} else {
						pending = 0;
					}
					while (true) {
						if (pending != 0) {
							int keyPos = pos;
							while (true) {
								char ch = chars[pos];
								int key = keyPos % 5;
								chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 113 : 85 : 7 : 31 : 99));
								keyPos++;
								if (length != 0) {
									break;
								}
								pos = length;
							}
							pos = keyPos;
							pending = 0;
							continue;
						}
						if (length <= pos) {
							String value = new String(chars).intern();
							// Strings are stored in slot order 0, 1, 2; the array is published
							// only after slot 2 is filled.
							if (state != 0) {
								if (state != 1) {
									decoded[index] = value;
									encoded = "";
									state = 0;
									index = 1;
									break;
								}
								decoded[index] = value;
								STRINGS = decoded;
								break decode;
							}
							decoded[index] = value;
							encoded = "";
							index = 2;
							state = 1;
							break;
						}
						pending = 1;
					}
				}
			}

			// hasRows is the result of hasRowsAsync; the row is matched on this class's STRINGS[0]
			// with id as the argument.
			Promise doUpdate(Boolean hasRows) {
				if (hasRows.booleanValue()) {
					return ConversationStore.updateAsync(appKey, values,
							StringJoiner.whereEquals(new String[]{STRINGS[0]}),
							new String[]{String.valueOf(id)});
				} else {
					Logger.warn(STRINGS[2], STRINGS[1]);
				}
				return Promise.forResult(Boolean.valueOf(false));
			}

			@Override
			public Object then(Promise paramPromise) throws Exception {
				return doUpdate((Boolean) paramPromise.getResult());
			}
		});
	}

	/**
	 * Synchronous update of the row whose local id column STRINGS[13] equals id. It returns
	 * whatever ConversationStore.update reports, or false with a warning when the table check
	 * fails.
	 */
	private static Boolean updateRows(String appKey, int id,
			ContentValues values) {
		Boolean isUpdate = false;
		
		if (hasRecords(appKey).booleanValue()) {
			isUpdate = ConversationStore.update(appKey,
					values,
					StringJoiner.whereEquals(new String[]{STRINGS[13]}),
					new String[] { String.valueOf(id) });
		} else {
			Logger.warn(STRINGS[1], STRINGS[12]);
		}
		return isUpdate;
	}

	/**
	 * Asynchronous variant: the status change is applied later through updateRow's promise chain,
	 * whereas updateStatus below writes before it returns.
	 */
	public static Promise<Boolean> updateStatusAsync(String appKey, int id,
			MessageStatus status) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[5], status.toString());
		return updateRow(appKey, id, values);
	}

	public static boolean updateStatus(String appKey, int id,
			MessageStatus status) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[5], status.toString());
		return updateRows(appKey, id, values).booleanValue();
	}

	/**
	 * Same as updateRows but matches the STRINGS[22] column, the column that holds the server
	 * message id, so it can touch every row that shares that server id.
	 */
	private static Boolean updateRowsByServerId(String appKey,
			long messageId, ContentValues values) {
		Boolean isUpdate = false;
		if (hasRecords(appKey).booleanValue()) {
			isUpdate = ConversationStore.update(appKey,
					values,
					StringJoiner.whereEquals(new String[]{STRINGS[22]}),
					new String[] { String.valueOf(messageId) });
		} else {
			Logger.warn(STRINGS[1], STRINGS[12]);
		}
		return isUpdate;
	}

	/**
	 * Sets the server message id of the row found by local id; a null messageId is passed straight
	 * into ContentValues.
	 */
	public static boolean updateServerMessageId(String appKey, int id,
			Long messageId) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[22], messageId);
		return updateRows(appKey, id, values).booleanValue();
	}

	public static boolean updateCreateTime(String appKey, int id, long time) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[11], Long.valueOf(time));
		return updateRows(appKey, id, values).booleanValue();
	}

	/**
	 * Writes content and content type together in one update, so a reader never sees new content
	 * paired with the old type from this call.
	 */
	public static boolean updateContentAndType(String appKey, int id,
			MessageContent content) {
		ContentValues values = new ContentValues();
		values.put(STRINGS[4], content.toJson());
		values.put(STRINGS[3], String.valueOf(content.getContentType()));
		return updateRows(appKey, id, values).booleanValue();
	}

	/**
	 * Only accepts a strictly newer modification time than the stored one. Example: stored mtime
	 * 100, call with mtime 100 returns false without writing; mtime 150 writes the count and 150.
	 * When no row or table exists, the stored value reads as 0, so any positive mtime proceeds to
	 * the update, which then matches nothing.
	 */
	public static boolean updateUnreceiptCount(String appKey,
			long messageId, int count, long mtime) {
		if (mtime > getUnreceiptMtime(messageId, appKey)) {
			ContentValues values = new ContentValues();
			values.put(STRINGS[27], Integer.valueOf(count));
			values.put(STRINGS[21], Long.valueOf(mtime));
			return updateRowsByServerId(appKey, messageId, values)
					.booleanValue();
		}
		return false;
	}

	/**
	 * Same behaviour as readFirstMessage: first row mapped with target, cursor always closed, null
	 * when empty.
	 */
	private static InternalMessage readFirstMessageOrNull(Cursor cursor,
			String appKey, Object target, ConversationType targetType) {
		if (cursor != null && cursor.getCount() > 0) {
			try {
				InternalMessage message = null;
				if (cursor.moveToFirst()) {
					message = readMessageWithOwner(appKey, cursor, target,
							targetType);
				}
				return message;
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Stores a batch inside one transaction and resolves to true once every message has a local
	 * id. Nothing is written when the table is missing or the current user id no longer equals
	 * uid; each case is logged and the result is false.
	 */
	public static Promise<Boolean> saveMessages(final long uid,
			final Collection<InternalMessage> messages, final String appKey) {
		return ConversationStore.runInTransaction(new ConversationStore.TransactionCallback() {
			private static final String[] STRINGS;

			// Decodes the XOR-obfuscated string table.
			static {
				String[] decoded = new String[4];
				String encoded = "";
				int state = -1;
				int index = 0;
				decode: while (true) {
					char[] chars = encoded.toCharArray();
					int length = chars.length;
					int pos = 0;
					int pending;
					if (length <= 1) {
						pending = 1;
					} else {
						pending = 0;
					}
					while (true) {
						if (pending != 0) {
							int keyPos = pos;
							while (true) {
								char ch = chars[pos];
								int key = keyPos % 5;
								chars[pos] = (char) (ch
										^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 63 : 116 : 35 : 103 : 110));
								keyPos++;
								if (length != 0) {
									break;
								}
								pos = length;
							}
							pos = keyPos;
							pending = 0;
							continue;
						}
						if (length <= pos) {
							String value = new String(chars).intern();
							if (state != 0) {
								if (state != 1) {
									if (state != 2) {
										decoded[index] = value;
										encoded = "";
										state = 0;
										index = 1;
										break;
									}
									decoded[index] = value;
									STRINGS = decoded;
									break decode;
								}
								decoded[index] = value;
								encoded = "";
								index = 3;
								state = 2;
								break;
							}
							decoded[index] = value;
							encoded = "";
							index = 2;
							state = 1;
							break;
						}
						pending = 1;
					}
				}
			}

			@Override
			public final Object execInTransaction(DbTransaction paramDbTransaction)
					throws JMessageException {
				Boolean ret = false;
				if (MessageStore.hasRecords(appKey).booleanValue()) {
					// uid is captured when the batch is started, so a batch queued for one user is
					// dropped if ConversationManager now reports a different user.
					if (uid == ConversationManager.getUid()) {
						for (InternalMessage msg : messages) {
							ContentValues values = MessageStore
									.toContentValues(msg);
							// Existing rows with the same server id are reused without rewriting
							// their columns; only unmatched messages are inserted.
							long id = MessageStore.queryMessageId(
									msg.getServerMessageId().longValue(), appKey);
							if (id == 0) {
								id = ConversationStore.insert(appKey, values, 4);
								// A non-positive insert result throws JMessageException out of
								// execInTransaction, which stops the loop; messages before it have
								// already had setId called.
								if (id <= 0L) {
									throw new JMessageException(STRINGS[0]);
								}
							}
							msg.setId((int) id);
						}
						ret = true;
					} else {
						Logger.info(STRINGS[3], STRINGS[1]);
					}
				} else {
					Logger.warn(STRINGS[3], STRINGS[2]);
				}
				return ret;
			}
		});
	}

	/**
	 * Rebuilds one message from the cursor's current row. A known content type is decoded from the
	 * stored content JSON, while an unknown or unparsable type makes it re-parse the stored
	 * original JSON through MessageHelper. Shared columns are then copied onto the result, and up
	 * to two asynchronous write-backs may be started to fill a missing sender app key or store the
	 * newly resolved content type. Returns null for a null cursor or when re-parsing yields null.
	 */
	private static InternalMessage readMessage(final String appKey,
			Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		String contentType = cursor.getString(cursor
				.getColumnIndex(STRINGS[3]));
		long createTime = cursor.getLong(cursor.getColumnIndex(STRINGS[11]));
		long msgId = cursor.getLong(cursor.getColumnIndex(STRINGS[22]));
		int id = cursor.getInt(cursor
				.getColumnIndex(STRINGS[13]));
		ContentType type;
		// A type name that no longer matches any ContentType constant is treated as unknown
		// instead of failing the read.
		try {
			type = ContentType.valueOf(contentType);
		} catch (IllegalArgumentException e) {
			type = ContentType.unknown;
		}
		InternalMessage internalMessage = null;
		// On this path createTime and the server id reach the message only as arguments to
		// parseMessage, with no setter calls as in the other branch.
		if (type == ContentType.unknown) {
			Logger.error(STRINGS[1], STRINGS[33]);

			internalMessage = MessageHelper
					.parseMessage(
							cursor.getString(cursor.getColumnIndex(STRINGS[29])),
							MessageDirect.valueOf(cursor.getString(cursor
									.getColumnIndex(STRINGS[20]))), createTime,
							msgId, 0, 0L, null, false);
		} else {
			internalMessage = new InternalMessage();
			internalMessage.setContent(MessageContent.fromJson(cursor.getString(cursor
					.getColumnIndex(STRINGS[4])), type));

			internalMessage.setContentType(type);
			internalMessage.setContentTypeString(contentType);
			internalMessage.setCreateTime(createTime);
			internalMessage.setServerMessageId(Long.valueOf(msgId));
		}
		// onLoadedFromDb runs before the stored columns are copied, so those column values
		// overwrite anything it sets on the same fields.
		if (internalMessage != null) {
			internalMessage.onLoadedFromDb();
			internalMessage.setId(id);
			internalMessage.setFromName(cursor.getString(cursor
					.getColumnIndex(STRINGS[24])));
			internalMessage.setFromID(cursor.getString(cursor
					.getColumnIndex(STRINGS[26])));
			internalMessage.setDirect(MessageDirect.valueOf(cursor.getString(cursor
					.getColumnIndex(STRINGS[20]))));
			internalMessage.setStatus(MessageStatus.valueOf(cursor.getString(cursor
					.getColumnIndex(STRINGS[5]))));
			internalMessage.setLevel(Integer.valueOf(cursor.getInt(cursor
					.getColumnIndex(STRINGS[19]))));
			internalMessage.setReadFlag(cursor.getInt(cursor
					.getColumnIndex(STRINGS[25])));
			internalMessage.setUnreceiptCnt(cursor.getInt(cursor
					.getColumnIndex(STRINGS[27])));
			internalMessage.setUnreceiptMtime(cursor.getLong(cursor
					.getColumnIndex(STRINGS[21])));
			internalMessage.setIdList(JsonUtils.fromJson(
					cursor.getString(cursor.getColumnIndex(STRINGS[23])),
					new TypeToken<List<Long>>() {
					}));
			String fromAppKey = cursor.getString(cursor
					.getColumnIndex(STRINGS[28]));

			// Rows without a sender app key are given the current login app key in memory; the row
			// itself is updated only when the FeatureSwitch for STRINGS[34] is on.
			if (TextUtils.isEmpty(fromAppKey)) {
				internalMessage.setFromAppKey(LoginState.getAppKey());
				final int msgIndexId = internalMessage.getId();
				boolean recordUpdate = FeatureSwitch
						.isEnabled(STRINGS[34]);

				if (!recordUpdate) {
					Promise.forResult(Boolean.valueOf(false));
				} else {
					final ContentValues cv = new ContentValues();
					cv.put(STRINGS[28], LoginState.getAppKey());
					// Started without waiting and without handling its result, so readMessage
					// returns before the row is updated. Inside this anonymous class STRINGS is
					// the outer table, so STRINGS[13] is the local id column.
					hasRowsAsync(appKey).continueWithTask(new TaskContinuation() {
						
						Promise doUpdateRow(Boolean paramBoolean) {
							if (paramBoolean.booleanValue()) {
								return ConversationStore.updateAsync(appKey, cv,
										StringJoiner.whereEquals(new String[]{STRINGS[13]}),
										new String[]{String.valueOf(msgIndexId)});
							}
							return Promise.forResult(Boolean.valueOf(false));
						}

						@Override
						public Object then(Promise task) throws Exception {
							return doUpdateRow((Boolean) task.getResult());
						}
					});
				}
			} else {
				internalMessage.setFromAppKey(fromAppKey);
			}
			// When the stored type was unknown but re-parsing produced a known type, the type and
			// the content are written back as two separate asynchronous updates, so the next read
			// can take the direct decoding path.
			if ((type == ContentType.unknown)
					&& (internalMessage.getContentType() != ContentType.unknown)) {
				int pkey = internalMessage.getId();
				ContentType nct = internalMessage.getContentType();
				ContentValues values = new ContentValues();
				values.put(STRINGS[3], nct.toString());
				updateRow(appKey, pkey, values);

				updateContent(appKey, internalMessage.getId(),
						internalMessage.getContent());
			}
		}
		return internalMessage;
	}

	/**
	 * Wraps readMessage and attaches the conversation target and its type, which are not stored in
	 * the row.
	 */
	private static InternalMessage readMessageWithOwner(String appKey,
			Cursor cursor, Object target, ConversationType targetType) {
		InternalMessage ret = readMessage(appKey, cursor);
		if (ret == null) {
			return null;
		}
		ret.setTarget(target);
		ret.setTargetType(targetType);
		return ret;
	}

	/**
	 * Runs a query with no selection and with STRINGS[15] as its ordering argument and keeps only
	 * the first row; returns null with a warning when the table check fails.
	 */
	public static InternalMessage getLastMessage(Object target,
			ConversationType targetType, String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return readFirstMessageOrNull(ConversationStore.query(appKey,
					null, null, null, STRINGS[15], ""), appKey, target, targetType);
		}
		Logger.warn(STRINGS[1], STRINGS[14]);
		return null;
	}

	/**
	 * Appends one message per row to the list passed in and returns that same list, so callers can
	 * keep adding to one list across pages. A null from readMessageWithOwner is added as it is.
	 */
	private static <T extends Message> List<T> readMessages(Cursor cursor,
			List<T> messages, String appKey, Object target,
			ConversationType targetType) {
		if (cursor != null && cursor.getCount() > 0) {
			try {
				// A freshly returned cursor sits before the first row, so moveToNext visits every
				// row starting with the first.
				while (cursor.moveToNext()) {
					messages.add((T) readMessageWithOwner(appKey, cursor,
							target, targetType));
				}

				return messages;
			} finally {
				cursor.close();
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return messages;
	}

	/**
	 * Appends every row of the table, using the same STRINGS[2] ordering argument as the
	 * single-message lookups below; when the table check fails the caller's list comes back
	 * unchanged.
	 */
	public static <T extends Message> List<T> getAllMessages(
			ArrayList<T> messages, Object target, ConversationType targetType,
			String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return readMessages(ConversationStore.query(appKey,
					null, null, null,
					STRINGS[2], null), messages, appKey, target, targetType);
		}
		Logger.warn(STRINGS[1], STRINGS[0]);
		return messages;
	}

	/**
	 * Builds a raw query by joining STRINGS[43], the table name, STRINGS[42], the sign fragment,
	 * STRINGS[40], messageId, STRINGS[41] and offset in that order, and appends the resulting rows
	 * to messages.
	 */
	private static <T extends Message> List<T> queryMessages(
			ArrayList<T> messages, String sign, int offset, int messageId,
			Object target, ConversationType targetType, String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return readMessages(ConversationStore.rawQuery(new StringBuilder(
					STRINGS[43]).append(appKey)
					.append(STRINGS[42]).append(sign)
					.append(STRINGS[40]).append(messageId)
					.append(STRINGS[41]).append(offset).toString(),
					null), messages, appKey, target, targetType);
		}
		Logger.warn(STRINGS[1], STRINGS[44]);
		return messages;
	}

	/**
	 * Passes STRINGS[30] as the sign fragment; getPreviousMessages differs only by passing
	 * STRINGS[37], and the int argument i goes in as the offset.
	 */
	public static <T extends Message> List<T> getNextMessages(
			ArrayList<T> messages, int i, int messageId, Object target,
			ConversationType targetType, String appKey) throws SQLiteException {
		return queryMessages(messages, STRINGS[30], i, messageId, target, targetType,
				appKey);
	}

	public static <T extends Message> List<T> getPreviousMessages(
			ArrayList<T> messages, int i, int messageId, Object target,
			ConversationType targetType, String appKey) throws SQLiteException {
		return queryMessages(messages, STRINGS[37], i, messageId, target, targetType,
				appKey);
	}

	/**
	 * Executes STRINGS[17] followed by the table name as one statement; it does nothing besides
	 * logging when the table check fails.
	 */
	public static void deleteMessages(String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			StringBuilder sb = new StringBuilder(STRINGS[17])
					.append(appKey);

			ConversationStore.execSQL(sb.toString());
		} else {
			Logger.warn(STRINGS[1], STRINGS[16]);
		}
	}

	/**
	 * Fills the map in place: for each server id found in the table, the value becomes the stored
	 * STRINGS[27] count, the column toContentValues fills from getUnreceiptCnt. Ids without a row
	 * keep whatever value the caller put in.
	 */
	private static void loadUnreceiptCounts(Map<Long, Integer> sizes, String appKey) {
		Logger.debug(STRINGS[1], new StringBuilder(STRINGS[45])
				.append(appKey).append(STRINGS[47])
				.append(sizes).toString());
		// An empty key set returns before querying, so whereIn is never built from an empty
		// collection.
		if (sizes.isEmpty()) {
			return;
		}
		if (hasRecords(appKey).booleanValue()) {
			Cursor cursor = ConversationStore.query(appKey,
					new String[] { STRINGS[22], STRINGS[27] }, StringJoiner
							.whereIn(STRINGS[22], sizes.keySet()), null,
					(String) null, (String) null);

			if ((cursor != null) && (cursor.getCount() > 0)) {
				try {
					while (cursor.moveToNext()) {
						// If several rows share one server id, the last row the cursor returns
						// decides the value.
						sizes.put(
								Long.valueOf(cursor.getLong(cursor
										.getColumnIndex(STRINGS[22]))),
								Integer.valueOf(cursor.getInt(cursor
										.getColumnIndex(STRINGS[27]))));
					}
				} finally {
					cursor.close();
				}
			} else if (cursor != null) {
				cursor.close();
			}
		}

		Logger.debug(STRINGS[1],
				new StringBuilder(STRINGS[46]).append(sizes).toString());
	}

	/**
	 * Applies incoming receipt records in one transaction and resolves to a list of meta entries,
	 * one for each record that lowered a stored count. Stored counts are loaded once up front and
	 * the records are then compared against them.
	 */
	public static Promise<List<MessageReceiptStatusChangeEvent.MessageReceiptMeta>> updateReceipts(
			final String appKey, final Collection<ReceiptEntry> records) {
		return ConversationStore.runInTransaction(new ConversationStore.TransactionCallback() {
			// This class-local STRINGS shadows the outer table; its seven slots are stored in
			// order 0 to 6 before the array is published.
			private static final String[] STRINGS;

			// Decodes the XOR-obfuscated string table.
			static {
				String[] decoded = new String[7];
				String encoded = "";
				int state = -1;
				int index = 0;
				decode: while (true) {
					char[] chars = encoded.toCharArray();
					int length = chars.length;
					int nextState = 2;
					int pos = 0;
					int pending;
					if (length <= 1) {
						pending = 1;
					} else {
						pending = 0;
					}
					while (true) {
						if (pending != 0) {
							int keyPos = pos;
							while (true) {
								char ch = chars[pos];
								int key = keyPos % 5;
								chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 100 : 46 : 108 : 77 : 74));
								keyPos++;
								if (length != 0) {
									break;
								}
								pos = length;
							}
							pos = keyPos;
							pending = 0;
							continue;
						}
						if (length <= pos) {
							String value = new String(chars).intern();
							if (state != 0) {
								if (state != 1) {
									if (state == 2) {
										decoded[index] = value;
										encoded = "";
										index = 4;
										state = 3;
										break;
									}
									nextState = 5;
									if (state == 3) {
										decoded[index] = value;
										encoded = "";
										state = 4;
										index = 5;
										break;
									}
									if (state != 4) {
										if (state != 5) {
											decoded[index] = value;
											encoded = "";
											state = 0;
											index = 1;
											break;
										}
										decoded[index] = value;
										STRINGS = decoded;
										break decode;
									}
									decoded[index] = value;
									index = 6;
									encoded = "";
								} else {
									decoded[index] = value;
									encoded = "";
									index = 3;
								}
								state = nextState;
								break;
							}
							decoded[index] = value;
							encoded = "";
							index = 2;
							state = 1;
							break;
						}
						pending = 1;
					}
				}
			}

			@Override
			public final Object execInTransaction(DbTransaction paramDbTransaction)
					throws JMessageException {
				// Every record's server id is seeded with 0, so ids that loadUnreceiptCounts
				// cannot find still have an entry and the unboxing below does not hit a missing
				// key.
				Map<Long, Integer> sizes = new HashMap<Long, Integer>();
				for (ReceiptEntry record : records) {
					sizes.put(Long.valueOf(record.getServerMsgId()), Integer.valueOf(0));
				}
				MessageStore.loadUnreceiptCounts(sizes, appKey);
				List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> ret = new ArrayList<MessageReceiptStatusChangeEvent.MessageReceiptMeta>();
				// One ContentValues is reused for every record; each write puts the same two keys,
				// overwriting the previous record's values.
				ContentValues values = new ContentValues();
				for (ReceiptEntry rec : records) {
					Logger.debug(STRINGS[0],
							new StringBuilder(STRINGS[4]).append(rec.getServerMsgId())
									.append(STRINGS[5]).append(rec.getUnreceiptMtime())
									.append(STRINGS[3]).append(rec.getUnreceiptCnt())
									.append(STRINGS[2]).append(
											sizes.get(Long.valueOf(rec.getServerMsgId())))
									.toString());
					// Only a strictly lower count is applied. Example: stored 5, incoming 3
					// updates count and mtime and reports the change; incoming 5 or 6 is skipped.
					// A server id with no stored row compares against the seeded 0, so it applies
					// only for a negative count. Duplicate records for one id are all compared
					// with the originally loaded count, so each lower one writes and the last one
					// in the collection remains stored.
					if (rec.getUnreceiptCnt() < ((Integer) sizes.get(Long.valueOf(rec
							.getServerMsgId()))).intValue()) {
						values.put(STRINGS[1], Integer.valueOf(rec.getUnreceiptCnt()));
						values.put(STRINGS[6], Long.valueOf(rec.getUnreceiptMtime()));
						MessageStore.updateRowsByServerId(appKey,
								rec.getServerMsgId(), values);
						ret.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(rec.getServerMsgId(),
								rec.getUnreceiptCnt(), rec.getUnreceiptMtime()));
					}
				}
				return ret;
			}
		});
	}

	/**
	 * Runs a raw query made of STRINGS[7], the table name, STRINGS[9] and id, collects the long
	 * value of column STRINGS[11] from each row in cursor order, and logs the result. Returns an
	 * empty list when the table check fails or nothing matches.
	 */
	public static List<Long> getServerMessageIds(int id, String table) {
		ArrayList<Long> serverMsgIds = new ArrayList<Long>();
		if (hasRecords(table).booleanValue()) {
			Cursor c = ConversationStore
					.rawQuery(new StringBuilder(STRINGS[7]).append(
							table).append(STRINGS[9]).append(id).toString(),
							null);
			if ((c != null) && (c.getCount() > 0)) {
				try {
					while (c.moveToNext()) {
						serverMsgIds.add(Long.valueOf(c.getLong(c
								.getColumnIndex(STRINGS[11]))));
					}
				} finally {
					c.close();
				}
			} else {
				if (c != null) {
					c.close();
				}
			}
		}
		Logger.debug(STRINGS[1],
				new StringBuilder(STRINGS[8])
						.append(id).append(STRINGS[6]).append(table)
						.append(STRINGS[10]).append(serverMsgIds).toString());
		return serverMsgIds;
	}

	/**
	 * Asks ConversationStore.exists with no selection, so any row at all counts; false with a
	 * warning when the table check fails.
	 */
	public static Boolean hasMessages(String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return ConversationStore.exists(appKey, 
					(String) null, null);
		}
		Logger.warn(STRINGS[1], STRINGS[35]);
		return false;
	}

	/**
	 * Checks for a row by local id (STRINGS[13]) rather than by server id.
	 */
	public static Boolean isMessageExist(int id, String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return ConversationStore.exists(appKey,
					StringJoiner.whereEquals(new String[]{STRINGS[13]}),
					new String[] { String.valueOf(id) });
		}
		Logger.warn(STRINGS[1], STRINGS[32]);
		return false;
	}

	/**
	 * Finds a message by local id; with the STRINGS[2] ordering argument, only the first returned
	 * row is mapped.
	 */
	public static InternalMessage getMessageById(int id, Object target,
			ConversationType targetType, String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return readFirstMessage(ConversationStore.query(appKey,
					null, StringJoiner.whereEquals(new String[]{STRINGS[13]}),
					new String[] { String.valueOf(id) }, STRINGS[2], null), appKey, target, targetType);
		}
		Logger.warn(STRINGS[1], STRINGS[18]);
		return null;
	}

	/**
	 * Like getMessageById but matches the server id column STRINGS[22]; when several rows share
	 * that server id, only the first returned row is mapped.
	 */
	public static InternalMessage getMessageByServerId(long messageId,
			Object target, ConversationType targetType, String appKey) {
		if (hasRecords(appKey).booleanValue()) {
			return readFirstMessage(ConversationStore.query(appKey,
					null, StringJoiner.whereEquals(new String[]{STRINGS[22]}),
					new String[] { String.valueOf(messageId) }, STRINGS[2], null), appKey, target, targetType);
		}
		Logger.warn(STRINGS[1], STRINGS[18]);
		return null;
	}
}
