/*
 * Lets a caller replace how scan screens are opened; once it is assigned to
 * FyAbility.openScanCustomHandler, FyAbility passes its own arguments to these methods.
 */
package com.talvatia.pay.ability

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.talvatia.pay.translate.I18nUtils

interface OpenScanCustomHandler {

    /**
     * Before this is called, FyAbility has already attached the observer to its result LiveData,
     * so results sent through onScanResult still reach it.
     */
    fun openHmsScanActivity(
        activity: AppCompatActivity,
        observer: Observer<String>,
        scanHint: String = I18nUtils.getString(R.string.auto_scan),
        isBackCallBack: Boolean = false,
    )

    /**
     * 连续扫码消费使用
     * @param activity activity
     * @param scanHint  标题弹窗
     */
    fun openContinuousScanActivity(
        activity: AppCompatActivity,
        scanHint: String = I18nUtils.getString(R.string.auto_scan),
        delayTm: Long = 1800L,
    )
}
