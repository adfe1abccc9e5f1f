package com.selbedex.ddwmerchant.common;

import android.text.InputFilter;

/**
 * Stops input at maxLength characters.
 */
public class InputLengthFilter extends InputFilter.LengthFilter {

    public InputLengthFilter(int maxLength) {
        super(maxLength);
    }
}
