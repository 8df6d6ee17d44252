/*
 * Lets the user pick one MechanicModel from a grid and stores the pick in DeskActionWorkManager.
 * setList must run before the dialog is first shown, because init, called from onCreate, hands
 * list to the adapter and preselects the entry whose mechanic id matches the one the manager
 * already holds. setList puts a blank-named entry at position 0. Confirm resets the manager's
 * cashier, stores the pick, notifies the listener and closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MechanicListAdapter;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectMechanicListDialog extends BaseDialog implements View.OnClickListener {


    private static final String TAG = "SelectMechanicListDialog";
    TextView titleTv;
    GridView gridView;
    /**
     * Set by setList and handed to the adapter once in init, together with the preselected index.
     */
    List<MechanicModel> list;
    MechanicListAdapter listAdapter;

    public SelectMechanicListDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_mechanic_list_layout);
        AppInfoUtils.dialogViewParams(this);
        init();
    }

    private void init() {
        gridView = findViewById(R.id.gridView);
        titleTv = findViewById(R.id.titleTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        listAdapter = new MechanicListAdapter(getContext());
        gridView.setAdapter(listAdapter);
        // Starts from the mechanic the manager already holds, so confirming without a tap submits
        // that same mechanic again.
        selectModel = DeskActionWorkManager.getInstance().getMechanicModel();

        // Stays -1 when no id matches or when either the list or the current mechanic is null.
        int defIndex = -1;
        if (selectModel != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                MechanicModel model = list.get(i);
                if (model.getMechanicId().equals(selectModel.getMechanicId())) {
                    // 当前已选的导购员
                    defIndex = i;
                    break;
                }
            }
        }
        listAdapter.setDataList(list, defIndex);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only changes the pending choice and the highlighted index; nothing is
                // stored until confirm.
                selectModel = listAdapter.getItem(position);
                listAdapter.setSelectIndex(position);
            }
        });

    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Inserts into the caller's own list, not a copy, so calling this twice with the same list
     * adds two blank entries. A null list is still stored, and init then passes null to the
     * adapter.
     */
    public void setList(List<MechanicModel> list) {
        this.list = list;
        if (list == null) {
            return;
        }
        MechanicModel mechanicModel = new MechanicModel();
        mechanicModel.setUserName(I18nUtils.getString(R.string.empty));
        list.add(0, mechanicModel);
    }

    /**
     * Pending choice. It is null only when the manager held no mechanic and no cell has been
     * tapped, and then confirm shows a toast and keeps the dialog open.
     */
    MechanicModel selectModel;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // 判断是否选中一个
            if (selectModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dao_gou_yuan));
                return;
            }
            notifyResult(selectModel);
        }
    }

    /**
     * The manager is reset and given the new mechanic before the listener runs, so the listener
     * already sees the updated manager state.
     */
    private void notifyResult(MechanicModel mechanicModel) {
        DeskActionWorkManager.getInstance().resetCashier();
        DeskActionWorkManager.getInstance().setMechanicModel(mechanicModel);
        if (onSelectMechanicListener != null) {
            onSelectMechanicListener.onSelectMechanic(mechanicModel);
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnSelectMechanicListener {
        void onSelectMechanic(MechanicModel model);
    }

    private OnSelectMechanicListener onSelectMechanicListener;

    public void setOnSelectMechanicListener(OnSelectMechanicListener onSelectMechanicListener) {
        this.onSelectMechanicListener = onSelectMechanicListener;
    }
}
