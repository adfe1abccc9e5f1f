/*
 * A RadioGroup subclass that only forwards both constructors, so it behaves like RadioGroup and
 * can be created in code or from XML.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 取消订单原因的单选组
 */
public class CustomRadioGroup extends RadioGroup {
    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
