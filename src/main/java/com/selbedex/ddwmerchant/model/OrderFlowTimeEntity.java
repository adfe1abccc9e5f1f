/*
 * Pairs a step name, read from the name key, with a long time value read from the time key; a
 * missing time leaves 0.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderFlowTimeEntity implements Serializable {
    @SerializedName("name")
    private String flowName;//步骤名称
    private long time;//步骤时间

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
