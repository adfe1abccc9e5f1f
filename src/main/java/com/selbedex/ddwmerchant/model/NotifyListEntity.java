package com.selbedex.ddwmerchant.model;

/**
 * 通知列表: {"list":[...]}.
 */
public class NotifyListEntity extends ListDataEntity<NotifyEntity> {
}
