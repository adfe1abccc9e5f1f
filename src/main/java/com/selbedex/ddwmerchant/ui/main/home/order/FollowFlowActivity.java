/*
 * Tracks an order's progress through six fixed steps, each shown by a FollowItemLayout. initData
 * loads the follow list for the order id taken from the intent, and onNext lights up each step
 * whose type matches a returned entry. Pull-to-refresh reloads the same list through a plain
 * BaseSubscriber instead of a ProgressSubscriber. When the user submits text on a step, onClick
 * puts it in JSON under that step's key and sends it with setFollow; on success that step is
 * marked committed. The order id, controller and access-token preferences are fields shared by all
 * these calls.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.model.BaseNoPageListDataEntity;
import com.selbedex.ddwmerchant.model.FollowEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.LogUtils;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.FollowItemLayout;

import de.devland.esperandro.Esperandro;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单追踪
 */
public class FollowFlowActivity extends BaseActivity implements PtrHandler, FollowItemLayout.OnClickListener, SubscriberOnNextListener<BaseNoPageListDataEntity<FollowEntity>> {
    @Bind(R.id.of_toolbar)
    ToolBar toolBar;
    @Bind(R.id.of_fil_objectives)
    FollowItemLayout ofFilObjectives;
    @Bind(R.id.of_fil_tools)
    FollowItemLayout ofFilTools;
    @Bind(R.id.of_fil_purchasing)
    FollowItemLayout ofFilPurchasing;
    @Bind(R.id.of_fil_flower)
    FollowItemLayout ofFilFlower;
    @Bind(R.id.of_fil_overall)
    FollowItemLayout ofFilOverall;
    @Bind(R.id.of_fil_spot)
    FollowItemLayout ofFilSpot;
    @Bind(R.id.of_sv)
    ScrollView ofSv;
    @Bind(R.id.of_pfl)
    PtrClassicFrameLayout ofPfl;
    @Bind(R.id.of_ll_container)
    LinearLayout ofLlContainer;

    /**
     * Intent extra key written by getIntent(Context, String) and read in onCreate.
     */
    private static final String EXTRA_ORDER_ID = "order_id";
    private String orderId;
    private OrderController orderController;
    private AccountSharedPreferences accountSharedPreferences;

    /**
     * Step indices 0 to 5 are assigned to the six items in initView. onClick maps each index back
     * to a step1..step6 JSON key and to the item to mark complete.
     */
    private static final int ITEM_INDEX_0 = 0;
    private static final int ITEM_INDEX_1 = 1;
    private static final int ITEM_INDEX_2 = 2;
    private static final int ITEM_INDEX_3 = 3;
    private static final int ITEM_INDEX_4 = 4;
    private static final int ITEM_INDEX_5 = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set for anything super.onCreate
        // runs. The extras bundle must come from getIntent(Context, String).
        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, and then the id, controller and preferences references are
        // released.
        super.onDestroy();
        orderId = null;
        orderController = null;
        accountSharedPreferences = null;
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_follow_flow;
    }

    @Override
    protected void initView() {
        // Each item is given its index here and passes it back to onClick, so this numbering must
        // match the switch cases there.
        ofPfl.setHeaderView(new ListRefreshHeader(mContext));
        ofFilObjectives.setItemIndex(ITEM_INDEX_0);
        ofFilTools.setItemIndex(ITEM_INDEX_1);
        ofFilPurchasing.setItemIndex(ITEM_INDEX_2);
        ofFilFlower.setItemIndex(ITEM_INDEX_3);
        ofFilOverall.setItemIndex(ITEM_INDEX_4);
        ofFilSpot.setItemIndex(ITEM_INDEX_5);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity handles the pull gesture, and all six items report their submits to
        // onClick.
        ofPfl.setPtrHandler(this);
        ofFilObjectives.setClickListener(this);
        ofFilTools.setClickListener(this);
        ofFilPurchasing.setClickListener(this);
        ofFilFlower.setClickListener(this);
        ofFilOverall.setClickListener(this);
        ofFilSpot.setClickListener(this);
    }

    @Override
    protected void initData() {
        // The preferences are set before the first load because loadData reads the access token
        // from them.
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        loadData(true);
    }

    private void loadData(boolean showLoadingDialog) {
        // Each load creates a new controller, and onClick reuses the latest one, so a load must
        // have run before any submit.
        orderController = new OrderController();
        BaseSubscriber<BaseNoPageListDataEntity<FollowEntity>> baseSubscriber;
        // The initial load passes true and gets a ProgressSubscriber; refreshes pass false and get
        // a plain BaseSubscriber. Both report to this activity's onNext and onError.
        if (showLoadingDialog) {
            baseSubscriber = new ProgressSubscriber(mContext, this);
        } else {
            baseSubscriber = new BaseSubscriber(mContext, this);
        }
        orderController.getFollowList(baseSubscriber, accountSharedPreferences.access_token(), orderId);
    }

    /**
     * Each entry's type is compared with six fixed strings, one per step, and entries with any
     * other type are skipped. A match lights that item in the theme colour and passes the next
     * step's item, or null for the last step. For example, an entry matching the second string
     * lights ofFilTools and passes ofFilPurchasing.
     */
    private void showData(List<FollowEntity> models) {
        for (FollowEntity data : models) {
            if (data.getType().equals("\u4eba\u5458\u8c03\u914d")) {
                ofFilObjectives.lighten(R.color.theme_color, data, ofFilTools);
            } else if (data.getType().equals("\u9053\u5177\u51c6\u5907")) {
                ofFilTools.lighten(R.color.theme_color, data, ofFilPurchasing);
            } else if (data.getType().equals("\u7269\u6599\u6dfb\u7f6e")) {
                ofFilPurchasing.lighten(R.color.theme_color, data, ofFilFlower);
            } else if (data.getType().equals("\u9c9c\u82b1\u8ba2\u8d2d")) {
                ofFilFlower.lighten(R.color.theme_color, data, ofFilOverall);
            } else if (data.getType().equals("\u7edf\u7b79\u9636\u6bb5")) {
                ofFilOverall.lighten(R.color.theme_color, data, ofFilSpot);
            } else if (data.getType().equals("\u73b0\u573a\u5e03\u7f6e")) {
                ofFilSpot.lighten(R.color.theme_color, data, null);
            }
        }
    }

    /**
     * 获取当前Activity的Intent
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, FollowFlowActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, id);
        return intent;
    }

    /**
     * Refresh is allowed only while the content is at the top (scrollY 0 or less), so pulling down
     * partway through the list scrolls instead of refreshing.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content.getScrollY() <= 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(false);
    }

    /**
     * Builds a JSON object with one key chosen by index, step1 through step6, holding the
     * submitted content; for example, index 2 gives {"step3": content}. An index outside 0–5
     * leaves the object empty, and it is sent as is.
     */
    @Override
    public void onClick(final int index, FollowEntity model, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            switch (index) {
                case ITEM_INDEX_0:
                    jsonObject.put("step1", content);
                    break;
                case ITEM_INDEX_1:
                    jsonObject.put("step2", content);
                    break;
                case ITEM_INDEX_2:
                    jsonObject.put("step3", content);
                    break;
                case ITEM_INDEX_3:
                    jsonObject.put("step4", content);
                    break;
                case ITEM_INDEX_4:
                    jsonObject.put("step5", content);
                    break;
                case ITEM_INDEX_5:
                    jsonObject.put("step6", content);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This request's own listener ignores every error code. On success it marks the item at
        // the same index committed; index is final so the anonymous listener can read it.
        orderController.setFollow(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onNext(Object model) {
                LogUtils.d(FollowFlowActivity.class.getSimpleName(), index);
                switch (index) {
                    case ITEM_INDEX_0:
                        ofFilObjectives.setCommitComplete();
                        break;
                    case ITEM_INDEX_1:
                        ofFilTools.setCommitComplete();
                        break;
                    case ITEM_INDEX_2:
                        ofFilPurchasing.setCommitComplete();
                        break;
                    case ITEM_INDEX_3:
                        ofFilFlower.setCommitComplete();
                        break;
                    case ITEM_INDEX_4:
                        ofFilOverall.setCommitComplete();
                        break;
                    case ITEM_INDEX_5:
                        ofFilSpot.setCommitComplete();
                        break;
                }
            }
        }), accountSharedPreferences.access_token(), orderId, jsonObject.toString());

    }

    @Override
    public void onError(int errorCode) {
        // Any error ends a pull-refresh in progress, so the header is released before the cancel
        // check below.
        if (ofPfl != null && ofPfl.isRefreshing()) {
            ofPfl.refreshComplete();
        }
        // Only a cancelled request closes the screen.
        if (errorCode == ApiConstants.CANCEL_REQUEST) {
            finish();
        }
    }

    @Override
    public void onNext(BaseNoPageListDataEntity<FollowEntity> model) {
        // On each successful reply the container is shown and any active refresh is ended before
        // the steps are lit.
        if (ofLlContainer.getVisibility() != View.VISIBLE) {
            ofLlContainer.setVisibility(View.VISIBLE);
        }
        if (ofPfl != null && ofPfl.isRefreshing()) {
            ofPfl.refreshComplete();
        }
        showData(model.getData());
    }
}
