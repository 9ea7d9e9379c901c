package com.zy.recordchart.chartBean;

/**
 * 图表上用户记录的一个点：x 是天数，y 是数值，time 是显示的日期。
 */
public class DrawEditData {

    private int x;
    private float y;
    private String time;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
