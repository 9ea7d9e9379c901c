/*
 * Keeps each group's state in two places, the database tables reached through
 * GroupAnnouncementDao, GroupMemberDao and GroupStore, and an in-memory map of GroupInfo2 objects
 * keyed by group id. The static methods go straight to the DAOs and never touch the map. The
 * instance mutators write to storage first and, only when that write reports success, apply the
 * same change to the cached GroupInfo2, if one is cached. Only getGroup fills the map, loading
 * from GroupStore on a miss, so a group that was never read is updated in storage alone. After
 * member lists change, setMembers and addMembers re-check the conversation title through
 * ConversationCache.
 */
package cn.zensaro.biz.conversation2;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.zensaro.biz.ConversationManager;
import cn.zensaro.biz.conversation.GroupAnnouncementDao;
import cn.zensaro.biz.conversation.GroupMemberDao;
import cn.zensaro.biz.conversation.GroupStore;
import cn.zensaro.biz.model.GroupInfo;
import cn.zensaro.biz.g.GroupInfo2;
import cn.zensaro.biz.g.GroupMember;
import cn.zensaro.common.log.Logger;
import cn.zensaro.util.cache.KeyValueCache;
import cn.zensaro.util.cache.impl.HashMapCache;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupAnnouncement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Group操作统一出口
 */
public class GroupCache {

    /**
     * Column and log text, decoded once when the class loads; entries are addressed by index
     * throughout the class.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private static final String logTag = "";

    private static GroupCache instance;

    /**
     * Filled only by getGroup; every other instance method reads it through getCachedGroup, so
     * none of them loads a group that is not already cached.
     */
    private KeyValueCache<Long, GroupInfo2> cache = new HashMapCache<Long, GroupInfo2>();

    private GroupCache() {
    }

    // Strings are stored XOR-encoded with a key that repeats every five characters.
    private static String decode(String encoded) {
        // Each character is XORed with a key chosen by its position modulo 5; XOR undoes itself,
        // so applying the same keys again restores the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded values share one String instance.
        return new String(chars).intern();
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public synchronized static GroupCache getInstance() {
        if (null == instance) {
            instance = new GroupCache();
        }
        return instance;
    }

    public static void updateGroupType(long gid, int ctype) {
        GroupAnnouncementDao.updateType(gid, ctype);
    }

    /**
     * Both values go into one ContentValues, so the mask and the flag are written in a single
     * update for the group and type.
     */
    public static void updateGroupFlags(long gid, int type, boolean mask, long flag) {
        ContentValues updateParams = new ContentValues();
        updateParams.put(strings[3], mask);
        updateParams.put(strings[2], flag);

        GroupAnnouncementDao.update(gid, type, updateParams);
    }

    /**
     * Existing rows are overwritten; a group with no stored row is not inserted.
     */
    public static void saveGroupIfPresent(GroupInfo groupInfo) {
        if (GroupAnnouncementDao.exists(groupInfo.getGroupID())) {
            GroupAnnouncementDao.save(groupInfo);
        }
    }

    public static void deleteGroup(long gid) {
        GroupAnnouncementDao.delete(gid);
    }

    public static <T extends GroupAnnouncement> void saveAnnouncements(long gid, Collection<T> announcementResInfos) {
        // Existing announcements are deleted before saving so the new collection replaces them; if
        // that delete fails nothing is saved. A group with no stored row is saved directly.
        if (GroupAnnouncementDao.exists(gid) && !GroupAnnouncementDao.delete(gid)) {
            return;
        }
        GroupAnnouncementDao.saveAll(announcementResInfos);
    }

    public static List<GroupInfo> getGroupList(long gid) {
        return GroupAnnouncementDao.queryInfos(new ArrayList<GroupInfo>(), gid);
    }

    public static List<GroupAnnouncement> getAnnouncements(long gid) {
        return GroupAnnouncementDao.queryAnnouncements(new ArrayList<GroupAnnouncement>(), gid);
    }

    /**
     * A group counts as invalid when it has no stored members or its member list is not valid;
     * either check alone is enough.
     */
    public static boolean isGroupInvalid(long gid) {
        return !GroupMemberDao.hasMembers(gid) || !GroupMemberDao.isMemberListValid(gid);
    }

    public static boolean isGroupMissing(long gid) {
        return !GroupAnnouncementDao.exists(gid);
    }

    private GroupInfo2 getCachedGroup(long gid) {
        return cache.get(gid);
    }

    /**
     * Uses getGroup, so unlike the mutators this may load the group from storage. It only acts on
     * groups without a name that have a conversation. The title is rebuilt when it is empty,
     * equals the target id ignoring case, or the group has at most 5 members. For example, 3
     * members and a custom title still get rebuilt, while 8 members with a custom title keep it.
     */
    private void refreshConversationTitle(long gid) {
        GroupInfo2 group = this.getGroup(gid);
        Conversation conversation = ConversationCache.getInstance().getConversation(gid);
        if (group == null || !TextUtils.isEmpty(group.getGroupName()) || conversation == null) {
            return;
        }
        if (TextUtils.isEmpty(conversation.getTitle()) || conversation.getTitle().equalsIgnoreCase(conversation.getTargetId()) || group.getMembers().size() <= 5) {
            Logger.debug(logTag, strings[0]);
            ConversationCache.getInstance().updateTitle(ConversationType.group, String.valueOf(gid), "", group.composeTitle(conversation.getTitle()));
        }
    }

    /**
     * Synchronized so a miss loads and caches under the instance lock; a null result from
     * GroupStore is returned but not cached, so the next call queries again.
     */
    public final synchronized GroupInfo2 getGroup(long gid) {
        GroupInfo2 group = this.getCachedGroup(gid);
        if (group == null) {
            group = GroupStore.query(gid);
            if (group != null) {
                if (group != null) {
                    cache.put(group.getGroupID(), group);
                }
            }
        }
        return group;
    }

    /**
     * The owner is written only when it differs from the stored one; the cached group is told both
     * the old and new owner ids.
     */
    public final void updateGroupId(long gid, long ownerId) {
        long currentOwner = GroupMemberDao.queryOwner(gid);
        if (currentOwner != ownerId && GroupMemberDao.updateOwner(gid, currentOwner, ownerId)) {
            GroupInfo2 group = this.getCachedGroup(gid);
            if (group != null) {
                group.changeOwner(currentOwner, ownerId);
            }
        }
    }

    /**
     * A null name is ignored. The value is written as a member nickname through updateNickname and
     * mirrored onto the cached group only when that write succeeds.
     */
    public final void updateGroupName(long gid, long mid, String groupName) {
        if (groupName == null) {
            return;
        }

        if (GroupMemberDao.updateNickname(gid, mid, groupName)) {
            GroupInfo2 group = this.getCachedGroup(gid);
            if (group != null) {
                group.setMemberNickname(mid, groupName);
            }
        }
    }

    /**
     * A null collection is a no-op. When the ids do not include the current user, only the listed
     * members are removed.
     */
    public final void setMemberIds(long gid, Collection<Long> memberIds) {
        if (memberIds == null) {
            return;
        }

        GroupInfo2 group = this.getCachedGroup(gid);
        // 列表包含本用户时，清空该群的成员
        if (memberIds.contains(ConversationManager.getUid())) {
            GroupMemberDao.deleteMembers(gid);
            if (group != null) {
                group.setMembers(null);
            }
        } else {
            if (GroupMemberDao.removeMembers(gid, memberIds) && group != null) {
                group.removeMembers(memberIds);
            }
        }
    }

    /**
     * An empty or null id list returns before any write, so no update with an empty selection
     * reaches the DAO.
     */
    public final void updateMemberType(long gid, List<Long> memberIds, int type) {
        if (memberIds == null || memberIds.size() <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(strings[1], type);
        if (GroupMemberDao.updateMembers(gid, memberIds, values)) {
            GroupInfo2 group = this.getCachedGroup(gid);
            if (group != null) {
                group.setMemberType(memberIds, type);
            }
        }
    }

    /**
     * Same pattern as updateMemberType, with a boolean column in place of the type.
     */
    public final void updateMemberFlag(long gid, List<Long> memberIds, boolean updateFlag) {
        if (memberIds == null || memberIds.size() <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(strings[11], updateFlag);
        if (GroupMemberDao.updateMembers(gid, memberIds, values)) {
            GroupInfo2 group = this.getCachedGroup(gid);
            if (group != null) {
                group.setMemberFlag(memberIds, updateFlag);
            }
        }
    }

    /**
     * A null map deletes all stored members and clears the cached member map.
     */
    public final void setMembers(long gid, Map<Long, GroupMember> members) {
        GroupInfo2 group = getCachedGroup(gid);
        if (members == null) {
            GroupMemberDao.deleteMembers(gid);
            if (group != null) {
                group.setMembers(null);
            }
            return;
        }
        // A new map is saved only when no members are stored or the stored list is stale; a fresh
        // stored list is kept and the map is ignored.
        if (!GroupMemberDao.hasMembers(gid) || GroupMemberDao.isMemberListStale(gid)) {
            if (GroupMemberDao.saveMembers(gid, members.values())) {
                if (group != null) {
                    group.setMembers(members);
                    group.onMembersUpdated();
                }
                // Runs even when the group was not cached, because refreshConversationTitle loads
                // it through getGroup.
                refreshConversationTitle(gid);
            }
        }
    }

    /**
     * Only the keys present in cv are copied onto the cached group; fields whose keys are absent
     * keep their cached values. Returns whether the storage update succeeded, whether or not a
     * group was cached.
     */
    public final boolean updateGroupInfo(long gid, ContentValues cv) {
        if (GroupStore.update(gid, cv)) {
            GroupInfo2 group = getCachedGroup(gid);
            if (group != null) {
                if (cv.containsKey(strings[10])) {
                    group.setGroupDescription(cv.getAsString(strings[10]));
                }
                if (cv.containsKey(strings[6])) {
                    group.setAvatarMediaId(cv.getAsString(strings[6]));
                }
                if (cv.containsKey(strings[8])) {
                    group.setGroupFlag(cv.getAsInteger(strings[8]));
                }
                if (cv.containsKey(strings[5])) {
                    group.setMaxMemberCount(cv.getAsInteger(strings[5]));
                }
                if (cv.containsKey(strings[4])) {
                    group.setOwnerAppkey(cv.getAsString(strings[4]));
                }
                if (cv.containsKey(strings[7])) {
                    group.setGroupBlocked(cv.getAsInteger(strings[7]));
                }
                if (cv.containsKey(strings[9])) {
                    group.setNoDisturb(cv.getAsInteger(strings[9]));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A null argument returns false without touching storage. The flags are passed unchanged both
     * to GroupStore.save and to merge.
     */
    public final boolean updateGroupSettings(GroupInfo2 groupSettings, boolean isTransient, boolean asyncRefresh) {
        if (groupSettings == null || !GroupStore.save(groupSettings, isTransient, asyncRefresh)) {
            return false;
        }

        GroupInfo2 group = getCachedGroup(groupSettings.getGroupID());
        if (group != null) {
            group.merge(groupSettings, isTransient, asyncRefresh);
        }
        return true;
    }

    /**
     * Only the in-memory map is emptied; storage is untouched and groups reload on the next
     * getGroup.
     */
    public final void clear() {
        cache.clear();
    }

    /**
     * Members are appended only when a member list is already stored, so a group with no stored
     * list never gets a partial one from this call.
     */
    public final void addMembers(long gid, Map<Long, GroupMember> members) {
        if (!GroupMemberDao.hasMembers(gid) || !GroupMemberDao.saveMembers(gid, members.values())) {
            return;
        }

        GroupInfo2 group = getCachedGroup(gid);
        if (group != null) {
            group.addMembers(members);
        }
        refreshConversationTitle(gid);
    }

}
