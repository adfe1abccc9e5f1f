/*
 * Converts dp to pixels by calling SizeUtils.dp2px directly, so both methods always give the same
 * result.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;

/**
 * 功能简介：单位转换工具类
 */
public class ConvertUtils {

    /**
     * Description : dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return SizeUtils.dp2px(context, dpValue);
    }
}
