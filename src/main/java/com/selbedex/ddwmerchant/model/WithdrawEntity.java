package com.selbedex.ddwmerchant.model;

/**
 * 提现列表: {"list":[...],"maxPage":N}.
 */
public class WithdrawEntity extends ListDataEntity<WithdrawListEntity> {
}
