/*
 * Binds activity entries into RecyclerView rows through an inner holder that inflates
 * item_rlv_active, loads the cover through its own ImageManager and wires two click targets. A row
 * click goes to the adapter's listener with the item and its bind position. The sign-up button
 * reads the stored access token and calls ActiveController.joinActive. That call is wrapped in a
 * ProgressSubscriber, which shows a dialog while the request runs and shows a toast on success.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseViewHolder;
import com.selbedex.ddwmerchant.control.ActiveController;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.ActiveListEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.JoinActiveEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ToastUtils;

import de.devland.esperandro.Esperandro;

/**
 * 活动列表. Each row shows the cover and title; a row click opens the detail through the
 * listener, and the sign-up button signs the merchant up for that activity.
 */
public class ActiveListAdapter extends BaseAdapter<ActiveListEntity> {

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup root) {
        return new ActiveViewHolder(context, root);
    }

    /**
     * Inner, not static, so each holder belongs to the adapter instance that created it.
     */
    class ActiveViewHolder extends BaseViewHolder<ActiveListEntity> {

        private ImageView ivCover;
        private TextView tvTitle;
        private View btnSignUp;
        private ImageManager imageManager;

        public ActiveViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_rlv_active);
            ivCover = (ImageView) itemView.findViewById(R.id.active_iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.active_tv_title);
            btnSignUp = itemView.findViewById(R.id.active_btn_sign_up);
            // One ImageManager per holder, created once and reused on every later bind of the
            // recycled row.
            imageManager = new ImageManager(context);
        }

        @Override
        protected void bindData(final ActiveListEntity itemValue, final int position, final OnItemClickListener onItemClickListener) {
            imageManager.loadUrlImage(itemValue.getCoverImg(), ivCover);
            tvTitle.setText(itemValue.getTitle());
            // A fresh listener on each bind replaces the one from the row's earlier item, so a
            // recycled row reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemValue, position);
                }
            });
            btnSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity id is captured from the item at bind time, not looked up at
                    // click time.
                    signUp(itemValue.getActivityId());
                }
            });
        }

        private void signUp(String activityId) {
            // The token is read when the button is pressed, so the account stored at that moment
            // is used.
            String token = Esperandro.getPreferences(AccountSharedPreferences.class, getContext()).access_token();
            // The ProgressSubscriber takes the holder's context for its dialog; the token and
            // activity id follow as the request arguments.
            new ActiveController().joinActive(new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<BaseDataEntity<JoinActiveEntity>>() {
                @Override
                public void onNext(BaseDataEntity<JoinActiveEntity> entity) {
                    ToastUtils.showToast(getContext(), R.string.active_sign_up_success);
                }

                // Receives the error codes, including ApiConstants.CANCEL_REQUEST when the user
                // cancels the progress dialog; nothing is shown for them here.
                @Override
                public void onError(int code) {
                }
            }), token, activityId);
        }
    }
}
