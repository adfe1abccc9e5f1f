/*
 * Gson-mapped detail of a verification result: an image, a text and the property object whose type
 * and status carry the result.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * 认证结果通知详情.
 */
public class PassDetailEntity implements Serializable {

    private String img;

    private String content;

    /**
     * Null when the JSON has no property object, so check it before reading its type or status.
     */
    private NotifyPropertyEntity property;

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public NotifyPropertyEntity getProperty() {
        return property;
    }
}
