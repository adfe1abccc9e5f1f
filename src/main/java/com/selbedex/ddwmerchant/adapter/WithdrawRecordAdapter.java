/*
 * Lists withdraw records, one row per WithdrawListEntity. The status passed to the constructor
 * applies to the whole adapter. The base adapter creates TradingRecordViewHolder rows, and
 * bindData fills each one: it sets the amount with a currency sign, the type text, and a two-line
 * time and date. It shows the pending label only when the status is 0, and makes the row forward
 * clicks to the item listener.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseViewHolder;
import com.selbedex.ddwmerchant.model.WithdrawListEntity;
import com.selbedex.ddwmerchant.utils.StringUtils;

import java.text.SimpleDateFormat;

public class WithdrawRecordAdapter extends BaseAdapter<WithdrawListEntity> {
    /**
     * Fixed at construction. 0 shows the pending label on every row, and any other value hides it.
     */
    private int status;

    public WithdrawRecordAdapter(int status) {
        this.status = status;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new TradingRecordViewHolder(context, parent);
    }

    class TradingRecordViewHolder extends BaseViewHolder<WithdrawListEntity> {
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_trade_status)
        TextView tvTradeStatus;
        @Bind(R.id.tv_record_status)
        TextView tvRecordStatus;
        @Bind(R.id.tv_trade_date)
        TextView tvTradeDate;
        @Bind(R.id.rlyt_trade)
        RelativeLayout rlytTrade;
        private Context context;

        public TradingRecordViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_trading_record);
            this.context = context;

        }

        @Override
        protected void bindData(final WithdrawListEntity itemValue, final int position, final OnItemClickListener onItemClickListener) {
            // A new listener is set on each bind, replacing the one from the row's previous item,
            // so a click reports the item and position last bound. The item listener is only used
            // when the row is clicked.
            rlytTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemValue, position);
                }
            });
            tvMoney.setText("¥" + itemValue.getMoney());
            tvTradeStatus.setText(itemValue.getType());
            // An empty createTime leaves the date blank, which clears any date left on a recycled
            // row.
            if (!StringUtils.isEmpty(itemValue.getCreateTime())) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                // createTime holds seconds, so it is multiplied by 1000 to get milliseconds. For
                // example, "1500000000" becomes 1500000000000. Both formats use the device's
                // default time zone. A non-numeric string throws NumberFormatException.
                Long time = Long.parseLong(itemValue.getCreateTime()) * 1000;
                String timeStr1 = simpleDateFormat1.format(time);
                String timeStr2 = simpleDateFormat2.format(time);
                tvTradeDate.setText(timeStr1 + "\n" + timeStr2);
            } else {
                tvTradeDate.setText("");
            }
            if (status == 0) {
                tvRecordStatus.setVisibility(View.VISIBLE);
                tvRecordStatus.setText(context.getString(R.string.dealwith));
            } else {
                // INVISIBLE keeps the label's space in the layout, so row layouts match across
                // statuses.
                tvRecordStatus.setVisibility(View.INVISIBLE);
            }
        }
    }
}
