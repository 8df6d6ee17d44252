/*
 * Asks for a cancellation reason and hands the chosen text to OnCancelReasonListener. The reasons
 * come from a spinner, and its last entry opens a free-text field. initView wires the spinner to
 * toggle that field and the soft keyboard; Submit validates and reports, while Cancel only closes.
 * Back presses and outside touches are disabled, so one of the two buttons must be used.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

public class CancelReasonDialog extends Dialog {

    /**
     * Spinner entries in display order; the final entry acts as the free-text "other" choice.
     */
    private String[] arrays;
    private OnCancelReasonListener onConfirmListener;
    private String title;

    private Activity activity;

    public CancelReasonDialog(Activity activity, String title, String[] arrays, OnCancelReasonListener onConfirmListener) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.title = title;
        this.arrays = arrays;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_reason);
        /*点击dialog外的区域是否可以dismiss dialog*/
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        setCancelable(false);
        TextView cancel = findViewById(R.id.cancel);
        TextView titleTxt = findViewById(R.id.titleTextView);
        TextView submit = findViewById(R.id.submit);
        final Spinner typeSp = findViewById(R.id.typeSp);
        typeSp.setAdapter(new ArrayAdapter<String>(activity, R.layout.simple_list_item_1, arrays));
        final EditText otherEt = findViewById(R.id.otherEt);
        titleTxt.setText(title);
        // The keyboard starts hidden; the spinner's first selection callback shows it only if the
        // last entry is selected.
        KeyboardUtils.hideInput(otherEt,activity );
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With three entries, only position 2 (count - 1) reveals the text field and opens
                // the keyboard.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt,activity);
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt,activity );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt,activity );
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt,activity );
                // Defaults to the selected spinner text; the typed text replaces it when the other
                // field is showing.
                String result = typeSp.getAdapter().getItem(typeSp.getSelectedItemPosition()).toString();
                if(otherEt.getVisibility() == View.VISIBLE){
                    // Empty free text shows the field's hint as an error and keeps the dialog
                    // open.
                    if(otherEt.getText().length()<1){
                        otherEt.setError(otherEt.getHint());
                        return;
                    }
                    result = otherEt.getText().toString();
                }
                if (onConfirmListener != null) {
                    // The listener also receives the dialog, which is dismissed right after the
                    // call returns.
                    onConfirmListener.onDialogClick(result,CancelReasonDialog.this);
                }
                dismiss();
            }
        });
    }
}
