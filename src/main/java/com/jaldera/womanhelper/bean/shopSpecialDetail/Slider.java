package com.jaldera.womanhelper.bean.shopSpecialDetail;

/**
 * 专题的一张轮播图。
 */
public class Slider {

    private String sliderPic;

    public String getSliderPic() {
        return sliderPic;
    }
}
