package com.selbedex.ddwmerchant.model;

/**
 * 银行列表: {"list":[...],"maxPage":N}.
 */
public class BankListEntity extends ListDataEntity<BankInfoEntity> {
}
