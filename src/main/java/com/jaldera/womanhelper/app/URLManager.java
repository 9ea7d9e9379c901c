/*
 * Builds the HTTP endpoint URLs for the app's server calls, and for some endpoints also sends the
 * request. Most builders take a base URL from one of several lazily cached static fields, such as
 * getQuanziApiChange, getApiChange or getApiUrl. They fill a path template with positional
 * arguments through mergeURL, which also appends a shared block of client query parameters. The
 * mergeURLNoPublicParam variant skips that block for templates that carry their own clientid,
 * version, mid or sign. Signatures come from the get*Sign methods, which pass a prefix,
 * DeviceManager.getMID() and StringUtils.getCurrentTimeType(0) to DESUtil on every call. The load*
 * and net* methods hand the built URL to private helpers that adapt VolleyUtils callbacks to
 * ModelBackInter, and getDesKey and queryDesKey run a key exchange whose result is installed in
 * CryptManager and stored through SharedPreUtil.
 */
package com.jaldera.womanhelper.app;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.jaldera.womanhelper.bean.KeyQueryResponse;
import com.jaldera.womanhelper.bean.KeyResponseModel;
import com.jaldera.womanhelper.crypt.CryptManager;
import com.jaldera.womanhelper.crypt.SecureKeyManager;
import com.jaldera.womanhelper.model.ModelBackInter;
import com.jaldera.womanhelper.model.ModelBackUploadInter;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.RomUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.OkHttpUpLoadPercentCallBack;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Used as one lazily created instance. The base URL caches and path templates are all static, so
 * every caller shares them no matter how it reached the instance.
 */
public class URLManager {

    /**
     * Double-checked creation. The unsynchronized null test skips locking once the instance
     * exists. The second test inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static URLManager getInstance(){
        if(urlManager==null){
            synchronized (URLManager.class){
                if(urlManager==null){
                    urlManager=new URLManager();
                }
            }
        }
        return urlManager;
    }


    /**
     * Signs the pipe-joined string of a fixed prefix, DeviceManager.getMID() and
     * StringUtils.getCurrentTimeType(0). The value is computed anew on every call, so a URL built
     * later carries whatever those sources return at that moment. Most mid&sign endpoints below
     * use this default variant.
     */
    public String getSign(){
        return DESUtil.checkCodeSignEncrypt("YOUR_SIGN_SALT|"+DeviceManager.getInstance().getMID()+"|"+ StringUtils.getCurrentTimeType(0));
    }
    /*
        商城的sign
         */
    public String getSignShop() {
        // Same three-field scheme as getSign with the prefix mall. The cart, coupon, order, store,
        // message, medal and colour builders use it.
        return DESUtil.checkCodeSignEncrypt("mall|"+ DeviceManager.getInstance().getMID()+"|"+StringUtils.getCurrentTimeType(0));
    }

    /**
     * Phone-prefixed variant. The register and forget-password verification-code builders pass it
     * as their sign slot.
     */
    public String getRegisterCheckCodeSign() {
        return DESUtil.checkCodeSignEncrypt("phone|"+DeviceManager.getInstance().getMID()+"|"+StringUtils.getCurrentTimeType(0));
    }
    /**
     * Builds exactly the same input string as getSign, so for the same MID and
     * getCurrentTimeType(0) result both return the same value. The four-argument
     * getURLForgetPwBack overload relies on it.
     */
    public String getRegisterSign(){
        return DESUtil.checkCodeSignEncrypt("YOUR_SIGN_SALT|"+DeviceManager.getInstance().getMID()+"|"+StringUtils.getCurrentTimeType(0));
    }

    /*
    公共加密
     */
    public String getCommonCrypt(String srcText) {
        // Delegates straight to DESUtil.commonEncrypt. No prefix, MID or time value is added here,
        // unlike the sign methods.
        return DESUtil.commonEncrypt(srcText);
    }

    /**
     * Adds a fourth pipe field, SharedPreUtil's default id, to the getSign input. With default id
     * 42 the encrypted text is prefix|MID|T|42, so the result changes when the stored default id
     * changes.
     */
    public String getSpecialSign() {
        return DESUtil.checkCodeSignEncrypt("YOUR_SIGN_SALT|"+DeviceManager.getInstance().getMID()+"|"+ StringUtils.getCurrentTimeType(0)+"|"+ SharedPreUtil.getInstance().getDefaultId());
    }

    /**
     * Every value passes through encodeParam, so a null device field becomes an empty value and a
     * name such as My Phone becomes My+Phone. The five key names are fixed, and the iosversion key
     * carries DeviceManager's device version whatever the platform.
     */
    private String getPublicParams(){
        return String.format("clientid=%s&version=%s&mid=%s&device=%s&iosversion=%s",encodeParam(DeviceManager.getInstance().getCilentID())
                ,encodeParam(DeviceManager.getInstance().getAppVersionName()),encodeParam(DeviceManager.getInstance().getMID())
                ,encodeParam(DeviceManager.getInstance().getDeviceName()),encodeParam(DeviceManager.getInstance().getDeviceVersion()));
    }
    /**
     * Joins base and formatted path, then appends the shared client parameters. Arguments reach
     * String.format unchanged, so the caller must encode any value that may hold reserved
     * characters, as getURLDiarySave does for content. A template with more %s slots than
     * arguments throws MissingFormatArgumentException. Example: base B, path
     * /topic/info/%s?userid=%s and args 7 and 9 give B/topic/info/7?userid=9&clientid=…
     */
    private String mergeURL(String url,String path,Object... obj){
        String temp= url+String.format(path,obj);
        temp=appendPublicParams(temp);
        try {
            URLEncoder.encode(temp,"UTF-8");
        }catch (Throwable throwable){

        }
        return temp;
    }
    /**
     * Same join as mergeURL without appendPublicParams. It is used where the template already
     * lists clientid, version, mid or sign itself, or where only the bare path is wanted.
     */
    private String mergeURLNoPublicParam(String url,String path,Object... obj){
        String temp= url+String.format(path,obj);
        try {
            URLEncoder.encode(temp,"UTF-8");
        }catch (Throwable throwable){

        }
        return temp;
    }
    /**
     * Picks the joiner by whether the string already holds a query. B/a becomes B/a?clientid=…,
     * and B/a?x=1 becomes B/a?x=1&clientid=… Any '?' anywhere in the string counts, including one
     * inside an already formatted value.
     */
    private String appendPublicParams(String url){
        if(url.indexOf("?")==-1){
            url+="?";
        }else {
            url+="&";
        }
        url+=getPublicParams();
        return url;
    }

    /**
     * Reads the stored API URL on every call; nothing is cached. An empty stored value falls back
     * to ConfigApi, so reassigning ConfigApi at runtime changes the base for getURLForConfig and
     * getURLUserPowerHint(String).
     */
    private String getApiUrl(){
        String ApiUrl= SharedPreUtil.getInstance().getApiUrl();
        if(ApiUrl.length()==0){
            ApiUrl=ConfigApi;
        }
        return ApiUrl;
    }

    /**
     * The instance getInstance hands out; null until the first call.
     */
    private static URLManager urlManager;
    /**
     * Public and mutable. getURLDiscovery reads it directly and getApiUrl uses it as its fallback,
     * so assigning a new value redirects both.
     */
    public static String ConfigApi ="http://config.example";
    /**
     * Base used by getURLReport, which appends tid and cmmtid after the shared parameters.
     */
    public static String apiDomainREPORT ="http://report.example";

    /**
     * Config path that getURLForConfig appends to the getApiUrl base.
     */
    private static String API_CONFIG ="/wallpaper/config";
    private static String API_GET_TOPIC_ZAN_USER_LIST_LITE="/topic/gooduser/%s";
    /**
     * Four path slots, filled by getURLTopicZanUserList with id, userId, page and desc. The LITE
     * template above takes only the id.
     */
    private static String API_GET_TOPIC_ZAN_USER_LIST="/topic/gooduser/%s/%s/%s/%s";
    private static String API_GET_USER_STATUS_RECORD="/user/type/record/%s";
    private static String API_PUT_SAVE_USER_STATUS_RECORD="/user/save/userrecord";
    private static String API_DELETE_USER_STATUS_RECORD="/user/delete/cateidrecord/%s/%s";
    private static String API_GET_SEARCH_LOG="/cdn/pregsearchlog/%s";
    /**
     * Templates that already contain '?' make appendPublicParams join the shared parameters with
     * '&'. The key value here is the last argument and is inserted without encoding.
     */
    private static String API_GET_SEARCH_QUESTION="/questions/search/list/%s/%s/%s?key=%s";
    private static String API_GET_SEARCH_CIRCLE="/topic/search/%s/%s/%s?key=%s";
    private static String API_GET_SEARCH_WIKI ="/baike/search/%s/%s/%s?key=%s";
    /**
     * searchkey is a query value. getURLSearchUser inserts it without encoding, so a key with & or
     * spaces reaches the server as typed.
     */
    private static String API_GET_SEARCH_USER="/usercenter/searchuser/%s?searchkey=%s";
    private static String API_GET_SEARCH_HOT="/search/rank";
    /**
     * The sign slot is filled with getSign() by the talk recommend, shield and top builders.
     * mergeURL then adds the shared parameters after it.
     */
    private static String API_PUT_TALK_RECOMMEND_CONTROL="/talk/iscommend/%s/%s/%s?sign=%s";
    private static String API_PUT_TALK_SHIELD_CONTROL="/talk/isclose/%s/%s/%s?sign=%s";
    private static String API_PUT_TALK_TOP_CONTROL="/talk/istop/%s/%s/%s?sign=%s";
    private static String API_GET_TALK_USERS="/talk/userrank/%s";
    private static String API_GET_TALK_USER_CONNECT="/talk/partake/%s/%s/%s";
    private static String API_GET_COURSE_HAVE_BUY="/knowledge/mychapter/%s/%s/%s/%s";
    private static String API_GET_OTHER_USER_QUESTION="/questions/mylist/%s/%s/%s";
    private static String API_GET_USER_USE_MSG="/usercenter/msg/%s";
    private static String API_USER_PAGE_PHOTOS="/user/photo/%s/%s/%s";
    private static String API_GET_OTHER_USER_INFO_NEW="/usercenter/userbase/tainfo/%s/%s";
    private static String API_USER_INFO_INFO="/usercenter/simple/%s";
    private static String API_USER_INFO_MENU="/usercenter/mymenu/%s";
    private static String API_USER_PAGE_DT="/topic/mylist/%s/%s/%s";
    /**
     * mid and sign are filled from DeviceManager.getMID() and getSign() by the question builders.
     * Because those use mergeURL, the shared parameters still follow with '&'.
     */
    private static String API_PUT_QUESTION_ADD_ANSWER_EVA="/questions/add/answercmmt?mid=%s&sign=%s";
    private static String API_PUT_QUESTION_ADD_ANSWER="/questions/addanswer?mid=%s&sign=%s";
    private static String API_PUT_QUESTION_ADD_QUESTION="/questions/add?mid=%s&sign=%s";
    private static String API_GET_HOME_COURSE_DETAIL_EVA="/knowledge/course/comment/%s/%s/%s";
    private static String API_GET_HOME_COURSE_EVA_SEND="/knowledge/course/comment/send";
    private static String API_GET_HOME_COURSE_USER_BUY_MSG="/knowledge/course/user/%s/%s/%s";
    private static String API_GET_HOME_COURSE_CHAPTER_DETAIL="/knowledge/course/chapterbrief/%s/%s";
    private static String API_GET_HOME_COURSE_DETAIL_CHAPTER_LIST="/knowledge/course/chapterlist/%s/%s/%s/%s";
    private static String API_GET_HOME_COURSE_GOODS_XN="/knowledge/course/goods/%s/%s";
    private static String API_GET_HOME_COURSE_RECOMMEND="/knowledge/course/commend/%s";
    private static String API_GET_HOME_COURSE_TOP="/knowledge/course/top/%s";
    private static String API_POST_HOME_COURSE_APP_IN_BUY="/knowledge/pay/course";
    private static String API_POST_HOME_COURSE_APP_IN_BUY_SPECIAL="/knowledge/pay/specailcourse";
    private static String API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT="/knowledge/recharge/ordersubmit";
    private static String API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT_WX="/knowledge/recharge/WxAppCallbackApi";
    private static String API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT_ALIPAY="/knowledge/alipay";
    private static String API_PUT_HOME_COURSE_PLAY_PROGRESS ="/knowledge/chapter/progress/%s/%s/%s/%s";
    private static String API_PUT_HOME_COURSE_UPDATE_PLAY_COUNT ="/knowledge/playcount/%s/%s/%s";
    private static String API_GET_HOME_COURSE_BUY_MSG="/knowledge/settlement/%s/%s/%s";
    private static String API_GET_COURSE_MAIN_BANNER="/knowledge/course/rotation";
    private static String API_GET_COURSE_MAIN_CATEGORY="/knowledge/category";
    private static String API_GET_COURSE_MAIN_LIST="/knowledge/category/course";
    private static String API_PUT_COURSE_RECEIVE="/knowledge/receive/log/%s/%s?sign=%s&mid=%s";
    /**
     * Carries its own sign and mid, which getURLCourseUpdateProgress fills from getSignCourseBuy
     * and the MID. That is why it is built without shared parameters.
     */
    private static String API_PUT_COURSE_UPDATE_PROGRESS="/knowledge/chapter/progress/%s/%s/%s/%s?sign=%s&mid=%s";
    private static String API_GET_COURSE_HOME_TOP="/get/NewHomeBiakeCmmd/%s/%s?childbirth=%s&seldate=%s";
    private static String API_VIDEO_EPISODE="/video/episode/list/%s/%s/%s/%s";


    /**
     * Empty means not loaded yet. getAdSelfComApi fills it from SharedPreUtil on first use and
     * keeps it until something assigns a new value.
     */
    public static String API_AD_SELF_COM ="";

    private static String API_GET_PREGING_SHARE="/pregnant/sharedtemplate/%s";
    private static String API_HOME_COMMUNITY ="/topic/home/%s/%s";
    private static String API_HOME_AUDIO_LIST="/pregnant/audio/0/0/0/%s/%s";
    private static String API_HOME = "/pregnant/audio/%s?childbirth=%s&seldate=%s&sex=%s";
    private static String API_HOME_TOOL ="/cdn/hometools/%s/%s/%s";
    /**
     * Carries clientid and version itself, so getUrlPrePregLog builds it with
     * mergeURLNoPublicParam to avoid a second copy of those keys.
     */
    private static String API_POST_SAVE_PREG_LOG = "/comm/save/preparelog?clientid=%s&version=%s";
    private static String API_HOME_TOOL2 ="/cdn/hometools/%s/%s/%s?position=%s";
    private static String API_KNOW ="/pregnant/info/%s";
    private static String API_KNOW_LIST ="/pregnant/baike/%s/%s/0/%s/%s";
    private static String API_TODO ="/pregnant/examine?childbirth=%s";
    private static String API_TOP_TIP ="/comm/msgtips";
    private static String API_VIDEO_DETAIL ="/video/info/%s";
    private static String API_VIDEO_CHANNEL_ONE ="/video/second/4";
    private static String API_VIDEO_CHANNEL_TWO ="/video/list/4/%s/%s/%s";
    private static String API_VIDEO_CHANNEL_SEARCH ="/video/search/%s/%s/%s";
    private static String API_TOPIC_LIST = "/topic/list/%s/%s/%s/%s/%s/%s";
    private static String API_TOPIC_LIST_VIDEO = "/topic/list/video/%s/%s/%s/%s/%s/%s";
    /**
     * sign comes before mid here. The upload-image builders pass their arguments in that same
     * order.
     */
    private static String API_CIRCLE_UPLOAD_IMAGE = "/topic/upload/image/%s?sign=%s&mid=%s";
    private static String API_CIRCLE_UPLOAD_VIDEO = "/topic/upload/video/%s/%s";
    private static String API_CIRCLE_TOPIC_TOP = "/topic/top/more/%s";
    private static String API_CIRCLE_CATE_TOPIC_TOP = "/topic/top/more/%s?userid=%s&type=%s";
    private static String API_CIRCLE_POST = "/topic/send";
    private static String API_CIRCLE_SEND = "/comment/send";
    private static String API_CIRCLE_REPLY = "/comment/sendreply";
    private static String API_CIRCLE_REQ_ID = "/topic/sn";
    private static String API_CIRCLE_COLLECT_ZAN = "/topic/do/%s/%s/%s";
    private static String API_TOPIC_DETAIL ="/topic/info/%s?userid=%s";
    private static String API_TOPIC_COMMENT ="/comment/list/%s/%s/%s";
    private static String API_GET_TOPIC_COMMENT_HOT ="/comment/list/hot/%s/%s/%s";
    private static String API_GET_TOPIC_DETAIL_REPLY_LIST ="/comment/detail/%s/%s/%s/%s/%s";
    private static String API_GET_TOPIC_DELETE_EVA_OR_REPLY ="/comment/delete/%s/%s?mid=%s&sign=%s";
    private static String API_PUT_TOPIC_EVA_ZAN_UP ="/comment/likenum/%s/%s?mid=%s&sign=%s";
    /**
     * Fixed segments 0, 1 and 50 with no placeholders, so getURLForCircleAllCate passes no
     * arguments.
     */
    private static String API_TOPIC_CIRCLE_ALL_CATE_LIST = "/coterie/list/0/1/50";
    private static String API_TOPIC_CIRCLE_CATE_LIST = "/coterie/list/state/%s/%s/%s";
    private static String API_GET_CIRCLE_CATE_FIRST="/coterie/categorylist";
    private static String API_GET_CIRCLE_RECOMMEND="/coterie/cmmd/%s";
    private static String API_GET_CIRCLE_ALL_LIST="/coterie/list/%s/%s?key=%s";
    private static String API_GET_CIRCLE_FROM_KEY_LIST="/coterie/list/0/%s/%s?key=%s";
    private static String API_GET_CIRCLE_ATTENTION_SUBMIT="/coterie/follow/%s/%s?mid=%s&sign=%s";
    private static String API_GET_CIRCLE_ATTENTION_LIST="/coterie/list/my/%s/%s/%s";
    private static String API_TOPIC_CIRCLE_CATE_FORM_TYPE_LIST = "/coterie/cmmd/%s";
    private static String API_WIKI_CATEGORY ="/pregnant/category/0";
    /**
     * The fourth slot is %d, so the matching argument must be an integer type. getURLForWikiList
     * passes the int status there; a String in that position would throw
     * IllegalFormatConversionException.
     */
    private static String API_WIKI_LIST ="/pregnant/baike/%s/%s/%s/%d/%s";
    private static String API_WIKI_SEARCH ="/pregnant/search/%s/%s";
    private static String API_DISCOVERY = "/wallpaper/discovery/%s/%s";
    private static String API_USER_INFO = "/user/info/%s";
    private static String API_USER_MESSAGE_UI = "/user/commui/%s";

    /**
     * value is a query parameter that getURLSaveUserInfo2 inserts without encoding.
     */
    private static String API_USER_PAGE_SAVE2 = "/user/update/comminfo/%s/%s/%s?value=%s";
    private static String API_POST_UPLOAD_USER_HEAD_IMAGE = "/user/upload/%s";
    private static String API_USER_COLLECT_TIZ = "/topic/mycollect/%s/%s/%s";
    private static String API_USER_PAGE_EVA = "/comment/list/my/%s/%s/%s";
    private static String API_USER_PAGE_CIRCLE = "/coterie/list/my/%s/%s/%s";
    private static String API_GET_OTHER_USER_INFO = "/user/tainfo/%s/%s";
    private static String API_POST_ATTENTION_USER = "/user/follow/%s/%s?mid=%s&sign=%s";
    private static String API_POST_ATTENTION_USER_CANCEL = "/user/unfollow/%s/%s?mid=%s&sign=%s";
    private static String API_PUT_ATTENTION_USER_CANCEL = "/user/unfollow/%s/%s?mid=%s&sign=%s";
    private static String API_USER_PAGE_SAVE = "/user/saveuserinfo";
    private static String API_USER_PAGE_EVA_DELETE = "/comment/delete/%s/%s";
    private static String API_USER_PAGE_TOPIC_DELETE = "/topic/delete/%s/%s";
    private static String API_GET_MY_FRIEND = "/user/friend/%s?clientid=%s&version=%s";
    private static String API_GET_MY_FANS = "/user/fans/%s/%s/%s?clientid=%s&version=%s";
    private static String API_GET_MY_ATTENTION = "/user/follow/%s?clientid=%s&version=%s";
    private static String API_GET_MSG_TIP = "/message/tip/%s";
    private static String API_GET_MSG_LIST = "/message/list/%s/%s/%s/%s";
    private static String API_GET_MSG_STATE = "/message/state/%s?mid=%s&sign=%s";
    private static String API_GET_MSG_DELETE = "/message/del?ids=%s&mid=%s&sign=%s";
    private static String API_GET_MSG_PRIVATE_USER_LIST = "/message/private/user/%s?clientid=%s&version=%s";
    private static String API_GET_MSG_PRIVATE_DETAIL_LIST = "/message/private/%s/%s?clientid=%s&version=%s";
    /**
     * content is free text in the query, so getURLMsgPrivateSubmit passes it through encodeParam
     * before formatting.
     */
    private static String API_POST_MSG_PRIVATE_SUBMIT = "/message/send/%s/%s?content=%s&mid=%s&sign=%s";
    private static String API_GET_MSG_PRIVATE_STATE = "/message/private/state/%s/%s?mid=%s&sign=%s";
    private static String API_PUT_MSG_READED = "/message/setstate/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";

    private static String API_LOGIN_WX = "/user/ulogin";
    private static String API_LOGIN_PHONE = "/user/login";
    private static String API_REGISTER_CHECK_CODE = "/user/send/phone/code?phone=%s&sign=%s";
    private static String API_FORGET_CHECK_CODE = "/user/send/code?phone=%s&sign=%s";
    private static String API_REGISTER = "/user/register?clientid=%s&version=%s";
    /**
     * Old and new passwords travel in the query. getURLPwModify inserts them as given, with no
     * encoding.
     */
    private static String API_PW_MODIFY = "/user/set/pwd/%s?oldpwd=%s&pwd=%s&cnfpwd=%s&mid=%s&sign=%s";
    /**
     * Both getURLForgetPwBack overloads encode all five values before they fill these slots.
     */
    private static String API_PW_FORGET_BACK = "/user/forgotpwd?phone=%s&code=%s&pwd=%s&cnfpwd=%s&sign=%s";
    private static String API_WX_BIND = "/user/bind/wechat?sign=%s";
    private static String API_PHONE_BIND = "/user/bind/phone?usid=%s&type=%s&phone=%s&code=%s&pwd=%s&cnfpwd=%s&mid=%s&sign=%s";
    /**
     * Nine slots, filled by getURLUserStatusModify from its nine parameters in declaration order.
     * No shared parameters are appended.
     */
    private static String API_USER_STATUS_MODIFY = "/user/update/babystate/%s?mid=%s&clientid=%s&version=%s&idfa=%s&childbirth=%s&sex=%s&userid=%s&sign=%s";
    private static String API_UP_DEVICE_DEFAULT = "/user/add/default";

    private static String API_REPORT = "/news/report";

    private static String API_GET_SHOP_HOME = "/mall/index/%s";
    private static String API_GET_SHOP_HOME_LIST = "/mall/product/list/%s/%s/%s/%s";
    private static String API_GET_SHOP_PRODUCT_DETAIL = "/mall/detail/%s/%s";
    private static String API_GET_SHOP_PRODUCT_EVA_LIST = "/mall/comment/%s/%s/%s/%s";
    private static String API_GET_SHOP_PRODUCT_ATTRIBUTE = "/mall/product/prop/%s/%s";
    private static String API_GET_SHOP_CAR_ALL_COUNT = "/mall/cart/count/%s";
    private static String API_GET_SHOP_CAR_LIST = "/mall/cart/list/%s";
    /**
     * ids is a query value inserted raw. mid and sign take the MID and getSignShop().
     */
    private static String API_DELETE_SHOP_CAR = "/mall/cart/delete/%s?ids=%s&clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_ADD_TO_CAR = "/mall/docart?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_COUPONS = "/mall/coupon/list/%s";
    private static String API_GET_COUPONS_JUMP = "/mall/adcoupon/list/%s/%s?type=%s";
    private static String API_POST_COUPONS_RECEIVE = "/mall/give/coupon/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_SHOP_ADDRESS = "/mall/address/%s";
    private static String API_POST_SHOP_ADDRESS_UPDATE = "/mall/set/address";
    private static String API_GET_SHOP_ORDER_COUPONS = "/mall/order/coupon/list/%s?cateids=%s";
    private static String API_POST_SHOP_SUBMIT = "/mall/submit/order?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_SHOP_SUBMIT_GET_CHARGE = "/mall/product/new/WxAppCallbackApi?mid=%s&sign=%s";
    private static String API_POST_SHOP_SUBMIT_GET_CHARGE_ALIPAY = "/mall/alipay?mid=%s&sign=%s";
    private static String API_POST_SHOP_BUY_ANALYTIC = "/mall/linklog/%s?prodid=%s&name=%s&mid=%s&sign=%s";

    private static String API_POST_SHOP_PRODUCT_CREATE_EVA_SUBMIT = "/mall/send/comment?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_SHOP_ORDER_WX_PAY_CHECK_RESULT = "/mall/product/querywxpayresult/%s/%s";
    private static String API_GET_SHOP_ORDER_LIST = "/mall/product/neworderlist/%s/%s/%s/%s";
    private static String API_GET_SHOP_ORDER_PRE_LIST = "/mall/product/orderprelist/%s/%s/%s/%s";
    private static String API_POST_SHOP_ORDER_REFUND = "/mall/order/refund?clientid=%s&version=%s";
    private static String API_GET_SHOP_ORDER_PRE_DETAIL = "/mall/neworder/detail/%s";
    private static String API_PUT_SHOP_ORDER_PRE_CANCEL = "/mall/orderpre/state/%s/%s/%s";
    /**
     * Absolute URL that getURLSystemTime returns unchanged. No base, formatting or shared
     * parameters are applied.
     */
    private static String API_GET_SYSTEM_TIME = "http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp";
    private static String API_GET_SHOP_PRODUCT_LOGISTICS = "/mall/order/queryexpress/%s/%s";
    private static String API_GET_SHOP_PRODUCT_CATE = "/mall/product/category";
    private static String API_GET_SHOP_PRODUCT_CATE_LIST = "/mall/product/list/%s/%s/%s/%s";
    private static String API_GET_SHOP_SPECIAL_DETAIL = "/mall/special/detail/%s/%s";
    private static String API_GET_SHOP_SPECIAL_DETAIL_COMMENT = "/mall/special/comment/%s/%s/%s";
    private static String API_POST_SHOP_SPECIAL_DETAIL_SEND = "/mall/special/send/comment?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_SHOP_SPECIAL_DETAIL_REPLY = "/mall/special/send/reply?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_PUT_SHOP_SPECIAL_DETAIL_DO = "/mall/special/do/%s/%s/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_SHOP_SPECIAL_CATE = "/mall/special/category";
    private static String API_GET_SHOP_SPECIAL_CATE_LIST = "/mall/special/list/%s/%s/%s/%s/%s";
    private static String API_GET_SHOP_SPECIAL_COLLECT_LIST = "/mall/special/collect/%s/%s/%s";
    private static String API_GET_SHOP_OTHER_SPECIAL_LIST = "/mall/special/talist/%s/%s/%s/%s";
    private static String API_PUT_SPECIAL_EVA_LIST_ZAN = "/mall/special/goodcount/%s/%s/%s?mid=%s&sign=%s";
    private static String API_GET_HOME_TIP = "/pregnant/tips";
    /**
     * Fixed path with no placeholders, used by getURLHomeWiki on the getApiChange base.
     */
    private static String API_GET_HOME_WIKI = "/pregnant/baike/random/1-65";
    private static String API_GET_HOME_NEWS_CATE = "/news/category";
    private static String API_GET_HOME_NEWS_LIST = "/news/list/%s/%s/%s/%s";
    private static String API_GET_HOME_NEWS_DETAIL = "/news/info/%s";
    private static String API_GET_HOME_RECOMMEND_PRODUCT = "/mall/product/%s?type=%s";
    private static String API_GET_HOME_TEMPLATE = "/mall/product/new/%s";
    /**
     * Five path slots then four query slots, filled in declaration order by
     * getURLHomeTemplateList.
     */
    private static String API_GET_HOME_TEMPLATE_LIST = "/mall/product/type/list/%s/%s/%s/%s/%s?pull_refresh=%s&userid=%s&childbirth=%s&preg_type=%s";
    private static String API_GET_HOME_TEMPLATE_TWO = "/mall/template/index/%s/%s?childbirth=%s&seldate=%s";
    private static String API_POST_MENS_DATA_UPLOAD = "/comm/save/menseslog?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_MENS_DATA_UPLOAD_NEW = "/comm/save/new/menseslog?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_MENS_DATA = "/comm/menseslog/%s/%s";
    private static String API_HABIT_STOOL_LIST = "/habit/stool/list/%s";
    private static String API_GET_TOOL_EAT_AND_DO = "/pregnant/tool/category/%s";
    private static String API_GET_TOOL_EAT_AND_DO_LIST = "/pregnant/tool/dolist/%s";
    private static String API_GET_TOOL_EAT_AND_DO_LIST_SEARCH = "/pregnant/tool/list/%s/%s/%s/%s";
    private static String API_GET_TOOL_SHOP_LIST = "/pregnant/shopping";
    private static String API_GET_TOOL_EAT_AND_DO_DETAIL = "/pregnant/tool/dodetail/%s";

    private static String API_GET_VIP_DETAIL_LIST = "/member/goods/list/%s";
    private static String API_GET_VIP_PRICE_LIST = "/member/specailgoods/%s";
    private static String API_GET_VIP_PERSON = "/member/vip/userad";
    private static String API_GET_VIP_SHARE = "/member/vip/invite/%s";

    /**
     * The first slot takes a complete URL prefix, because getURLVipShareUrl formats this template
     * onto an empty base.
     */
    private static String API_GET_VIP_SHARE_URL = "%s?userid=%s&gid=%s";
    private static String API_POST_VIP_BUY = "/member/submit/order";
    private static String API_POST_VIP_BUY_WX = "/member/wxpay";
    /**
     * Two path slots plus mid and a member-prefixed sign from getSignVip.
     */
    private static String API_GET_VIP_BUY_WX_CHECK = "/member/wxquery/%s/%s?mid=%s&sign=%s";
    private static String API_POST_VIP_BUY_ALIPAY = "/member/alipay";
    private static String API_GET_VIP_BUY_ALIPAY_CHECK = "/member/aliquery/%s/%s?mid=%s&sign=%s";

    private static String API_GET_HOME_COURSE_DETAIL = "/knowledge/course/brief/%s/%s";
    private static String API_GET_HOME_COURSE_LIST = "/knowledge/course/list/%s/%s/%s/%s/%s";
    private static String API_GET_CIRCLE_TALK_LIST = "/talk/superior/list/%s";
    private static String API_GET_CIRCLE_TALK = "/talk/superior";
    private static String API_GET_TALK_DETAIL = "/talk/info/%s";
    private static String API_GET_TALK_DETAIL_LIST = "/talk/topiclist/%s/%s/%s";
    private static String API_GET_TALK_RECOMMEND_LIST = "/talk/commendlist/%s/%s/%s";
    private static String API_GET_TALK_FROM_CIRCLE_LIST = "/talk/coterie/%s/%s/%s/%s";
    private static String API_GET_TALK_SEARCH = "/talk/search/list/%s/%s/%s";
    private static String API_GET_MY_TALK_LIST = "/talk/my/list/%s/%s/%s";
    private static String API_POST_CREATE_TALK = "/talk/create?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_SIGN = "/pregnant/getSignInMsg/%s/%s";

    /**
     * Empty until getFeedBack copies the stored QuanziApiChange value into it. After that the
     * feedback base stays as copied, even if the stored value changes.
     */
    public static String API_FEED_BACK = "";
    private static String API_GET_AD_SELF = "/selfad/%s";
    private static String API_POST_DIARY_SAVE = "/album/SaveMumDiary/%s/%s?content=%s&clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_PUT_DIARY_SAVE_EDIT = "/album/SetMumDiary/%s/%s?content=%s&clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_BABY_ADD = "/album/savebaby?mid=%s&sign=%s";
    private static String API_PUT_BABY_EDIT = "/album/updatebaby?mid=%s&sign=%s";
    private static String API_DELETE_BABY= "/album/delete/baby/%s/%s?mid=%s&sign=%s";
    private static String API_PUT_BABY_DEFAULT= "/album/set/baby/default/%s/%s/%s?mid=%s&sign=%s";
    private static String API_POST_BABY_HEAD_IMAGE= "/album/babylogo/upload/%s?mid=%s&sign=%s";

    private static String API_GET_SHOP_HOT_GOODS = "/mall/product/hotcmmd?userid=%s";
    private static String API_GET_SHOP_PRE_ORDER_COUNT = "/mall/order/msgcount/%s";

    private static String API_GET_SPECIAL_SEARCH = "/mall/special/search/%s/%s?key=%s";
    private static String API_GET_SHOP_STORE_COLLECT_LIST = "/mall/merchant/%s";
    private static String API_PUT_SHOP_STORE_COLLECT_SET = "/mall/merchant/collection/%s/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_SHOP_STORE_RECOMMEND = "/mall/merchant/%s/%s";
    private static String API_GET_SHOP_STORE_DETAIL = "/mall/merchantinfo/%s/%s";
    private static String API_GET_SHOP_STORE_DETAIL_PRODUCT_LIST = "/mall/merchant/product/%s/%s/%s";
    private static String API_GET_SHOP_STORE_DETAIL_COUPONS = "/mall/merchant/coupon/list/%s/%s";
    private static String API_GET_SHOP_PRODUCT_DETAIL_COUPONS = "/mall/product/coupon/%s/%s";
    private static String API_GET_SHOP_PRODUCT_DETAIL_COUPONS_POP = "/mall/relate/couponlist/%s/%s/%s/%s";
    private static String API_GET_SHOP_HOME_TEMPLATE = "/mall/tempalte/home/%s/%s?childbirth=%s";
    private static String API_GET_SHOP_HOME_TEMPLATE_EVENT = "/mall/activity/tempalte/%s";
    private static String API_POST_SHOP_SPECIAL_SEND="/mall/add/special?sign=%s&mid=%s";
    private static String API_POST_SHOP_SPECIAL_IMAGE_UPLOAD = "/mall/upload/spcailphoto/%s?mid=%s&sign=%s";
    private static String API_GET_SHOP_SEARCH_LIST = "/mall/search/product/%s/%s?key=%s";

    private static String API_GET_REDBAG = "/get/redbag/%s/%s";
    private static String API_GET_DEVICE_TOKEN_UPLOAD="/cdn/devicetoken?mid=%s&idfa=%s&device=%s&iosversion=%s&userid=%s&type=%s&sex=%s&childbirth=%s&devicetoken=%s";
    private static String API_GET_EVERYDAY_ANALYTIC="/cdn/KeepDayUserLog?mid=%s&device=%s&iosversion=%s&userid=%s&type=%s&sex=%s&childbirth=%s";
    private static String API_PUT_MEDAL_UPDATE_USER_STATUS = "/usercenter/medal/%s/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_MEDAL_RECEIVE_MSG = "/usercenter/medal/receivemsg/%s/%s";
    private static String API_PUT_MEDAL_RECEIVE = "/usercenter/medai/receive?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_GET_MEDAL_LIST = "/usercenter/medallist/%s";
    private static String API_GET_MEDAL_USER = "/usercenter/medal/%s";
    private static String API_GET_MEDAL_USER_PAGE = "/usercenter/medal/use/%s";

    private static String API_GET_TEXT_COLOR = "/usercenter/color/%s/%s";
    private static String API_GET_TEXT_COLOR_LIST = "/usercenter/color/list/%s";
    private static String API_PUT_TEXT_COLOR = "/usercenter/color/state/%s/%s/%s?clientid=%s&version=%s&mid=%s&sign=%s";
    private static String API_POST_CHANGE_PREGED_AND_CREATE_BABY= "/album/addbaby?mid=%s&sign=%s";
    private static String API_POST_CHANGE_PREGED_AND_MODIFY_BABY= "/album/newupdatebaby?mid=%s&sign=%s";
    private static String API_GET_QUESTION_HOME_LIST= "/questions/index/%s/%s?childbirth=%s&selectdate=%s";
    private static String API_GET_QUESTION_LIST= "/questions/list/%s/%s/%s?userid=%s&childbirth=%s&type=%s";
    private static String API_GET_QUESTION_ANSWER_LIST= "/questions/answer/list/%s/%s/%s";
    private static String API_GET_QUESTION_ANSWER_DETAIL= "/questions/answer/info/%s";
    private static String API_PUT_QUESTION_UPDATE_ZAN= "/questions/update/goodcount/%s/%s?mid=%s&sign=%s";
    private static String API_GET_QUESTION_ANSWER_EVA_DETAIL= "/questions/answer/commentlist/%s/%s/%s";
    private static String API_GET_MSG_NOTICE= "/mall/noticemsg/%s";
    private static String API_GET_MSG= "/mall/merchantmsg/list/%s";
    private static String API_GET_MSG_COUNT= "/mall/msg/totalcount/%s";
    private static String API_PUT_MSG_UPDATE = "/mall/notice/state/%s/%s/%s/%s?mid=%s&sign=%s";
    private static String API_PUT_MSG_STORE_UPDATE = "/mall/merchantmsg/state/%s/%s?mid=%s&sign=%s&msgid=%s";
    /**
     * contents is inserted by getURLMsgStoreSend without encoding. mid and sign come from the MID
     * and getSignShop.
     */
    private static String API_PUT_MSG_STORE_SEND = "/mall/add/merchantmsg/%s/%s/%s?contents=%s&msgid=%s&mhtid=%s&mid=%s&sign=%s";
    private static String API_PUT_MSG_STORE_MSG= "/mall/merchantmsg/detail/%s/%s/%s/%s?msgid=%s&mhtid=%s&mid=%s&sign=%s";
    private static String API_PUT_MSG_STORE_DELETE = "/mall/merchant/delete/%s/%s?mid=%s&sign=%s";
    private static String API_GET_MSG_LOGISTIC = "/mall/logistic/notice/%s";
    private static String API_GET_MSG_PREFERENTIAL = "/mall/discount/notice/%s";

    private static String API_GET_SHOP_NEW_PERSON_TC= "/mall/NewUserLayer/%s";
    private static String API_GET_SHOP_NEW_PERSON_TC_DETAIL= "/mall/NewUserLayer/detail/%s";
    private static String API_GET_ZAN_COLLECT_COUNT= "/mall/item/%s/%s";
    /**
     * The query order is trade_no, out_trade_no, sign, mid, which fixes the argument order in
     * getURLShopOrderAliPayCheckResult.
     */
    private static String API_GET_SHOP_ORDER_ALI_PAY_CHECK_RESULT= "/mall/alipay/query?trade_no=%s&out_trade_no=%s&sign=%s&mid=%s";
    private static String API_GET_SPECIAL_USER_LIST= "/mall/gooduser/%s/%s/%s/%s";
    private static String API_GET_SPECIAL_USER_LIST_LITE= "/mall/gooduser/%s";

    /**
     * getURLFromQiNiu returns this as is, without formatting or shared parameters.
     */
    private static String ConfigApiQiNiu ="http://cdn.example/domain.json";

    private static String API_GET_VIP_SHARE_ZS_PERSON= "/member/vip/userad";
    private static String API_GET_AD_SELF_TAB_HOME_TOPIC_LIST= "/selfad/%s/%s";
    private static String API_GET_AD_SELF_TAB_CIRCLE_TOPIC_LIST= "/topiclistselfad/%s";
    private static String API_GET_DIARY_LIST= "/album/diary/list/%s/%s/%s/%s";
    private static String API_GET_DIARY_DETAIL= "/album/diary/info/%s/%s/%s";
    /**
     * Cache for getApiChange. Empty means reload from SharedPreUtil on the next use, and because
     * it is public, assigning a value switches the base for every getApiChange builder at once.
     */
    public static String ApiChange ="";
    /**
     * Cache for getQuanziApiChange, with the same empty-means-reload rule. Most builders in this
     * class use it as their base.
     */
    public static String QuanziApiChange ="";
    private static String API_GET_DIARY_BABY_INFO = "/album/baby/info/%s";
    private static String API_GET_DIARY_BABY_INFO_NEW = "/album/baby/info/%s/%s";
    private static String API_GET_DIARY_BABY_LIST = "/album/baby/list/%s";
    private static String API_GET_DIARY_BABY_LIST_PREGED = "/album/newbaby/list/%s";
    private static String API_GET_BABY_DEFAULT_ID_PREGED = "/album/defaultbaby/%s";

    /**
     * Filled with a platform id by getURLUserPowerHint(String) on the getApiUrl base.
     */
    private static String API_GET_USER_POWER_HINT ="/cdn/privacy/%s";



    /**
     * Four slots in parameter order. User 5, client c, page 1 and size 20 give
     * base/album/diary/list/5/c/1/20 followed by the shared parameters.
     */
    public String getURLDiaryList( String userid, String clientid, int page, String size){
        return mergeURL(getQuanziApiChange(), API_GET_DIARY_LIST,userid,clientid,page,size);
    }
    /**
     * lotid fills the last path slot, after user id and client id.
     */
    public String getURLDiaryDetail( String userid, String clientid, String lotid){
        return mergeURL(getQuanziApiChange(), API_GET_DIARY_DETAIL,userid,clientid,lotid);
    }
    /**
     * content goes through encodeParam because it is free text in the query. The remaining slots
     * take DeviceManager's client id, version name and MID plus getSign(), so the shared
     * parameters are not appended.
     */
    public String getURLDiarySave(String userid, String clientid, String content){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_DIARY_SAVE,userid,clientid,encodeParam(content),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(),getSign());
    }
    /**
     * Same argument order as getURLDiarySave, on the SetMumDiary path.
     */
    public String getURLDiarySaveEdit(String userid, String clientid, String content){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_DIARY_SAVE_EDIT,userid,clientid,encodeParam(content),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyList(String userid)
    {
        return mergeURL(getQuanziApiChange(), API_GET_DIARY_BABY_LIST,userid);
    }
    public String getURLDiaryBabyListPreged(String userid)
    {
        return mergeURL(getQuanziApiChange(), API_GET_DIARY_BABY_LIST_PREGED,userid);
    }
    public String getURLBabyDefaultIdPreged(String userid)
    {
        return mergeURL(getQuanziApiChange(), API_GET_BABY_DEFAULT_ID_PREGED,userid);
    }
    /**
     * mid and sign are the only query values and no shared parameters are added.
     */
    public String getURLBabyAdd()
    {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_BABY_ADD,DeviceManager.getInstance().getMID(),getSign());
    }
    /**
     * Uses the two-slot template, with userid before babykid.
     */
    public String getURLDiaryBabyInfo(String userid,String babykid)
    {
        return mergeURL(getQuanziApiChange(), API_GET_DIARY_BABY_INFO_NEW,userid,babykid);
    }

    /**
     * Same shape as getURLBabyAdd: MID and getSign() only, with no shared parameters.
     */
    public String getURLBabyEdit()
    {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_BABY_EDIT,DeviceManager.getInstance().getMID(),getSign());
    }
    /**
     * Unlike the add and edit builders, this one keeps the shared parameters after mid and sign.
     */
    public String getURLBabyDelete(String userid,String babyid)
    {
        return mergeURL(getQuanziApiChange(), API_DELETE_BABY, userid,babyid,DeviceManager.getInstance().getMID(), getSign());
    }
    /**
     * status is an int printed as decimal in the third path slot. Status 1 gives
     * /album/set/baby/default/u/o/1?mid=…&sign=…
     */
    public String getURLBabyDefault(String userid,String oid,int status)
    {
        return mergeURL(getQuanziApiChange(), API_PUT_BABY_DEFAULT,userid,oid,status,DeviceManager.getInstance().getMID(), getSign());
    }
    /**
     * The upload target carries mid and sign and still receives the shared parameters, because it
     * goes through mergeURL.
     */
    public String getURLBabyUploadHeadImage(String userId){
        return mergeURL(getQuanziApiChange(), API_POST_BABY_HEAD_IMAGE,userId,DeviceManager.getInstance().getMID(), getSign());
    }

    public String getURLForHomeCommunity(int index,String time) {
        return mergeURL(getQuanziApiChange(), API_HOME_COMMUNITY,index,time);
    }

    public String getURLForHome(String status, String time, String sex,String userID){
        return mergeURL(getApiChange(), API_HOME,status,time,sex,userID);
    }


    public String getUrlForHomeTopTip(){
        return mergeURL(getQuanziApiChange(), API_TOP_TIP);
    }
    public String getUrlVideoDetail(String vid){
        return mergeURL(getQuanziApiChange(), API_VIDEO_DETAIL,vid);
    }
    public String getUrlVideoChannelOne(){
        return mergeURL(getQuanziApiChange(), API_VIDEO_CHANNEL_ONE);
    }
    /**
     * The channel segment is fixed at 4 in the template; id, userID and desc follow it in that
     * order.
     */
    public String getUrlVideoChannelTwo(String id,String userID,String desc){
        return mergeURL(getQuanziApiChange(), API_VIDEO_CHANNEL_TWO,id,userID,desc);
    }

    /**
     * Slots are filled as page, desc, key, not in parameter order. Key tea, page 2 and desc d give
     * /video/search/2/d/tea before the shared parameters.
     */
    public String getUrlVideoSearch(String key,String page,String desc){
        return mergeURL(getQuanziApiChange(), API_VIDEO_CHANNEL_SEARCH,page,desc,key);
    }

    /**
     * Four path slots, filled in parameter order: videoId, userID, sessionId, desc.
     */
    public String getUrlVideoEpisode(String videoId,String userID,String sessionId,String desc){
        return mergeURL(getQuanziApiChange(), API_VIDEO_EPISODE,videoId,userID,sessionId,desc);
    }

    public String getUrlKnowDesc(String status){
        return mergeURL(getApiChange(), API_KNOW,status);
    }

    public String getUrlKnowList(String classifyId,String desc,String date,String status){
        return mergeURL(getApiChange(), API_KNOW_LIST,classifyId,desc,date,status);
    }

    /**
     * DeviceManager's client id and version name fill the first two path slots before status. The
     * same values appear again in the shared parameters that mergeURL appends.
     */
    public String getUrlToolList(String status){
        return mergeURL(getApiChange(), API_HOME_TOOL,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),status);
    }

    /**
     * status fills the childbirth query slot, and the shared parameters then follow with '&'.
     */
    public String getURLForTodo(String status){
        return mergeURL(getApiChange(), API_TODO,status);
    }

    /**
     * page is an int printed as decimal. Page 3 and time t give /pregnant/audio/0/0/0/3/t.
     */
    public String getUrlAudioList(int page,String time){
        return mergeURL(getApiChange(), API_HOME_AUDIO_LIST,page,time);
    }

    /**
     * clientid and version are in the template, so the shared parameters are skipped.
     */
    public String getUrlPrePregLog() {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SAVE_PREG_LOG, DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
    }

    public String getUrlPregingShare(String status){
        return mergeURL(getApiChange(), API_GET_PREGING_SHARE,status);
    }

    public String getUrlHomeRecommendProduct(String classId,String type){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_RECOMMEND_PRODUCT,classId,type);
    }


    public String getURLForCircleDetail(String tid,String userID) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_DETAIL,tid,userID);
    }

    /**
     * Three slots in parameter order. The six-argument overload further down uses the same
     * template.
     */
    public String getURLForComment(String id,int index,String birth) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_COMMENT,id,index,birth);
    }

    public String getURLForCircleAllCate(){
        return mergeURL(getQuanziApiChange(), API_TOPIC_CIRCLE_ALL_CATE_LIST);
    }

    /**
     * No arguments: the URL is the base plus /topic/sn and the shared parameters.
     */
    public String getURLCirclePostID(){
        return mergeURL(getQuanziApiChange(), API_CIRCLE_REQ_ID);
    }


    /**
     * Fills id, then getSign() for sign and the MID for mid, matching the template's
     * sign-before-mid order.
     */
    public String getURLForUploadImage(String id) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_UPLOAD_IMAGE,id,getSign(),DeviceManager.getInstance().getMID());
    }

    /**
     * uid and then id fill the two path segments, and the shared parameters are appended.
     */
    public String getURLForUploadVideo(String uid,String id) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_UPLOAD_VIDEO,uid,id);
    }


    public String getURLForPostCircle() {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_POST);
    }



    /**
     * The first two of six path slots are fixed to 0, so the path reads
     * /topic/list/0/0/uid/state/index/time.
     */
    public String getURLForCircleList(String uid,int state,int index,String time) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_LIST,0,0,uid,state,index,time);
    }

    /**
     * Plain concatenation, with no formatting and no shared parameters, so the URL is exactly the
     * base plus /comment/send.
     */
    public String getURLCircleSend(){
        return getQuanziApiChange()+API_CIRCLE_SEND;
    }


    /**
     * Built like getURLCircleSend: the base plus the reply path, nothing appended.
     */
    public String getURLCircleReply() {
        return  getQuanziApiChange()+API_CIRCLE_REPLY;
    }


    public String getURLCircleTopicTop(String tid) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_TOPIC_TOP,tid);
    }
    public String getURLCircleCateTopicTop(String id,String type,String tid) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_CATE_TOPIC_TOP,id,type,tid);
    }
    /**
     * Six slots in parameter order: cateId, uid, birth, secondCate, index, time.
     */
    public String getURLForCircleCate(String cateId, String uid, String birth, String secondCate, int index, String time) {

        return mergeURL(getQuanziApiChange(), API_TOPIC_LIST,cateId,uid,birth,secondCate,index,time);
    }
    /**
     * Same argument order as getURLForCircleCate, on the video list template.
     */
    public String getURLForCircleVideoList(String cate, String uid, String birth, String secondCate, int index, String time) {

        return mergeURL(getQuanziApiChange(), API_TOPIC_LIST_VIDEO,cate,uid,birth,secondCate,index,time);
    }

    /**
     * No shared parameters. Type 1, collect x and id 9 give /topic/do/1/x/9.
     */
    public String getURLCircleCollectZan(int type, String collect, int id) {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_CIRCLE_COLLECT_ZAN,type,collect,id);
    }
    public String getURLCircleTalkList(int type) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_TALK_LIST,type);
    }
    public String getURLCircleTalk() {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_TALK);
    }

    public String getURLTalkDetail(String id) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_DETAIL,id);
    }


    public String getURLTalkDetailList(String talkId, int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_DETAIL_LIST,talkId,type,time);
    }

    public String getURLTalkUsers(String talkID){
        return mergeURL(getQuanziApiChange(), API_GET_TALK_USERS,talkID);
    }

    public String getURLTalkDetailRecommend(String talkId, int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_RECOMMEND_LIST,talkId,type,time);
    }

    /**
     * The template's own sign slot takes getSign(), and mergeURL appends the shared parameters
     * after it with '&'. The shield and top variants below follow the same pattern.
     */
    public String getURLTalkDetailRecommendControl(String talId,String tid,int type){
        return mergeURL(getQuanziApiChange(), API_PUT_TALK_RECOMMEND_CONTROL,talId,tid,type,getSign());
    }

    public String getURLTalkDetailShieldControl(String talId,String tid,int type){
        return mergeURL(getQuanziApiChange(), API_PUT_TALK_SHIELD_CONTROL,talId,tid,type,getSign());
    }

    public String getURLTalkDetailTopControl(String talId,String tid,int type){
        return mergeURL(getQuanziApiChange(), API_PUT_TALK_TOP_CONTROL,talId,tid,type,getSign());
    }

    /**
     * key is placed last. Key k, type 2 and time t give /talk/search/list/2/t/k.
     */
    public String getURLTalkSearch(String key,int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_SEARCH,type,time,key);
    }

    /**
     * key ends up in the key query value without encoding. Type 2, time t and key k give
     * /coterie/list/0/2/t?key=k.
     */
    public String getURLCircleSearch(String key,int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_FROM_KEY_LIST,type,time,key);
    }

    public String getURLGetTalkFromCircle(String talkId,String uid,int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_FROM_CIRCLE_LIST,talkId,uid,type,time);
    }

    public String getURLMyTalk(String uid,int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_MY_TALK_LIST,uid,type,time);
    }

    /**
     * By the template, the four arguments land in clientid, version, mid and sign in that order,
     * and no shared parameters are added.
     */
    public String getURLCreateTalk(String uid,String secondCate, String surnment, String firstCate) {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_CREATE_TALK,uid,secondCate,surnment,firstCate);
    }

    public String getURLTopicSign(String id,int index) {
        return mergeURL(getApiChange(), API_GET_SIGN,id,index);
    }


    public String getURLForWikiCategory() {
        return mergeURL(getApiChange(), API_WIKI_CATEGORY);
    }

    /**
     * Five slots with %d in the fourth, where status goes. sizeOrPage and pageOrSize are placed in
     * the order given, so the caller decides which comes first.
     */
    public String getURLForWikiList(String id, String sizeOrPage, String pageOrSize, int status, String type) {

        return mergeURL(getApiChange(), API_WIKI_LIST,id,sizeOrPage,pageOrSize,status,type);
    }

    /**
     * key is appended after the shared parameters without encoding, so it must already be
     * URL-safe. Key abc gives …&iosversion=V&key=abc.
     */
    public String getURLForWikiSearch(String key,int page,String userId) {
        return mergeURL(getApiChange(), API_WIKI_SEARCH,page,userId)+"&key="+key;
    }


    /**
     * Uses ConfigApi directly rather than getApiUrl, so a stored API URL does not affect it.
     * Client id and version name fill the two path slots.
     */
    public String getURLDiscovery() {
        return mergeURLNoPublicParam(ConfigApi, API_DISCOVERY, DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
    }

    public String getURLUserInfo(String id) {
        return mergeURL(getQuanziApiChange(), API_USER_INFO,id);
    }


    public String getURLUserMessageUi(String id) {
        return mergeURL(getQuanziApiChange(), API_USER_MESSAGE_UI,id);
    }



    /**
     * value is inserted into the query without encoding.
     */
    public String getURLSaveUserInfo2(String id,String field,String patch,String value){
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_SAVE2,id,field,patch,value);
    }

    public String getURLUploadUserHeadImage(String id){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_UPLOAD_USER_HEAD_IMAGE,id);
    }


    public String getURLUserCollectTiz(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_USER_COLLECT_TIZ,id,page,desc);
    }

    public String getURLUserPageDt(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_DT,id,page,desc);
    }

    public String getURLUserPageEva(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_EVA,id,page,desc);
    }
    public String getURLUserPagePhoto(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_PHOTOS,id,page,desc);
    }

    public String getURLUserPageAttentionCircle(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_CIRCLE,id,page,desc);
    }

    public String getURLOtherUserInfo(String id,String visit) {
        return mergeURL(getQuanziApiChange(), API_GET_OTHER_USER_INFO,id,visit);
    }

    /**
     * mid and sign come from the caller here, not from DeviceManager and getSign().
     */
    public String getURLAttentionUser(String id,String attention,String mid,String sign) {
        return mergeURL(getQuanziApiChange(), API_POST_ATTENTION_USER,id,attention,mid,sign);
    }

    /**
     * Same path shape as getURLAttentionUser, without the shared parameters.
     */
    public String getURLAttentionUserCancel(String id,String attention,String mid,String sign) {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_ATTENTION_USER_CANCEL,id,attention,mid,sign);
    }
    public String getURLSaveUserInfo() {
        return mergeURLNoPublicParam(getQuanziApiChange(), API_USER_PAGE_SAVE);
    }

    /**
     * userId comes before id in the path. No sign is added.
     */
    public String getURLDeleteTopic(String userId,String id){
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_TOPIC_DELETE,userId,id);
    }

    public String getURLDeleteEva(String userId,String id){
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_EVA_DELETE,userId,id);
    }

    public String getURLMyFriend(String id,String birth,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_MY_FRIEND,id,birth,desc);
    }

    /**
     * Page and size slots are fixed at 1 and 2000, so the path reads /user/fans/id/1/2000 whatever
     * the caller's paging.
     */
    public String getURLMyFans(String id,String birth,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_MY_FANS,id,1,2000,birth,desc);
    }

    public String getURLMyAttention(String id,String birth,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_MY_ATTENTION,id,birth,desc);
    }

    public String getURLMsgCount(String id){
            return mergeURL(getQuanziApiChange(), API_GET_MSG_TIP,id);
    }


    /**
     * status and page are ints. Id 5, status 1, page 2 and desc d give /message/list/5/1/2/d.
     */
    public String getURLMsgList(String id,int status,int page,String desc){
            return mergeURL(getQuanziApiChange(), API_GET_MSG_LIST,id,status,page,desc);
    }


    /**
     * The three values fill the path slot, mid and sign in order, and no shared parameters are
     * added.
     */
    public String getURLMsgChangeState(String id,String userId,String status){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_GET_MSG_STATE,id,userId,status);
    }


    public String getURLMsgPrivateUserList(String id,String birth,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_PRIVATE_USER_LIST,id,birth,desc);
    }

    public String getURLMsgPrivateDetailList(String uid,String lastId,String birth,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_PRIVATE_DETAIL_LIST,uid,lastId,birth,desc);
    }

    /**
     * Only content is encoded. mid and sign come from the caller.
     */
    public String getURLMsgPrivateSubmit(String uid,String lastId,String content,String mid,String sign){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_MSG_PRIVATE_SUBMIT,uid,lastId,encodeParam(content),mid,sign);
    }

    public String getURLMsgPrivateUpdateState(String uid,String lastId,String mid,String sign){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_GET_MSG_PRIVATE_STATE,uid,lastId,mid,sign);
    }

    public String getURLMsgReaded(String id,int ind,String msgID,String clientid,String s2,String mid){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_MSG_READED,id,ind,msgID,clientid,s2,mid);
    }

    /**
     * Builds the cancellation URL with the MID and getSign(), then posts a null JSON body through
     * postJson. The outcome reaches modelBack only through its success or error callback.
     */
    public void loadNetAccountLogout(String userId, ModelBackInter modelBack){
        String url=mergeURL(getQuanziApiChange(),"/user/cancellation/%s?mid=%s&sign=%s",userId,DeviceManager.getInstance().getMID(),getSign());
        postJson(url,null,modelBack);
    }

    /**
     * URL-only counterpart for callers that send the request themselves. clientid and version come
     * from the arguments, and the shared parameters are skipped.
     */
    public String getPostAccountLogoutUrl(String userId,String id,String app_version){
        return  mergeURLNoPublicParam(getQuanziApiChange(),"/user/cancellation/%s?mid=%s&sign=%s&clientid=%s&version=%s",userId,DeviceManager.getInstance().getMID(),getSign(),id,app_version);
    }

    /**
     * The user id fills both the path and the userid query value. The JSON body, serialized by
     * Gson from a HashMap, carries phone and mid.
     */
    public void recancellationAccountByPhone(String userId,String phone, ModelBackInter modelBack){
        String url=mergeURL(getQuanziApiChange(),"/user/recancellation/phone/%s?mid=%s&sign=%s&clientid=%s&version=%s&userid=%s&phone=%s",userId,DeviceManager.getInstance().getMID(),getSign(),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),userId,phone);
        HashMap<String,String> postMaps=new HashMap<>();
        postMaps.put("phone",phone);
        postMaps.put("mid",DeviceManager.getInstance().getMID());
        postMaps.put("phone",phone);
        Gson gson = new Gson();
        String json =gson.toJson(postMaps);
        postJson(url, json,modelBack);
    }
    /**
     * Each identifier travels twice, in the query and in a JSON body holding mid, uid, openid,
     * unionid and usid.
     */
    public void recancellationAccountByWeiXin(String userId,String uid,String openId,String unionId,String usid,ModelBackInter modelBack){
        String url=mergeURL(getQuanziApiChange(),"/user/recancellation/weixin/%s?mid=%s&sign=%s&clientid=%s&version=%s&userid=%s&uid=%s&openid=%s&unionid=%s&usid=%s",userId,DeviceManager.getInstance().getMID(),getSign(),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),userId,uid,openId,unionId,usid);
        HashMap<String,String> postMaps=new HashMap<>();
        postMaps.put("mid",DeviceManager.getInstance().getMID());
        postMaps.put("uid",uid);
        postMaps.put("openid",openId);
        postMaps.put("unionid",unionId);
        postMaps.put("usid",usid);
        Gson gson = new Gson();
        String json =gson.toJson(postMaps);
        postJson(url, json,modelBack);
    }


    public String getURLLoginWx(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_LOGIN_WX);
    }
    public String getURLLoginPhone(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_LOGIN_PHONE);
    }
    /**
     * Signs with getRegisterCheckCodeSign, whose input starts with the phone prefix instead of the
     * default one.
     */
    public String getURLRegisterCheckCode(String phone){
        return mergeURL(getQuanziApiChange(), API_REGISTER_CHECK_CODE,phone,getRegisterCheckCodeSign());
    }
    /**
     * Same sign as the register code URL, on the forget-password path.
     */
    public String getURLForgetCheckCode(String phone){
        return mergeURL(getQuanziApiChange(), API_FORGET_CHECK_CODE,phone,getRegisterCheckCodeSign());
    }
    public String getURLRegister(String id,String desc){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_REGISTER,id,desc);
    }

    /**
     * All five values are encoded, so a password containing & or = stays inside its own parameter.
     * a&b becomes a%26b.
     */
    public String getURLForgetPwBack(String phone,String code,String pwd,String cnfpwd,String sign){
        return mergeURL(getQuanziApiChange(), API_PW_FORGET_BACK,encodeParam(phone), encodeParam(code), encodeParam(pwd), encodeParam(cnfpwd), encodeParam(sign));
    }
    /**
     * Computes the sign through getRegisterSign, then encodes it like the other four values.
     */
    public String getURLForgetPwBack(String phone,String code,String pwd,String cnfpwd){
        return mergeURL(getQuanziApiChange(), API_PW_FORGET_BACK,encodeParam(phone), encodeParam(code), encodeParam(pwd), encodeParam(cnfpwd), encodeParam(getRegisterSign()));
    }
    /**
     * Unlike the forget-password builders, none of these values is encoded here.
     */
    public String getURLPwModify(String uid,String oldPwd,String pwd,String cnfpwd,String mid,String sign){
        return mergeURL(getQuanziApiChange(), API_PW_MODIFY,uid,oldPwd,pwd,cnfpwd,mid,sign);
    }
    public String getURLWXBind(String sign){
        return mergeURL(getQuanziApiChange(), API_WX_BIND,sign);
    }
    public String getURLPhoneBind(String id,String type,String phone,String code,String pwd,String cnf,String other){
        return mergeURL(getQuanziApiChange(), API_PHONE_BIND,id,1,type,phone,code,pwd,cnf,other);
    }
    public String getURLPhoneBind(String id,String type,String phone,String code,String pwd,String cnf,String other,String extra){
        return mergeURL(getQuanziApiChange(), API_PHONE_BIND,id,1,type,phone,code,pwd,cnf,other,extra);
    }
    /**
     * The phone value is inserted raw and the shared parameters follow with '&'.
     */
    public String getCheckPhoneUse(String phone){
        return mergeURL(getQuanziApiChange(), "/user/phone/checking?phone=%s",phone);
    }
    public String getURLUserStatusModify(String band,String tel,String version,String id,String adId,String statusId,String type,String port,String sign){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_USER_STATUS_MODIFY,band,tel,version,id,adId,statusId,type,port,sign);
    }

    /**
     * Uses the feedback base itself as the format pattern on an empty base, then appends the
     * shared parameters. The result is the stored URL followed by ?clientid=… or &clientid=…
     */
    public String getURLFeedBack(){
        return mergeURL("", getFeedBack());
    }

    /**
     * Chooses the id from userId, then the stored default id, then the stored device default; the
     * first non-empty one wins. When all three are empty, the feedback URL is returned without a
     * user parameter.
     */
    public String getURLFeedBackWithUserId(String userId){
        String feedbackUrl = getURLFeedBack();
        if(StringUtils.isEmpty(feedbackUrl)){
            return feedbackUrl;
        }
        String fallbackUid = userId;
        if(StringUtils.isEmpty(fallbackUid)){
            fallbackUid = SharedPreUtil.getInstance().getDefaultId();
        }
        if(StringUtils.isEmpty(fallbackUid)){
            fallbackUid = SharedPreUtil.getInstance().getDeviceDefault();
        }
        if(StringUtils.isEmpty(fallbackUid)){
            return feedbackUrl;
        }
        // All three spellings are removed first so that only one UserId key remains.
        // upsertQueryParam matches case-sensitively and would otherwise leave a userid=… beside
        // it. Example: B?userid=5&clientid=c with id 42 becomes B?clientid=c&UserId=42.
        feedbackUrl = removeQueryParam(feedbackUrl, "userid");
        feedbackUrl = removeQueryParam(feedbackUrl, "userId");
        feedbackUrl = removeQueryParam(feedbackUrl, "UserId");
        // The id is encoded once here, because upsertQueryParam inserts its value as given.
        return upsertQueryParam(feedbackUrl, "UserId", StringUtils.getURLEncoder(fallbackUid));
    }

    /**
     * Rebuilds the query in order. The first part whose key equals key is replaced in place, later
     * duplicates are dropped, empty parts from && disappear, and the pair is appended only when
     * nothing matched. a?x=1&k=2&k=3 gives a?x=1&k=v, and a alone gives a?k=v.
     */
    private String upsertQueryParam(String url, String key, String encodedValue){
        if(StringUtils.isEmpty(url) || StringUtils.isEmpty(key)){
            return url;
        }
        // Only the first '?' separates base from query; a later '?' stays in the query text.
        int queryIndex = url.indexOf('?');
        String basePart = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
        String queryPart = queryIndex >= 0 ? url.substring(queryIndex + 1) : "";

        List<String> newParts = new ArrayList<String>();
        boolean replaced = false;
        if(!StringUtils.isEmpty(queryPart)){
            String[] parts = queryPart.split("&");
            for(String part : parts){
                if(StringUtils.isEmpty(part)){
                    continue;
                }
                int eqIndex = part.indexOf('=');
                // A part without '=' counts as a bare key, so a lone k also matches and is
                // replaced.
                String partKey = eqIndex >= 0 ? part.substring(0, eqIndex) : part;
                if(key.equals(partKey)){
                    if(!replaced){
                        newParts.add(key + "=" + encodedValue);
                        replaced = true;
                    }
                    continue;
                }
                newParts.add(part);
            }
        }
        if(!replaced){
            newParts.add(key + "=" + encodedValue);
        }

        StringBuilder sb = new StringBuilder(basePart);
        if(!newParts.isEmpty()){
            sb.append("?");
            for(int i = 0; i < newParts.size(); i++){
                if(i > 0){
                    sb.append("&");
                }
                sb.append(newParts.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Drops every part whose key is exactly key (case-sensitive) and keeps the rest in order. When
     * nothing remains the '?' is dropped too, so a?k=1 becomes a, while a? with an empty query
     * comes back unchanged.
     */
    private String removeQueryParam(String url, String key){
        if(StringUtils.isEmpty(url) || StringUtils.isEmpty(key)){
            return url;
        }
        int queryIndex = url.indexOf('?');
        if(queryIndex < 0){
            return url;
        }
        String basePart = url.substring(0, queryIndex);
        String queryPart = url.substring(queryIndex + 1);
        if(StringUtils.isEmpty(queryPart)){
            return url;
        }

        List<String> newParts = new ArrayList<String>();
        String[] parts = queryPart.split("&");
        for(String part : parts){
            if(StringUtils.isEmpty(part)){
                continue;
            }
            int eqIndex = part.indexOf('=');
            String partKey = eqIndex >= 0 ? part.substring(0, eqIndex) : part;
            if(key.equals(partKey)){
                continue;
            }
            newParts.add(part);
        }

        if(newParts.isEmpty()){
            return basePart;
        }

        StringBuilder sb = new StringBuilder(basePart);
        sb.append("?");
        for(int i = 0; i < newParts.size(); i++){
            if(i > 0){
                sb.append("&");
            }
            sb.append(newParts.get(i));
        }
        return sb.toString();
    }

    /**
     * Form-encodes with UTF-8, so a b&c becomes a+b%26c. null becomes an empty string, and an
     * encoding failure returns the raw value.
     */
    private String encodeParam(String value){
        if(value == null){
            return "";
        }
        try{
            return URLEncoder.encode(value, "UTF-8");
        }catch (Exception e){
            return value;
        }
    }

    /**
     * tid and cmmtid are appended raw after the shared parameters, on the apiDomainREPORT base.
     */
    public String getURLReport(String tid,String cmmtId){
        return mergeURL(apiDomainREPORT, API_REPORT)+"&tid="+tid+"&cmmtid="+cmmtId;
    }

    /**
     * Its result depends on the stored API URL, or on ConfigApi when that is empty.
     */
    public String getURLForConfig(){
        return mergeURL(getApiUrl(), API_CONFIG);
    }

    public String getURLUpDevice(){
        return mergeURL(getQuanziApiChange(), API_UP_DEVICE_DEFAULT);
    }

    public String getURLFromQiNiu(){
        return ConfigApiQiNiu;
    }

    /**
     * Loads the stored ad base once. While the stored value is also empty, every call asks
     * SharedPreUtil again.
     */
    private String getAdSelfComApi() {
        if(StringUtils.isEmpty(API_AD_SELF_COM)){
            API_AD_SELF_COM=SharedPreUtil.getInstance().getAdComSelfUrl();
        }
        return API_AD_SELF_COM;
    }

    /**
     * Copies the stored QuanziApiChange value into its own field, separate from the
     * QuanziApiChange cache, so the two can differ once either is reassigned.
     */
    private String getFeedBack(){
        if(API_FEED_BACK.equals("")){
            API_FEED_BACK=SharedPreUtil.getInstance().getQuanziApiChange();
        }
        return API_FEED_BACK;
    }
    /**
     * Lazy cache. The first call with an empty field reads SharedPreUtil, and later calls return
     * the field without rereading. A newly stored value therefore takes effect only after the
     * field is cleared or reassigned.
     */
    private String getApiChange(){
        if(ApiChange.equals("")){
            ApiChange=SharedPreUtil.getInstance().getApiChange();
        }
        return ApiChange;
    }

    /**
     * Same lazy rule as getApiChange, for the base that most builders use.
     */
    private String getQuanziApiChange(){
        if(QuanziApiChange.equals("")){
            QuanziApiChange=SharedPreUtil.getInstance().getQuanziApiChange();
        }
        return QuanziApiChange;
    }

    public String getURLRedBag(String id,String areaId) {
        return mergeURL(getApiChange(), API_GET_REDBAG,id,areaId);
    }
    /**
     * Query slots are filled in this order: MID, getLocalMac(), RomUtil.getRomStr() joined to the
     * device name with '_', device version, then babyId, default_id, sex, birth and token for
     * userid, type, sex, childbirth and devicetoken.
     */
    public String getURLDeviceTokenUpload(String babyId,String default_id,String sex,String birth,String token) {
        return mergeURL(getApiChange(), API_GET_DEVICE_TOKEN_UPLOAD,DeviceManager.getInstance().getMID(),DeviceManager.getInstance().getLocalMac(),RomUtil.getRomStr()+"_"+DeviceManager.getInstance().getDeviceName(),DeviceManager.getInstance().getDeviceVersion(),babyId,default_id,sex,birth,token);
    }

    /**
     * Fills the same query keys as getURLDeviceTokenUpload without idfa and devicetoken. The
     * device slot holds the bare device name with no ROM prefix.
     */
    public String getURLEverydayAnalytic(String babyId,String default_id,String sex,String birth) {
        return mergeURL(getApiChange(), API_GET_EVERYDAY_ANALYTIC,DeviceManager.getInstance().getMID(),DeviceManager.getInstance().getDeviceName(),DeviceManager.getInstance().getDeviceVersion(),babyId,default_id,sex,birth);
    }

    /**
     * Signed with getSignShop. The product name is inserted without encoding.
     */
    public String getURLShopBuyAnalytic(String type,String prodId,String name) {
        return mergeURL(getQuanziApiChange(), API_POST_SHOP_BUY_ANALYTIC,type,prodId,name,DeviceManager.getInstance().getMID(),getInstance().getSignShop());
    }

    public String getURLForHomeCommunity(String id,int index,String birth,String desc,int type) {
        return mergeURL(getQuanziApiChange(), API_HOME_COMMUNITY,id,index,birth,desc,type);
    }

    public String getUrlKnowDesc(String status,String userId){
        return mergeURL(getApiChange(), API_KNOW,status,userId);
    }

    public String getUrlKnowList(String classifyId,String desc,String date,String status,String userId){
        return mergeURL(getApiChange(), API_KNOW_LIST,classifyId,desc,date,status,userId);
    }

    /**
     * position fills the query slot after client id, version name and status fill the path.
     */
    public String getUrlToolList(String status,int position){
        return mergeURL(getApiChange(), API_HOME_TOOL2,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),status,position);
    }

    /**
     * Builds the same URL as getUrlToolList(String,int) for the same arguments.
     */
    public String getUrlMeToolList(String status,int position){
        return mergeURL(getApiChange(), API_HOME_TOOL2,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),status,position);
    }

    public String getURLToolShopList(){
        return mergeURL(getApiChange(), API_GET_TOOL_SHOP_LIST);
    }

    public String getUrlAudioList(int page,String time,String desc){
        return mergeURL(getApiChange(), API_HOME_AUDIO_LIST,page,time,desc);
    }

    public String getURLHomeTemplate(String id){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_TEMPLATE,id);
    }

    /**
     * Nine arguments fill five path slots and four query slots in declaration order. pullRefresh 1
     * and size 20 appear as /20/ in the path and pull_refresh=1 in the query.
     */
    public String getURLHomeTemplateList(String type,String cate,String page,int size,String desc,int pullRefresh,String userId,String birth,String pregType){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_TEMPLATE_LIST,type,cate,page,size,desc,pullRefresh,userId,birth,pregType);
    }

    public String getURLHomeTemplate2(String id,String userId,String birth,String selDate){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_TEMPLATE_TWO,id,userId,birth,selDate);
    }

    public String getURLForCircleDetail(String tid,String userID,String desc) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_DETAIL,tid,userID,desc);
    }

    public String getURLForComment(String id,int index,String birth,String userId,int type,String desc) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_COMMENT,id,index,birth,userId,type,desc);
    }

    public String getURLForCommentHot(String id,int index,String birth) {
        return mergeURL(getQuanziApiChange(), API_GET_TOPIC_COMMENT_HOT,id,index,birth);
    }

    public String getURLForCircleCate(String state,int page,int size) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_CIRCLE_CATE_LIST,state,page,size);
    }

    public String getURLCircleCateFromType(String type) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_CIRCLE_CATE_FORM_TYPE_LIST,type);
    }

    public String getURLForUploadImage(String id,String sign) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_UPLOAD_IMAGE,id,sign,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLForCircleList(String uid,int cate,int secondCate,int state,int index,String time,String desc,int type) {
        return mergeURL(getQuanziApiChange(), API_TOPIC_LIST,uid,cate,secondCate,state,index,time,desc,type);
    }

    public String getURLCircleTopicTop(String tid,String userId,String type) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_TOPIC_TOP,tid,userId,type);
    }

    public String getURLCircleCollectZan(int type, String collect, int id, String time) {
        return mergeURL(getQuanziApiChange(), API_CIRCLE_COLLECT_ZAN,type,collect,id,DeviceManager.getInstance().getMID(),getSign(),time);
    }

    /**
     * Builds the same URL as getURLCircleTalkList for the same type.
     */
    public String getURLCircleTalkType(int type) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_TALK_LIST,type);
    }

    public String getURLTalkDetailList(String talkId, int type, String time, String userId, int sort) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_DETAIL_LIST,talkId,type,time,userId,sort);
    }

    public String getURLTalkDetailRecommend(String talkId, int type, String time, String userId) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_RECOMMEND_LIST,talkId,type,time,userId);
    }

    public String getURLTalkConnect(String talkId, int type, String time) {
        return mergeURL(getQuanziApiChange(), API_GET_TALK_USER_CONNECT,talkId,type,time);
    }

    public String getURLCircleRecommend(String id) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_RECOMMEND,id);
    }

    public String getURLCircleCateFirst() {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_CATE_FIRST);
    }

    public String getURLCircleAllList(String cate,String page,String key) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_ALL_LIST,cate,page,key);
    }

    /**
     * state fills the second path slot. mid and sign come from the MID and getSign(), then the
     * shared parameters follow.
     */
    public String getURLCircleAttentionSubmit(String id,String state) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_ATTENTION_SUBMIT,id,state,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLCircleAttentionList(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_GET_CIRCLE_ATTENTION_LIST,id,page,desc);
    }

    public String getURLZanCollectCount(int type,String id) {
        return mergeURL(getQuanziApiChange(), API_GET_ZAN_COLLECT_COUNT,type,id);
    }

    public String getURLTopicZanUserListLite(String id) {
        return mergeURL(getQuanziApiChange(), API_GET_TOPIC_ZAN_USER_LIST_LITE,id);
    }

    public String getURLTopicZanUserList(String id,String userId,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_GET_TOPIC_ZAN_USER_LIST,id,userId,page,desc);
    }

    /**
     * The id and userId path slots are followed by the MID and getSign() in the query.
     */
    public String getURLTopicEvaZanUp(String id,String userId) {
        return mergeURL(getQuanziApiChange(), API_PUT_TOPIC_EVA_ZAN_UP,id,userId,DeviceManager.getInstance().getMID(),getSign());
    }

    /**
     * Five path slots in parameter order. Page 1 and desc d give /comment/detail/id/cm/u/1/d.
     */
    public String getURLTopicDetailReplyList(String id,String cmId,String userId,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_GET_TOPIC_DETAIL_REPLY_LIST,id,cmId,userId,page,desc);
    }

    /**
     * Deletes are signed with getSign(), and the shared parameters are appended after the
     * signature.
     */
    public String getURLTopicDeleteEvaOrReply(String userId,String id) {
        return mergeURL(getQuanziApiChange(), API_GET_TOPIC_DELETE_EVA_OR_REPLY,userId,id,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLForWikiList(String id, String sizeOrPage, String pageOrSize, int status, String type, String userId) {
        return mergeURL(getApiChange(), API_WIKI_LIST,id,sizeOrPage,pageOrSize,status,type,userId);
    }

    public String getURLUserInfoMenu(String id) {
        return mergeURL(getQuanziApiChange(), API_USER_INFO_MENU,id);
    }

    public String getURLUserSimpleInfo(String id) {
        return mergeURL(getQuanziApiChange(), API_USER_INFO_INFO,id);
    }

    public String getURLUserPageDt(String id,int page,String desc,int type) {
        return mergeURL(getQuanziApiChange(), API_USER_PAGE_DT,id,page,desc,type);
    }

    public String getURLOtherUserInfoNew(String id,String visit) {
        return mergeURL(getQuanziApiChange(), API_GET_OTHER_USER_INFO_NEW,id,visit);
    }

    public String getURLOtherUserQuestion(String id,int page,String desc) {
        return mergeURL(getQuanziApiChange(), API_GET_OTHER_USER_QUESTION,id,page,desc);
    }

    public String getURLUserStatusRecord(String id) {
        return mergeURL(getQuanziApiChange(), API_GET_USER_STATUS_RECORD,id);
    }

    public String getURLSaveUserStatusRecord() {
        return mergeURL(getQuanziApiChange(), API_PUT_SAVE_USER_STATUS_RECORD);
    }

    public String getURLDeleteUserStatusRecord(String userId,String cateId) {
        return mergeURL(getQuanziApiChange(), API_DELETE_USER_STATUS_RECORD,userId,cateId);
    }

    /**
     * Fills the template's clientid and version from DeviceManager, while the three-argument
     * overload takes both values from its caller.
     */
    public String getURLMsgPrivateUserList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_PRIVATE_USER_LIST,id,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
    }

    public String getURLMsgNew(String id){
        return mergeURL(getQuanziApiChange(), "/message/category/%s",id);
    }

    /**
     * Category and page fill the middle path slots. Id 5, cate 2, page 1 and desc d give
     * /message/publishrecord/5/2/1/d.
     */
    public String getURLMsgNewDetail(String id,String cate,int page,String desc){
        return mergeURL(getQuanziApiChange(), "/message/publishrecord/%s/%s/%s/%s",id,cate,page,desc);
    }

    public String getIntegralSign(String id){
        return mergeURL(getQuanziApiChange(), "/usercenter/myintegral/%s",id);
    }

    public String getIntegralTask(String id){
        return mergeURL(getQuanziApiChange(), "/usercenter/task/%s",id);
    }

    public String getIntegralDetail(String id){
        return mergeURL(getQuanziApiChange(), "/usercenter/task/integraldetail/%s",id);
    }

    /**
     * day is an int. The MID and getSign() fill mid and sign, then the shared parameters follow.
     */
    public String postIntegralSignReceive(String id,int day){
        return mergeURL(getQuanziApiChange(), "/usercenter/tasksign/%s/%s?mid=%s&sign=%s",id,day,DeviceManager.getInstance().getMID(),getInstance().getSign());
    }

    /**
     * Same signing as postIntegralSignReceive, with taskId as a string path segment.
     */
    public String postIntegralReceive(String id,String taskId){
        return mergeURL(getQuanziApiChange(), "/usercenter/receivetask/%s/%s?mid=%s&sign=%s",id,taskId,DeviceManager.getInstance().getMID(),getInstance().getSign());
    }

    public String postIntegralExtraReceive(String id,String taskId){
        return mergeURL(getQuanziApiChange(), "/usercenter/extrareward/%s/%s?mid=%s&sign=%s",id,taskId,DeviceManager.getInstance().getMID(),getInstance().getSign());
    }

    public String getURLMsgTotal(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG,id);
    }

    public String getURLShopMsgTotalCount(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_COUNT,id);
    }

    public String getURLMeMsgTotalCount(String id){
        return mergeURL(getQuanziApiChange(), "/user/msg/totalcount/%s",id);
    }

    public String getURLMeMsgTypeTotalCount(String id){
        return mergeURL(getQuanziApiChange(), "/message/count/%s",id);
    }

    public String getURLMsgLogisticList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_LOGISTIC,id);
    }

    public String getURLMsgPreferentialList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_PREFERENTIAL,id);
    }

    public String getURLMsgNoticeList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MSG_NOTICE,id);
    }

    /**
     * Message updates are signed with getSignShop, like the other /mall endpoints.
     */
    public String getURLMsgUpdate(String id,String msgId,int type,int state){
        return mergeURL(getQuanziApiChange(), API_PUT_MSG_UPDATE,id,msgId,type,state,DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * storeId fills the first path slot and id the second, the reverse of the parameter order.
     */
    public String getURLMsgStore(String id,String storeId,int page,String desc,String msgId,String mhtId){
        return mergeURL(getQuanziApiChange(), API_PUT_MSG_STORE_MSG,storeId,id,page,desc,msgId,mhtId,DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * Arguments follow the template order storeId, id, type, content. content goes in without
     * encoding.
     */
    public String getURLMsgStoreSend(String id,String storeId,String type,String content,String msgId,String mhtId){
        return mergeURL(getQuanziApiChange(), API_PUT_MSG_STORE_SEND,storeId,id,type,content,msgId,mhtId,DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * Filled in template order storeId, id, mid, sign, msgid, so msgId, though passed last, lands
     * after sign.
     */
    public String getURLMsgStoreUpdate(String id,String storeId,String msgId){
        return mergeURL(getQuanziApiChange(), API_PUT_MSG_STORE_UPDATE,storeId,id,DeviceManager.getInstance().getMID(),getSignShop(),msgId);
    }

    public String getURLMsgStoreDelete(String id,String storeId){
        return mergeURL(getQuanziApiChange(), API_PUT_MSG_STORE_DELETE,id,storeId,DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopHome(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOME,id);
    }

    /**
     * The template has one slot, and this overload passes id first, so the path segment is always
     * id.
     */
    public String getURLShopHome(String id,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOME,id,desc);
    }

    /**
     * All paging values are ints. Cate 3, page 1, size 20 and desc d give
     * /mall/product/list/3/1/20/d.
     */
    public String getURLShopHomeList(int cate,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOME_LIST,cate,page,size,desc);
    }

    public String getURLShopProductDetail(String id,String userId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_DETAIL,id,userId);
    }

    public String getURLShopProductDetail(String id,String userId,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_DETAIL,id,userId,desc);
    }

    public String getURLShopProductEvaList(String id,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_EVA_LIST,id,page,size,desc);
    }

    public String getURLShopProductAttribute(int id,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_ATTRIBUTE,id,desc);
    }

    /**
     * No shared parameters, because clientid, version, mid and the shop sign are in the template.
     */
    public String getURLShopAddToCar(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_ADD_TO_CAR,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopCarAllCount(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_CAR_ALL_COUNT,id);
    }

    public String getURLShopCarList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_CAR_LIST,id);
    }

    /**
     * ids goes into the query raw, so a comma-joined list such as 3,4 is sent as is.
     */
    public String getURLShopCarDelete(String id,String ids){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_DELETE_SHOP_CAR,id,ids,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopCoupons(String id){
        return mergeURL(getQuanziApiChange(), API_GET_COUPONS,id);
    }

    public String getURLShopCoupons(String id,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_COUPONS,id,desc);
    }

    public String getURLShopCouponsJump(String id,String couponId,int type){
        return mergeURL(getQuanziApiChange(), API_GET_COUPONS_JUMP,id,couponId,type);
    }

    /**
     * The coupon receive URL carries its own client values and shop sign, so mergeURLNoPublicParam
     * is used.
     */
    public String getURLShopCouponsReceive(String id,String couponId){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_COUPONS_RECEIVE,id,couponId,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopAddress(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ADDRESS,id);
    }

    /**
     * No arguments and no shared parameters: the bare base plus /mall/set/address.
     */
    public String getURLShopAddressUpdate(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_ADDRESS_UPDATE);
    }

    public String getURLShopOrderCoupons(String id,String cateIds){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_COUPONS,id,cateIds);
    }

    public String getURLShopOrderCoupons(String id,String cateIds,String price,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_COUPONS,id,cateIds,price,desc);
    }

    /**
     * Order submission URL with client id, version, MID and shop sign in the template.
     */
    public String getURLShopSubmit(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_SUBMIT,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * Only the MID and shop sign are added; the shared parameters are skipped.
     */
    public String getURLShopSubmitLast(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_SUBMIT_GET_CHARGE,DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopSubmitLastAlipay(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_SUBMIT_GET_CHARGE_ALIPAY,DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopProductCreateEvaSubmit(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_PRODUCT_CREATE_EVA_SUBMIT,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * id and orderId fill the two path slots, and the result check carries no sign.
     */
    public String getURLShopOrderPayCheckResult(String id,String orderId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_WX_PAY_CHECK_RESULT,id,orderId);
    }

    /**
     * The template puts sign before mid, so getSignShop() comes before the MID in the arguments.
     */
    public String getURLShopOrderAliPayCheckResult(String tradeNo,String outTradeNo){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_ALI_PAY_CHECK_RESULT,tradeNo,outTradeNo,getSignShop(),DeviceManager.getInstance().getMID());
    }

    public String getURLShopOrderList(String id,int state,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_LIST,id,state,page,desc);
    }

    public String getURLShopOrderPreList(String id,int state,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_PRE_LIST,id,state,page,desc);
    }

    /**
     * clientid and version come from DeviceManager; no mid or sign is included.
     */
    public String getURLShopOrderRefund(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_ORDER_REFUND,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
    }

    public String getURLShopOrderPreDetail(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_ORDER_PRE_DETAIL,id);
    }

    public String getURLSystemTime(){
        return API_GET_SYSTEM_TIME;
    }

    /**
     * Cancel URL without shared parameters or sign; state fills the last path segment.
     */
    public String getURLShopOrderPreCancel(String id,String orderId,String state){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_SHOP_ORDER_PRE_CANCEL,id,orderId,state);
    }

    public String getURLShopProductLogistics(String id,String orderId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_LOGISTICS,id,orderId);
    }

    public String getURLShopProductCate(){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_CATE);
    }

    public String getURLShopProductCateList(int cate,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_CATE_LIST,cate,page,size,desc);
    }

    /**
     * String overload of the int variant. String.format prints both the same way, so cate 5 and
     * "5" give the same URL.
     */
    public String getURLShopProductCateList(String cate,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_CATE_LIST,cate,page,size,desc);
    }

    public String getURLShopHomeTemplate(String id,String userId,String birth){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOME_TEMPLATE,id,userId,birth);
    }

    public String getURLShopHomeTemplateEvent(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOME_TEMPLATE_EVENT,id);
    }

    public String getURLShopStoreList(String id,int page){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_STORE_RECOMMEND,id,page);
    }

    public String getURLShopStoreDetail(String id,String storeId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_STORE_DETAIL,id,storeId);
    }

    public String getURLShopStoreDetailProductList(String storeId,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_STORE_DETAIL_PRODUCT_LIST,storeId,page,desc);
    }

    public String getURLShopStoreCoupons(String id,String storeId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_STORE_DETAIL_COUPONS,id,storeId);
    }

    public String getURLShopProductDetailCoupons(String id,String productId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_DETAIL_COUPONS,id,productId);
    }

    /**
     * Builds and sends in one step: a GET through get(), with the response text passed to
     * modelBack.success.
     */
    public void loadNetShopTypeMoney(String id,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/mall/matching/%s",id),modelBack);
    }

    /**
     * Fixed category path /mall/product/category/1/0 with only the shared parameters added.
     */
    public void loadNetShopHomeCate(ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/mall/product/category/1/0"),modelBack);
    }

    public String getURLShopProductDetailCouponsPop(String id,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRODUCT_DETAIL_COUPONS_POP,id,page,size,desc);
    }

    /**
     * state is an int path segment. The client values and shop sign fill the query.
     */
    public String getURLShopStoreCollectSet(String id,String storeId,int state){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_SHOP_STORE_COLLECT_SET,id,storeId,state,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopStoreCollectList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_STORE_COLLECT_LIST,id);
    }

    /**
     * key is placed last in the query and inserted raw. Page 3, desc d and key k give
     * /mall/search/product/3/d?key=k.
     */
    public String getURLShopSearchList(int page,String desc,String key){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SEARCH_LIST,page,desc,key);
    }

    public String getURLShopHotGoodsList(String userId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_HOT_GOODS,userId);
    }

    public String getURLShopPreOrderCount(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_PRE_ORDER_COUNT,id);
    }

    /**
     * Same slot order as getURLShopSearchList: page, desc, then the raw key.
     */
    public String getURLSpecialSearch(int page,String desc,String key){
        return mergeURL(getQuanziApiChange(), API_GET_SPECIAL_SEARCH,page,desc,key);
    }

    public String getURLShopNewPersonTc(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_NEW_PERSON_TC,id);
    }

    public String getURLShopNewPersonTcDetail(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_NEW_PERSON_TC_DETAIL,id);
    }

    public String getURLShopSpecialDetail(String id,String userId){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_DETAIL,id,userId);
    }

    public String getURLShopSpecialDetail(String id,String userId,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_DETAIL,id,userId,desc);
    }

    public String getURLShopSpecialDetailComment(String id,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_DETAIL_COMMENT,id,page,desc);
    }

    public String getURLShopSpecialDetailSend(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_SPECIAL_DETAIL_SEND,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopSpecialDetailReply(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_SHOP_SPECIAL_DETAIL_REPLY,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * Four path slots plus client values and the shop sign, without shared parameters.
     */
    public String getURLShopSpecialDetailDo(String id,int type,String specialId,int state){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_SHOP_SPECIAL_DETAIL_DO,id,type,specialId,state,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLShopSpecialDetailDo(String id,int type,String specialId,int state,String desc){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_SHOP_SPECIAL_DETAIL_DO,id,type,specialId,state,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop(),desc);
    }

    public String getURLShopSpecialCate(){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_CATE);
    }

    public String getURLShopSpecialCateList(int cate,String userId,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_CATE_LIST,cate,userId,page,size,desc);
    }

    public String getURLShopSpecialCollectList(String id,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_SPECIAL_COLLECT_LIST,id,page,desc);
    }

    /**
     * Signed with getSign(), the default prefix, and the MID fills mid before sign.
     */
    public String getURLShopSpecialImageLoad(String id){
        return mergeURL(getQuanziApiChange(), API_POST_SHOP_SPECIAL_IMAGE_UPLOAD,id,DeviceManager.getInstance().getMID(),getSign());
    }

    /**
     * sign comes before mid, matching the template.
     */
    public String getURLShopSpecialSend(){
        return mergeURL(getQuanziApiChange(), API_POST_SHOP_SPECIAL_SEND,getSignShop(),DeviceManager.getInstance().getMID());
    }

    public String getURLShopOtherSpecialList(String id,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SHOP_OTHER_SPECIAL_LIST,id,page,size,desc);
    }

    public String getURLSpecialUserListLite(String id){
        return mergeURL(getQuanziApiChange(), API_GET_SPECIAL_USER_LIST_LITE,id);
    }

    public String getURLSpecialUserList(String id,String userId,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SPECIAL_USER_LIST,id,userId,page,desc);
    }

    /**
     * state is an int path segment, and the shop sign is used.
     */
    public String getURLSpecialEvaListZan(String id,String cmId,int state){
        return mergeURL(getQuanziApiChange(), API_PUT_SPECIAL_EVA_LIST_ZAN,id,cmId,state,DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLMedalUser(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MEDAL_USER,id);
    }

    public String getURLMedalList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MEDAL_LIST,id);
    }

    /**
     * Medal receive carries its own client values and shop sign in the template.
     */
    public String getURLMedalReceive(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_MEDAL_RECEIVE,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    public String getURLMedalDetail(String id,int medalId){
        return mergeURL(getQuanziApiChange(), API_GET_MEDAL_RECEIVE_MSG,id,medalId);
    }

    /**
     * Medal status changes are signed with getSignShop, with medalId and state as int path
     * segments.
     */
    public String getURLMedalUpdate(String id,int medalId,int state){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_MEDAL_UPDATE_USER_STATUS,id,medalId,state,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * id is an int printed as decimal in the only slot.
     */
    public String getURLMedalUserDetail(int id){
        return mergeURL(getQuanziApiChange(), API_GET_MEDAL_USER_PAGE,id);
    }

    public String getURLMedalUserUseMsg(String id){
        return mergeURL(getQuanziApiChange(), API_GET_USER_USE_MSG,id);
    }

    public String getURLMedalColorList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_TEXT_COLOR_LIST,id);
    }

    /**
     * Colour state changes follow the same signing and no-shared-parameter pattern as the medal
     * update.
     */
    public String getURLMedalColorUpdate(String id,int colorId,int state){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_TEXT_COLOR,id,colorId,state,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(),DeviceManager.getInstance().getMID(),getSignShop());
    }

    /**
     * key lands last in the query after userId, page and desc fill the path. Key k, user 5, page 2
     * and desc d give /baike/search/5/2/d?key=k.
     */
    public String getURLSearchWiki(String key,String userId,int page,String desc){
        return mergeURL(getApiChange(), API_GET_SEARCH_WIKI,userId,page,desc,key);
    }

    public String getURLSearchCircle(String key,String userId,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SEARCH_CIRCLE,userId,page,desc,key);
    }

    public String getURLSearchQuestion(String key,String userId,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_SEARCH_QUESTION,userId,page,desc,key);
    }

    public String getURLSearchHot(){
        return mergeURL(getApiChange(), API_GET_SEARCH_HOT);
    }

    /**
     * The search key goes into the path unencoded, on the getApiChange base.
     */
    public String getURLSearchKeyUpload(String key){
        return mergeURL(getApiChange(), API_GET_SEARCH_LOG,key);
    }

    public String getURLSearchUser(String userId,String key){
        return mergeURL(getQuanziApiChange(), API_GET_SEARCH_USER,userId,key);
    }

    public String getURLCourseTop(String id){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_TOP,id);
    }

    /**
     * Five path slots in parameter order; page and size are ints.
     */
    public String getURLCourseList(String id,String cate,int page,int size,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_LIST,id,cate,page,size,desc);
    }

    public String getURLCourseDetail(String id,String userId){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_DETAIL,id,userId);
    }

    public String getURLCourseChapterList(String id,String userId,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_DETAIL_CHAPTER_LIST,id,userId,page,desc);
    }

    public String getURLCourseChapterDetail(String id,String userId){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_CHAPTER_DETAIL,id,userId);
    }

    public String getURLCourseDetailEva(String id,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_DETAIL_EVA,id,page,desc);
    }

    public String getURLCourseEvaSend(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_GET_HOME_COURSE_EVA_SEND);
    }

    public String getURLCourseUserBuyMsg(String id,int type,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_USER_BUY_MSG,id,type,desc);
    }

    public String getURLCourseGoodsXn(String id,int type){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_GOODS_XN,id,type);
    }

    /**
     * progress is an int printed as decimal in the last path slot.
     */
    public String getURLCoursePlayProgress(String id,String courseId,String chapterId,int progress){
        return mergeURL(getQuanziApiChange(), API_PUT_HOME_COURSE_PLAY_PROGRESS,id,courseId,chapterId,progress);
    }

    public String getURLCoursePlayCount(String courseId,String chapterId,int count){
        return mergeURL(getQuanziApiChange(), API_PUT_HOME_COURSE_UPDATE_PLAY_COUNT,courseId,chapterId,count);
    }

    public String getURLCourseMainBanner(){
        return mergeURL(getQuanziApiChange(), API_GET_COURSE_MAIN_BANNER);
    }

    public String getURLCourseMainCategory(){
        return mergeURL(getQuanziApiChange(), API_GET_COURSE_MAIN_CATEGORY);
    }

    public String getURLCourseMainList(){
        return mergeURL(getQuanziApiChange(), API_GET_COURSE_MAIN_LIST);
    }

    /**
     * Signed with getSignCourseBuy, whose input starts with knowledge, and sign comes before mid.
     */
    public String getURLCourseReceive(String id,String courseId){
        return mergeURL(getQuanziApiChange(), API_PUT_COURSE_RECEIVE,id,courseId,getSignCourseBuy(),DeviceManager.getInstance().getMID());
    }

    /**
     * Same path as the play-progress URL, but with its own sign and mid and without shared
     * parameters.
     */
    public String getURLCourseUpdateProgress(String id,String courseId,String chapterId,int progress){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_PUT_COURSE_UPDATE_PROGRESS,id,courseId,chapterId,progress,getSignCourseBuy(),DeviceManager.getInstance().getMID());
    }

    /**
     * Uses the getApiChange base. birth and selDate fill the childbirth and seldate query values.
     */
    public String getURLCourseHomeTop(String id,String userId,String birth,String selDate){
        return mergeURL(getApiChange(), API_GET_COURSE_HOME_TOP,id,userId,birth,selDate);
    }

    public String getURLCourseListHaveBuy(String id,String type,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_COURSE_HAVE_BUY,id,type,page,desc);
    }

    public String getURLVipShareDetail(String id){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_SHARE,id);
    }

    /**
     * The empty base means urlPre must be a full URL. The result is urlPre?userid=u&gid=g followed
     * by &clientid=… from mergeURL.
     */
    public String getURLVipShareUrl(String urlPre,String userId,String gid){
        return mergeURL("", API_GET_VIP_SHARE_URL,urlPre,userId,gid);
    }

    public String getURLVipShareDetail(){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_SHARE_ZS_PERSON);
    }

    public String getURLAdSelf(String id){
        return mergeURL(getApiChange(), API_GET_AD_SELF,id);
    }

    public String getURLAdSelfTabHomeTopicList(String id,String type){
        return mergeURL(getApiChange(), API_GET_AD_SELF_TAB_HOME_TOPIC_LIST,id,type);
    }

    public String getURLAdSelfTabCircleTopicList(String id){
        return mergeURL(getApiChange(), API_GET_AD_SELF_TAB_CIRCLE_TOPIC_LIST,id);
    }

    /**
     * Three path slots then userid, childbirth and type in the query, all in parameter order.
     */
    public String getURLQuestionList(String id,int page,String desc,String userId,String birth,String type){
        return mergeURL(getQuanziApiChange(), API_GET_QUESTION_LIST,id,page,desc,userId,birth,type);
    }

    public String getURLQuestionAnswerList(String id,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_QUESTION_ANSWER_LIST,id,page,desc);
    }

    public String getURLQuestionAnswerDetail(String id){
        return mergeURL(getQuanziApiChange(), API_GET_QUESTION_ANSWER_DETAIL,id);
    }

    public String getURLQuestionAnswerEvaDetail(String id,int page,String desc){
        return mergeURL(getQuanziApiChange(), API_GET_QUESTION_ANSWER_EVA_DETAIL,id,page,desc);
    }

    public String getURLQuestionHomeList(String id,String userId,String birth,String selectDate){
        return mergeURL(getQuanziApiChange(), API_GET_QUESTION_HOME_LIST,id,userId,birth,selectDate);
    }

    /**
     * getInstance().getSign() reaches the same singleton's getSign.
     */
    public String getURLQuestionAddQuestion(){
        return mergeURL(getQuanziApiChange(), API_PUT_QUESTION_ADD_QUESTION,DeviceManager.getInstance().getMID(),getInstance().getSign());
    }

    public String getURLQuestionAddAnswer(){
        return mergeURL(getQuanziApiChange(), API_PUT_QUESTION_ADD_ANSWER,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLQuestionAddAnswerEva(){
        return mergeURL(getQuanziApiChange(), API_PUT_QUESTION_ADD_ANSWER_EVA,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLQuestionUpdateZan(String id,String answerId){
        return mergeURL(getQuanziApiChange(), API_PUT_QUESTION_UPDATE_ZAN,id,answerId,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLChangeStatusPregedAndCreateBaby(){
        return mergeURL(getQuanziApiChange(), API_POST_CHANGE_PREGED_AND_CREATE_BABY,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLChangeStatusPregedAndModifyBaby(){
        return mergeURL(getQuanziApiChange(), API_POST_CHANGE_PREGED_AND_MODIFY_BABY,DeviceManager.getInstance().getMID(),getSign());
    }

    public String getURLMotherSaveMoneyCate(String id,String type){
        return mergeURL(getQuanziApiChange(), "/tbk/category/%s/%s",id,type);
    }

    /**
     * Every value is inserted without encoding, including sname in the query.
     */
    public String getURLMotherSaveMoneyList(String id,String cate,String type,int page,String size,String materialId,String sid,String sname,String birth){
        return mergeURL(getQuanziApiChange(), "/tbk/taobao_tbk_dg_material/%s/%s/%s/%s/%s?materialid=%s&sid=%s&sname=%s&childbirth=%s",id,cate,type,page,size,materialId,sid,sname,birth,DeviceManager.getInstance().getMID());
    }

    public String getURLMotherSaveMoneyKillTime(){
        return mergeURL(getQuanziApiChange(), "/tbk/momentlist");
    }

    /**
     * start fills the start query value. Page 1 and start s give …/1/size?start=s.
     */
    public String getURLMotherSaveMoneyKillGoodsList(String id,String type,int page,String size,String start){
        return mergeURL(getQuanziApiChange(), "/tbk/taobao_tbk_ju_tqg_get/%s/%s/%s/%s?start=%s",id,type,page,size,start);
    }

    public String getURLMotherSaveMoneyGoodsDetailSimple(String id,String type,String numIid){
        return mergeURL(getQuanziApiChange(), "/tbk/taobao_tbk_item_info_get/%s/%s?numiid=%s",id,type,numIid);
    }

    public String getURLMotherSaveMoneyTaokouling(){
        return mergeURL(getQuanziApiChange(), "/tbk/taokouling");
    }

    public String getURLMotherSaveMoneyGuessLike(String id,String type,String materialId,String mid){
        return mergeURL(getQuanziApiChange(), "/tbk/taobao_tbk_dg_material/guesslike/%s/%s?numiid=&materialid=%s&mid=%s",id,type,materialId,mid,DeviceManager.getInstance().getMID());
    }

    public String getURLMotherSaveMoneyStore(String id,String type,String name){
        return mergeURL(getQuanziApiChange(), "/tbk/taobao_tbk_shop_get/%s/%s?name=%s",id,type,name);
    }

    /**
     * Uses a literal base instead of ConfigApi or getApiUrl, so changes to either do not reach it.
     * The client id fills the privacy path slot.
     */
    public String getURLUserPowerHint(){
        return mergeURL("http://config.example", "/cdn/privacy/%s",DeviceManager.getInstance().getCilentID());
    }

    /**
     * Uses getCatch, so the request goes through VolleyUtils' cached GET rather than the plain
     * one.
     */
    public void loadNetCircleCateFirst(ModelBackInter modelBack){
        getCatch(mergeURL(getQuanziApiChange(), "/coterie/categorylist"),modelBack);
    }

    /**
     * Seven path slots and three query slots are filled in parameter order. address goes in
     * unencoded.
     */
    public void loadNetTopicListByCircle(String cate,String uid,String birth,String secondCate,String state,int index,String time,String userId,String address,int pullRefresh,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/topic/list/category/%s/%s/%s/%s/%s/%s/%s?userid=%s&addressmsg=%s&pull_refresh=%s",cate,uid,birth,secondCate,state,index,time,userId,address,pullRefresh),modelBack);
    }

    public void loadNetAttentionUserTopicAndRecommend(String uid,int page,String desc,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/topic/myfollowmsg/%s/%s/%s",uid,page,desc),modelBack);
    }

    public void loadNetRecommendUser(String uid,int page,String desc,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/topic/cmmdfollow/user/%s/%s/%s",uid,page,desc),modelBack);
    }

    public void loadNetTopicAnonymousList(String uid,int page,int size,String desc,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/topic/anonymous/%s/%s/%s/%s",uid,page,size,desc),modelBack);
    }

    public void loadNetIntegralExchangeRecordList(String uid,int page,String desc,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/tryoutcenter/exchange/record/%s/%s/%s",uid,page,desc),modelBack);
    }

    public void loadNetIntegralExchangeGoodsBottomList(ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/tryoutcenter/integral/bottomproduct"),modelBack);
    }

    public void loadNetIntegralExchangeGoodsList(String uid,int page,String desc,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/tryoutcenter/integral/product/%s/%s/%s",uid,page,desc),modelBack);
    }

    public void loadNetIntegralExchangeGoodsDetail(String uid,String productId,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/tryoutcenter/exchange/productinfo/%s/%s",uid,productId),modelBack);
    }

    /**
     * A POST with a null body; every input travels in the path.
     */
    public void loadNetIntegralExchangeGoods(String uid,String productId,String addressId,ModelBackInter modelBack){
        postJson(mergeURL(getQuanziApiChange(), "/tryoutcenter/exchange/product/%s/%s/%s",uid,productId,addressId),null,modelBack);
    }

    /**
     * GET of the address list for uid, with the shared parameters appended.
     */
    public void loadNetAddressList(String uid,ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), "/mall/address/list/%s",uid),modelBack);
    }

    /**
     * A DELETE with a null body, signed with getSignShop.
     */
    public void loadNetAddressDelete(String uid,String ids,ModelBackInter modelBack){
        delete(mergeURL(getQuanziApiChange(), "/mall/remove/address/%s?ids=%s&mid=%s&sign=%s",uid,ids,DeviceManager.getInstance().getMID(),getSignShop()),null,modelBack);
    }

    public String getURLHomeTip(){
        return mergeURL(getApiChange(), API_GET_HOME_TIP);
    }

    public String getURLHomeWiki(){
        return mergeURL(getApiChange(), API_GET_HOME_WIKI);
    }

    public String getURLHomeNewsCate(){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_NEWS_CATE);
    }

    /**
     * All four values fill path slots; the three ints are printed as decimal.
     */
    public String getURLHomeNewsCateList(int type,int index,int id,String birth){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_NEWS_LIST,type,index,id,birth);
    }

    public String getURLHomeNewsDetail(int id){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_NEWS_DETAIL,id);
    }

    /**
     * The template carries client values, MID and getSign(), so no shared parameters are appended.
     */
    public String getURLMensDataUpload(){
            return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_MENS_DATA_UPLOAD,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(),getSign());
    }

    /**
     * Same argument set as getURLMensDataUpload, on the new menses log path.
     */
    public String getURLMensDataUploadNew(){
            return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_MENS_DATA_UPLOAD_NEW,DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(),getSign());
    }


    public String getURLMensData(String id){
        return mergeURL(getQuanziApiChange(), API_GET_MENS_DATA,id,DeviceManager.getInstance().getMID());
    }

    /**
     * The query is concatenated onto the template before formatting. Page 1, size 100 and
     * no_encrypt=1 are fixed, and the shared parameters follow with '&'.
     */
    public String getURLHabitStoolListByDay(String day,String user_id){
        return mergeURL(getQuanziApiChange(), API_HABIT_STOOL_LIST + "?day=%s&page=1&size=100&no_encrypt=1", day, StringUtils.getURLEncoder(user_id));
    }

    /**
     * from and to are encoded with StringUtils.getURLEncoder. page and size use %d, so they must
     * stay int. User 5, page 1 and size 50 give
     * /habit/stool/list/5?from=…&to=…&page=1&size=50&no_encrypt=1.
     */
    public String getURLHabitStoolListRange(String user_id,String from,String to,int page,int size){
        return mergeURL(getQuanziApiChange(), API_HABIT_STOOL_LIST + "?from=%s&to=%s&page=%d&size=%d&no_encrypt=1", user_id, StringUtils.getURLEncoder(from), StringUtils.getURLEncoder(to), page, size);
    }
    /**
     * The MID and sign are encoded before insertion, and no shared parameters are added.
     */
    public String getURLHabitStoolAdd(){
        return mergeURLNoPublicParam(getQuanziApiChange(), "/habit/stool/add?mid=%s&sign=%s", StringUtils.getURLEncoder(DeviceManager.getInstance().getMID()), StringUtils.getURLEncoder(getSign()));
    }
    /**
     * Same signing and encoding as getURLHabitStoolAdd, on the delete path.
     */
    public String getURLHabitStoolDelete(){
        return mergeURLNoPublicParam(getQuanziApiChange(), "/habit/stool/delete?mid=%s&sign=%s", StringUtils.getURLEncoder(DeviceManager.getInstance().getMID()), StringUtils.getURLEncoder(getSign()));
    }
    /**
     * Takes the platform id from the caller and the base from getApiUrl.
     */
    public String getURLUserPowerHint(String platId){
        return mergeURL(getApiUrl(),API_GET_USER_POWER_HINT,platId);
    }
    public String getURLCourseRecommend(String id){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_RECOMMEND,id);
    }

    /**
     * Twelve caller values fill every slot in order on the getAdSelfComApi base, with no shared
     * parameters, then a GET is sent.
     */
    public void loadNetAdCom(String id,String id2,String id3,String id4,String id5,String id6,String id7,String id8,String id9,String id10,String id11,String id12,ModelBackInter mode) {
        String url=mergeURLNoPublicParam(getAdSelfComApi(),"/selfad/newlist/%s/%s?clientid=%s&version=%s&idfa=%s&device=%s&iosversion=%s&network=%s&province=%s&city=%s&sex=%s&childbirth=%s",id,id2,id3,id4,id5,id6,id7,id8,id9,id10,id11,id12);
        get(url, mode);
    }

    public String getURLToolEatAndDo(String id){
        return mergeURL(getApiChange(), API_GET_TOOL_EAT_AND_DO,id);
    }

    public String getURLToolEatAndDoList(String categoryId){
        return mergeURL(getApiChange(), API_GET_TOOL_EAT_AND_DO_LIST,categoryId);
    }

    public String getURLToolEatAndDoListSearch(String id,String cate,int page,String type){
        return mergeURL(getApiChange(), API_GET_TOOL_EAT_AND_DO_LIST_SEARCH,id,cate,page,type);
    }

    public String getURLToolEatAndDoDetail(String id){
        return mergeURL(getApiChange(), API_GET_TOOL_EAT_AND_DO_DETAIL,id);
    }

    public String getURLVipDetailList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_DETAIL_LIST,id);
    }

    public String getURLVipPriceList(String id){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_PRICE_LIST,id);
    }

    public String getURLVipPerson(){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_PERSON);
    }


    /**
     * Membership order submission without shared parameters or sign in the URL.
     */
    public String getURLVipSubmit(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_VIP_BUY);
    }

    public String getURLVipWxPay(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_VIP_BUY_WX);
    }

    /**
     * Signed with getSignVip, the member-prefixed variant.
     */
    public String getURLVipWxPayCheckResult(String id,String imgID){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_BUY_WX_CHECK,id,imgID,DeviceManager.getInstance().getMID(),getSignVip());
    }

    public String getURLVipAliPay(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_VIP_BUY_ALIPAY);
    }

    public String getURLVipAliPayCheckResult(String id,String imgID){
        return mergeURL(getQuanziApiChange(), API_GET_VIP_BUY_ALIPAY_CHECK,id,imgID,DeviceManager.getInstance().getMID(),getSignVip());
    }

    /**
     * Member-prefixed signature for the membership payment check URLs.
     */
    public String getSignVip(){
        return DESUtil.checkCodeSignEncrypt("member|"+DeviceManager.getInstance().getMID()+"|"+StringUtils.getCurrentTimeType(0));
    }



    public String getURLCourseBuyMsg(String id,String chapterId,int index){
        return mergeURL(getQuanziApiChange(), API_GET_HOME_COURSE_BUY_MSG, id, chapterId, index);
    }

    /**
     * Course purchase URLs carry no query values, so only the base and path remain.
     */
    public String getURLCourseAppInBuy(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_HOME_COURSE_APP_IN_BUY);
    }

    public String getURLCourseAppInBuySpecial(){
        return mergeURLNoPublicParam(getQuanziApiChange(), API_POST_HOME_COURSE_APP_IN_BUY_SPECIAL);
    }

    /**
     * Recharge submission keeps the shared parameters, unlike the in-app buy builders above.
     */
    public String getURLCourseRechargeSubmit(){
        return mergeURL(getQuanziApiChange(), API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT);
    }

    public String getURLCourseRechargeSubmitWx(){
        return mergeURL(getQuanziApiChange(), API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT_WX);
    }

    public String getURLCourseRechargeSubmitAlipay(){
        return mergeURL(getQuanziApiChange(), API_POST_HOME_COURSE_RECHARGE_ORDER_SUBMIT_ALIPAY);
    }

    /**
     * knowledge-prefixed signature, used by the course receive and progress URLs.
     */
    public String getSignCourseBuy(){
        return DESUtil.checkCodeSignEncrypt("knowledge|"+DeviceManager.getInstance().getMID()+"|"+StringUtils.getCurrentTimeType(0));
    }

    /**
     * Template sent by loadNetMilepost on the getQuanziApiChange base.
     */
    private static String API_MILESTONE = "/album/memorabilia/hotcmmd/%s";
    /**
     * Cache for getBabyHeightWeightApi; empty triggers a reload from SharedPreUtil.
     */
    public static String API_BABY_HEIGHT_WEIGHT = "";

    /**
     * Same lazy rule as getAdSelfComApi. It is the base for the standard height and weight chart
     * URLs.
     */
    private String getBabyHeightWeightApi(){
        if(StringUtils.isEmpty(API_BABY_HEIGHT_WEIGHT)){
            API_BABY_HEIGHT_WEIGHT=SharedPreUtil.getInstance().getBabyHeightWeightApi();
        }
        return API_BABY_HEIGHT_WEIGHT;
    }


//统一封装

    private void putBady(String url, ArrayList<HashMap<String,String>> list,final ModelBackInter modelBack){
        // Sends a PUT with the list as body through VolleyUtils.putContentBody. The text result
        // goes to modelBack.success and the error text to modelBack.error; the bitmap callback is
        // left empty.
        VolleyUtils.getInstance().putContentBody(url, list, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    private void postBady(String url, HashMap<String,String> list,final ModelBackInter modelBack){
        // Same adapter pattern as putBady, for a POST whose body is the map.
        VolleyUtils.getInstance().postContentBody(url, list, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    private void putJson(String url, String json,final ModelBackInter modelBack){
        // PUT with a raw JSON string body; getURLDiaryBabyHeightWeightSave calls it.
        VolleyUtils.getInstance().putContent(url, json, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    private void postJson(String url, String json,final ModelBackInter modelBack){
        // POST with a JSON string. Several callers pass null to send no body, and the key-exchange
        // methods pass Gson output.
        VolleyUtils.getInstance().postContent(url, json, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    private void get(String url,final ModelBackInter modelBack){
        // Plain GET. The two text callbacks map straight to ModelBackInter and the bitmap one is
        // unused here.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }
    private void getCatch(String url,final ModelBackInter modelBack){
        // Cached GET variant, called by loadNetCircleCateFirst.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }

    private void delete(String url,String body,final ModelBackInter modelBack){
        // DELETE with an optional body; both callers in this class pass null.
        VolleyUtils.getInstance().okDeleteRequestMethod(url, body, new StringCallBack() {

            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getBimtapData(Bitmap bitmap) {

            }
        });
    }


    /**
     * Public, so callers can upload to any built URL. Progress from OkHttpUpLoadPercentCallBack is
     * forwarded to modelBack.percent as the long it receives.
     */
    public void uploadFile(String url, File f, final ModelBackUploadInter modelBack){
        VolleyUtils.getInstance().uploadImage2(url, f, new OkHttpUpLoadPercentCallBack() {
            @Override
            public void getStringData(String s) {
                modelBack.success(s);
            }

            @Override
            public void errorMsg(String s) {
                modelBack.error(s);
            }

            @Override
            public void getUploadPercent(long percent) {
                modelBack.percent(percent);
            }
        });
    }

    public void getURLDiaryBabyHeightWeightSave(String params,ModelBackInter modelBackInter){
        // Sends params as the JSON body of a PUT. mid and sign go in the query, followed by the
        // shared parameters.
        putJson(mergeURL(getQuanziApiChange(), "/album/add/growthlog?mid=%s&sign=%s",DeviceManager.getInstance().getMID(),getSign()),params,modelBackInter);
    }

    public String getURLDiaryBabyStandardHeight(String params,String sex){
        // Only the exact string 0 selects the female chart; any other value, including 1 or an
        // empty string, selects the male one. params is placed raw after '?', and the shared
        // parameters follow with '&'.
        if(sex.equals("0")){
            return mergeURL(getBabyHeightWeightApi(), "/babyheight-female.json?%s",params);
        }
        return mergeURL(getBabyHeightWeightApi(), "/babyheight-male.json?%s",params);
    }
    public String getURLDiaryBabyStandardWeight(String params,String sex){
        // Same selection rule as the height chart: 0 for female, anything else for male.
        if(sex.equals("0")){
            return mergeURL(getBabyHeightWeightApi(), "/babyweight-female.json?%s",params);
        }
        return mergeURL(getBabyHeightWeightApi(), "/babyweight-male.json?%s",params);
    }
    /**
     * type fills the kind query value. mid, babyID and curTime fill the three path slots in order.
     */
    public String getURLDiaryBabyHeightWeight(String mid,String babyID,String curTime,int type){
        return mergeURL(getQuanziApiChange(), "/album/growthlog/list/%s/%s/%s?kind=%s",mid,babyID,curTime,type);
    }
    public String getURLDiaryBabyHeightWeightDetail(String logId,String babyId,int type,String mid){
        return mergeURL(getQuanziApiChange(), "/album/growthlog/info/%s/%s/%s/%s",logId,babyId,type,mid);
    }

    /**
     * Builds the upload URL and passes it to uploadFile, so progress and result arrive through
     * modelBackUploadInter.
     */
    public void loadNetOvuUploadImage(String userId, File f, ModelBackUploadInter modelBackUploadInter){
        String uploadUrl = mergeURL(getQuanziApiChange(), "/user/upload/testpaper/%s", userId);
        uploadFile(uploadUrl, f, modelBackUploadInter);
    }

    /**
     * Posts postMaps as the request body through postBady.
     */
    public void loadNetOvuSaveRecord(HashMap<String,String>postMaps, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/user/save/testpaper");
        postBady(url, postMaps, modelBack);
    }

    public void loadNetOvuRecord(String uid,String start_time,String end_id, ModelBackInter modelBack) {
        // start_time and end_id fill the start_time and end_time query values raw, then a GET is
        // sent.
        String url = mergeURL(getQuanziApiChange(), "/user/testpaperlist/%s?start_time=%s&end_time=%s",uid,start_time,end_id);
        get(url, modelBack);
    }

    public void loadNetOvuDetailRecord(String oid, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/user/testpaperinfo/%s",oid);
        get(url, modelBack);
    }

    /**
     * Deletion is sent as a POST with no body, not as a DELETE.
     */
    public void loadNetOvuDeleteRecord(String oid, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/user/del/testpaper/%s",oid);
        postJson(url,null,modelBack);
    }

    public void loadNetPopNewPerson(String uid, String babyId, String childbrith, ModelBackInter modelBack) {
        // babyId fills the type query value and childbrith the childbirth value, in that order.
        String url = mergeURL(getQuanziApiChange(), "/comm/newuserlayer/%s?type=%s&childbirth=%s",uid, babyId, childbrith);
        get(url, modelBack);
    }

    public String getURLDiaryBabyPictureDetailEvaSend(){
        return mergeURL(getQuanziApiChange(), "/album/comment/send?mid=%s&sign=%s",DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyPictureDetailZan(String userId,String type,String photoId,int state){
        // state is an int. The MID and getSign() are appended in the template's mid-then-sign
        // order.
        return mergeURL(getQuanziApiChange(), "/album/photo/up/%s/%s/%s/%s?mid=%s&sign=%s",userId,type,photoId,state,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyPictureList(String userId,String babyId,int page,String size,int type){
        return mergeURL(getQuanziApiChange(), "/album/photo/listA/%s/%s/%s/%s?type=%s",userId,babyId,page,size,type);
    }
    public String getURLDiaryBabyDetail(String userId,String babyId){
        return mergeURL(getQuanziApiChange(), "/album/photohome/%s/%s",userId,babyId);
    }
    public String getURLDiaryBabyDetailBgUpload(String babyId){
        return mergeURL(getQuanziApiChange(), "/album/upload/babyphoto/background/%s?mid=%s&sign=%s",babyId,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyDetailBgSave(String userId,String pid,String url){
        // The picture URL goes into the pic query value without encoding.
        return mergeURL(getQuanziApiChange(), "/album/save/background/%s/%s?pic=%s&mid=%s&sign=%s",userId,pid,url,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyPictureCloud(String userId,String babyId){
        return mergeURL(getQuanziApiChange(), "/album/cloudalbum/%s/%s",userId,babyId);
    }
    public String getURLDiaryBabyPictureCloudList(String userId,String pid,String currentTime,String page){
        return mergeURL(getQuanziApiChange(), "/album/cloudalbum/piclist/%s/%s/%s/%s",userId,pid,currentTime,page);
    }
    public String getURLBabyDeleteCloudPicImage(String babyId,String idx){
        return mergeURL(getQuanziApiChange(), "/album/delete/photopic/%s?picid=%s",babyId,idx);
    }
    public String getURLDiaryBabyUploadImage(String userId){
        return mergeURL(getQuanziApiChange(), "/album/photo/baby/upload/%s?mid=%s&sign=%s",userId,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyUploadVideo(String userId,String callBack){
        return mergeURL(getQuanziApiChange(), "/album/upload/video/%s/%s?mid=%s&sign=%s",userId,callBack,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyPictureSend(){
        return mergeURL(getQuanziApiChange(), "/album/photo/send?mid=%s&sign=%s",DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyPictureId(){
        return mergeURL(getQuanziApiChange(), "/album/photo/sn");
    }
    public String getURLDiaryBabyPictureDetail(String userId,String babyID,String picID){
        return mergeURL(getQuanziApiChange(), "/album/photo/info/%s/%s/%s",userId,babyID,picID);
    }
    public String getURLDiaryBabyPictureDetailEvaList(String userID,String photoID,int page,String size){
        return mergeURL(getQuanziApiChange(), "/album/comment/list/%s/%s/%s/%s",userID,photoID,page,size);
    }
    public String getURLDiaryBabyPictureDetailEvaUploadImage(String userId){
        return mergeURL(getQuanziApiChange(), "/album/comment/upload/%s",userId);
    }
    public String getURLDiaryBabyPictureDetailEvaZan(String userId,String photoId,String babyId,int ok){
        return mergeURL(getQuanziApiChange(), "/album/comment/up/%s/%s/%s?ok=%s&mid=%s&sign=%s",userId,photoId,babyId,ok,DeviceManager.getInstance().getMID(),getSign());
    }

    public void loadNetMilepost(String id, ModelBackInter modelBack){
        get(mergeURL(getQuanziApiChange(), API_MILESTONE,id), modelBack);
    }

    public String getURLDiaryBabyRelativeInviteList(String userId,String babyId){
        return mergeURL(getQuanziApiChange(), "/album/myrelative/%s/%s",userId,babyId);
    }
    public String getURLDiaryBabyRelativeInviteAllList(String userId,String babyId){
        return mergeURL(getQuanziApiChange(), "/album/relativelist/%s/%s",userId,babyId);
    }
    public String getURLDiaryBabyInviteShare(String urlPre,String userId,String babyId,String clientId,String Code,String rname){
        // Empty base and no shared parameters: the URL is urlPre followed by userid, babyid,
        // clientid, invitationCode and rid, with rname in the rid slot.
        return mergeURLNoPublicParam("", "%s?userid=%s&babyid=%s&clientid=%s&invitationCode=%s&rid=%s",urlPre,userId,babyId,clientId,Code,rname);
    }
    public String getURLDiaryBabySaveRelationAndBaby(String userId,String pid,String inviteId,String updateId,String nickName){
        // nickName fills rname without encoding, and the MID and getSign() follow.
        return mergeURL(getQuanziApiChange(), "/album/relation/rname/%s/%s/%s/%s?rname=%s&mid=%s&sign=%s",userId,pid,inviteId,updateId,nickName,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabyDeleteRelation(String userId,String id){
        return mergeURL(getQuanziApiChange(), "/album/del/relation/%s/%s?mid=%s&sign=%s",userId,id,DeviceManager.getInstance().getMID(),getSign());
    }
    public String getURLDiaryBabySetPowerChange(String userId,String id,int state){
        // state is an int path segment, signed with getSign().
        return mergeURL(getQuanziApiChange(), "/album/setauthority/%s/%s/%s?mid=%s&sign=%s",userId,id,state,DeviceManager.getInstance().getMID(),getSign());
    }

    public void loadNetTopicDetailList(String topicId, String userId,int index, String desc, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/topic/detail/list/%s/%s/%s/%s",topicId, userId, index, desc);
        get(url, modelBack);
    }

    /**
     * Three int values fill the path after cmId, then the request is posted with no body.
     */
    public void loadNetTopicDetailEvaRecomSet(String cmId, int start, int position,int bool, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/comment/setstate/%s/%s/%s/%s?mid=%s&sign=%s",cmId, start, position, bool,DeviceManager.getInstance().getMID(),getSign());
        postJson(url,null, modelBack);
    }

    public void loadNetCheckCurUserBindPhone(String uid, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/topic/check/phone/%s",uid);
        get(url, modelBack);
    }

    /**
     * phone is passed as the whole POST body string; it is not wrapped in JSON here.
     */
    public void loadNetLoginOneClickPhone(String phone, ModelBackInter modelBack) {
        String url = mergeURL(getQuanziApiChange(), "/user/onekey/login");
        postJson(url, phone,modelBack);
    }
    /**
     * The JSON payload rides in the query as json_param; netUploadJingQiFuZhuRiZhi inserts it
     * without encoding.
     */
    private static String API_POST_JINGQIFUZHU = "/save/JingQiFuZhuRiZhi?json_param=%s";
    /**
     * POSTs with a null body, so the user string in json_param is the only payload.
     */
    public void netUploadJingQiFuZhuRiZhi(String user,ModelBackInter modelBackInter){
        String url = mergeURL(getApiChange(), API_POST_JINGQIFUZHU,user);
        postJson(url,null,modelBackInter);
    }

    private static String API_GET_JINGQIFUZHU = "/get/JingQiFuZhuRiZhi?userid=%s";
    public void loadNetGetJingQiFuZhuRiZhi(String uid,ModelBackInter modelBackInter){
        String url = mergeURL(getApiChange(), API_GET_JINGQIFUZHU,uid);
        get(url,modelBackInter);
    }

    /**
     * Sent as DELETE with a null body. The record id, MID and sign are in the query.
     */
    public void loadNetDeleteBabyRecord(String uid,String pid,String id, ModelBackInter modelBackInter) {
        String url = mergeURL(getQuanziApiChange(), "/album/babygrowthlog/delete/%s/%s?id=%s&mid=%s&sign=%s",uid,pid,id,DeviceManager.getInstance().getMID(),getSign());
        delete(url,null,modelBackInter);
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters. Any exception,
     * such as a null text, yields null. The key exchange uses it to build clientSign.
     */
    public static String sha256Hex(String text)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = md.digest(text.getBytes("UTF-8"));

            // Each of the 32 digest bytes contributes exactly two characters, giving 64 in total.
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
            {
                String temp = Integer.toHexString(b & 0xFF); // 转为16进制
                if (temp.length() == 1)
                {
                    sb.append('0'); // 这一步是为了补零，如果不补零这里传下来的就不是64个长度字符串了
                }
                sb.append(temp);
            }
            return sb.toString().toLowerCase();

        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Uppercase counterpart to the hex loop in sha256Hex. Each byte becomes two digits and
     * negative bytes print unsigned, so {0x0A, -1} gives 0AFF.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Resolves the DES key in two stages: a stored 8-byte key is reused at once, otherwise a new
     * key is requested from the server. Any exception from the local step is swallowed, so a
     * failing store falls through to the network request.
     */
    public void getDesKey(AppContext appContext, ModelBackInter modelBackInter){
        // 尝试复用未过期的本地密钥
        try {
            byte[] localKey = SecureKeyManager.getInstance(appContext).loadDesKeyBytes();
            // 8 bytes is the DES key length. Any other length, or null, counts as no usable local
            // key.
            if (localKey != null && localKey.length == 8) {
                // The key reaches CryptManager as Base64 without line breaks, the same form
                // saveDesKeyToLocal stores.
                String b64=Base64.encodeToString(localKey, Base64.NO_WRAP);
                Log.i("SecureKeyManager","使用未过期的本地 DES Key");
                CryptManager.getSharedInstance().updateDesKey(b64);
                // success receives the literal local instead of a server response, so handlers
                // that parse the text must allow for it.
                modelBackInter.success("local");
                return;
            }
        } catch (Exception ignore) {}
        // mid, sign, clientid and version are in the template, and mergeURL still appends the
        // shared parameters.
        String url=mergeURL(getQuanziApiChange(),"/api/v1/device/keys/getdeskey?mid=%s&sign=%s&clientid=%s&version=%s",DeviceManager.getInstance().getMID(),getSign(),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());
        Log.i("SecureKeyManager url",url);
        try {
            String publicKeyBase64 = SecureKeyManager.getInstance(appContext).getPublicKeyBase64();
            // When the first read yields nothing, the manager is fetched again and read once more
            // before continuing.
            if (publicKeyBase64 == null || publicKeyBase64.isEmpty()) {
                SecureKeyManager.getInstance(appContext);
                publicKeyBase64 = SecureKeyManager.getInstance(appContext).getPublicKeyBase64();
            }
            // clientSign is the SHA-256 hex of the public key text immediately followed by a fixed
            // suffix, with no separator.
            String clientSign = sha256Hex(publicKeyBase64 + "ReplaceThisWithStrongSecret");
            HashMap<String,String> postMaps=new HashMap<>();
            postMaps.put("publicKey", publicKeyBase64);
            postMaps.put("clientSign",clientSign);
            Gson gson = new Gson();
          // The key is installed only inside this callback, so callers should act on its success
          // or error rather than on getDesKey returning.
          postJson(url,gson.toJson(postMaps), new ModelBackInter() {
            @Override
            public void success(String s) {
                try {
                    // Parsing goes through appContext.fromJson, and only code 0 counts as success.
                    KeyResponseModel resp = appContext.fromJson(s, KeyResponseModel.class);
                    if (resp != null && resp.getCode() == 0) {
                        // The response nests both the encrypted key and its keyId under data.
                        String encryptedDesKey = resp.getData().getData();
                        String keyId = resp.getData().getKeyId();
                        // The server's answer is decrypted with SecureKeyManager's private key,
                        // the counterpart of the public key sent in the request.
                        byte[] desBytes = SecureKeyManager.getInstance(appContext).decryptByPrivateKey(encryptedDesKey);
                        Log.d("SecureKeyManager", "getDesKey length "+desBytes.length);
                        // A result that is not exactly 8 bytes is rejected before CryptManager is
                        // touched.
                        if (desBytes == null || desBytes.length != 8) {
                            modelBackInter.error("decrypt deskey failed");
                            return;
                        }
                        String b64 = Base64.encodeToString(desBytes, Base64.NO_WRAP);
                        // The key is installed before it is persisted and before success runs, so
                        // the caller's success handler already sees the new key.
                        CryptManager.getSharedInstance().updateDesKey(b64);
                        // 保存到本地持久化，便于下次复用
                        saveDesKeyToLocal(desBytes, keyId);
                        modelBackInter.success(s);
                    } else {
                        // Non-zero codes end with this fixed message; the response text is not
                        // passed on.
                        modelBackInter.error("code1 error");
                    }
                } catch (Exception e) {
                    // Any failure while parsing or decrypting ends in error with the exception
                    // message.
                    modelBackInter.error("parse error: " + e.getMessage());
                }
            }
            @Override
            public void error(String s) {
                modelBackInter.error(s);
            }
        });
        } catch (Exception e) {
            // Failures before the request is sent, such as reading the public key, end here.
            modelBackInter.error("init error: " + e.getMessage());
        }

    }
    // 按本地保存的 keyId 向服务端查询 DES Key
    public void queryDesKey(AppContext appContext, ModelBackInter modelBackInter){

        // Asks the server for the key stored under the saved keyId. It can only succeed after an
        // earlier exchange has saved des_key_id through saveDesKeyToLocal.
        String url=mergeURL(getQuanziApiChange(),"/api/v1/device/keys/querykey?mid=%s&sign=%s&clientid=%s&version=%s",DeviceManager.getInstance().getMID(),getSign(),DeviceManager.getInstance().getCilentID(),DeviceManager.getInstance().getAppVersionName());

        try {
            String keyId = SharedPreUtil.getInstance().getValByKeyFromShared("des_key_id");
            // A missing saved id or public key stops with an error before any request. Unlike
            // getDesKey, there is no local reuse and no second read of the public key.
            if (keyId == null || keyId.isEmpty()) {
                modelBackInter.error("keyId missing");
                return;
            }
            String publicKeyBase64 = SecureKeyManager.getInstance(appContext).getPublicKeyBase64();
            if (publicKeyBase64 == null || publicKeyBase64.isEmpty()) {
                modelBackInter.error("publicKey missing");
                return;
            }

            // Here the signed text is keyId, then the public key, then the suffix, joined with no
            // separators.
            String clientSign = sha256Hex(keyId + publicKeyBase64 + "ReplaceThisWithStrongSecret");

            HashMap<String, String> postMaps = new HashMap<>();
            postMaps.put("keyId", keyId);
            postMaps.put("publicKey", publicKeyBase64);
            postMaps.put("clientSign", clientSign);

            Gson gson = new Gson();
            postJson(url, gson.toJson(postMaps), new ModelBackInter() {
                @Override
                public void success(String s) {
                    try {
                        // Parsed as KeyQueryResponse. No keyId is read from the response; the
                        // saved one is reused.
                        KeyQueryResponse resp = appContext.fromJson(s, KeyQueryResponse.class);
                        if (resp != null && resp.getCode() == 0) {
                            String encryptedDesKey = resp.getData().getData();
                            byte[] desBytes = SecureKeyManager.getInstance(appContext).decryptByPrivateKey(encryptedDesKey);
                            Log.d("SecureKeyManager", "queryDesKey length "+desBytes.length);
                            if (desBytes == null || desBytes.length != 8) {
                                modelBackInter.error("decrypt deskey failed");
                                return;
                            }
                            String b64 = Base64.encodeToString(desBytes, Base64.NO_WRAP);
                            // Saving under the same keyId afterwards also rewrites des_key_time
                            // with the current milliseconds.
                            CryptManager.getSharedInstance().updateDesKey(b64);
                            // 保存到本地持久化，便于下次复用
                            saveDesKeyToLocal(desBytes, keyId);
                            modelBackInter.success(s);
                        } else {
                            modelBackInter.error("code2 error");
                        }
                    } catch (Exception e) {
                        modelBackInter.error("parse error: " + e.getMessage());
                    }
                }
                @Override
                public void error(String s) {
                    modelBackInter.error(s);
                }
            });
        } catch (Exception e) {
            modelBackInter.error("init error: " + e.getMessage());
        }
    }

    /**
     * Writes three entries: the key id, the key as no-wrap Base64 (8 bytes give 12 characters
     * ending in one '='), and System.currentTimeMillis() as decimal text.
     */
    private void saveDesKeyToLocal(byte[] desKeyBytes, String keyId) {
        SharedPreUtil.getInstance().saveToSharedSmall("des_key_id", keyId);
        SharedPreUtil.getInstance().saveToSharedSmall("des_key_value",Base64.encodeToString(desKeyBytes, Base64.NO_WRAP));
        SharedPreUtil.getInstance().saveToSharedSmall("des_key_time",String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 1000 × 60 × 30 = 1,800,000 milliseconds.
     */
    private static final long DES_KEY_EXPIRE_MS = 1000L * 60 * 30; // 30分钟过期
}
