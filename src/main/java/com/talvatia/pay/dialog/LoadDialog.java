package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.dialog.databinding.LayoutDialogLoadBinding;

/**
 * Loading dialog: a spinner with a message. It cannot be cancelled unless setCanCancel(true),
 * which also shows its close button.
 */
public class LoadDialog extends Dialog {

    private LayoutDialogLoadBinding binding;
    private String message;
    private boolean canCancel = false;

    public LoadDialog(Context context) {
        super(context, R.style.Dialog);
        // The views are built at once, so message and cancel settings apply before the first show.
        binding = LayoutDialogLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        applyCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyMessage();
        applyCancel();
    }

    /**
     * The text under the spinner; it is hidden when empty.
     */
    public void setMessage(String message) {
        this.message = message;
        applyMessage();
    }

    /**
     * Whether back, an outside touch or the close button dismisses the dialog.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        applyCancel();
    }

    private void applyMessage() {
        if (binding == null) return;
        binding.msgTv.setText(message);
        binding.msgTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    private void applyCancel() {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        if (binding != null) {
            binding.cancelBtn.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        }
    }
}
