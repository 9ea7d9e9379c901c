// Stand-in for the JiGuang JMessage IM SDK (not served): a message of named values.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {

    private final Map<String, Object> values;

    public CustomContent(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Number getNumberValue(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public Boolean getBooleanValue(String key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public String getStringValue(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
