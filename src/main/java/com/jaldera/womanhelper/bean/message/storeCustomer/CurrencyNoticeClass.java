package com.jaldera.womanhelper.bean.message.storeCustomer;

/**
 * 通知附带的信息：图片及其宽高、内容、物流单号、价格，按通知类型取用，没有的为 null 或 0。
 */
public class CurrencyNoticeClass {

    private String content;
    private String detail;
    private String trackingNo;
    private String pic;
    private int width;
    private int height;
    private double price;

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public String getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getPrice() {
        return price;
    }
}
