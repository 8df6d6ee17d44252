/*
 * Lets the user pick a cashier from a grid, with an optional password check, and then records the
 * pick. setList marks the current cashier and stores its index, and onCreate builds the adapter
 * from that list and index. Tapping a cell changes the selection. On confirm, without a password
 * field the result is applied at once. Otherwise the chosen cashier's password is checked on the
 * server first, and the returned user is attached before the result is applied.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CashierListAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectCashierListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectCashierListDialog";
    GridView gridView;
    List<CashierInfoModel> list;

    TextView titleTv;
    EditText pwdEt;


    public SelectCashierListDialog(Context context) {
        super(context, R.style.fullDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_cashier_list_layout);
        AppInfoUtils.dialogViewParams(this);
        init();
    }

    private void init() {
        gridView = this.findViewById(R.id.gridView);
        titleTv = findViewById(R.id.titleTv);
        pwdEt=findViewById(R.id.pwdEt);
        //根据配置选择收银员是否需要输入新密码
        pwdEt.setVisibility(SSAppConfig.getSpShopInfoConfig().isSelectCashierNewPwd()?View.VISIBLE:View.GONE);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        dataAdapter = new CashierListAdapter(getContext());
        // The adapter is filled from list and selectIndex when the dialog is first created, so
        // setList has to be called before the first show.
        dataAdapter.setDataList(list, selectIndex);
        gridView.setAdapter(dataAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.setSelectIndex(position);
                // A tap replaces the selection that setList made at startup.
                selectedCashier = dataAdapter.getItem(position);

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    CashierListAdapter dataAdapter;

    /**
     * A null list is stored and the method returns before any marking, so no cashier is
     * preselected.
     */
    public void setList(List<CashierInfoModel> list, String cashierId) {
        this.list = list;
        if (list == null) {
            return;
        }
        if (TextUtils.isEmpty(cashierId)) {
            // An empty id falls back to the logged-in user's cashier id, so the current cashier is
            // preselected.
            cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        }
        CashierInfoModel model;
        for (int i = 0; i < list.size(); i++) {
            model = list.get(i);
            // Every entry's isCheck is overwritten. If entries at 1 and 3 both match, the later
            // match wins and selectIndex ends as 3.
            model.isCheck = cashierId.equals(model.getCashierId());
            if (model.isCheck) {
                selectedCashier = model;
                selectIndex = i;
            }
        }
    }

    /**
     * Stays 0 when nothing matches, even though selectedCashier remains null.
     */
    int selectIndex = 0;

    CashierInfoModel selectedCashier;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.confirmBtn) {
            // Confirming does nothing but show a toast until a cashier has been selected.
            if (selectedCashier == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shou_yin_yuan));
                return;
            }
            String cashierPwd = pwdEt.getText().toString();
            // The field's visibility, set from the shop config in init, decides whether a password
            // is needed.
            boolean isUserNewPwd=pwdEt.getVisibility()==View.VISIBLE;
            if (isUserNewPwd && TextUtils.isEmpty(cashierPwd)) {
                // An empty password is reported using the field's own hint text.
                AppInfoUtils.toast(pwdEt.getHint().toString());
                return;
            }
            if (!isUserNewPwd) {
                notifyResult();
                return;
            }

            DataManager.getInstance().verifyOtherCashierPwd(selectedCashier.getCashierId(), cashierPwd, new OnDataListener<UserModel>() {
                @Override
                public void callBack(HttpStatus<UserModel> httpStatus) {
                    if (httpStatus.success) {
                        // The user model returned by the server is attached to the cashier before
                        // the result is applied.
                        selectedCashier.setUserModel(httpStatus.obj);
                        notifyResult();
                    } else {
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    private void notifyResult() {
        // Cashier state is reset first and the new cashier set afterwards; only then are the
        // listener notified and the dialog dismissed.
        DeskActionWorkManager.getInstance().resetCashier();
        DeskActionWorkManager.getInstance().setCashierInfoModel(selectedCashier);
        if (onSelectCahierListener != null) {
            onSelectCahierListener.onSelectCashier(selectedCashier);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private VerifyAction action;


    public interface OnSelectCahierListener {
        void onSelectCashier(CashierInfoModel model);
    }

    private OnSelectCahierListener onSelectCahierListener;

    public void setOnSelectCahierListener(OnSelectCahierListener listener) {
        onSelectCahierListener = listener;
    }
}
