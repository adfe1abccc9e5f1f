/*
 * Carries a person's name and image plus wedding address, address detail, day and contact, all as
 * strings decoded by Gson.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendsInfoEntity implements Serializable {
    /**
     * name and img carry no annotation, so Gson reads them from keys matching the field names
     * exactly.
     */
    private String name;

    private String img;

    @SerializedName("wedding_address")
    private String weddingAddress;

    /**
     * Bound to wedding_address_detail; the annotation, not the shorter field name, fixes the key.
     */
    @SerializedName("wedding_address_detail")
    private String addressDetail;

    /**
     * The wedding day stays a raw string; no date parsing happens on decode, so its format is
     * whatever the JSON holds.
     */
    @SerializedName("wedding_day")
    private String weddingDay;

    /**
     * The key is wedd_contact, exactly as spelled in the annotation.
     */
    @SerializedName("wedd_contact")
    private String weddContact;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWeddingAddress() {
        return weddingAddress;
    }

    public void setWeddingAddress(String weddingAddress) {
        this.weddingAddress = weddingAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getWeddingDay() {
        return weddingDay;
    }

    public void setWeddingDay(String weddingDay) {
        this.weddingDay = weddingDay;
    }

    public String getWeddContact() {
        return weddContact;
    }

    public void setWeddContact(String weddContact) {
        this.weddContact = weddContact;
    }
}
