/*
 * Starts the app's third-party SDKs from the Application: update checks, crash reporting, Umeng
 * with WeChat setup, the X5 web engine, Baidu statistics and the NFC device manager. initThreeSDK
 * runs them in a fixed order, with the update policy and crash reporting configured before the
 * other SDKs start. Every identifier, key and channel is read from static fields of
 * CustomApplicaiton and LMAppConfig, so those must be filled in before initThreeSDK is called.
 */
package com.talvatia.pay.saas.utils;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.manager.BuglyUpdateManager;
import com.talvatia.pay.saas.manager.TbsX5Manager;
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 第三方组件统一初始化
 */

public class InitUtils {

    public static void initThreeSDK(final Application mainApplication) {
        initBuglyAndUMeng(mainApplication);
        //腾讯浏览器
        TbsX5Manager.getIntance().initX5();
        //百度统计
        initBaiduStat(mainApplication);
        //nfc初始化
        NfcPayDeviceManager.getInstance().init();
    }


    /**
     * 腾讯bugly 日志收集组件
     *
     * @param mainApplication
     */
    private static void initBuglyAndUMeng(final Application mainApplication) {
        // 初始化腾讯bugly 检查app升级更新
        BuglyUpdateManager.getIntance().doUpdatePolicyInit(mainApplication);
        // POS devices report the hardware maker as their channel; every other device reports the
        // fixed "Talvatia" channel.
        String channel = CustomApplicaiton.isPosDevice ? Build.MANUFACTURER : "Talvatia";
        // POS devices get crash reporting only (initCrashReport); all other devices go through
        // Bugly.init, which also brings in Bugly's upgrade module.
        boolean isPair = CustomApplicaiton.isPosDevice;

        int userTag = CustomApplicaiton.BUGLY_BUG_TAG;
        // 自定义策略：在crash发生时进行一些特殊处理
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mainApplication);
        strategy.setAppChannel(channel);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int crashType,
                                                          String errorType, String errorMessage,
                                                          String errorStack) {
                // Formats the crash type, message and stack as one framed entry through
                // DeviceLogUtils, under the heading passed to packageLogStart.
                StringBuffer buffer = new StringBuffer();
                DeviceLogUtils.packageLogStart(buffer, "APP异常崩溃");
                DeviceLogUtils.packageLog(buffer, errorType);
                DeviceLogUtils.packageLog(buffer, errorMessage);
                DeviceLogUtils.packageLog(buffer, errorStack);
                DeviceLogUtils.packageLogEnd(buffer);
                // 返回的map将附加在crash信息中
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The X5 web engine's own crash details travel with each report under the key
                // x5crashInfo.
                map.put("x5crashInfo", WebView.getCrashExtraMessage(mainApplication));
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                try {
                    // Attaches the fixed bytes of "Extra data." to every report; null, meaning no
                    // extra data, only if UTF-8 encoding fails.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        XLog.i("SDK 初始化 渠道  " + channel);
        // A null URL leaves the SDK's default report server in place; it must be set before the
        // init call below.
        String crashUrl = LMAppConfig.getCrashReportUrl();
        if (crashUrl != null) {
            CrashReport.setServerUrl(crashUrl);
        }
        if (isPair) {
            CrashReport.initCrashReport(mainApplication, CustomApplicaiton.bugly_appId, false, strategy);
        } else {
            Bugly.init(mainApplication, CustomApplicaiton.bugly_appId, false, strategy);
        }

        // Reports carry the app's version code as a string, plus the scene tag from
        // CustomApplicaiton.
        CrashReport.putUserData(mainApplication, "versionCode", AppInfoUtils.VERSION_CODE + "");
        CrashReport.setUserSceneTag(mainApplication, userTag);
        CrashReport.setIsDevelopmentDevice(mainApplication, false);
        //友盟三方登陆
        UMConfigure.setLogEnabled(false);
        // preInit runs even with an empty UMENG_ID, but full init and the WeChat and file-provider
        // settings happen only when the id is present.
        UMConfigure.preInit(mainApplication, CustomApplicaiton.UMENG_ID, CustomApplicaiton.UMENG_TAG);
        //统计appkey为空 无法初始化
        if (!TextUtils.isEmpty(CustomApplicaiton.UMENG_ID)) {
            UMConfigure.init(mainApplication, CustomApplicaiton.UMENG_ID, CustomApplicaiton.UMENG_TAG, UMConfigure.DEVICE_TYPE_PHONE, "");
            /* 微信设置 */
            PlatformConfig.setWeixin(LMAppConfig.getWxAppId().first, LMAppConfig.getWxAppId().second);
            // The provider authority is the package name plus ".fileProvider".
            PlatformConfig.setFileProvider(mainApplication.getPackageName() + ".fileProvider");
        }
    }

    /**
     * 百度统计
     *
     * @param mainApplication
     */
    private static void initBaiduStat(final Application mainApplication) {
        // key is used directly with isEmpty, so it must not be null. An empty key skips Baidu
        // statistics entirely.
        String key = LMAppConfig.getBaiduStatAppId();
        if (key.isEmpty()) {
            return;
        }
        StatService.setAppKey(key);
        StatService.setAuthorizedState(mainApplication, true);
        StatService.start(mainApplication);
    }

}
