/*
 * Holds an int videoSwitch and a String videoUrl as a plain mutable bean; until set, the switch
 * reads 0 and the URL reads null.
 */
package com.jaldera.womanhelper.bean.netConfig.homePregingVideo;

public class HomePregingVideo {

    private int videoSwitch;
    private String videoUrl;

    public int getVideoSwitch() {
        return videoSwitch;
    }

    public void setVideoSwitch(int videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
