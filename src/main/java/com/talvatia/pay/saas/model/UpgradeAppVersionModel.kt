/*
 * Serializable upgrade-check result whose two helpers read updateType and companyType to decide
 * forced upgrade and APK-download install.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.constants.AppConst
import java.io.Serializable

/**
 * 版本升级
 */
class UpgradeAppVersionModel : Serializable {
    /**
     * 是否需要升级--false--不升级
     */
    var canUpgrate = false
    var version: String = ""
    var versionName: String = ""
    /**
     * 是否强迫升级--02-强制升级
     */
    var updateType: String = ""
    var remark: String = ""
    var checkCode: String = ""
    /**
     * 下载网址
     */
    var versionUrl: String = ""
    var companyType: String = ""// 下载app厂商编码

    // 是否强制升级
    fun isForceUpgrade(): Boolean {
        return updateType == "02"
    }

    // 是否需要下载apk进行安装
    fun isApkInstall(): Boolean {
        // An empty companyType counts as APK install; otherwise it must appear in
        // AppConst.ApkMarketFrom.APK_DOWNLOAD_INSTALL.
        return TextUtils.isEmpty(companyType) || AppConst.ApkMarketFrom.APK_DOWNLOAD_INSTALL.contains(companyType)
    }
}
