/*
 * Base class for group event tasks that need user names before they act. requestMembers gathers
 * the target uids, plus the operator uid when it is nonzero, and asks GroupRequestHelper for their
 * names. A zero result code with a non-null list passes the names to the subclass through
 * onMembersResolved, while any other outcome is only logged. isRecorded and recordEvent both key
 * on the group id and event id in GroupMemberCache, so the surrounding GroupTask flow can check
 * whether an event was already handled and mark it.
 */
package cn.zensaro.biz.group.event;

import cn.zensaro.biz.conversation2.GroupMemberCache;
import cn.zensaro.biz.helper.GroupRequestHelper;
import cn.zensaro.biz.protocol.packet.proto.AppInfo;
import cn.zensaro.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupEventTask
        extends GroupTask
{
    private static final String tag;

    static
    {
        tag = "";
    }

    GroupEventTask(AppInfo appInfo)
    {
        super(appInfo);
    }

    @Override
    protected final void requestMembers()
    {
        // Copying into a new list leaves the appInfo's own target list unchanged when the operator
        // uid is appended.
        List<Long> uids = new ArrayList<>();
        uids.addAll(this.appInfo.getToUidList());
        long fromUid = this.appInfo.getFromUid();
        // Zero counts as no operator and is left out. For example, targets [5, 6] with operator 0
        // request two names, and with operator 9 they request three.
        if (fromUid != 0L) {
            uids.add(Long.valueOf(fromUid));
        }
        // This callback is the only path to onMembersResolved, so a subclass acts only after this
        // request has answered with success.
        GroupRequestHelper.requestUserNames(uids, new GroupRequestHelper.UserNamesCallback(false)
        {
            private static final String[] strings;

            // Decodes the string table.
            static
            {
                // Four slots are filled in order 0 to 3 as state moves from -1 through 0, 1 and 2.
                // The array is assigned to strings only after the last slot is written.
                String[] decoded = new String[4];
                String encoded = "";
                int state = -1;
                int index = 0;
                outer:
                while (true)
                {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos = 0;
                    int pending;
                    if (length <= 1) {
                        pending = 1;
                    } else {
                        pending = 0;
                    }
                    while (true)
                    {
                        if (pending != 0)
                        {
                            int next = pos;
                            while (true)
                            {
                                char c = chars[pos];
                                int key = next % 5;
                                // Each character is XORed with one of five constants, chosen by
                                // its position modulo 5. When pos reaches the length, the finished
                                // string is stored and the outer loop moves on to the next one.
                                chars[pos] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 63 : 88 : 93 : 96 : 127));
                                next++;
                                if (length != 0) {
                                    break;
                                }
                                pos = length;
                            }
                            pos = next;
                            pending = 0;
                            continue;
                        }
                        if (length <= pos)
                        {
                            String value = new String(chars).intern();
                            if (state != 0)
                            {
                                if (state != 1)
                                {
                                    if (state != 2)
                                    {
                                        decoded[index] = value;
                                        encoded = "";
                                        state = 0;
                                        index = 1;
                                        break;
                                    }
                                    decoded[index] = value;
                                    strings = decoded;
                                    break outer;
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
            public final void gotResult(int code, String desc, List<String> userNames)
            {
                // The target uids, the resolved names and the event type are logged before the
                // branch, so both outcomes leave a trace.
                Logger.info(GroupEventTask.tag, strings[3] + GroupEventTask.this.appInfo.getToUidList() + strings[1] + userNames + strings[2] + GroupEventTask.this.appInfo.getEventType());
                // A nonzero code or a null list ends the task at the warning below.
                // onMembersResolved is not called, and this code does not retry.
                if ((code == 0) && (userNames != null))
                {
                    GroupEventTask.this.onMembersResolved(userNames);
                    return;
                }
                Logger.warn(GroupEventTask.tag, strings[0]);
            }
        });
    }

    /**
     * Invoked only from the name callback, with a non-null list of names.
     */
    protected abstract void onMembersResolved(List<String> userNames);

    @Override
    protected final boolean isRecorded()
    {
        // The pair of group id and event id identifies an event that was already handled.
        return GroupMemberCache.getInstance().containsMember(this.appInfo.getGroupId(), this.appInfo.getEventId());
    }

    @Override
    protected final void recordEvent()
    {
        // Stores the event's creation time under the same group id and event id pair that
        // isRecorded looks up.
        GroupMemberCache.getInstance().addMember(this.appInfo.getGroupId(), this.appInfo.getEventId(), this.appInfo.getCtime());
    }
}
