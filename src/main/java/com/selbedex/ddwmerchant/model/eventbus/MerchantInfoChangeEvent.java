package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;

/**
 * Posted after the merchant profile was saved; the home page reloads it.
 */
public class MerchantInfoChangeEvent extends BaseEvent {
}
