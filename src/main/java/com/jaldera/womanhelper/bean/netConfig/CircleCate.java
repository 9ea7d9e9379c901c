/*
 * Holds display settings for circle entries: a special circle slot with its switch, position, name
 * and image, and an all-circles button with its switch, name and icon. Each value is stored and
 * returned unchanged by its getter and setter. No check ties the fields together.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class CircleCate {

    /**
     * 特殊圈子广告位的开关
     * */
    private int specialControl;

    /**
     * 特殊圈子广告显示的位置
     * */
    private int specialPosition;

    /**
     * 特殊圈子的名字
     * * */
    private String specialName;

    /**
     * 特殊圈子的图片
     * * */
    private String specialImageUrl;

    /**
     * 所有圈子按钮是否显示
     * */
    private int allCircleControl;

    /**
     * 所有圈子按钮的名字
     * */
    private String allCircleName;

    /**
     * 所有圈子按钮的图标
     * * */
    private String allCircleImageUrl;

    /**
     * Both switches are ints that read 0 until set. Nothing here treats other values specially or
     * stops the name and image from being set while a switch is off.
     */
    public int getSpecialControl() {
        return specialControl;
    }

    public void setSpecialControl(int specialControl) {
        this.specialControl = specialControl;
    }

    /**
     * Returned exactly as stored, with no range check against any list size; a value never set
     * reads as 0.
     */
    public int getSpecialPosition() {
        return specialPosition;
    }

    public void setSpecialPosition(int specialPosition) {
        this.specialPosition = specialPosition;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialImageUrl() {
        return specialImageUrl;
    }

    public void setSpecialImageUrl(String specialImageUrl) {
        this.specialImageUrl = specialImageUrl;
    }

    public int getAllCircleControl() {
        return allCircleControl;
    }

    public void setAllCircleControl(int allCircleControl) {
        this.allCircleControl = allCircleControl;
    }

    public String getAllCircleName() {
        return allCircleName;
    }

    public void setAllCircleName(String allCircleName) {
        this.allCircleName = allCircleName;
    }

    public String getAllCircleImageUrl() {
        return allCircleImageUrl;
    }

    public void setAllCircleImageUrl(String allCircleImageUrl) {
        this.allCircleImageUrl = allCircleImageUrl;
    }

}
