/*
 * Lists banks in a RecyclerView. The holder inflates item_rlv_bank, shows the bank name, and
 * forwards a row click with the bank and its position to the adapter's listener.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseViewHolder;
import com.selbedex.ddwmerchant.model.BankInfoEntity;

/**
 * 银行列表: one bank name per row; a click hands the bank to the listener.
 */
public class BankListAdapter extends BaseAdapter<BankInfoEntity> {

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup root) {
        return new BankViewHolder(context, root);
    }

    class BankViewHolder extends BaseViewHolder<BankInfoEntity> {

        private TextView tvName;

        public BankViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_rlv_bank);
            tvName = (TextView) itemView.findViewById(R.id.bank_tv_name);
        }

        @Override
        protected void bindData(final BankInfoEntity itemValue, final int position, final OnItemClickListener onItemClickListener) {
            tvName.setText(itemValue.getBankName());
            // Set again on every bind, so a recycled row reports its current bank rather than the
            // one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value given at bind time. BaseAdapter's insertItem and
                    // removeItem do not rebind shifted rows, so this value can differ from the
                    // row's index after such a change.
                    onItemClickListener.onItemClick(itemValue, position);
                }
            });
        }
    }
}
