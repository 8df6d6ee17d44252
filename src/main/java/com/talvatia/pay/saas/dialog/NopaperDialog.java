package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActivityPrintErrorBinding;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Shown when the receipt printer reports it is out of paper. Confirming (after loading paper)
 * hands over to the listener, which prints the ticket again; cancelling drops it.
 */
public class NopaperDialog extends Dialog implements View.OnClickListener {

    private OnSubitListener subitListener;
    private ActivityPrintErrorBinding binding;

    public NopaperDialog(Context context, OnSubitListener listener) {
        super(context, R.style.fullDialog);
        subitListener = listener;
    }

    public NopaperDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSubitListener(OnSubitListener listener) {
        subitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.tipText.setText(I18nUtils.getString(R.string.que_zhi_dbu_neng_da_yin));
        binding.cancelBut.setOnClickListener(this);
        binding.confirmBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBut) {
            dismiss();
        } else if (v == binding.confirmBut) {
            // Closed first, so a listener that finds the paper still missing can open a new one.
            dismiss();
            if (subitListener != null) {
                subitListener.onConfirm();
            }
        }
    }

    public interface OnSubitListener {
        void onConfirm();
    }
}
