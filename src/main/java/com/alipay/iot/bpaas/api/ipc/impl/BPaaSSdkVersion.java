/*
 * Reads the SDK version that a package declares in its manifest metadata and caches it in one
 * static field. Later checks use that value to decide whether the package accepts generic call
 * requests. updateVersion must run before isSupportCaller gives a useful answer; until then the
 * field is null and isSupportCaller returns false.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.utils.StringUtil;

public class BPaaSSdkVersion {
    /**
     * Metadata key looked up in the target package's application info.
     */
    private static final String BPAAS_SDK_VERSION = "bpaas_sdk_version";
    private static final String SUPPORT_CALLER_VERSION = "3.0.1";
    private static String sBPaaSSdkVersion;

    /**
     * If the package has no metadata, the cached value keeps whatever it held before. Any lookup
     * error, such as an unknown package, clears it to null.
     */
    static void updateVersion(Context context, String packageName) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                sBPaaSSdkVersion = applicationInfo.metaData.getString(BPAAS_SDK_VERSION, null);
                Log.i("BPaaSIpcChannel", "BPAAS_SDK_VERSION " + sBPaaSSdkVersion);
            }
        } catch (Throwable throwable) {
            Log.w("BPaaSIpcChannel", "get meta info fail", throwable);
            sBPaaSSdkVersion = null;
        }
    }

    public static boolean isSupportCaller() {
        // A null version, meaning it was never read or the read failed, counts as unsupported.
        // Otherwise the result depends only on StringUtil.compareVersion against 3.0.1 being
        // non-negative.
        return sBPaaSSdkVersion != null && StringUtil.compareVersion(sBPaaSSdkVersion, SUPPORT_CALLER_VERSION) >= 0;
    }
}
