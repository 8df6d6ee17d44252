/*
 * Asks for a host or IP address in an IPEditView and returns it through a Callback. The dialog
 * attaches to the activity that ActivityManager reports as current, and pre-fills the title and
 * address when they are non-empty. On confirm it passes the entered text to onCallback with true
 * and an empty string. Whether it then closes is controlled by setAutoDismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;

public class InputHostDialog extends BaseDialog implements View.OnClickListener {

    String title,host;

    TextView titleTv;
    ImageView closeIv;
    IPEditView ipEditView;
    Button confirmBtn;

    Callback callback;
    private boolean autoDismiss = true;

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public InputHostDialog(String title,String host,Callback callback) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.host = host;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and a height fitted to the
        // content, on a transparent window background.
        getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_input_host_layout);
        initView();
    }

    protected void initView(){
        titleTv = (TextView)findViewById(R.id.titleTv);
        closeIv = (ImageView)findViewById(R.id.closeIv);
        ipEditView = (IPEditView)findViewById(R.id.ipEditView);
        confirmBtn = (Button)findViewById(R.id.confirmBtn);
        if (!TextUtils.isEmpty(title))titleTv.setText(title);
        if (!TextUtils.isEmpty(host))ipEditView.setIpContent(host);
        closeIv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The double-tap guard covers both close and confirm.
        if (ClickUtils.isFastDoubleClick())return;
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }
    private void confirm(){
        String ipContent = ipEditView.getText(true);
        // Empty input shows a toast and neither calls back nor closes.
        if (TextUtils.isEmpty(ipContent)){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ipshe_zhi));
            return;
        }
        if (callback != null){
            callback.onCallback(true,"",ipContent);
        }
        // With autoDismiss off, the caller must close the dialog itself, for example after
        // checking the address.
        if (autoDismiss) {
            dismiss();
        }
    }
}
