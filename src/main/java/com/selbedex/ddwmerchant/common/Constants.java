/*
 * Integer and string codes that the app matches against server fields: order statuses, follow-up
 * states, authentication states and types, order types and update flags. Common.getStatusStr
 * groups the order status codes into four display labels. Values repeat across groups
 * (FOLLOW_STATUS_CHECKED and FOLLOW_COMPLETE are both 1), so a code means something only together
 * with the field it is compared against.
 */
package com.selbedex.ddwmerchant.common;

public class Constants {

    //已付款
    public final static int ORDER_STATUS_PAYED = 1;
    //待抢单
    public final static int ORDER_STATUS_GRAB = 2;
    //待指派商家
    public final static int ORDER_STATUS_APPOINT_SELLER = 3;
    //待付款
    public final static int ORDER_STATUS_PAYMENT = 4;
    //待确定婚礼方案
    public final static int ORDER_STATUS_SURE_PLAN = 5;
    //备婚中
    public final static int ORDER_STATUS_READY_WEDDING = 6;
    //已完成
    public final static int ORDER_STATUS_COMPLETED = 7;
    //退款审核中
    public final static int ORDER_STATUS_REFUND = 8;
    //复审中
    public final static int ORDER_STATUS_REVIEW = 9;
    //审核失败
    public final static int ORDER_STATUS_NOT_PASS = 10;
    //审核通过
    public final static int ORDER_STATUS_PASS = 11;
    //逾期未确定婚礼方案
    public final static int ORDER_STATUS_SURE_REFUND = 12;
    //退款成功
    public final static int ORDER_STATUS_REFUND_SUCCESS = 13;
    //跟进中
    public final static int ORDER_STATUS_FOLLOW = 14;
    //已关闭
    public final static int ORDER_STATUS_CLOSED = 21;

    //未付款
    public final static int ORDER_STATUS_UNPAY = 0;

    //商家参与跟进标记
    public final static int FOLLOW_STATUS_APPLY = 2;
    //跟进同意
    public final static int FOLLOW_STATUS_CHECKED = 1;
    //拒绝跟进
    public final static int FOLLOW_STATUS_REJECT = 0;
    //完成跟进
    public final static int FOLLOW_COMPLETE = 1;

    /**
     * Values 1 and 0 for the apply flag; other follow and order flags reuse the same numbers.
     */
    public final static int ORDER_CAN_APPLY = 1;

    public final static int ORDER_CANT_APPLY = 0;

    public final static String CUSTOM_SERVICE_ID = "CUSTOM_SERVICE_ID_PLACEHOLDER";

    public final static int VOUCHER_MONEY = 100;

    /**
     * Action string for the unread-message broadcast; senders and receivers must use this exact
     * value.
     */
    public final static String UNREAD_MSG_BROADCAST = "unreader_msg";

    /**
     * Authentication states and types are Strings, so they must be compared with equals rather
     * than ==.
     */
    public final static String AUTHENTIC_SUCCESS = "1";

    public final static String NOT_AUTHENTIC = "0";

    public final static String AUTHENTIC_LOADING = "2";

    public final static String AUTHENTIC_FAIL = "3";

    public final static String AUTHENTIC_TYPE_PERSONAL = "1";

    public final static String AUTHENTIC_TYPE_BUSINESS = "2";

    /**
     * Order type values: 0 for a service order, 1 for a case order.
     */
    public final static int ORDER_TYPE_SERVICE = 0;

    public final static int ORDER_TYPE_CASE = 1;

    public final static int FULL_PAYMENT = 1;

    public final static int NEED_UPDATE = 1;
}
