/*
 * Lists trading records, with one item_trading_record row per TradingListEntity, through the
 * project's BaseAdapter, whose createViewHolder returns a TradingRecordViewHolder. bindData writes
 * the amount with a ¥ prefix, the type name, the status and a two-line time and date. Tapping
 * anywhere on the row passes the item and its position to the listener given to bindData.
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
import com.selbedex.ddwmerchant.model.TradingListEntity;
import com.selbedex.ddwmerchant.utils.StringUtils;

import java.text.SimpleDateFormat;

/**
 * 类描述：交易记录
 *
 */
public class TradingRecordAdapter extends BaseAdapter<TradingListEntity>{

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup root) {
        return new TradingRecordViewHolder(context, root);
    }

    class TradingRecordViewHolder extends BaseViewHolder<TradingListEntity> {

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

        public TradingRecordViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_trading_record);
        }

        @Override
        protected void bindData(final TradingListEntity itemValue, final int position, final OnItemClickListener onItemClickListener) {

            // The click target is the whole row layout, and it reports the item and position
            // captured at this bind.
            rlytTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemValue, position);
                }
            });

            // ¥ is joined to getMoney's value by string concatenation, with no number formatting
            // applied.
            tvMoney.setText("¥" + itemValue.getMoney());
            tvTradeStatus.setText(itemValue.getTypeName());

            // createTime is a Unix time in seconds held as a string. An empty value clears
            // tvTradeDate.
            String createDate = itemValue.getCreateTime();
            if (!StringUtils.isEmpty(createDate)) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                // Seconds times 1000 gives the milliseconds SimpleDateFormat expects, for example
                // "1500000000" becomes 1500000000000. Both patterns use the device's default time
                // zone.
                long lcc_time = Long.parseLong(createDate);
                lcc_time  = lcc_time * 1000;
                String strTime = simpleDateFormat1.format(lcc_time);
                String strDate = simpleDateFormat2.format(lcc_time);
                // The time goes on the first line and the date on the second.
                tvTradeDate.setText(strTime + "\n" + strDate);
            } else {
                tvTradeDate.setText("");
            }

            tvRecordStatus.setText(itemValue.getStatus());
        }
    }
}
