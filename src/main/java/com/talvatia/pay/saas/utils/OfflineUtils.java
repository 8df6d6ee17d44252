/*
 * Loads offline-mode settings from shared preferences into LMAppConfig and DBConstHelps, and
 * builds an error status when no offline host is set.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.manager.DBConstHelps;

public class OfflineUtils {
    public static void initOffline(){
        String v = SharedPreferencesUtil.get("offline_server", "");
        LMAppConfig.setOfflineHost(v);
        // Offline mode is on only when the stored pay model equals the offline label exactly; a
        // missing key reads as "" and leaves it off.
        LMAppConfig.ENABLE_OFFLINE = "离线".equals(SharedPreferencesUtil.get(
                "order_pay_model", ""));
        XLog.i(" 离线开关 ENABLE_OFFLINE : "+LMAppConfig.ENABLE_OFFLINE+"  缓存IP： "+v);
        DBConstHelps.setIsOfflineMode(LMAppConfig.ENABLE_OFFLINE);
    }

    public static HttpStatus offlineErrorStatus(){

        // A null return means a host is configured and the caller may proceed.
        if (TextUtils.isEmpty(LMAppConfig.offlineHost)){
            HttpStatus status = new HttpStatus();

            status.msg = "未启用离线服务或未设置离线服务的IP";
            return status;
        }else{
            return null;
        }
    }
}
