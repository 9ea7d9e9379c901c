package com.jaldera.womanhelper.bean.babyPic.cloud;

/**
 * One month of the cloud album: cover picture, the baby's age text and the number of items.
 */
public class ListCloudAlbumMonth {

    private int month;
    private String birthday;
    private int count;
    private CloudAlbum cloudAlbum;

    public int getMonth() {
        return month;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCount() {
        return count;
    }

    public CloudAlbum getCloudAlbum() {
        return cloudAlbum;
    }
}
