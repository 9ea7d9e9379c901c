package com.jaldera.womanhelper.bean.course.coinRecharge;

/**
 * A pay type of the recharge page; the app reads none of its keys.
 */
public class Paytype {
}
