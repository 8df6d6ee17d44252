/*
 * Offers two mutually exclusive choices, storeRb and supplierRb. On submit it passes
 * SelectPlaceListener true when storeRb is checked and false otherwise, then closes. Cancel closes
 * without notifying.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.talvatia.pay.saas.R;

public class SelectReturnPlaceDialog extends Dialog implements View.OnClickListener {
    RadioButton storeRb;
    RadioButton supplierRb;
    SelectPlaceListener listener;
    /**
     * Keeps the two buttons opposite: checking one unchecks the other, and unchecking one checks
     * the other. The nested setChecked fires this listener for the other button, but that call
     * sets the first button to the value it already has, and CompoundButton only notifies on a
     * real change, so the calls stop there.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            int id = compoundButton.getId();
            if (id == R.id.storeRb) {
                supplierRb.setChecked(!isChecked);
            } else if (id == R.id.supplierRb) {
                storeRb.setChecked(!isChecked);
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (listener != null) {
                // If neither button was ever checked, storeRb reports false and the listener gets
                // false.
                listener.selectReturnPlace(storeRb.isChecked());
            }
            dismiss();
        }
    }

    public interface SelectPlaceListener {
        void selectReturnPlace(boolean isStore);
    }


    public SelectReturnPlaceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectReturnPlaceDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_return_place);
        initView();
    }

    private void initView() {
        storeRb = findViewById(R.id.storeRb);
        supplierRb = findViewById(R.id.supplierRb);
        supplierRb.setOnCheckedChangeListener(onCheckedChangeListener);
        storeRb.setOnCheckedChangeListener(onCheckedChangeListener);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setListener(SelectPlaceListener listener) {
        this.listener = listener;
    }
}
