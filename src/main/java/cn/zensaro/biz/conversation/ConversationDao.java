package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.zensaro.account.state.LoginState;
import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.event.factory.ConversationEventFactory;
import cn.zensaro.biz.event.factory.PromptEventFactory;
import cn.zensaro.biz.model.ChatRoomConversation;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.biz.util.FeatureSwitch;
import cn.zensaro.biz.util.StringJoiner;
import cn.zensaro.core.async.Promise;
import cn.zensaro.util.FileUtils2;
import cn.zensaro.core.log.Logger;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationDao {
	private static final Object lock = new Object();

	public static int countMatches(String sql,
			String[] selectionArgs) {
		String sql4 = ConversationDao.strings[34];
		if (!TextUtils.isEmpty(sql))
			sql4 += ConversationDao.strings[41] + sql;
		return ConversationDao.readCountColumn(ConversationStore.rawQuery(
				sql4, selectionArgs));
	}

	private static ContentValues toContentValues(final Conversation2 conversation) {
		final ContentValues values = new ContentValues();
		final String[] strings = ConversationDao.strings;
		values.put(strings[9], conversation.getId());
		values.put(strings[1], conversation.getType()
				.toString());
		values.put(strings[8], conversation.getTargetId());
		values.put(strings[4], Integer.valueOf(conversation
				.getUnReadMsgCnt()));
		values.put(strings[12], conversation.getStorageKey());
		values.put(strings[10], conversation.getTitle());
		values.put(strings[7], conversation.getTargetAppKey());
		values.put(strings[6], Long.valueOf(conversation.getLatestMessageId()));
		values.put(strings[0], conversation.getExtra());
		final File avatarFile = conversation.getAvatarFile();
		if ((avatarFile != null) && (avatarFile.exists())) {
			values.put(strings[2], avatarFile.getAbsolutePath());
		}
		final Message latestMessage = conversation.getLatestMessage();
		if (latestMessage != null) {
			values.put(strings[3], ((InternalMessage) latestMessage)
					.getContentType().toString());
			if (((InternalMessage) latestMessage).getContentType().compareTo(ContentType.text) == 0) {
				final TextContent textContent = (TextContent) ((InternalMessage) latestMessage)
						.getContent();
				values.put(strings[11], textContent.getText());
			} else {
				values.put(strings[11], "");
			}
			values.put(strings[5],
					Long.valueOf(((InternalMessage) latestMessage).getCreateTime()));
		} else {
			values.put(strings[3], ContentType.text.toString());
			values.put(strings[11], "");
			values.put(strings[5], Long.valueOf(conversation.getLastMsgDate()));
		}
		return values;
	}

	public static Promise<Boolean> updateConversation(
			final ConversationType type,
			final String targetId, final String targetAppKey,
			final ContentValues contentValues) {
		String[] strings = ConversationDao.strings;
		if (!FeatureSwitch.isEnabled(strings[27]))
			return Promise.resolve(Boolean.valueOf(false));
		else if (targetId == null) {
			Logger.warn(strings[14],
					strings[28] + type + strings[20]
							+ targetId);
			return Promise.resolve(Boolean.valueOf(false));
		} else {
			return ConversationStore.updateAsync(strings[13],
					contentValues,
					buildTypeSelection(type),
					buildWhereArgs(type, targetId,
							targetAppKey));
		}
	}

	public static Promise<Boolean> updateLatestMessage(
			final ConversationType type,
			final String targetId, final String targetAppKey,
			final Message message) {
		final ContentValues values = new ContentValues();
		String latestText = "";
		if (message != null) {
			String[] strings = ConversationDao.strings;
			values.put(strings[3],
					message.getContentType().toString());
			if (ContentType.text == message.getContentType()) {
				latestText = ((TextContent) message.getContent())
						.getText();
			} else if (ContentType.prompt == message.getContentType()) {
				latestText = ((PromptContent) message.getContent())
						.getPromptText();
			}
			values.put(strings[11], latestText);
			values.put(strings[5],
					message.getCreateTime());
		} else {
			String[] strings = ConversationDao.strings;
			values.put(strings[3], ContentType.text.toString());
			values.put(strings[11], "");
		}
		return ConversationDao.updateConversation(type,
				targetId, targetAppKey, values);
	}

	public static Conversation2 getOrCreateConversation(
			final ConversationType type,
			final String targetId, final String targetAppKey) {
		return ConversationDao.obtainConversation(
				type, targetId,
				targetAppKey, null, FeatureSwitch.currentTimeMillis(), true);
	}

	public static Conversation2 obtainConversation(
			final ConversationType type, final String targetId,
			String targetAppKey, final String name, final long lastMsgDate,
			boolean needPutStore) {
		String[] strings = ConversationDao.strings;
		if (FeatureSwitch.isEnabledWith(strings[38], null)) {
			if ((type == null) || (TextUtils.isEmpty(targetId))) {
				Logger.error(strings[14],
						strings[32]
								+ type + strings[15] + targetId);
				return null;
			}

			if ((type == ConversationType.group)
					|| (type == ConversationType.chatroom)) {
				try {
					Long.parseLong(targetId);
				} catch (NumberFormatException patt) {
					Logger.logException(strings[14], strings[33], patt);
					return null;
				}
			}

			if (ConversationType.single == type
					&& TextUtils.isEmpty(targetAppKey)) {
				targetAppKey = LoginState.getAppKey();
			}

			synchronized (lock) {
				// 创建会话
				Conversation2 conversation = ConversationCache.getInstance().getConversation(type,
						targetId, targetAppKey);
				if (null == conversation) {
					if (type == ConversationType.single
							|| type == ConversationType.group) {
						conversation = new Conversation2();
						conversation.setType(type);
						conversation.setTargetId(targetId);
						conversation.setLastMsgDate(lastMsgDate);
						conversation.setTargetAppKey(targetAppKey);

						String sb = hashIdentity(conversation.getTargetId(),
								conversation.getTargetAppKey());
						conversation.setStorageKey(strings[36] + sb);
						String hashIdentity2 = hashIdentity(
								conversation.getTargetId(),
								conversation.getTargetAppKey());
						conversation.setEventKey(strings[35] + hashIdentity2);

						Logger.debug(strings[14], strings[29]
								+ conversation.getEventKey());
						ConversationStore.postPromptEvent(PromptEventFactory
								.create(conversation.getStorageKey()));
						ConversationStore.postConversationEvent(ConversationEventFactory
								.create(conversation.getEventKey()));
					} else if (type == ConversationType.chatroom) {
						conversation = new ChatRoomConversation();
						conversation.setType(type);
						conversation.setTargetId(targetId);
						conversation.setLastMsgDate(lastMsgDate);
					}
					resolveDisplayName(conversation, name);
					if (needPutStore) {
						ContentValues contentValues = toContentValues(conversation);
						ConversationType conversationType = conversation.getType();
						String targetId2 = conversation.getTargetId();
						String targetAppKey2 = conversation.getTargetAppKey();

						Promise promise;

						// 检测feature switch
						if (FeatureSwitch
								.isEnabled(strings[31])) {
							if (conversationType == null || targetId2 == null) {
								Logger.warn(
										strings[14],
										strings[39]
												+ conversationType
												+ strings[15] + targetId2
												+ strings[18] + targetAppKey2);
								promise = Promise.resolve(Boolean.valueOf(false));
							} else {
								String typeSel = buildTypeSelection(conversationType);
								String[] whereArgs = buildWhereArgs(
										conversationType, targetId2,
										targetAppKey2);
								String sql = strings[34];
								if (!TextUtils.isEmpty(typeSel)) {
									sql += strings[41] + typeSel;
								}
								promise = ConversationStore.rawQueryAsync(sql, whereArgs)
										.then(new ConversationDao$3()).then(new ConversationDao$2());
							}
						} else {
							promise = Promise.resolve(Boolean.valueOf(false));
						}
						promise.done(new ConversationDao$1(contentValues, conversation));
					} else {
						ContentValues contentValues = toContentValues(conversation);
						ConversationType conversationType = conversation
								.getType();
						String targetId2 = conversation.getTargetId();
						String targetAppKey2 = conversation.getTargetAppKey();

						if (FeatureSwitch.isEnabled(strings[30])) {
							if (conversationType == null || targetId2 == null) {
								Logger.warn(
										strings[14],
										strings[37]
												+ conversationType
												+ strings[15] + targetId2
												+ strings[18] + targetAppKey2);
							} else {
								String typeSel = buildTypeSelection(conversationType);
								String[] whereArgs = buildWhereArgs(
										conversationType, targetId2,
										targetAppKey2);
								int cnt = countMatches(typeSel, whereArgs);

								if (cnt > 0) {
									ConversationStore.update(strings[13],
											contentValues, strings[40],
											new String[] { conversation.getId() });
									return conversation;
								}
							}
						}

						ConversationStore.insert(strings[13], contentValues, 4);
					}
				}
				return conversation;

			}
		}
		return null;
	}

	private static String buildTypeSelection(final ConversationType type) {

		final String[] selArr;
		final String[] strings = ConversationDao.strings;
		if (ConversationType.group == type || ConversationType.chatroom == type) {
			selArr = new String[] { strings[1], strings[8] };

		} else {
			selArr = new String[] { strings[1], strings[8], strings[7] };
		}
		return StringJoiner.join(selArr);
	}

	// Absolute hash code of targetId + appKey, as a decimal string
	public static String hashIdentity(String targetId, String tragetAppKey) {
		String[] strings = ConversationDao.strings;
		Logger.debug(strings[14], strings[26] + targetId + strings[24]
				+ tragetAppKey);
		Logger.debug(strings[14],
				strings[25]
						+ String.valueOf(Math.abs((targetId + tragetAppKey)
								.hashCode())));
		return String.valueOf(Math.abs((targetId + tragetAppKey).hashCode()));
	}

	public static List<String> listTargetIds() {
		String[] strings = ConversationDao.strings;
		return readTargetIds(ConversationStore.query(
				strings[13], new String[0], null, null, null, null));
	}


	private static <T extends Conversation> List<T> fillConversations(
			final Cursor cursor, final List<T> list) {
		if ((cursor != null) && (cursor.getCount() > 0)) {
			try {
				while (cursor.moveToNext()) {
					list.add((T) cursorToConversation(cursor));
				}
			} finally {
				cursor.close();
			}
		} else if (cursor != null) {

			cursor.close();

		}
		return list;
	}

	public static <T extends Conversation> List<T> loadAllConversations(final List<T> list) {
		String[] strings = ConversationDao.strings;
		return ConversationDao.fillConversations(ConversationStore.query(
				strings[13], null, null, null,
				strings[19],
				null), list);
	}

	private static void resolveDisplayName(
			final Conversation2 conversation, final String displayName) {
		final ConversationType type = conversation.getType();
		final String targetId = conversation.getTargetId();
		final String targetAppKey = conversation.getTargetAppKey();

		File file = null;

		if (ConversationType.single == type) {
			final UserInfo userInfo = UserCache.getInstance().getUserInfo(targetId,
					targetAppKey);
			if (null != userInfo) {
				file = userInfo.getAvatarFile();

				if (!TextUtils.isEmpty(displayName)) {
					// 优先选择用户设置的显示名称
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[46] + displayName);
					conversation.setDisplayName(displayName);
				} else if (!TextUtils.isEmpty(userInfo.getNotename())) {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[44]
							+ userInfo.getNotename());
					conversation.setDisplayName(userInfo.getNotename());
				} else if (TextUtils.isEmpty(userInfo.getNickname())) {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[45]);
					conversation.setDisplayName(targetId);
				} else {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[51]
							+ userInfo.getNickname());
					conversation.setDisplayName(userInfo.getNickname());
				}
			} else {
				if (!TextUtils.isEmpty(displayName)) {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[46] + displayName);
					conversation.setDisplayName(displayName);
				} else {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[50]);
					conversation.setDisplayName(targetId);
				}
			}
		} else if (ConversationType.group == type) {
			final long groupId = Long.parseLong(conversation
					.getTargetId());
			final GroupInfo2 groupInfo = GroupCache.getInstance()
					.getGroupInfo(groupId);
			if (groupInfo != null) {
				file = groupInfo.getAvatarFile();
			}
			if (!TextUtils.isEmpty(displayName)) {
				final String[] strings = ConversationDao.strings;
				Logger.debug(strings[14], strings[46] + displayName);
				conversation.setDisplayName(displayName);
			} else if ((groupInfo == null)
					|| (TextUtils.isEmpty(groupInfo.getGroupName()))) {
				if (groupInfo == null) {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[52]);
					conversation.setDisplayName(targetId);
				} else {
					final String[] strings = ConversationDao.strings;
					Logger.debug(strings[14], strings[47]);
					conversation.setDisplayName(groupInfo.buildDisplayName(displayName));
				}
			} else {
				final String[] strings = ConversationDao.strings;
				Logger.debug(strings[14], strings[48]
						+ groupInfo.getGroupName());
				conversation.setDisplayName(String.valueOf(groupInfo.getGroupName()));
			}
		} else if (ConversationType.chatroom == type) {
			if (TextUtils.isEmpty(displayName)) {
				conversation.setDisplayName(targetId);
			} else {
				final String[] strings = ConversationDao.strings;
				Logger.debug(strings[14], strings[46] + displayName);
				conversation.setDisplayName(displayName);
			}
		}
		if ((file != null) && (file.exists())) {
			final String[] strings = ConversationDao.strings;
			Logger.debug(strings[14], strings[49]
					+ file.getAbsolutePath());
			conversation.setAvatarPath(file.getAbsolutePath());
		}
	}

	public static boolean updateExtra(
			final ConversationType type,
			final String targetId, final String targetAppKey,
			final String extra) {
		final ContentValues values = new ContentValues();
		final String[] strings = ConversationDao.strings;
		values.put(strings[0], extra);
		return ConversationDao.updateValues(type,
				targetId, targetAppKey, values);
	}

	public static int getUnreadCount(final ConversationType type,
			final String targetId, final String targetAppKey) {
		String[] strings = ConversationDao.strings;
		return readUnreadCount(ConversationStore.query(
				strings[13], new String[0],
				ConversationDao.buildTypeSelection(type),
				ConversationDao.buildWhereArgs(type, targetId,
						targetAppKey), null, null));
	}

	public static Promise<Boolean> updateAvatarPath(
			final ConversationType type, final String targetId,
			final String targetAppKey, final String avatarFilePath) {
		final ContentValues values = new ContentValues();
		final String[] strings = ConversationDao.strings;
		values.put(strings[2], avatarFilePath);
		return ConversationDao.updateConversation(type, targetId,
				targetAppKey, values);
	}

	private static Conversation2 cursorToConversation(final Cursor cursor) {

		if (cursor == null) {
			return null;
		}
		Conversation2 conversation = null;
		String chatRoomRoomName = null;

		String[] strings = ConversationDao.strings;
		final String targetId = cursor.getString(cursor
				.getColumnIndex(strings[8]));
		final ConversationType type = ConversationType.valueOf(cursor
				.getString(cursor.getColumnIndex(strings[1])));

		if (type == ConversationType.single
				|| type == ConversationType.group) {
			conversation = new Conversation2();
		} else if (type == ConversationType.chatroom) {
			conversation = new ChatRoomConversation();
			String chatRoomName = cursor.getString(cursor
					.getColumnIndex(strings[10]));
			chatRoomRoomName = chatRoomName;
		}

		conversation.setRowId(cursor.getString(cursor
				.getColumnIndex(strings[9])));
		conversation.setTargetId(targetId);
		conversation.setType(type);
		conversation.setLatestContentType(ContentType.valueOf(cursor
				.getString(cursor.getColumnIndex(strings[3]))));
		conversation.setLatestText(cursor.getString(cursor
				.getColumnIndex(strings[11])));
		conversation.setLastMsgDate(cursor.getLong(cursor
				.getColumnIndex(strings[5])));

		conversation.setUnreadCount(cursor.getInt(cursor
				.getColumnIndex(strings[4])));

		conversation.setStorageKey(cursor.getString(cursor
				.getColumnIndex(strings[12])));
		conversation.setExtraData(cursor.getString(cursor
				.getColumnIndex(strings[0])));

		String targetAppKey = cursor.getString(cursor
				.getColumnIndex(strings[7]));
		if (TextUtils.isEmpty(targetAppKey)
				&& type == ConversationType.single) {
			LoginState.getAppKey();
			conversation.setTargetAppKey(LoginState.getAppKey());

			if (FeatureSwitch.isEnabled(strings[57])) {
				if (targetId != null) {
					ContentValues contentValues = new ContentValues();
					contentValues
							.put(strings[7],
									LoginState.getAppKey());
					ConversationStore.updateAsync(strings[13], contentValues,
							StringJoiner.join(new String[] { strings[1],
									strings[8] }), new String[] { type.toString(), targetId });
				} else {
					Logger.warn(strings[14],
							strings[56]);
					Promise.resolve(Boolean.valueOf(false));
				}
			} else {
				Promise.resolve(Boolean.valueOf(false));
			}
		} else {
			conversation.setTargetAppKey(targetAppKey);
		}

		resolveDisplayName(conversation, chatRoomRoomName);

		String sb = hashIdentity(conversation.getTargetId(),
				conversation.getTargetAppKey());
		String str = strings[35] + sb;
		conversation.setEventKey(str);
		conversation.setLatestMessageId(cursor.getLong(cursor
				.getColumnIndex(strings[6])));
		Logger.debug(strings[14], strings[55]
				+ conversation.getEventKey());
		Logger.debug(strings[14], strings[58] + conversation);
		return conversation;
	}

	public static boolean updateValues(
			final ConversationType type,
			final String targetId, final String targetAppKey,
			final ContentValues contentValues) {
		final String[] strings = ConversationDao.strings;
		if (!FeatureSwitch.isEnabled(strings[23]))
			return false;
		else if (targetId == null) {
			Logger.warn(strings[14],
					strings[21]
							+ type + strings[20]
							+ targetId);
			return false;
		} else {
			Logger.debug(strings[14], strings[22]
					+ contentValues);
			return ConversationStore.update(strings[13],
					contentValues,
					buildTypeSelection(type),
					buildWhereArgs(type, targetId,
							targetAppKey));
		}
	}

	private static int readUnreadCount(final Cursor cursor) {
		int count;
		if (cursor != null && cursor.getCount() > 0) {
			try {
				count = 0;
				while (cursor.moveToNext()) {
					count = cursor
							.getInt(cursor
									.getColumnIndex(strings[4]));
				}
			} finally {
				cursor.close();
			}
			return count;
		} else if (cursor != null) {
			cursor.close();
		}
		return 0;
	}

	public static Promise<Boolean> clearUnreadCount(
			final ConversationType type,
			final String targetId, final String targetAppKey) {
		final ContentValues values = new ContentValues();
		final String[] strings = ConversationDao.strings;
		values.put(strings[4], Integer.valueOf(0));
		return ConversationDao.updateConversation(type,
				targetId, targetAppKey, values);
	}

	public static Promise<Boolean> updateTitle(
			final ConversationType type,
			final String targetId, final String targetAppKey,
			final String title) {

		final ContentValues values = new ContentValues();
		final String[] strings = ConversationDao.strings;
		values.put(strings[10], title);
		return ConversationDao.updateConversation(type,
				targetId, targetAppKey, values);
	}

	private static Conversation2 getFirstConversation(
			final Cursor cursor) {
		Conversation2 conversation;
		if ((cursor != null) && (cursor.getCount() > 0)) {
			try {
				if (cursor.moveToFirst()) {
					conversation = cursorToConversation(cursor);
					return conversation;
				} else {
					return null;
				}
			} finally {
				cursor.close();
			}
		} else if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public static Conversation2 findConversation(
			final ConversationType type, final String targetId,
			final String targetAppKey) {
		if (type == null || targetId == null) {
			final String[] strings = ConversationDao.strings;
			Logger.warn(strings[14],
					strings[16]
									+ type + strings[15] + targetId + strings[18]
									+ targetAppKey);
			return null;
		}
		final String selection = buildTypeSelection(type);
		final String[] selectionArgs = buildWhereArgs(type, targetId,
				targetAppKey);
		final String[] strings = ConversationDao.strings;
		if (!FeatureSwitch.isEnabled(strings[17]))
			return null;
		else
			return getFirstConversation(ConversationStore.query(strings[13],
					null, selection, selectionArgs, strings[19], null));
	}

	public static boolean deleteConversation(final ConversationType type,
			final String targetId, final String targetAppKey, final String msgId) {
		final String[] strings = ConversationDao.strings;
		if ((type == null) || (targetId == null)) {
			Logger.warn(strings[14],
					strings[43]
									+ type + strings[20] + targetId + strings[42]
									+ targetAppKey);
			return false;
		}
		if (!ConversationStore.delete(strings[13],
				buildTypeSelection(type),
				buildWhereArgs(type, targetId, targetAppKey))) {
			return false;
		} else {
			MessageStore.removeMessages(msgId);
			FileUtils2.deleteFiles(BizConstants.ROOT_DIR, String
					.valueOf(ConversationManager.getCurrentUid()), type.toString(),
					targetId, targetAppKey);
			return true;
		}
	}

	private static List<String> readTargetIds(final Cursor cursor) {
		List<String> targetIdList = new ArrayList<String>();

		if ((cursor != null) && (cursor.getCount() > 0)) {
			try {
				while (cursor.moveToNext()) {
					targetIdList.add(cursor
							.getString(cursor
									.getColumnIndex(ConversationDao.strings[8])));
				}
			} finally {
				cursor.close();
			}
		} else if (cursor != null) {
			cursor.close();
		}

		return targetIdList;
	}

	private static String[] buildWhereArgs(
			final ConversationType type,
			final String targetId, final String targetAppKey) {
		if ((ConversationType.group == type)
				|| (ConversationType.chatroom == type))
			return new String[] {
					type.toString(), targetId
			};
		else
			return new String[] {
					type.toString(), targetId,
					targetAppKey
			};
	}

	static int readCountColumn(final Cursor cursor) {
		int i = 0;

		if (cursor != null && cursor.getCount() > 0) {
			try {
				while (cursor.moveToNext()) {
					i = cursor.getInt(cursor
							.getColumnIndex(ConversationDao.strings[53]));
				}
			} finally {

				cursor.close();
			}
		} else if (cursor != null) {
			cursor.close();
		}

		String[] strs = ConversationDao.strings;
		Logger.debug(strs[14], strs[54] + i);
		return i;
	}

	private static final String[] strings;

	static {
		// Each entry is decoded in place with a rotating XOR key
		String[] encoded = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int pos = 0;
			do {
				int keyIndex = pos % 5;
				chars[pos] = (char) (chars[pos] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2
						? keyIndex != 3 ? 115 : 32 : 7 : 9 : 64));
				pos++;
			} while (pos < chars.length);
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}
}
