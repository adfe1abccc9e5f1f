/*
 * Shows the order's case title, total price, wedding time and wedding address inside the grab
 * dialog. newInstance puts the order into the arguments, onCreate reads it back, and initView
 * writes the text into the views that GrabInfoFragment$$ViewBinder binds.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.model.OrderEntity;

public class GrabInfoFragment extends BaseFragment {
    private static final String EXTRA_ORDER = "extra_order";
    OrderEntity order;
    @Bind(R.id.grab_info_tv_name)
    TextView grabInfoTvName;
    @Bind(R.id.grab_info_tv_price)
    TextView grabInfoTvPrice;
    @Bind(R.id.grab_info_tv_time)
    TextView grabInfoTvTime;
    @Bind(R.id.grab_info_tv_address)
    TextView grabInfoTvAddress;

    /**
     * GrabDialogFragment creates this with its own order, so the child shows the same order as the
     * dialog around it.
     */
    public static GrabInfoFragment newInstance(OrderEntity order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ORDER, order);
        GrabInfoFragment grabInfoFragment = new GrabInfoFragment();
        grabInfoFragment.setArguments(bundle);
        return grabInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        order = (OrderEntity) getArguments().getSerializable(EXTRA_ORDER);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_grab_info;
    }

    @Override
    protected void initView() {
        // Each line goes through a format string resource; the order and its case, order and
        // wedding parts must all be non-null here.
        grabInfoTvName.setText(String.format(getString(R.string.order_goods_name_format), order.getCaseInfo().getCaseTitle()));
        grabInfoTvPrice.setText(String.format(getString(R.string.money_format_mark), order.getOrder().getOrderAllPrice()));
        grabInfoTvTime.setText(Common.getTimeStr(order.getWedding().getWeddingTime()));
        //地址需要加上详细地址
        String address = order.getWedding().getWeddingAddress() + order.getWedding().getWeddingAddressDetail();
        grabInfoTvAddress.setText(address);
    }
}
