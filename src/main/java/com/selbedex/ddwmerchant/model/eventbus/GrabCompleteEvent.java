package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;
import com.selbedex.ddwmerchant.model.OrderEntity;

/**
 * Posted when an order has been grabbed; carries that order.
 */
public class GrabCompleteEvent extends BaseEvent {

    private OrderEntity order;

    public GrabCompleteEvent(OrderEntity order) {
        this.order = order;
    }

    public OrderEntity getOrder() {
        return order;
    }
}
