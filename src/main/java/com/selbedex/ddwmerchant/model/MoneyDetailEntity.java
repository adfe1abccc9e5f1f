/*
 * Holds an order's money breakdown as int amounts, plus a list of per-service entries. The amount
 * fields carry no annotation, so Gson reads them from camel-case keys equal to the field names,
 * such as casePrice and noPayPrice, and missing keys leave them 0.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoneyDetailEntity implements Serializable {
    /**
     * Amounts are ints, so a JSON value with a fraction part fails to decode rather than being
     * rounded, and a sum of several fields can overflow past about 2.1 billion.
     */
    private int casePrice;
    private int servicePrice;
    private int couponPrice;
    private int totalPrice;
    private int noPayPrice;
    private int payPrice;
    private int payMoney;

    /**
     * The JSON key serviceLists differs from the field name, so this annotation must stay for the
     * list to fill.
     */
    @SerializedName("serviceLists")
    private List<ServiceMoneyEntity> serviceMoneys;

    public int getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(int casePrice) {
        this.casePrice = casePrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getNoPayPrice() {
        return noPayPrice;
    }

    public void setNoPayPrice(int noPayPrice) {
        this.noPayPrice = noPayPrice;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public List<ServiceMoneyEntity> getServiceMoneys() {
        return serviceMoneys;
    }

    public void setServiceMoneys(List<ServiceMoneyEntity> serviceMoneys) {
        this.serviceMoneys = serviceMoneys;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
