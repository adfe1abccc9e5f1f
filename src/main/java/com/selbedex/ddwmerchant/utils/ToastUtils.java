/*
 * Shows short custom toasts built from the view_toast layout, anchored 100 pixels above the
 * bottom. One Toast, its message view and the context it was built for are kept in static fields.
 * Repeated calls with the same context object only replace the text and show it again, while a
 * different context rebuilds both the view and the Toast. The two showToast overloads differ only
 * in taking a string resource id or a literal string.
 */
package com.selbedex.ddwmerchant.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.ddwmerchant.R;

/**
 * 功能简介：Toast工具类
 */
public class ToastUtils {
    private static Toast mToast;
    private static TextView tvMessage;
    private static Context mContext;

    /**
     * Description : 显示一个Toast提示
     */
    public static void showToast(Context context, int rId) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // Reuse is decided by reference equality of the context, not by its contents.
        if(mContext == context && mToast != null) {
            tvMessage.setText(rId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            mContext = context;
            View view = inflate.inflate(R.layout.view_toast, null);
            tvMessage = (TextView)view.findViewById(R.id.view_toast_msg);
            mToast = new Toast(mContext);
            mToast.setView(view);
            tvMessage.setText(rId);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 100);
        }
        mToast.show();
    }

    /**
     * Description : 显示一个Toast提示
     */
    public static void showToast(Context context, String msg) {
        LayoutInflater inflate = LayoutInflater.from(context);
        if(mContext == context && mToast != null) {
            tvMessage.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            mContext = context;
            View view = inflate.inflate(R.layout.view_toast, null);
            tvMessage = (TextView)view.findViewById(R.id.view_toast_msg);
            mToast = new Toast(mContext);
            mToast.setView(view);
            tvMessage.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 100);
        }
        mToast.show();
    }
}
