package com.selbedex.ddwmerchant.utils;

/**
 * 功能简介：字符串工具类
 */
public class StringUtils {

    /**
     * Description : null 和 "" 都算空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
