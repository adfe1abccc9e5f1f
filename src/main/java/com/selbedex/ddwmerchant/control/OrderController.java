/*
 * Wraps each work-order request of the API layer in one method. Every public method asks the
 * ApiExecutor for its API service, builds an RxJava Observable for a single call from the caller's
 * sign and arguments, and passes it with the caller's Subscriber to toSubscribe. Nothing is
 * returned, so results and errors reach only the supplied Subscriber. Apart from the executor
 * taken in the constructor the class keeps no state, so request methods do not depend on one
 * another's call order.
 */
package com.selbedex.ddwmerchant.control;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.BaseListDataEntity;
import com.selbedex.ddwmerchant.model.BaseNoPageListDataEntity;
import com.selbedex.ddwmerchant.model.CaseDetailEntity;
import com.selbedex.ddwmerchant.model.ChangePriceResultEntity;
import com.selbedex.ddwmerchant.model.FollowEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * 工单接口
 */

public class OrderController {

    /**
     * 全部工单
     */
    public static final String ORDER_SEL_TYPE_ALL = "all";
    /**
     * 待支付工单
     */
    public static final String ORDER_SEL_TYPE_WAIT_PAY = "0";

    /**
     * 待抢单工单
     */
    public static final String ORDER_SEL_TYPE_WAIT_GRAB = "1";
    /**
     * 已抢单工单
     */
    public static final String ORDER_SEL_TYPE_GRABED = "6";
    /**
     * 服务中工单
     */
    public static final String ORDER_SEL_TYPE_SERVERING = "2";
    /**
     * 退款中工单
     */
    public static final String ORDER_SEL_TYPE_REFUND = "3";
    /**
     * 已完成的工单
     */
    public static final String ORDER_SEL_TYPE_COMPLETED = "4";
    /**
     * 已关闭的工单
     */
    public static final String ORDER_SEL_TYPE_CLOSED = "5";

    /**
     * Set once in the constructor and used by every request method, both to get the API service
     * that builds each Observable and for the toSubscribe step that connects it to the subscriber.
     */
    ApiExecutor apiExecutor;

    public OrderController() {
        // Taken once per controller, so every request made through this instance goes through the
        // same executor.
        apiExecutor = ApiExecutor.getInstance();
    }

    /**
     * 获取订单列表
     *
     * @param subscriber
     * @param sign
     * @param type       全部.ORDER_SEL_TYPE_ALL; 待抢单.ORDER_SEL_TYPE_WAIT_GRAB; 抢单.ORDER_SEL_TYPE_GRABED; 服务中.ORDER_SEL_TYPE_SERVERING;完成.ORDER_SEL_TYPE_COMPLETED; 关闭.ORDER_SEL_TYPE_CLOSED
     * @param start
     */
    public void getOrderList(Subscriber<BaseListDataEntity<OrderEntity>> subscriber, String sign, String type, int start) {
        // type is sent exactly as given. The ORDER_SEL_TYPE_* constants are string codes, "all" or
        // a digit, and their digits do not follow declaration order (grabbed is "6", declared
        // between waiting-to-grab "1" and in-service "2"), so pass the constant and not a list
        // position. start is forwarded unchanged, with no range check here.
        Observable<BaseListDataEntity<OrderEntity>> observable = apiExecutor.getApiService().getOrderList(sign, type, start);
        // Every method in this class ends with this same hand-off, and the caller reads the entity
        // or the error in the Subscriber's callbacks.
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 随机抢单
     *
     * @param subscriber
     * @param sign
     */
    public void randomGrab(Subscriber<BaseDataEntity<OrderEntity>> subscriber, String sign) {
        // Only sign is sent and no order id is passed, so which order is taken is not chosen by
        // this client.
        Observable<BaseDataEntity<OrderEntity>> observable = apiExecutor.getApiService().randomGrab(sign);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 获取订单详情
     *
     * @param subscriber
     * @param sign
     * @param order_id
     */
    public void getOrderDetail(Subscriber<BaseDataEntity<OrderEntity>> subscriber, String sign, String order_id) {
        Observable<BaseDataEntity<OrderEntity>> observable = apiExecutor.getApiService().getOrderDetail(sign, order_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 工程师反馈工单状态
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     * @param state
     * @param desc      描述
     * @param fee
     */
    public void updateOrderStatus(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id, int state, String desc, String fee) {
        // state, desc and fee are forwarded as given: state stays an int and fee a String, with no
        // conversion or validation in this class.
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().updateOrderStatus(sign, repair_id, state, desc, fee);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 案例和发票
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void getCaseInfo(Subscriber<BaseDataEntity<CaseDetailEntity>> subscriber, String sign, String repair_id) {
        Observable<BaseDataEntity<CaseDetailEntity>> observable = apiExecutor.getApiService().getCaseInfo(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 抢单
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void grab(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().grab(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 修改价格
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     * @param price
     */
    public void updatePrice(Subscriber<BaseDataEntity<ChangePriceResultEntity>> subscriber, String sign, String repair_id, String price) {
        // price is passed as a String without parsing, so it reaches the service exactly as the
        // caller wrote it. The result is typed as ChangePriceResultEntity, not the bare
        // BaseDataEntity that the other write calls return.
        Observable<BaseDataEntity<ChangePriceResultEntity>> observable = apiExecutor
                .getApiService().updatePrice(sign, repair_id, price);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 检测退款
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void sureRefund(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().sureRefund(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 取消已抢的订单
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void cancelGrab(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().cancelGrab(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 获取跟进列表
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void getFollowList(Subscriber<BaseNoPageListDataEntity<FollowEntity>> subscriber, String sign, String repair_id) {
        // Uses BaseNoPageListDataEntity and, unlike getOrderList, takes no start argument.
        Observable<BaseNoPageListDataEntity<FollowEntity>> observable = apiExecutor.getApiService().getFollowList(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 设置跟进
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     * @param content
     */
    public void setFollow(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id, String content) {
        // content is sent as-is. This call returns a bare BaseDataEntity, so showing the new entry
        // means calling getFollowList again.
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().setFollow(sign, repair_id, content);
        apiExecutor.toSubscribe(observable, subscriber);
    }

    /**
     * 申请合同
     *
     * @param subscriber
     * @param sign
     * @param repair_id
     */
    public void applySureService(Subscriber<BaseDataEntity> subscriber, String sign, String repair_id) {
        Observable<BaseDataEntity> observable = apiExecutor.getApiService().applySureService(sign, repair_id);
        apiExecutor.toSubscribe(observable, subscriber);
    }

}
