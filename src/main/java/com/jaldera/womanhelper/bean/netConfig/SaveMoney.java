/*
 * Holds search and seckill-sharing settings as strings, plus two integer ids, mobanId and
 * favoritesId, with getters and setters that store and return values unchanged.
 */
package com.jaldera.womanhelper.bean.netConfig;

public class SaveMoney {

    /**
     * searchKey and searchHotKey are single strings, not lists, so each holds whatever text
     * arrives as one value.
     */
    private String searchKey;
    private String searchHotKey;
    private String searchTips;
    /**
     * The three seckill share fields are independent strings; nothing here checks that the URL is
     * well formed or that the title and content are set together.
     */
    private String seckillShareUrl;
    private String seckillShareTitle;
    private String seckillShareContent;
    /**
     * mobanId and favoritesId are ints, so they read 0 when never set, rather than null.
     */
    private int mobanId;
    private String homeSearchTips;
    private int favoritesId;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchHotKey() {
        return searchHotKey;
    }

    public void setSearchHotKey(String searchHotKey) {
        this.searchHotKey = searchHotKey;
    }

    public String getSearchTips() {
        return searchTips;
    }

    public void setSearchTips(String searchTips) {
        this.searchTips = searchTips;
    }

    public String getSeckillShareUrl() {
        return seckillShareUrl;
    }

    public void setSeckillShareUrl(String seckillShareUrl) {
        this.seckillShareUrl = seckillShareUrl;
    }

    public String getSeckillShareTitle() {
        return seckillShareTitle;
    }

    public void setSeckillShareTitle(String seckillShareTitle) {
        this.seckillShareTitle = seckillShareTitle;
    }

    public String getSeckillShareContent() {
        return seckillShareContent;
    }

    public void setSeckillShareContent(String seckillShareContent) {
        this.seckillShareContent = seckillShareContent;
    }

    public int getMobanId() {
        return mobanId;
    }

    public void setMobanId(int mobanId) {
        this.mobanId = mobanId;
    }

    public String getHomeSearchTips() {
        return homeSearchTips;
    }

    public void setHomeSearchTips(String homeSearchTips) {
        this.homeSearchTips = homeSearchTips;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }
}
