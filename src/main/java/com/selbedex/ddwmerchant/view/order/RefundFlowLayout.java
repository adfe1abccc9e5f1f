/*
 * Shows three refund steps (submit, review and pass) as ServiceFlowItemLayout items inside an
 * inflated layout, plus a confirm button. The constructor inflates first and wires the button
 * second, since initListener needs the button that initView finds. A tap on the button is
 * forwarded to the listener set with setSureClickListener.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * <p >退款中流程的布局
 */

public class RefundFlowLayout extends FrameLayout {

    //点亮级别
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    /**
     * Step items found in the inflated layout; each keeps its own dim and lit colours.
     */
    private ServiceFlowItemLayout silSubmit;
    private ServiceFlowItemLayout silReview;
    private ServiceFlowItemLayout silPass;

    private TextView tvbSure;

    private OnSureClickListener onSureClickListener;

    public RefundFlowLayout(Context context) {
        this(context, null);
    }

    public RefundFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initListener();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_service_flow_refund, null);

        silSubmit = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_refund_sil_submit);
        silReview = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_refund_sil_review);
        silPass = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_refund_sil_pass);

        tvbSure = (TextView) contentView.findViewById(R.id.service_flow_tvb_sure);

        addView(contentView);
    }

    private void initListener() {
        tvbSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so taps before setSureClickListener do nothing
                // and the listener can be replaced later.
                if (onSureClickListener != null) {
                    onSureClickListener.onClick();
                }
            }
        });
    }

    public void lighten(int level, String[] times) {


    }

    /**
     * <p>提交退货按钮的点击事件
     */
    public void setSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public interface OnSureClickListener {

        void onClick();
    }
}
