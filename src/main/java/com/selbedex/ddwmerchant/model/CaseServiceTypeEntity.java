package com.selbedex.ddwmerchant.model;

/**
 * The "titles" items of the case detail: the same tags CaseEntity reads from that key.
 */
public class CaseServiceTypeEntity extends CaseTagEntity {
}
