package com.jaldera.womanhelper.bean.babyPic.milepostFlag;

/**
 * Per-baby marker of the day (yyyy-MM-dd) a milepost hint was last shown; kept as JSON in prefs.
 */
public class MilepostFlagActivity {

    private String babyId;
    private String time;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
