/*
 * Holds one order as Gson reads it from JSON, with each field bound to a snake_case key through
 * @SerializedName and exposed by a plain getter and setter. Because the class is Serializable and
 * uses only primitives, Strings and a List, a whole instance can also be put into a Bundle or
 * Intent extra between screens. Nothing here checks or derives values; any key missing from the
 * JSON leaves its field at the Java default, 0 for numbers and null for Strings and the list.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps the implicit no-argument constructor, so Gson can build instances and skip absent keys
 * without error.
 */
public class SimpleOrderEntity implements Serializable {
    /**
     * The three price fields are plain ints with no unit or scale applied here, so a JSON value of
     * 1999 is stored and returned as 1999, and a missing key reads back as 0.
     */
    @SerializedName("order_all_price")
    private int orderAllPrice;
    @SerializedName("order_pay_price")
    private int orderPayPrice;
    @SerializedName("order_discount_price")
    private int orderDiscountPrice;
    /**
     * Flag fields such as isChange are ints, not booleans, so callers compare against numbers; an
     * absent key gives 0.
     */
    @SerializedName("is_change")
    private int isChange;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_status")
    private int orderStatus;
    /**
     * The Java name keeps the spelling of its JSON key refound_status.
     */
    @SerializedName("refound_status")
    private int refoundStatus;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("order_merchant_id")
    private String orderMerchantId;
    @SerializedName("pay_type")
    private int payType;
    @SerializedName("is_full_payment")
    private int isFullPayment;
    @SerializedName("type_name")
    private String typeName;
    private int sureOrder;
    /**
     * A long, so values past the int range still fit; its unit is not set here and a missing key
     * gives 0.
     */
    @SerializedName("create_time")
    private long createTime;
    private String email;

    @SerializedName("already_pay_price")
    private int alreadyPayPrice;
    /**
     * The Java name differs from the JSON key: checkDone is filled from is_done.
     */
    @SerializedName("is_done")
    private int checkDone;


    public int getOrderAllPrice() {
        return orderAllPrice;
    }

    public void setOrderAllPrice(int orderAllPrice) {
        this.orderAllPrice = orderAllPrice;
    }

    public int getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(int orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public int getOrderDiscountPrice() {
        return orderDiscountPrice;
    }

    public void setOrderDiscountPrice(int orderDiscountPrice) {
        this.orderDiscountPrice = orderDiscountPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRefoundStatus() {
        return refoundStatus;
    }

    public void setRefoundStatus(int refoundStatus) {
        this.refoundStatus = refoundStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getIsFullPayment() {
        return isFullPayment;
    }

    public void setIsFullPayment(int isFullPayment) {
        this.isFullPayment = isFullPayment;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderMerchantId() {
        return orderMerchantId;
    }

    public void setOrderMerchantId(String orderMerchantId) {
        this.orderMerchantId = orderMerchantId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSureOrder() {
        return sureOrder;
    }

    public void setSureOrder(int sureOrder) {
        this.sureOrder = sureOrder;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The JSON key orderStatus carries this list, while the int field named orderStatus reads
     * order_status, so the two never collide in Gson; renaming either annotation to the same key
     * would make Gson reject the class.
     */
    @SerializedName("orderStatus")
    private List<OrderFlowNotesEntity> orderFlow;

    public List<OrderFlowNotesEntity> getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(List<OrderFlowNotesEntity> orderFlow) {
        this.orderFlow = orderFlow;
    }

    public int getAlreadyPayPrice() {
        return alreadyPayPrice;
    }

    public void setAlreadyPayPrice(int alreadyPayPrice) {
        this.alreadyPayPrice = alreadyPayPrice;
    }

    public int getCheckDone() {
        return checkDone;
    }

    public void setCheckDone(int checkDone) {
        this.checkDone = checkDone;
    }

    /**
     * canApply is filled from the key is_apply, so search by the JSON name when tracing where it
     * comes from.
     */
    @SerializedName("is_apply")
    private int canApply;

    public int getCanApply() {
        return canApply;
    }

    public void setCanApply(int canApply) {
        this.canApply = canApply;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
