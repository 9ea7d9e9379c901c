/*
 * Holds a switch and a position for talkWonderful as two ints that read 0 until set, with plain
 * getters and setters.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class TalkWonderful {

    private int talkWonderfulSwitch;
    /**
     * No range check is applied to the position.
     */
    private int talkWonderfulPosition;

    public int getTalkWonderfulSwitch() {
        return talkWonderfulSwitch;
    }

    public void setTalkWonderfulSwitch(int talkWonderfulSwitch) {
        this.talkWonderfulSwitch = talkWonderfulSwitch;
    }

    public int getTalkWonderfulPosition() {
        return talkWonderfulPosition;
    }

    public void setTalkWonderfulPosition(int talkWonderfulPosition) {
        this.talkWonderfulPosition = talkWonderfulPosition;
    }
}
