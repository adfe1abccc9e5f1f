/*
 * Gson model of one bank; only its bank_name key is read and other keys in the JSON are ignored.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bank of the bank list.
 */
public class BankInfoEntity implements Serializable {

    @SerializedName("bank_name")
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
