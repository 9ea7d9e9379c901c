package cn.zensaro.biz.contactsync;

import cn.zensaro.biz.sync.handler.contactsync.group.GroupSyncAction;
import cn.zensaro.biz.sync.handler.contactsync.group.NoDisturbGroupSync;
import cn.zensaro.biz.sync.handler.contactsync.group.NormalGroupSync;
import cn.zensaro.biz.proto.Request2;
import cn.zensaro.common.log.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class ContactSyncRouter extends ContactSyncBase {

    private static final String[] STRINGS;
    private static final String logTag;

    static {
        STRINGS = new String[] {
                decode(""), decode("")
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
                return 120;
            case 1:
                return 4;
            case 2:
                return 106;
            case 3:
                return 8;
            default:
                return 110;
        }
    }

    static boolean isSupportedType(int type) {
        return type >= 200
                && type <= 201;
    }

    private GroupSyncAction handler = null;

    @Override
    protected final void parseResult(String clientId,
                                     List<Request2.SyncEvent> list,
                                     int result) {

        int type = 0 ;
        try {
            if (clientId != null) {
                type = Integer.parseInt(clientId.split("")[1]);
            } else if (list != null && !list.isEmpty()) {
                type =  (int) list.get(0).getEventType();
            }
        } catch (NumberFormatException e) {
            Logger.error(logTag, STRINGS[1]);
        }


        switch (type) {
            case 200:
                handler = new NormalGroupSync(list);
                break;
            case 201:
                handler = new NoDisturbGroupSync(list);
                break;
            default:
                Logger.warn(logTag, STRINGS[0] + type);
        }
        if (handler != null)
            handler.process();
    }

    @Override
    protected final void fetchAll(List<Request2.SyncEvent> list, BasicCallback callback) {
        if (handler != null) {
            handler.fetch(callback);
        }
    }
}
