/*
 * Builds three ready-made HandleTipDialog prompts and shows them straight away. The two login
 * prompts differ only in their message: their negative button exits through ActivityPageManager
 * and clears the stored AccountSharedPreferences, while their positive button opens the login
 * screen through NavigatManager. The version prompt leaves the update action to a HandlerListener
 * supplied by the caller. Every dialog is created non-cancelable and is dismissed in each button
 * handler, because HandleTipDialog attaches the listeners without any dismissal of its own.
 */
package com.selbedex.ddwmerchant.widget;

import android.content.Context;
import android.view.View;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.ActivityPageManager;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.widget.dialogs.HandleTipDialog;

import de.devland.esperandro.Esperandro;

public class DialogManager {
    /**
     * 显示登录对话框
     */
    public static synchronized void showLoginDialog(final Context context) {
        final HandleTipDialog handleTipDialog = new HandleTipDialog(context, R.string.dialog_login_title,
                R.string.dialog_login_message, R.string.dialog_btn_exit, R.string.dialog_login_btn_login);
        handleTipDialog.setCancelable(false);
        handleTipDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of the exit path: close the pages, wipe the stored account values through
                // the Esperandro preference object, then dismiss the dialog.
                ActivityPageManager.getInstance().exit(context);//直接退出软件
                Esperandro.getPreferences(AccountSharedPreferences.class, context).clear();
                handleTipDialog.dismiss();
            }
        });
        handleTipDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoLogin(context);
                handleTipDialog.dismiss();
            }
        });
        if (!handleTipDialog.isShowing()) {
            handleTipDialog.show();
        }
    }

    /**
     * 显示单点登录对话框
     */
    public static synchronized void showLoginSingleDialog(final Context context) {
        final HandleTipDialog handleTipDialog = new HandleTipDialog(context, R.string.dialog_login_title,
                R.string.dialog_single_login_message, R.string.dialog_btn_exit, R.string.dialog_login_btn_login);
        handleTipDialog.setCancelable(false);
        handleTipDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPageManager.getInstance().exit(context);//直接退出软件
                Esperandro.getPreferences(AccountSharedPreferences.class, context).clear();
                handleTipDialog.dismiss();
            }
        });
        handleTipDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoLogin(context);
                handleTipDialog.dismiss();
            }
        });
        if (!handleTipDialog.isShowing()) {
            handleTipDialog.show();
        }
    }

    /**
     * 版本更新对话框
     */
    public static void showVersionDialog(Context context, final HandlerListener listener) {
        final HandleTipDialog handleTipDialog = new HandleTipDialog(context, R.string.dialog_version_title,
                R.string.dialog_version_msg, R.string.dialog_btn_cancel, R.string.dialog_version_btn_update);
        handleTipDialog.setCancelable(false);
        handleTipDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipDialog.dismiss();
            }
        });
        handleTipDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the update button then just closes the dialog.
                if (listener != null) {
                    listener.callBack();
                }
                handleTipDialog.dismiss();
            }
        });
        if (!handleTipDialog.isShowing()) {
            handleTipDialog.show();
        }
    }

    /**
     * Callback run by showVersionDialog when the update button is pressed, before the dialog is
     * dismissed.
     */
    public interface HandlerListener {
        void callBack();
    }
}
