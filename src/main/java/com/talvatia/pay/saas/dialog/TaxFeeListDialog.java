/*
 * Lists the order's taxes and opens a detail dialog for the tapped one, keeping a reference to it
 * only while it is open. refreshData pushes a new list to the adapter. When a detail dialog is
 * showing, refreshData also has it reload its tax from the latest calculation.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.List;

/**
 * 税费列表弹窗
 * <p>
 * 职责：
 * 1. 接收 List<TaxInfo> 展示税费列表
 * 2. 点击列表项时弹出对应 TaxFeeDetailDialog
 */
public class TaxFeeListDialog extends BaseDialog {


    private TaxFeeAdapter taxFeeAdapter;
    private List<TaxInfo> taxInfoList;

    /**
     * Cleared on dismiss, so refreshData only reaches a detail dialog that is still open.
     */
    private TaxFeeDetailDialog taxFeeDetailDialog;

    public TaxFeeListDialog(Context mContext, List<TaxInfo> taxInfoList) {
        super(mContext, R.style.fullDialog);
        this.mContext = mContext;
        this.taxInfoList = taxInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of ViewHelps.widthPs.
        lp.width = (int) (ViewHelps.widthPs * 0.8);
        getWindow().setAttributes(lp);

        setContentView(R.layout.tax_fee_list_dialog);
        RecyclerView taxFeeRecycler = findViewById(R.id.taxFeeRecycler);
        taxFeeAdapter = new TaxFeeAdapter(taxInfoList);
        taxFeeAdapter.setOnItemClickListener(new TaxFeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaxInfo taxInfo) {
                taxFeeDetailDialog = DialogUtils.showTaxFeeDetailDialog(taxInfo);
                taxFeeDetailDialog.setOnDismissListener(dialog -> {
                    taxFeeDetailDialog = null;
                });
            }
        });
        taxFeeRecycler.setAdapter(taxFeeAdapter);
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void refreshData(List<TaxInfo> taxInfoList) {
        this.taxInfoList = taxInfoList;
        // Before onCreate the adapter is null, so the list is only stored and used when the
        // adapter is built. A null list never reaches the adapter.
        if (taxFeeAdapter != null && taxInfoList != null) {
            taxFeeAdapter.setData(taxInfoList);
        }
        if (taxFeeDetailDialog != null && taxFeeDetailDialog.isShowing()) {
            //使用当前订单的税费明细重新刷新税费明细弹窗
            taxFeeDetailDialog.refreshUI(null);
        }
    }
}
