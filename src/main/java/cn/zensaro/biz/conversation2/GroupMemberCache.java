/*
 * Tracks, for each group id, the set of member ids in memory, loaded from GroupMemberSync the
 * first time a group is asked for and reused afterwards. Storage calls go through a string key
 * built by groupKey rather than the numeric id. Before a set gains entries,
 * FeatureSwitch.trimToLimit is applied to it with that key. addMember persists an id only when it
 * was new to the set. addMemberCached changes only memory. filterNewMembers and containsMember
 * only read.
 */
package cn.zensaro.biz.conversation2;

import cn.zensaro.common.async.Promise;
import cn.zensaro.common.log.Logger;
import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.biz.conversation.GroupMemberSync;
import cn.zensaro.biz.helper.FeatureSwitch;
import cn.zensaro.biz.proto.Request2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GroupMemberCache {

    private static GroupMemberCache instance;

    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    /**
     * Group id to member ids; the stored set objects are modified in place by the add methods.
     */
    private Map<Long, Set<Long>> memberCache = new HashMap<Long, Set<Long>>();

    private GroupMemberCache() {
    }

    // Strings are stored XOR-encoded with a key that repeats every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public synchronized static GroupMemberCache getInstance() {
        if (instance == null) {
            instance = new GroupMemberCache();
        }
        return instance;
    }

    /**
     * Whatever queryMemberIds returns is stored, so the first lookup for a group decides its set
     * until clear is called.
     */
    private Set<Long> getMemberSet(long gid) {
        Set<Long> memberSet = memberCache.get(gid);
        if (memberSet == null) {
            memberSet = GroupMemberSync.queryMemberIds(groupKey(gid));
            memberCache.put(gid, memberSet);
        }
        return memberSet;
    }

    /**
     * Group id 0 maps to a fixed key; any other id maps to a prefix followed by
     * ConversationDao.hashIdentity of the id's decimal text.
     */
    private static String groupKey(long gid) {
        return 0L == gid ? strings[1] : new StringBuilder(strings[0]).append(ConversationDao.hashIdentity(String.valueOf(gid), "")).toString();
    }

    /**
     * The id goes into the in-memory set before the insert is issued. Returns null when the id was
     * already present, so callers must check for null before using the promise.
     */
    public final Promise<Long> addMember(long gid, long memberId, long syncid) {
        String groupKey = groupKey(gid);
        Set<Long> cache = getMemberSet(gid);
        FeatureSwitch.trimToLimit(cache, groupKey);
        if (cache.add(memberId)) {
            return GroupMemberSync.insertMember(memberId, syncid, groupKey);
        } else {
            return null;
        }
    }

    /**
     * Modifies and returns the caller's collection, removing every id already in the group's set;
     * the collection must therefore be modifiable. An empty input is logged and returned as is.
     */
    public final Collection<Long> filterNewMembers(long gid, Collection<Long> memberIds) {
        if (memberIds.isEmpty()) {
            Logger.debug(strings[4], strings[5]);
            return memberIds;
        }
        Set<Long> cache = getMemberSet(gid);
        Logger.debug(strings[4], new StringBuilder(strings[3]).append(gid).append(strings[2]).append(cache).toString());
        memberIds.removeAll(cache);
        return memberIds;
    }

    public final boolean containsMember(long gid, long uid) {
        Set<Long> cache = getMemberSet(gid);
        // A null set from the loader counts as not a member instead of failing.
        return cache != null && cache.contains(uid);
    }

    /**
     * Null or empty input resolves at once with null. Otherwise the members are passed to
     * GroupMemberSync, and the in-memory set gets no new ids here.
     */
    public final Promise<Void> syncMembers(long gid, Collection<Request2.AppInfo> members) {
        if (members == null || members.isEmpty()) {
            return Promise.resolve(null);
        }

        String groupKey = groupKey(gid);
        Set<Long> cache = getMemberSet(gid);
        FeatureSwitch.trimToLimit(cache, groupKey);
        return GroupMemberSync.insertMembers(members, groupKey, gid);
    }

    /**
     * Drops every group's set; each group reloads from GroupMemberSync on its next access.
     */
    public final void clear() {
        memberCache.clear();
    }

    /**
     * Adds to memory only; nothing is written through GroupMemberSync.
     */
    public final void addMemberCached(long gid, long uid) {
        getMemberSet(gid).add(uid);
    }

}
