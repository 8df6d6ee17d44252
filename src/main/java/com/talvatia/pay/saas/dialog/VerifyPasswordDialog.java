/*
 * Asks the logged-in cashier to type their password again and checks it with the server. onCreate
 * builds the non-cancelable dialog, shows the cashier id and wires the close icon and the verify
 * button to onClick. The verify path sends the id and password through
 * DataManager.verifyOtherCashierPwd. The asynchronous result then calls back success and closes
 * the dialog, or shows the server's message and leaves the dialog open for another try.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

public class VerifyPasswordDialog extends Dialog implements View.OnClickListener {

    public Context context;


    ImageView img_close;
    TextView tv_account;
    EditText et_pass;
    Button bt_vertify;
    private VritifyPasswordCallBack callBack;

    /**
     * callBack must be non-null, because onClick calls dimiss() and success() on it without a
     * check.
     */
    public VerifyPasswordDialog(Context context, VritifyPasswordCallBack callBack) {
        super(context, R.style.customDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_vertify_password);
        // Back presses and outside touches cannot close it, so the only exits are the close icon,
        // which notifies dimiss, and a successful verification.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        img_close = findViewById(R.id.img_close);
        tv_account = findViewById(R.id.tv_account);
        et_pass = findViewById(R.id.et_pass);
        bt_vertify = findViewById(R.id.bt_vertify);
        img_close.setOnClickListener(this);
        bt_vertify.setOnClickListener(this);
        // The id is read from the logged-in user model and the result of getUserModel is used
        // directly, so a user must already be logged in when the dialog is created.
        tv_account.setText(LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            callBack.dimiss();
            dismiss();

        } else if (id == R.id.bt_vertify) {
            String pwd = et_pass.getText().toString();
            // An empty password is rejected locally with a toast, and no request is sent.
            if (StringUtil.isEmpty(pwd)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
                return;
            }
            // The password is checked against the same cashier id shown in tv_account, and the
            // outcome arrives later in callBack.
            DataManager.getInstance().verifyOtherCashierPwd(LoginCtrl.getInstance().getUserModel().getCashierId(), pwd, new OnDataListener<UserModel>() {
                @Override
                public void callBack(HttpStatus<UserModel> data) {
                    if (data.success) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yan_zheng_cheng_gong));
                        callBack.success();
                        // The response comes back after a network round trip. The isShowing check
                        // and the empty catch keep a late dismiss from throwing inside the data
                        // callback.
                        try {
                            if (isShowing()) {
                                dismiss();
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // Error code "400001" gets a modal notice with only a confirm button,
                        // shown on the current activity. Any other failure shows data.msg as a
                        // toast. In both cases this dialog stays open.
                        if ("400001".equals(data.code)) {
                            CommomDialog dialog = new CommomDialog(ActivityManager.getInstance().getCurrentActivity(), data.msg);
                            dialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                }
                            });
                            dialog.show();
                        } else {
                            AppInfoUtils.toast(data.msg);
                        }
                    }
                }
            });
        }
    }


    /**
     * success fires after the server accepts the password; dimiss fires only when the user closes
     * the dialog with the close icon.
     */
    public interface VritifyPasswordCallBack {
        void success();

        void dimiss();
    }


}
