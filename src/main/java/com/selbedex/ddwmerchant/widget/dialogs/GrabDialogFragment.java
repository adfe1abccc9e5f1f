/*
 * Shows an order in a dialog whose body is a child fragment chosen by dialog type:
 * GrabInfoFragment with the order details for the grab type, or a GrabTipFragment with a fixed
 * icon and message for the success, failure, cancel and confirm-money types. newInstance stores
 * the type and order in the arguments, onCreate reads them back, and onCreateView inflates the
 * frame, wires the buttons and runs initData, which loads the cover image and adds the child. The
 * action button hands the fragment to a HandleCallback set by the caller, and onDestroyView
 * removes the child again.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;

public class GrabDialogFragment extends DialogFragment {
    /**
     * Dialog types passed to newInstance; initData picks the child fragment and the button text
     * from them.
     */
    public static final int DIALOG_TYPE_GRAB = 0x01;
    public static final int DIALOG_TYPE_GRAB_SUCCESS = 0x02;
    public static final int DIALOG_TYPE_GRAB_FAIL = 0x03;
    public static final int DIALOG_TYPE_CANCEL_ORDER = 0x04;
    public static final int DIALOG_TYPE_SURE_MONEY = 0x05;
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ORDER_INFO = "extra_order_info";
    private ImageView ivLogo;
    private Button btnHandle;
    private ImageButton ibClose;

    private HandleCallback handleCallback;
    /**
     * Set in onAttach and used by initData for image loading and size conversion, so initData
     * depends on the fragment being attached first.
     */
    private Context context;

    private int dialogType;
    private OrderEntity orderInfo;
    /**
     * The child currently shown in the container; onDestroyView removes it.
     */
    private Fragment contentFragment;

    /**
     * The order must be non-null, because initData reads its case info without a check.
     */
    public static GrabDialogFragment newInstance(int type, OrderEntity orderInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putSerializable(EXTRA_ORDER_INFO, orderInfo);
        GrabDialogFragment grabDialogFragment = new GrabDialogFragment();
        grabDialogFragment.setArguments(bundle);
        return grabDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate and dereferenced directly, so the fragment only
        // works when created through newInstance.
        dialogType = getArguments().getInt(EXTRA_TYPE);
        orderInfo = (OrderEntity) getArguments().getSerializable(EXTRA_ORDER_INFO);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), R.style.CustomDialog);
        // Touching outside the window does not close the dialog; the close button dismisses it.
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(true);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_fragment_grab, container, false);
        ivLogo = (ImageView) contentView.findViewById(R.id.grab_dialog_iv_logo);
        btnHandle = (Button) contentView.findViewById(R.id.grab_dialog_bt_handle);
        ibClose = (ImageButton) contentView.findViewById(R.id.grab_dialog_ib_close);
        // Listeners are wired before initData, and both need the three views found above.
        initListener();
        initData();
        return contentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    private void initListener() {
        btnHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the action button does nothing; the callback decides whether
                // to dismiss the fragment it receives.
                if (handleCallback != null) {
                    handleCallback.onClick(GrabDialogFragment.this);
                }
            }
        });
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrabDialogFragment.this.dismiss();
            }
        });
    }

    private void initData() {
        ImageManager imageManager = new ImageManager(context);
        // Width is 70% of the screen width in pixels, truncated, then passed through
        // SizeUtils.px2dp; on a 1080 px screen 1080 × 0.7 = 756.0 becomes 756 before conversion.
        // Height is a fixed 178.
        int width = SizeUtils.px2dp(context, (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7));
        int height = 178;
        imageManager.loadUrlImage(orderInfo.getCaseInfo().getCaseCoverImg(), ivLogo, width, height);

        // Default button text for every non-grab type; only the grab branch replaces it.
        int strId = R.string.order_btn_sure;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (dialogType == DIALOG_TYPE_GRAB) {
            strId = R.string.grab_btn_grab_single;
            // An existing child fragment found by tag is reused as it stands; otherwise a new one is
            // created and added.
            contentFragment = fragmentManager.findFragmentByTag(GrabInfoFragment.class.getName());
            if (contentFragment == null) {
                contentFragment = GrabInfoFragment.newInstance(orderInfo);
            }
            if (!contentFragment.isAdded()) {
                fragmentTransaction.add(R.id.grab_dialog_fl_container, contentFragment, GrabInfoFragment.class.getName()).commit();
            }
        } else {
            // A GrabTipFragment already present under this tag is kept whatever its message, so
            // the type only matters when none exists yet; a new one gets the success icon for
            // DIALOG_TYPE_GRAB_SUCCESS and the notice icon for the other three types.
            contentFragment = fragmentManager.findFragmentByTag(GrabTipFragment.class.getName());
            if (dialogType == DIALOG_TYPE_GRAB_SUCCESS && contentFragment == null) {
                contentFragment = GrabTipFragment.getInstance(true, R.string.grab_tip_success);
            } else if (dialogType == DIALOG_TYPE_GRAB_FAIL && contentFragment == null) {
                contentFragment = GrabTipFragment.getInstance(false, R.string.grab_tip_fail);
            } else if (dialogType == DIALOG_TYPE_CANCEL_ORDER && contentFragment == null) {
                contentFragment = GrabTipFragment.getInstance(false, R.string.order_cancel_tip);
            } else if(dialogType == DIALOG_TYPE_SURE_MONEY && contentFragment == null){
                contentFragment = GrabTipFragment.getInstance(false, R.string.order_sure_money_tip);
            }
            // The child is added under its class-name tag, which is how the lookups above find it
            // again.
            if (!contentFragment.isAdded()) {
                fragmentTransaction.add(R.id.grab_dialog_fl_container, contentFragment, GrabTipFragment.class.getName()).commit();
            }
        }
        btnHandle.setText(strId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the child lets the next view creation add a fresh one; commitAllowingStateLoss
        // avoids the exception a plain commit raises once state has been saved.
        getChildFragmentManager().beginTransaction().remove(contentFragment).commitAllowingStateLoss();
    }

    public void setHandleCallBack(HandleCallback callBack) {
        this.handleCallback = callBack;
    }

    /**
     * Receives this DialogFragment so the caller can dismiss it or act on the order.
     */
    public interface HandleCallback {
        void onClick(DialogFragment df);
    }
}
