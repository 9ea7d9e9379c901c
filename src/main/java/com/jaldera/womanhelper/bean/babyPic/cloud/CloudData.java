/*
 * Holds a summary of ListCloudAlbumGroup entries as a plain bean: a video flag, a picture string,
 * a total count and the list itself. total_count is stored on its own, so getTotalCount need not
 * equal the list's size; neither value is derived from the other.
 */
package com.jaldera.womanhelper.bean.babyPic.cloud;

import java.util.List;

public class CloudData {
    private int isvideo;
    private String pic;
    private int total_count;
    private List<ListCloudAlbumGroup> listCloudAlbumGroup;

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getTotalCount() {
        return total_count;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }

    public List<ListCloudAlbumGroup> getListCloudAlbumGroup() {
        return listCloudAlbumGroup;
    }

    public void setListCloudAlbumGroup(List<ListCloudAlbumGroup> listCloudAlbumGroup) {
        this.listCloudAlbumGroup = listCloudAlbumGroup;
    }
}
