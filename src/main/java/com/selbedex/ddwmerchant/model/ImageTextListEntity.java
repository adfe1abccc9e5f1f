/*
 * Mutable holder of a name, a description and a list of ImageTextEntity images; every field has a
 * setter, so it can be filled one field at a time as well as parsed.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * A titled text with its images, e.g. one area of the wedding venue ("quyu").
 */
public class ImageTextListEntity implements Serializable {

    private String name;

    private String describe;

    private List<ImageTextEntity> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ImageTextEntity> getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here too.
     */
    public void setImgs(List<ImageTextEntity> imgs) {
        this.imgs = imgs;
    }
}
