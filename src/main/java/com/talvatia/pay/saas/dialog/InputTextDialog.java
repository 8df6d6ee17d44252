/*
 * Bottom-anchored dialog with one text field, filled with a given hint and initial value, that
 * opens the soft keyboard once shown and passes the entered text to OnConfirmListener on confirm.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

public class InputTextDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener onConfirmListener;
    EditText editText;
    CharSequence hint;
    CharSequence value;

    /**
     * Chains to the style constructor with bottom_dialog, then stores the hint, value and
     * listener; these must be set before onCreate, because initView reads them.
     */
    public InputTextDialog(Context context, CharSequence hint, CharSequence value, OnConfirmListener onConfirmListener) {
        this(context, R.style.bottom_dialog);
        this.hint = hint;
        this.value = value;
        this.onConfirmListener = onConfirmListener;
    }

    public InputTextDialog(Context context, int style) {
        super(context, style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_dialog);

        // The window is stretched to full width, sized to its content and pinned to the bottom
        // with the decor padding removed; ADJUST_PAN shifts the window so the field stays visible
        // above the keyboard.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setAttributes(p);

        initView();

        setOnShowListener(di -> {
            // The keyboard request is posted on the field with a 32 ms delay after the dialog is
            // shown, instead of being made in onCreate, so that it runs once the window is on
            // screen.
            editText.postDelayed(() -> KeyboardUtils.showInput(editText, mContext), 16 * 2L);
        });
    }


    protected void initView() {
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        editText = findViewById(R.id.editText);
        editText.setHint(hint);
        editText.setText(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel returns the original value unchanged and confirm returns the edited text;
            // both hide the keyboard before dismissing.
            case R.id.cancelBtn: {
                KeyboardUtils.hideInput(editText, getContext());
                if (onConfirmListener != null) {
                    onConfirmListener.onInputText(value);
                }
                dismiss();
                break;
            }
            case R.id.confirmBtn: {
                KeyboardUtils.hideInput(editText, getContext());
                if (onConfirmListener != null) {
                    onConfirmListener.onInputText(editText.getText().toString());
                }
                dismiss();
                break;
            }
        }
    }

    public interface OnConfirmListener {
        void onInputText(CharSequence name);
    }
}
