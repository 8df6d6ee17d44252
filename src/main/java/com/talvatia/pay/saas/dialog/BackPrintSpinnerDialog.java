/*
 * Shows a list of print devices for choosing kitchen printers and reports the chosen device ids to
 * a listener. setList sorts and labels the devices into mList. During onCreate, init hands mList
 * and the cache set to BackPrintAdapter, and on each show either the empty view or the list is
 * made visible. Submitting collects the adapter's checked devices into a set of ids and passes it
 * to OnBackComfirmListener before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BackPrintAdapter;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BackPrintSpinnerDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "BackPrintSpinnerDialog";
    private ListView spinListView;
    /**
     * Shared with the adapter by reference; setList mutates it in place rather than replacing it.
     */
    private List<PrintDeviceModel> mList = new ArrayList<>();
    private BackPrintAdapter adapter;
    private NoDataView noDataView;


    public BackPrintSpinnerDialog(Context context) {
        super(context, R.style.Dialog);

    }

    public BackPrintSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_spinner);

        init();

        // Visibility is decided on every show, so a list refilled between shows switches between
        // the empty view and the list.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mList.isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                    spinListView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    spinListView.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Passed to the adapter only inside init, so a set given to setList after the dialog is first
     * created does not reach the adapter.
     */
    private Set<String> cachelist;

    public void setList(List<PrintDeviceModel> list, Set<String> cachelist, boolean bindBack) {
        // Clearing first means each call replaces the previous devices.
        mList.clear();
        if (!list.isEmpty()) {
            for (PrintDeviceModel model : list) {
                // Every device starts unchecked, discarding any selection stored on the model
                // earlier.
                model.isCheck = false;
                // 判断开启后厨的
                if (model.isBindBack() && model.isGoodsBindPrinter()) {
                    model.enable = true;
                    // Selectable devices are inserted at the front, which reverses their relative
                    // order: selectable A then B ends up as [B, A, ...disabled devices].
                    mList.add(0, model);
                } else {
                    // The first matching reason wins, checked in this order. A device bound to the
                    // back kitchen that matches none of the three bind checks keeps its current
                    // tmModel text but is still disabled and appended.
                    if (!model.isBindBack()) {
                        model.setTmModel(I18nUtils.getString(R.string.gai_da_yin_ji_wei_gou_hou_chu));
                    } else if (model.isParcticeBindPrinter()) {
                        model.setTmModel(I18nUtils.getString(R.string.gai_da_yin_ji_yi_bang_zuo_fa));
                    } else if (model.isStallBindPrinter()) {
                        model.setTmModel(I18nUtils.getString(R.string.gai_da_yin_ji_yi_bang_ding_dang_kou));
                    } else if (model.isTypeBindPrinter()) {
                        model.setTmModel(I18nUtils.getString(R.string.gai_da_yin_ji_yi_bang_ding_fen_zu));
                    }
                    model.enable = false;
                    mList.add(model);
                }
            }
        }
        this.cachelist = cachelist;
    }

    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        adapter = new BackPrintAdapter(getContext());
        adapter.setList(mList, cachelist);
        spinListView.setAdapter(adapter);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

    }

    public interface OnBackComfirmListener {
        void spinerCallback(Set<String> id);
    }

    private OnBackComfirmListener listener;

    public void setListener(OnBackComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // With no listener set, submit does nothing and the dialog stays open.
                if (listener != null) {
                    Set<String> printers = new HashSet<>();
                    // Printers are reported by getTmTalvatiaId; duplicate ids merge in the set.
                    for (PrintDeviceModel printlist : adapter.getCheckedSet()) {
                        printers.add(printlist.getTmTalvatiaId());
                    }
                    listener.spinerCallback(printers);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
