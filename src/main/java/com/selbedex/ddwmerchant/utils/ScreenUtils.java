/*
 * Returns the current display width in pixels, taken from the given context's resources.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;

/**
 * 功能简介：屏幕工具类
 */
public class ScreenUtils {

    /**
     * Description : 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
