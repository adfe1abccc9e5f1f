/*
 * Checks an 18-character resident ID number in order (length, digit pattern, province prefix,
 * birth date, check character) and returns the message for the first failing step, or "" when
 * every step passes.
 */
package com.selbedex.ddwmerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能简介：居民身份证号码校验（18 位，末位为 ISO 7064 MOD 11-2 校验码）
 */
public class IDCardUtils {
    /**
     * One weight for each of the first 17 digits; the weighted sum mod 11 picks the expected
     * character from CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    /** 省级行政区划代码（前两位） */
    private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Description : 校验身份证号码，有效时返回 ""，否则返回要提示给用户的错误信息
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码应为18位";
        }
        // Upper-casing lets a lower-case x pass as the check character.
        String id = idCard.toUpperCase(Locale.US);
        if (!id.matches("\\d{17}[\\dX]")) {
            return "身份证号码前17位应为数字，最后一位应为数字或X";
        }
        // The commas on both sides make a code match only a whole entry, never the end of one code
        // joined to the start of the next.
        if (!PROVINCE_CODES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证号码地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects dates such as 19900230 instead of rolling them over into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // Dates after today, or with a year before 1900, are rejected even when they parse.
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Example: if the 17 digits were all 1, the sum would be 100, 100 % 11 = 1, and the
            // check character would have to be '0'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            return "身份证号码无效，请核对后重新输入";
        }
        return "";
    }
}
