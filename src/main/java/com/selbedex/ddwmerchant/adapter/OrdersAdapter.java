/*
 * Shows a list of orders, with one item_order row per OrderEntity, using the project's BaseAdapter
 * and BaseViewHolder. createViewHolder supplies an OrdersViewHolder whose @Bind fields refer to
 * that layout's views, and bindData fills them for each item. A row shows the case cover image and
 * title, then either the wedding client, time and address or, when the order carries an email,
 * only that email, followed by status and total price. Tapping the look-detail text hands the item
 * and its position to the listener passed into bindData.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseViewHolder;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.utils.StringUtils;

public class OrdersAdapter extends BaseAdapter<OrderEntity> {

    private ImageManager imageManager;
    private String orderType;

    /**
     * The context here serves only the image loader; each holder receives its context through
     * createViewHolder.
     */
    public OrdersAdapter(Context context,String orderType){
        imageManager = new ImageManager(context);
        this.orderType = orderType;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup root) {
        return new OrdersViewHolder(context, root);
    }

    class OrdersViewHolder extends BaseViewHolder<OrderEntity> {

        @Bind(R.id.order_iv_picture)
        ImageView orderIvPicture;
        @Bind(R.id.order_tv_name)
        TextView orderTvName;
        @Bind(R.id.order_tv_price)
        TextView orderTvPrice;
        @Bind(R.id.order_tv_client)
        TextView orderTvClient;
        @Bind(R.id.order_tv_time)
        TextView orderTvTime;
        @Bind(R.id.order_tv_address)
        TextView orderTvAddress;
        @Bind(R.id.order_tv_status)
        TextView orderTvStatus;
        @Bind(R.id.order_tvb_look_detail)
        TextView orderTvbLookDetail;

        public OrdersViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_order);
        }

        @Override
        protected void bindData(final OrderEntity itemValue, final int position, final OnItemClickListener onItemClickListener) {
            imageManager.loadUrlImageSmall(itemValue.getCaseInfo().getCaseCoverImg(),orderIvPicture);
            orderTvName.setText(itemValue.getCaseInfo().getCaseTitle());
            // An order with an empty email is shown as a wedding order, with client, time and
            // wedding address. With an email set, client and time become INVISIBLE, so they keep
            // their space, and the address line shows the email instead.
            if(StringUtils.isEmpty(itemValue.getOrder().getEmail())){
                // Both branches set visibility explicitly, so a holder ends in the right state
                // whatever state it was in before.
                orderTvClient.setVisibility(View.VISIBLE);
                orderTvTime.setVisibility(View.VISIBLE);
                orderTvClient.setText(String.format(getContext().getResources().getString(R.string.order_wedding_client),itemValue.getWedding().getWeddingUsername()));
                String time = Common.getTimeStr(itemValue.getWedding().getWeddingTime());
                orderTvTime.setText(String.format(getContext().getResources().getString(R.string.order_wedding_time_format),time));
                // The two address parts are joined with no separator, for example "City A" and
                // "Room 1" give "City ARoom 1".
                StringBuffer addressBuffer = new StringBuffer(itemValue.getWedding().getWeddingAddress());
                addressBuffer.append(itemValue.getWedding().getWeddingAddressDetail());
                orderTvAddress.setText(String.format(getContext().getResources().getString(R.string.order_wedding_address_format),addressBuffer.toString()));
            }else{
                orderTvClient.setVisibility(View.INVISIBLE);
                orderTvTime.setVisibility(View.INVISIBLE);
                orderTvAddress.setText(String.format(getContext().getResources().getString(R.string.order_wedding_email_format),itemValue.getOrder().getEmail()));
            }
            orderTvStatus.setText(itemValue.getOrder().getTypeName());
            // The total price is put through the money_format string resource.
            orderTvPrice.setText(String.format(getContext().getResources().getString(R.string.money_format),itemValue.getOrder().getOrderAllPrice()));
            orderTvbLookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener and position are captured per bind, so a click reports the item
                    // this row was last bound to.
                    onItemClickListener.onItemClick(itemValue,position);
                }
            });
        }
    }

}
