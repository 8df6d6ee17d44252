/*
 * Lets the user pick which server environment the app uses (test, pre-release or production),
 * saves the choice and then quits the app. On open it shows the stored environment and pre-checks
 * the matching radio button. Changing the radio group updates the pending choice. Submit writes
 * the choice to LMAppConfig, shows a toast and schedules the app to exit after one second. Every
 * dismiss reports the stored environment to an optional listener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

public class SwitchUrlDialog extends BaseDialog implements View.OnClickListener {
    private final static String TAG = "SwitchUrlDialog";

    public interface OnSwitchListener {
        void onSwitch(int proEnvType);
    }

    private OnSwitchListener listener;

    int tempUrl;

    int getkeyCount = 0;

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    private RadioGroup urlTypeRg;

    private TextView currentUrlTv;

    public SwitchUrlDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SwitchUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_url);
        init();
    }

    private void init() {
        currentUrlTv = (TextView) findViewById(R.id.currentUrlTv);
        urlTypeRg = (RadioGroup) findViewById(R.id.urlTypeRg);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // An unrecognised stored type hides the current-environment label and leaves the pending
        // choice at -1.
        int currentUrlType = LMAppConfig.getUrlDataType();
        currentUrlTv.setText(I18nUtils.getString(R.string.dang_qian_huan_jing_b)+ConstHelps.configTypeStr(LMAppConfig.getUrlDataType()));
        if (currentUrlType == AppConst.FyUrlDataType.REPEASE) {
            urlTypeRg.check(R.id.proUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.REPEASE;
        } else if (currentUrlType == AppConst.FyUrlDataType.TEST) {
            urlTypeRg.check(R.id.testUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.TEST;
        } else if (currentUrlType == AppConst.FyUrlDataType.UAT) {
            urlTypeRg.check(R.id.grayUrlRb);
            currentSelectUrl = AppConst.FyUrlDataType.UAT;
        } else {
            currentUrlTv.setVisibility(View.GONE);
        }
        // Changes only the pending choice; nothing is saved until submit.
        urlTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.testUrlRb) {//测试环境
                    currentSelectUrl = AppConst.FyUrlDataType.TEST;
                } else if (checkedId == R.id.grayUrlRb) {//预发布
                    currentSelectUrl = AppConst.FyUrlDataType.UAT;
                } else if (checkedId == R.id.proUrlRb) {//生产
                    currentSelectUrl = AppConst.FyUrlDataType.REPEASE;
                }
            }
        });
    }

    /**
     * -1 means no environment is chosen yet; submit ignores clicks while it holds this value.
     */
    private int currentSelectUrl = -1;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (currentSelectUrl == -1) {
                return;
            }
            int beforeUrl = LMAppConfig.getUrlDataType();
            XLog.d("currentSelectUrl:" + currentSelectUrl + ",beforeUrl:" + beforeUrl);
            // The new type is saved before dismiss, so the listener that dismiss calls receives
            // the new value.
            LMAppConfig.setUrlDataType(currentSelectUrl);
            AppInfoUtils.toast(I18nUtils.getString(R.string.qie_huan_cheng_gong_dcheng_xu_jiang_tui_chu_dqing_zhong_xin_qi_dong_ii));
            // Waits one second before exiting, which gives the toast time to show. The exit uses
            // the label's handler because the dialog itself is dismissed right after.
            currentUrlTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.getInstance().exitApp();
                }
            },1000);
            dismiss();
        }
    }

    /**
     * Runs on cancel and on submit alike. The listener always gets the stored type, so after a
     * cancel it gets the old type.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onSwitch(LMAppConfig.getUrlDataType());
        }
    }
}
