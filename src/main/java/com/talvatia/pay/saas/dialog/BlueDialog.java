/*
 * Two-button confirmation dialog: confirm calls OnSubitListener.onConfirm and then dismisses,
 * while cancel only dismisses. It extends Dialog directly, so it does not get BaseDialog's
 * transparent, centered window styling.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class BlueDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "BlueDialog";
    /**
     * Set only by the (Context, OnSubitListener) constructor. With the other constructors it stays
     * null, and confirm just closes the dialog.
     */
    private OnSubitListener subitListener;

    public BlueDialog(Context context, OnSubitListener sl) {
        super(context, R.style.fullDialog);
        subitListener = sl;
    }

    public BlueDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BlueDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_error);
        init();

    }

    private void init() {
        findViewById(R.id.cancelBut).setOnClickListener(this);
        findViewById(R.id.confirmBut).setOnClickListener(this);
        TextView tip = findViewById(R.id.tipText);
        // The prompt text is set in code through I18nUtils after the layout is inflated.
        tip.setText(I18nUtils.getString(R.string.da_yin_ji_xu_yao_yong_dao_lan_ya_she_bei_nshi_fou_que_ren_da_kai_lan_ya));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBut:
                dismiss();
                break;
            case R.id.confirmBut:
                // The listener runs before dismiss, while the dialog is still showing.
                if (subitListener != null)
                    subitListener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface OnSubitListener {
        void onConfirm();
    }
}
