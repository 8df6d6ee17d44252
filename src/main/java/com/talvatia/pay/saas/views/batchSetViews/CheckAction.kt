/*
 * Contract for a custom view: a check, its data, its view.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.view.ViewGroup

/**
 * description 自定义view提供完整流程
 */
interface CheckAction {
    fun checkData(): String?
    val data: Any?
    var view: ViewGroup?
}
