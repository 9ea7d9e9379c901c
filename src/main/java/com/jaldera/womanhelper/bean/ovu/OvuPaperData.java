package com.jaldera.womanhelper.bean.ovu;

/**
 * 一条排卵试纸记录；resultIndex 是结果档位的下标。
 */
public class OvuPaperData {

    private int id;
    private String pic;
    private String result;
    private int resultIndex;
    private String strRecordTime;
    private String strTime;
    private String allRecordTime;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getResult() {
        return result;
    }

    public int getResultIndex() {
        return resultIndex;
    }

    public String getStrRecordTime() {
        return strRecordTime;
    }

    public String getStrTime() {
        return strTime;
    }

    public String getAllRecordTime() {
        return allRecordTime;
    }
}
