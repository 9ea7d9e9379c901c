/*
 * Groups three nested objects, each read and replaced through a plain getter and setter. Any of
 * them stays null until its setter is called, so callers should null-check before reading their
 * fields.
 */
package com.jaldera.womanhelper.bean.netConfig.ad.adBanner;

public class AdBanner {

    private HomeWike homeWike;

    private WikeDetailRecom wikeDetailRecom;

    private TopicDetail topicDetail;

    public HomeWike getHomeWike() {
        return homeWike;
    }

    public void setHomeWike(HomeWike homeWike) {
        this.homeWike = homeWike;
    }

    public WikeDetailRecom getWikeDetailRecom() {
        return wikeDetailRecom;
    }

    public void setWikeDetailRecom(WikeDetailRecom wikeDetailRecom) {
        this.wikeDetailRecom = wikeDetailRecom;
    }

    public TopicDetail getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicDetail topicDetail) {
        this.topicDetail = topicDetail;
    }


}
