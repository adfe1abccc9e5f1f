package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One activity in the list. The keys follow SimpleBannerEntity, which points at the same activities.
 */
public class ActiveListEntity implements Serializable {

    @SerializedName("activity_id")
    private String activityId;

    private String title;

    @SerializedName("cover_img")
    private String coverImg;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
