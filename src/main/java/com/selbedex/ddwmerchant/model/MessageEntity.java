/*
 * Serializable holder of a private list of MsgNotifyEntity items, which Gson reads from the key
 * msgNotifyEntities.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;
import java.util.List;

public class MessageEntity implements Serializable {
    private List<MsgNotifyEntity> msgNotifyEntities;
}
