package com.jaldera.womanhelper.bean.babyPic.cloud.cloudList;

import java.util.ArrayList;

/**
 * Pictures of one time slot in a cloud album month.
 */
public class CloudPicData {

    private String timeslot;
    private ArrayList<ListCloudAlbumPic> listCloudAlbumPic;

    public String getTimeslot() {
        return timeslot;
    }

    public ArrayList<ListCloudAlbumPic> getListCloudAlbumPic() {
        return listCloudAlbumPic;
    }
}
