/*
 * Shows a list of product types with checkable rows and returns the checked set to a listener on
 * submit. setList must be called before the dialog is first shown, because onCreate passes the
 * list and the previously chosen set to the adapter only once. The submit button reads the
 * adapter's checked set, hands it to the listener and closes the dialog. The cancel button closes
 * the dialog without a callback.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MultiAdapter;
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.List;
import java.util.Set;

public class SpinnerDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SpinnerDialog";
    private ListView spinListView;
    private MultiAdapter adapter;
    private List<ProductTypeModel> list;
    private Set<ProductTypeModel> cachelist;
    /**
     * Stores the data that init hands to the adapter, so calls made after onCreate do not change
     * the rows already shown.
     */
    public void setList(List<ProductTypeModel> list,Set<ProductTypeModel> cachelist) {
        this.list = list;
        this.cachelist = cachelist;
    }

    public SpinnerDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spinner);
        init();
    }

    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);
        adapter = new MultiAdapter(getContext());
        // The cached set lets rows picked earlier appear checked again when the dialog reopens.
        adapter.setList(list, cachelist,null);
        spinListView.setAdapter(adapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    private OnComfirmListener listener;

    public void setListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // With no listener set, submit does nothing and the dialog stays open; only cancel
            // closes it.
            if (listener != null) {
                listener.spinerCallback(adapter.getCheckedSet());
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnComfirmListener {
        void spinerCallback(Set<ProductTypeModel> set);
    }
}
