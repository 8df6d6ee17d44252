/*
 * Asks the user for the SMS code sent to a phone number and reports the outcome through
 * SmsCodeViewListener. Showing the dialog clicks the SMS button in code and fills in the masked
 * number. A complete code entry goes to DataManager.verifySmsCode, and only a successful reply
 * dismisses the dialog and passes the code on with clickSkip false. The skip button instead asks
 * ActivityManager whether VIP_PAY_VERIFY is allowed and, if so, reports an empty code with
 * clickSkip true. setPhone must be called before the dialog is first created, because onCreate
 * hands the number to the SMS button.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.vip.VerificationCodeInput;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 短信验证弹窗
 */
public class VipSmsCodeDialog extends Dialog {


    private static final String INTENT_PHONE = "sms_phone";


    private VerificationCodeInput verificationCodeInput;
    private SmsButton smsButton;
    private TextView phoneTv;
    private TextView skipBtn;

    /**
     * Defaults to empty, so a dialog shown without setPhone hands an empty number to the SMS
     * button and to verification.
     */
    private String phone = "";
    private SmsCodeViewListener listener;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setListener(SmsCodeViewListener listener) {
        this.listener = listener;
    }

    /**
     * Kept apart from Dialog's own copy so the close icon can call it directly. It is filled only
     * through the setOnCancelListener override below.
     */
    private DialogInterface.OnCancelListener onCancelListener;


    /**
     * Uses the fullDialog theme unless a theme is given.
     */
    public VipSmsCodeDialog(@NonNull Context context) {
        this(context, R.style.fullDialog);
    }

    public VipSmsCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_code);
        // Taps outside do nothing, so the dialog closes only through the close icon, the skip or
        // verify paths, or a Dialog cancel such as back press.
        setCanceledOnTouchOutside(false);

        initView();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard opened for the code field before the window goes away. The null
        // checks cover a dismiss before onCreate has found the views.
        if (verificationCodeInput != null && verificationCodeInput.mEditText != null) {
            KeyboardUtils.hideInput(verificationCodeInput.mEditText, AppUtils.unwrap(getContext()));
        }
        super.dismiss();
    }


    private void initView() {
        verificationCodeInput = findViewById(R.id.verificationSmsView);
        smsButton = findViewById(R.id.smsCodeBtn);
        phoneTv = findViewById(R.id.phoneTv);
        skipBtn = findViewById(R.id.skipBtn);
        // The number is read once here, so a later setPhone changes the masked text set in onShow
        // but not the number the button holds.
        smsButton.setMobile(phone);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                verifySmsCode(content);
            }
        });

        // Dismisses first and then tells the cancel listener itself, since dismiss() does not
        // fire Dialog's cancel listener.
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if(onCancelListener != null){
                    onCancelListener.onCancel(VipSmsCodeDialog.this);
                }
            }
        });

        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped so the permission check does not start twice.
                if (ClickUtils.isFastDoubleClick()) return;
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.VIP_PAY_VERIFY, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean hasPermission, String payMsg, VerifyMenuModel errorModel) {
                        if(hasPermission) {
                            // Without a listener the dialog stays open even when permission is
                            // granted. Here the callback runs before dismiss, which is the reverse
                            // of the verify path.
                            if (VipSmsCodeDialog.this.listener != null) {
                                VipSmsCodeDialog.this.listener.SmsCodeCallBack("", true);
                                dismiss();
                            }
                        }else {
                            // On refusal the dialog stays open, and a toast appears only when a
                            // message came back.
                            if(!TextUtils.isEmpty(payMsg)){
                                AppInfoUtils.toast(payMsg);
                            }
                        }
                    }
                });


            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Clicks the SMS button in code on every show, including a re-show of the same
                // instance. It then sets the label to the number masked by
                // StringHelp.keepPhoneScreat.
                smsButton.callOnClick();
                phoneTv.setText(I18nUtils.getString(R.string.yi_fa_song_shou_ji_hao_b) + StringHelp.keepPhoneScreat(phone,true));

            }
        });

    }



    /**
     * Keeps the listener for the close icon and also hands it to Dialog, so back-press and system
     * cancels reach it too.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
        this.onCancelListener = onCancelListener;
    }

    private void verifySmsCode(String smsCode) {
        DataManager.getInstance().verifySmsCode(phone, smsCode, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Dismiss comes before the callback, so the listener runs after the dialog has
                // closed. On failure the server message is toasted and the dialog stays open for
                // another try.
                if (status.success) {
                    dismiss();
                    if (VipSmsCodeDialog.this.listener != null) {
                        VipSmsCodeDialog.this.listener.SmsCodeCallBack(smsCode,false);
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * smsCode carries the verified code, or an empty string when clickSkip is true.
     */
    public interface SmsCodeViewListener {
        void SmsCodeCallBack(String smsCode, boolean clickSkip);
    }

}
