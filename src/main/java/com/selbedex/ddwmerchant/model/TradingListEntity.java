/*
 * Gson-mapped trading record whose id, amount, type name, creation time and status are all kept as
 * strings, exactly as the server sends them.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One trading record.
 */
public class TradingListEntity implements Serializable {

    @SerializedName("changes_id")
    private String changesId;

    /**
     * The amount stays text, so it must be parsed before any arithmetic or comparison.
     */
    private String money;

    @SerializedName("type_name")
    private String typeName;

    /**
     * Seconds as text.
     */
    @SerializedName("create_time")
    private String createTime;

    private String status;//状态文字

    public String getChangesId() {
        return changesId;
    }

    public String getMoney() {
        return money;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Parse to long and multiply by 1000 to get milliseconds, e.g. "1500000000" becomes
     * 1500000000000.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
