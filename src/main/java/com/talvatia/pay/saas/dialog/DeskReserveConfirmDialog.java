/*
 * A dialog for confirming a table reservation: staff either approve it or reject it with a reason.
 * setModel fills the summary text from a DeskReserveModel. The radio group switches between
 * approve mode, which shows the table name field, and reject mode, which shows the reason
 * spinner's row. On confirm, approve needs a chosen DeskInfoModel and passes its term id, while
 * reject passes the selected spinner item's text. The listener receives both values, with the
 * unused one null, and the dialog then closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 预约确认
 */
public class DeskReserveConfirmDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = DeskReserveConfirmDialog.class.getSimpleName();
    private OnDeskReserveConfirmListener onDeskReserveConfirmListener;
    private DeskReserveModel model;

    public DeskReserveConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Only this constructor stores the context; the cancelable constructor leaves it null.
        this.context = context;
    }

    protected DeskReserveConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DeskReserveConfirmDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    TextView reserveInfoTv, deskNameTv;
    RadioGroup actionRg;
    Spinner reasonSp;
    Double count = 0D;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is set to 90% of the screen before the content view is inflated.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ViewHelps.widthPs * 0.9);
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_desk_reserve_confirm);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        deskNameTv = findViewById(R.id.deskNameTv);
        deskNameTv.setOnClickListener(this);
        reserveInfoTv = findViewById(R.id.reserveInfoTv);

        actionRg = findViewById(R.id.actionRg);
        reasonSp = findViewById(R.id.reasonSp);

        actionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.passRb) {
                    deskNameTv.setVisibility(View.VISIBLE);
                    ((View) reasonSp.getParent()).setVisibility(View.GONE);
                } else if (checkedId == R.id.rejectRb) {
                    deskNameTv.setVisibility(View.GONE);
                    ((View) reasonSp.getParent()).setVisibility(View.VISIBLE);
                }
            }
        });
        // Checking passRb here fires the listener above, so the initial visibility matches approve
        // mode.
        actionRg.check(R.id.passRb);
        reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // On cancel the dialog is dismissed explicitly; any exception from that is printed and
        // ignored.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    private void update() {
        StringBuffer buffer = new StringBuffer("");
        // The demand type label is appended in brackets only when it is non-empty.
        String deskReserveTypeStr = ConstHelps.getDeskReserveTypeStr(model.getDemand());
        buffer.append(I18nUtils.getString(R.string.dialogs_reserve_order) + model.getReserveNo()).append(!TextUtils.isEmpty(deskReserveTypeStr) ? " 【" + deskReserveTypeStr + "】" : "").append("\n")
                .append(I18nUtils.getString(R.string.yu_ding_shi_jian_b) + model.getReserveTime()).append("\n")
                .append(I18nUtils.getString(R.string.dialogs_meal_count) + model.getGuestsNum() + I18nUtils.getString(R.string.day_order_people_unit)).append("\n")
                .append(I18nUtils.getString(R.string.dialogs_contact) + model.getContactName()).append("\n")
                .append(I18nUtils.getString(R.string.shou_ji_hao_b) + model.getPhone()).append("\n");
        // The remark line is added only when present; a blank remark leaves five lines.
        if (!TextUtils.isEmpty(model.getRemark())) {
            buffer.append(I18nUtils.getString(R.string.bei_zhu_b) + model.getRemark()).append("\n");
        }
        reserveInfoTv.setText(buffer.toString());
    }

    /**
     * Must be called after onCreate has run (e.g. after show), because update writes to
     * reserveInfoTv, which onCreate assigns.
     */
    public void setModel(DeskReserveModel model) {
        this.model = model;
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the table name are accepted but trigger no action in this class.
            case R.id.deskNameTv: //台号选择
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    DeskInfoModel deskInfoModel;

    private void confirm() {

        // Any checked id other than passRb counts as a rejection.
        boolean isPass = actionRg.getCheckedRadioButtonId() == R.id.passRb;
        String tableId = null, rejectReason = null;
        if (isPass) {
            // Approval is blocked with a toast until a table model has been set.
            if (deskInfoModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
                return;
            }
            tableId = deskInfoModel.getTermId();
        } else {

            // Position -1 means nothing is selected, e.g. when the spinner's adapter is empty.
            if (reasonSp.getSelectedItemPosition() < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialog_choose_reject_reason));
                return;
            }
            Object item = reasonSp.getAdapter().getItem(reasonSp.getSelectedItemPosition());
            rejectReason = item.toString();
        }

        // The listener is optional; once the input is valid, the dialog closes either way.
        if (onDeskReserveConfirmListener != null) {

            onDeskReserveConfirmListener.callBack(isPass, tableId, rejectReason);
        }
        dismiss();
    }

    public void setOnDeskReserveConfirmListener(OnDeskReserveConfirmListener onDeskReserveConfirmListener) {
        this.onDeskReserveConfirmListener = onDeskReserveConfirmListener;
    }


    public interface OnDeskReserveConfirmListener {
        /**
         * With isAgree true, termId is set and rejectReason is null; with false it is the reverse.
         */
        void callBack(boolean isAgree, String termId, String rejectReason);
    }
}
