/*
 * Shows the customer care layout in a dialog that closes when its close icon is tapped.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.R;

public class CustomerCareDialog extends Dialog {

    /**
     * Without a theme, the dialog uses R.style.Dialog.
     */
    public CustomerCareDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public CustomerCareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_care);

        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
