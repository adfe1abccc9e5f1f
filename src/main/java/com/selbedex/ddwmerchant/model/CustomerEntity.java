/*
 * Gson-mapped customer of an order: a phone number plus three IM identity fields, all read-only
 * after parsing.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer of an order (the "user" part of OrderEntity).
 */
public class CustomerEntity implements Serializable {

    private String phone;

    /**
     * The three im fields come from the rongyun_ prefixed JSON keys; if a key is renamed, Gson
     * leaves the matching field null without any error.
     */
    @SerializedName("rongyun_user_id")
    private String imUserId;

    @SerializedName("rongyun_name")
    private String imUserName;

    @SerializedName("rongyun_img")
    private String imUserHead;

    public String getPhone() {
        return phone;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getImUserHead() {
        return imUserHead;
    }
}
