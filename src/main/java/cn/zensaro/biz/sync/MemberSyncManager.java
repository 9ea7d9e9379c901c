/*
 * Syncs member records for one account as a lazily created singleton on top of BaseSyncManager,
 * which is built here with no task manager. sync takes the responses the base class has collected
 * and keeps the latest nonzero seq. It groups member wrappers by batch ID in first-seen order,
 * then dispatches each MemberBatch. A batch keeps only the highest-version record for each key. It
 * applies those records either to a single conversation, found through a user-info lookup, or to a
 * group conversation taken from the batch ID, and reports a code to the batch listener.
 * switchGroup stores a new member seq and sends it to the server.
 */
package cn.zensaro.biz.sync;

import android.content.Context;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation2.ConversationCache;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.GroupRequestHelper;
import cn.zensaro.biz.g.Conversation2;
import cn.zensaro.biz.protocol.MessageSender;
import cn.zensaro.biz.protocol.command.CommandResponse;
import cn.zensaro.biz.proto.ProtoMessages.Envelope;
import cn.zensaro.biz.proto.ProtoMessages.Record;
import cn.zensaro.biz.proto.ProtoMessages.Wrapper;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberSyncManager extends BaseSyncManager {
	private static final String tag = "";
	private static MemberSyncManager instance;
	/**
	 * Filled once by the static initializer; all log calls in this class use tag as their tag.
	 */
	private static final String[] STRINGS;

	/**
	 * Insertion-ordered, so batches dispatch in the order their IDs first appear; cleared at each
	 * sync and on reset.
	 */
	private Map<String, MemberSyncManager.MemberBatch> batches = new LinkedHashMap<String, MemberSyncManager.MemberBatch>(); // 有序

	static {
		// Fills three slots: the first pass writes slot 0, the state-0 pass writes slot 1, and the
		// state-1 pass writes slot 2 and then publishes the array.
		String[] decoded = new String[3];
		String text = "";
		int state = -1;
		int index = 0;
		decode: while (true) {
			char[] chars = text.toCharArray();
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
					int counter = pos;
					while (true) {
						char ch = chars[pos];
						int key = counter % 5;
						chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 35 : 84 : 2 : 110 : 59));
						counter++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = counter;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					if (state != 0) {
						if (state != 1) {
							decoded[index] = value;
							text = "";
							state = 0;
							index = 1;
							break;
						}
						decoded[index] = value;
						STRINGS = decoded;
						break decode;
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

	private MemberSyncManager() {
		// No task manager is given; member batches resolve locally or through a user-info lookup.
		super(null);
	}

	public static synchronized MemberSyncManager getInstance() {
		if (null == instance) {
			instance = new MemberSyncManager();
		}
		return instance;
	}


	@Override
	final int parseCount(CommandResponse response) {
		Envelope resp = (Envelope) response.getBody();

		return (resp == null ? 0 : resp.getTotal());
	}


	@Override
	final void switchGroup(long newGroup) {
		// Only the account that started this sync may persist a new seq; otherwise the method only
		// logs a warning.
		if (ownerUid != ConversationManager.getCurrentUid()) {
			Logger.warn(tag, STRINGS[1]);
		} else {
			Logger.info(tag, STRINGS[0] + newGroup);

			// The member seq is stored locally for the current uid, then sent with a fresh request
			// number.
			ConversationManager.setMemberSeq(ConversationManager.getCurrentUid(), newGroup);

			Context context = BizConstants.appContext;
			MessageSender.syncMemberSeq(newGroup, FeatureSwitch.getNextSeq());
		}
	}

	@Override
	final void sync(BasicCallback completion) {
		super.sync(completion);

		// 1.状态复位
		doneCount.set(0);
		// Resets the done count and the batches, so a previous round's results are not counted.
		batches.clear();

		// 2.本批消息全部处理
		for (Object value : responses.values()) {
			Envelope envelope = (Envelope) value;
			// Only nonzero seqs update sequence, so the last nonzero seq across responses is kept.
			if (0L != envelope.getSeq()) {
				sequence = envelope.getSeq();
			}

			// 按批ID汇总成员
			for (Wrapper record : envelope.getContent().getWrappers()) {
				// Wrappers that share a batch ID merge into one MemberBatch, which copies the
				// first member list it is given.
				String bId = record.getBatchId().toStringUtf8();

				List<Record> members = record.getMembers();

				MemberSyncManager.MemberBatch curBatch = batches.get(bId); // 注意是String键值
				if (null != curBatch) {
					curBatch.addMembers(members);
				} else {
					final MemberBatch batch;
					batch = new MemberBatch(bId, members, batchListener);
					batches.put(bId, batch);
				}
			}
		}

		// 3.标记总批数
		setTotalBatches(batches.size());

		// 4.分批处理
		for (MemberSyncManager.MemberBatch body : batches.values()) {
			body.dispatch();
		}
	}


	@Override
	final int batchCount() {
		return batches.size();
	}


	@Override
	final int extractCount(CommandResponse response) {
		Envelope envelope = (Envelope) response.getBody();

		// A null body or missing content counts as 0.
		if (null == envelope || null == envelope.getContent()) {
			return 0;
		}
		return envelope.getContent().getCount();
	}


	@Override
	final long extractId(CommandResponse response) {
		Envelope envelope = (Envelope) response.getBody();

		Logger.debug(tag, STRINGS[2] + envelope.getSeq());
		// Returns the latest nonzero seq; a response whose seq is 0 returns the previous value.
		if (0L != envelope.getSeq()) {
			sequence = envelope.getSeq();
		}

		return sequence;
	}


	@Override
	final void reset() {
		super.reset();
		batches.clear();
	}


	/**
	 * Member records that share one batch ID; the list grows through addMembers until dispatch.
	 */
	private final class MemberBatch extends SyncBatch {
		private static final String[] STRINGS;

		private List<Record> members;

		static {
			// Fills two slots: the first pass writes slot 0, and the state-0 pass writes slot 1
			// and publishes the array.
			String[] decoded = new String[2];
			String text = "";
			int state = -1;
			int index = 0;
			decode: while (true) {
				char[] chars = text.toCharArray();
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
						int counter = pos;
						while (true) {
							char ch = chars[pos];
							int key = counter % 5;
							chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 16 : 115 : 37 : 40 : 87));
							counter++;
							if (length != 0) {
								break;
							}
							pos = length;
						}
						pos = counter;
						pending = 0;
						continue;
					}
					if (length <= pos) {
						String value = new String(chars).intern();
						if (state != 0) {
							decoded[index] = value;
							text = "";
							state = 0;
							index = 1;
							break;
						}
						decoded[index] = value;
						STRINGS = decoded;
						break decode;
					}
					pending = 1;
				}
			}
		}

		MemberBatch(String uuid, List<Record> members, BaseSyncManager.BatchListener batchListener) {
			super(uuid, batchListener);

			this.members = new ArrayList<Record>();
			this.members.addAll(members);
		}

		@Override
		protected final void dispatch() {

			//检查一下cid是否相同
			long cid = ConversationManager.getCurrentUid();
			// A missing or changed current user finishes the batch with 871300 and leaves all
			// conversations untouched.
			if (0L == cid || MemberSyncManager.this.ownerUid != cid) {
				listener.onBatchDone(871300);
			} else {
				Logger.info(tag, STRINGS[0] + batchId + STRINGS[1] + this.members.size());

				// 0.抽取最新者
				final Map<Object, Record> newMembers = new HashMap<Object, Record>(); // 最新的成员

				// Keeps one record per key: a later record replaces an earlier one only if its
				// version is strictly higher. For versions 3, 5 and 5, the first version-5 record
				// wins.
				for (Record newMember : this.members) {
					Record oldMember = newMembers.get(newMember.getKey());
					if (null != oldMember && newMember.getVersion() <= oldMember.getVersion()) {
						continue; // 忽略数据
					}
					newMembers.put(newMember.getKey(), newMember);
				}

				// 1.成员操作
				String[] idStr = this.batchId.split("");
				// With more than one part, peer becomes the last part that differs from the
				// current uid; if no part differs, the lookup below falls back to cid.
				if (idStr.length > 1) { // 单聊
					long peer = 0L;
					for (String target : idStr) {
						Long tid = Long.parseLong(target);
						if (tid != cid) {
							peer = Long.parseLong(target);
						}
					}

					// Status 898002, or a null, empty or null-first list, finishes the batch with
					// -100. Any other nonzero status passes through. On success, the newest
					// records update the single conversation for the first user's name and app
					// key.
					GroupRequestHelper.requestUserInfo(peer != 0L ? peer : cid, new GetUserInfoListCallback() {

						@Override
						public final void gotResult(int status, String desc, final List<UserInfo> list) {
							if (898002 == status) {
								MemberBatch.this.listener.onBatchDone(-100);
							} else if (0 == status) {
								if (null == list || list.isEmpty() || null == list.get(0)) {
									MemberBatch.this.listener.onBatchDone(-100);
								} else {
									String username = list.get(0).getUserName();
									String appKey = list.get(0).getAppKey();
									final Conversation2 peerSingle;
									peerSingle = ConversationCache.getInstance().getOrCreateSingleConversation(username, appKey);
									if (null != peerSingle) {
										peerSingle.updateMembers(newMembers.values());
									}
									MemberBatch.this.listener.onBatchDone(status);
								}
							} else {
								MemberBatch.this.listener.onBatchDone(status);
							}
						}

					});
				} else if (idStr.length == 1) { // 群聊
					// A single part is read as a group ID. The records are applied to the cached
					// or newly created group conversation, and this branch always reports 0.
					long gid = Long.parseLong(idStr[0]);
					Conversation2 conv;
					conv = ConversationCache.getInstance().getOrCreateGroupConversation(gid);
					if (null != conv) {
						conv.updateMembers(newMembers.values());
					}
					listener.onBatchDone(0);
				}

			}
		}


		/**
		 * sync uses this to merge wrappers that share a batch ID into an existing batch.
		 */
		final void addMembers(List<Record> newMembers) {
			if (null != members) {
				members.addAll(newMembers);
			}
		}

	}

}
