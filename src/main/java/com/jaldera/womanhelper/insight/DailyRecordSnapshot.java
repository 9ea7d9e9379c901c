/*
 * Loads the calendar event rows stored for one day and reduces them to presence flags, one per
 * record category. load reads the day's rows once through DbUtil, takes each row's type code and
 * content, and sets the matching flag. hasAnyRecord then ORs all nine flags so callers can tell
 * whether the day holds any record at all.
 */
package com.jaldera.womanhelper.insight;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 某日日历记事条目快照。
 */
public final class DailyRecordSnapshot {

    /**
     * Type code whose rows set hasSymptom; the other codes in load are written as literals.
     */
    private static final int EVENT_TYPE_SYMPTOM_TAGS = 10;

    public boolean hasFlow;
    public boolean hasColor;
    public boolean hasPain;
    public boolean hasSymptom;
    public boolean hasMood;
    public boolean hasTemp;
    public boolean hasBaidai;
    public boolean hasLove;
    public boolean hasWeight;

    /**
     * Never returns null: a day with no rows yields a snapshot with every flag false. Null rows
     * and rows without a type are skipped, and a code outside the switch leaves every flag
     * unchanged.
     */
    @NonNull
    public static DailyRecordSnapshot load(int year, int month, int day) {
        DailyRecordSnapshot snap = new DailyRecordSnapshot();
        ArrayList<Map<String, Object>> list = DbUtil.getInstance().eventSelect(year, month, day);
        if (list == null || list.isEmpty()) {
            return snap;
        }
        for (Map<String, Object> map : list) {
            if (map == null || map.get("type") == null) {
                continue;
            }
            int type = StringUtils.getIntFromString(map.get("type").toString());
            // A missing content becomes an empty string, so the isEmpty checks below treat it the
            // same as no value.
            String content = map.get("content") == null
                    ? ""
                    : map.get("content").toString();
            // Codes 0, 1, 5, 7, 2 and 6 set their flag on presence alone, while codes 4, 3 and 10
            // also need non-empty content.
            switch (type) {
                case 0:
                    snap.hasLove = true;
                    break;
                case 1:
                    snap.hasFlow = true;
                    break;
                case 5:
                    snap.hasMood = true;
                    break;
                case 7:
                    snap.hasColor = true;
                    break;
                case 2:
                    snap.hasPain = true;
                    break;
                case 6:
                    snap.hasBaidai = true;
                    break;
                case 4:
                    // Assigned rather than OR-ed, so if a day has several type-4 rows the last one
                    // read decides: a later row with empty content clears an earlier true.
                    snap.hasTemp = !TextUtils.isEmpty(content);
                    break;
                case 3:
                    snap.hasWeight = !TextUtils.isEmpty(content);
                    break;
                case EVENT_TYPE_SYMPTOM_TAGS:
                    snap.hasSymptom = !TextUtils.isEmpty(content);
                    break;
                default:
                    break;
            }
        }
        return snap;
    }

    /**
     * A snapshot from a day with no rows returns false here.
     */
    public boolean hasAnyRecord() {
        return hasFlow || hasColor || hasPain || hasSymptom || hasMood
                || hasTemp || hasBaidai || hasLove || hasWeight;
    }
}
