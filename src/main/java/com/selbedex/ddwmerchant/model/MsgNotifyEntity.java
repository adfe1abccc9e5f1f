/*
 * Serializable type that declares no fields; it is the element type of the list inside
 * MessageEntity.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

public class MsgNotifyEntity implements Serializable {
}
