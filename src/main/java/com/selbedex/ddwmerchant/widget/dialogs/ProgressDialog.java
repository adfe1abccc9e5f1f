package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.selbedex.ddwmerchant.R;

/**
 * A spinner with a short "loading" text, shown while a request runs. The back key cancels it;
 * touches outside do not.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }
}
