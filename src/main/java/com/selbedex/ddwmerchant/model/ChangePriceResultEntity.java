package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Order prices after a price change. Both must be whole numbers: they are passed on as int extras.
 */
public class ChangePriceResultEntity implements Serializable {

    @SerializedName("all_price")
    private int allPrice;//订单总价

    @SerializedName("pay_price")
    private int payPrice;//待付金额

    public int getAllPrice() {
        return allPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }
}
