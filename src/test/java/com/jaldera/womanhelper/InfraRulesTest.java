package com.jaldera.womanhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.jaldera.womanhelper.app.AppManager;
import com.jaldera.womanhelper.crypt.CryptManager;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.TimeZone;

/**
 * Rules carried by the infrastructure classes: the DES text format shared with the server, the
 * date and cycle helpers used by the period code, and the AppManager activity stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraRulesTest {

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void desTextInServerFormatRoundTrips() throws Exception {
        // The server encrypts with the exchanged DES key; here that key is the one DESUtil signs with.
        Method processedKey = DESUtil.class.getDeclaredMethod("getProcessedKey");
        processedKey.setAccessible(true);
        byte[] key = (byte[]) processedKey.invoke(null);
        CryptManager.getSharedInstance().updateDesKey(Base64.encodeToString(key, Base64.NO_WRAP));

        String json = "{\"code\":0,\"url\":\"http://a.b/c?x=1+2\",\"name\":\"经期管家\"}";
        String cipher = DESUtil.checkCodeSignEncrypt(json);
        assertFalse(cipher.contains("+") || cipher.contains("/"));
        assertEquals(json, DESUtil.decryptText(cipher));
        // Short text is padded before encryption and the padding is removed again.
        assertEquals("ok", DESUtil.decryptText(DESUtil.checkCodeSignEncrypt("ok")));
        // Without URL decoding the %2B / %2F of the wire format stay.
        assertEquals("a%2Bb%2Fc=1234", DESUtil.decryptNoDeText(DESUtil.checkCodeSignEncrypt("a+b/c=1234")));
    }

    @Test
    public void cycleClampsAndDayArithmetic() {
        assertEquals(1, StringUtils.clampMensDaysForModel(0));
        assertEquals(15, StringUtils.clampMensDaysForModel(20));
        assertEquals(5, StringUtils.clampMensDaysForModel(5));
        assertEquals(12, StringUtils.clampMensCircleForModel(10, 7));
        assertEquals(120, StringUtils.clampMensCircleForModel(200, 5));
        assertEquals(28, StringUtils.clampMensCircleForModel(28, 5));

        // Leap year: 28 Feb to 1 Mar 2024 is two days, in either order for the absolute version.
        assertEquals(2, StringUtils.getDayFromTimeSubNoAbs("2024-03-01", "2024-02-28"));
        assertEquals(-2, StringUtils.getDayFromTimeSubNoAbs("2024-02-28", "2024-03-01"));
        assertEquals(2, StringUtils.getDayFromTimeSub("2024-02-28", "2024-03-01"));
        // Forecast arithmetic in milliseconds: start + (days - 1) is the inclusive end date.
        long start = StringUtils.getSecondFromYyyyMmDd("2024-12-30");
        assertEquals("2025-01-03", StringUtils.getYyyyMmDdFromSecond(start + StringUtils.getSecondFromDay(5 - 1)));
        assertEquals(4, StringUtils.getDayFromSecond(StringUtils.getSecondFromDay(4)));
        assertEquals("2024-03-05", StringUtils.getYyyyMmDdFromYearAndMonthAndDay(2024, 3, 5));
        assertNull(StringUtils.toDate2("not a date"));

        // Day 0..27 of a 28-day cycle is cycle 1, day 28 starts cycle 2.
        assertEquals(1, StringUtils.mm1(27, 28));
        assertEquals(2, StringUtils.mm1(28, 28));
        assertEquals(0, StringUtils.getDaySub(StringUtils.getDateFromStr(StringUtils.getCurrentTimeType(1))));
    }

    @Test
    public void appManagerStack() {
        AppManager manager = AppManager.getAppManager();
        manager.finishAllActivity();
        assertNull(manager.currentActivity());

        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        manager.addActivity(first);
        manager.addActivity(second);
        assertSame(second, manager.currentActivity());

        manager.finishAllActivityExceptCurActivity(second);
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertSame(second, manager.currentActivity());

        manager.finishAllActivity();
        assertTrue(second.isFinishing());
        assertNull(manager.currentActivity());
    }
}
