/*
 * A dialog fragment that offers camera, gallery and cancel. Each click maps the clicked view's id
 * to a code from 0 to 2 and hands it to the listener passed to newInstance; the listener is then
 * responsible for dismissing the dialog.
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

import com.selbedex.ddwmerchant.R;

/**
 * 选择拍照或从相册选择图片的对话框。点击结果交给OnDialogButtonOnClick，由调用方关闭对话框。
 */
public class ChoosePhotoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Codes handed to OnDialogButtonOnClick.onClick.
     */
    public static final int BUTTON_CANCEL = 0;
    /**
     * These match the codes documented on OnDialogButtonOnClick.onClick.
     */
    public static final int BUTTON_CAMERA = 1;
    public static final int BUTTON_GALLERY = 2;

    private OnDialogButtonOnClick onDialogButtonOnClick;

    public static ChoosePhotoDialogFragment newInstance(OnDialogButtonOnClick listener) {
        ChoosePhotoDialogFragment fragment = new ChoosePhotoDialogFragment();
        // The listener is held only in this field, and newInstance is the only place that sets it.
        fragment.onDialogButtonOnClick = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // The back key cancels the dialog without calling the listener, so a back press produces
        // no code 0.
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.ui_dialog_choose_photo, container, false);
        view.findViewById(R.id.ui_choose_photo_tvb_camera).setOnClickListener(this);
        view.findViewById(R.id.ui_choose_photo_tvb_gallery).setOnClickListener(this);
        view.findViewById(R.id.ui_choose_photo_tvb_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the camera or gallery button, which here means the cancel button,
        // maps to 0.
        int button = BUTTON_CANCEL;
        if (v.getId() == R.id.ui_choose_photo_tvb_camera) {
            button = BUTTON_CAMERA;
        } else if (v.getId() == R.id.ui_choose_photo_tvb_gallery) {
            button = BUTTON_GALLERY;
        }
        if (onDialogButtonOnClick != null) {
            // The dialog stays open on this path until the listener dismisses it.
            onDialogButtonOnClick.onClick(button);
        } else {
            // Without a listener (e.g. after the dialog was recreated) nothing would close it.
            dismiss();
        }
    }

    public interface OnDialogButtonOnClick {
        /**
         * selectButton: 0 取消, 1 拍照, 2 从相册选择
         */
        void onClick(int selectButton);
    }
}
