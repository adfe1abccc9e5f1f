/*
 * Sends merchant profile, authentication and feedback requests through the shared ApiExecutor.
 * Most submissions take okhttp RequestBody parts, so the caller builds each part. Each method
 * hands its Observable, with the caller's Subscriber, to toSubscribe.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.AuthenticDataEntity;
import com.selbedex.ddwmerchant.model.AuthenticOutEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MerchantDataEntity;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class MerchantController {

    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    /**
     * Only the token is sent; the merchant data comes back as a MerchantDataEntity.
     */
    public void saveMerchantData(Subscriber<BaseDataEntity<MerchantDataEntity>> subscriber, String token) {
        Observable<BaseDataEntity<MerchantDataEntity>> observable =
                apiExecutor.getApiService().saveMerchantData(token);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * isNew is a String and is forwarded unchanged.
     */
    public void getAuthenticData(Subscriber<BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>>> subscriber, String token, String isNew) {
        Observable<BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>>> observable =
                apiExecutor.getApiService().getAuthenticData(token, isNew);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Takes 15 RequestBody parts including companyImg; Java picks between this and the 14-part
     * overload by argument count.
     */
    public void submitAuthenticData(Subscriber<BaseDataEntity> subscriber, RequestBody token, RequestBody type, RequestBody name, RequestBody id,
                                    RequestBody img1, RequestBody img2, RequestBody companyImg,
                                    RequestBody accName, RequestBody bankNo, RequestBody province, RequestBody city,
                                    RequestBody district, RequestBody bankName, RequestBody bankBranch, RequestBody add_bank) {
        // Parts are forwarded by position, and every parameter has the same type, so a misordered
        // call still compiles.
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().submitAuthenticData(token, type, name,
                id, img1, img2, companyImg,
                accName, bankNo, province, city, district, bankName, bankBranch, add_bank);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Same as the overload above but without companyImg.
     */
    public void submitAuthenticData(Subscriber<BaseDataEntity> subscriber, RequestBody token, RequestBody type, RequestBody name, RequestBody id,
                                    RequestBody img1, RequestBody img2,
                                    RequestBody accName, RequestBody bankNo, RequestBody province, RequestBody city,
                                    RequestBody district, RequestBody bankName, RequestBody bankBranch, RequestBody add_bank) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().submitAuthenticData(token, type, name,
                id, img1, img2,
                accName, bankNo, province, city, district, bankName, bankBranch, add_bank);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Returns the updated merchant data as a MerchantDataEntity.
     */
    public void submitMerchantData(Subscriber<BaseDataEntity<MerchantDataEntity>> subscriber, RequestBody token, RequestBody name, RequestBody phone, RequestBody telephone,
                                   RequestBody email, RequestBody province, RequestBody city, RequestBody area, RequestBody address,
                                   RequestBody summary, RequestBody logo, RequestBody cover, RequestBody service) {
        Observable<BaseDataEntity<MerchantDataEntity>> observable = apiExecutor.getApiService().submitMerchantData(token,
                name, phone, telephone, email, province, city, area, address, summary, logo, cover, service);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Unlike most calls here, the token is the last argument.
     */
    public void feedback(Subscriber<BaseDataEntity> subscriber, String type, String contact, String content, String token) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().feedback(type, contact, content, token);
        apiExecutor.toSubscribe(observable, subscriber);
    }
}
