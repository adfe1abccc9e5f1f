/*
 * Screen that lists the wedding areas of a case passed in by the caller. initView gives the
 * RecyclerView a vertical linear layout and an empty WeddingListAdapter. initData then reads the
 * case from the intent and hands its wedding areas to the adapter's refreshData, so the adapter
 * must exist before initData runs. The toolbar's left button closes the screen.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.WeddingListAdapter;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.model.CaseEntity;
import com.selbedex.ddwmerchant.view.ToolBar;

/**
 * @ Description 婚礼区域
 */
public class WeddingListActivity extends BaseActivity {
    /**
     * initData reads the case under this key with no fallback, so the screen must be started with
     * an intent built by getIntent.
     */
    private static final String EXTRA_CASE = "extra_case";
    @Bind(R.id.wedding_list_toolbar)
    ToolBar weddingListToolbar;
    @Bind(R.id.wedding_list_rlv_area)
    RecyclerView weddingListRlvArea;
    private CaseEntity caseInfo;

    private WeddingListAdapter weddingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_wedding_list;
    }

    @Override
    protected void initView() {
        weddingListRlvArea.setLayoutManager(new LinearLayoutManager(mContext));
        weddingListAdapter = new WeddingListAdapter();
        weddingListRlvArea.setAdapter(weddingListAdapter);
    }

    @Override
    protected void initListener() {
        weddingListToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        caseInfo = (CaseEntity) getIntent().getExtras().getSerializable(EXTRA_CASE);
        weddingListAdapter.refreshData(caseInfo.getWeddingArea());
    }

    /**
     * 获取跳转
     */
    public static Intent getIntent(Context context, CaseEntity caseInfo) {
        Intent intent = new Intent(context, WeddingListActivity.class);
        intent.putExtra(EXTRA_CASE, caseInfo);
        return intent;
    }
}
