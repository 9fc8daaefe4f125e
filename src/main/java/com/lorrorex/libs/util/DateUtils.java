/*
 * Formats server timestamps with Chinese-locale patterns; the seconds methods multiply by 1000
 * before formatting.
 */
package com.lorrorex.libs.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化. 服务器的时间是秒; 只有 formatDateMinute 接收毫秒.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat on each call means no formatter is shared between threads; the
        // device's default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 秒 → "2016年08月12日 10:30" */
    public static String formatChineseDate(long seconds) {
        // Multiplying by 1000L keeps the product in long; passing milliseconds here would give a
        // date far in the future.
        return format("yyyy年MM月dd日 HH:mm", seconds * 1000L);
    }

    /** 秒 → "2016-08-12 10:30" */
    public static String formatMinute(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /** 毫秒 → "2016-08-12 10:30" */
    public static String formatDateMinute(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** 秒 → Date (生日) */
    public static Date toDate(long seconds) {
        // Example: 86400 seconds becomes 86400000 ms, one day after the epoch.
        return new Date(seconds * 1000L);
    }
}
