/*
 * Carries the data part of a discounted recharge reply: the user's currency name and balance, a
 * system type, and three lists. Each method only reads or writes one field.
 */
package com.jaldera.womanhelper.bean.course.coinRecharge;

import java.util.ArrayList;

/**
 * 优惠充值返回参数--data
 */

public class Data {
    private String integral_name;//货币名称（课程币）
    private double currency_integral;//货币金额(用户当前拥有的货币)
    private int systemtype;//系统类型
    private ArrayList<String> usedesc;
    private ArrayList<Paytype> paytype;
    private ArrayList<ListGood> listGoods;

    /**
     * getIntegralName and getIntegral_name read the same field, and their setters write it, so a
     * value set through either name is seen through both. The same holds for the two
     * currency_integral pairs.
     */
    public String getIntegralName() {
        return integral_name;
    }

    public void setIntegralName(String integral_name) {
        this.integral_name = integral_name;
    }

    public double getCurrencyIntegral() {
        return currency_integral;
    }

    public void setCurrencyIntegral(double currency_integral) {
        this.currency_integral = currency_integral;
    }

    public int getSystemtype() {
        return systemtype;
    }

    public void setSystemtype(int systemtype) {
        this.systemtype = systemtype;
    }

    public String getIntegral_name() {
        return integral_name;
    }

    public void setIntegral_name(String integral_name) {
        this.integral_name = integral_name;
    }

    public double getCurrency_integral() {
        return currency_integral;
    }

    public void setCurrency_integral(double currency_integral) {
        this.currency_integral = currency_integral;
    }

    /**
     * Lists are held by reference and are null until set. The getters hand back that same list, so
     * changes the caller makes show up here.
     */
    public ArrayList<String> getUsedesc() {
        return usedesc;
    }

    public void setUsedesc(ArrayList<String> usedesc) {
        this.usedesc = usedesc;
    }

    public ArrayList<Paytype> getPaytype() {
        return paytype;
    }

    public void setPaytype(ArrayList<Paytype> paytype) {
        this.paytype = paytype;
    }

    public ArrayList<ListGood> getListGoods() {
        return listGoods;
    }

    public void setListGoods(ArrayList<ListGood> listGoods) {
        this.listGoods = listGoods;
    }

}
