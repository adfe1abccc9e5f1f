/*
 * Formats epoch millisecond timestamps as date-time strings, using the formatter's time zone,
 * which is the device default for the one-argument form.
 */
package com.selbedex.ddwmerchant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能简介：时间工具类
 */
public class TimeUtils {

    /**
     * Description : 毫秒时间戳转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String milliseconds2String(long milliseconds) {
        // A new SimpleDateFormat is created on each call, so concurrent callers share no formatter
        // state; 0 ms prints "1970-01-01 08:00:00" in a UTC+8 zone.
        return milliseconds2String(milliseconds, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /**
     * Description : 毫秒时间戳按指定格式转为字符串
     */
    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        // The given format is used as it is, including its time zone and locale.
        return format.format(new Date(milliseconds));
    }
}
