/*
 * Shows the withdrawal records for one status as a paged list with pull-to-refresh and load-more.
 * initView reads the status from the intent, sets the title and wraps the record adapter in a
 * header/footer adapter; initListener needs that adapter, so it runs after initView, and it
 * connects the refresh and load-more handlers, row taps and the back button. initData starts a
 * refresh. Both refresh and load-more call getWithdrawList, and the answer arrives in onNext or
 * onError. The shared fields isRefresh, page and maxPage choose the page requested, whether an
 * answer replaces or extends withdrawList, and whether the load-more footer stays enabled.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.WithdrawEntity;
import com.selbedex.ddwmerchant.model.WithdrawListEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

/**
* 描述：提现记录列表
*/
public class WithdrawListActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<WithdrawEntity>> {

    /**
     * These status values are sent through getIntent. The chosen one picks the title and is passed
     * to the adapter and to every list request.
     */
    public static final int STATUS_WITHDRAWING = 0;//提现中
    public static final int STATUS_WITHDRAWED = 1;//已提现
    private static final String EXTRA_WITHDRAW_STATUS = "status";
    @Bind(R.id.tb_withdraw)
    ToolBar tbWithdraw;
    @Bind(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @Bind(R.id.ptr_withdraw)
    PtrClassicFrameLayout ptrWithdraw;
    private WithdrawRecordAdapter adapter;
    private RecyclerAdapterWithHF hfAdapter;

    /**
     * One-based number of the page last loaded. loadMore raises it before the request, onError
     * lowers it again, and a refresh that is answered resets it to 1.
     */
    private int page = 1;
    private int status;//0 提现中 ; 1 已提现
    /**
     * True from the start of a pull refresh until its response or failure; it decides whether
     * onNext replaces the list or appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Holds the page count from the latest refresh that carried data; a refresh whose data is null
     * keeps the old value. Load-more compares page against it.
     */
    private int maxPage = 1;
    /**
     * Holds the rows from every page loaded since the last answered refresh; the adapter is handed
     * this same list after each answer.
     */
    private ArrayList<WithdrawListEntity> withdrawList = new ArrayList<>();

    public WithdrawListActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void initView() {
        // A missing extra means STATUS_WITHDRAWING; any value other than the two constants leaves
        // the title unset but is still used for requests.
        status = getIntent().getIntExtra(EXTRA_WITHDRAW_STATUS, STATUS_WITHDRAWING);
        if (status == STATUS_WITHDRAWING) {
            tbWithdraw.setTitleText(getString(R.string.withdrawing_deposit));
        } else if (status == STATUS_WITHDRAWED) {
            tbWithdraw.setTitleText(getString(R.string.withdrawed_deposit));
        }
        ptrWithdraw.setHeaderView(new ListRefreshHeader(mContext));
        rvWithdraw.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        rvWithdraw.addItemDecoration(dividerItemDecoration);
        adapter = new WithdrawRecordAdapter(status);
        // The RecyclerView gets the header/footer wrapper, while data and click listeners still go
        // to the inner adapter.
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
                // Opens the detail screen for the tapped row's deposit id.
                NavigatManager.gotoWithdrawDetail(WithdrawListActivity.this, withdrawListEntity.getDepositId());
            }
        });
        tbWithdraw.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // After 145 ms, autoRefresh starts a refresh through RefreshListener, so the first load is
        // page 1 and clears withdrawList.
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
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController = new IncomeController();
        // A refresh always asks for page 1 whatever page holds; otherwise it sends the page
        // loadMore just raised, e.g. 2 after the first load-more. This activity is given to the
        // subscriber as its listener.
        incomeController.getWithdrawList(new BaseSubscriber<BaseDataEntity<WithdrawEntity>>(this, this), accountSharedPreferences.access_token(), status, isRefresh ? 1 : page);
    }

    @Override
    public void onError(int errorCode) {
        // A failed refresh only closes the header, and page stays at the pages shown. A failed
        // load-more steps page back so the next loadMore asks for the same page, and the footer
        // keeps its current enabled state.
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
        // Example with maxPage 3: the refresh answer sets page to 1 and enables load-more.
        // Load-more for page 2 completes with true; for page 3, 3 >= 3, so it completes with false
        // and the footer stops.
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
            // maxPage is not updated on this branch, so a load-more answer never changes the page
            // count learned at refresh.
            if (page >= maxPage) {
                ptrWithdraw.loadMoreComplete(false);
            } else {
                ptrWithdraw.loadMoreComplete(true);
            }
        }
        // An empty or missing page appends nothing; the adapter still shows the list as it now is.
        if (baseDataEntity.getData() != null && baseDataEntity.getData().getList() != null && baseDataEntity.getData().getList().size() > 0) {
            withdrawList.addAll(baseDataEntity.getData().getList());
        }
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
            // isRefresh is set before the request so that getWithdrawList asks for page 1 and
            // onNext clears the list. page itself is reset only once the answer arrives.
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
            // page is raised before the request so getWithdrawList sends the new page; onError
            // steps it back on failure.
            page++;
            getWithdrawList();
        }
    }

    /**
     * @param status {@link #STATUS_WITHDRAWED} {@link #STATUS_WITHDRAWING}
     */
    public static Intent getIntent(Context activity, int status) {
        // initView reads the status back under the same extra key.
        Intent intent = new Intent(activity, WithdrawListActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_STATUS, status);
        return intent;
    }
}
