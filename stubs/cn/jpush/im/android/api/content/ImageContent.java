// Stand-in for the JiGuang JMessage IM SDK (not served): an image message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {

    private final String localPath;
    private final String localThumbnailPath;

    public ImageContent(String localPath, String localThumbnailPath) {
        this.localPath = localPath;
        this.localThumbnailPath = localThumbnailPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
