/*
 * Gson-mapped follow-up step holding a step name, the service text, a status code and a creation
 * time in seconds; status is the only field that can change after parsing.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One follow-up step of an order.
 */
public class FollowEntity implements Serializable {

    private String type;//步骤名称

    @SerializedName("service_info")
    private String serviceInfo;//服务内容

    private int status;//2:已提交

    /**
     * Seconds.
     */
    @SerializedName("create_time")
    private long createTime;

    public String getType() {
        return type;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets a parsed step's status be changed in place, e.g. to 2 once it has been submitted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Seconds, not milliseconds, so multiply by 1000 before building a Date or using a millisecond
     * formatter.
     */
    public long getCreateTime() {
        return createTime;
    }
}
