package com.selbedex.ddwmerchant.model;

/**
 * 活动列表: {"list":[...],"maxPage":N}.
 */
public class ActiveEntity extends ListDataEntity<ActiveListEntity> {
}
