package com.selbedex.ddwmerchant.model;

/**
 * 交易详情: the withdrawal detail fields plus the trade type (5 = withdrawal).
 */
public class TradeDetailEntity extends WithdrawDetailEntity {

    private int type;

    public int getType() {
        return type;
    }
}
