/*
 * After each edit, fix rebuilds the whole text from its sign, integer part and decimal part. The
 * result is written back only when it differs from what was typed. For example, "007.129" with
 * limits 5 and 2 becomes "7.12".
 */
package com.talvatia.pay.dialog.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field within a number of integer and decimal digits: extra digits are dropped as
 * they are typed, a leading "." becomes "0." and leading zeros are not kept.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxIntegerDigits;
    private final int maxDecimalDigits;

    /**
     * @param maxIntegerDigits digits before the point
     * @param maxDecimalDigits digits after the point
     */
    public DecimalInputTextWatcher(EditText editText, int maxIntegerDigits, int maxDecimalDigits) {
        this.editText = editText;
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // An empty field is left alone, so the user can clear it.
        if (text.isEmpty()) return;
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Unregistered during the write, because replace would otherwise call afterTextChanged
            // again on the fixed text.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        String sign = "";
        String value = text;
        // A lone "-" stays "-": the integer part is empty and no point follows.
        if (value.startsWith("-")) {
            sign = "-";
            value = value.substring(1);
        }
        if (value.startsWith(".")) {
            value = "0" + value;
        }
        String integer = value;
        String decimal = null;
        int dot = value.indexOf('.');
        if (dot >= 0) {
            integer = value.substring(0, dot);
            // Any further points are dropped, so "1.2.3" gives integer "1" and decimals "23".
            decimal = value.substring(dot + 1).replace(".", "");
        }
        // No leading zeros: "007" becomes "7", "0" stays.
        while (integer.length() > 1 && integer.charAt(0) == '0') {
            integer = integer.substring(1);
        }
        // Cut rather than rejected: with 3 integer digits, "12345" becomes "123".
        if (integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        StringBuilder sb = new StringBuilder(sign).append(integer);
        // With maxDecimalDigits 0 the point goes too, so "12." becomes "12". Otherwise a trailing
        // point is kept, so the user can go on typing decimals.
        if (decimal != null && maxDecimalDigits > 0) {
            if (decimal.length() > maxDecimalDigits) {
                decimal = decimal.substring(0, maxDecimalDigits);
            }
            sb.append('.').append(decimal);
        }
        return sb.toString();
    }
}
