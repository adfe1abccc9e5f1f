/*
 * Gson-mapped tag holding a display name and a small image string, both read-only after parsing.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务标签: a name with a small icon.
 */
public class CaseTagEntity implements Serializable {

    private String name;

    /**
     * Filled from the JSON key small_img; without this annotation the field would stay null.
     */
    @SerializedName("small_img")
    private String smallImg;

    public String getName() {
        return name;
    }

    public String getSmallImg() {
        return smallImg;
    }
}
