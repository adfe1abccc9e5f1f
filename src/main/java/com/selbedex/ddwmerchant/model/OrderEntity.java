/*
 * Groups everything shown for one order: the core order record, wedding details, the booked case,
 * the customer, refund data, the money breakdown and two lists of timed steps. Each part is a
 * separate nested entity that Gson fills from its own JSON object, and any part missing from the
 * response stays null.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 预订单Entity
 */
public class OrderEntity implements Serializable {

    private SimpleOrderEntity order;

    private WeddingInfoEntity wedding;

    /**
     * The JSON key case is a reserved word in Java, so the field needs a different name and the
     * annotation maps the key to it.
     */
    @SerializedName("case")
    private SimpleCaseInfoEntity caseInfo;

    @SerializedName("user")
    private CustomerEntity customer;

    @SerializedName("refund")
    private RefundEntity refundInfo;

    /**
     * moneyDetail lacks the private modifier, so code in the same package can read it directly as
     * well as through getMoneyDetail; Gson maps it the same way.
     */
    @SerializedName("money")
    MoneyDetailEntity moneyDetail;

    /**
     * time reads the time key and refundTime the refund_time key; both keep their
     * OrderFlowTimeEntity steps in JSON array order.
     */
    private List<OrderFlowTimeEntity> time;//订单流程时间
    @SerializedName("refund_time")
    private List<OrderFlowTimeEntity> refundTime;//退款流程时间


    public SimpleOrderEntity getOrder() {
        return order;
    }

    public void setOrder(SimpleOrderEntity order) {
        this.order = order;
    }

    public WeddingInfoEntity getWedding() {
        return wedding;
    }

    public void setWedding(WeddingInfoEntity wedding) {
        this.wedding = wedding;
    }

    public SimpleCaseInfoEntity getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(SimpleCaseInfoEntity caseInfo) {
        this.caseInfo = caseInfo;
    }

    public CustomerEntity getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    public RefundEntity getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundEntity refundInfo) {
        this.refundInfo = refundInfo;
    }

    public MoneyDetailEntity getMoneyDetail() {
        return moneyDetail;
    }

    public void setMoneyDetail(MoneyDetailEntity moneyDetail) {
        this.moneyDetail = moneyDetail;
    }

    public List<OrderFlowTimeEntity> getTime() {
        return time;
    }

    public void setTime(List<OrderFlowTimeEntity> time) {
        this.time = time;
    }

    public List<OrderFlowTimeEntity> getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(List<OrderFlowTimeEntity> refundTime) {
        this.refundTime = refundTime;
    }
}
