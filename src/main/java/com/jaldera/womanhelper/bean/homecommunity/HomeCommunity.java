/*
 * Wraps a list of HomeCommunityItem entries in field d, passed through its accessors unchanged.
 */
package com.jaldera.womanhelper.bean.homecommunity;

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
