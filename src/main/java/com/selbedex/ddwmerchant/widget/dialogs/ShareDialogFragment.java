/*
 * A dialog fragment that lists five share targets plus cancel. A click maps the view id to a
 * platform code from 1 to 5, or 0 for cancel, and dismisses the dialog. Only then does it pass a
 * non-zero code to the listener set through setShareListener. The listener lives only in a field,
 * so it has to be set on the instance before any click arrives.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbedex.ddwmerchant.R;

/**
 * 分享对话框：选择分享平台后关闭，并把平台交给OnShareListener。
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Platform codes handed to OnShareListener.onShare.
     */
    public static final int SHARE_QQ = 1;
    public static final int SHARE_WEIXIN = 2;
    public static final int SHARE_SINA = 3;
    public static final int SHARE_QZONE = 4;
    public static final int SHARE_WEIXIN_CIRCLE = 5;

    private OnShareListener shareListener;

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    /**
     * Can be called before or after the dialog is shown, as long as it happens before a click.
     */
    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // The back key cancels without calling the listener, the same as the cancel button.
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_dialog_share, container, false);
        view.findViewById(R.id.ui_share_tvb_qq).setOnClickListener(this);
        view.findViewById(R.id.ui_share_tvb_weixin).setOnClickListener(this);
        view.findViewById(R.id.ui_share_tvb_sina).setOnClickListener(this);
        view.findViewById(R.id.ui_share_tvb_qzone).setOnClickListener(this);
        view.findViewById(R.id.ui_share_tvb_weixin_circle).setOnClickListener(this);
        view.findViewById(R.id.ui_share_tvb_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // 0 stays for cancel or any unlisted id and is never passed to the listener.
        int type = 0;
        // A switch on R.id values needs them to be compile-time constants, which they are in an
        // application module but not in a library module.
        switch (v.getId()) {
            case R.id.ui_share_tvb_qq:
                type = SHARE_QQ;
                break;
            case R.id.ui_share_tvb_weixin:
                type = SHARE_WEIXIN;
                break;
            case R.id.ui_share_tvb_sina:
                type = SHARE_SINA;
                break;
            case R.id.ui_share_tvb_qzone:
                type = SHARE_QZONE;
                break;
            case R.id.ui_share_tvb_weixin_circle:
                type = SHARE_WEIXIN_CIRCLE;
                break;
        }
        // Dismissing before the callback closes the dialog even if the listener opens another
        // screen.
        dismiss();
        if (type != 0 && shareListener != null) {
            // The listener receives one of the five SHARE_ codes.
            shareListener.onShare(type);
        }
    }

    public interface OnShareListener {
        /**
         * type: 1 QQ, 2 微信, 3 新浪微博, 4 QQ空间, 5 微信朋友圈
         */
        void onShare(int type);
    }
}
