package com.jaldera.womanhelper.bean.SystemTime;

import java.util.List;

/**
 * Server time reply: ret holds status strings (the first contains "成功" on success) and data.t the
 * time in milliseconds as text.
 */
public class TimeClass {

    private List<String> ret;
    private TimeData data;

    public List<String> getRet() {
        return ret;
    }

    public TimeData getData() {
        return data;
    }

    public static class TimeData {
        private String t;

        public String getT() {
            return t;
        }
    }
}
