package com.jaldera.womanhelper.bean.vipPerson;

import java.util.List;

/**
 * 会员人数及最近开通的用户头像。
 */
public class VipPersonData {

    private int count;
    private List<VipUser> user;

    public int getCount() {
        return count;
    }

    public List<VipUser> getUser() {
        return user;
    }
}
