/*
 * Chooses the GroupTask subclass for an incoming group event from its numeric event type. Each
 * listed type builds its own task around the same AppInfo. Unlisted types are logged with a
 * warning and get a DefaultEventTask, and type 89 leaves the switch and falls through to
 * BlacklistChangeTask.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.common.log.Logger;

public class GroupTaskFactory
{
    private static final String logPrefix;
    private static final String tag;

    // Decodes the log prefix.
    static
    {
        // Positions with index modulo 5 of 0 or 1 share the first constant, and the other three
        // positions each use their own. Each character is XORed with its constant before the
        // result is interned.
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true)
                {
                    char c = chars[pos];
                    int keyIndex = next % 5;
                    int key = 119;
                    if (keyIndex != 0 && keyIndex != 1) {
                        key = keyIndex != 2 ? keyIndex != 3 ? 55 : 90 : 8;
                    }
                    chars[pos] = (char) (c ^ key);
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

    public static GroupTask createTask(AppInfo appInfo)
    {
        // The order of the cases does not matter. For example, 9 gives GroupExitTask, 11
        // GroupMemberRemoveTask, 80 GroupKeeperChangeTask and 89 BlacklistChangeTask, while 3 logs
        // a warning and gives DefaultEventTask.
        switch (appInfo.getEventType())
        {
            default:
                // The unknown type number is appended to the log prefix, so the warning shows
                // which value had no handler.
                Logger.warn(tag, logPrefix + appInfo.getEventType());
                return new DefaultEventTask(appInfo);
            case 1:
                return new EventType1Task(appInfo);
            case 5:
                return new EventType5Task(appInfo);
            case 6:
                return new EventType6Task(appInfo);
            case 7:
                return new EventType7Task(appInfo);
            case 8:
                return new EventType8Task(appInfo);
            case 9:
                return new GroupExitTask(appInfo);
            case 10:
                return new GroupMembersAddedHandler(appInfo);
            case 11:
                return new GroupMemberRemoveTask(appInfo);
            case 12:
                return new GroupInfoUpdatedHandler(appInfo);
            case 37:
                return new EventType37Task(appInfo);
            case 38:
                return new EventType38Task(appInfo);
            case 39:
                return new EventType39Task(appInfo);
            case 40:
                return new EventType40Task(appInfo);
            case 85:
                return new EventType85Task(appInfo);
            case 87:
                return new EventType87Task(appInfo);
            case 80:
                return new GroupKeeperChangeTask(appInfo);
            case 55:
                return new EventType55Task(appInfo);
            case 82:
                return new GroupOwnerChangedHandler(appInfo);
            case 2:
                return new EventType2Task(appInfo);
            case 65:
                return new EventType65Task(appInfo);
            case 86:
                return new EventType86Task(appInfo);
            case 88:
                return new EventType88Task(appInfo);
            case 89:
        }
        // Reached only by case 89, since every other case returns inside the switch.
        return new BlacklistChangeTask(appInfo);
    }
}
