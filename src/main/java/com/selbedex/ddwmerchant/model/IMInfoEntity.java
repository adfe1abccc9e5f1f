/*
 * Wraps the single token read from the JSON key rongyun_token, exposed through getImUserToken; it
 * is null when that key is absent.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMInfoEntity implements Serializable {
    @SerializedName("rongyun_token")
    private String imUserToken;

    public String getImUserToken() {
        return imUserToken;
    }

    public void setImUserToken(String imUserToken) {
        this.imUserToken = imUserToken;
    }
}
