/*
 * Pairs a certification status with two payloads whose types the caller chooses, T for
 * certification and N for bank. When Gson parses it, the concrete types must be supplied, for
 * example through a TypeToken. Otherwise both fields are filled with generic maps.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

/**
 * 实名认证(个体or企业)
 */

public class AuthenticOutEntity<T,N> {
    /**
     * 认证状态
     */
    @SerializedName("status")
    private String status;
    @SerializedName("certification")
    private T certification;
    @SerializedName("bank")
    private N bank;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getCertification() {
        return certification;
    }

    public void setCertification(T certification) {
        this.certification = certification;
    }

    public N getBank() {
        return bank;
    }

    public void setBank(N bank) {
        this.bank = bank;
    }
}
