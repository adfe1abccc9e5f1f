package com.selbedex.ddwmerchant.receiver;

import android.content.Context;

import com.selbedex.ddwmerchant.model.eventbus.PushEvent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * IM推送通知接收，通知到达时发送PushEvent
 */
public class IMNotificationReceiver extends PushMessageReceiver{

    /**
     * Every arriving notification posts a new PushEvent with show set on the default EventBus. The
     * message content is never read, so subscribers learn only that something arrived.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        PushEvent pushEvent = new PushEvent();
        pushEvent.setShow(true);
        EventBus.getDefault().post(pushEvent);
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
