/*
 * Gson-mapped image holding its image string, its caption text and its width and height in pixels,
 * all read-only.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * An image with its text and pixel size.
 */
public class ImageEntity implements Serializable {

    private String img;

    private String content;

    /**
     * Zero when the JSON leaves the key out, since Gson keeps int fields at their default.
     */
    private int width;

    private int height;

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
