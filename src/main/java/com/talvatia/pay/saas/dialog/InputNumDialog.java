/*
 * Shows a full-window dialog where a number is typed on the built-in numeric keyboard into a text
 * view that starts out holding the previous value. Confirming with non-empty text passes the
 * string to the supplied keyboard listener and closes the dialog. The constructors only store
 * their arguments, and initView later applies them to the views and the keyboard.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;

public class InputNumDialog extends BaseDialogFragment implements View.OnClickListener {
    String lastValue, title, hint;
    TextView titleTv;
    TextView editText;
    OnKeyboardListener onKeyboardListener;
    KeyboardConfig keyboardConfig;

    public InputNumDialog(String title, KeyboardConfig keyboardConfig,
                          String lastValue, OnKeyboardListener onKeyboardListener) {
        // A null hint makes initView fall back to using the title as the hint.
        settingParams(title, null, keyboardConfig, lastValue, onKeyboardListener);
    }
    public InputNumDialog(String title,String hint, KeyboardConfig keyboardConfig,
                          String lastValue, OnKeyboardListener onKeyboardListener) {
        settingParams(title,hint, keyboardConfig, lastValue, onKeyboardListener);
    }

    private void settingParams(String title,String hint, KeyboardConfig keyboardConfig,
                               String lastValue, OnKeyboardListener onKeyboardListener) {
        this.title = title;
        this.hint = hint;
        this.keyboardConfig = keyboardConfig;
        this.lastValue = lastValue;
        this.onKeyboardListener = onKeyboardListener;
        isFullWindow = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_num_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        editText = findViewById(R.id.editText);
        numKeyboardView.setConfig(keyboardConfig);
        // Hides the keyboard's own confirm key, so a value can only be submitted through the
        // dialog's confirm button and its empty-input check.
        numKeyboardView.getConfig().setShowConfirm(false);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, onKeyboardListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        titleTv.setText(title);
        // The title is the default hint, and a non-null hint set just below replaces it.
        editText.setHint(title);
        if(hint != null){
            editText.setHint(hint);
        }
        editText.setText(lastValue);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // Empty text is never submitted. The current hint is shown as a toast to tell the user
            // what to enter.
            if (editText.getText().length() == 0) {
                toast(editText.getHint());
                return;
            }
            confirm();
        }
    }

    /**
     * Reads the raw text with no parsing or range check. Any limits come from the keyboard config
     * that restricted typing.
     */
    public void confirm() {
        String value = editText.getText().toString();
        onKeyboardListener.onKeyboardConfirm(value);
        dismiss();
    }

}
