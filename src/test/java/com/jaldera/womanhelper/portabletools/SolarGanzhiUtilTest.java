package com.jaldera.womanhelper.portabletools;

import static org.junit.Assert.assertEquals;

import com.jaldera.womanhelper.portabletools.babynaming.SolarGanzhiUtil;
import org.junit.Test;

public class SolarGanzhiUtilTest {
    @Test public void dayAndHourPillars() {
        assertEquals(2451545, SolarGanzhiUtil.julianDayNumber(2000, 1, 1));
        assertEquals("戊午", SolarGanzhiUtil.getDayGanZhi(2000, 1, 1));
        assertEquals("甲子", SolarGanzhiUtil.getDayGanZhi(1949, 10, 1));
        // 23:00 already belongs to the next 子 hour; 乙 day at 午 gives 壬午 (五鼠遁)
        assertEquals(0, SolarGanzhiUtil.hourBranchIndex(23));
        assertEquals("壬午", SolarGanzhiUtil.getHourGanZhi("乙丑", 12));
    }
}
