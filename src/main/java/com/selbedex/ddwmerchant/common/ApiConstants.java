/*
 * Holds the server base address, page URLs and the integer result codes the API returns.
 * BaseSubscriber compares ApiException codes with 100, 108 and 113 to pick a toast or force a
 * re-login. It reports any transport failure as NETWORK_ERROR.
 */
package com.selbedex.ddwmerchant.common;

public class ApiConstants {

    public static final String BASE_URL = "https://merchant-api.example/index.php/Business/";

    //错误码
    //未登录
    public static final int RESULT_CODE_UNLOGIN = 100;
    //特殊请求码
    public static final int CANCEL_REQUEST = 9999;
    //网络错误
    public static final int NETWORK_ERROR = 9998;
    //登入失败/密码错误
    public static final int RESULT_CODE_LOGIN_FAIL = 108;
    //商家已入住签约不能登录
    public static final int RESULT_CODE_LOGINED = 111;
    //商家不存在
    public static final int RESULT_CODE_UNEXIST = 112;
    //注册请求码
    public static final int REQUET_CODE_REGISTED = 104;
    public static final int RESULT_CODE_HANDLE_FAIL = 110;
    //获取验证码超限
    public static final int RESULT_CODE_VERCODE_NOMORE = 107;

    //token错误
    public static final int RESULT_CODE_TOKEN_FAIL = 113;
    //请求成功
    public static final int RESULT_CODE_SUCCESS = 200;
    //裁剪数据错误
    public static final int API_RESULT_CODE_CUT_ERROR = 123;
    
    public static final String DEPOSIT_QUESTION_URL = "http://merchant-api.example/index.php/Business/ActivityView/question.html";
    public static final String LOGIN_PROTOCOL_URL = "http://merchant-api.example/index.php/Business/ActivityView/ruzhu.html";
    /**
     * Not final, and built once when the class loads by appending "share/shareMerchant/" to
     * BASE_URL. Reassigning BASE_URL later would not change it.
     */
    public static String URL_SHARE_MERCHANT = BASE_URL + "share/shareMerchant/";
    //活动详细
    public static final String ACTIVE_DETAIL_URL = "http://merchant-api.example/index.php/Business/ActivityView/activity_detail.html";
}
