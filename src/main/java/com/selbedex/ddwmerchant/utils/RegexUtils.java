/*
 * Holds the regular expressions for mobile numbers and email addresses, plus the shared full-match
 * helper that MatcherUtils also calls.
 */
package com.selbedex.ddwmerchant.utils;

import java.util.regex.Pattern;

/**
 * 功能简介：正则校验工具类
 */
public class RegexUtils {
    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    public static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    public static final String REGEX_EMAIL = "^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on every call and requires the whole input to match,
        // so "13800138000" passes the mobile rule and "+8613800138000" fails.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
