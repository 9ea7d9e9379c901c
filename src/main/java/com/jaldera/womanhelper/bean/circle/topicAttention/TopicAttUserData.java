/*
 * Pairs two lists, one of HomeCommunityItem and one of ListCmmdUser, each null until set.
 */
package com.jaldera.womanhelper.bean.circle.topicAttention;

import com.jaldera.womanhelper.bean.homecommunity.HomeCommunityItem;

import java.util.ArrayList;

public class TopicAttUserData {

    private ArrayList<HomeCommunityItem> listTopic;
    private ArrayList<ListCmmdUser> listCmmdUser;

    public ArrayList<HomeCommunityItem> getListTopic() {
        return listTopic;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getListTopic; setListCmmdUser behaves the same way.
     */
    public void setListTopic(ArrayList<HomeCommunityItem> listTopic) {
        this.listTopic = listTopic;
    }

    public ArrayList<ListCmmdUser> getListCmmdUser() {
        return listCmmdUser;
    }

    public void setListCmmdUser(ArrayList<ListCmmdUser> listCmmdUser) {
        this.listCmmdUser = listCmmdUser;
    }
}
