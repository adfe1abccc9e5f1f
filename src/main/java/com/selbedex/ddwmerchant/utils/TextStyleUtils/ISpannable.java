/*
 * Callback contract for building styled text as a SpannableString from a Context.
 */
package com.selbedex.ddwmerchant.utils.TextStyleUtils;

import android.content.Context;
import android.text.SpannableString;

/**
 * 文字样式接口回调
 */
public interface ISpannable {
    SpannableString makeSpannableString(Context context);
}
