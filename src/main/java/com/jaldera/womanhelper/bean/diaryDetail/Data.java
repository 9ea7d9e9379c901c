/*
 * Carries one diary-detail record as mutable fields with capitalized names, read and written only
 * through pass-through accessors; Gson's Expose annotation is imported and marks just ChildBirth.
 */
package com.jaldera.womanhelper.bean.diaryDetail;

import com.google.gson.annotations.Expose;

public class Data {

    private int ID;
    private int UserId;
    private int BabyId;
    private int Count;
    private int Type;
    private String Daynum;
    private String Name;
    private String Pic;
    /**
     * Content is typed Object, so its runtime type is whatever the filler stored; when Gson fills
     * an Object field it builds a String, Double, list or map to match the JSON, so readers must
     * check the type before casting.
     */
    private Object Content;
    private String Gender;
    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; in that mode every other field in this class would be
     * skipped and only ChildBirth would be read or written.
     */
    @Expose
    private String ChildBirth;
    private String Day;
    private String Date;
    private String Week;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getBabyId() {
        return BabyId;
    }

    public void setBabyId(int BabyId) {
        this.BabyId = BabyId;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getDaynum() {
        return Daynum;
    }

    public void setDaynum(String Daynum) {
        this.Daynum = Daynum;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getChildBirth() {
        return ChildBirth;
    }

    public void setChildBirth(String ChildBirth) {
        this.ChildBirth = ChildBirth;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String Week) {
        this.Week = Week;
    }

}
