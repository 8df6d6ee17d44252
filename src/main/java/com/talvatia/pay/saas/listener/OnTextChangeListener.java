/*
 * Adapts TextWatcher so that subclasses implement only onTextChange. The two earlier hooks do
 * nothing, and afterTextChanged passes the final text as a String, so each edit produces exactly
 * one onTextChange call.
 */
package com.talvatia.pay.saas.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s.toString());
    }

    /**
     * 输入框文字变化回调
     */
    public abstract void onTextChange(String s);
}
