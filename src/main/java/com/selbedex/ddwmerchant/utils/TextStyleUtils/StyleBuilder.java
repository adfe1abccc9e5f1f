/*
 * Collects styled text pieces in the order they were added. On show, it renders each piece against
 * the TextView's context and joins them into one SpannableStringBuilder, which becomes the view's
 * text.
 */
package com.selbedex.ddwmerchant.utils.TextStyleUtils;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把多段带样式的文字按添加顺序拼接后显示在一个 TextView 里
 */
public class StyleBuilder {
    private List<ISpannable> items = new ArrayList<>();

    public StyleBuilder addStyleItem(TextStyleItem item) {
        // Returns this so calls can be chained; items added after a show are included, along with
        // all earlier ones, the next time show runs.
        items.add(item);
        return this;
    }

    public void show(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ISpannable item : items) {
            builder.append(item.makeSpannableString(textView.getContext()));
        }
        textView.setText(builder);
    }
}
