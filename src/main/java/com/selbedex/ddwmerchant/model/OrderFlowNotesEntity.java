package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * Item of the order's "orderStatus" list. No field of it is read.
 */
public class OrderFlowNotesEntity implements Serializable {
}
