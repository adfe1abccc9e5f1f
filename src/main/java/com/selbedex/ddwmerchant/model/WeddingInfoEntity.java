/*
 * Holds wedding details (contact name and phone, time, address and its detail line) as read by
 * Gson from snake_case JSON keys. Every field has a matching getter and setter with no checks, and
 * Serializable lets an instance travel in a Bundle or Intent.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeddingInfoEntity implements Serializable {

    @SerializedName("wedding_phone")
    private String weddingPhone;
    /**
     * Stored as a long with no unit applied here; an absent key leaves 0.
     */
    @SerializedName("wedding_time")
    private long weddingTime;
    /**
     * Address and its detail line are separate keys, so a response may fill one and leave the
     * other null.
     */
    @SerializedName("wedding_address")
    private String weddingAddress;
    @SerializedName("wedding_address_detail")
    private String weddingAddressDetail;
    @SerializedName("wedding_username")
    private String weddingUsername;


    public String getWeddingUsername() {
        return weddingUsername;
    }

    public void setWeddingUsername(String weddingUsername) {
        this.weddingUsername = weddingUsername;
    }

    public String getWeddingPhone() {
        return weddingPhone;
    }

    public void setWeddingPhone(String weddingPhone) {
        this.weddingPhone = weddingPhone;
    }

    public String getWeddingAddress() {
        return weddingAddress;
    }

    public void setWeddingAddress(String weddingAddress) {
        this.weddingAddress = weddingAddress;
    }

    public long getWeddingTime() {
        return weddingTime;
    }

    public void setWeddingTime(long weddingTime) {
        this.weddingTime = weddingTime;
    }

    public String getWeddingAddressDetail() {
        return weddingAddressDetail;
    }

    public void setWeddingAddressDetail(String weddingAddressDetail) {
        this.weddingAddressDetail = weddingAddressDetail;
    }
}
