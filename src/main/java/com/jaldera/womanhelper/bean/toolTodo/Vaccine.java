package com.jaldera.womanhelper.bean.toolTodo;

/**
 * 一项疫苗提醒，存入 vaccine 表（desc 存为 fittime，date 存为 monthtime）。
 */
public class Vaccine {

    private String name;
    private String desc;
    private String brief;
    private String time;
    private String html;
    private String date;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrief() {
        return brief;
    }

    public String getTime() {
        return time;
    }

    public String getHtml() {
        return html;
    }

    public String getDate() {
        return date;
    }
}
