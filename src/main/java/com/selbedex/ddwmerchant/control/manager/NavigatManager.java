/*
 * Centralizes screen navigation for the app. Each static method builds an Intent for one target
 * screen, either through that screen's getIntent factory or by putting extras under literal keys,
 * and starts it from the given Context. Methods that take an Activity use startActivityForResult,
 * so the caller's onActivityResult receives the outcome under one of the request codes declared
 * here. Two methods open chat screens through the RongIM kit instead of an Intent, and both do
 * nothing when RongIM.getInstance() returns null. The class keeps no state, so every call is
 * independent.
 */
package com.selbedex.ddwmerchant.control.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.CaseEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.GuidenceActivity;
import com.selbedex.ddwmerchant.ui.login.LoginActivity;
import com.selbedex.ddwmerchant.ui.login.RegisterOrForgetPwdActivity;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.WebViewActivity;
import com.selbedex.ddwmerchant.ui.main.home.active.ActiveMainActivity;
import com.selbedex.ddwmerchant.ui.main.home.grab.GrabActivity;
import com.selbedex.ddwmerchant.ui.main.home.grab.GrabDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.BankListActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.EditSettleAccActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.IncomeManagerActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.SettleAccActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.TradeDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.TradingRecordActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawListActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CancelOrderActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CaseDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CaseOrderDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.FollowFlowActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderListActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.RefundActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.SureMoneyActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.WeddingListActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.AboutUsActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.QuestionFeedbackActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticInfoActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.CreateMerchantActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MerchantDataActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MerchantSummaryActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MoreActivity;
import com.selbedex.ddwmerchant.ui.main.message.CertifyDetailActivity;
import com.selbedex.ddwmerchant.ui.main.message.PassDetailActivity;
import com.selbedex.ddwmerchant.ui.main.selectservicearea.SelectServiceAreaActivity;
import com.selbedex.ddwmerchant.utils.LogUtils;

import de.devland.esperandro.Esperandro;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class NavigatManager {
       /**
        * Request codes given to startActivityForResult; a caller's onActivityResult matches on
        * these values to know which screen has returned.
        */
       public static final int REQUEST_CODE_MODIFY_SUMMARY = 101;
       public static final int REQUEST_CODE_SURE_MONEY = 102;
       public static final int REQUEST_CODE_REFUND = 103;
       public static final int REQUEST_CHOOSE_SERVICE_AREA = 102;
       /**
        * Result codes, 1 for success and 0 for failure, kept beside the request codes so both
        * sides of a result exchange can refer to the same values.
        */
       public static final int RESULT_CODE_SUCCESS = 0x01;
       public static final int RESULT_CODE_FAIL = 0x00;

       public static void gotoLogin(Context context) {
              Intent intent = LoginActivity.getIntent(context);
              context.startActivity(intent);
       }

       public static void gotoMain(Context context, int tag) {
              // tag is passed unchanged to MainActivity.getIntent, which decides what it selects.
              Intent intent = MainActivity.getIntent(context, tag);
              context.startActivity(intent);
       }

       /**
        * Requires an Activity because the screen is started for a result. The result comes back
        * under REQUEST_CODE_MODIFY_SUMMARY (101), so the caller must check that value. isRegister
        * is passed unchanged to RegisterOrForgetPwdActivity.getIntent.
        */
       public static void gotoRegisterOrForgetPwd(Activity context, boolean isRegister) {
              Intent intent = RegisterOrForgetPwdActivity.getIntent(context, isRegister);
              context.startActivityForResult(intent, NavigatManager.REQUEST_CODE_MODIFY_SUMMARY);
       }

       public static void gotoIncomeManager(Context context) {
              Intent intent = IncomeManagerActivity.getIntent(context);
              context.startActivity(intent);
       }

       public static void gotoTradeRecord(Context context) {
              Intent intent = TradingRecordActivity.getIntent(context);
              context.startActivity(intent);
       }

       public static void gotoTradeDetail(Context context, String tradeId) {
              // Only the id travels; TradeDetailActivity.getIntent decides how it is stored in the
              // Intent.
              Intent intent = TradeDetailActivity.getIntent(context, tradeId);
              context.startActivity(intent);
       }

       /**
        * 提现列表
        * @param context
        * @param type
        */
       public static void gotoWithdrawList(Context context, int type) {
              // type is forwarded unchanged to WithdrawListActivity.getIntent.
              Intent intent = WithdrawListActivity.getIntent(context, type);
              context.startActivity(intent);
       }

       /**
        * 提现界面
        * @param context
        * @param balance
        */
       public static void gotoWithdraw(Context context, String balance, String authenticStates) {
              // Builds the Intent directly instead of using a factory, so WithdrawActivity must
              // read the balance under key "money" and the status under "authenticStates".
              // Renaming either key here breaks that screen unless it changes too.
              Intent intent = new Intent(context, WithdrawActivity.class);
              intent.putExtra("money", balance);
              intent.putExtra("authenticStates", authenticStates);
              context.startActivity(intent);
       }

       public static void gotoSettleAcc(Context context) {
              Intent intent = SettleAccActivity.getIntent(context);
              context.startActivity(intent);
       }

       /**
        * 编辑结算帐户
        * @param context
        * @param accBankEntity
        */
       public static void gotoEditSettleAcc(Context context, AccBankEntity accBankEntity) {
              // The whole entity is handed to EditSettleAccActivity.getIntent, which decides how
              // it is placed in the Intent.
              Intent intent = EditSettleAccActivity.getIntent(context, accBankEntity);
              context.startActivity(intent);
       }

       public static void gotoBankList(Context context) {
              // The context is cast to Activity, so any non-Activity Context, such as an
              // application context, throws ClassCastException. The selection returns with the
              // literal request code 100, which is not one of the constants above.
              Intent intent = new Intent(context, BankListActivity.class);
              ((Activity) context).startActivityForResult(intent, 100);
       }

       public static void gotoMerchantEdit(Context context) {
              Intent intent = new Intent(context, CreateMerchantActivity.class);
              context.startActivity(intent);
       }

       public static void gotoMerchantSummary(Activity context, String merchantId) {
              Intent intent = MerchantSummaryActivity.getIntent(context, merchantId);
              // The result arrives under REQUEST_CODE_MODIFY_SUMMARY (101).
              context.startActivityForResult(intent, REQUEST_CODE_MODIFY_SUMMARY);
       }

       public static void gotoChooseServiceArea(Activity context, String merchantId) {
              Intent intent = SelectServiceAreaActivity.getIntent(context, merchantId);
              // The result arrives under REQUEST_CHOOSE_SERVICE_AREA, and the caller must match on
              // that constant.
              context.startActivityForResult(intent, REQUEST_CHOOSE_SERVICE_AREA);
       }

       public static void gotoActiveMain(Context context) {
              Intent intent = new Intent(context, ActiveMainActivity.class);
              context.startActivity(intent);
       }

       public static void gotoWithdrawDetail(Context context, String wid) {
              Intent intent = WithdrawDetailActivity.getIntent(context, wid);
              context.startActivity(intent);
       }

       public static void gotoOrderManager(Context context) {
              Intent intent = new Intent(context, OrderListActivity.class);
              context.startActivity(intent);
       }

       public static void gotoGrab(Context context) {
              Intent intent = new Intent(context, GrabActivity.class);
              context.startActivity(intent);
       }

       public static void gotoGrabDetail(Context context, OrderEntity entity) {
              // Passes the whole OrderEntity to GrabDetailActivity.getIntent, whereas
              // gotoOrderDetail below passes only an order id.
              Intent intent = GrabDetailActivity.getIntent(context, entity);
              context.startActivity(intent);
       }

       public static void gotoOrderDetail(Context context, String orderId) {
              Intent intent = OrderDetailActivity.getIntent(context, orderId);
              context.startActivity(intent);
       }

       public static void gotoSetting(Context context) {
              Intent intent = new Intent(context, SettingFragment.class);
              context.startActivity(intent);
       }

       public static void gotoAboutUs(Context context) {
              Intent intent = new Intent(context, AboutUsActivity.class);
              context.startActivity(intent);
       }

       public static void gotoFeedback(Context context) {
              Intent intent = new Intent(context, QuestionFeedbackActivity.class);
              context.startActivity(intent);
       }

       public static void gotoMore(Context context) {
              Intent intent = new Intent(context, MoreActivity.class);
              context.startActivity(intent);
       }

       public static void gotoAuthentic(Context context) {
              Intent intent = new Intent(context, AuthenticActivity.class);
              context.startActivity(intent);
       }

       public static void gotoMerchantManager(Context context) {
              Intent intent = new Intent(context, MerchantDataActivity.class);
              context.startActivity(intent);
       }

       /**
        * 去确认支付界面
        * @param context
        * @param order
        */
       public static void gotoSureMoney(Activity context, OrderEntity order) {
              Intent intent = SureMoneyActivity.getIntent(context, order);
              // The result arrives under REQUEST_CODE_SURE_MONEY.
              context.startActivityForResult(intent, REQUEST_CODE_SURE_MONEY);
       }

       /**
        * 取消订单
        * @param context
        * @param orderId
        */
       public static void gotoCancelOrder(Context context, String orderId) {
              Intent intent = CancelOrderActivity.getIntent(context, orderId);
              context.startActivity(intent);
       }

       /**
        * 去婚礼策划详情
        * @param context
        * @param caseId
        */
       public static void gotoCaseDetail(Context context, String caseId) {
              Intent intent = CaseDetailActivity.getIntent(context, caseId);
              context.startActivity(intent);
       }

       /**
        * 去婚礼策划订单列表
        * @param context
        */
       public static void gotoWeddingList(Context context, CaseEntity caseEntity) {
              Intent intent = WeddingListActivity.getIntent(context, caseEntity);
              context.startActivity(intent);
       }

       /**
        * 确认退款
        * @param context
        * @param orderInfo
        */
       public static void gotoSureRefund(Activity context, OrderEntity orderInfo) {
              Intent intent = RefundActivity.getIntent(context, orderInfo);
              // The result arrives under REQUEST_CODE_REFUND (103).
              context.startActivityForResult(intent, NavigatManager.REQUEST_CODE_REFUND);
       }

       public static void gotoConversation(Context context, String id, String title) {
              // When RongIM.getInstance() is null, this returns silently and opens nothing.
              // Otherwise id and title go to startPrivateChat as the target user id and the
              // conversation title.
              if (RongIM.getInstance() != null) RongIM.getInstance().startPrivateChat(context, id, title);
       }

       /**
        * 去客服界面
        * @param context
        */
       public static void gotoCustomService(Context context) {
              // Without a RongIM instance the whole block is skipped, no screen opens and no error
              // is reported.
              if (RongIM.getInstance() != null) {
                     CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                     // The same resource string serves both as the service nickname and as the
                     // chat title.
                     String title = context.getResources().getString(R.string.custom_service_name);
                     CSCustomServiceInfo csInfo = csBuilder.nickName(title).build();
                     // The customer-service id comes from the account preferences through
                     // Esperandro. It is read once for the debug log and again for the chat call,
                     // and both reads use the same preference.
                     AccountSharedPreferences preferences = Esperandro.getPreferences(AccountSharedPreferences.class, context);
                     LogUtils.d(NavigatManager.class.getSimpleName(),preferences.im_custom());
                     RongIM.getInstance().startCustomerServiceChat(context, preferences.im_custom(), title, csInfo);
              }

       }

       /**
        * 引导页
        * @param context
        */
       public static void gotoGuidence(Context context) {
              Intent intent = new Intent(context, GuidenceActivity.class);
              context.startActivity(intent);
       }

       public static void gotoFriendsInfo(Context context, String accountId) {
              // CertifyDetailActivity has to read the account id under key "uid".
              Intent intent = new Intent(context, CertifyDetailActivity.class);
              intent.putExtra("uid", accountId);
              context.startActivity(intent);
       }

       public static void gotoPassDetail(Context context, String id) {
              // PassDetailActivity has to read the id under key "id".
              Intent intent = new Intent(context, PassDetailActivity.class);
              intent.putExtra("id", id);
              context.startActivity(intent);
       }

       public static void gotoWebPage(Context context, int type, String info) {
              // Uses the literal keys "type" and "url", while gotoWeb uses
              // WebViewActivity.EXTRA_TITLE and EXTRA_URL. WebViewActivity therefore receives
              // different extras depending on which method opened it.
              Intent i = new Intent(context, WebViewActivity.class);
              i.putExtra("type",type);
              i.putExtra("url",info);
              context.startActivity(i);
       }

       /**
        * 跟随流程
        * @param context
        * @param orderId
        */
       public static void gotoFollow(Context context, String orderId) {
              // orderId is forwarded unchanged to FollowFlowActivity.getIntent.
              Intent intent = FollowFlowActivity.getIntent(context, orderId);
              context.startActivity(intent);
       }

       /**
        * 实名认证资料填写
        * @param context
        */
       public static void gotoAuthenticInfo(Context context) {
              Intent intent = new Intent(context, AuthenticInfoActivity.class);
              context.startActivity(intent);
       }

       public static void gotoWeb(Context context, String title, String url) {
              // putExtra returns the same Intent, so the chained calls place both title and URL on
              // the one Intent that is started.
              Intent intent = new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_TITLE, title).putExtra(WebViewActivity.EXTRA_URL, url);
              context.startActivity(intent);
       }

       public static void gotoCaseOrderDetail(Context context, String orderId){
              // orderId is forwarded unchanged to CaseOrderDetailActivity.getIntent.
              Intent intent = CaseOrderDetailActivity.getIntent(context, orderId);
              context.startActivity(intent);
       }



}
