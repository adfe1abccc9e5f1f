/*
 * Adds no fields to BaseEvent, so only its class identifies it.
 */
package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;

public class AuthenticEvent extends BaseEvent {
}
