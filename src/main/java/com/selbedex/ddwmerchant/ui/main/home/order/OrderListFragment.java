/*
 * Shows one paged, pull-to-refresh list of orders, filtered by the type string the fragment was
 * created with. The pull header and the load-more footer both call loadData, which asks
 * OrderController for one page. The answer comes back to onNext or onError, which use the shared
 * isRefresh flag, currentPage and maxPage to replace or extend the orders list and to decide
 * whether more pages may load. onEventMainThread edits the same list in place when an order is
 * grabbed or a grab is cancelled.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.OrdersAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseEvent;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseListDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.eventbus.CancelGrabEvent;
import com.selbedex.ddwmerchant.model.eventbus.GrabCompleteEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment implements BaseAdapter.OnItemClickListener<OrderEntity>, SubscriberOnNextListener<BaseListDataEntity<OrderEntity>> {
    /**
     * Key under which newInstance stores the order type in the arguments bundle and onCreate reads
     * it back.
     */
    private static final String EXTRA_TYPE = "extra_type";
    @Bind(R.id.order_list_rlv)
    RecyclerView orderListRlv;
    @Bind(R.id.order_list_pcf)
    PtrClassicFrameLayout orderListPcf;
    /**
     * currentPage is the last page requested; maxPage is re-read on each successful refresh and
     * bounds load-more.
     */
    private int currentPage = 1;
    private int maxPage = 1;
    private String orderType;
    private boolean isRefresh;
    private RecyclerAdapterWithHF adapter;
    private OrdersAdapter ordersAdapter;
    private ArrayList<OrderEntity> orders;

    /**
     * The type goes into the arguments bundle rather than a field, so the system can restore it
     * when it recreates the fragment.
     */
    public static OrderListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment must be made through newInstance, since the arguments bundle
        // is read without a null check.
        orderType = getArguments().getString(EXTRA_TYPE);
        orders = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        orderListPcf.setHeaderView(new ListRefreshHeader(mContext));
        orderListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        orderListRlv.addItemDecoration(dividerItemDecoration);
        // The RecyclerView gets the wrapping adapter, while item clicks and data changes go
        // through ordersAdapter, which also receives orderType.
        ordersAdapter = new OrdersAdapter(mContext, orderType);
        adapter = new RecyclerAdapterWithHF(ordersAdapter);
        orderListRlv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        orderListPcf.setPtrHandler(new RefreshListener());
        orderListPcf.setOnLoadMoreListener(new LoadMoreListener());
        ordersAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh starts the frame's refresh as if the user had pulled, so the first page
        // loads through RefreshListener like any other refresh. It is posted 145 ms later on the
        // main thread rather than run at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                orderListPcf.autoRefresh();
            }
        }, 145);
    }

    @Override
    public void onItemClick(OrderEntity orderEntity, int position) {
        // An order whose email is empty, as StringUtils.isEmpty judges it, opens the ordinary
        // order detail; one with an email opens the case order detail. Both screens are keyed by
        // order id.
        if (StringUtils.isEmpty(orderEntity.getOrder().getEmail())) {
            NavigatManager.gotoOrderDetail(mContext, orderEntity.getOrder().getOrderId());
        } else {
            NavigatManager.gotoCaseOrderDetail(mContext, orderEntity.getOrder().getOrderId());
        }
    }

    private void loadData() {
        // A new controller is made on each call, and the access token is read from the account
        // preferences each time, so every page request uses the current token.
        OrderController orderController = new OrderController();
        String userToken = Esperandro.getPreferences(AccountSharedPreferences.class, mContext).access_token();
        // A refresh asks for page 1 and leaves currentPage as it is until its answer comes.
        orderController.getOrderList(new BaseSubscriber<BaseListDataEntity<OrderEntity>>(mContext, this), userToken, orderType, isRefresh ? 1 : currentPage);
    }

    @Override
    public void onError(int errorCode) {
        // A failed refresh only stops the header and leaves the old list and its page on screen.
        if (isRefresh) {
            isRefresh = false;
            orderListPcf.refreshComplete();
        } else {
            // Undoes the increment made by LoadMoreListener, so the next load-more asks for the
            // same page again; for example, a failed request for page 3 leaves currentPage at 2.
            currentPage--;
            // Passes the frame's current load-more setting, so the footer stays available for a
            // retry.
            orderListPcf.loadMoreComplete(orderListPcf.isLoadMoreEnable());
        }
    }

    @Override
    public void onNext(BaseListDataEntity<OrderEntity> listEntity) {
        // Refresh branch: with maxPage 3, load-more stays on; with maxPage 1 or 0 it is turned
        // off, since no page follows page 1.
        if (isRefresh) {
            orderListPcf.refreshComplete();
            orders.clear();
            isRefresh = false;
            currentPage = 1;
            maxPage = listEntity.getData().getMaxPage();
            if (maxPage <= currentPage) {
                orderListPcf.setLoadMoreEnable(false);
            } else {
                orderListPcf.setLoadMoreEnable(true);
            }
        } else {
            // Load-more branch: currentPage was raised before the request, so receiving page 3 of
            // 3 closes the footer until a refresh turns it on again.
            if (currentPage >= maxPage) {
                orderListPcf.loadMoreComplete(false);
            } else {
                orderListPcf.loadMoreComplete(true);
            }
        }
        // Runs in both branches. After a refresh the cleared list receives page 1; after a
        // load-more the new page is appended at the end.
        orders.addAll(listEntity.getData().getList());
        ordersAdapter.refreshData(orders);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof GrabCompleteEvent) {
            GrabCompleteEvent grabEvent = (GrabCompleteEvent) event;
            OrderEntity order = grabEvent.getOrder();
            // A grabbed order is removed from a type "1" list, matched by order id, and inserted
            // at the top of a type "6" list; lists of other types are left as they are.
            if (orderType.equals("1")) {
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getOrder().getOrderId().equals(order.getOrder().getOrderId())) {
                        orders.remove(i);
                        // The entry is removed from orders first, then the adapter gets the index
                        // and the updated list. The loop stops after the first match.
                        ordersAdapter.removeItem(i, orders);
                        break;
                    }
                }
            } else if (orderType.equals("6")) {
                orders.add(0, order);
                ordersAdapter.insertItem(0, orders);
            }
        } else if (event instanceof CancelGrabEvent) {
            CancelGrabEvent cancelEvent = (CancelGrabEvent) event;
            String orderId = cancelEvent.getOrderId();
            // A cancelled grab removes the matching order only from the "6" and "all" lists; if no
            // order has that id, nothing changes.
            if (orderType.equals("6") || orderType.equals("all")) {
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getOrder().getOrderId().equals(orderId)) {
                        orders.remove(i);
                        ordersAdapter.removeItem(i, orders);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Raises currentPage before requesting it; onError lowers it again if the request fails.
     */
    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void loadMore() {
            currentPage++;
            loadData();
        }
    }

    class RefreshListener extends PtrDefaultHandler {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // isRefresh makes onNext clear the list, restart at page 1 and re-read maxPage.
            isRefresh = true;
            loadData();
        }
    }
}
