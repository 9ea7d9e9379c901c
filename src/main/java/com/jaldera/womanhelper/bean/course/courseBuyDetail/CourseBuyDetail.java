/*
 * Holds the data part of the reply to a course purchase request: course id, title and picture,
 * permission texts, the user's balance and whether it covers the price, plus the amount still
 * needed. Each method only reads or writes one field, with no checks or arithmetic here.
 */
package com.jaldera.womanhelper.bean.course.courseBuyDetail;

import java.util.List;

/**
 * 购买课程 返回参数 --- data内容
 */
public class CourseBuyDetail {
    private int courseid;
    private String title;
    private String pic;
    private List<String> usedesc;//权限说明
    private double user_currency_integral;//个人课程币/优币
    private String integral_desc;//用于显示课程价格
    private int systemtype;//系统类型
    /**
     * An int flag rather than a boolean. Only 1 is documented as enough, so the default 0 of an
     * unset field counts as not enough by that rule.
     */
    private int isenough;//课程币/优币 是否足够 1为足够
    private String name;//课程币/优币 名称
    private int chapter_count;//课程期数
    /**
     * Stored as given; the class does not compute it from user_currency_integral or the price.
     */
    private double save_money;//需要货币金额(① 优币和课程币都足够时，显示优币支付；②课程币不够时，显示 优币补全差价)


    /**
     * getChapter_count and getSave_money keep the underscore spelling while the other accessors
     * use camel case, so callers must use both styles.
     */
    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public double getSave_money() {
        return save_money;
    }

    public void setSave_money(double save_money) {
        this.save_money = save_money;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public String getIntegralDesc() {
        return integral_desc;
    }

    public void setIntegralDesc(String integral_desc) {
        this.integral_desc = integral_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIsenough() {
        return isenough;
    }

    public void setIsenough(int isenough) {
        this.isenough = isenough;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSystemtype() {
        return systemtype;
    }

    public void setSystemtype(int systemtype) {
        this.systemtype = systemtype;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<String> getUsedesc() {
        return usedesc;
    }

    public void setUsedesc(List<String> usedesc) {
        this.usedesc = usedesc;
    }

    public double getUserCurrencyIntegral() {
        return user_currency_integral;
    }

    public void setUserCurrencyIntegral(double user_currency_integral) {
        this.user_currency_integral = user_currency_integral;
    }

}
