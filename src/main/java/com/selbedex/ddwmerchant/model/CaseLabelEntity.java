package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * Item of CaseEntity's "type" list. No field of it is read.
 */
public class CaseLabelEntity implements Serializable {
}
