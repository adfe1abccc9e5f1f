package com.selbedex.ddwmerchant.base;

/**
 * EventBus事件基类，所有事件都继承它，由onEventMainThread(BaseEvent)统一接收
 */
public class BaseEvent {
}
