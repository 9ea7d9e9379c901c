/*
 * Pulls system event notifications for one account and processes them batch by batch, as a lazily
 * created singleton on top of BaseSyncManager. sync takes the responses the base class has
 * collected and keeps the latest nonzero seq. It groups event wrappers by batch ID into EventBatch
 * objects, in the order each ID first appears, reports the batch total and dispatches each batch.
 * Each batch checks that the account that started the sync is still current, then either requests
 * its events through the task manager and saves them through EventSaver, or handles an empty
 * important batch directly. Each branch reports a code to the batch listener. switchGroup stores a
 * new event seq locally and sends it to the server.
 */
package cn.zensaro.biz.sync;

import android.content.Context;

import cn.zensaro.biz.BizConstants;
import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation2.GroupMemberCache;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.httptask.task.GetEventNotificationTaskMng;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.protocol.MessageSender;
import cn.zensaro.biz.protocol.command.CommandResponse;
import cn.zensaro.biz.protocol.handler.EventSaver;
import cn.zensaro.biz.protocol.handler.event.EventHandlerFactory;
import cn.zensaro.biz.protocol.proto.event.EmojiInfo;
import cn.zensaro.biz.protocol.proto.event.EventRecord;
import cn.zensaro.biz.protocol.proto.event.EventWrapper;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1>SDK - 系统事件拉取</h1>
 * <p>拉取到系统事件后，按批汇总并逐批处理。</p>
 */
public final class EventSyncManager extends BaseSyncManager {
	/**
	 * Created on first use; getInstance holds the class lock, so concurrent first calls still
	 * produce one instance.
	 */
	private static EventSyncManager instance;
	/**
	 * Filled once by the static initializer; slot 0 is the log tag in every log call of the outer
	 * class.
	 */
	private static final String[] STRINGS;

	/**
	 * Keyed by the UTF-8 batch ID; the LinkedHashMap keeps first-seen order, so batches dispatch
	 * in the order they appeared in the responses. It is cleared at the start of each sync and on
	 * reset.
	 */
	private Map<String, EventSyncManager.EventBatch> batches = new LinkedHashMap<String, EventSyncManager.EventBatch>();

	static {
		// Fills the five slots in order: the first pass stores slot 0 through the fall-through
		// branch, and each later state stores the next slot and advances index and state. The
		// state-3 pass writes slot 4 and publishes the array to STRINGS.
		String[] decoded = new String[5];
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
						// Each character is XORed with one of five constants, chosen by its
						// position modulo 5.
						chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 5 : 19 : 13 : 20 : 89));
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
							if (state != 2) {
								if (state != 3) {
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

	private EventSyncManager() {
		// Hands the event-notification task manager singleton to the base class.
		super(GetEventNotificationTaskMng.getInstance());
	}

	public static synchronized EventSyncManager getInstance() {
		if (null == instance) {
			instance = new EventSyncManager();
		}
		return instance;
	}


	@Override
	protected final int parseCount(CommandResponse response) {
		EmojiInfo resp = (EmojiInfo) response.getBody();

		return (resp == null ? 0 : resp.getTotal());
	}


	@Override
	protected final void switchGroup(long newGroup) {
		// Only the account that started this sync may persist a new seq; if the current uid has
		// changed since then, the method only logs a warning.
		if (ownerUid != ConversationManager.getCurrentUid()) {
			Logger.warn(STRINGS[0], STRINGS[4]);
		} else {
			Logger.info(STRINGS[0], STRINGS[3] + newGroup);

			// The seq is stored locally for the current uid before it is sent, together with a
			// fresh request number from FeatureSwitch.getNextSeq.
			ConversationManager.setEventSeq(ConversationManager.getCurrentUid(), newGroup);

			Context context = BizConstants.appContext;
			MessageSender.syncEventSeq(newGroup, FeatureSwitch.getNextSeq());

		}
	}


	@Override
	protected final void sync(BasicCallback callback) {
		// The base sync runs first; the steps below then rebuild all batches from the responses it
		// has collected.
		super.sync(callback);

		// 1.状态复位
		taskManager.clearCache();
		// The task cache, the done count and the old batches are cleared, so results from a
		// previous round are not counted in this one.
		doneCount.set(0);
		batches.clear();

		// 2.本批事件全部处理
		for (Object value : responses.values()) {
			EmojiInfo envelope = (EmojiInfo) value;
			Logger.debug(STRINGS[0], STRINGS[2] + envelope.getSeq());
			// Zero seqs are skipped, so the last nonzero seq across all responses wins: for seqs
			// 5, 0 and 9, sequence ends at 9.
			if (0L != envelope.getSeq()) {
				sequence = envelope.getSeq();
			}

			// 按批ID汇总事件
			for (EventWrapper eventWrapper : envelope.getContent().getWrappers()) {
				// Wrappers that share a batch ID merge into one EventBatch, even across responses;
				// the first such wrapper fixes the batch's type and importance.
				String bId = eventWrapper.getBatchId().toStringUtf8();

				List<EventRecord> events = eventWrapper.getEvents();

				EventBatch curBatch = batches.get(bId); // 注意是String键值
				if (null != curBatch) {
					curBatch.addEvents(events);
				} else {
					// The batch copies the event list, so later addEvents calls do not touch the
					// wrapper's own list.
					EventBatch batch = new EventBatch(bId, eventWrapper.getType(), eventWrapper.isImportant(), eventWrapper.getEvents(), batchListener);
					batches.put(bId, batch);
				}
			}
		}

		// 3.标记总批数
		setTotalBatches(batches.size());

		// 4.分批往服务器发送请求
		for (EventBatch body : new ArrayList<EventBatch>(batches.values())) {
			body.dispatch();
		}
	}


	@Override
	protected final int batchCount() {
		return batches.size();
	}


	@Override
	protected final int extractCount(CommandResponse response) {
		EmojiInfo envelope = (EmojiInfo) response.getBody();

		// Returns 0 when the body has no content; otherwise it returns the content's own count.
		return (null == envelope.getContent() ? 0 : envelope.getContent().getCount());
	}


	@Override
	protected final long extractId(CommandResponse response) {
		EmojiInfo envelope = (EmojiInfo) response.getBody();

		Logger.debug(STRINGS[0], STRINGS[1] + envelope.getSeq());
		// Uses the same nonzero-only rule as sync: a response whose seq is 0 returns the previous
		// sequence.
		if (0L != envelope.getSeq()) {
			sequence = envelope.getSeq();
		}

		return sequence;
	}


	@Override
	public final void reset() {
		// Clears the batches after the base reset, so the next sync starts with none left over.
		super.reset();
		batches.clear();
	}


	/**
	 * A group of events that share one batch ID, with the type and importance of the first
	 * wrapper; the event list grows through addEvents until dispatch.
	 */
	private final class EventBatch extends SyncBatch {
		/**
		 * Filled once by the static initializer; slot 2 is the log tag in every log call of this
		 * class.
		 */
		private static final String[] STRINGS;

		private int type;
		private boolean important;
		private List<EventRecord> events;

		static {
			// Fills the ten slots in order: the first pass fills slot 0 through the default
			// branch, each state n then fills slot n+1, and state 8 publishes the array.
			String[] decoded = new String[10];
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
							chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 116 : 60 : 86 : 42 : 109));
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
						switch (state) {
							case 0:
								decoded[index] = value;
								text = "";
								index = 2;
								state = 1;
								continue decode;
							case 1:
								decoded[index] = value;
								text = "";
								index = 3;
								state = 2;
								continue decode;
							case 2:
								decoded[index] = value;
								text = "";
								state = 3;
								index = 4;
								continue decode;
							case 3:
								decoded[index] = value;
								text = "";
								state = 4;
								index = 5;
								continue decode;
							case 4:
								decoded[index] = value;
								text = "";
								index = 6;
								state = 5;
								continue decode;
							case 5:
								decoded[index] = value;
								text = "";
								index = 7;
								state = 6;
								continue decode;
							case 6:
								decoded[index] = value;
								text = "";
								index = 8;
								state = 7;
								continue decode;
							case 7:
								decoded[index] = value;
								index = 9;
								text = "";
								state = 8;
								continue decode;
							case 8:
								decoded[index] = value;
								STRINGS = decoded;
								break decode;
							default:
								decoded[index] = value;
								text = "";
								state = 0;
								index = 1;
								continue decode;
						}
					}
					pending = 1;
				}
			}
		}

		EventBatch(String uuid, int type, boolean important, List<EventRecord> events, BaseSyncManager.BatchListener batchListener) {
			super(uuid, batchListener);
			this.type = type;
			this.important = important;
			this.events = new ArrayList<EventRecord>(events);
		}

		@Override
		protected final void dispatch() {
			long current = ConversationManager.getCurrentUid();
			// If no user is current, or the user has changed since the sync started, the batch
			// finishes at once with 871300 and nothing is requested.
			if (0L == current || EventSyncManager.this.ownerUid != current) {
				listener.onBatchDone(871300);
			} else {
				Logger.info(STRINGS[2], STRINGS[4] + batchId + STRINGS[1] + type + STRINGS[6] + important + STRINGS[8] + events.size());

				// 1.获取事件请求参数
				List<Long> eventIds = new ArrayList<Long>(); // 记录这一批的事件ID
				// Collects the IDs of all events in the batch, in order, as the request parameter.
				for (EventRecord event : events) {
					long eventId = event.getEventId();
					Logger.debug(STRINGS[2], STRINGS[9] + eventId + STRINGS[0] + event.getTime());
					eventIds.add(eventId);
				}

				// gid stays 0 unless this is a type-3 batch whose ID parses to a number; a
				// NumberFormatException is logged and gid stays 0.
				long gid = 0L;

				// 类型3时从批ID中解析群ID
				if (3 == type) {
					try {
						String[] sid = batchId.split("");
						gid = Long.parseLong(sid[1]);

					} catch (NumberFormatException e) {
						Logger.error(STRINGS[2], STRINGS[3]);
					}
				}
				// The emptiness check below runs after this filter, on the same list, and decides
				// whether a request is made.
				GroupMemberCache.getInstance().filterNewMembers(gid, eventIds);

				if (!eventIds.isEmpty()) {
					// Requests the remaining events under the owner uid and the current request
					// counter. On result 0 the events are saved with this batch's type and
					// importance; any other result finishes the batch with that code.
					EventSyncManager.this.taskManager.prepareToRequest(EventSyncManager.this.ownerUid, EventSyncManager.this.requestCounter.get(), batchId,
							new GetEventNotificationTaskMng.GetEventNotificationCallback() {

								@Override
								public final void gotResult(int result, String info, final GetEventNotificationTaskMng.EventEntity response) {
									if (0 == result) {
										EventSaver.getInstance().save(batchId, response.getConEventResponse().getEvents(), type, important, new BasicCallback() {
											private static final String[] STRINGS;

											static {
												String[] decoded = new String[4];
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
																chars[pos] = (char) (ch ^ (key != 0
																		? key != 1 ? key != 2 ? key != 3 ? 73 : 30 : 61 : 99 : 58));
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
																	if (state != 2) {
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
											public final void gotResult(int errCode, String errMsg) {
												Logger.debug(STRINGS[2], STRINGS[3] + batchId + STRINGS[0] + errCode + STRINGS[1] + errMsg);
												BaseSyncManager.BatchListener target = listener;
												// Save code 898006 is reported as -100, the same
												// code used for batches that needed no request; any
												// other code passes through unchanged.
												if (898006 == errCode) {
													target.onBatchDone(-100);
												} else {
													target.onBatchDone(errCode);
												}
											}

										});
									} else {
										listener.onBatchDone(result);
									}
								}

							}, eventIds);
				} else {
					// With no events left, an important type-3 batch refreshes group info for gid,
					// and an important type-7 batch is saved through its handler with no events.
					// Every batch on this path then finishes with -100.
					if (important && 3 == type) {
						Logger.debug(STRINGS[2], STRINGS[7]);
						new GetGroupInfoTask(gid, null, true, true, true, false).execute();

					} else if (important && 7 == type) {
						Logger.debug(STRINGS[2], STRINGS[5]);
						EventHandlerFactory.create(type, 0).save(batchId, null, type, important, null);
					}
					listener.onBatchDone(-100);
				}

			}
		}


		/**
		 * Null lists are ignored; sync uses this to merge wrappers that share a batch ID into an
		 * existing batch.
		 */
		final void addEvents(List<EventRecord> newEvents) {
			if (null != newEvents) {
				this.events.addAll(newEvents);
			}
		}

	}

}
