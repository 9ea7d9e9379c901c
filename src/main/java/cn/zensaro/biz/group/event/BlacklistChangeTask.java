/*
 * Turns a group blacklist event into a GroupBlackListChangedEvent and posts it through the
 * EventDispatcher, once the inherited GroupEventTask flow has resolved user names.
 * buildChangeEntity maps the event's extra code to an added or deleted change entity that carries
 * the operator uid, the target uids and the creation time. onMembersResolved wraps that single
 * entity in a list and posts it, and does nothing when the code is not recognised.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.common.event.EventDispatcher;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.android.api.event.GroupBlackListChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class BlacklistChangeTask
        extends GroupEventTask
{
    private static final String logPrefix;
    private static final String tag;

    // Decodes the log prefix.
    static
    {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        // Each character is XORed with one of five constants, chosen by its position modulo 5, and
        // the result is interned as the log prefix.
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true)
                {
                    char c = chars[pos];
                    int key = next % 5;
                    chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 55 : 47 : 113 : 102 : 70));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        logPrefix = new String(chars).intern();
        tag = "";
    }

    public BlacklistChangeTask(AppInfo appInfo)
    {
        super(appInfo);
    }

    /**
     * Extra 89 gives users_added_into_blackList. Extra 90 falls through its empty case to the
     * deleted entity below. Any other value, such as 91, is logged with the code and returns null,
     * which callers must check.
     */
    public static GroupBlackListChangedEvent.ChangeEntity buildChangeEntity(AppInfo appInfo)
    {
        switch (appInfo.getExtra())
        {
            default:
                Logger.debug(tag, logPrefix + appInfo.getExtra());
                return null;
            case 89:
                return new GroupBlackListChangedEvent.ChangeEntity(appInfo.getFromUid(), GroupBlackListChangedEvent.ChangeEntity.Type.users_added_into_blackList, appInfo.getToUidList(), appInfo.getCtime());
            case 90:
        }
        return new GroupBlackListChangedEvent.ChangeEntity(appInfo.getFromUid(), GroupBlackListChangedEvent.ChangeEntity.Type.users_deleted_from_blackList, appInfo.getToUidList(), appInfo.getCtime());
    }

    @Override
    protected final void onMembersResolved(List<String> userNames)
    {
        // The resolved names go unused here, because the entity carries uids only; a null entity
        // means nothing is posted.
        GroupBlackListChangedEvent.ChangeEntity entity = buildChangeEntity(this.appInfo);
        if (entity != null)
        {
            List<GroupBlackListChangedEvent.ChangeEntity> entities = new ArrayList<>();
            entities.add(entity);
            // The posted event lists exactly one entity and is keyed by this task's group id.
            GroupBlackListChangedEvent event = new GroupBlackListChangedEvent(this.appInfo.getGroupId(), entities);
            EventDispatcher.getInstance().post(event);
        }
    }
}
