/*
 * Adapts RxJava Subscriber callbacks onto a SubscriberOnNextListener. Each emitted item goes
 * straight to the listener's onNext, and every error is reduced to one int code passed to the
 * listener's onError. Network failures and some server codes also show a toast, and a token or
 * not-logged-in code clears the stored account preferences and opens the login dialog. onCompleted
 * does nothing, so the listener never hears of completion.
 */
package com.selbedex.ddwmerchant.api.rxjava;

import android.content.Context;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.exception.ApiException;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.LogUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.widget.DialogManager;

import de.devland.esperandro.Esperandro;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Used for toasts, the preferences lookup and the login dialog; it is held for as long as the
     * subscriber is alive.
     */
    protected Context mContext;
    /**
     * Raw-typed listener, so items reach it unchecked whatever T is.
     */
    protected SubscriberOnNextListener subscriberOnNextListener;

    public BaseSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener) {
        this.subscriberOnNextListener = subscriberOnNextListener;
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The log text comes from getMessage, which can be null for some throwables.
        LogUtils.e(getClass().getSimpleName(), e.getMessage());
        // HTTP errors and plain I/O failures get the same handling: the listener receives
        // NETWORK_ERROR (9998) and a network toast is shown.
        if (e instanceof HttpException) {
            subscriberOnNextListener.onError(ApiConstants.NETWORK_ERROR);
            ToastUtils.showToast(mContext, R.string.toast_network_error);
        } else if (e instanceof IOException) {
            subscriberOnNextListener.onError(ApiConstants.NETWORK_ERROR);
            ToastUtils.showToast(mContext, R.string.toast_network_error);
        } else if (e instanceof ApiException) {//处理返回码
            ApiException exception = (ApiException) e;
            // The listener gets the server code before any toast or dialog, so it sees every code,
            // including those that also trigger a re-login.
            subscriberOnNextListener.onError(exception.getErrorCode());
            // Code 108 only adds a toast, 113 or 100 force a re-login, and any other server code
            // is just forwarded.
            if (exception.getErrorCode() == ApiConstants.RESULT_CODE_LOGIN_FAIL) {
                ToastUtils.showToast(mContext, R.string.toast_login_fail);
            } else if (exception.getErrorCode() == ApiConstants.RESULT_CODE_TOKEN_FAIL ||
                    exception.getErrorCode() == ApiConstants.RESULT_CODE_UNLOGIN) {
                //需要重新登录
                //清除登录数据
                Esperandro.getPreferences(AccountSharedPreferences.class, mContext).clear();
                // The dialog is shown only when a context is present.
                if (null != mContext) {
                    DialogManager.showLoginDialog(mContext);
                }
            }
        } else {
            // Any other throwable is also reported as NETWORK_ERROR, but without a toast.
            subscriberOnNextListener.onError(ApiConstants.NETWORK_ERROR);
        }
    }

    @Override
    public void onNext(T t) {
        subscriberOnNextListener.onNext(t);
    }
}
