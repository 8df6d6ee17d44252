/*
 * A non-cancellable progress dialog that inflates a fixed layout and exposes its progress bar,
 * title and message views for callers to update. The views are looked up in onCreate, so the
 * getters return null until the dialog has been created, either by showing it or by calling
 * create().
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {

    public Context context;
    ProgressBar progressBar;
    TextView titleTv;
    TextView msgTv;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with the stored context, not the dialog's own, means the layout takes its
        // styling from that context.
        setContentView(View.inflate(context, R.layout.layout_dialog_progress,null));
        setCanceledOnTouchOutside(false);
        progressBar=findViewById(R.id.progressBar);
        titleTv=findViewById(R.id.titleTv);
        msgTv=findViewById(R.id.msgTv);
    }

    public ProgressBar getProgressBar(){
        return progressBar;
    }

    public TextView getTitleTv(){
        return titleTv;
    }

    public TextView getMsgTv(){
        return msgTv;
    }
}
