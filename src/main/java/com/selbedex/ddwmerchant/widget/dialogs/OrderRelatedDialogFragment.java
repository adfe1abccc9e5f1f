/*
 * Shows a tip dialog with an icon, text and a bottom button, or, when a CaseEntity is supplied,
 * swaps the tips section for a detail section. newInstance writes every setting into the arguments
 * under string keys, onCreate reads them back, and onCreateView inflates the layout, picks the
 * section and fills the tip views. The bottom button dismisses and then calls an
 * OrderClickListener set by the caller, and show skips adding a second copy under the same tag.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.model.CaseEntity;

/**
 * 各种提示dialog
 */
public class OrderRelatedDialogFragment extends DialogFragment implements View.OnClickListener {
    private boolean isClose; //显示左上的关闭按钮
    private View view;
    private ImageView ivClose; //关闭按钮
    private ImageView ivIcon; //icon图标
    private Button btnBottom;
    private TextView tvTip;

    /**
     * detail stub
     **/
    private LinearLayout llytTips;
    private ImageView ivImg;
    private RelativeLayout rlytDetail;
    private TextView tvCaseName;
    private TextView tvPrice;
    private TextView tvContact;
    private TextView tvDate;
    private TextView tvAddress;
    private TextView tvTel;

    private int tipIcon;
    private String tipStr;
    private String btnText;
    private String imgUrl;

    private OrderClickListener orderClickListener;

    private CaseEntity detailModel;

    /**
     * The keys here must match those read in onCreate; a null caseEntity selects the tips section.
     */
    public static OrderRelatedDialogFragment newInstance(boolean isCloseShow, int tipIcon, String tipStr, String btnText, String imgUrl, CaseEntity caseEntity) {
        Bundle args = new Bundle();
        args.putBoolean("isClose", isCloseShow);
        args.putInt("tipIcon", tipIcon);
        args.putString("tipStr", tipStr);
        args.putString("btnText", btnText);
        args.putString("imgUrl", imgUrl);
        args.putSerializable("detail", caseEntity);
        OrderRelatedDialogFragment orderRelatedDialogFragment = new OrderRelatedDialogFragment();
        orderRelatedDialogFragment.setArguments(args);
        return orderRelatedDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike the grab fragments, super.onCreate runs first here; the arguments are still
        // required, since they are dereferenced without a check.
        super.onCreate(savedInstanceState);
        Bundle bundles = getArguments();
        isClose = bundles.getBoolean("isClose");
        tipIcon = bundles.getInt("tipIcon");
        tipStr = bundles.getString("tipStr");
        btnText = bundles.getString("btnText");
        imgUrl = bundles.getString("imgUrl");
        detailModel = (CaseEntity) bundles.getSerializable("detail");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_orderrelated_fragment, container, false);

        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivIcon = (ImageView) view.findViewById(R.id.iv_tip_icon);
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        tvTip = (TextView) view.findViewById(R.id.tv_tip_text);
        btnBottom = (Button) view.findViewById(R.id.btn_bottom);

        llytTips = (LinearLayout) view.findViewById(R.id.llyt_tips);
        rlytDetail = (RelativeLayout) view.findViewById(R.id.rlyt_detail);

        tvCaseName = (TextView) view.findViewById(R.id.tv_case_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_case_price);
        tvContact = (TextView) view.findViewById(R.id.tv_contact);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvTel = (TextView) view.findViewById(R.id.tv_tel);

        // Exactly one of the two sections is visible: detail when a case was passed, tips
        // otherwise.
        if (detailModel != null) {
            llytTips.setVisibility(View.GONE);
            rlytDetail.setVisibility(View.VISIBLE);
        } else {
            rlytDetail.setVisibility(View.GONE);
            llytTips.setVisibility(View.VISIBLE);
        }

        // tipIcon is used as a drawable resource id, and the tip fields are filled whether or not
        // the tips section is visible.
        ivIcon.setImageResource(tipIcon);
        tvTip.setText(tipStr);
        btnBottom.setText(btnText);
        // Both clicks go to this fragment's onClick, which tells them apart by view id.
        ivClose.setOnClickListener(this);
        btnBottom.setOnClickListener(this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // The dialog is created non-cancelable; the close icon and the bottom button both dismiss
        // it through onClick.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already added under the same tag blocks the call, so repeated show calls with
        // one tag put up one dialog; a tag that is found but not added still shows.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null || !fragment.isAdded()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:
                // Dismiss runs before the listener, so the callback runs with this dialog already
                // dismissing.
                dismiss();
                if (orderClickListener != null) {
                    orderClickListener.onClickListener();
                }
                break;
            // The close icon only dismisses; no listener is called.
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOrderClickListener(OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    /**
     * Called after the bottom button dismisses the dialog; not called for the close icon.
     */
    public interface OrderClickListener {
        void onClickListener();
    }


}
