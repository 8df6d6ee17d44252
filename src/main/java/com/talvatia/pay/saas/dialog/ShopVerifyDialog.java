/*
 * Asks for an operation password and sends it, with the menu id of the VerifyMenuModel given
 * through setAction, to DataManager.verifyShopPwd. On success the OnVerifyActionListener is told
 * and the dialog closes. On failure the error goes to ActivityManager.handleHttpError and the
 * dialog stays open with focus back on the password field. setAction must be called before submit,
 * because action.getMenuId is read there, and Enter in the password field takes the same path as
 * the submit button.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ShopVerifyDialog extends Dialog implements View.OnClickListener {

    TextView titleTv;
    EditText pwdEt;
    Button submitBtn;
    private static final String TAG = "ShopVerifyDialog";

    public ShopVerifyDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public ShopVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopVerifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        submitBtn = findViewById(R.id.submitBtn);
        // Setting a password input type switches an EditText to a monospace typeface, so the
        // default typeface is restored right after.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setTypeface(Typeface.DEFAULT);
        pwdEt.requestFocus();
        pwdEt.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter, or key code 160, runs the submit button's click handler unless the press
                // comes too soon after the last one. Returning false in every case lets the key
                // event continue to its default handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        || keyCode == 160) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    submitBtn.callOnClick();
                }


                return false;
            }

        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    private VerifyMenuModel action;

    public void setAction(VerifyMenuModel action) {
        this.action = action;
    }

    private OnVerifyActionListener onVerifyActionListener;

    public void setOnVerifyActionListener(OnVerifyActionListener onVerifyActionListener) {
        this.onVerifyActionListener = onVerifyActionListener;
    }

    /**
     * Title and hint are set after super.show because titleTv and pwdEt are assigned only in
     * onCreate, which the first show triggers.
     */
    @Override
    public void show() {
        super.show();
        this.titleTv.setText(I18nUtils.getString(R.string.men_dian_quan_xian_yan_zheng));
        pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_cao_zuo_quan_xian_mi_ma));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            // Cancel also tells ActivityManager to dismiss its dialog before this one closes.
            ActivityManager.getInstance().dismissDialog();
            this.dismiss();
        } else if (id == R.id.submitBtn) {
            // An enabled, empty field shows its hint as an error and nothing is sent.
            if (pwdEt.isEnabled() && pwdEt.getText().length() < 1) {
                pwdEt.setError(pwdEt.getHint());
                return;
            }
            String pwd = pwdEt.getText().toString();
            DataManager.getInstance().verifyShopPwd(action.getMenuId(), pwd,
                    new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            // Failures return here, so the listener is only ever called with
                            // success true, along with httpStatus.msg and the action.
                            if (!httpStatus.success) {
                                ActivityManager.getInstance().handleHttpError(httpStatus);
                                pwdEt.requestFocus();
                                return;
                            }

                            if (onVerifyActionListener != null) {
                                onVerifyActionListener.onVerifyAction(httpStatus.success, httpStatus.msg, action);
                            }
                            ShopVerifyDialog.this.dismiss();
                        }
                    });
        }
    }


    /**
     * Every way of closing, including the close after a successful check, hides the soft keyboard
     * for pwdEt first.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }
}
