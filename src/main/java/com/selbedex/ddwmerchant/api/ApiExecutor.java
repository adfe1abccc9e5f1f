package com.selbedex.ddwmerchant.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the one ApiService of the app and runs its calls.
 */
public class ApiExecutor {

    private static ApiExecutor instance;

    private final ApiService apiService;

    private ApiExecutor() {
        apiService = ApiService.Factory.createApiService();
    }

    public static synchronized ApiExecutor getInstance() {
        if (instance == null) {
            instance = new ApiExecutor();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Sends the request on an io thread and delivers the answer on the main thread.
     */
    public <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
