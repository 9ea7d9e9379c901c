/*
 * Holds the data for one item as a plain mutable bean with twenty-seven fields, each with a getter
 * that returns the stored value and a setter that overwrites it. The prices and rate are doubles,
 * the times are Strings, and five fields are typed Object, so their content is known only at run
 * time. No method validates, converts or relates one field to another.
 */
package com.jaldera.womanhelper.bean.shop.hotGoods;

/**
 * @Description: 热销好物
 */

public class HotGoods {

    private int id;
    private int cateid;
    /**
     * Typed Object, so a reader must check the runtime type with instanceof before casting,
     * because a wrong cast throws ClassCastException; the same holds for his_price, gift_propid,
     * jumpmsg and jump.
     */
    private Object prodmodel;
    private String logisticsname;
    private String title;
    private String brief;
    private int isessence;
    private int merchantid;
    private int type;
    private double aprice;
    /**
     * Prices are binary doubles, so 0.1 is not stored exactly, and adding 0.1 to 0.2 gives
     * 0.30000000000000004; round before display or equality checks.
     */
    private double price;
    private double oprice;
    /**
     * rate is stored as given; nothing here derives it from aprice, price or oprice.
     */
    private double rate;
    private Object his_price;
    private String pic;
    private String adpic;
    /**
     * volume is an int, so it cannot exceed 2147483647, and nothing rejects negative values.
     */
    private int volume;
    private int isseckill;
    private int isgift;
    private int gift_pid;
    private Object gift_propid;
    private int iscoupon;
    /**
     * starttime and endtime are unchecked Strings; ordering them as text matches time order only
     * if both use one fixed-width format.
     */
    private String starttime;
    private String endtime;
    private String url;
    private Object jumpmsg;
    private Object jump;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCateid() {
        return cateid;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public Object getProdmodel() {
        return prodmodel;
    }

    public void setProdmodel(Object prodmodel) {
        this.prodmodel = prodmodel;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public void setLogisticsname(String logisticsname) {
        this.logisticsname = logisticsname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getIsessence() {
        return isessence;
    }

    public void setIsessence(int isessence) {
        this.isessence = isessence;
    }

    public int getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(int merchantid) {
        this.merchantid = merchantid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAprice() {
        return aprice;
    }

    public void setAprice(double aprice) {
        this.aprice = aprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOprice() {
        return oprice;
    }

    public void setOprice(double oprice) {
        this.oprice = oprice;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * The accessors are getHisPrice and setHisPrice while the field keeps its underscore; gift_pid
     * and gift_propid follow the same split.
     */
    public Object getHisPrice() {
        return his_price;
    }

    public void setHisPrice(Object his_price) {
        this.his_price = his_price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAdpic() {
        return adpic;
    }

    public void setAdpic(String adpic) {
        this.adpic = adpic;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getIsseckill() {
        return isseckill;
    }

    public void setIsseckill(int isseckill) {
        this.isseckill = isseckill;
    }

    public int getIsgift() {
        return isgift;
    }

    public void setIsgift(int isgift) {
        this.isgift = isgift;
    }

    public int getGiftPid() {
        return gift_pid;
    }

    public void setGiftPid(int gift_pid) {
        this.gift_pid = gift_pid;
    }

    public Object getGiftPropid() {
        return gift_propid;
    }

    public void setGiftPropid(Object gift_propid) {
        this.gift_propid = gift_propid;
    }

    public int getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(int iscoupon) {
        this.iscoupon = iscoupon;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getJumpmsg() {
        return jumpmsg;
    }

    public void setJumpmsg(Object jumpmsg) {
        this.jumpmsg = jumpmsg;
    }

    public Object getJump() {
        return jump;
    }

    public void setJump(Object jump) {
        this.jump = jump;
    }
}
