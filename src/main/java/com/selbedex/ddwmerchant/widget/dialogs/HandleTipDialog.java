/*
 * A two-button prompt dialog built entirely in the constructor from string resource ids. A title
 * id of 0 hides the title, and a negative id of 0 hides the negative button and its divider and
 * gives the positive button a different background, leaving a single button. Listeners are
 * attached straight to the button views, so callers must dismiss the dialog themselves.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

public class HandleTipDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvPositive;
    private TextView tvNegative;
    private View vLine;

    public HandleTipDialog(Context context,
                           @StringRes int titleId, @StringRes int msgId,
                           @StringRes int negativeId, @StringRes int positiveId) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_handle_tip);
        tvTitle = (TextView) findViewById(R.id.handle_tip_tv_title);
        tvMsg = (TextView) findViewById(R.id.handle_tip_tv_msg);
        tvPositive = (TextView) findViewById(R.id.handle_tip_tvb_positive);
        tvNegative = (TextView) findViewById(R.id.handle_tip_tvb_negative);
        vLine = findViewById(R.id.handle_tip_v_line);

        if (titleId == 0) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(titleId);
        }
        // Message and positive text have no zero check, so both must be real string resources.
        tvMsg.setText(msgId);
        tvPositive.setText(positiveId);

        if (negativeId == 0) {
            tvNegative.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            // With the negative button and divider gone, the positive button takes this background
            // instead of its layout default.
            tvPositive.setBackgroundResource(R.drawable.bg_white_b_radius_selector);
        } else {
            tvNegative.setText(negativeId);
        }
    }

    public void setPositiveListener(View.OnClickListener listener) {
        tvPositive.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        tvNegative.setOnClickListener(listener);
    }
}
