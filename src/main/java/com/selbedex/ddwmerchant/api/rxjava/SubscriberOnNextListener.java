/*
 * Callback pair that receives either a result or an integer error code.
 */
package com.selbedex.ddwmerchant.api.rxjava;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    //请求返回码异常
    void onError(int code);
}
