/*
 * Declares the merchant app's HTTP API as a Retrofit interface. Each method maps to one POST path
 * relative to the base URL, sends either form-encoded fields or multipart parts, and returns an
 * RxJava Observable of the parsed JSON reply. The nested Factory is the only place the interface
 * is turned into a working client: it builds an OkHttp client, points Retrofit at the configured
 * base URL, and adds the Gson converter and the Rx call adapter. Callers must obtain an ApiService
 * from the factory before calling any method; nothing is sent until the returned Observable is
 * subscribed.
 */
package com.selbedex.ddwmerchant.api;

import com.selbedex.ddwmerchant.api.converter.CustomGsonConverterFactory;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.AccountMoneyEntity;
import com.selbedex.ddwmerchant.model.ActiveEntity;
import com.selbedex.ddwmerchant.model.AuthenticDataEntity;
import com.selbedex.ddwmerchant.model.AuthenticOutEntity;
import com.selbedex.ddwmerchant.model.BankListEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.BaseListDataEntity;
import com.selbedex.ddwmerchant.model.BaseNoPageListDataEntity;
import com.selbedex.ddwmerchant.model.CaseDetailEntity;
import com.selbedex.ddwmerchant.model.ChangePriceResultEntity;
import com.selbedex.ddwmerchant.model.FollowEntity;
import com.selbedex.ddwmerchant.model.FriendsInfoEntity;
import com.selbedex.ddwmerchant.model.HomeEntity;
import com.selbedex.ddwmerchant.model.IMInfoEntity;
import com.selbedex.ddwmerchant.model.JoinActiveEntity;
import com.selbedex.ddwmerchant.model.MerchantDataEntity;
import com.selbedex.ddwmerchant.model.NotifyListEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.PassDetailEntity;
import com.selbedex.ddwmerchant.model.TradeDetailEntity;
import com.selbedex.ddwmerchant.model.TradingRecordEntity;
import com.selbedex.ddwmerchant.model.VersionEntity;
import com.selbedex.ddwmerchant.model.WithdrawDetailEntity;
import com.selbedex.ddwmerchant.model.WithdrawEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {

    //register
    //Prefix + “/Merchant/reg”
    @FormUrlEncoded
    @POST("Merchant/reg")
    Observable<BaseDataEntity> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String verCode);

    //get verCode
    //Prefix + “/Token/getCode”
    @FormUrlEncoded
    @POST("Token/getCode")
    Observable<BaseDataEntity> getVerCode(@Field("phone") String phone, @Field("status") int status);

    /**
     * Sends the same phone, password and code fields as register, but to Merchant/forget.
     */
    @FormUrlEncoded
    @POST("Merchant/forget")
    Observable<BaseDataEntity> forgetPwd(@Field("phone") String phone, @Field("password") String pwd, @Field("code") String code);

    // Prefix + “/Merchant/login”
    @FormUrlEncoded
    @POST("Merchant/login")
    Observable<BaseDataEntity<MerchantDataEntity>> login(@Field("phone") String phone, @Field("password") String pwd);

    /**
     * Uses the same path as submitMerchantData but sends a form-encoded body with only user_token.
     * The two calls are told apart by the body shape, not by the path.
     */
    @FormUrlEncoded
    @POST("Merchant/storeHandle")
    Observable<BaseDataEntity<MerchantDataEntity>> saveMerchantData(@Field("user_token") String token);

    //    Prefix + “/Merchant/storeHandle”
    @Multipart
    @POST("Merchant/storeHandle")
    Observable<BaseDataEntity<MerchantDataEntity>> submitMerchantData(@Part("user_token") RequestBody userToken, @Part("store_name") RequestBody storeName,
                                                                      @Part("store_phone") RequestBody storePhone, @Part("store_telephone") RequestBody storeTelephone, @Part("store_email") RequestBody storeEmail,
                                                                      @Part("store_province") RequestBody storeProvince, @Part("store_city") RequestBody storeCity, @Part("store_district") RequestBody storeDistrict,
                                                                      @Part("store_address") RequestBody storeAddress, @Part("store_describe") RequestBody storeDescribe, @Part("store_logo\"; filename=\"image.jpg") RequestBody storeLog,
                                                                      @Part("store_cover_img\"; filename=\"image.jpg") RequestBody storeCoverImg, @Part("store_service_range") RequestBody storeServiceRange);

    //Prefix + “/Certification/index”
    @FormUrlEncoded
    @POST("Certification/index")
    Observable<BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>>> getAuthenticData(@Field("user_token") String token, @Field("is_new") String isNew);

    //Prefix + “/Certification/addHandle”
    @Multipart
    @POST("Certification/addHandle")
    Observable<BaseDataEntity> submitAuthenticData(@Part("user_token") RequestBody token, @Part("cer_type") RequestBody cer_type, @Part("man_name") RequestBody man_name,
                                                   @Part("man_code") RequestBody man_code, @Part("man_img1\"; filename=\"image.jpg") RequestBody man_img1Body,
                                                   @Part("man_img2\"; filename=\"image.jpg") RequestBody man_img2Body,
                                                   @Part("merchant_name") RequestBody merchant_name, @Part("card_number") RequestBody card_number,
                                                   @Part("sheng") RequestBody sheng, @Part("shi") RequestBody shi,
                                                   @Part("qu") RequestBody qu, @Part("open_account") RequestBody open_account,
                                                   @Part("open_account_branch") RequestBody open_account_branch, @Part("add_bank") RequestBody add_bank);


    /**
     * Overload of the call above with one extra part, company_img, placed after man_img2. Java
     * picks the overload by argument count (15 here, 14 above). A caller choosing the wrong one
     * shifts every later positional argument. The quoted filename inside each image part name
     * makes Retrofit write Content-Disposition as name="man_img1"; filename="image.jpg". The
     * server then receives each image as a file upload, and every image is named image.jpg.
     */
    @Multipart
    @POST("Certification/addHandle")
    Observable<BaseDataEntity> submitAuthenticData(@Part("user_token") RequestBody token, @Part("cer_type") RequestBody cer_type, @Part("man_name") RequestBody man_name,
                                                   @Part("man_code") RequestBody man_code, @Part("man_img1\"; filename=\"image.jpg") RequestBody man_img1Body,
                                                   @Part("man_img2\"; filename=\"image.jpg") RequestBody man_img2Body, @Part("company_img\"; filename=\"image.jpg") RequestBody company_imgBody,
                                                   @Part("merchant_name") RequestBody merchant_name, @Part("card_number") RequestBody card_number,
                                                   @Part("sheng") RequestBody sheng, @Part("shi") RequestBody shi,
                                                   @Part("qu") RequestBody qu, @Part("open_account") RequestBody open_account,
                                                   @Part("open_account_branch") RequestBody open_account_branch, @Part("add_bank") RequestBody add_bank);

    // Prefix + “/Merchant/version”
    @FormUrlEncoded
    @POST("Merchant/version")
    Observable<BaseDataEntity<VersionEntity>> checkVersion(@Field("qd") String channel, @Field("type") String type, @Field("version_code") int versionCode);

    // Prefix + “/Common/home_page”
    @POST("Common/home_page")
    Observable<BaseDataEntity<HomeEntity>> getHomeData();

    // Prefix + “/MerchantDeposit/amount_detail”
    @FormUrlEncoded
    @POST("MerchantDeposit/amount_detail")
    Observable<BaseDataEntity<AccountMoneyEntity>> getAccountMoney(@Field("user_token") String token);

    /**
     * Returns the same AccBankEntity type that appears nested inside the getAuthenticData reply.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/bank_info")
    Observable<BaseDataEntity<AccBankEntity>> getBankInfo(@Field("user_token") String token);

    /**
     * The page number is passed through unchanged. Whether it counts from 0 or 1 is set by the
     * server.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/bank_list")
    Observable<BaseDataEntity<BankListEntity>> getBankList(@Field("user_token") String token, @Field("page") int page);

    /**
     * Takes the same bank fields that submitAuthenticData sends as multipart parts (card_number,
     * sheng, shi, qu, merchant_name, open_account, open_account_branch), but here they go as plain
     * form fields, with no image.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/add_bank")
    Observable<BaseDataEntity> addBank(@Field("user_token") String token, @Field("card_number") String card_number,
                                       @Field("sheng") String sheng, @Field("shi") String shi,
                                       @Field("qu") String qu, @Field("merchant_name") String merchant_name,
                                       @Field("open_account") String open_account, @Field("open_account_branch") String open_account_branch);

    /**
     * Paged like getBankList. The status int is sent as-is to filter the list on the server side.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/deposit_list")
    Observable<BaseDataEntity<WithdrawEntity>> getWithdrawList(@Field("user_token") String token, @Field("status") int status,
                                                               @Field("page") int page);

    /**
     * The deposit_id is a String id, usually taken from an entry returned by getWithdrawList.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/deposit_detail")
    Observable<BaseDataEntity<WithdrawDetailEntity>> getWithdrawDetail(@Field("user_token") String token, @Field("deposit_id") String deposit_id);

    /**
     * Paged list of balance changes. Each entry's id feeds getTradeDetail as changes_id.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/change_list")
    Observable<BaseDataEntity<TradingRecordEntity>> getTradeRecord(@Field("user_token") String token, @Field("page") int page);

    /**
     * Looks up one record from getTradeRecord by its changes_id.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/change_detail")
    Observable<BaseDataEntity<TradeDetailEntity>> getTradeDetail(@Field("user_token") String token, @Field("changes_id") String changes_id);

    /**
     * The money value is a String, so the amount goes out exactly as the caller formats it, for
     * example "100.50", with no double-to-text conversion. Four of the five parameters are
     * Strings, so swapping positional arguments still compiles.
     */
    @FormUrlEncoded
    @POST("MerchantDeposit/deposit")
    Observable<BaseDataEntity> withdraw(@Field("user_token") String token, @Field("bank_id") String bank_id,
                                        @Field("money") String money, @Field("trade_no") String trade_no, @Field("order_id") String order_id);

    /**
     * Unlike most calls here, user_token is the last parameter. A caller copying the usual
     * token-first order would still compile but send the values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("UserAdvice/addHandle")
    Observable<BaseDataEntity> feedback(@Field("type") String type, @Field("contact_way") String contact_way,
                                        @Field("advice_content") String advice_content, @Field("user_token") String token);


    // Prefix + “/MerchantNotify/get_notify”
    @FormUrlEncoded
    @POST("MerchantNotify/get_notify")
    Observable<BaseDataEntity<NotifyListEntity>> getNotifyList(@Field("user_token") String token, @Field("iscount") int iscount, @Field("readtype") String readtype);

    /**
     * Posts the same path and fields as getNotifyList. Only the declared type of the reply's data
     * differs: it is parsed as a String instead of a NotifyListEntity. The arguments must
     * therefore be ones for which the server's data field is plain text, or Gson parsing will
     * fail.
     */
    @FormUrlEncoded
    @POST("MerchantNotify/get_notify")
    Observable<BaseDataEntity<String>> getUnreadCount(@Field("user_token") String token, @Field("iscount") int iscount, @Field("readtype") String readtype);

    /**
     * Sends the id to the set_read path rather than a delete path. The reply carries no typed
     * payload.
     */
    @FormUrlEncoded
    @POST("MerchantNotify/set_read")
    Observable<BaseDataEntity> deleteNotify(@Field("user_token") String userToken, @Field("id") String id);

    // Prefix + “/MerchantNotify/notify_detail”
    @FormUrlEncoded
    @POST("MerchantNotify/notify_detail")
    Observable<BaseDataEntity<PassDetailEntity>> getPassDetail(@Field("user_token") String token, @Field("id") String id);

    /** Order Service */
    // Prefix + “/UserOrder/takeOrder”
    @FormUrlEncoded
    @POST("UserOrder/takeOrder")
    Observable<BaseDataEntity<OrderEntity>> randomGrab(@Field("user_token") String token);

    // Prefix + “/UserOrder/qiangOrderStatus”
    @FormUrlEncoded
    @POST("UserOrder/qiangOrderStatus")
    Observable<BaseDataEntity> grab(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/UserOrder/cancelQiangOrder”
    @FormUrlEncoded
    @POST("UserOrder/cancelQiangOrder")
    Observable<BaseDataEntity> cancelGrab(@Field("user_token") String token, @Field("order_id") String order_id);

    // Prefix + “/UserOrder/index”
    @FormUrlEncoded
    @POST("UserOrder/index")
    Observable<BaseDataEntity<OrderEntity>> getOrderDetail(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/UserOrder/changePrice”
    @FormUrlEncoded
    @POST("UserOrder/changePrice")
    Observable<BaseDataEntity<ChangePriceResultEntity>> updatePrice(@Field("user_token") String token, @Field("order_id") String orderId, @Field("order_discount_price") String price);

    // Prefix + “/UserOrder/changeOrderStatus”
    @FormUrlEncoded
    @POST("UserOrder/changeOrderStatus")
    Observable<BaseDataEntity> updateOrderStatus(@Field("user_token") String token, @Field("order_id") String orderId
            , @Field("order_status") int orderStatus, @Field("reason") String reason, @Field("order_discount_price") String orderDiscountPrice);

    // Prefix + “/UserOrder/applyService”
    @FormUrlEncoded
    @POST("UserOrder/applyService")
    Observable<BaseDataEntity> applySureService(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/UserOrder/sureRefundOrder”
    @FormUrlEncoded
    @POST("UserOrder/sureRefundOrder")
    Observable<BaseDataEntity> sureRefund(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/UserOrder/index”
    @FormUrlEncoded
    @POST("UserOrder/index")
    Observable<BaseListDataEntity<OrderEntity>> getOrderList(@Field("user_token") String token, @Field("status") String orderStatus, @Field("page") int page);


    /** Case Service */
    // Prefix + “/Case/caseServiceList”
    @FormUrlEncoded
    @POST("Case/caseServiceList")
    Observable<BaseNoPageListDataEntity<FollowEntity>> getFollowList(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/Case/getInfo”
    @FormUrlEncoded
    @POST("Case/getInfo")
    Observable<BaseDataEntity<CaseDetailEntity>> getCaseInfo(@Field("user_token") String token, @Field("order_id") String orderId);

    // Prefix + “/Case/setCaseServiceInfo”
    @FormUrlEncoded
    @POST("Case/setCaseServiceInfo")
    Observable<BaseDataEntity> setFollow(@Field("user_token") String token, @Field("order_id") String orderId, @Field("data") String data);


    /** Common Data*/
    // Prefix + “/RongYun/getToken”
    @FormUrlEncoded
    @POST("RongYun/getToken")
    Observable<BaseDataEntity<IMInfoEntity>> getIMInfo(@Field("user_token") String token);

    // Prefix + “/RongYun/getUserInfo”
    @FormUrlEncoded
    @POST("RongYun/getUserInfo")
    Observable<BaseDataEntity<FriendsInfoEntity>> getFriendsInfo(@Field("rongyun_user_id") String rongyun_user_id);

    // Prefix + “/Activity/index”
    @FormUrlEncoded
    @POST("Activity/index")
    Observable<BaseDataEntity<ActiveEntity>> getActiveList(@Field("user_token") String token, @Field("activity_type") int type, @Field("page") int page);

    // Prefix + “/Activity/sign_up”
    @FormUrlEncoded
    @POST("Activity/sign_up")
    Observable<BaseDataEntity<JoinActiveEntity>> joinActive(@Field("user_token") String token, @Field("activity_id") String activity_id);


    /**
     * A class nested in an interface is implicitly public and static, so it is reached as
     * ApiService.Factory.createApiService() without any instance.
     */
    class Factory {
        /**
         * Connect timeout in seconds, applied through TimeUnit.SECONDS below.
         */
        private static final int DEFAULT_TIMEOUT = 30;
        /**
         * In OkHttp a read timeout of 0 means no limit. A response that stalls mid-stream keeps
         * the call open until the caller unsubscribes. A positive value would abort such reads
         * with an exception after that many seconds.
         */
        private static final int DEFAULT_READ_TIMEOUT = 0;

        /**
         * Each call builds a new OkHttpClient and Retrofit instance, and with them a separate
         * connection pool. Creating the service once and sharing it avoids duplicating pools.
         */
        public static ApiService createApiService() {
            // newBuilder() on a fresh client starts from OkHttp's defaults, so only the two
            // timeouts below are changed.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
            OkHttpClient httpClient = builder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ddwmerchant.baseUrl", ApiConstants.BASE_URL))
                    .client(httpClient)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            // create returns a dynamic proxy. Each method's annotations are parsed and checked
            // when that method is first called, not here, so a malformed declaration only fails at
            // its first use.
            return retrofit.create(ApiService.class);

        }
    }
}
