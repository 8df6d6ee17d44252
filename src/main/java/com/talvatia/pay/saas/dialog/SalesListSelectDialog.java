/*
 * Shows a three-column checklist of sales check models, either group or spec entries, through
 * SpecListAdapter. The dialog then reports submit or clear to a listener together with the isGroup
 * flag, and dismisses. setData picks the list and may be called before or after onCreate. Before
 * onCreate, setValues builds the adapter from the stored list. Afterwards, the list is pushed into
 * the existing adapter. The first group load marks every entry checked.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SpecListAdapter;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the same listener interface it forwards to, so the button handlers can call onSubmit
 * and onEmpty directly.
 */
public class SalesListSelectDialog extends Dialog implements View.OnClickListener, OnSalesListSelectDialogSubmitListener {
    private Context mContext;

    RecyclerView specRv;
    private SpecListAdapter specListAdapter;
    private OnSalesListSelectDialogSubmitListener mListener;

    TextView submit;
    TextView cancel;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    private List<BaseSalesCheckModel> specCheckModels=new ArrayList<>();
    /**
     * Set in both constructors and cleared only in the group branch of setData, so spec loads do
     * not use up the first-time check-all.
     */
    private boolean isFirst;
    private boolean isGroup;

    public void setOnSpecSelectDialogSubmitListener(OnSalesListSelectDialogSubmitListener listener) {
        mListener = listener;
    }

    public void setData(SalesGoodsStatisModel salesGoodsStatisModel,boolean isGroup) {
        this.salesGoodsStatisModel = salesGoodsStatisModel;
        this.isGroup = isGroup;
        List<BaseSalesCheckModel> baseSalesCheckModels;
        if(isGroup){
            baseSalesCheckModels=salesGoodsStatisModel.getGroupCheckModels();
        }else {
            baseSalesCheckModels=salesGoodsStatisModel.getSpecCheckModels();
        }
        // The list obtained from the model is held and handed to the adapter as is.
        specCheckModels=baseSalesCheckModels;

        if(isGroup&&isFirst){
            for(BaseSalesCheckModel checkModel:baseSalesCheckModels){
                checkModel.setCheck(true);
            }
            isFirst=false;
        }
        // The adapter is null before onCreate; setValues then picks up specCheckModels.
        if(specListAdapter!=null){
            specListAdapter.setData(specCheckModels);
        }
    }


    public SalesListSelectDialog(Context context) {
        super(context);
        mContext = context;
        isFirst=true;
    }

    public SalesListSelectDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        isFirst=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec_select);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        // These ids come from the dialog library's R class, not the app's.
        submit = findViewById(com.talvatia.pay.dialog.R.id.submit);
        cancel = findViewById(com.talvatia.pay.dialog.R.id.cancel);
        specRv = findViewById(R.id.specRv);

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);

        specRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The cancel button is relabelled and triggers onEmpty rather than a plain dismiss.
        cancel.setText(I18nUtils.getString(R.string.zhi_kong));
        setValues();
    }

    private void setValues() {
        specListAdapter = new SpecListAdapter(salesGoodsStatisModel,specCheckModels, R.layout.layout_spec_select_item);
        specRv.setAdapter(specListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // Passes the isGroup from the latest setData call.
            onSubmit(isGroup);
        } else if (id == R.id.cancel) {
            onEmpty(isGroup);
        }
    }

    @Override
    public void onSubmit(boolean isGroup) {
        if (mListener != null) {
            mListener.onSubmit(isGroup);
        }
        dismiss();
    }

    @Override
    public void onEmpty(boolean isGroup) {
        if (mListener != null) {
            mListener.onEmpty(isGroup);
        }
        dismiss();
    }


}
