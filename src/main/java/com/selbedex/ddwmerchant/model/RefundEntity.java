/*
 * Holds a refund's amount, confirmation time, reason, and its split into service fee, damages and
 * money returned to the user, all decoded by Gson. Amounts are int counts of the smallest currency
 * unit, so 12345 stands for 123.45 in the main unit.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * money and time have no annotation and are read from the keys money and time, while the three
 * split amounts use snake_case keys; nothing here sums them or checks them against each other.
 */
public class RefundEntity implements Serializable {

    /*
    * 退款金额(分)
    * */
    private int money;

    /*
    * 平台确认时间
    * */
    private long time;

    /*
    * 退款原因
    * */
    private String reason;

    /*
    * 服务费(分)
    * */
    @SerializedName("service_money")
    private int serviceMoney;

    /*
    * 违约金(分)
    * */
    @SerializedName("damages_money")
    private int damagesMoney;

    /*
    * 退回用户账户(分)
    * */
    @SerializedName("back_money")
    private int backMoney;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(int serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public int getDamagesMoney() {
        return damagesMoney;
    }

    public void setDamagesMoney(int damagesMoney) {
        this.damagesMoney = damagesMoney;
    }

    public int getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(int backMoney) {
        this.backMoney = backMoney;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
