package com.jaldera.womanhelper.bean.diaryBabyList;

/**
 * A baby of the user: name, picture, birthday text, sex, relation to the user and default flag.
 */
public class BabyData {

    private int id;
    private String name;
    private String pic;
    private String fpic;
    private String fbirthday;
    private int sex;
    private String fsex;
    private String constellation;
    private String brief;
    private String marks;
    private String height;
    private String weight;
    private int relation;
    private int follow;
    private int isdefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getFpic() {
        return fpic;
    }

    public String getFbirthday() {
        return fbirthday;
    }

    public int getSex() {
        return sex;
    }

    public String getFsex() {
        return fsex;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getBrief() {
        return brief;
    }

    public String getMarks() {
        return marks;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getRelation() {
        return relation;
    }

    public int getFollow() {
        return follow;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
