/*
 * Shows one icon and one message inside the grab dialog. getInstance stores a success flag and a
 * string resource id in the arguments, onCreate reads them, and initView picks the success
 * drawable when the flag is true and the notice drawable otherwise, then sets the text.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseFragment;

public class GrabTipFragment extends BaseFragment {

    /**
     * The key string differs from the constant's name, but both put and get go through the
     * constant, so only the constant matters.
     */
    private static final String EXTRA_TEXT = "extra_str_id";
    private static final String EXTRA_IS_SUCCESS = "extra_is_success";

    private boolean isSuccess;
    private int textResId;

    @Bind(R.id.grab_tip_iv_icon)
    ImageView grabTipIvIcon;
    @Bind(R.id.grab_tip_tv_text)
    TextView grabTipTvText;

    public static GrabTipFragment getInstance(boolean isSuccess, int strId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_SUCCESS, isSuccess);
        bundle.putInt(EXTRA_TEXT, strId);
        GrabTipFragment grabTipFragment = new GrabTipFragment();
        grabTipFragment.setArguments(bundle);
        return grabTipFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        textResId = getArguments().getInt(EXTRA_TEXT);
        isSuccess = getArguments().getBoolean(EXTRA_IS_SUCCESS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_grab_tip;
    }

    @Override
    protected void initView() {
        if (isSuccess) {
            grabTipIvIcon.setImageResource(R.drawable.ic_submit_success_102);
        } else {
            grabTipIvIcon.setImageResource(R.drawable.ic_notice);
        }
        // textResId is a string resource id; the int overload of setText resolves it.
        grabTipTvText.setText(textResId);
    }
}
