package com.selbedex.ddwmerchant.model;

/**
 * 交易记录: {"list":[...],"maxPage":N}.
 */
public class TradingRecordEntity extends ListDataEntity<TradingListEntity> {
}
