/*
 * Shows the merchant's trading records as a paged list with pull-to-refresh and load-more, and
 * opens a record's detail when it is tapped. initView must run before initListener, because the
 * click listener is set on the adapter that initView creates. A delayed auto refresh in initData
 * starts the first load. RefreshListener and LoadMoreListener both end in getTradeRecord, and its
 * callbacks share page, maxPage, isRefresh and recordEntityList with them to decide which page to
 * request, whether to clear or append, and whether load-more stays on.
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
import com.selbedex.ddwmerchant.adapter.TradingRecordAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.TradingListEntity;
import com.selbedex.ddwmerchant.model.TradingRecordEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

/**
 * 交易记录
 */

public class TradingRecordActivity extends BaseActivity {

    @Bind(R.id.tb_recording)
    ToolBar tbRecording;
    @Bind(R.id.rv_trade_list)
    RecyclerView rvTradeList;
    @Bind(R.id.ptr_trade_record)
    PtrClassicFrameLayout ptrTradeRecord;
    //交易记录适配器
    private TradingRecordAdapter recordAdapter;
    private RecyclerAdapterWithHF hfAdapter;
    //当前页
    private int page = 1;
    //是否刷新
    private boolean isRefresh = true;
    //总页数
    private int maxPage = 1;
    //交易记录列表
    private ArrayList<TradingListEntity> recordEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected void initView() {
        //刷新头部
        ptrTradeRecord.setHeaderView(new ListRefreshHeader(mContext));
        //设置列表样式
        rvTradeList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        rvTradeList.addItemDecoration(dividerItemDecoration);
        //交易记录适配器
        recordAdapter = new TradingRecordAdapter();
        // The RecyclerView is given the wrapper, while recordAdapter stays the adapter that
        // receives data and item clicks.
        hfAdapter = new RecyclerAdapterWithHF(recordAdapter);
        rvTradeList.setAdapter(hfAdapter);
    }

    @Override
    protected void initListener() {
        // Pull-down goes to RefreshListener and load-more requests go to LoadMoreListener.
        ptrTradeRecord.setPtrHandler(new RefreshListener());
        ptrTradeRecord.setOnLoadMoreListener(new LoadMoreListener());
        recordAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TradingListEntity>() {
            @Override
            public void onItemClick(TradingListEntity tradingRecordEntity, int position) {
                // The detail screen is opened with the clicked record's changesId.
                NavigatManager.gotoTradeDetail(TradingRecordActivity.this,tradingRecordEntity.getChangesId());
            }
        });
        //点击事件
        tbRecording.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //延时刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting the refresh from code sends the first load through RefreshListener, so
                // it follows the same path as a user's pull; postDelayed runs it on this thread
                // 145 ms after it is posted.
                ptrTradeRecord.autoRefresh();

            }
        },145);
    }

    /**
     * 交易记录
     */
    private void getTradeRecord() {
        // The access token sent with the request is read from the account preferences on every
        // call.
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController=new IncomeController();
        // The page argument is 1 on a refresh and otherwise the current page, which loadMore has
        // already incremented.
        incomeController.getTradeRecord(new BaseSubscriber<BaseDataEntity<TradingRecordEntity>>(this, new SubscriberOnNextListener<BaseDataEntity<TradingRecordEntity>>() {
            @Override
            public void onError(int code) {
                // A failed refresh only stops the header and leaves page, maxPage and the shown
                // list as they were.
                if (isRefresh) {
                    ptrTradeRecord.refreshComplete();
                    isRefresh = false;
                } else {
                    // Undoing the increment lets the next load-more ask for the same page again;
                    // load-more finishes with its current enabled state.
                    page--;
                    ptrTradeRecord.loadMoreComplete(ptrTradeRecord.isLoadMoreEnable());
                }
            }

            @Override
            public void onNext(BaseDataEntity<TradingRecordEntity> tradingRecordEntity) {
                // After either branch, a non-empty page is appended and the whole list goes to the
                // adapter, so a refresh that returns no rows leaves an empty list.
                if (isRefresh) {
                    ptrTradeRecord.refreshComplete();
                    //清空记录列表
                    recordEntityList.clear();
                    isRefresh = false;
                    // Resetting page here drops earlier load-more progress, so the next loadMore
                    // asks for page 2.
                    page = 1;
                    //最大页数
                    if (tradingRecordEntity.getData() != null) {
                        // A null data body keeps the maxPage from the previous response.
                        maxPage = tradingRecordEntity.getData().getMaxPage();
                    }
                    // For example, maxPage 1 turns load-more off, and maxPage 3 leaves it on.
                    if (maxPage <= page) {
                        //不允许加载更多
                        ptrTradeRecord.setLoadMoreEnable(false);
                    } else {
                        //允许加载更多
                        ptrTradeRecord.setLoadMoreEnable(true);
                    }
                } else {
                    // Traced with maxPage 3: the load of page 2 finishes with more allowed, and
                    // the load of page 3 meets page >= maxPage and turns load-more off.
                    if (page >= maxPage) {
                        ptrTradeRecord.loadMoreComplete(false);
                    } else {
                        ptrTradeRecord.loadMoreComplete(true);
                    }

                }
                //判断是否有数据
                if (tradingRecordEntity.getData() != null && tradingRecordEntity.getData().getList() != null && tradingRecordEntity.getData().getList().size() > 0) {
                    //添加记录数据
                    recordEntityList.addAll(tradingRecordEntity.getData().getList());
                }
                //刷新记录
                recordAdapter.refreshData(recordEntityList);
            }
        }), accountSharedPreferences.access_token(), isRefresh ? 1 : page);

    }
    /**
     * 跳转到交易记录页面
     */
    public static Intent getIntent(Context context) {
        // The intent carries no extras; the screen loads all of its data itself.
        Intent intent = new Intent(context, TradingRecordActivity.class);
        return intent;
    }
    /**
     * 下拉刷新
     */
    class RefreshListener extends PtrDefaultHandler {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Setting the flag here asks for page 1 and makes the response clear the list and restart
            // from page 1.
            isRefresh = true;
            //获取交易记录列表
            getTradeRecord();
        }
    }

    /**
     * 加载更多
     */
    class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void loadMore() {
            // The page is advanced before the request is sent, and onError moves it back if the
            // request fails.
            page++;
            //获取交易记录列表
            getTradeRecord();
        }
    }
}
