/*
 * Drives one shared flow view for an order: eight service steps, three refund steps and four
 * action buttons, all inflated from one layout. lighten walks the service steps in a fixed order,
 * lighting every step up to the given level with the theme colour and either hiding or keeping the
 * rest. lightenRefund does the same for the refund steps and also swaps the review step's name for
 * its outcome. All buttons route through this view's onClick, which turns the view id into a
 * BUTTON_ constant for the listener, and each button's visibility is set by its own setter.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * <p>服务流程布局。统一使用。具体根据不同的状态选择显示不同的item
 */

public class ServiceFlowLayout extends FrameLayout implements View.OnClickListener{

    //点亮级别
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;

    //按钮类型
    public static final int BUTTON_DETAIL = 1;
    public static final int BUTTON_FOLLOW = 2;
    public static final int BUTTON_COMPLETE = 3;
    public static final int BUTTON_REFUND = 4;

    /**
     * Receives one BUTTON_ constant per tap; taps are dropped while it is null.
     */
    private OnButtonClickListener mButtonClickListener;

    /**
     * lighten visits the service steps in this order: submit, sure order, pay, platform service,
     * seller service, sure plan, follow, sure service. The fields below are declared in a
     * different order.
     */
    private ServiceFlowItemLayout silOrderSubmit;
    private ServiceFlowItemLayout silSureOrder;
    private ServiceFlowItemLayout silServicePlatform;
    private ServiceFlowItemLayout silServiceSeller;
    private ServiceFlowItemLayout silPay;
    private ServiceFlowItemLayout silSurePlan;
    private ServiceFlowItemLayout silFollow;
    private ServiceFlowItemLayout silSureService;
    /**
     * Refund steps, lit by lightenRefund.
     */
    private ServiceFlowItemLayout silRefundCommit;
    private ServiceFlowItemLayout silRefundReview;
    private ServiceFlowItemLayout silRefundComplete;

    /**
     * Containers whose visibility lighten sets in place of the seller service, follow and sure
     * service steps themselves; rlRefund is shown by lightenRefund and hidden by hideRefund.
     */
    private RelativeLayout rlSellerService;
    private RelativeLayout rlFollow;
    private RelativeLayout rlApplySure;
    private RelativeLayout rlRefund;

    private TextView tvbDetail;
    private TextView tvbFollow;
    private TextView tvbApplySure;
    private TextView tvbRefund;

    public ServiceFlowLayout(Context context) {
        this(context, null);
    }

    public ServiceFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initView must run first because setListener uses the buttons it finds.
        initView();
        setListener();
    }

    /**
     * <p>初始化界面
     */
    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_service_flow, null);

        silOrderSubmit = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_commit);
        silSureOrder = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_sure_order);
        silServicePlatform = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_platform_service);
        silServiceSeller = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_seller_service);
        silPay = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_pay);
        silSurePlan = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_sure_plan);
        silFollow = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_follow);
        silSureService = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_sure_service);
        silRefundCommit = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_refund_submit);
        silRefundReview = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_refund_review);
        silRefundComplete = (ServiceFlowItemLayout) contentView.findViewById(R.id.lsf_sil_refund_sure);

        rlSellerService = (RelativeLayout) contentView.findViewById(R.id.lsf_rl_detail);
        rlFollow = (RelativeLayout) contentView.findViewById(R.id.lsf_rl_follow);
        rlApplySure = (RelativeLayout) contentView.findViewById(R.id.lsf_rl_apply_sure);
        rlRefund = (RelativeLayout) contentView.findViewById(R.id.lsf_rl_sure_refund);

        tvbDetail = (TextView) contentView.findViewById(R.id.lsf_tvb_service_detail);
        tvbFollow = (TextView) contentView.findViewById(R.id.lsf_tvb_follow);
        tvbApplySure = (TextView) contentView.findViewById(R.id.lsf_tvb_sure);
        tvbRefund = (TextView) contentView.findViewById(R.id.lsf_tvb_sure_refund);

        addView(contentView);
    }

    private void setListener() {
        tvbDetail.setOnClickListener(this);
        tvbFollow.setOnClickListener(this);
        tvbApplySure.setOnClickListener(this);
        tvbRefund.setOnClickListener(this);
    }

    /**
     * <p>根据当前的状态点亮线段
     * @param hide  是否根据状态隐藏多余的布局
     */
    public void lighten(int level, String[] times, boolean hide) {

        // Each block lights step N with times[N-1] and also lights the connecting line of the next
        // step, so times must hold at least level entries, and no more than eight are ever read.
        // With hide false, every step stays visible and unreached steps keep their dim colour. For
        // example, level 3 with hide true lights submit, sure order and pay with times[0..2] and
        // lights the platform service line. It then hides platform service, rlSellerService, sure
        // plan, rlFollow and rlApplySure.
        if (level >= 1) {
            // No branch restores the dim colour, so a later call with a lower level leaves steps
            // lit by an earlier call; only visibility follows the new level.
            silOrderSubmit.lighten(times[0], R.color.theme_color);
            silSureOrder.lightLine(R.color.theme_color);
            silOrderSubmit.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silOrderSubmit.setVisibility(GONE);
            } else {
                silOrderSubmit.setVisibility(VISIBLE);
            }
        }
        if (level >= 2) {
            silSureOrder.lighten(times[1], R.color.theme_color);
            silPay.lightLine(R.color.theme_color);
            silSureOrder.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silSureOrder.setVisibility(GONE);
            } else {
                silSureOrder.setVisibility(VISIBLE);
            }
        }
        if (level >= 3) {
            silPay.lighten(times[2], R.color.theme_color);
            silServicePlatform.lightLine(R.color.theme_color);
            silPay.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silPay.setVisibility(GONE);
            } else {
                silPay.setVisibility(VISIBLE);
            }
        }
        if (level >= 4) {
            silServicePlatform.lighten(times[3], R.color.theme_color);
            silServiceSeller.lightLine(R.color.theme_color);
            silServicePlatform.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silServicePlatform.setVisibility(GONE);
            } else {
                silServicePlatform.setVisibility(VISIBLE);
            }
        }
        if (level >= 5) {
            silServiceSeller.lighten(times[4], R.color.theme_color);
            silSurePlan.lightLine(R.color.theme_color);
            // For seller service, follow and sure service, visibility is applied to the
            // surrounding container rather than to the step item.
            rlSellerService.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlSellerService.setVisibility(GONE);
            } else {
                rlSellerService.setVisibility(VISIBLE);
            }
        }
        if (level >= 6) {
            silSurePlan.lighten(times[5], R.color.theme_color);
            silFollow.lightLine(R.color.theme_color);
            silSurePlan.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silSurePlan.setVisibility(GONE);
            } else {
                silSurePlan.setVisibility(VISIBLE);
            }
        }
        if (level >= 7) {
            silFollow.lighten(times[6], R.color.theme_color);
            silSureService.lightLine(R.color.theme_color);
            rlFollow.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlFollow.setVisibility(GONE);
            } else {
                rlFollow.setVisibility(VISIBLE);
            }
        }
        // Only a level of exactly 8 lights the last step; with hide true, any other level,
        // including one above 8, hides rlApplySure.
        if (level == 8) {
            silSureService.lighten(times[7], R.color.theme_color);
            rlApplySure.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlApplySure.setVisibility(GONE);
            } else {
                rlApplySure.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * <p>点亮退款流程
     */
    public void lightenRefund(int level, String[] times) {

        // Commit, review and rlRefund are shown on every call, before any lighting happens.
        silRefundCommit.setVisibility(VISIBLE);
        silRefundReview.setVisibility(VISIBLE);
        rlRefund.setVisibility(VISIBLE);

        // Level 1 lights the commit step and the lines of commit and review. times needs at least
        // one entry from level 1, two from level 2 and three from level 5.
        if (level >= 1) {
            silRefundCommit.lighten(times[0], R.color.theme_color);
            silRefundCommit.lightLine(R.color.theme_color);
            silRefundReview.lightLine(R.color.theme_color);
        }
        if (level >= 2) {
            silRefundReview.lighten(times[1], R.color.theme_color);
            silRefundComplete.lightLine(R.color.theme_color);
        }

        //审核不通过
        if (level == 3) {
            // Levels 3 and 4 only rename the review step, to not passed or passed, after the
            // earlier blocks have lit it; neither level reads a third time.
            silRefundReview.setFlowName(R.string.order_refund_review_no_pass);
        }

        //审核通过
        if (level == 4) {
            silRefundReview.setFlowName(R.string.order_refund_review_pass);
        }
        // Level 5 and above light the complete step with times[2]; the review step keeps whatever
        // name it had before.
        if (level >= 5) {
            silRefundComplete.lighten(times[2], R.color.theme_color);
        }
    }

    /**
     * <p>隐藏退款流程
     */
    public void hideRefund() {
        // Hides only commit, review and rlRefund; colours and the review name stay as set, so a
        // later lightenRefund shows them as they were left.
        silRefundCommit.setVisibility(GONE);
        silRefundReview.setVisibility(GONE);
        rlRefund.setVisibility(GONE);
    }

    /**
     * <p>设置服务详情的显示
     * @param visibility    是否显示
     */
    public void setDetailVisibility(int visibility) {
        // visibility takes a View constant such as VISIBLE or GONE, not a boolean.
        tvbDetail.setVisibility(visibility);
    }

    /**
     * <p>设置确定
     */
    public void setApplySureVisibility(int visibility) {
        tvbApplySure.setVisibility(visibility);
    }

    /**
     * <p>设置跟进按钮
     */
    public void setFollowVisibility(int visibility) {
        tvbFollow.setVisibility(visibility);
    }

    /**
     * <p>设置退款按钮
     */
    public void setRefundVisibility(int visibility) {
        tvbRefund.setVisibility(visibility);
    }

    /**
     * <p>按钮的点击事件
     */
    public void setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mButtonClickListener = onButtonClickListener;
    }

    /**
     * <p>设置支付界面流程文字标签
     */
    public void setPayedFlowNameText(@StringRes int res) {
        // Renames only the pay step; lighten never changes step names.
        silPay.setFlowName(res);
    }

    @Override
    public void onClick(View view) {
        // Only the four buttons registered in setListener reach here; each id maps to one BUTTON_
        // constant, and any other id does nothing.
        switch (view.getId()) {
            case R.id.lsf_tvb_service_detail://服务详情
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_DETAIL);
                }
                break;
            case R.id.lsf_tvb_follow://跟进
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_FOLLOW);
                }
                break;
            case R.id.lsf_tvb_sure://确定
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_COMPLETE);
                }
                break;
            case R.id.lsf_tvb_sure_refund://退款
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_REFUND);
                }
                break;
        }
    }

    public interface OnButtonClickListener {

        /**
         * @param buttonType  按钮类型
         * @see ServiceFlowLayout#BUTTON_DETAIL
         * @see ServiceFlowLayout#BUTTON_COMPLETE
         * @see ServiceFlowLayout#BUTTON_FOLLOW
         * @see ServiceFlowLayout#BUTTON_REFUND
         */
        void onClick(int buttonType);
    }
}
