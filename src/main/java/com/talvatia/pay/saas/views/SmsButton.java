/*
 * Requests a login, registration, password-reset or general verification code when tapped, then
 * shows a countdown that keeps the button disabled. A click reads the phone number or email from
 * the bound EditText and rejects an empty value. It may then wait for OnInterceptorListener's
 * approval before calling sendSms, which chooses a DataManager request from the sms_value
 * attribute. Each request reports to handleSendSmsResult, which starts the timer on success, or
 * resets the button and shows the error. The sendType attribute sets the countdown length: 60
 * seconds for NORMAL, 30 for BALANCE_SMS.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 发送短信
 */
public class SmsButton extends AppCompatButton {

    private final String CHINA_MOBLIE_AREA_CODE="86";
    /**
     * The constructor sets this from the sendType attribute before initView reads it for the timer
     * length, so it is not null afterwards.
     */
    private SEND_TYPE sendType=null;
    //短信验证类型
    final int LOGIN=0,REGISTER=1, RESET_PASS=3;
    /**
     * Any value other than LOGIN, REGISTER or RESET_PASS, including 2 and OTHER, takes the default
     * branch of sendSms.
     */
    final int OTHER=100;
    //默认不是登陆

    private int value=OTHER;
    private EditText phoneEt;
    private boolean isEmail=false;
    private EditText imgCodeEt;
    private TextView phoneAreaCodeTv;
    private CountDownTimer timer;
    /**
     * The number from the last successful send; a click with a different number resets the button
     * first.
     */
    private String oldMobile="";
    //mobile指接口传送过来的phone值
    private String mobileAreaCode ="";//手机的区号
    private String mobile;
    private String imgCodeKey="";
    private String loginId="";
    private String bizId="";
    private String fcInsCd="";

    private OnInterceptorListener onInterceptorListener;

    enum SEND_TYPE{
        /**
         * name is matched against the sendType attribute and passed to getSmsCode; time is the
         * countdown length in milliseconds.
         */
        NORMAL("normal",60*1000),BALANCE_SMS("balSms",30*1000);
        public String name;
        public long time;
        SEND_TYPE(String name,long time){
            this.name=name;
            this.time=time;
        }
    }

    public void setFcInsCd(String fcInsCd) {
        this.fcInsCd = fcInsCd;
    }

    public SmsButton(Context context) {
        this(context,null);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SmsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array= getContext().obtainStyledAttributes(attrs, R.styleable.SmsButton);
        // A missing attribute reads as 100 (OTHER), and larger values are clamped down to OTHER.
        value=array.getInt(R.styleable.SmsButton_sms_value,100);
        sendType=getSendType(array.getString(R.styleable.SmsButton_sendType));
        if (value>=OTHER){
            value=OTHER;
        }
        initView();

    }

    public  SEND_TYPE getSendType(String value){
        // Empty and unrecognised names both give NORMAL; only "balSms" selects BALANCE_SMS.
        if (TextUtils.isEmpty(value)){
            return SEND_TYPE.NORMAL;
        }
        if (SEND_TYPE.BALANCE_SMS.name.equals(value)){
            return SEND_TYPE.BALANCE_SMS;
        }
        return SEND_TYPE.NORMAL;
    }

    private void initView() {

        setOnClickListener(sendSmsListener);
        // The timer is built once per button with a one-second tick; handleSendSmsResult starts
        // it.
        timer=new CountDownTimer(sendType.time,1000) {
            @Override
            public void onTick(long l) {
                setEnabled(false);
                String txt=I18nUtils.getString(R.string.huo_qu_yan_zheng_ma);
                // Shows the whole seconds left, so 59,400 ms remaining gives "（59s）".
                setText(txt+"（"+l/1000+"s）");
            }
            @Override
            public void onFinish() {
                setEnabled(true);
                setText(R.string.re_get_sms_code);
            }
        };
        setText(R.string.huo_qu_yan_zheng_ma);
    }

    public String getBizId() {
        return bizId;
    }

    /**
     * 为手机或者邮箱设定EditText，默认为手机
     * @param phoneEt 手机或者邮箱EditText
     */
    public void setPhoneEt(EditText phoneEt) {
        setPhoneEt(phoneEt,false);
    }

    /**
     *为手机或者邮箱设定EditText
     * @param phoneEAt 手机或者邮箱EditText
     * @param isEmail boolean 是否是邮箱
     */
    public void setPhoneEt(EditText phoneEAt, boolean isEmail) {
        // Clearing phoneAreaCodeTv leaves mobileAreaCode as it was, so an area code set earlier
        // still applies to phone numbers.
        this.phoneEt = phoneEAt;
        phoneAreaCodeTv=null;
        this.isEmail=isEmail;
    }

    public void setImgCodeEt(EditText imgCodeEt) {
        this.imgCodeEt = imgCodeEt;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setImgCodeKey(String imgCodeKey) {
        this.imgCodeKey = imgCodeKey;
    }

    public String getImgCodeKey() {
        return imgCodeKey;
    }

    public void setPhoneEt(EditText phoneEt, String areaCode) {
        this.phoneEt = phoneEt;
        if (!TextUtils.isEmpty(areaCode)) {
            // "+852" is stored as "852". An empty code becomes "", which is not "86", so sendSms
            // still runs the prefix step with an empty prefix.
            mobileAreaCode = areaCode.replace("+","");
        }else{
            mobileAreaCode = "";
        }
        isEmail=false;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        switch (value) {
            case LOGIN:
            case REGISTER:
                // Cleared so that a failed request leaves getBizId empty.
                bizId="";
                //是邮箱 验证码不需要做处理
                if (!isEmail) {
                    // 未设置区号和不等于中国区号的时需重新拼接手机号(国际短信)
                    if ( !mobileAreaCode.equals(CHINA_MOBLIE_AREA_CODE)){
                        // Area code "852" and number "91234567" become "85291234567"; with "86"
                        // the number is sent unchanged. The prefix is written into the field
                        // itself, and a bound phoneEt supplies the raw number again on the next
                        // click.
                        mobile = (mobileAreaCode + mobile).replace("+", "");
                    }
                }
                // LOGIN sends "02" and REGISTER sends "01"; on success status.obj is saved as
                // bizId before the shared result handling.
                DataManager.getInstance().loginGetAuthCode(mobile,value==LOGIN?"02":"01",isEmail,
                        fcInsCd,status -> {
                            if (status.success) {
                                this.bizId = (String)status.obj;
                            }
                            handleSendSmsResult(status);
                        });

                break;
            case RESET_PASS:
                if (!isEmail && !mobileAreaCode.equals(CHINA_MOBLIE_AREA_CODE)) {
                    //未设置区号和不等于中国区号的时需重新拼接手机号(国际短信)
                    mobile = (mobileAreaCode + mobile).replace("+", "");
                }

                String imgCode=imgCodeEt.getText().toString();
                // An empty image code stops the send and shows the field's hint; by this point the
                // number has already been prefixed.
                if (TextUtils.isEmpty(imgCode)) {
                    AppInfoUtils.toastWithIcon(imgCodeEt.getHint().toString(),false);
                    return;
                }
                DataManager.getInstance().sendSms(loginId, mobile,!isEmail, imgCode, imgCodeKey, this::handleSendSmsResult);
                break;
            default:
                DataManager.getInstance().getSmsCode(mobile, sendType.name, this::handleSendSmsResult);
                break;
        }
    }

    private void handleSendSmsResult(HttpStatus status) {
        if (status.success) {
            //重发短信时由于没有重新设置mobile所以还是用之前的来做比较
            oldMobile = mobile;
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang)+ StringHelp.keepPhoneScreat(mobile)+I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));
            if (timer != null) {
                timer.start();
            }
        } else {
            // On failure onFinish is called directly to re-enable the button and show the resend
            // label.
            if (timer!=null){
                timer.onFinish();
            }
            AppInfoUtils.toast(status.msg);
        }
    }

    public void stop(){
        if (timer!=null){
            // Runs onFinish directly to re-enable and relabel the button; unlike release, it does
            // not call cancel.
            timer.onFinish();
        }
    }

    public void release(){
         try{
             if (timer!=null){
                 // The timer is cancelled first and the label restored after. Once the field is
                 // null, later results and stop calls skip the countdown through their null
                 // checks.
                 timer.cancel();
                 timer.onFinish();
                 timer=null;
             }
         }catch (Exception e){
             e.printStackTrace();
         }
    }

    public void setOnInterceptorListener(OnInterceptorListener onInterceptorListener) {
        this.onInterceptorListener = onInterceptorListener;
    }

    private OnClickListener sendSmsListener=new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (phoneEt != null) {
                // Read again on every click, replacing any value from setMobile while an EditText
                // is bound.
                mobile = phoneEt.getText().toString();
            }

            if (isEmail) {
                if (TextUtils.isEmpty(mobile)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fa_song_you_xiang_di_zhi_bu_neng_wei_kong_i));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mobile)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fa_song_duan_xin_shou_ji_hao_bu_neng_wei_kong));
                    return;
                }
            }

            // A changed number resets the button even while a countdown from the previous number
            // is showing.
            if (!mobile.equals(oldMobile)) {
                stop();
            }

            if (onInterceptorListener != null) {
                // With an interceptor set, the code is sent only when its callback reports
                // success; otherwise its message is shown.
                onInterceptorListener.onInterceptor(new Callback() {
                    @Override
                    public void onCallback(boolean success, String msg, Object data) {
                        if (success) {
                            sendSms();
                        }else{
                            AppInfoUtils.toast(msg);
                        }
                    }
                });
            } else {
                sendSms();
            }
        }
    };


    public interface OnInterceptorListener{
        boolean onInterceptor(Callback callback);
    }
}
