/*
 * Builds activity list and join requests through the shared ApiExecutor and passes each
 * Observable, with the caller's Subscriber, to toSubscribe. Nothing is returned; results and
 * errors reach the subscriber.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.ActiveEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.JoinActiveEntity;

import rx.Observable;
import rx.Subscriber;

public class ActiveController {

    /**
     * Taken from the singleton when the controller is created; every method uses it.
     */
    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    //全部活动
    public final static int ACTIVE_TYPE_ALL = 0;
    //热门活动
    public final static int ACTIVE_TYPE_HOT = 1;
    //我的活动
    public final static int ACTIVE_TYPE_MINE = 2;

    /**
     * Token, type and page are forwarded unchanged; paging rules are left to the server.
     */
    public void getActiveList(Subscriber<BaseDataEntity<ActiveEntity>> subscriber, String token, int type, int page) {
        Observable<BaseDataEntity<ActiveEntity>> observable = apiExecutor.getApiService().getActiveList(token, type, page);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    public void joinActive(Subscriber<BaseDataEntity<JoinActiveEntity>> subscriber, String token, String activityId) {
        Observable<BaseDataEntity<JoinActiveEntity>> observable = apiExecutor.getApiService().joinActive(token, activityId);
        apiExecutor.toSubscribe(observable, subscriber);
    }
}
