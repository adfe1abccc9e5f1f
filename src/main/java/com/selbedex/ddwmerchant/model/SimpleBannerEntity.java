/*
 * Holds an activity id and a cover image string read from activity_id and cover_img; Gson leaves
 * either one null when its key is missing.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleBannerEntity implements Serializable {

    @SerializedName("activity_id")
    private String activityId;

    @SerializedName("cover_img")
    private String coverImg;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
