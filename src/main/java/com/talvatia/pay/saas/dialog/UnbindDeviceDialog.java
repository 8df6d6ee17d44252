/*
 * Shows the device serial from LMAppConfig.padAppSn inside a hint and lets the user copy it by
 * tapping either the serial span or the hint text. A second link opens ExplainActivity, and its
 * wording depends on whether the stock project is configured. The submit button closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ExplainActivity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class UnbindDeviceDialog extends BaseDialog implements View.OnClickListener {
    TextView hintTv, gotoHintTv;

    public UnbindDeviceDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public UnbindDeviceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and initData, so findViewById in initData finds
        // the views.
        setContentView(R.layout.dialog_unbind_device);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        gotoHintTv = findViewById(R.id.gotoHintTv);
        hintTv = findViewById(R.id.hintTv);

        String appSn = LMAppConfig.padAppSn;

        // The message is built as prefix + serial + suffix, with the suffix read from the context
        // rather than I18nUtils.
        StringBuilder sb = new StringBuilder(I18nUtils.getString(R.string.ben_ji_xu_lie_hao_1));
        sb.append(appSn);
        sb.append(this.getContext().getString(R.string.app_add_device_no_to_sp));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(sb.toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                StringHelp.copyString(appSn);
                AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i));
            }
        };
        // The span starts at the first occurrence of the serial and covers its length. Example: a
        // 10-character prefix and an 8-character serial give a span from 10 to 18.
        int fuzhi_startIndex = sb.toString().indexOf(appSn);
        if (LMAppConfig.isStockProject()) {
            gotoHintTv.setText(I18nUtils.getString(R.string.tian_jia_gong_ying_lian_appshuo_ming));
        } else {
            gotoHintTv.setText(I18nUtils.getString(R.string.tian_jia_dian_can_bao_shuo_ming));
        }
        gotoHintTv.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        hintTv.setOnClickListener(this);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable
        // serial.
        spannableString.setSpan(clickableSpan, fuzhi_startIndex, fuzhi_startIndex + appSn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTv.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast double click are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.hintTv) {
            StringHelp.copyString(LMAppConfig.padAppSn);
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i));
        } else if (id == R.id.gotoHintTv) {//前往查看
            // ExplainActivity is started from the dialog's own context, and the dialog stays open.
            Intent it = new Intent();
            it.setClass(getContext(), ExplainActivity.class);
            getContext().startActivity(it);
        } else if (id == R.id.submit) {
            dismiss();
        }
    }
}
