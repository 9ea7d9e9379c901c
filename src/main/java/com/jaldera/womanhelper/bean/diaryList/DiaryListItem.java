/*
 * Holds one diary list entry: an int ID and text fields for content, day, date, time, week and
 * FTime, each stored and returned unchanged.
 */
package com.jaldera.womanhelper.bean.diaryList;

public class DiaryListItem {

    /**
     * Field names start with capitals, so a mapper binding by field name expects keys such as ID
     * and FTime; the setters' lowercase parameters keep the this-qualified assignments
     * unambiguous.
     */
    private int ID;
    private String Content;
    private String Day;
    private String Date;
    private String Time;
    private String Week;
    private String FTime;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        this.ID = iD;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        this.Day = day;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        this.Week = week;
    }

    public String getFTime() {
        return FTime;
    }

    public void setFTime(String fTime) {
        this.FTime = fTime;
    }
}
