/*
 * A version-update prompt built as a DialogFragment: newInstance packs the package URL, version
 * name and description into the arguments, and onCreateView reads them back into two text views
 * and wires two buttons. Both buttons dismiss the dialog, and the update button then passes the
 * stored URL to the OnUpdateListener, if one has been set through addOnUpdateListener.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 版本更新对话框：显示新版本号和更新说明，点击更新时把安装包地址交给OnUpdateListener。
 */
public class UpdateDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_VERSION_NAME = "extra_version_name";
    private static final String EXTRA_VERSION_DESC = "extra_version_desc";

    /**
     * Only one listener is held, so each call to addOnUpdateListener replaces the previous one. It
     * is kept in a field rather than in the arguments, so a dialog recreated by the framework has
     * none until it is set again.
     */
    private OnUpdateListener onUpdateListener;

    /**
     * Callers should use this factory rather than the constructor, because onCreateView expects
     * the three strings to be present in getArguments().
     */
    public static UpdateDialog newInstance(String packageUrl, String versionName, String versionDesc) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, packageUrl);
        bundle.putString(EXTRA_VERSION_NAME, versionName);
        bundle.putString(EXTRA_VERSION_DESC, versionDesc);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
    }

    /**
     * Uses a plain Dialog with the CustomDialog style, and DialogFragment puts the view from
     * onCreateView into it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the two buttons close it.
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_dialog_update, container, false);
        TextView tvVersion = (TextView) view.findViewById(R.id.ui_update_tv_version);
        TextView tvDesc = (TextView) view.findViewById(R.id.ui_update_tv_desc);
        // The version name is the single argument of the ui_update_version_format string resource.
        tvVersion.setText(getString(R.string.ui_update_version_format, getArguments().getString(EXTRA_VERSION_NAME)));
        tvDesc.setText(getArguments().getString(EXTRA_VERSION_DESC));
        view.findViewById(R.id.ui_update_tvb_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ui_update_tvb_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the URL, because the arguments stay on the
                // fragment after it is dismissed.
                dismiss();
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate(getArguments().getString(EXTRA_URL));
                }
            }
        });
        return view;
    }

    public interface OnUpdateListener {
        void onUpdate(String url);
    }
}
