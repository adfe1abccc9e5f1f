/*
 * Builds notification, unread-count, delete, friend-info and pass-detail requests through the
 * shared ApiExecutor. Each hands its Observable, with the caller's Subscriber, to toSubscribe.
 * Only getFriendsInfo works without a token.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.FriendsInfoEntity;
import com.selbedex.ddwmerchant.model.NotifyListEntity;
import com.selbedex.ddwmerchant.model.PassDetailEntity;

import rx.Observable;
import rx.Subscriber;

public class MessageController {

    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    /**
     * The notification list and the unread count take the same three arguments.
     */
    public void getNotifyList(Subscriber<BaseDataEntity<NotifyListEntity>> subscriber, String token, int isCount, String type) {
        Observable<BaseDataEntity<NotifyListEntity>> observable = apiExecutor.getApiService().getNotifyList(token, isCount, type);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The count arrives as a String payload, not a number.
     */
    public void getUnreadCount(Subscriber<BaseDataEntity<String>> subscriber, String token, int isCount, String type) {
        Observable<BaseDataEntity<String>> observable = apiExecutor.getApiService().getUnreadCount(token, isCount, type);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Only the token and the id are sent; no payload is expected back.
     */
    public void deleteNotify(Subscriber<BaseDataEntity> subscriber, String token, String id) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().deleteNotify(token, id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Uses a user id and no token.
     */
    public void getFriendsInfo(Subscriber<BaseDataEntity<FriendsInfoEntity>> subscriber, String uid) {
        Observable<BaseDataEntity<FriendsInfoEntity>> observable = apiExecutor.getApiService().getFriendsInfo(uid);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * The id selects one record, which comes back as a PassDetailEntity.
     */
    public void getPassDetail(Subscriber<BaseDataEntity<PassDetailEntity>> subscriber, String token, String id) {
        Observable<BaseDataEntity<PassDetailEntity>> observable = apiExecutor.getApiService().getPassDetail(token, id);
        apiExecutor.toSubscribe(observable, subscriber);
    }
}
