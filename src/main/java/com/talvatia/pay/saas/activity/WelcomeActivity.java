/*
 * Splash screen that gates startup on the user agreement, storage permissions and, for a logged-in
 * user, a key fetch. On each resume it shows the agreement dialog until the stored flag is set, or
 * goes straight to checkPermission. The base class then calls onPermissionsGranted, which records
 * the device id and either opens the login screen or fetches the key. A successful fetch leads to
 * goToMainPage, which runs loadInitData after the splash delay; a failed fetch shows a dialog that
 * exits the app.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.InitUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 启动页
 *
 */
public class WelcomeActivity extends BaseWelcomeActivity {

    /**
     * Requested together under request code 0 once all-files access is settled.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Kept as a field so a repeated checkPermission call can dismiss the previous prompt before
     * showing a new one.
     */
    CommomDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to false, so a first launch always shows the agreement; third-party
        // SDKs are initialized only after it is accepted.
        if (!MmkvUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(), false)) {
            // 显示弹框
            DialogUtils.showAgreementDialog(this, () -> {
                InitUtils.initThreeSDK(AppGlobals.INSTANCE.get());
                checkPermission();
            });
        } else {
            checkPermission();
        }
    }


    /**
     * 权限获取后，已登录则校验密钥，未登录则跳转登录页
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Both config fields receive the same device UUID.
        LMAppConfig.appSn = AppInfoUtils.getDeviceUUID(WelcomeActivity.this);
        LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(WelcomeActivity.this);
        if (LoginCtrl.getInstance().isLogin()) {
            UserLoginManager.INSTANCE.getKeyNoCheck(status -> {
                if (status.success) {
                    goToMainPage();
                } else {
                    try {
                        // String.valueOf on a null obj would display the text "null", so a network
                        // error message is put in its place.
                        if (status.obj == null) {
                            status.obj = I18nUtils.getString(R.string.net_error);
                        }
                        CommomDialog dialog = new CommomDialog(getActivity(), String.valueOf(status.obj));
                        dialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(com.talvatia.pay.ui.R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog2, boolean confirm) {
                                // Closing this dialog exits the app whatever the confirm value,
                                // because the app cannot continue without the key.
                                ActivityManager.getInstance().exitApp();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        // If building or showing the dialog throws, the user still gets the status
                        // message as a toast.
                        e.printStackTrace();
                        toast(status.msg);
                    }
                }
            });
        } else {
            startActivity(AppGlobals.INSTANCE.getLoginAct());
            finish();
        }
    }

    /**
     * 启动页停留一段时间后加载初始化数据
     */
    @Override
    public void goToMainPage() {
        Intent intent = new Intent();
        if (getIntent().hasExtra("fySaasNotice")) {
            intent.putExtra("fySaasNotice", getIntent().getStringExtra("fySaasNotice"));
        }
        if (getIntent().hasExtra("_index")) {
            intent.putExtra("_index", getIntent().getIntExtra("_index", 0));
        }
        // Uses the root view's handler so loading starts only after the splash has stayed up for
        // getSPLASH_DISPLAY_TIME milliseconds.
        mBinding.getRoot().postDelayed(this::loadInitData, getSPLASH_DISPLAY_TIME());
    }

    @Override
    public void checkPermission() {
        // API 30 and later need all-files access, which is granted on a settings screen rather
        // than through a runtime prompt.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                // onResume runs again when the user comes back from the settings screen, so this
                // check repeats; dismissing first stops prompts from stacking.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new CommomDialog(this, I18nUtils.getString(R.string.qing_kai_qi_wen_jian_fang_wen_quan_xian_dfou_ze_wu_fa_zheng_chang_shi_yong_ben_ying_yong_i));
                dialog.setTitle(BaseLanguage.tips);
                dialog.setNegativeButton(BaseLanguage.cancel).setPositiveButton(BaseLanguage.confirm).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            // The action string of the system screen where the user grants
                            // all-files access for the app.
                            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            startActivity(intent);
                        } else {
                            ActivityManager.getInstance().exitApp();
                        }
                    }
                });

                dialog.show();
            } else {
                // Reached only once all-files access is granted; the rationale is the app name
                // followed by the localized request text.
                appRequestPermissions(permissions, getString(com.umeng.umzid.R.string.app_name) + I18nUtils.getString(R.string.welcome_need_request_right), 0);
            }
        } else {
            appRequestPermissions(permissions, getString(com.umeng.umzid.R.string.app_name) + I18nUtils.getString(R.string.welcome_need_request_right), 0);
        }
    }

}
