package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * The "property" part of a notification.
 */
public class NotifyPropertyEntity implements Serializable {

    private int type;//1:活动 2:认证结果

    private int status;//认证结果 0:通过

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
