/*
 * Shows a centered prompt, 90% of the screen width and as tall as its content, with a close button
 * and a button that opens the function under MenuId.FUNC_VIP_CASIHER_RULE_ID through
 * FuncMenuManager, but only when the cashier's permissions include that menu.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.MenuId;

/**
 * 说明：会员无充值规则提示
 */
public class VipNoChargeRuleHintDialog extends BaseDialog {


    TextView content2Tv;
    TextView goBtn;
    /**
     * Uses the fullDialog style when no theme is given.
     */
    public VipNoChargeRuleHintDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public VipNoChargeRuleHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vip_no_charge_rule);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from ViewHelps.widthPs. For example, 1080 becomes 972 pixels, with any
        // fraction dropped by the cast.
        lp.width = (int) (ViewHelps.widthPs * 0.9);// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        getWindow().setAttributes(lp);
        content2Tv = findViewById(R.id.content2Tv);
        goBtn = findViewById(R.id.goBtn);
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content2Tv.setText(I18nUtils.getString(R.string.qing_yong_guan_li_zhang_hao_deng_lu_zhi_gong_zuo_tai_hui_yuan_ying_xiao_chu_zhi_ka_dhuo_zhe_shou_yin_ji_gui_ze_gong_neng_pei_zhi_chu_zhi_gui_ze_e));
        goBtn.setText(I18nUtils.getString(R.string.qu_pei_zhi));
        goBtn.setVisibility(View.VISIBLE);
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap is ignored so the function is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // 储值规则设置权限
                FuncMenuModel funcMenuModel = FuncMenuManager.INSTANCE.getCasiherPermissions().get(MenuId.FUNC_VIP_CASIHER_RULE_ID);
                // The menu model comes from the cashier's permission map. If the id is missing, a
                // toast is shown and nothing opens.
                if (funcMenuModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_mei_you_pei_zhi_chong_zhi_gui_ze_quan_xian_i));
                    return;
                }

                // Opens the function with the dialog's mContext. The dialog itself stays open.
                FuncMenuManager.INSTANCE.funcAction(funcMenuModel, mContext);

            }

        });
    }
}
