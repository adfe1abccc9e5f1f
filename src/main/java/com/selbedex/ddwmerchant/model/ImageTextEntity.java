/*
 * Image entry whose string and pixel size are fixed in the constructor and exposed only through
 * getters.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * An image of an ImageTextListEntity, with its pixel size.
 */
public class ImageTextEntity implements Serializable {

    private String img;

    private int width;

    private int height;

    /**
     * No check is made: zero or negative sizes are stored as given and passed on to whoever lays
     * the image out.
     */
    public ImageTextEntity(String img, int width, int height) {
        this.img = img;
        this.width = width;
        this.height = height;
    }

    public String getImg() {
        return img;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
