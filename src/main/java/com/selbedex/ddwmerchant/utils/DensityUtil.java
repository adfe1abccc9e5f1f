/*
 * Converts dip to pixels by calling SizeUtils.dp2px directly, so both methods always give the same
 * result.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;

/**
 * 功能简介：屏幕密度换算
 */
public class DensityUtil {

    /**
     * Description : dip 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return SizeUtils.dp2px(context, dpValue);
    }
}
