package com.jaldera.womanhelper.bean.toolTodo.todo;

/**
 * 待办列表中的一项（从数据库读出）；status 为 "1" 表示已完成。
 */
public class TodoItem {

    private String id;
    private int flag;
    private String monthtime;
    private String name;
    private String fittime;
    private String brief;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMonthtime() {
        return monthtime;
    }

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFittime() {
        return fittime;
    }

    public void setFittime(String fittime) {
        this.fittime = fittime;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
