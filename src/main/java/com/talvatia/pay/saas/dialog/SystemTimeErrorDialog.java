/*
 * Shows a full-screen popup over the current activity while the device clock or time zone
 * disagrees with the server, and refreshes it once a second. A main-looper Handler drives the
 * loop: updateTime reschedules itself through sendMsg, and handleMessage calls updateTime again.
 * The loop stops when the mismatch goes away or the time zone changes, which also restarts the
 * app. The inherited dismiss is disabled, so only fyDismiss closes the popup. That happens on
 * those two checks or when the user cancels, which sets the static isContinueUseApp flag.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.BasePopupWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;

/**
 * @Description: 系统时间与服务器时间不一致弹窗
 */
public class SystemTimeErrorDialog extends BasePopupWindow implements View.OnClickListener, Handler.Callback {

    TextView serverTitleTv;
    TextView localTitleTv;
    TextView dateTimeTv;
    TextView premptTv;
    TextView errorCodeTv;
    View infoLayout;
    Handler handler;
    FyBaseActivity activity;
    /**
     * Set to true when the user closes the popup with cancel, for other code to read.
     */
    public static boolean isContinueUseApp;

    public SystemTimeErrorDialog() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses whichever activity is current when the popup is built. show anchors to that
        // activity's window.
        activity = ActivityManager.getInstance().getCurrentActivity();
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_system_time_error_layout, null);
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        initView();
    }

    /**
     * Clears pending refresh messages and drops the handler so sendMsg stops rescheduling, then
     * closes the popup through the superclass.
     */
    public void fyDismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        XLog.d("SystemTimeErrorDialog fyDismiss");
        super.dismiss();
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        XLog.d("SystemTimeErrorDialog show");
    }

    @Override
    public void initView() {
        // Must exist before updateTime, which the next lines reach through initView and which
        // posts to this handler.
        handler = new Handler(Looper.getMainLooper(), this);
        infoLayout = findViewById(R.id.infoLayout);
        localTitleTv = (TextView) findViewById(R.id.localTitleTv);
        serverTitleTv = (TextView) findViewById(R.id.serverTitleTv);
        dateTimeTv = (TextView) findViewById(R.id.dateTimeTv);
        premptTv = (TextView) findViewById(R.id.premptTv);
        errorCodeTv = (TextView) findViewById(R.id.errorCodeTv);
        findViewById(R.id.settingBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        updateTime();
    }


    /**
     * Rebuilds the message and the highlighted comparison from the current clock and server state,
     * then schedules the next refresh.
     */
    private void updateTime() {

        String tips = TimeZoneUtils.getLocalTimeErrorStr(false);

        // A changed local time zone restarts the app with the message. Posting fyDismiss defers
        // the close until after the current call returns, including the call from the constructor.
        if (TimeZoneUtils.isLocalTimeZoneChange()) {
            ActivityManager.getInstance().appErrorRestart(false, tips);
            handler.post(this::fyDismiss);
            return;
        }

        // An empty message means the clocks agree again, so the popup closes and no further
        // refresh is scheduled.
        if (TextUtils.isEmpty(tips)) {
            handler.post(this::fyDismiss);
            return;
        }

        premptTv.setText(tips);
        String[] list1 = null;
        String[] list2 = null;
        String localTime = null;
        String serverTime = null;
        boolean isTimeZoneError = TimeZoneUtils.isLocalTimeZoneError();
        // The comparison rows show only when there is something to compare: a time zone mismatch
        // or a known server time.
        if (isTimeZoneError || TimeZoneUtils.getServerTime() != null) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
        if (isTimeZoneError) {
            serverTime = TimeZoneUtils.getTargetTimeZonGmtStr();
            localTime = TimeZoneUtils.getLocalGmtStr();
            // A time zone mismatch compares the two GMT strings one character at a time.
            list1 = serverTime.split("");
            list2 = localTime.split("");
            localTitleTv.setText(I18nUtils.getString(R.string.dang_qian_shi_qu_b));
            serverTitleTv.setText(I18nUtils.getString(R.string.she_zhi_shi_qu_b));
        } else {
            serverTime = TimeZoneUtils.getServerTimeStr();
            localTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis()));
            // Splits the clock times into fields on '-', ' ' and ':'. A time with no separators
            // becomes one field.
            list2 = getTimeList(localTime);
            if (serverTime != null) {
                list1 = getTimeList(serverTime);
            }
            localTitleTv.setText(I18nUtils.getString(R.string.xi_tong_shi_jian_b));
            serverTitleTv.setText(I18nUtils.getString(R.string.can_kao_shi_jian_b));
        }
        dateTimeTv.setText(serverTime);
        // Without server fields, only the plain local time is shown.
        if (list1 != null) {

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Walks the local fields and shows each one that differs from the server's field at
            // the same position in red. For example, if only the hour fields differ, just the hour
            // turns red.
            for (int i = 0; i < list2.length; i++) {
                String item = list2[i];
                if (item.equals(list1[i])) {
                    ssb.append(item);
                } else {
                    StringHelp.hignStr(ssb, item, Color.RED);
                }
                // Puts back the separators removed by getTimeList: '-' after fields 0 and 1, a
                // space after 2 and ':' after 3 and 4. This matches the year-month-day
                // hour:minute:second layout.
                if (!isTimeZoneError) {
                    if (i == 0 || i == 1) {
                        ssb.append("-");
                    } else if (i == 2) {
                        ssb.append(" ");
                    } else if (i == 3 || i == 4) {
                        ssb.append(":");
                    }

                }
            }
            errorCodeTv.setText(ssb);
        } else {
            errorCodeTv.setText(localTime);
        }
        sendMsg();
    }

    private String[] getTimeList(String str) {
        str = str.replace("-", ",").replace(" ", ",").replace(":", ",");
        String[] local1 = str.split(",");
        return local1;
    }

    /**
     * Left empty so that outside calls to dismiss cannot close the popup; fyDismiss is the only
     * way to close it.
     */
    @Override
    public void dismiss() {

    }


    private void sendMsg() {
        if (handler == null) {
            return;
        }

        // Removing any queued message first keeps a single pending refresh, even when updateTime
        // runs several times.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settingBtn) {
            // Opens the system date settings over the current activity. The popup stays up, and
            // the one-second refresh closes it once the time is correct.
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            ActivityManager.getInstance().getCurrentActivity().startActivity(intent);
        } else if (v.getId() == R.id.cancelBtn) {
            isContinueUseApp = true;
            fyDismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each refresh message re-runs updateTime, which schedules the next one unless the popup
        // is closing.
        updateTime();
        return false;
    }

    public FyBaseActivity getOwnerActivity() {
        return activity;
    }
}
