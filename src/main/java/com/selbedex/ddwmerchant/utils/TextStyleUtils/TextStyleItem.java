/*
 * A single piece of text that becomes a SpannableString. When a positive size has been set, it
 * carries an absolute pixel size over its whole length.
 */
package com.selbedex.ddwmerchant.utils.TextStyleUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * 一段带样式的文字
 */
public class TextStyleItem implements ISpannable {
    private String text;
    /** 文字大小（px），0 表示沿用 TextView 的大小 */
    private int textSize;

    public TextStyleItem(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public SpannableString makeSpannableString(Context context) {
        SpannableString spannable = new SpannableString(text);
        if (textSize > 0) {
            // AbsoluteSizeSpan(int) takes pixels, so dp values need SizeUtils.dp2px first; a zero
            // or negative size adds no span. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge from taking the size.
            spannable.setSpan(new AbsoluteSizeSpan(textSize), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
