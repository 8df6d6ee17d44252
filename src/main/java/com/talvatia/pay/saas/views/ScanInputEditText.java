/*
 * Text field for scanner input: onCheckIsTextEditor returns false, so the input method framework
 * does not treat it as an editor and the soft keyboard is not brought up for it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 扫码输入框
 */
public class ScanInputEditText extends AppCompatEditText {
    public ScanInputEditText(Context context) {
        super(context);
    }

    public ScanInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }
}
