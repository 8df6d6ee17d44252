/*
 * Shows a payment-success dialog that can count down seconds before reporting success to an
 * OnSuccessListener. The chained setters must run before the dialog is shown, because onCreate
 * reads the description and countdown state only once. Success can come from the timer's onFinish,
 * from clickSuccess, or from an Enter key-up on one of three named keyboards. clickSuccess and
 * dismiss cancel the timer so that onFinish does not report a second time.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * K12支付成功倒计时框
 */
public class K12SuccessCountDownDialog extends Dialog {

    CountDownTimer countDownTimer;
    Context context;
    TextView descTv;
    TextView studentInfoTv;
    int icon = 0;
    String desc = "";
    private boolean isCountDown = false;
    /**
     * Set only together with isCountDown = true, so it is non-null whenever the timer is built.
     */
    private Long millisInFuture;
    public K12SuccessCountDownDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public K12SuccessCountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected K12SuccessCountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }



    /**
     * Takes milliseconds as a decimal string. A null or empty string turns the countdown off, and
     * non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public K12SuccessCountDownDialog setCountDown(String countDown) {

        if (TextUtils.isEmpty(countDown)){
            this.isCountDown = false;
        }else {
            this.millisInFuture = Long.parseLong(countDown);
            this.isCountDown = true;
        }
        return this;
    }





    public K12SuccessCountDownDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public K12SuccessCountDownDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public static interface OnSuccessListener {
        void OnSuccess(Dialog dialog);
        void OnTime(long time);

    }

    public OnSuccessListener onSuccessListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pay_ok_k12_success_dialog);
        setCanceledOnTouchOutside(false);

        initViews();
        setDatas();
    }

    private void initViews() {
        studentInfoTv = (TextView) findViewById(R.id.studentInfoTv);
        descTv = (TextView) findViewById(R.id.desc);
    }

    /**
     * A desc of "12345/abc" shows "a*c" above "12345". An empty desc shows a blank line, and a
     * desc without '/' leaves the student line as laid out.
     */
    private void setDatas() {
        setCountDown(isCountDown);
        String s = "";
        if (!"".equals(desc)) {
             s = desc;
        }else {
            studentInfoTv.setText("\n");
        }
        String[] split = s.split("/");
        if (split.length>1){
            String name = split[1];
            String xuehao = split[0];
            studentInfoTv.setText(nameDesensitization(name)+"\n"+xuehao);

        }
    }

    private void setCountDown(boolean isCountDown) {
        if (isCountDown) {
            // Ticks every 500 ms, but countTemp alternates between 2 and 1, so only every other
            // tick updates the label and calls OnTime, roughly once per second.
            countDownTimer = new CountDownTimer(millisInFuture, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countTemp == 2) {
                        // With 4499 ms left this rounds to 4s, and with 4500 ms it rounds to 5s.
                        long l = Math.round(millisUntilFinished / 1000.0);
                        if (onSuccessListener !=null){
                            onSuccessListener.OnTime(l);
                        }
                        descTv.setText("支付成功" + " (" + String.format("%ds", l) + ")");
                        countTemp--;
                    } else {
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the toggle to its starting value.
                    countTemp = 2;
                    if (null != onSuccessListener) {
                        onSuccessListener.OnSuccess(K12SuccessCountDownDialog.this);
                    }
                }
            };
            countDownTimer.start();
        }
    }

    int countTemp = 2;

    /**
     * A one-character name is kept as is, a two-character name keeps the first character plus "*",
     * and a longer name keeps the first and last characters around a single "*", so "abcd" becomes
     * "a*d". The replaced part is used as a regular expression.
     */
    public String nameDesensitization(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        char[] chars = name.toCharArray();
        String result = null;
        if (chars.length == 1) {
            result = name;
        }
        if (chars.length == 2) {
            result = name.replaceFirst(name.substring(1), "*");
        }
        if (chars.length > 2) {
            result = name.replaceAll(name.substring(1, (chars.length - 1)), "*");
        }
        return result;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //过滤小键盘keycode:66
        if (event.getDevice().getName().equals("USB-HID GamingKeyBoard") ||
                event.getDevice().getName().equals("USB    Wired 30 Keypad USB Keyboard") ||
                event.getDevice().getName().equals("Windows USB Keyboard")) {
            // Action 1 is KeyEvent.ACTION_UP, so success fires once per Enter press, and the event
            // still goes on to default handling.
            if (1 == event.getAction()) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //自行处理按键事件
                    clickSuccess();
                }

            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Cancelling first keeps the timer's onFinish from calling OnSuccess again.
     */
    public void clickSuccess(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (onSuccessListener != null) {
            onSuccessListener.OnSuccess(this);
        }
    }
    public K12SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    /**
     * Any exception from dismissing is printed, not thrown.
     */
    @Override
    public void dismiss() {
        try {
            if (null != countDownTimer)
                countDownTimer.cancel();
            countDownTimer = null;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
