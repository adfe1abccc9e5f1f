/*
 * Gson-mapped withdrawal row whose deposit id, amount, type text and creation time are all kept as
 * strings.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One withdrawal of the list.
 */
public class WithdrawListEntity implements Serializable {

    /**
     * Read from deposit_id; a missing key leaves it null.
     */
    @SerializedName("deposit_id")
    private String depositId;

    private String money;

    private String type;//类型文字

    /**
     * Seconds as text.
     */
    @SerializedName("create_time")
    private String createTime;

    public String getDepositId() {
        return depositId;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
