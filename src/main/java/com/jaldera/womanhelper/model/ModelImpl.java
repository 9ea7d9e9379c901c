/*
 * Singleton request layer: each public method builds an endpoint URL through URLManager, sends it
 * through VolleyUtils and passes the outcome to a ModelBackInter. Most methods forward the
 * response text unchanged. The course-purchase methods parse a status object and pass only its
 * message. initCalendarData is different: it rebuilds menstrual cycles from local DbUtil records,
 * works out which phase and day number today falls on, and then calls loadNetTip to fetch the
 * matching tip. The application-level AppContext supplies the shared gson instance and the token,
 * and getInstance(Context) must run once before the no-argument getInstance returns anything.
 */
package com.jaldera.womanhelper.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.homeMensTip.MainClass;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ModelImpl {


    /**
     * Cast from the application context; request methods read its gson instance and token from
     * here.
     */
    private AppContext appContext;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ModelImpl model = null;

    /**
     * Only the first call's context is used; on later calls the argument is ignored and the
     * existing instance is returned.
     */
    public static ModelImpl getInstance(Context context) {

        if (model == null) {
            synchronized (ModelImpl.class) {
                if (model == null) {
                    model = new ModelImpl(context);
                }
            }
        }
        return model;
    }

    /**
     * Holding the application context rather than the caller's context means the singleton never
     * references an Activity; the cast throws ClassCastException if the application class is not
     * AppContext.
     */
    public ModelImpl(Context context) {
        this.appContext = (AppContext) context.getApplicationContext();
    }

    /**
     * Returns null until getInstance(Context) has created the instance.
     */
    public static ModelImpl getInstance() {
        return model;
    }

    //后台content请求方法 put  适用于头部和body不同参数需要处理的请求
    private void putBady(String url, ArrayList<HashMap<String, String>> map, final ModelBackInter callBack) {

        // Each private helper below adapts StringCallBack to ModelBackInter in the same way: the
        // string result goes to success unchanged, the bitmap callback does nothing, and error
        // text is forwarded as is.
        VolleyUtils.getInstance().putContentBody(url, map, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //后台content请求方法 post 适用于头部和body不同参数需要处理的请求
    private void postBady(String url, HashMap<String, String> map, final ModelBackInter callBack) {

        VolleyUtils.getInstance().postContentBody(url, map, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //后台content请求方法 put
    private void putJson(String url, String json, final ModelBackInter callBack) {

        VolleyUtils.getInstance().putContent(url, json, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //后台content请求方法 post
    private void postJson(String url, String json, final ModelBackInter callBack) {

        VolleyUtils.getInstance().postContent(url, json, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //get方法
    private void get(String url, final ModelBackInter callBack) {

        // Plain GET used by the thin public wrappers further down; the whole query is already
        // inside the URL.
        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //get方法
    private void getSpecial(String url, String param, final ModelBackInter callBack) {

        // Same as get, but an extra param string is handed to VolleyUtils along with the URL.
        VolleyUtils.getInstance().okGetRequestMethod(url, param, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //get方法缓存
    private void getCatch(String url, final ModelBackInter callBack) {

        // GET through VolleyUtils' cache-aware variant; results reach the caller exactly as the
        // plain get delivers them.
        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    //delete方法
    private void delete(String url, String param, final ModelBackInter callBack) {

        // DELETE request; param is passed alongside the URL to VolleyUtils.
        VolleyUtils.getInstance().okDeleteRequestMethod(url, param, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 广告-主页
     */
    public void loadNetAdSelfHome(String siteType, String siteID, final ModelBackInter callBack) {


    }

    /**
     * 圈子-话题列表
     */
    public void loadNetAdSelfCircle(String topicIds, final ModelBackInter callBack) {

        // The response is not parsed here; the caller receives the raw body.
        String url = URLManager.getInstance().getURLAdSelfTabCircleTopicList(topicIds);

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-首页
     */
    public void loadNetHomeTopCourse(String page, final ModelBackInter callBack) {

        // The URL embeds the default id, user status and preference value read from SharedPreUtil
        // at call time, so later preference changes need a new call.
        String url = URLManager.getInstance().getURLCourseHomeTop(SharedPreUtil.getInstance().getDefaultId(), SharedPreUtil.getInstance().getPreUserStatus(), SharedPreUtil.getInstance().getPre(), page);

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-详情
     */
    public void loadNetCourseDetail(String courseId, String userId, final ModelBackInter callBack) {

        String url = URLManager.getInstance().getURLCourseDetail(courseId, userId);

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-详情-章节内容
     */
    public void loadNetCourseChapterDetail(String courseId, String chapterId, final ModelBackInter callBack) {

        String url = URLManager.getInstance().getURLCourseChapterDetail(courseId, chapterId);

        VolleyUtils.getInstance().okGetRequestMethod(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                callBack.success(result);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-购买课程
     */
    public void loadNetCourseBuy(String userId, String courseId, final ModelBackInter callBack) {

        String url = URLManager.getInstance().getURLCourseAppInBuy();

        // Both ids go through Integer.parseInt, so a non-numeric or null id throws
        // NumberFormatException before any request is sent; the map is then serialized by gson
        // into the JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", Integer.parseInt(userId));
        map.put("courseid", Integer.parseInt(courseId));
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignCourseBuy());


        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {

            @Override
            public void getStringData(String result) {
                // A transport success still fails here unless the status code is 0, and in both
                // cases the caller receives only the server message, never the raw JSON; a body
                // that gson cannot parse throws from inside this callback instead of reaching
                // error.
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    callBack.success(statusMain.getMsg());
                } else {
                    callBack.error(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-购买课程-单章节
     */
    public void loadNetCourseBuySpecial(String userId, String courseId, String chapterId, final ModelBackInter callBack) {

        String url = URLManager.getInstance().getURLCourseAppInBuySpecial();

        Map<String, Object> map = new HashMap<>();
        map.put("userid", Integer.parseInt(userId));
        map.put("courseid", Integer.parseInt(courseId));
        // chapterid stays a String, so gson writes it as a quoted JSON value while userid and
        // courseid are numbers; the same course-buy sign is used as for a whole course.
        map.put("chapterid", chapterId);
        map.put("clientid", DeviceManager.getInstance().getCilentID());
        map.put("version", DeviceManager.getInstance().getAppVersionName());
        map.put("mid", DeviceManager.getInstance().getMID());
        map.put("sign", URLManager.getInstance().getSignCourseBuy());


        VolleyUtils.getInstance().postContent(url, appContext.gson.toJson(map), new StringCallBack() {

            @Override
            public void getStringData(String result) {
                // Same status handling as loadNetCourseBuy: code 0 gives success(msg), anything
                // else gives error(msg).
                StatusMain statusMain = appContext.gson.fromJson(result, StatusMain.class);
                if (statusMain.getCode() == 0) {
                    callBack.success(statusMain.getMsg());
                } else {
                    callBack.error(statusMain.getMsg());
                }
            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }
        });
    }

    /**
     * 课程-已购买列表-默认
     */
    public void loadNetCourseListHaveBuy(String page, String pageSize, int userId, String appToken, final ModelBackInter callBack) {
        get(URLManager.getInstance().getURLCourseListHaveBuy(page, pageSize, userId, appToken), callBack);
    }

    /**
     * 商城-未付款订单数
     */
    public void loadNetShopPreOrderCount(String clientID, final ModelBackInter callBack) {

    }

    /**
     * 更新状态后创建宝宝
     */
    public void loadNetChangeStatusPregedAndCreateBaby(String clientid, final ModelBackInter callBack) {

    }

    /**
     * 更新状态后更新宝宝
     */
    public void loadNetChangeStatusPregedAndModifyBaby(String clientid, final ModelBackInter callBack) {

    }

    /**
     * 话题-精彩互动
     */
    public void loadNetCircleTalkWonderful(int topicId, final ModelBackInter callBack) {

    }


    /**
     * 宝宝助手
     */
    public void initCalendarData(final ModelBackInter callBack) {

        try {

            // Today's year, month and day; Calendar.MONTH is zero-based, hence the +1, and
            // addCalendarTag compares every generated day against these three values.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int year = calendar.get(Calendar.YEAR);
            // Reversing changes which record is processed last; this matters because cycles
            // synthesized after the list runs out chain off the end date of the last processed
            // record.
            ArrayList<Map<String, Object>> mensList = DbUtil.getInstance().mensSelectLast();
            Collections.reverse(mensList);
            ArrayList<Map<String, Object>> mensAvg = DbUtil.getInstance().mensAvgDay();
            // With no cycle records or no averages nothing is computed, and no callback fires at
            // all.
            if (mensList.size() != 0 && mensAvg.size() != 0) {
                Calendar cld = Calendar.getInstance();
                HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                // Kept outside the loop so each synthesized cycle can start the day after the
                // previous cycle's end.
                String mensEndFromDate = "";
                // Builds 12 cycles: recorded ones first, one per list entry, then cycles
                // synthesized from the averages until 12 are reached.
                for (int l = 0; l < 12; l++) {

                    String mensDateFromDateStr;
                    int days;
                    int circles;
                    Date date;
                    Calendar cl;

                    int mensYear = 0;
                    int mensMonth = 0;
                    int mensDay = 0;

                    int dqEndYear = 0;
                    int dqEndMonth = 0;
                    int dqEndDay = 0;

                    int yucqDateYear = 0;
                    int yucqDateMonth = 0;
                    int yucqDateDay = 0;

                    int sstqDateYear = 0;
                    int sstqDateMonth = 0;
                    int sstqDateDay = 0;

                    int eqtqDateYear = 0;
                    int eqtqDateMonth = 0;
                    int eqtqDateDay = 0;


                    /**
                     * 经期
                     */
                    if (l + 1 <= mensList.size()) {
                        // Note the crossing: days takes mensCircle and acts as the cycle length
                        // (loop length and ovulation offset), while circles takes mensDays and
                        // acts as the period length; a non-Integer value fails the cast and ends
                        // up in the catch below.
                        mensDateFromDateStr = (String) mensList.get(l).get("mensTime");//经期开始时间
                        mensEndFromDate = (String) mensList.get(l).get("mensEndTime");//经期结束时间
                        days = (int) mensList.get(l).get("mensCircle");
                        circles = (int) mensList.get(l).get("mensDays");
                        date = StringUtils.toDate2(mensDateFromDateStr);
                    } else {
                        //补齐数据，只用来计算排卵日
                        cl = Calendar.getInstance();
                        // Start of the synthesized cycle is the previous end plus one day;
                        // Calendar is lenient by default, so a day past the month end rolls into
                        // the next month.
                        cl.setTime(StringUtils.toDate2(mensEndFromDate));
                        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + 1);
                        // Only the first row of mensAvg is read; its average cycle length and
                        // average period length stand in for missing records.
                        days = ((int) mensAvg.get(0).get("avgCircle"));
                        circles = ((int) mensAvg.get(0).get("avgDay"));
                        date = cl.getTime();
                        //使用mysnqlit补齐数据 作为计算
                        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + days - 1);
                        // The stored end becomes start + days - 1, the last day of this cycle;
                        // with days 28 the end is offset 27 and the next synthesized cycle starts
                        // at offset 28.
                        mensEndFromDate = StringUtils.getYyyyMmDdFromDate(cl.getTime());
                    }


                    // Period end is start + circles and is used as an exclusive bound below; with
                    // circles 5 the period covers offsets 0 to 4.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    mensYear = cal.get(Calendar.YEAR);
                    mensMonth = cal.get(Calendar.MONTH) + 1;
                    mensDay = cal.get(Calendar.DATE);
                    cal.set(Calendar.DATE, cal.get(Calendar.DATE) + circles);

                    dqEndYear = cal.get(Calendar.YEAR);
                    dqEndMonth = cal.get(Calendar.MONTH) + 1;
                    dqEndDay = cal.get(Calendar.DATE);


                    // Ovulation day is start + days - 14; with days 28 that is offset 14, the 15th
                    // day of the cycle.
                    Date zgqDate = getOvuDay(date, 0, days);
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(zgqDate);

                    yucqDateYear = cal2.get(Calendar.YEAR);
                    yucqDateMonth = cal2.get(Calendar.MONTH) + 1;
                    yucqDateDay = cal2.get(Calendar.DATE);

                    // Window start is ovulation minus 5, so offset 9 for a 28-day cycle.
                    cal2.set(Calendar.DATE, cal2.get(Calendar.DATE) - 5);
                    sstqDateYear = cal2.get(Calendar.YEAR);
                    sstqDateMonth = cal2.get(Calendar.MONTH) + 1;
                    sstqDateDay = cal2.get(Calendar.DATE);

                    // Adds the 5 back to reach ovulation, then 4 more, so the window ends
                    // inclusively at offset 18 for a 28-day cycle.
                    cal2.set(Calendar.DATE, cal2.get(Calendar.DATE) + 5 + 4);
                    eqtqDateYear = cal2.get(Calendar.YEAR);
                    eqtqDateMonth = cal2.get(Calendar.MONTH) + 1;
                    eqtqDateDay = cal2.get(Calendar.DATE);


                    // Running day numbers per phase: i counts period days, k safe days before the
                    // window, j window days up to and including ovulation, and m every day after
                    // ovulation; each later counter subtracts the finished phases from s + 1.
                    int i = 0;
                    int j = 0;
                    int k = 0;
                    int m = 0;
                    boolean yjMode = false;
                    // Visits every day of the cycle once; cld is reset to the start date and
                    // shifted by s each time, so month and year rollovers come from Calendar.
                    for (int s = 0; s < days; s++) {
                        cld.setTime(date);
                        cld.set(Calendar.DATE, cld.get(Calendar.DATE) + s);
                        int yearE = cld.get(Calendar.YEAR);
                        int monthE = cld.get(Calendar.MONTH) + 1;
                        int dayE = cld.get(Calendar.DAY_OF_MONTH);

                        // 经期、排卵期（含排卵日）、其余为安全期，各自按当天是第几天取提示
                        if (mensMonth == dqEndMonth
                                ? yearE == mensYear && monthE == mensMonth && dayE >= mensDay
                                && yearE == dqEndYear && monthE == dqEndMonth && dayE < dqEndDay
                                : yearE == mensYear && monthE == mensMonth && dayE >= mensDay
                                || yearE == dqEndYear && monthE == dqEndMonth && dayE < dqEndDay) {
                            // For the period branch, when the period lies in one month both bounds
                            // must hold; when it spans two months a day qualifies if it falls in
                            // the start-month tail or the end-month head. i ends at the period
                            // length, e.g. 5.
                            i = s + 1;
                            addCalendarTag(yearE, monthE, dayE, 0, map, null, i, 0, year, month, day, callBack);
                        } else if (sstqDateMonth == eqtqDateMonth) {
                            if (yearE == sstqDateYear && monthE == sstqDateMonth && dayE >= sstqDateDay &&
                                    yearE == eqtqDateYear && monthE == eqtqDateMonth && dayE <= eqtqDateDay) {
                                if (yearE == yucqDateYear && monthE == yucqDateMonth && dayE == yucqDateDay) {
                                    // Ovulation day keeps counting j and switches yjMode, so every
                                    // later day is counted by m with mode 3; for days 28 and
                                    // circles 5 this is s = 14, j = 15 - 4 - 5 = 6.
                                    j = s + 1 - k - i;
                                    addCalendarTag(yearE, monthE, dayE, 1, map, null, j, 2, year, month, day, callBack);
                                    yjMode = true;
                                } else {
                                    if (yjMode) {
                                        // After ovulation m = s + 1 - j - k - i; with j 6, k 4, i
                                        // 5, s = 15 gives m = 1 and s = 18, the window end, gives
                                        // m = 4.
                                        m = s + 1 - j - k - i;
                                    } else {
                                        j = s + 1 - k - i;
                                    }
                                    addCalendarTag(yearE, monthE, dayE, 2, map, null, yjMode ? m : j, yjMode ? 3 : 2, year, month, day, callBack);
                                }
                            } else {
                                if (yjMode) {
                                    m = s + 1 - j - k - i;
                                } else {
                                    // Safe days before the window are numbered from 1 after the
                                    // period: s = 5 to 8 give k = 1 to 4 with mode 1.
                                    k = s + 1 - i;
                                }
                                // Mode 1 marks safe days before the window and mode 3 any day
                                // after ovulation; for a 28-day cycle s = 19 to 27 continue m at 5
                                // to 13.
                                addCalendarTag(yearE, monthE, dayE, 3, map, null, yjMode ? m : k, yjMode ? 3 : 1, year, month, day, callBack);
                            }
                        } else {
                            // Cross-month window: a day counts if it is in the start month on or
                            // after the start day, or in the end month on or before the end day.
                            if (yearE == sstqDateYear && monthE == sstqDateMonth && dayE >= sstqDateDay ||
                                    yearE == eqtqDateYear && monthE == eqtqDateMonth && dayE <= eqtqDateDay) {
                                if (yearE == yucqDateYear && monthE == yucqDateMonth && dayE == yucqDateDay) {
                                    j = s + 1 - k - i;
                                    addCalendarTag(yearE, monthE, dayE, 1, map, null, j, 2, year, month, day, callBack);
                                    yjMode = true;
                                } else {
                                    if (yjMode) {
                                        m = s + 1 - j - k - i;
                                    } else {
                                        j = s + 1 - k - i;
                                    }
                                    addCalendarTag(yearE, monthE, dayE, 2, map, null, yjMode ? m : j, yjMode ? 3 : 2, year, month, day, callBack);
                                }
                            } else {
                                if (yjMode) {
                                    m = s + 1 - j - k - i;
                                } else {
                                    k = s + 1 - i;
                                }
                                addCalendarTag(yearE, monthE, dayE, 3, map, null, yjMode ? m : k, yjMode ? 3 : 1, year, month, day, callBack);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any failure during the computation, such as a date parse error or a failed cast, is
            // reported as the exception's string form.
            callBack.error(e + "");
        }
    }

    /**
     * 排卵日 = 经期开始时间 + param 个周期 + (周期 - 14)
     */
    public Date getOvuDay(Date date, int param, int circles) {

        // With param 0, as initCalendarData passes it, the first shift is zero and the result is
        // date + circles - 14; param 1 would move one further cycle ahead first.
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);

        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + param * circles);
        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + circles - 14);
        return cl.getTime();
    }

    // 只有日期为今天时才加载对应提示
    public void addCalendarTag(int calYear, int calMonth, int calDay, int index, Map<String, com.haibin.calendarview.Calendar> map, ArrayList<Map<String, Integer>> tagList, int day, int mode, int year, int month, int day0, ModelBackInter callBack) {
        // A request is made only when the generated date equals today, so only today's phase and
        // day number reach loadNetTip; every other day produces nothing.
        boolean b = calYear == year && calMonth == month && calDay == day0;
        if (b) {
            loadNetTip(mode, day, callBack);
        }
    }


    /**
     * 宝宝助手-提示数据查询
     */
    public void loadNetTip(int mode, int day, final ModelBackInter callBack) {

        // The URL does not depend on mode or day; the full tip set is fetched and the entry is
        // picked locally.
        String url = URLManager.getInstance().getURLHomeTip();

        VolleyUtils.getInstance().okGetRequestMethodCache(url, new StringCallBack() {

            @Override
            public void getStringData(String result) {

                // The body is decrypted with DESUtil before gson parses it as MainClass.
                String textDecrypt = DESUtil.decryptText(result);

                MainClass homeTip = appContext.gson.fromJson(textDecrypt, MainClass.class);

                // When the response code differs from this constant the method returns without
                // calling success or error, so the caller receives no response.
                if (!homeTip.getCode().equals("E00000000")) return;

                String tips = "";

                // An out-of-range day or missing section becomes the "无数据" error. Callers pass
                // 1-based day numbers, which are shifted to 0-based list indices here.
                try {

                    // Mode selects the section: 0 menses, 1 mensesAfter, 2 easy, 3 easyAfter; any
                    // other mode leaves tips empty and success receives an empty string.
                    switch (mode) {
                        case 0:
                            tips = homeTip.getData().getMenses().get(day - 1).getTips();
                            break;
                        case 1:
                            tips = homeTip.getData().getMensesAfter().get(day - 1).getTips();
                            break;
                        case 2:
                            tips = homeTip.getData().getEasy().get(day - 1).getTips();
                            break;
                        case 3:
                            tips = homeTip.getData().getEasyAfter().get(day - 1).getTips();
                            break;
                    }
                } catch (Exception e) {
                    callBack.error("无数据");
                    return;
                }
                callBack.success(tips);

            }

            @Override
            public void getBimtapData(Bitmap result) {
            }

            @Override
            public void errorMsg(String error) {
                callBack.error(error);

            }

        });
    }

    /**
     * 圈子-话题-签到插图下载
     */
    public void loadNetCircleSignImage(int circleId, final ModelBackInter callBack) {

        // The token comes from the AppContext instance and is placed in the URL together with the
        // circle id.
        String appToken = appContext.getToken();

        get(URLManager.getInstance().getURLTopicSign(appToken, circleId), callBack);

    }

    /**
     * 日记-宝宝信息
     */
    public void loadNetBabyDetail(String babyId, String userId, final ModelBackInter callBack) {

        get(URLManager.getInstance().getURLDiaryBabyInfo(babyId, userId), callBack);

    }

    /**
     * 消息中心-列表
     */
    public void loadNetMsgList(String status, int userId, int pageSize, String page, final ModelBackInter callBack) {

        get(URLManager.getInstance().getURLMsgList(status, userId, pageSize, page), callBack);

    }

    /**
     * 消息中心-数量
     */
    public void loadNetMsgNoReadList(final ModelBackInter callBack) {

        // Despite the variable name, the value passed as the user id is the AppContext token.
        String userid = appContext.getToken();

        get(URLManager.getInstance().getURLMsgCount(userid), callBack);

    }

    /**
     * 消息中心-单条更改已读
     */
    public void loadNetMsgNoReadList(int msgId, final ModelBackInter callBack) {

        // Reads the static AppContext.TOKEN field rather than the instance getter used by the
        // count request.
        String userid = AppContext.TOKEN;

        // Every value, including the client id, app version, MID and sign, is encoded in the URL,
        // and the PUT body argument is null.
        putJson(URLManager.getInstance().getURLMsgReaded(userid, msgId, DeviceManager.getInstance().getCilentID(), DeviceManager.getInstance().getAppVersionName(), DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign()), null, callBack);

    }

}
