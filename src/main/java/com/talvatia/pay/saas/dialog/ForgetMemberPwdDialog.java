/*
 * Lets a member reset their password through an SMS code. setModel must supply the member before
 * the dialog is shown: each time it shows, initData fills the read-only phone field from the model
 * and creates a fresh 60-second countdown. The send button requests a code and starts the
 * countdown on success. Submit validates the code and both passwords, then sends them with the
 * member's phone and open id to DataManager.findNewPwd. dismiss cancels and resets the countdown
 * so the send button is usable again.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class ForgetMemberPwdDialog extends BaseDialog implements View.OnClickListener {

    private EditText phoneEt,smsCodeEt,pwdEt,cfPwdEt;
    private TextView smsCodeBtn;
    private FindVipPwdParams pwdParams;
    private MemberInfoModel model;

    public void setModel(MemberInfoModel model){
        this.model = model;
    }

    public ForgetMemberPwdDialog(Context context) {
        this(context,R.style.Dialog);
    }

    public ForgetMemberPwdDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        // Keeps the context in the inherited mContext, which submit unwraps when hiding the
        // keyboard.
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forget_pwd);
        initView();
    }

    protected void initView(){
        phoneEt = (EditText)findViewById(R.id.phoneEt);
        smsCodeEt = (EditText)findViewById(R.id.smsCodeEt);
        pwdEt = (EditText)findViewById(R.id.newPWdEt);
        cfPwdEt = (EditText)findViewById(R.id.cfPwdEt);
        smsCodeBtn =(TextView)findViewById(R.id.sendSmsCodeTv);
        smsCodeBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // Runs initData on every show, so each showing gets a new countdown and a refreshed phone
        // number.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                initData();
            }
        });
        // The phone comes only from the model and cannot be edited.
        phoneEt.setEnabled(false);
    }

    private void initData(){
        // Without a model the timer stays null, and the SMS callback then leaves the timer
        // alone.
        if (model == null)return;
        phoneEt.setText(model.getPhone());
        // Counts down 60 s in 1 s ticks; a tick with 59000 ms left appends "59s）" to the label,
        // and the button stays disabled until onFinish.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsCodeBtn.setEnabled(false);
                smsCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma_2)+millisUntilFinished/1000+"s）");
            }

            @Override
            public void onFinish() {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma));
            }
        };
    }

    /**
     * Null until initData runs with a model, and null again after dismiss; each use checks for
     * null first.
     */
    private CountDownTimer timer;
    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
            // cancel does not fire onFinish, so it is called directly to restore the button's text
            // and enabled state.
            timer.onFinish();
            timer = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            if (ClickUtils.isFastDoubleClick()){
                return;
            }
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (ClickUtils.isFastDoubleClick()){
                return;
            }
            KeyboardUtils.hideInput(phoneEt,AppUtils.unwrap(mContext));
            findNewCode();
        } else if (id == R.id.sendSmsCodeTv) {
            // The button is disabled before the request, so repeated taps do not send several
            // codes while it is pending.
            smsCodeBtn.setEnabled(false);
            String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)){
                return;
            }
            DataManager.getInstance().getSmsCode(phone,new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang) + StringHelp.keepPhoneScreat(phone,true) + I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));
                        if (timer != null) {
                            timer.start();
                        }
                    }else{
                        // On failure the countdown is stopped and reset so the user can request a
                        // code again at once.
                        if (timer != null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                        AppInfoUtils.toast(status.msg);
                    }
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        }
    }

    private void findNewCode(){
        // Checks run in order and stop at the first failure with a toast: the code must be exactly
        // 6 characters, the new password at least 6, and the confirmation must equal it.
        String smsCode = smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yan_zheng_ma_i));
            return;
        }
        if (smsCode.length() != 6){
            AppInfoUtils.toast(I18nUtils.getString(R.string.wine_please_input_six_code));
            return;
        }
        String newPwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(newPwd)){
            // 新密码
            AppInfoUtils.toast(pwdEt.getHint().toString());
            return;
        }
        if (newPwd.length() < 6){
            // 新密码
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_new_pwd_six));
            return;
        }
        String confirmPwd = cfPwdEt.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)){
            // 确认密码
            AppInfoUtils.toast(pwdEt.getHint().toString());
            return;
        }
        if (!newPwd.equals(confirmPwd)){
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_pwd_input_inconsistent));
            return;
        }
        // Phone and open id come from model, so setModel must have been called, or this throws
        // NullPointerException.
        ActivityManager.getInstance().showDialog();
        pwdParams = new FindVipPwdParams();
        pwdParams.phone = model.getPhone();
        pwdParams.checkCode = smsCode;
        pwdParams.openId = model.getOpenId();
        pwdParams.pwdSure = confirmPwd;// 确认密码
        pwdParams.pwd = newPwd;// 新密码
        DataManager.getInstance().findNewPwd(pwdParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success){
                    AppInfoUtils.toast(status.msg);
                    // On success the dialog closes 1000 ms later, leaving the server message on
                    // screen in the meantime; on failure it stays open for another try.
                    pwdEt.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    },1000);
                }else{
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

}
