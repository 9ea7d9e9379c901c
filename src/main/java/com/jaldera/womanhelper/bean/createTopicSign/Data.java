package com.jaldera.womanhelper.bean.createTopicSign;

import java.util.List;

/**
 * Sign-in card data: user, topic name, day count, the day text (parts split by "|") and backgrounds.
 */
public class Data {

    private String nickname;
    private String logo;
    private String name;
    private int totaldays;
    private String daydes;
    private List<ImageList> listbgpic;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getTotaldays() {
        return totaldays;
    }

    public String getDaydes() {
        return daydes;
    }

    public List<ImageList> getListbgpic() {
        return listbgpic;
    }
}
