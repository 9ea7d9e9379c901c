/*
 * Stores a large set of settings as plain mutable state: int flags and counts, String texts and
 * addresses, one double, and references to nested config objects. Every field is private, and
 * outside code reaches it through its own getter and setter, which pass the value or reference in
 * or out with no validation, conversion or side effect. No accessor calls another or reads a
 * second field, so calls may come in any order, and related fields such as a switch and its text
 * can disagree. Fields that are never set keep Java defaults: 0 for int, 0.0 for double, and null
 * for String and object fields.
 */
package com.jaldera.womanhelper.bean.netConfig;

/**
 * 网络配置内容
 */

public class ContentConfig {
    /**
     * An int field starts at 0 when no setter has run. Code reading any of these int flags through
     * its getter therefore cannot tell a stored 0 from a value that was never supplied.
     */
    private int loginOneClick;
    /**
     * babyChangeHintSwitch and babyChangeHint are two separate fields. Nothing here checks one
     * before returning the other, so a caller that wants the hint only when the switch is set must
     * read both and test the switch itself.
     */
    private int babyChangeHintSwitch;
    private String babyChangeHint;
    /**
     * The three homeRelativeInviteHint strings are stored side by side with no logic to pick among
     * them. Each getter returns its own value or null, so any choice between them and any null
     * handling belong to the caller.
     */
    private String homeRelativeInviteHintPreged;
    private String homeRelativeInviteHintPregingMather;
    private String homeRelativeInviteHintPregingFather;
    private int newPChoiceSwitch;
    private int tabDoubleClickToTop;
    private String homeRelativeInviteImage;
    /**
     * The six homeMilepost fields mix five Strings with one int, homeMilepostType. Setting the
     * type neither clears nor requires any of the texts or URLs, so they can be filled in any
     * combination.
     */
    private String homeMilepostJumpName;
    private String homeMilepostJumpUrl;
    private String homeMilepostImageUrl;
    private int homeMilepostType;
    private String homeMilepostTitle;
    private String homeMilepostDesc;
    /**
     * adComSelfUrl is held as a raw String with no format check or parsing, so whatever is stored
     * is returned exactly as it was given.
     */
    private String adComSelfUrl;
    private int switchQuickChangeStatus;
    private int homeWikiWebSwitch;
    private String homeWikiWebText;
    /**
     * homeWikiWebTextColor is kept as text, not as a numeric color. This class never converts it,
     * so any parsing failure surfaces only in code that interprets the returned String.
     */
    private String homeWikiWebTextColor;

    private String babyHeightWeightApi;     // 宝宝身高体重接口
    private int switchStatusChangeRelative; // 切换身份时开关

    // 话题是否显示入口
    private int topicRecAttUserSwitch;
    /**
     * topicRecAttUserPosition is an int with no range check. Negative numbers, or numbers larger
     * than any list it might index, are stored and returned as given.
     */
    private int topicRecAttUserPosition;
    // 商务合作
    private int businessSwitch;
    /**
     * businessName and businessNumber are both Strings. Leading zeros, spaces or separators in
     * businessNumber are therefore kept exactly, which an int field would lose.
     */
    private String businessName;
    private String businessNumber;

    private String meInviteTitle;
    private String meInviteDesc;
    private String serviceAgreement;
    /**
     * searchResultArray holds a single String despite its name. This class neither splits nor
     * parses it, and its getter returns the whole text.
     */
    private String searchResultArray;
    private int isCheckBindPhone;
    /**
     * integralRuleId is a String rather than a number. It keeps every character it is given and
     * cannot overflow the way an int would.
     */
    private String integralRuleId;
    private String tabShopImageUrl;
    /**
     * talkWonderful and the other nested-object fields (shareVip, circleCate, adTopicDetail,
     * payControl, pinpaiDic, fuceng, vip) start as null. Callers must check for null before
     * reading their members, or a NullPointerException follows.
     */
    private TalkWonderful talkWonderful;
    private int discoverCourseSwitch;
    private String policyUrl;
    private int isChatJiGuangIm;

    private ShareVip shareVip;
    private CircleCate circleCate;
    private int adRedBag;
    private int homeTemplate2;
    /**
     * ShareUrl, ShareTitle and ShareWord begin with a capital letter, unlike most fields. Their
     * accessors are still named getShareUrl and so on, so the accessor name alone does not show
     * the field's exact spelling.
     */
    private String ShareUrl;
    private String ShareTitle;
    private String ShareWord;
    /**
     * cacheLoss, homeCanShuLess and the isUse flags below are plain ints with no range enforced.
     * Any int, including a negative one, is stored.
     */
    private int cacheLoss;
    private int homeCanShuLess;
    /**
     * Each isUse flag sits next to a String: ApiChange, QuanziApiChange, ConfigApi and countApi.
     * The pairs are not linked in code, so changing a flag leaves its String as it was, and the
     * reverse holds too.
     */
    private int isUseNewApi;
    private String ApiChange;
    private int isUseQuanziApi;
    private String QuanziApiChange;

    private int isUseNewConfig;
    private String ConfigApi;

    private int isUseCountApi;

    /**
     * countApi is the only one of those four Strings that starts lowercase. Its setter therefore
     * uses this., while the capitalized ones assign without it.
     */
    private String countApi;

    private String HelpWord;

    private String FeedbackUrl;

    /**
     * dingdanPhoneNumber and dingdanWeChat are plain Strings, like the business contact fields,
     * and are stored without trimming or validation.
     */
    private String dingdanPhoneNumber;

    private String dingdanWeChat;

    /**
     * The accessors for pictureYaSuo, courseHome and courseDiscovery sit far apart from each other
     * and from these declarations. Renaming or removing a field means finding its pair by name
     * further down.
     */
    private int pictureYaSuo;

    private int courseHome;

    private int courseDiscovery;

    /**
     * videoLimitMb is an int, so it holds whole numbers only, and a value such as 2.5 cannot be
     * stored. A caller converting it to bytes by multiplying by 1024 * 1024 stays inside int range
     * only up to 2047, since 2048 gives 2147483648.
     */
    private int videoLimitMb;

    private int homeProductControl;
    private int homeProductJumpControl;
    private int cateJump;
    private String cateJumpTitle;
    private int cateJumpMore;
    private int shopControl;
    private int shopSpecialControl;
    private String specialActivityTitle;
    /**
     * shopSpecialWidthHeight is the only double field. It starts at 0.0 and keeps fractions, so
     * 1.5 is stored as 1.5, which an int field could not hold without a cast.
     */
    private double shopSpecialWidthHeight;
    private String shopTopSpecialTitle;
    private String shopSpecialTitle;
    private int topicDetailShopJumpControl;
    private int homeTemplate;
    private int circleStoryControl;
    private String circleStoryName;
    private String circleStoryPic;
    private int circleSpecialControl;
    private int circleSpecialPosition;
    private String circleSpecialName;

    /**
     * adTopicDetail holds a nested object, while adSelfTopicDetail and adSelfWikiDetail beside it
     * are ints. The class sets no relation among the three.
     */
    private AdTopicDetail adTopicDetail;
    private int adSelfTopicDetail;
    private int adSelfWikiDetail;
    /**
     * payControl, pinpaiDic and fuceng are stored by reference. This class never reads or checks
     * their contents.
     */
    private PayControl payControl;
    private PinpaiDic pinpaiDic;
    private Fuceng fuceng;
    private int couponsType;    // 优惠券样式
    private int couponsIsShowSpecial;   // 是否在底部列表 显示专属优惠券活动入口
    /**
     * appDesc is a free String with no length limit or default, so null comes back when it was
     * never set.
     */
    private String appDesc;
    private int tabShopImage;

    /**
     * userPolicy, servicePolicy, policyUrl and serviceAgreement are four separate Strings. None
     * falls back to another when it is null.
     */
    private String userPolicy;
    private String servicePolicy;
    /**
     * vip is the last nested object and behaves like the others: it is null until setVip is
     * called, and it is returned by reference.
     */
    private Vip vip;

    /**
     * Every getter here, like this one, returns its field directly with no fallback. An unset int
     * gives 0, and an unset String or object gives null.
     */
    public int getLoginOneClick() {
        return loginOneClick;
    }

    /**
     * Every setter here, like this one, overwrites its field unconditionally. A later call
     * replaces an earlier value, and repeating the same value changes nothing further.
     */
    public void setLoginOneClick(int loginOneClick) {
        this.loginOneClick = loginOneClick;
    }

    public int getBabyChangeHintSwitch() {
        return babyChangeHintSwitch;
    }

    public void setBabyChangeHintSwitch(int babyChangeHintSwitch) {
        this.babyChangeHintSwitch = babyChangeHintSwitch;
    }

    public String getBabyChangeHint() {
        return babyChangeHint;
    }

    public void setBabyChangeHint(String babyChangeHint) {
        this.babyChangeHint = babyChangeHint;
    }

    public String getHomeRelativeInviteHintPreged() {
        return homeRelativeInviteHintPreged;
    }

    public void setHomeRelativeInviteHintPreged(String homeRelativeInviteHintPreged) {
        this.homeRelativeInviteHintPreged = homeRelativeInviteHintPreged;
    }

    public String getHomeRelativeInviteHintPregingMather() {
        return homeRelativeInviteHintPregingMather;
    }

    public void setHomeRelativeInviteHintPregingMather(String homeRelativeInviteHintPregingMather) {
        this.homeRelativeInviteHintPregingMather = homeRelativeInviteHintPregingMather;
    }

    public String getHomeRelativeInviteHintPregingFather() {
        return homeRelativeInviteHintPregingFather;
    }

    public void setHomeRelativeInviteHintPregingFather(String homeRelativeInviteHintPregingFather) {
        this.homeRelativeInviteHintPregingFather = homeRelativeInviteHintPregingFather;
    }

    public int getNewPChoiceSwitch() {
        return newPChoiceSwitch;
    }

    public void setNewPChoiceSwitch(int newPChoiceSwitch) {
        this.newPChoiceSwitch = newPChoiceSwitch;
    }

    public int getTabDoubleClickToTop() {
        return tabDoubleClickToTop;
    }

    public void setTabDoubleClickToTop(int tabDoubleClickToTop) {
        this.tabDoubleClickToTop = tabDoubleClickToTop;
    }

    public String getHomeRelativeInviteImage() {
        return homeRelativeInviteImage;
    }

    public void setHomeRelativeInviteImage(String homeRelativeInviteImage) {
        this.homeRelativeInviteImage = homeRelativeInviteImage;
    }

    public String getHomeMilepostJumpName() {
        return homeMilepostJumpName;
    }

    public void setHomeMilepostJumpName(String homeMilepostJumpName) {
        this.homeMilepostJumpName = homeMilepostJumpName;
    }

    public String getHomeMilepostJumpUrl() {
        return homeMilepostJumpUrl;
    }

    public void setHomeMilepostJumpUrl(String homeMilepostJumpUrl) {
        this.homeMilepostJumpUrl = homeMilepostJumpUrl;
    }

    public String getHomeMilepostImageUrl() {
        return homeMilepostImageUrl;
    }

    public void setHomeMilepostImageUrl(String homeMilepostImageUrl) {
        this.homeMilepostImageUrl = homeMilepostImageUrl;
    }

    public int getHomeMilepostType() {
        return homeMilepostType;
    }

    public void setHomeMilepostType(int homeMilepostType) {
        this.homeMilepostType = homeMilepostType;
    }

    public String getHomeMilepostTitle() {
        return homeMilepostTitle;
    }

    public void setHomeMilepostTitle(String homeMilepostTitle) {
        this.homeMilepostTitle = homeMilepostTitle;
    }

    public String getHomeMilepostDesc() {
        return homeMilepostDesc;
    }

    public void setHomeMilepostDesc(String homeMilepostDesc) {
        this.homeMilepostDesc = homeMilepostDesc;
    }

    public String getAdComSelfUrl() {
        return adComSelfUrl;
    }

    public void setAdComSelfUrl(String adComSelfUrl) {
        this.adComSelfUrl = adComSelfUrl;
    }

    public int getSwitchQuickChangeStatus() {
        return switchQuickChangeStatus;
    }

    public void setSwitchQuickChangeStatus(int switchQuickChangeStatus) {
        this.switchQuickChangeStatus = switchQuickChangeStatus;
    }

    public int getHomeWikiWebSwitch() {
        return homeWikiWebSwitch;
    }

    public void setHomeWikiWebSwitch(int homeWikiWebSwitch) {
        this.homeWikiWebSwitch = homeWikiWebSwitch;
    }

    public String getHomeWikiWebText() {
        return homeWikiWebText;
    }

    public void setHomeWikiWebText(String homeWikiWebText) {
        this.homeWikiWebText = homeWikiWebText;
    }

    public String getHomeWikiWebTextColor() {
        return homeWikiWebTextColor;
    }

    public void setHomeWikiWebTextColor(String homeWikiWebTextColor) {
        this.homeWikiWebTextColor = homeWikiWebTextColor;
    }

    public String getBabyHeightWeightApi() {
        return babyHeightWeightApi;
    }

    public void setBabyHeightWeightApi(String babyHeightWeightApi) {
        this.babyHeightWeightApi = babyHeightWeightApi;
    }

    public int getSwitchStatusChangeRelative() {
        return switchStatusChangeRelative;
    }

    public void setSwitchStatusChangeRelative(int switchStatusChangeRelative) {
        this.switchStatusChangeRelative = switchStatusChangeRelative;
    }

    public int getTopicRecAttUserSwitch() {
        return topicRecAttUserSwitch;
    }

    public void setTopicRecAttUserSwitch(int topicRecAttUserSwitch) {
        this.topicRecAttUserSwitch = topicRecAttUserSwitch;
    }

    public int getTopicRecAttUserPosition() {
        return topicRecAttUserPosition;
    }

    public void setTopicRecAttUserPosition(int topicRecAttUserPosition) {
        this.topicRecAttUserPosition = topicRecAttUserPosition;
    }

    public int getBusinessSwitch() {
        return businessSwitch;
    }

    public void setBusinessSwitch(int businessSwitch) {
        this.businessSwitch = businessSwitch;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getMeInviteTitle() {
        return meInviteTitle;
    }

    public void setMeInviteTitle(String meInviteTitle) {
        this.meInviteTitle = meInviteTitle;
    }

    public String getMeInviteDesc() {
        return meInviteDesc;
    }

    public void setMeInviteDesc(String meInviteDesc) {
        this.meInviteDesc = meInviteDesc;
    }

    /**
     * Returns the stored agreement text or null; no default text is substituted.
     */
    public String getServiceAgreement()
    {
        return serviceAgreement;
    }

    public void setServiceAgreement(String serviceAgreement)
    {
        this.serviceAgreement = serviceAgreement;
    }

    public String getSearchResultArray() {
        return searchResultArray;
    }

    public void setSearchResultArray(String searchResultArray) {
        this.searchResultArray = searchResultArray;
    }

    /**
     * The name is get plus the field name, so the accessor is getIsCheckBindPhone rather than a
     * boolean-style isCheckBindPhone. The value is an int, and any int is possible.
     */
    public int getIsCheckBindPhone()
    {
        return isCheckBindPhone;
    }

    public void setIsCheckBindPhone(int isCheckBindPhone)
    {
        this.isCheckBindPhone = isCheckBindPhone;
    }

    public String getIntegralRuleId()
    {
        return integralRuleId;
    }

    public void setIntegralRuleId(String integralRuleId)
    {
        this.integralRuleId = integralRuleId;
    }

    public String getTabShopImageUrl()
    {
        return tabShopImageUrl;
    }

    public void setTabShopImageUrl(String tabShopImageUrl)
    {
        this.tabShopImageUrl = tabShopImageUrl;
    }

    /**
     * Returns the same TalkWonderful object the bean holds, not a copy. Changes made through the
     * returned reference are seen by later calls to this getter.
     */
    public TalkWonderful getTalkWonderful()
    {
        return talkWonderful;
    }

    /**
     * Stores the caller's reference, so afterward the caller and this bean share one object.
     * Passing null clears the field.
     */
    public void setTalkWonderful(TalkWonderful talkWonderful)
    {
        this.talkWonderful = talkWonderful;
    }

    public int getDiscoverCourseSwitch()
    {
        return discoverCourseSwitch;
    }

    public void setDiscoverCourseSwitch(int discoverCourseSwitch)
    {
        this.discoverCourseSwitch = discoverCourseSwitch;
    }

    public String getPolicyUrl()
    {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl)
    {
        this.policyUrl = policyUrl;
    }

    public int getIsChatJiGuangIm()
    {
        return isChatJiGuangIm;
    }

    public void setIsChatJiGuangIm(int isChatJiGuangIm)
    {
        this.isChatJiGuangIm = isChatJiGuangIm;
    }

    public ShareVip getShareVip()
    {
        return shareVip;
    }

    public void setShareVip(ShareVip shareVip)
    {
        this.shareVip = shareVip;
    }

    public CircleCate getCircleCate()
    {
        return circleCate;
    }

    public void setCircleCate(CircleCate circleCate)
    {
        this.circleCate = circleCate;
    }

    public int getAdRedBag()
    {
        return adRedBag;
    }

    public void setAdRedBag(int adRedBag)
    {
        this.adRedBag = adRedBag;
    }

    public int getHomeTemplate2()
    {
        return homeTemplate2;
    }

    public void setHomeTemplate2(int homeTemplate2)
    {
        this.homeTemplate2 = homeTemplate2;
    }
    /**
     * Reads the capitalized ShareUrl field. The method name uses the same capital, so callers see
     * getShareUrl either way.
     */
    public String getShareUrl()
    {
        return ShareUrl;
    }

    /**
     * The parameter differs from the field only in case, so ShareUrl = shareUrl assigns the field
     * without this. Renaming the parameter to ShareUrl would make the line assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setShareUrl(String shareUrl)
    {
        ShareUrl = shareUrl;
    }

    public String getShareTitle()
    {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle)
    {
        ShareTitle = shareTitle;
    }

    public String getShareWord()
    {
        return ShareWord;
    }

    public void setShareWord(String shareWord)
    {
        ShareWord = shareWord;
    }

    public int getCacheLoss()
    {
        return cacheLoss;
    }

    public void setCacheLoss(int cacheLoss)
    {
        this.cacheLoss = cacheLoss;
    }

    public int getHomeCanShuLess()
    {
        return homeCanShuLess;
    }

    public void setHomeCanShuLess(int homeCanShuLess)
    {
        this.homeCanShuLess = homeCanShuLess;
    }

    public int getIsUseNewApi()
    {
        return isUseNewApi;
    }

    public void setIsUseNewApi(int isUseNewApi)
    {
        this.isUseNewApi = isUseNewApi;
    }

    public String getApiChange()
    {
        return ApiChange;
    }

    /**
     * This setter has the same case-only difference as setShareUrl: the capitalized ApiChange on
     * the left is the field.
     */
    public void setApiChange(String apiChange)
    {
        ApiChange = apiChange;
    }

    public int getIsUseQuanziApi()
    {
        return isUseQuanziApi;
    }

    public void setIsUseQuanziApi(int isUseQuanziApi)
    {
        this.isUseQuanziApi = isUseQuanziApi;
    }

    public String getQuanziApiChange()
    {
        return QuanziApiChange;
    }

    /**
     * QuanziApiChange on the left is the field, and the lowercase name is the parameter; keep the
     * two spellings distinct.
     */
    public void setQuanziApiChange(String quanziApiChange)
    {
        QuanziApiChange = quanziApiChange;
    }

    public int getIsUseNewConfig()
    {
        return isUseNewConfig;
    }

    public void setIsUseNewConfig(int isUseNewConfig)
    {
        this.isUseNewConfig = isUseNewConfig;
    }

    public String getConfigApi()
    {
        return ConfigApi;
    }

    /**
     * ConfigApi is assigned through the case difference alone, like the other capitalized fields.
     */
    public void setConfigApi(String configApi)
    {
        ConfigApi = configApi;
    }

    /**
     * Written on one line, but it behaves like the other getters and returns 0 when unset.
     */
    public int getIsUseCountApi() { return isUseCountApi; }

    public void setIsUseCountApi(int isUseCountApi) { this.isUseCountApi = isUseCountApi; }

    public String getCountApi() { return countApi; }

    public void setCountApi(String countApi) { this.countApi = countApi; }

    public String getHelpWord()
    {
        return HelpWord;
    }

    /**
     * HelpWord is another capitalized field, so this assignment also relies on the parameter's
     * lowercase first letter.
     */
    public void setHelpWord(String helpWord)
    {
        HelpWord = helpWord;
    }

    public String getFeedbackUrl()
    {
        return FeedbackUrl;
    }

    /**
     * FeedbackUrl is set the same way. The stored String is not checked as a URL.
     */
    public void setFeedbackUrl(String feedbackUrl)
    {
        FeedbackUrl = feedbackUrl;
    }

    public String getDingdanPhoneNumber()
    {
        return dingdanPhoneNumber;
    }

    public void setDingdanPhoneNumber(String dingdanPhoneNumber)
    {
        this.dingdanPhoneNumber = dingdanPhoneNumber;
    }

    public String getDingdanWeChat()
    {
        return dingdanWeChat;
    }

    public void setDingdanWeChat(String dingdanWeChat)
    {
        this.dingdanWeChat = dingdanWeChat;
    }

    /**
     * Returns pictureYaSuo as given, with no range applied.
     */
    public int getPictureYaSuo()
    {
        return pictureYaSuo;
    }

    public void setPictureYaSuo(int pictureYaSuo) {
        this.pictureYaSuo = pictureYaSuo;
    }

    /**
     * Returns the whole-number limit, or 0 if it was never set.
     */
    public int getVideoLimitMb() {
        return videoLimitMb;
    }

    public void setVideoLimitMb(int videoLimitMb) {
        this.videoLimitMb = videoLimitMb;
    }

    public int getHomeProductControl() {
        return homeProductControl;
    }

    public void setHomeProductControl(int homeProductControl) {
        this.homeProductControl = homeProductControl;
    }

    public int getHomeProductJumpControl() {
        return homeProductJumpControl;
    }

    public void setHomeProductJumpControl(int homeProductJumpControl) {
        this.homeProductJumpControl = homeProductJumpControl;
    }

    public int getCateJump() {
        return cateJump;
    }

    public void setCateJump(int cateJump) {
        this.cateJump = cateJump;
    }

    public String getCateJumpTitle() {
        return cateJumpTitle;
    }

    public void setCateJumpTitle(String cateJumpTitle) {
        this.cateJumpTitle = cateJumpTitle;
    }

    public int getCateJumpMore() { return cateJumpMore; }

    public void setCateJumpMore(int cateJumpMore) { this.cateJumpMore = cateJumpMore; }

    public int getShopControl() {
        return shopControl;
    }

    public void setShopControl(int shopControl) {
        this.shopControl = shopControl;
    }

    public int getShopSpecialControl() {
        return shopSpecialControl;
    }

    public void setShopSpecialControl(int shopSpecialControl) {
        this.shopSpecialControl = shopSpecialControl;
    }

    /**
     * Returns 0.0 when the value was never set. Dividing by it gives Infinity or NaN rather than
     * an exception, because double division by zero does not throw.
     */
    public double getShopSpecialWidthHeight() {
        return shopSpecialWidthHeight;
    }

    public void setShopSpecialWidthHeight(double shopSpecialWidthHeight) {
        this.shopSpecialWidthHeight = shopSpecialWidthHeight;
    }

    public String getShopSpecialTitle() {
        return shopSpecialTitle;
    }

    public void setShopSpecialTitle(String shopSpecialTitle) {
        this.shopSpecialTitle = shopSpecialTitle;
    }

    /**
     * shopTopSpecialTitle and shopSpecialTitle are distinct fields. Setting one leaves the other
     * untouched.
     */
    public String getShopTopSpecialTitle()
    {
        return shopTopSpecialTitle;
    }

    public void setShopTopSpecialTitle(String shopTopSpecialTitle)
    {
        this.shopTopSpecialTitle = shopTopSpecialTitle;
    }

    public String getSpecialActivityTitle() {
        return specialActivityTitle;
    }

    public void setSpecialActivityTitle(String specialActivityTitle) {
        this.specialActivityTitle = specialActivityTitle;
    }

    public int getTopicDetailShopJumpControl()
    {
        return topicDetailShopJumpControl;
    }

    public void setTopicDetailShopJumpControl(int topicDetailShopJumpControl)
    {
        this.topicDetailShopJumpControl = topicDetailShopJumpControl;
    }

    /**
     * homeTemplate and homeTemplate2 are independent ints, and neither getter consults the other.
     */
    public int getHomeTemplate() {
        return homeTemplate;
    }

    public void setHomeTemplate(int homeTemplate) {
        this.homeTemplate = homeTemplate;
    }

    public int getCircleSpecialControl() {
        return circleSpecialControl;
    }

    public void setCircleSpecialControl(int circleSpecialControl) {
        this.circleSpecialControl = circleSpecialControl;
    }

    /**
     * Returns circleSpecialPosition unchecked, so callers using it as an index must bound it
     * themselves.
     */
    public int getCircleSpecialPosition() {
        return circleSpecialPosition;
    }

    public void setCircleSpecialPosition(int circleSpecialPosition) {
        this.circleSpecialPosition = circleSpecialPosition;
    }

    public String getCircleSpecialName() {
        return circleSpecialName;
    }

    public void setCircleSpecialName(String circleSpecialName) {
        this.circleSpecialName = circleSpecialName;
    }

    public int getCircleStoryControl() {
        return circleStoryControl;
    }

    public void setCircleStoryControl(int circleStoryControl) {
        this.circleStoryControl = circleStoryControl;
    }

    public String getCircleStoryPic() {
        return circleStoryPic;
    }

    public void setCircleStoryPic(String circleStoryPic) {
        this.circleStoryPic = circleStoryPic;
    }

    public String getCircleStoryName() {
        return circleStoryName;
    }

    public void setCircleStoryName(String circleStoryName) {
        this.circleStoryName = circleStoryName;
    }

    public int getCourseHome() {
        return courseHome;
    }

    public void setCourseHome(int courseHome) {
        this.courseHome = courseHome;
    }

    public int getCourseDiscovery() {
        return courseDiscovery;
    }

    public void setCourseDiscovery(int courseDiscovery) {
        this.courseDiscovery = courseDiscovery;
    }

    public int getAdSelfTopicDetail() {
        return adSelfTopicDetail;
    }

    public void setAdSelfTopicDetail(int adSelfTopicDetail) {
        this.adSelfTopicDetail = adSelfTopicDetail;
    }

    public int getAdSelfWikiDetail() {
        return adSelfWikiDetail;
    }

    public void setAdSelfWikiDetail(int adSelfWikiDetail) {
        this.adSelfWikiDetail = adSelfWikiDetail;
    }

    /**
     * Returns null until setPayControl is called.
     */
    public PayControl getPayControl() {
        return payControl;
    }

    public void setPayControl(PayControl payControl) {
        this.payControl = payControl;
    }

    public PinpaiDic getPinpaiDic() {
        return pinpaiDic;
    }

    public void setPinpaiDic(PinpaiDic pinpaiDic) {
        this.pinpaiDic = pinpaiDic;
    }

    public Fuceng getFuceng() {
        return fuceng;
    }

    public void setFuceng(Fuceng fuceng) {
        this.fuceng = fuceng;
    }

    /**
     * couponsType may hold any int, since no allowed set of values is enforced here.
     */
    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public int getCouponsIsShowSpecial() {
        return couponsIsShowSpecial;
    }

    public void setCouponsIsShowSpecial(int couponsIsShowSpecial) {
        this.couponsIsShowSpecial = couponsIsShowSpecial;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public int getTabShopImage() {
        return tabShopImage;
    }

    public void setTabShopImage(int tabShopImage) {
        this.tabShopImage = tabShopImage;
    }

    /**
     * Returns the held AdTopicDetail reference or null, never a copy.
     */
    public AdTopicDetail getAdTopicDetail() {
        return adTopicDetail;
    }

    public void setAdTopicDetail(AdTopicDetail adTopicDetail) {
        this.adTopicDetail = adTopicDetail;
    }

    /**
     * Returns the shared Vip object, so edits through it affect what later callers see.
     */
    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public String getServicePolicy() {
        return servicePolicy;
    }

    public void setServicePolicy(String servicePolicy) {
        this.servicePolicy = servicePolicy;
    }

    public String getUserPolicy() {
        return userPolicy;
    }

    /**
     * The last setter, like every other one, replaces the field with the given value or null.
     */
    public void setUserPolicy(String userPolicy) {
        this.userPolicy = userPolicy;
    }
}
