/*
 * Extends BaseEvent with one flag that stays false until setShow is called.
 */
package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;

public class PushEvent extends BaseEvent {

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
