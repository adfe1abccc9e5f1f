package com.selbedex.ddwmerchant.model;

/**
 * Envelope whose data is a page: {"list":[...],"maxPage":N}.
 */
public class BaseListDataEntity<T> extends BaseDataEntity<ListDataEntity<T>> {
}
