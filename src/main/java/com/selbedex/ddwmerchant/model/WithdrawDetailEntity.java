/*
 * Gson-mapped withdrawal detail holding the amount, order id, trade number, creation time, type
 * and status names, and the timeline of steps already reached; TradeDetailEntity adds a trade type
 * on top of these.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 提现详情.
 */
public class WithdrawDetailEntity implements Serializable {

    /**
     * The amount is text exactly as sent, so it must be parsed before any arithmetic.
     */
    private String money;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("trade_no")
    private String tradeNo;

    /**
     * Seconds as text.
     */
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("type_name")
    private String typeName;

    @SerializedName("status_name")
    private String statusName;

    /**
     * TimelineEntity steps in JSON order; null when the key is absent, so check it before
     * iterating.
     */
    private List<TimelineEntity> timeline;

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<TimelineEntity> getTimeline() {
        return timeline;
    }
}
