/*
 * Holds one entry's id, name, activityid, isdefault, pic, jump_type and kind as a plain mutable
 * bean, with one getter and one setter per field. Ints read 0 and Strings read null until set.
 */
package com.jaldera.womanhelper.bean.shop.home;

/**
 * @Description: 商城首页分类
 */

public class ShopCate {

    private int id;
    private String name;
    private int activityid;
    private int isdefault;
    private String pic;
    private int jump_type;
    private int kind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public int getIsdefault() {
        return isdefault;
    }

    /**
     * isdefault is an int, not a boolean, so any value can be stored; nothing limits it to a fixed
     * set.
     */
    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The accessors are named getJumpType and setJumpType while the field keeps the underscore
     * name jump_type, so a rename must change both.
     */
    public int getJumpType() {
        return jump_type;
    }

    public void setJumpType(int jump_type) {
        this.jump_type = jump_type;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
