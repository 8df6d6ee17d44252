/*
 * A modal, non-cancelable dialog that counts down from 60 seconds in one-second steps and closes
 * itself at zero. The hint-id constructor builds the text view, formats the starting seconds and
 * starts the CountDownUtil timer at once, so counting begins at construction rather than at show.
 * Each tick reformats the hint with the remaining seconds and forwards to an optional listener.
 * Finishing dismisses the dialog and then notifies the listener. Detaching from the window cancels
 * the timer.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.CountDownUtil;

public class CountDownDialog extends Dialog implements CountDownUtil.CountDownListener {
    /**
     * 60000 ms in total; with the 1000 ms INTERVAL the text drops by one second per tick.
     */
    private long DURATION = 1000 * 60; // 60 秒
    private final long INTERVAL = 1000;
    private TextView tvCountdown;
    private CountDownUtil timerCountDown;
    private CountDownUtil.CountDownListener countDownListener;
    private long hintResId = R.string.vip_toast_buy_level_ing_hint;

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen width stored in ViewHelps.
        params.width = (int) (ViewHelps.widthPs * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        //点击外面不消失
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_answer_countdown, null));
    }

    /**
     * @param context
     * @param hintResId 倒计时提示文本id，单位数字作为 占位参数
     */
    public CountDownDialog(Context context, long hintResId) {
        // The theme-only constructor creates neither tvCountdown nor the timer, so only this
        // constructor produces a running countdown.
        this(context, R.style.customDialog);
        // A zero or negative id keeps the default hint string.
        if (hintResId > 0) {
            this.hintResId = hintResId;
        }
        tvCountdown = (TextView) findViewById(R.id.tv_countdown);
        // The hint string must hold one format placeholder, which receives the seconds as text,
        // e.g. "60" at start.
        tvCountdown.setText(context.getString((int) this.hintResId, DURATION / 1000 + ""));
        timerCountDown = new CountDownUtil(DURATION, INTERVAL, this);
        timerCountDown.start();
    }

    /**
     * 倒计时监听
     *
     * @param countDownListener
     */
    public void setCountDownListener(CountDownUtil.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is null when only the theme constructor was used.
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
    }

    /**
     * 动态设置 resID
     *
     * @param resID
     */
    public void setHint(int resID) {
        // Affects only later ticks; the text already formatted keeps the old string until the next
        // tick.
        hintResId = resID;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (getContext() != null) {
            // Remaining milliseconds are truncated to whole seconds, e.g. 45300 ms shows "45".
            tvCountdown.setText(getContext().getString((int) hintResId, millisUntilFinished / 1000 + ""));
        }

        if (countDownListener != null) {
            countDownListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        if (countDownListener != null) {
            countDownListener.onFinish();
        }

    }
}
