package com.selbedex.ddwmerchant.utils;

import android.util.Log;

/**
 * 功能简介：日志工具类
 */
public class LogUtils {

    // String.valueOf keeps a null message (e.g. a null exception message) from crashing Log.
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
