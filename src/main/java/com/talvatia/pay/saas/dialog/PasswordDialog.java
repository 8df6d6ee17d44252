/*
 * Asks for a password in a centred dialog and passes it to OnPwdListener along one of three paths.
 * In login-out mode it uses a text keypad, and the password is MD5-hashed, lowercased and checked
 * through DataManager.verifyLoginOutPwd. Otherwise it uses a numeric keypad. If the member model
 * sets isCustomerbefourPay, the plain password is checked with verifyCustomerPwd against the
 * member's openId; if not, it is passed straight to the listener. The cancel button calls the
 * stored cancel listener before dismissing, and every dismiss hides the soft keyboard.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

public class PasswordDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = PasswordDialog.class.getSimpleName();
    EditText pwdEt;
    Button submitBtn;
    TextView titleTv;
    private OnPwdListener listener;
    /**
     * init reads this flag once in onCreate to pick the input type and hint, while onClick reads
     * it on each submit to pick the check.
     */
    private boolean isCheckLoginOut = false;
    /**
     * Kept here because the cancel button calls it directly. Only the protected constructor and
     * the setOnCancelListener override fill it; the two public constructors leave it null.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    private MemberInfoModel model;

    public PasswordDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.onCancelListener = cancelListener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of ViewHelps.widthPs, for example 1080 gives 864, and the height wraps
        // the content.
        lp.width = (int) (ViewHelps.widthPs * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        init();
    }



    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        if (isCheckLoginOut) {
            pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            pwdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // Set after setInputType so that the input-type change does not leave its own typeface on
        // the field.
        pwdEt.setTypeface(Typeface.DEFAULT);
        submitBtn = findViewById(R.id.submitBtn);
        titleTv.setText(I18nUtils.getString(R.string.mi_ma_yan_zheng));
        if (isCheckLoginOut) {
            pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_deng_lu_mi_ma));
        } else {
            pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_mi_ma));
        }
        pwdEt.requestFocus();
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and numpad Enter both act as a tap on submit, with quick repeats skipped.
                if (KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    submitBtn.callOnClick();
                }
                // Returns false, so the key event is never consumed here and the field still
                // handles it.
                return false;
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    /**
     * 密码确认后回调
     */
    public interface OnPwdListener {
        void passwordCallback(String pwd);
    }

    /**
     * Call this before the dialog is first shown; after onCreate it changes only the submit path,
     * not the keypad or hint.
     */
    public void setCheckLoginOut(boolean checkLoginOut) {
        isCheckLoginOut = checkLoginOut;
    }

    public void setListener(OnPwdListener listener) {
        this.listener = listener;
    }


    public MemberInfoModel getModel() {
        return model;
    }

    public void setMemberInfoModel(MemberInfoModel model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (onCancelListener != null) {
                onCancelListener.onCancel(this);
            }
            dismiss();
        } else if (id == R.id.submitBtn) {
            String pwdVal = pwdEt.getText().toString();
            // The empty check applies only to an enabled field. An empty disabled field falls
            // through to the length check below and gets its toast instead.
            if (pwdEt.isEnabled() && pwdVal.length() < 1) {
                pwdEt.setError(pwdEt.getHint());
                return;
            }
            // Fewer than six characters are rejected; for example, "12345" is refused and "123456"
            // goes on.
            if (pwdVal.length() < 6) {

                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.vip_toast_card_pwd_six));
                return;
            }
            if (isCheckLoginOut) {
                loginOutCheck(pwdVal);
            } else {
                // The server check runs only when a member model is set and it flags
                // isCustomerbefourPay.
                if(model!=null&&model.isCustomerbefourPay){
                     checkPwd(pwdVal);
                }else{
                    // Without a listener a valid password does nothing, and the dialog stays open.
                    if (listener != null) {
                        listener.passwordCallback(pwdVal);
                        dismiss();
                    }
                }
            }
        }
    }

    private void checkPwd(String pwdVal) {
        DataManager.getInstance().verifyCustomerPwd(model.getOpenId() ,pwdVal, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                // On success the listener receives the plain password; on failure the server
                // message is toasted and the dialog stays open for another try.
                if (result.success){
                    if (listener != null){
                        listener.passwordCallback(pwdVal);
                        dismiss();
                    }
                }else{
                    AppInfoUtils.toast(result.msg);
                }
            }
        });
    }

    private void loginOutCheck(String pwd) {
        // Only the lowercase MD5 hex is sent to the server, while the listener still receives the
        // original plain text.
        String pwdVal = Convert.MD5EncodeToHex(pwd).toLowerCase();
        DataManager.getInstance().verifyLoginOutPwd(pwdVal, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (result.success) {
                    if (listener != null) {
                        listener.passwordCallback(pwd);
                        dismiss();
                    }
                } else {
                    AppInfoUtils.toast(result.msg);
                }
            }
        });
    }


    @Override
    public void dismiss() {
        // Hides the keyboard first, so every path that closes the dialog also closes the soft
        // keyboard.
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }
}
