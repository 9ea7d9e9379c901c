package com.jaldera.womanhelper.util;

import com.jaldera.womanhelper.bean.homeDataFrag.HomeFragData;

import java.util.List;

/**
 * 经期记录列表中「今天所在的那一条」的定位
 */
public class PeriodListHighlightUtil {

    /**
     * 第一条区间包含今天的记录下标，没有时为 -1。区间从 mensTime 到 mensEndTime（含），
     * mensEndTime 无法解析时按 mensTime + 周期 - 1
     */
    public static int findFirstIndexContainingNow(List<HomeFragData> list) {
        if (list == null) {
            return -1;
        }
        String today = StringUtils.getCurrentTimeType(1);
        for (int i = 0; i < list.size(); i++) {
            HomeFragData data = list.get(i);
            if (data == null || StringUtils.getDateFromStr(data.getMensTime()) == null) {
                continue;
            }
            int fromStart = StringUtils.getDayFromTimeSubNoAbs(today, data.getMensTime());
            int length = StringUtils.getDateFromStr(data.getMensEndTime()) != null
                    ? StringUtils.getDayFromTimeSubNoAbs(data.getMensEndTime(), data.getMensTime()) + 1
                    : data.getMensCircle();
            if (fromStart >= 0 && fromStart < length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * data 在 list 中的下标：先按对象找，再按 id 与开始日期找，都找不到时用适配器位置减去头部数量
     */
    public static int resolveDataListIndex(HomeFragData data, List<HomeFragData> list, int adapterPosition, int headerCount) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        int index = list.indexOf(data);
        if (index < 0 && data != null && data.getMensTime() != null) {
            for (int i = 0; i < list.size(); i++) {
                HomeFragData candidate = list.get(i);
                if (candidate != null && candidate.getId() == data.getId()
                        && data.getMensTime().equals(candidate.getMensTime())) {
                    return i;
                }
            }
        }
        if (index < 0 && adapterPosition >= 0) {
            index = adapterPosition - headerCount;
        }
        return index;
    }
}
