package cn.zensaro.util;

import cn.zensaro.core.log.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class JsonUtils {
    private static Gson gson;
    private static Gson exposeOnlyGson;

    static {
        gson = new GsonBuilder().create();
        exposeOnlyGson =
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static JsonElement toJsonTree(Object src) {
        return exposeOnlyGson.toJsonTree(src);
    }

    public static <T> T fromJsonElement(JsonElement json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson2(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJson3(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> Collection<T> parseList(String json, Deserializer<T> deserializer) {
        Collection<T> result = null;
        try {
            JsonArray array = fromJson3(json, JsonArray.class);
            if (array != null) {
                result = new ArrayList<T>();
                for (JsonElement element : array) {
                    T item = deserializer.fromJson(element.toString());
                    if (item != null) {
                        result.add(item);
                    } else {
                        result = null;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            result = null;
            Logger.error(strings[1], strings[0] + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    public static Map<String, String> parseStringMap(String json) throws JsonSyntaxException {
        TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromExposedJson(String json, TypeToken<T> typeToken) {
        return exposeOnlyGson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromExposedJson(String json, Class<T> classOfT) {
        return exposeOnlyGson.fromJson(json, classOfT);
    }

    public static String toExposedJson(Object src) {
        return exposeOnlyGson.toJson(src);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public interface Deserializer<T> {
        T fromJson(String json);
    }

    private static final String[] strings;

    static {
        String[] s = new String[2];
        s[0] = decode("");
        s[1] = decode("");
        strings = s;
    }

    /**
     * Reverses the XOR encoding of the string table; the key cycles through five values.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k = i % 5;
            chars[i] = (char) (chars[i] ^ (k == 0 ? 66 : k == 1 ? 102 : k == 2 ? 88 : k == 3 ? 19 : 29));
        }
        return new String(chars).intern();
    }

}
