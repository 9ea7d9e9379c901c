/*
 * Keeps the app's user settings, cached server data, flags and counters as strings in one private
 * SharedPreferences file named "user", reached through a lazily created shared instance. Nearly
 * every accessor passes to saveToSharedSmall, which writes and commits one key, or to
 * getValByKeyFromShared, which reads one key and yields the empty string when it is absent. The
 * Context that opens the file is a static field, so setContext or the one-argument constructor
 * must have run on some instance before the first read or write, and that Context is then seen by
 * every instance. Several differently named setters write the same key, so pairs such as
 * setDefaultId and setDeviceDefault are interchangeable. A few methods add logic on top: counters
 * that parse and increment their stored text, a wording preference stored as "1" or "0", and a
 * baby-sex getter with a "0" fallback.
 */
package com.jaldera.womanhelper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.URLManager;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class SharedPreUtil {
	
	/**
	 * Static, so a Context supplied through any instance or the one-argument constructor serves
	 * all instances, including the one getInstance returns. While it is still null, every read or
	 * write throws NullPointerException at the getSharedPreferences call.
	 */
	private static Context					context;
	
	/**
	 * The instance handed out by getInstance. It is public, so code outside this class can also
	 * read it or overwrite it.
	 */
	public static SharedPreUtil				sharedPreUtil;

	/**
	 * Builds the shared instance on first use with the no-argument constructor, testing the field
	 * before and after taking the class lock so the lock is only taken while it is still null. The
	 * instance gets no Context here; one must be supplied separately.
	 */
	public static SharedPreUtil getInstance(){
		if(sharedPreUtil==null){
			synchronized (SharedPreUtil.class) {
				if(sharedPreUtil==null){
					sharedPreUtil = new SharedPreUtil();
				}
			}
		}
		return sharedPreUtil;
	}
	
	/**
	 * Leaves the static context untouched, so an instance built this way can only use the file
	 * once a Context has been supplied elsewhere.
	 */
	public SharedPreUtil(){
		
	}
	
	/**
	 * Besides building an instance, this replaces the Context used by every instance, because the
	 * field is static.
	 */
	public SharedPreUtil(Context c){
		context = c;
	}
	
	public void setContext(Context c){
		// Swaps the Context for all instances at once; whichever caller sets it last wins.
		context = c;
	}
	
	/**
	 * Copies only the first map of the list into the file, one string entry per key, and ignores
	 * any later maps. Entries whose key or value is null are skipped rather than written. Example:
	 * [{usid=7, token=null}, {x=1}] stores just usid=7.
	 */
	public void saveToShared(List<Map<String, String>> list){
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (list != null && list.size() > 0) {
			Map<String, String> map = list.get(0);
			for (Map.Entry<String, String> entry : map.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if(key != null && value != null)
					editor.putString(key, value);
			}
		}
		// Reached even for a null or empty list, in which case nothing was put and the file is
		// left as it was. commit writes synchronously on the calling thread, and its boolean
		// result is not checked.
		editor.commit();
	}
	
	/**
	 * Opens the file and commits one key per call, so a sequence of setters means one synchronous
	 * write each. Every typed setter below reaches this method, either directly or through
	 * getInstance. Under the Android editor contract, a null value removes the key, so it later
	 * reads back as empty.
	 */
	public void saveToSharedSmall(String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * A key that was never written comes back as the empty string, not null, so callers test for
	 * emptiness. Every getter in the class reads through this method.
	 */
	public String getValByKeyFromShared(String key){
		SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}
	
	/**
	 * 用户默认ID
	 */
	public String getDefaultId(){
		// Reads DeviceDefault, the same key returned by getDeviceDefault and written by both
		// setDefaultId and setDeviceDefault.
		return getValByKeyFromShared("DeviceDefault");
	}
	
	/**
	 * 获取url
	 */
	public String getApiUrl(){
		return getValByKeyFromShared("ApiUrl");
	}
	
	/**
	 * 存入url
	 */
	public void setApiUrl(String value){
		saveToSharedSmall("ApiUrl", value);
	}
	
	/**
	 * 获取android_api_change
	 */
	public String getApiChange(){
		return getValByKeyFromShared("ApiChange");
	}
	
	/**
	 * 保存android_api_change
	 */
	public void saveApiChange(String value){
		// ApiChange and QuanziApiChange are separate keys, so each flag is stored and read
		// independently.
		saveToSharedSmall("ApiChange", value);
	}
	
	/**
	 * 获取api_type
	 */
	public String getQuanziApiChange(){
		return getValByKeyFromShared("QuanziApiChange");
	}
	
	/**
	 * 保存api_type
	 */
	public void saveQuanziApiChange(String value){
		saveToSharedSmall("QuanziApiChange", value);
	}

	//获取feedback
	public String getFeedBack(){
		return getValByKeyFromShared("feedBack");
	}
	
	//保存feedback
	public void saveFeedBack(String value){
		saveToSharedSmall("feedBack", value);
	}
	
	public void setConfigJson(String value){
		// configJson is a key of its own, apart from AllConfigJson and ApiConfig further down, so
		// overwriting one leaves the others intact.
		saveToSharedSmall("configJson", value);
	}
	
	public String getConfigJson(){
		return getValByKeyFromShared("configJson");
	}
	
	public String getUsid(){
		return getValByKeyFromShared("usid");
	}
	
	public void setUsid(String value){
		saveToSharedSmall("usid", value);
	}
	
	public String getToken(){
		return getValByKeyFromShared("token");
	}
	
	public void setToken(String value){
		saveToSharedSmall("token", value);
	}
	
	public String getLoginPhone(){
		// loginPhone is written both by setLoginPhone and by setPhone.
		return getValByKeyFromShared("loginPhone");
	}
	
	public void setLoginPhone(String value){
		saveToSharedSmall("loginPhone", value);
	}
	
	public String getLoginPw(){
		// setLoginPw and setPw both store the result of URLManager.sha256Hex, so this returns that
		// digest text, or the empty string if nothing was saved.
		return getValByKeyFromShared("loginPw");
	}
	
	// Only the password's SHA-256 is kept, never the password itself.
	public void setLoginPw(String value){
		saveToSharedSmall("loginPw", URLManager.sha256Hex(value));
	}
	
	public String getSpecialTime(){
		return getValByKeyFromShared("specialTime");
	}
	
	public void setSpecialTime(String value){
		saveToSharedSmall("specialTime", value);
	}
	
	//存入首页开屏页转向位置
	public void setAdKaiPingTurnPosition(String position){
		saveToSharedSmall("AdKaiPingTurnPosition", position);
	}
	
	//获取首页开屏页转向位置
	public String getAdKaiPingTurnPosition(){
		return getValByKeyFromShared("AdKaiPingTurnPosition");
	}	
	
	//vip历史
	public void setVipRecord(String json){
		saveToSharedSmall("vipRecord", json);
	}
	
	public String getVipRecord(){
		return  getValByKeyFromShared("vipRecord");
	}
	
	//全部配置静态数据
	public void setAllConfigJson(String json){
		saveToSharedSmall("AllConfigJson", json);
	}
	
	public String getAllConfigJson(){
		return  getValByKeyFromShared("AllConfigJson");
	}
	
	//app打开的次数(每次加1)
	public void setAppOpenCount(String count){
		// Stores whatever count text the caller passes. Nothing in this class increments it,
		// unlike the floating-layer counters further down.
		saveToSharedSmall("AppOpenCount", count);
	}
	
	public String getAppOpenCount(){
		return  getValByKeyFromShared("AppOpenCount");
	}
	
	//默认成员id
	public void setDeviceDefault(String id){
		// Same key as setDefaultId, and read back by both getDeviceDefault and getDefaultId.
		saveToSharedSmall("DeviceDefault", id);
	}
	
	public String getDeviceDefault(){
		return  getValByKeyFromShared("DeviceDefault");
	}
	
	//经期默认天数
	public void setMenstruationCycle(String day){
		// MenstruationCycle is a different key from menstruation_cycle, which is used by
		// saveMenstruationCycle and getMenstruationCycle2. A value saved through one pair is not
		// visible through the other.
		saveToSharedSmall("MenstruationCycle", day);
	}
	
	public String getMenstruationCycle(){
		return  getValByKeyFromShared("MenstruationCycle");
	}

	//经期, 提示化屏问题
	public void setMenstruationDay(String day){
		saveToSharedSmall("MenstruationDay", day);
	}
	
	public String getMenstruationDay(){
		return  getValByKeyFromShared("MenstruationDay");
	}

	/** 月经文案风格，true: 学术(月经来了/走了); false: 口语(大姨妈来/走了) */
	public boolean isMensWordingFormal(){
		String v = getValByKeyFromShared("mens_wording_formal");
		// An absent key reads as the empty string and counts as formal, so a user who never chose
		// gets the formal wording.
		if (v == null || v.length() == 0) return true; // default formal
		// Once a value is stored, only "1" means formal. "0" or any other text selects the casual
		// wording.
		return "1".equals(v);
	}

	public void setMensWordingFormal(boolean formal){
		// Stores the boolean as "1" or "0" so that isMensWordingFormal can read it back through
		// the string-only helpers.
		saveToSharedSmall("mens_wording_formal", formal ? "1" : "0");
	}

	/** 返回"月经来了"或"大姨妈来了"，由用户偏好决定 */
	public String getMensSwitchHereText(android.content.Context ctx){
		// Without a Context no resource can be loaded, so a fixed formal literal is returned
		// whatever the stored preference. With a Context, the preference chooses between the
		// formal and casual string resources.
		if (ctx == null) return "月经来了";
		return isMensWordingFormal()
			? ctx.getString(R.string.mens_switch_here)
			: ctx.getString(R.string.mens_switch_here_casual);
	}

	/** 返回"月经走了"或"大姨妈走了"，由用户偏好决定 */
	public String getMensSwitchGoneText(android.content.Context ctx){
		// Mirrors getMensSwitchHereText. A null Context gives the fixed formal literal; otherwise
		// the stored preference picks mens_switch_gone or mens_switch_gone_casual.
		if (ctx == null) return "月经走了";
		return isMensWordingFormal()
			? ctx.getString(R.string.mens_switch_gone)
			: ctx.getString(R.string.mens_switch_gone_casual);
	}

	//获取用户的性别
	public String getUserSex(){
		return getValByKeyFromShared("UserSex");
	}
	
	//获取预产期
	public String getPre(){
		// preg_date is written by savePre, savePreStr and setPre. Only savePre formats a Date; the
		// other two store the caller's text unchanged.
		return getValByKeyFromShared("preg_date");
	}

	public void setPregUserStatus(String status){
		// Goes through getInstance rather than this. The Context is static, so both routes write
		// the same file and the effect is the same as calling saveToSharedSmall directly.
		SharedPreUtil.getInstance().saveToSharedSmall("preg_status", status);
	}
	
	public String getPreUserStatus(){
		return getValByKeyFromShared("preg_status");
	}
	
	//存入首页中插页转向位置
	public void setMiddleAdTurnJson(String json){
		saveToSharedSmall("MiddleAdTurnJson", json);
	}
	
	//获取首页中插页转向位置
	public String getMiddleAdTurnJson(){
		return getValByKeyFromShared("MiddleAdTurnJson");
	}	
	
	//存入自社区广告地址
	public void setAdComSelfUrl(String url){
		saveToSharedSmall("AdComSelfUrl", url);
	}
	
	//获取自社区广告地址
	public String getAdComSelfUrl(){
		return getValByKeyFromShared("AdComSelfUrl");
	}	
	
	//存入自社区广告json
	public void setAdSelfComJson(String json){
		// The stored key is AdSelfComJsonNew, whose spelling differs from the method name.
		// getAdSelfComJson reads that same key.
		saveToSharedSmall("AdSelfComJsonNew", json);
	}
	
	//获取自社区广告json
	public String getAdSelfComJson(){
		return getValByKeyFromShared("AdSelfComJsonNew");
	}
	
	//存入自社区广告json时间
	public void setAdSelfComJsonTime(String time){
		// The time is stored as the caller's text, with no parsing or formatting here.
		saveToSharedSmall("AdSelfComJsonTime", time);
	}
	
	//获取自社区广告json时间
	public String getAdSelfComJsonTime(){
		return getValByKeyFromShared("AdSelfComJsonTime");
	}	
	
	//存入计算宫缩时间段数据缓存
	public void setToolContractionData(String data){
		saveToSharedSmall("ToolContractionData", data);
	}
	
	//获取计算宫缩时间段数据缓存
	public String getToolContractionData(){
		return getValByKeyFromShared("ToolContractionData");
	}
	
	public void setDefaultId(String id) {
		// Writes the same DeviceDefault key as setDeviceDefault.
		saveToSharedSmall("DeviceDefault", id);
	}
	
	public void setDeviceToken(String deviceToken) {
		saveToSharedSmall("DeviceToken", deviceToken);
	}
	
	public String getDeviceToken() {
		return getValByKeyFromShared("DeviceToken");
	}
	
	//每日统计
	public void setEverydayAnalyticTime(String time){
		saveToSharedSmall("EverydayAnalyticTime", time);
	}
	
	//每日统计
	public String getEverydayAnalyticTime(){
		return getValByKeyFromShared("EverydayAnalyticTime");
	}
	
	//购物车
	public void setShopBuyAnalytic(String shopData){
		saveToSharedSmall("ShopBuyAnalytic", shopData);
	}
	
	//购物车
	public String getShopBuyAnalytic(){
		return getValByKeyFromShared("ShopBuyAnalytic");
	}
	
	public void savePre(Date date) {
		// Converts the Date with StringUtils.getYyyyMmDdFromDate before storing, so getPre returns
		// that text rather than a Date.
		saveToSharedSmall("preg_date",StringUtils.getYyyyMmDdFromDate(date));
	}

	public void savePreStr(String string) {
		// Behaves exactly like setPre: the string goes under preg_date as given.
		saveToSharedSmall("preg_date",string);
	}

	public void setPre(String pre) {
		saveToSharedSmall("preg_date", pre);
	}
	
	public void setOvuTime(String ovuTime){
		saveToSharedSmall("OvuTime", ovuTime);
	}
	
	public String getOvuTime(){
		return getValByKeyFromShared("OvuTime");
	}
	
	/**
	 * 保存经期
	 */
	public void saveMenstruationCycle(String day) {
		// Uses menstruation_cycle, not the MenstruationCycle key behind setMenstruationCycle.
		// getMenstruationCycle2 is the matching reader.
		saveToSharedSmall("menstruation_cycle",day);
	}
	
	public String getMenstruationCycle2() {
		return getValByKeyFromShared("menstruation_cycle");
	}
	
	public void saveMenstruationDays(String days) {
		saveToSharedSmall("menstruation_days",days);
	}
	
	public void setMenstruationTime(Date time) {
		// Shares menstruation_time with setMenstruationTimeStr. This one formats the Date first,
		// so getMenstruationTime returns text either way.
		saveToSharedSmall("menstruation_time",StringUtils.getYyyyMmDdFromDate(time));
	}
	
	public void setMenstruationTimeStr(String time) {
		saveToSharedSmall("menstruation_time",time);
	}
	
	public String getMenstruationTime() {
		return getValByKeyFromShared("menstruation_time");
	}
	
	public void setBabySex(String babySex){
		// Routed through getInstance, which writes the same file as a direct call because the
		// Context is static.
		SharedPreUtil.getInstance().saveToSharedSmall("baby_sex", babySex);
	}
	
	public String getBabySex(){
		// A missing value is reported as "0" instead of the empty string, so callers always
		// receive some text. The key is read twice, once to test and once to return. Example:
		// never set gives "0"; a stored "1" gives "1".
		if(getValByKeyFromShared("baby_sex").equals("")){
			return "0";
		}
		return getValByKeyFromShared("baby_sex");
	}
	
	public void setUserMarks(String marks){
		saveToSharedSmall("UserMarks", marks);
	}
	
	public String getUserMarks(){
		return getValByKeyFromShared("UserMarks");
	}
	
	public void setUserBindPhone(String phone){
		saveToSharedSmall("UserBindPhone", phone);
	}
	
	public String getUserBindPhone(){
		return getValByKeyFromShared("UserBindPhone");
	}
	
	//获取更多配置
	public String getApiConfig(){
		return getValByKeyFromShared("ApiConfig");
	}
	
	//存入更多配置
	public void setApiConfig(String value){
		saveToSharedSmall("ApiConfig", value);
	}
	
	//获取七牛
	public String getApiQiNiu(){
		return getValByKeyFromShared("ApiQiNiu");
	}
	
	//存入七牛
	public void setApiQiNiu(String value){
		saveToSharedSmall("ApiQiNiu", value);
	}
	
	//保存宝宝身高,体重的URL
	public void setBabyHeightWeightApi(String url){
		saveToSharedSmall("BabyHeightWeightApi", url);
	}
	
	//获取宝宝身高,体重的URL
	public String getBabyHeightWeightApi(){
		return getValByKeyFromShared("BabyHeightWeightApi");
	}
	//获取视频大小限制
	public String getVideoLimit(){
		return getValByKeyFromShared("videoLimitMB");
	}
	
	//保存视频大小限制
	public void saveVideoLimit(int size){
		// The int is stored as its decimal text, so 20 becomes "20". getVideoLimit hands back a
		// String that the caller has to parse.
		saveToSharedSmall("videoLimitMB", size+"");
	}
	
	public void setPhone(String phone){
		// Writes the same loginPhone key as setLoginPhone, going through getInstance.
		SharedPreUtil.getInstance().saveToSharedSmall("loginPhone", phone);
	}
	
	public void setPw(String pw){
		// Hashes the same way as setLoginPw and overwrites the same loginPw key, so the two
		// setters are interchangeable.
		SharedPreUtil.getInstance().saveToSharedSmall("loginPw", URLManager.sha256Hex(pw));
	}
	
	//保存定位
	public void setAddress(String address){
		saveToSharedSmall("address", address);
	}
	
	//获取定位
	public String getAddress(){
		return getValByKeyFromShared("address");
	}
	
	//保存马上经期
	public void setIsMenses(String ismenses){
		saveToSharedSmall("ismenses", ismenses);
	}
	
	//获取马上经期
	public String getIsMenses(){
		return getValByKeyFromShared("ismenses");
	}
	
	//保存经期开始时间 
	public void setMensStartTime(String time){
		saveToSharedSmall("mensStartTime", time);
	}
	
	//获取经期开始时间
	public String getMensStartTime(){
		return getValByKeyFromShared("mensStartTime");
	}
	
	//保存奶粉试用是否开启
	public void setHomeProductControl(int homeProductControl){
		// Integer flags like this one are stored as decimal text, so getHomeProductControl returns
		// "1" for 1 and the empty string if never set.
		saveToSharedSmall("homeProductControl", homeProductControl+"");
	}
	
	//获取奶粉试用是否开启
	public String getHomeProductControl(){
		return getValByKeyFromShared("homeProductControl");
	}
	
	//保存商城是否开启
	public void setShopControl(int homeProductControl){
		// The parameter is named homeProductControl, but only the key decides what is written:
		// here shopControl.
		saveToSharedSmall("shopControl", homeProductControl+"");
	}
	
	//获取商城是否开启
	public String getShopControl(){
		return getValByKeyFromShared("shopControl");
	}
	
	//保存类目跳转到
	public void setCateJump(int homeProductControl){
		// Stores the int as text under cateJump; setCateJumpMore uses the separate key
		// cateJumpMore.
		saveToSharedSmall("cateJump", homeProductControl+"");
	}
	
	//获取类目跳转到
	public String getCateJump(){
		return getValByKeyFromShared("cateJump");
	}
	
	//保存类目跳转到标题
	public void setCateJumpTitle(String title){
		saveToSharedSmall("cateJumpTitle", title);
	}
	
	//获取类目跳转到标题
	public String getCateJumpTitle(){
		return getValByKeyFromShared("cateJumpTitle");
	}
	
	//保存类目跳转到更多
	public void setCateJumpMore(int homeProductControl){
		saveToSharedSmall("cateJumpMore", homeProductControl+"");
	}
	
	//获取类目跳转到更多
	public String getCateJumpMore(){
		return getValByKeyFromShared("cateJumpMore");
	}
	
	//保存红包领取页面开启的类型
	public void setCouponsType(int couponsType){
		saveToSharedSmall("couponsType", couponsType+"");
	}
	
	//获取红包领取页面开启的类型
	public String getCouponsType(){
		return getValByKeyFromShared("couponsType");
	}
	
	//保存商城客服电话
	public void setShopKefuPhone(String shopKefuPhone){
		saveToSharedSmall("shopKefuPhone", shopKefuPhone);
	}
	
	//获取商城客服电话
	public String getShopKefuPhone(){
		return getValByKeyFromShared("shopKefuPhone");
	}
	
	//保存浮层广告json
	public void setFucengJson(String fucengJson){
		saveToSharedSmall("fucengJson", fucengJson);
	}
	
	//获取浮层json
	public String getFucengJson(){
		return getValByKeyFromShared("fucengJson");
	}
	
	//保存天
	public void setFucengDayTime(String fucengDayTime){
		saveToSharedSmall("fucengDayTime", fucengDayTime);
	}
	
	//获取天
	public String getFucengDayTime(){
		return getValByKeyFromShared("fucengDayTime");
	}
	
	//保存次数
	public void setFucengPopCount(){
		// Increments a stored counter: an empty value starts it at "1", and anything else is
		// parsed and raised by one. Example: "2" becomes "3", and after a reset "0" becomes "1".
		String fucengPopCount = getValByKeyFromShared("fucengPopCount");
		if(StringUtils.isEmpty(fucengPopCount)){
			saveToSharedSmall("fucengPopCount", "1");
		}else{
			// Text that is not a decimal int makes Integer.parseInt throw NumberFormatException,
			// and the counter then stays unchanged. A stored Integer.MAX_VALUE wraps to a negative
			// number when one is added.
			int v = Integer.parseInt(fucengPopCount)+1;
			saveToSharedSmall("fucengPopCount", v+"");
		}
	}
	
	//获取次数
	public String getFucengPopCount(){
		return getValByKeyFromShared("fucengPopCount");
	}
	
	//重置次数
	public void setFucengPopCountReset(){
		// Writes "0" rather than clearing the key, so the next setFucengPopCount call goes through
		// parseInt and gives "1".
		saveToSharedSmall("fucengPopCount", "0");
	}
	
	//保存是否点击
	public void setFucengIsClick(){
		// Takes no argument; it can only mark the flag as "1".
		saveToSharedSmall("fucengIsClick", "1");
	}
	
	//获取是否点击
	public String getFucengIsClick(){
		return getValByKeyFromShared("fucengIsClick");
	}
	
	//重置是否点击
	public void setFucengIsClickReset(){
		// Writes the empty string rather than "0", so after a reset getFucengIsClick looks the
		// same as never clicked.
		saveToSharedSmall("fucengIsClick", "");
	}
	
	//保存浮层版本
	public void setFucengVersion(String fucengVersion){
		saveToSharedSmall("fucengVersion", fucengVersion);
	}
	
	//获取浮层版本
	public String getFucengVersion(){
		return getValByKeyFromShared("fucengVersion");
	}

	//保存Appdesc
	public void setAppDesc(String desc){
		saveToSharedSmall("appDesc", desc);
	}
	
	//获取appdesc
	public String getAppDesc(){
		return getValByKeyFromShared("appDesc");
	}
	
	//保存缓存图拿
	public void setTabShopImage(int TabShopImage){
		saveToSharedSmall("tabShopImage", TabShopImage+"");
	}
	
	//获取缓存图片
	public String getTabShopImage(){
		return getValByKeyFromShared("tabShopImage");
	}
	
	//保存TabShopImageClickTime
	public void setTabShopImageClickTime(String TabShopImageClickTime){
		saveToSharedSmall("TabShopImageClickTime", TabShopImageClickTime);
	}
	
	//获取TabShopImageClickTime
	public String getTabShopImageClickTime(){
		return getValByKeyFromShared("TabShopImageClickTime");
	}
	
	//保存专题详情页广告
	public void setAdTopicDetail(String adTopicDetail){
		saveToSharedSmall("adTopicDetail", adTopicDetail);
	}
	
	//获取专题详情页广告
	public String getAdTopicDetail(){
		return getValByKeyFromShared("adTopicDetail");
	}
	
	//保存配置更新时间字段
	public void setConfigUpdateTime(String ConfigUpdateTime){
		saveToSharedSmall("ConfigUpdateTime", ConfigUpdateTime);
	}
	
	//获取配置更新时间字段
	public String getConfigUpdateTime(){
		return getValByKeyFromShared("ConfigUpdateTime");
	}
	
	//日记详情页
	public void setDiary(String Diary){
		saveToSharedSmall("diary", Diary);
	}
	
	//获取日记详情页
	public String getDiary(){
		return getValByKeyFromShared("diary");
	}

	//设置宝宝ID
	public void setBabyDefaultId(String id){
		saveToSharedSmall("babyDefaultId", id);
	}
	
	//获取宝宝ID
	public String getBabyDefaultId(){
		return getValByKeyFromShared("babyDefaultId");
	}
	
	//宝宝默认头像
	public void setBabyDefaultImage(String image){
		saveToSharedSmall("BabyDefaultImage", image);
	}
	
	//获取宝宝默认头像
	public String getBabyDefaultImage(){
		return getValByKeyFromShared("BabyDefaultImage");
	}
	
	//保存宝宝日记天数
	public void setDiaryDays(String diaryDays){
		saveToSharedSmall("diaryDays", diaryDays);
	}
	
	//获取宝宝日记天数
	public String getDiaryDays(){
		return getValByKeyFromShared("diaryDays");
	}
	//保存宝宝日记页
	public void setDiaryDate(String diaryDate){
		saveToSharedSmall("diaryDate", diaryDate);
	}
	
	//获取宝宝日记页
	public String getDiaryDate(){
		return getValByKeyFromShared("diaryDate");
	}
	
	//保存用户的会员记录
	public void setUserVipRecord(String userVipRecord){
		saveToSharedSmall("userVipRecord", userVipRecord);
	}
	
	//获取用户的会员记录
	public String getUserVipRecord(){
		return getValByKeyFromShared("userVipRecord");
	}
	
	//保存用户修改头像
	public void setUserHeadImage(String headImage){
		saveToSharedSmall("userHeadImage", headImage);
	}
	
	//获取用户修改头像
	public String getUserHeadImage(){
		return getValByKeyFromShared("userHeadImage");
	}
	
	//保存用户修改名字
	public void setUserName(String userName){
		saveToSharedSmall("userName", userName);
	}
	
	//获取用户修改名字
	public String getUserName(){
		return getValByKeyFromShared("userName");
	}
	
	//保存特殊上传功能是否打开该页面
	public void setSpecialIsUpload(String specialIsUpload){
		saveToSharedSmall("SpecialIsUpload", specialIsUpload);
	}
	
	//获取特殊上传功能是否打开该页面
	public String getSpecialIsUpload(){
		return getValByKeyFromShared("SpecialIsUpload");
	}
	
	//存入特殊上传图片Json
	public void setSpecialUploadImageListJson(String specialUploadImageListJson){
		saveToSharedSmall("SpecialUploadImageListJson", specialUploadImageListJson);
	}
	
	//获取特殊上传图片Json
	public String getSpecialUploadImageListJson(){
		return getValByKeyFromShared("SpecialUploadImageListJson");
	}
	
	//存入特殊上传标题
	public void setSpecialUploadTitle(String specialUploadTitle){
		saveToSharedSmall("SpecialUploadTitle", specialUploadTitle);
	}
	
	//获取特殊上传标题
	public String getSpecialUploadTitle(){
		return getValByKeyFromShared("SpecialUploadTitle");
	}
	
	//存入特殊上传内容
	public void setSpecialUploadContent(String specialUploadContent){
		saveToSharedSmall("SpecialUploadContent", specialUploadContent);
	}
	
	//获取特殊上传内容
	public String getSpecialUploadContent(){
		return getValByKeyFromShared("SpecialUploadContent");
	}
	
	//存入特殊上传类型id
	public void setSpecialUploadCateId(String SpecialUploadCateId){
		saveToSharedSmall("SpecialUploadCateId", SpecialUploadCateId);
	}
	
	//获取特殊上传类型id
	public String getSpecialUploadCateId(){
		return getValByKeyFromShared("SpecialUploadCateId");
	}
	
	//存入特殊上传类型id名字
	public void setSpecialUploadCateName(String specialUploadCateName){
		saveToSharedSmall("SpecialUploadCateName", specialUploadCateName);
	}
	
	//获取特殊上传类型id名字
	public String getSpecialUploadCateName(){
		return getValByKeyFromShared("SpecialUploadCateName");
	}
	
	//存入透视功能分享给老公flag
	public void setSeeFlag(String flag){
		saveToSharedSmall("SeeFlag", flag);
	}
	
	//获取透视功能分享给老公flag
	public String getSeeFlag(){
		return getValByKeyFromShared("SeeFlag");
	}
	
	//保存购物车最新数据显示
	public void setCarNewGoods(String goods){
		saveToSharedSmall("CarNewGoods", goods);
	}
	
	//获取购物车最新数据显示
	public String getCarNewGoods(){
		return getValByKeyFromShared("CarNewGoods");
	}
	
	//保存域名相关的开关
	public void setDomainTestSwitch(String DomainTestSwitch){
		saveToSharedSmall("DomainTestSwitch", DomainTestSwitch);
	}
	
	//获取域名相关的开关
	public String getDomainTestSwitch(){
		return getValByKeyFromShared("DomainTestSwitch");
	}

	//存入删除话题ID
	public void setChatDeleteId(String id){
		saveToSharedSmall("ChatDeleteId", id);
	}
	
	//获取删除话题ID
	public String getChatDeleteId(){
		return getValByKeyFromShared("ChatDeleteId");
	}
	
	//存入历史
	public void setMotherSaveMoneyHistory(String json){
		saveToSharedSmall("MotherSaveMoneyHistory", json);
	}
	
	//获取历史
	public String getMotherSaveMoneyHistory(){
		return getValByKeyFromShared("MotherSaveMoneyHistory");
	}
	
	
	//存入快捷记录
	public void setShortCutRecord(String Record){
		saveToSharedSmall("ShortCutRecord", Record);
	}
	
	//获取快捷记录
	public String getShortCutRecord(){
		return getValByKeyFromShared("ShortCutRecord");
	}
	
	//存入活动半首页点击此时
	public void setMotherSaveMoneyFloatHintClickCount(String ClickCount){
		saveToSharedSmall("MotherSaveMoneyFloatHintClickCount", ClickCount);
	}
	
	//获取活动半首页点击此时
	public String getMotherSaveMoneyFloatHintClickCount(){
		return getValByKeyFromShared("MotherSaveMoneyFloatHintClickCount");
	}
	//保存快捷方式记录体重
	public void setWeightRecordTime(String WeightRecordTime){
		saveToSharedSmall("WeightRecordTime", WeightRecordTime);
	}
	
	//获取快捷方式记录体重
	public String getWeightRecordTime(){
		return getValByKeyFromShared("WeightRecordTime");
	}
	
	//保存新人弹窗标志
	public void setNewPersonPop(String NewPersonPop){
		saveToSharedSmall("NewPersonPop", NewPersonPop);
	}
	
	//获取新人弹窗标志
	public String getNewPersonPop(){
		return getValByKeyFromShared("NewPersonPop");
	}
	
	////////////////////////////////新人弹窗信息///////////////////////////////////////// 
	//保存浮层广告json
	public void setFucengJsonNewPerson(String fucengJson){
		// From here through getFucengVersionNewPerson, the floating-layer methods above are
		// repeated under keys ending in NewPerson. The general and new-person pop-ups therefore
		// keep separate counts, click flags and versions.
		saveToSharedSmall("FucengJsonNewPerson", fucengJson);
	}
	
	//获取浮层json
	public String getFucengJsonNewPerson(){
		return getValByKeyFromShared("FucengJsonNewPerson");
	}
	
	//保存天
	public void setFucengDayTimeNewPerson(String fucengDayTime){
		saveToSharedSmall("FucengDayTimeNewPerson", fucengDayTime);
	}
	
	//获取天
	public String getFucengDayTimeNewPerson(){
		return getValByKeyFromShared("FucengDayTimeNewPerson");
	}
	
	//保存次数
	public void setFucengPopCountNewPerson(){
		// Same increment rule as setFucengPopCount, applied to FucengPopCountNewPerson: empty
		// gives "1", otherwise parse and add one.
		String fucengPopCount = getValByKeyFromShared("FucengPopCountNewPerson");
		if(StringUtils.isEmpty(fucengPopCount)){
			saveToSharedSmall("FucengPopCountNewPerson", "1");
		}else{
			int v = Integer.parseInt(fucengPopCount)+1;
			saveToSharedSmall("FucengPopCountNewPerson", v+"");
		}
	}
	
	//获取次数
	public String getFucengPopCountNewPerson(){
		return getValByKeyFromShared("FucengPopCountNewPerson");
	}
	
	//重置次数
	public void setFucengPopCountResetNewPerson(){
		// Resets to "0", so the next increment yields "1".
		saveToSharedSmall("FucengPopCountNewPerson", "0");
	}
	
	//保存是否点击
	public void setFucengIsClickNewPerson(){
		saveToSharedSmall("FucengIsClickNewPerson", "1");
	}
	
	//获取是否点击
	public String getFucengIsClickNewPerson(){
		return getValByKeyFromShared("FucengIsClickNewPerson");
	}
	
	//重置是否点击
	public void setFucengIsClickResetNewPerson(){
		// Clears with the empty string, which reads back the same as never clicked.
		saveToSharedSmall("FucengIsClickNewPerson", "");
	}
	
	//保存浮层版本
	public void setFucengVersionNewPerson(String fucengVersion){
		saveToSharedSmall("FucengVersionNewPerson", fucengVersion);
	}
	
	//获取浮层版本
	public String getFucengVersionNewPerson(){
		return getValByKeyFromShared("FucengVersionNewPerson");
	}
	
	//保存摇一摇弹窗总次数
	public void setSharkFucengCount(String count){
		// The total is stored as the caller's text; unlike the floating-layer counters, it is not
		// incremented here.
		saveToSharedSmall("SharkFucengCount", count);
	}
	
	//获取摇一摇弹窗总次数
	public String getSharkFucengCount(){
		return getValByKeyFromShared("SharkFucengCount");
	}
	
	//保存摇一摇浮层的版本
	public void setSharkFucengVersion(String version){
		saveToSharedSmall("SharkFucengVersion", version);
	}
	
	//获取摇一摇浮层的版本
	public String getSharkFucengVersion(){
		return getValByKeyFromShared("SharkFucengVersion");
	}
	
	//保存摇一摇的时间
	public void setSharkFucengTime(String time){
		saveToSharedSmall("SharkFucengTime", time);
	}
	
	//获取摇一摇的时间
	public String getSharkFucengTime(){
		return getValByKeyFromShared("SharkFucengTime");
	}
	
	//设置用户性别
	public void setUserSex(String sex){
		// Writes UserSex, the key read by getUserSex near the top of the class.
		saveToSharedSmall("UserSex", sex);
	}
	
	//存入自社区广告开屏数据转向
	public void setAdSelfComKaipingTurnPosition(String position){
		saveToSharedSmall("AdSelfComKaipingTurnPosition", position);
	}
	
	//获取自社区广告开屏数据转向
	public String getAdSelfComKaipingTurnPosition(){
		return getValByKeyFromShared("AdSelfComKaipingTurnPosition");
	}
	
	//存入自社区广告数据
	public void setAdSelfComLookJson(String position){
		saveToSharedSmall("AdSelfComLookJson", position);
	}
	
	//获取自社区广告数据
	public String getAdSelfComLookJson(){
		return getValByKeyFromShared("AdSelfComLookJson");
	}
	
	//存入广告插时间
	public void setAdChaTime(String position){
		// The time and the count of inserted ads sit under two separate keys, so each must be
		// saved and read on its own.
		saveToSharedSmall("AdChaTime", position);
	}
	
	//存入广告插次数
	public void setAdChaCount(String position){
		saveToSharedSmall("AdChaCount", position);
	}
	
	//获取广告插时间
	public String getAdChaTime(){
		return getValByKeyFromShared("AdChaTime");
	}
	
	//获取广告插次数
	public String getAdChaCount(){
		return getValByKeyFromShared("AdChaCount");
	}
	
	//首页录入的次数
	public void setHomeRecordHint(String HomeRecordHint){
		// The entry count is stored as text supplied by the caller; nothing here parses or
		// increments it.
		saveToSharedSmall("HomeRecordHint", HomeRecordHint);
	}
	
	//首页录入的次数
	public String getHomeRecordHint(){
		return getValByKeyFromShared("HomeRecordHint");
	}
	
	//首页择记签到弹窗时间
	public void setHomeSignHintTime(String HomeSignHintTime){
		saveToSharedSmall("HomeSignHintTime", HomeSignHintTime);
	}
	
	//首页择记签到弹窗时间
	public String getHomeSignHintTime(){
		return getValByKeyFromShared("HomeSignHintTime");
	}
	
	//保存图片是否上传
	public void setPicIsUpload(String PicIsUpload){
		// The picture-upload fields below mirror the special-upload set above under keys starting
		// with Pic, so the two drafts do not overwrite each other.
		saveToSharedSmall("PicIsUpload", PicIsUpload);
	}
	
	//获取图片是否上传
	public String getPicIsUpload(){
		return getValByKeyFromShared("PicIsUpload");
	}
	
	//存入图片上传图片Json
	public void setPicUploadImageListJson(String specialUploadImageListJson){
		saveToSharedSmall("PicUploadImageListJson", specialUploadImageListJson);
	}
	
	//获取图片上传图片Json
	public String getPicUploadImageListJson(){
		return getValByKeyFromShared("PicUploadImageListJson");
	}
	
	//存入图片上传标题
	public void setPicUploadTitle(String specialUploadTitle){
		saveToSharedSmall("PicUploadTitle", specialUploadTitle);
	}
	
	//获取图片上传标题
	public String getPicUploadTitle(){
		return getValByKeyFromShared("PicUploadTitle");
	}
	
	//存入图片上传内容
	public void setPicUploadContent(String specialUploadContent){
		saveToSharedSmall("PicUploadContent", specialUploadContent);
	}
	
	//获取图片上传内容
	public String getPicUploadContent(){
		return getValByKeyFromShared("PicUploadContent");
	}

	//存入图片上传时间
	public void setPicUploadTime(String specialUploadTime){
		saveToSharedSmall("PicUploadTime", specialUploadTime);
	}
	
	//获取图片上传时间
	public String getPicUploadTime(){
		return getValByKeyFromShared("PicUploadTime");
	}
	
	//存入图片上传可见范围
	public void setPicUploadSeeRange(String specialUploadSeeRange){
		saveToSharedSmall("PicUploadSeeRange", specialUploadSeeRange);
	}
	
	//获取图片上传可见范围
	public String getPicUploadSeeRange(){
		return getValByKeyFromShared("PicUploadSeeRange");
	}
	
	//存入图片上传是否是手机照片,1是，0否
	public void setPicUploadFileType(String PicUploadFileType){
		saveToSharedSmall("PicUploadFileType", PicUploadFileType);
	}
	
	//获取图片上传是否是手机照片,1是，0否
	public String getPicUploadFileType(){
		return getValByKeyFromShared("PicUploadFileType");
	}
	
	//存入个人中心成长轴的小红点,0没小红点，1，有小红点
	public void setMilepostFlagHint(String MilepostFlagHint){
		saveToSharedSmall("MilepostFlagHint", MilepostFlagHint);
	}
	
	//获取个人中心成长轴的小红点,0没小红点，1，有小红点
	public String getMilepostFlagHint(){
		return getValByKeyFromShared("MilepostFlagHint");
	}
	
	//保存亲子绑定邀请界面链接
	public void setRelativeInviteUrl(String RelativeInviteUrl){
		saveToSharedSmall("RelativeInviteUrl", RelativeInviteUrl);
	}
	
	//获取亲子绑定邀请界面链接
	public String getRelativeInviteUrl(){
		return getValByKeyFromShared("RelativeInviteUrl");
	}
	
	//保存亲子绑定邀请界面Logo
	public void setRelativeInviteLogo(String RelativeInviteLogo){
		saveToSharedSmall("RelativeInviteLogo", RelativeInviteLogo);
	}
	
	//获取亲子绑定邀请界面Logo
	public String getRelativeInviteLogo(){
		return getValByKeyFromShared("RelativeInviteLogo");
	}
	
	//保存专题详情页评论页广告
	public void setAdPositionTopicDetailEva(String AdPositionTopicDetailEva){
		saveToSharedSmall("AdPositionTopicDetailEva", AdPositionTopicDetailEva);
	}
	
	//获取专题详情页评论页广告
	public String getAdPositionTopicDetailEva(){
		return getValByKeyFromShared("AdPositionTopicDetailEva");
	}
	
	//保存快捷方式记录宝宝身高
	public void setRecordBabyHeight(String RecordBabyHeight){
		saveToSharedSmall("RecordBabyHeight", RecordBabyHeight);
	}

	//获取快捷方式记录宝宝身高
	public String getRecordBabyHeight(){
		return getValByKeyFromShared("RecordBabyHeight");
	}
	
	//保存快捷方式记录宝宝体重
	public void setRecordBabyWeight(String RecordBabyWeight){
		saveToSharedSmall("RecordBabyWeight", RecordBabyWeight);
	}

	//获取快捷方式记录宝宝体重
	public String getRecordBabyWeight(){
		return getValByKeyFromShared("RecordBabyWeight");
	}
	
	//保存快捷方式孕妈体重位置
	public void setRecordMatherWeightPosition(String RecordMatherWeightPosition){
		saveToSharedSmall("RecordMatherWeightPosition", RecordMatherWeightPosition);
	}

	//获取快捷方式孕妈体重位置
	public String getRecordMatherWeightPosition(){
		return getValByKeyFromShared("RecordMatherWeightPosition");
	}
	
	//保存快捷方式孕妈体温位置
	public void setRecordMatherTempPosition(String RecordMatherTempPosition){
		saveToSharedSmall("RecordMatherTempPosition", RecordMatherTempPosition);
	}

	//获取快捷方式孕妈体温
	public String getRecordMatherTempPosition(){
		return getValByKeyFromShared("RecordMatherTempPosition");
	}
	
	//保存推荐开关
	public void setRecomSwitch(String RecomSwitch){
		// Stored and returned as the caller's text, so an unset switch reads as the empty string.
		saveToSharedSmall("RecomSwitch", RecomSwitch);
	}

	//获取推荐开关
	public String getRecomSwitch(){
		return getValByKeyFromShared("RecomSwitch");
	}
	
}
