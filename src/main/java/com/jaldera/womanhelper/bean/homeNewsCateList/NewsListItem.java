package com.jaldera.womanhelper.bean.homeNewsCateList;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A news list item; type 0 to 3 picks the layout (no image, one image, large image, three images).
 */
public class NewsListItem implements MultiItemEntity {

    private int id;
    private int type;
    private String articleTitle;
    private String mediaName;
    private String time;
    private List<String> imgs;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getTime() {
        return time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
