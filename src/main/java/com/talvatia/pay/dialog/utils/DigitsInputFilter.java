package com.talvatia.pay.dialog.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.talvatia.pay.dialog.customkeyboard.SceneType;

public class DigitsInputFilter implements InputFilter {
    int type ;
    public DigitsInputFilter(int scenetype ){
        type = scenetype;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In the stock query and desk guest input scenes a decimal point is dropped; otherwise
        // the source is returned unchanged.
        if((type == SceneType.STOCK_QUERY.getCode() || type == SceneType.DESK_GUEST_INPUT.getCode())
                && source.toString().contains(".")){
            return source.subSequence(0,source.length()-1);
        }
        return source;
    }
}
