/*
 * Sends requests for verification codes, login, registration and password reset through the shared
 * ApiExecutor. None of these calls takes a token. Only login delivers a payload, a
 * MerchantDataEntity.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MerchantDataEntity;

import rx.Observable;
import rx.Subscriber;

public class LoginController {

    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    /**
     * The status int is forwarded unchanged; its meaning is set by the server.
     */
    public void getVerCode(Subscriber<BaseDataEntity> subscriber, String phone, int status) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().getVerCode(phone, status);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The password is forwarded exactly as given.
     */
    public void login(Subscriber<BaseDataEntity<MerchantDataEntity>> subscriber, String phone, String password) {
        Observable<BaseDataEntity<MerchantDataEntity>> observable = apiExecutor.getApiService().login(phone, password);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * register and forgetPwd take the same arguments in the same order: phone, password, code.
     */
    public void register(Subscriber<BaseDataEntity> subscriber, String phone, String password, String code) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().register(phone, password, code);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    public void forgetPwd(Subscriber<BaseDataEntity> subscriber, String phone, String password, String code) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().forgetPwd(phone, password, code);
        apiExecutor.toSubscribe(observable, subscriber);
    }

}
