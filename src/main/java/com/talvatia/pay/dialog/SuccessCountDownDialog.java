/*
 * A full-screen success dialog showing an optional icon and description, with a button whose label
 * can count down. The fluent setters must be called before the dialog is created, because onCreate
 * reads them once. When a countdown is configured, a timer updates the button label and calls the
 * success listener when it finishes. Tapping the button cancels the timer and calls the same
 * listener. Neither path dismisses the dialog; dismiss cancels the timer.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.StringResHelper;

public class SuccessCountDownDialog extends Dialog implements View.OnClickListener {


    Context context;
    Button submitTxt;
    /**
     * A value of 0 means no icon, and an empty desc means the layout's text is kept. setDatas
     * checks for both.
     */
    int icon = 0;
    String desc = "";
    private Long millisInFuture;
    private CountDownTimer countDownTimer;
    ImageView iconIv;
    TextView descTv;
    public OnSuccessListener onSuccessListener;

    public SuccessCountDownDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public SuccessCountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private boolean isCountDown = false;

    protected SuccessCountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * An empty or null string turns the countdown off. Any other string goes through
     * Long.parseLong, which throws NumberFormatException if it is not a whole number of
     * milliseconds.
     */
    public SuccessCountDownDialog setCountDown(String millisInFuture) {

        if (TextUtils.isEmpty(millisInFuture)) {
            isCountDown = false;
        } else {
            this.millisInFuture = Long.parseLong(millisInFuture);
            isCountDown = true;
        }
        return this;
    }

    public SuccessCountDownDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public SuccessCountDownDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_success_dialog);
        setCanceledOnTouchOutside(false);
        initViews();
        setDatas();
    }

    private void initViews() {
        submitTxt = this.findViewById(R.id.submitTxt);
        descTv = this.findViewById(R.id.desc);
        iconIv = this.findViewById(R.id.icon);
        submitTxt.setOnClickListener(this);
    }

    /**
     * Toggles between 2 and 1 on each 500 ms tick, so the label is rewritten on every second tick,
     * about once per second.
     */
    int countTemp = 2;

    private void setDatas() {
        setCountDown(isCountDown);
        if (!"".equals(desc)) {
            descTv.setText(desc);
        }
        if (icon != 0) {
            iconIv.setBackground(context.getResources().getDrawable(icon));
        }
    }

    private void setCountDown(boolean countDown) {
        if (countDown) {
            // The timer starts as soon as the dialog is created, not when it becomes visible.
            countDownTimer = new CountDownTimer(millisInFuture, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countTemp == 2) {
                        // The remaining time is rounded to whole seconds. For example, 2600 ms
                        // remaining gives "(3s)" after the complete text.
                        submitTxt.setText(StringResHelper.getString(R.string.complete) + "(" + String.format("%ds", Math.round(((double) millisUntilFinished) / 1000)) + ")");
                        countTemp--;
                    } else {
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish calls the listener without dismissing, so dismissing is the
                    // listener's job. The timer is cancelled on a button tap or a dismiss, so it
                    // does not fire after either.
                    countTemp = 2;
                    if (onSuccessListener != null) {
                        onSuccessListener.OnSuccess(SuccessCountDownDialog.this);
                    }
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitTxt) {
            // Cancelling first means onFinish cannot fire a second success callback after the tap.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (onSuccessListener != null) {
                onSuccessListener.OnSuccess(this);
            }
        }
    }

    public interface OnSuccessListener{
         void OnSuccess(Dialog dialog);
    }

    public SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before dismissing, so no ticks touch the button afterwards. Any
        // exception from the framework's dismiss is caught and printed, not propagated.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
