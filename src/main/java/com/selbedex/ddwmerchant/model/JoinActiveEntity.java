package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * Answer of joining an activity. No field of it is read.
 */
public class JoinActiveEntity implements Serializable {
}
