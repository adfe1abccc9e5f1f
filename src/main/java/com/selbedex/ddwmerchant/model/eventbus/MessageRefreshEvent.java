/*
 * Declares no members of its own; instances signal by class alone.
 */
package com.selbedex.ddwmerchant.model.eventbus;

import com.selbedex.ddwmerchant.base.BaseEvent;

public class MessageRefreshEvent extends BaseEvent {//用于通知消息界面刷新
}
