package com.selbedex.ddwmerchant.api.rxjava;

import android.content.Context;
import android.content.DialogInterface;

import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.widget.dialogs.ProgressDialog;
import com.selbedex.ddwmerchant.widget.progress.ProgressCancelListener;

/**
 * A BaseSubscriber that shows a progress dialog while the request runs. Cancelling the dialog
 * drops the request and reports ApiConstants.CANCEL_REQUEST to the listener.
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {

    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener) {
        super(context, subscriberOnNextListener);
    }

    /**
     * Runs on the thread that subscribes, i.e. the main thread of the calling screen.
     */
    @Override
    public void onStart() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
        progressDialog.show();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        super.onError(e);
    }

    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        subscriberOnNextListener.onError(ApiConstants.CANCEL_REQUEST);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
