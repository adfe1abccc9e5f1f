/*
 * Shows one paged list of activities in a pull-to-refresh RecyclerView, and an int argument given
 * to newInstance picks which list is shown. initView builds the list, initListener wires refresh,
 * load-more and item clicks, and initData starts an automatic refresh shortly afterwards. Both
 * refresh and load-more go through getActiveList, which asks ActiveController for one page and
 * hands the result back to this fragment's onNext or onError. The fields isRefresh, page and
 * maxPage are shared by these callbacks: isRefresh decides whether a response replaces or extends
 * the list, and page holds the last page requested.
 */
package com.selbedex.ddwmerchant.ui.main.home.active;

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
import com.selbedex.ddwmerchant.adapter.ActiveListAdapter;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.ActiveController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.ActiveEntity;
import com.selbedex.ddwmerchant.model.ActiveListEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.WebViewActivity;
import com.selbedex.ddwmerchant.view.DividerItemDecoration;
import com.selbedex.ddwmerchant.view.ListRefreshHeader;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class ActiveFragment extends BaseFragment implements SubscriberOnNextListener<BaseDataEntity<ActiveEntity>> {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String EXTRA_ACTIVE_TYPE = "type";
    @Bind(R.id.rv_active)
    RecyclerView rvActive;
    @Bind(R.id.ptr_active_layout)
    PtrClassicFrameLayout ptrActiveLayout;
    /**
     * page starts at 1 and isRefresh at true, so the first response is handled as a refresh;
     * maxPage is replaced by the server's value on each successful refresh.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private int maxPage = 1;
    private ArrayList<ActiveListEntity> activeListEntityArrayList;
    private int type; //1,热门活动 0,全部活动 2,我的活动
    private ActiveListAdapter adapter;
    /**
     * The RecyclerView gets this header/footer wrapper, while list data is always handed to the
     * inner adapter.
     */
    private RecyclerAdapterWithHF hfAdapter;

    public static ActiveFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ACTIVE_TYPE, type);
        ActiveFragment activeFragment = new ActiveFragment();
        activeFragment.setArguments(bundle);
        return activeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments returns null unless the fragment was created through newInstance, and then
        // this line throws.
        type = getArguments().getInt(EXTRA_ACTIVE_TYPE);
        // The accumulated list is created once per fragment instance and only cleared afterwards,
        // never replaced.
        this.activeListEntityArrayList = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initView() {
        ptrActiveLayout.setHeaderView(new ListRefreshHeader(mContext));
        rvActive.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.rlv_divider_vertical_transparent));
        rvActive.addItemDecoration(itemDecoration);
        adapter = new ActiveListAdapter();
        // The inner adapter is wrapped before it is set, because the pull-to-refresh layout's
        // load-more footer works through this wrapper.
        hfAdapter = new RecyclerAdapterWithHF(adapter);
        rvActive.setAdapter(hfAdapter);
    }

    @Override
    protected void initListener() {
        ptrActiveLayout.setPtrHandler(new RefreshListener());
        ptrActiveLayout.setOnLoadMoreListener(new LoadMoreListener());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ActiveListEntity>() {
            @Override
            public void onItemClick(ActiveListEntity itemData, int position) {
                NavigatManager.gotoWebPage(mContext, WebViewActivity.TYPE_ACTIVE, "http://app.example/index.php/Business/ActivityView/activity_detail.html");
            }
        });
    }

    @Override
    protected void initData() {
        // The Handler is bound to the calling thread's looper, so autoRefresh runs on that thread
        // 145 ms later and then reaches onRefreshBegin.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ptrActiveLayout.autoRefresh();
            }
        }, 145);
    }

    /**
     * PtrDefaultHandler supplies the default check for whether a pull may start a refresh; only
     * the start of a refresh is handled here.
     */
    class RefreshListener extends PtrDefaultHandler {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // A refresh always restarts from page 1. `page` keeps the pages shown until the
            // refresh succeeds, and an error leaves both as they were.
            isRefresh = true;
            getActiveList();
        }
    }

    class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void loadMore() {
            // page is increased before the request and rolled back in onError. For example, with
            // page 2 this requests page 3, and a failure sets page back to 2.
            page++;
            getActiveList();
        }
    }

    /**
     * The access token is read from the preferences on every request, and a new controller and
     * subscriber are made each time, with this fragment as the listener.
     */
    private void getActiveList() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        ActiveController activeController = new ActiveController();
        BaseSubscriber<BaseDataEntity<ActiveEntity>> activeListSubscriber = new BaseSubscriber<>(mContext, this);
        activeController.getActiveList(activeListSubscriber, accountSharedPreferences.access_token(), type, isRefresh ? 1 : page);
    }

    @Override
    public void onError(int error) {
        // After a failed refresh isRefresh is cleared, so the next load-more asks for `page` again
        // and the old list stays shown. After a failed load-more, page is rolled back and the
        // footer keeps its current enabled state.
        if (isRefresh) {
            isRefresh = false;
            ptrActiveLayout.refreshComplete();
        } else {
            page--;
            ptrActiveLayout.loadMoreComplete(ptrActiveLayout.isLoadMoreEnable());
        }
    }

    @Override
    public void onNext(BaseDataEntity<ActiveEntity> activeEntityBaseDataEntity) {
        if (isRefresh) {
            ptrActiveLayout.refreshComplete();
            activeListEntityArrayList.clear();
            isRefresh = false;
            // A successful refresh resets page to 1, so the next load-more asks for page 2.
            page = 1;
            // A refresh with no data has no more pages.
            maxPage = activeEntityBaseDataEntity.getData() != null ? activeEntityBaseDataEntity.getData().getMaxPage() : page;
            // For example, maxPage 3 with page 1 enables load-more, while maxPage 1 disables it.
            if (maxPage <= page) {
                ptrActiveLayout.setLoadMoreEnable(false);
            } else {
                ptrActiveLayout.setLoadMoreEnable(true);
            }
        } else {
            // page was already increased in loadMore. With maxPage 3, a response for page 3 ends
            // load-more, and a response for page 2 leaves it enabled.
            if (page >= maxPage) {
                ptrActiveLayout.loadMoreComplete(false);
            } else {
                ptrActiveLayout.loadMoreComplete(true);
            }
        }
        if (activeEntityBaseDataEntity.getData() != null && activeEntityBaseDataEntity.getData().getList() != null && activeEntityBaseDataEntity.getData().getList().size() > 0) {
            // Pages are appended to one accumulated list, and the adapter always receives the
            // whole list, also when a refresh has emptied it.
            activeListEntityArrayList.addAll(activeEntityBaseDataEntity.getData().getList());
        }
        adapter.refreshData(activeListEntityArrayList);
    }
}
