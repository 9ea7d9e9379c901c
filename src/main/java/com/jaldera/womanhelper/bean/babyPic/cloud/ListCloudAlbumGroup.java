package com.jaldera.womanhelper.bean.babyPic.cloud;

import java.util.List;

/**
 * One year of the cloud album, with its months; the month list may be null.
 */
public class ListCloudAlbumGroup {

    private int years;
    private List<ListCloudAlbumMonth> listCloudAlbumMonth;

    public int getYears() {
        return years;
    }

    public List<ListCloudAlbumMonth> getListCloudAlbumMonth() {
        return listCloudAlbumMonth;
    }
}
