/*
 * Shows the withdrawal records for one status as a paged list with pull-to-refresh and load-more,
 * inside a fragment. newInstance stores the status in the arguments and onCreate reads it, so the
 * status is set before initView builds the record adapter with it; initListener then needs that
 * adapter. initData starts a refresh. Refresh and load-more both call getWithdrawList, and the
 * answer arrives in onNext or onError. The shared fields isRefresh, page and maxPage pick the page
 * requested, whether an answer replaces or extends withdrawList, and whether the load-more footer
 * stays enabled.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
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
import com.selbedex.ddwmerchant.adapter.WithdrawRecordAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.WithdrawEntity;
import com.selbedex.ddwmerchant.model.WithdrawListEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

/**
* 描述：提现记录列表
*/
public class WithdrawListFragment extends BaseFragment implements SubscriberOnNextListener<BaseDataEntity<WithdrawEntity>> {

    /**
     * These are the status values given to newInstance. The chosen one goes to the adapter and to
     * every request.
     */
    public static final int STATUS_WITHDRAWING = 0;//提现中
    public static final int STATUS_WITHDRAWED = 1;//已提现
    private static final String EXTRA_WITHDRAW_STATUS = "status";
    @Bind(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @Bind(R.id.ptr_withdraw)
    PtrClassicFrameLayout ptrWithdraw;
    private WithdrawRecordAdapter adapter;
    private RecyclerAdapterWithHF hfAdapter;

    /**
     * One-based page last loaded. loadMore raises it, onError lowers it again, and a refresh that is
     * answered resets it to 1.
     */
    private int page = 1;
    private int status;//0 提现中 ; 1 已提现
    /**
     * Decides whether onNext replaces the list (true) or appends to it. It stays true until a
     * refresh is answered or fails.
     */
    private boolean isRefresh = true;
    /**
     * Holds the page count from the last refresh whose data was not null; load-more compares page
     * against it.
     */
    private int maxPage = 1;
    private ArrayList<WithdrawListEntity> withdrawList = new ArrayList<>();

    public WithdrawListFragment() {

    }

    /**
     * Use this rather than the empty constructor, since onCreate reads the status from the
     * arguments set here.
     */
    public static WithdrawListFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_WITHDRAW_STATUS, state);
        WithdrawListFragment fragment = new WithdrawListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0, STATUS_WITHDRAWING, when the key is absent, but the arguments themselves
        // must have been set, as newInstance does.
        status = getArguments().getInt(EXTRA_WITHDRAW_STATUS);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void initView() {
        ptrWithdraw.setHeaderView(new ListRefreshHeader(mContext));
        rvWithdraw.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        rvWithdraw.addItemDecoration(dividerItemDecoration);
        adapter = new WithdrawRecordAdapter(status);
        // The RecyclerView gets the header/footer wrapper, while data and row clicks still go to
        // the inner adapter.
        hfAdapter = new RecyclerAdapterWithHF(adapter);
        rvWithdraw.setAdapter(hfAdapter);

    }

    @Override
    protected void initListener() {
        ptrWithdraw.setPtrHandler(new RefreshListener());
        ptrWithdraw.setOnLoadMoreListener(new LoadMoreListener());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<WithdrawListEntity>() {
            @Override
            public void onItemClick(WithdrawListEntity withdrawListEntity, int position) {
                NavigatManager.gotoWithdrawDetail(mContext, withdrawListEntity.getDepositId());
            }
        });
    }

    @Override
    protected void initData() {
        // After 145 ms, autoRefresh starts a refresh through RefreshListener, so the first load is
        // page 1 with isRefresh true.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ptrWithdraw.autoRefresh();
            }
        }, 145);
    }

    /**
     * 获取提现列表
     */
    private void getWithdrawList() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        IncomeController incomeController = new IncomeController();
        // A refresh requests page 1, and a load-more requests the page loadMore just raised. This
        // fragment is given to the subscriber as its listener.
        incomeController.getWithdrawList(new BaseSubscriber<BaseDataEntity<WithdrawEntity>>(mContext, this), accountSharedPreferences.access_token(), status, isRefresh ? 1 : page);
    }

    @Override
    public void onError(int errorCode) {
        // A failed refresh only closes the header and leaves page as it was. A failed load-more
        // steps page back so the next attempt repeats it, and the footer keeps its current enabled
        // state.
        if (isRefresh) {
            ptrWithdraw.refreshComplete();
            isRefresh = false;
        } else {
            page--;
            ptrWithdraw.loadMoreComplete(ptrWithdraw.isLoadMoreEnable());
        }
    }

    @Override
    public void onNext(BaseDataEntity<WithdrawEntity> baseDataEntity) {
        // Example with maxPage 2: the refresh answer sets page to 1 and enables load-more. Loading
        // page 2 then completes with false, since 2 >= 2.
        if (isRefresh) {
            ptrWithdraw.refreshComplete();
            withdrawList.clear();
            isRefresh = false;
            page = 1;
            if (baseDataEntity.getData() != null) {
                maxPage = baseDataEntity.getData().getMaxPage();
            }
            if (maxPage <= page) {
                ptrWithdraw.setLoadMoreEnable(false);
            } else {
                ptrWithdraw.setLoadMoreEnable(true);
            }
        } else {
            if (page >= maxPage) {
                ptrWithdraw.loadMoreComplete(false);
            } else {
                ptrWithdraw.loadMoreComplete(true);
            }
        }
        // An empty page appends nothing; the adapter still shows the list as it now is.
        if (baseDataEntity.getData() != null && baseDataEntity.getData().getList() != null && baseDataEntity.getData().getList().size() > 0) {
            withdrawList.addAll(baseDataEntity.getData().getList());
        }
        // refreshData gets the whole accumulated list, not only the new page.
        adapter.refreshData(withdrawList);
    }

    /**
     * 刷新监听器
     */
    class RefreshListener extends PtrDefaultHandler {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            /**
             * 刷新
             */
            isRefresh = true;
            // page is not reset here; only an answered refresh sets it to 1.
            getWithdrawList();
        }
    }

    /**
     * 加载更多监听器
     */
    class LoadMoreListener implements OnLoadMoreListener {

        /**
         * Callback 在loadmore的时候执行.
         */
        @Override
        public void loadMore() {
            // page is raised before the request so the new page is sent; onError undoes it on
            // failure.
            page++;
            getWithdrawList();
        }
    }

    /**
     * @param status {@link #STATUS_WITHDRAWED} {@link #STATUS_WITHDRAWING}
     */
    public static Intent getIntent(Context activity, int status) {
        // The Intent starts WithdrawListActivity, not this fragment, and carries the status under
        // the same extra key.
        Intent intent = new Intent(activity, WithdrawListActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_STATUS, status);
        return intent;
    }
}
