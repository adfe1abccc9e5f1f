/*
 * Shows a paged list of banks and returns the one the user taps to the caller. Pull-to-refresh and
 * load-more both go through getBankList, which shares page, maxPage and isRefresh with its
 * callbacks. A refresh asks for page 1 and replaces the list, while load-more raises page first
 * and then appends. A tapped item ends the activity with result code 666 and the bank's name under
 * "bank_name".
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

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
import com.selbedex.ddwmerchant.adapter.BankListAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.model.BankInfoEntity;
import com.selbedex.ddwmerchant.model.BankListEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {

    @Bind(R.id.rv_bank_list)
    RecyclerView rvBankList;
    @Bind(R.id.ptr_bank_list)
    PtrClassicFrameLayout ptrBanklist;
    @Bind(R.id.tb_bank_list)
    ToolBar tbBankList;


    private BankListAdapter bankAdapter;
    /**
     * Holds every page loaded since the last successful refresh; the adapter is handed this whole
     * list each time.
     */
    List<BankInfoEntity> bankInfoEntityList = new ArrayList<BankInfoEntity>();
    /**
     * The page last asked for. LoadMoreListener raises it before the request, and onError lowers
     * it again if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a refresh. RefreshListener sets it and either callback
     * clears it, so later requests count as load-more.
     */
    private boolean isRefresh = true;
    private RecyclerAdapterWithHF adapter;
    /**
     * Page count from the last refresh that had data; it keeps its previous value when a response
     * has no data.
     */
    private int maxPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int appointLayout() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initView() {
        ptrBanklist.setHeaderView(new ListRefreshHeader(mContext));

        rvBankList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        rvBankList.addItemDecoration(dividerItemDecoration);

        bankAdapter = new BankListAdapter();
        // The recycler view gets the wrapper, while data updates go to bankAdapter itself.
        adapter = new RecyclerAdapterWithHF(bankAdapter);
        rvBankList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ptrBanklist.setPtrHandler(new RefreshListener());
        ptrBanklist.setOnLoadMoreListener(new LoadMoreListener());
        bankAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<BankInfoEntity>() {
            @Override
            public void onItemClick(BankInfoEntity bankInfoEntity, int position) {
                Intent intent = new Intent();
                intent.putExtra("bank_name", bankInfoEntity.getBankName());
                // The caller must read result code 666 and the "bank_name" key; only the name is
                // returned, not the whole entity.
                setResult(666, intent);
                BankListActivity.this.finish();
            }
        });
        tbBankList.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh handler after a short delay, so page 1 is asked
        // for and isRefresh is true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrBanklist.autoRefresh();
            }
        }, 145);
    }

    class RefreshListener extends PtrDefaultHandler {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            isRefresh = true;
            getBankList();
        }
    }

    /**
     * Builds new preferences and a new controller on every call. It then requests page 1 for a
     * refresh or the current page for load-more, and that argument is evaluated when the request
     * is made, before any callback changes page.
     */
    private void getBankList() {
        AccountSharedPreferences accountSharedPreferences
                = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController = new IncomeController();
        incomeController.getBankList(new BaseSubscriber<BaseDataEntity<BankListEntity>>(this,
                new SubscriberOnNextListener<BaseDataEntity<BankListEntity>>() {
                    @Override
                    public void onError(int errorCode) {
                        // A failed refresh keeps the old items. A failed load-more lowers page, so
                        // the next load-more asks for the same page again.
                        if (isRefresh) {
                            ptrBanklist.refreshComplete();
                            isRefresh = false;
                        } else {
                            page--;
                            ptrBanklist.loadMoreComplete(ptrBanklist.isLoadMoreEnable());
                        }
                    }

                    @Override
                    public void onNext(BaseDataEntity<BankListEntity> listBaseDataEntity) {
                        // Worked example with maxPage 3: a refresh sets page to 1 and enables
                        // load-more. Load-more then fetches page 2 and completes with true.
                        // Fetching page 3 completes with false, which ends paging.
                        if (isRefresh) {
                            ptrBanklist.refreshComplete();
                            bankInfoEntityList.clear();
                            isRefresh = false;
                            page = 1;
                            if (listBaseDataEntity.getData() != null) {
                                maxPage = listBaseDataEntity.getData().getMaxPage();
                            }
                            //上拉加载更多刷新是否可用
                            if (maxPage <= page) {
                                ptrBanklist.setLoadMoreEnable(false);
                            } else {
                                ptrBanklist.setLoadMoreEnable(true);
                            }
                        } else {
                            if (page >= maxPage) {
                                ptrBanklist.loadMoreComplete(false);
                            } else {
                                ptrBanklist.loadMoreComplete(true);
                            }
                        }
                        // On a refresh the new items go into the just-cleared list; on load-more
                        // they are added after the pages already held.
                        if (listBaseDataEntity.getData() != null) {
                            bankInfoEntityList.addAll(listBaseDataEntity.getData().getList());
                        }
                        bankAdapter.refreshData(bankInfoEntityList);
                    }
                }), accountSharedPreferences.access_token(), isRefresh ? 1 : page);
    }

    class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void loadMore() {
            // Raised before getBankList reads it, so the first load-more after a refresh asks for
            // page 2.
            page++;
            getBankList();
        }
    }
}
