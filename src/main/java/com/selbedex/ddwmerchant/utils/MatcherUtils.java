/*
 * Validates user input in three ways. Mainland mobile numbers and landlines go through RegexUtils'
 * full-match check, and a separate test rejects any string that contains a CJK ideograph in the
 * range U+4E00 to U+9FA5.
 */
package com.selbedex.ddwmerchant.utils;

import java.util.regex.Pattern;

/**
 * 功能简介：输入格式校验
 */
public class MatcherUtils {
    /** 固定电话：可带 3-4 位区号（0 开头，可用 "-" 隔开），号码 7-8 位 */
    private static final String REGEX_TEL = "^(0\\d{2,3}-?)?\\d{7,8}$";
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Description : 大陆手机号
     */
    public static boolean checkPhoneNum(String phone) {
        return RegexUtils.isMobileExact(phone);
    }

    /**
     * Description : 固定电话号码
     */
    public static boolean checkTel(String tel) {
        // isMatch returns false for null or empty input, so an empty landline never passes; both
        // "010-12345678" and "12345678" match.
        return RegexUtils.isMatch(REGEX_TEL, tel);
    }

    /**
     * Description : 不含汉字时返回 true
     */
    public static boolean checkNoChinese(String str) {
        // find() looks for one such character anywhere in the string, so "abc" passes and "ab中"
        // fails; null returns false.
        return str != null && !CHINESE.matcher(str).find();
    }
}
