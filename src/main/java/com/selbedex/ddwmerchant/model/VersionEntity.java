/*
 * Gson-mapped answer of the version check: whether an update is needed, the package address, and
 * the new version's name and description.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本信息.
 */
public class VersionEntity implements Serializable {

    @SerializedName("is_need_update")
    private int isNeedUpdate;//1:需要更新

    @SerializedName("package_url")
    private String packageUrl;

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("version_desc")
    private String versionDesc;

    /**
     * If is_need_update is missing, this stays 0, which differs from the update value 1.
     */
    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
