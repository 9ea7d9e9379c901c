/*
 * Holds thirteen values: eight Strings, four ints and one nested AdFloatPacket. Getters return the
 * stored values unchanged, and the setters store their argument without checks, so ints default to
 * 0 and references to null.
 */
package com.jaldera.womanhelper.bean.config;

public class ContentConfig {

    private String servicePolicy;
    private String userPolicy;
    private String shareTitle;
    /**
     * Like shareControl, appStoreStarControl and discoverCourseSwitch, this is an int rather than
     * a boolean. The class gives its values no meaning and passes any integer through.
     */
    private int mensRemindControl;
    private String appDesc;
    private int shareControl;
    private int appStoreStarControl;
    private String shareUrl;
    private String shareWord;
    private String helpWord;
    /**
     * Kept by reference: getAdFloatPacket returns the same object that was set, so changes made
     * through it show here. It returns null when nothing was set, and callers must handle that.
     */
    private AdFloatPacket adFloatPacket;
    private int discoverCourseSwitch;
    private String babyHeightWeightApi;     // 宝宝身高体重接口

    /**
     * The policy, share and help texts are plain Strings returned exactly as stored, with no
     * trimming or formatting.
     */
    public String getServicePolicy() {
        return servicePolicy;
    }

    public void setServicePolicy(String servicePolicy) {
        this.servicePolicy = servicePolicy;
    }

    public String getUserPolicy() {
        return userPolicy;
    }

    public void setUserPolicy(String userPolicy) {
        this.userPolicy = userPolicy;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getMensRemindControl() {
        return mensRemindControl;
    }

    public void setMensRemindControl(int mensRemindControl) {
        this.mensRemindControl = mensRemindControl;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public int getShareControl() {
        return shareControl;
    }

    public void setShareControl(int shareControl) {
        this.shareControl = shareControl;
    }

    public int getAppStoreStarControl() {
        return appStoreStarControl;
    }

    public void setAppStoreStarControl(int appStoreStarControl) {
        this.appStoreStarControl = appStoreStarControl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getHelpWord() {
        return helpWord;
    }

    public void setHelpWord(String helpWord) {
        this.helpWord = helpWord;
    }

    public AdFloatPacket getAdFloatPacket() {
        return adFloatPacket;
    }

    /**
     * Passing null clears the nested packet, after which getAdFloatPacket returns null.
     */
    public void setAdFloatPacket(AdFloatPacket adFloatPacket) {
        this.adFloatPacket = adFloatPacket;
    }

    public int getDiscoverCourseSwitch() {
        return discoverCourseSwitch;
    }

    public void setDiscoverCourseSwitch(int discoverCourseSwitch) {
        this.discoverCourseSwitch = discoverCourseSwitch;
    }

    public String getBabyHeightWeightApi() {
        return babyHeightWeightApi;
    }

}
