package cn.zensaro.biz.contactsync;

import android.content.ContentValues;

import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.cache.ContactCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.httptask.task.GetBlackListTask;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTaskMng;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.proto.Request2;
import cn.zensaro.util.JsonUtils;
import cn.zensaro.common.log.Logger;
import cn.zensaro.core.login.LoginState;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Handles the contact and group list sync events of the types 100 to 103.
 */
public class ContactSyncTask extends ContactSyncBase {

    private static final String[] STRINGS;
    private static final String logTag;

    static {
        STRINGS = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode("")
        };
        logTag = "";
    }

    // XOR-decodes an entry of the string table
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index % 5));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    private static int keyAt(int position) {
        switch (position) {
            case 0:
                return 21;
            case 1:
                return 2;
            case 2:
                return 125;
            case 3:
                return 112;
            default:
                return 71;
        }
    }

    static boolean isValidType(int type) {
        return type >= 100
                && type <= 103;
    }

    private static boolean isNotGroupType(int type) {
        return 103 != type;
    }

    private int syncType;
    private final Set<Long> friendIds = new LinkedHashSet<Long>();
    private final Set<Long> blackIds = new LinkedHashSet<Long>();
    private final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap<Long, JsonModels.ContactInfoEntity>();
    private final Set<Long> normalGroupIds = new LinkedHashSet<Long>();
    private final Set<Long> noDisturbGroupIds = new LinkedHashSet<Long>();

    @Override
    protected final void parseResult(String clientId,
                                     List<Request2.SyncEvent> list,
                                     int result) {

        if (isRefresh) {
            Logger.debug(logTag, STRINGS[5]);
            if (clientId == null) {
                return;
            }
            String[] strs = clientId.split("");
            try {
                syncType = Integer.parseInt(strs[1]);
            } catch (NumberFormatException e) {
                Logger.error(logTag, STRINGS[16]);
            }
            return;
        }

        // process the events in the order of their rid
        TreeMap<Long, Request2.SyncEvent> sortedMap = new TreeMap<Long, Request2.SyncEvent>();
        for (Request2.SyncEvent e : list) {
            sortedMap.put(e.getRid(), e);
        }

        Iterator<Request2.SyncEvent> iterator = sortedMap.values().iterator();
        while (iterator.hasNext()) {
            Request2.SyncEvent ack = iterator.next();
            if (LoginState.getUid() == ack.getFromUid()) {
                Logger.info(logTag, STRINGS[15]);
                continue;
            }

            Logger.debug(logTag, STRINGS[3] + ack.getEventId() + STRINGS[12] + ack.getRid() + STRINGS[6] + ack.getSyncType()
                    + STRINGS[4] + ack.getAction()
                    + STRINGS[8] + ack.getExtra().toStringUtf8()
                    + STRINGS[2] + ack.getUidList());

            List<Long> affectedUids = ack.getUidList();

            syncType = ack.getSyncType();

            switch (ack.getAction()) {
                case 1:
                    updateIdSets(isNotGroupType(syncType), true, affectedUids);
                    break;
                case 2:
                    updateIdSets(isNotGroupType(syncType), false, affectedUids);
                    break;
                case 31:
                    // nothing to update
                    break;
                case 6:
                    updateIdSets(true, false, affectedUids);
                    for (Long uid : affectedUids) {
                        contactInfos.remove(uid);
                    }
                    break;
                case 7:
                    updateIdSets(true, true, affectedUids);
                    long uid = affectedUids.get(0);
                    JsonModels.ContactInfoEntity info = JsonUtils.fromExposedJson(
                            ack.getExtra().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                    JsonModels.ContactInfoEntity otherInfo = contactInfos.get(uid);
                    if (otherInfo != null) {
                        if (info.memo_name != null) {
                            otherInfo.memo_name = info.memo_name;
                        }
                        if (info.memo_others != null) {
                            otherInfo.memo_others = info.memo_others;
                        }
                    } else {
                        contactInfos.put(uid, info);
                    }
                    break;
                case 5:
                    updateIdSets(true, true, affectedUids);
                    break;
                case 32:
                    updateIdSets(true, false, affectedUids);
                    break;
                case 33:
                    updateIdSets(false, true, affectedUids);
                    break;
                case 34:
                    updateIdSets(false, false, affectedUids);
                    break;
                case 35:
                    ConversationManager.setGroupMessageSetting(1);
                    break;
                case 36:
                    ConversationManager.setGroupMessageSetting(0);
                    break;
            }
        }

        Logger.debug(logTag, STRINGS[14] + result + STRINGS[10] + syncType
                + STRINGS[7] + blackIds
                + STRINGS[9] + friendIds
                + STRINGS[13] + noDisturbGroupIds
                + STRINGS[17] + normalGroupIds
                + STRINGS[11]);
    }

    private void updateIdSets(boolean isContact, boolean isAdd, List<Long> ids) {
        if (isContact) {
            if (isAdd) {
                friendIds.removeAll(ids);
                blackIds.addAll(ids);
            } else {
                friendIds.addAll(ids);
                blackIds.removeAll(ids);
            }
        } else {
            if (isAdd) {
                normalGroupIds.removeAll(ids);
                noDisturbGroupIds.addAll(ids);
            } else {
                normalGroupIds.addAll(ids);
                noDisturbGroupIds.removeAll(ids);
            }
        }
    }

    @Override
    protected final void fetchAll(List<Request2.SyncEvent> list, final BasicCallback callback) {

        if (isRefresh) {
            Logger.debug(logTag, STRINGS[0] + syncType);
            switch (syncType) {
                case 100:
                    GetFriendListTask t = new GetFriendListTask(null, false);
                    t.execute();
                    break;
                case 101:
                    GetBlackListTask t2 = new GetBlackListTask(null, false);
                    t2.execute();
                    break;
                case 102:
                    GetNoDisturbListTask noDisturbListTask = new GetNoDisturbListTask(false);
                    noDisturbListTask.execute();
                    break;
                case 103:
                    GetBlockedGroupsTask t3 = new GetBlockedGroupsTask(null, false);
                    t3.execute();
                    break;
            }
            FeatureSwitch.doCallback(callback, 0, STRINGS[1]);
        } else {
            List<Long> users = new ArrayList<Long>(blackIds);
            users.addAll(friendIds);
            List<Long> groups = new ArrayList<Long>(noDisturbGroupIds);
            groups.addAll(normalGroupIds);
            if (users.isEmpty() && groups.isEmpty()) {
                FeatureSwitch.doCallback(callback, 0, STRINGS[1]);
                return;
            }
            if (!users.isEmpty()) {
                UserInfoFetcher.fetch(users, new UserInfoFetcher.Callback() {
                    @Override
                    public void gotResult(int resCode, String errMsg, List<String> userNames) {
                        if (resCode == 0) {
                            ContentValues values = new ContentValues();
                            switch (syncType) {
                                case 100:
                                    UserCache.getInstance().updateFriends(contactInfos);
                                    UserCache.getInstance().removeFriends(friendIds);
                                    break;
                                case 101:
                                    UserCache.getInstance().setBlacklisted(blackIds, true);
                                    UserCache.getInstance().setBlacklisted(friendIds, false);
                                    break;
                                case 102:
                                    UserCache.getInstance().setNoDisturb(blackIds, true);
                                    UserCache.getInstance().setNoDisturb(friendIds, false);
                                    values.put(STRINGS[18], 1);
                                    ConversationDao.updateGroups(noDisturbGroupIds, values);
                                    values.put(STRINGS[18], 0);
                                    ConversationDao.updateGroups(normalGroupIds, values);
                                    break;
                                case 103:
                                    values.put(STRINGS[19], 1);
                                    ConversationDao.updateGroups(noDisturbGroupIds, values);
                                    values.put(STRINGS[19], 0);
                                    ConversationDao.updateGroups(normalGroupIds, values);
                                    break;
                            }
                        }
                        FeatureSwitch.doCallback(callback, resCode, errMsg);
                    }
                });
            }
            if (!groups.isEmpty()) {
                Map<Long, GetGroupInfoListTaskMng.GroupEntity> entityMap = new LinkedHashMap<Long, GetGroupInfoListTaskMng.GroupEntity>();
                for (long gid : groups) {
                    GetGroupInfoListTaskMng.GroupEntity entity = new GetGroupInfoListTaskMng.GroupEntity(gid, null);
                    entityMap.put(gid, entity);
                }
                (new GetGroupInfoListTask(ConversationManager.getUserId(), entityMap, new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                    @Override
                    public void gotResult(int resultCode,
                                          String errMsg,
                                          Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupMap) {
                        if (resultCode == 0) {
                            ContentValues values = new ContentValues();
                            switch (syncType) {
                                case 100:
                                    UserCache.getInstance().updateFriends(contactInfos);
                                    UserCache.getInstance().removeFriends(friendIds);
                                    break;
                                case 101:
                                    UserCache.getInstance().setBlacklisted(blackIds, true);
                                    UserCache.getInstance().setBlacklisted(friendIds, false);
                                    break;
                                case 102:
                                    UserCache.getInstance().setNoDisturb(blackIds, true);
                                    UserCache.getInstance().setNoDisturb(friendIds, false);
                                    values.put(STRINGS[18], 1);
                                    ConversationDao.updateGroups(noDisturbGroupIds, values);
                                    values.put(STRINGS[18], 0);
                                    ConversationDao.updateGroups(normalGroupIds, values);
                                    break;
                                case 103:
                                    values.put(STRINGS[19], 1);
                                    ConversationDao.updateGroups(noDisturbGroupIds, values);
                                    values.put(STRINGS[19], 0);
                                    ConversationDao.updateGroups(normalGroupIds, values);
                                    break;
                            }
                        }
                        FeatureSwitch.doCallback(callback, resultCode, errMsg);
                    }
                }, false)).execute();
            }
        }

        ContactCache.getInstance().markHandled(0L, list);
    }
}
