/*
 * Keeps track of which home record items are pinned, as one string of '1' and '0' characters under
 * a single preference key, with one character per Item in enum order. Every read or write first
 * rebuilds that string from the older per-item int preferences when it is missing or has the wrong
 * length. It then applies two one-time upgrades that pin the stool and diary items. setPinned also
 * writes the old int preference for items that have one, so both stores agree.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.util.SharedPreUtil;

/**
 * 首页记录项置顶配置（持久化，兼容旧版置顶开关）。
 */
public final class HomeRecordItemConfig {

    /**
     * Declaration order matters. Each item's ordinal is its character index in the stored string,
     * so reordering items moves existing settings onto other items, and adding or removing one
     * changes the expected length. All ten items default to pinned.
     */
    public enum Item {
        TEMP("temp", R.string.home_record_item_temp, "isTempRoot", true),
        WEIGHT("weight", R.string.home_record_item_weight, "isWeightRoot", true),
        CHEST("chest", R.string.home_record_item_chest, "isXiongWeiRoot", true),
        BELLY("belly", R.string.home_record_item_belly, "isDuWeiRoot", true),
        MOOD("mood", R.string.home_record_item_mood, "isSmileRoot", true),
        SYMPTOM("symptom", R.string.home_record_item_symptom, null, true),
        LOVE("love", R.string.home_record_item_love, null, true),
        BAIDAI("baidai", R.string.home_record_item_baidai, null, true),
        STOOL("stool", R.string.home_record_item_stool, null, true),
        DIARY("diary", R.string.home_record_item_diary, null, true);

        public final String key;
        public final int labelRes;
        /** 旧版置顶开关键；为空时按 defaultPinned */
        @Nullable
        public final String legacyPrefKey;
        public final boolean defaultPinned;

        Item(String key, int labelRes, @Nullable String legacyPrefKey, boolean defaultPinned) {
            this.key = key;
            this.labelRes = labelRes;
            this.legacyPrefKey = legacyPrefKey;
            this.defaultPinned = defaultPinned;
        }
    }

    /**
     * The stored value must hold exactly Item.values().length characters; any other length is
     * treated as absent.
     */
    private static final String MATRIX_KEY = "home_record_pin_v1";
    /** 大便记录项增量恢复开关：旧版无此键时补齐置顶项 */
    private static final String STOOL_PIN_RESTORE_KEY = "home_stool_pin_restore_v1";
    /** 日记记录项增量恢复开关：与大便项同理 */
    private static final String DIARY_PIN_RESTORE_KEY = "home_diary_pin_restore_v1";

    private HomeRecordItemConfig() {
    }

    /**
     * The order is migrate first so the string exists, then run the one-time restores, then read.
     * Example: if "1111111110" is stored before the diary restore, DIARY at ordinal 9 is set to
     * '1' and this returns true.
     */
    public static boolean isPinned(Item item) {
        ensureMigrated();
        restoreStoolPinnedOnce();
        restoreDiaryPinnedOnce();
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(MATRIX_KEY);
        // Fallback for a string that is still missing or malformed after the steps above.
        if (TextUtils.isEmpty(raw) || raw.length() != Item.values().length) {
            return item.defaultPinned;
        }
        return raw.charAt(item.ordinal()) == '1';
    }

    public static void setPinned(Item item, boolean pinned) {
        ensureMigrated();
        restoreStoolPinnedOnce();
        restoreDiaryPinnedOnce();
        // After ensureMigrated this is normally the stored string; the default string covers a
        // store that still holds nothing valid.
        String raw = matrixChars();
        char[] kv = raw.toCharArray();
        kv[item.ordinal()] = pinned ? '1' : '0';
        SharedPreUtil.getInstance().saveToSharedSmall(MATRIX_KEY, new String(kv));
        // Keeps the old int preference in step for the five items that still have one.
        syncLegacyPref(item, pinned);
    }

    public static Item[] allItems() {
        return Item.values();
    }

    private static void restoreStoolPinnedOnce() {
        restorePinnedOnce(STOOL_PIN_RESTORE_KEY, Item.STOOL);
    }

    private static void restoreDiaryPinnedOnce() {
        restorePinnedOnce(DIARY_PIN_RESTORE_KEY, Item.DIARY);
    }

    /**
     * The flag is saved before the string is checked, so each restore runs at most once, even if
     * the string is invalid at that moment. A restore only ever sets the item to '1'. Example:
     * "1111111100" becomes "1111111110" for STOOL at ordinal 8.
     */
    private static void restorePinnedOnce(String restoreKey, Item item) {
        if ("1".equals(SharedPreUtil.getInstance().getValByKeyFromShared(restoreKey))) {
            return;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(restoreKey, "1");
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(MATRIX_KEY);
        if (TextUtils.isEmpty(raw) || raw.length() != Item.values().length) {
            return;
        }
        char[] kv = raw.toCharArray();
        if (kv[item.ordinal()] != '1') {
            kv[item.ordinal()] = '1';
            SharedPreUtil.getInstance().saveToSharedSmall(MATRIX_KEY, new String(kv));
        }
    }

    private static void ensureMigrated() {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(MATRIX_KEY);
        if (!TextUtils.isEmpty(raw) && raw.length() == Item.values().length) {
            return;
        }
        // The preferences file named "0" holds the old per-item switches as ints.
        SharedPreferences sp = AppContext.getInstance().getSharedPreferences(String.valueOf(0), Context.MODE_PRIVATE);
        StringBuilder sb = new StringBuilder(Item.values().length);
        for (Item item : Item.values()) {
            if (item.legacyPrefKey != null) {
                // A missing old key reads as 1, so an item that was never switched off in the old
                // store migrates as pinned.
                boolean on = sp.getInt(item.legacyPrefKey, 1) == 1;
                sb.append(on ? '1' : '0');
            } else {
                // Items with no old key take their default.
                sb.append(item.defaultPinned ? '1' : '0');
            }
        }
        // Any length mismatch lands here, so adding an item rebuilds the whole string from old
        // keys and defaults. This drops earlier choices for items that have no old key.
        SharedPreUtil.getInstance().saveToSharedSmall(MATRIX_KEY, sb.toString());
    }

    private static String matrixChars() {
        String raw = SharedPreUtil.getInstance().getValByKeyFromShared(MATRIX_KEY);
        if (TextUtils.isEmpty(raw) || raw.length() != Item.values().length) {
            return buildDefaultMatrix();
        }
        return raw;
    }

    private static String buildDefaultMatrix() {
        StringBuilder sb = new StringBuilder(Item.values().length);
        for (Item item : Item.values()) {
            sb.append(item.defaultPinned ? '1' : '0');
        }
        return sb.toString();
    }

    private static void syncLegacyPref(Item item, boolean pinned) {
        if (item.legacyPrefKey == null) {
            return;
        }
        SharedPreferences sp = AppContext.getInstance().getSharedPreferences(String.valueOf(0), Context.MODE_PRIVATE);
        // apply writes in the background; the string saved above is the value this class reads
        // back.
        sp.edit().putInt(item.legacyPrefKey, pinned ? 1 : 0).apply();
    }
}
