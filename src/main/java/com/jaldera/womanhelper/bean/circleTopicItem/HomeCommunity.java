/*
 * Wraps one List of HomeCommunityItem, stored and returned by reference, and null until setD is
 * called.
 */
package com.jaldera.womanhelper.bean.circleTopicItem;

import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;

import java.util.List;

public class HomeCommunity {

    private List<HomeCommunityItem> d;

    public List<HomeCommunityItem> getD() {
        return d;
    }

    public void setD(List<HomeCommunityItem> d) {
        this.d = d;
    }
}
