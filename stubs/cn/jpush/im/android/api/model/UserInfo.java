// Stand-in for the JiGuang JMessage IM SDK (not served): a user.
package cn.jpush.im.android.api.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    private final String userName;
    private final Map<String, String> extras = new HashMap<>();

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
