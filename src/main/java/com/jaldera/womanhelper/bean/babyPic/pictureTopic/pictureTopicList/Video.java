package com.jaldera.womanhelper.bean.babyPic.pictureTopic.pictureTopicList;

/**
 * Video block of an album post; the app reads none of its keys (it uses listVideo).
 */
public class Video {
}
