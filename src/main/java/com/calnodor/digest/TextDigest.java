/*
 * Summarizes a string as its trimmed length and hash code, giving an empty string for null or
 * blank input; the methods that take ids pass their text on but return nothing.
 */
package com.calnodor.digest;

@com.lorradex.meta.Marker(values = {0, 1, 1030, 45})
public final class TextDigest {

    public static boolean isReady() {
        return DigestState.isReady();
    }

    public static void describeWithIds(int anchorId, int actionId, String text) {
        // The ids are ignored and the converted text is discarded.
        valueOrEmpty(text);
    }

    public static void describeWithId(int anchorId, String text) {
        describe(text);
    }

    public static void describeLegacy(int sourceId, int seed, String rawText) {
        // The ids are ignored and the converted text is discarded.
        valueOrEmpty(rawText);
    }

    public static String describe(String text) {
        if (text == null) {
            return "";
        }
        // Trimming first lets whitespace-only input fall into the empty case below.
        String normalized = text.trim();
        if (normalized.isEmpty()) {
            return "";
        }
        // For example "  abc " trims to "abc", giving "len=3,hash=96354".
        return "len=" + normalized.length() + ",hash=" + normalized.hashCode();
    }

    private static String valueOrEmpty(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }
}
