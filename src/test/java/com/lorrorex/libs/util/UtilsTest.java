package com.lorrorex.libs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void passwordHashIsLowercaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.hashMd5("123456"));
    }

    @Test
    public void serverSecondsAndClientMillisFormatAlike() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long seconds = 1470969000L; // 2016-08-12 10:30 +08:00
        assertEquals("2016-08-12 10:30", DateUtils.formatMinute(seconds));
        assertEquals("2016-08-12 10:30", DateUtils.formatDateMinute(seconds * 1000L));
        assertEquals("2016年08月12日 10:30", DateUtils.formatChineseDate(seconds));
        assertEquals(seconds * 1000L, DateUtils.toDate(seconds).getTime());
    }

    @Test
    public void commonParamsAreAFreshMutableMapWithTheStableDeviceId() {
        Map<String, String> first = AppUtils.getCommonParams();
        first.put("tm", "1");
        Map<String, String> second = AppUtils.getCommonParams();
        assertNotSame(first, second);
        assertEquals(null, second.get("tm"));
        assertEquals(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), second.get("did"));
        assertEquals("1.0", second.get("version"));
    }
}
