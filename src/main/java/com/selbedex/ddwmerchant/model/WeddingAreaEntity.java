package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One area of the wedding venue ("quyu"), read from the same keys as ImageTextListEntity.
 */
public class WeddingAreaEntity implements Serializable {

    private String name;

    private String describe;

    @SerializedName("imgs")
    private List<ImageEntity> images;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageEntity> getImages() {
        return images;
    }
}
