/*
 * Non-cancelable prompt shown when a locally saved shopping cart can be restored; the caller
 * supplies the title and an optional OnDialogClick listener. The two buttons are labelled clear
 * and save, each calls its matching listener method when one is set and then dismisses the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 本地购物车 复原的弹框 Dialog
 */
public class LocalCartDialog extends Dialog{
    private Activity activity;
    private String title;
    private OnDialogClick onDialogClick;

    public LocalCartDialog(Activity activity, String title, OnDialogClick listener) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.title = title;
        this.onDialogClick = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_local_cart);
        // Combined with setCancelable(false) below, neither an outside touch nor back closes the
        // dialog, so only the two buttons can.
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        setCancelable(false);
        TextView cancel = findViewById(R.id.cancel);
        TextView titleTxt = findViewById(R.id.titleTextView);
        TextView submit = findViewById(R.id.submit);

        titleTxt.setText(title);
        cancel.setText(I18nUtils.getString(R.string.qing_chu));
        submit.setText(I18nUtils.getString(R.string.bao_cun));

        // The clear button maps to onCancel and the save button to onConfirm; the listener runs
        // before dismiss.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogClick != null){
                    onDialogClick.onCancel();
                }
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogClick != null){
                    onDialogClick.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the save and clear choices; a null listener is allowed and simply skipped.
     */
    public interface OnDialogClick{
        void onConfirm();
        void onCancel();
    }
}
