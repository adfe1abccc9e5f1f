/*
 * Converts between dp and px using the display density, rounding to the nearest integer for
 * non-negative values.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;

/**
 * 功能简介：尺寸换算工具类
 */
public class SizeUtils {

    /**
     * Description : dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds rather than truncates: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Description : px 转 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
