package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * Topic tag of an album post; the app reads none of its keys.
 */
public class Talk {
}
