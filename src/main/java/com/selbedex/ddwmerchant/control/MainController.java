/*
 * Builds home-page, chat-account and version-check requests through the shared ApiExecutor and
 * hands them, with the caller's Subscriber, to toSubscribe. Results and errors go only to the
 * subscriber.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.HomeEntity;
import com.selbedex.ddwmerchant.model.IMInfoEntity;
import com.selbedex.ddwmerchant.model.VersionEntity;

import rx.Observable;
import rx.Subscriber;

public class MainController {

    ApiExecutor apiExecutor = ApiExecutor.getInstance();

    /**
     * The only request in this controller that takes no arguments besides the subscriber.
     */
    public void getHomeData(Subscriber<BaseDataEntity<HomeEntity>> subscriber) {
        Observable<BaseDataEntity<HomeEntity>> observable = apiExecutor.getApiService().getHomeData();
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Sends the token to fetch the chat account data as an IMInfoEntity.
     */
    public void getIMInfo(Subscriber<BaseDataEntity<IMInfoEntity>> subscriber, String token) {
        Observable<BaseDataEntity<IMInfoEntity>> observable = apiExecutor.getApiService().getIMInfo(token);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * Channel, type and versionCode are forwarded as given; the reply arrives as a VersionEntity.
     */
    public void checkVersion(Subscriber<BaseDataEntity<VersionEntity>> subscriber, String channel, String type, int versionCode) {
        Observable<BaseDataEntity<VersionEntity>> observable = apiExecutor.getApiService().checkVersion(channel, type, versionCode);
        apiExecutor.toSubscribe(observable, subscriber);
    }
}
