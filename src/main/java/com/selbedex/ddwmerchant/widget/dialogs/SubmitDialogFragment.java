/*
 * Shows a cancelable result dialog in one of two layouts and reports its dismissal to the caller.
 * newInstance puts the text and layout type into the argument Bundle, which onCreate reads back,
 * while the dismiss callback is kept only on the instance field. onCreateView picks the layout
 * from the type, the overridden show skips a second display under the same tag, and onDismiss
 * calls the callback once the dialog closes.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 提交成功、账户认证  弹出提示
 */
public class SubmitDialogFragment extends DialogFragment {

    private static String EXTRA_STR = "submitStr";//传入的文字
    private static String SHOW_IMG = "showImg";//弹窗类型
    private String submitStr;
    private String showImg;
    private TextView tvSubmint;
    private ImageView ivSuccess;
    private View view;
    /**
     * Each instance keeps the dismiss callback given to its own newInstance call.
     */
    private setOnDismissLisenter lisenter;//dialog 消失事件

    /**
     * The type must be non-null because onCreateView calls equals on it. If the system recreates
     * the fragment, only the Bundle survives, so lisenter is null and onDismiss skips the
     * callback.
     */
    public static SubmitDialogFragment newInstance(String str, String type, setOnDismissLisenter dismissLisenter) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_STR, str);
        arguments.putString(SHOW_IMG, type);
        SubmitDialogFragment fragment = new SubmitDialogFragment();
        fragment.lisenter = dismissLisenter;
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitStr = getArguments().getString(EXTRA_STR);
        showImg = getArguments().getString(SHOW_IMG);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The type is compared with the key constant itself. Passing "showImg" picks the
        // authentication layout, which ignores submitStr, and any other value picks the submit
        // layout with the text set.
        if (showImg.equals(SHOW_IMG)) {
            view = inflater.inflate(R.layout.dialog_on_authentic_fragment, container, false);
        } else {

            view = inflater.inflate(R.layout.dialog_submit_fragment, container, false);
            tvSubmint = (TextView) view.findViewById(R.id.tv_submit);
            ivSuccess = (ImageView) view.findViewById(R.id.iv_success);
            tvSubmint.setText(submitStr);

        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the CustomDialog style, so onCreateView supplies the whole
        // visible content.
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        // Repeated calls with the same tag, for example two quick taps, add the dialog only once
        // while the first is still attached.
        if (fragmentByTag == null || fragmentByTag.isAdded() == false) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the callback sees the dialog already closed.
        if (lisenter != null) {
            lisenter.onDismissLisenter();
        }
    }

    public interface setOnDismissLisenter {
        void onDismissLisenter();
    }

}
