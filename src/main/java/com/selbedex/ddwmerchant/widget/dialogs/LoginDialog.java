/*
 * A Dialog subclass whose only constructor hands the context to Dialog.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义对话框
 */
public class LoginDialog extends Dialog {
    public LoginDialog(Context context) {
        super(context);
    }
}
