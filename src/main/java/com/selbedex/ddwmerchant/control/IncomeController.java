/*
 * Wraps the income, bank-card and withdrawal endpoints. Each method asks the shared ApiExecutor
 * for its API service, builds an Observable from the arguments and hands it, with the caller's
 * Subscriber, to toSubscribe. The controller keeps no state beyond the executor reference, and the
 * token goes unchanged into every request. Most methods deliver BaseDataEntity with a typed
 * payload, while addBank and withdraw use the raw BaseDataEntity.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.AccountMoneyEntity;
import com.selbedex.ddwmerchant.model.BankListEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.TradeDetailEntity;
import com.selbedex.ddwmerchant.model.TradingRecordEntity;
import com.selbedex.ddwmerchant.model.WithdrawDetailEntity;
import com.selbedex.ddwmerchant.model.WithdrawEntity;

import rx.Observable;
import rx.Subscriber;

public class IncomeController {

    /**
     * Taken from the singleton when the controller is created, so all requests share one executor.
     */
    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    /**
     * Status and page pass through unchanged; their meaning is defined by the server.
     */
    public void getWithdrawList(Subscriber<BaseDataEntity<WithdrawEntity>> subscriber, String token, int status, int page) {
        Observable<BaseDataEntity<WithdrawEntity>> observable = apiExecutor.getApiService().getWithdrawList(token, status, page);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Needs only the token; the card data arrives as AccBankEntity on the subscriber.
     */
    public void getBankInfo(Subscriber<BaseDataEntity<AccBankEntity>> subscriber, String token) {
        Observable<BaseDataEntity<AccBankEntity>> observable = apiExecutor.getApiService().getBankInfo(token);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Paged by the page argument, forwarded as-is.
     */
    public void getBankList(Subscriber<BaseDataEntity<BankListEntity>> subscriber, String token, int page) {
        Observable<BaseDataEntity<BankListEntity>> observable = apiExecutor.getApiService().getBankList(token, page);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Same paging pattern as getBankList, with a TradingRecordEntity payload.
     */
    public void getTradeRecord(Subscriber<BaseDataEntity<TradingRecordEntity>> subscriber, String token, int page) {
        Observable<BaseDataEntity<TradingRecordEntity>> observable = apiExecutor.getApiService().getTradeRecord(token, page);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The withdrawal id is sent as a string without checks.
     */
    public void getWithdrawDetail(Subscriber<BaseDataEntity<WithdrawDetailEntity>> subscriber, String token, String withdrawId) {
        Observable<BaseDataEntity<WithdrawDetailEntity>> observable = apiExecutor.getApiService().getWithdrawDetail(token, withdrawId);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The change id is sent unchanged to select one trade.
     */
    public void getTradeDetail(Subscriber<BaseDataEntity<TradeDetailEntity>> subscriber, String token, String changeId) {
        Observable<BaseDataEntity<TradeDetailEntity>> observable = apiExecutor.getApiService().getTradeDetail(token, changeId);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    public void getAccountMoney(Subscriber<BaseDataEntity<AccountMoneyEntity>> subscriber, String token) {
        Observable<BaseDataEntity<AccountMoneyEntity>> observable = apiExecutor.getApiService().getAccountMoney(token);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * All address and bank fields are Strings passed by position, so swapping two of them still
     * compiles but sends the values to the wrong fields.
     */
    public void addBank(Subscriber<BaseDataEntity> subscriber, String token, String cardNumber, String province,
                        String city, String district, String merchantName, String openAcc, String openAccBranch) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().addBank(token, cardNumber, province,
                city, district, merchantName, openAcc, openAccBranch);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The amount is a String and is not parsed or checked here, so the caller must format it.
     */
    public void withdraw(Subscriber<BaseDataEntity> subscriber, String token, String bankId, String money, String tradeNo, String orderId) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().withdraw(token, bankId, money, tradeNo, orderId);
        apiExecutor.toSubscribe(observable, subscriber);
    }
}
