package com.jaldera.womanhelper.bean.homeNewView;

/**
 * One period of the home calendar: start and end time, cycle and period length, forecast or recorded.
 */
public class MensData {

    private long startTime;
    private long endTime;
    private int circleDays;
    private int mensDays;
    private boolean forecast;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCircleDays(int circleDays) {
        this.circleDays = circleDays;
    }

    public int getMensDays() {
        return mensDays;
    }

    public void setMensDays(int mensDays) {
        this.mensDays = mensDays;
    }

    public void setForecast(boolean forecast) {
        this.forecast = forecast;
    }
}
