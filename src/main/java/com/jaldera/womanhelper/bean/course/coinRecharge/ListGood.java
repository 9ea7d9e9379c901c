package com.jaldera.womanhelper.bean.course.coinRecharge;

/**
 * A coin package: name, price (cost) and the amount charged (rebate).
 */
public class ListGood {

    private int id;
    private String name;
    private float cost;
    private float rebate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getCost() {
        return cost;
    }

    public float getRebate() {
        return rebate;
    }
}
