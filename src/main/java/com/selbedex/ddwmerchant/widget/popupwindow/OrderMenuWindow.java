/*
 * Pop-up order menu with a server item and a cancel item. The constructor inflates the layout,
 * wires the clicks, then sets wrap-content size and focus and outside-touch dismissal. Each click
 * closes the pop-up first, then calls whichever OnClickListener the owner has set.
 * hideCancelButton removes the cancel option together with its divider.
 */
package com.selbedex.ddwmerchant.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 订单菜单
 */

public class OrderMenuWindow extends PopupWindow {

    private OnClickListener onClickListener;
    private OnClickListener cancelListener;

    private TextView tvServer;
    private TextView tvCancel;
    private View vLine;

    public OrderMenuWindow(Context context) {
        // initView must run first because initListener attaches handlers to the views it finds.
        initView(context);
        initListener();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set, even a transparent one, because PopupWindow on older
        // platforms dismisses on an outside touch only when it has a background.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_order_menu, null);
        tvServer = (TextView) rootView.findViewById(R.id.order_menu_server);
        tvCancel = (TextView) rootView.findViewById(R.id.order_menu_cancel);
        vLine = rootView.findViewById(R.id.order_menu_line);
        setContentView(rootView);
    }

    private void initListener() {
        tvServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up closes even when no listener is set, and the listener is read at
                // click time, so it can be set after construction.
                OrderMenuWindow.this.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderMenuWindow.this.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
            }
        });

    }

    public void hideCancelButton() {
        // The divider is hidden as well, so no line is left under the server item.
        tvCancel.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    public void setServerClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setCancelClickListener(OnClickListener onClickListener) {
        this.cancelListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

}
