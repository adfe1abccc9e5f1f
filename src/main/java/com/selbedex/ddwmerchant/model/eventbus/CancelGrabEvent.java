package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;

/**
 * Posted when a grabbed order is given back, so the lists drop it.
 */
public class CancelGrabEvent extends BaseEvent {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
