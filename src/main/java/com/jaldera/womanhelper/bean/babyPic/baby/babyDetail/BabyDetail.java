/*
 * Carries one record's details as a plain mutable bean: profile text, numeric flags and counts,
 * picture and invite strings, and two nested partner objects. Nothing is computed; every getter
 * returns the stored field and every setter overwrites it, so int fields read 0 and object fields
 * read null until set. Several accessors rename snake_case fields to camelCase (relation_count,
 * invite_desc, invite_brief), while background_pic keeps its underscore in getBackground_pic, so
 * accessor names do not follow from field names by one rule.
 */
package com.jaldera.womanhelper.bean.babyPic.baby.babyDetail;

public class BabyDetail {
    /**
     * Flag-like fields such as isfollow, isguard, authority and sex are ints, not booleans, so
     * they can hold values other than 0 and 1; the class applies no range check.
     */
    private  int isfollow;
    private  String  brief;
    /**
     * Height and weight are held as strings, not numbers, so any arithmetic on them needs the
     * caller to parse them and to handle null or non-numeric text.
     */
    private  String  height;
    private  String  weight;
    private  int  follow;
    /**
     * strtime, birthday, fbirthday and strlastLoginTime are plain strings; this class does no date
     * parsing or validation.
     */
    private String strtime;
    private int authority;
    private  String background_pic;
    /**
     * getMotherPartner and getFatherPartner return the same objects the setters stored, so changes
     * made through a returned partner show in this record; both are null until set.
     */
    private MotherPartner motherPartner;
    private FatherPartner fatherPartner;
    private int id;
    private int relation;
    private int sex;
    private String rname;
    /**
     * Its accessors are getRelationCount and setRelationCount, so searching for the field name
     * alone will miss their callers.
     */
    private int relation_count;
    private int isguard;
    private String inviteurl;
    private String invitecode;
    /**
     * invite_desc and invite_brief are likewise reached through getInviteDesc and getInviteBrief
     * and their setters, not through names with underscores.
     */
    private String invite_desc;
    private String invite_brief;
    private String name;
    private String constellation;
    private String ulogo;
    private String pic;
    private String birthday;
    private String fpic;
    private String fbirthday;
    private String strlastLoginTime;
    private int type;

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getStrtime() {
        return strtime;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getBackground_pic() {
        return background_pic;
    }

    public void setBackground_pic(String background_pic) {
        this.background_pic = background_pic;
    }

    public MotherPartner getMotherPartner() {
        return motherPartner;
    }

    public void setMotherPartner(MotherPartner motherPartner) {
        this.motherPartner = motherPartner;
    }

    public FatherPartner getFatherPartner() {
        return fatherPartner;
    }

    public void setFatherPartner(FatherPartner fatherPartner) {
        this.fatherPartner = fatherPartner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public int getRelationCount() {
        return relation_count;
    }

    public void setRelationCount(int relation_count) {
        this.relation_count = relation_count;
    }

    public int getIsguard() {
        return isguard;
    }

    public void setIsguard(int isguard) {
        this.isguard = isguard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getInviteDesc() {
        return invite_desc;
    }

    public void setInviteDesc(String invite_desc) {
        this.invite_desc = invite_desc;
    }

    public String getInviteBrief() {
        return invite_brief;
    }

    public void setInviteBrief(String invite_brief) {
        this.invite_brief = invite_brief;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getUlogo() {
        return ulogo;
    }

    public void setUlogo(String ulogo) {
        this.ulogo = ulogo;
    }

    /**
     * fpic and fbirthday are separate from pic and birthday; setting one pair leaves the other
     * untouched.
     */
    public String getFpic() {
        return fpic;
    }

    public void setFpic(String fpic) {
        this.fpic = fpic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFbirthday() {
        return fbirthday;
    }

    public void setFbirthday(String fbirthday) {
        this.fbirthday = fbirthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStrlastLoginTime() {
        return strlastLoginTime;
    }

    public void setStrlastLoginTime(String strlastLoginTime) {
        this.strlastLoginTime = strlastLoginTime;
    }
}
