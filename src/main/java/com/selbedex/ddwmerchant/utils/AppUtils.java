/*
 * Reads the app's own version code and name through one private PackageManager lookup that turns a
 * missing package into null, which the public methods then map to 0 or "".
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 功能简介：应用信息工具类
 */
public class AppUtils {

    /**
     * Description : 当前应用的版本号（versionCode），取不到时返回 0
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Description : 当前应用的版本名（versionName），取不到时返回 ""
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here becomes 0 or "" in the public methods, so callers never deal with the
            // checked exception.
            return null;
        }
    }
}
