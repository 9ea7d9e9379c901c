package com.jaldera.womanhelper.bean.babyPic.cloud;

/**
 * Cover item of a cloud album month.
 */
public class CloudAlbum {

    private String pic;

    public String getPic() {
        return pic;
    }
}
