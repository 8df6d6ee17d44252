/*
 * A dialog for typing a remark. Submit passes the text to the callback and then closes the dialog,
 * while cancel just closes it. The title can be set before or after creation: before, it is kept
 * and applied in onCreate; after, it is written to the view directly.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class RemarkDialog extends Dialog {

    public Context context;
    TextView remark;
    TextView remarkTitleTv;
    public onRemarkCallBack callBack;
    private String remarkTitle;

    public RemarkDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected RemarkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.layout_dialog_remark, null);
        setContentView(rootView);
        remark = findViewById(R.id.remark_text);
        remarkTitleTv = findViewById(R.id.remark_title);
        setCanceledOnTouchOutside(false);

        // Cancel closes the dialog without calling the callback, so callers get no result in that
        // case.
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The text is passed exactly as typed. An empty field gives an empty string.
                    callBack.result(remark.getText().toString());
                }
                dismiss();
            }
        });

        // An empty or null stored title leaves the layout's default title in place.
        if (!TextUtils.isEmpty(remarkTitle)) {
            remarkTitleTv.setText(remarkTitle);
        }
    }

    public void setOnRemarkResult(onRemarkCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRemarkTitle(String title) {
        remarkTitle = title;
        // Before onCreate the view is still null, so the title is only stored and onCreate applies
        // it.
        if (remarkTitleTv != null) {
            remarkTitleTv.setText(title);
        }
    }

    public interface onRemarkCallBack {
        void result(String remark);
    }
}
